/*
 * Grammar leaf that holds one fixed string value.
 */
package app.grammar

class LiteralGrammar(
    val value: String
) : Grammar()

/*
 * Grammar that holds a single inner grammar.
 */
package app.grammar

class WrappedGrammar(
    override val inner: Grammar
) : Grammar(), EventDispatcher

/*
 * Infix builders; chained calls like a sequence b sequence c give one flat three-part grammar.
 */
package app.grammar

infix fun Grammar.sequence(grammar: Grammar) = SequenceGrammar(listOf(this, grammar))

infix fun Grammar.alternative(grammar: Grammar) = AlternativeGrammar(listOf(this, grammar))

infix fun Grammar.alternativeString(value: String) = this alternative LiteralGrammar(value)

/*
 * Gathers the options of an alternative grammar into one ordered list, splicing in nested
 * alternatives where they stand.
 */
package app.grammar

class AlternativeGrammar(sourceGrammars: List<Grammar>) : Grammar(), EventScheduler {
    // Nested alternatives are flattened into this one
    override val sources: List<Grammar> = sourceGrammars.fold(mutableListOf<Grammar>()) { acc, cur ->
        when (cur) {
            is AlternativeGrammar -> acc.addAll(cur.sources)
            else -> acc.add(cur)
        }
        acc
    }
}

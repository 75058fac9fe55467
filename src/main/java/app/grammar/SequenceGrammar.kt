/*
 * Keeps a sequence grammar's parts as one ordered list; each nested sequence was already flattened
 * when built, so one level of splicing leaves none nested.
 */
package app.grammar

class SequenceGrammar(sourceGrammars: List<Grammar>) : Grammar(), EventScheduler {
    // Nested sequences are flattened into this one
    override val sources: List<Grammar> = sourceGrammars
        .fold(mutableListOf<Grammar>()) { acc, cur ->
            when (cur) {
                is SequenceGrammar -> acc.addAll(cur.sources)
                else -> acc.add(cur)
            }
            acc
        }
}

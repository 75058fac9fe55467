package app.grammar

abstract class Grammar

/**
 * A grammar built from several others.
 */
interface EventScheduler {
    val sources: List<Grammar>
}

/**
 * A grammar that wraps one other.
 */
interface EventDispatcher {
    val inner: Grammar
}

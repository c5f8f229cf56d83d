package app.sequence

/**
 * True only for null; used as the predicate in mapNotNull.
 */
internal object IsNullPredicate : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it == null
}

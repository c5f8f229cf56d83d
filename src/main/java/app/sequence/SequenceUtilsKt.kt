package app.sequence

/**
 * Mapping is lazy; nothing is transformed until the result is iterated.
 */
fun <T, R> mapNotNull(sequence: Sequence<T>, transform: (T) -> R): FilteringSequence<R> {
    return FilteringSequence(MappedSequence(sequence, transform), IsNullPredicate)
}

internal fun <T> firstOrNull(sequence: FilteringSequence<T>): T? {
    val iterator = sequence.iterator()
    return if (iterator.hasNext()) iterator.next() else null
}

/**
 * No elements give emptyList(); one element gives a one-item ArrayList; more are collected in
 * order.
 */
fun <T> toList(sequence: Sequence<T>): List<T> {
    val iterator :Iterator<T> =sequence.iterator()
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext())
        return arrayListOf(first)
    val result : MutableList<T> = mutableListOf()
    result.add(first)
    while (iterator.hasNext()){
        result.add(iterator.next())
    }
    return result
}

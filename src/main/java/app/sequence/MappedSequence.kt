package app.sequence

internal class MappedSequence<T, R>(private val source: Sequence<T>, private val transform: (T) -> R) : Sequence<R> {
    /**
     * transform runs once per next() call; hasNext() never calls it.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = source.iterator()
        override fun next(): R {
            return transform.invoke(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}

package app.sequence

/**
 * Each iterator() starts over from initializer, so the sequence can be walked more than once.
 */
class GeneratorSequence<T : Any>(
    private val initializer: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun calcNext() {
            // State -2 means no value yet, so the initializer runs; after that, each value comes
            // from the previous one.
            nextItem = if (nextState == -2) initializer.invoke() else nextFunction.invoke(nextItem!!)
            // A null result ends the sequence and is never returned.
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // nextItem is kept: it is the input for computing the next value
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}

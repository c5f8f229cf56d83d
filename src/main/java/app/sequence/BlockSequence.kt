package app.sequence

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class BlockSequence<T>(private val block: suspend SequenceBuilderIterator<T>.() -> Unit) : Sequence<T> {
    /**
     * Each iterator runs block from its start; the iterator is both the coroutine's receiver and
     * its completion.
     */
    override fun iterator(): Iterator<T> =
        SequenceBuilderIterator<T>().also { it.nextStep = block.createCoroutineUnintercepted(it, it) }
}

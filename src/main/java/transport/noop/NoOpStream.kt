package transport.noop

import channel.ChannelListener
import message.MessageWriter
import protocol.Data
import protocol.ErrorCode
import protocol.Headers
import protocol.Settings
import sentinel.Sentinel
import sink.ServiceSink
import java.io.InputStream
import java.util.Collections

internal open class NoOpStream: StreamListener, ChannelListener, ServiceSink {

    override fun onHeaders(headers: Headers) {
        // do nothing
    }

    override fun onData(data: Data) {
        // do nothing
    }

    override fun onReset(errorCode: ErrorCode) {
        // do nothing
    }

    override fun onMessage(writer: MessageWriter) {
        // Every message gets the literal "noop" written, so callers still see one write per
        // message.
        writer.write("noop")
    }

    override fun onError(message: String) {
        // do nothing
    }

    override fun onReady(ready: Boolean) {
        // do nothing
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun flush() {
        // do nothing
    }

    override fun onComplete() {
        // do nothing
    }

    override fun onWindowUpdate(windowSize: Int) {
        // do nothing
    }

    override fun onPing(ping: Int) {
        // do nothing
    }

    override fun onSettings(settings: Settings) {
        // do nothing
    }

    override fun onRequest(streams: Int) {
        // do nothing
    }

    override fun onStream(stream: InputStream) {
        // do nothing
    }

    override fun onRead(read: ReadListener) {
        // do nothing
    }

    override fun onCancel() {
        // do nothing
    }

    override fun isOpen(): Boolean {
        return true
    }

    companion object {
        /**
         * These three are separate objects, so telling them apart needs reference comparison.
         */
        @JvmField
        val INSTANCE = NoOpStream()
        @JvmField
        val EMPTY_INSTANCE = NoOpStream()
        @JvmField
        val DISCARD_INSTANCE = NoOpStream()

        @JvmField
        val REMOVED_TASK = Sentinel(1, "REMOVED_TASK")

        @JvmField
        val CLOSED_EMPTY = Sentinel(1, "CLOSED_EMPTY")

        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * An empty set throws NoSuchElementException from next(); two or more elements throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun getOnlyElement(set: Set<*>): Any? {
            val iterator = set.iterator()
            val first = iterator.next()
            if (!iterator.hasNext()) {
                return first
            }
            val builder = StringBuilder("expected one element but was: <")
            builder.append(first)
            var i = 0
            // Lists at most five elements: {a,b,c,d,e,f,g} gives "<a, b, c, d, e, ...>".
            while (i < 4 && iterator.hasNext()) {
                builder.append(", ")
                builder.append(iterator.next())
                i++
            }
            if (iterator.hasNext()) {
                builder.append(", ...")
            }
            builder.append('>')
            throw IllegalArgumentException(builder.toString())
        }

        // hash map capacity that holds expectedSize entries at a load factor of 0.75
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int {
            // Negative sizes come back unchanged.
            if (expectedSize < 0) {
                return expectedSize
            }
            if (expectedSize < 3) {
                return expectedSize + 1
            }
            // Example: 12 gives (int)(16 + 1) = 17, and 3 gives 5. From 2^30 up the result is
            // Int.MAX_VALUE.
            if (expectedSize < 1073741824) {
                return (expectedSize / 0.75f + 1.0f).toInt()
            }
            return Int.MAX_VALUE
        }

        @JvmStatic
        fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> {
            // An empty map throws NoSuchElementException; entries after the first are dropped, and
            // the result is immutable.
            val entry = entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }
    }
}

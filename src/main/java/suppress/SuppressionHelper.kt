package suppress

import java.lang.reflect.Method

internal open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, this does nothing.
        AddSuppressedCache.addSuppressedMethod?.invoke(cause, exception)
    }

    object AddSuppressedCache {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            // looked up as well, the result is not kept
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}

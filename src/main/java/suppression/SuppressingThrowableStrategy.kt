package suppression

import suppress.SuppressionHelper

open class SuppressingThrowableStrategy : SuppressionHelper() {
    /**
     * Throwable.addSuppressed needs SDK 19. An unknown SDK (null) is treated as supporting it.
     */
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val version = SdkVersion.sdkInt
        if (version == null || version >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // Android SDK level read once through reflection; null when it cannot be determined.
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            // Reflection lets this load off Android. Any failure, or a non-positive value, gives
            // null.
            val result = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
            } catch (ignored: Throwable) {
                null
            }
            (result as? Int)?.takeIf { it > 0 }
        }
    }
}

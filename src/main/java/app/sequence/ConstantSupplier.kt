package app.sequence

/**
 * Returns the same value on every call, so every walk of a generator starts from the same seed.
 */
internal class ConstantSupplier<T>(private val value: T) : () -> T {
    override fun invoke(): T = value
}

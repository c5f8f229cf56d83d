package app.sequence

/**
 * Sequence { this } returns this same iterator every time, so its elements can be consumed only
 * once.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.let { if (it is ConstrainedOnceSequence<T>) it else ConstrainedOnceSequence(it) }

/**
 * A null seed gives an empty sequence; otherwise the seed is the first element.
 */
fun <T : Any> generateSequence(nextFunction: (T) -> T?, seed: T?): Sequence<T> =
    if (seed == null) {
        EmptySequence
    }else{
        GeneratorSequence(ConstantSupplier(seed),nextFunction)
    }

package coroutines.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class InterceptingContinuation(completion: Continuation<Any?>?, private val _context: CoroutineContext?) : ContinuationBase(completion) {

    /**
     * Inherits the completion's context; a null completion leaves the context null, so reading it
     * throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public override val context
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Asks the interceptor at most once and caches its wrapper, or this when there is no
     * interceptor.
     */
    public  fun intercepted(): Continuation<Any?> =
            intercepted
                    ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                            .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper the interceptor made is handed back.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}

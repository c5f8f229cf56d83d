package coroutines.impl

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class LambdaImpl(override val arity: Int, completion: Continuation<Any?>? = null) :
        ContinuationBase2(completion), FunctionBase<Any?> {

    /**
     * A null completion marks the lambda object itself; otherwise it prints as a continuation.
     */
    override fun toString(): String =
            if (completion == null)
                Reflection.renderLambdaToString(this) // this is lambda
            else
                super.toString() // this is continuation
}

/*
 * Runs a two-argument suspending block against a ProducingScope built from a shared MutableState
 * and the caller's coroutine context. A call goes through invoke, then create, which builds a
 * fresh instance holding the scope in data, then invokeSuspend with Unit. Every copy keeps the
 * same block and stateRef, so each run gets a ProducingScope over the same stateRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cloud

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CollectSuspendLambda(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @JvmField val stateRef: MutableState<Any?>,
    completion: Continuation<*>?,
    @JvmField val tag: Int
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Is 0 before the block has been started and 1 once it has; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back and uses only its
     * coroutineContext.
     */
    @JvmField
    var data: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Tag 0 copies as 0 and any other tag copies as 1. Both paths give the copy the same block
        // and stateRef and store value in data.
        when (tag) {
            0 -> {
                val state = this.stateRef
                val copy = CollectSuspendLambda(this.block, state, completion, 0)
                copy.data = value
                return copy as Continuation<Unit>
            }
            else -> {
                val state = this.stateRef
                val copy = CollectSuspendLambda(this.block, state, completion, 1)
                copy.data = value
                return copy as Continuation<Unit>
            }
        }
    }

    /**
     * Never runs on this instance: it builds a new one through create and starts that, so the
     * receiver serves only as a template.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return when (tag) {
            0 -> {
                (create(scope, completion) as CollectSuspendLambda).invokeSuspend(Result.success(Unit))
            }
            else -> {
                (create(scope, completion) as CollectSuspendLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (tag) {
            0 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val block = this.block
                    val scope = data as CoroutineScope
                    val producingScope = ProducingScope(this.stateRef, scope.coroutineContext)
                    // Is set before the block is called, so if the block suspends and later
                    // resumes this continuation, invokeSuspend takes the label 1 path instead of
                    // starting the block again.
                    this.label = 1
                    if (block.invoke(producingScope, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            else -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val block = this.block
                    val scope = data as CoroutineScope
                    val producingScope = ProducingScope(this.stateRef, scope.coroutineContext)
                    this.label = 1
                    if (block.invoke(producingScope, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
        }
    }
}

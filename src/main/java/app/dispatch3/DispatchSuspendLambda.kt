/*
 * Implements a two-mode suspending lambda as a hand-written state machine. Mode 0 is built with
 * the arity constructor. When invoked with a collector and an array of ModelConfig entries, it
 * emits one chosen config. Mode 1 is built with a RetryPolicy and a NetworkConstraintTask, and it
 * runs the task against the policy's state. Each invoke call builds a fresh instance and drives it
 * through invokeSuspend. The label field there records progress, so a later resume continues after
 * the suspending call.
 */
package app.dispatch3

import app.coroutine2.SuspendState
import app.coroutines.Continuation2
import app.flows.ValueCollector
import app.lambdas.SuspendLambda2
import app.netcheck.NetworkConstraintTask
import app.netcheck.RetryPolicy
import app.policy.PolicyState
import app.uihelpers.UiHelpers
import java.io.Serializable
import kotlin.jvm.functions.Function3

class DispatchSuspendLambda : SuspendLambda2, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed by the constructor: 0 for the collector-emitting path, 1 for the policy-task path;
     * both invoke and invokeSuspend branch on it.
     */
    val mode: Int
    var label = 0
    var source: Any? = null
    var input: Serializable? = null

    constructor(arity: Int, completion: Continuation2?) : super(arity, completion) {
        mode = 0
    }

    constructor(policy: RetryPolicy, task: NetworkConstraintTask, completion: Continuation2?) : super(3, completion) {
        mode = 1
        source = policy
        input = task
    }

    /**
     * In mode 1 the first two arguments are ignored, and the stored policy and task are copied
     * into the new instance instead.
     */
    override operator fun invoke(first: Any?, second: Any?, completion: Any?): Any? = if (mode == 0) {
        val lambda = DispatchSuspendLambda(3, completion as Continuation2?)
        lambda.source = first
        lambda.input = second as Serializable?
        lambda.invokeSuspend(Unit)
    } else {
        DispatchSuspendLambda(source as RetryPolicy, input as NetworkConstraintTask, completion as Continuation2?).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (mode == 0) {
            when (label) {
                0 -> {
                    UiHelpers.throwIfFailure(result)
                    val collector = source as ValueCollector<ModelConfig?>
                    val configs = input as Array<ModelConfig?>
                    val fallback = FloatTensor.DEFAULT_CONFIG
                    // Emits the first entry that differs from the default, or the default itself.
                    val chosen = configs.firstOrNull { it != fallback }
                    // For example, [DEFAULT, A, B] yields A, while an empty array or one holding
                    // only defaults yields DEFAULT.
                    val emitted = chosen ?: fallback
                    // Set before emitting so that, if emit suspends, the resume enters branch 1,
                    // which only rethrows a failed result.
                    label = 1
                    if (collector.emit(emitted, this) === suspended) {
                        return suspended
                    }
                }
                1 -> UiHelpers.throwIfFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            when (label) {
                0 -> {
                    UiHelpers.throwIfFailure(result)
                    val state = (source as RetryPolicy).state as PolicyState
                    val task = input as NetworkConstraintTask
                    // Same ordering as mode 0: the label must be 1 before the task can suspend, or
                    // a resume would rerun the task.
                    label = 1
                    if (task.invoke(state, this) === suspended) {
                        return suspended
                    }
                }
                1 -> UiHelpers.throwIfFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}

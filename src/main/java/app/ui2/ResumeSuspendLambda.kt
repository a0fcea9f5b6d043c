/*
 * Runs one sheet transition as a coroutine body, with caseIndex choosing the step. The steps are
 * animating to Expanded, collapsing, expanding to an anchor picked from the current state, or
 * settling, and each goes through owner. label records progress: a resume that arrives after the
 * single suspend point only rethrows a failure and returns Unit. create builds a fresh instance
 * with the same owner and case, and invoke starts that copy, which leaves this instance untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda shared by several sheet actions. Switches on [label] and runs
 * the suspend call selected by [caseIndex].
 */
class ResumeSuspendLambda(
    val owner: Coordinator,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * 0 before the first step, 1 once a suspend call has been issued; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResumeSuspendLambda(owner, completion as Continuation<Any?>, caseIndex)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Starting with a success of Unit sends the fresh copy through the label-0 path into the
        // case switch.
        return (create(p1, p2) as ResumeSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 ->                 // Initial resume: surface any failure result.
                result.getOrThrow()

            1 -> {               // Resumed after the suspend point: surface any failure result and finish.
                result.getOrThrow()
                return Unit
            }

            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Each branch sets label to 1 before its call, so if the call returns COROUTINE_SUSPENDED
        // the later resume lands in the finishing branch.
        when (caseIndex) {
            0, 5 -> {
                // Animate the holder to SheetValue.Expanded, passing its current float value.
                val progress = owner.holder
                val accessor = progress.sheet as d2.i1_2
                val startOffset = accessor.h()

                label = 1
                val result1 = ErrorReceiver.animateSheet(
                    progress,
                    SheetValue.Expanded,
                    startOffset,
                    this
                )
                // A result that did not suspend falls through to return Unit directly, with no
                // second pass through invokeSuspend.
                if (result1 === suspended) return suspended
            }

            1, 3, 6 -> {
                label = 1
                val result1 = owner.collapseSheet(this)
                if (result1 === suspended) return suspended
            }

            7 -> {
                // Prefer PartiallyExpanded when the anchors contain it, otherwise Expanded.
                val state = owner.holder.state()
                val availableAnchors = state.anchors

                // Example: anchors that contain PartiallyExpanded give PartiallyExpanded; anchors
                // without it give Expanded, even when Expanded itself is not a key.
                val targetValue =
                    if (availableAnchors.containsKey(SheetValue.PartiallyExpanded)) {
                        SheetValue.PartiallyExpanded
                    } else {
                        SheetValue.Expanded
                    }

                label = 1
                val result1 = Coordinator.expandSheet(owner, targetValue, this)
                if (result1 === suspended) return suspended
            }

            else -> {
                // Cases 2 and 4, and any index below 0 or above 7, settle the sheet.
                label = 1
                val result1 = owner.settleSheet(this)
                if (result1 === suspended) return suspended
            }
        }

        return Unit
    }
}

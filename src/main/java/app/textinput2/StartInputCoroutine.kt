/*
 * A suspend block whose behaviour is chosen by kind. create builds a fresh instance that carries
 * the same target, and invoke runs that instance's invokeSuspend at once. Kind 0 swaps a newly
 * launched job into a JobSlot. Kind 1 replaces a running countdown ticker. Kind 2 copies a
 * non-null list from one StateHolder into another. The remaining branch maps a tab name onto a tab
 * value in a StateHolder.
 */
package app.textinput2

import android.os.CountDownTimer
import app.cloud.DurationMillis
import app.cloud.StateHolder
import app.continuation.ResumeHandle
import app.coroutine.SuspendBlock
import app.functions.PairCallback
import app.launch.CampaignsTab
import app.launch.CartTab
import app.launch.CategoriesTab
import app.launch.HomeTab
import app.launch.ProfileTab
import app.multi2.MultiSuspendLambda
import app.results.ResultChecks
import app.ui.components.CountdownTicker
import app.ui.home.CoroutineBuilders
import app.ui.home.RunningJob
import app.ui.home.TaskScope
import app.work.WorkTarget
import kotlin.jvm.internal.y_2

class StartInputCoroutine : SuspendBlock, PairCallback {

    /**
     * Values 0 to 3 have their own branches. Any other value uses the tab-name branch.
     */
    val kind: Int
    /**
     * Holds the receiver scope for kinds 0 and 3, the y_2 holder for kind 1, the source
     * StateHolder for kind 2, and the tab name for other kinds.
     */
    var value: Any? = null
    /**
     * Holds a JobSlot, a DurationMillis, the destination StateHolder, a WorkTarget or the tab
     * StateHolder, depending on kind.
     */
    val target: Any?

    constructor(kind: Int, target: StateHolder?, completion: ResumeHandle?, value: Any?) : super(2, completion) {
        this.kind = kind
        this.value = value
        this.target = target
    }

    /**
     * create uses this constructor for kinds 0 and 3, and then sets value to the receiver.
     */
    constructor(target: Any?, completion: ResumeHandle?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds 0 and 3 keep the receiver as value. All other kinds copy this instance's value and
     * drop the receiver. The else branch always builds kind 4, so an instance of kind 7 yields
     * kind 4, which still takes the same tab-name branch.
     */
    override fun create(receiver: Any?, completion: ResumeHandle): ResumeHandle = when (kind) {
        0 -> {
            val coroutine = StartInputCoroutine(target as JobSlot?, completion, 0)
            coroutine.value = receiver
            coroutine
        }

        1 -> StartInputCoroutine(1, target as DurationMillis?, completion, value as y_2?)

        2 -> StartInputCoroutine(2, target as StateHolder?, completion, value as StateHolder?)

        3 -> {
            val coroutine = StartInputCoroutine(target as WorkTarget?, completion, 3)
            coroutine.value = receiver
            coroutine
        }

        else -> StartInputCoroutine(4, target as StateHolder?, completion, value as String?)
    }

    /**
     * p1 is the scope and p2 the completion. A new instance is always created, so this instance's
     * own value is never overwritten. Only kind 0 returns invokeSuspend's result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        val completion = p2 as ResumeHandle
        when (kind) {
            0 -> return (create(scope, completion) as StartInputCoroutine).invokeSuspend(Unit)

            3 -> {
                (create(scope, completion) as StartInputCoroutine).invokeSuspend(Unit)
                throw NullPointerException()
            }

            else -> {
                (create(scope, completion) as StartInputCoroutine).invokeSuspend(Unit)
                return Unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                ResultChecks.rethrowFailure(result)
                val scope = value as TaskScope?
                val slot = target as JobSlot
                // Takes the previous job out of the slot, leaving it empty, and hands it and the
                // slot to the lambda that runs in the new job.
                val previous = slot.current.getAndSet(null) as RunningJob?
                val capturedJob = slot.current
                val job = CoroutineBuilders.launch(scope, null, null, MultiSuspendLambda(previous, slot, null, 28), 3)

                // Store the new job only if no other job took the slot in the meantime.
                while (!capturedJob.compareAndSet(null, job)) {
                    // The loop retries only while compareAndSet fails but the slot still reads as
                    // empty. Suppose another caller stores job B after the slot was cleared. Then
                    // get() returns B, the method returns false, and the new job is never stored.
                    val cleared = capturedJob.get() == null
                    if (!cleared) return false
                }

                return true
            }

            1 -> {
                ResultChecks.rethrowFailure(result)
                val transitionState = value as y_2
                val duration = target as DurationMillis
                // The stored ticker is cancelled before it is replaced, so the old ticker stops
                // before the new one starts.
                val current = transitionState.a as CountDownTimer?
                if (current != null) {
                    current.cancel()
                }

                // The new ticker is built from the duration's remaining milliseconds, not from its
                // full length.
                val scale = duration.remainingMillis()
                val ticker: CountDownTimer = CountdownTicker(duration, scale)
                transitionState.a = ticker
                ticker.start()
                return Unit
            }

            2 -> {
                ResultChecks.rethrowFailure(result)
                val dependencyState = value as StateHolder
                // A null list leaves the destination StateHolder unchanged.
                val dependency = dependencyState.value as List<*>?
                if (dependency != null) {
                    (target as StateHolder).value = dependency
                }
                return Unit
            }

            3 -> {
                ResultChecks.rethrowFailure(result)
                val scope = value as TaskScope?
                throw NullPointerException()
            }

            else -> {
                val actualState = target as StateHolder
                ResultChecks.rethrowFailure(result)
                // Matching is exact and case-sensitive. "home", null or any unknown name leaves
                // actualState unchanged.
                val tab = value as String?
                if (tab == "HOME") {
                    actualState.value = HomeTab.home
                } else if (tab == "CATEGORIES") {
                    actualState.value = CategoriesTab.categories
                } else if (tab == "CART") {
                    actualState.value = CartTab.cart
                } else if (tab == "CAMPAIGNS") {
                    actualState.value = CampaignsTab.campaigns
                } else if (tab == "PROFILE") {
                    actualState.value = ProfileTab.profile
                }
                return Unit
            }
        }
    }
}

/*
 * Runs either a decay animation or a spring animation toward a target on a Subscriber. Each run
 * returns a FloatTensor that pairs the part of the offset not yet used with an animation state.
 * Both suspend functions give a SnapStepBlock a shared consumed holder. The block fills that
 * holder as steps are applied, and the holder is read only after the Animations call has returned.
 */
package app.animation

import callbacks.Callback2
import core.Animation
import core.Animations
import core.Cancellable
import core.Spring
import kotlin.jvm.internal.Ref
import scrolling.Subscriber

@JvmField
val defaultStiffness: Float = 400f

suspend fun Subscriber.animateTo(
    offset: Float,
    animation: Animation,
    animating: Spring,
    onStep: Callback2,
): FloatTensor {
    // Filled in by the step block with the distance already consumed.
    val consumed = Ref.FloatRef()
    // A nonzero current value on entry is passed on as the moving flag, so the run is told whether
    // the animation was already in motion.
    val isMoving = (animation.current() as Number).toFloat() != 0f
    Animations.runDecay(
        animation,
        animating,
        isMoving,
        SnapStepBlock(offset, consumed, this, onStep, 0),
    )
    // The offset minus what the step block consumed is the leftover; the animation object itself
    // is returned as the state.
    return FloatTensor(
        offset - consumed.element,
        animation,
    )
}

/**
 * A zero target always gives 0. A value past the target on the target's own side is cut to the
 * target. Everything else passes through. For example, 5 with target 3 gives 3, -5 with -3 gives
 * -3, 2 with 3 gives 2 and -2 with 3 gives -2.
 */
fun Float.clampToTarget(target: Float): Float =
    if (target == 0f) {
        0f
    } else if ((target > 0f && this > target) || (target < 0f && this < target)) {
        target
    } else {
        this
    }

suspend fun Subscriber.animateDecayTo(
    target: Float,
    offset: Float,
    animation: Animation,
    spring: Cancellable,
    onAxisValue: Callback2,
): FloatTensor {
    val consumed = Ref.FloatRef()
    // Read before runTo so the final value can be clamped against where the run started.
    val startValue = (animation.current() as Number).toFloat()
    val isMoving = (animation.current() as Number).toFloat() != 0f
    Animations.runTo(
        animation,
        target,
        spring,
        isMoving,
        SnapStepBlock(offset, consumed, this, onAxisValue, 1),
    )
    // The value after the run is limited, on the starting side, to the start value's magnitude,
    // and becomes 0 if the start was 0.
    val clamped = (animation.current() as Number).toFloat().clampToTarget(startValue)
    val remaining = target - consumed.element
    val finalState = Animations.copyState(animation, 0f, clamped, 29)
    return FloatTensor(
        remaining,
        finalState,
    )
}

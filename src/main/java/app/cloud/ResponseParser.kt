/*
 * Runs one of several suspend blocks held in a single class, chosen by the type code and driven as
 * a resumable state machine. The captured values sit in push, receiver and param0 to param2.
 * create copies them into a fresh instance bound to a new completion, and invoke then runs that
 * instance from the start. Inside invokeSuspend each branch reads label to decide where to
 * continue. Before suspending, a branch saves the locals it will need again in those same fields.
 * The branches cover starting a recomposer run loop, seeking a transition toward a target, drag
 * and gesture detection, an image interceptor chain, order, return, gift card and store requests,
 * predictive back handling, text field focus and scrolling, and an input session.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cloud

import actions.BalanceResultHandler
import actions.ReturnResultHandler
import actions.RouteAction
import adapters.ResponseAdapter
import alerts.ErrorNotifier
import android.content.Context
import api.BodyCallback
import app.retry.EnduserAuthorizer
import api.ErrorForwarder
import api.GiftCardApi
import api.OrderApi
import api.ResultCallback
import api.StoreApi
import cache.StoreCache
import callbacks.FailureCallback
import app.cart3.CartViewModel
import chains.ChainStep
import checkout.CheckoutViewModel
import collectors.StateCollector
import com.selvovo.android.core.client.models.CheckGiftCardBalanceBody
import com.selvovo.android.core.client.models.GiftCard
import com.selvovo.android.core.client.models.OTPInitRequest
import com.selvovo.android.core.client.models.StoreFilters
import delivery.ContextErrorHandler
import delivery.DeliveryResultHandler
import detect.GestureDetection
import editing.EditProcessor
import editing.EditValue
import editing.InputSessionHandle
import editing.OffsetTranslator
import errors.ErrorSink
import fields.FieldMetrics
import fields.FieldState
import fields.FieldSupport
import fields.LayoutHolder
import flags.FeatureFlags
import focus.FocusTarget
import geometry.Bounds
import gestures.DragInputScope
import gestures.DragNode
import gestures.DragSession
import gestures.DragStart
import gestures.GestureHandler
import gestures.GestureState
import giftcards.BalanceHandler
import handlers.DeliveryErrorHandler
import imaging.ImageEngine
import imaging.LoadListener
import images.LoadRequest
import inputs.InputConfig
import inputs.InputListener
import inputs.InputMethodBridge
import inputs.InputSession
import inputs.InputSessionHolder
import jobs.BridgeWatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToLong
import kotlin.throwOnFailure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import lambdas.BackProgressCollector
import lambdas.DragEndCallback
import lambdas.DragUpdateCallback
import lambdas.ValueReader
import layout.TaskRunner
import layout.TextRanges
import lists.ScrollPosition
import markers.EndMarker
import navigation.NavigatorHost
import network.ClientProvider
import orders.OrderResultHandler
import orders.OrderViewModel
import persistent.LinkPair
import persistent.OrderedLinkSet
import platform.HostView
import pointer.InputScope
import app.screens.ErrorReporter
import requests.RequestSpec
import app.orders2.ReturnProductsViewModel
import routes.RouteController
import routes.StackEntry
import screens.ScreenModel
import session.SessionGuard
import sessions.CartSession
import sizing.TargetSize
import snapshot.SnapshotState
import app.core2.TaggedCallback
import stores.StoreLoadHandler
import stores.StoresViewModel
import app.netcheck.NetworkConstraintTask
import transition.AnimVector
import transition.SeekAnimation
import transition.SeekState
import transition.TransitionHost
import app.ui.compose.ScreenActionLambda
import unnamed.DeliveryType
import unnamed.GenerateOnlineOrderBody
import unnamed.GenerateStoreOrderBody
import unnamed.ReturnRequestBody
import viewing.ScrollRequester

/**
 * One suspend block per [type]; [label] records where a suspended block resumes.
 */
class ResponseParser : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running block: 0 means it has not started yet. Every branch checks it on
     * entry, and a label the branch does not expect fails with the "call to 'resume' before
     * 'invoke'" message.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set once in the constructor and read by both create and invokeSuspend to pick a branch.
     * Codes 0 to 15 have their own branches. Any other code runs the input session block, and
     * create rebuilds that case with the code 16.
     */
    @JvmField
    val type: Int

    /**
     * Mutable because type 2 reuses it to keep its locked SeekState across a suspension; other
     * branches only read it.
     */
    @JvmField
    var param0: Any? = null

    @JvmField
    val param1: Any?

    @JvmField
    val param2: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Holds a captured value for most types, but types 0 and 2 overwrite it with state that must
     * survive a suspension: the observer handle for type 0 and the lock value for type 2.
     */
    @JvmField
    var push: Any? = null

    /**
     * Run loop form: receiver is left null here and create fills it with the CoroutineScope passed
     * at invocation.
     */
    constructor(
        recomposer: MutableRecomposer, block: RunnerBlock, frameSource: FrameSource,
        completion: Continuation<Any?>?) : super(2, completion) {
        type = 0
        param0 = recomposer
        param1 = block
        param2 = frameSource
    }

    /**
     * Seek form: the target is kept in receiver rather than a param field, and push and param0
     * stay null until the branch uses them as scratch space.
     */
    constructor(
        state: SeekState, target: Any?, transition: TransitionHost,
        completion: Continuation<Any?>?) : super(2, completion) {
        type = 2
        param1 = state
        receiver = target
        param2 = transition
    }

    /**
     * Gesture form: the input scope goes in push so that receiver stays free for the
     * CoroutineScope supplied at invocation.
     */
    constructor(
        inputScope: InputScope, handler: qr.f, onEvent: Function1<*, *>, gestureState: GestureState,
        completion: Continuation<Any?>?) : super(2, completion) {
        type = 5
        push = inputScope
        param0 = handler
        param1 = onEvent
        param2 = gestureState
    }

    /**
     * Generic form without a receiver, used by create for types 4 and 9 and for the fallback type;
     * create then sets receiver from the invocation value.
     */
    constructor(
        push: Any?, param0: Any?, param1: Any?, param2: Any?,
        completion: Continuation<Any?>?, type: Int) : super(2, completion) {
        this.type = type
        this.push = push
        this.param0 = param0
        this.param1 = param1
        this.param2 = param2
    }

    /**
     * Generic form that captures receiver up front, used for types whose invocation value is
     * ignored.
     */
    constructor(
        push: Any?, receiver: Any?, param0: Any?, param1: Any?, param2: Any?,
        completion: Continuation<Any?>?, type: Int) : super(2, completion) {
        this.type = type
        this.push = push
        this.receiver = receiver
        this.param0 = param0
        this.param1 = param1
        this.param2 = param2
    }

    /**
     * Builds a new instance with the same captured fields and the given completion, so the same
     * lambda can be started more than once without sharing label or scratch fields. Types 0, 4, 5,
     * 9 and the fallback take the invocation value as receiver. Type 2 and the receiver-capturing
     * types ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (type) {
            0 -> {
                val lambda = ResponseParser(
                    param0 as MutableRecomposer, param1 as RunnerBlock, param2 as FrameSource, continuation)
                lambda.receiver = value
                return lambda
            }
            2 -> return ResponseParser(param1 as SeekState, receiver, param2 as TransitionHost, continuation)
            4, 9 -> {
                val lambda = ResponseParser(push, param0, param1, param2, continuation, type)
                lambda.receiver = value
                return lambda
            }
            5 -> {
                val lambda = ResponseParser(
                    push as InputScope, param0 as qr.f, param1 as Function1<*, *>, param2 as GestureState,
                    continuation)
                lambda.receiver = value
                return lambda
            }
            1, 3, 6, 7, 8, 10, 11, 12, 13, 14, 15 ->
                return ResponseParser(push, receiver, param0, param1, param2, continuation, type)
            else -> {
                // Normalises any unlisted type code to 16, so later runs of this instance still
                // reach the input session branch.
                val lambda = ResponseParser(push, param0, param1, param2, continuation, 16)
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * Starts the block: a fresh instance from create is run once with a successful Unit result,
     * which makes invokeSuspend take its label 0 path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (type in 0..15) {
            return (create(p1, p2 as Continuation<*>) as ResponseParser).invokeSuspend(Result.success(Unit))
        }
        // The input session block never returns normally, so it always reports suspension.
        (create(p1, p2 as Continuation<*>) as ResponseParser).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    /**
     * Each branch follows one pattern. Label 0 runs from the top, stores what it needs later, sets
     * label and calls a suspend function with this as continuation. If that call returns
     * COROUTINE_SUSPENDED, the branch returns it. A later resume re-enters with the new label, and
     * throwOnFailure rethrows any failure carried in the result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (type) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                lateinit var job: Job
                lateinit var observerHandle: TaggedCallback
                // Any error from the try at 283, or one delivered on resume, is captured here
                // rather than thrown at once. The cleanup at 310 to 318 can then run before that
                // error is rethrown.
                val failure: Throwable? = run {
                    if (label == 0) {
                        result.throwOnFailure()
                        val scope = receiver as CoroutineScope
                        job = scope.coroutineContext.job
                        val r = param0 as MutableRecomposer
                        // Under the recomposer lock a stored failure is rethrown, the state must
                        // compare above ShuttingDown, and no runner may already be set. Only after
                        // these checks does this job become the runner, and updateState recomputes
                        // the state.
                        synchronized(r.lock) {
                            r.failure?.let { throw it }
                            check(r.state.value.compareTo(RecomposerState.ShuttingDown) > 0) { "Recomposer shut down" }
                            check(r.runner == null) { "Recomposer already running" }
                            r.runner = job
                            r.updateState()
                        }
                        // The apply observer is registered by replacing
                        // SnapshotState.applyObservers with a new collection that includes it,
                        // under SnapshotState.lock. observerHandle wraps the observer so that the
                        // release at 310 can undo the registration.
                        val applyObserver = TaskRunner(param0 as MutableRecomposer, 3)
                        SnapshotState.advance(SnapshotState.noOp)
                        synchronized(SnapshotState.lock) {
                            SnapshotState.applyObservers =
                                (SnapshotState.applyObservers as Collection<Any?>) + applyObserver
                        }
                        observerHandle = TaggedCallback(applyObserver, 0)
                        // Add this recomposer to the shared ordered set of running recomposers.
                        val info = (param0 as MutableRecomposer).info
                        var runningFlow: MutableStateFlow<Any?>
                        var current: Any?
                        var updated: OrderedLinkSet
                        // Lock-free append of this recomposer's info to the shared ordered set in
                        // MutableRecomposer.running. A new set is built from the value just read
                        // and is written with compareAndSet. If another writer changed the flow in
                        // between, the loop reads again and rebuilds, so a concurrent registration
                        // is not lost.
                        do {
                            runningFlow = MutableRecomposer.running as MutableStateFlow<Any?>
                            current = runningFlow.value
                            updated = current as OrderedLinkSet
                            val end = EndMarker
                            val links = updated.links
                            if (!links.containsKey(info)) {
                                // First entry: info becomes both first and last, and its link pair
                                // points to EndMarker on both sides.
                                if (updated.isEmpty()) {
                                    val newLinks = links.put(info, LinkPair(end, end))
                                    updated = OrderedLinkSet(info, info, newLinks)
                                } else {
                                    // Append: the old last entry keeps its previous link and gains
                                    // info as its next link, while info links back to it and
                                    // forward to EndMarker. For example, with set [A], A becomes
                                    // (A.previous, info), info becomes (A, End), and last becomes
                                    // info.
                                    val last = updated.last
                                    val previous = (links.get(last)!! as LinkPair).previous
                                    val newLinks = links.put(last, LinkPair(previous, info))
                                        .put(info, LinkPair(last, end))
                                    updated = OrderedLinkSet(updated.first, info, newLinks)
                                }
                            }
                            // When info is already present, updated is the same object as current,
                            // so the loop exits without writing to the flow.
                            if (current === updated) {
                                break
                            }
                        } while (!runningFlow.compareAndSet(current, updated))
                        val outcome = try {
                            val recomposer = param0 as MutableRecomposer
                            val compositions = synchronized(recomposer.lock) { recomposer.compositionsSnapshot() }
                            // Invalidates every composition known to the recomposer before the run
                            // loop starts, taking a snapshot of the list under the lock so that
                            // iteration does not hold it.
                            for (index in 0 until compositions.size) {
                                (compositions[index] as TrackedComposition).invalidate()
                            }
                            // The job and observer handle are saved in receiver and push, and
                            // label is set to 1, before the call at 293. Locals do not survive a
                            // suspension, and the resume path at 301 and 302 reads them back from
                            // these fields.
                            val block = NetworkConstraintTask(param1 as RunnerBlock, param2 as FrameSource, null, 11)
                            receiver = job
                            push = observerHandle
                            label = 1
                            bs.f0_2.j(block, this)
                        } catch (error: Throwable) {
                            return@run error
                        }
                        // When the run loop suspends, the branch returns straight away, and
                        // cleanup waits until the block is resumed.
                        if (outcome === suspended) return suspended
                        return@run null
                    }
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    observerHandle = push as TaggedCallback
                    job = receiver as Job
                    try {
                        result.throwOnFailure()
                        null
                    } catch (error: Throwable) {
                        error
                    }
                }
                // Cleanup runs on normal completion and on caught failure. The observer is
                // released, runner is cleared only if it is still this job, the state is
                // recomputed, and the info is removed before any saved failure is rethrown.
                observerHandle.release()
                val recomposer = param0 as MutableRecomposer
                synchronized(recomposer.lock) {
                    if (recomposer.runner === job) {
                        recomposer.runner = null
                    }
                    recomposer.updateState()
                }
                RecomposerInfo.remove((param0 as MutableRecomposer).info)
                if (failure != null) throw failure
                return Unit
            }
            1 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Builds the OTP init request from the receiver string with a fixed prefix.
                    // The result is Unit unless initOtp suspends, and a resume returns Unit
                    // whatever value it carries.
                    val request = OTPInitRequest(true, "5" + (receiver as String))
                    val context = param0 as Context
                    val callback = param1 as qr.a_2
                    val state = param2 as MutableValue
                    val onSuccess = ScreenActionLambda(context, callback, state, 8)
                    val onError = ErrorReporter(context, 18)
                    label = 1
                    val response = EnduserAuthorizer.initOtp(request, onSuccess, onError, this)
                    if (response === suspended) outcome = suspended
                }
                return outcome
            }
            2 -> {
                val targetVector = SeekState.targetVector
                val transition = param2 as TransitionHost
                var velocity = SeekState.zeroVelocity
                val target = receiver
                val state = param1 as SeekState
                val suspended = COROUTINE_SUSPENDED
                // The three nested run blocks act as jump targets for resumes. Label 2 leaves wait
                // and continues at the composition wait (415), label 3 leaves snap and continues
                // at 418, label 4 leaves animate and continues at 458, and label 5 only resets the
                // fraction and finishes.
                run animate@{
                    run snap@{
                        run wait@{
                            val lock: ks.c_2
                            val lockedState: SeekState
                            if (label != 0) {
                                when (label) {
                                    5 -> {
                                        result.throwOnFailure()
                                        state.setFraction(0.0f)
                                        return Unit
                                    }
                                    4 -> {
                                        result.throwOnFailure()
                                        return@animate
                                    }
                                    3 -> {
                                        result.throwOnFailure()
                                        return@snap
                                    }
                                    2 -> {
                                        result.throwOnFailure()
                                        return@wait
                                    }
                                }
                                check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                                lockedState = param0 as SeekState
                                lock = push as ks.c_2
                                result.throwOnFailure()
                            } else {
                                result.throwOnFailure()
                                val current = state.currentHolder.value
                                // A new target resets the seek: any running animation is
                                // cancelled, the fraction goes to 0, the transition is pointed at
                                // the target with play time 0, and the state is applied to the old
                                // current value before target is recorded as the current one.
                                if (target != current) {
                                    SeekState.cancelAnimation(state)
                                    state.setFraction(0.0f)
                                    transition.updateTarget(target)
                                    transition.setPlayTime(0L)
                                    state.applyTarget(current)
                                    state.currentHolder.value = target
                                }
                                // The value of state.lock and the state itself are kept in push
                                // and param0 before the call at 393, so a resume at label 1 can
                                // restore them at 375 and 376.
                                lock = state.lock
                                push = lock
                                param0 = state
                                label = 1
                                if (lock.g(this) === suspended) return suspended
                                lockedState = state
                            }
                            // lock.b(null) sits in finally so that it runs even if reading
                            // composedTarget throws.
                            val composedTarget = try {
                                lockedState.composedTarget
                            } finally {
                                lock.b(null)
                            }
                            // If the composed target already equals the requested target, both the
                            // frame wait and the composition wait are skipped, and the branch
                            // continues at 418.
                            if (target == composedTarget) return@snap
                            push = null
                            param0 = null
                            // While frameTimeNanos is still Long.MIN_VALUE, the branch waits on
                            // the frame clock of its coroutine context with state.frameTask.
                            // Otherwise it uses state.awaitNextFrame. Any non-suspended result is
                            // normalised to Unit.
                            label = 2
                            var step: Any?
                            if (state.frameTimeNanos == Long.MIN_VALUE) {
                                step = RuntimeFunctions.frameClockOf(context).awaitFrame(state.frameTask, this)
                                if (step !== suspended) step = Unit
                            } else {
                                step = state.awaitNextFrame(this)
                                if (step !== suspended) step = Unit
                            }
                            if (step === suspended) return suspended
                        }
                        label = 3
                        if (SeekState.waitForComposition(state, this) === suspended) return suspended
                    }
                    val targetHolder = state.targetHolder
                    val fraction = state.fraction
                    // Nothing more to do if the target holder already holds the target.
                    if (targetHolder.value == target) return Unit
                    // A fraction below 1 gets an animation set up that starts from the current
                    // fraction. An existing animation whose spec is already null is left as it is,
                    // while an existing animation with a spec, or no animation at all, is reset.
                    if (fraction.getFloat() < 1.0f) {
                        var animation = state.currentAnimation
                        if (animation == null || animation.spec != null) {
                            val spec = animation?.spec
                            if (spec != null) {
                                // With a spec, the starting velocity is taken from it at the
                                // animation's start time and vectors, using its initial velocity
                                // when that is set and zero velocity otherwise.
                                velocity = spec.velocityAt(
                                    animation!!.startTime, animation.startVector, targetVector,
                                    animation.initialVelocity ?: velocity) as AnimVector
                            } else if (animation != null && animation.startTime != 0L) {
                                // Without a spec, a started animation gives a velocity of one full
                                // fraction over its duration, using totalDurationNanos when the
                                // duration is Long.MIN_VALUE. For example, 500_000_000 ns is 0.5
                                // s, which gives a velocity of 2.0. A non-positive duration keeps
                                // zero velocity.
                                val duration = animation.durationNanos
                                val seconds =
                                    (if (duration == Long.MIN_VALUE) state.totalDurationNanos else duration) / 1.0E9f
                                if (!(seconds <= 0.0f)) {
                                    velocity = AnimVector(1.0f / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = SeekAnimation()
                            }
                            val startVector = animation.startVector
                            animation.spec = null
                            animation.isComplete = false
                            animation.startFraction = fraction.getFloat()
                            startVector.set(0, fraction.getFloat())
                            val totalDuration = state.totalDurationNanos
                            animation.durationNanos = totalDuration
                            animation.startTime = 0L
                            animation.initialVelocity = velocity
                            // Remaining time scales with the part of the fraction not yet covered.
                            // For example, a fraction of 0.25 and a total of 400_000_000 ns give
                            // 300_000_000 ns.
                            animation.remainingNanos = ((1.0 - fraction.getFloat()) * totalDuration).roundToLong()
                            state.currentAnimation = animation
                        }
                    }
                    // The scratch fields are cleared before suspending, because the resumes at
                    // labels 4 and 5 do not read them.
                    push = null
                    param0 = null
                    label = 4
                    if (SeekState.runAnimation(state, this) === suspended) return suspended
                }
                // After the animation the target is applied, and finishAnimation runs. The
                // fraction is reset to 0 here, or at label 5 if that call suspended.
                state.applyTarget(target)
                label = 5
                if (SeekState.finishAnimation(state, this) === suspended) return suspended
                state.setFraction(0.0f)
                return Unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val position = push as ScrollPosition
                    // Collects a snapshot flow built from the scroll position into a
                    // StateCollector that updates the screen model and value holders. The branch
                    // returns only when that collection ends.
                    val flow = RuntimeFunctions.snapshotFlowOf(androidx.lifecycle.t0_2(position, 17))
                    val collector = StateCollector(
                        receiver as ScreenModel, param0 as ValueSource, param1 as MutableValue,
                        param2 as ValueSource, 1)
                    label = 1
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }
            4 -> {
                val start = param1 as DragStart
                val node = param0 as DragNode
                val session = push as DragSession
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val inputScope = receiver as DragInputScope
                    // The session's start value must be computed from the node and drag start
                    // before tracking begins, because the update and end callbacks work from it.
                    session.startValue = DragNode.computeStart(node, start)
                    val job = param2 as Job
                    val onUpdate = DragUpdateCallback(node, job, inputScope, 4)
                    val onEnd = DragEndCallback(node, session, start, 2)
                    label = 1
                    if (session.track(onUpdate, onEnd, this) === suspended) return suspended
                }
                return Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as CoroutineScope
                    val inputScope = push as InputScope
                    // The handler receives the CoroutineScope passed at invocation, not a captured
                    // scope, so its work runs in the scope of whoever started this block.
                    val handler = GestureHandler(
                        scope, param0 as qr.f, param1 as Function1<*, *>, param2 as GestureState, null)
                    label = 1
                    if (GestureDetection.detect(inputScope, handler, this) === suspended) return suspended
                }
                return Unit
            }
            6 -> {
                // outcome starts as COROUTINE_SUSPENDED, which serves as the sentinel for the
                // comparison at 532. A resume returns the value carried by the result, which is
                // the outcome of the chain.
                var outcome: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                    outcome = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val request = push as LoadRequest
                    val interceptors = (receiver as ImageEngine).interceptors
                    // The chain starts at interceptor index 0 with the request as both the initial
                    // and the current request. The last argument records whether param2 was
                    // supplied.
                    val chain = ChainStep(
                        request, interceptors, 0, request, param0 as TargetSize, param1 as LoadListener,
                        param2 != null)
                    label = 1
                    val proceeded = chain.proceed(request, this)
                    if (proceeded !== outcome) outcome = proceeded
                }
                return outcome
            }
            7 -> {
                val errorSink = param2 as ErrorSink
                val checkout = param1 as CheckoutViewModel
                val viewModel = param0 as OrderViewModel
                val suspended = COROUTINE_SUSPENDED
                // Up to two requests run in sequence. The online order in push is sent first at
                // label 1, and a resume at label 1 falls through to the store order in receiver at
                // label 2. If both are null, the branch returns Unit without sending anything.
                if (label != 0) {
                    if (label != 1) {
                        check(label == 2) { "call to 'resume' before 'invoke' with coroutine" }
                        result.throwOnFailure()
                        return Unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val onlineOrder = push as GenerateOnlineOrderBody?
                    if (onlineOrder != null) {
                        label = 1
                        val handler = OrderResultHandler(viewModel, checkout, 0)
                        // SessionGuard.prepare is called before each enqueue. The branch suspends
                        // whenever the waiter reports COROUTINE_SUSPENDED.
                        SessionGuard.prepare()
                        val waiter = SafeContinuation(intercepted())
                        ClientProvider.client().enqueue(
                            RequestSpec("Order", null, null, onlineOrder, null, 4062),
                            ResponseAdapter(handler, 27), ErrorForwarder(errorSink, 0))
                        var response = waiter.getOrThrow()
                        if (response !== suspended) response = Unit
                        if (response === suspended) return suspended
                    }
                }
                val storeOrder = receiver as GenerateStoreOrderBody?
                if (storeOrder == null) return Unit
                label = 2
                val handler = OrderResultHandler(viewModel, checkout, 1)
                SessionGuard.prepare()
                val waiter = SafeContinuation(intercepted())
                ClientProvider.client().enqueue(
                    RequestSpec("Order", null, null, storeOrder, null, 4062),
                    ResponseAdapter(handler, 28), ErrorForwarder(errorSink, 1))
                var response = waiter.getOrThrow()
                if (response !== suspended) response = Unit
                if (response !== suspended) return Unit
                return suspended
            }
            8 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val viewModel = push as ReturnProductsViewModel
                    val orderId = receiver as String
                    val deliveryType = param0 as DeliveryType
                    val scope = param1 as CoroutineScope
                    val context = param2 as Context
                    // Both the result and error handlers receive the delivery type, scope, view
                    // model and order id, so either outcome can act on the same return flow.
                    val onResult = DeliveryResultHandler(deliveryType, scope, viewModel, orderId, context)
                    val onError = DeliveryErrorHandler(context, deliveryType, scope, viewModel, orderId, 8)
                    label = 1
                    val api = OrderApi
                    val resultCallback = ResultCallback(onResult, 0)
                    val waiter = SafeContinuation(intercepted())
                    SessionGuard.prepare()
                    ClientProvider.client().enqueue(
                        RequestSpec("Order", orderId, null, null, null, 3804),
                        OrderCallback(resultCallback, api, onError), FailureCallback(api, onError, true, 0))
                    var response = waiter.getOrThrow()
                    if (response !== suspended) response = Unit
                    if (response === suspended) outcome = suspended
                }
                return outcome
            }
            9 -> {
                val progress = param1 as FloatCell
                val inPredictiveBack = param2 as MutableValue
                val navigator = push as NavigatorHost
                val backStack = param0 as MutableValue
                var entry: StackEntry? = null
                val suspended = COROUTINE_SUSPENDED
                run completed@{
                    run cancelled@{
                        if (label != 0) {
                            check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                            entry = receiver as StackEntry?
                            try {
                                result.throwOnFailure()
                            } catch (cancellation: CancellationException) {
                                return@cancelled
                            }
                        } else {
                            result.throwOnFailure()
                            val events = receiver as es.i_2
                            // Back-stack setup only happens with more than one entry: progress is
                            // reset, and both the top entry and the one beneath it are prepared
                            // for a transition. With one entry, entry stays null.
                            if ((backStack.value as List<*>).size > 1) {
                                progress.setFloat(0.0f)
                                entry = (backStack.value as List<*>).lastOrNull() as StackEntry?
                                navigator.prepareTransition(entry!!)
                                navigator.prepareTransition(
                                    (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as StackEntry)
                            }
                            try {
                                val collector = BackProgressCollector(backStack, inPredictiveBack, progress, 5)
                                // The top entry is kept in receiver across the suspension, so the
                                // resume at 618 can pop the same entry.
                                receiver = entry
                                label = 1
                                if (events.b(collector, this) === suspended) return suspended
                            } catch (cancellation: CancellationException) {
                                return@cancelled
                            }
                        }
                        // When the event collection ends normally and the stack still holds more
                        // than one entry, the predictive flag is cleared and the saved entry is
                        // popped. A CancellationException instead leads to the reset at 653, which
                        // clears the flag without popping.
                        try {
                            if ((backStack.value as List<*>).size > 1) {
                                inPredictiveBack.value = false
                                navigator.popBack(entry!!, false)
                            }
                            return@completed
                        } catch (cancellation: CancellationException) {
                            // A cancelled gesture only resets the back state below.
                        }
                    }
                    if ((backStack.value as List<*>).size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                return Unit
            }
            10 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val viewModel = push as ReturnProductsViewModel
                    val orderId = receiver as String
                    val body = param0 as ReturnRequestBody
                    val controller = param1 as RouteController
                    // Successful submission of the return request body for the order id navigates
                    // through the route controller, and errors are reported through the context.
                    val onNavigate = RouteAction(controller, 26)
                    val context = param2 as Context
                    val onError = ContextErrorHandler(context, 29)
                    label = 1
                    val api = OrderApi
                    val onResult = ReturnResultHandler(11, viewModel, onNavigate)
                    val waiter = SafeContinuation(intercepted())
                    SessionGuard.prepare()
                    ClientProvider.client().enqueue(
                        RequestSpec("Order", orderId, null, null, null, 3804),
                        BodyCallback(body, onResult, api, onError), FailureCallback(api, onError, true, 0))
                    var response = waiter.getOrThrow()
                    if (response !== suspended) response = Unit
                    if (response === suspended) outcome = suspended
                }
                return outcome
            }
            11 -> {
                val fieldState = push as FieldState
                val suspended = COROUTINE_SUSPENDED
                val failure: Throwable? = run {
                    if (label != 0) {
                        check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                        try {
                            result.throwOnFailure()
                            null
                        } catch (error: Throwable) {
                            error
                        }
                    } else {
                        result.throwOnFailure()
                        try {
                            // Collects snapshot changes of the holder into a StateCollector that
                            // works with the edit processor, focus target and input session
                            // handle.
                            val holder = receiver as MutableValue
                            val flow = RuntimeFunctions.snapshotFlowOf(ValueReader(holder, 5))
                            val collector = StateCollector(
                                fieldState, param0 as EditProcessor, param1 as FocusTarget,
                                param2 as InputSessionHandle, 4)
                            label = 1
                            if (flow.collect(collector, this) === suspended) return suspended
                            null
                        } catch (error: Throwable) {
                            error
                        }
                    }
                }
                // The field state is reset both after the collection ends and after a caught
                // failure, and only then is any failure rethrown.
                FieldSupport.reset(fieldState)
                if (failure != null) throw failure
                return Unit
            }
            12 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val requester = push as ScrollRequester
                    val value = receiver as EditValue
                    val delegate = (param0 as FieldState).delegate
                    val layout = (param1 as LayoutHolder).layout
                    val translator = param2 as OffsetTranslator
                    label = 1
                    // Maps the selection end to a transformed offset and picks the rectangle to
                    // scroll into view. An offset inside the text uses its own cursor bounds. An
                    // offset at the end of non-empty text uses the previous character, so text
                    // "abc" with offset 3 uses cursorBounds(2). Offset 0 in empty text uses a
                    // one-pixel-wide box of minimum line height.
                    val offset = translator.toTransformed(TextRanges.end(value.selection))
                    val bounds: Bounds
                    if (offset < layout.input.text.content.length) {
                        bounds = layout.cursorBounds(offset)
                    } else if (offset != 0) {
                        bounds = layout.cursorBounds(offset - 1)
                    } else {
                        // Lower 32 bits of the packed size hold the height.
                        val height = (FieldMetrics.minSize(delegate.style, delegate.density, delegate.fontResolver)
                            and 0xffffffffL).toInt().toFloat()
                        bounds = Bounds(0.0f, 0.0f, 1.0f, height)
                    }
                    val response = requester.bringIntoView(bounds, this)
                    if (response === suspended) outcome = suspended
                }
                return outcome
            }
            13 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val cart = push as CartViewModel
                    val cardCode = receiver as String
                    val balanceState = param0 as MutableValue
                    val scope = param1 as CoroutineScope
                    val context = param2 as Context
                    // Posts the card code as a balance check against the current cart id. The
                    // balance handler updates the holder and cart, and errors are reported through
                    // the context.
                    val onBalance = BalanceHandler(balanceState, scope, cart, context, 10)
                    val onError = ErrorNotifier(context, 1)
                    label = 1
                    val api = GiftCardApi
                    val onResult = BalanceResultHandler(onBalance, 23)
                    val cartId = CartSession.currentCartId()
                    val body = CheckGiftCardBalanceBody(cardCode)
                    val waiter = SafeContinuation(intercepted())
                    SessionGuard.prepare()
                    ClientProvider.client().enqueue(
                        RequestSpec("Cart", cartId, null, null, null, 3804),
                        BodyCallback(body, onResult, api, onError), FailureCallback(api, onError, true, 0))
                    var response = waiter.getOrThrow()
                    if (response !== suspended) response = Unit
                    if (response === suspended) outcome = suspended
                }
                return outcome
            }
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val cart = push as CartViewModel
                    val giftCard = receiver as GiftCard
                    val otherCard = param0 as GiftCard
                    val state = param1 as MutableValue
                    val onSuccess = ScreenActionLambda(giftCard, cart, state, 21)
                    val context = param2 as Context
                    val onError = ErrorNotifier(context, 2)
                    label = 1
                    // Applies both gift cards to the cart in one change, with a success action
                    // that updates the state holder.
                    if (CartViewModel.applyCartChanges(
                            cart, null, giftCard, null, null, null, otherCard, onSuccess, onError, this, 29)
                        === suspended) return suspended
                }
                return Unit
            }
            15 -> {
                var outcome: Any? = Unit
                val filters = receiver as ValueSource
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The city and district holders are copied from the current filters, each read
                    // separately, and become null when no filters are set. Stores are fetched only
                    // while StoreCache.current is null, so a cached list skips the request.
                    val city = param0 as MutableValue
                    val current = filters.value as StoreFilters?
                    city.value = current?.city
                    val district = param1 as MutableValue
                    val latest = filters.value as StoreFilters?
                    district.value = latest?.district
                    if (StoreCache.current == null) {
                        val stores = push as StoresViewModel
                        val context = param2 as Context
                        val onError = ErrorNotifier(context, 21)
                        label = 1
                        val response = StoreApi.fetchStores(StoreLoadHandler(stores, 0), onError, this)
                        if (response === suspended) outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val holder = param1 as InputSessionHolder
                val host = push as HostView
                val suspended = COROUTINE_SUSPENDED
                val failure: Throwable
                if (label == 0) {
                    result.throwOnFailure()
                    val scope = receiver as CoroutineScope
                    // The input session is built over the host view with a listener from the
                    // captured config. A bridge watcher is launched in the invocation scope only
                    // when FeatureFlags.enabled.
                    val bridge = InputMethodBridge(host.view)
                    val session = InputSession(host.view, InputListener(param2 as InputConfig), bridge)
                    if (FeatureFlags.enabled) {
                        scope.launch(block = BridgeWatcher(holder, bridge, null, 27) as suspend CoroutineScope.() -> Unit)
                    }
                    val onStart = param0 as Function1<Any?, Any?>?
                    onStart?.invoke(session)
                    // The holder gets the session before startInput runs. The branch returns
                    // COROUTINE_SUSPENDED whatever startInput returns.
                    holder.session = session
                    try {
                        label = 1
                        host.startInput(session, this)
                        return suspended
                    } catch (error: Throwable) {
                        failure = error
                    }
                } else {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    try {
                        result.throwOnFailure()
                        // A successful resume also ends in the failure path, so every run finishes
                        // by clearing the holder and rethrowing.
                        throw KotlinNothingValueException()
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                // The session is cleared from the holder on every exit, so the holder never keeps
                // a session whose input has stopped.
                holder.session = null
                throw failure
            }
        }
    }
}

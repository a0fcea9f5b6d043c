/*
 * Runs one of many short suspend bodies chosen by an integer case id, casting the constructor's
 * receiver and input to whatever types that case needs. Depending on the case, the body drives an
 * animation, registers a constraint listener, starts a network call, collects or emits flow
 * values, sends on a channel, or runs a gesture loop. The only entry point is run, and a case id
 * with no matching branch goes to the image pipeline. Branches that do not return their own value
 * yield Unit, and a receiver or input of the wrong type for the chosen case fails with
 * ClassCastException.
 */
package app.netcheck

import android.content.Context
import app.back.BackEventSession
import app.cloud.BitUtils
import app.cloud.DragGestureBlock
import app.cloud.ErrorReporter
import app.cloud.Forwarder
import app.cloud.ObservableValue
import app.cloud.ValueHolder
import app.constraints.ConstraintStateListener
import app.constraints.ConstraintWatcher
import app.constraints.TrackerLog
import app.screens2.Logger2
import app.core2.MotionSpec
import app.core2.ProgressController
import app.core2.TweenMotion
import app.dispatch3.BlockFlow
import app.dispatch3.DispatchFunction
import app.dispatch3.LogTags
import app.dispatch3.TaskDispatcher
import app.dispatch3.Unsatisfied
import app.flow.FrameAwaiter
import app.flow.OperatorFlow
import app.flow.ProducingFlow
import app.flow.ScopeSender
import app.images.ImagePipeline
import app.images.LoadRequest
import app.interaction.InteractionStateHolder
import app.map.AttachListener
import app.map.ControllerUpdater
import app.map.InteractiveView
import app.map.MapScreenState
import app.model.MapController
import app.outline.DispatchLambda
import app.outline.DragEndHandler
import app.outline.DragStartHandler
import app.outline.InteractionCollector
import app.pages.PageViewModel
import app.retry.CmsContentRepository
import app.retry.UserAccountApi
import app.sync.ChangeTracker
import app.tasks.TaskInput
import app.tasks2.AppAction
import app.tasks2.ContentStateViewModel
import app.tasks2.RequestCallback
import app.tasks2.VersionUserHandler
import app.ui.Executor2
import app.ui.GestureInputScope
import app.ui.InteractionEnd
import app.ui.InteractionStart
import app.ui.gestures.DragCallback
import app.ui.gestures.DragDeltaHandler
import app.ui.gestures.DraggableNode
import app.ui.gestures.GestureLoops
import app.ui.gestures.HoverGestureNode
import app.ui.gestures.MotionTracker
import app.ui.gestures.PointerHandler
import app.ui.gestures.PointerLoop
import app.ui.gestures.PointerNode
import app.ui.gestures.PressGestureNode
import app.ui.gestures.TapGestures
import app.ui.screens2.DefaultProviders
import app.ui.screens2.FilterStateSetter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

/** Suspend bodies of several small coroutine lambdas, selected by [caseId]. */
@OptIn(InternalCoroutinesApi::class)
class CoroutineTask(private val caseId: Int, private val receiver: Any?, private val input: Any?) {

    /**
     * The suppression covers the unchecked generic casts to ProducerScope, FlowCollector,
     * SendChannel and the suspend lambdas, which cannot be verified at run time because of type
     * erasure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? {
        // Ids 0 to 28 have their own branches, and every other value, negative ones included, is
        // handled by the image pipeline branch at the end.
        when (caseId) {
            0 -> { val controller = (receiver as AnimationHolder).animatable as ProgressController; controller.animateTo(0f, input as MotionSpec) }
            // After the fixed 1000 ms wait, trySend delivers Unsatisfied(7) without suspending. If
            // the producer channel is already closed, trySend returns a failed ChannelResult
            // instead of throwing, and that result is ignored.
            1 -> { delay(1000L); Logger2.get().debug(LogTags.TAG, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"); (input as ProducerScope<Any?>).trySend(Unsatisfied(7)) }
            2 -> { val viewModel = receiver as ContentStateViewModel; val context = input as Context; UserAccountApi.shared.fetch(VersionUserHandler(viewModel, 1), DispatchFunction(2, context, viewModel)) }
            3 -> { val scope = receiver as GestureInputScope; TapGestures.detect(scope, DispatchLambda(1, input as () -> Unit)) }
            4 -> { val interactions = (receiver as Executor2).interactions; interactions.collect(InteractionCollector(input as InteractionStateHolder, 3)) }
            5 -> { val controller = receiver as ProgressController; controller.animateTo(1f, input as TweenMotion) }
            6 -> {
                val producer = receiver as ProducerScope<Any?>; val watcher = input as ConstraintWatcher
                val listener = ConstraintStateListener(watcher, producer)
                val tracker = watcher.tracker
                // Adding the listener, reading the initial state and starting tracking all happen
                // under the tracker's lock, so other code holding that lock never sees a listener
                // registered before the state is read.
                synchronized(tracker.lock) {
                    // The body runs only when add reports that the listener was actually added, so
                    // the callback below is skipped when add returns false.
                    if (tracker.listeners.add(listener)) {
                        // A size of exactly 1 means this is the first listener. Only then are the
                        // system state read and tracking started, so later subscribers reuse the
                        // stored state.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readSystemState()
                            Logger2.get().debug(TrackerLog.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                            tracker.startTracking()
                        }
                        // The new listener receives the current state right away instead of
                        // waiting for the next change.
                        listener.onStateChanged(tracker.currentState)
                    }
                }
                val sameWatcher = input as ConstraintWatcher; val unregister = TaskDispatcher(1, sameWatcher, listener)
                // This suspends until the producer is closed or cancelled, then invokes the
                // TaskDispatcher built with this watcher and listener.
                producer.awaitClose(unregister)
            }
            7 -> { val viewModel = receiver as PageViewModel; val context = input as Context; val reporter = ErrorReporter(context, 7); CmsContentRepository.shared.load(RequestCallback(viewModel, 1), reporter) }
            8 -> {
                val session = input as BackEventSession
                // For a non-predictive session the branch returns at once and never touches the
                // channel, which the non-null assertion below would otherwise require.
                if (!session.isPredictive()) return Unit
                var completed = false; val onBack = session.onBack; val channel = session.channel!!
                // The flag becomes true only when the flow ends normally or exceptionally. If
                // onBack returns without having run the flow to its end, the check below throws.
                onBack(channel.consumeAsFlow().onCompletion { completed = true })
                if (!completed) throw IllegalStateException("You must collect the progress flow")
            }
            9 -> { val flow = receiver as Flow<Any?>; val forwarder = Forwarder(input as ValueHolder, 1); flow.collect(forwarder) }
            10 -> {
                val onDone = input as () -> Unit
                // The finally block runs onDone whether collectChanges completes, throws or is
                // cancelled.
                try { val tracker = receiver as ChangeTracker; tracker.collectChanges() } finally { onDone() }
            }
            11 -> {
                val channel = input as SendChannel<Unit>
                // Any exception from send, such as the one thrown when the channel is closed, is
                // captured rather than rethrown.
                val sent = runCatching { channel.send(Unit) }
                // A failure is reported as a closed result carrying the captured cause, and a
                // completed send is reported as success.
                return if (sent.isFailure) ChannelResult.closed<Unit>(sent.exceptionOrNull()) else ChannelResult.success(Unit)
            }
            // Every value of the observed state is passed to the controller updater built with
            // mode 0, while case 13 uses mode 1 for the filter value.
            12 -> { val state = receiver as MapScreenState; val flow = BitUtils.observe(androidx.lifecycle.t0_2(state, 8)); val updater = ControllerUpdater(input as MapController, 0); flow.collect(updater) }
            13 -> { val value = receiver as ObservableValue; val flow = BitUtils.observe(FilterStateSetter(value, 1)); val updater = ControllerUpdater(input as MapController, 1); flow.collect(updater) }
            14 -> {
                // The send waits until FrameAwaiter resumes, so at most one Unit is sent per call.
                FrameAwaiter.await()
                val producer = receiver as ProducerScope<Any?>; producer.trySend(Unit)
                // The shared flag is cleared only after the send, so callers that check it see
                // false once the value has been offered.
                val pending = input as Ref.BooleanRef; pending.element = false
            }
            15 -> {
                val producer = receiver as ProducerScope<Any?>; val flag = Ref.BooleanRef(); val view = input as InteractiveView
                // The listener is set before either attach-state branch runs, so it is in place
                // whatever the view's state is.
                view.listener = TaskDispatcher(8, flag, producer)
                // A view that is already attached gets an ApiCallback, and one that is not yet
                // attached gets an AttachListener. Both receive the producer.
                if (view.isAttachedToWindow) { if (view.isAttachedToWindow) view.addOnAttachStateChangeListener(ApiCallback(view, producer, 2)) else producer.close() }
                else view.addOnAttachStateChangeListener(AttachListener(view, view, producer))
                // This keeps the producer open until its consumer closes or cancels it, then runs
                // the DefaultProviders(6) block.
                producer.awaitClose(DefaultProviders(6))
            }
            16 -> { val producer = receiver as ProducerScope<Any?>; val flow = input as BlockFlow; val sender = ScopeSender(producer, 0); flow.collect(sender) }
            // The lambda's result is returned directly, so run yields the block's value instead of
            // Unit.
            17 -> { val block = receiver as suspend (Any?) -> Any?; val taskInput = input as TaskInput; return block(taskInput) }
            // The block receives the value held in the ObjectRef when this line runs, so later
            // writes to the ref are not seen.
            18 -> { val block = receiver as suspend (Any?) -> Any?; val value = (input as Ref.ObjectRef<*>).element; return block(value) }
            19 -> { val context = input as Context; val action = AppAction(context, 6); val reporter = ErrorReporter(context, 20); UserAccountApi.shared.refresh(RequestCallback(action, 19), reporter) }
            20 -> { val producer = receiver as ProducerScope<Any?>; val flow = input as ProducingFlow; flow.produceTo(producer) }
            21 -> { val collector = receiver as FlowCollector<Any?>; val flow = input as OperatorFlow; flow.collectInto(collector) }
            // Here the receiver is the emitted value itself, and it may be null.
            22 -> { val value = receiver; val collector = input as FlowCollector<Any?>; collector.emit(value) }
            23 -> { val executor = receiver as Executor2; val interaction = input as InteractionStart; executor.emit(interaction) }
            24 -> { val executor = receiver as Executor2; val interaction = input as InteractionEnd; executor.emit(interaction) }
            25 -> { val scope = receiver as GestureInputScope; val node = input as PressGestureNode; node.processInput(scope) }
            26 -> { val scope = receiver as GestureInputScope; val loop = PointerLoop(input as HoverGestureNode, null, 1); GestureLoops.forEachGesture(scope, loop) }
            // The PointerHandler is wrapped in a PointerLoop, and GestureLoops.forEachGesture runs
            // that loop in this scope.
            27 -> { val scope = receiver as GestureInputScope; val handler = PointerHandler(input as PointerNode, 16); GestureLoops.forEachGesture(scope, PointerLoop(handler, null, 2)) }
            28 -> {
                // A new MotionTracker is created on every call and shared by the start, delta and
                // end handlers of this one gesture.
                val scope = receiver as GestureInputScope; val tracker = MotionTracker(); val node = input as DraggableNode
                val onStart = DragStartHandler(4, node, tracker); val onDelta = DragDeltaHandler(25, tracker, node)
                val stopCallback = DragCallback(node, 0); val cancelCallback = DragCallback(node, 1); val onEnd = DragEndHandler(11, tracker, node)
                val block = DragGestureBlock(node, scope, onStart, onDelta, stopCallback, cancelCallback, onEnd, null)
                // coroutineScope suspends until the drag block and any coroutines it launches have
                // finished, and a failure in one of them cancels the others.
                coroutineScope(block)
            }
            else -> { val pipeline = receiver as ImagePipeline; val request = input as LoadRequest; return pipeline.execute(request, 1) }
        }
        // This Unit is the result for every branch that did not return a value of its own.
        return Unit
    }
}

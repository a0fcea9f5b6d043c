/*
 * Implements the text-input platform on top of a bound modifier node and an IME session.
 * startInput and stopInput both go through startSession, which launches a SyncTask in the node's
 * coroutine scope only while the node is attached. cancelInput cancels that job and rewrites the
 * event flow's indices. updateState and updateTextLayout push editor values and layout data into
 * the session's connections and cursor monitor. showInput and hideInput reach an InputController
 * through the node's locals. Nothing happens unless modifierNode or session, as each method
 * requires, is set.
 */
package app.textinput2

import android.graphics.Rect
import android.view.inputmethod.ExtractedText
import app.buffer.OverflowStrategy
import app.dispatch.ErrorResponseFactory
import app.dispatch.TextSpan
import app.editing.ImeActionListener
import app.flags.InputFlags
import app.flow.EventFlow
import app.flow.Flows
import app.flow.SharedEventFlow
import app.geometry.Bounds
import app.locals.ErrorReporterAlt
import app.locals.InputController
import app.locals.LocalKeys
import app.locals.RootTransform
import app.math.Rounding
import app.multi2.MultiSuspendLambda
import app.nodes.NodeLocals
import app.request.StartInputRequest
import app.textinput.EditorValue
import app.textinput.ImeConfig
import app.textinput.OffsetMap
import app.textinput.TextInputPlatform
import app.ui.home.CoroutineBuilders
import app.ui.home.DeferredJob
import app.ui.home.StartMode
import app.ui2.EditCallback
import app.ui2.SyncTask
import java.lang.ref.WeakReference

class TextInputServiceAdapter : TextInputPlatform {

    /**
     * Overwritten by each startSession and cleared by cancelInput.
     */
    var job: DeferredJob? = null

    /**
     * While this is null, startSession, showInput and hideInput return at once. detach clears it
     * only for the node it holds.
     */
    var modifierNode: PageFetcher? = null

    /**
     * updateState, updateTextLayout and notifyFocusedRect return early while this is null.
     */
    var session: ImeSession? = null

    var eventChannel: SharedEventFlow? = null

    /**
     * stopInput passes null, so the same launch path runs with no request. StartMode.UNDISPATCHED
     * is passed to the launch.
     */
    fun startSession(info: StartInputRequest?) {
        val node = modifierNode ?: return

        val body = SyncTask(info, this, node, null, 27)

        // Only launch while the node is attached; otherwise no job is kept.
        job = if (node.isAttached) {
            CoroutineBuilders.launch(
                node.coroutineScope(),
                null,
                StartMode.UNDISPATCHED,
                MultiSuspendLambda(node, body, null, 29),
                1)
        } else {
            null
        }
    }

    // Created lazily, and only when the input flag is enabled.
    val eventFlow: EventFlow?
        get() {
            // Once created, the cached channel is returned even if InputFlags.enabled later
            // becomes false.
            var current = eventChannel
            if (current != null) return current

            return if (!InputFlags.enabled) {
                null
            } else {
                Flows.create(
                    0,
                    2,
                    OverflowStrategy.DROP_LATEST)
                    .also { eventChannel = it }
            }
        }

    /**
     * The check uses identity, not equals. A mismatch throws IllegalStateException and leaves
     * modifierNode bound.
     */
    fun detach(node: PageFetcher) {
        if (modifierNode !== node) {
            error(
                "Expected textInputModifierNode to be $node but was $modifierNode"
            )
        }
        modifierNode = null
    }

    override fun stopInput() {
        startSession(null)
    }

    override fun cancelInput() {
        job?.cancel(null)
        job = null

        // Reading eventFlow here can create the channel if the flag is on and no channel exists
        // yet.
        val flow = eventFlow ?: return

        val sharedFlow = flow as SharedEventFlow
        synchronized(sharedFlow) {
            // Runs under the flow's own monitor. The first and third arguments are head plus
            // replayCount, and the last adds bufferCount. For example, head 10, replayCount 2 and
            // bufferCount 3 give 12, collectorIndex, 12, 15.
            sharedFlow.updateIndices(
                sharedFlow.headIndex() + sharedFlow.replayCount,
                sharedFlow.collectorIndex,
                sharedFlow.headIndex() + sharedFlow.replayCount,
                sharedFlow.headIndex() + sharedFlow.replayCount + sharedFlow.bufferCount)
        }
    }

    override fun startInput(
        value: EditorValue,
        imeOptions: ImeConfig,
        onEditCommand: EditCallback,
        onImeActionPerformed: ImeActionListener?,
    ) {
        val info = StartInputRequest(
            value,
            this,
            imeOptions,
            onEditCommand,
            onImeActionPerformed,
            2)
        startSession(info)
    }

    override fun updateState(
        oldValue: EditorValue?,
        newValue: EditorValue,
    ) {
        val currentSession = session
        if (currentSession == null) {
            return
        }

        // Compared against the session's stored value before it is overwritten below, so these two
        // lines must stay above that assignment.
        val selectionChanged = !TextSpan.rangesEqual(
            currentSession.textFieldValue.selection, newValue.selection)
        val selectionDiffers = (selectionChanged ||
            currentSession.textFieldValue.composition != newValue.composition)
        currentSession.textFieldValue = newValue

        // Every connection that is still alive gets the new value, and cleared weak references are
        // skipped.
        for (i in 0..currentSession.connections.size - 1) {
            val editCommandConsumer = (currentSession.connections[i] as WeakReference<*>).get() as WorkUnit?
            editCommandConsumer?.let { it.value = newValue }
        }

        val bridge = currentSession.cursorAnchorMonitor
        // Clears the cached layout under the monitor's lock so layout tied to the previous value
        // is not kept. updateTextLayout fills these fields in again.
        synchronized(bridge.lock) {
            bridge.textFieldValue = null
            bridge.offsetMapping = null
            bridge.textLayoutResult = null
            bridge.innerTextFieldBounds = null
            bridge.decorationBoxBounds = null
        }

        if (oldValue == newValue) {
            // With an unchanged value, the IME is told only when the selection or composition
            // differs. A selection from 5 to 3 with no composition gives updateSelection(view, 3,
            // 5, -1, -1).
            if (!selectionDiffers) return
            val actions = currentSession.inputMethod
            val selectionStart = TextSpan.min(newValue.selection)
            val selectionEnd = TextSpan.max(newValue.selection)
            val compositionRange = currentSession.textFieldValue.composition
            val compositionStart: Int
            val compositionEnd: Int
            if (compositionRange != null) {
                compositionStart = TextSpan.min(compositionRange.packedValue)
            } else {
                compositionStart = -1
            }

            if (compositionRange != null) {
                compositionEnd = TextSpan.max(compositionRange.packedValue)
            } else {
                compositionEnd = -1
            }
            actions.inputMethodManager()
                .updateSelection(
                    actions.view,
                    selectionStart,
                    selectionEnd,
                    compositionStart,
                    compositionEnd)
            return
        }

        // A changed text, or a changed composition with the same selection, needs a restart.
        if (oldValue != null &&
            (oldValue.annotatedText.text != newValue.annotatedText.text ||
                TextSpan.rangesEqual(oldValue.selection, newValue.selection) &&
                oldValue.composition != newValue.composition)) {
            // Because && binds tighter than ||, a restart happens when the text changed, or when
            // the selection is equal and the composition changed. A restart returns before the
            // per-connection updates below.
            val actions = currentSession.inputMethod
            actions.inputMethodManager()
                .restartInput(actions.view)
            return
        }

        // This is reached when oldValue is null, or when only the selection changed. Only live,
        // active connections are updated.
        for (i in 0..currentSession.connections.size - 1) {
            val inputConnectionWrapper = (currentSession.connections[i] as WeakReference<*>).get() as WorkUnit?
            if (inputConnectionWrapper == null) {
                continue
            }

            val editCommands = currentSession.textFieldValue
            val session = currentSession.inputMethod
            if (!inputConnectionWrapper.active) {
                continue
            }

            inputConnectionWrapper.value = editCommands
            // Extracted text is sent only to connections that monitor it, using that connection's
            // token.
            if (inputConnectionWrapper.monitorExtractedText) {
                val token = inputConnectionWrapper.extractedTextToken
                val extractedText: ExtractedText = android.support.v4.media.session.b_2.p(editCommands)
                session.inputMethodManager().updateExtractedText(
                    session.view,
                    token,
                    extractedText)
            }

            val composition = editCommands.composition
            val selection = editCommands.selection
            val compositionStart: Int
            // A missing composition is reported as -1 for both ends, matching the earlier branch.
            if (composition != null) {
                compositionStart = TextSpan.min(composition.packedValue)
            } else {
                compositionStart = -1
            }

            val compositionEnd: Int
            if (editCommands.composition != null) {
                compositionEnd = TextSpan.max(editCommands.composition!!.packedValue)
            } else {
                compositionEnd = -1
            }

            val selectionStart = TextSpan.min(selection)
            val selectionEnd = TextSpan.max(selection)
            session.inputMethodManager()
                .updateSelection(session.view, selectionStart, selectionEnd, compositionStart, compositionEnd)
        }
    }

    override fun updateTextLayout(
        textFieldValue: EditorValue,
        offsetMapping: OffsetMap,
        textLayoutResult: ErrorResponseFactory,
        textFieldToRootTransform: RootTransform,
        innerTextFieldBounds: Bounds,
        decorationBoxBounds: Bounds,
    ) {
        val currentSession = session ?: return

        val monitor: CursorAnchorMonitor = currentSession.cursorAnchorMonitor
        synchronized(monitor.lock) {
            monitor.textFieldValue = textFieldValue
            monitor.offsetMapping = offsetMapping
            monitor.textLayoutResult = textLayoutResult
            monitor.innerTextFieldBounds = innerTextFieldBounds
            monitor.decorationBoxBounds = decorationBoxBounds
            // The latest layout is always stored, but an update is sent only when monitoring is
            // enabled or an immediate update was requested.
            if (monitor.monitorEnabled || monitor.immediateRequested) {
                monitor.sendUpdate()
            }
        }
    }

    override fun showInput() {
        val node = modifierNode ?: return
        // The controller is looked up on each call, and nothing happens when none is found. A
        // controller that is not an InputController throws ClassCastException.
        val info = NodeLocals.currentValue(node, LocalKeys.controller) as ErrorReporterAlt?
        info?.let { (it as InputController).show() }
    }

    override fun hideInput() {
        val node = modifierNode ?: return
        val info = NodeLocals.currentValue(node, LocalKeys.controller) as ErrorReporterAlt?
        info?.let { (it as InputController).hide() }
    }

    override fun notifyFocusedRect(rect: Bounds) {
        val currentSession = session
        if (currentSession == null) {
            return
        }

        // Each float edge is rounded separately through Rounding.roundToInt.
        currentSession.focusedRect = Rect(
            Rounding.roundToInt(rect.left),
            Rounding.roundToInt(rect.top),
            Rounding.roundToInt(rect.right),
            Rounding.roundToInt(rect.bottom))

        // The view is asked to bring the rect on screen only when the session has no connections.
        // It receives a copy, so the stored focusedRect is not handed out.
        if (currentSession.connections.isEmpty()) {
            val update = currentSession.focusedRect
            if (update != null) {
                val updatedRect = Rect(update)
                currentSession.view.requestRectangleOnScreen(updatedRect)
            }
        }
    }
}

/*
 * Packs three untyped arguments and an integer selector into one Runnable, so that many unrelated
 * small callbacks can be posted to executors as a single type. run() switches on the selector,
 * casts first, second and third to the types that branch expects, and does its work: forwarding
 * load events, finishing login results, enqueueing metric messages, relaying camera callbacks,
 * logging personalization assignments, issuing reflective billing queries, completing futures, and
 * starting background work. The creator must supply arguments in the order and of the types the
 * chosen branch casts to; a mismatch only shows up as a ClassCastException when run() executes.
 * The work-start branch builds a second instance with selector 28, which calls finishWork() when
 * the launched future completes, and both paths use the processor's lock, wrapper map and token
 * map.
 */
package app.dispatch2

import analytics.EventLogger
import analytics.EventLoggerImpl
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.AttachedSurfaceControl
import android.view.Surface
import android.view.SurfaceView
import androidx.lifecycle.h0_2
import app.theme.styles.ActivityHolder
import billing.BillingClientWrapper
import billing.PurchaseClientWrapper
import billing.QueryRequest
import billing.ResponseHandler
import billing.TaggedInvocationHandler
import builders.WorkerWrapperBuilder
import bundles.BundleUtils
import callbacks.TaggedRunnable
import callbacks.Utils
import camera.CameraEntry
import camera.ResultForwarder
import camera.SessionCallback
import capture.StateCallbackWrapper
import checks.Checks
import collect.ImmutableSeq
import collect.PeriodCollection
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.SessionManager
import com.pelteno.insider.a0_2
import concurrency.SerialExecutor
import configdata.ConfigContainer
import contextutils.ContextUtils
import core.CameraSessionOwner
import core.PeriodQueueTracker
import coroutines.Dispatcher
import coroutines.Jobs
import coroutines.StartMode
import emoji.LoaderCallback
import emojiconfig.ConfigFactory
import events.EventHolder
import fontload.FontMetadataLoader
import fontload.LoadCallback
import fontload.MetadataLoader
import futures.Completer
import futures.CompleterFuture
import holders.ProcessorHolder
import ids.IdUtils
import inject.LazyProvider
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import lambdas.UnitAction
import listeners.PersonalizationListener
import logging.Logger
import login.LoginRequest
import login.TokenLoginHandler
import login.WebLoginHandler
import media.PeriodInfo
import messaging.IntentHandlingService
import metrics.AppProcessState
import metrics.GaugeData
import metrics.MetricMessage
import metrics.NetworkRequestData
import metrics.TraceData
import model.WorkSpecEntry
import org.json.JSONObject
import player.PlayerImpl
import player.PlayerInternals
import player.SourceEventSink
import preview.SurfaceViewPreview
import processing.SurfaceProcessorNode
import processing.TaggedTask
import producers.ValueProducer
import recorder.OutputSpec
import recorder.RecordingController
import reflection.Reflection
import sdk.SdkException
import sdk.ServiceException
import session.SessionInfo
import shield.CrashShield
import surface.CameraSurface
import surface.SurfaceRequestInfo
import surfacecontrol.SurfaceControlCompat
import syncgroup.SyncGroupCompat
import tasks.CallbackBlock
import transactions.TransactionCompat
import transport.MetricTransport
import video.SurfaceSyncHelper
import web.BridgeWebView
import work.ExecutionListener
import work.TaggedCallable
import work.WorkProcessor
import work.WorkToken
import work.WorkerWrapper
import work.WrapperBlock

// Runs one of several small tasks; [type] selects the task and how the three arguments are read.
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val type: Int
) : Runnable {

    /**
     * Fixes the selector at 14, which pushes the surface into the controller's output and
     * completes the completer.
     */
    constructor(controller: RecordingController, surface: CameraSurface, completer: Completer) :
        this(controller, surface, completer, 14) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Fixes the selector at 17, which does the same update-and-complete step against the node's
     * output.
     */
    constructor(node: SurfaceProcessorNode, surface: CameraSurface, completer: Completer) :
        this(node, surface, completer, 17) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Each branch reads the three arguments in its own order and never checks the types
     * beforehand, so the constructor call that chose the selector decides what is valid here.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Selector 0: the dispatcher supplies the index and period id, and the listener in
                // second receives them along with the load data in third.
                val dispatcher = first as EventDispatcher
                val listener = second
                (listener as SourceEventListener).onLoadData(dispatcher.index, dispatcher.periodId, third as LoadData)
            }

            1 -> {
                val handler = first as TokenLoginHandler
                val request = second as LoginRequest
                val values = third as Bundle?
                try {
                    handler.processResult(request, values)
                    handler.finish(request, values, null)
                } catch (e: SdkException) {
                    handler.finish(request, null, e)
                }
            }

            2 -> {
                val handler = first as WebLoginHandler
                val request = second as LoginRequest
                val values = third as Bundle?
                try {
                    handler.processResult(request, values)
                    handler.onSuccess(request, values)
                } catch (e: ServiceException) {
                    // A ServiceException carries a request error whose type, message and numeric
                    // code (turned into text) are all forwarded.
                    val error = e.requestError
                    handler.onError(request, error.errorType, error.getErrorMessage(), error.errorCode.toString())
                } catch (e: SdkException) {
                    // Any other SdkException forwards only its message, with null error type and
                    // null code.
                    handler.onError(request, null, e.message, null)
                }
            }

            3 -> {
                SessionManager.b(
                    first as SessionManager,
                    second as Context,
                    third as SessionInfo
                )
            }

            4 -> {
                val transport = first as MetricTransport
                val trace = second as TraceData
                val state = third as AppProcessState
                // Cases 4, 5 and 6 have the same shape and differ only in which field of the
                // message is filled: trace, network request or gauge.
                val newBuilder = MetricMessage.newBuilder()
                // copyOnWrite is called before the setter writes to builder.instance directly; the
                // filled builder, not a built message, is then handed to the transport together
                // with the process state.
                newBuilder.copyOnWrite()
                MetricMessage.setTrace(newBuilder.instance as MetricMessage, trace)
                transport.enqueue(newBuilder, state)
            }

            5 -> {
                val transport = first as MetricTransport
                val request = second as NetworkRequestData
                val state = third as AppProcessState
                val newBuilder = MetricMessage.newBuilder()
                newBuilder.copyOnWrite()
                MetricMessage.setNetworkRequest(newBuilder.instance as MetricMessage, request)
                transport.enqueue(newBuilder, state)
            }

            6 -> {
                val transport = first as MetricTransport
                val gauge = second as GaugeData
                val state = third as AppProcessState
                val newBuilder = MetricMessage.newBuilder()
                newBuilder.copyOnWrite()
                MetricMessage.setGauge(newBuilder.instance as MetricMessage, gauge)
                transport.enqueue(newBuilder, state)
            }

            7 -> {
                val error = first as Throwable?
                val forwarder = second as ResultForwarder
                val results = third as List<*>?
                if (error != null) {
                    forwarder.callback.onError(error)
                } else {
                    forwarder.callback.onResult(results)
                }
            }

            8 -> {
                val cameras = first as ArrayList<*>
                val observer = second as h0_2?
                val cameraId = third as String
                // Linear search by id: the first entry whose id equals cameraId is used and any
                // later entry with the same id is ignored.
                try {
                    var match: Any? = null
                    for (candidate in cameras) {
                        if ((candidate as CameraEntry).getId() == cameraId) {
                            match = candidate
                            break
                        }
                    }
                    // With no match, or a match without state data, the branch does nothing; an
                    // IllegalArgumentException thrown in the search or the call is caught and
                    // nothing else happens.
                    val entry = match as CameraEntry?
                    if (entry != null) {
                        val stateData = entry.getStateData()
                        if (stateData != null) {
                            stateData.i(observer)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                }
            }

            9 -> {
                val listener = first as PersonalizationListener
                val key = second as String
                val container = third as ConfigContainer
                val assignmentLogger = listener.assignmentLogger
                // The logger comes from a lazy provider and may be null, in which case nothing is
                // logged.
                val eventLogger = (assignmentLogger.analyticsProvider as LazyProvider).get() as EventLogger?
                if (eventLogger != null) {
                    val metadata: JSONObject = container.personalizationMetadata
                    // Logging needs both metadata and configs to be non-empty JSON objects, a
                    // metadata object under the key, and a non-empty choiceId in that object.
                    if (metadata.length() >= 1) {
                        val configs: JSONObject = container.configs
                        if (configs.length() >= 1) {
                            val choice = metadata.optJSONObject(key)
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    // Each choice is logged only once per key.
                                    synchronized(assignmentLogger.loggedChoices as Map<*, *>) {
                                        // The map stores the last choice logged per key and is
                                        // checked and updated under one lock. Example: key k
                                        // logged with c1, then c1 again returns early, c2 logs and
                                        // replaces it, and a later c1 logs again. The id is
                                        // recorded before the events are sent, so a concurrent run
                                        // with the same choice already sees it.
                                        if (choiceId == (assignmentLogger.loggedChoices as Map<*, *>).get(key)) {
                                            // This return leaves run() entirely and releases the
                                            // lock, so neither event is sent.
                                            return
                                        }
                                        (assignmentLogger.loggedChoices as MutableMap<Any?, Any?>).put(key, choiceId)
                                    }
                                    // The first event carries the key, the config's value for that
                                    // key, the personalization id, the arm index (-1 when absent)
                                    // and the group; absent strings fall back to optString's
                                    // default.
                                    val bundle = BundleUtils.bundleOf("arm_key", key)
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", choice.optString("personalizationId"))
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                                    bundle.putString("group", choice.optString("group"))
                                    val loggerImpl = eventLogger as EventLoggerImpl
                                    loggerImpl.logEvent(
                                        "fp",
                                        "personalization_assignment",
                                        bundle
                                    )
                                    // A second event carries only the choice id.
                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", choiceId)
                                    loggerImpl.logEvent(
                                        "fp",
                                        "_fpc",
                                        bundle2
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Builds a javascript: URL that calls the function named by second, with the list
            // elements rendered by toString and joined by commas. For name f and list [1, 2] the
            // URL is javascript:f(1,2). Elements are not quoted, so string arguments must already
            // include their own quotes.
            10 -> {
                (first as BridgeWebView).loadUrl(
                    "javascript:" + (second as String) + "(" + (third as ArrayList<*>).joinToString(
                        ","
                    ) + ")"
                )
            }

            11 -> {
                val wrapper = first as PurchaseClientWrapper
                val request = second as QueryRequest
                val callback = third as Runnable
                // If the shield already marks the wrapper class, the query is skipped entirely.
                if (!CrashShield.isCrashing(PurchaseClientWrapper::class.java)) {
                    try {
                        // A dynamic proxy implementing the listener interface gives the reflective
                        // call a listener object; calls made on it go to a ResponseHandler that
                        // holds the wrapper, request and callback.
                        val newProxyInstance = Proxy.newProxyInstance(
                            wrapper.listenerClass.classLoader,
                            arrayOf<Class<*>>(wrapper.listenerClass),
                            ResponseHandler(wrapper, request, callback)
                        )
                        val clientClass = wrapper.clientClass
                        val method = wrapper.queryMethod
                        var client: Any? = null
                        // Reading the client is guarded separately per wrapper instance; if the
                        // instance is marked or the getter throws, client stays null and the query
                        // is still invoked with it.
                        if (!CrashShield.isCrashing(wrapper)) {
                            try {
                                client = wrapper.client
                            } catch (e: Throwable) {
                                CrashShield.handle(e, wrapper)
                            }
                        }
                        // Calls the query method reflectively with the request's argument and the
                        // proxy; any throwable from proxy creation or from this call is reported
                        // against the wrapper class.
                        Reflection.invokeMethod(clientClass, client, method, request.argument, newProxyInstance)
                    } catch (e: Throwable) {
                        CrashShield.handle(e, PurchaseClientWrapper::class.java)
                    }
                }
            }

            12 -> {
                val wrapper = first as BillingClientWrapper
                val request = second as QueryRequest
                val callback = third as Runnable
                // Same guard and proxy pattern as case 11, but the request argument is first
                // wrapped in a parameters object built through reflection.
                if (!CrashShield.isCrashing(BillingClientWrapper::class.java)) {
                    try {
                        val newProxyInstance = Proxy.newProxyInstance(
                            wrapper.listenerClass.classLoader,
                            arrayOf<Class<*>>(wrapper.listenerClass),
                            TaggedInvocationHandler(wrapper, arrayOf<Any>(request, callback), 1)
                        )
                        val clientClass = wrapper.clientClass
                        val method = wrapper.queryMethod
                        var params: Any? = null
                        val client: Any?
                        if (!CrashShield.isCrashing(wrapper)) {
                            // A throwing getter is reported against the instance and yields null,
                            // so the query below still runs.
                            client = try {
                                wrapper.client
                            } catch (e: Throwable) {
                                CrashShield.handle(e, wrapper)
                                null
                            }
                        } else {
                            client = null
                        }
                        // When the instance is marked or building throws, params stays null and
                        // the query is invoked with null params.
                        val builderClass = wrapper.paramsBuilderClass
                        if (!CrashShield.isCrashing(wrapper)) {
                            try {
                                // Builds the query parameters reflectively: newBuilder(), set the argument, build().
                                params = Reflection.invokeMethod(
                                    builderClass,
                                    Reflection.invokeMethod(
                                        builderClass,
                                        Reflection.invokeMethod(wrapper.paramsClass, null, wrapper.newBuilderMethod),
                                        wrapper.setArgumentMethod,
                                        request.argument
                                    ),
                                    wrapper.buildMethod
                                )
                            } catch (e: Throwable) {
                                CrashShield.handle(e, wrapper)
                            }
                        }
                        Reflection.invokeMethod(clientClass, client, method, params, newProxyInstance)
                    } catch (e: Throwable) {
                        // Failures from proxy creation or the final call are reported against the
                        // class, unlike the per-instance reports above.
                        CrashShield.handle(e, BillingClientWrapper::class.java)
                    }
                }
            }

            13 -> {
                val controller = first as RecordingController
                val onReleased = second as Runnable
                val otherwise = third as Runnable
                // Exactly one of the two runnables runs, chosen by the released flag as it stands
                // at this moment.
                if (controller.released) {
                    onReleased.run()
                } else {
                    otherwise.run()
                }
            }

            14 -> {
                val controller = first as RecordingController
                val surface = second as CameraSurface
                val map = Collections.EMPTY_MAP
                val completer = third as Completer
                // Only a RuntimeException from update is routed to the completer; on success the
                // completer gets null, so waiters learn only that the update finished.
                try {
                    controller.output.update(surface)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            15 -> {
                val holder = first as ActivityHolder
                val spec = second as OutputSpec
                val entry = third as Map.Entry<*, *>
                holder.handleEntry(spec, entry)
            }

            16 -> {
                val helper = first as SurfaceSyncHelper
                val surfaceView = second as SurfaceView
                val onSynced = third as Runnable
                // The root surface control is null while the view is not attached to a window; in
                // that case nothing runs, including onSynced.
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    helper.syncGroup = SyncGroupCompat.create()
                    // A new sync group replaces any earlier one on the helper, and checkState
                    // requires that adding the root control succeeds before going on.
                    Checks.checkState(helper.syncGroup.add(rootSurfaceControl, TaggedRunnable(16)))
                    // onSynced runs only after the root control has joined the group, and the
                    // empty transaction is applied on the next draw after that.
                    onSynced.run()
                    SurfaceControlCompat.applyOnDraw(rootSurfaceControl, TransactionCompat.newTransaction())
                }
            }

            17 -> {
                val node = first as SurfaceProcessorNode
                val surface = second as CameraSurface
                val map = Collections.EMPTY_MAP
                val completer = third as Completer
                try {
                    node.output.update(surface)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            18 -> {
                val node = first as SurfaceProcessorNode
                val onReleased = second as Runnable
                val otherwise = third as Runnable
                if (node.released) {
                    onReleased.run()
                } else {
                    otherwise.run()
                }
            }

            19 -> {
                val service = first as IntentHandlingService
                val intent = second as Intent
                val completion = third as TaskCompletionSource<Any?>
                // finally sets the task result to null even when handleIntent throws; the
                // exception still propagates out of run.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }

            20 -> {
                val internals = first as PlayerInternals
                val periods = second as PeriodCollection
                val periodId = third as PeriodId?
                val collector = internals.collector
                val periodList = periods.asList()
                val tracker = collector.queueTracker
                val player = collector.player
                // The queue is replaced by an immutable copy of the new period list, so later
                // changes to the collection do not reach the tracker.
                tracker.queue = ImmutableSeq.copyOf(periodList)
                // With a non-empty list, the first period becomes the playing one and third
                // becomes the reading one, so third must be non-null in that case; with an empty
                // list both keep their old values.
                if (!periodList.isEmpty()) {
                    tracker.playingPeriod = periodList.get(0) as PeriodId?
                    tracker.readingPeriod = periodId!!
                }
                // The current period is derived from the queue, the playing period and the stored
                // period only when none is set yet, so an existing value is kept.
                if ((tracker.currentPeriod as PeriodId?) == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ImmutableSeq?,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as PeriodInfo?
                    )
                }
                // The tracker is refreshed against the player's current timeline after the queue
                // fields are settled.
                tracker.update((player as PlayerImpl).getCurrentTimeline())
            }

            21 -> {
                val holder = first as EventHolder
                val args = second as Pair<*, *>
                // The pair carries the index as an Int in first and the period id in second, the
                // same values case 0 takes from the dispatcher.
                val data = third as LoadData
                (holder.owner as SourceEventSink).listener.onLoadData(args.first as Int, args.second as PeriodId, data)
            }

            22 -> {
                val owner = first as CameraSessionOwner
                val executor = second as Executor
                val callback = third as SessionCallback
                // Registers the callback in the set and maps it to its executor; adding the same
                // callback again keeps one set entry and replaces its executor.
                val registry = owner.callbackRegistry
                (registry.callbacks as HashSet<Any?>).add(callback)
                (registry.executors as ArrayMap<Any?, Any?>).put(callback, executor)
            }

            23 -> {
                val wrapper = first as StateCallbackWrapper
                val session = second as CameraCaptureSession
                val surface = third as Surface
                wrapper.wrapped.onSurfacePrepared(session, surface)
            }

            24 -> {
                val owner = first as a0_2
                val callback = second as LoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    val config = ConfigFactory.create(owner.a)
                    // A null config is turned into an exception so that it follows the same
                    // failure path as a loader error.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontLoader = config.loader as FontMetadataLoader
                    // The executor is assigned under the loader's lock before loading starts, so
                    // the load runs with this executor in place.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (config.loader as MetadataLoader).load(LoadCallback(callback, executor))
                } catch (e: Throwable) {
                    // On any throwable, including one thrown after loading began, the callback is
                    // notified and the executor passed in is shut down.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }

            25 -> {
                val preview = first as SurfaceViewPreview
                val request = second as SurfaceRequestInfo
                val onReady = third as CallbackBlock
                val surfaceCallback = preview.surfaceCallback
                // Any earlier request is cancelled before the new one is examined.
                surfaceCallback.cancelPreviousRequest()
                // The skip flag consumes exactly one request: it is cleared, and this request is
                // declined and its completer completed with null.
                if (surfaceCallback.skipNextRequest) {
                    surfaceCallback.skipNextRequest = false
                    request.willNotProvide()
                    request.completer.set(null)
                } else {
                    // The request, its ready callback and target size are stored, and
                    // surfaceProvided is reset so tryToComplete works from a fresh state.
                    surfaceCallback.surfaceRequest = request
                    surfaceCallback.onSurfaceReady = onReady
                    val resolution: Size = request.resolution
                    surfaceCallback.targetSize = resolution
                    surfaceCallback.surfaceProvided = false
                    // If completion cannot happen right away, the holder is set to the requested
                    // size, for example 1920 by 1080, so that a surface of that size gets created.
                    if (!surfaceCallback.tryToComplete()) {
                        Utils.logDebug("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceCallback.owner.surfaceView.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }

            26 -> {
                val cancelled = first as AtomicBoolean
                val completer = second as Completer
                val action = third as UnitAction
                // Once the flag is set, neither set nor setException is called, so the completer
                // is left for whoever set the flag.
                if (!cancelled.get()) {
                    try {
                        action.invoke()
                        completer.set(null)
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }

            27 -> {
                val cancelled = first as AtomicBoolean
                val completer = second as Completer
                val producer = third as ValueProducer
                // Same guard as case 26, but the producer's return value becomes the completer's
                // result instead of null.
                if (!cancelled.get()) {
                    try {
                        completer.set(producer.invoke())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }

            28 -> {
                // Selector 28 is created by the work-start branch below as the listener on a
                // launched future.
                finishWork()
            }

            else -> {
                // Any selector not matched above starts background work: first holds the
                // processor, second the token, and third is not read.
                val holder = first as ProcessorHolder
                val token = second as WorkToken
                val processor = holder.processor as WorkProcessor
                val id = token.id
                val workSpecId = id.workSpecId
                val collected = ArrayList<Any?>()
                // Looks up the spec in a database transaction; the same collected list is later
                // handed to the wrapper builder.
                val spec = processor.workDatabase.runInTransaction(
                    TaggedCallable(
                        processor,
                        collected,
                        workSpecId,
                        0
                    )
                ) as WorkSpecEntry?
                if (spec == null) {
                    // Without a spec, the branch logs a warning and posts a task tagged 23 for
                    // this id to the serial main executor, and no worker starts.
                    Logger.get().warning(
                        WorkProcessor.TAG,
                        "Didn't find WorkSpec for id " + id
                    )
                    (processor.taskExecutor.mainExecutor as SerialExecutor).execute(
                        TaggedTask(
                            23,
                            processor,
                            id
                        )
                    )
                } else {
                    // Everything from the enqueued check through registering the wrapper and
                    // tokens happens under one lock, so two tokens for the same id cannot both
                    // start a worker.
                    synchronized(processor.lock) {
                        val isEnqueued: Boolean
                        // Taking the same lock again inside itself does not block, because JVM
                        // monitors are reentrant.
                        synchronized(processor.lock) {
                            isEnqueued = processor.getWrapper(workSpecId) != null
                        }
                        // An existing wrapper means the work is already running, so this token
                        // either joins the existing set or is turned away with task 23, and no
                        // second wrapper is created.
                        if (isEnqueued) {
                            val tokens = processor.tokens.get(workSpecId) as MutableSet<Any?>
                            // Compares generations with the first stored token, so the set must be
                            // non-empty. Example: stored generation 2 and incoming 2 means the
                            // token is added; incoming 3 posts task 23.
                            if ((tokens.iterator().next() as WorkToken).id.generation == id.generation) {
                                tokens.add(token)
                                Logger.get().debug(
                                    WorkProcessor.TAG,
                                    "Work " + id + " is already enqueued for processing"
                                )
                            } else {
                                (processor.taskExecutor.mainExecutor as SerialExecutor).execute(
                                    TaggedTask(
                                        23,
                                        processor,
                                        id
                                    )
                                )
                            }
                            return
                        }
                        // A database spec whose generation differs from the token's is treated
                        // like a stale request: task 23 is posted and nothing starts.
                        if (spec.generation != id.generation) {
                            (processor.taskExecutor.mainExecutor as SerialExecutor).execute(
                                TaggedTask(
                                    23,
                                    processor,
                                    id
                                )
                            )
                            return
                        }
                        // The builder gets the processor itself, the database, the spec and the
                        // collected list, so the wrapper can reach back into the processor.
                        val builder = WorkerWrapperBuilder(
                            processor.context,
                            processor.configuration,
                            processor.taskExecutor,
                            processor,
                            processor.workDatabase,
                            spec,
                            collected
                        )
                        val wrapper = WorkerWrapper(
                            builder
                        )
                        val dispatcher = wrapper.taskExecutor.dispatcher as Dispatcher
                        val job = Jobs.newJob()
                        val context = ContextUtils.combine(
                            dispatcher,
                            job
                        )
                        val block = WrapperBlock(
                            wrapper,
                            null, 1
                        )
                        val start = StartMode.DEFAULT
                        // The wrapper's block is launched as a future whose context combines the
                        // task executor's dispatcher with a new job.
                        val future = Utils.launchFuture(
                            CallbackBlock(
                                context,
                                start,
                                block
                            )
                        )
                        // Reports the result back to the processor once the work finishes.
                        val onFinished = DispatchRunnable(
                            processor,
                            future,
                            wrapper,
                            28
                        )
                        // The listener runs on the serial main executor and takes processor.lock
                        // in finishWork, so its cleanup cannot overlap with the registration
                        // below.
                        future.delegate.addListener(
                            onFinished,
                            processor.taskExecutor.mainExecutor as SerialExecutor
                        )
                        // The wrapper and a fresh token set are registered before the lock is
                        // released, so a concurrent request for the same id finds the work already
                        // enqueued.
                        processor.wrappers.put(workSpecId, wrapper)
                        val newTokens = HashSet<Any?>()
                        newTokens.add(token)
                        processor.tokens.put(workSpecId, newTokens)
                    }
                    Logger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + ": processing " + id
                    )
                }
            }
        }
    }

    // Called when a worker's future completes; cleans up and notifies the execution listeners.
    private fun finishWork() {
        // The arguments follow the order used when the work-start branch built this runnable:
        // processor, future, wrapper.
        val processor = first as WorkProcessor
        val future = second as CompleterFuture
        val wrapper = third as WorkerWrapper
        // reschedule defaults to true and stays true if get throws InterruptedException or
        // ExecutionException.
        var reschedule = true
        try {
            reschedule = future.delegate.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
        synchronized(processor.lock) {
            val id = IdUtils.generationalIdOf(wrapper.workSpec)
            val workSpecId = id.workSpecId
            // Cleanup happens only when the registered wrapper is this exact instance, so a newer
            // wrapper registered under the same id is left in place.
            if (processor.getWrapper(workSpecId) === wrapper) {
                processor.cleanUp(workSpecId)
            }
            Logger.get().debug(
                WorkProcessor.TAG,
                WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
            )
            // Every listener is notified under the lock with the generational id and reschedule
            // flag, even when no cleanup took place.
            for (listener in processor.listeners) {
                (listener as ExecutionListener).onExecuted(id, reschedule)
            }
        }
    }
}

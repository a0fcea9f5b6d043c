/*
 * Runs one piece of work chosen by kind. Each case casts target and argument to the types it
 * expects and acts on them once. Kinds 0 to 28 each have their own case, and any other value takes
 * the default branch. The cases cover several jobs: telling load listeners about model results,
 * swapping camera frames and player surfaces, logging and closing network streams, and completing
 * tasks or releasing semaphores and latches after a runnable. Others manage lifecycle observers
 * and create SurfaceTextures for render requests. The caller must pair each kind with the right
 * object types, since a mismatch throws ClassCastException only when run() executes.
 */
package app.dispatch4;

import app.dispatch2.MapSession;
import app.dispatch2.ReportCreateReviewCall;
import app.dispatch2.SessionKey;

import app.reporting.ReportRateLimiter;

import app.selects.SelectHandler;
import app.selects.SelectListener;
import app.selects.SelectRequest;

import app.shared.ConsumerAdapter;
import app.shared.SurfaceRequest;

import app.ui.helpers2.LifecycleHelper;

import app.ui.util.ProductSectionKt;
import app.ui.util.UiHelpers2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;

import callables.TaskCallable;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import capture.CaptureController;

import player.PlayerSurface;

import stream.Headers;
import stream.NetworkState;
import stream.NetworkStatus;
import stream.RemoteStore;
import stream.RunnableTask;
import stream.StreamErrorCode;
import stream.StreamHolder;

import surfaces.Cancellable;
import surfaces.LiveDataHolder;
import surfaces.LifecycleHost;
import surfaces.ObserverRegistry;
import surfaces.ResultKey;
import surfaces.ResultSnapshot;
import surfaces.ViewModelStoreHolder;

import inapp.NetworkSupport;

import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import transport.EventContext;
import transport.EventRuntime;
import transport.EventTransport;

import frames.CameraFrame;

import media.ArrayUtils;
import media.BodyTextCallback;

import rpc.CacheStore;
import rpc.HeaderBlock;
import rpc.HeaderEntry;
import rpc.HeaderKey;
import rpc.HeaderWrapper;

import camera.CameraBinding;
import camera.CameraEngine;
import camera.CameraHolder;
import camera.FrameChangedEvent;

import session.CameraSession;
import session.SessionRequest;

import events.SessionEventTask;

import callbacks.ResultCallback;

import listeners.ListenerCallback;

import loading.LoadState;

import priorities.EventPriority;

import runnables.FrameTask;

import results.VoidResult;

import receivers.Receiver;

import functions.ValueConsumer;

import senders.ReportSender;

import throttle.ResourceHolder;
import throttle.ResourceReleaser;
import throttle.ThrottlerGuard;
import throttle.Throttler;

import reports.ReportStoreEntry;

import handlers.MainHandler;

import adapters.CallbackAdapter;

import render.ClosureTask;
import render.SurfaceConsumer;
import render.SurfaceHolder;
import render.SurfaceRenderer;
import render.TextureCallback;

import images.BitmapSaver;

import preview.RenderState;
import preview.SurfaceCallbackImpl;
import preview.SurfaceOwner;

import gl.EglUtils;

/** Runs one of several small tasks, chosen by {@code kind}, on the two given objects. */
public final class TaskDispatcher implements Runnable {
    /**
     * Chooses the case in run(); a value outside 0 to 28 reaches the default surface-request
     * branch.
     */
    public final int kind;
    /**
     * Cast per case to the object the work acts on, such as a ResultFactory, SurfaceHolder or
     * TaskCompletionSource.
     */
    public final Object target;
    /**
     * Cast per case to the data or helper paired with target, such as a frame, latch, callable or
     * request.
     */
    public final Object argument;

    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Tells each listener of the factory's LoadState that a ModelConfig is ready, passing
            // the state's instance; case 1 does the same for a parsed config.
            case 0:
                ResultFactory resultFactory = (ResultFactory) this.target;
                ModelConfig modelConfig = (ModelConfig) this.argument;
                LoadState loadState = resultFactory.handle;
                for (ListenerCallback listenerCallback : loadState.getListeners()) {
                    listenerCallback.onModelConfig(loadState.getInstance(), modelConfig);
                }
                return;
            case 1:
                ResultFactory resultFactory2 = (ResultFactory) this.target;
                ModelConfigParser modelConfigParser = (ModelConfigParser) this.argument;
                LoadState loadState2 = resultFactory2.handle;
                for (ListenerCallback listenerCallback2 : loadState2.getListeners()) {
                    listenerCallback2.onParsed(loadState2.getInstance(), modelConfigParser);
                }
                return;
            // The frame is stored on the engine before event 25 is sent, so code that reads
            // currentFrame while handling the event sees the frame the event carries.
            case 2:
                CaptureController captureController = (CaptureController) this.target;
                CameraFrame cameraFrame = (CameraFrame) this.argument;
                CameraHolder captureHost = captureController.host;
                int i2 = ArrayUtils.ID;
                CameraEngine cameraEngine = captureHost.camera;
                cameraEngine.currentFrame = cameraFrame;
                cameraEngine.listeners.sendEvent(25, new FrameChangedEvent(cameraFrame));
                return;
            case 3:
                CaptureController captureController2 = (CaptureController) this.target;
                CameraBinding cameraBinding = (CameraBinding) this.argument;
                // Entering and leaving the binding's monitor makes this thread wait until no other
                // thread holds that lock before the request is built.
                synchronized (cameraBinding) {
                }
                CameraHolder captureHost2 = captureController2.host;
                int i3 = ArrayUtils.ID;
                CameraSession cameraSession = captureHost2.camera.session;
                // The request is built from the key stored in the session's key holder and sent
                // with code 1020, wrapped in a SessionEventTask that carries the binding.
                SessionRequest createRequest = cameraSession.createRequest((SessionKey) cameraSession.keyHolder.key);
                cameraSession.send(createRequest, 1020, new SessionEventTask(createRequest, cameraBinding, 26));
                return;
            case 4:
                ReportStoreEntry reportStoreEntry = (ReportStoreEntry) this.target;
                List list = (List) this.argument;
                ((ReportSender) reportStoreEntry.sendQueue).send((String) reportStoreEntry.reportId, list);
                return;
            case 5:
                PlayerSurface playerSurface = (PlayerSurface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // The old texture and surface are captured before being replaced, so they can be
                // released after every listener has moved to the new surface.
                SurfaceTexture surfaceTexture2 = playerSurface.texture;
                Surface surface = playerSurface.surface;
                Surface surface2 = new Surface(surfaceTexture);
                playerSurface.texture = surfaceTexture;
                playerSurface.surface = surface2;
                // The list is a CopyOnWriteArrayList, so listeners added or removed during this
                // loop do not disturb it.
                for (CameraHolder cameraHolder : (CopyOnWriteArrayList<CameraHolder>) playerSurface.listeners) {
                    cameraHolder.camera.setSurface(surface2);
                }
                // Both old values are null on the first swap, so release is skipped then.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 6:
                ReportCreateReviewCall reportCreateReviewCall = (ReportCreateReviewCall) this.target;
                HeaderBlock headerBlock = (HeaderBlock) this.argument;
                StreamHolder streamHolder = (StreamHolder) reportCreateReviewCall.stream;
                HashMap hashMap = new HashMap();
                Set headerNames;
                // With no headers the set is empty and no names are collected or logged.
                if (headerBlock.count == 0) {
                    headerNames = Collections.EMPTY_SET;
                } else {
                    HashSet names = new HashSet(headerBlock.count);
                    for (int i = 0; i < headerBlock.count; i++) {
                        byte[] nameBytes = headerBlock.nameAt(i);
                        // This String constructor uses a hibyte of 0, so each byte becomes one
                        // char in 0 to 255; for example, byte 0x41 becomes 'A'.
                        names.add(new String(nameBytes, 0));
                    }
                    // A HashSet keeps one copy of a repeated header name, so each name is looked
                    // up once below.
                    headerNames = Collections.unmodifiableSet(names);
                }
                for (String str : (Set<String>) headerNames) {
                    // Lower-casing with Locale.ENGLISH keeps the ALLOWED lookup independent of the
                    // device locale; under a Turkish locale, 'I' would lower-case to a dotless i.
                    if (Headers.ALLOWED.contains(str.toLowerCase(Locale.ENGLISH))) {
                        HeaderKey headerKey = HeaderBlock.KEY;
                        BitSet headerChars = HeaderWrapper.DEFAULT_VALUE;
                        // The value is looked up by the header's original name, not the
                        // lower-cased form used for the filter.
                        hashMap.put(str, (String) headerBlock.get(new HeaderEntry(str, headerKey)));
                    }
                }
                // The log line appears only when at least one allowed header was present.
                if (!hashMap.isEmpty()) {
                    // The identity hash is printed in hex with %x to tell stream instances apart
                    // in the log.
                    UiHelpers2.logMessage(1, streamHolder.getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(streamHolder)), hashMap);
                    return;
                }
                return;
            case 7:
                ReportCreateReviewCall reportCreateReviewCall2 = (ReportCreateReviewCall) this.target;
                CacheStore cacheStore = (CacheStore) this.argument;
                StreamHolder streamHolder2 = (StreamHolder) reportCreateReviewCall2.stream;
                // An ok status is logged at level 1 without the status; any other status is logged
                // at level 2 with it.
                if (cacheStore.isOk()) {
                    UiHelpers2.logMessage(1, streamHolder2.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(streamHolder2)));
                } else {
                    UiHelpers2.logMessage(2, streamHolder2.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(streamHolder2)), cacheStore);
                }
                // The close is logged before the started check, and the stream is then closed with
                // StreamErrorCode.Error and the received status.
                ProductSectionKt.checkState(streamHolder2.isStarted(), "Can't handle server close on non-started stream!");
                streamHolder2.close(StreamErrorCode.Error, cacheStore);
                return;
            case 8:
                RemoteStore remoteStore = (RemoteStore) this.target;
                NetworkStatus networkStatus = (NetworkStatus) this.argument;
                NetworkState networkState = (NetworkState) remoteStore.state;
                // A REACHABLE report is ignored when isAvailable(state, 2) holds, and an
                // UNREACHABLE report when isAvailable(state, 3) holds.
                if (networkStatus.equals(NetworkStatus.REACHABLE) && NetworkSupport.isAvailable(networkState.state, 2)) {
                    return;
                }
                if (networkStatus.equals(NetworkStatus.UNREACHABLE) && NetworkSupport.isAvailable(networkState.state, 3)) {
                    return;
                }
                // Any other change restarts the streams, but only once the store has started;
                // otherwise the report is dropped.
                if (remoteStore.started) {
                    UiHelpers2.logMessage(1, "RemoteStore", "Restarting streams for network reachability change.");
                    remoteStore.restart();
                    return;
                }
                return;
            case 9:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                TaskCallable taskCallable = (TaskCallable) this.argument;
                try {
                    // On success the task completes with a null result.
                    taskCallable.call();
                    taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e) {
                    // The exception is set on the task first, so anyone waiting on it sees the
                    // failure, and it is then rethrown wrapped to the thread running this.
                    taskCompletionSource.setException(e);
                    throw new RuntimeException(e);
                }
            case 10:
                Runnable runnable = (Runnable) this.target;
                ResourceHolder resourceHolder = (ResourceHolder) this.argument;
                try {
                    // The finally releases the holder's lock whether run() returns or throws.
                    runnable.run();
                    return;
                } finally {
                    ((ResourceReleaser) resourceHolder).lock.release();
                }
            case 11:
                Throttler throttler = (Throttler) this.target;
                RunnableTask runnableTask = (RunnableTask) this.argument;
                // getClass() throws NullPointerException on a null throttler before the timestamp
                // is written.
                throttler.getClass();
                // The wall-clock start time in milliseconds is recorded before the task runs, so
                // it is updated even if the task throws.
                throttler.lastRunMillis = new Date().getTime();
                runnableTask.run();
                return;
            case 12:
                ThrottlerGuard throttlerGuard = (ThrottlerGuard) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                throttlerGuard.getClass();
                try {
                    runnable2.run();
                    return;
                } finally {
                    // The semaphore permit is released whether the runnable returns or throws.
                    throttlerGuard.semaphore.release();
                }
            case 13:
                ((LifecycleHost) this.target).getOwner().getLifecycle().observe((h0_2) this.argument);
                return;
            case 14:
                ((ViewModelStoreHolder) this.target).getStore().register((LiveDataHolder) this.argument);
                return;
            case 15:
                ObserverRegistry observerRegistry = (ObserverRegistry) this.target;
                LifecycleHost lifecycleHost = (LifecycleHost) this.argument;
                // The removal and the empty check happen under one lock, so no observer can be
                // added between them.
                synchronized (observerRegistry.lock) {
                    observerRegistry.observers.remove(lifecycleHost);
                    // When the last observer leaves, the subscription is disposed and both
                    // subscription and owner are set to null.
                    if (observerRegistry.observers.isEmpty()) {
                        observerRegistry.subscription.getClass();
                        observerRegistry.subscription.dispose(null);
                        observerRegistry.subscription = null;
                        observerRegistry.owner = null;
                    }
                }
                return;
            case 16:
                Cancellable cancellable = (Cancellable) this.target;
                String str2 = (String) this.argument;
                try {
                    // Blocks until the future completes; get() can throw ExecutionException,
                    // CancellationException or InterruptedException, and the catch below handles
                    // each of them.
                    cancellable.future.get();
                    // On normal termination the shared active count is decremented, and the new
                    // value is passed to finish along with the current terminated count.
                    cancellable.finish(Cancellable.ACTIVE_COUNT.decrementAndGet(), Cancellable.TERMINATED_COUNT.get(), "Surface terminated");
                    return;
                } catch (Exception e2) {
                    // The string argument is logged as the stack trace that belongs to this
                    // surface.
                    ProductSectionKt.logError("DeferrableSurface", "Unexpected surface termination for " + String.valueOf(cancellable) + "\nStack Trace:\n" + str2);
                    synchronized (cancellable.lock) {
                        // The closed flag and use count are read under the surface's lock, so the
                        // message shows a consistent pair.
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", cancellable, cancellable.closed, Integer.valueOf(cancellable.useCount)), e2);
                    }
                }
            case 17:
                MapSession mapSession2 = (MapSession) this.target;
                ResultCallback resultCallback = (ResultCallback) this.argument;
                // Reads the source's current value; nothing is delivered when there is no snapshot
                // yet.
                ResultSnapshot resultSnapshot = (ResultSnapshot) ((g0_2) mapSession2.source).d();
                if (resultSnapshot != null) {
                    resultCallback.accept(resultSnapshot.value);
                    return;
                }
                return;
            case 18:
                Map.Entry entry = (Map.Entry) this.target;
                ResultSnapshot resultSnapshot2 = (ResultSnapshot) this.argument;
                ((ResultKey) entry.getKey()).apply(resultSnapshot2.value);
                return;
            case 19:
                // Attaches the argument to the helper through its static attach method.
                LifecycleHelper.attach((LifecycleHelper) this.target, (d0_2) this.argument);
                return;
            case 20:
                ClosureTask closureTask = (ClosureTask) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    // The latch is counted down in finally, so a thread waiting on it is released
                    // even when the task throws.
                    closureTask.run();
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            case 21:
                ReportRateLimiter reportRateLimiter = (ReportRateLimiter) this.target;
                CountDownLatch countDownLatch2 = (CountDownLatch) this.argument;
                try {
                    EventTransport eventTransport = reportRateLimiter.transport;
                    EventPriority eventPriority = EventPriority.HIGHEST;
                    EventContext eventContext = eventTransport.context.withPriority(eventPriority);
                    // Enqueues the transport's context at HIGHEST priority with the value 1
                    // through the shared runtime's dispatcher.
                    EventRuntime.instance().dispatcher.enqueue(eventContext, 1);
                } catch (Exception unused) {
                }
                // The latch is counted down after a swallowed Exception as well as after success,
                // so the waiter is not left blocked by a failed enqueue.
                countDownLatch2.countDown();
                return;
            case 22:
                SelectListener selectListener = (SelectListener) this.target;
                SelectRequest selectRequest = (SelectRequest) this.argument;
                VoidResult voidResult = VoidResult.INSTANCE;
                ((SelectHandler) selectListener).handle(selectRequest, voidResult);
                return;
            case 23:
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
                SurfaceConsumer surfaceConsumer = (SurfaceConsumer) this.argument;
                // The consumer builds a Surface on the holder's handler, with a CallbackAdapter of
                // kind 1 that holds both holder and consumer.
                Surface createSurface = surfaceConsumer.createSurface(surfaceHolder.handler, new CallbackAdapter(1, surfaceHolder, surfaceConsumer));
                surfaceHolder.renderer.attach(createSurface);
                // The surface is recorded by consumer after it is attached to the renderer.
                surfaceHolder.surfaces.put(surfaceConsumer, createSurface);
                return;
            case 24:
                SurfaceHolder surfaceHolder2 = (SurfaceHolder) this.target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                // The count goes up before the checks below, so it changes even if a check rejects
                // the call.
                surfaceHolder2.frameCount++;
                SurfaceRenderer surfaceRenderer = surfaceHolder2.renderer;
                // The renderer must be initialized and this code must run on its GL thread,
                // because the SurfaceTexture below wraps a texture name from that GL context.
                EglUtils.checkInitialized(surfaceRenderer.initialized, true);
                EglUtils.checkGlThread(surfaceRenderer.glThread);
                int glTextureId = surfaceRenderer.glTextureId;
                SurfaceTexture surfaceTexture3 = new SurfaceTexture(glTextureId);
                Size size = surfaceRequest.size;
                // The buffer takes the requested size; for example, a 1920x1080 request gives a
                // 1920x1080 default buffer.
                surfaceTexture3.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface3 = new Surface(surfaceTexture3);
                MainHandler mainHandler = surfaceHolder2.handler;
                // A FrameTask of kind 18 is added as a listener, and the surface is attached with
                // a TextureCallback; both run on the main handler.
                surfaceRequest.addListener(mainHandler, new FrameTask(18, surfaceHolder2, surfaceRequest));
                surfaceRequest.attach(surface3, mainHandler, new TextureCallback(surfaceHolder2, surfaceRequest, surfaceTexture3, surface3));
                // New frames are reported to the holder on frameHandler.
                surfaceTexture3.setOnFrameAvailableListener(surfaceHolder2, surfaceHolder2.frameHandler);
                return;
            case 25:
                SurfaceConsumer surfaceConsumer2 = (SurfaceConsumer) this.target;
                ((ValueConsumer) ((AtomicReference) this.argument).get()).accept(new ConsumerAdapter(surfaceConsumer2));
                return;
            case 26:
                BodyTextCallback bodyTextCallback = (BodyTextCallback) this.target;
                ((Receiver) this.argument).receive(bodyTextCallback.getText());
                return;
            case 27:
                // Saves the bitmap through the saver's static save method.
                BitmapSaver.save((BitmapSaver) this.target, (Bitmap) this.argument);
                return;
            case 28:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i4 = JobInfoSchedulerService.a;
                // jobFinished with false tells JobScheduler the job is done and should not be
                // rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            default:
                SurfaceOwner surfaceOwner = (SurfaceOwner) this.target;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.argument;
                // Counts the request before the GL checks, so it is counted even if a check
                // rejects it.
                surfaceOwner.pending++;
                RenderState renderState = surfaceOwner.renderState;
                boolean preview = surfaceRequest2.preview;
                Size size2 = surfaceRequest2.size;
                EglUtils.checkInitialized(renderState.initialized, true);
                EglUtils.checkGlThread(renderState.glThread);
                // A preview request renders into glTextureId and any other request into
                // glOesTextureId.
                int glTextureId2 = preview ? renderState.glTextureId : renderState.glOesTextureId;
                SurfaceTexture surfaceTexture5 = new SurfaceTexture(glTextureId2);
                surfaceTexture5.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                Surface surface5 = new Surface(surfaceTexture5);
                surfaceRequest2.attach(surface5, surfaceOwner.mainHandler, new SurfaceCallbackImpl(surfaceOwner, surfaceTexture5, surface5));
                if (preview) {
                    // The preview texture is kept in textureOne, and no frame listener is set on
                    // it here.
                    surfaceOwner.textureOne = surfaceTexture5;
                    return;
                }
                surfaceOwner.textureTwo = surfaceTexture5;
                // A non-preview texture is kept in textureTwo, and its new frames are reported to
                // the owner on frameHandler.
                surfaceTexture5.setOnFrameAvailableListener(surfaceOwner, surfaceOwner.frameHandler);
                return;
        }
    }
}

/*
 * An Action whose run undoes a registration or tears down an object; kind, fixed at construction,
 * decides how target and argument are cast and used. Kind 0 releases a media player in a fixed
 * order: detach the listener, stop internal playback with a bounded wait, unhook listeners and
 * bandwidth reporting, reset playback state, drop spatializer callbacks and free surfaces. The
 * other kinds each do a single step, such as taking a handler out of a dispatcher, unregistering
 * component callbacks or a broadcast receiver, or detaching insets listeners when the last
 * attachment ends; kind 9 instead appends argument to a queue. Unknown kinds run the default
 * branch.
 */
package app.tasks2;

import android.content.Context;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.os.Handler;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.u_2;
import androidx.media3.exoplayer.ExoPlayer;

import analytics.AnalyticsRecorder;

import app.cloud.Action;
import app.cloud.State2;

import app.dispatch2.InternalTask;

import app.homepage.content.HomeLifecycleObserver;

import bandwidth.BandwidthEstimator;
import bandwidth.BandwidthEstimatorImpl;
import bandwidth.ListenerEntry;

import captions.Captions;

import components.ConfigCallbacks;
import components.MemoryCallbacks;

import dispatchers.CallbackDispatcher;

import functions.Callback2;

import handlers.PendingHandler;
import handlers.ResultHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import livedata.LiveDataObserver;

import mediainfo.ModuleRegistry;

import mediautil.ArrayUtils;
import mediautil.Preconditions;
import mediautil.TaskHandler;

import navigation.NavigationController;

import navigators.NavigationRegistry;

import observers.LifecycleListener;

import player.FocusHelper;
import player.InternalPlayer;
import player.PlaybackState;
import player.PlayerEvent;
import player.SpatializationHelper;

import queues.ItemQueue;

import receivers.BroadcastListener;

import results.ResultObserver;

import runnables.TaskRunnable;

import selection.SelectorImpl;
import selection.SpatialAudioState;
import selection.SpatialListener;

import session.Session;
import session.SessionHolder;
import session.SessionKey;
import session.SessionState;

import snapshots.ObserverRegistry;

import viewcompat.InsetsAnimations;
import viewcompat.InsetsListeners;

import views.ViewAttachTracker;

// Libera o desregistra argument de target según kind
public final class ReleaseTask implements Action {
    /**
     * A mismatch between kind and the object types only shows up as ClassCastException when run
     * executes, not at construction.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The first parameter is stored as kind. target and argument are untyped and are read only
     * through the casts in run.
     */
    public ReleaseTask(int fieldId, Object target, Object argument) {
        this.kind = fieldId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Quita el listener y libera el reproductor
                    ExoPlayer exoPlayer = (ExoPlayer) target;
                    LoadFlagCallback listener = (LoadFlagCallback) argument;
                    ((SpatializationHelper) exoPlayer).removeListener(listener);
                    SpatializationHelper l0Var = (SpatializationHelper) (ExoPlayer) target;
                    // The logged line holds the player's identity hash in hex, the device info,
                    // and then the registered module list.
                    StringBuilder append = new StringBuilder("Release ")
                            .append(Integer.toHexString(System.identityHashCode(l0Var)))
                            .append(" [AndroidXMedia3/1.4.1] [").append(ArrayUtils.deviceInfo).append("] [");
                    String str;
                    // The module string is read while holding the ModuleRegistry class lock.
                    synchronized (ModuleRegistry.class) {
                        str = ModuleRegistry.registeredModules;
                    }
                    Preconditions.logInfo("ExoPlayerImpl", append.append(str).append("]").toString());
                    l0Var.verifyThread();
                    int sdkInt = ArrayUtils.sdkInt;
                    // On API levels below 21, a retained AudioTrack is released here and the field
                    // is cleared, so this code cannot release it a second time.
                    if (sdkInt < 21) {
                        AudioTrack track = l0Var.audioTrack;
                        if (track != null) {
                            track.release();
                            l0Var.audioTrack = null;
                        }
                    }
                    l0Var.noisyHelper.disable();
                    l0Var.wakeHelper.getClass();
                    l0Var.wifiHelper.getClass();
                    FocusHelper focusHelper = l0Var.focusHelper;
                    focusHelper.listener = null;
                    focusHelper.abandon();
                    focusHelper.setState(0);
                    InternalPlayer internalPlayer = l0Var.internalPlayer;
                    boolean released;
                    // This runs under the internal player's lock. If the player is not yet
                    // released and its looper thread is alive, a message goes to its handler and
                    // the caller waits up to releaseTimeoutMs for the released flag. A dead thread
                    // or an earlier release counts as released, with no wait.
                    synchronized (internalPlayer) {
                        if (!internalPlayer.released && internalPlayer.looper.getThread().isAlive()) {
                            internalPlayer.handler.sendEmptyMessage(7);
                            internalPlayer.waitUninterruptibly(new InternalTask(internalPlayer, 1), internalPlayer.releaseTimeoutMs);
                            released = internalPlayer.released;
                        } else {
                            released = true;
                        }
                    }
                    // If the timed wait ended with released still false, an event is sent to
                    // listeners; this has to happen before listeners.release on the next line.
                    if (!released) {
                        l0Var.listeners.sendEvent(10, new PlayerEvent(0));
                    }
                    l0Var.listeners.release();
                    // Drops every pending callback and message on the event handler, since a null
                    // token matches all of them.
                    l0Var.eventHandler.handler.removeCallbacksAndMessages(null);
                    BandwidthEstimator bandwidthEstimator = l0Var.bandwidthEstimator;
                    AnalyticsRecorder analyticsRecorder = l0Var.analyticsRecorder;
                    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) ((BandwidthEstimatorImpl) bandwidthEstimator).eventDispatcher.entries;
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so removing entries
                    // inside the loop does not throw. Each entry for the analytics recorder is
                    // flagged as released before it is removed.
                    for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) copyOnWriteArrayList) {
                        if (entry.listener == analyticsRecorder) {
                            entry.released = true;
                            copyOnWriteArrayList.remove(entry);
                        }
                    }
                    PlaybackState playbackState = l0Var.playbackState;
                    if (playbackState.offloadSleeping) {
                        l0Var.playbackState = playbackState.clearOffloadSleep();
                    }
                    // playbackState is rebuilt in steps and written back after each one. The last
                    // copy then gets a buffered position equal to its current position and a total
                    // buffered of zero. For example, a position of 5000000 µs leaves 5000000
                    // buffered and nothing ahead of it.
                    PlaybackState idleState = l0Var.playbackState.withState(1);
                    l0Var.playbackState = idleState;
                    PlaybackState resetState = idleState.withPeriod(idleState.periodId);
                    l0Var.playbackState = resetState;
                    resetState.bufferedPositionUs = resetState.positionUs;
                    l0Var.playbackState.totalBufferedUs = 0L;
                    AnalyticsRecorder recorder = l0Var.analyticsRecorder;
                    TaskHandler taskHandler = recorder.handler;
                    Preconditions.checkNotNull(taskHandler);
                    taskHandler.post(new TaskRunnable(recorder, 25));
                    SelectorImpl selector = (SelectorImpl) l0Var.trackSelector;
                    Object lock = selector.lock;
                    // Done under the selector's lock. The listener is removed only on API 32 and
                    // above, where Spatializer exists, and only when both listener and handler are
                    // set. Both are then nulled, so a later pass skips this block.
                    synchronized (lock) {
                        if (sdkInt >= 32) {
                            SpatialAudioState spatialState = selector.spatialState;
                            if (spatialState != null) {
                                SpatialListener stateListener = (SpatialListener) spatialState.listener;
                                if (stateListener != null && (Handler) spatialState.handler != null) {
                                    ((Spatializer) spatialState.spatializer).removeOnSpatializerStateChangedListener(stateListener);
                                    ((Handler) spatialState.handler).removeCallbacksAndMessages(null);
                                    spatialState.handler = null;
                                    spatialState.listener = null;
                                }
                            }
                        }
                    }
                    selector.invalidationListener = null;
                    selector.meter = null;
                    l0Var.clearSurfaces();
                    // Only a surface held in ownedSurface is released here, after clearSurfaces;
                    // the field is then nulled.
                    Surface surface = l0Var.ownedSurface;
                    if (surface != null) {
                        surface.release();
                        l0Var.ownedSurface = null;
                    }
                    // currentCaptions ends as Captions.EMPTY rather than null.
                    l0Var.currentCaptions = Captions.EMPTY;
                    return;
                }

            case 1:
                ((u_2) target).i().j((ResultObserver) argument);
                return;

            case 2:
                ((CallbackDispatcher) target).remove((ResultHandler) argument);
                return;

            case 3:
                ((CallbackDispatcher) target).remove((PendingHandler) argument);
                return;

            case 4:
                {
                    // If the child session is absent, List.remove(Object) returns false and leaves
                    // the list unchanged.
                    List list = ((Session) target).childSessions;
                    list.remove((Session) argument);
                    return;
                }

            case 5:
                {
                    Session session = (Session) target;
                    SessionHolder holder = (SessionHolder) argument;
                    // The key comes from the holder's current state, so a null state removes
                    // nothing.
                    SessionState session3 = (SessionState) holder.state.getValue();
                    if (session3 != null) {
                        SessionKey key = session3.key;
                        session.activeKeys.remove(key);
                    }
                    return;
                }

            case 6:
                {
                    Session session = (Session) target;
                    SessionKey key = (SessionKey) argument;
                    session.activeKeys.remove(key);
                    return;
                }

            case 7:
                {
                    ViewAttachTracker tracker = (ViewAttachTracker) target;
                    View view = (View) argument;
                    // Attachments are reference-counted. With a count of 2 this leaves 1 and keeps
                    // the listeners; only the step from 1 to 0 clears the insets listener and
                    // animation callback and removes the attach listener.
                    tracker.attachCount -= 1;
                    if (tracker.attachCount == 0) {
                        InsetsListeners.set(view, null);
                        InsetsAnimations.set(view, null);
                        view.removeOnAttachStateChangeListener(tracker.attachListener);
                    }
                    return;
                }

            case 8:
                ((d0_2) target).i((LiveDataObserver) argument);
                return;

            // Unlike the other kinds, this one adds argument to the queue's items instead of
            // removing anything.
            case 9:
                ((ItemQueue) target).items.add(argument);
                return;

            // Unregistration goes through the application context, so it only takes effect for
            // callbacks that were registered on that same context.
            case 10:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((MemoryCallbacks) argument);
                return;

            case 11:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ConfigCallbacks) argument);
                return;

            case 12:
                ((NavigationController) target).owner.registry.removeObserver((HomeLifecycleObserver) argument);
                return;

            case 13:
                // Every controller currently in target's list is removed from the registry state;
                // the list is read once, when the loop starts.
                for (NavigationController entry : (List<NavigationController>) ((State2) target).getValue()) {
                    ((NavigationRegistry) argument).getState().remove(entry);
                }
                return;

            case 14:
                ((ObserverRegistry) target).observers.remove((Callback2) argument);
                return;

            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so this kind must run at most once per registration.
            case 15:
                ((Context) target).unregisterReceiver((BroadcastListener) argument);
                return;

            // Any kind above 15 or below 0 lands here, casting target to u_2 and argument to
            // LifecycleListener.
            default:
                ((u_2) target).i().j((LifecycleListener) argument);
                return;
        }
    }
}

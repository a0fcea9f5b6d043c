/*
 * Runs one of many unrelated deferred tasks from a single Runnable class, chosen by an integer
 * opcode fixed at construction. run casts target and argument to the types its branch expects and
 * performs that task. If the cast does not match, a ClassCastException is thrown on the running
 * thread. The branches cover camera surface and session bookkeeping, completing
 * TaskCompletionSource and future objects, a playback-info update with a pending-operation count,
 * query listener registration and credential changes in the Firestore client, and thread setup
 * before a task runs.
 */
package app.tasks5

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.os.StrictMode
import android.util.ArrayMap
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each producer must pair an opcode with the matching target and argument types; any opcode not
 * listed in run, including negative ones, goes to the else branch.
 */
class TaskDispatcher(val opcode: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run()
    {
        when (opcode)
        {
            // The surface made for output is given to processor.a and stored in processor.Y under
            // output as its key.
            0 -> {
                val processor = target as q0.f
                val output = argument as p0.m_2
                val surface = output.g(processor.c, l0.d_2(2, processor, output))
                processor.a.g(surface)
                processor.Y.put(output, surface)
            }
            1 -> {
                val eventName = target as String
                val buttonText = argument as String
                qb.a_2.j(eventName, buttonText, FloatArray(0))
            }
            // A failure from messaging.a() is routed into taskSource so the Task fails instead of
            // this thread throwing; only Exception is caught, so Errors still propagate.
            2 -> {
                val messaging = target as FirebaseMessaging
                val taskSource = argument as TaskCompletionSource<Any?>
                try {
                    taskSource.setResult(messaging.a())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            // This follows the same pattern as opcode 2: source.b() either completes taskSource
            // with its result or fails it with the caught exception.
            3 -> {
                val source = target as qh.l_2
                val taskSource = argument as TaskCompletionSource<Any?>
                try {
                    taskSource.setResult(source.b())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            4 -> {
                td.f.x(target as s2.c_2, argument as LongSparseArray<*>)
            }
            // The player keeps a count of pending operations in E0, and the update's b value is
            // subtracted from it; the update is applied only once the count reaches zero.
            5 -> {
                val player = target as t6.b0_2
                val update = argument as c9.s_2
                player.E0 -= update.b
                val pendingOperations = player.E0
                var positionChanged = true
                // F0 and G0 are set here but stay on the player across calls, so a flag raised by
                // an earlier update is still seen when a later update brings the count to zero.
                if (update.d) {
                    player.F0 = update.e
                    player.G0 = true
                }
                // Example: with E0 = 3, an update with b = 2 leaves 1 and does nothing more; a
                // later update with b = 1 reaches 0 and is processed.
                if (pendingOperations == 0) {
                    val info = update.f as t6.u0_2
                    val timeline = info.a
                    // When the player's current timeline was non-empty and the new one is empty,
                    // g1 is reset to -1 and h1 to 0.
                    if (!player.f1.a.p() && timeline.p()) {
                        player.g1 = -1
                        player.h1 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as t6.y0_2).h)
                        // The loop below indexes player.l0 by the positions in timelines, so it
                        // relies on both having the same size, which is the condition passed to
                        // p6.a_2.h.
                        p6.a_2.h(timelines.size == player.l0.size)
                        for (i in timelines.indices) {
                            (player.l0[i] as t6.a0_2).b = timelines[i] as m6.q0_2
                        }
                    }
                    // This initial value is kept whenever positionChanged ends up false.
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.G0) {
                        // When the period id and the position both match the player's current
                        // ones, no position change is reported.
                        if (info.b.equals(player.f1.b) && info.d == player.f1.s) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            // For a non-empty timeline where info.b.b() is false, g fills period
                            // and the result is positionUs plus period.e: positionUs 1000 and
                            // period.e 500 give 1500. Otherwise the raw info.d is used.
                            if (!timeline.p() && !info.b.b()) {
                                val periodId: a7.b0_2 = info.b
                                val positionUs = info.d
                                val period: m6.o0_2 = player.k0
                                timeline.g(periodId.a, period)
                                discontinuityPositionUs = positionUs + period.e
                            } else {
                                discontinuityPositionUs = info.d
                            }
                        }
                    } else {
                        positionChanged = false
                    }
                    // G0 is cleared before x0 is called, so the next batch of updates starts with
                    // the flag unset.
                    player.G0 = false
                    player.x0(info, 1, positionChanged, player.F0, discontinuityPositionUs, -1, false)
                }
            }
            6 -> {
                val camera = target as u.k
                val session = argument as h0.m_2
                // The session is removed from both the set and the map of the registry, keeping
                // the two collections in step.
                val registry = camera.y
                (registry.b as HashSet<Any?>).remove(session)
                (registry.c as ArrayMap<Any?, Any?>).remove(session)
            }
            7 -> {
                val camera = target as u.k
                val completer = argument as r4.h
                val value = camera.p()
                k0.h.e(ab.m_2.y(qc.e_2(camera, value)), completer)
            }
            // Listeners whose a(result) returns true are first collected and then removed after
            // the loop, because removing them from the set while iterating over it would throw
            // ConcurrentModificationException.
            8 -> {
                val processor = target as u.i_2
                val result = argument as TotalCaptureResult
                val completed = HashSet<u.j_2>()
                val pending = processor.b as HashSet<u.j_2>
                for (listener in pending) {
                    if (listener.a(result)) {
                        completed.add(listener)
                    }
                }
                if (!completed.isEmpty()) {
                    pending.removeAll(completed)
                }
            }
            9 -> {
                val surface = target as Surface
                val texture = argument as SurfaceTexture
                // The surface is released before the texture it draws into.
                surface.release()
                texture.release()
            }
            // The use case is marked inactive by clearing f; its entry is removed only if e is
            // also false. camera.M() runs in every case, even when the id is not in the map.
            10 -> {
                val camera = target as u.x_2
                val useCaseId = argument as String
                camera.w("Use case " + useCaseId + " INACTIVE", null)
                val attachStates = camera.a.c as LinkedHashMap<Any?, Any?>
                if (attachStates.containsKey(useCaseId)) {
                    val state = attachStates.get(useCaseId) as h0.l2_2
                    state.f = false
                    if (!state.e) {
                        attachStates.remove(useCaseId)
                    }
                }
                camera.M()
            }
            11 -> {
                (target as h0.x1_2).a(argument as h0.z1)
            }
            // One entry is built per camera id. On success the list goes to both presenceSource
            // and completer; a v.a_2 failure sends the same wrapped error to both. Any other
            // exception is not caught here.
            12 -> {
                val presenceSource = target as a9.b_2
                val completer = argument as r4.h
                try {
                    val cameraIds = (presenceSource.X as v.q_2).c()
                    val cameras = ArrayList<Any?>(cameraIds.size)
                    for (index in cameraIds.indices) {
                        val ids = android.support.v4.media.session.b_2.W(arrayOf(cameraIds[index]))
                        cameras.add(b0.q_2(ids, null))
                    }
                    Log.d(
                        "Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: " + dr.m_2.S0(cameras, null, null, null, null, 63)
                    )
                    presenceSource.h(cameras, null)
                    completer.b(cameras)
                } catch (e: v.a_2) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = b0.s_2(e)
                    presenceSource.h(null, error)
                    completer.d(error)
                }
            }
            13 -> {
                val processor = target as b0.m1_2
                val writerHolder = argument as ta.o_2
                // processor.q() runs before the flag is cleared and before the writer, if any, is
                // closed.
                processor.q()
                (writerHolder.c as AtomicBoolean).set(false)
                val writer = writerHolder.b as ImageWriter?
                if (writer != null) {
                    writer.close()
                }
            }
            14 -> {
                val storage = target as uh.v_2
                val context = argument as Context?
                if (storage.a == null && context != null) {
                    storage.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            15 -> {
                val config = target as d0.c_2?
                val ids = HashSet<Any?>()
                if (config != null) {
                    ids.addAll(config.a)
                }
            }
            16 -> {
                val listener = target as e7.b0_2
                // The empty synchronized block only waits until no other thread holds the lock on
                // the argument before the event is reported.
                synchronized(argument as t6.e_2) {}
                val player = listener.b
                val analytics = player.a.o0
                analytics.K(analytics.G(analytics.d.e as a7.b0_2), 1013, t6.r_2(29))
            }
            17 -> {
                val sink = target as v6.g0_2
                val config = argument as v6.e0_2
                val dispatcher = (sink.a as v6.h0_2).C1
                val handler = dispatcher.a
                // When the dispatcher has no handler, the config is dropped without being posted.
                if (handler != null) {
                    handler.post(v6.k(dispatcher, config, 3))
                }
            }
            18 -> {
                val holder = target as vg.l_2
                val request = argument as b0.w1_2
                (holder.a as w0.j_2).l0.f(request)
            }
            19 -> {
                val view = target as w0.u_2
                val request = argument as b0.w1_2
                val current = view.h
                // h and g are cleared only when the finished request is the very object stored in
                // h. Any pending l is always invoked once and then cleared.
                if (current != null && current === request) {
                    view.h = null
                    view.g = null
                }
                val pending = view.l
                if (pending != null) {
                    pending.a()
                    view.l = null
                }
            }
            20 -> {
                (target as a8.f).s(argument as Typeface)
            }
            21 -> {
                val provider = target as wf.n_2
                val delegate = argument as jh.b_2
                // provide may run only once: provider.b must still equal the marker wf.n_2.d, or
                // an exception is thrown.
                if (provider.b !== wf.n_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is swapped out and the delegate is stored under the provider's lock,
                // while handler.b is called after the lock is released.
                val handler = synchronized(provider) {
                    val current = provider.a
                    provider.a = null
                    provider.b = delegate
                    current
                }
                handler.b(delegate)
            }
            22 -> {
                val providerSet = target as wf.m_2
                val provider = argument as jh.b_2
                synchronized(providerSet) {
                    // Until providerSet.b exists, providers are kept unresolved in a; after that,
                    // each provider is resolved at once with get() and its value is added to b.
                    if (providerSet.b == null) {
                        providerSet.a.add(provider)
                    } else {
                        providerSet.b.add(provider.get())
                    }
                }
            }
            23 -> {
                val manager = target as x9.d_2
                val event = argument as ea.k
                // Every listener receives the event with false, in list order, while manager.k is
                // held.
                synchronized(manager.k) {
                    val listeners = manager.j
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        val listener = listeners.get(index)
                        index++
                        (listener as x9.a_2).b(event, false)
                    }
                }
            }
            24 -> {
                val factory = target as xf.a_2
                val task = argument as Runnable
                // The priority and the optional StrictMode policy are set on the thread that runs
                // the task, and they remain on that thread after task.run() returns.
                android.os.Process.setThreadPriority(factory.c)
                val policy = factory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            25 -> {
                val callable = target as Callable<*>
                // The future is completed with the callable's result, or failed with the exception
                // it throws.
                val future = (argument as v6.g0_2).a as xf.g_2
                try {
                    future.j(callable.call())
                } catch (e: Exception) {
                    future.k(e)
                }
            }
            26 -> {
                val client = target as ig.c_2
                val listener = argument as xg.t_2
                val eventManager = client.X as p6.n_2
                val syncEngine = eventManager.b as b2.y_2
                val query = listener.a
                val queries = eventManager.c as HashMap<Any?, Any?>
                // For a query already in the map the type starts at 3. For example, existing
                // listeners [false, false] with a new listener that answers true keep 3; a new
                // query gets 1 or 2 depending on the new listener's a().
                var registrationType = 3
                var queryInfo = queries.get(query) as xg.i_2?
                if (queryInfo != null) {
                    // 4 when any existing listener already answers a(), or the new one does not
                    val listeners = queryInfo.a
                    val size = listeners.size
                    var index = 0
                    while (true) {
                        if (index < size) {
                            val existing = listeners.get(index)
                            index++
                            if (!(existing as xg.t_2).a()) {
                                continue
                            }
                        } else if (listener.a()) {
                            break
                        }
                        registrationType = 4
                        break
                    }
                } else {
                    queryInfo = xg.i_2()
                    queries.put(query, queryInfo)
                    registrationType = if (listener.a()) 1 else 2
                }
                queryInfo.a.add(listener)
                val onlineState = eventManager.a
                listener.e = onlineState
                val snapshot = listener.f_2
                val raisedEvent: Boolean
                // An initial event is raised only when a snapshot exists, d is false and
                // d(snapshot, onlineState) returns true; the check that follows requires that this
                // never happens for a new listener.
                if (snapshot != null && !listener.d && listener.d(snapshot, onlineState)) {
                    listener.c(listener.f_2)
                    raisedEvent = true
                } else {
                    raisedEvent = false
                }
                ab.m_2.A(!raisedEvent, "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.")
                val cachedSnapshot = queryInfo.b
                // If the query already has a cached snapshot and the new listener accepts it
                // through b, eventManager.g() is called.
                if (cachedSnapshot != null && listener.b(cachedSnapshot)) {
                    eventManager.g()
                }
                val typeIndex = u.v_2.j(registrationType)
                // Index 0 calls h(query, true), index 1 calls h(query, false), and index 2 starts
                // a remote listen for the query's target data; any other index does nothing.
                if (typeIndex != 0) {
                    if (typeIndex != 1) {
                        if (typeIndex == 2) {
                            syncEngine.c("listenToRemoteStore")
                            ab.m_2.A((syncEngine.c as HashMap<Any?, Any?>).containsKey(query), "This is the first listen to query: %s", query)
                            val targetData = (syncEngine.a as zg.e_2).a(query.c())
                            (syncEngine.b as fh.u_2).e(targetData)
                        }
                    } else {
                        syncEngine.h(query, false)
                    }
                } else {
                    syncEngine.h(query, true)
                }
            }
            27 -> {
                val client = target as ig.c_2
                val user = argument as wg.d_2
                ab.m_2.A(client.f != null, "SyncEngine not yet initialized")
                ab.p_2.t(1, "FirestoreClient", "Credential changed. Current user: %s", user.a)
                val syncEngine = client.f as b2.y_2
                // The user is compared with the old one before l is overwritten; if that order
                // were swapped, every call would look like the same user.
                val sameUser = (syncEngine.l as wg.d_2).equals(user)
                syncEngine.l = user
                if (!sameUser) {
                    val pendingWrites = syncEngine.j as HashMap<Any?, Any?>
                    val iterator = pendingWrites.entries.iterator()
                    while (iterator.hasNext()) {
                        // On a user change, every pending waitForPendingWrites task is failed, and
                        // the map is then cleared.
                        for (source in iterator.next().value as List<TaskCompletionSource<Any?>>) {
                            source.setException(mf.l_2("'waitForPendingWrites' task is cancelled due to User change."))
                        }
                    }
                    pendingWrites.clear()
                    val localStore = syncEngine.a as zg.e_2
                    val persistence = localStore.a
                    // The old mutation batches must be read before localStore.c(user) switches
                    // users; after the switch, w() returns the new user's batches.
                    val oldBatches = localStore.c.w()
                    localStore.c(user)
                    persistence.i("Start IndexManager", zg.d_2(localStore, 0))
                    persistence.i("Start MutationQueue", zg.d_2(localStore, 1))
                    val newBatches = localStore.c.w()
                    // Collect the keys touched by the mutations of both users
                    var changedKeys = ah.i_2.c
                    val batchLists = Arrays.asList(oldBatches, newBatches).iterator()
                    while (batchLists.hasNext()) {
                        for (batch in batchLists.next() as List<bh.i_2>) {
                            val mutations = batch.d
                            val size = mutations.size
                            var index = 0
                            while (index < size) {
                                val mutation = mutations.get(index)
                                index++
                                changedKeys = changedKeys.b((mutation as bh.h).a)
                            }
                        }
                    }
                    syncEngine.e(localStore.f.m(changedKeys), null)
                }
                val remoteStore = syncEngine.b as fh.u_2
                // The streams restart on every credential change, including the same user, but
                // only when remoteStore.a is true.
                if (remoteStore.a) {
                    ab.p_2.t(1, "RemoteStore", "Restarting streams for new credential.")
                    remoteStore.i()
                }
            }
            28 -> {
                val startTrace = target as AppStartTrace
                val metric = argument as ei.b0_2
                // The metric's k() value is passed to startTrace.b.c together with
                // FOREGROUND_BACKGROUND.
                startTrace.b.c(metric.k() as ei.e0_2, ei.i_2.FOREGROUND_BACKGROUND)
            }
            else -> {
                // This branch handles opcode 29 and any other value not listed above.
                val handler = target as fe.a1_2
                val result = argument as x9.i_2
                (handler.c as ta.o_2).I(result, 3)
            }
        }
    }
}

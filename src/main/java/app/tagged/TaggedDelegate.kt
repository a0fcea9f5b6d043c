/*
 * One class implements many unrelated callback and helper interfaces, and each instance plays a
 * single role fixed when it is built: the secondary constructors put the role's object in target
 * and a role number in type. Most methods cast target to the type their role needs, so calling a
 * method from another role fails with a ClassCastException. The roles cover list position
 * bookkeeping for a RecyclerView, measurement session tracking and consent sources, recommendation
 * and cart event logging, camera feature-group resolution, video frame callbacks, image plane
 * access and version counters kept in a state cell. The companion object holds a lazily built
 * shared instance and static helpers that need no target.
 */
package app.tagged

import activityresult.ResultCallback
import activityresult.ResultData
import android.app.ActivityManager
import android.content.Context
import android.media.Image
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase
import camera.ImageFrame
import camera.PlaneAccess
import camera.PreviewCase
import camera.StillCaptureCase
import camera.UseCase
import cameracore.CameraDetails
import capture.CameraUnavailableException
import capture.UseCaseChecks
import checks.Checks
import collectors.ValueCollector
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.pelteno.insider.a3_2
import com.pelteno.insider.d4_2
import com.pelteno.insider.d_2
import com.pelteno.insider.e3_2
import com.pelteno.insider.e_2
import com.pelteno.insider.f0_2
import com.pelteno.insider.m_2
import com.pelteno.insider.p0_2
import com.pelteno.insider.t1_2
import config.SessionConfig
import crash.CrashController
import features.GroupFeature
import fragments.FragmentRegistry
import fragments.LaunchRecord
import fragments.NoBranchException
import futures.CompletionCallback
import items.ItemSlot
import items.ItemSource
import listeners.SuccessHandler
import logging.Logger
import mapevents.MapEvent
import maps.MapEventListener
import maps.MapSurface
import measurement.ConsentSource
import measurement.ConsentType
import measurement.MeasurementService
import measurement.ServiceOwner
import measurement.SessionTracker
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paths.PathPoint
import app.netcheck.RetryPolicy
import recycler.BoundsCallback
import recycler.ChangeOp
import recycler.ItemHolder
import recycler.ItemLayoutParams
import recycler.LayoutController
import resolution.FeatureConflict
import resolution.FeatureResolution
import resolution.Resolved
import resolution.Unresolved
import settings.AppSettings
import slots.SlotTable
import state.StateCell
import state.StateCells
import stateinternal.Symbols
import usecases.FeatureSet
import usecases.UseCaseType
import validation.FeatureGroupValidator
import video.FirstFrameNotice
import video.FrameListener
import video.VideoRenderer
import viewtasks.ViewTask
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.lang.reflect.Array as ReflectArray

/**
 * Shared implementation of several callback roles; [type] tells which role an instance plays
 * and what [target] holds.
 */
class TaggedDelegate(
    var target: Any?,
    val type: Int
) :
    ResultCallback<Any?>, PlaneAccess, CompletionCallback<Any?>, SuccessHandler, BoundsCallback,
    SuccessContinuation<Any?, Any?>, f0_2, a3_2, e3_2, MapEventListener, FrameListener, ItemSource {

    companion object {
        /**
         * Shared instance built by getInstance; it stays null until that first call.
         */
        var instance: TaggedDelegate? = null

        /**
         * Builds the instance from the application context, not the given one, so the shared
         * object does not keep an activity alive. The lock on the class object runs inside the
         * method's own lock, and the first caller's context wins for later calls.
         */
        @Synchronized
        fun getInstance(context: Context): TaggedDelegate {
            val applicationContext = context.applicationContext
            return synchronized(TaggedDelegate::class.java) {
                instance ?: TaggedDelegate(applicationContext).also {
                    instance = it
                }
            }
        }

        /**
         * Checks that the use cases can host the feature: feature kinds with ordinals 0 to 2 need
         * a preview or video case, and ordinal 3 needs a still capture case. On a mismatch it
         * returns a conflict whose message names the missing use case type. It returns null when
         * the need is met, and it throws for any other ordinal, e.g. a kind with ordinal 3 and
         * only a PreviewCase gives a conflict naming IMAGE_CAPTURE.
         */
        fun createTypeface(feature: GroupFeature, list: List<UseCase>): FeatureConflict? {
            val hasStillCapture = list.any { it is StillCaptureCase }
            val hasPreviewOrVideo = list.any { it is PreviewCase || UseCaseChecks.isVideoCase(it) }

            val message: String? = when (feature.kind().ordinal) {
                0, 1, 2 -> {
                    if (hasPreviewOrVideo) null else "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE}"
                }

                3 -> {
                    if (hasStillCapture) null else UseCaseType.IMAGE_CAPTURE.toString()
                }

                else -> {
                    throw NoBranchException()
                }
            }
            return if (message != null) FeatureConflict(message, feature) else null
        }

        /**
         * Builds an event named mobile_recommendation_log from the id and action, adds the
         * product's map when a product is given, then calls e() on it. Any exception is passed to
         * d_2.f.j instead of being thrown.
         */
        fun logRecommendationEvent(recommendationId: Int, action: String, product: m_2?) {
            try {
                val params = ConcurrentHashMap<String, Any>()
                params["recommendation_id"] = recommendationId
                params["action"] = action

                val event: e_2 = d_2.f.o("mobile_recommendation_log")
                event.d(params)
                if (product != null) {
                    event.d(product.b)
                }
                event.e()
            } catch (e: Exception) {
                d_2.f.j(e)
            }
        }

        /**
         * Flattens the product into plain values: a null name, currency or image entry turns into
         * the string "null", and a null taxonomy array also gives "null" through Arrays.toString.
         * groupcode is only added when a() is non-null. The same action is first sent through
         * logRecommendationEvent. The flat map is queued only if d_2.f.m() is true.
         */
        fun trackRecommendationAction(recommendationId: Int, action: String, product: m_2?) {
            try {
                val params = ConcurrentHashMap<String, Any>()
                params["recommendation_id"] = recommendationId
                params["action"] = action
                if (product != null) {
                    params["product"] = product.b
                    params["product_id"] = product.b()
                    params["name"] = product.b["na"].toString()
                    params["price"] = product.c()
                    params["taxonomy"] = Arrays.toString(product.b["ta"] as Array<String>?)
                    params["currency"] = product.b["cu"].toString()
                    params["image_url"] = product.b["piu"].toString()
                    if (product.a() != null) {
                        params["groupcode"] = product.a()
                    }
                }

                logRecommendationEvent(recommendationId, action, product)

                // Each level hands its own failure to the handler one level further out.
                val insider = d_2.f
                try {
                    if (!insider.m()) {
                        return
                    }
                    val core = insider.a
                    try {
                        val queue = core.X
                        try {
                            queue.i.add(params)
                        } catch (e: Exception) {
                            queue.g(e)
                        }
                    } catch (e: Exception) {
                        core.p(e)
                    }
                } catch (e: Exception) {
                    insider.a.p(e)
                }
            } catch (e: Exception) {
                d_2.f.j(e)
            }
        }
    }

    /**
     * The marker only selects this overload; target stays null.
     */
    constructor(marker: Char, type: Int) : this(null, type)

    /**
     * Role 0: target is the account store. After a refresh, the default account name picks a
     * prefixed key whose stored options are parsed. The parsed result is not kept, and nothing is
     * read when no default account is stored.
     */
    constructor(context: Context) : this(null, 0) {
        val store = AccountStore.getInstance(context)
        this.target = store
        store.refresh()
        val defaultGoogleSignInAccountString: String? = store.getString("defaultGoogleSignInAccount")

        if (!TextUtils.isEmpty(defaultGoogleSignInAccountString)) {
            val googleSignInAccountString: String? =
                store.getString(AccountStore.prefixedKey("googleSignInOptions", defaultGoogleSignInAccountString))

            if (googleSignInAccountString != null) {
                try {
                    GoogleSignInOptions.i(googleSignInAccountString)
                } catch (e: JSONException) {
                    // Stored options that cannot be parsed are ignored.
                }
            }
        }
    }

    override fun b(s: String?): Any? {
        return null
    }

    /**
     * Role 27: target is the measurement service, which isDebugLoggable reads; the owner argument
     * is not kept.
     */
    constructor(owner: ServiceOwner, service: MeasurementService) : this(service, 27)

    /**
     * Role 25: copies the entries into a new EnumMap, so later writes through setSource do not
     * change the caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(null, 25) {
        val enumMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        this.target = enumMap
        enumMap.putAll(map)
    }

    override fun onUpdate(event: MapEvent?) {
        (target as (MapEvent?) -> Unit)(event)
    }

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 24)

    constructor(mapView: MapSurface, listener: (MapEvent?) -> Unit) : this(listener, 19)

    /**
     * Builds a default target for the role: role 17 gets an empty list with capacity 32 for
     * addPoint, role 25 an empty consent map, and any other number a SlotTable of size 7.
     */
    constructor(type: Int, marker: Byte) : this(null, type) {
        target = when (type) {
            17 -> ArrayList<Any>(32)
            25 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> SlotTable(7)
        }
    }

    /**
     * Role 3 keeps only the UUID; the version and payload are dropped.
     */
    constructor(uuid: UUID, version: Int, payload: ByteArray) : this(uuid, 3)

    /**
     * Role 18: a state cell holding a zero-filled IntArray of the given size, one counter per
     * index, which incrementVersions bumps.
     */
    constructor(size: Int) : this(StateCells.create(IntArray(size)), 18)

    override fun childAt(index: Int): View? {
        return (target as LayoutController).childAt(index)
    }

    /**
     * Bottom edge of the child including its decoration inset and margin, e.g. bottom 200, inset 8
     * and margin 4 give 212.
     */
    override fun childEnd(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return view.bottom + (view.layoutParams as ItemLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    fun addPoint(f: Float, f2: Float) {
        (target as ArrayList<Any>).add(PathPoint(f, f2))
    }

    /**
     * Marks every visible or cached holder whose position lies in [start, start + count), e.g.
     * start 3 and count 2 touch positions 3 and 4 only. Visible holders get flags 2 and 1024 and
     * their insets marked dirty. Holders the RecyclerView ignores are skipped.
     */
    fun markItemRangeChanged(start: Int, count: Int) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.childCount()
        val end = count + start

        for (index in 0 until childCount) {
            val child = recyclerView.f.childAt(index)
            val holder = RecyclerView.F(child)
            if (holder != null && !holder.shouldIgnore()) {
                val position = holder.position
                if (position >= start && position < end) {
                    holder.addFlags(2)
                    holder.addFlags(1024)
                    (child.layoutParams as ItemLayoutParams).insetsDirty = true
                }
            }
        }

        // Cached holders inside the range are flagged and dropped from the cache.
        val cache = recyclerView.c
        val cached = cache.cached
        // Walks the cache from the end so removing an entry does not shift the indices still to be
        // visited.
        for (index in cached.size - 1 downTo 0) {
            val holder = cached[index] as ItemHolder?
            if (holder != null) {
                val position = holder.position
                if (position >= start && position < end) {
                    holder.addFlags(2)
                    cache.recycleCachedAt(index)
                }
            }
        }

        // Records that items changed so the RecyclerView acts on it during its next pass.
        recyclerView.e1 = true
    }

    /**
     * Shifts every holder at or after start by count, e.g. inserting 2 items at 5 moves a holder
     * at 5 to 7 and leaves one at 4 alone. Ignored holders on screen are skipped, but cached ones
     * are shifted without that check.
     */
    fun offsetPositionsForInsert(start: Int, count: Int) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.childCount()

        for (index in 0 until childCount) {
            val holder = RecyclerView.F(recyclerView.f.childAt(index))
            if (holder != null && !holder.shouldIgnore() && holder.position >= start) {
                holder.offsetPosition(count, false)
                // Any shifted on-screen holder means the item structure changed for the next
                // layout pass.
                recyclerView.a1.structureChanged = true
            }
        }

        val cached = recyclerView.c.cached
        val size = cached.size

        for (index in 0 until size) {
            val holder = cached[index] as ItemHolder?
            if (holder != null && holder.position >= start) {
                holder.offsetPosition(count, false)
            }
        }

        recyclerView.requestLayout()
        recyclerView.d1 = true
    }

    /**
     * Moves one item and slides the ones in between by one step. For from 2 and to 5, the holder
     * at 2 gets +3 to land on 5, and holders at 3 to 5 get -1. For from 5 and to 2, the holder at
     * 5 gets -3, and holders at 2 to 4 get +1. The range is inclusive at both ends.
     */
    fun offsetPositionsForMove(from: Int, to: Int) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.childCount()
        var cachedOffset = -1
        val start: Int
        val end: Int
        val offset: Int
        if (from < to) {
            start = from
            end = to
            offset = -1
        } else {
            end = from
            start = to
            offset = 1
        }

        for (index in 0 until childCount) {
            val holder = RecyclerView.F(recyclerView.f.childAt(index))
            if (holder != null) {
                val position = holder.position
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false)
                    } else {
                        holder.offsetPosition(offset, false)
                    }

                    recyclerView.a1.structureChanged = true
                }
            }
        }

        // The cache gets the same shift; cachedOffset keeps its starting -1 when moving forward
        // and becomes 1 when moving back.
        val cached = recyclerView.c.cached
        val cachedStart: Int
        val cachedEnd: Int
        if (from < to) {
            cachedStart = from
            cachedEnd = to
        } else {
            cachedEnd = from
            cachedStart = to
            cachedOffset = 1
        }

        val size = cached.size
        for (index in 0 until size) {
            val holder = cached[index] as ItemHolder?
            if (holder != null) {
                val position = holder.position
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false)
                    } else {
                        holder.offsetPosition(cachedOffset, false)
                    }
                }
            }
        }

        recyclerView.requestLayout()
        recyclerView.d1 = true
    }

    /**
     * For a view that is neither in edit mode nor a text editor, the view that already has focus
     * in the window is used; otherwise the view takes focus itself. The root content view is the
     * fallback. The task is posted only when that view's window has focus, so nothing runs for a
     * window in the background.
     */
    fun focusForInput() {
        val view = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }

            if (focused == null) {
                focused = view.rootView.findViewById(android.R.id.content)
            }

            if (focused != null && focused.hasWindowFocus()) {
                focused.post(ViewTask(focused, 15))
            }
        }
    }

    /**
     * The method's monitor and the store's own lock are both held while all stored preferences are
     * cleared.
     */
    @Synchronized
    fun clearStore() {
        val store = target as AccountStore
        val lock = store.lock
        lock.lock()

        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Runs on the worker thread. When the session has timed out at the current time, it marks a
     * session as pending. A new session starts at once only when the process reports foreground
     * importance; otherwise the session stays pending for updateSession.
     */
    fun checkForegroundSession() {
        val tracker = target as SessionTracker
        tracker.checkOnWorker()
        val service = tracker.service as MeasurementService
        val store = service.store
        MeasurementService.requireStore(store)
        if (store.isSessionTimedOut(System.currentTimeMillis())) {
            val currentStore = service.store
            MeasurementService.requireStore(currentStore)
            currentStore.sessionPending.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100 is the foreground importance level.
            if (runningAppProcessInfo.importance == 100) {
                val log = service.log
                MeasurementService.requireLog(log)
                log.verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Level 3 is Log.DEBUG, so this reports whether debug logging is enabled for the service log's
     * tag.
     */
    fun isDebugLoggable(): Boolean {
        val log = (target as MeasurementService).log
        MeasurementService.requireLog(log)
        return Log.isLoggable(log.tag(), 3)
    }

    /**
     * Starts a new session when the stored state has timed out at this time, after notifying the
     * activity monitor. It also starts one when a session was already left pending, for example by
     * checkForegroundSession. The last active time is stored before that check in every case.
     */
    fun updateSession(time: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorker()
        tracker.checkInitialized()
        val service = tracker.service as MeasurementService
        val store = service.store
        MeasurementService.requireStore(store)
        if (store.isSessionTimedOut(time)) {
            MeasurementService.requireStore(store)
            store.sessionPending.set(true)
            service.activityMonitor().onSessionTimeout()
        }
        MeasurementService.requireStore(store)
        store.lastActiveTime.set(time)
        if (store.sessionPending.get()) {
            startSession(time)
        }
    }

    /**
     * Maps stored codes to sources: -30 is TCF, -20 and 0 are both API, -10 is MANIFEST, 30 is
     * INITIALIZATION, and any other code is UNSET.
     */
    fun setSourceFromCode(consentType: ConsentType, code: Int) {
        val source: ConsentSource = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }

        (target as EnumMap<ConsentType, ConsentSource>)[consentType] = source
    }

    /**
     * Does nothing while the service is disabled. The session id is the start time in whole
     * seconds, e.g. 12_345_678 ms gives 12_345. That id is written as the _sid user property,
     * stored, and sent with an _s event. A stored referrer also produces an _ssr event. The
     * pending flag is cleared so updateSession does not start the session again.
     */
    fun startSession(time: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorker()
        val service = tracker.service as MeasurementService
        if (service.isEnabled()) {
            val store = service.store
            MeasurementService.requireStore(store)
            store.lastActiveTime.set(time)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val log = service.log
            MeasurementService.requireLog(log)
            log.verbose.logValue(elapsedRealtime, "Session started, time")
            val sessionId = time / 1000L
            val recorder = service.recorder
            MeasurementService.requireRecorder(recorder)
            recorder.setUserProperty(time, sessionId, "auto", "_sid")
            MeasurementService.requireStore(store)
            store.sessionId.set(sessionId)
            store.sessionPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementService.requireRecorder(recorder)
            recorder.logEvent("auto", "_s", bundle, time)
            val referrer = store.referrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                MeasurementService.requireRecorder(recorder)
                recorder.logEvent("auto", "_ssr", referrerBundle, time)
            }
        }
    }

    fun setSource(consentType: ConsentType, source: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>)[consentType] = source
    }

    /**
     * For each item whose flag a is set, builds a cart_page_view event with the item's map and
     * calls d4_2.D. A null or empty array does nothing, and exceptions go to d_2.f.j.
     */
    override fun a() {
        val items = target as Array<m_2>?
        if (items != null) {
            try {
                if (items.isEmpty()) {
                    return
                }
                for (item in items) {
                    val cart = item.b
                    if (item.a) {
                        val event: e_2 = d_2.f.o("cart_page_view")
                        event.d(cart)
                        event.e()
                        d4_2.D(t1_2.visitCartPage, 4, cart)
                    }
                }
            } catch (e: Exception) {
                d_2.f.j(e)
            }
        }
    }

    /**
     * Removes only the stored_latest_session_data entry from the preferences H() returns, then
     * calls d4_2.B.
     */
    override fun b() {
        (target as p0_2).H().edit().remove("stored_latest_session_data").apply()
        d4_2.B(t1_2.sessionDataCleared, 4)
    }

    override fun buffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    /**
     * Posts a first-frame notice with the current elapsed time to the listener's handler when one
     * is set. The rendered flag is set even when no handler exists.
     */
    override fun onFirstFrame() {
        val renderer = target as VideoRenderer
        Checks.requireState(renderer.outputSurface)
        val events = renderer.events
        val surface = renderer.outputSurface
        val handler = events.handler
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(FirstFrameNotice(events, surface, elapsedRealtime))
        }
        renderer.firstFrameRendered = true
    }

    override fun rowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    /**
     * Turns a JSONArray, a List or any Java array into a new ArrayList, running each element
     * through the target's j(). Any other non-null value gives null, and a null argument throws
     * NullPointerException at the array check.
     */
    override fun f(o1: Any?): Any? {
        val converter = target as f0_2
        if (o1 is JSONArray) {
            val arrayList = ArrayList<Any?>(o1.length())
            var i = 0
            while (i < o1.length()) {
                arrayList.add(converter.j(o1.opt(i)))
                i++
            }
            return arrayList
        }
        if (o1 is List<*>) {
            val arrayList = ArrayList<Any?>(o1.size)
            var i = 0
            while (i < o1.size) {
                arrayList.add(converter.j(o1[i]))
                i++
            }
            return arrayList
        }
        if (o1!!.javaClass.isArray) {
            val length = ReflectArray.getLength(o1)
            val arrayList = ArrayList<Any?>(length)
            for (i in 0 until length) {
                arrayList.add(converter.j(ReflectArray.get(o1, i)))
            }
            return arrayList
        }
        return null
    }

    override fun onEvent(event: MapEvent?) {
        (target as (MapEvent?) -> Unit)(event)
    }

    override fun get(index: Int): ItemSlot {
        return target as ItemSlot
    }

    override fun pixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    /**
     * Each skipped frame counts as one dropped frame and no other count changes.
     */
    override fun onFrameSkipped() {
        (target as VideoRenderer).updateDroppedCounts(0, 1)
    }

    /**
     * Takes the oldest pending launch, so results must arrive in the order the launches were
     * recorded. A missing launch or an unknown fragment logs a warning and drops the result.
     */
    override fun onResult(o1: Any?) {
        val result = o1 as ResultData
        val registry = target as FragmentRegistry
        val launch = registry.pendingLaunches.pollFirst() as LaunchRecord?
        if (launch == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = launch.who
        val requestCode = launch.requestCode
        val fragment = registry.store.findByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.deliverResult(requestCode, result.resultCode, result.data)
    }

    /**
     * Top edge including decoration inset and margin, e.g. top 100, inset 8 and margin 4 give 88.
     */
    override fun childStart(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return view.top - (view.layoutParams as ItemLayoutParams).decorInsets.top - layoutParams.topMargin
    }

    override fun parentStart(): Int {
        return (target as LayoutController).startPadding()
    }

    override fun onSuccess(o1: Any?) {
    }

    override fun p(number: Number?): Any? {
        return null
    }

    /**
     * Hands the collector to the state cell; the Nothing return type means this only ends by
     * throwing or cancellation.
     */
    suspend fun collect(collector: ValueCollector): Nothing {
        (target as StateCell).collect(collector)
    }

    override fun r(b2: Boolean?): Any? {
        return null
    }

    /**
     * Forwards a batched change to the layout by kind: 1 adds, 2 removes, 4 updates and 8 moves.
     * Other kinds are ignored.
     */
    fun dispatchUpdate(op: ChangeOp) {
        val recyclerView = target as RecyclerView
        when (op.kind) {
            1 -> recyclerView.m0.onItemsAdded(op.start, op.count)
            2 -> recyclerView.m0.onItemsRemoved(op.start, op.count)
            4 -> recyclerView.m0.onItemsUpdated(op.start, op.count)
            8 -> recyclerView.m0.onItemsMoved(op.start, op.count)
            else -> {}
        }
    }

    override fun onFailure(error: Throwable?) {
        (target as ImageFrame).close()
    }

    /**
     * Returns a task that has already finished with null on every path. With settings present, it
     * prepares the controller, submits cached reports on the common worker and completes sendDone.
     * With null settings, it only logs a warning.
     */
    override fun then(o1: Any?): Task<Any?> {
        val settings = o1 as AppSettings?
        val policy = target as RetryPolicy
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null as Throwable?
            )
            return Tasks.forResult<Any?>(null)
        }
        val controller = policy.controller as CrashController
        val reportController = policy.controller as CrashController
        CrashController.prepare(controller)
        reportController.uploader.submit(null, reportController.workers.common)
        reportController.sendDone.trySetResult(null)
        return Tasks.forResult<Any?>(null)
    }

    /**
     * Role 25 prints "1" followed by one source code per consent type in enum order, with a
     * missing entry written as UNSET's code. Role 29 prints the JSON object, and all other roles
     * use the default text.
     */
    override fun toString(): String {
        when (type) {
            25 -> {
                val builder = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    var source = (target as EnumMap<ConsentType, ConsentSource>)[consentType]
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }

            29 -> {
                return (target as JSONObject).toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Returns the first valid holder at the position whose view is not hidden. A match whose view
     * is hidden is noted but the search goes on; if only hidden matches exist, the final check
     * rejects the last one and the result is null.
     */
    fun findHolderForPosition(position: Int): ItemHolder? {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.childCount()

        var found: ItemHolder? = null
        for (index in 0 until childCount) {
            val holder = RecyclerView.F(recyclerView.f.childAt(index))
            if (holder != null && !holder.isInvalid() && holder.position == position) {
                val children = recyclerView.f
                val view = holder.itemView
                if (!(children.hiddenViews as ArrayList<*>).contains(view)) {
                    found = holder
                    break
                }
                found = holder
            }
        }

        if (found != null) {
            val children = recyclerView.f
            val view = found.itemView
            if (!(children.hiddenViews as ArrayList<*>).contains(view)) {
                return found
            }
        }
        return null
    }

    /**
     * Searches the optional groups by priority, each step trying first with the group at index and
     * then without it. For groups [A] and [B], the trial order is A+B, A, B, then none. The first
     * set that every feature supports and the validator accepts is returned. Each added group
     * doubles the worst-case number of trials.
     */
    fun resolveFeatures(
        config: SessionConfig,
        groups: ArrayList<List<GroupFeature>>,
        index: Int,
        selected: List<GroupFeature>
    ): FeatureResolution {
        if (index >= groups.size) {
            // Required features from the config are always in the set; only the selected optional
            // groups vary between trials.
            val features = (config.features as Set<GroupFeature>) + selected
            Logger.debug(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = $features, useCases = ${config.useCases as List<*>}"
            )
            val cameraDetails = target as CameraDetails
            val featureSet = FeatureSet(features)

            for (feature in features) {
                if (!feature.isSupportedBy(config, cameraDetails)) {
                    Logger.debug("CameraInfoInternal", "$feature is not supported.")
                    return Unresolved.instance
                }
            }

            try {
                FeatureGroupValidator.validate(cameraDetails, config, featureSet)
            } catch (e: IllegalArgumentException) {
                Logger.warn("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return Unresolved.instance
            } catch (e: CameraUnavailableException) {
                Logger.warn("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return Unresolved.instance
            }

            return Resolved(FeatureSet(features))
        }

        val next = index + 1
        val resolution = resolveFeatures(config, groups, next, groups[index] + selected)
        if (resolution is Resolved) {
            return resolution
        }
        return resolveFeatures(config, groups, next, selected)
    }

    /**
     * End of the usable area: the extent minus the end padding.
     */
    override fun parentEnd(): Int {
        val layout = target as LayoutController
        return layout.extent - layout.endPadding()
    }

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Adds one to each counter whose index is in tableIds, e.g. [3, 5, 7] with {0, 2} becomes [4,
     * 5, 8]. Indices outside the array are ignored, and an empty set writes nothing.
     */
    fun incrementVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            val versions = target as StateCell
            var value: Any?
            var updated: IntArray
            // Retries until the compare-and-set succeeds.
            do {
                value = versions.getValue()
                val current = value as IntArray
                val length = current.size
                updated = IntArray(length)
                for (index in 0 until length) {
                    updated[index] = if (tableIds.contains(index)) current[index] + 1 else current[index]
                }
                // A null current value is swapped for Symbols.NULL before the compare, so it
                // matches how the cell stores null.
                if (value == null) {
                    value = Symbols.NULL
                }
            } while (!versions.compareAndSet(value, updated))
        }
    }
}

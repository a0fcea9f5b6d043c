/*
 * Runs one of several small deferred jobs chosen by kind, with target, payload and value as the
 * job's arguments, so a callback or request can be handed to a handler or executor as a plain
 * Runnable. Kinds 0 to 10 each have a branch, and any other kind goes to the camera-device error
 * branch. Kinds 3 and 4 work as a pair: kind 3 sends a start request and posts a kind-4 task
 * carrying the parsed response, or null, through core.Y, and kind 4 applies it or falls back. The
 * other kinds forward a stored result, exception, stream value, billing query or camera event to
 * its listener.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.SystemClock
import app.activity.ResultRegistry
import app.billing.BillingCallback
import app.billing.BillingGateway
import app.billing.BillingHolder
import app.billing.BillingType
import app.completion.Completion
import app.diagnostics.LogHelper
import app.dispatch2.ReportCreateReviewCall
import app.flow.FlowFunction
import app.identity.IdentityRefresh
import app.media.ListenerEvent
import app.media.ListenerHolder
import app.platform.CameraStateCallbackWrapper
import app.platform.CaptureCallbackWrapper
import app.platform.PreferenceSync
import app.result.CallbackEntry
import app.result.ResultCallback
import app.session.SessionCallback
import app.session.SessionState
import app.stream.StreamObserver
import app.ui.util.ErrorGuard
import app.value.ValueHolder
import com.pelteno.insider.d2_2
import com.pelteno.insider.d4_2
import com.pelteno.insider.k1_2
import com.pelteno.insider.m1_2
import com.pelteno.insider.p0_2
import com.pelteno.insider.s0_2
import com.pelteno.insider.s_2
import com.pelteno.insider.t0_2
import com.pelteno.insider.t1_2
import com.pelteno.insider.w0_2
import com.pelteno.insider.x0_2
import com.pelteno.insider.z2_2
import java.io.Serializable
import java.util.Random
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.y_2
import org.json.JSONObject

class RunnableTask : Runnable {

    /**
     * Meaning varies per kind: target is usually the object called, value an integer code and
     * payload the data passed along.
     */
    @JvmField val target: Any?
    @JvmField val payload: Any?
    @JvmField val value: Int

    override fun run() {
        when (kind) {
            0 -> {
                // Passes value as the result code and payload unchanged to the holder's listener.
                val holder = target as TaskHolder
                val code = value
                val data = payload
                (holder.listener as TaskListener).onTaskResult(code, data)
            }
            1 -> {
                val registry = target as ResultRegistry
                val requestCode = value
                val result = (payload as ValueHolder).value as Serializable
                // A request code with no registered key drops the result without any callback.
                val key = registry.requestKeys[requestCode] as String?
                if (key != null) {
                    val entry = registry.callbacks[key] as CallbackEntry?
                    if (entry?.callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, result)
                    } else {
                        val callback: ResultCallback = entry.callback
                        // launchedKeys.remove returns true only for a key still marked as
                        // launched, so each launch delivers its result at most once.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result)
                        }
                    }
                }
            }
            2 -> {
                val registry = target as ResultRegistry
                val requestCode = value
                val exception = payload as IntentSender.SendIntentException?
                registry.dispatchResult(
                    requestCode, 0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }
            3 -> {
                var response: JSONObject? = null
                val core = target as p0_2
                val mode = value
                val completion = payload as Completion?
                run request@{
                    val body: String
                    try {
                        // Mode 4 skips the timestamp; mode 3 calls core.i(1) where every other
                        // mode calls z2_2.g0 instead.
                        if (mode != 4) {
                            core.X.r = SystemClock.elapsedRealtime()
                        }
                        val endpoint = com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.a(1)
                        if (mode == 3) {
                            core.i(1)
                        } else {
                            z2_2.g0(core.c)
                        }
                        val request = z2_2.l(core.c, mode, core.n0)
                        d4_2.Q(t1_2.sessionStartRequest, request)
                        body = z2_2.f(endpoint, request, core.c, false, k1_2.START).c
                    } catch (e: Exception) {
                        core.p(e)
                        return@request
                    }
                    try {
                        response = JSONObject(body)
                    } catch (e: Exception) {
                    }
                }
                // Hands the outcome to a kind-4 task, so the response is applied on whatever
                // thread core.Y runs its posted work.
                core.Y.post(RunnableTask(core, response, mode, completion))
            }
            4 -> {
                val core = target as p0_2
                val response = payload as JSONObject?
                val mode = value
                try {
                    core.a = true
                    // A null response takes the fallback path: mode 4 gives the manager an empty
                    // d2_2 and runs the flush event, while other modes clear it with k(null) and
                    // run the usual post-start calls.
                    if (response == null) {
                        d4_2.C(t1_2.sessionStartResponseError, 6, response.toString())
                        if (mode != 4) {
                            s0_2.g().j().k(null)
                            core.K()
                            core.t()
                            d4_2.O(core.c)
                        } else {
                            val manager: m1_2 = s0_2.g().j()
                            manager.f(d2_2(0, null))
                            com.pelteno.insider.e_2("flush_event").e()
                        }
                        // An existing nonempty session id is kept; only when none exists is a
                        // random one made, from 0 to 2147483645, and stored through x0_2.b.
                        val currentSession = x0_2.c
                        if (currentSession != null && !currentSession.isEmpty()) {
                            return
                        }
                        val table = z2_2.a
                        val sessionId = Random().nextInt(2147483646).toString()
                        x0_2.c = sessionId
                        x0_2.b(sessionId)
                        return
                    }
                    d4_2.Q(t1_2.sessionStartResponse, response)
                    // Mode 4 only hands the response to the manager and flushes, skipping every
                    // field handled below.
                    if (mode == 4) {
                        val manager: m1_2 = s0_2.g().j()
                        manager.f(d2_2(0, response))
                        com.pelteno.insider.e_2("flush_event").e()
                        return
                    }
                    if (response.has("sdk_disabled")) {
                        core.e = response.optBoolean("sdk_disabled")
                        // When sdk_disabled is true, core.a() runs and all later fields are
                        // ignored; false falls through.
                        if (core.e) {
                            core.a()
                            x0_2.j(
                                "push", "Pending push intent cleared due to SDK being disabled.",
                                JSONObject(), "InsiderCore-postStartRequest"
                            )
                            return
                        }
                    }
                    if (response.has("passive_variables")) {
                        d4_2.s(core.c, response.getJSONArray("passive_variables"))
                    }
                    if (response.has("contents")) {
                        d4_2.P(core.c, response.getJSONArray("contents"))
                        d4_2.A(core.X, response.getJSONArray("contents"))
                    }
                    // The endpoints are saved as JSON text when present and removed when absent,
                    // so a response without them clears a value kept from an earlier one.
                    if (response.has("smart_recommendations")) {
                        s_2.a(response.getJSONObject("smart_recommendations"))
                        val jsonObject = response.getJSONObject("smart_recommendations")
                        try {
                            core.l0.edit()
                                .putString("insider_recommendation_endpoints", jsonObject.toString())
                                .apply()
                        } catch (e1: Exception) {
                            core.p(e1)
                        }
                    } else {
                        try {
                            core.l0.edit().remove("insider_recommendation_endpoints").apply()
                        } catch (e1: Exception) {
                            core.p(e1)
                        }
                    }
                    // reset_iid false only adopts a nonempty new_id; true first drops the stored
                    // id and sets one from z2_2.X, then adopts new_id if present, and finally
                    // calls core.o with IdentityRefresh(5).
                    if (response.has("reset_iid")) {
                        if (!response.getBoolean("reset_iid")) {
                            if (response.has("new_id") && response.getString("new_id").length > 0) {
                                val newId = response.getString("new_id")
                                // Adopting a new_id also removes the retry_identity_request entry.
                                core.H().edit().remove("retry_identity_request").apply()
                                core.n0.h(newId)
                            }
                        } else {
                            try {
                                core.H().edit().remove("insider_id").apply()
                                core.n0.h(z2_2.X(core.c))
                                d4_2.B(t1_2.removeCachedInsiderID, 4)
                            } catch (e1: Exception) {
                                core.p(e1)
                            }
                            if (response.has("new_id") && response.getString("new_id").length > 0) {
                                val newId = response.getString("new_id")
                                core.H().edit().remove("retry_identity_request").apply()
                                core.n0.h(newId)
                            }
                            core.o(IdentityRefresh(5))
                        }
                    }
                    if (response.has("amplification")) {
                        if (response.getBoolean("amplification")) {
                            d4_2.w(core.H(), true)
                            d4_2.S(core.c)
                        } else {
                            d4_2.w(core.H(), false)
                            d4_2.o(core.c)
                        }
                    }
                    // This code only switches logging on; a false or missing flag leaves x0_2.f as
                    // it was.
                    if (response.has("is_logging_enabled") && response.getBoolean("is_logging_enabled")) {
                        x0_2.f = true
                    }
                    // Only positive intervals replace x0_2.g; zero or negative values are ignored.
                    if (response.has("log_flush_time_interval") && response.getInt("log_flush_time_interval") > 0) {
                        x0_2.g = response.getInt("log_flush_time_interval")
                    }
                    // A nonempty session_id from the response replaces the current one, unlike the
                    // null path, which keeps an existing id.
                    if (response.has("session_id") && response.getString("session_id").length > 0) {
                        val sessionId = response.getString("session_id")
                        x0_2.c = sessionId
                        x0_2.b(sessionId)
                    }
                    // Unlike the log interval, this value is stored as received; a failing write
                    // is reported and the remaining steps still run.
                    if (response.has("data_flushing_time_interval")) {
                        val interval = response.getInt("data_flushing_time_interval")
                        val context: Context = core.c
                        try {
                            w0_2.b(context, "Insider").edit().putInt("insider_flush_interval", interval).apply()
                        } catch (e1: Exception) {
                            com.pelteno.insider.d_2.f.j(e1)
                        }
                    }
                    // These closing calls run on every full success; core.k runs only when core.d
                    // is set.
                    d4_2.O(core.c)
                    val preferences: SharedPreferences = core.H()
                    PreferenceSync.refresh(preferences)
                    s0_2.g().j().k(response)
                    core.K()
                    core.t()
                    if (core.d != null) {
                        core.k(core.d)
                    }
                    val key = t0_2.a
                    x0_2(core.c)
                    p0_2.J()
                    return
                } catch (e: Exception) {
                    if (mode != 4) {
                        s0_2.g().j().k(null)
                    } else {
                        val manager: m1_2 = s0_2.g().j()
                        manager.f(d2_2(0, null))
                    }
                    p0_2.J()
                    core.p(e)
                }
            }
            5 -> {
                val args = arrayOfNulls<Any>(3)
                val call = target as ReportCreateReviewCall
                val streamType = value
                val data = payload
                val observer = call.handler as StreamObserver
                val simpleName = observer.javaClass.simpleName
                // identityHashCode fills the %x so log lines from different observers can be told
                // apart.
                args[0] = System.identityHashCode(observer)
                args[1] = streamType
                args[2] = data
                LogHelper.log(1, simpleName, "(%x) Stream received (%s): %s", args)
                // Stream type 1 goes to onValue; every other type goes to onOtherValue.
                if (streamType == 1) {
                    observer.onValue(data)
                } else {
                    observer.onOtherValue(data)
                }
            }
            6 -> {
                val ref = target as y_2
                val version = value
                val context = payload as Context
                // A blocked BillingHolder skips the query entirely; any Throwable from the query
                // goes to ErrorGuard.handle instead of escaping run().
                if (!ErrorGuard.isBlocked(BillingHolder::class.java)) {
                    try {
                        FlowFunction.checkParameter(version, "\$billingClientVersion")
                        (ref.a as BillingGateway).query(
                            BillingType.SUBS,
                            BillingCallback(version, 1, context)
                        )
                    } catch (e: Throwable) {
                        ErrorGuard.handle(e, BillingHolder::class.java)
                    }
                }
            }
            7 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // while the event runs do not cause ConcurrentModificationException.
                val holders = target as CopyOnWriteArraySet<ListenerHolder>
                val flag = value
                val event = payload as ListenerEvent
                for (holder in holders) {
                    // Released holders are skipped; a flag of -1 records nothing, and notified is
                    // set before the listener is invoked.
                    if (!holder.released) {
                        if (flag != -1) {
                            holder.flags.add(flag)
                        }
                        holder.notified = true
                        event.invoke(holder.listener)
                    }
                }
            }
            // Kinds 8 and 9 forward value and payload unchanged to the session callback.
            8 -> (target as SessionCallback).notifyCompletion(value, payload as Completion?)
            9 -> (target as SessionCallback).notifyState(value, payload as SessionState?)
            // Kind 10 and the catch-all branch forward camera events to the wrapped platform
            // callback on whatever thread runs this task.
            10 -> {
                val wrapper = target as CaptureCallbackWrapper
                val session = payload as CameraCaptureSession
                val sequenceId = value
                (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(session, sequenceId)
            }
            else -> {
                val wrapper = target as CameraStateCallbackWrapper
                val device = payload as CameraDevice
                val error = value
                (wrapper.callback as CameraDevice.StateCallback).onError(device, error)
            }
        }
    }

    /**
     * Chooses the branch of run() and stays fixed for the task's lifetime.
     */
    @JvmField val kind: Int

    /**
     * Builds the kind-4 task that kind 3 posts; the kind is always 4 here.
     */
    constructor(core: p0_2, response: JSONObject?, mode: Int, completion: Completion?) : super() {
        kind = 4
        target = core
        payload = response
        value = mode
    }

    /**
     * The two general constructors differ in argument order, and the second takes an AutoCloseable
     * payload, which keeps the overloads distinct.
     */
    constructor(target: Any?, value: Int, kind: Int, payload: Any?) : super() {
        this.kind = kind
        this.target = target
        this.value = value
        this.payload = payload
    }

    constructor(target: Any?, payload: AutoCloseable?, value: Int, kind: Int) : super() {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.value = value
    }
}

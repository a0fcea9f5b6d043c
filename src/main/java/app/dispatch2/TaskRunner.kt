/*
 * Packs many unrelated small jobs into one Runnable: the constructor stores an integer selector
 * plus two untyped slots, and run() casts target and argument to whatever types that selector's
 * branch expects, so a mismatched pairing fails with ClassCastException only when the task runs.
 * Several branches skip their work when xb.a_2.b returns true for a class and route any Throwable
 * to xb.a_2.a. Others report exceptions through the receiver's own error method. Branch 22
 * cooperates with branch 23 by enqueuing new TaskRunner instances of kind 23 onto an executor. Any
 * kind outside 0 to 28, negatives included, reaches the final listener broadcast.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import app.shared.w1_2
import com.pelteno.insider.SessionPayloadJobService
import com.pelteno.insider.a4_2
import com.pelteno.insider.d4_2
import com.pelteno.insider.k3_2
import com.pelteno.insider.l3_2
import com.pelteno.insider.m3_2
import com.pelteno.insider.r3
import com.pelteno.insider.s1_2
import com.pelteno.insider.s2_2
import com.pelteno.insider.t1_2
import com.pelteno.insider.z3_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Optional
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/** Runs one of several small tasks, selected by [kind], on [target] with [argument]. */
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val receiver = target as a7.t0_2
                val map = argument as g7.a0_2
                // w0 takes the map only while o0 is null; otherwise it gets a fresh g7.s_2 built
                // from the same constant that y0 is compared against below.
                receiver.w0 = if (receiver.o0 == null) map else g7.s_2(-9223372036854775807L)
                receiver.x0 = map.m()
                // y0 is true only when D0 is false and the map's m() equals that constant; z0 then
                // becomes 7 rather than 1.
                receiver.y0 = (!receiver.D0 && map.m() == -9223372036854775807L)
                receiver.z0 = if (receiver.y0) 7 else 1
                // When s0 is set, X is handed the new x0 and y0 along with map.d(); otherwise
                // receiver.x() runs instead.
                if (receiver.s0) {
                    receiver.X.t(receiver.x0, map.d(), receiver.y0)
                } else {
                    receiver.x()
                }
            }
            1 -> {
                val key = target as ab.b_2
                val callback = argument as ab.f
                // Everything inside is skipped when xb.a_2.b reports true for ab.l_2, and any
                // Throwable thrown inside goes to xb.a_2.a instead of propagating.
                if (!xb.a_2.b(ab.l_2::class.java)) {
                    try {
                        val store = ab.l_2.a
                        // The callback is attached to the entry for key while holding the store's
                        // own lock; when e(key) returns null, nothing is attached.
                        synchronized(store) {
                            store.e(key)?.a(callback)
                        }
                        ab.n_2.c
                        when {
                            // Either condition defers the flush by 15 seconds, and the c == null
                            // check keeps a second schedule from being queued while one is
                            // pending. Otherwise ab.l_2.d(5) runs immediately on this thread.
                            ar.c_2.w() == 2 || ab.l_2.a.d() <= 100 ->
                                if (ab.l_2.c == null) {
                                    ab.l_2.c = ab.l_2.b.schedule(ab.l_2.d, 15L, TimeUnit.SECONDS)
                                }
                            else -> ab.l_2.d(5)
                        }
                    } catch (th: Throwable) {
                        xb.a_2.a(th, ab.l_2::class.java)
                    }
                }
            }
            2 -> {
                val key = target as ab.b_2
                val callback = argument as ab.w_2
                if (!xb.a_2.b(ab.l_2::class.java)) {
                    try {
                        ab.m_2.G(key, callback)
                    } catch (th: Throwable) {
                        xb.a_2.a(th, ab.l_2::class.java)
                    }
                }
            }
            3 -> {
                val ctx = target as Context
                val logger = argument as ab.n_2
                val params = Bundle()
                // classes and keys are parallel arrays: index i in one matches index i in the
                // other, and i is also the bit position in the bitmask.
                val classes = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val keys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )
                var bitmask = 0
                // Each class that loads sets its key to 1 and its bit; missing classes are
                // silently skipped. For example, if only indices 0 and 9 load, bitmask = 1 | 512 =
                // 513.
                for (i in classes.indices) {
                    val clazz = classes[i]
                    val key = keys[i]
                    try {
                        Class.forName(clazz)
                        params.putInt(key, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (ignored: ClassNotFoundException) { }
                }
                val prefs = ctx.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The event is logged only when the set of present classes differs from the stored
                // one, so repeated runs with the same classes log nothing. The stored default of 0
                // means a first run with at least one class logs once.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.g("fb_sdk_initialize", params)
                }
            }
            4 -> {
                val holder = target as b0.c_2
                val visitor = argument as h0.a1_2
                visitor.f(holder)
            }
            5 -> {
                val state = target as b0.u_2
                val completion = argument as r4.h
                val billingClient = state.g
                val registry = billingClient.b
                // All four collections and the counter are reset together under registry.a, so
                // other code that takes the same lock sees either the full old state or the
                // cleared one.
                synchronized(registry.a) {
                    registry.c.clear()
                    registry.d.clear()
                    registry.f_2.clear()
                    registry.e.clear()
                    registry.g = 0
                }
                billingClient.j.g()
                val executor = state.d
                val looper = state.f_2
                // Without a looper the executor is left running. When there is one, an executor of
                // type b0.o_2 is shut down under its own lock at most once, and the looper is
                // quit.
                if (looper != null) {
                    if (executor is b0.o_2) {
                        synchronized(executor.a) {
                            if (!executor.b.isShutdown) {
                                executor.b.shutdown()
                            }
                        }
                    }
                    looper.quit()
                }
                // completion.b(null) is reached whether or not a looper existed; an exception
                // earlier in this branch skips it.
                completion.b(null)
            }
            6 -> {
                val base = target as b0.m1_2
                val overlay = argument as b0.m1_2?
                base.q()
                // The overlay may be null, in which case only base.q() runs.
                overlay?.q()
            }
            7 -> {
                val disposable = target as b0.e1_2
                val visitor = argument as h0.a1_2
                visitor.f(disposable)
            }
            8 -> (target as b0.i1_2).f(argument as w1_2)
            9 -> {
                val view = target as View
                val watcher = argument as bb.d_2
                if (!xb.a_2.b(bb.d_2::class.java)) {
                    try {
                        // Only EditText views are passed to the watcher; any other view is
                        // ignored.
                        if (view is EditText) watcher.b(view)
                    } catch (th: Throwable) {
                        xb.a_2.a(th, bb.d_2::class.java)
                    }
                }
            }
            10 -> {
                val bus = target as c.i_2
                val event = argument as c.w_2
                // The event is wrapped in c.d_2 together with the bus and handed to bus.a.
                bus.a.a(c.d_2(event, bus, 0))
            }
            11 -> {
                val payload = argument as ca.e_2
                // Each receiver gets the same payload.d, in list order.
                for (receiver in (target as List<ba.a_2>)) {
                    receiver.a(payload.d)
                }
            }
            12 -> {
                val kind = target as Int
                @Suppress("UNCHECKED_CAST")
                val objects = argument as List<Nothing>
                // Work happens only when dr.m_2.F0 is false for cb.i_2.a and true for cb.i_2.b.
                if (!dr.m_2.F0(cb.i_2.a, kind) && dr.m_2.F0(cb.i_2.b, kind)) {
                    // cb.i_2.e counts prepended batches. With e starting at 0, calls 1 to 5 each
                    // insert at the front and raise e to 5, and the sixth call clears the list and
                    // resets e to 0 without adding.
                    if (cb.i_2.e >= 5) {
                        cb.i_2.b().clear()
                        cb.i_2.e = 0
                    } else {
                        cb.i_2.b().addAll(0, objects)
                        cb.i_2.e += 1
                    }
                }
            }
            13 -> (target as cg.m_2).c(argument as String, false)
            14 -> {
                val receiver = target as ci.f
                val pair = argument as ci.b_2
                receiver.d(pair.a, pair.b)
            }
            15 -> {
                val receiver = target as com.pelteno.insider.d_2
                val identifiers = argument as Array<String>
                val core = receiver.a
                try {
                    // Errors from building or submitting the request go to core.p rather than
                    // escaping the task; kinds 16 and 17 follow the same pattern.
                    core.y(com.pelteno.insider.m0_2(identifiers))
                } catch (e: Exception) {
                    core.p(e)
                }
            }
            16 -> {
                val receiver = target as com.pelteno.insider.d_2
                val values = argument as Array<com.pelteno.insider.m_2>
                val core = receiver.a
                try {
                    core.y(ed.i_2(values, 14))
                } catch (e: Exception) {
                    core.p(e)
                }
            }
            17 -> {
                val receiver = target as com.pelteno.insider.d_2
                val identifier = argument as String
                val core = receiver.a
                try {
                    d4_2.z(core.X, identifier)
                } catch (e: Exception) {
                    core.p(e)
                }
            }
            18 -> {
                val receiver = target as SessionPayloadJobService
                val params = argument as JobParameters
                val tag = SessionPayloadJobService.a
                try {
                    val prefs = com.pelteno.insider.w0_2.b(receiver.getApplicationContext(), "Insider")
                    // The debug flag is refreshed from the same preferences on every run, before
                    // the stored payload is read.
                    com.pelteno.insider.t0_2.b = prefs.getBoolean("debug_mode", false)
                    val payload = prefs.getString("stored_latest_session_data", null)
                    // Stop only when nothing is stored and the SDK is disabled.
                    if (payload != null && !payload.isEmpty() || com.pelteno.insider.d_2.f.a?.e != true) {
                        // The stored payload is removed synchronously with commit() before it is
                        // parsed, so it is consumed once even when parsing fails below.
                        prefs.edit().remove("stored_latest_session_data").commit()
                        val json: JSONObject? =
                            try {
                                // Malformed JSON is reported through d_2.f.j and then treated the
                                // same as missing data.
                                if (payload == null || payload.isEmpty()) null else JSONObject(payload)
                            } catch (e: Exception) {
                                com.pelteno.insider.d_2.f.j(e)
                                null
                            }
                        // Only a non-empty object is sent. It goes to the executor in sender.b,
                        // and the callback built with receiver and params goes along with it.
                        if (json != null && json.length() > 0) {
                            d4_2.B(t1_2.sessionPayloadServiceIsRunning, 4)
                            d4_2.Q(t1_2.sessionStopRequest, json)
                            val sender =
                                com.pelteno.insider.s0_2(
                                    receiver.getApplicationContext(),
                                )
                            val callback =
                                com.pelteno.insider.s0_2(2, receiver, params)
                            (sender.b as ExecutorService).execute(
                                com.pelteno.insider.c_2(sender, json, callback, 2),
                            )
                        } else {
                            d4_2.B(
                                t1_2.sessionPayloadServiceIsRunningButNotFoundStoredData, 4,
                            )
                            // Every path that does not hand the payload to the executor calls
                            // receiver.a(params), including the exception path below.
                            receiver.a(params)
                        }
                    } else {
                        d4_2.C(
                            t1_2.sessionPayloadServiceIsStopped, 4, "SDK is disabled and no stored data",
                        )
                        receiver.a(params)
                    }
                } catch (e2: Exception) {
                    receiver.a(params)
                    com.pelteno.insider.d_2.f.j(e2)
                }
            }
            19 -> {
                val listener = target as com.pelteno.insider.j1_2
                val pending = listener.c
                val info = argument as com.pelteno.insider.e_2
                // Entries are added only while listener.d is true. The listener gets an ArrayList
                // copy, so later additions to pending do not change data already passed on.
                if (listener.d) {
                    pending.add(info)
                    val data = ArrayList(pending)
                    listener.f(com.pelteno.insider.g1_2(data, 0))
                }
            }
            20 -> {
                val receiver = target as r3
                val response = argument as com.pelteno.insider.e0_2
                val identifier = response.k.toString()
                // The response's k value, as a string, is the product key; receiver.k is called
                // with the current g0 before the product is looked up in X, which may return null.
                receiver.k(receiver.g0, identifier)
                val product = receiver.X.get(identifier) as s2_2?
                receiver.f(l3_2(product, 0))
            }
            21 -> {
                val receiver = target as r3
                val cart = argument as ArrayList<List<String>>
                val engine = receiver.Z
                val quantities = receiver.e
                val cartSize = cart.size
                // g0 records the cart size so later calls such as the one in kind 20 can use it.
                receiver.g0 = cartSize
                val toRemove = HashSet<String>()
                val products = receiver.c
                val keys = ArrayList(products.keys)
                var closestSku: String? = null
                var minWeight = Integer.MAX_VALUE
                // Each product key is tested against the cart, using its stored quantity when k3_2
                // accepts it and 0 otherwise; a missing entry in d counts as no match.
                for (sku in keys) {
                    val q = Optional.ofNullable(quantities[sku] as Int?)
                        .filter(k3_2(0, cart))
                        .orElse(0)
                    val match = Optional.ofNullable(receiver.d[sku] as s1_2?)
                        .map(m3_2(cart, q, 0))
                        .orElse(false)
                    if (match) {
                        val product = products[sku] as com.pelteno.insider.e0_2?
                        if (product != null) {
                            val w = product.o
                            // Among matches, the lowest weight o wins. Because of >=, a later key
                            // with an equal weight replaces the earlier one. Example: A weighing
                            // 5, B weighing 3 and C weighing 4, in that order, leave B as
                            // closestSku with A and C in toRemove.
                            if (minWeight >= w) {
                                toRemove.remove(sku)
                                closestSku?.let { toRemove.add(it) }
                                minWeight = w
                                closestSku = sku
                            } else {
                                toRemove.add(sku)
                            }
                        }
                    }
                }
                // Every matching key except the winner is passed to receiver.k with the cart size.
                for (sku in toRemove) receiver.k(cart.size, sku)
                closestSku?.let { sku ->
                    (products[sku] as com.pelteno.insider.e0_2?)?.let { product ->
                        if (product.t == null || engine == null) {
                            receiver.k(receiver.g0, sku)
                            val s2 = receiver.X.get(sku) as s2_2?
                            receiver.f(l3_2(s2, 1))
                        } else {
                            quantities[sku] = cartSize
                            engine.b.execute(
                                z3_2(engine, sku, product, cartSize),
                            )
                        }
                    }
                }
            }
            22 -> {
                val receiver = target as a4_2
                val excluded = argument as ArrayList<List<String>>
                val products = receiver.c
                for (sku in products.keys) {
                    // This uses the same test as kind 21, with k3_2 and m3_2 in mode 1 and the
                    // argument list as the input.
                    val limit = Optional.ofNullable(receiver.d[sku] as Int?)
                        .filter(k3_2(1, excluded))
                        .orElse(0)
                    val pass = Optional.ofNullable(products[sku] as s1_2?)
                        .map(m3_2(excluded, limit, 1))
                        .orElse(false)
                    if (pass) {
                        // Removal is not done inline. Each passing key becomes a kind 23 task on
                        // receiver.b, which performs the removal later on that executor.
                        receiver.b.execute(TaskRunner(23, receiver, sku))
                    }
                }
            }
            23 -> {
                val receiver = target as a4_2
                val sku = argument as String
                // e.b is told about the key before it is dropped from c and d.
                receiver.e.b(sku)
                receiver.c.remove(sku)
                receiver.d.remove(sku)
            }
            24 -> (target as bs.n_2).B(argument as cs.d_2, cr.c0_2.a)
            25 -> {
                val task = target as Runnable
                val completion = argument as d9.x_2
                try {
                    // The finally block makes completion.a() run even when task throws; the
                    // exception still propagates afterwards.
                    task.run()
                } finally {
                    completion.a()
                }
            }
            26 -> {
                val event = target as String
                val params = argument as Bundle
                if (!xb.a_2.b(db.c_2::class.java)) {
                    try {
                        // A new ab.n_2 is created for each event, from za.p_2.a() and a null
                        // second argument.
                        ab.n_2(za.p_2.a(), null).d(event, params)
                    } catch (th: Throwable) {
                        xb.a_2.a(th, db.c_2::class.java)
                    }
                }
            }
            27 -> {
                val exc = target as db.l_2
                val timerTask = argument as db.k
                if (!xb.a_2.b(db.l_2::class.java)) {
                    try {
                        try {
                            // Any previous timer is cancelled and d is cleared before the
                            // replacement starts. A cancelled java.util.Timer cannot be reused, so
                            // a new one is created each time.
                            exc.c?.cancel()
                            exc.d = null
                            val newTimer = Timer()
                            // The task first runs immediately and then every 1000 ms on the new
                            // timer's thread.
                            newTimer.scheduleAtFixedRate(timerTask, 0L, 1000L)
                            exc.c = newTimer
                        } catch (e3: Exception) {
                            // Scheduling failures are only logged, and exc.c then stays without a
                            // running timer.
                            Log.e(db.l_2.e, "Error scheduling indexing job", e3)
                        }
                    } catch (th: Throwable) {
                        xb.a_2.a(th, db.l_2::class.java)
                    }
                }
            }
            28 -> {
                val tree = target as String
                val event = argument as db.l_2
                if (!xb.a_2.b(db.l_2::class.java)) {
                    try {
                        // The string is encoded with the charset yr.a_2.a before hashing, so the
                        // same text always produces the same digest.
                        val bytes = tree.toByteArray(yr.a_2.a)
                        val md =
                            try {
                                MessageDigest.getInstance("MD5")
                            } catch (nsa: NoSuchAlgorithmException) {
                                // When MD5 is unavailable, treeHash stays null, which the check
                                // below treats as changed.
                                null
                            }
                        var treeHash: String? = null
                        md?.let { digest ->
                            digest.update(bytes)
                            val builder = StringBuilder()
                            for (b in digest.digest()) {
                                // Each byte becomes two lowercase hex digits. Masking with 0x0F
                                // after the shift removes sign extension, so byte -85 (0xAB) gives
                                // "a" then "b", and the 16-byte digest gives 32 characters.
                                builder.append(Integer.toHexString(b.toInt() shr 4 and 0x0F))
                                builder.append(Integer.toHexString(b.toInt() and 0x0F))
                            }
                            treeHash = builder.toString()
                        }
                        val i = za.a_2.i0
                        val x = ab.m_2.x()
                        // The tree is processed only when its hash differs from the one stored in
                        // event.d, or when no hash could be computed; event.b receives the result
                        // together with the new hash.
                        if (treeHash == null || treeHash != event.d) {
                            db.l_2.e
                            val done =
                                sr.a_2.m(tree, x, za.p_2.b())
                            event.b(done, treeHash)
                        }
                    } catch (th: Throwable) {
                        xb.a_2.a(th, db.l_2::class.java)
                    }
                }
            }
            else -> {
                val bridge = target as dq.i_2
                val value = argument as String
                val owner = bridge.a
                // Every listener of bridge.a is given the owner's getInstance() result and the
                // same string value.
                for (listener in owner.getListeners()) {
                    listener.e(owner.getInstance(), value)
                }
            }
        }
    }
}

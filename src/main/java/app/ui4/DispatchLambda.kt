/*
 * Bundles many unrelated one-argument callbacks into one Function1 whose body is picked by the
 * integer kind, with target and argument fixed at construction and value supplied on each call.
 * Most branches treat value as an index into the captured list and pass that element to the
 * captured factory, dispatcher or callbacks object. The other branches attach or detach listeners
 * and callbacks, fill in layout positions, flush pending results, or drain waiting work after a
 * cancellation. Branches that register something return a ReleaseTask built from the same pair,
 * each with its own kind number. A kind paired with the wrong target or argument types fails with
 * ClassCastException only when invoke runs.
 */
package app.ui4

import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import app.delivery.NavigationCallbacks
import app.lists.KeyFactory2
import app.netcheck.CoroutineTask
import app.netcheck.FloatTensor
import app.profile.form.LambdaDispatcher
import app.tasks2.ReleaseTask
import app.cloud.e1_2
import ds.o_2
import f5.e0_2
import f5.x_2
import java.io.File
import java.util.concurrent.CancellationException
import l1.n1_2
import app.grid.l_2
import app.grid.t_2
import n3.d1_2
import n3.p1_2
import n3.q1_2
import n3.q_2
import n3.r_2
import n3.y0_2
import n3.z0_2
import o1.t0_2
import p3.c2_2
import p3.g0_2
import q2.p_2
import q2.s_2
import q3.d0_2
import q3.n0
import q3.o0_2
import q3.r0_2
import q3.t1_2
import q3.u0_2
import q3.v0_2
import q3.w2_2
import q3.x2_2
import q4.b0_2
import q5.i0_2

/** One-argument lambda bodies selected by [kind]. */
class DispatchLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * Kinds outside 0..28 fall to the else branch, which behaves like kinds 26 to 28.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Index branches such as this one need value to be a Number; a Long or Double is
                // cut down by toInt, and an index outside the list throws
                // IndexOutOfBoundsException.
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val factory = target as KeyFactory2
                factory.invoke(list[index])
            }
            1 -> {
                // Setup runs only while the counter s is still 0, so the listener is wired once
                // per holder however often this kind is invoked; every call, including the first,
                // then raises the count.
                val attachHolder = target as n1_2
                val view = argument as View
                val listener = attachHolder.t
                if (attachHolder.s == 0) {
                    x_2.g(view, listener)
                    if (view.isAttachedToWindow) {
                        // Only a view that is already attached is asked to dispatch insets again
                        // here; an unattached view has no window to dispatch from yet.
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    e0_2.g(view, listener)
                }
                val newCount = attachHolder.s + 1
                attachHolder.s = newCount
                // After three calls s is 3; each call returns its own ReleaseTask of kind 7 over
                // the holder and view.
                ReleaseTask(7, attachHolder, view)
            }
            2 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(list[index])
            }
            3 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(list[index])
            }
            4 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(list[index])
            }
            5 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(list[index])
            }
            6 -> {
                val index = (value as Number).toInt()
                val source = target as n1.u_2
                // The item at the index becomes (position, entry) pairs: positions count up from
                // item.a, and each part's span is both passed to selection.a and added to the
                // running offset. For item.a 4 and spans 2 and 3, the pairs sit at positions 4 and
                // 5, and selection.a is called with (0, 2) and then (2, 3).
                val item = source.b(index)
                var startIndex = item.a
                val parts = item.b
                // The capacity equals the part count because the loop adds exactly one pair per
                // part.
                val result = ArrayList<Any>(parts.size)
                val selection = argument as l_2
                var offset = 0
                for (part in parts) {
                    val span = (part as n1.b_2).a.toInt()
                    val entry = selection.a(offset, span)
                    result.add(Pair(startIndex, m4.a_2(entry)))
                    startIndex++
                    offset += span
                }
                result
            }
            7 -> {
                val drawScope = value as p3.l0_2
                val wrapper = target as d1_2
                // When X.h() returns 0 or less, no layout work is done and the lambda returns Unit
                // without touching drawScope.
                if (wrapper.l0.X.h() > 0) {
                    drawScope.a = true
                    val layoutNode = drawScope.d
                    val measured = layoutNode.w0()
                    // Packed offset sentinel: position not computed yet
                    if (m4.j_2.a(drawScope.b, 9223372034707292159L)) {
                        drawScope.b = w9.y_2.E(measured.p(0L))
                        drawScope.c = measured.m()
                    }
                    layoutNode.y0().C0.b()
                    val packedSize = measured.m()
                    val policy = (argument as r_2).f_2
                    // The size is packed into one Long, with width in the high 32 bits and height
                    // in the low 32, so 0x0000006400000032 gives width 100 and height 50.
                    val width = (packedSize shr 32).toInt()
                    val height = (packedSize and 0xffffffffL).toInt()
                    val keys = androidx.compose.ui.layout.b_2.b
                    // Every key in the shared key list must have an entry in policy, or the !!
                    // throws NullPointerException; the two calls for f/j and g/k run only while
                    // slot.b holds true.
                    for (key in keys) {
                        val slot = policy.g(key)!! as q1_2
                        val pageKey = key as p1_2
                        androidx.compose.ui.layout.b_2.a(drawScope, pageKey.c, slot.h, width, height)
                        if (slot.b.value as Boolean) {
                            androidx.compose.ui.layout.b_2.a(drawScope, slot.f, slot.j, width, height)
                            androidx.compose.ui.layout.b_2.a(drawScope, slot.g, slot.k, width, height)
                        }
                        androidx.compose.ui.layout.b_2.a(drawScope, pageKey.d, slot.i, width, height)
                    }
                    // Y's backing array is read only up to its count b, not its full length, and
                    // state idx is paired with Z entry idx, so Z must hold at least as many
                    // entries as Y.
                    if (wrapper.l0.Y.h()) {
                        val states = wrapper.l0.Y
                        val stateArray = states.a
                        val count = states.b
                        for (idx in 0 until count) {
                            val state = stateArray[idx] as e1_2
                            val result = wrapper.l0.Z.get(idx) as q_2
                            val rect = state.value as Rect
                            // Each edge of the rect goes with its own result accessor: left with
                            // b(), top with d(), right with c() and bottom with a().
                            drawScope.b(result.b(), rect.left)
                            drawScope.b(result.d(), rect.top)
                            drawScope.b(result.c(), rect.right)
                            drawScope.b(result.a(), rect.bottom)
                        }
                    }
                }
                Unit
            }
            8 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(list[index])
            }
            9 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(list[index])
            }
            10 -> {
                val registry = target as t0_2
                val callback = argument
                // The callback is removed from registry.c, and a ReleaseTask of kind 9 over the
                // same pair is returned.
                registry.c.remove(callback)
                ReleaseTask(9, registry, callback)
            }
            11 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(list[index])
            }
            12 -> {
                val modifier = value as p_2
                val callback = target as g0_2
                val combined = modifier.k(argument as p_2)
                callback.h0(combined)
                Unit
            }
            13 -> {
                val index = (value as Number).toInt()
                val list = argument as ArrayList<Any?>
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(list[index])
            }
            14 -> {
                val owner = value as y0_2
                val dispatch = target as z0_2
                val source = argument as s_2
                owner.f(dispatch, 0, 0, source.l0)
                Unit
            }
            15 -> {
                val context = target as Context
                // Registration uses the application context instead of the given one, so the
                // callback outlives any single activity; kinds 15 and 16 differ only in the
                // callback type and in the ReleaseTask kind, 10 or 11.
                val applicationContext = context.applicationContext
                val callback = argument as n0
                applicationContext.registerComponentCallbacks(callback)
                ReleaseTask(10, context, callback)
            }
            16 -> {
                val context = target as Context
                val applicationContext = context.applicationContext
                val callback = argument as o0_2
                applicationContext.registerComponentCallbacks(callback)
                ReleaseTask(11, context, callback)
            }
            17 -> {
                // This kind ignores value and builds a new handler; the snapshot is wrapped in a
                // FloatTensor of kind 23.
                val handler = t1_2(target as v1.u_2, FloatTensor(argument as r0_2, 23))
                handler
            }
            18 -> {
                val handler = target as t1_2
                val snapshot = argument as r0_2
                val results = handler.c
                // The flush holds the lock on handler.c: e is set first, then items are read from
                // the backing array a up to count c, a reference whose get() returns null is
                // skipped, and h is called on the list at the end.
                synchronized(results) {
                    handler.e = true
                    val list = handler.d
                    val items = list.a
                    val count = list.c
                    for (idx in 0 until count) {
                        val ref = items[idx] as c2_2
                        val result = ref.get() as f4.m_2?
                        if (result != null) {
                            val inner = result.b
                            if (inner != null) {
                                result.a(inner)
                                // Clearing b right after applying it means a second flush applies
                                // nothing more for that result.
                                result.b = null
                            }
                        }
                    }
                    handler.d.h()
                }
                // The writer step runs only after the lock is released: its b reference is set to
                // null before f is called on a.
                val writer = snapshot.b
                writer.b.set(null)
                writer.a.f()
                Unit
            }
            19 -> {
                val attached = target as u0_2
                val callback = argument as v0_2
                // Removal from X holds the lock on attached.e, so it cannot interleave with other
                // code that locks the same object.
                synchronized(attached.e) {
                    attached.X.remove(callback)
                }
                Unit
            }
            20 -> {
                val clock = target as d2.o1_2
                val callback = argument as v0_2
                (clock.b as Choreographer).removeFrameCallback(callback)
                Unit
            }
            21 -> {
                val descendant = value as View
                val ancestor = target as View
                // The walk starts at the descendant and climbs one parent at a time, asking t for
                // a view matching the descendant's nextFocusForwardId and passing the child it
                // just left. It stops at the first match, on reaching ancestor, or when the parent
                // is missing or not a View. The result is true only when the found view equals
                // argument, which includes no match with a null argument.
                val id = descendant.nextFocusForwardId
                val predicate = t_2(id, 2)
                var previous: View? = null
                var current: View = descendant
                var found: View? = null
                while (true) {
                    val next = q3.l0_2.t(current, predicate, previous)
                    if (next != null || current == ancestor) {
                        found = next
                        break
                    }
                    val parent = current.parent
                    if (parent == null || parent !is View) {
                        break
                    }
                    previous = current
                    current = parent
                }
                found == argument
            }
            22 -> {
                val cause = value as q3.m_2
                val content = argument as Function2<Any?, Any?, Unit>
                val holder = target as x2_2
                // Nothing happens once holder.c is true. Otherwise holder.e always takes the new
                // content; the first call only stores the lifecycle and registers the holder with
                // it, and later calls start composing only when the lifecycle state is at least
                // CREATED.
                if (!holder.c) {
                    val lifecycle = cause.a.i()
                    holder.e = content
                    if (holder.d == null) {
                        holder.d = lifecycle
                        lifecycle.a(holder)
                    } else if (lifecycle.g().compareTo(androidx.lifecycle.p_2.CREATED) >= 0) {
                        val composer = holder.b
                        val composable = l2.c_2(
                            1330788943,
                            w2_2(holder, content, 1),
                            true
                        )
                        composer.A(composable)
                    }
                }
                Unit
            }
            23 -> {
                val popup = target as q4.y_2
                popup.setPositionProvider(argument as b0_2)
                popup.n()
                q4.j_2()
            }
            24 -> {
                val name = value as String
                val file = target as File
                // Only a file with exactly this name triggers work. When h(Unit) on channel.d
                // returns a ds.n_2, a CoroutineTask of kind 11 over the channel is passed to
                // bs.f0_2.D.
                if (name == file.name) {
                    val channel = argument as ds.u_2
                    val result = channel.d.h(Unit)
                    if (result is ds.n_2) {
                        bs.f0_2.D(gr.j_2.a, CoroutineTask(channel, null, 11))
                    }
                }
                Unit
            }
            25 -> {
                val cause = value as Throwable?
                val typedTarget = target as d0_2
                // The order is fixed: the target hears the cause, the state is updated with
                // l(false, cause), and then each element left in state.c() is passed to Y with the
                // cause, or with a CancellationException when the cause is null. The loop ends at
                // the first null from o_2.a.
                typedTarget.invoke(cause)
                val state = (argument as qh.p_2).d as ds.h
                state.l(false, cause)
                do {
                    val element = o_2.a(state.c())
                    if (element != null) {
                        (element as i0_2).b.Y(
                            cause ?: CancellationException(
                                "DataStore scope was cancelled before updateData could complete"
                            )
                        )
                    }
                } while (element != null)
                Unit
            }
            26 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val callbacks = target as NavigationCallbacks
                callbacks.invoke(list[index])
            }
            27 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val callbacks = target as NavigationCallbacks
                callbacks.invoke(list[index])
            }
            28 -> {
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val callbacks = target as NavigationCallbacks
                callbacks.invoke(list[index])
            }
            else -> {
                // This also serves every kind above 28, so a mistyped kind ends up here without an
                // error.
                val index = (value as Number).toInt()
                val list = argument as List<Any?>
                val callbacks = target as NavigationCallbacks
                callbacks.invoke(list[index])
            }
        }
    }
}

/*
 * Bundles nineteen unrelated two-argument behaviours behind one function type and picks one by
 * caseIndex. Each case casts receiver and both arguments to the types it expects, so a mismatch
 * throws ClassCastException. Many cases take a d2.s_2 plus an Int and return Unit. The rest return
 * a Boolean, an m4.j_2, an n1.b_2 or the result of p.k. void is read only by cases 9 and 12.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

public class MultiCaseFunction(public val receiver: Any?, public val caseIndex: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // The middle argument is ignored; the case is taken from the last one.
    public constructor(receiver: Any?, disambiguation: Int, caseIndex: Int) : this(receiver, caseIndex)

    override fun invoke(first: Any?, second: Any?): Any? {
        val void = q2.m_2.a

        val unit = Unit

        when (caseIndex) {
            0 -> {
                val s = first as d2.s_2
                (second as Number).toInt()

                (receiver as f4_2).a(d2.a0_2.G(1), s)

                return unit
            }
            1 -> {
                val s = first as d2.s_2
                // s.W() runs only when the low two bits of the flags equal 2 and s.F() is true.
                // For example, flags 6 (binary 110) match, while 3 does not.
                if (((second as Number).toInt() and 3) == 2 && s.F()) {
                    s.W()
                } else {
                    val p = androidx.compose.ui.layout.a_2.c("indicatorRipple")

                    l1.m_2.a(androidx.compose.foundation.d_2.a(db.i_2.n(p, i6_2.a(5, s)), receiver as y3_2, a2.r_2.a(false, 0.0f, 0L, s, 0, 7)), s, 0)
                }
                return unit
            }
            2 -> {
                val v = first as e1.v_2
                val v1 = second as e1.v_2
                val postExit = e1.v_2.PostExit
                // This is true only when both values are PostExit and the receiver's a.d is false.
                return v == postExit && v1 == postExit && !(receiver as e1.f0_2).a.d
            }
            3 -> {
                val floatValue = (first as Number).toFloat()
                val floatValue1 = (second as Number).toFloat()
                val owner = receiver as i1.l1_2

                // Returns true regardless of what the block handed to bs.f0_2.z does.
                bs.f0_2.z(owner.u0(), null, null, i1.k1_2(owner, floatValue, floatValue1, null), 3)

                return true
            }
            4 -> {
                val size = (first as m4.l_2).a
                second as m4.m_2
                // Case 4 uses the lower 32 bits of the packed size, so 0x0000006400000032 yields
                // 50. Case 6 takes the upper 32 bits, which gives 100.
                val offset = w9.y_2.m(0, (receiver as q2.g_2).a(0, (size and 0xffffffffL).toInt()))
                return m4.j_2(offset)
            }
            5 -> {
                val size = (first as m4.l_2).a
                val m = second as m4.m_2
                // The whole packed size and m go to the receiver with 0L first, and its Long
                // result is wrapped as is.
                val offset = (receiver as q2.d_2).a(0L, size, m)
                return m4.j_2(offset)
            }
            6 -> {
                val size = (first as m4.l_2).a
                val m = second as m4.m_2
                // The result from the upper half fills the first slot of w9.y_2.m, whereas case 4
                // puts its result in the second slot.
                val offset = w9.y_2.m((receiver as q2.f).a(0, (size shr 32).toInt(), m), 0)
                return m4.j_2(offset)
            }
            7 -> {
                val s = first as n1.s_2
                (second as Number).toInt()

                @Suppress("UNCHECKED_CAST")
                val function = receiver as (Any?) -> Any?
                val value = (function(s) as n1.b_2).a
                return n1.b_2(value)
            }
            8 -> {
                first as i1.z0_2
                val i = (second as Number).toInt()
                val pager = receiver as p1.x_2

                // The page is resolved through pager.i first, and that result, not the raw i, goes
                // to pager.r.
                val page = pager.i(i)
                pager.r.i(page)

                return unit
            }
            9 -> {
                val p = first as q2.p_2
                var element: q2.p_2 = second as q2.n_2
                val s = receiver as d2.s_2
                // A q2.k element is replaced by what its factory b builds for s, wrapped by
                // q2.a_2.b, before p.k combines it. Other elements reach p.k unchanged.
                if (element is q2.k) {
                    val factory = element.b
                    element = q2.a_2.b(s, (factory as qr.f).c(void, s, 0) as q2.p_2)
                }
                return p.k(element)
            }
            10 -> {
                val s = first as d2.s_2
                val p = (second as Number).toInt()

                // s.T gets the low bit of p and whether its low two bits differ from 2. When s.T
                // returns false, s.W() runs instead of the receiver.
                if (s.T(p and 1, (p and 3) != 2)) {
                    (receiver as q3.a_2).a(0, s)
                } else {
                    s.W()
                }
                return unit
            }
            11 -> {
                val s = first as d2.s_2
                (second as Number).toInt()

                (receiver as q3.j1_2).a(d2.a0_2.G(1), s)

                return unit
            }
            12 -> {
                val s = first as d2.s_2
                val p = (second as Number).toInt()

                if (s.T(p and 1, (p and 3) != 2)) {
                    var remembered: Any? = s.Q()
                    // When s.Q() returns the d2.m_2.a sentinel, q4.d_2.b is taken and handed to
                    // s.n0. Any other value from s.Q() is used directly.
                    if (remembered === d2.m_2.a) {
                        remembered = q4.d_2.b
                        s.n0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val properties = remembered as (Any?) -> Unit
                    @Suppress("UNCHECKED_CAST")
                    val content = (receiver as d2.e1_2).value as (Any?, Any?) -> Unit
                    sr.a_2.j(x3.m_2.a(void, false, properties), content, s, 0)
                } else {
                    s.W()
                }
                return unit
            }
            13 -> {
                val s = first as d2.s_2
                (second as Number).toInt()

                (receiver as q4.t_2).a(d2.a0_2.G(1), s)

                return unit
            }
            14 -> {
                val s = first as d2.s_2
                (second as Number).toInt()

                (receiver as q4.y_2).a(d2.a0_2.G(1), s)

                return unit
            }
            15 -> {
                val i = (first as Number).toInt()
                val c = second as x3.o_2

                (receiver as s2.c_2).j(i, c)

                return unit
            }
            16 -> {
                val s = first as d2.s_2
                (second as Number).toInt()

                // Unlike the neighbouring cases, the receiver is passed into t1.q0_2.h rather than
                // called.
                t1.q0_2.h(receiver as x1.c0_2, s, d2.a0_2.G(1))
                return unit
            }
            17 -> {
                first as j3.s_2
                // The a of the w2.a_2 argument goes to receiver.e, while the j3.s_2 argument is
                // only cast.
                val r = (second as w2.a_2).a
                (receiver as t1.a1_2).e(r)
                return unit
            }
            else -> {
                // Any caseIndex outside 0 to 17 lands here and needs a t1.q1_2 receiver.
                val s = first as d2.s_2
                (second as Number).toInt()

                (receiver as t1.q1_2).a(d2.a0_2.G(1), s)

                return unit
            }
        }
    }
}

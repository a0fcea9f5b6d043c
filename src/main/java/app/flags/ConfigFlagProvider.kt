/*
 * Implements many interfaces in one class: kind picks which Google measurement getter zza calls,
 * while most other methods are stubs or fixed answers. Its working part packs text: g reads
 * characters from a gk.c_2 context, encodeChar turns each into values below 40, and flushEncoded
 * passes groups of three to writeTriplet, which appends two characters per group to context.c. The
 * companion holds shared instances for kinds 9 to 23 plus small factories.
 */
package app.flags

import ac.t_2
import android.os.Bundle
import app.shared.j1_2
import app.shared.u0_2
import app.shared.y1
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzqj
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzqs
import com.google.android.gms.internal.mlkit_common.zzss
import com.pelteno.insider.a3_2
import com.pelteno.insider.d4_2
import app.ui.support.a0_2
import f1.v1_2
import fe.b0_2
import l0.g_2
import m.h
import org.json.JSONObject
import inapp.w0_2
import java.util.concurrent.ScheduledExecutorService

class ConfigFlagProvider(@JvmField val kind: Int) : a9.d_2, g6.b_2, a3_2, eg.c_2, fe.w_2,
    gk.b_2,
    q.a_2,
    kg.c_2,
    wf.c_2,
    m.m_2 {
    /**
     * Kinds 10 to 22 read b0_2.a first, and kinds 12, 15, 16, 17 and 19 narrow their result with
     * toInt. Kind 0, made by k, and kind 23 reach zzqs.zza through else.
     */
    override fun zza(): Any {
        return when (kind) {
            9 -> zzpo.zzb()
            10 -> {
                b0_2.a
                zzpc.zzl()
            }
            11 -> {
                b0_2.a
                zzpc.zzn()
            }
            12 -> {
                b0_2.a
                zzpc.zzK().toInt()
            }
            13 -> {
                b0_2.a
                zzpc.zzaf()
            }
            14 -> {
                b0_2.a
                zzpc.zzF()
            }
            15 -> {
                b0_2.a
                zzpc.zzt().toInt()
            }
            16 -> {
                b0_2.a
                zzqm.zzd().toInt()
            }
            17 -> {
                b0_2.a
                zzpc.zzaj().toInt()
            }
            18 -> {
                b0_2.a
                zzpc.zzaw()
            }
            19 -> {
                b0_2.a
                zzpc.zzv().toInt()
            }
            20 -> {
                b0_2.a
                zzqj.zza()
            }
            21 -> {
                b0_2.a
                zzqp.zzg()
            }
            22 -> {
                b0_2.a
                zzpl.zza()
            }
            else -> zzqs.zza()
        }
    }

    override fun a() {
        d4_2.n()
    }

    override fun b(session: h, closing: Boolean) {}

    override fun e(session: h) = false

    override fun d(): String? {
        return null
    }

    override fun f(name: String, value: Long) {}

    override fun c() {}

    /**
     * Buffers values character by character until context.b() turns false or the check below stops
     * early. After each character it recomputes how long context.c would be once the full triplets
     * are written. At the last character it may drop trailing characters that cannot be packed.
     */
    override fun g(context: gk.c_2) {
        val buffer = StringBuilder()
        while (context.b()) {
            val c = context.a()
            context.d++
            var lastCharSize = encodeChar(c, buffer)

            // Three values become two characters, so 7 buffered values count as 7 / 3 * 2 = 4 and
            // the seventh waits.
            val count = buffer.length / 3 * 2
            val unwrittenCount = context.c.length + count
            context.c(unwrittenCount)
            val remaining = context.f_2.b - unwrittenCount
            if (!context.b()) {
                // Last character: step back over values that do not fill a triplet
                val removeSuffix = StringBuilder()
                // Two spare values survive only when remaining is exactly 2. Otherwise the last
                // character's values are deleted and d is decremented. The character now last is
                // then encoded into a scratch builder just to learn its size.
                if ((buffer.length % 3) == 2 && (remaining < 2 || remaining > 2)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.d--
                    lastCharSize = encodeChar(context.a(), removeSuffix)
                    context.f_2 = null
                }

                // One spare value survives only if remaining is 1 and the last character took at
                // most three values; otherwise characters are removed until the remainder is 0 or
                // 2.
                while ((buffer.length % 3) == 1 && (lastCharSize > 3 || remaining != 1)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.d--
                    lastCharSize = encodeChar(context.a(), removeSuffix)
                    context.f_2 = null
                }
                break
            }

            // Checked only on a triplet boundary, so no character is split; an a0_2.U result other
            // than getBaseValue (1) sets e to 0 and stops the loop.
            if (buffer.length % 3 == 0 && a0_2.U(context.a, context.d, getBaseValue()) != getBaseValue()) {
                context.e = 0
                break
            }
        }

        flushEncoded(context, buffer)
    }

    fun flushEncoded(context: gk.c_2, buffer: StringBuilder) {
        val count = buffer.length / 3 * 2
        val rest = buffer.length % 3
        val unwrittenCount = context.c.length + count
        context.c(unwrittenCount)
        val remaining = context.f_2.b - unwrittenCount
        val restartWith: Int = 0
        // Two leftover values are padded with a 0 value to make a full triplet; 0xFE follows only
        // while context.b() is true.
        if (rest == 2) {
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.b()) {
                context.d('\u00fe')
            }
        } else if (remaining == 1 && rest == 1) {
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.b()) {
                context.d('\u00fe')
            }
            context.d--
        } else if (rest == 0) {
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            // no rest in buffer
            if (remaining > 0 || context.b()) {
                context.d('\u00fe')
            }
        } else {
            // Reached with one leftover value while remaining is not 1.
            throw IllegalStateException("Unexpected case. Please report!")
        }

        context.e = restartWith
    }

    /**
     * Returns how many values it appended, each below 40. Space is 3, digits are 4 to 13 ('5' is
     * 53 - 44 = 9) and capitals are 14 to 39, one value each. Other ASCII takes a set value 0, 1
     * or 2 and then an offset, so '!' gives 1,0, 'a' gives 2,1 and control character 10 gives
     * 0,10.
     */
    fun encodeChar(c: Char, sb: StringBuilder): Int {
        if (c == ' ') {
            sb.append('\u0003')
            return 1
        }
        if (c >= '0' && c <= '9') {
            sb.append(c - 44)
            return 1
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append(c - 51)
            return 1
        }
        if (c < ' ') {
            sb.append('\u0000')
            sb.append(c)
            return 2
        }
        if (c <= '/') {
            sb.append('\u0001')
            sb.append(c - 33)
            return 2
        }
        if (c <= '@') {
            sb.append('\u0001')
            sb.append(c - 43)
            return 2
        }
        if (c <= '_') {
            sb.append('\u0001')
            sb.append(c - 69)
            return 2
        }
        if (c <= '\u007f') {
            sb.append('\u0002')
            sb.append(c - 96)
            return 2
        }
        // Above 127, the values 1,30 are added and the character minus 128 is encoded again, so
        // 233 gives 1,30 and then 105 as 2,9, four values in all.
        sb.append("\u0001\u001e")
        return encodeChar(c - 128, sb) + 2
    }

    override fun k(factory: w0_2): Any {
        val di = factory.a(nj.g_2::class.java)
        zzss.zzb("common")
        return ConfigFlagProvider(0)
    }

    fun getBaseValue(): Int {
        return 1
    }

    override fun apply(input: Any?): Any? {
        return input
    }

    override fun n() {}
    override fun o(index: Int, value: Any?) {}

    override fun a(provider: wh.b_2, json: JSONObject): kg.b_2 {
        return createDefaultPolicy(provider)
    }

    companion object {
        @JvmField
        val BOOLEAN_FLAG = ConfigFlagProvider(9)
        @JvmField
        val LIST_FLAG = ConfigFlagProvider(10)
        @JvmField
        val SIZE_FLAG = ConfigFlagProvider(11)
        @JvmField
        val COUNT_FLAG = ConfigFlagProvider(12)
        @JvmField
        val STRING_LIST_FLAG = ConfigFlagProvider(13)
        @JvmField
        val LONG_FLAG = ConfigFlagProvider(14)
        @JvmField
        val INT_FLAG_Y = ConfigFlagProvider(15)
        @JvmField
        val INT_FLAG_Z = ConfigFlagProvider(16)
        @JvmField
        val TOKEN_FLAG = ConfigFlagProvider(17)
        @JvmField
        val SET_FLAG = ConfigFlagProvider(18)
        @JvmField
        val MAP_FLAG = ConfigFlagProvider(19)
        @JvmField
        val ARRAY_FLAG = ConfigFlagProvider(20)
        @JvmField
        val RANGE_FLAG = ConfigFlagProvider(21)
        @JvmField
        val SCORE_FLAG = ConfigFlagProvider(22)
        @JvmField
        val FALLBACK_FLAG = ConfigFlagProvider(23)

        /**
         * Only the time and the logger id carry data; the other five keys hold empty strings.
         */
        @JvmStatic
        fun createAuthLogBundle(logger_id: String?): Bundle {
            val worker: ScheduledExecutorService = t_2.c
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", logger_id)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun createDefaultPolicy(settings: wh.b_2): kg.b_2 {
            val swipeController = v1_2(8)
            val policyFlags = kg.a_2(true, false, false)
            // An absolute time, now plus 3,600,000 ms (one hour); every other argument is
            // constant, so two calls differ only in this time.
            val duration = System.currentTimeMillis() + 3600000

            return kg.b_2(
                duration, swipeController,
                policyFlags,
                10.0,
                1.2,
                60
            )
        }

        // Packs three base-40 values into two bytes
        @JvmStatic
        fun writeTriplet(context: gk.c_2, buffer: java.lang.StringBuilder) {
            val first = buffer[0]
            val second = buffer[1]
            val third = buffer[2]
            // Values below 40 keep the number at most 64000, which fits in two bytes. For example,
            // 14,15,16 gives 14*1600 + 15*40 + 16 + 1 = 23017, written as 89 and 233, and then the
            // three values leave the buffer.
            val value: kotlin.Int = (first.toInt() * 40 * 40) + (second.toInt() * 40) + third.toInt() + 1
            val c1 = (value / 256).toChar()
            val c2 = (value % 256).toChar()
            val str = java.lang.String.valueOf(charArrayOf(c1, c2))
            context.c.append(str)
            buffer.delete(0, 3)
        }

        /**
         * Checked in order and the first match wins, so a y that is both j1_2 and u0_2 is PREVIEW;
         * anything unmatched is UNDEFINED.
         */
        @JvmStatic
        fun toCaptureType(y: y1): d0.d_2 = when {
            y is j1_2 -> d0.d_2.PREVIEW
            y is u0_2 -> d0.d_2.IMAGE_CAPTURE
            g_2.B(y) -> d0.d_2.VIDEO_CAPTURE
            y is t0.d_2 -> d0.d_2.STREAM_SHARING
            else -> d0.d_2.UNDEFINED
        }
    }
}

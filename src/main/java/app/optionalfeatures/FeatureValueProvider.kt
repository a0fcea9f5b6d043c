/*
 * Bundles small callback implementations in one class: typeface building, BigDecimal conversion
 * from text, numbers and booleans, key-pair generator lookup, collapsing of repeated stack-trace
 * runs, and a per-instance value lookup. Each shared companion instance is fixed to one
 * featureKind from 9 to 22. Only zza reads that kind, and every other method behaves the same on
 * all instances. Unsupported callbacks throw UnsupportedOperationException or return null, and
 * onFailure only logs. Companion helpers create typefaces, test for the main thread and turn a
 * bundle list plus a long into marshalled parcel bytes.
 */
package app.optionalfeatures

import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.Log

import com.google.android.gms.common.api.internal.w_2
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpr
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.tasks.OnFailureListener
import com.pelteno.insider.f0_2

import e4.t_2
import e4.v_2
import e4.z_2

import fe.b0_2

import g7.a0_2
import g7.g0_2
import g7.p_2

import java.math.BigDecimal
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider

import kf.j_2

import re.i0_2

import inapp.w0_2

class FeatureValueProvider(@JvmField val featureKind: Int) :
    g6.b_2,
    w_2,
    f0_2,
    z_2,
    fe.w_2,
    p_2,
    j_2,
    wf.c_2,
    lg.a_2,
    OnFailureListener {

    /**
     * Both typeface callbacks go through createTypeface. This one passes no family, so the
     * default-weight upright case can return Typeface.DEFAULT directly; i passes sans-serif, which
     * is never empty, so it always builds a new typeface.
     */
    override fun a(t: t_2, i: Int): Typeface = createTypeface(null, t, i)

    override fun b(s: String): Any = BigDecimal(s)

    /**
     * A null provider uses the plain getInstance lookup; an unknown algorithm name throws
     * NoSuchAlgorithmException in either branch.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun c(s: String, provider: Provider?): Any =
        if (provider == null) KeyPairGenerator.getInstance(s)
        else KeyPairGenerator.getInstance(s, provider)

    // Collapses repeated runs of frames, keeping at most 10 repetitions of each run.
    override fun e(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps a frame to the index where it was last seen at the start of a step. Only the frame
        // at idx is recorded each step, so frames inside a skipped run keep their older index.
        val repeats = HashMap<StackTraceElement, Int>()
        val collapsed = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var collapsedSize = 0
        // Counts copies of the current run already in collapsed, starting at 1 for the first copy;
        // any frame that does not repeat resets it.
        var repeatCount = 1
        var idx = 0
        while (idx < stackTrace.size) {
            val frame = stackTrace[idx]
            val first = repeats[frame]
            var lastHandled = idx
            var repeated = false
            if (first != null) {
                val firstIdx = first
                // The distance back to the earlier sighting is taken as the run length: for frames
                // A B A B, index 2 sees A at 0, giving period 2.
                val period = idx - firstIdx
                // A run is only compared when a whole period of frames remains from idx onward.
                if (idx + period <= stackTrace.size) {
                    var match = true
                    for (k in 0 until period) {
                        if (stackTrace[firstIdx + k] != stackTrace[idx + k]) {
                            match = false
                            break
                        }
                    }
                    // A matched run is always skipped, but only copied while fewer than 10 copies
                    // exist: a two-frame run repeated 12 times (24 frames) comes out as 20 frames.
                    if (match) {
                        if (repeatCount < 10) {
                            System.arraycopy(stackTrace, idx, collapsed, collapsedSize, period)
                            collapsedSize += period
                            repeatCount++
                        }
                        lastHandled = idx + period - 1
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                collapsed[collapsedSize] = stackTrace[idx]
                collapsedSize++
                repeatCount = 1
            }
            repeats[frame] = idx
            idx = lastHandled + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(collapsedSize)
        System.arraycopy(collapsed, 0, trimmed, 0, collapsedSize)
        // If nothing was dropped, the input array itself is returned, so an empty trace or one
        // without long repeats comes back unchanged.
        if (collapsedSize < stackTrace.size) {
            @Suppress("UNCHECKED_CAST")
            return trimmed as Array<StackTraceElement>
        }
        return stackTrace
    }

    /**
     * Returns null for any argument, while g, l and q throw UnsupportedOperationException.
     */
    override fun f(o: Any?): Any? = null

    override fun g(seekMap: a0_2) {
        throw UnsupportedOperationException()
    }

    override fun i(v: v_2, t: t_2, i: Int): Typeface = createTypeface("sans-serif", t, i)

    override fun k(container: w0_2): Any {
        val raw = container.f(wf.p_2.a(mj.c_2::class.java))
        return mj.d_2(raw)
    }

    override fun l() {
        throw UnsupportedOperationException()
    }

    /**
     * The failure is only logged under the OptionalModuleUtils tag; nothing is rethrown or
     * retried.
     */
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    /**
     * Going through toString keeps the number's decimal text: a Double 0.1 becomes exactly 0.1,
     * not the long binary expansion BigDecimal(Double) would hold.
     */
    override fun p(number: Number): Any = BigDecimal(number.toString())

    override fun q(id: Int, type: Int): g0_2 {
        throw UnsupportedOperationException()
    }

    /**
     * true maps to 1 and false to 0, both with scale 0.
     */
    override fun r(value: Boolean): Any = BigDecimal(if (value) 1 else 0)

    override fun zza(): Any {
        // Reading the flag list first makes sure its holder class is initialized.
        @Suppress("UNUSED_VARIABLE")
        val flags = b0_2.a
        // Kinds 9 to 21 each pick one getter; kinds 10, 14 and 16, and the fallback, narrow their
        // result with toInt(). Any other kind, such as 22, takes the else branch.
        return when (featureKind) {
            9 -> zzqp.zzd()
            10 -> zzpc.zzak().toInt()
            11 -> zzpc.zzA()
            12 -> zzpc.zzR()
            13 -> zzpc.zzi()
            14 -> zzpc.zzas().toInt()
            15 -> zzqm.zzf()
            16 -> zzpc.zzq().toInt()
            17 -> zzpc.zzY()
            18 -> zzpc.zzZ()
            19 -> zzpu.zzc()
            20 -> zzpr.zzb()
            21 -> zzqp.zzh()
            else -> zzpc.zzan().toInt()
        }
    }

    companion object {
        /**
         * One shared instance exists per kind from 9 to 22, and featureTwentyTwo reaches zza's
         * else branch.
         */
        @JvmField val featureNine = FeatureValueProvider(9)
        @JvmField val featureTen = FeatureValueProvider(10)
        @JvmField val featureEleven = FeatureValueProvider(11)
        @JvmField val featureTwelve = FeatureValueProvider(12)
        @JvmField val featureThirteen = FeatureValueProvider(13)
        @JvmField val featureFourteen = FeatureValueProvider(14)
        @JvmField val featureFifteen = FeatureValueProvider(15)
        @JvmField val featureSixteen = FeatureValueProvider(16)
        @JvmField val featureSeventeen = FeatureValueProvider(17)
        @JvmField val featureEighteen = FeatureValueProvider(18)
        @JvmField val featureNineteen = FeatureValueProvider(19)
        @JvmField val featureTwenty = FeatureValueProvider(20)
        @JvmField val featureTwentyOne = FeatureValueProvider(21)
        @JvmField val featureTwentyTwo = FeatureValueProvider(22)

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        @JvmStatic
        fun createTypeface(family: String?, weight: t_2, style: Int): Typeface {
            // Style 0 with weight t_2.e and no family reuses Typeface.DEFAULT. Otherwise the
            // family's normal face, or the default, is rebuilt with weight.a, and only style 1
            // turns on italic.
            if (style == 0 && weight == t_2.e && (family == null || family.isEmpty())) return Typeface.DEFAULT
            val baseTypeface = family?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
            return Typeface.create(baseTypeface, weight.a, style == 1)
        }

        @JvmStatic
        fun marshalBundles(bundles: i0_2, value: Long): ByteArray {
            // Each element passes through a d8.a_2(0) converter and must come back as a Bundle, or
            // the cast throws ClassCastException.
            val converter = d8.a_2(0)
            val list = ArrayList<Bundle>(bundles.size).apply {
                for (index in 0 until bundles.size) {
                    add(converter.apply_2(bundles[index]) as Bundle)
                }
            }
            val out = Bundle().apply {
                // The list goes under key c and the long under key d; code reading these bytes
                // back has to use the same keys.
                putParcelableArrayList("c", list)
                putLong("d", value)
            }
            val parcel = Parcel.obtain()
            parcel.writeBundle(out)
            // marshall copies the parcel contents into the returned array, so the parcel can be
            // recycled before returning.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }
    }
}

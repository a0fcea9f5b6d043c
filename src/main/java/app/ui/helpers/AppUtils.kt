/*
 * Collects unrelated helpers. The instance side chooses and builds typefaces from font files. The
 * companion object holds static helpers for parent-activity navigation, stored server-timestamp
 * values, product and cart analytics bundles, key events, messaging delegation setup, lazy
 * holders, ISO 8601 duration parsing, quadratic least-squares fitting, emoji font metadata,
 * text-range adjustment, pointer history and a set of composable screens. The duration helpers
 * share one Long encoding: a low bit of 0 means nanoseconds shifted left by one, and a low bit of
 * 1 means milliseconds. parseIsoDuration builds its result through plusDuration, longToDuration
 * and encodeMillis. logCartEvent needs metaAnalytics assigned first, and every composable follows
 * the same pattern of change flags, cached slot values and a restart lambda registered at the end.
 */
package app.ui.helpers

import app.dispatch.q0_2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.t0_2
import app.ui2.b3_2
import app.ui2.p8_2
import app.ui2.z5_2
import app.ui.home.c0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.selvovo.android.R
import com.selvovo.android.core.client.models.AppVersion
import com.selvovo.android.core.client.models.Campaign
import com.selvovo.android.core.client.models.Campaigns
import com.selvovo.android.core.client.models.CartSummary
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.GratisBeauty
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ProductPrice
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.User
import com.pelteno.insider.l2_2
import app.cloud.a0_2
import app.cloud.s_2
import app.cloud.t_2
import f1.j1_2
import f1.n1_2
import f1.q1_2
import app.home2.g_2
import l1.h1_2
import app.compose.x_2
import p1.b0_2
import q3.k1_2
import q8.z_2
import app.serialization.m0_2
import app.ui.helpers3.w1_2
import unnamed.ReturnRequestStatus
import yl.o_2
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Subclasses must implement createFromFontFamily and createFromFontInfo; the other instance
 * methods have default bodies that subclasses may override.
 */
abstract class AppUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    // Skips the map allocation done by the no-argument constructor.
    constructor(marker: Int)

    abstract fun createFromFontFamily(
        context: Context,
        entry: w4.e_2,
        resources: Resources,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<c5.i_2>,
        style: Int
    ): Typeface?

    open fun createFromFontInfoWithFallback(
        context: Context,
        fonts: List<*>,
        style: Int
    ): Typeface? {
        // The base implementation always throws, so this method can only be used through a
        // subclass that overrides it.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Copies the font resource into a temporary file and creates a Typeface from it.
     * The temporary file is always deleted afterwards.
     *
     * @return null if the file cannot be created or copied.
     */
    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        filePath: String?,
        style: Int
    ): Typeface? {
        // When i0.d_2.z yields no file the method returns null before the try block, so there is
        // nothing to delete.
        val dstFile: File = i0.d_2.z(context) ?: return null
        try {
            // A false result from the copy helper returns null, and the finally block still
            // removes the file.
            if (!i0.d_2.s(dstFile, resources, id)) {
                return null
            }
            // The Typeface is built here, while the copied file still exists, because the finally
            // block deletes it right after.
            return Typeface.createFromFile(dstFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            dstFile.delete()
        }
    }

    /**
     * Returns the best matching font file for the font weight and italic.
     */
    open fun findBestMatch(
        files: Array<c5.i_2>,
        style: Int
    ): c5.i_2? {
        p2.b_2(6)
        // The BOLD bit selects a target weight of 700; without it the target is 400.
        val targetWeight = if ((style and Typeface.BOLD) == 0) 400 else 700
        val isTargetItalic = (style and Typeface.ITALIC) != 0
        var bestMatch: c5.i_2? = null
        var bestScore = Int.MAX_VALUE
        for (file: c5.i_2 in files) {
            // The score is twice the distance between file.c and the target weight, plus 1 when
            // file.d differs from the italic flag, so weight outweighs slant. With BOLD and ITALIC
            // both set, a file with c 700 and d false scores 1 and beats one with c 400 and d
            // true, which scores 600.
            val score = abs(file.c - targetWeight) * 2 +
                    (if (file.d == isTargetItalic) 0 else 1)
            // Only a strictly lower score replaces the current best, so the earliest file wins
            // among equal scores; an empty array returns null.
            if (bestMatch == null || bestScore > score) {
                bestMatch = file
                bestScore = score
            }
        }
        return bestMatch
    }

    companion object {

        @JvmField
        var firstList: List<*>? = null

        @JvmField
        var secondList: List<*>? = null

        @JvmField
        var thirdList: List<*>? = null

        /**
         * Must be assigned before logCartEvent runs, because reading a lateinit property that was
         * never set throws UninitializedPropertyAccessException.
         */
        lateinit var metaAnalytics: fi.c_2

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            // The flags passed to getActivityInfo differ below and from API 29; an undeclared
            // component throws NameNotFoundException, which the method declares.
            val info: ActivityInfo = context.packageManager.getActivityInfo(
                componentName,
                if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
            )
            // The manifest parent attribute takes priority, and the support meta-data entry is
            // read only when it is null.
            val parentActivityName = info.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            // A missing meta-data bundle or a missing entry under the support key means there is
            // no parent, and the result is null.
            val metaData = info.metaData ?: return null
            val parentActivity = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A value starting with a dot is relative to the application package: with package p.q
            // and value .Main the result is p.q.Main.
            if (parentActivity[0] == '.') {
                return context.packageName + parentActivity
            }
            return parentActivity
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentIntent(context: Context, activityName: ComponentName): Intent? {
            // An activity without a declared parent has no up-navigation intent, so the result is
            // null.
            val parentActivity: String = getParentActivityName(context, activityName) ?: return null
            // The parent is resolved in the same package as the child component.
            val componentName = ComponentName(activityName.packageName, parentActivity)
            // A second lookup checks whether the parent has a parent of its own. If it has none,
            // it is a task root and is built with Intent.makeMainActivity; otherwise a plain
            // Intent targeting the component is returned. This lookup can also throw
            // NameNotFoundException.
            return if (getParentActivityName(context, componentName) == null) {
                Intent.makeMainActivity(componentName)
            } else {
                Intent().setComponent(componentName)
            }
        }

        @JvmStatic
        fun isServerTimestamp(value: w1_2?): Boolean {
            // Every step is a safe call, so a null value or a null from any step yields false;
            // otherwise the __type__ field must equal server_timestamp exactly.
            return "server_timestamp" == value?.V()?.D("__type__")?.X()
        }

        @JvmStatic
        fun getPreviousValue(value: w1_2): w1_2 {
            // Unlike isServerTimestamp this uses no safe calls, so value must already be a
            // server-timestamp value that holds a __previous_value__ field.
            val previousValue = value.V().D("__previous_value__")
            // Recurses while the previous value is itself a server timestamp, walking the chain
            // until it reaches a value that is not one.
            return if (isServerTimestamp(previousValue)) {
                getPreviousValue(previousValue)
            } else previousValue
        }

        @JvmStatic
        fun getLocalWriteTime(value: w1_2): com.google.protobuf.f2_2 {
            // Reads the __local_write_time__ field from the same kind of value that
            // isServerTimestamp inspects.
            return value.V().E("__local_write_time__").Y()
        }

        @JvmStatic
        fun createProductBundle(
            searchProduct: SearchProduct?,
            productDetail: ProductDetail?
        ): Bundle? {
            // The search product takes precedence, so productDetail is ignored when both are
            // given; when both are null the result is null.
            if (searchProduct != null) {
                val id = searchProduct.id
                val displayName = searchProduct.attributes.displayName
                // toInt() drops any fractional part of the normal price before it becomes the
                // event value.
                return buildProductEventBundle(
                    id,
                    searchProduct.prices.normalPrice.toInt(),
                    displayName
                )
            }
            if (productDetail != null) {
                val id = productDetail.product.id
                // The display name comes from a lookup by key; if the lookup or its value is null,
                // toString() on the nullable value gives the text null.
                val displayName = ri.u_2.v(productDetail, "displayName")?.value.toString()
                return buildProductEventBundle(
                    id,
                    productDetail.product.prices.normalPrice.toInt(),
                    displayName
                )
            }
            return null
        }

        @JvmStatic
        fun buildProductEventBundle(
            id: String?,
            price: Int,
            name: String?
        ): Bundle {
            // Every entry is stored as a string, including the numeric price and the item count.
            return Bundle().apply {
                putString("content_name", name)
                putString("fb_content_id", id)
                putString("fb_content_type", "product")
                // The content entry is a JSON array with exactly one element, built from the id
                // and a quantity of 1 and serialised by a new Gson instance.
                putString("fb_content", Gson().toJson(listOf(rk.a_2(id, 1))))
                // The currency code is fixed to TRY for every event, and value holds the integer
                // price passed in.
                putString("fb_currency", "TRY")
                putString("value", price.toString())
                putString("fb_num_items", "1")
            }
        }

        @JvmStatic
        fun logCartEvent(event: String?, summary: CartSummary) {
            // One content entry per cart line, pairing each item id with its quantity.
            val list = summary.items.map { item -> rk.a_2(item.id, item.qty) }
            // r2.a_2.c starts the bundle with the content type entry, and the other keys match
            // those of buildProductEventBundle.
            val params = r2.a_2.c("fb_content_type", "product")
            params.putString("fb_content", Gson().toJson(list))
            params.putString("fb_currency", "TRY")
            // The value comes from the cart returned by ol.c_2.a(), not from the summary argument;
            // a null anywhere along that chain gives 0.
            val total = ol.c_2.a()?.cartSummary?.totalPrice?.displayPrice?.toInt() ?: 0
            params.putString("value", total.toString())
            // fb_num_items counts cart lines, not quantities: two lines with quantities 3 and 1
            // report 2.
            params.putString("fb_num_items", list.size.toString())
            (metaAnalytics.b as ab.n_2).d(event, params)
        }

        /**
         * Returns the key event type: 2 for a key down, 1 for a key up and 0 otherwise.
         */
        @JvmStatic
        fun getKeyEventType(event: KeyEvent): Int {
            val action = event.action
            if (action != KeyEvent.ACTION_DOWN) {
                if (action != KeyEvent.ACTION_UP) {
                    return 0
                }
                return 1
            }
            return 2
        }

        @JvmStatic
        fun toKeyCodeValue(event: KeyEvent): Long {
            return ab.i_2.k(event.keyCode)
        }

        /**
         * Checks for notification delegation once, reading the setting from the application meta-data.
         *
         * @param context the application context
         */
        @JvmStatic
        fun initMessagingDelegation(context: Context) {
            // The whole body is skipped once the stored proxy_notification_initialized flag is
            // true; this method itself never writes that flag.
            if (!i0.d_2.y(context).getBoolean("proxy_notification_initialized", false)) {
                // Delegation defaults to true when there is no meta-data, when the key is absent,
                // or when the package lookup throws NameNotFoundException.
                val delegationEnabled: Boolean = try {
                    val applicationContext = context.applicationContext
                    val packageManager: PackageManager? = applicationContext.packageManager
                    // The package manager is handled as nullable, and a null manager also falls
                    // through to the default of true.
                    val applicationInfo = packageManager?.getApplicationInfo(applicationContext.packageName, 128)
                    val metaData = applicationInfo?.metaData
                    if (metaData != null &&
                        metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                    ) {
                        applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    true
                }
                // From API 29 the l2_2 runnable runs synchronously on the calling thread with the
                // completion source and the resolved flag. Earlier versions only create an already
                // completed task. Neither task is returned.
                if (Build.VERSION.SDK_INT >= 29) {
                    val source = TaskCompletionSource<Void>()
                    l2_2(1, context, source, delegationEnabled).run()
                    source.task
                } else {
                    Tasks.forResult<Void?>(null)
                }
            }
        }

        @JvmStatic
        fun createLazy(mode: cr.j_2, initializer: () -> Any?): cr.i_2 {
            // Each lazy variant starts with the shared cr.y_2.a marker in its b field.
            val uninitialized = cr.y_2.a
            // The mode is chosen by ordinal. Ordinal 0 builds the same cr.q_2 type that
            // synchronizedLazy returns. Ordinals 1 and 2 build cr.p_2 and cr.d0_2 with the
            // initializer and marker set directly, and any other ordinal throws a6.w_2.
            return when (mode.ordinal) {
                0 -> cr.q_2(initializer)
                1 -> {
                    val lazy = cr.p_2()
                    lazy.a = initializer
                    lazy.b = uninitialized
                    lazy
                }
                2 -> {
                    val lazy = cr.d0_2()
                    lazy.a = initializer
                    lazy.b = uninitialized
                    lazy
                }
                else -> throw a6.w_2()
            }
        }

        @JvmStatic
        fun synchronizedLazy(initializer: () -> Any?): cr.q_2 {
            return cr.q_2(initializer)
        }

        /**
         * Parses an ISO 8601 duration string into a raw duration value.
         *
         * @throws IllegalArgumentException if the string is not a valid ISO 8601 duration.
         */
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            // The empty string is rejected before the first character is read.
            if (value.length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val first = value[0]
            val isNegative: Boolean
            val index: Int
            // An optional leading + or - applies to the whole duration and is applied only after
            // every component has been summed.
            if (first == '+') {
                isNegative = false
                index = 1
            } else if (first == '-') {
                isNegative = true
                index = 1
            } else {
                isNegative = false
                index = 0
            }
            // A lone sign such as - has no components and is rejected.
            if (value.length <= index) throw IllegalArgumentException("No components")
            // P must directly follow the optional sign, and something must follow P, so the input
            // P alone throws.
            if (value[index] != 'P') throw IllegalArgumentException("")
            var position = index + 1
            if (position == value.length) throw IllegalArgumentException("")

            // State kept across components: whether T has been seen, the previous unit for the
            // ordering check, the running whole-number total, and the fraction taken from a
            // seconds component.
            var afterTimeDesignator = false
            var prevUnit: zr.c_2? = null
            var totalMillis = 0L
            var fractionNanos = 0L
            while (position < value.length) {
                val current = value[position]
                // T may appear only once and must not end the string, so PT and P1DTT1H both
                // throw.
                if (current == 'T') {
                    if (!afterTimeDesignator) {
                        position++
                        if (position != value.length) {
                            afterTimeDesignator = true
                            continue
                        }
                    }
                    throw IllegalArgumentException("")
                }
                // Per-component signs depend on parser.b; when it is set, a + or - directly before
                // the digits is consumed and a - negates that component.
                val parser = zr.d_2.e
                var digitIndex = position
                var sign = 1
                if (parser.b) {
                    val signChar = value[position]
                    if (signChar == '+') {
                        digitIndex = position + 1
                    } else if (signChar == '-') {
                        digitIndex = position + 1
                        sign = -1
                    }
                }
                // Leading zeros are skipped so they do not count toward the digit bound; P0000001D
                // parses like P1D.
                while (digitIndex < value.length && value[digitIndex] == '0') {
                    digitIndex++
                }
                val signLength = if (current != '+' && current != '-') 0 else 1
                var number = 0L
                while (true) {
                    // Digits accumulate while the number stays within the bound held in parser.c
                    // and parser.d. The last digit is compared with parser.d only when number
                    // equals parser.c exactly.
                    if (digitIndex < value.length && value[digitIndex] in '0'..'9') {
                        val digit = value[digitIndex] - '0'
                        val limit = parser.c.toLong()
                        if (number <= limit && (number != limit || digit <= parser.d)) {
                            number = number * 10 + digit
                            digitIndex++
                            continue
                        }
                        // Too many digits: skip the rest and use the overflow value
                        while (digitIndex < value.length && value[digitIndex] in '0'..'9') {
                            digitIndex++
                        }
                        // Even after overflowing, a component that runs to the end of the string
                        // with no unit letter is rejected.
                        if (digitIndex == value.length || digitIndex == position + signLength) {
                            throw IllegalArgumentException("")
                        }
                        number = parser.a.toLong()
                        break
                    }
                    // A component with no digits, or with digits but no character after them for
                    // the unit, throws; PT5 fails here.
                    if (digitIndex == value.length || digitIndex == position + signLength) {
                        throw IllegalArgumentException("")
                    }
                    break
                }
                // A fraction is read in two parts: up to six digits after the point form micros
                // and the next up to nine form rest, each padded on the right with zeros. For
                // PT1.5S, micros becomes 500000 and rest becomes 0.
                if (value[digitIndex] == '.') {
                    val fractionStart = digitIndex + 1
                    digitIndex += 7
                    val microsEnd = min(digitIndex, value.length)
                    var microsIndex = fractionStart
                    var micros = 0
                    while (microsIndex < microsEnd) {
                        val ch = value[microsIndex]
                        if (ch !in '0'..'9') break
                        micros = (ch - '0') + micros * 10
                        microsIndex++
                    }
                    repeat(6 - (microsIndex - fractionStart)) {
                        micros *= 10
                    }
                    val restEnd = min(microsIndex + 9, value.length)
                    digitIndex = microsIndex
                    var rest = 0
                    while (digitIndex < restEnd) {
                        val ch = value[digitIndex]
                        if (ch !in '0'..'9') break
                        rest = (ch - '0') + rest * 10
                        digitIndex++
                    }
                    repeat(9 - (digitIndex - microsIndex)) {
                        rest *= 10
                    }
                    // Any digits beyond the fifteenth after the point are skipped and do not
                    // change the value.
                    while (digitIndex < value.length && value[digitIndex] in '0'..'9') {
                        digitIndex++
                    }
                    // The fraction needs at least one digit and must be followed by S, so PT1.S
                    // and PT1.5M both throw.
                    if (digitIndex == fractionStart || digitIndex == value.length || value[digitIndex] != 'S') {
                        throw IllegalArgumentException("")
                    }
                    val signValue = sign.toLong()
                    // The unit is the constant SECONDS, so only one branch of the factor table is
                    // ever taken; the scaled fraction goes through sr.a_2.C and gets the component
                    // sign.
                    val secondsUnit = zr.c_2.SECONDS
                    val scaled = (micros.toLong() * 1000000000 + rest).toDouble()
                    val factor = when (secondsUnit.ordinal) {
                        0 -> 1e-15
                        1 -> 1e-12
                        2 -> 1e-09
                        3 -> 1e-06
                        4 -> 6e-05
                        5 -> 0.0036
                        6 -> 0.0864
                        else -> throw IllegalStateException("Unknown unit: $secondsUnit")
                    }
                    fractionNanos = sr.a_2.C(scaled * factor) * signValue
                }
                // Only D, H, M and S are accepted as unit letters; a Y or W, for example, throws
                // with that letter in the message.
                val unit = when (value[digitIndex]) {
                    'D' -> zr.c_2.DAYS
                    'H' -> zr.c_2.HOURS
                    'M' -> zr.c_2.MINUTES
                    'S' -> zr.c_2.SECONDS
                    else -> null
                } ?: throw IllegalArgumentException(
                    "Unknown duration unit short name: " + value[digitIndex]
                )
                // Units must strictly decrease from left to right, which also forbids repeats, so
                // PT1M2H and PT1H1H both throw.
                if (prevUnit != null && prevUnit <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                // Days must come before T and every other unit after it, so PT1D and P1H both
                // throw.
                if (unit == zr.c_2.DAYS) {
                    if (afterTimeDesignator) throw IllegalArgumentException("")
                    // Days can only be the first component, so assigning rather than adding loses
                    // nothing because the total is still zero here.
                    totalMillis = i0.d_2.r(number, unit) * sign
                } else {
                    if (!afterTimeDesignator) throw IllegalArgumentException("")
                    // Hours, minutes and seconds are summed through plusDuration, which saturates
                    // at its bounds instead of overflowing.
                    totalMillis = plusDuration(totalMillis, i0.d_2.r(number, unit) * sign)
                    // plusDuration returns this value only when infinite values of opposite sign
                    // meet, and the parser rejects that case.
                    if (totalMillis == 9223372036854759646L) {
                        throw IllegalArgumentException("")
                    }
                }
                // Parsing continues after the unit letter.
                position = digitIndex + 1
                prevUnit = unit
            }
            // The whole-number total is encoded as milliseconds and the fraction as nanoseconds,
            // and zr.a_2.f combines the two.
            val result = zr.a_2.f(
                longToDuration(totalMillis, zr.c_2.MILLISECONDS),
                longToDuration(fractionNanos, zr.c_2.NANOSECONDS)
            )
            if (isNegative) {
                // zr.a_2.e is returned as it is rather than negated.
                if (result == zr.a_2.e) {
                    return result
                }
                // Negation keeps the unit bit: the low bit is shifted out, the magnitude is
                // negated and shifted back, and the original low bit is added again. An encoded
                // 2000, meaning 1000 nanoseconds with bit 0, becomes -2000.
                return ((-(result shr 1)) shl 1) + (result.toInt() and 1)
            }
            return result
        }

        /**
         * Adds two millisecond durations, keeping infinite values and saturating at the finite limits.
         */
        @JvmStatic
        fun plusDuration(first: Long, second: Long): Long {
            // Values of plus or minus 4611686018427387903 are the infinite cases. Two finite
            // inputs lie inside those bounds, so their sum cannot overflow a Long before vj.c_2.r
            // clamps it to that range.
            if (first != 4611686018427387903L && first != -4611686018427387903L) {
                if (second != 4611686018427387903L && second != -4611686018427387903L) {
                    return vj.c_2.r(first + second, -4611686018427387903L, 4611686018427387903L)
                }
                // A finite first value with an infinite second value gives the second value
                // unchanged.
                return second
            }
            // An infinite first value absorbs any finite second value.
            if (-4611686018427387903L < second && second < 4611686018427387903L) {
                return first
            }
            // Two infinite values of the same sign have a non-negative xor and keep that value;
            // opposite signs fall through to the special result that parseIsoDuration rejects.
            if ((second xor first) >= 0L) {
                return first
            }
            return 9223372036854759646L
        }

        @JvmStatic
        fun intToDuration(value: Int, unit: zr.c_2): Long {
            // For units up to SECONDS, any Int fits as nanoseconds, so it is converted directly
            // and shifted left with low bit 0; larger units go through the range check in
            // longToDuration.
            if (unit <= zr.c_2.SECONDS) {
                val nanos = i0.d_2.q(value.toLong(), unit, zr.c_2.NANOSECONDS)
                return nanos shl 1
            }
            return longToDuration(value.toLong(), unit)
        }

        @JvmStatic
        fun longToDuration(value: Long, unit: zr.c_2): Long {
            val nanoseconds = zr.c_2.NANOSECONDS
            // maxInUnit is the nanosecond bound 4611686018426999999 expressed in the given unit;
            // values inside it are stored as nanoseconds with low bit 0.
            val maxInUnit = i0.d_2.q(4611686018426999999L, nanoseconds, unit)
            if (-maxInUnit <= value && value <= maxInUnit) {
                val nanos = i0.d_2.q(value, unit, nanoseconds)
                return nanos shl 1
            }
            val milliseconds = zr.c_2.MILLISECONDS
            // Out-of-range values in milliseconds or larger units are converted on their magnitude
            // through i0.d_2.r, the sign is applied again, and the result gets low bit 1.
            // Long.MIN_VALUE is first replaced by its negated maximum so that abs cannot overflow.
            if (unit >= milliseconds) {
                val sign = java.lang.Long.signum(value).toLong()
                return encodeMillis(
                    i0.d_2.r(abs(if (value < -9223372036854775807L) -9223372036854775807L else value), unit) * sign
                )
            }
            // Units below milliseconds are converted through the convert call on MILLISECONDS.a
            // and clamped to plus or minus 4611686018427387903 before encoding.
            return encodeMillis(
                vj.c_2.r(milliseconds.a.convert(value, unit.a), -4611686018427387903L, 4611686018427387903L)
            )
        }

        @JvmStatic
        fun encodeMillis(millis: Long): Long {
            // The low bit marks the value as milliseconds: 1500 encodes as 3001.
            return (millis shl 1) + 1L
        }

        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // At least one sample is required; with zero samples the error helper m3.a_2.a is
            // called.
            if (sampleCount == 0) {
                m3.a_2.a("At least one point must be provided")
            }
            // The degree is at most 2 and at most sampleCount - 1: one sample gives a constant,
            // two a line, and three or more a parabola.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val size = degree + 1
            // basis[i][h] holds x[h] to the power i, built by repeated multiplication; only the
            // first sampleCount entries of x are read.
            val basis = Array(size) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                basis[0][h] = 1.0f
                for (i in 1 until size) {
                    basis[i][h] = basis[i - 1][h] * x[h]
                }
            }
            // Gram-Schmidt turns the basis rows into orthonormal rows, and upper records the
            // projections, so each basis row is a combination of orthonormal rows weighted by
            // upper.
            val orthonormal = Array(size) { FloatArray(sampleCount) }
            val upper = Array(size) { FloatArray(size) }
            for (j in 0 until size) {
                val column = orthonormal[j]
                basis[j].copyInto(column, 0, 0, sampleCount)
                for (i in 0 until j) {
                    val previous = orthonormal[i]
                    val dot = dotProduct(column, previous)
                    for (h in 0 until sampleCount) {
                        column[h] -= previous[h] * dot
                    }
                }
                var norm = sqrt(dotProduct(column, column))
                // The norm is floored at 1e-06, so a dependent row, for example when all x values
                // are equal, does not cause a division by zero.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    column[h] *= inverseNorm
                }
                val row = upper[j]
                for (i in 0 until size) {
                    // Entries left of the diagonal are zero, which makes upper triangular and
                    // allows the back substitution below.
                    row[i] = if (i < j) 0.0f else dotProduct(column, basis[i])
                }
            }
            // Back substitution
            for (i in degree downTo 0) {
                // Starts from the projection of y onto orthonormal row i and subtracts the higher
                // coefficients already solved, weighted by row i of upper. coefficients needs room
                // for degree + 1 values, indexed by power of x.
                var dot = dotProduct(orthonormal[i], y)
                val row = upper[i]
                val start = i + 1
                if (start <= degree) {
                    var j = degree
                    while (true) {
                        dot -= row[j] * coefficients[j]
                        if (j == start) {
                            break
                        }
                        j--
                    }
                }
                // Dividing by the diagonal gives coefficient i; for the points (0, 1) and (1, 3)
                // the result is 1 and 2, the line y = 1 + 2x.
                coefficients[i] = dot / row[i]
            }
        }

        @JvmStatic
        fun dotProduct(first: FloatArray, second: FloatArray): Float {
            // The length comes from first, so second must be at least as long; this is why a y
            // array longer than sampleCount is accepted.
            val length = first.size
            var result = 0.0f
            for (i in 0 until length) {
                result += first[i] * second[i]
            }
            return result
        }

        /**
         * Reads the emoji metadata from the "meta" table of the font.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFontMetadata(mappedBuffer: MappedByteBuffer): w5.b_2 {
            // duplicate() gives this method its own position and byte order over the same content,
            // leaving the caller's buffer position untouched.
            val buffer: ByteBuffer = mappedBuffer.duplicate()
            // The table directory and the meta table are read big-endian; only the embedded emoji
            // data further down switches to little-endian.
            buffer.order(ByteOrder.BIG_ENDIAN)

            (buffer as Buffer).position(buffer.position() + 4)

            // number of tables
            val numTables: Int = buffer.short.toInt() and 0xFFFF
            // A header claiming more than 100 tables is rejected.
            if (numTables > 100) throw IOException("Cannot read metadata.")

            (buffer as Buffer).position(buffer.position() + 6)

            // Each table record is 16 bytes: the tag, a skipped field, the offset and another
            // skipped field. Offsets are masked to read them as unsigned.
            var metaOffset = -1L
            for (i in 0 until numTables) {
                val tag = buffer.int
                (buffer as Buffer).position(buffer.position() + 4)
                val offset: Long = buffer.int.toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)

                // "meta" in big endian
                if (0x6d657461 == tag) {
                    metaOffset = offset
                    break
                }
            }

            // Offsets count from the start of the buffer; the 12 bytes skipped at the start of the
            // table come before the data-map count.
            if (metaOffset != -1L) {
                // Jump to table offset.
                (buffer as Buffer).position(buffer.position() + (metaOffset - buffer.position()).toInt())
                (buffer as Buffer).position(buffer.position() + 12)

                val numDataMaps: Long = buffer.int.toLong() and 0xffffffffL
                var i = 0
                // Each data map is 12 bytes: a tag, an offset relative to the meta table, and a
                // length that is read and ignored.
                while (i < numDataMaps) {
                    val tag = buffer.int
                    val dataOffset: Long = buffer.int.toLong() and 0xffffffffL
                    buffer.int

                    // "Emji" or "emji" in big endian
                    if (0x456d6a69 != tag && 0x656d6a69 != tag) {
                        i++
                        continue
                    }
                    (buffer as Buffer).position((dataOffset + metaOffset).toInt())
                    // The emoji data starts at metaOffset plus the data-map offset and is read
                    // little-endian. The int at its start is added to its position to find the
                    // root table.
                    val metadata = w5.b_2()
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = buffer.getInt(buffer.position())
                    val tablePosition = buffer.position() + rootOffset
                    metadata.d = buffer
                    metadata.a = tablePosition
                    // The vtable position is the table position minus the signed int stored there,
                    // and the short read at the vtable is kept in c together with the buffer and
                    // both positions.
                    val vtableStart = tablePosition - buffer.getInt(tablePosition)
                    metadata.b = vtableStart
                    metadata.c = (metadata.d as ByteBuffer).getShort(vtableStart).toInt()
                    return metadata
                }
            }
            // Reached when the font has no meta table or the meta table has no matching data map.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Indicates whether the specified byte array begins with the specified pre byte array.
         */
        @JvmStatic
        fun startsWithBytes(data: ByteArray, pre: ByteArray?): Boolean {
            // A null prefix, or one longer than data, returns false; an empty prefix returns true.
            if (pre != null && data.size >= pre.size) {
                for (i: Int in pre.indices) {
                    if (data[i] != pre[i]) return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun createKey(name: String): u5.e_2 {
            return u5.e_2(name)
        }

        @JvmStatic
        fun createDefaultState(enter: e1.e0_2, exit: e1.f0_2): e1.u_2 {
            val sizeTransform = e1.p0_2(e1.f.b)
            return e1.u_2(enter, exit, 0.0f, sizeTransform)
        }

        /**
         * Moves the target range so that it stays consistent after the deleted range is removed.
         */
        @JvmStatic
        fun adjustRangeAfterDeletion(target: Long, deleted: Long): Long {
            // start and end are read from target with the same accessors later applied to deleted,
            // and a4.g0_2.b packs the result again.
            var start = a4.p0_2.e(target)
            var end = a4.p0_2.d(target)
            // Overlap test: the deletion begins before the target ends and the target begins
            // before the deletion ends, so ranges that only touch do not overlap.
            if ((a4.p0_2.e(deleted) < a4.p0_2.d(target)) and (a4.p0_2.e(target) < a4.p0_2.d(deleted))) {
                // A deletion that covers the whole target collapses it to an empty range at the
                // start of the deletion.
                if ((a4.p0_2.e(deleted) <= a4.p0_2.e(target)) and (a4.p0_2.d(target) <= a4.p0_2.d(deleted))) {
                    start = a4.p0_2.e(deleted)
                    end = start
                } else if ((a4.p0_2.e(target) <= a4.p0_2.e(deleted)) and (a4.p0_2.d(deleted) <= a4.p0_2.d(target))) {
                    // A deletion lying inside the target moves only its end back, by
                    // a4.p0_2.c(deleted).
                    end -= a4.p0_2.c(deleted)
                } else {
                    // Partial overlap: if the deletion begins after start, the target is cut at
                    // the deletion's start. Otherwise it begins at the deletion's start and its
                    // end moves back by c(deleted); with start 6, end 12 and a deletion from 4 to
                    // 8 whose c is 4, the result runs from 4 to 8.
                    val deletedStart = a4.p0_2.e(deleted)
                    if (start >= a4.p0_2.d(deleted) || deletedStart > start) {
                        end = a4.p0_2.e(deleted)
                    } else {
                        start = a4.p0_2.e(deleted)
                        end -= a4.p0_2.c(deleted)
                    }
                }
            } else if (end > a4.p0_2.e(deleted)) {
                // A target wholly after the deletion shifts both ends back, and a target wholly
                // before it is returned unchanged. With start 10, end 20 and a deletion from 2 to
                // 5 whose c is 3, the result runs from 7 to 17.
                start -= a4.p0_2.c(deleted)
                end -= a4.p0_2.c(deleted)
            }
            return a4.g0_2.b(start, end)
        }

        @JvmStatic
        fun AnimatedTransitionContent(
            transition: j1_2<Any?>,
            modifier: q2.p_2,
            transitionSpec: (Any?) -> Any?,
            contentAlignment: q2.d_2,
            contentKey: (Any?) -> Any?,
            content: l2.c_2,
            composer: s_2,
            changed: Int
        ) {
            // Opens a restart group keyed by this constant; composer.u() reads the matching scope
            // back at the end.
            composer.e0(-114689412)
            // dirty gives each parameter a 3-bit slot (mask 0xe for transition, 0x70 for modifier,
            // and so on). When the caller left a slot empty in changed, it is filled with 4 if
            // composer.f or composer.h returns true and 2 otherwise.
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(transitionSpec)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(contentKey)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 131072 else 65536)
            }
            // The body is skipped with composer.W() only when the 2 bit of all six slots is set,
            // bit 0 is clear, and composer.F() is true.
            if ((0x12493 and dirty) == 74898 && composer.F()) {
                composer.W()
            } else {
                composer.j(k1_2.n) as m4.m_2
                // transitionChanged is true when the transition slot holds 4, and it forces the
                // scope, the visible list and the content map to be rebuilt.
                val transitionChanged = (dirty and 0xe) == 4
                val empty = d2.m_2.a
                // Pattern used throughout: a stored slot value is reused unless an input changed
                // or it equals the d2.m_2.a marker, in which case it is rebuilt and written back
                // with composer.n0. These slot reads happen in the same sequence on every run.
                var scopeValue = composer.Q()
                if (transitionChanged || scopeValue === empty) {
                    scopeValue = e1.m_2(transition, contentAlignment)
                    composer.n0(scopeValue)
                }
                val scope = scopeValue as e1.m_2<*>
                var visibleValue = composer.Q()
                if (transitionChanged || visibleValue === empty) {
                    // The visible list starts with only the current state of the transition.
                    val list = o2.r_2<Any?>()
                    list.addAll(dr.l_2.M0(arrayOf<Any?>(transition.a.w())))
                    visibleValue = list
                    composer.n0(visibleValue)
                }
                @Suppress("UNCHECKED_CAST")
                val currentlyVisible = visibleValue as o2.r_2<Any?>
                var contentMapValue = composer.Q()
                if (transitionChanged || contentMapValue === empty) {
                    contentMapValue = c1.l0_2<Any?, Any?>()
                    composer.n0(contentMapValue)
                }
                @Suppress("UNCHECKED_CAST")
                val contentMap = contentMapValue as c1.l0_2<Any?, Any?>
                val currentState = transition.a
                val targetState = transition.d
                // If the current state is missing from the list, the list is reset to hold just
                // that state.
                if (!currentlyVisible.contains(currentState.w())) {
                    currentlyVisible.clear()
                    currentlyVisible.add(currentState.w())
                }
                // Once current and target agree, the list is trimmed to that single state, the
                // content map may be cleared, and the scope takes the new alignment.
                if (currentState.w() == targetState.value) {
                    if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState.w()) {
                        currentlyVisible.clear()
                        currentlyVisible.add(currentState.w())
                    }
                    if (contentMap.e != 1 || contentMap.c(currentState.w())) {
                        contentMap.a()
                    }
                    scope.b = contentAlignment
                }
                // A new target is either appended or replaces the entry whose contentKey matches
                // its own, so two states with equal keys are never listed together. With list
                // [A1], a target A2 with the same key replaces A1 instead of being added.
                if (currentState.w() != targetState.value && !currentlyVisible.contains(targetState.value)) {
                    val iterator = currentlyVisible.listIterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (contentKey(iterator.next()) == contentKey(targetState.value)) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        currentlyVisible.add(targetState.value)
                    } else {
                        currentlyVisible[index] = targetState.value
                    }
                }
                // Content lambdas for all visible states are rebuilt unless contentMap.c holds for
                // both target and current state; each branch uses its own group key so their slots
                // stay separate.
                if (contentMap.c(targetState.value) && contentMap.c(currentState.w())) {
                    composer.c0(915535767)
                    composer.q(false)
                } else {
                    composer.c0(912931457)
                    contentMap.a()
                    val size = currentlyVisible.size
                    for (i in 0 until size) {
                        val stateForContent = currentlyVisible[i]
                        contentMap.m(
                            stateForContent,
                            l2.d_2.e(
                                885640742,
                                b2.g0_2(transition, stateForContent, transitionSpec, scope, currentlyVisible, content),
                                composer
                            )
                        )
                    }
                    composer.q(false)
                }
                // The content transform is recomputed from transitionSpec whenever the transition
                // segment or the scope changes.
                val segment = transition.f()
                val scopeChanged = composer.f(scope)
                val transformChanged = composer.f(segment) or scopeChanged
                var transformValue = composer.Q()
                if (transformChanged || transformValue === empty) {
                    transformValue = transitionSpec(scope) as e1.u_2
                    composer.n0(transformValue)
                }
                val contentTransform = transformValue as e1.u_2
                val scopeTransition = scope.a
                val sizeScopeChanged = composer.f(scope)
                var animateSizeValue = composer.Q()
                if (sizeScopeChanged || animateSizeValue === empty) {
                    animateSizeValue = a0_2.x(false)
                    composer.n0(animateSizeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val shouldAnimateSize = animateSizeValue as d2.e1_2<Boolean>
                val sizeTransform = a0_2.A(contentTransform.d, composer)
                // The size flag is cleared once the scope's transition has settled, set while a
                // change is running with a size transform present, and otherwise keeps its
                // previous value.
                if (scopeTransition.a.w() == scopeTransition.d.value) {
                    shouldAnimateSize.value = false
                } else if (sizeTransform.value != null) {
                    shouldAnimateSize.value = true
                }
                val animateSize: Boolean = shouldAnimateSize.value
                var sizeModifier: q2.p_2 = q2.m_2.a
                // A size animation is created and chained onto the modifier only while the flag is
                // set; otherwise the size modifier stays empty.
                if (animateSize) {
                    composer.c0(249037309)
                    val sizeAnimation = n1_2.a(scope.a, q1_2.h, null, composer, 0, 2)
                    val animationChanged = composer.f(sizeAnimation)
                    var sizeModifierValue = composer.Q()
                    if (animationChanged || sizeModifierValue === empty) {
                        sizeTransform.value as e1.p0_2?
                        sizeModifierValue = db.i_2.o(sizeModifier).k(e1.l_2(scope, sizeAnimation, sizeTransform))
                        composer.n0(sizeModifierValue)
                    }
                    sizeModifier = sizeModifierValue as q2.p_2
                    composer.q(false)
                } else {
                    composer.c0(249353726)
                    composer.q(false)
                }
                val boxModifier = modifier.k(sizeModifier)
                // The measure policy is built from the scope once, when its slot is empty, and is
                // not rebuilt afterwards.
                var measurePolicyValue = composer.Q()
                if (measurePolicyValue === empty) {
                    measurePolicyValue = e1.h(scope)
                    composer.n0(measurePolicyValue)
                }
                val measurePolicy = measurePolicyValue as e1.h
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, boxModifier)
                val factory = p3.j_2.b
                // Emits the layout node. composer.S chooses between creating it through the
                // factory and reusing the existing node, and then the measure policy, local map,
                // composite key and modifier are applied through a0_2.C in that order. The later
                // composables repeat this sequence.
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, measurePolicy, p3.j_2.f)
                a0_2.C(composer, localMap, p3.j_2.e)
                val setCompositeKey = p3.j_2.g
                if (composer.S || composer.Q() != compositeKey) {
                    unnamed.a_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                composer.c0(-1491001814)
                val count = currentlyVisible.size
                // Each visible state is drawn inside a group keyed by contentKey(state); a state
                // with no cached lambda gets an empty group.
                for (i in 0 until count) {
                    val stateForContent = currentlyVisible[i]
                    composer.a0(1908315325, contentKey(stateForContent))
                    @Suppress("UNCHECKED_CAST")
                    val itemContent = contentMap.g(stateForContent) as ((s_2, Int) -> Unit)?
                    if (itemContent == null) {
                        composer.c0(-971711888)
                    } else {
                        composer.c0(1908317105)
                        itemContent(composer, 0)
                    }
                    composer.q(false)
                    composer.q(false)
                }
                composer.q(false)
                composer.q(true)
            }
            // If composer.u() returns a scope, a z5_2 lambda holding the original arguments and
            // changed is stored on it so the function can be run again with them.
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = z5_2(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
            }
        }

        @JvmStatic
        fun AnimatedStateContent(
            targetState: Any?,
            modifier: q2.p_2,
            transitionSpec: (Any?) -> Any?,
            contentAlignment: q2.d_2,
            label: String,
            contentKey: (Any?) -> Any?,
            composer: s_2,
            changed: Int
        ) {
            // The content lambda is always the fixed bm.b_2.a.
            val content = bm.b_2.a
            composer.e0(2132720749)
            // Only targetState is compared; the constant 0x30c30 is merged into dirty for the
            // rest.
            val dirty = (if (composer.f(targetState)) 4 else 2) or changed or 0x30c30
            val usedContentKey: (Any?) -> Any?
            val usedAlignment: q2.d_2
            val usedModifier: q2.p_2
            if ((0x92493 and dirty) == 599186 && composer.F()) {
                composer.W()
                usedContentKey = contentKey
                usedAlignment = contentAlignment
                usedModifier = modifier
            } else {
                val defaultAlignment = q2.c_2.a
                val defaultKey = e1.c_2.b
                // The transition is created from targetState and label by n1_2.c and rendered by
                // AnimatedTransitionContent with modifier q2.m_2.a, alignment q2.c_2.a and key
                // function e1.c_2.b.
                val transition = n1_2.c(targetState, label, composer, (dirty and 0xe) or 0x30, 0)
                val defaultModifier = q2.m_2.a
                AnimatedTransitionContent(
                    transition,
                    defaultModifier,
                    transitionSpec,
                    defaultAlignment,
                    defaultKey,
                    content,
                    composer,
                    224688
                )
                usedModifier = defaultModifier
                usedAlignment = defaultAlignment
                usedContentKey = defaultKey
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                // The restart lambda receives the modifier, alignment and key function that this
                // run actually used.
                scopeUpdate.d = b2.g0_2(targetState, usedModifier, transitionSpec, usedAlignment, label, usedContentKey, changed)
            }
        }

        @JvmStatic
        fun CampaignCard(campaign: Campaign, navController: z_2, viewModel: g_2?, composer: s_2, changed: Int) {
            composer.e0(104981160)
            // campaign, navController and viewModel fill the slots masked by 0x0e, 0x70 and 0x380.
            val dirty = changed or (if (composer.f(campaign)) 4 else 2) or
                    (if (composer.h(navController)) 32 else 16) or (if (composer.h(viewModel)) 256 else 128)
            // The body runs when composer.T, given bit 0 and whether the masked slots differ from
            // their unchanged pattern 146, returns true; otherwise composer.W() is called.
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                var scopeValue = composer.Q()
                val empty = d2.m_2.a
                if (scopeValue === empty) {
                    // The coroutine scope is created once, when its slot is empty, and is kept
                    // across later runs.
                    scopeValue = a0_2.o(composer)
                    composer.n0(scopeValue)
                }
                val coroutineScope = scopeValue as c0_2
                val context = composer.j(q3.p0_2.b) as Context
                val screenWidth = (composer.j(q3.p0_2.a) as Configuration).screenWidthDp.toFloat()
                val widthChanged = composer.c(screenWidth)
                var cardWidthValue = composer.Q()
                if (widthChanged || cardWidthValue === empty) {
                    // The card width is the screen width in dp minus the padding on both sides,
                    // and it is recomputed only when the screen width changes.
                    val cardWidth = screenWidth - 2 * yl.e_2.f
                    cardWidthValue = m4.f(cardWidth)
                    composer.n0(cardWidthValue)
                }
                val cardWidth = (cardWidthValue as m4.f).a
                val cardWidthChanged = composer.c(cardWidth)
                var imageHeightValue = composer.Q()
                if (cardWidthChanged || imageHeightValue === empty) {
                    // The image height keeps a fixed ratio to the card width: a card 344 dp wide
                    // gives an image about 255 dp tall.
                    imageHeightValue = m4.f(cardWidth * 0.74127907f)
                    composer.n0(imageHeightValue)
                }
                val imageHeight = (imageHeightValue as m4.f).a
                val shape = s1.e_2.a(yl.d_2.b)
                val elevation = b3_2.u(2, composer)
                val colors = b3_2.t(yl.b_2.h, composer, 0)
                val padding = yl.e_2.f
                // The card gets horizontal padding on both sides and bottom padding of the same
                // size; its content lambda captures the campaign, image height, scope, view model,
                // context and navController.
                b3_2.d(
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.b_2.l(q2.m_2.a, padding, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, padding, 7
                    ),
                    shape, colors, elevation, null,
                    l2.d_2.e(-779795210, hm.a_2(campaign, imageHeight, coroutineScope, viewModel, context, navController), composer),
                    composer, 196608, 16
                )
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = al.a_2(changed, 4, campaign, navController, viewModel)
            }
        }

        @JvmStatic
        fun CampaignScreen(navController: z_2, composer: s_2, changed: Int) {
            composer.e0(226293161)
            val dirty = (if (composer.h(navController)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.j(q3.p0_2.b) as Context
                // Throws when no view-model store owner is in scope; owners of type
                // androidx.lifecycle.k supply their own extras, and any other owner uses g6.a_2.b.
                val owner = h6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.k) owner.d() else g6.a_2.b
                val viewModel = ab.p_2.J(g_2::class, owner, null, extras, composer) as g_2
                val selectedTab = rd.b_2.f0(viewModel.e, 0, composer, 48)
                val campaigns = ol.b_2.a
                val uiState = rd.b_2.e0(viewModel.i, composer)
                // The app config must already be loaded, otherwise this run throws.
                val appConfig: AppVersion = db.i_2.c
                    ?: throw IllegalStateException("getAppConfig() called without a app config")
                val crmDown = appConfig.crmDown
                val isLoggedIn = ol.h.c()
                var scopeValue = composer.Q()
                val empty = d2.m_2.a
                if (scopeValue === empty) {
                    scopeValue = a0_2.o(composer)
                    composer.n0(scopeValue)
                }
                val coroutineScope = scopeValue as c0_2
                val navChanged = composer.h(navController)
                var backValue = composer.Q()
                if (navChanged || backValue === empty) {
                    // The lambda kept as backValue is built from navController, rebuilt when
                    // navController changes, and passed to mb.d_2.a with false.
                    backValue = ap.e_2(navController, 12)
                    composer.n0(backValue)
                }
                @Suppress("UNCHECKED_CAST")
                mb.d_2.a(false, backValue as () -> Unit, composer, 0)
                // The refresh lambda depends on login state, the crmDown flag, the scope, the view
                // model and the context, and is passed to ql.g_2.b.
                val refreshChanged = composer.g(isLoggedIn) or composer.g(crmDown) or composer.h(coroutineScope) or
                        composer.h(viewModel) or composer.h(context)
                var refreshValue = composer.Q()
                if (refreshChanged || refreshValue === empty) {
                    val refresh = gm.b_2(isLoggedIn, crmDown, coroutineScope, viewModel, context)
                    composer.n0(refresh)
                    refreshValue = refresh
                }
                @Suppress("UNCHECKED_CAST")
                ql.g_2.b(refreshValue as () -> Unit, composer, 0)
                // The load lambda is rebuilt when login state, crmDown, campaigns, view model,
                // context or uiState change, and is passed to a0_2.f with the key Unit.
                val loadChanged = composer.g(isLoggedIn) or composer.g(crmDown) or composer.f(campaigns) or
                        composer.h(viewModel) or composer.h(context) or composer.f(uiState)
                var loadValue = composer.Q()
                if (loadChanged || loadValue === empty) {
                    loadValue = gm.f(isLoggedIn, crmDown, campaigns, viewModel, context, uiState, null)
                    composer.n0(loadValue)
                }
                @Suppress("UNCHECKED_CAST")
                a0_2.f(composer, Unit, loadValue as (Any?, Any?) -> Any?)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, fillMaxSize)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, columnPolicy, p3.j_2.f)
                a0_2.C(composer, localMap, p3.j_2.e)
                val setCompositeKey = p3.j_2.g
                if (composer.S || composer.Q() != compositeKey) {
                    unnamed.a_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                // Tab index 0 is the gratis tab and index 1 the for-you tab; clicks go through a
                // gm.c_2 lambda bound to the view model.
                val tabTitles = dr.l_2.l0(arrayOf(R.string.campaign_gratis_tab, R.string.campaign_tab_for_you))
                val tabIndex = (selectedTab.value as Number).toInt()
                val viewModelChanged = composer.h(viewModel)
                var tabClickValue = composer.Q()
                if (viewModelChanged || tabClickValue === empty) {
                    tabClickValue = gm.c_2(viewModel, 0)
                    composer.n0(tabClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                wk.f.A(tabTitles, tabIndex, tabClickValue as (Any?) -> Any?, composer, 0)
                val currentTab = (selectedTab.value as Number).toInt()
                // Indexes 0 and 1 each open their own group key; any other index emits an empty
                // group, so nothing is shown below the tabs.
                if (currentTab == 0) {
                    composer.c0(-2061618222)
                    j0.f.i(viewModel, navController, composer, (dirty shl 3) and 0x70)
                    composer.q(false)
                } else if (currentTab == 1) {
                    composer.c0(-2061613110)
                    // campaigns.value is cast to Campaigns without a null check, so it must hold a
                    // value whenever the second tab is shown.
                    i0.d_2.h(navController, viewModel, isLoggedIn, campaigns.value as Campaigns, composer, dirty and 0xe)
                    composer.q(false)
                } else {
                    composer.c0(514708035)
                    composer.q(false)
                }
                composer.q(true)
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = ao.f(navController, changed, 12)
            }
        }

        @JvmStatic
        fun CategoryTab(
            name: String,
            isSelected: Boolean,
            testTag: String?,
            setSelectedCategory: () -> Unit,
            composer: s_2,
            changed: Int
        ) {
            composer.e0(-44133615)
            val dirty = changed or (if (composer.f(name)) 4 else 2) or (if (composer.g(isSelected)) 32 else 16) or
                    (if (composer.f(testTag)) 256 else 128) or (if (composer.h(setSelectedCategory)) 2048 else 1024)
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val textStyle = q0_2.a(
                    q0_2.a(yl.f.I(), 0L, yl.j_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                    yl.h.e, 0L, null, null, 0L, 0L, null, 16777214
                )
                // The background uses yl.b_2.b for the selected tab and x2.p_2.g otherwise, drawn
                // with shape x2.f0_2.a.
                val background = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.c,
                    if (isSelected) yl.b_2.b else x2.p_2.g,
                    x2.f0_2.a
                )
                val padding = yl.e_2.f
                val tabModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.b_2.m(background, padding, 0.0f, 0.0f, 0.0f, 14),
                    0.0f, padding, 1
                )
                // The click lambda is rebuilt only when the callback slot, masked by 0x1c00, holds
                // 2048, which means setSelectedCategory changed.
                val callbackChanged = (dirty and 0x1c00) == 2048
                var clickValue = composer.Q()
                if (callbackChanged || clickValue === d2.m_2.a) {
                    clickValue = aa.g_2(3, setSelectedCategory)
                    composer.n0(clickValue)
                }
                @Suppress("UNCHECKED_CAST")
                p8_2.b(
                    name, db.i_2.G(db.i_2.F(tabModifier, clickValue as () -> Unit, composer), testTag),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composer, dirty and 0xe, 0, 65532
                )
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = bn.c_2(name, isSelected, testTag, setSelectedCategory, changed)
            }
        }

        @JvmStatic
        fun CategoryList(
            categories: List<Category>?,
            selectedCategory: Category?,
            setSelectedCategory: (Any?) -> Any?,
            composer: s_2,
            changed: Int
        ) {
            composer.e0(1995638751)
            // h1_2.a is passed as the row scope that gives the list weight 1.0f, and its slot is
            // compared like the parameters.
            val rowScope = h1_2.a
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(rowScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(categories)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(selectedCategory)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(setSelectedCategory)) 2048 else 1024)
            }
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val listState = x_2.a(composer)
                val weightModifier = rowScope.a(q2.m_2.a, 1.0f)
                // The item builder is rebuilt when categories, selectedCategory or the callback
                // change; a null categories list is passed on unchanged.
                val itemsChanged = composer.h(categories) or composer.h(selectedCategory) or
                        ((dirty and 0x1c00) == 2048)
                var itemsValue = composer.Q()
                if (itemsChanged || itemsValue === d2.m_2.a) {
                    itemsValue = bn.a_2(categories, selectedCategory, setSelectedCategory, 0)
                    composer.n0(itemsValue)
                }
                @Suppress("UNCHECKED_CAST")
                mf.b_2.c(weightModifier, listState, null, null, null, null, false, itemsValue as (Any?) -> Any?, composer, 0, 252)
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = bn.b_2(changed, 0, categories, selectedCategory, setSelectedCategory)
            }
        }

        @JvmStatic
        fun GratisBeautySection(gratisBeauty: GratisBeauty, navController: z_2, composer: s_2, changed: Int) {
            composer.e0(-1927061669)
            val dirty = changed or (if (composer.h(gratisBeauty)) 4 else 2) or (if (composer.h(navController)) 32 else 16)
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val screenWidth = (composer.j(q3.p0_2.a) as Configuration).screenWidthDp.toFloat()
                // Every page is 290 dp wide, and this value is used both for the page size and for
                // the centering calculation.
                val pageWidth = 290f
                val beautyChanged = composer.h(gratisBeauty)
                var pageCountValue = composer.Q()
                val empty = d2.m_2.a
                if (beautyChanged || pageCountValue === empty) {
                    // The page-count lambda is built from gratisBeauty and rebuilt when it
                    // changes.
                    pageCountValue = t0_2(gratisBeauty, 14)
                    composer.n0(pageCountValue)
                }
                @Suppress("UNCHECKED_CAST")
                val pagerState = b0_2.b(0, pageCountValue as () -> Any?, composer, 0, 3)
                var centeringValue = composer.Q()
                if (centeringValue === empty) {
                    // The centering padding is computed from screen width and page width only
                    // while its slot is empty, so later screen-width changes do not rebuild it.
                    centeringValue = a0_2.r(fm.c_2(screenWidth, pageWidth, 3))
                    composer.n0(centeringValue)
                }
                val centeringPadding = centeringValue as d2.x2_2<*>
                var startValue = composer.Q()
                if (startValue === empty) {
                    // The start and end padding values are each built once from the pager state
                    // and the centering padding, through fm.d_2 with selectors 6 and 7.
                    startValue = a0_2.r(fm.d_2(pagerState, centeringPadding, 6))
                    composer.n0(startValue)
                }
                val startPadding = startValue as d2.x2_2<*>
                var endValue = composer.Q()
                if (endValue === empty) {
                    endValue = a0_2.r(fm.d_2(pagerState, centeringPadding, 7))
                    composer.n0(endValue)
                }
                val endPadding = endValue as d2.x2_2<*>
                val backgroundColor = yl.b_2.b
                val shape = x2.f0_2.a
                val modifier = q2.m_2.a
                val background = androidx.compose.foundation.a_2.a(modifier, backgroundColor, shape)
                val padding = yl.e_2.f
                val columnModifier = androidx.compose.foundation.layout.b_2.m(background, 0.0f, padding, 0.0f, 0.0f, 13)
                val columnPolicy = l1.q_2.a(l1.i_2.e, q2.c_2.k0, composer, 54)
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, columnModifier)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, columnPolicy, p3.j_2.f)
                a0_2.C(composer, localMap, p3.j_2.e)
                val setCompositeKey = p3.j_2.g
                if (composer.S || composer.Q() != compositeKey) {
                    unnamed.a_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                val contentPadding = androidx.compose.foundation.layout.b_2.c(
                    (startPadding.value as m4.f).a,
                    (endPadding.value as m4.f).a, 0.0f, 10
                )
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val pageSize = p1.h(pageWidth)
                val pageContent = l2.d_2.e(-262151357, fn.j_2(gratisBeauty, 0), composer)
                val pager: p1.x_2 = pagerState
                zb.a_2.h(pager, fillMaxWidth, contentPadding, pageSize, padding, null, null, false, null, null, pageContent, composer, 48)
                val spacing = yl.e_2.g
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
                // The indicator gets one position per image URL and the current page from
                // pager.j().
                dr.a0_2.d(gratisBeauty.imageUrlList.size, pager.j(), false, true, composer, 3072, 4)
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
                val title = gratisBeauty.title
                val titleStyle = q0_2.a(
                    q0_2.a(yl.f.I(), 0L, yl.m_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                    yl.h.e, 0L, null, null, 0L, a.a_2.z(28), null, 16646142
                )
                p8_2.b(
                    title, androidx.compose.foundation.layout.b_2.l(modifier, padding, 0.0f, 2),
                    0L, 0L, 0L, null, l4.k(3), 0L, 2, false, 2, 0, null,
                    titleStyle, composer, 0, 3120, 54780
                )
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
                val description = gratisBeauty.description
                val descriptionStyle = q0_2.a(
                    q0_2.a(yl.g_2.H(), 0L, o_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                    yl.h.c, 0L, null, null, 0L, a.a_2.y(19.6), null, 16646142
                )
                p8_2.b(
                    description, androidx.compose.foundation.layout.b_2.l(modifier, padding, 0.0f, 2),
                    0L, 0L, 0L, null, l4.k(3), 0L, 2, false, 3, 0, null,
                    descriptionStyle, composer, 0, 3120, 54780
                )
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
                val buttonType = wk.a_2.Secondary
                val buttonSize = wk.k1_2.Small
                val clickChanged = composer.h(navController) or composer.h(gratisBeauty)
                var clickValue = composer.Q()
                if (clickChanged || clickValue === empty) {
                    // The appointment button's click lambda captures navController and
                    // gratisBeauty and is rebuilt when either of them changes.
                    clickValue = aa.k(13, navController, gratisBeauty)
                    composer.n0(clickValue)
                }
                @Suppress("UNCHECKED_CAST")
                wk.f.h(
                    buttonSize, buttonType, false, R.string.get_appoinment, null, null, null, null, null, true, false,
                    "beautyGetAppointment", clickValue as () -> Unit, composer, 54, 390, 3060
                )
                g1.b1_2.t(modifier, spacing, composer, true)
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = t_2(gratisBeauty, changed, 5, navController)
            }
        }

        @JvmStatic
        fun ProductDetailScreen(productId: String?, fromCart: Boolean, navController: z_2, composer: s_2, changed: Int) {
            composer.e0(-217710688)
            val dirty = (if (composer.f(productId)) 4 else 2) or changed or (if (composer.g(fromCart)) 32 else 16) or
                    (if (composer.h(navController)) 256 else 128)
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composer.j(q3.p0_2.b) as Context
                val owner = h6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.k) owner.d() else g6.a_2.b
                val viewModel = ab.p_2.J(`in`.j_2::class, owner, null, extras, composer) as `in`.j_2
                val productDetail = rd.b_2.e0(viewModel.c, composer)
                val detailExtra = rd.b_2.e0(viewModel.e, composer)
                val detailChanged = composer.f(productDetail) or composer.h(viewModel)
                // idChanged and fromCartChanged test whether the slots masked by 0x0e and 0x70
                // hold 4 and 32, meaning productId and fromCart changed.
                val idChanged = (dirty and 0xe) == 4
                val fromCartChanged = (dirty and 0x70) == 32
                val loadChanged = detailChanged or idChanged or fromCartChanged or composer.h(context) or
                        composer.f(detailExtra)
                var loadValue = composer.Q()
                val empty = d2.m_2.a
                if (loadChanged || loadValue === empty) {
                    // The load lambda captures the detail state, view model, id, fromCart flag,
                    // context and extra state, and is passed to a0_2.f with the key Unit.
                    val load = fo.g_2(productDetail, viewModel, productId, fromCart, context, detailExtra, null)
                    composer.n0(load)
                    loadValue = load
                }
                @Suppress("UNCHECKED_CAST")
                a0_2.f(composer, Unit, loadValue as (Any?, Any?) -> Any?)
                val currentDetail = productDetail.value as ProductDetail?
                val navEffectChanged = composer.f(productDetail) or composer.h(navController)
                var navEffectValue = composer.Q()
                if (navEffectChanged || navEffectValue === empty) {
                    // A second a0_2.f call uses the current detail as its key, so its in.e_2
                    // lambda runs again whenever the detail value changes.
                    navEffectValue = `in`.e_2(0, productDetail, null, navController)
                    composer.n0(navEffectValue)
                }
                val detailStability = ProductDetail.`$stable`
                @Suppress("UNCHECKED_CAST")
                a0_2.f(composer, currentDetail, navEffectValue as (Any?, Any?) -> Any?)
                // Nothing is rendered unless a detail is loaded and its product is active; an
                // inactive product is treated the same as a missing one.
                var activeDetail = productDetail.value as ProductDetail?
                if (activeDetail == null || !activeDetail.product.active) {
                    activeDetail = null
                }
                if (activeDetail == null) {
                    composer.c0(-417134640)
                    composer.q(false)
                } else {
                    composer.c0(-417134639)
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q2.a_2.c(composer, fillMaxSize)
                    val factory = p3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, columnPolicy, p3.j_2.f)
                    a0_2.C(composer, localMap, p3.j_2.e)
                    val setCompositeKey = p3.j_2.g
                    if (composer.S || composer.Q() != compositeKey) {
                        unnamed.a_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    a0_2.C(composer, materialized, p3.j_2.d)
                    val fillMaxWidth: q2.p_2 = androidx.compose.foundation.layout.c_2.a
                    // Checks the weight argument; with the constant 1.0f it always passes.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The list takes the remaining height through weight 1 with fill, and the
                    // price bar below keeps its own size.
                    val contentModifier = fillMaxWidth.k(LayoutWeightElement(1.0f, true))
                    val contentChanged = composer.h(activeDetail) or composer.h(viewModel) or composer.h(navController) or
                            composer.f(detailExtra) or fromCartChanged or idChanged
                    var contentValue = composer.Q()
                    if (contentChanged || contentValue === empty) {
                        val content = bl.f(activeDetail, viewModel, navController, detailExtra, fromCart, productId)
                        composer.n0(content)
                        contentValue = content
                    }
                    @Suppress("UNCHECKED_CAST")
                    mf.b_2.c(contentModifier, null, null, null, null, null, false, contentValue as (Any?) -> Any?, composer, 0, 254)
                    wk.f.m(0L, composer, 0, 1)
                    // The price bar receives prices, fromCart, the detail, navController and the
                    // view model; its flags combine stability markers with the fromCart and
                    // navController slots shifted into place.
                    dr.a0_2.h(
                        activeDetail.product.prices, fromCart, activeDetail, navController, viewModel, composer,
                        ProductPrice.`$stable` or (dirty and 0x70) or (detailStability shl 6) or
                                ((dirty shl 3) and 0x1c00) or 0x8000
                    )
                    // Closes the column node first and then the group opened for the non-null
                    // branch.
                    composer.q(true)
                    composer.q(false)
                }
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = bm.o_2(productId, fromCart, navController, changed)
            }
        }

        @JvmStatic
        fun ProductDetailInfo(
            changed: Int,
            timestamp: Long,
            detail: ProductDetail?,
            composer: s_2,
            viewModel: `in`.j_2?,
            navController: z_2
        ) {
            composer.e0(1639864497)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.h(detail)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(timestamp)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(viewModel)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(navController)) 2048 else 1024)
            }
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                // Brand, brand id and display name are looked up by key; a null lookup or value
                // becomes the text null through toString().
                val brand = ri.u_2.v(detail, "brand")?.value.toString()
                val brandId = ri.u_2.v(detail, "brandId")?.value.toString()
                val displayName = ri.u_2.v(detail, "displayName")?.value.toString()
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val horizontalAlignment = q2.c_2.k0
                val verticalArrangement = l1.i_2.c
                val columnPolicy = l1.q_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, fillMaxWidth)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = p3.j_2.f
                a0_2.C(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = p3.j_2.e
                a0_2.C(composer, localMap, setLocalMap)
                val setCompositeKey = p3.j_2.g
                if (composer.S || composer.Q() != compositeKey) {
                    unnamed.a_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                val setModifier = p3.j_2.d
                a0_2.C(composer, materialized, setModifier)
                val spacing = yl.e_2.g
                val modifier = q2.m_2.a
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
                val brandStyle = q0_2.a(
                    q0_2.a(yl.f.I(), 0L, o_2.b.a_3, null, yl.u_2.c, 0L, 0L, null, 16777181),
                    yl.h.c, 0L, null, null, 0L, 0L, null, 16773118
                )
                // The brand click lambda captures navController, brand and brandId and is rebuilt
                // when any of them changes.
                val brandClickChanged = composer.h(navController) or composer.f(brand) or composer.f(brandId)
                var brandClickValue = composer.Q()
                if (brandClickChanged || brandClickValue === d2.m_2.a) {
                    brandClickValue = ln.a_2(navController, brand, brandId, 0)
                    composer.n0(brandClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val brandModifier = db.i_2.G(db.i_2.F(modifier, brandClickValue as () -> Unit, composer), "productDetailBrand")
                val horizontalPadding = yl.e_2.f
                p8_2.b(
                    brand, androidx.compose.foundation.layout.b_2.l(brandModifier, horizontalPadding, 0.0f, 2),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    brandStyle, composer, 0, 0, 65532
                )
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, yl.e_2.d))
                val nameStyle = q0_2.a(
                    q0_2.a(yl.f.I(), 0L, yl.m_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                    yl.h.e, 0L, null, null, 0L, a.a_2.z(28), null, 16646142
                )
                p8_2.b(
                    displayName, androidx.compose.foundation.layout.b_2.l(modifier, horizontalPadding, 0.0f, 2),
                    0L, 0L, 0L, null, l4.k(3), 0L, 2, false, 3, 0, null,
                    nameStyle, composer, 48, 3120, 54780
                )
                // detailFlags passes on only the detail slot, for the mn.i_2 children that take
                // just the detail.
                val detailFlags = dirty and 0xe
                mn.i_2.f(detail, composer, detailFlags)
                val rowModifier = androidx.compose.foundation.layout.b_2.l(fillMaxWidth, horizontalPadding, 0.0f, 2)
                val rowPolicy = l1.q_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                val rowCompositeKey = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = q2.a_2.c(composer, rowModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, rowPolicy, setMeasurePolicy)
                a0_2.C(composer, rowLocalMap, setLocalMap)
                if (composer.S || composer.Q() != rowCompositeKey) {
                    unnamed.a_2.x(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
                }
                a0_2.C(composer, rowMaterialized, setModifier)
                mn.i_2.a(detail, composer, detailFlags)
                // Shifting dirty right by 3 moves the view model and navController slots into the
                // positions the callees expect.
                val shiftedDirty = dirty shr 3
                val viewModelFlags = shiftedDirty and 0x380
                mn.i_2.b(
                    (dirty and 0x7e) or viewModelFlags or ((dirty shl 3) and 0x1c00),
                    timestamp, detail, composer, viewModel, navController
                )
                mn.i_2.d(detail, composer, detailFlags)
                mn.i_2.e(detail, viewModel, navController, composer, (shiftedDirty and 0x70) or detailFlags or viewModelFlags)
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, yl.e_2.e))
                // The two closes end the inner row and then the outer column.
                composer.q(true)
                composer.q(true)
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = ln.b_2(detail, timestamp, viewModel, navController, changed)
            }
        }

        @JvmStatic
        fun StoreRecipientField(viewModel: jm.p_2, composer: s_2, changed: Int) {
            composer.e0(-663424849)
            val dirty = changed or (if (composer.f(viewModel)) 4 else 2)
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                // The User from ol.h.a() supplies the fallback text when no recipient name is set.
                val user: User = ol.h.a()
                val recipientName = rd.b_2.e0(viewModel.F, composer)
                val recipientSurname = rd.b_2.e0(viewModel.H, composer)
                val recipientPhone = rd.b_2.e0(viewModel.J, composer)
                // showSheet is created once, and the icon, field and dismiss callbacks below are
                // all built from it.
                var sheetVisibleValue = composer.Q()
                val empty = d2.m_2.a
                if (sheetVisibleValue === empty) {
                    sheetVisibleValue = a0_2.x(false)
                    composer.n0(sheetVisibleValue)
                }
                @Suppress("UNCHECKED_CAST")
                val showSheet = sheetVisibleValue as d2.e1_2<Boolean>
                val sheetState = b3_2.y(6, 2, composer, true)
                val nameValue = recipientName.value as String?
                val surnameValue = recipientSurname.value as String?
                val phoneValue = recipientPhone.value as String?
                val textChanged = composer.f(nameValue) or composer.f(surnameValue) or composer.f(phoneValue) or
                        composer.f(user)
                // The text is rebuilt when any of the three recipient values or the user changes.
                var textValue = composer.Q()
                if (textChanged || textValue === empty) {
                    // A non-empty recipient name selects the recipient values: name Ada, surname
                    // Lee and a phone give Ada Lee, followed by the formatted phone. A null or
                    // empty name falls back to the user's full name and phone.
                    val currentName = recipientName.value as String?
                    if (currentName != null && currentName.length != 0) {
                        val name = recipientName.value as String?
                        val surname = recipientSurname.value as String?
                        val phone = recipientPhone.value as String?
                        val formattedPhone: String? = if (phone != null) {
                            // The phone goes through yr.k.W(1, phone) before ml.f.m formats it; a
                            // null phone puts the text null after the comma.
                            val trimmedPhone = yr.k.W(1, phone)
                            ml.f.m(trimmedPhone)
                        } else {
                            null
                        }
                        textValue = name + " " + surname + ", " + formattedPhone
                    } else {
                        val fullName = user.fullName
                        textValue = g1.b1_2.i(fullName, ", ", ml.f.m(user.phoneNumber))
                    }
                    composer.n0(textValue)
                }
                val recipientText = textValue as String
                val columnModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.c_2.a, yl.e_2.f, 0.0f, 2
                )
                val verticalArrangement = l1.i_2.c
                val horizontalAlignment = q2.c_2.j0
                val columnPolicy = l1.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, columnModifier)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = p3.j_2.f
                a0_2.C(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = p3.j_2.e
                a0_2.C(composer, localMap, setLocalMap)
                val setCompositeKey = p3.j_2.g
                if (composer.S || composer.Q() != compositeKey) {
                    unnamed.a_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                val setModifier = p3.j_2.d
                a0_2.C(composer, materialized, setModifier)
                val spacing = yl.e_2.k
                val modifier = q2.m_2.a
                p8_2.b(
                    r2.a_2.g(modifier, spacing, composer, R.string.store_recipient, composer),
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    q0_2.a(
                        q0_2.a(yl.f.I(), 0L, yl.j_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                        yl.h.b, 0L, null, null, 0L, 0L, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                val fieldModifier = androidx.compose.foundation.layout.b_2.h(modifier, 0.0f, -yl.e_2.e, 1)
                val fieldPolicy = l1.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val fieldCompositeKey = composer.T.hashCode()
                val fieldLocalMap = composer.l()
                val fieldMaterialized = q2.a_2.c(composer, fieldModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, fieldPolicy, setMeasurePolicy)
                a0_2.C(composer, fieldLocalMap, setLocalMap)
                if (composer.S || composer.Q() != fieldCompositeKey) {
                    unnamed.a_2.x(fieldCompositeKey, composer, fieldCompositeKey, setCompositeKey)
                }
                a0_2.C(composer, fieldMaterialized, setModifier)
                val iconColor = yl.c_2.d
                val editIcon: Int? = R.drawable.edit_icon
                var valueChangeValue = composer.Q()
                if (valueChangeValue === empty) {
                    // onValueChange is built once, when its slot is empty, and does not depend on
                    // any input.
                    valueChangeValue = lo.c_2(20)
                    composer.n0(valueChangeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onValueChange = valueChangeValue as (Any?) -> Any?
                var iconClickValue = composer.Q()
                if (iconClickValue === empty) {
                    // The icon-click, field-click and dismiss lambdas are each built once from
                    // showSheet, with selectors 21, 22 and 23.
                    iconClickValue = bm.j_2(showSheet, 21)
                    composer.n0(iconClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onIconClick = iconClickValue as () -> Any?
                var fieldClickValue = composer.Q()
                if (fieldClickValue === empty) {
                    fieldClickValue = bm.j_2(showSheet, 22)
                    composer.n0(fieldClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                wk.f.q(
                    null, null, null, null, false, false, recipientText, 0L, null, null, null, null, editIcon, iconColor,
                    "recipientTextIcon", onValueChange, null, "recipientTextInput", null, onIconClick,
                    fieldClickValue as () -> Any?, composer, 24576, 817913856, 432, 1413039
                )
                composer.q(true)
                composer.q(true)
                val sheetVisible: Boolean = showSheet.value
                var dismissValue = composer.Q()
                if (dismissValue === empty) {
                    dismissValue = bm.j_2(showSheet, 23)
                    composer.n0(dismissValue)
                }
                // The sheet composable receives the current visibility, the sheet state, the
                // dismiss lambda and the view model, whose slot is shifted from 0x0e to 0x1c00.
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissValue as () -> Any?
                yg.b_2.c(sheetVisible, sheetState, onDismiss, viewModel, composer, 0x1180 or ((dirty shl 9) and 0x1c00))
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = km.f(viewModel, changed, 2)
            }
        }

        @JvmStatic
        fun ReturnRequestStatusStepper(status: ReturnRequestStatus, composer: s_2, changed: Int) {
            composer.e0(1071549636)
            // The status slot compares the enum ordinal rather than the object itself.
            val dirty = (if (composer.d(status.ordinal)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                // Each status maps to the index of the step it has reached: IN_PROGRESS to 0,
                // RECEIVED and IN_TRANSIT to 1, and the three decision statuses to 2. The when has
                // no else branch, so every enum constant needs a branch here.
                val activeStep = when (status) {
                    ReturnRequestStatus.IN_PROGRESS -> 0
                    ReturnRequestStatus.RECEIVED, ReturnRequestStatus.IN_TRANSIT -> 1
                    ReturnRequestStatus.APPROVED, ReturnRequestStatus.DENIED, ReturnRequestStatus.PARTIAL_APPROVED -> 2
                }
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val horizontalAlignment = q2.c_2.k0
                val columnPolicy = l1.q_2.a(l1.i_2.c, horizontalAlignment, composer, 48)
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, fillMaxWidth)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = p3.j_2.f
                a0_2.C(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = p3.j_2.e
                a0_2.C(composer, localMap, setLocalMap)
                val setCompositeKey = p3.j_2.g
                if (composer.S || composer.Q() != compositeKey) {
                    unnamed.a_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                val setModifier = p3.j_2.d
                a0_2.C(composer, materialized, setModifier)
                val spacing = yl.e_2.k
                val modifier = q2.m_2.a
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
                l1.m_2.a(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.b_2.h(
                            androidx.compose.foundation.layout.c_2.b(
                                androidx.compose.foundation.layout.c_2.j(modifier, 150f), 1f
                            ),
                            0.0f, 20f, 1
                        ),
                        yl.a_2.e, x2.f0_2.a
                    ),
                    composer, 0
                )
                val rowPolicy = l1.e1_2.a(l1.i_2.g, q2.c_2.g0, composer, 6)
                val rowCompositeKey = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = q2.a_2.c(composer, modifier)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, rowPolicy, setMeasurePolicy)
                a0_2.C(composer, rowLocalMap, setLocalMap)
                if (composer.S || composer.Q() != rowCompositeKey) {
                    unnamed.a_2.x(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
                }
                a0_2.C(composer, rowMaterialized, setModifier)
                composer.c0(-1000470795)
                // Steps come from np.n_2.d, and every step up to and including activeStep is
                // marked completed.
                np.n_2.d.forEachIndexed { index, step ->
                    var icon: Int? = null
                    val isLast = index == np.n_2.d.lastIndex
                    val completed = index <= activeStep
                    val denied = ReturnRequestStatus.DENIED
                    // Only the last step changes its label: it shows the denied text for DENIED
                    // and the partially approved text for PARTIAL_APPROVED.
                    val label = if (status == denied && isLast) {
                        R.string.return_request_status_denied
                    } else if (status == ReturnRequestStatus.PARTIAL_APPROVED && isLast) {
                        R.string.return_request_status_partially_approved
                    } else {
                        step.a
                    }
                    // The icon appears only on the active step, except that DENIED puts the
                    // not-delivered icon on the last step. With RECEIVED and three steps, steps 0
                    // and 1 are completed and only step 1 shows its icon.
                    if (status == denied && isLast) {
                        icon = R.drawable.order_not_delivered_icon
                    } else if (index == activeStep) {
                        icon = step.b
                    }
                    nb.e_2.m(completed, icon, label, true, composer, 3072, 0)
                }
                ae.i_2.t(composer, false, true, true)
            } else {
                composer.W()
            }
            val scopeUpdate = composer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = a4.a_2(status, changed, 15)
            }
        }

        @JvmStatic
        fun updatePointerHistory(tracker: fe.l_2, change: j3.s_2) {
            // The trackers taken from tracker.b and tracker.c receive the x and y values, and
            // tracker.a keeps the uptime of the previous change.
            val yTracker = tracker.c as k3.d_2
            val xTracker = tracker.b as k3.d_2
            val isDown = j3.q_2.a(change)
            val uptime = change.b

            // When isDown is true, both axis histories and the stored time are cleared, so a new
            // gesture starts from an empty history.
            if (isDown) {
                dr.l_2.B0(xTracker.d as Array<k3.a_2?>, null)
                xTracker.b = 0
                dr.l_2.B0(yTracker.d as Array<k3.a_2?>, null)
                yTracker.b = 0
                tracker.a = 0L
            }

            // Unless j3.q_2.c(change) holds, each historical sample is added with its own time,
            // followed by the change's own position at its uptime.
            if (!j3.q_2.c(change)) {
                val history: List<*> = change.k ?: emptyList<Any?>()
                val size = history.size
                for (i in 0 until size) {
                    val historical = history[i] as j3.c_2
                    val time = historical.a
                    // Positions are packed into a Long, with the x float bits in the upper 32 bits
                    // and the y float bits in the lower 32, unpacked with intBitsToFloat.
                    val position = w2.a_2.h(historical.c, 0L)
                    xTracker.b(java.lang.Float.intBitsToFloat((position shr 32).toInt()), time)
                    yTracker.b(java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt()), time)
                }
                val position = w2.a_2.h(change.l, 0L)
                xTracker.b(java.lang.Float.intBitsToFloat((position shr 32).toInt()), uptime)
                yTracker.b(java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt()), uptime)
            }

            // When j3.q_2.c(change) holds and more than 40 ms passed since the previous change,
            // both histories are cleared. An uptime of 1000 after 950 gives a gap of 50 and
            // resets; 1000 after 970 does not.
            if (j3.q_2.c(change) && uptime - tracker.a > 40L) {
                dr.l_2.B0(xTracker.d as Array<k3.a_2?>, null)
                xTracker.b = 0
                dr.l_2.B0(yTracker.d as Array<k3.a_2?>, null)
                yTracker.b = 0
                tracker.a = 0L
            }

            // The uptime is stored last, so the next call measures its gap from this change.
            tracker.a = uptime
        }

        @JvmStatic
        fun toLongArray(i: Serializable): LongArray? {
            // An IntArray is widened element by element into a new array; a LongArray is returned
            // as the same instance; any other Serializable gives null.
            return if (i is IntArray) {
                val longsArray = LongArray(i.size)
                for (index: Int in i.indices) {
                    longsArray[index] = i[index].toLong()
                }
                longsArray
            } else if (i is LongArray) {
                i
            } else {
                null
            }
        }

        @JvmStatic
        fun ms.c_2.failPolymorphicLookup(decoder: ps.a_2, className: String?): Nothing {
            // decoder.i() runs first and then m0_2.f, which must never return normally because the
            // function's return type is Nothing.
            decoder.i()
            m0_2.f(className, null)
        }
    }
}

package app.ui.support

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.UserManager
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import app.defaults.CartState
import app.defaults.UserSession
import app.ui.cart.CartActions
import app.ui.components.AppButton
import app.ui.components.AppCheckbox
import app.ui.components.AppDivider
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.InfoBox
import app.ui.components.InfoBoxTone
import app.ui.components.InfoBoxVariant
import app.ui.components.PromotionSummaryRow
import app.ui.components.SelectableRow
import app.ui.components.SummaryRow
import app.ui.util.UiHelpers
import app.home.banner.HomepageBannerContent
import app.ui.home.handleBannerClick
import app.ui.product.PriceBarButton
import app.ui.product.ProductDetailViewModel
import app.ui.product.collectProductEvents
import app.ui.product.requestStockNotification
import app.ui.quantity.QuantitySelector
import app.ui.returns.ReturnRequestViewModel
import app.ui.returns.navigateBackFromReturn
import app.ui.returns.openMyOrders
import app.ui.returns.returnRequestViewModel
import app.ui.reviews.ReviewSort
import app.ui.reviews.ReviewsViewModel
import app.ui.support2.ReturnCargoInfo
import app.ui.support2.appVersion
import app.ui.support2.noRippleClickable
import app.ui.theme.AppFonts
import app.ui.theme.BodyStyles
import app.ui.theme.BorderColors
import app.ui.theme.Dimens
import app.ui.theme.HeadingStyles
import app.ui.theme.LargeTextSize
import app.ui.theme.MediumTextSize
import app.ui.theme.Palette
import app.ui.theme.Radius
import app.ui.theme.SmallTextSize
import app.ui.theme.StrikeTextSize
import app.ui.theme.TextColors
import app.ui.theme.TinyTextSize
import app.util.SharedUtils
import coil.compose.AsyncImage
import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryItem
import com.selvovo.android.core.client.models.HomepageBanner
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ProductPrice
import com.selvovo.android.core.client.models.ReturnProducts
import com.selvovo.android.core.client.models.StockStatus
import com.selvovo.android.core.client.models.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import unnamed.ImageUrl
import unnamed.OnlineOrderDetail
import unnamed.ReturnRequestResponse
import unnamed.StoreOrderDetail
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier as ReflectModifier
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Singleton holder for the helpers; its only mutable state is sharedSessionRepository, so every
 * other member depends only on its arguments, the platform and the shared objects it reads.
 */
object AppUtils {

    /**
     * Filled lazily by refreshSharedSession on its first successful lookup; reading it from
     * anywhere else before that throws UninitializedPropertyAccessException.
     */
    lateinit var sharedSessionRepository: li.z0_2

    /**
     * The message is formatted with value only when condition is false, so a passing check costs
     * no string work.
     */
    fun requireStateFormatted(value: Any?, message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(UiHelpers.formatLenient(message, value))
    }

    /**
     * position must be the value returned by writeHeaderStart, which points just past the zero
     * placeholder; everything written since then is the payload whose length is recorded.
     */
    fun finishSizeHeader(position: Int, parcel: Parcel) {
        val dataPosition = parcel.dataPosition()
        // Steps back over the 4-byte placeholder, overwrites it with the payload size and restores
        // the cursor so later writes append. Example: position 108 and cursor 140 put 32 at offset
        // 104, then the cursor returns to 140.
        parcel.setDataPosition(position - 4)
        parcel.writeInt(dataPosition - position)
        parcel.setDataPosition(dataPosition)
    }

    /**
     * A null message becomes the text "null", because Kotlin's toString on a null receiver returns
     * that string.
     */
    fun requireStateWithMessage(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message.toString())
    }

    fun requireState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    /**
     * Returns two combinations in fixed order, each pairing the PRIV entry at previewSize with a
     * second entry at captureSize; the first uses JPEG and the second JPEG_R, and nothing else
     * differs between them.
     */
    fun createImageVariants(previewSize: h0.e2_2, captureSize: h0.e2_2): ArrayList<h0.d2_2> {
        val list = ArrayList<h0.d2_2>()
        val priv = h0.g2_2.PRIV
        list.add(h0.d2_2(arrayOf(h0.h2_2.a(priv, previewSize), h0.h2_2.a(h0.g2_2.JPEG, captureSize))))
        list.add(h0.d2_2(arrayOf(h0.h2_2.a(priv, previewSize), h0.h2_2.a(h0.g2_2.JPEG_R, captureSize))))
        return list
    }

    /**
     * Instantiates modelClass by reflection through its no-argument constructor. A missing
     * constructor, a non-public one, or a failure inside newInstance all surface as
     * RuntimeException carrying the same message, with the cause attached where there is one.
     */
    fun createViewModel(modelClass: Class<*>): ViewModel {
        val constructor = try {
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
        // The visibility check runs before newInstance, so a private or protected no-argument
        // constructor is refused even when reflection could have reached it.
        if (!ReflectModifier.isPublic(constructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
        // A class that is not a ViewModel fails the cast with ClassCastException, which these
        // catch clauses do not wrap.
        return try {
            constructor.newInstance() as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Produces a C-style escaped rendering of the input by walking it from 0 up to size() - 1; the
     * builder is presized to the input length, since every element yields at least one character.
     */
    fun escapeProtoString(str: com.google.crypto.tink.shaded.protobuf.h): String {
        val sb = StringBuilder(str.size())
        for (i in 0 until str.size()) {
            val byteAt = str.b(i)
            // Seven control codes, double quote, single quote and backslash get two-character
            // backslash escapes; for example a tab becomes the two characters backslash and t.
            when (byteAt.toInt()) {
                7 -> sb.append("\\a")
                8 -> sb.append("\\b")
                9 -> sb.append("\\t")
                10 -> sb.append("\\n")
                11 -> sb.append("\\v")
                12 -> sb.append("\\f")
                13 -> sb.append("\\r")
                34 -> sb.append("\\\"")
                92 -> sb.append("\\\\")
                39 -> sb.append("\\'")
                else -> {
                    // Printable ASCII from space (32) to tilde (126) is copied unchanged; every
                    // other value falls through to the three-digit form.
                    if (byteAt.toInt() >= 32 && byteAt.toInt() <= 126) {
                        sb.append(byteAt.toInt().toChar())
                    } else {
                        // Octal escape for non-printable bytes
                        sb.append('\\')
                        // Emits the value's three octal digits, highest first, by adding 48 (the
                        // code of '0') to each group of bits. Example: 27 gives digits 0, 3 and 3,
                        // so the output is backslash followed by 033.
                        sb.append(((byteAt.toInt() ushr 6 and 3) + 48).toChar())
                        sb.append(((byteAt.toInt() ushr 3 and 7) + 48).toChar())
                        sb.append(((byteAt.toInt() and 7) + 48).toChar())
                    }
                }
            }
        }
        return sb.toString()
    }

    /**
     * Approximates the cube root of value; an initial estimate comes from the float's raw bit
     * pattern, and two Newton steps for x*x*x = value refine it.
     */
    fun approximateCbrt(value: Float): Float {
        // The raw bits are widened to Long and masked before the integer division, so the division
        // and the later addition work on this masked quantity rather than on the signed int.
        val intBits = java.lang.Float.floatToRawIntBits(value).toLong() and 0x1FFFFFFFFL
        val bits = java.lang.Float.intBitsToFloat((intBits / 3).toInt() + 709952852)
        // Each step computes x - (x - value / x^2) / 3, the Newton update for a cube root; for
        // value 8 the estimates move toward 2. A zero estimate would make the division produce
        // infinity or NaN.
        val f = bits - (0.33333334f * (bits - (value / (bits * bits))))
        return f - (0.33333334f * (f - (value / (f * f))))
    }

    /**
     * Rounds each of the first six costs up into intArray and returns the smallest rounded value.
     * It also leaves bArr[i] at 1 exactly for the indices that tie for that minimum, so summing
     * bArr gives the tie count. All three arrays need at least six elements.
     */
    fun computeMinimumCeil(
        floatArray: FloatArray,
        intArray: IntArray,
        bArr: ByteArray,
    ): Int {
        // Clears the markers up front because callers may pass a reused array.
        bArr.fill(0.toByte())
        var minimumCeil = Int.MAX_VALUE
        for (i in 0 until 6) {
            val ceil = Math.ceil(floatArray[i].toDouble()).toInt()
            intArray[i] = ceil
            // A strictly smaller cost wipes the markers of every earlier index before the current
            // one is marked. Example: costs 1.2, 2.0, 1.0, 3, 4, 5 round to 2, 2, 1, 3, 4, 5;
            // index 0 is marked first and then cleared when index 2 lowers the minimum to 1,
            // leaving only index 2 marked.
            if (minimumCeil > ceil) {
                bArr.fill(0.toByte())
                minimumCeil = ceil
            }
            // Each index is visited once, so every marker ends at either 0 or 1.
            if (minimumCeil == ceil) bArr[i]++
        }
        return minimumCeil
    }

    /**
     * Returns a per-install identifier, loading it from private shared preferences or creating and
     * persisting one on first use, and caches it in the field read back through ab.n_2.a().
     */
    fun getAnonymousDeviceId(context: Context): String {
        // Double-checked locking: the unsynchronized check skips the lock on the common path, and
        // the check repeated inside the lock on the monitor from ab.n_2.c() stops two threads from
        // both generating a value.
        if (ab.n_2.a() == null) {
            synchronized(ab.n_2.c()) {
                if (ab.n_2.a() == null) {
                    // Mode 0 opens the preferences privately; a missing key yields null, which
                    // sends control to the generation branch below.
                    val stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .getString("anonymousAppDeviceGUID", null)
                    // The stored value is assigned only when xb.a_2.b returns false for this
                    // class; a throw during the assignment goes to xb.a_2.a instead of
                    // propagating.
                    if (!xb.a_2.b(ab.n_2::class.java)) {
                        try {
                            ab.n_2.f_2 = stored
                        } catch (e: Throwable) {
                            xb.a_2.a(e, ab.n_2::class.java)
                        }
                    }
                    // Checked again because the assignment above may have been skipped, or the
                    // preference may have been empty.
                    if (ab.n_2.a() == null) {
                        // A new identifier is the prefix "XZ" followed by a random UUID string.
                        val generated = "XZ" + UUID.randomUUID()
                        if (!xb.a_2.b(ab.n_2::class.java)) {
                            try {
                                ab.n_2.f_2 = generated
                            } catch (e: Throwable) {
                                xb.a_2.a(e, ab.n_2::class.java)
                            }
                        }
                        // Writes back whatever ab.n_2.a() now holds; apply() saves asynchronously,
                        // so a process killed immediately afterwards may lose the value and
                        // generate a different one next time.
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                            .putString("anonymousAppDeviceGUID", ab.n_2.a())
                            .apply()
                    }
                }
            }
        }
        // Throws IllegalStateException when both guarded assignments were skipped and the field is
        // still null.
        return checkNotNull(ab.n_2.a())
    }

    /**
     * Unpacks two floats stored as raw bits in the high and low 32 bits of packed, halves each and
     * repacks them with packFloatPair; a pair holding 10 and 4 comes back holding 5 and 2.
     */
    fun halveFloatPair(packed: Long): Long = packFloatPair(
        java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2.0f,
        java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) / 2.0f
    )

    /**
     * Returns the last value reached by stepping from value toward limit by step without passing
     * limit. When value is already at or beyond limit in the step's direction, limit itself is
     * returned, and a zero step throws.
     */
    fun alignToStep(value: Int, limit: Int, step: Int): Int {
        when {
            step > 0 -> {
                if (value < limit) {
                    // The pattern ((x % n) + n) % n keeps every remainder in 0 until n even for
                    // negative inputs, because Kotlin's % keeps the sign of the dividend.
                    val r = ((limit % step) + step) % step
                    val v = ((value % step) + step) % step
                    // Example with value 1, limit 10, step 4: r is 2, v is 1 and rel is 1, so the
                    // result is 9, the last element of 1, 5, 9.
                    val rel = ((r - v) % step + step) % step
                    return limit - rel
                }
            }
            // The mirror case for descending steps. Example with value 10, limit 1, step -4: v is
            // 2, l is 1 and rel is 1, so the result is 2, the last element of 10, 6, 2.
            step < 0 -> {
                if (value > limit) {
                    val absStep = -step
                    // Negating step overflows when step is Int.MIN_VALUE, leaving absStep
                    // negative.
                    val v = ((value % absStep) + absStep) % absStep
                    val l = ((limit % absStep) + absStep) % absStep
                    val rel = ((v - l) % absStep + absStep) % absStep
                    return limit + rel
                }
            }
            else -> throw IllegalArgumentException("Step is zero.")
        }
        // Reached when value has not advanced toward limit, for instance value 12 with limit 10
        // and step 4.
        return limit
    }

    /**
     * Looks up key and tells a missing key apart from a key mapped to null: the first throws
     * NoSuchElementException, the second returns null.
     */
    fun getValueOrThrow(map: Map<*, *>, key: Any?): Any? {
        // Maps of type dr.z_2 bypass the lookup entirely and return map.i(), so key is ignored on
        // this path.
        if (map is dr.z_2) {
            return map.i()
        }
        val answer = map[key]
        // containsKey is consulted only after a null result, so present non-null values cost a
        // single lookup.
        if (answer == null && !map.containsKey(key)) {
            throw NoSuchElementException("Key $key is missing in the map.")
        }
        return answer
    }

    /**
     * Presizes the map from the pair count so that inserting all the pairs does not trigger a
     * rehash; a later pair with an equal key replaces the earlier value.
     */
    fun buildHashMap(vararg pairs: Pair<*, *>): HashMap<Any?, Any?> {
        val map = HashMap<Any?, Any?>(calculateHashCapacity(pairs.size))
        putAllPairs(map, pairs)
        return map
    }

    /**
     * Always throws, naming the character and its UTF-16 code as four hex digits. Example: code
     * 233 gives "e9", padded to "00e9".
     */
    fun throwIllegalCharacter(c: Char) {
        val hex = Integer.toHexString(c.code)
        // A Char code never exceeds 0xFFFF, so the hex string has at most four digits and the
        // substring length never goes negative.
        val padded = "0000".substring(0, 4 - hex.length) + hex
        throw IllegalArgumentException("Illegal character: " + c + " (0x" + padded + ")")
    }

    fun isDigitChar(c: Char): Boolean = c in '0'..'9'

    /**
     * Covers the upper half of Latin-1, 0x80 through 0xFF; findBreakIndex charges these characters
     * extra in every cost except the last.
     */
    fun isLatin1Extended(c: Char): Boolean = c in '\u0080'..'\u00ff'

    /**
     * Accepts exactly carriage return, '*', '>', space, digits and uppercase ASCII letters;
     * findBreakIndex gives these the low rate for cost 3 and uses them for its look-ahead.
     */
    fun isSimpleAsciiChar(c: Char): Boolean {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'
    }

    /**
     * Returns true when every change in event's list has i equal to 2; an empty list returns true
     * because no change fails the test.
     */
    fun allSettled(event: j3.j_2): Boolean {
        val changes = event.a as List<*>
        for (i in 0 until changes.size) {
            if ((changes[i] as j3.s_2).i != 2) return false
        }
        return true
    }

    /**
     * The double-bang throws NullPointerException if the system service lookup returns null.
     */
    fun isUserUnlocked2(context: Context): Boolean {
        return context.getSystemService(UserManager::class.java)!!.isUserUnlocked
    }

    /**
     * Not clamped: fraction 0 gives start and 1 gives stop, while values outside 0..1 extrapolate.
     * Example: start 10, stop 20, fraction 0.25 gives 12.5.
     */
    fun lerp(start: Float, stop: Float, fraction: Float): Float =
        fraction * stop + (1 - fraction) * start

    /**
     * Picks one of six modes, numbered 0 to 5, for the text starting at startIndex. It charges
     * each mode a cost per character, compares the rounded-up totals once four characters have
     * been seen, and keeps reading until one comparison is decisive or the text ends.
     */
    fun findBreakIndex(charSequence: CharSequence, startIndex: Int, currentMode: Int): Int {
        // With nothing left to read, the current mode is kept unchanged.
        if (startIndex >= charSequence.length) {
            return currentMode
        }
        val floatArray: FloatArray
        // From mode 0, mode 0 starts free, modes 1 to 4 start at 1 and mode 5 at 1.25.
        if (currentMode == 0) {
            floatArray = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
        } else {
            // From any other mode every start cost is one higher, then the current mode's slot is
            // reset to 0, so staying put starts cheapest. Example: from mode 2 the start costs are
            // 1, 2, 0, 2, 2, 2.25.
            floatArray = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
            floatArray[currentMode] = 0.0f
        }
        // Counts the characters consumed so far; startIndex + lastIndex is the next character to
        // read.
        var lastIndex = 0
        while (true) {
            val index = startIndex + lastIndex
            // Text exhausted before any decisive comparison: the decision is made from the
            // accumulated totals alone.
            if (index == charSequence.length) {
                val bArr = ByteArray(6)
                val intArray = IntArray(6)
                val minimum = computeMinimumCeil(floatArray, intArray, bArr)
                var minCount = 0
                for (i in 0 until 6) {
                    minCount += bArr[i]
                }
                // Mode 0 wins whenever it ties for the lowest rounded cost. Otherwise a sole
                // minimum at 5, 4, 2 or 3 is taken in that order, and anything else, including
                // ties, gives 1.
                if (intArray[0] != minimum) {
                    if (minCount == 1 && bArr[5] > 0) return 5
                    if (minCount == 1 && bArr[4] > 0) return 4
                    if (minCount == 1 && bArr[2] > 0) return 2
                    if (minCount == 1 && bArr[3] > 0) return 3
                    return 1
                }
                return 0
            }
            val nextChar = charSequence[index]
            // Mode 0 charges half a unit per digit, so a pair of digits fits one unit. Any other
            // character first rounds the running cost up and then adds 2 for upper Latin-1 or 1
            // for the rest, so "A1" costs 1 and then 1.5.
            lastIndex++
            if (isDigitChar(nextChar)) {
                floatArray[0] += 0.5f
            } else if (isLatin1Extended(nextChar)) {
                floatArray[0] = Math.ceil(floatArray[0].toDouble()).toFloat() + 2.0f
            } else {
                floatArray[0] = Math.ceil(floatArray[0].toDouble()).toFloat() + 1.0f
            }
            // Mode 1 charges two thirds for space, digits and uppercase, eight thirds for upper
            // Latin-1 and four thirds otherwise.
            if (nextChar == ' ' || nextChar in '0'..'9' || nextChar in 'A'..'Z') {
                floatArray[1] += 0.6666667f
            } else if (isLatin1Extended(nextChar)) {
                floatArray[1] += 2.6666667f
            } else {
                floatArray[1] += 1.3333334f
            }
            // Mode 2 uses the same rates as mode 1, except that lowercase rather than uppercase
            // letters get the cheap rate.
            if (nextChar == ' ' || nextChar in '0'..'9' || nextChar in 'a'..'z') {
                floatArray[2] += 0.6666667f
            } else if (isLatin1Extended(nextChar)) {
                floatArray[2] += 2.6666667f
            } else {
                floatArray[2] += 1.3333334f
            }
            // Mode 3 charges two thirds for the isSimpleAsciiChar set, thirteen thirds for upper
            // Latin-1 and ten thirds for everything else.
            if (isSimpleAsciiChar(nextChar)) {
                floatArray[3] += 0.6666667f
            } else if (isLatin1Extended(nextChar)) {
                floatArray[3] += 4.3333335f
            } else {
                floatArray[3] += 3.3333333f
            }
            // Mode 4 charges three quarters for the range from space to '^', 4.25 for upper
            // Latin-1 and 3.25 for anything else, so lowercase letters are expensive here.
            if (nextChar >= ' ' && nextChar <= '^') {
                floatArray[4] += 0.75f
            } else if (isLatin1Extended(nextChar)) {
                floatArray[4] += 4.25f
            } else {
                floatArray[4] += 3.25f
            }
            // Mode 5 charges exactly one unit for every character.
            floatArray[5] += 1.0f

            // No decision is taken before four characters have been costed.
            if (lastIndex < 4) {
                continue
            }

            // Fresh arrays on each pass, so markers from the previous character never leak into
            // this comparison.
            val intArray = IntArray(6)
            val bArr = ByteArray(6)
            computeMinimumCeil(floatArray, intArray, bArr)
            var minCount = 0
            for (i in 0 until 6) {
                minCount += bArr[i]
            }
            val first = intArray[0]
            val last = intArray[5]
            // Mode 0 wins outright only when it is strictly below all five others. Example from
            // mode 0 with "1234": mode 0 reaches 2, modes 1 to 4 round to 4 and mode 5 to 6, so 0
            // is returned.
            if (first < last && first < intArray[1] && first < intArray[2] && first < intArray[3] && first < intArray[4]) {
                return 0
            }
            // Mode 5 cheaper than mode 0 ends the loop, and the method returns 5.
            if (last < first) {
                break
            }
            // None of modes 1 to 4 shares the minimum, so the minimum lies with 0 or 5 and 5 is
            // chosen.
            if (bArr[1] + bArr[2] + bArr[3] + bArr[4] == 0) return 5
            // A unique minimum at 4, 2 or 3 is returned directly, checked in that order.
            if (minCount == 1 && bArr[4] > 0) return 4
            if (minCount == 1 && bArr[2] > 0) return 2
            if (minCount == 1 && bArr[3] > 0) return 3
            // Mode 1 wins only with a margin of one whole unit over modes 0, 5, 4 and 2, and then
            // only if it is not worse than mode 3.
            val second = intArray[1]
            val secondPlusOne = second + 1
            if (secondPlusOne < first && secondPlusOne < last && secondPlusOne < intArray[4] && secondPlusOne < intArray[2]) {
                val fourth = intArray[3]
                if (second < fourth) {
                    return 1
                }
                // When modes 1 and 3 tie, the remaining text decides: a carriage return, '*' or
                // '>' before any character outside the isSimpleAsciiChar set selects 3; any such
                // outside character, or the end of the text, selects 1.
                if (second == fourth) {
                    // The scan begins one position past the next unread character.
                    var position = startIndex + lastIndex + 1
                    while (position < charSequence.length) {
                        val nextChar2 = charSequence[position]
                        if (nextChar2 == '\r' || nextChar2 == '*' || nextChar2 == '>') {
                            return 3
                        }
                        if (!isSimpleAsciiChar(nextChar2)) {
                            return 1
                        }
                        position++
                    }
                    return 1
                }
            }
        }
        // Only reached through the break taken when mode 5 undercuts mode 0.
        return 5
    }

    /**
     * Turns an expected entry count into a HashMap initial capacity that holds the entries at the
     * default 0.75 load factor without resizing. Example: 6 gives 6 / 0.75 + 1 = 9.
     */
    fun calculateHashCapacity(expectedSize: Int): Int = when {
        // A negative count is passed through unchanged, so a HashMap built from it throws
        // IllegalArgumentException.
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        // Counts at or above 2^30 saturate at Int.MAX_VALUE.
        expectedSize < 1073741824 -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /**
     * The result is immutable; any put on it throws UnsupportedOperationException.
     */
    fun singletonMapOf(pair: Pair<*, *>): Map<Any?, Any?> = Collections.singletonMap(pair.first, pair.second)

    /**
     * Keeps pairs in insertion order; a repeated key keeps the position of its first insertion and
     * the value of its last. OrderSummarySection relies on this order for its rows. An empty call
     * returns the shared immutable empty map.
     */
    fun linkedMapOf(vararg pairs: Pair<*, *>): Map<Any?, Any?> {
        if (pairs.isNotEmpty()) {
            val map = LinkedHashMap<Any?, Any?>(calculateHashCapacity(pairs.size))
            putAllPairs(map, pairs)
            return map
        }
        return emptyMap()
    }

    /**
     * A null filter matches every store. Example: cityId null and districtId "X" compare only the
     * district.
     */
    fun matchesStoreLocation(store: Store, cityId: String?, districtId: String?): Boolean {
        val cityMatch = if (cityId == null) true else store.city == cityId
        val districtMatch = if (districtId == null) true else store.district == districtId
        return cityMatch && districtMatch
    }

    /**
     * Unlike linkedMapOf, this always returns a new mutable map, even when no pairs are given.
     */
    fun buildLinkedHashMap(vararg pairs: Pair<*, *>): LinkedHashMap<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>(calculateHashCapacity(pairs.size))
        putAllPairs(map, pairs)
        return map
    }

    /**
     * Shows banners in a horizontally looping pager followed by a dot indicator; an empty list
     * renders nothing.
     */
    @Composable
    fun ProductCarousel(items: ArrayList<HomepageBanner>, navController: q8.z_2) {
        if (items.isNotEmpty()) {
            val coroutineScope = rememberCoroutineScope()
            // Each page takes 92 percent of the screen width, so a 400dp screen gets 368dp pages
            // and the neighbours peek in at the sides.
            val pageWidth = (LocalConfiguration.current.screenWidthDp * 0.92f).dp
            // With more than one item the pager reports Int.MAX_VALUE pages and starts at
            // items.size * 500, leaving room to swipe backward. Example with 3 items: the start
            // page 1500 shows item 0 and page 1499 shows item 2.
            val pagerState = rememberPagerState(
                initialPage = if (items.size == 1) 0 else items.size * 500,
                pageCount = { if (items.size == 1) 1 else Int.MAX_VALUE }
            )
            // Keyed on currentPage, so each page change cancels the running effect and starts a
            // new scroll animation to the page just reached.
            LaunchedEffect(pagerState.currentPage) {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage) }
            }
            LaunchedEffect(pagerState.currentPage) {
                pagerState.animateScrollToPage(pagerState.currentPage)
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = Dimens.spacingXl),
                pageSize = PageSize.Fixed(pageWidth),
                pageSpacing = Dimens.spacingM,
            ) { page ->
                val index = page % items.size
                // The banner index is also passed as the imageUrl argument, so the item's test tag
                // becomes "bannerItem_" followed by that index.
                HomepageBannerItem(items[index], index, navController, pageWidth, index.toString())
            }
            Spacer(modifier = Modifier.height(Dimens.spacingL))
            // The selected dot uses the same modulo as the pages, keeping it in step with the
            // visible banner.
            PageIndicator(
                count = items.size,
                selected = pagerState.currentPage % items.size,
                fillWidth = true,
            )
        }
    }

    /**
     * On first use the repository is resolved through mf.g_2 and cached; b() is called whenever
     * its i flag is true.
     */
    fun refreshSharedSession() {
        try {
            // Any exception, including a failed lookup, is swallowed, so the property can stay
            // uninitialized and the lookup is retried on the next call.
            if (!::sharedSessionRepository.isInitialized) {
                val component = mf.g_2.d().b(li.q_2::class.java) as li.q_2
                sharedSessionRepository = (component as li.i_2).o.get() as li.z0_2
            }
            // A failure inside b() is swallowed as well, so callers cannot tell whether the
            // refresh ran.
            if (sharedSessionRepository.i) {
                sharedSessionRepository.b()
            }
        } catch (e: Exception) {
            // Session refresh failures are ignored.
        }
    }

    /**
     * A banner card whose height is its width divided by 1.3, so 368dp wide gives about 283dp
     * tall; a tap passes the item and its index to handleBannerClick.
     */
    @Composable
    fun HomepageBannerItem(
        item: HomepageBanner,
        index: Int,
        navController: q8.z_2,
        containerWidth: Dp,
        imageUrl: String?,
    ) {
        val context = LocalContext.current
        val shape = RoundedCornerShape(Radius.medium)
        val border = BorderStroke(1.dp, BorderColors.cardBorder)
        // imageUrl feeds only the test tag; the banner content itself comes from item.
        val modifier = Modifier
            .width(containerWidth)
            .height(containerWidth / 1.3f)
            .testTag("bannerItem_$imageUrl")
        Card(
            modifier = modifier.noRippleClickable {
                handleBannerClick(item, index, navController, context)
            },
            shape = shape,
            border = border,
        ) {
            HomepageBannerContent(item = item)
        }
    }

    /**
     * Turns a drawable resource id into a Painter: XML vector drawables are parsed into a vector
     * image and cached per theme and id, and any other resource is decoded as a bitmap. Both
     * caches come from composition locals, so screens under the same providers share their
     * entries.
     */
    @Composable
    fun loadVectorPainter(id: Int): Painter {
        val context = LocalContext.current
        val resources = LocalResources.current
        val idCache = q3.p0_2.e.current as v3.d_2
        // The id cache is shared between callers, so the lookup and insertion happen under its
        // monitor to keep the slot write atomic.
        val vector: TypedValue = synchronized(idCache) {
            var cached = idCache.a.b(id) as TypedValue?
            if (cached == null) {
                // On a miss the resource is resolved with references followed, then stored under
                // id at the slot chosen by map.d(id).
                cached = TypedValue()
                resources.getValue(id, cached, true)
                val map = idCache.a
                val slot = map.d(id)
                map.b[slot] = id
                map.c[slot] = cached
            }
            cached
        }
        // The resolved string is the resource's file path; only paths ending in ".xml" take the
        // vector route.
        val path = vector.string
        if (path != null && path.endsWith(".xml")) {
            val theme = context.theme
            val changingConfigurations = vector.changingConfigurations
            val imageCache = q3.p0_2.d.current as v3.c_2
            val key = v3.b_2(theme, id)
            // Entries are held weakly, so once nothing else holds an image the collector may drop
            // it and the next call parses the XML again.
            val reference: Reference<*>? = imageCache.a[key] as WeakReference<*>?
            var entry = reference?.get() as v3.a_2?
            if (entry == null) {
                // Skips the prolog and comments to reach the root element; a document without any
                // start tag raises XmlPullParserException.
                val parser = resources.getXml(id)
                var next = parser.next()
                while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                    next = parser.next()
                }
                if (next != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("No start tag found")
                }
                // The root must be <vector>; other XML drawables such as shape or layer lists are
                // rejected here.
                if (parser.name != "vector") {
                    throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                }
                val attrs = Xml.asAttributeSet(parser)
                val vectorParser = e3.a_2(parser)
                val array: TypedArray = w4.b_2.e(resources, theme, attrs, e3.b_2.a)
                vectorParser.b(array.changingConfigurations)
                // autoMirrored is read only when the attribute is written in the XML; otherwise it
                // is false.
                val autoMirror = if (!w4.b_2.b(parser, "autoMirrored")) false else array.getBoolean(5, false)
                vectorParser.b(array.changingConfigurations)
                val viewportWidth = vectorParser.a(array, "viewportWidth", 7, 0.0f)
                val viewportHeight = vectorParser.a(array, "viewportHeight", 8, 0.0f)
                // Both viewport dimensions must be strictly positive, because path coordinates are
                // expressed in the viewport's space.
                if (viewportWidth <= 0.0f) {
                    throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
                }
                if (viewportHeight <= 0.0f) {
                    throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
                }
                // getDimension returns pixels; the later division by density turns these into dp,
                // so 72px at density 3.0 becomes 24.
                val width = array.getDimension(3, 0.0f)
                vectorParser.b(array.changingConfigurations)
                val height = array.getDimension(2, 0.0f)
                vectorParser.b(array.changingConfigurations)
                val tintColor: Long
                // No tint attribute means the default colour x2.p_2.h_2 is used.
                if (array.hasValue(1)) {
                    val tintValue = TypedValue()
                    array.getValue(1, tintValue)
                    // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute that did not resolve,
                    // and it also falls back to the default colour.
                    if (tintValue.type == 2) {
                        tintColor = x2.p_2.h_2
                    } else {
                        val colorList: ColorStateList?
                        if (w4.b_2.b(parser, "tint")) {
                            val value = TypedValue()
                            array.getValue(1, value)
                            val type = value.type
                            if (type == 2) {
                                throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
                            }
                            // Types 28 to 31 are the literal colour types, turned straight into a
                            // single-colour list; any other type is inflated as a
                            // colour-state-list resource.
                            colorList = if (type >= 28 && type <= 31) {
                                ColorStateList.valueOf(value.data)
                            } else {
                                val arrayResources = array.resources
                                val resourceId = array.getResourceId(1, 0)
                                try {
                                    // An inflation failure is logged and treated as no tint list
                                    // rather than aborting the load.
                                    w4.c_2.a(arrayResources, arrayResources.getXml(resourceId), theme)
                                } catch (e: Exception) {
                                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                    null
                                }
                            }
                        } else {
                            colorList = null
                        }
                        vectorParser.b(array.changingConfigurations)
                        // Only the list's default colour is used, so state-dependent tint colours
                        // are flattened.
                        tintColor = if (colorList != null) x2.f0_2.c(colorList.defaultColor) else x2.p_2.h_2
                    }
                } else {
                    tintColor = x2.p_2.h_2
                }
                // Maps the XML tintMode integer to the builder's blend-mode code; the unset value
                // -1 and any value not listed fall back to 5.
                val tintMode = array.getInt(6, -1)
                vectorParser.b(array.changingConfigurations)
                val blendMode = when (tintMode) {
                    -1 -> 5
                    3 -> 3
                    5 -> 5
                    9 -> 9
                    14 -> 13
                    15 -> 14
                    16 -> 12
                    else -> 5
                }
                // Converts the pixel size to dp with the display density, since the builder
                // receives dp.
                val defaultWidth = width / resources.displayMetrics.density
                val defaultHeight = height / resources.displayMetrics.density
                array.recycle()
                // The builder starts with the resolved size, viewport, tint and mirroring; groups
                // and paths are pushed onto its node stack builder.i as the loop reads them.
                val builder = d3.e_2(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, blendMode, autoMirror, 1)
                // Counts clip-path groups opened since the last group end tag; the group end pops
                // them together with the group itself.
                var nestedClipPaths = 0
                // Runs until the end of the document or the end tag at depth 0, which is the
                // closing </vector>.
                while (parser.eventType != XmlPullParser.END_DOCUMENT &&
                    (parser.depth >= 1 || parser.eventType != XmlPullParser.END_TAG)
                ) {
                    // Reset for every event, so a path or clip-path only ever carries the path
                    // data parsed from its own element.
                    var clipPathData: List<*> = emptyList<Any>()
                    val currentParser: XmlPullParser = vectorParser.a
                    val pathParser = vectorParser.c
                    val eventType = currentParser.eventType
                    if (eventType != XmlPullParser.START_TAG) {
                        // Group end example: for <group><clip-path/><path/></group>, the clip-path
                        // raised the count to 1 and this end tag makes it 2. The clip group is
                        // then popped into the outer group, and the outer group into the node
                        // below it.
                        if (eventType == XmlPullParser.END_TAG && "group" == currentParser.name) {
                            nestedClipPaths++
                            // Close the group together with any clip-path groups opened inside it
                            for (i in 0 until nestedClipPaths) {
                                // Each iteration pops the top node, freezes it into an immutable
                                // child built from its fields and appends that child to the node
                                // that is now on top.
                                val nodes = builder.i
                                if (builder.k) {
                                    m3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                // The popped node is removed before its parent is read, so the
                                // parent is whichever node lies underneath it.
                                val popped = nodes.removeAt(nodes.size - 1) as d3.d_2
                                val children = (nodes[nodes.size - 1] as d3.d_2).j
                                children.add(
                                    d3.g0_2(
                                        popped.a, popped.b, popped.c, popped.d, popped.e,
                                        popped.f, popped.g, popped.h, popped.i, popped.j
                                    )
                                )
                            }
                            nestedClipPaths = 0
                        }
                    } else {
                        val name = currentParser.name
                        // A group becomes a new node on the stack with its transform; unset
                        // attributes give rotation 0, pivot 0, scale 1 and translation 0, and a
                        // missing name becomes "".
                        if (name == "group") {
                            val groupArray = w4.b_2.e(resources, theme, attrs, e3.b_2.b)
                            vectorParser.b(groupArray.changingConfigurations)
                            val rotation = vectorParser.a(groupArray, "rotation", 5, 0.0f)
                            val pivotX = groupArray.getFloat(1, 0.0f)
                            vectorParser.b(groupArray.changingConfigurations)
                            val pivotY = groupArray.getFloat(2, 0.0f)
                            vectorParser.b(groupArray.changingConfigurations)
                            val scaleX = vectorParser.a(groupArray, "scaleX", 3, 1.0f)
                            val scaleY = vectorParser.a(groupArray, "scaleY", 4, 1.0f)
                            val translateX = vectorParser.a(groupArray, "translateX", 6, 0.0f)
                            val translateY = vectorParser.a(groupArray, "translateY", 7, 0.0f)
                            val groupName = groupArray.getString(0)
                            vectorParser.b(groupArray.changingConfigurations)
                            groupArray.recycle()
                            if (builder.k) {
                                m3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            // Pushed rather than attached right away; the matching end tag
                            // attaches it to its parent.
                            builder.i.add(
                                d3.d_2(
                                    groupName ?: "", rotation, pivotX, pivotY, scaleX, scaleY,
                                    translateX, translateY, clipPathData, 512
                                )
                            )
                        } else if (name == "path") {
                            // A path is attached directly to the children of the node on top of
                            // the stack and never pushed.
                            val pathArray = w4.b_2.e(resources, theme, attrs, e3.b_2.c)
                            vectorParser.b(pathArray.changingConfigurations)
                            // pathData must be present in the android namespace, or the whole load
                            // fails with IllegalArgumentException.
                            if (currentParser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                throw IllegalArgumentException("No path data available")
                            }
                            val pathName = pathArray.getString(0)
                            vectorParser.b(pathArray.changingConfigurations)
                            val pathString = pathArray.getString(2)
                            vectorParser.b(pathArray.changingConfigurations)
                            // Parses the path string with fi.c_2.M using the vectorParser.c
                            // parser.
                            if (pathString != null) {
                                clipPathData = fi.c_2.M(pathParser, pathString)
                            }
                            // Colours may be a shader or a plain colour; a shader wins, a non-zero
                            // colour gives a solid brush, and a zero colour with no shader yields
                            // no brush at all, so nothing is filled.
                            val fillColor: ab.r_2 = w4.b_2.a(pathArray, vectorParser.a, theme, "fillColor", 1)
                            vectorParser.b(pathArray.changingConfigurations)
                            val fillAlpha = vectorParser.a(pathArray, "fillAlpha", 12, 1.0f)
                            // strokeLineCap is read only when written in the XML; 0, 1 and 2 pass
                            // through and any other value becomes 0.
                            val lineCap = if (!w4.b_2.b(vectorParser.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                            vectorParser.b(pathArray.changingConfigurations)
                            val strokeCap = when (lineCap) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> 0
                            }
                            // strokeLineJoin is read only when written in the XML; 0 and 1 pass
                            // through and any other value becomes 2.
                            val lineJoin = if (!w4.b_2.b(vectorParser.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                            vectorParser.b(pathArray.changingConfigurations)
                            val strokeJoin = if (lineJoin != 0) (if (lineJoin != 1) 2 else 1) else 0
                            val miterLimit = vectorParser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                            val strokeColor: ab.r_2 = w4.b_2.a(pathArray, vectorParser.a, theme, "strokeColor", 3)
                            vectorParser.b(pathArray.changingConfigurations)
                            val strokeAlpha = vectorParser.a(pathArray, "strokeAlpha", 11, 1.0f)
                            val strokeWidth = vectorParser.a(pathArray, "strokeWidth", 4, 1.0f)
                            val trimPathEnd = vectorParser.a(pathArray, "trimPathEnd", 6, 1.0f)
                            val trimPathOffset = vectorParser.a(pathArray, "trimPathOffset", 7, 0.0f)
                            val trimPathStart = vectorParser.a(pathArray, "trimPathStart", 5, 0.0f)
                            // fillType is read only when written in the XML; 0 stays 0 and every
                            // other value becomes 1.
                            val fillType = if (!w4.b_2.b(vectorParser.a, "fillType")) 0 else pathArray.getInt(13, 0)
                            vectorParser.b(pathArray.changingConfigurations)
                            pathArray.recycle()
                            val fillShader = fillColor.c as Shader?
                            val fillBrush: x2.f0_2? = if (fillShader != null || fillColor.b != 0) {
                                if (fillShader != null) x2.m_2(fillShader) else x2.k0_2(x2.f0_2.c(fillColor.b))
                            } else {
                                null
                            }
                            val strokeShader = strokeColor.c as Shader?
                            val strokeBrush: x2.f0_2? = if (strokeShader != null || strokeColor.b != 0) {
                                if (strokeShader != null) x2.m_2(strokeShader) else x2.k0_2(x2.f0_2.c(strokeColor.b))
                            } else {
                                null
                            }
                            val pathFillType = if (fillType == 0) 0 else 1
                            // The path becomes a child of the last node in builder.i, so it lands
                            // in the innermost open group or clip-path group.
                            if (builder.k) {
                                m3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            (builder.i[builder.i.size - 1] as d3.d_2).j.add(
                                d3.k0_2(
                                    pathName ?: "", clipPathData, pathFillType, fillBrush, fillAlpha, strokeBrush,
                                    strokeAlpha, strokeWidth, strokeCap, strokeJoin, miterLimit,
                                    trimPathStart, trimPathEnd, trimPathOffset
                                )
                            )
                        } else if (name == "clip-path") {
                            // A clip-path is pushed as a group with identity transform carrying
                            // the clip data, so following siblings become its children until the
                            // enclosing group closes.
                            val clipArray = w4.b_2.e(resources, theme, attrs, e3.b_2.d)
                            vectorParser.b(clipArray.changingConfigurations)
                            val clipName = clipArray.getString(0)
                            vectorParser.b(clipArray.changingConfigurations)
                            val clipString = clipArray.getString(1)
                            vectorParser.b(clipArray.changingConfigurations)
                            if (clipString != null) {
                                clipPathData = fi.c_2.M(pathParser, clipString)
                            }
                            clipArray.recycle()
                            if (builder.k) {
                                m3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            builder.i.add(
                                d3.d_2(clipName ?: "", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPathData, 512)
                            )
                            // Recorded so that the enclosing group's end tag also pops this clip
                            // group.
                            nestedClipPaths++
                        }
                    }
                    // Advances the outer parser; the loop body reads events through
                    // vectorParser.a.
                    parser.next()
                }
                // builder.b() produces the finished image, and its configuration mask ORs the
                // resource's changingConfigurations with vectorParser.b.
                entry = v3.a_2(builder.b(), changingConfigurations or vectorParser.b)
                // Stored under the theme and id key, so a different theme produces and caches its
                // own image.
                imageCache.a[key] = WeakReference(entry)
            }
            return rememberVectorPainter(entry.a)
        }
        // Bitmap route: any resource whose path does not end in ".xml".
        val theme = context.theme
        // Remembered by path, id and theme. Only BitmapDrawable is supported; any other drawable
        // fails the cast, and every failure is rethrown as a6.w_2 naming the path.
        val image = remember(path, id, theme) {
            try {
                val drawable = resources.getDrawable(id, null)
                (drawable as BitmapDrawable).bitmap.asImageBitmap()
            } catch (e: Exception) {
                throw a6.w_2("Error attempting to load resource: $path", e)
            }
        }
        return BitmapPainter(image)
    }

    /**
     * A fixed-height product row: optional checkbox, thumbnail, subtitle and two-line name,
     * optional extra content, prices, and optional quantity stepper. Tapping the image or the name
     * invokes onClick, and a null onClick makes those taps do nothing.
     */
    @Composable
    fun ProductListItem(
        showTopDivider: Boolean = false,
        showBottomDivider: Boolean = false,
        showCheckbox: Boolean = false,
        showQuantity: Boolean,
        isChecked: Boolean = false,
        onCheckedChange: (Boolean) -> Unit = {},
        imageUrl: String,
        extraContent: (@Composable () -> Unit)? = null,
        price: String?,
        secondaryPrice: String? = null,
        subtitle: String? = null,
        body: String,
        quantity: String?,
        onDecrease: (() -> Unit)? = null,
        onIncrease: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
    ) {
        val shape = RoundedCornerShape(Radius.small)
        // The outer height is fixed at 130dp, so long subtitles or extra content are clipped
        // rather than growing the row.
        Column(modifier = Modifier.fillMaxWidth().height(130.dp)) {
            if (showTopDivider) {
                AppDivider()
            }
            Row(
                modifier = Modifier
                    .padding(vertical = Dimens.spacingXl)
                    .padding(start = if (showCheckbox) Dimens.spacingS else Dimens.spacingXl, end = Dimens.spacingXl)
                    .height(98.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a checkbox shown, the row's start padding shrinks to spacingS so the
                // checkbox sits near the edge.
                if (showCheckbox) {
                    AppCheckbox(
                        checked = isChecked,
                        testTag = "gratisProductCheckbox",
                        onCheckedChange = { onCheckedChange(it) },
                    )
                }
                // The image request gets the URL in c, then b() is called and the result of a() is
                // passed as the model.
                val request = ta.h(LocalContext.current)
                request.c = imageUrl.ifEmpty { null } ?: ""
                request.b()
                AsyncImage(
                    model = request.a(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(shape)
                        .background(Palette.imageBackground, shape)
                        .border(1.dp, BorderColors.imageBorder, shape)
                        .wrapContentSize()
                        .noRippleClickable { onClick?.invoke() },
                    contentScale = n3.i_2.a,
                )
                Spacer(modifier = Modifier.width(Dimens.spacingL))
                // SpaceBetween pins the texts to the top and the price row to the bottom of the
                // 98dp row.
                Column(
                    modifier = Modifier.weight(1.0f).fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                style = BodyStyles.regular()
                                    .copy(fontSize = SmallTextSize.Default.value, fontFamily = AppFonts.semiBold)
                                    .copy(color = TextColors.primary),
                            )
                        }
                        // The name is capped at two lines with an ellipsis.
                        Text(
                            text = body,
                            modifier = Modifier.noRippleClickable { onClick?.invoke() },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = BodyStyles.regular()
                                .copy(fontSize = SmallTextSize.Default.value, fontFamily = AppFonts.semiBold)
                                .copy(color = TextColors.secondary, lineHeight = 16.8.sp),
                        )
                    }
                    // Rendered between the texts and the price row.
                    extraContent?.invoke()
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingM),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (secondaryPrice != null) {
                            Text(
                                text = secondaryPrice,
                                style = BodyStyles.regular()
                                    .copy(fontSize = TinyTextSize.Default.value)
                                    .copy(color = TextColors.primary),
                            )
                        }
                        if (price != null) {
                            Text(
                                text = price,
                                style = HeadingStyles.regular()
                                    .copy(fontSize = SmallTextSize.Default.value)
                                    .copy(color = TextColors.secondary),
                            )
                        }
                    }
                }
                // The stepper is drawn only when showQuantity is true; a null quantity is shown as
                // "-".
                if (showQuantity) {
                    Spacer(modifier = Modifier.padding(start = Dimens.spacingM))
                    QuantitySelector(quantity ?: "-", onDecrease, onIncrease)
                }
            }
            if (showBottomDivider) {
                AppDivider()
            }
        }
    }

    /**
     * Copies map, then lets other overwrite shared keys. Example: {a=1, b=2} plus {b=3} gives
     * {a=1, b=3} with keys in order a, b.
     */
    fun plus(map: Map<*, *>, other: Map<*, *>): LinkedHashMap<Any?, Any?> {
        val result = LinkedHashMap<Any?, Any?>(map)
        result.putAll(other)
        return result
    }

    /**
     * Draws count dots and highlights the one at selected; a selected index outside 0 until count
     * highlights none.
     */
    @Composable
    fun PageIndicator(
        count: Int,
        selected: Int,
        fillWidth: Boolean = false,
        useAlternateInactiveColor: Boolean = false,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingXl)
                .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each dot calls the animation functions in loop order, so their state stays tied to
            // the dot's position.
            for (index in 0 until count) {
                val isSelected = index == selected
                // The selected dot widens from 8dp to 28dp and changes colour over 300 ms; both
                // animate back when it is deselected.
                val width by animateDpAsState(
                    targetValue = if (isSelected) 28.dp else 8.dp,
                    animationSpec = tween(durationMillis = 300),
                )
                val color by animateColorAsState(
                    targetValue = if (isSelected) {
                        Palette.indicatorActive
                    } else if (useAlternateInactiveColor) {
                        Palette.indicatorInactiveAlternate
                    } else {
                        Palette.indicatorInactive
                    },
                    animationSpec = tween(durationMillis = 300),
                    label = "",
                )
                Box(
                    modifier = Modifier
                        .padding(horizontal = Dimens.spacingXs)
                        .height(8.dp)
                        .width(width)
                        .clip(if (isSelected) RoundedCornerShape(Radius.medium) else CircleShape)
                        .background(color, RectangleShape)
                )
            }
        }
    }

    /**
     * Later pairs overwrite earlier ones with an equal key.
     */
    fun putAllPairs(destination: HashMap<Any?, Any?>, pairs: Array<out Pair<*, *>>) {
        for ((k, v) in pairs) {
            destination[k] = v
        }
    }

    /**
     * Makes entry the view-model store, lifecycle and saved-state owner for content. It must wrap
     * ProvideViewModelContent so that the viewModel call inside resolves against entry.
     */
    @Composable
    fun ProvideTopContent(
        entry: q8.j_2,
        stateHolder: n2.b_2,
        content: @Composable () -> Unit,
    ) {
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides entry,
            LocalLifecycleOwner provides entry,
            LocalSavedStateRegistryOwner provides entry,
        ) {
            ProvideViewModelContent(stateHolder, content)
        }
    }

    /**
     * Builds a CSS-style rgba string with alpha scaled from 0..255 to three decimals. Locale.US
     * forces a dot decimal separator. Example: 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    fun colorToRgbaString(color: Int): String {
        return String.format(
            Locale.US,
            "rgba(%d,%d,%d,%.3f)",
            android.graphics.Color.red(color),
            android.graphics.Color.green(color),
            android.graphics.Color.blue(color),
            android.graphics.Color.alpha(color) / 255.0
        )
    }

    /**
     * Confirmation shown after a return request: the returned products with their prices, the
     * carrier, the return code, an info box and a button to the orders list.
     */
    @Composable
    fun ReturnRequestScreen(navController: q8.z_2) {
        val viewModel: ReturnRequestViewModel = returnRequestViewModel(navController)
        val returnRequest = viewModel.returnRequest.collectAsState()
        val onlineOrderDetail = viewModel.onlineOrderDetail.collectAsState()
        val storeOrderDetail = viewModel.storeOrderDetail.collectAsState()
        val returnProducts = viewModel.returnProducts.collectAsState()
        // Registered before the null check below, so back navigation still goes through
        // navigateBackFromReturn while the response is loading.
        BackHandler(enabled = true) {
            navigateBackFromReturn(navController)
        }
        // Nothing else is drawn until the return response arrives; the composable simply returns.
        val response: ReturnRequestResponse = returnRequest.value ?: return
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.height(Dimens.spacingXxl))
            Text(
                text = stringResource(R.string.return_request_received_title),
                modifier = Modifier.padding(horizontal = Dimens.spacingXl),
                style = HeadingStyles.regular()
                    .copy(fontSize = MediumTextSize.Default.value)
                    .copy(color = TextColors.title),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingL))
            val onlineDetail: OnlineOrderDetail? = onlineOrderDetail.value
            if (onlineDetail != null) {
                // Online and store order details are rendered independently, so if both are
                // present their product lists appear one after the other.
                val products = returnProducts.value as List<ReturnProducts?>?
                if (products != null) {
                    for (product in products) {
                        // Returned products without a matching order item are skipped.
                        val item = onlineDetail.items.firstOrNull { it.id == product?.productId }
                        // A null product or quantity counts as one unit.
                        val quantity = product?.quantity ?: 1
                        val totalPrice = remember(product) {
                            onlineDetail.subOrder
                                .filter { it.id == item?.id && it.status == "NORMAL" }
                                .ifEmpty { null }
                                ?.take(quantity)
                                ?.sumOf { it.price.priceAfterPromotions }
                        }
                        if (item != null) {
                            val url = item.product.imageUrls.firstOrNull() as ImageUrl?
                            val fileUrl = url?.fileUrl ?: ""
                            ProductListItem(
                                showTopDivider = true,
                                showBottomDivider = true,
                                showCheckbox = false,
                                showQuantity = true,
                                isChecked = false,
                                imageUrl = fileUrl,
                                price = SharedUtils.formatPrice(totalPrice ?: 0L) + " TL",
                                subtitle = stringResource(R.string.product_code, item.id),
                                body = item.product.attributes.displayName,
                                quantity = quantity.toString(),
                            )
                        }
                    }
                }
            }
            // Same rendering as the online branch, fed from the store order's items and
            // sub-orders.
            val storeDetail: StoreOrderDetail? = storeOrderDetail.value
            if (storeDetail != null) {
                val products = returnProducts.value as List<ReturnProducts?>?
                if (products != null) {
                    for (product in products) {
                        val item = storeDetail.items.firstOrNull { it.id == product?.productId }
                        val quantity = product?.quantity ?: 1
                        val totalPrice = remember(product) {
                            storeDetail.subOrder
                                .filter { it.id == item?.id && it.status == "NORMAL" }
                                .ifEmpty { null }
                                ?.take(quantity)
                                ?.sumOf { it.price.priceAfterPromotions }
                        }
                        if (item != null) {
                            val url = item.product.imageUrls.firstOrNull() as ImageUrl?
                            val fileUrl = url?.fileUrl
                            ProductListItem(
                                showTopDivider = true,
                                showBottomDivider = true,
                                showCheckbox = false,
                                showQuantity = true,
                                isChecked = false,
                                imageUrl = fileUrl ?: "",
                                price = SharedUtils.formatPrice(totalPrice ?: 0L) + " TL",
                                subtitle = stringResource(R.string.product_code, item.id),
                                body = item.product.attributes.displayName,
                                quantity = quantity.toString(),
                            )
                        }
                    }
                }
            }
            // Static texts follow in fixed order: success description, carrier title and name,
            // carrier info, return code title and the code itself.
            Text(
                text = stringResource(R.string.return_order_success_description),
                modifier = Modifier.padding(horizontal = Dimens.spacingXl, vertical = Dimens.spacingXxl),
                textAlign = TextAlign.Center,
                style = BodyStyles.regular()
                    .copy(fontSize = MediumTextSize.Default.value)
                    .copy(color = TextColors.title, lineHeight = 22.4.sp),
            )
            Text(
                text = stringResource(R.string.cargo_name_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = HeadingStyles.regular()
                    .copy(fontSize = MediumTextSize.Default.value)
                    .copy(color = TextColors.secondary),
            )
            Text(
                text = response.cargoCompany,
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingM),
                textAlign = TextAlign.Center,
                style = BodyStyles.regular()
                    .copy(fontSize = MediumTextSize.Default.value)
                    .copy(color = TextColors.primary),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingXxl))
            ReturnCargoInfo(navController)
            Text(
                text = stringResource(R.string.delivery_code),
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingXxl),
                textAlign = TextAlign.Center,
                style = HeadingStyles.regular()
                    .copy(fontSize = MediumTextSize.Default.value)
                    .copy(color = TextColors.secondary),
            )
            Text(
                text = response.rmaNumber,
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingL),
                textAlign = TextAlign.Center,
                style = BodyStyles.regular()
                    .copy(fontSize = LargeTextSize.Default.value, fontFamily = AppFonts.semiBold)
                    .copy(color = TextColors.primary),
            )
            // The shadow is drawn around the column that wraps the info box.
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingXl)
                    .padding(top = Dimens.spacingXxl, bottom = Dimens.spacing4xl)
                    .shadow(6.dp, RoundedCornerShape(12.dp))
            ) {
                InfoBox(
                    tone = InfoBoxTone.Neutral,
                    variant = InfoBoxVariant.Card,
                    text = stringResource(R.string.return_success_info_box),
                )
            }
            Column(modifier = Modifier.padding(horizontal = Dimens.spacingXl)) {
                AppButton(
                    textRes = R.string.my_orders_uppercase,
                    testTag = "myOrdersButton",
                    onClick = { openMyOrders(navController) },
                )
            }
            Spacer(modifier = Modifier.height(Dimens.spacingL))
        }
    }

    /**
     * Picks the smallest map form: the shared empty map, an immutable singleton, or an
     * insertion-ordered LinkedHashMap where the last duplicate key wins.
     */
    fun mapFromPairs(pairs: ArrayList<Pair<*, *>>): Map<Any?, Any?> {
        return when (pairs.size) {
            0 -> emptyMap()
            1 -> singletonMapOf(pairs[0])
            else -> {
                val map = LinkedHashMap<Any?, Any?>(calculateHashCapacity(pairs.size))
                for (pair in pairs) {
                    map[pair.first] = pair.second
                }
                map
            }
        }
    }

    /**
     * Renders the order summary rows in the fixed order set by linkedMapOf; the keys are string
     * resource ids used as row labels.
     */
    @Composable
    fun OrderSummarySection(
        orderId: String,
        orderDate: String,
        giftCardAmount: String?,
        otherAmount: String?,
        totalPrice: String?,
        gratisCardDiscount: String?,
        paymentType: String?,
        promotionsEarnings: String?,
        productCount: String?,
        deliveryFee: String?,
        appliedPromotions: List<*>,
    ) {
        // The date is formatted before display; every other value is shown as given.
        val summary = linkedMapOf(
            R.string.order_number_key to orderId,
            R.string.order_date_key to SharedUtils.formatDate(orderDate, true),
            R.string.order_summary_product_count to productCount,
            R.string.used_gift_card_amount to giftCardAmount,
            R.string.order_payment_type_key to paymentType,
            R.string.gratis_card_discount_amount to gratisCardDiscount,
            R.string.total_promotions_earnings to promotionsEarnings,
            R.string.delivery_fee to deliveryFee,
            R.string.order_total_price_key to totalPrice,
        )
        Column {
            Text(
                text = stringResource(R.string.order_summary),
                modifier = Modifier.padding(start = Dimens.spacingXl, top = Dimens.spacing3xl, bottom = Dimens.spacingM),
                style = HeadingStyles.regular()
                    .copy(fontSize = SmallTextSize.Default.value)
                    .copy(color = TextColors.emphasis),
            )
            for (entry in summary.entries) {
                val label = (entry.key as Number).toInt()
                // Null or empty values both show as "-".
                val value = (entry.value as String?)?.takeIf { it.isNotEmpty() }
                // The promotions row expands into a list only when there are applied promotions;
                // otherwise it renders as a plain summary row.
                if (label == R.string.total_promotions_earnings && appliedPromotions.isNotEmpty()) {
                    PromotionSummaryRow(
                        label = stringResource(label),
                        value = value ?: "-",
                        promotions = appliedPromotions,
                        expanded = true,
                    )
                } else {
                    // Only the order number row can be copied.
                    SummaryRow(
                        isCopyable = label == R.string.order_number_key,
                        label = stringResource(label),
                        value = value ?: "-",
                    )
                }
            }
        }
    }

    /**
     * Same selection as mapFromPairs but copying an existing map; larger maps keep the source's
     * iteration order.
     */
    fun simplifyMap(map: Map<*, *>): Map<Any?, Any?> {
        return when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.iterator().next()
                Collections.singletonMap(entry.key, entry.value)
            }
            else -> copyToLinkedMap(map)
        }
    }

    /**
     * Bottom bar of the product page: prices when in stock, an optional buy-now button and a main
     * button that either adds to the cart or requests a stock notification.
     */
    @Composable
    fun ProductPriceBar(
        prices: ProductPrice,
        isFavorites: Boolean,
        detail: ProductDetail,
        navController: q8.z_2,
        viewModel: ProductDetailViewModel,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        val isCartLoaded = CartState.isCartLoaded
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
        // 375dp is the width threshold; a 360dp screen hides the buy-now button.
        val isWideScreen = remember(screenWidth) { screenWidth >= 375 }
        // Keyed on Unit, so the event collection starts once when the bar enters composition and
        // stops when it leaves.
        LaunchedEffect(Unit) {
            collectProductEvents(viewModel, navController, coroutineScope, isCartLoaded, context, detail, isFavorites)
        }
        // A discount is shown whenever the normal and discounted prices differ.
        val hasDiscount = remember(prices) { prices.normalPrice != prices.discountedPrice }
        // Buy now needs both a wide screen and stock.
        val showBuyNow = remember(isWideScreen, detail) {
            isWideScreen && detail.product.stockStatus != StockStatus.NONE
        }
        // The main button is rebuilt only when detail changes; its closure captures the scope and
        // context from the first composition with that detail.
        val button = remember(detail) {
            when (detail.product.stockStatus) {
                StockStatus.NONE -> PriceBarButton(
                    R.string.notify_in_stock_change,
                    ButtonStyle.Secondary,
                ) { requestStockNotification(detail, navController, coroutineScope, context) }

                else -> PriceBarButton(
                    R.string.add_to_cart,
                    ButtonStyle.Primary,
                ) {
                    onProductAddClick(
                        viewModel, navController, coroutineScope, isCartLoaded, context,
                        detail, isFavorites, detail.product.id, false
                    )
                }
            }
        }
        // Out of stock hides the whole price column, leaving only the buttons.
        val isInStock = detail.product.stockStatus != StockStatus.NONE

        Row(
            modifier = Modifier
                .height(70.dp)
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingXl),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isInStock) {
                Column {
                    if (hasDiscount) {
                        Text(
                            text = prices.normalPriceLabel,
                            style = HeadingStyles.regular()
                                .copy(fontSize = StrikeTextSize.Default.value)
                                .copy(color = TextColors.primary),
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Throws when the app configuration is missing, but only on the
                            // discounted path.
                            val config = appVersion
                                ?: throw IllegalStateException("getAppConfig() called without a app config")
                            if (config.gratisCardContentShow) {
                                Image(
                                    painter = loadVectorPainter(R.drawable.gratis_card_tiny_icon),
                                    contentDescription = "",
                                    modifier = Modifier.height(10.dp).width(16.dp),
                                )
                            }
                            Text(
                                text = prices.discountedText ?: "",
                                style = BodyStyles.regular()
                                    .copy(fontSize = SmallTextSize.Default.value, fontFamily = AppFonts.semiBold)
                                    .copy(color = TextColors.emphasis),
                            )
                        }
                    }
                    Text(
                        text = prices.discountedPriceLabel,
                        style = HeadingStyles.regular()
                            .copy(fontSize = MediumTextSize.Default.value)
                            .copy(color = TextColors.secondary),
                    )
                }
                Spacer(modifier = Modifier.weight(1.0f))
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingM),
                verticalAlignment = Alignment.Top,
            ) {
                // Buy now adds with isBuyNow true; the main add button passes false.
                if (showBuyNow) {
                    AppButton(
                        size = ButtonSize.Small,
                        style = ButtonStyle.Secondary,
                        textRes = R.string.buy_now,
                        isCompact = true,
                        testTag = "priceBarBuyNow",
                        onClick = {
                            onProductAddClick(
                                viewModel, navController, coroutineScope, isCartLoaded, context,
                                detail, isFavorites, detail.product.id, true
                            )
                        },
                    )
                }
                // Start padding: spacingXxs next to buy now, spacing4xl when in stock without buy
                // now, and spacingXxs when out of stock.
                Column(
                    modifier = Modifier.padding(
                        start = if (showBuyNow) Dimens.spacingXxs else if (isInStock) Dimens.spacing4xl else Dimens.spacingXxs
                    )
                ) {
                    AppButton(
                        size = ButtonSize.Small,
                        style = button.style,
                        textRes = button.labelRes,
                        isCompact = showBuyNow,
                        testTag = "priceBtn" + button.labelRes,
                        onClick = { button.action() },
                    )
                }
            }
        }
    }

    /**
     * A mutable copy that keeps the source's iteration order.
     */
    fun copyToLinkedMap(map: Map<*, *>): LinkedHashMap<Any?, Any?> {
        return LinkedHashMap(map)
    }

    /**
     * Reads the product's current cart quantity and the cart items at call time, then adds the
     * product in a coroutine launched on coroutineScope.
     */
    fun addToCart(
        context: Context,
        coroutineScope: CoroutineScope,
        detail: ProductDetail,
        productId: String,
        navController: q8.z_2,
        isFavorites: Boolean,
        isBuyNow: Boolean,
    ) {
        // Quantity comes from the cart summary entry with the same id, or 0 when there is none.
        val existingQuantity = CartState.currentSummary()?.cartSummary?.items
            ?.firstOrNull { item: CartSummaryItem -> item.id == productId }
            ?.qty ?: 0
        // Taken before launch, so the coroutine works on the cart as it was at the click.
        val cartItems = CartState.cartItems()
        coroutineScope.launch {
            CartActions.addProduct(
                productId, existingQuantity, cartItems, isBuyNow, context, navController, detail, isFavorites
            )
        }
    }

    /**
     * A null value writes nothing, leaving the field absent; otherwise a 4-byte header and 1 or 0
     * are written.
     */
    fun writeBooleanField(out: Parcel, header: Int, v: Boolean?) {
        if (v == null) return
        writeHeaderPrefix(out, header, 4)
        out.writeInt(if (v) 1 else 0)
    }

    /**
     * Routes an add-to-cart tap down one of three paths: not logged in, cart not yet loaded, or
     * ready to add.
     */
    fun onProductAddClick(
        viewModel: ProductDetailViewModel,
        navController: q8.z_2,
        coroutineScope: CoroutineScope,
        isCartLoaded: State<Boolean>,
        context: Context,
        detail: ProductDetail,
        isFavorites: Boolean,
        productId: String,
        isBuyNow: Boolean,
    ) {
        // A guest's request is queued on pendingCartRequest and the user is sent to the product
        // detail route for the product, with false as its last segment.
        if (!UserSession.isLoggedIn()) {
            viewModel.pendingCartRequest.tryEmit(Pair(productId, isBuyNow))
            SharedUtils.navigateTo(navController, "PRODUCT_DETAIL/$productId/false")
            return
        }
        // If the cart has not been loaded yet, it is loaded first and the product is added after
        // that.
        if (!isCartLoaded.value) {
            coroutineScope.launch {
                CartActions.loadCartAndAdd(
                    productId, isBuyNow, coroutineScope, context, navController, detail, isFavorites
                )
            }
            return
        }
        // Both checks passed, so the product is added directly.
        addToCart(context, coroutineScope, detail, productId, navController, isFavorites, isBuyNow)
    }

    /**
     * A null bundle writes a zero-size header when allowNull is set and nothing otherwise; a
     * bundle gets a variable-length header whose size is back-patched.
     */
    fun writeBundleField(out: Parcel, header: Int, v: Bundle?, allowNull: Boolean) {
        if (v == null) {
            if (allowNull) writeHeaderPrefix(out, header, 0)
            return
        }
        val pos = writeHeaderStart(header, out)
        out.writeBundle(v)
        finishSizeHeader(pos, out)
    }

    /**
     * Lets the user pick a review sort order; the choice applies only on Apply, and leaving
     * without it discards the selection.
     */
    @Composable
    fun ReviewSortScreen(navController: q8.z_2) {
        // Re-resolves the reviews back-stack entry whenever navController.b.g() changes.
        val backStackEntry = remember(navController.b.g()) {
            navController.a("REVIEWS/{productId}")
        }
        val extras = backStackEntry?.d() ?: CreationExtras.Empty
        // The view model is scoped to that entry, not to this screen, so applySort reaches the
        // instance held by the entry; a missing entry throws NullPointerException.
        val viewModel: ReviewsViewModel = viewModel(viewModelStoreOwner = backStackEntry!!, extras = extras)
        val sortOrder = viewModel.sortOrder.collectAsState(initial = ReviewSort.Newest)
        // Seeded once from the current sort order; later emissions do not reset the user's pending
        // choice.
        val currentSelection: MutableState<ReviewSort> = remember { mutableStateOf(sortOrder.value) }

        Column {
            for (sort in ReviewSort.entries) {
                SelectableRow(
                    iconRes = if (currentSelection.value == sort) R.drawable.radio_button_checked_icon
                    else R.drawable.radio_button_unchecked_icon,
                    text = stringResource(sort.labelRes),
                    testTag = "reviewSortList_" + sort.name,
                    onClick = { currentSelection.value = sort },
                )
            }
            Spacer(modifier = Modifier.weight(1.0f))
            AppDivider()
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingXl)
                    .padding(top = Dimens.spacingXxl, bottom = Dimens.spacingL)
            ) {
                // Applies the choice, then navigates back.
                AppButton(
                    size = ButtonSize.Small,
                    textRes = R.string.apply,
                    testTag = "applyButton",
                    onClick = {
                        viewModel.applySort(currentSelection.value)
                        SharedUtils.navigateBack(navController)
                    },
                )
            }
        }
    }

    /**
     * Same null and header handling as writeBundleField, with a byte array payload.
     */
    fun writeByteArrayField(out: Parcel, header: Int, v: ByteArray?, allowNull: Boolean) {
        if (v == null) {
            if (allowNull) writeHeaderPrefix(out, header, 0)
            return
        }
        val pos = writeHeaderStart(header, out)
        out.writeByteArray(v)
        finishSizeHeader(pos, out)
    }

    /**
     * Creates or reuses a view model holding a SavedStateHandle in the current store owner, then
     * hands its b and content to stateHolder.f.
     */
    @Composable
    fun ProvideViewModelContent(
        stateHolder: n2.b_2,
        content: @Composable () -> Unit,
    ) {
        val viewModel = viewModel { r8.a_2(createSavedStateHandle()) }
        // Reassigned on every recomposition, so c always wraps the latest stateHolder.
        viewModel.c = g5.i_2(stateHolder)
        stateHolder.f(viewModel.b, content)
    }

    /**
     * A null value writes nothing; otherwise an 8-byte header and the double.
     */
    fun writeDoubleField(out: Parcel, header: Int, v: Double?) {
        if (v == null) return
        writeHeaderPrefix(out, header, 8)
        out.writeDouble(v)
    }

    /**
     * a goes into the high 32 bits and b into the low 32; the mask stops b's sign extension from
     * overwriting a. Example: 1f and -1f give 0x3F800000BF800000.
     */
    fun packFloatPair(a: Float, b: Float): Long =
        (java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFFL)

    /**
     * Same null and header handling as writeBundleField, with a float array payload.
     */
    fun writeFloatArrayField(out: Parcel, header: Int, v: FloatArray?, allowNull: Boolean) {
        if (v == null) {
            if (allowNull) writeHeaderPrefix(out, header, 0)
            return
        }
        val pos = writeHeaderStart(header, out)
        out.writeFloatArray(v)
        finishSizeHeader(pos, out)
    }

    /**
     * Keeps awaiting events in the Main pass until every change in one event satisfies j3.q_2.a,
     * then returns that event; an event with no changes matches at once.
     */
    suspend fun awaitMatchingPointerEvent(scope: j3.i0_2): j3.j_2 {
        var event = scope.c(j3.k.Main) as j3.j_2
        while (true) {
            val changes = event.a as List<*>
            var allMatch = true
            // Stops at the first change that fails, since one failure rejects the whole event.
            for (i in 0 until changes.size) {
                if (!j3.q_2.a(changes[i] as j3.s_2)) {
                    allMatch = false
                    break
                }
            }
            if (allMatch) return event
            event = scope.c(j3.k.Main) as j3.j_2
        }
    }

    /**
     * A null value writes nothing; otherwise a 4-byte header and the float.
     */
    fun writeFloatField(out: Parcel, header: Int, v: Float?) {
        if (v == null) return
        writeHeaderPrefix(out, header, 4)
        out.writeFloat(v)
    }

    /**
     * On a press, counts consecutive clicks, chooses an adjustment from the count and starts a
     * selection at the press position, then follows the drag until release.
     */
    suspend fun handleClickSelection(
        scope: j3.i0_2,
        observer: v6.g0_2,
        clickCounter: a7.h1_2,
        down: j3.j_2,
    ) {
        // clickCounter carries the click state across presses: b holds the count, c the view
        // configuration and d the previous press.
        val viewConfiguration = clickCounter.c as q3.l2_2
        val previous = clickCounter.d as j3.s_2?
        val change = (down.a as List<*>)[0] as j3.s_2
        // Count consecutive clicks that land close together in time and space
        if (previous != null && change.b - previous.b < viewConfiguration.a()) {
            // Distance is compared with a slop taken from the view configuration for the previous
            // press's i; outside it the count restarts at 1.
            val slop = i1.f0_2.i(viewConfiguration, previous.i)
            if (w2.a_2.d(w2.a_2.g(previous.c, change.c)) < slop) {
                clickCounter.b++
            } else {
                clickCounter.b = 1
            }
        } else {
            clickCounter.b = 1
        }
        // Remembered so that the next press is measured against this one.
        clickCounter.d = change
        val firstChange = (down.a as List<*>)[0] as j3.s_2
        val clicks = clickCounter.b
        // One click uses x1.n_2.d, two use x1.n_2.e and three or more use x1.n_2.f, so a fourth
        // rapid click keeps the third click's adjustment.
        val adjustment = if (clicks != 1) (if (clicks != 2) x1.n_2.f else x1.n_2.e) else x1.n_2.d
        val position = firstChange.c
        val manager = observer.a as x1.c0_2
        val textState: t1.u0_2?
        val started: Boolean
        // Starts only when manager.h() is true, the text is non-empty and manager.d with its d()
        // are non-null; it then calls manager.i, records the position in l, sets q to -1 and calls
        // f(true) before the first update with true.
        if (manager.h() && manager.j().a.b.length != 0 && manager.d.also { textState = it } != null && textState!!.d() != null) {
            manager.i?.a(v2.l_2(1, 3))
            manager.l = position
            manager.q = -1
            manager.f(true)
            observer.n(manager.j(), manager.l, true, adjustment)
            started = true
        } else {
            started = false
        }
        // Without a started selection the press is left for other handlers.
        if (!started) return
        // Each drag move extends the selection with false, since only the initial call passes
        // true, and consumes the move.
        val consumeUp = i1.f0_2.f(scope, firstChange.a) { dragChange: j3.s_2 ->
            observer.n(manager.j(), dragChange.c, false, adjustment)
            dragChange.a()
        }
        // After a completed drag, every change that satisfies j3.q_2.b is consumed.
        if (consumeUp) {
            val changes = scope.f_2.r0.a as List<*>
            for (i in 0 until changes.size) {
                val pointerChange = changes[i] as j3.s_2
                if (j3.q_2.b(pointerChange)) {
                    pointerChange.a()
                }
            }
        }
    }

    /**
     * A null binder writes nothing.
     */
    fun writeBinderField(out: Parcel, header: Int, binder: IBinder?) {
        if (binder == null) return
        val pos = writeHeaderStart(header, out)
        out.writeStrongBinder(binder)
        finishSizeHeader(pos, out)
    }

    /**
     * Handles a touch that may begin a selection: the press must stay within touch slop before
     * observer.a starts, then the drag is followed and the observer gets either b() or onCancel().
     */
    suspend fun handleTouchDragSelection(scope: j3.i0_2, observer: t1.a1_2, down: j3.j_2) {
        try {
            val firstDown = (down.a as List<*>).first() as j3.s_2
            // The pointer being lifted or cancelled before the next event yields null and ends the
            // gesture silently.
            val next = i1.f0_2.c(scope, firstDown.a) as j3.s_2? ?: return
            val position = next.c
            val slop = i1.f0_2.i(scope.e(), firstDown.i)
            // Only a next position closer to the press than the slop proceeds.
            if (!(w2.a_2.d(w2.a_2.g(firstDown.c, position)) < slop)) return
            observer.a(position)
            // The drag callback t1.v0_2 wraps observer; completed is false when the drag did not
            // finish normally.
            val completed = i1.f0_2.f(scope, next.a, t1.v0_2(observer, 1))
            if (completed) {
                val changes = scope.f_2.r0.a as List<*>
                for (i in 0 until changes.size) {
                    val pointerChange = changes[i] as j3.s_2
                    if (j3.q_2.b(pointerChange)) {
                        pointerChange.a()
                    }
                }
                observer.b()
            } else {
                observer.onCancel()
            }
        } catch (e: CancellationException) {
            // Coroutine cancellation notifies the observer and is then rethrown so that
            // cancellation keeps propagating; kotlinx's CancellationException on the JVM is this
            // same class.
            observer.onCancel()
            throw e
        }
    }

    /**
     * Same null and header handling as writeBundleField, with an int array payload.
     */
    fun writeIntArrayField(out: Parcel, header: Int, v: IntArray?, allowNull: Boolean) {
        if (v == null) {
            if (allowNull) writeHeaderPrefix(out, header, 0)
            return
        }
        val pos = writeHeaderStart(header, out)
        out.writeIntArray(v)
        finishSizeHeader(pos, out)
    }

    /**
     * Builds the message for a bad index: negative indexes get the "must not be negative"
     * template, and otherwise the "greater than size" template is used. A negative size throws
     * IllegalArgumentException instead.
     */
    fun checkBoundsMessage(index: Int, size: Int, desc: String?): String {
        if (index < 0) {
            return UiHelpers.formatLenient("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        // Reached for index greater than size, as when checkPositionIndex rejects index 7 for size
        // 5.
        return UiHelpers.formatLenient("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    /**
     * A null value writes nothing; otherwise a 4-byte header and the int.
     */
    fun writeIntegerField(out: Parcel, header: Int, v: Int?) {
        if (v == null) return
        writeHeaderPrefix(out, header, 4)
        out.writeInt(v)
    }

    /**
     * Throws IllegalArgumentException with message formatted around value, but only on failure.
     */
    fun requireArgumentLong(value: Long, message: String?, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(UiHelpers.formatLenient(message, value))
    }

    /**
     * A null value writes nothing; otherwise an 8-byte header and the long.
     */
    fun writeLongField(out: Parcel, header: Int, v: Long?) {
        if (v == null) return
        writeHeaderPrefix(out, header, 8)
        out.writeLong(v)
    }

    /**
     * actual serves as the message template and expected as its argument.
     */
    fun requireArgumentObject(expected: Any?, actual: String?, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(UiHelpers.formatLenient(actual, expected))
    }

    /**
     * Same null and header handling as writeBundleField; the object writes its own payload with
     * flag.
     */
    fun writeParcelableField(
        out: Parcel,
        header: Int,
        v: Parcelable?,
        flag: Int,
        allowNull: Boolean
    ) {
        if (v == null) {
            if (allowNull) writeHeaderPrefix(out, header, 0)
            return
        }
        val pos = writeHeaderStart(header, out)
        v.writeToParcel(out, flag)
        finishSizeHeader(pos, out)
    }

    /**
     * Throws IllegalArgumentException with message formatted around value, but only on failure.
     */
    fun requireArgumentInt(message: String?, value: Int, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(UiHelpers.formatLenient(message, value))
    }

    /**
     * Same null and header handling as writeBundleField, with a string payload.
     */
    fun writeStringField(out: Parcel, header: Int, v: String?, allowNull: Boolean) {
        if (v == null) {
            if (allowNull) writeHeaderPrefix(out, header, 0)
            return
        }
        val pos = writeHeaderStart(header, out)
        out.writeString(v)
        finishSizeHeader(pos, out)
    }

    /**
     * The message is passed through unchanged, so a null message gives an exception without a
     * message.
     */
    fun requireArgumentWithMessage(message: String?, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /**
     * Same null and header handling as writeBundleField, with a string array payload.
     */
    fun writeStringArrayField(out: Parcel, header: Int, v: Array<String>?, allowNull: Boolean) {
        if (v == null) {
            if (allowNull) writeHeaderPrefix(out, header, 0)
            return
        }
        val pos = writeHeaderStart(header, out)
        out.writeStringArray(v)
        finishSizeHeader(pos, out)
    }

    /**
     * Throws a message-less IllegalArgumentException when condition is false.
     */
    fun requireArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    /**
     * Has no allowNull option, so a null list always writes nothing.
     */
    fun writeStringListField(out: Parcel, header: Int, v: List<String>?) {
        if (v == null) return
        val pos = writeHeaderStart(header, out)
        out.writeStringList(v)
        finishSizeHeader(pos, out)
    }

    /**
     * Valid element indexes run from 0 to size - 1, so index equal to size fails here though
     * checkPositionIndex accepts it. Example: size 3 rejects index 3.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            // A non-negative index with a negative size raises IllegalArgumentException before any
            // index message is built.
            message = UiHelpers.formatLenient("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = UiHelpers.formatLenient("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Writes the element count, then one int per element: 0 for null, otherwise the byte length of
     * that element's payload, followed by the payload itself.
     */
    fun writeParcelableArrayField(out: Parcel, header: Int, v: Array<Parcelable?>?, flag: Int) {
        if (v == null) return
        val pos = writeHeaderStart(header, out)
        val len = v.size
        out.writeInt(len)
        for (item in 0 until len) {
            val element = v[item]
            // A null element is just the single 0 int with no payload.
            if (element == null) {
                out.writeInt(0)
            } else {
                // Writes 1 as a placeholder, writes the payload, then jumps back to overwrite the
                // placeholder with the payload length and returns to the end.
                val lenPos = out.dataPosition()
                out.writeInt(1)
                val dataStart = out.dataPosition()
                element.writeToParcel(out, flag)
                val dataEnd = out.dataPosition()
                out.setDataPosition(lenPos)
                out.writeInt(dataEnd - dataStart)
                out.setDataPosition(dataEnd)
            }
        }
        finishSizeHeader(pos, out)
    }

    /**
     * Only a null value throws; the message goes through toString, so a null message reads "null".
     */
    fun requireNonNullMessage(value: Any?, message: String?) {
        if (value == null) throw NullPointerException(message.toString())
    }

    /**
     * Same element layout as writeParcelableArrayField, with allowNull handling as in
     * writeBundleField.
     */
    fun writeParcelableListField(
        out: Parcel,
        header: Int,
        v: List<Parcelable?>?,
        allowNull: Boolean,
    ) {
        if (v == null) {
            if (allowNull) writeHeaderPrefix(out, header, 0)
            return
        }
        val pos = writeHeaderStart(header, out)
        val len = v.size
        out.writeInt(len)
        for (item in 0 until len) {
            val element = v[item]
            if (element == null) {
                out.writeInt(0)
            } else {
                val lenPos = out.dataPosition()
                out.writeInt(1)
                val dataStart = out.dataPosition()
                // Elements are always written with flag 0, since this variant takes no flag
                // parameter.
                element.writeToParcel(out, 0)
                val dataEnd = out.dataPosition()
                out.setDataPosition(lenPos)
                out.writeInt(dataEnd - dataStart)
                out.setDataPosition(dataEnd)
            }
        }
        finishSizeHeader(pos, out)
    }

    /**
     * Valid positions run from 0 to size inclusive, so size 3 accepts index 3.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException(checkBoundsMessage(index, size, "index"))
    }

    /**
     * Packs the field number into the low 16 bits and the size into the high 16. Example: field 3
     * with size 4 gives 0x00040003. A field number wider than 16 bits would overlap the size bits.
     */
    fun writeHeaderPrefix(out: Parcel, header: Int, dataSize: Int) {
        out.writeInt(header or (dataSize shl 16))
    }

    /**
     * Valid when 0 <= start <= end <= size. The message names the first broken rule: start out of
     * range, then end out of range, then end before start. Example: start 4, end 2, size 5 yields
     * the order message.
     */
    fun checkRangeIndices(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        UiHelpers.formatLenient(
                            "end index (%s) must not be less than start index (%s)",
                            end, start
                        )
                    } else {
                        checkBoundsMessage(end, size, "end index")
                    }
                } else {
                    checkBoundsMessage(start, size, "start index")
                }
            )
        }
    }

    /**
     * Begins a variable-length field and returns the position just after the placeholder, which
     * must be passed to finishSizeHeader once the payload has been written.
     */
    fun writeHeaderStart(header: Int, out: Parcel): Int {
        // All ones in the high 16 bits mark that the size follows in the next int instead of being
        // packed here; field 2 gives 0xFFFF0002.
        out.writeInt(header or 0xFFFF0000.toInt())
        // Placeholder size, overwritten later by finishSizeHeader.
        out.writeInt(0)
        return out.dataPosition()
    }
}

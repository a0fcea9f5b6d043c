/*
 * Collects top-level helpers and Compose screen sections with no shared state between them.
 * Integer-to-enum converters and their inverse map stored codes to WorkManager enums and reject
 * unknown codes. Other helpers build navigation options, pack floats into longs, adjust OpenGL
 * matrices, set accessibility collection-item info, parse unsigned decimals, read object-stream
 * byte arrays and look up SQLite columns by name. The composables read LiveData from view models
 * through observeAsState and lay out sections for the cart summary, product detail, search
 * results, points, banners and image zoom. Most of them emit nothing when their input list or
 * value is empty or null.
 */
package app.ui

import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import coil.compose.AsyncImage
import com.selvovo.android.R
import com.selvovo.android.core.client.models.BannerItem
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.ImageUrl
import com.selvovo.android.core.client.models.PointLogsResponse
import com.selvovo.android.core.client.models.ProductAttribute
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SegmentifyProducts
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import kotlin.math.abs
import app.cart.AgreementLabel
import app.cart.CartSummaryHeader
import app.cart3.CartViewModel
import app.cart.PaymentBar
import app.cart.onPaymentButtonClick
import app.category.CategoryProductsViewModel
import app.category.productListItems
import app.points.PointFilter
import app.points.SpendablePointsCard
import app.product.KeywordChips
import app.product.ProductImagesViewModel
import app.product.ZoomImageSheet
import app.product.findAttribute
import app.product.findAttributeValues
import app.refund.rememberRefundPolicyViewModel
import app.search.ProductBadges
import app.search.ProductItemDetails
import app.search.VariantCountLabel
import app.segmentify.ProductTracker
import app.segmentify.segmentifyProductItems
import app.ui.banner.BrandLandingBanner
import app.ui.components.ButtonSize
import app.ui.components.CheckboxRow
import app.ui.components.HtmlContent
import app.ui.components.InfoBox
import app.ui.components.InfoBoxStyle
import app.ui.components.InfoBoxType
import app.ui.components.InfoRow
import app.ui.components.InputField
import app.ui.components.SectionDivider
import app.ui.modifiers.clearFocusOnTap
import app.ui.modifiers.noRippleClickable
import app.ui.screens.BodyTextStyles
import app.ui.screens.BorderColors
import app.ui.screens.CaptionText
import app.ui.screens.ColorPalette
import app.ui.screens.CornerRadii
import app.ui.screens.Dimens
import app.ui.screens.HeadlineText
import app.ui.screens.IconColors
import app.ui.screens.SectionTitleText
import app.ui.screens.SubtitleText
import app.ui.screens.TitleTextStyles
import app.util.AppLocales
import unnamed.DeliveryType
import unnamed.MaskVisualTransformation
import unnamed.OrderStatus

/**
 * Shifts first, then masks to the low five bits, so the result is always in 0..31; for example,
 * value 0b1111100000 with shift 5 gives 31.
 */
fun extractBits5(value: Int, shift: Int): Int {
    return value shr shift and 0x1f
}

/**
 * Code 0 maps to EXPONENTIAL and 1 to LINEAR; any other code throws IllegalArgumentException.
 */
fun toBackoffPolicy(value: Int): BackoffPolicy {
    if (value != 0) {
        if (value != 1) {
            throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
        }
        return BackoffPolicy.LINEAR
    }
    return BackoffPolicy.EXPONENTIAL
}

/**
 * Codes 0 to 4 map in order to NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING and METERED, and 5
 * maps to TEMPORARILY_UNMETERED.
 */
fun toNetworkType(value: Int): NetworkType {
    if (value != 0) {
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    if (value != 4) {
                        // Code 5 is accepted only on API 30 and above, so on API 29 it throws the
                        // same IllegalArgumentException as an unknown code.
                        if (Build.VERSION.SDK_INT < 30 || value != 5) {
                            throw IllegalArgumentException("Could not convert $value to NetworkType")
                        }
                        return NetworkType.TEMPORARILY_UNMETERED
                    }
                    return NetworkType.METERED
                }
                return NetworkType.NOT_ROAMING
            }
            return NetworkType.UNMETERED
        }
        return NetworkType.CONNECTED
    }
    return NetworkType.NOT_REQUIRED
}

/**
 * Code 0 maps to RUN_AS_NON_EXPEDITED_WORK_REQUEST and 1 to DROP_WORK_REQUEST; anything else
 * throws.
 */
fun toOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy {
    if (value != 0) {
        if (value != 1) {
            throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
        }
        return OutOfQuotaPolicy.DROP_WORK_REQUEST
    }
    return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
}

/**
 * Inverse of workStateToInt, so toWorkInfoState(workStateToInt(s)) returns s for every state;
 * codes outside 0..5 throw IllegalArgumentException.
 */
fun toWorkInfoState(value: Int): WorkInfo.State {
    if (value != 0) {
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    if (value != 4) {
                        if (value != 5) {
                            throw IllegalArgumentException("Could not convert $value to State")
                        }
                        return WorkInfo.State.CANCELLED
                    }
                    return WorkInfo.State.BLOCKED
                }
                return WorkInfo.State.FAILED
            }
            return WorkInfo.State.SUCCEEDED
        }
        return WorkInfo.State.RUNNING
    }
    return WorkInfo.State.ENQUEUED
}

/**
 * Runs the caller's builder block on a fresh builder, copies the singleTop, restoreState and
 * popUpTo values it set into popUpToOptions, then builds the result from those options.
 */
fun buildNavOptions(optionsBuilder: q8.d0_2.() -> Unit): q8.c0_2 {
    val builder = q8.d0_2()
    optionsBuilder.invoke(builder)

    val singleTop = builder.b
    val restoreState = builder.c
    val popUpToRoute = builder.e
    val popUpToOptions = builder.a
    // When a route was given, the stored id is set to -1 and the route is kept; otherwise the id
    // is copied and any route is cleared. Either way, only one kind of popUpTo target survives
    // into the built options.
    if (popUpToRoute != null) {
        val inclusive = builder.f
        val saveState = builder.g
        popUpToOptions.b = popUpToRoute
        popUpToOptions.a = -1
        popUpToOptions.c = inclusive
        popUpToOptions.d = saveState
    } else {
        val popUpToId = builder.d
        val inclusive = builder.f
        val saveState = builder.g
        popUpToOptions.a = popUpToId
        popUpToOptions.b = null
        popUpToOptions.c = inclusive
        popUpToOptions.d = saveState
    }
    // A surviving route takes precedence: its hashed form replaces the -1 id in the built options.
    val popUpToRoute2 = popUpToOptions.b
    if (popUpToRoute2 != null) {
        // A route target is identified by the hash of its deep-link form
        val navOptions = q8.c0_2(
            singleTop,
            restoreState,
            "android-app://androidx.navigation/$popUpToRoute2".hashCode(),
            popUpToOptions.c,
            popUpToOptions.d,
            popUpToOptions.e,
            popUpToOptions.f
        )
        // The route string is also stored on the result next to its hash.
        navOptions.h = popUpToRoute2
        return navOptions
    }

    // When no route was set, the numeric id is passed through unchanged.
    return q8.c0_2(
        singleTop,
        restoreState,
        popUpToOptions.a,
        popUpToOptions.c,
        popUpToOptions.d,
        popUpToOptions.e,
        popUpToOptions.f
    )
}

// Combines the unit bits with the float's raw bits in the low 32 bits.
fun packFloatWithLong(value: Float, unitBits: Long): Long {
    // The float's bits are masked to 32 bits before the OR, but unitBits is not masked, so any set
    // low bits in unitBits would merge with the float. Callers pass values whose low 32 bits are
    // zero.
    val packed = unitBits or (value.toRawBits().toLong() and 0xffffffffL)
    return packed
}

/**
 * Each Matrix call post-multiplies, so a point is first moved by (-0.5, -0.5), rotated about the z
 * axis and moved back. The result is a rotation about (0.5, 0.5) rather than about the origin.
 */
fun rotateAroundCenter(matrix: FloatArray, degrees: Float) {
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
    Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
}

/**
 * Scales y by -1 about y = 0.5, which maps y to 1 - y; for example, 0.2 becomes 0.8, and x is
 * unchanged.
 */
fun flipVertically(matrix: FloatArray) {
    Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
    Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
}

fun applyCollectionItemInfo(info: g5.g_2, node: x3.o_2) {
    if (node.k().a.g(x3.t_2.g) != null) {
        throw ClassCastException()
    }
    // The method returns without touching info when the node has no parent, when the parent lacks
    // the e entry, when the parent's f value has a negative a or b count, or when the node itself
    // lacks H.
    val parent = node.l() ?: return
    if (parent.k().a.g(x3.t_2.e) == null) return
    val collectionInfo = parent.k().a.g(x3.t_2.f) as x3.b_2?
    if (collectionInfo != null && (collectionInfo.a < 0 || collectionInfo.b < 0)) return
    if (!node.k().a.c(x3.t_2.H)) return

    // Collects every sibling under the parent that has H and counts how many of them compare
    // before this node by c.x(). That count becomes the node's position in the collection.
    val selectableSiblings = ArrayList<x3.o_2>()
    val children = x3.o_2.j(4, parent)
    var precedingCount = 0
    for (i in 0 until children.size) {
        val child = children[i] as x3.o_2
        if (child.k().a.c(x3.t_2.H)) {
            selectableSiblings.add(child)
            if (child.c.x() < node.c.x()) {
                precedingCount++
            }
        }
    }
    if (selectableSiblings.isNotEmpty()) {
        // For a horizontal layout the position is a column index in row 0; otherwise it is a row
        // index in column 0. For example, with two selectable siblings ahead of the node and
        // horizontal placement, the item is row 0, column 2, with span 1 each way.
        val horizontal = isAlignedHorizontally(selectableSiblings)
        val rowIndex = if (horizontal) 0 else precedingCount
        val columnIndex = if (horizontal) precedingCount else 0
        // A missing H value counts as not selected.
        val selected = (node.k().a.g(x3.t_2.H) ?: false) as Boolean
        val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, selected)
        info.a.setCollectionItemInfo(itemInfo)
    }
}

/**
 * Stable integer codes for storing a state; the when expression covers all six states, so no else
 * branch is needed.
 */
fun workStateToInt(state: WorkInfo.State): Int {
    return when (state) {
        WorkInfo.State.ENQUEUED -> 0
        WorkInfo.State.RUNNING -> 1
        WorkInfo.State.SUCCEEDED -> 2
        WorkInfo.State.FAILED -> 3
        WorkInfo.State.BLOCKED -> 4
        WorkInfo.State.CANCELLED -> 5
    }
}

/**
 * Returns fa.e_2(null) below API 28 or for empty input. Otherwise it reads two length-prefixed int
 * arrays from a Java object stream, and both streams are closed by use even if a read fails.
 */
@Throws(IOException::class)
fun readIntArrayPair(bytes: ByteArray): fa.e_2 {
    if (Build.VERSION.SDK_INT < 28 || bytes.isEmpty()) {
        return fa.e_2(null)
    }
    return ByteArrayInputStream(bytes).use { stream ->
        ObjectInputStream(stream).use { input ->
            val firstValues = IntArray(input.readInt()) { input.readInt() }
            val secondValues = IntArray(input.readInt()) { input.readInt() }
            // The second array read is passed as the first argument and the first array as the
            // second.
            fa.f.c(secondValues, firstValues)
        }
    }
}

/**
 * The x radius sits in the high 32 bits and the y radius in the low 32 bits, each as raw float
 * bits.
 */
fun cornerRadiusToString(packed: Long): String {
    val xBits = (packed shr 32).toInt()
    val yBits = (packed and 0xffffffffL).toInt()
    // Equal radii print in the one-argument circular form; for example, 8f in both halves prints
    // one value, while 8f and 4f print both values in the elliptical form.
    if (Float.fromBits(xBits) == Float.fromBits(yBits)) {
        return "CornerRadius.circular(" + ab.m_2.N(Float.fromBits(xBits)) + ")"
    }
    return "CornerRadius.elliptical(" + ab.m_2.N(Float.fromBits(xBits)) + ", " +
        ab.m_2.N(Float.fromBits(yBits)) + ")"
}

// Unsigned decimal parse that returns null on any invalid character or overflow.
fun parseUIntOrNull(text: String): UInt? {
    val length = text.length
    if (length == 0) return null
    val first = text[0]
    var start: Int
    // A leading character below '0' is only allowed when it is '+' followed by at least one more
    // character. So "+12" parses to 12, while "+" and "-5" give null.
    if (first < '0') {
        start = 1
        if (length == 1 || first != '+') return null
    } else {
        start = 0
    }
    var result = 0u
    var limit = 119304647u
    while (start < length) {
        val digit = Character.digit(text[start].code, 10)
        if (digit < 0) return null
        // Once result passes the starting limit, the limit is raised once to UInt.MAX_VALUE / 10u;
        // exceeding that limit as well means the next multiply would overflow, so null is
        // returned.
        if (result > limit) {
            if (limit != 119304647u) return null
            limit = UInt.MAX_VALUE / 10u
            if (result > limit) return null
        }
        val scaled = result * 10u
        result = digit.toUInt() + scaled
        // Detects wraparound of the final add. For example, "4294967296" reaches 4294967290 + 6,
        // which wraps to 0, so null is returned, while "4294967295" returns UInt.MAX_VALUE.
        if (result < scaled) return null
        start++
    }
    return result
}

// Unsigned decimal parse that returns null on any invalid character or overflow.
fun parseULongOrNull(text: String): ULong? {
    val length = text.length
    if (length == 0) return null
    var index = 0
    val first = text[0]
    // Same sign rule as parseUIntOrNull: only a '+' followed by digits is accepted.
    if (first < '0') {
        index = 1
        if (length == 1 || first != '+') return null
    }
    val radix = 10uL
    var result = 0uL
    var limit = 512409557603043100uL
    while (index < length) {
        val digit = Character.digit(text[index].code, 10)
        if (digit < 0) return null
        // Same two-stage limit as the UInt parser, with the second limit at ULong.MAX_VALUE / 10.
        if (result > limit) {
            if (limit != 512409557603043100uL) return null
            limit = ULong.MAX_VALUE / radix
            if (result > limit) return null
        }
        val scaled = result * radix
        result = digit.toUInt().toULong() + scaled
        // Catches the wrap on the last digit; for example, "18446744073709551616" wraps to 0 and
        // returns null.
        if (result < scaled) return null
        index++
    }
    return result
}

/**
 * Always throws; index must be a valid position in text, or reading text[index] for the message
 * fails with StringIndexOutOfBoundsException instead.
 */
fun throwUnexpectedCharacter(text: String, index: Int, expected: String) {
    throw IllegalArgumentException("Expected $expected at index $index, but was '${text[index]}'")
}

/**
 * Maps ordinal 0, 1 and 2 to code 1, 2 and 3; any other ordinal falls back to 1.
 */
fun codeForOrdinal(ordinal: Int): Int {
    val codes = intArrayOf(1, 2, 3)
    for (i in 0 until 3) {
        val code = codes[i]
        if (code == 0) throw NullPointerException()
        if (code - 1 == ordinal) return code
    }
    return 1
}

/**
 * Renders nothing for an empty list; otherwise it stacks one banner per item, tagging each with
 * its index as a string.
 */
@Composable
fun BrandBannerList(
    bannerList: ArrayList<BannerItem>,
    navController: NavController
) {
    // Each banner gets 92 percent of the screen width in dp; for example, a 400dp wide screen
    // gives 368f.
    val bannerWidth = LocalConfiguration.current.screenWidthDp * 0.92f
    if (bannerList.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spaceM, vertical = Dimens.spaceXl)
        ) {
            bannerList.forEachIndexed { index, item ->
                BrandLandingBanner(
                    item.displayImageUrl,
                    item.actionUrl,
                    navController,
                    bannerWidth,
                    "brandLandingBanner",
                    index.toString()
                )
                // The spacer goes only between banners, so the last banner has no gap after it.
                if (index < bannerList.lastIndex) {
                    Spacer(modifier = Modifier.height(Dimens.spaceS))
                }
            }
        }
    }
}

/**
 * Shows a warning or error card only for the three listed statuses; every other status renders
 * nothing.
 */
@Composable
fun OrderStatusBanner(orderStatus: OrderStatus) {
    // Keyed on orderStatus, so the message and type pair is rebuilt only when the status changes.
    val banner = remember(orderStatus) {
        when (orderStatus) {
            OrderStatus.CANCELLED -> Pair(R.string.cancelled_order_description, InfoBoxType.Warning)
            OrderStatus.PAYMENT_VERIFICATION_PENDING -> Pair(R.string.payment_verification_pending_info, InfoBoxType.Warning)
            OrderStatus.PAYMENT_VERIFICATION_FAILED -> Pair(R.string.payment_verification_failed_info, InfoBoxType.Error)
            else -> null
        }
    }
    if (banner != null) {
        val messageRes = banner.first
        val type = banner.second
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spaceM)
                .padding(top = Dimens.spaceL)
                .shadow(6.dp, RoundedCornerShape(12))
        ) {
            InfoBox(type = type, style = InfoBoxStyle.Card, text = stringResource(messageRes))
        }
    }
}

/**
 * Lays out the header, the agreement area and the payment bar. The agreement area shrinks and
 * fades instead of leaving the tree, so the layout keeps the same structure when
 * isPayingWithGratisPoint changes.
 */
@Composable
fun CartSummaryContent(
    viewModel: CartViewModel,
    response: CartSummaryResponse?,
    navController: NavController,
    isPayingWithGratisPoint: Boolean,
    scrollState: ScrollState
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val agreementAccepted = viewModel.agreementAccepted.observeAsState(false)
    val agreementErrorVisible = viewModel.agreementErrorVisible.observeAsState(false)
    val infoDialogVisible = viewModel.infoDialogVisible.observeAsState(false)
    val shippingAddress = viewModel.shippingAddress.observeAsState()
    val contactInfo = viewModel.contactInfo.observeAsState()
    val billingAddress = viewModel.billingAddress.observeAsState()
    val deliveryOption = viewModel.deliveryOption.observeAsState()
    val invoiceInfo = viewModel.invoiceInfo.observeAsState()
    val deliveryType = viewModel.deliveryType.observeAsState(DeliveryType.STORE)
    val selectedStore = viewModel.selectedStore.observeAsState()

    Column(
        modifier = Modifier
            .animateContentSize(animationSpec = spring(stiffness = 10000f))
            .clearFocusOnTap { viewModel.clearFocus() }
    ) {
        CartSummaryHeader(infoDialogVisible.value, { viewModel.dismissInfoDialog() }, viewModel)
    }
    if (isPayingWithGratisPoint) {
        SectionDivider()
    }
    // The height is 110dp when the flag is set and the error text shows, 82dp when the flag is set
    // without the error, and 0dp when the flag is off.
    val agreementHeight = if (isPayingWithGratisPoint && agreementErrorVisible.value) {
        110
    } else if (!isPayingWithGratisPoint) {
        0
    } else {
        82
    }
    // With the flag off, the height is 0 and alpha is 0, so the checkbox stays composed but is
    // invisible.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(agreementHeight.dp)
            .padding(horizontal = Dimens.spaceM)
            .padding(top = Dimens.spaceXxs)
            .alpha(if (isPayingWithGratisPoint) 1.0f else 0.0f)
    ) {
        CheckboxRow(
            checked = agreementAccepted.value,
            label = { AgreementLabel(navController) },
            enabled = true,
            testTag = "agreementCheckbox",
            onCheckedChange = { checked -> viewModel.setAgreementAccepted(checked) }
        )
        if (agreementErrorVisible.value) {
            Text(
                text = stringResource(R.string.required_input_error_label),
                modifier = Modifier.padding(top = Dimens.spaceL),
                style = BodyTextStyles.base()
                    .copy(fontSize = CaptionText.regular.fontSize)
                    .copy(color = ColorPalette.textError)
            )
        }
    }
    // The 70dp slot is always reserved, but the payment bar appears only once the response carries
    // a cart summary.
    Column(modifier = Modifier.height(70.dp)) {
        val cartSummary = response?.cartSummary
        if (cartSummary != null) {
            // The payment click hands every observed state and the scroll state to
            // onPaymentButtonClick.
            PaymentBar(
                productCount = cartSummary.productCount.toInt(),
                cartSummary = cartSummary,
                buttonTextRes = R.string.move_payment,
                onButtonClick = {
                    onPaymentButtonClick(
                        isPayingWithGratisPoint,
                        viewModel,
                        coroutineScope,
                        agreementAccepted,
                        selectedStore,
                        deliveryType,
                        shippingAddress,
                        billingAddress,
                        deliveryOption,
                        invoiceInfo,
                        contactInfo,
                        scrollState,
                        response,
                        navController,
                        context
                    )
                },
                isLoading = false,
                testTag = "navigatePaymentButton",
                onInfoClick = { viewModel.setInfoDialogVisible(!infoDialogVisible.value) }
            )
        }
    }
}

/**
 * Wraps InputField with a phone keyboard. When no visualTransformation is passed, it builds a
 * MaskVisualTransformation from mask and maskChar, where maskChar marks the slots the typed
 * characters fill.
 */
@Composable
fun CustomTextField(
    size: ButtonSize = ButtonSize.Medium,
    label: Int?,
    placeholder: Int?,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    value: String,
    isError: Boolean?,
    focusRequester: FocusRequester = FocusRequester(),
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation? = null,
    helperText: String? = null,
    mask: String = "*(***) *** ** **",
    maskChar: Char = '*',
    maxLength: Int
) {
    InputField(
        size = size,
        label = label,
        placeholder = placeholder,
        enabled = enabled,
        readOnly = readOnly,
        value = value,
        isError = isError,
        maxLength = maxLength,
        focusRequester = focusRequester,
        onValueChange = onValueChange,
        visualTransformation = visualTransformation ?: MaskVisualTransformation(maskChar, mask, null),
        helperText = helperText,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    )
}

@Composable
fun SearchProductItem(
    navController: NavController,
    product: SearchProduct,
    tag: String?,
    brandName: () -> Unit
) {
    val variants = product.variants
    val imageUrls = product.imageUrls
    // Prefer the "_01" image among the plain product images
    val fileUrl = if (imageUrls != null) {
        // Drops images whose file name contains "variant" or "richContent". Images with a null
        // file name are kept as plain images.
        val images = imageUrls.filter { url ->
            val fileName = url.fileName
            val isVariant = fileName != null && fileName.contains("variant")
            val fileName1 = url.fileName
            val isRichContent = fileName1 != null && fileName1.contains("richContent")
            !isVariant && !isRichContent
        }
        val mainImage = images.firstOrNull { url ->
            val fileName = url.fileName
            fileName != null && fileName.contains("_01")
        } ?: images.firstOrNull()
        mainImage?.fileUrl
    } else {
        null
    } ?: ""

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(164.dp)
            .padding(top = Dimens.spaceXs)
    ) {
        // An empty URL shows the bundled empty-photo drawable instead of loading anything.
        if (fileUrl.isEmpty()) {
            Image(
                painter = painterResource(R.drawable.empty_photo_icon),
                contentDescription = "",
                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.spaceXs)
            )
        } else {
            // Builds the image model from ta.h with c set to the URL, and passes the result of a()
            // to AsyncImage.
            val request = ta.h(LocalContext.current)
            request.c = fileUrl
            request.b()
            AsyncImage(
                model = request.a(),
                contentDescription = "",
                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.spaceXs)
            )
        }
        ProductItemDetails(navController, product, tag, brandName)
        ProductBadges(product.badges)
        VariantCountLabel(product.variantCount, variants)
    }
}

/**
 * Renders nothing for an empty list; otherwise it draws each image in order in a column, each
 * built the same way as in SearchProductItem.
 */
@Composable
fun ProductImageRow(list: ArrayList<ImageUrl>) {
    if (list.isNotEmpty()) {
        Spacer(modifier = Modifier.height(Dimens.spaceXxxl))
        Column(modifier = Modifier.padding(horizontal = Dimens.spaceM)) {
            // All images sit in a plain Column, so every one is composed at once with no lazy
            // loading.
            list.forEach { imageUrl ->
                val request = ta.h(LocalContext.current)
                request.c = imageUrl.fileUrl
                request.b()
                AsyncImage(model = request.a(), contentDescription = "")
            }
        }
    }
}

/**
 * The product code row is always drawn first as a header, even when the attribute list is empty.
 */
@Composable
fun ProductAttributes(list: ArrayList<ProductAttribute>, productCode: String) {
    Spacer(modifier = Modifier.height(Dimens.spaceL))
    InfoRow(isHeader = true, label = stringResource(R.string.product_code_key), value = productCode)
    if (list.isNotEmpty()) {
        list.forEach { attribute ->
            val value = attribute.value.toString()
                .replace("[", "").replace("]", "")
            // Brackets are stripped from the value's string form, so a list value like "[Red,
            // Blue]" shows as "Red, Blue". Values that become empty, such as "[]", and the
            // attribute keyed "ztedarik" are skipped.
            if (value.isNotEmpty() && attribute.key != "ztedarik") {
                InfoRow(label = attribute.translation, value = value)
            }
        }
    }
}

/**
 * Renders nothing when there are no keywords; otherwise it shows a title above wrapped chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KeywordsSection(list: List<String>, navController: NavController) {
    if (list.isNotEmpty()) {
        Spacer(modifier = Modifier.height(Dimens.spaceL))
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spaceM),
            verticalArrangement = Arrangement.spacedBy(Dimens.spaceS)
        ) {
            Text(
                text = stringResource(R.string.keywords),
                style = TitleTextStyles.base()
                    .copy(fontSize = SectionTitleText.regular.fontSize)
                    .copy(color = ColorPalette.textPrimary)
            )
            // At most four chips go in one row before the row wraps.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spaceXs),
                verticalArrangement = Arrangement.spacedBy(Dimens.spaceXs),
                maxItemsInEachRow = 4
            ) {
                KeywordChips(list, navController)
            }
        }
    }
}

/**
 * Draws the spendable points card, an info box and a header row whose filter chip shows the
 * selected filter's title. Tapping the chip calls showFilterBottomSheet.
 */
@Composable
fun PointsSummary(
    response: PointLogsResponse?,
    selectedFilter: PointFilter,
    showFilterBottomSheet: () -> Unit
) {
    SpendablePointsCard(response?.spendablePointDetails)
    Spacer(modifier = Modifier.height(Dimens.spaceL))
    Column(modifier = Modifier.padding(horizontal = Dimens.spaceM)) {
        InfoBox(
            type = InfoBoxType.Neutral,
            style = InfoBoxStyle.Card,
            text = stringResource(R.string.gratis_point_screen_info_box_text)
        )
    }
    Spacer(modifier = Modifier.height(Dimens.spaceXxl))
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spaceM),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.point_details),
            style = TitleTextStyles.base()
                .copy(fontSize = SubtitleText.regular.fontSize)
                .copy(color = ColorPalette.textTitle)
        )
        // The wrapper lambda is remembered once for the first composition and reused on
        // recomposition.
        val onFilterClick = remember { { showFilterBottomSheet() } }
        Row(
            modifier = Modifier
                .height(Dimens.spaceXxxl)
                .border(2.dp, BorderColors.light, RoundedCornerShape(CornerRadii.small))
                .padding(horizontal = Dimens.spaceL)
                .noRippleClickable(onFilterClick),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spaceXxs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(selectedFilter.titleRes),
                style = BodyTextStyles.base()
                    .copy(fontSize = CaptionText.regular.fontSize)
                    .copy(color = ColorPalette.textSecondary)
            )
            Icon(
                painter = painterResource(R.drawable.down_arrow_icon),
                contentDescription = "",
                tint = IconColors.primary
            )
        }
    }
    Spacer(modifier = Modifier.height(Dimens.spaceS))
}

/**
 * Any non-null value is shown through its toString(); a null value draws neither the spacer nor
 * the box.
 */
@Composable
fun InfoCard(htmlContent: Any?) {
    if (htmlContent != null) {
        Spacer(modifier = Modifier.height(Dimens.spaceL))
        InfoBox(type = InfoBoxType.Neutral, style = InfoBoxStyle.FullWidth, text = htmlContent.toString())
    }
}

/**
 * Pulls the description, rich-content images, keywords, visible attributes and static text out of
 * the product detail, and stacks them in one vertically scrolling column.
 */
@Composable
fun ProductDetailContent(productDetail: ProductDetail, navController: NavController) {
    val descriptionAttribute = productDetail.findAttribute("description")
    val description = descriptionAttribute?.value?.toString() ?: ""
    // Only images whose file name contains "richContent" are kept here, which are exactly the ones
    // SearchProductItem excludes.
    val richContentImages = productDetail.product.imageUrls
        .filterTo(ArrayList()) { imageUrl -> imageUrl.fileName.contains("richContent") }
    val keywords = productDetail.findAttributeValues("keywords")
    val visibleAttributes = productDetail.product.attributes
        .filterTo(ArrayList()) { attribute -> attribute.visibility }
    // A missing "staticText" attribute gives null, so InfoCard draws nothing.
    val htmlContent = productDetail.findAttribute("staticText")?.value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spaceL)
            .verticalScroll(rememberScrollState())
    ) {
        HtmlContent(description, 0.dp)
        ProductImageRow(list = richContentImages)
        InfoCard(htmlContent = htmlContent)
        KeywordsSection(
            list = keywords,
            navController = navController
        )
        ProductAttributes(
            list = visibleAttributes,
            productCode = productDetail.product.id
        )
    }
}

/**
 * Shows the refund policy HTML once it is available; until then, the section is empty.
 */
@Composable
fun RefundPolicySection(navController: NavController) {
    val context = LocalContext.current
    val viewModel = rememberRefundPolicyViewModel(navController)
    val refundPolicy = viewModel.refundPolicy.observeAsState()
    // Runs once when the section enters composition, and only requests the policy when none has
    // been observed yet, so returning to a screen with a cached value does not reload it.
    LaunchedEffect(Unit) {
        if (refundPolicy.value == null) {
            viewModel.loadRefundPolicy(context)
        }
    }
    val refundPolicyData = refundPolicy.value
    if (refundPolicyData != null) {
        HtmlContent(refundPolicyData.refundPolicy, 0.dp)
    }
}

/**
 * Gives the product list a 1.8 weight share of the parent column's remaining height, and reuses
 * the view model's list state so the scroll position survives recomposition.
 */
@Composable
fun ColumnScope.WeightedRow(
    navController: NavController,
    viewModel: CategoryProductsViewModel,
    category: Category?,
    list: List<*>
) {
    val selectedState = viewModel.selection.observeAsState(null)
    LazyColumn(
        modifier = Modifier.weight(1.8f),
        state = viewModel.listState
    ) {
        productListItems(list, category, navController, viewModel, selectedState)
    }
}

@Composable
fun SegmentifyProductsSection(products: SegmentifyProducts?, navController: NavController, tracker: ProductTracker) {
    // A null or empty product list hides the whole section, including the title.
    val shownProducts = if (products != null && products.products.isNotEmpty()) products else null
    if (shownProducts != null) {
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            // The title is uppercased with the app's primary locale, so locale-specific case rules
            // apply.
            Text(
                text = shownProducts.title.uppercase(AppLocales.primary),
                modifier = Modifier
                    .padding(start = Dimens.spaceM)
                    .padding(vertical = Dimens.spaceS),
                style = TitleTextStyles.base()
                    .copy(fontSize = HeadlineText.regular.fontSize)
                    .copy(color = ColorPalette.textSecondary)
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = Dimens.spaceM),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spaceXs)
            ) {
                segmentifyProductItems(shownProducts, products, navController, coroutineScope, tracker, context)
            }
            Spacer(modifier = Modifier.padding(bottom = Dimens.spaceM))
        }
    }
}

/**
 * Places a zoom icon at the bottom start of the enclosing box; tapping it opens the zoom sheet on
 * the current image.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.ZoomableImage(
    list: ArrayList<ImageUrl>,
    currentImageUrl: ImageUrl,
    viewModel: ProductImagesViewModel
) {
    val showImageOverlay = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(start = Dimens.spaceM, bottom = Dimens.spaceM)
    ) {
        Icon(
            painter = painterResource(R.drawable.zoom_in_icon),
            contentDescription = "productDetailZoomButton",
            modifier = Modifier.noRippleClickable {
                // The image is selected in the view model before the overlay flag is set, so the
                // sheet opens on the tapped image; dismissing only clears the flag.
                viewModel.selectImage(currentImageUrl)
                showImageOverlay.value = true
            },
            tint = IconColors.primary
        )
    }
    ZoomImageSheet(
        showImageOverlay.value,
        sheetState,
        currentImageUrl,
        list,
        viewModel,
        onDismiss = { showImageOverlay.value = false }
    )
}

@Throws(IOException::class)
fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<w9.d_2> {
    val set = LinkedHashSet<w9.d_2>()
    // Empty input returns an empty set without opening an object stream.
    if (bytes.isEmpty()) return set
    ByteArrayInputStream(bytes).use { stream ->
        try {
            // Reads an int count, then for each entry a UTF string parsed as a Uri followed by a
            // boolean flag. Entries keep their read order in the LinkedHashSet.
            ObjectInputStream(stream).use { input ->
                val count = input.readInt()
                for (i in 0 until count) {
                    val uri = Uri.parse(input.readUTF())
                    val flag = input.readBoolean()
                    set.add(w9.d_2(flag, uri))
                }
            }
        } catch (e: IOException) {
            // A read failure is printed and swallowed, so the method returns the entries read
            // before the failure instead of throwing.
            e.printStackTrace()
        }
    }
    return set
}

// True when the summed distances between neighbouring nodes are larger along x than along y.
fun isAlignedHorizontally(list: ArrayList<x3.o_2>): Boolean {
    // Lists with fewer than two nodes are reported as horizontal without any measurement.
    if (list.size >= 2) {
        val deltas: List<w2.a_2>
        if (list.size <= 1) {
            deltas = emptyList()
        } else {
            val result = ArrayList<w2.a_2>()
            var previous = list[0]
            val lastIndex = list.lastIndex
            var i = 0
            while (i < lastIndex) {
                i++
                val current = list[i]
                val absX = abs(
                    Float.fromBits((previous.g().a() shr 32).toInt()) -
                        Float.fromBits((current.g().a() shr 32).toInt())
                )
                val absY = abs(
                    Float.fromBits((previous.g().a() and 0xffffffffL).toInt()) -
                        Float.fromBits((current.g().a() and 0xffffffffL).toInt())
                )
                val packed = (absX.toRawBits().toLong() shl 32) or (absY.toRawBits().toLong() and 0xffffffffL)
                result.add(w2.a_2(packed))
                previous = current
            }
            deltas = result
        }
        val total: Long
        // A single gap is used directly; longer lists fold every gap into one packed value with
        // w2.a_2.h.
        if (deltas.size == 1) {
            total = deltas.first().a
        } else {
            if (deltas.isEmpty()) {
                o4.a_2.b("Empty collection can't be reduced.")
            }
            var sum = deltas.first()
            val lastIndex = deltas.lastIndex
            for (j in 1..lastIndex) {
                sum = w2.a_2(w2.a_2.h(sum.a, deltas[j].a))
            }
            total = sum.a
        }
        val totalX = Float.fromBits((total shr 32).toInt())
        // The y total must be strictly smaller than the x total, so equal totals count as
        // vertical. For example, three nodes at x 0, 100 and 200 with the same y give an x total
        // that exceeds a zero y total, which counts as horizontal.
        if (!(Float.fromBits((total and 0xffffffffL).toInt()) < totalX)) {
            return false
        }
    }
    return true
}

// Falls back to the backtick-quoted column name.
fun SQLiteStatement.findColumnIndex(name: String): Int {
    val index = indexOfColumn(name)
    if (index >= 0) return index
    // The backtick form is tried only after an exact match fails; -1 means neither form matched.
    val backtickIndex = indexOfColumn("`$name`")
    if (backtickIndex >= 0) return backtickIndex
    return -1
}

/**
 * Linear scan with case-sensitive string equality; it returns the first matching index, so
 * duplicate column names resolve to the earliest one.
 */
fun SQLiteStatement.indexOfColumn(name: String): Int {
    val columnCount = getColumnCount()
    for (i in 0 until columnCount) {
        if (name == getColumnName(i)) return i
    }
    return -1
}

/**
 * Plain primitive equality of two longs.
 */
fun equalsLong(first: Long, second: Long): Boolean {
    return first == second
}

// Returns the key's current index when the item at the given index no longer matches it.
fun resolveItemIndex(index: Int, key: Any?, keyIndexMap: o1.z_2): Int {
    // The lookup runs only for a non-null key when a() is non-zero and the index is out of range
    // or holds a different key. For example, index 5 with a() of 3 looks the key up and falls back
    // to 5 when b() gives -1.
    if (key != null && keyIndexMap.a() != 0 && (index >= keyIndexMap.a() || key != keyIndexMap.c(index))) {
        val knownIndex = keyIndexMap.b(key)
        if (knownIndex != -1) {
            return knownIndex
        }
    }
    return index
}

// Writes the selected bytes of the value as two hex characters each.
fun encodeLongBytes(value: Long, destination: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
    // startIndex 0 selects the most significant byte at shift 56, and endIndex 8 makes the last
    // byte the least significant one. A full range writes all 16 hex characters starting at
    // offset.
    var byteIndex = 7 - startIndex
    val lastByteIndex = 8 - endIndex
    var position = offset
    // The loop runs only when startIndex < endIndex, writing 2 * (endIndex - startIndex) bytes; an
    // empty or reversed range writes nothing.
    if (lastByteIndex <= byteIndex) {
        while (true) {
            val byteValue = (value shr (byteIndex shl 3) and 0xffL).toInt()
            // Each table entry packs two characters into an int, with the high byte written first
            // and the low byte second.
            val hexChars = yr.d_2.a[byteValue]
            destination[position] = (hexChars shr 8).toByte()
            destination[position + 1] = hexChars.toByte()
            position += 2
            if (byteIndex == lastByteIndex) {
                return
            }
            byteIndex--
        }
    }
}

/**
 * Looks up the key for index, measures the page with childConstraints, and bundles both with the
 * layout parameters into one p1.g_2.
 */
fun rememberPagerItemProviderState(
    measureScope: o1.d0_2,
    index: Int,
    childConstraints: Long,
    itemProvider: p1.p_2,
    visualPageOffset: Long,
    orientation: Orientation,
    horizontalAlignment: Alignment.Horizontal,
    verticalAlignment: Alignment.Vertical,
    layoutDirection: LayoutDirection,
    reverseLayout: Boolean,
    pageAvailableSize: Int
): p1.g_2 {
    // The key is read before measuring, and both use the same index.
    val key = itemProvider.c(index)
    val placeables = measureScope.b(index, childConstraints)
    return p1.g_2(
        index,
        pageAvailableSize,
        placeables,
        visualPageOffset,
        key,
        orientation,
        horizontalAlignment,
        verticalAlignment,
        layoutDirection,
        reverseLayout
    )
}

/**
 * Uses the exact and then the backtick-quoted lookup, and fails loudly instead of returning -1.
 */
fun requireColumnIndex(stmt: SQLiteStatement, name: String): Int {
    val index = stmt.findColumnIndex(name)
    if (index >= 0) return index
    val columnCount = stmt.getColumnCount()
    val columnNames = ArrayList<String>(columnCount)
    for (i in 0 until columnCount) {
        columnNames.add(stmt.getColumnName(i))
    }
    val joined = columnNames.joinToString()
    // The message lists every column in statement order, so a misspelled name can be compared
    // against what the query actually returned.
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$joined]")
}

/**
 * 4294967296L is 1 shl 32, so the high word is 1 and the low word holds the float bits. For
 * example, 14.0 becomes 0x1_41600000; the double is narrowed to float first.
 */
fun doubleToSpBits(value: Double): Long {
    return packFloatWithLong(value.toFloat(), 4294967296L)
}

/**
 * Same packing as doubleToSpBits; ints beyond 2^24 lose precision in the float conversion.
 */
fun intToSpBits(value: Int): Long {
    return packFloatWithLong(value.toFloat(), 4294967296L)
}

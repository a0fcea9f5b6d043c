package app.gratis.compose

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.util.Log
import android.view.Surface
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.room.RoomOpenDelegate
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import arch.ArchExecutors
import camera.CameraLogger
import cart.CartLoadingOverlay
import app.cart3.CartViewModel
import app.cart4.CartItemRow
import cart.cartSections
import cart.changeItemQuantity
import cart.confirmItemRemoval
import cart.createListAndAddItem
import cart.moveItemToWishList
import catalogue.CatalogueViewModel
import catalogue.loadCatalogue
import categories.CategoryListState
import categories.categoryItems
import categories.openCategory
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.IndoorBuilding
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapClickListenerNode
import com.google.maps.android.compose.MapNode
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Badge
import com.selvovo.android.core.client.models.CartSummaryItem
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.GratisCatalogue
import com.selvovo.android.core.client.models.StaticContentResponse
import com.selvovo.android.core.client.models.SuggestionFilter
import com.selvovo.android.core.client.models.WishList
import com.pelteno.insider.a0_2
import connection.ConnectionManager
import content.StaticContentViewModel
import content.loadStaticContent
import database.CleanupCallback
import database.DatabaseBuilder
import database.DatabaseConfiguration
import database.DelegatingOpenHelper
import database.JournalMode
import database.RoomDatabaseBase
import database.TransactionExecutor
import design.AppButton
import design.BackPressHandler
import app.ui.components.ButtonSize
import design.ButtonType
import design.CatalogueViewer
import design.HtmlContent
import design.InfoMessage
import design.ListRow
import design.MessageStyle
import design.MessageTone
import design.NewWishListSheet
import design.PopupData
import design.PopupHost
import design.PopupIcon
import app.ui.components.PopupType
import design.WishListSelectionSheet
import driver.DriverOpenHelper
import driver.LegacyDriverHelper
import framework.FrameworkOpenHelperFactory
import greedy.GreedyScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import launch.WorkLauncherImpl
import lazylayout.DefaultLazyKey
import lazylayout.beyondBoundsModifier
import legacy.LegacyOpenDelegate
import letters.AlphabetLetters
import letters.trackLetterDrag
import navigation.goBack
import navigation.openCancelConditions
import navigation.openProductDetail
import navigation.openShopping
import navigation.openSuggestion
import unnamed.DeliveryType
import orders.OrderDetailViewModel
import orders.cancelOnlineOrder
import orders.cancelStoreOrder
import overscroll.AndroidEdgeEffectOverscrollEffect
import overscroll.HorizontalScrollableClip
import overscroll.LocalOverscrollConfiguration
import overscroll.NoOpOverscrollEffect
import overscroll.VerticalScrollableClip
import packages.PackageManagerHelper
import pager.PagerBeyondBoundsState
import pager.PagerBringIntoViewSpec
import pager.PagerFlingWrapper
import pager.PagerIntervalContent
import pager.PagerItemProvider
import pager.PagerMeasurePolicy
import pager.PagerSemanticState
import session.AppLocale
import session.BadgeCache
import session.FavouritesStore
import taskexecutor.WorkManagerTaskExecutor
import textlayout.LineHeightConstrainer
import theme.AppColors
import theme.AppFonts
import theme.BodyTextSize
import theme.BorderColors
import theme.DescriptionTextSize
import theme.Dimens
import theme.IconColors
import theme.IndexTextSize
import theme.Radius
import theme.SurfaceColors
import theme.TitleTextSize
import theme.bodyStyle
import theme.headingStyle
import trackers.Trackers
import util.appVersion
import util.safeClickable
import util.testTagId
import workdb.noBackupOpenHelperFactory
import java.text.Collator
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0

/**
 * Log tag for getRelativeImageRotation; verbose output is written only when the logger enables
 * VERBOSE for this tag.
 */
private const val CAMERA_ORIENTATION_TAG = "CameraOrientationUtil"

/**
 * File name of the WorkManager database when the test-configuration resource flag is off; the test
 * path passes a null name instead.
 */
private const val WORK_DATABASE_NAME = "androidx.work.workdb"

// Utility function to calculate image rotation relative to another
internal fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    // Opposite-facing subtracts and adds 360 so the result stays in 0..359 for inputs in that
    // range, e.g. source 90, dest 270 gives (90 - 270 + 360) % 360 = 180. Same-facing adds, e.g.
    // 90 + 270 gives 0. Inputs outside 0..359 can give results outside that range.
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The message string is built only inside this check, so nothing is formatted when verbose
    // logging is off.
    if (CameraLogger.isLogLevelEnabled(Log.VERBOSE, CAMERA_ORIENTATION_TAG)) {
        CameraLogger.debug(
            CAMERA_ORIENTATION_TAG,
            "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result"
        )
    }
    return result
}

/**
 * Character.isWhitespace leaves out no-break spaces such as U+00A0, while isSpaceChar includes
 * them; using both catches ASCII control whitespace and every Unicode space separator.
 */
internal fun Char.isWhitespaceOrSpace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Converts this [Rect] object to the component [IntRect] values, by rounding the
 * coordinates to the nearest integer.
 */
internal fun Rect.toIntRect(): IntRect {
    // Math.round on floats rounds halves toward positive infinity, so 1.5 becomes 2 and -1.5
    // becomes -1; an edge that lies exactly on a half shifts right or down.
    return IntRect(
        Math.round(left),
        Math.round(top),
        Math.round(right),
        Math.round(bottom),
    )
}

// Utility function to convert Surface rotation values to rotation degrees
fun surfaceRotationToDegrees(surfaceRotation: Int): Int =
    when (surfaceRotation) {
        // Only the four Surface constants are accepted; any other value throws
        // IllegalArgumentException instead of guessing an angle.
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
    }

internal fun Char.capitalize(locale: Locale): String {
    // Upper-casing with the given locale can change length or the letter itself, so the result is
    // checked before deciding between the upper and title forms.
    val upper = toString().uppercase(locale)
    // A multi-char upper form such as "SS" for 'ß' keeps its first char and lower-cases the rest,
    // giving "Ss". A single char whose locale upper form matches the root upper form falls to the
    // title-case branch below.
    if (upper.length > 1) {
        // U+0149 has no title-case form and stays fully upper-cased
        if (this != '\u0149') {
            return upper[0] + upper.substring(1).lowercase(Locale.ROOT)
        }
    } else if (upper == toString().uppercase(Locale.ROOT)) {
        // Title case differs from upper case for digraph letters, e.g. 'dž' upper-cases to 'DŽ'
        // but title-cases to 'Dž'. When the locale's upper form differs from the root one, as with
        // Turkish dotted 'İ', the locale form is returned at the end instead.
        return Character.toTitleCase(this).toString()
    }
    return upper
}

internal fun checkRadix(radix: Int) {
    // 2..36 matches Character.MIN_RADIX..MAX_RADIX, i.e. digits 0-9 plus the letters a-z.
    require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
}

/**
 * Thread.id is the JVM thread id, not the Linux thread id that the system reports.
 */
internal fun currentThreadId(): Long = Thread.currentThread().id

internal fun Char.equals(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    // Upper-case comparison alone misses pairs whose upper forms differ but fold to the same lower
    // form, e.g. the Kelvin sign U+212A and 'k'. Comparing the lower form of each upper form
    // catches those.
    val thisUpper = Character.toUpperCase(this)
    val otherUpper = Character.toUpperCase(other)
    return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}

// Ids up to 0xFFFFFF are generated view ids rather than resource ids
fun resourceNameOf(context: a0_2, id: Int): String {
    if (id <= 0xFFFFFF) {
        return id.toString()
    }
    // Ids above the generated range are looked up as resources; an id the resources do not know
    // falls back to its decimal string, the same form used for generated ids.
    return try {
        context.a!!.resources.getResourceName(id)!!
    } catch (e: Resources.NotFoundException) {
        id.toString()
    }
}

/**
 * The sequence starts with this destination itself and follows parent links until a destination
 * has no parent, so the last element is the outermost graph.
 */
fun NavDestination.destinationChain(): Sequence<NavDestination> = generateSequence(this) { it.parent }

/**
 * Same result and same IllegalArgumentException for unknown values as surfaceRotationToDegrees.
 */
fun surfaceRotationDegreesOrThrow(surfaceRotation: Int): Int = surfaceRotationToDegrees(surfaceRotation)

/**
 * Wraps a single hint string; autofillHints reads it back as a one-element array.
 */
fun contentTypeOf(hint: String): AndroidContentType = AndroidContentType(setOf(hint))

/**
 * The cast throws ClassCastException for any ContentType that is not an AndroidContentType.
 */
fun ContentType.autofillHints(): Array<String> =
    (this as AndroidContentType).androidAutofillHints.toTypedArray()

// Reuses the previous or the last created constrainer when all inputs still match
fun reuseOrCreateConstrainer(
    previous: LineHeightConstrainer?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): LineHeightConstrainer {
    // Checks the caller's previous instance first; a match needs the same layout direction, an
    // equal style, the same density value (font scale is not compared) and the identical font
    // resolver instance.
    if (previous != null && layoutDirection == previous.layoutDirection && style == previous.inputTextStyle &&
        density.density == previous.density.density && fontFamilyResolver === previous.fontFamilyResolver
    ) {
        return previous
    }
    // Falls back to the process-wide last constrainer, which is shared by every caller, so
    // alternating between two styles rebuilds on each switch.
    val last = LineHeightConstrainer.last
    if (last != null && layoutDirection == last.layoutDirection && style == last.inputTextStyle &&
        density.density == last.density.density && fontFamilyResolver === last.fontFamilyResolver
    ) {
        return last
    }
    // The new constrainer gets the style with defaults resolved for the layout direction, and it
    // replaces the shared last entry before it is returned.
    return LineHeightConstrainer(layoutDirection, resolveDefaults(style, layoutDirection), density, fontFamilyResolver)
        .also { LineHeightConstrainer.last = it }
}

// Waits for an event in which every change went down unconsumed
suspend fun AwaitPointerEventScope.awaitPressedDown(): PointerInputChange {
    // Loops over Main-pass events until one qualifies, so the call suspends until the gesture
    // scope is cancelled if no event ever matches.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Besides the bit test on the event, every change must be a fresh press: not consumed, not
        // pressed before, pressed now. One consumed or held pointer rejects the whole event. Only
        // the first change is returned.
        if ((event.c and 0x42) != 0 &&
            event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
        ) {
            return event.changes[0]
        }
    }
}

@Composable
fun scrollableWithOverscroll(
    modifier: Modifier,
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    bringIntoViewSpec: BringIntoViewSpec? = null
): Modifier {
    val context = LocalContext.current
    val overscrollConfiguration = LocalOverscrollConfiguration.current
    // The edge-effect overscroll is remembered per context and configuration; a null configuration
    // gives the no-op effect, so no overscroll is drawn.
    val overscrollEffect = if (overscrollConfiguration != null) {
        remember(context, overscrollConfiguration) {
            AndroidEdgeEffectOverscrollEffect(context, overscrollConfiguration)
        }
    } else {
        NoOpOverscrollEffect
    }
    // The clip matches the scroll axis and comes before the overscroll modifier, so content is
    // clipped along the scroll direction only.
    val clipped = modifier
        .then(if (orientation == Orientation.Vertical) VerticalScrollableClip else HorizontalScrollableClip)
        .then(overscrollEffect.effectModifier)
    // Evaluates to false only for horizontal scrolling under a right-to-left layout; vertical
    // scrolling and left-to-right horizontal scrolling both give true.
    val reverseDirection =
        !(LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical)
    return androidx.compose.foundation.gestures.a_2.b(
        clipped,
        state,
        orientation,
        overscrollEffect,
        enabled,
        reverseDirection,
        flingBehavior,
        interactionSource,
        bringIntoViewSpec
    )
}

@Composable
fun BoxScope.AlphabetIndex(onLetterSelected: (Char) -> Unit) {
    // The selected letter is shared with the drag tracker, which updates it while the finger moves
    // over the index.
    val selectedLetter = remember { mutableStateOf<Char?>(null) }
    val scope = rememberCoroutineScope()
    // pointerInput is keyed on Unit, so the drag block starts once and keeps the first
    // onLetterSelected lambda it captured, even if the caller passes a new one later.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(end = Dimens.xxSmall)
            .align(Alignment.CenterEnd)
            .pointerInput(Unit) { trackLetterDrag(scope, selectedLetter, onLetterSelected) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AlphabetLetters.all.forEach { letter ->
            Text(
                text = letter.toString(),
                textAlign = TextAlign.Center,
                style = headingStyle()
                    .copy(fontSize = IndexTextSize.regular.fontSize)
                    .copy(color = AppColors.indexLetter)
            )
        }
    }
}

@Composable
fun BoxScope.ProductBadges(badges: List<Badge>) {
    // Both lookups are remembered without keys, so changes to BadgeCache after the first
    // composition are not picked up here.
    val badgeDefinitions = remember { BadgeCache.badges }
    val badgeOrder = remember { BadgeCache.priorities }
    // compareBy puts null keys first, so a badge whose keyword has no priority entry sorts above
    // every ranked badge.
    val sortedBadges = badges.sortedWith(compareBy { badgeOrder[it.keyword] })
    Column(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = Dimens.small, end = Dimens.small),
        verticalArrangement = Arrangement.spacedBy(Dimens.xSmall),
        horizontalAlignment = Alignment.End
    ) {
        sortedBadges.forEach { badge ->
            val detailUrl = badgeDefinitions
                ?.firstOrNull { it.keyword == badge.keyword }
                ?.images
                ?.detail
            val imageUrl = if (detailUrl != null && detailUrl.isNotEmpty()) detailUrl else null
            if (imageUrl != null) {
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model = request,
                    contentDescription = "",
                    modifier = Modifier.height(19.dp)
                )
            }
        }
    }
}

@Composable
fun ProductImageCard(
    displayImageUrl: String,
    productCode: String?,
    navController: NavController,
    size: Dp,
    tagPrefix: String?,
    tagSuffix: String?
) {
    val context = LocalContext.current
    // The card height is the width divided by 1.3, e.g. 130.dp wide gives 100.dp tall. The test
    // tag is the plain concatenation of prefix and suffix.
    Card(
        modifier = Modifier
            .width(size)
            .height(size / 1.3f)
            .testTagId(tagPrefix + tagSuffix)
            .safeClickable { openProductDetail(productCode, navController, context) },
        shape = RoundedCornerShape(Radius.card),
        border = BorderStroke(1.dp, BorderColors.card)
    ) {
        AsyncImage(
            model = displayImageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun CategoryIndexList(
    navController: NavController,
    categories: List<Category>?,
    listState: CategoryListState,
    highlightedCategories: List<Category>?
) {
    val scope = rememberCoroutineScope()
    val showIndex = remember { mutableStateOf(false) }
    // The collator uses the app locale, so names sort by that language's rules rather than by code
    // point order.
    val collator = Collator.getInstance(AppLocale.locale)
    val sortedCategories = categories?.sortedWith { first, second -> collator.compare(first.name, second.name) }
    // The index appears on the first scroll and stays visible, because nothing here sets showIndex
    // back to false.
    LaunchedEffect(listState.listState) {
        snapshotFlow { listState.listState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) showIndex.value = true
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = listState.listState) {
            categoryItems(sortedCategories, highlightedCategories, listState, navController)
        }
        if (showIndex.value) {
            AlphabetIndex(onLetterSelected = { letter ->
                scope.launch {
                    // Jumps to the first sorted category whose name starts with the letter,
                    // ignoring case. With no match, or no categories, the index is -1 and the list
                    // does not move.
                    val index = sortedCategories?.indexOfFirst { it.name.startsWith(letter, ignoreCase = true) } ?: -1
                    if (index >= 0) listState.listState.scrollToItem(index)
                }
            })
        }
    }
}

@Composable
fun CancelOrderSection(
    isCancellable: Boolean,
    unableToCancelReason: String,
    viewModel: OrderDetailViewModel?,
    deliveryType: DeliveryType,
    orderNumber: String?,
    navController: NavController
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.medium)) {
        // Both buttons appear when the order can be cancelled or when a reason is given. For
        // example, with isCancellable false and a non-empty reason, the cancel button shows
        // disabled and the reason card appears below.
        if (isCancellable || unableToCancelReason.isNotEmpty()) {
            AppButton(
                type = ButtonType.Primary,
                enabled = isCancellable,
                textRes = R.string.cancel_order,
                testTag = "cancelOrderBtn",
                onClick = { cancelOrder(deliveryType, scope, viewModel, orderNumber, context) }
            )
            Spacer(modifier = Modifier.height(Dimens.mediumLarge))
            AppButton(
                type = ButtonType.Secondary,
                textRes = R.string.cancel_conditions,
                testTag = "cancelConditions",
                onClick = { openCancelConditions(navController) }
            )
        }
        // The reason card shows only when the order cannot be cancelled, so a reason sent
        // alongside a cancellable order is not shown.
        val visibleReason = if (unableToCancelReason.isNotEmpty() && !isCancellable) unableToCancelReason else null
        if (visibleReason != null) {
            Spacer(modifier = Modifier.height(Dimens.medium))
            InfoMessage(
                tone = MessageTone.Neutral,
                style = MessageStyle.Card,
                text = visibleReason
            )
        }
    }
}

@Composable
fun EmptyPointsContent(navController: NavController) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.xLarge))
        Image(
            painter = painterResource(R.drawable.empty_points_icon),
            contentDescription = "",
            modifier = Modifier.width(160.dp).height(106.dp)
        )
        Spacer(modifier = Modifier.height(Dimens.large))
        Text(
            text = stringResource(R.string.empty_points_desc),
            modifier = Modifier.padding(horizontal = Dimens.xxLarge),
            textAlign = TextAlign.Center,
            lineHeight = 22.4.sp,
            style = bodyStyle()
                .copy(fontSize = DescriptionTextSize.regular.fontSize)
                .copy(color = AppColors.description)
        )
        Spacer(modifier = Modifier.height(Dimens.xxLarge))
        AppButton(
            size = ButtonSize.Small,
            type = ButtonType.Secondary,
            textRes = R.string.start_shopping_lowercase,
            wrapContent = true,
            testTag = "gratisPointsStartBtn",
            onClick = { openShopping(navController) }
        )
        Spacer(modifier = Modifier.height(Dimens.xxLarge))
    }
}

@Composable
fun ExpandedCategory(
    navController: NavController,
    item: Category,
    closeExpandedSubcategory: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SurfaceColors.background, RectangleShape)
            .padding(horizontal = Dimens.medium)
    ) {
        // The whole header row and the minus icon both call closeExpandedSubcategory, so a tap on
        // the icon is handled by its own clickable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.medium)
                .safeClickable { closeExpandedSubcategory() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.name,
                style = bodyStyle()
                    .copy(fontSize = TitleTextSize.regular.fontSize, fontFamily = AppFonts.bold)
                    .copy(color = AppColors.text)
            )
            Icon(
                painter = painterResource(R.drawable.minus_icon),
                contentDescription = "",
                modifier = Modifier.safeClickable { closeExpandedSubcategory() }
            )
        }
        Spacer(modifier = Modifier.height(Dimens.mediumLarge))
        // Each subcategory row opens that subcategory; the closing "show all" link below opens the
        // parent item itself.
        for (subCategory in item.subCategories) {
            Text(
                text = subCategory.name,
                modifier = Modifier.safeClickable { openCategory(subCategory, navController) },
                style = bodyStyle()
                    .copy(fontSize = BodyTextSize.regular.fontSize)
                    .copy(color = AppColors.text)
            )
            Spacer(modifier = Modifier.height(Dimens.mediumLarge))
        }
        Text(
            text = stringResource(R.string.show_all_products),
            modifier = Modifier.safeClickable { openCategory(item, navController) },
            style = bodyStyle()
                .copy(fontSize = BodyTextSize.regular.fontSize)
                .copy(color = AppColors.link, textDecoration = TextDecoration.Underline)
        )
        Spacer(modifier = Modifier.height(Dimens.mediumLarge))
    }
}

@Composable
fun CatalogueScreen() {
    val context = LocalContext.current
    val viewModel: CatalogueViewModel = viewModel()
    val catalogue = viewModel.catalogue.collectAsState()
    // Keyed on Unit, loading runs once when the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) { loadCatalogue(viewModel, context) }
    val value: GratisCatalogue? = catalogue.value
    // Nothing is drawn until the catalogue state is non-null.
    if (value != null) {
        CatalogueViewer(value.catalogUrl)
    }
}

@Composable
fun CartContent(
    viewModel: CartViewModel,
    response: CartSummaryResponse?,
    isLoading: Boolean,
    navController: NavController
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val cartState = viewModel.cartFlow.collectAsState()
    // The product code and item waiting for a delete or wish-list decision are shared by the
    // popup, the list-selection sheet and the list-creation sheet, so all three act on the same
    // item.
    val pendingProductCode = remember { mutableStateOf("") }
    val pendingItem = remember { mutableStateOf<CartSummaryItem?>(null) }
    val summaryState = viewModel.summaryFlow.collectAsState()
    val campaignState = viewModel.campaignFlow.collectAsState()
    // Composition throws IllegalStateException when no app config is loaded; the CRM flag read
    // from it is passed on to cartSections.
    val currentAppVersion = appVersion ?: throw IllegalStateException("getAppConfig() called without a app config")
    val crmDown = currentAppVersion.crmDown
    val showListSelection = remember { mutableStateOf(false) }
    val listSelectionSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showListCreation = remember { mutableStateOf(false) }
    val listCreationSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val favouriteProductCodes = FavouritesStore.favouriteProductCodes
    val wishLists = FavouritesStore.wishLists
    // Every row sends quantity changes through onCartQuantityChange, where a zero quantity starts
    // the delete and wish-list flow instead of an update.
    val itemContent: @Composable (CartSummaryItem) -> Unit = { item ->
        CartItemRow(
            item = item,
            navController = navController,
            onQuantityChange = { productCode, quantity ->
                onCartQuantityChange(
                    pendingProductCode, pendingItem, context, favouriteProductCodes, scope, viewModel,
                    showListSelection, productCode, quantity, item
                )
            }
        )
    }
    Box {
        // The bottom padding keeps the last rows clear of anything drawn over the bottom 70.dp.
        LazyColumn(modifier = Modifier.padding(bottom = 70.dp)) {
            cartSections(
                response, viewModel, itemContent, context, crmDown, summaryState, cartState, navController,
                campaignState
            )
        }
        // The loading overlay fades in and out over 300 ms and lies above the list inside the same
        // Box.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            CartLoadingOverlay(viewModel)
        }
    }
    // The creation sheet is always composed and switched by its visible flag; its onCreate is
    // built by createListAndAddItem from the same pending state.
    NewWishListSheet(
        visible = showListCreation.value,
        sheetState = listCreationSheetState,
        onCreate = createListAndAddItem(
            scope, wishLists, pendingProductCode, context, pendingItem, viewModel, showListSelection,
            listCreationSheetState, showListCreation
        ),
        onDismiss = { showListCreation.value = false }
    )
    // The selection sheet is composed only while its flag is true. Choosing "create new" raises
    // the creation sheet without lowering this flag.
    if (showListSelection.value) {
        WishListSelectionSheet(
            sheetState = listSelectionSheetState,
            onListSelected = { listName ->
                addItemToWishList(
                    scope, wishLists, pendingProductCode, context, pendingItem, viewModel, showListSelection,
                    listName
                )
            },
            onCreateNew = { showListCreation.value = true },
            onDismiss = { showListSelection.value = false }
        )
    }
}

fun addItemToWishList(
    scope: CoroutineScope,
    wishLists: State<List<WishList>?>,
    pendingProductCode: MutableState<String>,
    context: Context,
    pendingItem: MutableState<CartSummaryItem?>,
    viewModel: CartViewModel,
    showListSelection: MutableState<Boolean>,
    listName: String
) {
    // Looks up the list id by name, taking the first list with that name; an unknown name, or no
    // lists loaded, passes a null id on to moveItemToWishList.
    val listId = wishLists.value?.firstOrNull { it.listName == listName }?.listId
    scope.launch {
        moveItemToWishList(listId, pendingProductCode, context, pendingItem, scope, viewModel, showListSelection)
    }
}

fun onCartQuantityChange(
    pendingProductCode: MutableState<String>,
    pendingItem: MutableState<CartSummaryItem?>,
    context: Context,
    favouriteProductCodes: State<List<String>?>,
    scope: CoroutineScope,
    viewModel: CartViewModel,
    showListSelection: MutableState<Boolean>,
    productCode: String,
    quantity: Int,
    item: CartSummaryItem
) {
    // A zero quantity does not change the cart directly: it parks the item and shows a
    // confirmation popup whose confirm action performs the removal.
    if (quantity == 0) {
        pendingProductCode.value = productCode
        pendingItem.value = item
        // isFavourite is null when favourites are not loaded, and the checks below test for false,
        // so the add-to-favourites choice appears only when favourites are known and the product
        // is not among them.
        val isFavourite = favouriteProductCodes.value?.contains(productCode)
        val message = context.getString(R.string.delete_item_toast_description)
        // Setting the popup host's value shows the popup. Declining when the product is not a
        // favourite opens the list-selection sheet, continuing the flow with the pending item
        // stored above.
        PopupHost.current.value = PopupData(
            message = message,
            icon = PopupIcon.NONE,
            type = PopupType.Warning,
            confirmTextRes = R.string.delete_toast,
            confirmTag = "mainContentConfirmDeleteItem",
            onConfirm = { confirmItemRemoval(productCode, quantity, item, scope, viewModel, context) },
            dismissTextRes = if (isFavourite == false) R.string.delete_add_to_favourites else null,
            dismissTag = "mainContentDeclineDeleteItem",
            onDismiss = { if (isFavourite == false) showListSelection.value = true },
            tag = "mainContentDeleteItemPopup"
        )
        return
    }
    // Any non-zero quantity is sent straight to changeItemQuantity in the caller's scope, without
    // a confirmation.
    scope.launch { changeItemQuantity(viewModel, productCode, quantity, item, context) }
}

@Composable
fun ListenerNodeIfSet(callback: KProperty0<Any?>, factory: () -> MapNode) {
    // The node exists only while the property is non-null; setting it to null removes the node
    // from composition. The empty update means a node already created is never updated in place.
    if (callback.get() != null) {
        ComposeNode<MapNode, MapApplier>(factory = factory, update = {})
    }
}

@Composable
fun <L : Any> BindMapListener(callback: KProperty0<Any?>, setter: GoogleMap.(L?) -> Unit, listener: L) {
    // Must be called under a MapApplier; with any other applier the cast throws
    // ClassCastException.
    val mapApplier = currentComposer.applier as MapApplier
    ListenerNodeIfSet(callback) { MapClickListenerNode(mapApplier.map, setter, listener) }
}

@Composable
fun BindMapClickListeners() {
    // Each listener below reads its property through KProperty0.get when the event fires, so the
    // current callback is used without rebuilding the node.
    val listeners = (currentComposer.applier as MapApplier).mapClickListeners
    val indoorStateChangeListener = listeners::indoorStateChangeListener
    BindMapListener<GoogleMap.OnIndoorStateChangeListener>(
        indoorStateChangeListener,
        GoogleMap::setOnIndoorStateChangeListener,
        object : GoogleMap.OnIndoorStateChangeListener {
            override fun onIndoorBuildingFocused() {
                indoorStateChangeListener.get().onIndoorBuildingFocused()
            }

            override fun onIndoorLevelActivated(building: IndoorBuilding) {
                indoorStateChangeListener.get().onIndoorLevelActivated(building)
            }
        }
    )
    val onMapClick = listeners::onMapClick
    BindMapListener<GoogleMap.OnMapClickListener>(
        onMapClick,
        GoogleMap::setOnMapClickListener,
        GoogleMap.OnMapClickListener { onMapClick.get()?.invoke(it) }
    )
    val onMapLongClick = listeners::onMapLongClick
    BindMapListener<GoogleMap.OnMapLongClickListener>(
        onMapLongClick,
        GoogleMap::setOnMapLongClickListener,
        GoogleMap.OnMapLongClickListener { onMapLongClick.get()?.invoke(it) }
    )
    val onMapLoaded = listeners::onMapLoaded
    BindMapListener<GoogleMap.OnMapLoadedCallback>(
        onMapLoaded,
        GoogleMap::setOnMapLoadedCallback,
        GoogleMap.OnMapLoadedCallback { onMapLoaded.get()?.invoke() }
    )
    // With no callback set, this returns false, which lets the map run its default my-location
    // button behaviour.
    val onMyLocationButtonClick = listeners::onMyLocationButtonClick
    BindMapListener<GoogleMap.OnMyLocationButtonClickListener>(
        onMyLocationButtonClick,
        GoogleMap::setOnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationButtonClickListener { onMyLocationButtonClick.get()?.invoke() ?: false }
    )
    val onMyLocationClick = listeners::onMyLocationClick
    BindMapListener<GoogleMap.OnMyLocationClickListener>(
        onMyLocationClick,
        GoogleMap::setOnMyLocationClickListener,
        GoogleMap.OnMyLocationClickListener { location: Location -> onMyLocationClick.get()?.invoke(location) }
    )
    val onPOIClick = listeners::onPOIClick
    BindMapListener<GoogleMap.OnPoiClickListener>(
        onPOIClick,
        GoogleMap::setOnPoiClickListener,
        GoogleMap.OnPoiClickListener { onPOIClick.get()?.invoke(it) }
    )
}

@Composable
fun HorizontalPagerLayout(
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean,
    pageSpacing: Dp,
    pageSize: PageSize,
    pageNestedScrollConnection: NestedScrollConnection,
    verticalAlignment: Alignment.Vertical,
    snapPosition: SnapPosition,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    val orientation = Orientation.Horizontal
    val horizontalAlignment = Alignment.CenterHorizontally
    val contentPageCount = { state.pageCount }
    val latestContent = rememberUpdatedState(pageContent)
    val latestKey = rememberUpdatedState<((Int) -> Any)?>(null)
    // Both derived states use referential equality, so a new provider is made only when a new
    // content lambda, key or count object appears. The key is always null here.
    val itemProvider = remember(state, latestContent, latestKey, contentPageCount) {
        val intervalContent = derivedStateOf(referentialEqualityPolicy()) {
            PagerIntervalContent(latestContent.value, latestKey.value, contentPageCount())
        }
        val provider = derivedStateOf(referentialEqualityPolicy()) {
            PagerItemProvider(state, intervalContent.value)
        }
        // Returns a function reference, so every read goes through the derived state and picks up
        // the latest provider.
        provider::value
    }
    val coroutineScope = rememberCoroutineScope()
    val measurePageCount = { state.pageCount }
    // The literal false and 0 keys never change; the policy is rebuilt only when a real input such
    // as padding, spacing, page size or scope changes.
    val measurePolicy = remember(
        state, contentPadding, false, orientation, horizontalAlignment, verticalAlignment, pageSpacing,
        pageSize, snapPosition, measurePageCount, 0, coroutineScope
    ) {
        PagerMeasurePolicy(
            state, contentPadding, pageSpacing, pageSize, itemProvider, measurePageCount, verticalAlignment,
            snapPosition, coroutineScope
        )
    }
    val semanticState = remember(false, state) { PagerSemanticState(state, false) }
    val pagerFlingBehavior = remember(flingBehavior, state) { PagerFlingWrapper(flingBehavior, state) }
    val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
    val pagerBringIntoViewSpec = remember(defaultBringIntoViewSpec, state) {
        PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
    }
    val semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(
        modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
        itemProvider,
        semanticState,
        orientation,
        userScrollEnabled
    )
    // Page-left and page-right accessibility actions exist only when user scrolling is enabled.
    // Each animates one page from the current one and returns false at the ends, so the
    // accessibility service is told the action failed.
    val scrollSemanticsModifier = if (userScrollEnabled) {
        semanticsModifier.then(
            Modifier.semantics(mergeDescendants = false) {
                pageLeft {
                    if (state.canScrollBackward) {
                        coroutineScope.launch { state.animateScrollToPage(state.currentPage - 1) }
                        true
                    } else {
                        false
                    }
                }
                pageRight {
                    if (state.canScrollForward) {
                        coroutineScope.launch { state.animateScrollToPage(state.currentPage + 1) }
                        true
                    } else {
                        false
                    }
                }
            }
        )
    } else {
        semanticsModifier.then(Modifier)
    }
    // Keyed on the pager state and a constant, so it is rebuilt only for a new PagerState.
    val beyondBoundsState = remember(state, 0) { PagerBeyondBoundsState(state) }
    // Modifier order: beyond-bounds handling sits innermost, then scrolling with overscroll and
    // the pager fling and bring-into-view specs, then a pointer handler that awaits a fresh press
    // in each gesture, then nested scroll outermost.
    LazyLayout(
        itemProvider = itemProvider,
        modifier = scrollableWithOverscroll(
            scrollSemanticsModifier.beyondBoundsModifier(
                beyondBoundsState,
                state.beyondBoundsInfo,
                LocalLayoutDirection.current,
                orientation,
                userScrollEnabled
            ),
            state,
            orientation,
            userScrollEnabled,
            pagerFlingBehavior,
            state.internalInteractionSource,
            pagerBringIntoViewSpec
        )
            .then(Modifier.pointerInput(state) { awaitEachGesture { awaitPressedDown() } })
            .nestedScroll(pageNestedScrollConnection),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy
    )
}

@Composable
fun SearchSuggestionItem(
    suggestion: SuggestionFilter,
    searchTerm: String,
    context: Context,
    navController: NavController
) {
    val text = buildAnnotatedString {
        // indexOf with ignoreCase matches char by char, so the matched span has exactly the search
        // term's length and end stays within the text.
        val start = suggestion.suggestionText.indexOf(searchTerm, 0, ignoreCase = true)
        // An empty term would match at 0, so it is excluded and the whole text is drawn regular.
        // Example: "Red Apple" with "app" gives start 4 and end 7; "Red " takes ListRow's style,
        // "App" is bold and "le" is regular.
        if (start >= 0 && searchTerm.isNotEmpty()) {
            val end = searchTerm.length + start
            // Text before the match gets no SpanStyle of its own, so it is drawn in the style
            // ListRow applies to the annotated title.
            append(suggestion.suggestionText.substring(0, start))
            withStyle(SpanStyle(color = AppColors.text, fontSize = 14.sp, fontFamily = AppFonts.bold)) {
                append(suggestion.suggestionText.substring(start, end))
            }
            withStyle(SpanStyle(color = AppColors.text, fontSize = 14.sp, fontFamily = AppFonts.regular)) {
                append(suggestion.suggestionText.substring(end))
            }
        } else {
            withStyle(SpanStyle(color = AppColors.text, fontSize = 14.sp, fontFamily = AppFonts.regular)) {
                append(suggestion.suggestionText)
            }
        }
    }
    ListRow(
        iconRes = R.drawable.suggestion_icon,
        iconTint = IconColors.suggestion,
        title = "",
        annotatedTitle = text,
        testTag = "searchTerm_".plus(searchTerm),
        onClick = { openSuggestion(context, suggestion, navController) }
    )
}

@Composable
fun TermsOfUseScreen(navController: NavController) {
    val viewModel: StaticContentViewModel = viewModel()
    val context = LocalContext.current
    val staticContent = viewModel.staticContent.collectAsState()
    LaunchedEffect(Unit) { loadStaticContent(staticContent, viewModel, context) }
    BackPressHandler(false, onBack = { goBack(navController) })
    val value: StaticContentResponse? = staticContent.value
    if (value != null) {
        // Only the page whose title equals this fixed string is shown; if none matches, the screen
        // stays blank.
        val content = value.staticPage.firstOrNull { it.title == "Kullan\u0131m Ko\u015fullar\u0131" }
        if (content != null) {
            HtmlContent(content.contentText, 0f)
        }
    }
}

fun cancelOrder(
    deliveryType: DeliveryType,
    scope: CoroutineScope,
    viewModel: OrderDetailViewModel?,
    orderNumber: String?,
    context: Context
) = when (deliveryType) {
    // As an expression, the when must be exhaustive without else, so adding a DeliveryType
    // constant stops compilation until it is handled here. Each branch launches its cancel call
    // and returns Unit.
    DeliveryType.ONLINE -> {
        scope.launch { cancelOnlineOrder(viewModel, orderNumber, context) }
        Unit
    }
    DeliveryType.STORE -> {
        scope.launch { cancelStoreOrder(viewModel, orderNumber, context) }
        Unit
    }
}

/**
 * Builds the database step by step on its own builder, then wires the task executor, trackers,
 * processor and two schedulers into WorkManagerImpl. Any configuration error surfaces here as an
 * IllegalArgumentException or RuntimeException.
 */
fun createWorkManager(context: Context, configuration: Configuration): WorkManagerImpl {
    val taskExecutor = WorkManagerTaskExecutor(configuration.executor)
    val applicationContext = context.applicationContext
    val serialExecutor = taskExecutor.serialTaskExecutor
    val clock = configuration.clock
    // With the test resource flag set, the builder gets a null name and main-thread queries are
    // allowed; otherwise it gets the named file and the no-backup open helper factory.
    val useTestDatabase = context.resources.getBoolean(R.bool.workmanager_test_configuration)
    val builder: DatabaseBuilder
    if (useTestDatabase) {
        builder = DatabaseBuilder(applicationContext, null)
        builder.allowMainThreadQueries = true
    } else {
        if (WORK_DATABASE_NAME.isBlank()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        builder = DatabaseBuilder(applicationContext, WORK_DATABASE_NAME)
        builder.openHelperFactory = noBackupOpenHelperFactory(applicationContext)
    }
    // Queries run on the task executor's serial executor, so database queries from this builder
    // run one at a time.
    builder.queryExecutor = serialExecutor
    val callbacks = builder.callbacks
    // The cleanup callback receives the configuration clock, so it uses the same time source as
    // the rest of WorkManager.
    callbacks.add(CleanupCallback(clock))
    // Migrations are registered by start and end version; steps that need the application context
    // are wrapped as ContextMigration instances.
    builder.addMigration(WorkMigrations.migration1To2)
    builder.addMigration(ContextMigration(2, 3, applicationContext))
    builder.addMigration(WorkMigrations.migration3To4)
    builder.addMigration(WorkMigrations.migration4To5)
    builder.addMigration(ContextMigration(5, 6, applicationContext))
    builder.addMigration(WorkMigrations.migration6To7)
    builder.addMigration(WorkMigrations.migration7To8)
    builder.addMigration(WorkMigrations.migration8To9)
    builder.addMigration(ContextMigration(applicationContext))
    builder.addMigration(ContextMigration(10, 11, applicationContext))
    builder.addMigration(WorkMigrations.migration11To12)
    builder.addMigration(WorkMigrations.migration12To13)
    builder.addMigration(WorkMigrations.migration15To16)
    builder.addMigration(WorkMigrations.migration16To17)
    builder.addMigration(ContextMigration(21, 22, applicationContext))
    // These three flags are copied into DatabaseConfiguration below.
    builder.requireMigration = false
    builder.allowDestructiveMigrationOnDowngrade = true
    builder.allowDestructiveMigrationForAllTables = true

    // Fills in missing executors: when both are null the shared IO executor serves both roles;
    // otherwise the missing one borrows the other. After the query executor set above, only the
    // transaction executor can be missing here.
    val queryExecutor = builder.queryExecutor
    if (queryExecutor == null && builder.transactionExecutor == null) {
        val ioExecutor = ArchExecutors.ioExecutor
        builder.transactionExecutor = ioExecutor
        builder.queryExecutor = ioExecutor
    } else if (queryExecutor != null && builder.transactionExecutor == null) {
        builder.transactionExecutor = queryExecutor
    } else if (queryExecutor == null) {
        builder.queryExecutor = builder.transactionExecutor
    }

    // A version that is both a migration endpoint and listed as not needing migration is
    // contradictory and is rejected before anything is built.
    val migrationStartAndEndVersions = builder.migrationStartAndEndVersions
    val migrationsNotRequiredFrom = builder.migrationsNotRequiredFrom
    if (migrationStartAndEndVersions.isNotEmpty()) {
        for (version in migrationStartAndEndVersions) {
            if (migrationsNotRequiredFrom.contains(version)) {
                throw IllegalArgumentException(
                    "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: $version"
                )
            }
        }
    }

    // Without an explicit factory, the framework open helper factory is used; the named path above
    // always sets one.
    val openHelperFactory = builder.openHelperFactory ?: FrameworkOpenHelperFactory()
    if (builder.autoCloseTimeout > 0L) {
        if (builder.name != null) {
            throw IllegalArgumentException("Required value was null.")
        }
        throw IllegalArgumentException("Cannot create auto-closing database for an in-memory database.")
    }
    val allowMainThreadQueries = builder.allowMainThreadQueries
    var journalMode = builder.journalMode
    val builderContext = builder.context
    // AUTOMATIC resolves to write-ahead logging unless the ActivityManager is missing or reports a
    // low-RAM device, in which case TRUNCATE is used.
    if (journalMode == JournalMode.AUTOMATIC) {
        val manager = builderContext.getSystemService("activity") as? ActivityManager
        journalMode = if (manager != null && !manager.isLowRamDevice) {
            JournalMode.WRITE_AHEAD_LOGGING
        } else {
            JournalMode.TRUNCATE
        }
    }
    // Both executors were filled in above, so these checks only fail if a builder setter keeps a
    // null.
    val finalQueryExecutor = builder.queryExecutor ?: throw IllegalArgumentException("Required value was null.")
    val finalTransactionExecutor =
        builder.transactionExecutor ?: throw IllegalArgumentException("Required value was null.")
    val databaseConfiguration = DatabaseConfiguration(
        builderContext, builder.name, openHelperFactory, builder.migrationContainer, callbacks,
        allowMainThreadQueries, journalMode, finalQueryExecutor, finalTransactionExecutor, null,
        builder.requireMigration, builder.allowDestructiveMigrationOnDowngrade, migrationsNotRequiredFrom,
        null, null, null, builder.typeConverters, builder.autoMigrationSpecs,
        builder.allowDestructiveMigrationForAllTables, null, null
    )
    databaseConfiguration.trackingFlag = builder.trackingFlag

    // Locates and instantiates the generated <Database>_Impl class
    val databaseClass = builder.databaseClass.java
    // Example: database class com.example.Outer.WorkDb gives package "com.example", simple name
    // "Outer.WorkDb" and implementation "com.example.Outer_WorkDb_Impl"; nested-class dots become
    // underscores.
    val packageName = databaseClass.getPackage()?.name ?: ""
    var simpleName = databaseClass.canonicalName!!
    if (packageName.isNotEmpty()) {
        simpleName = simpleName.substring(packageName.length + 1)
    }
    val implName = simpleName.replace('.', '_') + "_Impl"
    // The implementation is loaded with the database class's own class loader and built with its
    // no-argument constructor; a missing class, an inaccessible constructor or a failed
    // instantiation is rethrown as a RuntimeException naming the database class.
    val instance: Any = try {
        val implClass = Class.forName(
            if (packageName.isEmpty()) implName else "$packageName.$implName",
            true,
            databaseClass.classLoader
        )
        implClass.getDeclaredConstructor().newInstance()
    } catch (e: ClassNotFoundException) {
        throw RuntimeException(
            "Cannot find implementation for ${databaseClass.canonicalName}. $implName does not exist. Is Room annotation processor correctly configured?",
            e
        )
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot access the constructor ${databaseClass.canonicalName}", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Failed to create an instance of ${databaseClass.canonicalName}", e)
    }
    val database = instance as RoomDatabaseBase
    database.trackingFlag = databaseConfiguration.trackingFlag
    // A database that throws NotImplementedError from createOpenDelegate gets a LegacyOpenDelegate
    // wrapped around itself instead.
    val openDelegate: RoomOpenDelegate? = try {
        database.createOpenDelegate() as RoomOpenDelegate
    } catch (e: NotImplementedError) {
        null
    }
    if (openDelegate == null) {
        database.connectionManager = ConnectionManager(databaseConfiguration, LegacyOpenDelegate(database))
    } else {
        database.connectionManager = ConnectionManager(databaseConfiguration, openDelegate)
    }
    // The invalidation tracker is created after the connection manager is set.
    database.invalidationTracker = database.createInvalidationTracker()

    val autoMigrationSpecs = LinkedHashMap<KClass<*>, Any>()
    val requiredAutoMigrationSpecs = database.requiredAutoMigrationSpecs()
    val usedAutoMigrationSpecs = BooleanArray(requiredAutoMigrationSpecs.size)
    val providedAutoMigrationSpecs = databaseConfiguration.autoMigrationSpecs
    // For each required spec class, the provided list is searched from the end, so when several
    // instances match, the last one added wins. A required class with no match throws.
    for (specClass in requiredAutoMigrationSpecs) {
        var foundIndex = -1
        for (index in providedAutoMigrationSpecs.indices.reversed()) {
            if (specClass.isInstance(providedAutoMigrationSpecs[index])) {
                usedAutoMigrationSpecs[index] = true
                foundIndex = index
                break
            }
        }
        if (foundIndex < 0) {
            throw IllegalArgumentException(
                "A required auto migration spec (${specClass.qualifiedName}) is missing in the database configuration."
            )
        }
        autoMigrationSpecs[specClass] = providedAutoMigrationSpecs[foundIndex]
    }
    // Every provided spec must have been taken by some required class above; any spec left over
    // makes the build fail.
    for (index in providedAutoMigrationSpecs.indices.reversed()) {
        if (index >= usedAutoMigrationSpecs.size || !usedAutoMigrationSpecs[index]) {
            throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
        }
    }
    for (migration in database.createAutoMigrations(autoMigrationSpecs)) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion
        val container = databaseConfiguration.migrationContainer
        val migrations = container.migrations
        // An auto migration is added only when the container has no migration for the same start
        // and end pair, so a hand-written migration takes precedence.
        val alreadyAdded = if (migrations.containsKey(startVersion)) {
            (migrations[startVersion] ?: emptyMap()).containsKey(endVersion)
        } else {
            false
        }
        if (!alreadyAdded) {
            container.addMigration(migration)
        }
    }

    // Converters are matched like auto migration specs: the last matching provided instance wins,
    // a missing required converter throws, and an unused provided converter is rejected below.
    val requiredTypeConverters = database.requiredTypeConverters()
    val usedTypeConverters = BooleanArray(requiredTypeConverters.size)
    val providedTypeConverters = databaseConfiguration.typeConverters
    for ((ownerClass, converterClasses) in requiredTypeConverters) {
        for (converterClass in converterClasses) {
            var foundIndex = -1
            for (index in providedTypeConverters.indices.reversed()) {
                if (converterClass.isInstance(providedTypeConverters[index])) {
                    usedTypeConverters[index] = true
                    foundIndex = index
                    break
                }
            }
            if (foundIndex < 0) {
                throw IllegalArgumentException(
                    "A required type converter (${converterClass.qualifiedName}) for ${ownerClass.qualifiedName} is missing in the database configuration."
                )
            }
            database.typeConverters[converterClass] = providedTypeConverters[foundIndex]
        }
    }
    for (index in providedTypeConverters.indices.reversed()) {
        if (!usedTypeConverters[index]) {
            throw IllegalArgumentException(
                "Unexpected type converter ${providedTypeConverters[index]}. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
            )
        }
    }

    // Queries use the configured query executor directly; transactions go through a
    // TransactionExecutor wrapper around the configured transaction executor.
    database.internalQueryExecutor = databaseConfiguration.queryExecutor
    database.internalTransactionExecutor = TransactionExecutor(databaseConfiguration.transactionExecutor)
    // The database scope runs on the query executor with a SupervisorJob, so one failed child does
    // not cancel its siblings.
    database.coroutineScope =
        CoroutineScope(database.internalQueryExecutor.asCoroutineDispatcher() + SupervisorJob())
    database.coroutineScope.coroutineContext + database.internalTransactionExecutor.asCoroutineDispatcher()
    database.allowMainThreadQueries = databaseConfiguration.allowMainThreadQueries

    // Unwraps a chain of delegating open helpers until a helper of the wanted type is found; if
    // the chain ends first, the result is null. The second loop repeats the walk for the legacy
    // helper type.
    var driverHelper = database.connectionManager.supportOpenHelper()
    while (driverHelper != null && driverHelper !is DriverOpenHelper) {
        driverHelper = if (driverHelper is DelegatingOpenHelper) driverHelper.delegate() else null
    }
    val driverOpenHelper = driverHelper as DriverOpenHelper?
    var legacyHelper = database.connectionManager.supportOpenHelper()
    while (legacyHelper != null && legacyHelper !is LegacyDriverHelper) {
        legacyHelper = if (legacyHelper is DelegatingOpenHelper) legacyHelper.delegate() else null
    }
    val legacyDriverHelper = legacyHelper as LegacyDriverHelper?

    val workDatabase = database as WorkDatabase
    val trackers = Trackers(context.applicationContext, taskExecutor)
    val processor = Processor(context.applicationContext, configuration, taskExecutor, workDatabase)
    val systemJobScheduler = SystemJobScheduler(context, workDatabase, configuration)
    // The SystemJobService component is enabled before the scheduler list is built, so the system
    // job scheduler has a live service.
    PackageManagerHelper.setComponentEnabled(context, SystemJobService::class.java, true)
    Logger.get().debug(Schedulers.TAG, "Created SystemJobScheduler and enabled SystemJobService")
    // Two schedulers are returned: the system job scheduler first, then the greedy scheduler,
    // which shares the processor, trackers and task executor.
    val schedulers = listOf<Scheduler>(
        systemJobScheduler,
        GreedyScheduler(context, configuration, trackers, processor, WorkLauncherImpl(processor, taskExecutor), taskExecutor)
    )
    return WorkManagerImpl(
        context.applicationContext, configuration, taskExecutor, workDatabase, schedulers, processor, trackers
    )
}

/**
 * Maps a global item index to the interval that holds it. For example, with intervals of sizes 3
 * and 5, index 4 lies in the second interval (start 3) at local index 1.
 */
abstract class IntervalContent {
    fun contentTypeAt(index: Int): Any? {
        // IntervalList lookup returns the interval containing the index, so the index must lie in
        // 0 until the total item count.
        val interval = intervals()[index]
        val localIndex = index - interval.startIndex
        return interval.value.type.invoke(localIndex)
    }

    fun keyAt(index: Int): Any {
        val interval = intervals()[index]
        val localIndex = index - interval.startIndex
        // When an interval has no key function, or the function returns null, the global index is
        // wrapped as a DefaultLazyKey, so the item's key changes when items before it are inserted
        // or removed.
        return interval.value.key?.invoke(localIndex) ?: DefaultLazyKey(index)
    }

    abstract fun intervals(): IntervalList<LazyLayoutIntervalContent.Interval>
}

/*
 * Gathers unrelated helpers for Compose screens, text selection, scrolling, logging, Play services
 * tasks, bundles and camera checks into one object. The text helpers classify codepoints and map
 * screen rectangles or pointer positions onto laid-out text, while SelectionHandle, HandlePopup
 * and SelectionHandleIcon place and draw selection handles. The composables take their theme
 * values from Dimens, AppTypography, TextColors and AppColors, and most of them render nothing
 * extra on empty or null input. Two helpers keep state outside their calls: the layout-listener
 * pair shares ActivityLayoutListener.listeners, keyed by activity hash, and createShadowBitmap
 * reuses the bitmap and canvas held in HandleImageCache.
 */
package app.ui.util

import account.AccountRoute
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import appdata.AppLocale
import appdata.BadgeStore
import cameracompat.CameraAccessError
import cameracompat.CameraManagerWrapper
import cameracore.CameraInitException
import cameracore.CameraUnavailableError
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import com.selvovo.android.R
import com.selvovo.android.core.client.models.BadgeManagerBadge
import com.selvovo.android.core.client.models.SearchBadge
import com.selvovo.android.core.client.models.SeoText
import compat.BundleApi34
import components.AppListItem
import components.HtmlText
import components.PrimaryButton
import crashguard.CrashGuard
import handlecache.HandleImageCache
import layoutobserver.ActivityLayoutListener
import lazystate.LayoutStateHolder
import org.json.JSONException
import org.json.JSONObject
import result.ParcelableResult
import selection.HandleContent
import selection.HandlePositionProvider
import selection.HandleSize
import selection.OffsetProvider
import selection.drawSelectionHandle
import selection.setHandleInfo
import textfield.TextInputState
import theme.AppColors
import theme.AppTypography
import theme.CounterFont
import theme.Dimens
import theme.TextColors
import theme.TitleFont
import video.VideoViewFactory
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

object UiHelpers2 {
    /**
     * The declaration order matters, because logMessage compares levels by ordinal against WARN.
     */
    enum class LogLevel {
        DEBUG,
        WARN,
        NONE,
    }

    /**
     * The parameter is a codepoint despite its name. It is true for exactly the seven punctuation
     * general categories listed, so symbols and separators give false.
     */
    fun isPunctuationChar(type: Int): Boolean =
        when (Character.getType(type)) {
            Character.DASH_PUNCTUATION.toInt(),
            Character.START_PUNCTUATION.toInt(),
            Character.END_PUNCTUATION.toInt(),
            Character.CONNECTOR_PUNCTUATION.toInt(),
            Character.OTHER_PUNCTUATION.toInt(),
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
            Character.FINAL_QUOTE_PUNCTUATION.toInt(),
            -> true
            else -> false
        }

    // A packed pair of floats is unspecified when both halves hold the NaN marker.
    fun isSpecifiedSize(size: Long): Boolean =
        (size and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L

    /**
     * Adds codepoint 160 to what Character.isWhitespace accepts.
     */
    fun isWhitespaceChar(codepoint: Int): Boolean = Character.isWhitespace(codepoint) || codepoint == 160
    /**
     * Keeps whitespace that does not break a line: it rejects the line- and paragraph-separator
     * categories and codepoint 10, and anything isWhitespaceChar rejects is false.
     */
    fun isWhitespaceExceptLineBreak(codepoint: Int): Boolean =
        if (isWhitespaceChar(codepoint)) {
            val type = Character.getType(codepoint)
            type != Character.LINE_SEPARATOR.toInt() &&
                type != Character.PARAGRAPH_SEPARATOR.toInt() &&
                codepoint != 10
        } else {
            false
        }

    /**
     * Completes the task from the status, mapping a failing status to the exception built by
     * ApiExceptionUtil. setResult and setException throw if the task is already complete, so this
     * must run at most once per source; tryCompleteTask is the variant for repeat calls.
     */
    fun completeTask(
        status: Status,
        result: Any?,
        tcs: TaskCompletionSource<Any?>,
    ) {
        if (status.isSuccess) {
            tcs.setResult(result)
        } else {
            tcs.setException(ApiExceptionUtil.fromStatus(status))
        }
    }

    /**
     * Attaches a layout listener at most once per activity, keyed by activity.hashCode(). Every
     * access is guarded by CrashGuard, so a disabled class or listener, or a thrown error, makes
     * the call do nothing instead of crashing.
     */
    fun registerLayoutListener(activity: Activity) {
        val key = activity.hashCode()
        var listeners: HashMap<Int, ActivityLayoutListener>? = null
        if (!CrashGuard.isObjectDisabled(ActivityLayoutListener::class.java)) {
            try {
                listeners = ActivityLayoutListener.listeners
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, ActivityLayoutListener::class.java)
            }
        }
        // A null map means the listener class is disabled or reading the map failed, so no
        // listener is created or stored.
        if (listeners == null) {
            return
        }
        // Reuses the entry stored for this activity so that repeated calls do not stack listeners
        // on the view tree.
        var listener = listeners[key]
        if (listener == null) {
            listener = ActivityLayoutListener(activity)
            listeners[key] = listener
        }
        if (!CrashGuard.isObjectDisabled(ActivityLayoutListener::class.java)) {
            try {
                if (!CrashGuard.isObjectDisabled(listener)) {
                    try {
                        // getAndSet(true) makes only the first caller attach. A later call finds
                        // the flag set and skips, even if the decor view was missing the first
                        // time and nothing was added.
                        if (!listener.attached.getAndSet(true)) {
                            val decorView = ViewHelpers.getDecorRootView(listener.activity.get())
                            if (decorView != null) {
                                val observer = decorView.viewTreeObserver
                                if (observer.isAlive) {
                                    observer.addOnGlobalLayoutListener(listener)
                                    // Runs update once right after attaching, so the listener has
                                    // state before the first global-layout callback.
                                    listener.update()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, listener)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, ActivityLayoutListener::class.java)
            }
        }
    }

    /**
     * Mirrors registerLayoutListener: the entry is removed from the map first, so a later register
     * for the same activity builds a fresh listener.
     */
    fun unregisterLayoutListener(activity: Activity) {
        val key = activity.hashCode()
        var listeners: HashMap<Int, ActivityLayoutListener>? = null
        if (!CrashGuard.isObjectDisabled(ActivityLayoutListener::class.java)) {
            try {
                listeners = ActivityLayoutListener.listeners
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, ActivityLayoutListener::class.java)
            }
        }
        val listener = listeners?.remove(key)
        if (listener != null && !CrashGuard.isObjectDisabled(ActivityLayoutListener::class.java)) {
            try {
                if (!CrashGuard.isObjectDisabled(listener)) {
                    try {
                        // getAndSet(false) detaches only a listener that was marked attached and
                        // clears the flag, so a second unregister is a no-op.
                        if (listener.attached.getAndSet(false)) {
                            val decorView = ViewHelpers.getDecorRootView(listener.activity.get())
                            if (decorView != null) {
                                val observer = decorView.viewTreeObserver
                                if (observer.isAlive) {
                                    observer.removeOnGlobalLayoutListener(listener)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, listener)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, ActivityLayoutListener::class.java)
            }
        }
    }

    /**
     * Resolves a resource attribute value by its attribute ID.
     *
     * @param context the context used to access resources.
     * @param attr the resource attribute ID to resolve.
     * @return the resolved resource ID, or -1 if not found.
     */
    fun resolveResourceId(
        context: Context,
        attr: Int,
    ): Int {
        // Reads the attribute from the platform Animation_Activity style rather than from the
        // context theme. The TypedArray is recycled right after the single read because it is a
        // pooled object.
        val ta = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        val id = ta.getResourceId(0, -1)
        ta.recycle()
        return id
    }

    /**
     * Same mapping as completeTask, but with the try setters, which return false instead of
     * throwing when the task is already complete.
     */
    fun tryCompleteTask(
        status: Status,
        result: Any?,
        tcs: TaskCompletionSource<Any?>,
    ): Boolean =
        if (status.isSuccess) {
            tcs.trySetResult(result)
        } else {
            tcs.trySetException(ApiExceptionUtil.fromStatus(status))
        }

    @Composable
    fun <VM : ViewModel> createViewModel(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
    ): VM {
        // An explicit factory wins, then the owner's default factory, and only then
        // ViewModelProvider.create(owner). The passed extras are used only in the first two cases.
        val provider =
            if (factory != null) {
                ViewModelProvider(owner.viewModelStore, factory, extras)
            } else if (owner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                ViewModelProvider.create(owner)
            }
        // Returns the instance already held in the owner's store for this class, or creates and
        // stores one.
        return provider[modelClass]
    }

    @Composable
    fun AccountMenu(navController: NavController) {
        val context = LocalContext.current
        ViewHelpers.BackHandler(false) { navController.popBackStack() }
        Column(Modifier.fillMaxSize()) {
            for (route in AccountRoute.entries) {
                // The tag is built from the numeric string resource id, not from the translated
                // title, so it stays the same across locales.
                val testTag = "accountRoute_" + route.titleRes
                val title = stringResource(route.titleRes)
                // Every AccountRoute entry gets a row, in enum declaration order. Clicking a row
                // hands navigation to the route with the current context and controller.
                AppListItem(
                    iconRes = R.drawable.right_arrow_icon,
                    title = title,
                    testTag = testTag,
                    onClick = { route.navigate(context, navController) },
                )
            }
        }
    }

    @Composable
    fun BoxScope.SearchBadges(badges: List<SearchBadge>) {
        // Both store values are remembered with no keys, so later changes in BadgeStore are not
        // picked up while this composable stays in the composition.
        val managerBadges: List<BadgeManagerBadge>? = remember { BadgeStore.managerBadges }
        val badgeOrder = remember { BadgeStore.badgeOrder }
        // sortedWith is stable, so badges that share an order value keep their input order.
        // compareBy sorts a null lookup before any non-null value.
        val sortedBadges = badges.sortedWith(compareBy<SearchBadge> { badgeOrder[it.keyword] })
        Column(
            modifier = Modifier.align(Alignment.TopStart).padding(start = Dimens.spacingSmall),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingXSmall),
        ) {
            for (badge in sortedBadges) {
                // A badge is drawn only when some manager badge has the same keyword and a
                // non-empty listing image. Otherwise it takes no space in the column.
                val listing =
                    managerBadges
                        ?.firstOrNull { it.keyword == badge.keyword }
                        ?.images
                        ?.listing
                val imageUrl = if (listing != null && listing.length > 0) listing else null
                if (imageUrl != null) {
                    AsyncImage(
                        model =
                            ImageRequest
                                .Builder(LocalContext.current)
                                .data(imageUrl)
                                .crossfade(true)
                                .build(),
                        contentDescription = "",
                        modifier = Modifier.height(14.dp),
                    )
                }
            }
        }
    }

    @Composable
    fun SeoTextSection(text: SeoText?) {
        // A null text renders nothing at all, not even the padded column.
        if (text != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingLarge),
            ) {
                // Uppercasing uses the app's locale instead of the device default, which changes
                // case rules for some languages.
                val title = text.title.uppercase(AppLocale.locale)
                val titleStyle = AppTypography.body().copy(fontSize = TitleFont.Default.size)
                val titleColor = TextColors.secondary
                Text(
                    text = title,
                    style = titleStyle.copy(color = titleColor),
                )
                // The HTML description is drawn in the same secondary color as the title.
                HtmlText(text.description, titleColor)
            }
        }
    }

    @Composable
    fun HandlePopup(
        offsetProvider: OffsetProvider,
        handleReferencePoint: Alignment,
        content: @Composable () -> Unit,
    ) {
        // The position provider is rebuilt only when the reference point or the offset provider
        // changes, so the popup is not re-created on every recomposition.
        val positionProvider =
            remember(handleReferencePoint, offsetProvider) {
                HandlePositionProvider(handleReferencePoint, offsetProvider)
            }
        // The popup is not focusable, so showing a handle does not take focus from the text being
        // selected. With clipping disabled the handle can extend past the window edges.
        Popup(
            popupPositionProvider = positionProvider,
            properties =
                PopupProperties(
                    focusable = false,
                    securePolicy = SecureFlagPolicy.Inherit,
                    clippingEnabled = false,
                ),
            content = content,
        )
    }

    // Avatars overlap: each one is shifted left by its index.
    @Composable
    fun StackedAvatar(
        image: String,
        index: Int,
    ) {
        // An empty image string becomes null and is then passed to the request as an empty string
        // again.
        val url = if (image.length > 0) image else null
        val request =
            ImageRequest
                .Builder(LocalContext.current)
                .data(url ?: "")
                .crossfade(true)
                .build()
        AsyncImage(
            model = request,
            contentDescription = "",
            modifier =
                Modifier
                    .size(48.dp)
                    .offset(x = (index * -24).dp)
                    .clip(CircleShape)
                    .background(AppColors.avatarBackground, CircleShape)
                    .border(Dimens.borderThin, AppColors.avatarBorder, CircleShape)
                    .wrapContentSize(),
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * Installs a LayoutStateHolder as the saveable registry for content, so every rememberSaveable
     * inside content registers with the holder instead of the parent registry.
     */
    @Composable
    fun ProvideSaveableState(content: @Composable (LayoutStateHolder) -> Unit) {
        val parentRegistry = LocalSaveableStateRegistry.current
        // The holder is itself saved into the parent registry: saving stores the holder's
        // saveState() result, and restoring rebuilds it from that result with the current parent.
        // The parent is also the remember key, so a new parent gives a new holder.
        val holder =
            rememberSaveable(
                parentRegistry,
                saver =
                    Saver(
                        save = { it.saveState() },
                        restore = { LayoutStateHolder(parentRegistry, it) },
                    ),
            ) {
                LayoutStateHolder(parentRegistry)
            }
        CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
            content(holder)
        }
    }

    @Composable
    fun EmptyCardContent(
        modifier: Modifier?,
        onClick: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium)) {
            Text(
                text = stringResource(R.string.no_gratis_card_title),
                modifier = Modifier.padding(Dimens.spacingXLarge),
                style =
                    AppTypography
                        .body()
                        .copy(fontSize = TitleFont.Default.size)
                        .copy(color = TextColors.emphasis, textAlign = TextAlign.Center, lineHeight = 28.sp),
            )
            // With no modifier, a weight(1f) spacer takes the free height of the column and pushes
            // the button to its bottom edge. A supplied modifier replaces that spacer sizing.
            Spacer(modifier ?: Modifier.weight(1f))
            PrimaryButton(
                textRes = R.string.get_gratis_card,
                testTag = "gratisCardCreateBtn",
                onClick = { onClick() },
            )
        }
    }

    /**
     * Puts f1's raw bits in the high 32 bits and f2's in the low 32. The mask is required because
     * toLong() sign-extends: for f2 = -1f the raw bits 0xBF800000 are a negative Int and would
     * otherwise fill the high half with ones. isSpecifiedSize reads values packed this way.
     */
    fun packTwoFloats(f1: Float, f2: Float): Long {
        return ((f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xffffffffL))
    }

    // Counter shown in place of the avatars beyond the fourth one.
    @Composable
    fun HiddenAvatarsCount(list: ArrayList<*>) {
        // The -96dp offset equals the shift StackedAvatar gives index 4, so the counter sits where
        // a fifth avatar would be.
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .offset(x = (-96).dp)
                    .clip(CircleShape)
                    .background(AppColors.avatarBackground, CircleShape)
                    .border(Dimens.borderThin, AppColors.avatarBorder, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "+" + (list.size - 4),
                style =
                    AppTypography
                        .body()
                        .copy(fontSize = CounterFont.Default.size)
                        .copy(color = TextColors.onAvatar),
            )
        }
    }

    @Composable
    fun SelectionHandle(
        offsetProvider: OffsetProvider,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: DpSize = DpSize.Unspecified,
        modifier: Modifier,
    ) {
        // A handle is on the left when it is the start handle in LTR text with uncrossed handles,
        // or in RTL text with crossed handles, and the end handle takes the opposite side.
        // Example: an end handle in RTL with crossed handles gives false, so it sits on the right.
        val isLeft =
            if (isStartHandle) {
                (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
                    (direction == ResolvedTextDirection.Rtl && handlesCrossed)
            } else {
                !(
                    (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
                        (direction == ResolvedTextDirection.Rtl && handlesCrossed)
                )
            }
        // A left handle hangs from its top-right corner, so it extends left of the anchor point; a
        // right handle hangs from its top-left corner.
        val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
        val semanticsModifier =
            modifier.semantics(mergeDescendants = false) {
                // Handle side and role are published as semantics on the caller's modifier, and
                // the result is passed into HandleContent.
                setHandleInfo(offsetProvider, isStartHandle, isLeft)
            }
        // Read here in composition and passed in, because HandleContent runs inside the popup.
        val viewConfiguration = LocalViewConfiguration.current
        HandlePopup(offsetProvider, alignment) {
            HandleContent(viewConfiguration, minTouchTargetSize, isLeft, semanticsModifier, offsetProvider)
        }
    }

    @Composable
    fun SelectionHandleIcon(
        modifier: Modifier,
        iconVisible: () -> Boolean,
        isLeft: Boolean,
    ) {
        // The spacer only reserves HandleSize. The handle shape comes from the composed
        // drawSelectionHandle modifier, which receives iconVisible as a lambda rather than as a
        // value.
        Spacer(
            modifier
                .size(HandleSize.width, HandleSize.height)
                .composed { drawSelectionHandle(iconVisible, isLeft) },
        )
    }

    @Composable
    fun VideoList(videoIds: List<String>?) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // A null list gives an empty scrollable column.
            if (videoIds != null) {
                for (videoId in videoIds) {
                    VideoPlayer(videoId)
                }
            }
        }
    }

    @Composable
    fun VideoPlayer(videoId: String) {
        LaunchedEffect(Unit) {}
        // AndroidView calls factory only when it creates the view, so a later change of videoId
        // for the same player does not reload the video.
        AndroidView(
            factory = { context -> VideoViewFactory.create(context, videoId) },
            modifier = Modifier.padding(Dimens.spacingMedium),
        )
    }

    /**
     * Each screen rectangle is resolved on its own: the selection starts at the start of the first
     * rectangle's range and ends at the end of the second's. Example: ranges 3..5 and 10..14 give
     * 3..14. If either rectangle covers no text, the whole result is TextRange.Zero.
     */
    fun getRangeForScreenRects(
        state: TextInputState,
        startRect: Rect,
        endRect: Rect,
        granularity: TextGranularity,
    ): TextRange {
        val startRange = getRangeForRect(state, startRect, granularity)
        if (startRange.collapsed) {
            return TextRange.Zero
        }
        val endRange = getRangeForRect(state, endRect, granularity)
        if (endRange.collapsed) {
            return TextRange.Zero
        }
        val start = startRange.start
        val end = endRange.end
        return TextRange(min(start, start), max(end, end))
    }

    /**
     * Whether the text direction changes at [offset]: at a line edge the paragraph direction is
     * compared with the run direction, elsewhere the runs on both sides of the offset.
     */
    fun isCursorBoundary(
        text: TextLayoutResult,
        offset: Int,
    ): Boolean {
        val line = text.getLineForOffset(offset)
        // The offset is strictly inside the line here, so it is above the line start and above
        // zero, which keeps offset - 1 a valid index.
        return if (offset != text.getLineStart(line) && offset != text.getLineEnd(line, false)) {
            text.getBidiRunDirection(offset) != text.getBidiRunDirection(offset - 1)
        } else {
            text.getParagraphDirection(offset) != text.getBidiRunDirection(offset)
        }
    }

    /**
     * Animates a virtual value from 0 to target and scrolls by the change of each frame, so the
     * requested deltas add up to target. The return value is what scrollBy actually consumed: for
     * target 100 with only 60 pixels left before the edge, it returns 60.
     */
    suspend fun animateToFloat(
        state: ScrollableState,
        target: Float,
        spec: AnimationSpec<Float>,
    ): Float {
        var consumed = 0f
        // The animation runs inside state.scroll, so it holds the scroll mutex at Default
        // priority, and another scroll that takes over cancels it.
        state.scroll(MutatePriority.Default) {
            var previousValue = 0f
            animate(0f, target, animationSpec = spec) { currentValue, _ ->
                val delta = currentValue - previousValue
                consumed += scrollBy(delta)
                // Updated after scrolling so that the next delta counts only the movement since
                // this frame.
                previousValue = currentValue
            }
        }
        return consumed
    }

    /**
     * Accepts a half-open range from fromIndex to toIndex, with equal ends allowed as an empty
     * range. Bounds are checked before order, so (-1, -3, 5) throws IndexOutOfBoundsException, not
     * IllegalArgumentException. Example: (3, 1, 5) throws IllegalArgumentException.
     */
    fun checkRange(
        fromIndex: Int,
        toIndex: Int,
        size: Int,
    ) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    // Draws the handle shape into a cached alpha bitmap that is reused while it is large enough.
    fun createShadowBitmap(
        cacheDrawScope: CacheDrawScope,
        radius: Float,
    ): ImageBitmap {
        // The bitmap is square with side twice the rounded-up radius: radius 3.2 gives 8 pixels.
        val bitmapSize = ceil(radius).toInt() * 2
        var imageBitmap = HandleImageCache.imageBitmap
        var canvas = HandleImageCache.canvas
        var drawScope = HandleImageCache.canvasDrawScope
        // A cached bitmap that is too small in either dimension is replaced along with its canvas.
        // A larger one is kept, so the returned bitmap can be bigger than bitmapSize.
        if (imageBitmap == null ||
            canvas == null ||
            bitmapSize > imageBitmap.width ||
            bitmapSize > imageBitmap.height
        ) {
            imageBitmap = ImageBitmap(bitmapSize, bitmapSize, ImageBitmapConfig.Alpha8)
            HandleImageCache.imageBitmap = imageBitmap
            canvas = Canvas(imageBitmap)
            HandleImageCache.canvas = canvas
        }
        if (drawScope == null) {
            drawScope = CanvasDrawScope()
            HandleImageCache.canvasDrawScope = drawScope
        }
        // Draws with the full cached bitmap size, not bitmapSize, so the clearing rect wipes
        // everything left by an earlier, larger drawing.
        drawScope.draw(
            cacheDrawScope,
            cacheDrawScope.layoutDirection,
            canvas,
            Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat()),
        ) {
            drawContext.canvas.save()
            // The Clear blend mode resets every pixel to transparent before the new shape is
            // drawn.
            drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
            // The square at the top left plus the circle centred at (radius, radius) form a circle
            // with one square corner. Only alpha matters in an Alpha8 bitmap.
            drawRect(color = Color(0xFF000000), size = Size(radius, radius))
            drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
            drawContext.canvas.restore()
        }
        return imageBitmap
    }

    // True when both are equal, or when current is other wrapped in one outer pair of parentheses.
    fun defaultValueEquals(
        current: String,
        other: String?,
    ): Boolean {
        if (current == other) {
            return true
        }
        // Walks current while tracking nesting depth. It fails if the string does not open with
        // '(' or if depth returns to zero before the last character. Example: "(a)(b)" closes at
        // index 2 and gives false.
        if (current.length != 0) {
            var openParentheses = 0
            for ((index, char) in current.withIndex()) {
                if (index == 0 && char != '(') {
                    return false
                }
                if (char == '(') {
                    openParentheses++
                } else if (char == ')') {
                    openParentheses--
                    if (openParentheses == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
            // Only balanced input reaches the comparison. Example: "( abc )" against "abc" strips
            // the outer pair, trims to "abc" and gives true. Unbalanced input such as "((a)" ends
            // at depth 1 and gives false.
            if (openParentheses == 0) {
                return current.substring(1, current.length - 1).trim() == other
            }
            return false
        }
        return false
    }

    fun logMessage(
        level: LogLevel,
        tag: String?,
        format: String,
        vararg obj: Any?,
    ) {
        // Levels are compared by ordinal, so only WARN and NONE pass this check, and NONE throws
        // instead of logging.
        if (level.ordinal >= LogLevel.WARN.ordinal) {
            // The format is applied only when arguments are given, so a message with a literal '%'
            // and no arguments is logged unchanged. A null tag is printed as "null".
            val msg = "(26.1.0) [" + tag + "]: " + (if (obj.size > 0) String.format(format, *obj) else format)
            when (level) {
                LogLevel.DEBUG -> Log.i("Firestore", msg)
                LogLevel.WARN -> Log.w("Firestore", msg)
                LogLevel.NONE -> throw IllegalStateException("Trying to log something on level NONE")
            }
        }
    }

    fun formatCollectionBlock(collection: Collection<*>): String =
        if (collection.isNotEmpty()) {
            // Each element goes on its own line, indented and separated by commas, and the block
            // ends with "}," on the last line. An empty collection gives only " }", without the
            // trailing comma.
            collection.joinToString(",\n", "\n", "\n").prependIndent() + "}" + ","
        } else {
            " }"
        }

    // Returns the line under position, or -1 when it lies outside the text bounds widened by the gesture margin.
    fun findLineAtOffset(
        multiParagraph: MultiParagraph,
        position: Offset,
        viewConfiguration: ViewConfiguration?,
    ): Int {
        // Without a view configuration the margin is 0, so only points strictly within the line
        // box and the text width count.
        val lineMargin = viewConfiguration?.handwritingGestureLineMargin ?: 0f
        val line = multiParagraph.getLineForVerticalPosition(position.y)
        // Example: margin 8 and a line spanning y 40 to 60 accept y from 32 to 68, and x from -8
        // to width + 8.
        if (position.y < multiParagraph.getLineTop(line) - lineMargin ||
            position.y > multiParagraph.getLineBottom(line) + lineMargin ||
            position.x < -lineMargin ||
            position.x > multiParagraph.width + lineMargin
        ) {
            return -1
        }
        return line
    }

    /**
     * Needs a non-null json; the !! throws NullPointerException otherwise. A missing key gives
     * null instead of the JSONException that getString alone would throw.
     */
    @Throws(JSONException::class)
    fun optStringOrNull(
        key: String?,
        json: JSONObject?,
    ): String? =
        if (json!!.has(key)) {
            json.getString(key)
        } else {
            null
        }

    fun getParcelableExtra(
        key: String,
        bundle: Bundle,
    ): Any? {
        // From API 34 the typed lookup in BundleApi34 is used. Earlier versions read the value
        // untyped and keep it only if it is a ParcelableResult, so a missing key or any other type
        // gives null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleApi34.getParcelable(key, bundle)
        } else {
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (ParcelableResult::class.java.isInstance(parcelable)) parcelable else null
        }
    }

    fun getRangeForRect(
        state: TextInputState,
        rect: Rect,
        granularity: TextGranularity,
    ): TextRange {
        // Both the current layout and the layout coordinates are needed. Before the first layout
        // either can be null, and the method then returns TextRange.Zero.
        val multiParagraph = state.layoutResult?.value?.multiParagraph
        val coordinates = state.layoutCoordinates
        if (multiParagraph != null && coordinates != null) {
            return multiParagraph.getRangeForRect(
                rect.translate(coordinates.windowToLocal(Offset.Zero)),
                granularity,
                TextInclusionStrategy.ContainsCenter,
            )
        }
        return TextRange.Zero
    }

    @Throws(CameraInitException::class)
    fun hasFullCameraCapability(
        cameraId: String,
        manager: CameraManagerWrapper,
    ): Boolean {
        // With this exact fingerprint the check returns true without querying the camera manager.
        if ("robolectric" == Build.FINGERPRINT) {
            return true
        }
        val capabilities: IntArray?
        try {
            capabilities =
                manager.getCharacteristics(cameraId).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        } catch (e: CameraAccessError) {
            // An access error is rethrown wrapped in CameraUnavailableError inside
            // CameraInitException, the one checked exception this method declares.
            throw CameraInitException(CameraUnavailableError(e))
        }
        // Null capabilities give false. Otherwise the result is true as soon as any listed
        // capability equals 0.
        if (capabilities != null) {
            for (capability in capabilities) {
                if (capability == 0) {
                    return true
                }
            }
        }
        return false
    }
}

/*
 * Builds Compose pieces for the shop's login, order tracking, return, address, shipping and brand
 * screens, alongside standalone helpers for text spans, bundles, sets, string formatting and
 * semantics trees. The composables read view model flows through collectAsState and wrap their
 * callbacks and effect blocks in remember, keyed on the inputs those blocks capture, so a block is
 * rebuilt only when one of those inputs changes. Effects start through LaunchedEffect, and each
 * reruns only when its key changes. Apart from cacheUserDataHashes, which updates the shared map
 * y_2.e and posts its serialized form to an executor, the plain functions work only on their
 * arguments.
 */
package app.util2

import app.dispatch.n0
import app.ui.util.x_2
import app.ui.util.y_2
import actions.ClickActions
import actions.ProviderActions
import actions.ScreenActions
import address.AddressListViewModel
import address.BackAction
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import banner.BannerAutoScroll
import banner.BannerClickHandler
import banner.BannerCount
import app.home.banner.BannerPageContent
import cards.CardContent
import checkout.CheckoutViewModel
import com.google.android.gms.common.internal.Preconditions
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.BrandBanner
import com.selvovo.android.core.client.models.ShippingCompany
import com.selvovo.android.core.client.models.VariantValue
import components.AppButton
import components.AppDivider
import app.ui.components.ButtonSize
import components.ButtonVariant
import components.CardStyle
import components.IconTint
import components.OtpInput
import components.SelectableCard
import config.AppConfigStore
import effects.EffectBlocks
import header.ScreenTitle
import indicator.PagerDots
import launch.LoadEffect
import listing.ItemContent
import liststate.StateListLayout
import navigationbar.BackBar
import ordertracking.ReturnClick
import orders.OrderConstants
import otp.OtpCompleteAction
import otp.OtpStateEffect
import otp.OtpViewModel
import pager.PagerPaddingCalc
import pager.PagerWidthCalc
import q8.z_2
import quantity.QuantityOptions
import returns.ReturnViewModel
import routes.RouteContent
import sb.f0_2
import scoping.returnViewModel
import theme.AppColors
import theme.BannerColors
import theme.BodyStyles
import theme.BorderColors
import theme.CornerRadius
import theme.Dimens
import theme.HeadingStyles
import theme.LabelStyles
import theme.LargeTextSize
import theme.MediumTextSize
import theme.SmallTextSize
import theme.XLargeTextSize
import tracking.TrackCargoClick
import unnamed.Consignment
import unnamed.DeliveryType
import unnamed.OrderStatus
import za.p_2
import java.util.logging.Level
import java.util.logging.Logger
import org.json.JSONObject

/**
 * Shows the OTP entry for login. OtpStateEffect is rerun for every new phone-auth UI state, and it
 * receives the referral code, navController and context. Both callbacks given to OtpInput are
 * remembered with their inputs, so a new user GUID, brand or referral code rebuilds them instead
 * of leaving an old value captured.
 */
@Composable
fun LoginOtpContent(
    navController: z_2,
    userGuid: String?,
    phoneNumber: String?,
    referralCode: String?
) {
    // viewModel() returns the same instance from the current owner on every recomposition, so the
    // collected state is not lost.
    val viewModel: OtpViewModel = viewModel()

    // A coroutine scope tied to this composition and passed to both callbacks; any coroutine
    // started in it is cancelled when this content leaves the composition.
    val focusRequester = rememberCoroutineScope()
    val context = LocalContext.current
    val brandId = q3.k1_2.p.current
    // Seeded once with phoneNumber. The remember has no key, so a later phoneNumber argument does
    // not reset it. ScreenActions receives this holder and OtpInput shows its current value.
    val latestOtp = remember { mutableStateOf(phoneNumber) }
    val phoneAuthUiState = viewModel.uiState.collectAsState()
    // The key is the collected value, so each new UI state cancels the running effect and starts
    // OtpStateEffect again.
    LaunchedEffect(
        phoneAuthUiState.value,
        remember(phoneAuthUiState, referralCode, navController, context) {
            OtpStateEffect(phoneAuthUiState, referralCode, navController, context, null)
        }
    )

    OtpInput(
        "loginOtpResendBtn",
        latestOtp.value,
        false,
        remember(focusRequester, viewModel, userGuid, context) {
            ScreenActions(focusRequester, viewModel, userGuid, context, latestOtp, 4)
        },
        "loginOtpInput",
        remember(brandId, focusRequester, viewModel, userGuid, navController, referralCode, context) {
            OtpCompleteAction(brandId, focusRequester, viewModel, userGuid, navController, referralCode, context)
        }
    )
}

/**
 * Shows at most one action button below an order's tracking view. The choice depends on the
 * delivery type's ordinal and on whether the consignment can be returned.
 */
@Composable
fun OrderTrackingActions(
    orderStatus: OrderStatus,
    deliveryType: DeliveryType,
    orderGuid: String?,
    cargoLink: String?,
    cargoClick: String?,
    navController: z_2,
    viewModel: ReturnViewModel,
    currentUrl: Consignment,
    updateOrders: String?
) {
    val context = LocalContext.current
    val storeList = OrderConstants.items
    val values = viewModel.storeInfo.collectAsState()

    // The key is Unit, so EffectBlocks runs once when this content enters the composition. A later
    // change to deliveryType or the view model rebuilds the remembered block but does not restart
    // it.
    LaunchedEffect(
        Unit,
        remember(deliveryType, storeList, viewModel, context) {
            EffectBlocks(deliveryType, storeList, viewModel, context, null, 5)
        }
    )

    // Branches on the ordinal, so only values 0 and 1 have content. Any other DeliveryType
    // constant reaches the else branch and throws NoWhenBranchMatchedException during composition.
    when (deliveryType.ordinal) {
        0 -> {
            // A returnable consignment always gets the return button, and the store location
            // button is then not shown at all.
            if (currentUrl.canReturn) {
                Column(modifier = Modifier.padding(top = Dimens.spacingL)) {
                    AppButton(
                        size = ButtonSize.Small,
                        variant = ButtonVariant.Secondary,
                        textRes = R.string.return_order_lowercase,
                        icon = R.drawable.return_icon,
                        testTag = "orderTrackEasyReturnBtn",
                        onClick = remember(navController, viewModel, currentUrl, updateOrders) {
                            // Same click type as the other branch, but the last argument is 1 here
                            // and 0 there.
                            ReturnClick(viewModel, navController, currentUrl, updateOrders, 1)
                        }
                    )
                }
            } else {
                // The store button needs both cargoClick and cargoLink and an order in
                // STORE_RECEIVED. cargoClick is shown in the label and tag, and cargoLink goes to
                // the click action. For example, STORE_RECEIVED with cargoClick "Store A" and a
                // null cargoLink shows nothing.
                val storeLocation = if (cargoClick != null && cargoLink != null && orderStatus == OrderStatus.STORE_RECEIVED) cargoClick else null
                if (storeLocation != null) {
                    Column(modifier = Modifier.padding(top = Dimens.spacingL)) {
                        // Formats the store_location resource with the cargoClick value as its
                        // argument.
                        val createInstance = localizedString(R.string.store_location, storeLocation)
                        // Makes the tag differ per store, e.g. "orderTrackLocationStore A".
                        val testTag = "orderTrackLocation".plus(storeLocation)
                        AppButton(
                            size = ButtonSize.Small,
                            variant = ButtonVariant.Secondary,
                            textRes = 0,
                            text = createInstance,
                            icon = R.drawable.location_outlined_icon,
                            testTag = testTag,
                            onClick = remember(cargoLink, storeList, values, navController) {
                                // values is passed as the State holder, so the click reads the
                                // store info current at click time rather than at composition.
                                ClickActions(13, storeList, values, cargoLink, navController)
                            }
                        )
                    }
                }
            }
        }
        1 -> {
            if (currentUrl.canReturn) {
                Column(modifier = Modifier.padding(top = Dimens.spacingL)) {
                    AppButton(
                        size = ButtonSize.Small,
                        variant = ButtonVariant.Secondary,
                        textRes = R.string.return_order_lowercase,
                        icon = R.drawable.return_icon,
                        testTag = "returnItemButton",
                        onClick = remember(updateOrders, viewModel, navController, currentUrl) {
                            ReturnClick(viewModel, navController, currentUrl, updateOrders, 0)
                        }
                    )
                }
            } else {
                // Tracking is offered only for IN_TRANSIT, AT_THE_BRANCH or OUT_FOR_DELIVERY, and
                // orderGuid serves as the tracking value. A null orderGuid or any other status
                // hides the button.
                val activeOrders = listOf(OrderStatus.IN_TRANSIT, OrderStatus.AT_THE_BRANCH, OrderStatus.OUT_FOR_DELIVERY)
                val trackingLink = if (orderGuid != null && activeOrders.contains(orderStatus)) orderGuid else null
                if (trackingLink != null) {
                    Column(modifier = Modifier.padding(top = Dimens.spacingL)) {
                        AppButton(
                            size = ButtonSize.Small,
                            variant = ButtonVariant.Secondary,
                            textRes = R.string.cargo_track,
                            icon = R.drawable.out_for_delivery_icon,
                            testTag = "orderTrackTrackBtn",
                            onClick = remember(context, trackingLink) {
                                // Keyed on context and trackingLink only, because these are the
                                // only values the click captures.
                                TrackCargoClick(trackingLink, context)
                            }
                        )
                    }
                }
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Lists quantity choices for the product named by returnId and confirms the return with an OK
 * button. QuantityOptions and the button's ClickActions share one remembered int state, so the
 * button sends whatever count that state holds when pressed.
 */
@Composable
fun ReturnProductSection(
    navController: z_2,
    returnId: String?,
    quantity: Int
) {
    // Resolved through navController rather than viewModel(), so the instance comes from whatever
    // owner returnViewModel picks.
    val viewModel: ReturnViewModel = returnViewModel(navController)

    val returnProducts = viewModel.returnProducts.collectAsState().value

    // Takes the first product whose productId equals returnId. A null list, null entries or no
    // match all leave selectedProduct null.
    val selectedProduct = returnProducts?.firstOrNull { it?.productId == returnId }
    val selectedQuantity = selectedProduct?.quantity
    // Starts at the found product's quantity or at 1, e.g. a product with quantity 3 starts at 3.
    // The remember has no key, so the start value is taken on the first composition only; a
    // product list that arrives later leaves the state at 1.
    val StoreReceivedConverter = remember { mutableIntStateOf(selectedQuantity ?: 1) }

    Column {
        // weight(1f) gives the list the height left after the divider and button, which keeps the
        // button at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = remember(quantity) { QuantityOptions(quantity, StoreReceivedConverter, 1) }
        )
        AppDivider()
        Column(
            modifier = Modifier
                .padding(top = Dimens.spacingL, bottom = Dimens.spacingS)
                .padding(horizontal = Dimens.spacingM)
        ) {
            AppButton(
                size = ButtonSize.Small,
                textRes = R.string.ok_return,
                testTag = "continueButton",
                onClick = remember(viewModel, returnId, navController) {
                    // Receives the state holder, not its value, so the count is read when the
                    // button is clicked.
                    ClickActions(viewModel, returnId, navController, StoreReceivedConverter)
                }
            )
        }
    }
}

/**
 * Reads the title string through the Context, while localizedString reads it through
 * LocalResources.
 */
@Composable
fun MembershipHeader() {
    val context = LocalContext.current
    val title = context.getString(R.string.membership)
    ScreenTitle(title)
}

/**
 * Starts LoadEffect once and lists the view model's items under a back bar. StateListLayout gets
 * content for the empty case as well as for each item.
 */
@Composable
fun ReturnOrdersScreen(navController: z_2) {
    val viewModel: AddressListViewModel = viewModel()
    // Delegated with by, so each new list emitted by items recomposes this screen.
    val returnOrders by viewModel.items.collectAsState()
    val context = LocalContext.current

    // The key is Unit, so the load runs once each time the screen enters the composition, not on
    // every recomposition.
    LaunchedEffect(
        Unit,
        remember(viewModel, context) { LoadEffect(viewModel, context, null, 4) }
    )

    // Remembered on navController, so the bar keeps one callback across recompositions.
    BackBar(false, remember(navController) { BackAction(navController, 0) })

    // emptyContent and itemContent are not remembered, so they are created again on every
    // recomposition.
    StateListLayout.Content(
        items = returnOrders,
        emptyContent = RouteContent(navController, 23),
        itemContent = ItemContent(8, viewModel, navController)
    )
}

/**
 * An extension on ColumnScope, which makes weight(1f) available so the list fills the height left
 * in the parent column. It can only be called inside a Column.
 */
@Composable
fun ColumnScope.AddressesScreen(
    addresses: List<Address>,
    viewModel: AddressListViewModel,
    navController: z_2
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f),
        state = listState,
        content = remember(addresses, navController, context, scope, viewModel) {
            // ScreenActions receives the scope and the addresses but not listState. It is rebuilt
            // whenever any of the five keys changes, for instance when a new address list arrives.
            ScreenActions(addresses, navController, context, scope, viewModel, 7)
        }
    )
}

/**
 * Shows the companies as a horizontal pager of fixed 300 dp pages that scrolls on its own, with
 * dots below it. An empty list draws nothing, not even the spacers.
 */
@Composable
fun ShippingCompaniesList(
    companies: ArrayList<ShippingCompany>,
    navController: z_2
) {
    if (companies.isNotEmpty()) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val baseSize = 300.dp
        // The page count lambda is remembered per companies list, so a new list gives the pager a
        // new count.
        val state = rememberPagerState(pageCount = remember(companies) { BannerCount(1, companies) })
        // Remembered without keys, so PagerWidthCalc keeps the screenWidth and baseSize captured
        // on the first composition.
        val sidePadding = remember { derivedStateOf(PagerWidthCalc(screenWidth, baseSize, 1)) }
        // The start and end paddings both derive from the pager state and the side padding, with 2
        // passed for start and 3 for end. They recompute only when the states they read change.
        val startPadding = remember { derivedStateOf(PagerPaddingCalc(state, sidePadding, 2)) }
        val endPadding = remember { derivedStateOf(PagerPaddingCalc(state, sidePadding, 3)) }
        // The key is currentPage, so every swipe or automatic page change cancels BannerAutoScroll
        // and starts it again from the new page.
        LaunchedEffect(
            state.currentPage,
            remember(companies, state) { BannerAutoScroll(companies, state, null, 1) }
        )
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = startPadding.value, end = endPadding.value),
            pageSize = PageSize.Fixed(baseSize),
            pageSpacing = Dimens.spacingXs,
            pageContent = BannerPageContent(companies, navController, baseSize, 1)
        )
        Spacer(Modifier.height(Dimens.spacingS))
        // Receives the count and the current page, so the marked dot follows both swipes and
        // automatic scrolls.
        PagerDots(companies.size, state.currentPage)
        Spacer(Modifier.height(Dimens.spacingXxl))
    }
}

/**
 * Lists the available shipping companies as selectable cards under a title. The card whose company
 * equals the selected one shows a checked radio icon and the warning tint; every other card shows
 * an unchecked icon and the neutral tint.
 */
@Composable
fun CargoOptionsScreen(viewModel: CheckoutViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val availableCompanies = viewModel.shippingCompanies.collectAsState()
    val selectedCompany = viewModel.selectedShippingCompany.collectAsState()
    val selectedAddress = viewModel.selectedAddress.collectAsState()
    val shippingCost = viewModel.cargoPrices.collectAsState()
    // The initial value is false, so cards render as not loading until the flow emits.
    val isProcessing = viewModel.isCargoLoading.collectAsState(initial = false)
    // Needs a loaded app config. Composing this screen before AppConfigStore has one throws
    // IllegalStateException.
    val appVersion = AppConfigStore.appVersion
        ?: throw IllegalStateException("getAppConfig() called without a app config")
    // The same configured shippingPrice goes to every card, while prices for each company reach
    // the cards through shippingCost.
    val shippingPrice = appVersion.shippingPrice
    val address: Address? = selectedAddress.value
    // Keyed on the address value, so choosing another address reruns b2.g7_2. That call receives
    // selectedAddress as State and so reads its latest value.
    LaunchedEffect(
        address,
        remember(selectedAddress, viewModel, context) { b2.g7_2(selectedAddress, viewModel, context, null, 16) }
    )
    val shippingCompanies: List<ShippingCompany>? = availableCompanies.value

    // Nothing is drawn while the company list is null. An empty list still draws the title and the
    // spacers.
    if (shippingCompanies != null) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingM)) {
            Spacer(Modifier.height(Dimens.spacing4xl))
            Text(
                text = localizedString(R.string.cargo_options),
                style = HeadingStyles.heading().copy(fontSize = LargeTextSize.size).copy(color = AppColors.textPrimary)
            )
            Spacer(Modifier.height(Dimens.spacingXxs))
            // Selection is decided by equality, so with no selected company every card is
            // unchecked.
            shippingCompanies.forEach { company ->
                val icon = if (company == selectedCompany.value) R.drawable.radio_button_checked_icon else R.drawable.radio_button_unchecked_icon
                val variant = if (company == selectedCompany.value) IconTint.Warning else IconTint.Neutral

                SelectableCard(
                    company.name,
                    shippingPrice,
                    CardStyle.Card,
                    variant,
                    icon,
                    content = CardContent(isProcessing, shippingCost, company, 6),
                    testTag = "cargoCompany",
                    onClick = remember(viewModel, scope, context, company) {
                        ClickActions(company, viewModel, scope, context, 12)
                    }
                )
            }
            Spacer(Modifier.height(Dimens.spacingXl))
        }
    }
}

/**
 * Shows the first five variant values as small overlapping circles and adds a "+N" label for the
 * rest. For example, eight values give at most five circles and "+3".
 */
@Composable
fun VariantValuesRow(images: List<VariantValue>) {
    val slicedImages = remember(images) { images.take(5) }
    Row(
        horizontalArrangement = Arrangement.spacedBy((-4).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        slicedImages.forEach { variantValue ->
            val imageUrl = variantValue.value
            val imageModifier = Modifier
                .size(Dimens.spacingS)
                .clip(CircleShape)
                .border(1.dp, BorderColors.light, CircleShape)
            // A value that does not match Patterns.WEB_URL draws nothing but still counts toward
            // the five, so fewer than five circles can appear.
            if (Patterns.WEB_URL.matcher(imageUrl).matches()) {
                val request = ta.h(LocalContext.current).apply {
                    c = imageUrl
                    b()
                }.a()
                ja.p_2.b(request, null, imageModifier)
            }
        }

        // The extra count comes from the full list, not the sliced one: seven values give "+2".
        if (images.size > 5) {
            val remainingCount = images.size - 5
            val text = "+$remainingCount"
            Text(
                text = text,
                modifier = Modifier.padding(start = 6.dp),
                style = LabelStyles.label()
                    .copy(fontFamily = LabelStyles.fontFamily)
                    .copy(fontSize = SmallTextSize.size)
                    .copy(color = AppColors.textSecondary)
            )
        }
    }
}

/**
 * Draws a card 461 dp high and columns dp wide, with rounded corners. The banner image fills the
 * top 300 dp, and below it are the centered lowerTitle, upperTitle and description, then a button
 * pushed to the bottom.
 */
@Composable
fun BrandBannerCard(
    banner: BrandBanner,
    itemIndex: Int,
    navController: z_2,
    columns: Float,
    source: String?
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .width(columns.dp)
            .height(461.dp)
            .clip(RoundedCornerShape(CornerRadius.medium))
    ) {
        val request = ta.h(LocalContext.current).apply {
            c = banner.imageUrl
            b()
        }.a()
        ja.p_2.b(request, "", Modifier.fillMaxWidth().height(300.dp), n3.i_2.e)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BannerColors.background)
                .padding(horizontal = Dimens.spacing3xl),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(Dimens.spacingM))
            // lowerTitle is drawn above upperTitle. Both are cut to one line with an ellipsis,
            // while the description may use two.
            Text(
                text = banner.lowerTitle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HeadingStyles.heading().copy(fontSize = LargeTextSize.size).copy(color = AppColors.textOnBanner)
            )
            Spacer(Modifier.height(Dimens.spacingXxs))
            Text(
                text = banner.upperTitle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HeadingStyles.heading().copy(fontSize = XLargeTextSize.size)
                    .copy(color = AppColors.textOnBanner, lineHeight = 26.4.sp)
            )
            Spacer(Modifier.height(Dimens.spacingXxs))
            Text(
                text = banner.description,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BodyStyles.body().copy(fontSize = MediumTextSize.size)
                    .copy(color = AppColors.textOnBanner, lineHeight = 19.6.sp)
            )
            // The weighted spacer takes the height left in the card, so the button stays at the
            // bottom however short the texts are.
            Spacer(Modifier.weight(1f))
            // The test tag ends with source, so a null source gives "brandStartShoppingnull".
            AppButton(
                size = ButtonSize.Small,
                variant = ButtonVariant.Secondary,
                textRes = R.string.start_shopping_lowercase,
                enabled = true,
                testTag = "brandStartShopping$source",
                onClick = remember(banner, itemIndex, navController, context) {
                    // Rebuilt when the banner, its index, navController or context changes, so the
                    // click always reports the current banner and position.
                    BannerClickHandler(banner, itemIndex, navController, context, 1)
                }
            )
            Spacer(Modifier.height(Dimens.spacingS))
        }
    }
}

/**
 * Returns a new set with element added and leaves the receiver as it was. An element already
 * present gives a set with the same contents.
 */
fun <T> Set<T>.withElement(element: T): Set<T> {
    return plus(element)
}

/**
 * Sets the builder's k to -Float.MAX_VALUE and j to Int.MIN_VALUE, then removes every size span
 * from its text.
 */
fun clearTextSizes(cueBuilder: o6.a_2) {
    cueBuilder.k = -Float.MAX_VALUE
    cueBuilder.j = Int.MIN_VALUE
    val text = cueBuilder.a
    if (text is Spanned) {
        // Spans cannot be removed from a Spanned that is not Spannable, so the text is first
        // copied into a SpannableString and stored back on the builder. Text without spans is left
        // as it is.
        if (text !is Spannable) {
            cueBuilder.a = SpannableString.valueOf(text)
        }
        val spannable = cueBuilder.a as Spannable
        // Collects spans of every type across the whole text but removes only AbsoluteSizeSpan and
        // RelativeSizeSpan, so styles such as colour stay.
        for (span in spannable.getSpans(0, spannable.length, Any::class.java)) {
            if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                spannable.removeSpan(span)
            }
        }
    }
}

/**
 * Resolves a size by its type: type 0 multiplies by paddedHeight, type 1 by rawHeight, and type 2
 * keeps the size as it is. The -Float.MAX_VALUE sentinel and unknown types give -Float.MAX_VALUE.
 * For example, 0.05 with type 1 and rawHeight 400 gives 20.
 */
fun scaleTextSize(size: Float, sizeType: Int, rawHeight: Int, paddedHeight: Int): Float {
    if (size == -Float.MAX_VALUE) {
        return -Float.MAX_VALUE
    }
    return when (sizeType) {
        0 -> size * paddedHeight
        1 -> size * rawHeight
        2 -> size
        else -> -Float.MAX_VALUE
    }
}

/**
 * For each entry, computes a value with f0_2.L from store.c(key, trimmed value) and merges it into
 * the map y_2.e, where each key keeps at most five distinct comma-separated values and the oldest
 * is dropped first. The whole map is then serialized and posted to an executor. If xb.a_2.b
 * returns true for y_2's class, nothing is done, and any Throwable goes to xb.a_2.a instead of
 * reaching the caller.
 */
fun cacheUserDataHashes(userData: HashMap<*, *>) {
    val hashedUserData = y_2.e
    val store = y_2.a
    if (xb.a_2.b(y_2::class.java)) {
        return
    }
    try {
        // store.b() runs only while the flag y_2.c is false, before any entry is processed.
        if (!y_2.c.get()) {
            store.b()
        }
        for (entry in userData.entries) {
            // Keys and values are cast to String. A non-string entry throws ClassCastException,
            // the outer catch passes it to xb.a_2.a, and the entries after it are not processed.
            val key = entry.key as String
            val value = entry.value as String
            // The trim removes spaces and control characters from both ends, so " a " and "a" give
            // the same hashed value.
            val hashed = f0_2.L(store.c(key, value.trim { it <= ' ' }))
            if (hashedUserData.containsKey(key)) {
                val existing = hashedUserData[key] as String?
                val previous: Array<String> = existing?.let { Regex(",").split(it, 0).toTypedArray() } ?: arrayOf()
                val previousSet = mutableSetOf(*previous)
                // A value already stored for this key leaves the entry as it is, so no key holds
                // duplicates.
                if (previousSet.contains(hashed)) {
                    continue
                }
                val builder = StringBuilder()
                // previous is empty only when the key maps to null, because splitting any string
                // gives at least one part.
                if (previous.isEmpty()) {
                    builder.append(hashed)
                } else if (previous.size < 5) {
                    // With one to four stored values the new one is appended, so "a,b" plus c
                    // gives "a,b,c".
                    builder.append(existing)
                    builder.append(",")
                    builder.append(hashed)
                } else {
                    // Keep the four newest values and append the new one.
                    for (index in 1 until 5) {
                        // Copies indices 1 to 4, which drops the first value. For example,
                        // "a,b,c,d,e" plus f gives "b,c,d,e,f".
                        builder.append(previous[index])
                        builder.append(",")
                    }
                    builder.append(hashed)
                    previousSet.remove(previous[0])
                }
                hashedUserData[key] = builder.toString()
            } else {
                hashedUserData[key] = hashed
            }
        }
        // Serializes the whole map, not only the keys changed by this call.
        val serialized = f0_2.F(hashedUserData)
        if (xb.a_2.b(store)) {
            return
        }
        try {
            // The posted work runs on the executor from p_2.c(), so this function can return
            // before it runs. A failure to post goes to xb.a_2.a together with store.
            p_2.c().execute(x_2(serialized, 0))
        } catch (e: Throwable) {
            xb.a_2.a(e, store)
        }
    } catch (e: Throwable) {
        xb.a_2.a(e, y_2::class.java)
    }
}

/**
 * Returns an immutable one-element set, so add or remove on it throws
 * UnsupportedOperationException.
 */
fun <T> singleElementSet(element: T): Set<T> {
    return java.util.Collections.singleton(element)
}

/**
 * Reads only LocalResources, which fits ReadOnlyComposable: the text follows the resources the
 * composition currently provides.
 */
@Composable
@ReadOnlyComposable
fun localizedString(id: Int): String {
    return LocalResources.current.getString(id)
}

/**
 * The format arguments are spread into getString, which fills the resource's format specifiers.
 * For example, a "%1$s" resource with "A" gives a text containing A.
 */
@Composable
@ReadOnlyComposable
fun localizedString(id: Int, vararg formatArgs: Any?): String {
    return LocalResources.current.getString(id, *formatArgs)
}

/**
 * Depth-first walk below fromNode that reports each matching node to onNode with a depth one
 * greater than its parent match, then recurses into that match. Children of nodes that do not
 * match are searched in the same pass at the same depth.
 */
fun collectScrollableNodes(fromNode: x3.o_2, depth: Int, onNode: w3.h) {
    val queue = f2.e_2(arrayOfNulls<x3.o_2>(16))
    var children = fromNode.i(false, false)
    while (true) {
        queue.e(queue.c, children)
        while (true) {
            // The walk ends only when queue.c reaches 0. Each node is taken from index queue.c -
            // 1, the end of the queue, so the most recently added child is visited first.
            if (queue.c == 0) {
                return
            }
            val node = queue.l(queue.c - 1) as x3.o_2
            val hidden = x3.r_2.e(node)
            val config = node.d
            val properties = config.a
            // A node whose hidden result is true, or whose properties contain x3.t_2.i, is dropped
            // together with its whole subtree.
            if (!hidden && !properties.c(x3.t_2.i)) {
                // A node that passes these checks must have a coordinator; a null one throws
                // instead of being skipped.
                val coordinator = node.d()
                    ?: throw r2.a_2.b("Expected semantics node to have a coordinator.")
                val bounds = x9.t_2.H(n3.g1_2.f(coordinator))
                // Bounds that fail a < c and b < d drop the node and its subtree, e.g. bounds
                // where a equals c.
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    val scrollAction = config.a.g(x3.j_2.e) as Function2<*, *, *>?
                    val scrollRange = properties.g(x3.t_2.u) as x3.i_2?
                    if (scrollAction != null && scrollRange != null &&
                        ((scrollRange.b as () -> Any?).invoke() as Number).toFloat() > 0.0f
                    ) {
                        // A match needs both the action and the range, and the range's b function
                        // must give a positive number. The recursive call covers the match's
                        // children, so continue moves on to the next waiting node.
                        val childDepth = depth + 1
                        onNode.invoke(w3.i_2(node, childDepth, bounds, coordinator))
                        collectScrollableNodes(node, childDepth, onNode)
                        continue
                    }
                    // Any other node that passes contributes its children, and break hands them to
                    // the outer loop to be queued.
                    children = node.i(false, false)
                    break
                }
            }
        }
    }
}

/**
 * Reads the Parcelable stored under key inside the nested "map_state" bundle. Returns null when
 * that bundle is missing.
 */
fun readMapStateParcelable(key: String, bundle: Bundle): Parcelable? {
    // Class loader of the app, needed to unparcel the stored state.
    val classLoader = R::class.java.classLoader
    // checkNotNull throws NullPointerException when there is no class loader.
    Preconditions.checkNotNull(classLoader)
    // Set on the outer bundle as well, because getBundle has to unparcel that bundle before the
    // inner one can be read.
    bundle.classLoader = classLoader
    val mapState = bundle.getBundle("map_state") ?: return null
    mapState.classLoader = classLoader
    return mapState.getParcelable(key)
}

/**
 * Copies the three map-state Parcelables and two top-level keys from source to target, skipping
 * any that source lacks, so target keeps its own values for those keys.
 */
fun copyMapState(source: Bundle, target: Bundle) {
    val mapOptions = readMapStateParcelable("MapOptions", source)
    if (mapOptions != null) {
        writeMapStateParcelable(target, "MapOptions", mapOptions)
    }
    val panoramaOptions = readMapStateParcelable("StreetViewPanoramaOptions", source)
    if (panoramaOptions != null) {
        writeMapStateParcelable(target, "StreetViewPanoramaOptions", panoramaOptions)
    }
    val camera = readMapStateParcelable("camera", source)
    if (camera != null) {
        writeMapStateParcelable(target, "camera", camera)
    }
    // The key is copied whenever it exists, even when its value is null.
    if (source.containsKey("position")) {
        target.putString("position", source.getString("position"))
    }
    // getBoolean falls back to false, so a value of another type under this key is copied as
    // false.
    if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
        target.putBoolean(
            "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
            source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
        )
    }
}

/**
 * Writes into the existing "map_state" bundle or into a new one, so other entries already stored
 * there are kept.
 */
fun writeMapStateParcelable(bundle: Bundle, key: String, parcelable: Parcelable) {
    // Class loader of the app, needed to unparcel the stored state.
    val classLoader = R::class.java.classLoader
    Preconditions.checkNotNull(classLoader)
    bundle.classLoader = classLoader
    val mapState = bundle.getBundle("map_state") ?: Bundle()
    mapState.classLoader = classLoader
    mapState.putParcelable(key, parcelable)
    // Needed when the bundle is new; for an existing bundle it stores the same object again.
    bundle.putBundle("map_state", mapState)
}

/**
 * Removes any span of the same class that covers exactly start to end with
 * SPAN_EXCLUSIVE_EXCLUSIVE, then sets the new span with those flags. Repeated calls therefore do
 * not stack identical spans, while spans with other ranges or flags remain.
 */
fun replaceExclusiveSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    // getSpans returns every span that overlaps the range, so start, end and flags are compared
    // before a span is removed.
    for (existing in builder.getSpans(start, end, span.javaClass)) {
        if (builder.getSpanStart(existing) == start &&
            builder.getSpanEnd(existing) == end &&
            builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            builder.removeSpan(existing)
        }
    }
    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * An alpha of exactly 1 returns the modifier as it is, without adding a graphics layer. Any other
 * value adds a layer with that alpha that also clips its content.
 */
fun applyAlpha(modifier: Modifier, alpha: Float): Modifier {
    if (alpha == 1.0f) {
        return modifier
    }
    return modifier.graphicsLayer(alpha = alpha, clip = true)
}

/**
 * After b() runs on builder.a, returns the builder when Z is positive and the shared er.l_2.b
 * otherwise.
 */
fun finishSet(builder: er.l_2): er.l_2 {
    val backing = builder.a
    backing.b()
    if (backing.Z > 0) {
        return builder
    }
    return er.l_2.b
}

/**
 * Creates a destination for route and content with the navigator looked up in builder.f by class,
 * stores the arguments on it and appends the built destination to builder.h.
 */
fun addComposableRoute(
    builder: q8.x_2,
    route: String,
    arguments: List<q8.g_2> = emptyList(),
    content: Function4<*, *, *, *, *>
) {
    val provider = builder.f
    val navigator = provider.b(ab.i_2.G(r8.i_2::class.java)) as r8.i_2
    val destinationBuilder = r8.j_2(navigator, route, content)
    // Every argument is put under the same "navBackDestination" key, so when several are given
    // only the last one stays in the map. The empty default stores nothing.
    for (argument in arguments) {
        val navArgument = argument.a
        (destinationBuilder.c as LinkedHashMap<String, q8.h>).put("navBackDestination", navArgument)
    }
    builder.h.add(destinationBuilder.a())
}

/**
 * For each member that is a JSON object, splits its "k" string on commas, takes its "v" string and
 * adds a new bb.c_2 to the collection returned by bb.c_2.a(). For example,
 * {"r":{"k":"a,b","v":"x"}} adds one rule named r with keys [a, b] and value x.
 */
fun loadKeyValueRules(rules: JSONObject) {
    val keys = rules.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val rule = rules.optJSONObject(key) ?: continue
        val ruleKeys = rule.optString("k")
        val ruleValue = rule.optString("v")
        // optString returns "" for a missing "k", so rules without keys are skipped along with
        // those whose "k" is empty.
        if (ruleKeys.isEmpty()) {
            continue
        }
        // This function only adds to the collection, so loading the same rules twice adds them
        // twice.
        val registered = bb.c_2.a()
        registered.add(bb.c_2(key, ruleKeys.split(","), ruleValue))
    }
}

/**
 * Both caches and the call factory are lazy, so none is created until first used. The component
 * set is built from five empty lists.
 */
fun createImageLoader(context: Context): ia.i_2 {
    val builder = ia.e_2(context)
    val memoryCache = lazy(ia.d_2(builder, 0))
    val diskCache = lazy(ia.d_2(builder, 1))
    val callFactory = lazy(ProviderActions(18))
    val empty = emptyList<Any>()
    val components = ia.b_2(empty, empty, empty, empty, empty)
    val options = builder.c
    val appContext = builder.a
    val defaults = builder.b
    return ia.i_2(appContext, defaults, memoryCache, diskCache, callFactory, components, options)
}

/**
 * Rebuilds an object from bytes produced by marshalling a Parcel. The bytes are unmarshalled into
 * a pooled parcel, the creator reads them, and the parcel is recycled. The result is cast to
 * hd.c_2.
 */
fun parcelableFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>): hd.c_2 {
    Preconditions.checkNotNull(creator)
    val parcel = Parcel.obtain()
    parcel.unmarshall(bytes, 0, bytes.size)
    // unmarshall leaves the position at the end of the data, so without this reset the creator
    // would start reading past it.
    parcel.setDataPosition(0)
    val result = creator.createFromParcel(parcel) as hd.c_2
    parcel.recycle()
    return result
}

fun textDirectionAt(layoutResult: n0, offset: Int): l4.j_2 {
    val input = layoutResult.a
    // Empty text always goes to layoutResult.i.
    if (input.a.b.length != 0) {
        // e is also looked up at offset - 1 and offset + 1; the checks against 0 and the text
        // length keep those lookups inside the text.
        val line = layoutResult.e(offset)
        // At a line boundary the direction of the bidi run is used.
        if (offset != 0 && line == layoutResult.e(offset - 1) ||
            offset != input.a.b.length && line == layoutResult.e(offset + 1)
        ) {
            return layoutResult.a(offset)
        }
    }
    return layoutResult.i(offset)
}

/**
 * Spreads the arguments into a new HashSet: duplicates collapse into one element and null may
 * appear once.
 */
fun hashSetOfElements(vararg elements: Any?): HashSet<Any?> {
    return hashSetOf(*elements)
}

/**
 * Bytes are signed, so this is false only for -128 to -65, which are the bytes 0x80 to 0xBF. For
 * example, 0x41 (65) and 0xC3 (-61) pass, and 0xA9 (-87) fails.
 */
fun isNotContinuationByte(value: Byte): Boolean {
    return value > -65
}

/**
 * Only null and "" count; a string of spaces does not.
 */
fun isNullOrEmptyString(value: String?): Boolean {
    return value == null || value.isEmpty()
}

/**
 * The block runs lazily: each next() resumes it until it yields the next value.
 */
fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    return iterator(block)
}

/**
 * Replaces each "%s" in turn with the next argument's safeToString text and leaves every other
 * specifier as plain text. For example, "a %s b %s" with 1 gives "a 1 b %s", and "x %s" with 1, 2
 * and 3 gives "x 1 [2, 3]".
 */
fun formatWithPlaceholders(template: String?, vararg args: Any?): String {
    // A null template becomes the text "null".
    val text = template.toString()
    // Allows 16 characters per argument; this only sets the buffer's starting size.
    val builder = StringBuilder(args.size * 16 + text.length)
    var argIndex = 0
    var start = 0
    while (argIndex < args.size) {
        val placeholder = text.indexOf("%s", start)
        if (placeholder == -1) {
            break
        }
        builder.append(text, start, placeholder)
        builder.append(safeToString(args[argIndex]))
        start = placeholder + 2
        argIndex++
    }
    // Copies the text after the last replaced placeholder, including any "%s" left unused because
    // the arguments ran out.
    builder.append(text, start, text.length)
    // Arguments without a placeholder are appended in brackets.
    if (argIndex < args.size) {
        var separator = " ["
        while (argIndex < args.size) {
            builder.append(separator)
            builder.append(safeToString(args[argIndex]))
            argIndex++
            separator = ", "
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Returns "null" for null. A toString that throws an Exception does not reach the caller: it is
 * logged as a warning, and the result names the class, identity hash and exception, such as
 * "<Foo@1f threw java.lang.IllegalStateException>".
 */
fun safeToString(value: Any?): String {
    if (value == null) {
        return "null"
    }
    return try {
        value.toString()
    } catch (e: Exception) {
        // Uses the identity hash rather than hashCode, which is another method of the failing
        // object.
        val description = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
        Logger.getLogger("com.google.common.base.Strings")
            .log(Level.WARNING, "Exception during lenientFormat for $description", e)
        "<" + description + " threw " + e.javaClass.name + ">"
    }
}

/**
 * Returns the elements of set that are not in elements, in set's order, as a new set. An empty
 * elements gives a plain copy.
 */
fun <T> minusElements(set: Set<T>, elements: Iterable<T>): Set<T> {
    // A non-collection Iterable is read into a list once, so it can be checked for emptiness and
    // searched more than once.
    val other: Collection<T> = if (elements is Collection) elements else elements.toList()
    if (other.isEmpty()) {
        return set.toSet()
    }
    // When other is a Set, each element is checked with contains; otherwise removeAll on a
    // LinkedHashSet copy removes them.
    if (other is Set) {
        val result = LinkedHashSet<T>()
        for (element in set) {
            if (!other.contains(element)) {
                result.add(element)
            }
        }
        return result
    }
    val result = LinkedHashSet<T>(set)
    result.removeAll(other)
    return result
}

/**
 * Scales the colour's alpha only when alpha is below 1; NaN and values of 1 or more return the
 * colour as it is. For example, 0.5 applied to a colour with alpha 0.8 gives 0.4.
 */
fun multiplyAlpha(alpha: Float, color: Color): Color {
    if (!alpha.isNaN() && !(alpha >= 1.0f)) {
        return color.copy(alpha = color.alpha * alpha)
    }
    return color
}

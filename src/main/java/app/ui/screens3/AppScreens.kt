/*
 * Builds Compose screens for the checkout flow, the home greeting and the offline state, alongside
 * standalone helpers for back handling, awaiting Play Services tasks, copying streams, releasing
 * pooled views, setting window inset flags, moving the WorkManager database and encoding Firestore
 * index values. The screens read state from CheckoutViewModel flows and UserSession, and
 * MyAddressesScreen writes the shared TopBarStateHolder while it composes. ArgumentNavScreen and
 * OrderSuccessScreen call BackHandler, which ties each back callback to the lifetime of its
 * composition. readBytes depends on the copyTo extension declared here, and
 * callPoolingContainerOnRelease depends on the lazily created poolingContainerListenerHolder
 * property. AppScreens leaves token execution and byte writing to subclasses, and
 * signInWithRecaptcha chains their tasks.
 */
package app.ui.screens3

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import androidx.navigation.NavController
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.work.Logger
import banner.OrderApprovedBanner
import checkout.AddressType
import checkout.CheckoutViewModel
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firestore.v1.Value
import com.selvovo.android.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import common.CommonUi
import components.CardStyle
import components.InfoCard
import components.KeyValueRow
import components.MessageType
import components.PrimaryButton
import components.WebContent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.DirectExecutor
import modifiers.noRippleClickable
import navigation.BackPressHandler
import app.defaults.UserSession
import theme.AppColors
import theme.BodyFontSize
import theme.BodyTypography
import theme.Dimens
import theme.HeaderFontSize
import theme.TitleFontSize
import theme.TitleTypography
import unnamed.DeliveryType
import unnamed.ImageUrl

/**
 * Registers a back callback for as long as the caller stays in composition. The dispatcher is
 * rebuilt only when the owner changes. The handler is keyed on both the dispatcher and the
 * composite key hash, so two BackHandler calls in different places of one composition get separate
 * handlers. Throws IllegalStateException when neither owner is provided.
 */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Prefer the navigation event owner and fall back to the activity's back dispatcher owner.
    val owner = LocalNavigationEventDispatcherOwner.current
        ?: LocalOnBackPressedDispatcherOwner.current
        ?: throw IllegalStateException(
            "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two."
        )
    // Each safe cast yields null for the owner interface the resolved owner does not implement, so
    // e.b_2 receives at most one dispatcher from each kind of owner.
    val dispatcher = remember(owner) {
        e.b_2(
            (owner as? NavigationEventDispatcherOwner)?.navigationEventDispatcher,
            (owner as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher
        )
    }
    // The hash identifies this call site in the composition and keeps the remembered handler
    // distinct from handlers created by other BackHandler calls.
    val compositeKeyHash = currentCompositeKeyHashCode
    val handler = remember(dispatcher, compositeKeyHash) {
        d.f(d.b_2(owner, compositeKeyHash)).also { it.c = {} }
    }
    // Runs after every successful composition, so the handler always invokes the newest onBack
    // lambda without being unregistered and registered again.
    SideEffect { handler.onBack = onBack }
    vj.c_2.g(enabled, handler, null) { handler.isBackEnabled = enabled }
    // When the dispatcher or the handler changes, the old handler is removed in onDispose before
    // the new one is added. Leaving composition removes it as well.
    DisposableEffect(dispatcher, handler) {
        dispatcher.addHandler(handler)
        onDispose { handler.remove() }
    }
}

/**
 * Shows the cart total panel while show is true. The enter animation fades in and expands on a
 * very stiff spring, while both exit transitions use a zero-length tween, so the panel disappears
 * in a single frame instead of animating out.
 */
@Composable
fun CartTotalSheet(
    show: Boolean,
    closeSheet: () -> Unit,
    viewModel: CheckoutViewModel
) {
    val cartSummaryResponse by viewModel.cartSummaryResponse.collectAsState()
    val shippingCompany by viewModel.shippingCompany.collectAsState()
    val deliveryType by viewModel.deliveryType.collectAsState(DeliveryType.STORE)

    // Returns null when no shipping company is chosen or no cart summary exists. Otherwise it
    // subtracts the shipping total from the credit-card amount, for example 250 minus 30 gives
    // formatPrice(220) followed by " TL". A missing shipping info counts as 0.
    fun getShippingPriceWithoutKdv(): String? {
        shippingCompany ?: return null
        return cartSummaryResponse?.cartSummary?.let { cartSummary ->
            val amountToPayWithCreditCard = cartSummary.amountToPayWithCreditCard
            val shippingTotalAmount =
                cartSummary.shippingInfo?.shippingTotalAmount?.toLong() ?: 0L

            CommonUi.formatPrice(amountToPayWithCreditCard - shippingTotalAmount) + " TL"
        }
    }

    // Recomputed only when the shipping company or the summary response changes. Without a
    // shipping company it falls back to the server-formatted amountToPayWithCreditCardStr, and it
    // becomes null when there is no summary at all.
    val totalAmount = remember(shippingCompany, cartSummaryResponse) {
        getShippingPriceWithoutKdv() ?: cartSummaryResponse?.cartSummary?.amountToPayWithCreditCardStr
    }

    AnimatedVisibility(
        visible = show,
        enter = fadeIn() + expandVertically(animationSpec = spring(stiffness = 8000f)),
        exit = fadeOut(animationSpec = tween(durationMillis = 0)) +
            shrinkVertically(animationSpec = tween(durationMillis = 0))
    ) {
        CartSummaryContent(
            closeSheet = closeSheet,
            totalAmount = totalAmount,
            deliveryType = deliveryType,
            cartSummaryResponse = cartSummaryResponse
        )
    }
}

/**
 * Lists the user's addresses, or an empty state, through CommonUi.ItemList. The address type
 * defaults to DELIVERY until the flow emits.
 */
@Composable
fun MyAddressesScreen(navController: NavController, viewModel: CheckoutViewModel) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val addresses by viewModel.addresses.collectAsState()
    val addressType by viewModel.addressType.collectAsState(AddressType.DELIVERY)
    val selectedAddress by viewModel.selectedAddress.collectAsState()
    val listState = rememberLazyListState()

    // TopBarStateHolder is shared across screens, and these assignments run on every composition
    // of this screen. Setting subtitle to null keeps a subtitle left by another screen from
    // showing here.
    TopBarStateHolder.title = stringResource(R.string.my_addresses_topBar_title)
    TopBarStateHolder.subtitle = null
    TopBarStateHolder.actionTextRes = R.string.add_new
    // remember keeps the same action lambda across recompositions and builds a new one only when
    // the view model or the NavController changes.
    TopBarStateHolder.onAction = remember(viewModel, navController) {
        { viewModel.addNewAddress(navController) }
    }

    CommonUi.ItemList(
        items = addresses,
        emptyContent = { AddressEmptyContent(navController) },
        content = {
            AddressListContent(
                listState,
                viewModel,
                navController,
                context,
                scope,
                selectedAddress,
                addressType
            )
        }
    )
}

/**
 * Hosts WebContent for roomId and routes back presses through both BackHandler and
 * BackPressHandler. Both run the same pop logic.
 */
@Composable
fun ArgumentNavScreen(
    roomId: String,
    navController: NavController
) {
    // The route is read during composition and captured by both back lambdas. Popping it
    // inclusively removes this destination and anything above it. A null route falls back to a
    // single popBackStack.
    val route = navController.currentBackStackEntry?.destination?.route

    BackHandler {
        if (route != null) navController.popBackStack(route, true) else navController.popBackStack()
    }
    BackPressHandler(false) {
        if (route != null) navController.popBackStack(route, true) else navController.popBackStack()
    }
    WebContent(roomId)
}

/**
 * Renders the order confirmation from the view model's order. It logs the purchase once, returns
 * without drawing while order is null, and offers navigation to the order detail or back to the
 * start destination.
 */
@Composable
fun OrderSuccessScreen(navController: NavController, viewModel: CheckoutViewModel) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val order by viewModel.order.collectAsState()
    val cartSummaryResponse by viewModel.cartSummaryResponse.collectAsState()
    val paymentMethod by viewModel.paymentMethod.collectAsState()
    val installment by viewModel.installment.collectAsState()
    val deliveryType by viewModel.deliveryType.collectAsState(DeliveryType.STORE)
    val appMessages by viewModel.appMessages.collectAsState()
    val emailVerificationSent by viewModel.emailVerificationSent.collectAsState()
    val appliedCoupon by viewModel.appliedCoupon.collectAsState()

    // Only the first app message is used. A null or empty list leaves both message and approve
    // null, and OrderApprovedBanner receives them as null.
    val appMessage = appMessages?.firstOrNull()
    val message = appMessage?.orderApprovedMessage
    val approve = appMessage?.orderApprovedMessageVisible
    val user = UserSession.userState.value

    // Sums item quantities while excluding serviceFee lines. For example, quantities 2 and 1 plus
    // a serviceFee line of 1 give 3. A null order or null items give null.
    val totalItemCount = remember(order) {
        order?.items?.filterNot { it.itemType == "serviceFee" }?.sumOf { it.qty.toLong() }
    }

    // Pops every entry above the graph's start destination but keeps the start destination itself,
    // because inclusive is false.
    BackHandler {
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    // Keyed on Unit, so it runs once when the screen enters composition and not on recompositions.
    // It sits before the null check on order, so the purchase is logged even if order is still
    // null.
    LaunchedEffect(Unit) {
        viewModel.logPurchase(
            order,
            cartSummaryResponse,
            paymentMethod,
            installment,
            deliveryType,
            appliedCoupon
        )
    }

    // The early return comes after the BackHandler and LaunchedEffect calls, so both stay active
    // while nothing else is drawn.
    val currentOrder = order ?: return

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        OrderApprovedBanner(approve, message)
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
            Text(
                text = stringResource(R.string.payment_success_header),
                textAlign = TextAlign.Center,
                style = TitleTypography.style()
                    .copy(fontSize = HeaderFontSize.Default.size)
                    .copy(color = AppColors.textPrimary, lineHeight = 28.sp)
            )
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))

            // The when is used as an expression and must cover every DeliveryType. A new enum
            // constant would fail to compile here and in the when at deliveryTypeRes.
            val descriptionRes = when (currentOrder.deliveryType) {
                DeliveryType.STORE -> R.string.payment_success_store_description
                DeliveryType.ONLINE -> R.string.payment_success_online_description
            }
            Text(
                text = stringResource(descriptionRes),
                textAlign = TextAlign.Center,
                style = BodyTypography.style()
                    .copy(fontSize = TitleFontSize.Default.size)
                    .copy(color = AppColors.textSecondary, lineHeight = 22.4.sp)
            )

            // The card appears only when a user exists, that user's email is explicitly unverified
            // and emailVerificationSent is exactly false. A null user or a null flag shows the
            // spacer instead. The button launches sendEmailVerification in the composition-scoped
            // coroutine scope.
            if (user?.emailVerified == false && emailVerificationSent == false) {
                Column(modifier = Modifier.padding(vertical = Dimens.sectionSpacing)) {
                    InfoCard(
                        type = MessageType.Neutral,
                        style = CardStyle.Card,
                        message = stringResource(R.string.order_success_email_verification),
                        buttonTextRes = R.string.order_success_verify_button,
                        onButtonClick = {
                            scope.launch { viewModel.sendEmailVerification(context) }
                        }
                    )
                }
            } else {
                Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
            }
        }

        KeyValueRow(
            showDivider = false,
            title = stringResource(R.string.order_number_success_key),
            value = currentOrder.orderId
        )
        KeyValueRow(
            showDivider = false,
            title = stringResource(R.string.products_key),
            value = stringResource(R.string.number_of_product, totalItemCount.toString())
        )
        val deliveryTypeTitle = stringResource(R.string.delivery_type_key)
        val deliveryTypeRes = when (currentOrder.deliveryType) {
            DeliveryType.STORE -> R.string.order_succes_store_type
            DeliveryType.ONLINE -> R.string.order_success_online_type
        }
        KeyValueRow(
            showDivider = false,
            title = deliveryTypeTitle,
            value = stringResource(deliveryTypeRes)
        )
        KeyValueRow(
            showDivider = false,
            title = stringResource(R.string.total_amount),
            value = currentOrder.totalPriceStr.priceAfterPromotions
        )

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
            // The detail route uses the deliveryType collected from the view model, while the rows
            // above use currentOrder.deliveryType.
            PrimaryButton(
                textRes = R.string.show_order_detail,
                testTag = "checkoutPaymentShowDetailBtn",
                onClick = {
                    navController.navigate("order_detail/${currentOrder.orderId}/$deliveryType")
                }
            )
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
            // Uses the same pop as the back handler, so the button and the system back behave the
            // same.
            PrimaryButton(
                textRes = R.string.navigate_to_home,
                testTag = "checkoutPaymentHomeBtn",
                onClick = {
                    navController.popBackStack(navController.graph.startDestinationId, false)
                }
            )
        }
    }
}

/**
 * Greets a signed-in user by name. Otherwise it shows a welcome text with an underlined link that
 * navigates to "login". Sign-in state is read during composition.
 */
@Composable
fun HomeWelcomeScreen(navController: NavController) {
    Column(
        modifier = Modifier.padding(
            horizontal = Dimens.horizontalPadding,
            vertical = Dimens.sectionSpacing
        )
    ) {
        val isSignedIn = UserSession.isLoggedIn()

        when (isSignedIn) {
            true -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.hi),
                        style = TitleTypography.style()
                            .copy(fontSize = TitleFontSize.Default.size)
                            .copy(color = AppColors.textPrimary)
                    )
                    // Limited to one line with an ellipsis, so a long name does not wrap the
                    // greeting row.
                    Text(
                        text = UserSession.getUser().name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleTypography.style()
                            .copy(fontSize = TitleFontSize.Default.size)
                            .copy(color = AppColors.textAccent)
                    )
                }
            }
            false -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.home_screen_welcome_field),
                        style = TitleTypography.style()
                            .copy(fontSize = TitleFontSize.Default.size)
                            .copy(color = AppColors.textPrimary)
                    )
                    Text(
                        text = stringResource(R.string.home_screen_login_register),
                        modifier = Modifier.noRippleClickable { navController.navigate("login") },
                        style = BodyTypography.style()
                            .copy(fontSize = TitleFontSize.Default.size)
                            .copy(color = AppColors.textAccent, textDecoration = TextDecoration.Underline)
                    )
                }
            }
        }
    }
}

/**
 * Full-screen offline notice. The weighted spacer pushes the retry button to the bottom of the
 * column.
 */
@Composable
fun NoInternetScreen() {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.largeSpacing))
        Image(painter = painterResource(R.drawable.no_internet_icon), contentDescription = "")
        Spacer(modifier = Modifier.height(Dimens.mediumSpacing))
        Text(
            text = stringResource(R.string.no_internet_connection_title),
            style = TitleTypography.style()
                .copy(fontSize = TitleFontSize.Default.size)
                .copy(color = AppColors.textPrimary)
        )
        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
        Text(
            text = stringResource(R.string.no_internet_connection_description),
            style = BodyTypography.style()
                .copy(fontSize = BodyFontSize.Default.size)
                .copy(color = AppColors.textPrimary)
        )
        Spacer(modifier = Modifier.weight(1f))
        // Retrying recreates the activity only when the context is itself an Activity. Any other
        // context makes the tap do nothing.
        PrimaryButton(
            textRes = R.string.try_again,
            isFullWidth = true,
            testTag = "tryAgainButton",
            onClick = { (context as? Activity)?.recreate() }
        )
        Spacer(modifier = Modifier.height(Dimens.largeSpacing))
    }
}

/**
 * Suspends until a Play Services Task finishes and returns its result. An already complete task is
 * handled without suspending. In both paths a stored exception takes precedence over cancellation.
 * The listener runs on DirectExecutor, so the coroutine resumes on the thread that completes the
 * task.
 */
suspend fun awaitTask(task: Task<*>): Any? {
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) {
            throw exception
        } else if (task.isCanceled) {
            // kotlinx.coroutines treats java.util.concurrent.CancellationException as its own
            // cancellation type, so callers see this as a cancelled coroutine rather than a
            // failure.
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            return task.result
        }
    } else {
        return suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener(DirectExecutor) {
                val e = it.exception
                if (e != null) {
                    cont.resumeWithException(e)
                } else if (it.isCanceled) {
                    // Cancelling the continuation makes the suspended caller throw
                    // CancellationException, which matches the completed-task branch.
                    cont.cancel()
                } else {
                    cont.resume(it.result)
                }
            }
        }
    }
}

/**
 * allViews yields the receiver and then all of its descendants, so every view in the subtree gets
 * its pooling listeners released. Reading the holder property creates and attaches an empty holder
 * on views that had none.
 */
fun View.callPoolingContainerOnRelease() {
    for (child in allViews) {
        val listeners = child.poolingContainerListenerHolder.listeners
        // Release in reverse order of registration.
        for (index in listeners.lastIndex downTo 0) {
            listeners[index].onRelease()
        }
    }
}

/**
 * Zero passes. A negative value throws with a message such as "count (-1) must be >= 0".
 */
fun checkNonNegative(name: String, value: Long) {
    if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
    }
}

/**
 * Throws NullPointerException carrying errorMessage, which may itself be null. Any non-null
 * reference returns normally.
 */
fun checkNotNull(reference: Any?, errorMessage: String?) {
    if (reference == null) {
        throw NullPointerException(errorMessage)
    }
}

/**
 * Copies until read returns -1, reusing one 8 KiB buffer. Neither stream is closed. readBytes
 * below calls this overload.
 */
fun InputStream.copyTo(out: ByteArrayOutputStream) {
    val buffer = ByteArray(8192)
    var read = read(buffer)
    while (read >= 0) {
        out.write(buffer, 0, read)
        read = read(buffer)
    }
}

/**
 * Drops images whose file names contain "variant" or "richContent". From the rest it prefers the
 * first name containing "_01", otherwise the first remaining image. For [a_variant, b_02, c_01]
 * this picks c_01. A null list, an empty result or a null fileUrl give an empty string.
 */
fun getMainImageUrl(images: List<ImageUrl>?): String {
    val url = images
        ?.filter { !it.fileName.contains("variant") && !it.fileName.contains("richContent") }
        ?.let { filtered -> filtered.firstOrNull { it.fileName.contains("_01") } ?: filtered.firstOrNull() }
        ?.fileUrl
    return url ?: ""
}

/**
 * The holder is created lazily and stored as a view tag, so later reads return the same instance.
 * A tag of any other type under this id makes the cast throw ClassCastException.
 */
val View.poolingContainerListenerHolder: PoolingContainerListenerHolder
    get() {
        var holder = getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
        if (holder == null) {
            holder = PoolingContainerListenerHolder()
            setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        return holder
    }

/**
 * Returns the decor view's root view, or null when the crash shield marks AppScreens as crashing,
 * when activity or its window is null, or when an Exception occurs. Other Throwables are reported
 * to CrashShieldHandler first and then also yield null.
 */
fun getRootView(activity: Activity?): View? {
    if (CrashShieldHandler.isObjectCrashing(AppScreens::class.java)) {
        return null
    }
    if (activity == null) {
        return null
    }
    try {
        val window = activity.window ?: return null
        return window.decorView.rootView
    } catch (e: Exception) {
        // Ignored; falls through to return null.
    } catch (e: Throwable) {
        CrashShieldHandler.handleThrowable(e, AppScreens::class.java)
    }
    return null
}

/**
 * The checks on fingerprint, model, manufacturer, brand, device and product are joined with OR, so
 * a match on any single one returns true.
 */
fun isEmulator(): Boolean {
    val fingerprint = Build.FINGERPRINT
    val model = Build.MODEL
    return fingerprint.startsWith("generic") ||
        fingerprint.startsWith("unknown") ||
        model.contains("google_sdk") ||
        model.contains("Emulator") ||
        model.contains("Android SDK built for x86") ||
        Build.MANUFACTURER.contains("Genymotion") ||
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
        "google_sdk" == Build.PRODUCT
}

/**
 * Returns Nothing, so callers can use it in expression position, for example after an elvis
 * operator.
 */
fun throwSavedStateNotFound(key: String): Nothing {
    throw IllegalArgumentException(
        "No valid saved state was found for the key '" + key +
            "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
    )
}

/**
 * With canLoad, the video loads and starts playing at startSeconds. Otherwise it is only cued at
 * that position and waits for playback to start.
 */
fun YouTubePlayer.loadOrCueVideo(canLoad: Boolean, videoId: String, startSeconds: Float) {
    if (canLoad) {
        loadVideo(videoId, startSeconds)
        return
    }
    cueVideo(videoId, startSeconds)
}

fun logVerbose(message: String) {
    Log.v("RIOService", message)
}

/**
 * Moves the database file and each companion file built from the suffixes in x9.n_2.b into
 * noBackupFilesDir. Sources that do not exist are skipped. An existing destination is overwritten
 * after a warning, and a failed rename is only logged. Nothing happens when the main database file
 * is absent.
 */
fun migrateDatabase(context: Context) {
    val defaultDatabasePath = context.getDatabasePath("androidx.work.workdb")
    if (defaultDatabasePath.exists()) {
        Logger.get().debug(x9.n_2.a, "Migrating WorkDatabase to the no-backup directory")
        val databasePath = context.getDatabasePath("androidx.work.workdb")
        val noBackupFilesDir = context.noBackupFilesDir
        val noBackupDatabasePath = File(noBackupFilesDir, "androidx.work.workdb")
        // associate maps each suffixed source to its no-backup counterpart, and the main file pair
        // is added last. Duplicate suffixes collapse into one entry.
        val paths = x9.n_2.b.associate { suffix ->
            File(databasePath.path + suffix) to File(noBackupDatabasePath.path + suffix)
        } + (databasePath to noBackupDatabasePath)
        for ((source, destination) in paths) {
            if (source.exists()) {
                if (destination.exists()) {
                    Logger.get().warning(x9.n_2.a, "Over-writing contents of $destination")
                }
                val message = if (source.renameTo(destination)) {
                    "Migrated " + source + "to " + destination
                } else {
                    "Renaming $source to $destination failed"
                }
                Logger.get().debug(x9.n_2.a, message)
            }
        }
    }
}

/**
 * The initial capacity is the larger of 8192 and available(). Because available() is only an
 * estimate, the output buffer grows as needed. The stream is not closed.
 */
fun InputStream.readBytes(): ByteArray {
    val buffer = ByteArrayOutputStream(maxOf(8192, available()))
    copyTo(buffer)
    return buffer.toByteArray()
}

/**
 * The API 35 check must come before the API 30 check, because level 35 also satisfies the second
 * condition.
 */
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 35) {
        f5.d_2.g(window, decorFitsSystemWindows)
        return
    }
    if (sdkInt >= 30) {
        f5.d_2.f(window, decorFitsSystemWindows)
        return
    }
    val decorView = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    // 0x700: layout stable, hide-navigation and fullscreen layout flags.
    decorView.systemUiVisibility = if (decorFitsSystemWindows) {
        systemUiVisibility and 0x700.inv()
    } else {
        systemUiVisibility or 0x700
    }
}

/**
 * Writes a leading number for each value type followed by its payload. Arrays and maps are written
 * by recursion. Strings, bytes, arrays and plain maps end with M(2L), while scalars, timestamps,
 * references and geo points have no terminator. A value with no known type throws
 * IllegalArgumentException.
 */
fun writeIndexValue(value: Value, encoder: yg.b_2) {
    when (value.valueTypeCase) {
        Value.ValueTypeCase.NULL_VALUE -> {
            encoder.M(5)
        }
        Value.ValueTypeCase.BOOLEAN_VALUE -> {
            encoder.M(10)
            encoder.M(if (value.booleanValue) 1L else 0L)
        }
        // Integers and doubles share the leading 15 and are both written as doubles, so integer 7
        // and double 7.0 produce identical output. Longs above 2^53 lose precision when converted,
        // for example 2^53+1 is written as 2^53.
        Value.ValueTypeCase.INTEGER_VALUE -> {
            encoder.M(15)
            encoder.K(value.integerValue.toDouble())
        }
        Value.ValueTypeCase.DOUBLE_VALUE -> {
            val number = value.doubleValue
            // NaN gets its own leading number and no payload. Negative zero is rewritten as 0.0,
            // so -0.0 and 0.0 encode the same.
            if (number.isNaN()) {
                encoder.M(13)
                return
            }
            encoder.M(15)
            if (number == -0.0) {
                encoder.K(0.0)
                return
            }
            encoder.K(number)
        }
        Value.ValueTypeCase.TIMESTAMP_VALUE -> {
            val timestamp = value.timestampValue
            encoder.M(20)
            encoder.M(timestamp.seconds)
            encoder.M(timestamp.nanos.toLong())
        }
        Value.ValueTypeCase.STRING_VALUE -> {
            val string = value.stringValue
            encoder.M(25)
            encoder.N(string)
            encoder.M(2L)
        }
        Value.ValueTypeCase.BYTES_VALUE -> {
            encoder.M(30)
            val bytes = value.bytesValue
            // The encoder's direction selects the ascending or descending byte writer.
            when (encoder.a_3) {
                // Both branches follow the bytes with the two values 0 and 1, written by the
                // writer method that matches the chosen direction.
                0 -> {
                    val writer = encoder.b.a
                    for (index in 0 until bytes.size()) {
                        writer.b(bytes.byteAt(index))
                    }
                    writer.d(0)
                    writer.d(1)
                }
                else -> {
                    val writer = encoder.b.a
                    for (index in 0 until bytes.size()) {
                        writer.c(bytes.byteAt(index))
                    }
                    writer.e(0)
                    writer.e(1)
                }
            }
            encoder.M(2L)
        }
        Value.ValueTypeCase.REFERENCE_VALUE -> {
            val reference = value.referenceValue
            encoder.M(37)
            val path = ah.o_2.p(reference)
            val size = path.a.size
            // Skips the leading project and database segments.
            for (index in 5 until size) {
                val segment = path.l(index)
                encoder.M(60)
                encoder.N(segment)
            }
        }
        Value.ValueTypeCase.GEO_POINT_VALUE -> {
            val latLng = value.geoPointValue
            encoder.M(45)
            encoder.K(latLng.latitude)
            encoder.K(latLng.longitude)
        }
        Value.ValueTypeCase.ARRAY_VALUE -> {
            val arrayValue = value.arrayValue
            encoder.M(50)
            for (element in arrayValue.valuesList) {
                writeIndexValue(element, encoder)
            }
            encoder.M(2L)
        }
        Value.ValueTypeCase.MAP_VALUE -> {
            // A map whose __type__ field equals ah.u_2.e writes only Int.MAX_VALUE, and its other
            // fields are ignored.
            if (ah.u_2.e == value.mapValue.fieldsMap["__type__"]) {
                encoder.M(Int.MAX_VALUE.toLong())
                return
            }
            // In this branch the dimension is written through M rather than K, unlike the integers
            // above. The nested "value" array then brings its own 50 and closing 2, but no closing
            // 2 is written for the map itself. A missing "value" field throws
            // NullPointerException.
            if (ah.u_2.n(value)) {
                val fields = value.mapValue.fieldsMap
                encoder.M(53)
                val dimension = fields["value"]!!.arrayValue.valuesCount
                encoder.M(15)
                encoder.M(dimension.toLong())
                encoder.M(25)
                encoder.N("value")
                writeIndexValue(fields["value"]!!, encoder)
                return
            }
            val mapValue = value.mapValue
            encoder.M(55)
            // Each entry is written as 25, the key, then the recursively encoded value. The order
            // follows the iteration order of fieldsMap.
            for ((key, entryValue) in mapValue.fieldsMap) {
                encoder.M(25)
                encoder.N(key)
                writeIndexValue(entryValue, encoder)
            }
            encoder.M(2L)
        }
        else -> throw IllegalArgumentException("unknown index value type " + value.valueTypeCase)
    }
}

/**
 * Subclasses provide executeWithToken and writeBytes. signInWithRecaptcha chains the tasks
 * returned by executeWithToken. The class object also serves as the key passed to
 * CrashShieldHandler in getRootView.
 */
abstract class AppScreens {

    abstract fun executeWithToken(recaptchaToken: String?): Task<String?>

    /**
     * Reads firebaseAuth.j while holding firebaseAuth's lock. If it is non-null and, under the
     * lock on its field a, its zzahs instance answers true for "EMAIL_PASSWORD_PROVIDER", the
     * method starts p and chains the continuation and then an sq.l_2 built with 6. Otherwise it
     * calls executeWithToken with a null token and chains an sq.l_2 built with 5, whose fields
     * carry the action, the auth instance, the phone number and the continuation.
     */
    open fun signInWithRecaptcha(
        firebaseAuth: FirebaseAuth,
        phoneNumber: String,
        recaptchaAction: RecaptchaAction
    ): Task<String?> {
        // The continuation keeps a reference to this instance so that later stages in the chain
        // can reach it.
        val continuation = v6.g0_2()
        continuation.a = this
        val phoneAuthProvider = synchronized(firebaseAuth) { firebaseAuth.j }
        if (phoneAuthProvider != null) {
            val areRecaptchaProvidersInstalled = synchronized(phoneAuthProvider.a) {
                val zzahs = phoneAuthProvider.c as zzahs?
                zzahs != null && zzahs.zzc("EMAIL_PASSWORD_PROVIDER")
            }

            if (areRecaptchaProvidersInstalled) {
                val task = phoneAuthProvider.p(phoneNumber, false, recaptchaAction)
                val fallback = sq.l_2(phoneNumber, phoneAuthProvider, recaptchaAction, continuation, 6)
                return task.continueWithTask(continuation).continueWithTask(fallback)
            }
        }
        val task = executeWithToken(null)
        val retry = sq.l_2(5)
        retry.b = recaptchaAction
        retry.c = firebaseAuth
        retry.d = phoneNumber
        retry.e = continuation
        return task.continueWithTask(retry)
    }

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)
}

/*
 * Runs the action for many screens through one callback object: each constructor stores an id and
 * up to three captured values, and invoke casts those values and its argument to the types its
 * branch expects before acting. Most branches either fill a lazy list or grid scope with items,
 * send navigation routes, or update view-model state from a network result. Branches 5, 6, 13, 15
 * and 17 hand an observer or key to some owner and return a task object that holds the same
 * pieces, so the caller can undo the step later. A caller must pair each id with captures of the
 * matching types in the matching slots, or the casts in invoke throw ClassCastException.
 */
package app.ui.compose

import android.content.Context
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.d0_2
import androidx.lifecycle.u_2
import app.actions2.ComposeLambdaContent
import app.actions4.DispatchAction
import app.analytics2.CartManager
import app.brands.ScrollToLetterTask
import app.callbacks.Callback0
import app.callbacks.Callback2
import app.cart3.CartViewModel
import app.cloud.MutableState2
import app.cloud.State2
import app.cloud.work.ResultDispatcher
import app.collections.CollectionUtils
import app.comparators.SortComparator
import app.compose.ComposableContent
import app.content.ContentBlockRendererKt
import app.defaults.UserSession
import app.dispatch5.KeyedItemList
import app.dispatch5.ListWrapper
import app.effects.ReleaseTaskWrapper
import app.grid.KeyedItem
import app.grid.SizeLambda
import app.grid.SizeScope
import app.home.FilterChipItem
import app.home.FilterChipListItem
import app.homepage.content.ProductGroupViewModel
import app.input.InputController
import app.keys.Bridge
import app.lazylist.LazyScope
import app.lifecycle.LifecycleObserverImpl
import app.lifecycleevents.LifecycleEventHandler
import app.lifecycleevents.ObserverWrapper
import app.login.PhoneInputViewModel
import app.map.StoreDetails
import app.nav.AppNavigator
import app.nav.BackStackEntry
import app.navhost.EntryTracker
import app.content.NavigationAction
import app.observers.StateObserver
import app.permissions.PermissionUtils
import app.profile.form.LambdaDispatcher
import app.result.PermissionRequester
import app.retry.ResultMapper
import app.selraren.RioResult
import app.screens2.ScreenHelpers
import app.settings2.AppUtils
import app.snapshot.ComposeLambdaHolder
import app.sorting.SortOrder
import app.storemap.StoreMapLambda
import app.tasks2.AppAction
import app.tasks2.ReleaseTask
import app.tasks2.ResultFactory
import app.text.AnnotatedText
import app.text.AnnotationRange
import app.textinput.TextInputCallbacks
import app.ui.components.ButtonContent2
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import app.ui.util.UiHelpers
import app.ui.home.AppCoroutineScope
import app.ui.home.CoroutineBuilders
import app.ui.state.ReviewsScreenKt
import app.ui.state.ReviewsViewModel
import app.ui.support.BodyTextCallback
import app.ui4.DispatchLambda
import app.viewmodel2.PageViewModel
import cart.summary.CartSummaryUtils
import checkout.CheckoutViewModel
import com.google.android.gms.maps.model.LatLng
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.FaqCategory
import com.selvovo.android.core.client.models.FaqInnerItem
import com.selvovo.android.core.client.models.FaqItem
import com.selvovo.android.core.client.models.FaqModel
import com.selvovo.android.core.client.models.GiftCard
import com.selvovo.android.core.client.models.ImageUrl
import com.selvovo.android.core.client.models.LastPurchasedItemsResponse
import com.selvovo.android.core.client.models.OTPValidateResponse
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.User
import java.text.Collator
import variant.vm.VariantViewModel

// Shared callback for several screens; id selects the branch run by invoke.
class ScreenActionLambda : Callback2 {

    /**
     * Chooses the branch in invoke: values 0 through 27 have their own branches, and every other
     * value falls through to the reviews list branch at the end.
     */
    @JvmField
    val id: Int

    /**
     * The three capture slots carry different types per id and are never reassigned after
     * construction; each branch reads them in its own order, so which slot holds what is set only
     * by the constructor call.
     */
    @JvmField
    val captured1: Any?

    @JvmField
    val captured2: Any?

    @JvmField
    val captured3: Any?

    constructor(viewModel: PhoneInputViewModel?, onFieldChange: Callback2?, inputErrors: MutableState2<*>?) {
        // Id 1 sends invoke to the phone-input branch, which reads the view model from captured1,
        // the change callback from captured2 and the error state from captured3.
        id = 1
        captured1 = viewModel
        captured2 = onFieldChange
        captured3 = inputErrors
    }

    constructor(scope: AppCoroutineScope?, pageViewModel: PageViewModel?, keywords: List<*>?) {
        // The slots are filled in reverse parameter order: scope goes to captured3 and keywords to
        // captured1, which is how branch 24 reads them.
        id = 24
        captured3 = scope
        captured2 = pageViewModel
        captured1 = keywords
    }

    constructor(captured1: Any?, captured3: Any?, captured2: Any?, id: Int) {
        // The parameter order is captured1, captured3, captured2, id and not the field order, so a
        // caller passes the third capture in the second position.
        this.id = id
        this.captured1 = captured1
        this.captured3 = captured3
        this.captured2 = captured2
    }

    /**
     * Returns Unit for plain handlers and a release object for the registering branches; p1 is
     * cast without a check, so a wrong argument type for the id throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // The item list comes from captured1, the page model from captured3 and the
                // selection callback from captured2.
                val items = captured1 as List<String>?
                val pageUiModel = captured3 as Category?
                val onRelatedContentItemSelected = captured2 as Callback2?
                val p = p1 as LazyScope
                // A null list adds nothing to the scope; an empty list adds a run of zero items.
                if (items != null) {
                    // Adds one entry per string, giving the list itself to the key, index and
                    // content lambdas so each can look up its item by position.
                    p.addItems(
                        items.size,
                        Bridge(7, ResultFactory(9), items),
                        ListIndexLambda(0, items),
                        ComposableContent(
                            -632812321,
                            ComposeSlotLambda(items, pageUiModel, onRelatedContentItemSelected, 0),
                            true
                        )
                    )
                }
                return Unit
            }

            1 -> {
                // Phone number validation callback
                val isFull2 = captured1 as PhoneInputViewModel
                // The capture names in this branch do not match their roles: captured1 is the view
                // model, captured2 the error callback and captured3 the state holding the input
                // error map.
                val isError = captured2 as Callback2?
                val mobileNumber = captured3 as MutableState2<*>
                val phoneNum = p1 as String
                // Stores the input only if it has at most nine characters and all are digits;
                // "53212" is stored, while "5321a" or "1234567890" are dropped and the previous
                // number stays. An empty string passes both checks, so the field can be cleared.
                if (phoneNum.length <= 9 && TextUtils.isDigitsOnly(phoneNum)) {
                    isFull2.phoneNumber.j(phoneNum)
                }
                // Runs whether or not the number was stored, so the error map is rechecked on
                // every keystroke.
                AppUtils.handleInputChange("phoneNumberInput", mobileNumber.value as Map<String, Any>?, isError)
                return Unit
            }

            2 -> {
                // Agreement & contract click
                val agreements = captured1 as AnnotatedText
                val isChecked = captured3 as AppNavigator?
                val action = captured2 as InputController?
                val index = p1 as Int
                // Passing the same index as both start and end finds only ranges that cover the
                // tapped character.
                val formItem =
                    CollectionUtils.firstOrNull(agreements.findAnnotations(index, index, "FORM")) as AnnotationRange?
                val contractItem =
                    CollectionUtils.firstOrNull(agreements.findAnnotations(index, index, "CONTRACT")) as AnnotationRange?
                when {
                    // A FORM range is checked first, so if both tags cover the same index the
                    // membership agreement screen wins over the clarification text.
                    formItem != null -> AppNavigator.navigate(
                        isChecked,
                        "LOGIN_MEMBERSHIP_AGREEMENT",
                        null,
                        6
                    )

                    // Reached only when no FORM range covers the index; a tap outside both ranges
                    // ends in InputController.dismiss.
                    contractItem != null -> AppNavigator.navigate(
                        isChecked,
                        "CLARIFICATION_TEXT",
                        null,
                        6
                    )

                    else -> InputController.dismiss(action)
                }
                return Unit
            }

            3 -> {
                // Despite its name, captured2 holds the value placed as the first path segment of
                // the OTP route, and captured3 holds the value used as the back destination.
                val canShowPhoneVal = captured2 as MutableState2<*>
                val countryCode = captured3 as String?
                val phone = captured1 as AppNavigator?
                val response = p1 as RioResult
                // Missing instance data, response map or key gives null here, and null is written
                // into the route as the text "null".
                val tokenExpiresAt =
                    response.instanceResponse?.response?.get("tokenExpiresAt")
                val isEnableValue = canShowPhoneVal.value as String
                val phoneEncoded = countryCode
                // Encoding keeps characters such as "+" or "/" from breaking the query string of
                // the route.
                val encodedPhone = Uri.encode(phoneEncoded)
                // For example, state "5321234567", expiry "120" and back value "+90" give
                // OTP_VALIDATE/5321234567/120?navBackDestination=%2B90.
                AppNavigator.navigate(
                    phone,
                    "OTP_VALIDATE/$isEnableValue/$tokenExpiresAt?navBackDestination=$encodedPhone",
                    null,
                    6
                )
                return Unit
            }

            4 -> {
                val context = captured1 as Context
                val signupUnreachable2 = captured3 as MutableState2<Any?>
                val navigator = captured2 as AppNavigator?
                val granted = p1 as Boolean
                // A refusal shows a warning popup whose main button runs AppAction with the
                // context and whose second button runs NavigationAction with the navigator; the
                // popup and button ids are fixed strings.
                if (!granted) {
                    SharedState.state.setValue(
                        ToastContent(
                            title = Integer.valueOf(R.string.information_title),
                            message = context.getString(R.string.camera_permission_denied),
                            duration = PopupDuration.NONE,
                            style = PopupType.Warning,
                            actionButtonLabel = Integer.valueOf(R.string.go_to_settings),
                            actionButtonLabelId = "barcodePermissionConfirm",
                            actionButtonClick = AppAction(context, 4),
                            secondaryButtonLabel = Integer.valueOf(R.string.cancel),
                            secondaryButtonId = "barcodePermissionDecline",
                            secondaryButtonClick = NavigationAction(
                                navigator,
                                9
                            ),
                            popupId = "barcodeReaderPermissionError"
                        )
                    )
                } else {
                    // When permission is granted, the stored permission state is read again from
                    // the context so the screen shows the new value.
                    AppUtils.onPermissionGranted()
                    signupUnreachable2.setValue(ScreenHelpers.readPermissionState(context))
                }
                return Unit
            }

            5 -> {
                val componentActivity = captured1 as u_2
                val signupUnreachable22 = captured3 as MutableState2<Any?>
                val context = captured2 as Context
                // The observer is given the same state holder and context that the activity branch
                // reads, and the same observer goes into the returned task.
                val observer = LifecycleObserverImpl(signupUnreachable22, context, 1)
                componentActivity.i().a(observer)
                // The returned task holds both the activity and the observer, so the caller can
                // undo the step done through componentActivity.i().a.
                return ReleaseTask(1, componentActivity, observer)
            }

            6 -> {
                val activity = captured1 as u_2
                val signupUnreachable23 = captured3 as LifecycleEventHandler?
                val finalRoute2 = captured2 as Callback2?
                val observer = kotlin.jvm.internal.y_2()
                // The wrapper combines the event handler, the fresh y_2 instance and the route
                // callback; the same wrapper and y_2 instance are passed to the returned release
                // task.
                val finalRoute22 = ObserverWrapper(signupUnreachable23, observer, finalRoute2)
                activity.i().a(finalRoute22)
                return ReleaseTaskWrapper(activity, finalRoute22, observer, 1)
            }

            7 -> {
                val signupUnreachable24 = captured1 as Context
                val pt = captured3 as SearchProduct?
                val signupUnreachable25 = captured2 as MutableState2<Boolean>
                // Clears the flag before the success message and the tracking call, so the state
                // changes even if a later step throws.
                ContentBlockRendererKt.updateFlag(signupUnreachable25, false)

                val event = signupUnreachable24.getString(R.string.add_to_fav_list_success)
                AppUtils.showSuccess(event, null)
                // Tracks with the search product and no product detail; branch 20 does the
                // reverse, passing only a product detail.
                CartManager.trackAddToWishlist(pt, null, 2)
                return Unit
            }

            8 -> {
                val context2 = captured1 as Context
                val onOtpSent = captured3 as Callback0
                val isValidating = captured2 as MutableState2<Any?>
                val response = p1 as RioResult
                val tokenExpiresAt =
                    response.instanceResponse?.response?.get("tokenExpiresAt")
                val event = context2.getString(R.string.send_sms_success)
                AppUtils.showSuccess(event, "loginOtpCodeSentPopup")
                // toString turns a null expiry into the text "null" rather than leaving the state
                // empty.
                isValidating.setValue(tokenExpiresAt.toString())
                // The sent callback runs only after the popup and the expiry state are set, so it
                // sees the new expiry.
                onOtpSent.invoke()
                return Unit
            }

            9 -> {
                val navigator = captured1 as AppNavigator?
                val otpCode = captured3 as String?
                val countryCode = captured2 as String?
                val response = p1 as OTPValidateResponse
                // Only a response that needs signup moves on; otherwise this branch does nothing
                // and the result is left to other code.
                if (response.signupRequired) {
                    val signupToken = response.signupToken
                    val destination = Uri.encode(countryCode)
                    // The OTP code and signup token are placed in the path as is, while only the
                    // back destination is URL-encoded.
                    AppNavigator.navigate(
                        navigator,
                        "OTP_REGISTER/$otpCode/${signupToken}?navBackDestination=$destination",
                        null,
                        6
                    )
                }
                return Unit
            }

            10 -> {
                val faqCategoryItem = captured1 as List<FaqCategory>
                val pageUiModel2 = captured3 as ProductGroupViewModel?
                val faqModel = captured2 as MutableState2<Any?>
                val p = p1 as LazyScope
                // One header item is added before the category rows.
                LazyScope.addItem(p, ComposableContent(1406809773, ComposeLambdaContent(2, pageUiModel2, faqModel), true))
                // Passing null as the key lambda leaves these rows without custom keys; each row's
                // content and index lambda look up the category by position.
                p.addItems(
                    faqCategoryItem.size,
                    null,
                    ListIndexLambda(6, faqCategoryItem),
                    ComposableContent(
                        -632812321,
                        ComposeSlotLambda(faqCategoryItem, pageUiModel2, faqModel, 1),
                        true
                    )
                )
                return Unit
            }

            11 -> {
                val checkoutViewModel = captured1 as CheckoutViewModel
                val addressId = captured3 as String?
                val virtualPosition = captured2 as ResultDispatcher
                val addresses = p1 as Addresses

                // The new address list is posted before any selection changes, so observers see
                // the list that matches the selection.
                checkoutViewModel.addressList.k(addresses.addresses)
                if (addresses.addresses.isNotEmpty()) {
                    // A removed selection falls back to the default address
                    val selectedBilling = checkoutViewModel.billingVM.d() as Address?
                    if (selectedBilling?.addressId == addressId) {
                        // When the selected billing address matches addressId it is replaced by
                        // the first address flagged as default, or by null if none is flagged; for
                        // example, selected "a2", addressId "a2" and list [a1 default, a3] selects
                        // a1. A null selection with a null addressId also matches and is replaced.
                        checkoutViewModel.selectBillingAddress(addresses.addresses.firstOrNull { it.default == true })
                    }

                    // Delivery is checked on its own, so billing and delivery can both be replaced
                    // in one call.
                    val selectedDelivery = checkoutViewModel.deliveryVM.d() as Address?
                    if (selectedDelivery?.addressId == addressId) {
                        checkoutViewModel.selectDeliveryAddress(addresses.addresses.firstOrNull { it.default == true })
                    }
                } else {
                    // An empty list clears both selections, since no address remains to pick.
                    checkoutViewModel.selectBillingAddress(null)
                    checkoutViewModel.selectDeliveryAddress(null)
                }
                // The dispatcher gets the full result only after the list and selections are
                // updated.
                virtualPosition.invoke(addresses)
                return Unit
            }

            12 -> {
                val agreements = captured1 as AnnotatedText
                val context = captured3 as Context
                val permissionRequester = captured2 as PermissionRequester
                val index = p1 as Int
                // Only a CONTACT range covering the tapped index starts the call flow; a tap
                // elsewhere does nothing.
                val contactElement =
                    CollectionUtils.firstOrNull(agreements.findAnnotations(index, index, "CONTACT")) as AnnotationRange?
                if (contactElement != null) {
                    // A result of 0 from the permission check leads straight to the call; any
                    // other result asks for CALL_PHONE instead.
                    if (PermissionUtils.checkPermission(
                            context,
                            "android.permission.CALL_PHONE"
                        ) == 0
                    ) {
                        UiHelpers.startCall(context)
                    } else {
                        permissionRequester.request("android.permission.CALL_PHONE")
                    }
                }
                return Unit
            }

            13 -> {
                val achievementCode = captured1 as d0_2<Any?>
                val remainingText = captured3 as u_2
                val achievementCode2 = captured2 as MutableState2<Any?>
                // The observer wraps the state that receives values; the same observer goes into
                // the returned task.
                val observer = StateObserver(achievementCode2, 2)
                achievementCode.e(remainingText, observer)
                // The task holds the source and the observer, so the caller can undo the step done
                // through achievementCode.e.
                return ReleaseTask(8, achievementCode, observer)
            }

            14 -> {
                val p = p1 as LazyScope
                // The chip header is added even when there is no purchase data, so it is the only
                // entry when the response or its categories are null.
                LazyScope.addItem(
                    p,
                    ComposableContent(1556944329, FilterChipItem(captured3 as MutableState2<Any?>, 2), true)
                )
                val response = (captured2 as MutableState2<*>).value as LastPurchasedItemsResponse?
                if (response != null) {
                    val categoryList = response.categoryList
                    if (categoryList != null) {
                        // The Collator from captured1 sorts the categories in locale order instead
                        // of plain character-code order.
                        val items = CollectionUtils.sortedWith(captured1 as Collator, categoryList)
                        // The sorted list, not the original, is given to the key, index and
                        // content lambdas, so row positions match the locale order.
                        p.addItems(
                            items.size,
                            DispatchLambda(
                                4,
                                LambdaDispatcher(9),
                                items
                            ),
                            ListIndexLambda(19, items),
                            ComposableContent(
                                -632812321,
                                FilterChipListItem(items, captured3 as MutableState2<Any?>, 2),
                                true
                            )
                        )
                    }
                }
                return Unit
            }

            15 -> {
                val modifier = captured1 as ListWrapper
                val item = captured2 as KeyedItemList?
                val registry = modifier.registries
                // A key already in the registry throws; for example, registering "list" twice
                // fails with "Key list was used multiple times ".
                if (registry.containsKey(captured3)) {
                    throw IllegalArgumentException(("Key " + captured3) + " was used multiple times ")
                }
                // Saved state for the key is dropped before the new item is registered, so the new
                // item does not pick up old saved values.
                modifier.savedStates.remove(captured3)
                registry.set(captured3, item)
                // The returned wrapper holds the owner, key and item so the caller can undo this
                // registration later.
                return ReleaseTaskWrapper(modifier, captured3, item, 2)
            }

            16 -> {
                val photoUrls = captured1 as ArrayList<ImageUrl>
                val variantVM = captured3 as VariantViewModel
                val coordinator = captured2 as State2<ImageUrl?>
                val direction = p1 as Int
                var index = -1
                var indexTmp = 0
                for (v in photoUrls) {
                    // Matches by equality against the currently selected image; the first equal
                    // entry wins.
                    if (v == coordinator.value as ImageUrl?) {
                        index = indexTmp
                        break
                    }
                    indexTmp += 1
                }
                // If the selected image is not in the list, the selection stays as it is.
                if (index != -1) {
                    // Step to the neighbouring image, wrapping around at both ends
                    var newIndex = index + direction
                    // Out-of-range values jump to the last or first image instead of wrapping by
                    // remainder: with 4 images, index 3 and direction +1 give 4, which becomes 0;
                    // index 0 and direction -1 give -1, which becomes 3; index 3 and direction +2
                    // also become 0.
                    newIndex = when {
                        newIndex < 0 -> photoUrls.size - 1
                        newIndex >= photoUrls.size -> 0
                        else -> newIndex
                    }
                    val newUrl = photoUrls[newIndex]
                    variantVM.selectedImage.k(newUrl)
                }
                return Unit
            }

            17 -> {
                val coroutineHolder = captured1 as ComposeLambdaHolder
                val addToCart = captured3 as BackStackEntry?
                val callback = captured2 as EntryTracker?
                coroutineHolder.add(addToCart)
                return ReleaseTaskWrapper(callback, addToCart, coroutineHolder)
            }

            18 -> {
                val gratisCard = p1 as User
                val context = captured1 as Context
                // Only a user whose card has a non-empty number counts as a success; otherwise
                // nothing is saved, shown or navigated.
                val card = gratisCard.gratisCard?.cardNumber
                if (!card.isNullOrEmpty()) {
                    // The user is saved before the toast and navigation, so a later screen reads
                    // the updated user.
                    UserSession.saveUser(gratisCard)
                    SharedState.state.setValue(
                        ToastContent(
                            message = context.getString(R.string.gratis_card_created_successfuly),
                            style = PopupType.Success,
                            popupId = "gratisCardCreateSuccess"
                        )
                    )
                    // Navigation runs only when a target route was captured; with null the user
                    // stays on the current screen.
                    if ((captured3 as String?) != null) {
                        AppUtils.navigateTo(captured2 as AppNavigator?, captured3 as String)
                    }
                }
                return Unit
            }

            19 -> {
                val message = captured1 as String?
                val cartSummary = captured3 as CartViewModel
                val navigator = captured2 as DispatchAction
                val response = p1 as CartSummaryResponse

                // The message is applied, then the summary and totals are updated, all on the
                // response before it is posted, so observers see the finished object.
                CartSummaryUtils.applyMessage(response, message)
                CartSummaryUtils.updateSummary(response)
                CartSummaryUtils.updateTotals(response)
                cartSummary.summary.k(response)
                // The navigator callback runs after the summary is posted, and the cart state is
                // refreshed last.
                navigator.invoke()
                cartSummary.refreshState()
                return Unit
            }

            20 -> {
                val mutableState = captured2 as MutableState2<Boolean>
                val context = captured1 as Context
                val productDetail = captured3 as ProductDetail?
                mutableState.setValue(false)
                AppUtils.showSuccess(
                    context.getString(R.string.add_to_fav_list_success),
                    null
                )
                CartManager.trackAddToWishlist(null, productDetail, 1)
                return Unit
            }

            21 -> {
                val it = p1 as CartSummaryResponse
                val giftCard = captured1 as GiftCard?
                val context = captured3 as CartViewModel
                val event = captured2 as MutableState2<Exception?>

                val summary = it.cartSummary
                // Picks the first payment of type "GIFTCARD"; a missing summary or payments list
                // counts as no gift card payment.
                val giftCardPayment = summary?.payments?.firstOrNull { it.paymentType == "GIFTCARD" }

                // The gift card stays applied only while the summary holds a gift card payment
                if (giftCardPayment != null) {
                    giftCardPayment.amount
                    // A confirmed gift card clears any earlier error before storing the card.
                    event.setValue(null)
                    context.giftCard.j(giftCard)
                } else {
                    // With no gift card payment in the summary, the stored card is cleared and the
                    // error state is left unchanged.
                    context.giftCard.j(null)
                }
                return Unit
            }

            22 -> {
                val bonuses = captured1 as MutableState2<*>
                val list = captured3 as AppNavigator?
                val bonus = captured2 as MutableState2<Any?>
                val p = p1 as LazyScope
                // The state value is cast to a non-null list, so a null value throws here.
                val list2 = bonuses.value as List<*>
                // One row per bonus; the same list is given to the key, index and content lambdas,
                // along with the navigator and the selected-bonus state.
                p.addItems(
                    list2.size,
                    TextInputCallbacks(
                        14,
                        ResultMapper(7),
                        list2
                    ), BodyTextCallback(7, list2),
                    ComposableContent(
                        -632812321,
                        ComposeSlotLambda(list2, list, bonus, 4),
                        true
                    )
                )
                return Unit
            }

            23 -> {
                val context = captured1 as List<*>
                val navController = captured3 as AppNavigator?
                val pageUiModel = captured2 as Callback0?
                val p = p1 as SizeScope
                // An empty list is treated like a null list, so no interval is added at all, not
                // even an empty one.
                val items = if (context.isNotEmpty()) context else null
                if (items != null) {
                    // Adds one interval with one grid cell per item, each using the default span.
                    p.intervals.addInterval(
                        items.size,
                        KeyedItem(
                            TextInputCallbacks(
                                16,
                                ResultMapper(16),
                                items
                            ), SizeLambda.defaultSpan,
                            BodyTextCallback(8, items),
                            ComposableContent(
                                699646206,
                                ComposeSlotLambda(items, navController, pageUiModel, 5),
                                true
                            )
                        )
                    )
                }
                return Unit
            }

            24 -> {
                val scope = captured3 as AppCoroutineScope
                val pageViewModel = captured2 as PageViewModel
                val keywords = captured1 as List<String>?
                val it = p1 as Char
                // Each letter tap launches its own coroutine that scrolls the page list state,
                // using the keywords list to find the target for the letter.
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    ScrollToLetterTask(keywords, it, pageViewModel.listState, null),
                    3
                )
                return Unit
            }

            25 -> {
                val location = p1 as Location?
                val scope = captured1 as AppCoroutineScope
                val storeDetails = captured3 as StoreDetails?
                if (location != null) {
                    CoroutineBuilders.launch(
                        scope,
                        null,
                        null,
                        StoreMapLambda(
                            storeDetails,
                            LatLng(location.latitude, location.longitude),
                            null,
                            2
                        ),
                        3
                    )
                } else {
                    android.support.v4.media.session.b_2.v0(scope, storeDetails, captured2 as LatLng?)
                }
                return Unit
            }

            26 -> {
                val scope = captured3 as AppCoroutineScope
                val text = captured2 as Context
                val productCode = captured1 as String?
                ReviewsScreenKt.onCartUpdated(scope, text, productCode)
                return Unit
            }

            27 -> {
                val subHeaders = captured1 as State2<*>
                val result = captured3 as String?
                val selectedIndex = captured2 as MutableState2<Any?>
                val p = p1 as LazyScope
                // A null FAQ model ends the branch without adding any items.
                val found = subHeaders.value as FaqModel? ?: return Unit

                val faqItems = ArrayList<FaqItem>()
                // Gathers the items of every category first, then keeps only those whose header
                // equals the captured header text.
                for (category in found.faqModel as Iterable<FaqCategory>) {
                    CollectionUtils.addAllTo(category.faqCategory, faqItems)
                }
                val matchingItems = faqItems.filter { it.header == result }
                val flatItems = ArrayList<FaqInnerItem>()
                for (item in matchingItems) {
                    CollectionUtils.addAllTo(item.faqInnerItem, flatItems)
                }

                // Items without a subcategory are grouped under the text "null"; groupBy keeps
                // groups in the order they first appear.
                val groupedItems = flatItems
                    .groupBy { it.subCategoryName ?: "null" }

                var itemCount = 0

                // For inner items with subcategories [A, null, A, B], the groups are A with 2
                // items, "null" with 1 and B with 1; the counter passed to the headers is 0 for A
                // and 2 for B, because the unnamed group also advances it.
                for ((subCategoryName, itemsInSubCategory) in groupedItems) {
                    val nextCount = itemCount + 1
                    if (itemCount < 0) {
                        android.support.v4.media.session.b_2.p0()
                        throw NullPointerException()
                    }

                    // Items without a subcategory get no header row; a subcategory actually named
                    // "null" is also left without one.
                    if (subCategoryName != "null") {
                        LazyScope.addItem(
                            p,
                            ComposableContent(
                                1154394706,
                                ButtonContent2(
                                    itemCount,
                                    subCategoryName,
                                    2
                                ), true
                            )
                        )
                    }

                    // Each group's rows are added right after its header, so headers and rows
                    // alternate in the order of the groups.
                    p.addItems(
                        itemsInSubCategory.size,
                        TextInputCallbacks(
                            25,
                            ResultMapper(22),
                            itemsInSubCategory
                        ),
                        BodyTextCallback(12, itemsInSubCategory),
                        ComposableContent(
                            -632812321,
                            FilterChipListItem(itemsInSubCategory, selectedIndex, 6),
                            true
                        )
                    )
                    // The counter advances once per group, whether or not that group got a header.
                    itemCount = nextCount
                }
                return Unit
            }

            else -> {
                val sortState = captured1 as State2<*>
                val reviewsViewModel = captured3 as ReviewsViewModel?
                val reviewsState = captured2 as State2<*>
                val p = p1 as LazyScope
                // The sort header appears only when the current order is not Newest; a null order
                // also shows it.
                if ((sortState.value as SortOrder?) != SortOrder.Newest) {
                    LazyScope.addItem(
                        p,
                        ComposableContent(-1910138253, ComposeLambdaContent(17, reviewsViewModel, sortState), true)
                    )
                }
                // An empty review list is treated as none, so only the optional header is added.
                val reviews = (reviewsState.value as List<*>).takeIf { it.isNotEmpty() }
                if (reviews != null) {
                    // Reviews are sorted by SortComparator(19) and copied to a list, and that copy
                    // is what the rows index into.
                    val sortedReviews = CollectionUtils.toList(CollectionUtils.sortedWith(SortComparator(19), reviews))
                    // No key lambda is given, so the rows have no custom keys; the content also
                    // gets the review state and view model.
                    p.addItems(
                        sortedReviews.size,
                        null,
                        BodyTextCallback(13, sortedReviews),
                        ComposableContent(
                            -632812321,
                            ComposeSlotLambda(sortedReviews, reviewsState, reviewsViewModel, 6),
                            true
                        )
                    )
                }
                return Unit
            }
        }
    }
}

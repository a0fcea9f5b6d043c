/*
 * Groups five unrelated UI callbacks in one function object: the kind given at construction picks
 * a branch, which casts the five untyped slots to the types it needs. The branches log cart
 * analytics, validate input, update Compose state holders, post messages, or launch a coroutine,
 * and keep nothing between calls beyond the constructor arguments.
 */
package app.checkout

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.selvovo.android.R
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.CartSummaryResponse
import unnamed.DeliveryType
import com.selvovo.android.core.client.models.Store

import app.analytics.AnalyticsEvents
import app.ui.helpers.AppUtils
import app.messages.MessageBar
import app.ui.screens2.FilterStateSetter
import app.ui2.Coordinator
import app.ui2.ResumeSuspendLambda
import app.homepage.content.EmailVerificationCallback
import app.dispatch3.ActionDispatcher
import app.client.MapViewLambda
import app.ui.components.ToastContent
import app.ui.components.SharedState
import app.ui.components.PopupType
import points.BrandState

import app.cloud.k1_2
import q3.f2_2
import q3.l1_2
import q8.z_2
import qr.f

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callers must pass values in the order and types the chosen branch casts to; a mismatch throws
 * ClassCastException only when invoke runs, not at construction. Any kind other than 0 to 3 takes
 * the else branch.
 */
internal class CheckoutEventActions(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // kind selects which of the grouped callbacks runs
        when (kind) {
            0 -> {
                val orderData = firstArg as CartSummaryResponse?
                val navController = secondArg as z_2
                val state = thirdArg as State<*>
                val available = fourthArg as State<*>
                val fetched = fifthArg as State<*>
                // A null response or null cartSummary skips both analytics events, but the z_2.e
                // call below still runs.
                orderData?.cartSummary?.let {
                    val selected = state.value as Store?
                    val shipment = selected?.storeId
                    // Only one location is sent: with STORE the store id, with ONLINE the city; a
                    // null or any other type sends neither.
                    val allowed = available.value as DeliveryType?
                    val sel = fetched.value as Address?
                    AnalyticsEvents.logCartEvent(
                        "add_shipping_info",
                        it,
                        if (allowed == DeliveryType.STORE) shipment else null,
                        if (allowed == DeliveryType.ONLINE) sel?.city else null,
                        32
                    )
                    AppUtils.logCartEvent("fb_mobile_add_payment_info", it)
                }
                z_2.e(navController, "CHECKOUT_PAYMENT", null, 6)
            }
            1 -> {
                val data = firstArg as f2_2?
                val context = secondArg as Context
                val corner = thirdArg as f
                val device = fourthArg as MutableState<String>
                val popup = fifthArg as MutableState<String?>
                // data runs before the name check, so it fires even when the name turns out empty;
                // a non-null value that is not an l1_2 throws.
                data?.let { (it as l1_2).a() }
                // Only an empty string is rejected, so a name of a single space passes the check
                // and reaches corner.c.
                if (device.value.length == 0) {
                    popup.value = context.getString(R.string.empty_list_name_error)
                } else {
                    corner.c(device.value, FilterStateSetter(device, 24), EmailVerificationCallback(context, popup, 3))
                }
            }
            2 -> {
                val data = firstArg as String
                val context = secondArg as Context
                val corner = thirdArg as (() -> Unit)?
                val text = fourthArg as MutableState<String>
                val dialog = fifthArg as MutableState<Boolean>
                // The text is updated and the dialog closed before the success bar appears, and
                // the optional follow-up runs last.
                text.value = data
                dialog.value = false
                val message = context.getString(R.string.edit_list_success_body)
                MessageBar.showSuccess(message, null)
                corner?.invoke()
            }
            3 -> {
                val data = firstArg as (BrandState) -> Unit
                val settings = secondArg as MutableState<BrandState>
                val auth = thirdArg as CoroutineScope
                val center = fourthArg as Coordinator
                val item = fifthArg as (() -> Unit)?
                data.invoke(settings.value)
                auth.launch(
                    block = ResumeSuspendLambda(center, null, 20)
                ).invokeOnCompletion(MapViewLambda(4, item))
            }
            else -> {
                val data = firstArg as (ActionDispatcher) -> Unit
                val container = secondArg as k1_2
                val modifier = thirdArg as MutableState<Boolean>
                val state = fourthArg
                val context = fifthArg as Context
                // Only a result of exactly zero lets the dispatcher be built; any other value,
                // negative included, shows the error toast instead.
                if (container.h() == 0L) {
                    data.invoke(ActionDispatcher(modifier, state, container, 28))
                } else {
                    val message = context.getString(R.string.too_early_to_request_otp)
                    val popup = ToastContent(
                        uuid = null,
                        title = null,
                        body = message,
                        type = PopupType.Error,
                        testTag = "otpEarlyRequestPopup"
                    )
                    SharedState.state.value = popup
                }
            }
        }
    }
}

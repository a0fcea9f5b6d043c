/*
 * Runs the steps of cancelling an order as plain callbacks. Kind 0 puts a warning popup into
 * SharedState whose confirm action is a new kind 1 instance, and kind 1 then starts the
 * cancellation on the view model inside the given scope. Kind 2 clears the banner and hands off to
 * ShopComposables.launchDeliveryAction. All kinds share the same captured context, scope, view
 * model, order id and delivery type.
 */
package app.cloud.work

import android.content.Context
import unnamed.DeliveryType
import app.orders2.ReturnProductsViewModel
import app.settings2.AppUtils
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import app.gratis.compose.ShopComposables
import app.ui.screens2.DefaultProviders
import com.selvovo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Actions of the cancel-order flow; [kind] selects which one runs.
 */
class OrderActionLambda private constructor(
    private val kind: Int,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: ReturnProductsViewModel,
    private val orderId: String,
    private val deliveryType: DeliveryType,
) : () -> Unit {

        /** Cancel-order button: ask the user to confirm via a popup before dispatching. */
        constructor(context: Context, scope: CoroutineScope, viewModel: ReturnProductsViewModel, orderId: String, deliveryType: DeliveryType) :
            this(0, context, scope, viewModel, orderId, deliveryType)

        /** Confirm button of the cancel-order popup: launches the cancellation in [scope]. */
        constructor(scope: CoroutineScope, viewModel: ReturnProductsViewModel, orderId: String, deliveryType: DeliveryType, context: Context) :
            this(1, context, scope, viewModel, orderId, deliveryType)

        /** Clears the banner, then continues with the delivery action for [deliveryType]. */
        constructor(deliveryType: DeliveryType, scope: CoroutineScope, viewModel: ReturnProductsViewModel, orderId: String, context: Context) :
            this(2, context, scope, viewModel, orderId, deliveryType)

    override fun invoke() {
        when (kind) {
            // Writing the shared state replaces any popup already held there. Confirming builds
            // the kind 1 instance from the same captured values, so nothing is cancelled until the
            // user confirms.
            0 -> SharedState.state.value = ToastContent(
                body = context.getString(R.string.cancel_order_toast_body),
                confirmActionLabel = R.string.confirm_cancel_order,
                type = PopupType.Warning,
                duration = PopupDuration.NONE,
                confirmAction = OrderActionLambda(
                    scope, viewModel, orderId, deliveryType, context,
                ),
                confirmActionTestTag = "cancelOrderConfirmBtn",
                declineActionLabel = R.string.cancel,
                declineAction = DefaultProviders(25),
                declineActionTestTag = "cancelOrderDeclineBtn",
                testTag = "cancelOrderPopup",
            )

            // cancelOrder runs in a new coroutine of scope, so invoke returns at once instead of
            // blocking the click handler.
            1 -> scope.launch {
                viewModel.cancelOrder(orderId, deliveryType, scope, context)
            }

            else -> {
                // Clearing comes before the delivery action, so a banner set by that action is not
                // cleared right after.
                AppUtils.clearBanner()
                ShopComposables.launchDeliveryAction(deliveryType, scope, viewModel, orderId, context)
            }
        }
    }
}

/*
 * Implements a no-argument action that either shows a warning popup asking to empty the cart or
 * does the deletion itself. The popup's confirm button holds a second instance of this class,
 * built with the other constructor, so the flow runs from warning popup to confirm click to a
 * coroutine that calls deleteAllItems with the view model, the summary and the context. Nothing is
 * deleted until that second instance is invoked.
 */
package app.cart3

import android.content.Context
import app.cartactions.deleteAllItems
import app.cloud.ValueHolder
import app.popup.PopupActions
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CartDeleteAction : Function0<Unit> {
    /**
     * Set only by the constructors: 0 deletes at once and 1 asks first; invoke treats any value
     * other than 0 as asking first.
     */
    private val mode: Int
    private val context: Context
    private val scope: CoroutineScope
    private val summaryState: ValueHolder<CartSummaryResponse?>
    private val cartViewModel: CartViewModel

    // Asks the user to confirm deleting the whole cart.
    constructor(
        context: Context,
        scope: CoroutineScope,
        summaryState: ValueHolder<CartSummaryResponse?>,
        cartViewModel: CartViewModel
    ) {
        mode = 1
        this.context = context
        this.scope = scope
        this.summaryState = summaryState
        this.cartViewModel = cartViewModel
    }

    // Deletes the cart contents once the user confirmed.
    constructor(
        scope: CoroutineScope,
        summaryState: ValueHolder<CartSummaryResponse?>,
        cartViewModel: CartViewModel,
        context: Context
    ) {
        mode = 0
        this.scope = scope
        this.summaryState = summaryState
        this.cartViewModel = cartViewModel
        this.context = context
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // The summary is read when the confirm action runs, not when the popup was built,
                // so the coroutine gets the value at click time, which may be null.
                val summary = summaryState.value
                scope.launch {
                    deleteAllItems(cartViewModel, summary, context)
                }
            }
            else -> {
                val string = context.getString(R.string.delete_all_toast_body)
                // Writing popupContent replaces any popup already shown; the confirm action reuses
                // this scope, holder and view model through the scope-first constructor, which
                // sets mode 0.
                SharedState.popupContent.value = ToastContent(
                    body = string,
                    duration = PopupDuration.NONE,
                    type = PopupType.Warning,
                    confirmActionLabel = R.string.delete_all_lowercase,
                    confirmActionTestTag = "cartConfirmDeleteBtn",
                    confirmAction = CartDeleteAction(scope, summaryState, cartViewModel, context),
                    declineActionLabel = R.string.cancel_lowercase,
                    declineActionTestTag = "cardDeclineDeleteBtn",
                    declineAction = PopupActions(10)
                )
            }
        }
    }
}

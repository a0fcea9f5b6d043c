/*
 * Starts one account fetch chosen by mode, each success handler receiving state; modes 0 and 3
 * fetch wish lists and 1 and 2 fetch orders, each with its own success and error handlers. Any
 * mode other than 0 to 2 behaves like 3.
 */
package app.actions3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.cloud.work.ResultDispatcher
import app.delivery.StateSetterCallback
import app.homepage.content.EmailVerificationCallback
import app.retry.UserAccountApi
import app.ui.support2.ErrorHandler
import app.ui.support2.StateCallback
import feedback.ContextCallback
import kotlinx.coroutines.CoroutineScope

/** Loads wish lists (modes 0 and 3) or orders (modes 1 and 2) into [state]. */
class SuspendTaskRunner(
    val context: Context,
    val state: MutableState<Any?>,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Same fields in another parameter order; StoreLocationLoader uses it with mode 0 when the
     * user has no wish lists.
     */
    constructor(state: MutableState<Any?>, context: Context, mode: Int) : this(context, state, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> UserAccountApi.fetchWishlist(
                StateCallback(state, 8),
                ErrorHandler(context, 12),
            )
            1 -> UserAccountApi.fetchOrderList(
                EmailVerificationCallback(context, state, 0),
                ErrorHandler(context, 17),
            )
            2 -> UserAccountApi.fetchOrderList(
                EmailVerificationCallback(context, state, 2),
                ContextCallback(context, 15),
            )
            else -> UserAccountApi.fetchWishlist(
                StateSetterCallback(state, 7),
                ResultDispatcher(context, 28),
            )
        }
    }
}

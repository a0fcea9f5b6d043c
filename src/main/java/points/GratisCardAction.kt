/*
 * Turns the two steps of creating a gratis card into a no-argument function that UI code can pass
 * as a click handler. The constructor that takes the context first sets action 0, which posts a
 * confirmation popup into cleanPopup. That popup's confirm handler is a second instance, built
 * through the other constructor with action 1, which launches createGratisCard.
 */
package points

import android.content.Context

import com.selvovo.android.R

import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.ToastContent
import components.cleanPopup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * As a () -> Unit, an instance can be passed straight to onClick or onConfirm. The two public
 * constructors differ only in argument order, and that order picks the action code.
 */
class GratisCardAction private constructor(
    val action: Int,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val viewModel: CacheFiles
) : () -> Unit {

    // Opens the card creation popup
    constructor(context: Context, coroutineScope: CoroutineScope, viewModel: CacheFiles) :
        this(0, context, coroutineScope, viewModel)

    // Creates the card once the popup is confirmed
    constructor(coroutineScope: CoroutineScope, viewModel: CacheFiles, context: Context) :
        this(1, context, coroutineScope, viewModel)

    override fun invoke() {
        when (action) {
            0 -> {
                // Show popup to create gratis card
                cleanPopup.value = ToastContent(
                    popupText = context.getString(R.string.create_gratis_card_popup_info),
                    popUpType = PopupType.Default,
                    confirmButtonText = R.string.start_membership,
                    confirmButtonUiLabel = "gratisCardCreatePopupConfirmButton",
                    onConfirm =
                        GratisCardAction(
                            coroutineScope,
                            viewModel,
                            context
                        ),
                    declineButtonText = R.string.cancel_lowercase,
                    declineButtonUiLabel = "gratisCardCreatePopupDeclineButton",
                    onDecline = {},
                    tag = "gratisCardCreatePopup",
                    popupDuration = PopupDuration.NONE
                )
            }
            else -> {
                // The request runs in the caller's scope, so cancelling that scope also cancels
                // the launched call.
                coroutineScope.launch {
                    viewModel.createGratisCard(context)
                }
            }
        }
    }
}

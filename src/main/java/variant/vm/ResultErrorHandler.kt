/*
 * Callback whose behaviour depends on the mode given at construction: modes 9 and 7 show success
 * messages, 13 and 27 run a confirmation helper when passed true, and 14, 16, 20 and every other
 * mode show the argument as a Throwable error, the three listed ones with their own popup test
 * tags.
 */
package variant.vm

import android.content.Context
import com.selvovo.android.R
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import app.ui.helpers2.UiHelpers
import messages.AppUtils
import app.screens2.ScreenHelpers

class ResultErrorHandler(
    private val context: Context,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (mode) {
            9 -> {
                val msg = context.getString(R.string.delete_address_success_message)
                SharedState.popupState.setValue(
                    ToastContent(
                        message = msg,
                        durationMs = PopupDuration.SHORT,
                        type = PopupType.Success,
                        testTag = "myAddressesEraseSuccessPopup"
                    )
                )
            }

            7 -> {
                val msg = context.getString(R.string.subscribe_success)
                AppUtils.showSuccess(msg, null)
            }
            // In the error modes the argument must be a Throwable, or the cast throws
            // ClassCastException.
            14 -> AppUtils.showThrowableError(p0 as Throwable, context, "memberInfoDeleteErrorPopup")
            16 -> AppUtils.showThrowableError(p0 as Throwable, context, "memberInfoUpdateErrorPopup")
            20 -> AppUtils.showThrowableError(p0 as Throwable, context, "myAddressesCreateErrorPopup")
            13 -> {
                // Here the argument must be a Boolean; false does nothing.
                val bool = p0 as Boolean
                if(bool) UiHelpers.handleConfirmation(context)
            }
            27 ->{
                val bool = p0 as Boolean
                if(bool) ScreenHelpers.handleConfirmation(context)
            }
            else -> AppUtils.showThrowableError(p0 as Throwable, context, null)
        }
    }
}

/*
 * Handles a response callback in one of two ways chosen by mode; the response argument itself is
 * never read. Mode 0 posts a long neutral success popup into the shared popup state, then launches
 * ClearUserDataCoroutine. Any other mode shows a toast built from the email_verified string. It
 * also launches RefreshSessionCoroutine, but only when UserSession reports a logged-in user.
 */
package app.profile.form

import android.content.Context
import app.account.ClearUserDataCoroutine
import app.defaults.UserSession
import app.session.RefreshSessionCoroutine
import app.settings2.AppUtils
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import com.selvovo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Mode 0: kullanıcı silme işlemi başarılı olduğunda bilgi popup'ını gösterir ve [ClearUserDataCoroutine] başlatır.
 * Diğer modlar: e-posta doğrulandığında toast gösterir, gerekirse [RefreshSessionCoroutine] başlatır.
 */
class DeleteUserResultHandler(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                // silme işlemi tamamlandı
                val successMessage = context.getString(R.string.delete_user_success)
                // The popup is assigned before the clearing coroutine is launched, so the message
                // is already in the shared state when clearing begins.
                SharedState.state.value = ToastContent(
                    body = successMessage,
                    duration = PopupDuration.LONG,
                    type = PopupType.Neutral,
                    testTag = "memberInfoDeleteSuccessPopup",
                )
                coroutineScope.launch(block = ClearUserDataCoroutine(context, null, 12))
            }
            else -> {
                val verifiedMessage = context.getString(R.string.email_verified)
                AppUtils.showToast(verifiedMessage, "verifyEmailSuccessToast")
                // When no user is logged in, only the toast is shown.
                if (UserSession.isLoggedIn()) {
                    coroutineScope.launch(block = RefreshSessionCoroutine(2, null, 2))
                }
            }
        }

    }
}

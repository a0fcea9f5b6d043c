/*
 * Turns the outcome of an asynchronous call into a value for a Compose state, and mode decides how
 * the untyped argument is read. Modes 0 and 2 take a verification-email response, set the state to
 * true and show a success message. Mode 1 maps a chosen label to a Gender, mode 3 stores a
 * readable error message, and any other mode shows the error and stores false.
 */
package app.homepage.content

import android.content.Context
import androidx.compose.runtime.MutableState
import app.defaults.UserSession
import app.settings2.AppUtils
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Gender
import com.selvovo.android.core.client.models.VerificationEmailResponse

class EmailVerificationCallback(
    private val context: Context,
    private val liveData: MutableState<Any?>,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * The casts are unchecked, so an argument of the wrong type for the mode throws
     * ClassCastException.
     */
    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                val response = response as VerificationEmailResponse
                liveData.value = true
                AppUtils.showSuccess(context.getString(R.string.email_verification_sent), null)
            }
            1 -> {
                val selectedOption = response as String
                // Labels are compared with the localized text of each Gender; a label that matches
                // none falls back to the current user's gender.
                liveData.value = when (selectedOption) {
                    context.getString(Gender.FEMALE.value) -> Gender.FEMALE
                    context.getString(Gender.MALE.value) -> Gender.MALE
                    context.getString(Gender.DO_NOT_WANT_TO_SPECIFY.value) -> Gender.DO_NOT_WANT_TO_SPECIFY
                    else -> UserSession.getCurrentUser().gender
                }
            }
            2 -> {
                val response = response as VerificationEmailResponse
                liveData.value = true
                AppUtils.showSuccess(context.getString(R.string.email_verification_sent), null)
            }
            3 -> {
                val throwable = response as Throwable
                liveData.value = AppUtils.getErrorMessage(throwable, context)
            }
            else -> {
                AppUtils.showThrowableError(response as Throwable, context, null)
                liveData.value = false
            }
        }
    }
}

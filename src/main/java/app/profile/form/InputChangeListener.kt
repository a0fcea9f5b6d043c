/*
 * Updates one text field of a profile or address form, with caseId choosing the field and its
 * rules. Each case first writes the text into valueState, sometimes after a length and digit
 * check. It then calls AppUtils.clearError with the field's key, the map held by formState and
 * onChange. Cases 6 to 9 and else repeat the keys of cases 1 to 5.
 */
package app.profile.form

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import app.settings2.AppUtils
import app.settings2.clearError

/**
 * Stores the text typed into a form field in [valueState] and clears that field's error held in
 * [formState] through [onChange].
 */
class InputChangeListener(
    val onChange: (Any?) -> Any?,
    val valueState: MutableState<String>,
    val formState: MutableState<*>,
    val caseId: Int
) : (Any?) -> Any? {
    /**
     * formState.value is cast to Map, so a value that is not a map throws there; the method always
     * returns Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                val value = input as String
                // A birth-day entry is kept only at up to 8 characters, all digits, so "01012000"
                // passes and "01/01/2000" does not. An empty string passes too, because
                // isDigitsOnly is true for it. The error is cleared either way.
                if (value.length <= 8 && TextUtils.isDigitsOnly(value))
                    valueState.value = value
                AppUtils.clearError(
                    "birthDayInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }
            1 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "nameInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }
            2 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "surnameInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }

            3 -> {
                val value = input as String
                // Phone numbers follow the same rule with a limit of 9 digits, so a tenth digit is
                // ignored and the field keeps its previous value.
                if (value.length <= 9 && TextUtils.isDigitsOnly(value))
                    valueState.value = value

                AppUtils.clearError(
                    "phoneNumberInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }

            4 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "addressNameInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }
            5 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "openAddressInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }

            6 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "nameInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }

            7 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "surnameInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }

            8 -> {
                val value = input as String
                // Same 9-digit rule as case 3.
                if (value.length <= 9 && TextUtils.isDigitsOnly(value))
                    valueState.value = value

                AppUtils.clearError(
                    "phoneNumberInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }

            9 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "addressNameInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }

            else -> {
                // Any caseId from 10 up, or below 0, lands here and acts on openAddressInput like
                // case 5.
                valueState.value = input as String
                AppUtils.clearError(
                    "openAddressInput",
                    formState.value as Map<String, String?>,
                    onChange
                )
            }
        }
        return Unit
    }
}

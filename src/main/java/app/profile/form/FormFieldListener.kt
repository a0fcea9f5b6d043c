/*
 * Handles changes for several profile form fields, with case choosing the field. Most cases store
 * the new text into valueState and then have AppUtils.clearError drop the field's entry from the
 * error map in errorState through an ErrorHandler. Later cases set errorState directly.
 */
package app.profile.form

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import app.screens.ErrorHandler
import app.settings2.AppUtils
import com.selvovo.android.core.client.models.MapItem

/**
 * A simple listener for a form field change that updates the value and clears the error
 * attached to the field.
 */
class FormFieldListener(
    val valueState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val case: Int
) : (Any?) -> Any? {
    /**
     * Every case except else returns Unit; the String and MapItem casts throw if input is null or
     * of another type.
     */
    override fun invoke(input: Any?): Any? {
        when (case) {
            0 -> {
                // Cases 0 and 1 normalize whitespace before storing, while cases 2 and 3 store the
                // text as typed; each case passes its own number to ErrorHandler.
                valueState.value = AppUtils.normalizeWhitespace(input as String)
                AppUtils.clearError(
                    "nameInput",
                    errorState.value as Map<String, String?>,
                    ErrorHandler(errorState, 16)
                )
            }

            1 -> {
                valueState.value = AppUtils.normalizeWhitespace(input as String)
                AppUtils.clearError(
                    "surnameInput",
                    errorState.value as Map<String, String?>,
                    ErrorHandler(errorState, 15)
                )
            }
            2 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "nameInput",
                    errorState.value as Map<String, String?>,
                    ErrorHandler(errorState, 28)
                )
            }

            3 -> {
                valueState.value = input as String
                AppUtils.clearError(
                    "surnameInput",
                    errorState.value as Map<String, String?>,
                    ErrorHandler(errorState, 27)
                )
            }

            4 -> {
                val value = input as String
                // Input longer than 9 characters or with a non-digit is not stored, yet the error
                // is still cleared.
                if (value.length <= 9 && TextUtils.isDigitsOnly(value))
                    valueState.value = value

                AppUtils.clearError(
                    "phoneNumberInput",
                    errorState.value as Map<String, String?>,
                    ErrorHandler(errorState, 26)
                )
            }
            5 -> {
                valueState.value = input as String
                errorState.value = null
            }
            6 -> {
                val v = input as String
                // Whitespace-only text such as "  " is dropped. An empty string is stored but
                // leaves the error in place, and any non-blank text is stored and clears it.
                if (!v.isBlank() || v.isEmpty()) {
                    valueState.value = v
                    if (!v.isBlank())
                        errorState.value = null
                }
            }
            7 -> {
                val v = input as String
                if (!v.isBlank() || v.isEmpty()) {
                    valueState.value = v
                    if (!v.isBlank())
                        errorState.value = null
                }
            }
            else -> {
                // The MapItem goes into both states, and the call returns true.
                valueState.value = input as MapItem
                errorState.value = input
                return true
            }
        }
        return Unit
    }
}

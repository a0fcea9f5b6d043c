/*
 * Default construction means valid with no error; failures carry a string resource id.
 */
package app.location

import androidx.annotation.StringRes

data class ValidationResult(
    val isValid: Boolean = true,
    @StringRes val errorMessage: Int? = null
)

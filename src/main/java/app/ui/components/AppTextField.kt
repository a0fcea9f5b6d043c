/*
 * Wraps Material's OutlinedTextField into the app's single-line form field. String resources
 * become the label and placeholder slots. The error flag both colours the field and decides
 * whether the error text is shown.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/**
 * A one-line outlined text field with a label, an optional placeholder and an error text shown
 * under it while [isError] is set.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorMessage: String? = null,
    @StringRes placeholder: Int? = null,
    testTag: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // A null placeholder leaves that slot empty instead of drawing an empty Text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
        label = { Text(text = stringResource(label)) },
        placeholder = placeholder?.let { { Text(text = stringResource(it)) } },
        supportingText = if (isError && errorMessage != null) {
            { Text(text = errorMessage) }
        } else {
            // The error text appears only when isError is set and a message is given; isError
            // alone still draws the field in the error colour, without text.
            null
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}

package app.ui.components

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * A chip with a text label and an optional trailing icon; a Primary chip shows as selected.
 */
@Composable
fun AppChip(
    modifier: Modifier = Modifier,
    style: ChipStyle = ChipStyle.Primary,
    text: String,
    trailingIcon: (@Composable () -> Unit)? = null,
    testTag: String? = null,
    onClick: () -> Unit,
) {
    FilterChip(
        selected = style == ChipStyle.Primary,
        onClick = onClick,
        label = { Text(text = text) },
        modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
        trailingIcon = trailingIcon,
    )
}

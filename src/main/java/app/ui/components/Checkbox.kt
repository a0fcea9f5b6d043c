/*
 * Lays a Material Checkbox and a Text side by side in a vertically centred row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/**
 * A checkbox with its label on the right; the label is drawn in [color].
 */
@Composable
fun checkbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    color: Color = Color.Unspecified,
    testTag: String? = null,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Only the box toggles: the row and the label have no click handler, and the test tag sits
        // on the box itself rather than on the row.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = if (testTag != null) Modifier.testTag(testTag) else Modifier,
        )
        // Color.Unspecified lets the text fall back to its default style colour.
        Text(text = label, color = color)
    }
}

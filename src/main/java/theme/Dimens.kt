/*
 * Fixed dp sizes that the Compose screens share, so spacing stays uniform.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing, padding and border sizes the screens use. */
object Dimens {
    val contentPadding: Dp = 16.dp
    val verticalPadding: Dp = 12.dp
    val horizontalPadding: Dp = 16.dp
    val inputPadding: Dp = 12.dp
    val iconPadding: Dp = 12.dp
    val iconSpacing: Dp = 8.dp
    val textSpacing: Dp = 4.dp
    val itemSpacing: Dp = 12.dp
    val borderWidth: Dp = 1.dp
}

/** Corner radii of fields. */
object Corners {
    val field: Dp = 8.dp
}

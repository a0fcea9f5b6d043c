/*
 * Draws exactly six OtpDigit cells in a row spaced 8 dp apart and centred vertically. Each cell
 * gets its own index together with the shared gridKey and position.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
fun SegmentedBarContent(gridKey: String, position: Float) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        repeat(6) { index ->
            OtpDigit(index, gridKey, position)
        }

    }
}

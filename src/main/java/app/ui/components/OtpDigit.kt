/*
 * Draws one grey-bordered, rounded square cell that shows a single character of a code entry.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One cell of a code entry: a square of [size] dp showing the character of [code] at [index], or
 * nothing while the code is shorter.
 */
@Composable
fun OtpDigit(index: Int, code: String, size: Float) {
    Box(
        modifier = Modifier.size(size.dp).border(1.dp, Color.Gray, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // getOrNull returns null past the end or for a negative index, giving an empty cell; for
        // example, code "12" at index 2 shows nothing.
        Text(text = code.getOrNull(index)?.toString() ?: "")
    }
}

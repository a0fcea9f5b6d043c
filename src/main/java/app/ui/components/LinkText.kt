/*
 * Describes a styled link segment of LinkContent. By default it carries CREATE_CARD as its tag and
 * is underlined and bold.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color
import theme.ColorPalette

data class Link(
    val label: String,
    val tag: RetryExhaustedTask = RetryExhaustedTask.CREATE_CARD,
    val color: Color = ColorPalette.link,
    val underline: Boolean = true,
    val bold: Boolean = true
) : LinkContent()

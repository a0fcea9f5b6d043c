/*
 * Adapts a fixed set of values into a composable lambda that ignores its scope argument and draws
 * an IconTextRow, splitting the InfoBoxColors into its color and secondary color and passing every
 * other field through unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable

class OutlinedCardContent(
    private val colors: InfoBoxColors,
    private val elevation: Int,
    private val label: String,
    private val shape: a4.h,
    private val padding: Float,
    private val containerColor: Long,
    private val stroke: Float,
    private val borderColor: Int?,
    private val testTag: (() -> Unit)?,
    private val tonalElevation: (() -> Unit)?,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        IconTextRow(
            colors.color,
            elevation,
            colors.secondaryColor,
            label,
            shape,
            padding,
            containerColor,
            stroke,
            borderColor,
            testTag,
            tonalElevation,
        )
    }
}

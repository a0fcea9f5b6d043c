/*
 * Renders one text element as a composable lambda, choosing its source and styling by kind. Kinds
 * 0 and 1 treat variant as a string resource id and color the text with the title color of the
 * ToastColors passed as content. Any other kind shows content itself as a string in the palette
 * text color, with start padding and a top padding that depends on variant.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.ColorPalette
import theme.ColorSet
import theme.Dimens
import theme.FontFamilyType
import theme.SecondaryTextStyle

class ButtonContent2(
    private val variant: Int,
    private val content: Any?,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // content must match the kind: a ToastColors for kinds 0 and 1, a String for any other
        // kind, or the cast throws.
        when (kind) {
            0 -> {
                val toastColors = content as ToastColors
                Text(
                    text = stringResource(variant),
                    style =
                        SecondaryTextStyle.base()
                            .copy(fontSize = FontFamilyType.standard.fontSize, fontFamily = ColorSet.fontFamily)
                            .copy(color = toastColors.titleColor),
                )
            }

            1 -> {
                val toastColors2 = content as ToastColors
                Text(
                    text = stringResource(variant),
                    style =
                        SecondaryTextStyle.base()
                            .copy(fontSize = FontFamilyType.standard.fontSize, fontFamily = ColorSet.fontFamily)
                            .copy(color = toastColors2.titleColor),
                )
            }

            else ->
            {
                // Here variant acts as an item position: 0 gets the first-item top padding, and
                // any other value gets the regular item top padding.
                Text(
                    text = content as String,
                    style =
                        SecondaryTextStyle.base()
                            .copy(fontSize = FontFamilyType.standard.fontSize, fontFamily = ColorSet.fontFamily)
                            .copy(color = ColorPalette.textColor),
                    modifier =
                        Modifier.padding(
                            start = Dimens.itemStartPadding,
                            top = if (variant == 0) Dimens.firstItemTopPadding else Dimens.itemTopPadding,
                        ),
                )
            }
        }
    }
}

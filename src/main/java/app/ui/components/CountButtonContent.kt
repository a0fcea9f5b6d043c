/*
 * Lays out a button's content as one vertically centred row: an optional leading icon tinted with
 * tint, a one-line label that ellipsizes when too long, and an optional trailing icon in a fixed
 * colour. An explicit label string takes precedence over labelResId, which is only resolved when
 * label is null.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import theme.ColorPalette
import theme.ColorSet
import theme.Dimens
import theme.FontFamilyType
import theme.SecondaryTextStyle
import theme.TextSizes

@Composable
internal fun CountButtonContent(
    leadingIconRes: Int?,
    label: String?,
    labelResId: Int,
    trailingIconRes: Int?,
    tint: Color
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // When leadingIconRes is null, neither the icon nor its spacer is emitted, so the label
        // starts flush. The icon's contentDescription is empty.
        leadingIconRes?.let { resId ->
            Icon(
                painter = painterResource(resId),
                contentDescription = "",
                tint = tint
            )
            Spacer(modifier = Modifier.width(Dimens.iconSpacing))
        }
        // Both branches use the same style and only the text source differs, so labelResId must
        // name a valid string resource whenever label is null.
        if (label !=null)
        {
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SecondaryTextStyle.regular().copy(
                    fontSize = TextSizes.label, fontFamily = FontFamilyType.primary.fontFamily, color = ColorPalette.buttonLabel
                )
            )
        }
        else
            Text(
                text = stringResource(labelResId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SecondaryTextStyle.regular().copy(
                    fontSize = TextSizes.label, fontFamily = FontFamilyType.primary.fontFamily, color = ColorPalette.buttonLabel
                )
            )


        // The trailing icon ignores tint and uses ColorSet.countTrailingIcon. Its spacer comes
        // after the icon, which leaves a gap at the row's end.
        trailingIconRes?.let { resId ->
            Icon(
                painter = painterResource(resId),
                contentDescription = "",
                tint = ColorSet.countTrailingIcon
            )
            Spacer(modifier = Modifier.width(Dimens.iconSpacing))
        }
    }
}

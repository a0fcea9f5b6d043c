/*
 * Lays out a toggle button's content in one vertically centred row: an optional leading icon, a
 * single-line label that ellipsizes when too long, and an optional trailing icon. isEnabled only
 * changes the label colour, and the icons keep their own tints.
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
fun ToggleButtonContent(
    leadingIconRes: Int?,
    label: String?,
    labelResId: Int,
    isEnabled: Boolean,
    trailingIconRes: Int?,
    tint: Color
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The leading icon uses the caller's tint and is followed by a spacer; when the resource
        // is null, both are skipped.
        leadingIconRes?.let { resId ->
            Icon(
                painter = painterResource(resId),
                contentDescription = "",
                tint = tint
            )
            Spacer(modifier = Modifier.width(Dimens.iconSpacing))
        }

        // The colour is chosen once and shared by both label branches; for example, isEnabled
        // false gives ColorPalette.disabledLabel for either text source.
        val labelColor = if (isEnabled) ColorPalette.enabledLabel else ColorPalette.disabledLabel
        // An explicit label wins, and labelResId is resolved only when label is null, so it must
        // then be a valid string resource.
        if (label !=null)
        {
        Text(
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SecondaryTextStyle.regular().copy(
                fontSize = TextSizes.label, fontFamily = FontFamilyType.primary.fontFamily, color = labelColor
            )
        )
        }
        else
            Text(
                text = stringResource(labelResId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SecondaryTextStyle.regular().copy(
                    fontSize = TextSizes.label, fontFamily = FontFamilyType.primary.fontFamily, color = labelColor
                )
            )
        // Unlike CountButtonContent, the spacer comes before the trailing icon, so the gap sits
        // between the label and the icon. The icon's tint is fixed to ColorSet.toggleTrailingIcon.
        trailingIconRes?.let { resId ->
            Spacer(modifier = Modifier.width(Dimens.iconSpacing))
            Icon(
                painter = painterResource(resId),
                contentDescription = "",
                tint = ColorSet.toggleTrailingIcon
            )
        }
    }


                }

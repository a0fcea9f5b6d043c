/*
 * Draws the app's full-width button. It resolves the label, sizes and tags the modifier, and
 * builds one row of icon and text. It then hands that same row to a filled or an outlined Material
 * button, chosen by style.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Full-width button. [text] wins over [textRes]; the icon, when given, comes before the label.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Medium,
    style: ButtonStyle = ButtonStyle.Primary,
    @StringRes textRes: Int = 0,
    text: String? = null,
    @DrawableRes iconRes: Int? = null,
    enabled: Boolean = true,
    testTag: String? = null,
    onClick: () -> Unit,
) {
    val label = text ?: stringResource(textRes)
    // Small is 40dp tall; every other size, Medium included, is 48dp.
    var buttonModifier = modifier.fillMaxWidth().height(if (size == ButtonSize.Small) 40.dp else 48.dp)
    // The tag is added only when one is given, so untagged buttons keep the caller's modifier
    // chain unchanged.
    if (testTag != null) {
        buttonModifier = buttonModifier.testTag(testTag)
    }
    // One content lambda serves both styles, so icon, spacing and label stay identical between
    // them. The label keeps to one line and ends with an ellipsis when too long.
    val content: @Composable RowScope.() -> Unit = {
        if (iconRes != null) {
            // No content description, since the label beside the icon already names the action.
            Icon(painter = painterResource(iconRes), contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = label, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
    // The when covers every ButtonStyle; a new style must add its branch here.
    when (style) {
        ButtonStyle.Primary -> Button(onClick = onClick, modifier = buttonModifier, enabled = enabled, content = content)
        ButtonStyle.Secondary -> OutlinedButton(onClick = onClick, modifier = buttonModifier, enabled = enabled, content = content)
    }
}

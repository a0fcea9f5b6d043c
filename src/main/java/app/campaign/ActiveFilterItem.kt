/*
 * Renders a lazy-list item holding the active-campaigns filter checkbox, with a small spacer above
 * it and an extra-small one below. The checked value is read from the shared filterState, and
 * toggles are forwarded to the view model's setIsActiveFilterChecked. The box is drawn only from
 * filterState, so its look changes only when that state is written.
 */
package app.campaign

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.home2.HomeViewModel
import app.theme.ColorPalette
import app.theme.Dimens
import app.ui.components.checkbox
import com.selvovo.android.R

/**
 * Implementing the composable LazyItemScope extension function type lets an instance be handed
 * straight to a lazy list as item content.
 */
internal class ActiveFilterItem(
    val viewModel: HomeViewModel,
    val filterState: MutableState<Boolean>,
    val variant: Int
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        when (variant) {
            0 -> {
                Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                // Delegating with by reads filterState during composition, so writing that state
                // recomposes this item.
                val isActive by filterState

                // The test tag is the same for every variant, so tests find the checkbox by one
                // tag whichever branch runs.
                checkbox(
                    checked = isActive,
                    onCheckedChange = viewModel::setIsActiveFilterChecked,
                    label = stringResource(R.string.active_campaigns),
                    color = ColorPalette.labelText,
                    testTag = "campaignActiveFilterCheckbox"
                )
                Spacer(modifier = Modifier.height(Dimens.spacingExtraSmall))
            }

            else -> {
                Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                val isActive by filterState

                checkbox(
                    checked = isActive,
                    onCheckedChange = viewModel::setIsActiveFilterChecked,
                    label = stringResource(R.string.active_campaigns),
                    color = ColorPalette.labelText,
                    testTag = "campaignActiveFilterCheckbox"
                )
                Spacer(modifier = Modifier.height(Dimens.spacingExtraSmall))
            }
        }
    }
}

/*
 * Renders one colour variant per index and marks it selected when its colour equals selectedColor.
 * Clicks are routed through VariantColorCallback.
 */
package app.variant.ui

import androidx.compose.runtime.Composable
import app.ui.util.UiHelpers
import com.selvovo.android.core.client.models.Variant
import app.compose.c_2

class VariantItemContent(
    private val variants: List<Variant>,
    private val selectedColor: String,
    private val onVariantClick: (String, Boolean) -> Unit,
    private val isSelected: Boolean
) : @Composable c_2.(Int) -> Unit {
    
    @Composable
    override fun invoke(itemScope: c_2, index: Int) {
        val variant = variants[index]
        // This local shadows the isSelected property: UiHelpers gets this per-variant result,
        // while the callback gets the constructor value through this.isSelected.
        val isSelected = variant.color == selectedColor
        UiHelpers(
            variant = variant,
            isSelected = isSelected,
            onClick = VariantColorCallback(onVariantClick, variant, this.isSelected)
        )
    }
}

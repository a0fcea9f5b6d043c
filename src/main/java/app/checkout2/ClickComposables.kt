/*
 * Provides a FormStatePair to all composables below StatefulContainer through a static composition
 * local. Each click item reads that pair and runs a DisposableEffect whose body is a
 * ClickStateBinder, which stores the item's onClick in one of the pair's slots. Click items must
 * sit inside StatefulContainer, or reading the local throws.
 */
package app.checkout2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

object ClickComposables {
    /**
     * The default factory throws, so a click item composed outside StatefulContainer fails during
     * composition.
     */
    val LocalCommonInterceptorManager: ProvidableCompositionLocal<FormStatePair> = staticCompositionLocalOf {
        error("CommonInterceptorManager not provided")
    }

    @Composable
    fun StatefulContainer(
        holder: FormStatePair = remember { FormStatePair() },
        content: @Composable () -> Unit,
    ) {
        CompositionLocalProvider(LocalCommonInterceptorManager provides holder) {
            content()
        }
    }

    @Composable
    fun ClickableItem(onClick: () -> Unit) {
        val holder = LocalCommonInterceptorManager.current
        // The effect restarts when onClick changes. Kind 1 sends onClick to the primary slot.
        DisposableEffect(onClick, remember(holder, onClick) { ClickStateBinder(holder, onClick, 1) })
    }

    @Composable
    fun EnabledClickableItem(enabled: Boolean, onClick: () -> Unit) {
        // When enabled turns false the effect leaves the composition, so its dispose result runs.
        // Kind 0 sends onClick to the secondary slot.
        if (enabled) {
            val holder = LocalCommonInterceptorManager.current
            DisposableEffect(onClick, remember(onClick, holder) { ClickStateBinder(holder, onClick, 0) })
        }
    }
}

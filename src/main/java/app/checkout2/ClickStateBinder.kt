/*
 * Acts as the body of the click composables' DisposableEffect. On start it stores onClick in one
 * slot of the holder and returns a CheckoutResetAction for disposal.
 */
package app.checkout2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ClickStateBinder(
    private val holder: FormStatePair,
    private val onClick: () -> Unit,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        when (kind) {
            // Kind 0 writes secondary and passes 1 to the reset action. Any other kind writes
            // primary and passes 0.
            0 -> CheckoutResetAction(holder, 1).also { holder.secondary.value = onClick }
            else -> CheckoutResetAction(holder, 0).also { holder.primary.value = onClick }
        }
}

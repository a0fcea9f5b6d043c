/*
 * Runs as a DisposableEffect body. On entry it sets the window's soft input mode, then returns a
 * SoftInputAdjuster built from the same window and a variant number.
 */
package address.form

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** Pencerenin soft input modunu SOFT_INPUT_ADJUST_NOTHING (48) yapan DisposableEffect gövdesidir.
 * Dönen [SoftInputAdjuster] DisposableEffect sonucudur. */
class SoftInputModeEffect(private val window: Window?, private val mode: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Both modes apply the same input mode and differ only in the number passed to
        // SoftInputAdjuster. A null window skips the call but still returns a result.
        when (this.mode) {
            0 -> {
                if (this.window != null) {
                    this.window.setSoftInputMode(48)
                }
                return SoftInputAdjuster(this.window, 0)
            }
            else -> {
                if (this.window != null) {
                    this.window.setSoftInputMode(48)
                }
                return SoftInputAdjuster(this.window, 1)
            }
        }
    }
}

/*
 * Wraps one stored call to ErrorReceiver.measureSheet as a Composer lambda that replays the same
 * arguments whenever it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Implements Function2<Composer, Int, Unit> to wrap logic inside a Composable lambda.
 */
class AnimatedSheetAction(
    val owner: q2.p_2,
    val holder: Float,
    val flags: Long,
    val index: Int,
    val shift: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; index with its lowest bit set goes through
        // updateChangedFlags instead.
        ErrorReceiver.measureSheet(owner, holder, flags, composer, updateChangedFlags(index or 1), shift)
    }
}

/*
 * A two-argument lambda that casts its first argument to a composer and renders its text according
 * to a kind code. Kinds 0 to 4 and any code above 5 hand the text and a0_2.G(1) to a screen-level
 * function. Kind 5, which the one-argument constructor picks, reads change flags from the second
 * argument and emits a layout node inline, drawing the text with a layered style.
 */
package app.tasks2

import app.dispatch.q0_2
import app.helpers.CommonUtils
import app.ui.support2.ComposeUtils
import app.store.map.StoreMapComposables
import app.ui.util.ProductSectionKt
import app.ui.util.UiHelpers2
import app.video.VideoPlayer
import app.ui2.p8_2
import app.cloud.a0_2
import app.cloud.s_2
import yl.u_2

class TitledContentLambda(
    val text: String,
    changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Unit {

    constructor(text: String) : this(text, 0, 5)

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as s_2
        when (kind) {
            0 -> { VideoPlayer(text, composer, a0_2.G(1)) }
            1 -> { CommonUtils.showSalesContractScreen(text, composer, a0_2.G(1)) }
            2 -> { ProductSectionKt.overflowCount(text, composer, a0_2.G(1)) }
            3 -> { UiHelpers2.youTubePlayer(text, composer, a0_2.G(1)) }
            4 -> { ComposeUtils.ScreenWithViewModel(text, composer, a0_2.G(1)) }
            5 -> {
                // The low two bits decide whether to render. For example, changed = 2 gives (2 and
                // 3) == 2, so the second argument to T is false, while changed = 0 or 1 gives
                // true.
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Emits a layout node and shows the text inside it with the themed style
                    val measurePolicy = l1.m_2.e(q2.c_2.e, false)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = q2.a_2.c(composer, q2.m_2.a)
                    val constructor = p3.j_2.b
                    // The node step comes first: k with the p3.j_2.b constructor when S is set,
                    // otherwise q0. After that the measure policy, local map, hash and modifier
                    // are written in that order.
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, measurePolicy, p3.j_2.f)
                    a0_2.C(composer, localMap, p3.j_2.e)
                    val setHash = p3.j_2.g
                    // The hash is written only when S is set or the stored value from Q differs,
                    // so unchanged nodes skip this update.
                    if (composer.S || composer.Q() != hashCode) {
                        unnamed.a_2.x(hashCode, composer, hashCode, setHash)
                    }
                    a0_2.C(composer, modifier, p3.j_2.d)
                    // The style is layered: the inner q0_2.a call builds on yl.f.I() and the outer
                    // call builds on that result.
                    val style = q0_2.a(
                        q0_2.a(yl.f.I(), 0L, yl.l_2.b.a_3, null, u_2.c, 0L, 0L, null, 16777181),
                        yl.h.d, 0L, null, null, 0L, 0L, null, 16777214,
                    )
                    p8_2.b(text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                    // This is reached only on the render path and pairs with the g0 call above.
                    composer.q(true)
                } else {
                    // W runs instead of the whole layout when T returned false.
                    composer.W()
                }
            }
            else -> { StoreMapComposables.showErrorMessage(text, composer, a0_2.G(1)) }
        }
    }
}

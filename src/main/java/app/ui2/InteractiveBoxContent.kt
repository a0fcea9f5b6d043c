/*
 * Composes a clickable surface around content. modifier is wrapped in turn by the
 * minimum-interactive modifier, then a surface colored from color and tonalElevation with
 * shadowElevation converted by density, then a click handler bound to interactionSource, enabled
 * and onClick. That combined modifier is materialized into a single layout node built from
 * measurePolicy, and content runs inside that node.
 */
package app.ui2

import androidx.compose.material3.MinimumInteractiveModifier

class InteractiveBoxContent(
    val modifier: q2.p_2,
    val shape: x2.i0_2,
    val color: Long,
    val tonalElevation: Float,
    val border: g1.o_2?,
    val interactionSource: k1.m_2,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val shadowElevation: Float,
    val content: l2.c_2
) : (d2.s_2, Int) -> Unit {

    override fun invoke(composer: d2.s_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.F() returns true, only
        // composer.W() is called; for example, changed = 6 has low bits 2.
        if ((changed and 3) == 2 && composer.F()) {
            composer.W()
        } else {
            @Suppress("UNUSED_VARIABLE")
            val enforcement = InteractiveSizeLocals.enforcement
            val sizedModifier = modifier.k(MinimumInteractiveModifier.a)
            val backgroundColor = SurfaceSupport.colorAtElevation(color, tonalElevation, composer)
            val density = composer.j(q3.k1_2.h) as m4.c_2
            // shadowElevation is converted through the density read from the composer before
            // surface gets it.
            val shadowPx = density.a0(shadowElevation)
            val surfaceModifier = SurfaceSupport.surface(sizedModifier, shape, backgroundColor, border, shadowPx)
            val indication = a2.r_2.a(false, 0.0f, 0L, composer, 0, 7)
            val clickableModifier = androidx.compose.foundation.a_2.c(
                surfaceModifier, interactionSource, indication, enabled, null, onClick, 24
            )

            // Box layout node holding the content
            composer.d0(733328855)
            val measurePolicy = l1.m_2.f(q2.c_2.a, true, composer, 48)
            composer.d0(-1323940314)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val factory = p3.j_2.b
            val materialized = n3.g1_2.j(clickableModifier)
            composer.g0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.q0()
            }
            d2.a0_2.C(composer, measurePolicy, p3.j_2.f)
            d2.a0_2.C(composer, localMap, p3.j_2.e)
            val setCompositeKeyHash = p3.j_2.g
            // The hash is written when composer.S is true or composer.Q() differs from the value
            // taken from composer.T above.
            if (composer.S || composer.Q() != compositeKeyHash) {
                unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ae.i_2.s(composer, materialized, composer, 0, 2058660585)
            content.invoke(composer, 0)
            composer.q(false)
            composer.q(true)
            composer.q(false)
            composer.q(false)
        }
    }
}

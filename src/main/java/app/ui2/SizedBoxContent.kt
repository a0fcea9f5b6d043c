/*
 * Emits l1.m_2.a with q2.m_2.a sized to width by height, unless the changed bits and composer.F()
 * lead to composer.W().
 */
package app.ui2

class SizedBoxContent(val width: Float, val height: Float) : (d2.s_2, Int) -> Unit {
    override fun invoke(composer: d2.s_2, changed: Int) {
        if ((changed and 3) == 2 && composer.F()) {
            composer.W()
        } else {
            l1.m_2.a(androidx.compose.foundation.layout.c_2.h(q2.m_2.a, width, height), composer, 0)
        }
    }
}

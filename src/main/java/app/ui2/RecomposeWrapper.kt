/*
 * Calls owner.thumb again with the captured arguments, ignoring the passed flags and sending
 * changed with its lowest bit set through d2.a0_2.G.
 */
package app.ui2

class RecomposeWrapper(
    val owner: ThumbRenderer,
    val interactionSource: k1.m_2,
    val modifier: q2.p_2,
    val colors: ThumbColors,
    val enabled: Boolean,
    val size: Long,
    val changed: Int
) : (d2.s_2, Int) -> Unit {
    override fun invoke(composer: d2.s_2, ignored: Int) {
        owner.thumb(interactionSource, modifier, colors, enabled, size, composer, d2.a0_2.G(changed or 1))
    }
}

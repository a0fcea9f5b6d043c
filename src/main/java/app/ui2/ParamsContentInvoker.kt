package app.ui2

class ParamsContentInvoker(
    val owner: ShapeIndicator,
    val modifier: q2.p_2,
    val width: Float,
    val height: Float,
    val shape: x2.i0_2,
    val color: Long,
    // Not stored; the call always passes fixed change flags.
    changed: Int,
    val defaults: Int
) : (d2.s_2, Int) -> Unit {
    override fun invoke(composer: d2.s_2, ignored: Int) {
        // The incoming flags are ignored. Defaults is passed through unchanged.
        owner.draw(modifier, width, height, shape, color, composer, d2.a0_2.G(196609), defaults)
    }
}

/*
 * Brings animatable to target as a suspend block, doing nothing while m4.f.a returns true for the
 * current value and target. When animate is false the value is set directly; otherwise
 * ElevationAnimation.animateElevation runs. caseIndex picks where the starting interaction comes
 * from: a match against an elevation table in cases 0 and 1, or a held state in the other case,
 * which then stores the new interaction.
 */
package app.ui2

/**
 * Moves [animatable] to [target], either at once or animated from the interaction matching its current value.
 */
class AnimatedValueEffect(
    val animatable: f1.d_2,
    val target: Float,
    val animate: Boolean,
    val extra: Any?,
    val interaction: k1.k?,
    val caseIndex: Int
) : suspend (bs.c0_2) -> Unit {

    /**
     * Sets caseIndex to 2, so invoke takes the else branch with lastInteraction held in extra.
     */
    constructor(
        animatable: f1.d_2,
        target: Float,
        animate: Boolean,
        interaction: k1.k?,
        lastInteraction: d2.e1_2<Any?>
    ) : this(animatable, target, animate, lastInteraction, interaction, 2)

    /**
     * Each branch casts extra to the type its caseIndex expects, so a mismatched pairing fails
     * with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: bs.c0_2) {
        when (caseIndex) {
            0 -> {
                val elevations = extra as InteractionElevations
                if (!m4.f.a((animatable.e.value as m4.f).a, target)) {
                    if (!animate) {
                        animatable.e(m4.f(target))
                    } else {
                        // The checks run pressed, hovered, focused in that order, so a value equal
                        // to both pressed and focused yields k1.o_2(0L); no match passes null.
                        val current = (animatable.e.value as m4.f).a
                        // Interaction belonging to the value currently shown
                        val from: k1.k? = if (m4.f.a(current, elevations.pressed)) k1.o_2(0L)
                        else if (m4.f.a(current, elevations.hovered)) k1.i_2()
                        else if (m4.f.a(current, elevations.focused)) k1.e_2()
                        else null
                        ElevationAnimation.animateElevation(animatable, target, from, interaction)
                    }
                }
            }

            1 -> {
                val elevations = extra as DraggableInteractionElevations
                if (!m4.f.a((animatable.e.value as m4.f).a, target)) {
                    if (!animate) {
                        animatable.e(m4.f(target))
                    } else {
                        // Same lookup as case 0, with dragged checked last, so a value equal to
                        // both pressed and dragged still yields k1.o_2(0L).
                        val current = (animatable.e.value as m4.f).a
                        // Interaction belonging to the value currently shown
                        val from: k1.k? = if (m4.f.a(current, elevations.pressed)) k1.o_2(0L)
                        else if (m4.f.a(current, elevations.hovered)) k1.i_2()
                        else if (m4.f.a(current, elevations.focused)) k1.e_2()
                        else if (m4.f.a(current, elevations.dragged)) k1.b_2()
                        else null
                        ElevationAnimation.animateElevation(animatable, target, from, interaction)
                    }
                }
            }

            else -> {
                val lastInteraction = extra as d2.e1_2<Any?>
                if (!m4.f.a((animatable.e.value as m4.f).a, target)) {
                    if (!animate) {
                        animatable.e(m4.f(target))
                    } else {
                        ElevationAnimation.animateElevation(
                            animatable,
                            target,
                            lastInteraction.value as k1.k?,
                            interaction
                        )
                    }
                    // Runs after either the direct set or the animation, but only when the value
                    // differed, so lastInteraction is left unchanged when already at target.
                    lastInteraction.value = interaction
                }
            }
        }
    }
}

/*
 * Builds a Coordinator inside a composer call. A factory closes over visibility, density,
 * modifier, fragment and the skip flag, and it is rebuilt when an input changed or when Q returns
 * d2.m_2.a; otherwise the value from Q is reused. That factory, the keys and a saver made from the
 * save and restore functions go to n2.k.c. Each d0 call is closed by a q(false) in nested order.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public abstract class FadeInFadeOutAnimations {
    public static final float fadeDistance = (float) 22;

    public static final Coordinator fadeInFadeOut(boolean visible, qr.c_2 fragment, CoordinatorValue modifier, boolean skipAnimation, d2.s_2 $composer, final int $changed, final int $default) {
        $composer.d0(1032784200);
        // Bit 8 of $default marks skipAnimation as omitted: $default = 8 yields false whatever was
        // passed.
        boolean skipAnimation2 = (($default & 8) != 0) ? false : skipAnimation;
        m4.c_2 density = (m4.c_2) $composer.j(q3.k1_2.h);
        Object[] keys = new Object[]{visible, fragment};
        CoordinatorSaveFunction saveFunction = CoordinatorSaveFunction.INSTANCE;
        CoordinatorRestoreFunction restoreFunction = new CoordinatorRestoreFunction(0, density, fragment, visible);
        m8.d0_2 saver = new m8.d0_2(4, saveFunction, restoreFunction);
        // Below, visible, modifier and skipAnimation each own a field of $changed. For visible,
        // field 4 counts as changed, field 0 gives 6 > 4 so g is called, and field 2 gives 4, so
        // neither applies.
        $composer.d0(1097108455);
        // Rebuild the cached factory when an input changed or nothing is cached yet
        boolean invalid$iv = ((($changed & 14 ^ 6) > 4 && $composer.g(visible)) || ($changed & 6) == 4)
                | $composer.f(density)
                | ((($changed & 896 ^ 384) > 256 && $composer.f(modifier)) || ($changed & 384) == 256)
                | $composer.f(fragment)
                | ((($changed & 7168 ^ 3072) > 2048 && $composer.g(skipAnimation2)) || ($changed & 3072) == 2048);
        Object cached = $composer.Q();
        if (invalid$iv || cached == d2.m_2.a) {
            CoordinatorFactory factory = new CoordinatorFactory(visible, density, modifier, fragment, skipAnimation2);
            $composer.n0(factory);
            cached = factory;
        }
        Function0 init = (Function0) cached;
        $composer.q(false);

        Coordinator result = (Coordinator) n2.k.c(keys, saver, init, $composer, 0, 4);
        $composer.q(false);
        return result;
    }
}

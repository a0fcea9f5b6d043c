/*
 * Supplies one stateless instance whose two methods return fixed defaults, a colour from
 * x2.p_2.h_2 and an all-zero a2.h, each read between composer c0 and q(false) calls.
 */
package app.launch;

import app.netcheck.s_2;

public final class ThemeDefaults implements s_2 {
    public static final ThemeDefaults instance = new ThemeDefaults();

    @Override
    public final long a(d2.s_2 composer) {
        composer.c0(286552011);
        long bg = x2.p_2.h_2;
        composer.q(false);
        return bg;
    }

    @Override
    public final a2.h b(d2.s_2 composer) {
        composer.c0(-1874950320);
        a2.h emptyValue = new a2.h(0.0F, 0.0F, 0.0F, 0.0F);
        composer.q(false);
        return emptyValue;
    }
}

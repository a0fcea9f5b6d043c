/*
 * Stateless singleton a2.s_2 that supplies the chip surface colour from a and a fixed a2.h value
 * from b.
 */
package app.ui.components;

import app.ui.theme.ChipTokens;

public final class DefaultChipSource implements a2.s_2 {
    public static final DefaultChipSource INSTANCE;

    @Override
    public final long a(d2.s_2 c) {
        c.c0(-995077112);
        long result = ChipTokens.surface;
        c.q(false);
        return result;
    }

    @Override
    public final a2.h b(d2.s_2 c) {
        c.c0(-1944811315);
        // All four components are 0 except the last, 0.1F; each method brackets its work between
        // c.c0 with its own key and c.q(false).
        a2.h stroke = new a2.h(0.0F, 0.0F, 0.0F, 0.1F);
        c.q(false);
        return stroke;
    }

    static {
        DefaultChipSource instance = new DefaultChipSource();
        INSTANCE = instance;
    }
}

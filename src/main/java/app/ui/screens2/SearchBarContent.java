/*
 * Replays a NavigationComponents.showTopBar call with the navigator, three flags, tint and
 * defaults stored at construction, taking only the composer from the invocation.
 */
package app.ui.screens2;

import app.cloud.a0_2;
import app.cloud.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class SearchBarContent implements Function2 {
    public final z_2 navigator;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final long tint;
    public final int changed;
    public final int defaults;

    public SearchBarContent(z_2 navigator, boolean firstFlag, boolean secondFlag, boolean thirdFlag, long tint, int changed, int defaults) {
        this.navigator = navigator;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked. The flags passed on are changed with its
        // lowest bit set, then run through a0_2.G; for example, 6 becomes 7.
        int updatedFlags = a0_2.G(this.changed | 1);
        NavigationComponents.showTopBar(this.navigator, this.firstFlag, this.secondFlag, this.thirdFlag, this.tint, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

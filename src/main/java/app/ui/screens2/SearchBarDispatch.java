/*
 * Replays one of three composable calls with stored arguments, chosen by id. Two are
 * NavigationComponents top bars that take value as the navigator; the third is
 * ArrowRowKt.renderWebView, which takes value as a String. Each passes changed with its lowest bit
 * set through a0_2.G and forwards defaults unchanged.
 */
package app.ui.screens2;

import app.ui.components.ArrowRowKt;

import app.cloud.a0_2;
import app.cloud.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class SearchBarDispatch implements Function2 {
    // Selects which composable this instance renders
    public final int id;
    /**
     * value is cast according to id, so it must be a z_2 for ids 0 and 1 and a String otherwise; a
     * mismatch throws ClassCastException.
     */
    public final Object value;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public SearchBarDispatch(Object value, boolean flag, int changed, int defaults, int id) {
        this.id = id;
        this.value = value;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Unboxing the Integer throws NullPointerException when it is null; the call
                // itself takes only the composer from the invocation.
                int intValue = ((Integer) obj2).intValue();
                z_2 navigator = (z_2) this.value;
                boolean flag = this.flag;
                int changed = this.changed;
                NavigationComponents.showTopBarWithTitleAndFlag(navigator, flag, (s_2) obj, a0_2.G(changed | 1), this.defaults);
                break;
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                z_2 navigator2 = (z_2) this.value;
                boolean flag2 = this.flag;
                int changed2 = this.changed;
                NavigationComponents.showTopBarWithSubtitle(navigator2, flag2, (s_2) obj, a0_2.G(changed2 | 1), this.defaults);
                break;
            default:
                int intValue3 = ((Integer) obj2).intValue();
                String str = (String) this.value;
                boolean flag3 = this.flag;
                int changed3 = this.changed;
                ArrowRowKt.renderWebView(str, flag3, (s_2) obj, a0_2.G(changed3 | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}

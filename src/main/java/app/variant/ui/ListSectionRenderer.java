/*
 * Renders UiHelpers.ColorOptions from the enabled flag, list, content and title captured at
 * construction. Both kind branches do the same thing, so the value of kind does not change the
 * output.
 */
package app.variant.ui;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import java.util.List;

import qr.e_2;

import app.ui.util.UiHelpers;

public final class ListSectionRenderer implements e_2 {
    public final String title;
    public final boolean enabled;
    public final List items;
    public final e_2 content;
    public final int flags;
    public final int kind;

    /**
     * i is stored as flags and i2 as kind. The other parameters keep their order.
     */
    public ListSectionRenderer(boolean z, List list, e_2 function2, String str, int i, int i2) {
        this.kind = i2;
        
        this.enabled = z;
        this.items = list;
        this.content = function2;
        this.title = str;
        
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 of flags is forced on before a0_2.G; for example, 6 becomes 7.
                int changed = a0_2.G(flags | i);
                UiHelpers.ColorOptions(enabled, items, content, title, (s_2) obj, changed);
                break;
            default:
                ((Integer) obj2).intValue();
                int changed1 = a0_2.G(flags | i);
                UiHelpers.ColorOptions(enabled, items, content, title, (s_2) obj, changed1);
                break;
        }
        return c0_2.a;
    }
}

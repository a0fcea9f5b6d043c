/*
 * Holds the arguments of one ArrowRowKt.checkbox call and replays them with the s_2 composer
 * passed to invoke. The low bit of $$changed is forced on before a0_2.G, and $$default is passed
 * unchanged.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import qr.c_2;
import qr.e_2;

public final class ConfigLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final Boolean checked;
    public final String description;
    public final boolean enabled;
    public final e_2 icon;
    public final long interactionSource;
    public final String label;
    public final boolean onCheckedChange;
    public final boolean active;
    public final c_2 selected;

    /**
     * Field names do not match the values they hold. z2 goes into onCheckedChange, z3 into active,
     * the c_2 callback into selected and the long into interactionSource. invoke passes them
     * positionally, so the order here decides the checkbox call.
     */
    public ConfigLambda(boolean z, boolean z2, Boolean bool, String str, e_2 function2, long j, boolean z3, String str2, c_2 callback, int i, int i2) {
        this.enabled = z;
        this.onCheckedChange = z2;
        this.checked = bool;
        this.label = str;
        this.icon = function2;
        this.interactionSource = j;
        this.active = z3;
        this.description = str2;
        this.selected = callback;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        int G = a0_2.G(this.$$changed | 1);
        ArrowRowKt.checkbox(this.enabled, this.onCheckedChange, this.checked, this.label, this.icon, this.interactionSource, this.active, this.description, this.selected, composer, G, this.$$default);
        return c0_2.a;
    }
}

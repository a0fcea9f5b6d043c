/*
 * Value holder for four long colors. Equality, hashing and text form are each built from all four
 * fields in declaration order.
 */
package app.ui.components;

import unnamed.a_2;
import x2.p_2;

public final class ToastColors {
    public final long color;
    public final long borderColor;
    public final long textColor;
    public final long iconColor;

    public ToastColors(long j, long j2, long j3, long j4) {
        this.color = j;
        this.borderColor = j2;
        this.textColor = j3;
        this.iconColor = j4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToastColors)) {
            return false;
        }
        ToastColors toastColors = (ToastColors) obj;
        // Each pair is compared with p_2.c in the order color, borderColor, textColor, iconColor,
        // and the first mismatch returns false.
        if (!p_2.c(this.color, toastColors.color)) {
            return false;
        }
        if (!p_2.c(this.borderColor, toastColors.borderColor)) {
            return false;
        }
        if (!p_2.c(this.textColor, toastColors.textColor)) {
            return false;
        }
        return p_2.c(this.iconColor, toastColors.iconColor);
    }

    public final int hashCode() {
        int i = p_2.i;
        // color's hash times 31 goes to a_2.h with borderColor, that result goes to a_2.h with
        // textColor, and iconColor's hash is added last. Changing the field order changes the
        // hash.
        return Long.hashCode(this.iconColor) + a_2.h(a_2.h(Long.hashCode(this.color) * 31, 31, this.borderColor), 31, this.textColor);
    }

    public final String toString() {
        String i = p_2.i(this.color);
        String i2 = p_2.i(this.borderColor);
        String i3 = p_2.i(this.textColor);
        String i4 = p_2.i(this.iconColor);
        // Text form is ToastColors(color=..., borderColor=..., textColor=..., iconColor=...), with
        // each value formatted by p_2.i.
        StringBuilder w = a_2.w("ToastColors(color=", i, ", borderColor=", i2, ", textColor=");
        return a_2.t(w, i3, ", iconColor=", i4, ")");
    }
}

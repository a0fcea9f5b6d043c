/*
 * Value holder for three long colors. Equality, hashing and text form are all built field by
 * field, with each value handed to x2.p_2.
 */
package app.ui.components;

import unnamed.a_2;
import x2.p_2;

public final class InfoBoxColors {
    public final long color;
    public final long borderColor;
    public final long iconColor;

    public InfoBoxColors(long j, long j2, long j3) {
        this.color = j;
        this.borderColor = j2;
        this.iconColor = j3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoBoxColors)) {
            return false;
        }
        InfoBoxColors infoBoxColors = (InfoBoxColors) obj;
        // Fields are compared with p_2.c in the fixed order color, borderColor, iconColor, and the
        // first mismatch returns false.
        if (!p_2.c(this.color, infoBoxColors.color)) {
            return false;
        }
        if (!p_2.c(this.borderColor, infoBoxColors.borderColor)) {
            return false;
        }
        return p_2.c(this.iconColor, infoBoxColors.iconColor);
    }

    public final int hashCode() {
        // color's hash times 31 is passed with 31 and borderColor to a_2.h, and iconColor's hash
        // is added to that result. The local read of p_2.i does not enter the hash.
        int i = p_2.i;
        return Long.hashCode(this.iconColor) + a_2.h(Long.hashCode(this.color) * 31, 31, this.borderColor);
    }

    public final String toString() {
        // Builds InfoBoxColors(color=..., borderColor=..., iconColor=...) with each long turned
        // into text by p_2.i.
        String i = p_2.i(this.color);
        String i2 = p_2.i(this.borderColor);
        String i3 = p_2.i(this.iconColor);
        StringBuilder w = a_2.w("InfoBoxColors(color=", i, ", borderColor=", i2, ", iconColor=");
        return a_2.r(w, i3, ")");
    }
}

/*
 * Value holder for three packed colour longs, with equality, hashing and text built over them.
 */
package app.ui.components;

public final class ChipColors {
    public final long labelColor;
    public final long containerColor;
    public final long borderColor;

    public ChipColors(long labelColor, long containerColor, long borderColor) {
        this.labelColor = labelColor;
        this.containerColor = containerColor;
        this.borderColor = borderColor;
    }

    /**
     * Each colour is compared through x2.p_2.c in label, container, border order, stopping at the
     * first mismatch; a non-ChipColors argument, including null, gives false.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChipColors)) {
            return false;
        }
        ChipColors other = (ChipColors) o;
        if (!x2.p_2.c(this.labelColor, other.labelColor)) {
            return false;
        }
        if (!x2.p_2.c(this.containerColor, other.containerColor)) {
            return false;
        }
        if (!x2.p_2.c(this.borderColor, other.borderColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the raw longs as (h(label) * 31 + h(container)) * 31 + h(border), where h is
        // Long.hashCode.
        int result = Long.hashCode(this.labelColor) * 31;
        result = (result + Long.hashCode(this.containerColor)) * 31;
        return Long.hashCode(this.borderColor) + result;
    }

    public final String toString() {
        // Each colour is rendered by x2.p_2.i rather than as a raw long.
        return "ChipColors(labelColor=" + x2.p_2.i(this.labelColor) + ", containerColor=" + x2.p_2.i(this.containerColor) + ", borderColor=" + x2.p_2.i(this.borderColor) + ")";
    }
}

/*
 * Immutable pair of packed colour longs, container and border, compared, hashed and printed field
 * by field.
 */
package app.ui.components;

public final class PillColors {
    public final long containerColor;
    public final long borderColor;

    public PillColors(long containerColor, long borderColor) {
        this.containerColor = containerColor;
        this.borderColor = borderColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PillColors)) {
            return false;
        }
        PillColors other = (PillColors) o;
        if (!x2.p_2.c(this.containerColor, other.containerColor)) {
            return false;
        }
        if (!x2.p_2.c(this.borderColor, other.borderColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the container hash plus the border hash, from the raw longs.
        int result = Long.hashCode(this.containerColor) * 31;
        return Long.hashCode(this.borderColor) + result;
    }

    @Override
    public final String toString() {
        // Uses x2.p_2.i for each colour value.
        return "PillColors(containerColor=" + x2.p_2.i(this.containerColor) + ", borderColor=" + x2.p_2.i(this.borderColor) + ")";
    }
}

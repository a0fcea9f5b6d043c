/*
 * Value holder pairing a colour and a border colour, both packed longs, with equality, hash and
 * text over both.
 */
package app.ui.components;

public final class MultipleActionListItemColors {
    public final long color;
    public final long borderColor;

    public MultipleActionListItemColors(long color, long borderColor) {
        this.color = color;
        this.borderColor = borderColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MultipleActionListItemColors)) {
            return false;
        }
        MultipleActionListItemColors other = (MultipleActionListItemColors) o;
        if (!x2.p_2.c(this.color, other.color)) {
            return false;
        }
        if (!x2.p_2.c(this.borderColor, other.borderColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is Long.hashCode(color) * 31 + Long.hashCode(borderColor).
        int result = Long.hashCode(this.color) * 31;
        return Long.hashCode(this.borderColor) + result;
    }

    @Override
    public final String toString() {
        // Colours are formatted with x2.p_2.i, not printed as raw longs.
        return "MultipleActionListItemColors(color=" + x2.p_2.i(this.color) + ", borderColor=" + x2.p_2.i(this.borderColor) + ")";
    }
}

/*
 * Value pair of a handle colour and a selection background colour, each packed in a long. equals
 * compares both through p_2.c, hashCode combines the raw longs, and toString formats both through
 * p_2 helpers.
 */
package ui.selection;

import g1.b1_2;

import x2.p_2;

public final class SelectionColors {

    public final long handleColor;
    public final long backgroundColor;

    /**
     * The second argument becomes backgroundColor.
     */
    public SelectionColors(long handleColor, long selectionBackgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = selectionBackgroundColor;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) other;
        if (p_2.c(this.handleColor, selectionColors.handleColor) && p_2.c(this.backgroundColor, selectionColors.backgroundColor)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int index = p_2.i;
        // Computes background hash plus 31 times handle hash; handle 1 and background 2 give 2 +
        // 31 = 33, since Long.hashCode of a small non-negative value is that value.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // b1_2.p receives the handle colour, the next label and the builder before the background
        // is appended.
        b1_2.p(this.handleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) p_2.i(this.backgroundColor));
        sb.append(')');
        return sb.toString();
    }
}

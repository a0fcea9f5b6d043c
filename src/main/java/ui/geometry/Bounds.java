/*
 * Stores an axis-aligned rectangle with a precomputed centre and tests points against it, edges
 * included.
 */
package ui.geometry;

public final class Bounds {
    public final double bottom;

    public final double centerX;

    public final double centerY;
    public final double left;
    public final double right;
    public final double top;

    /**
     * Arguments come in the order left, right, top, bottom. For example, Bounds(0, 10, 0, 20) has
     * centre (5, 10) and contains (10, 20).
     */
    public Bounds(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.centerX = (left + right) / 2.0d;
        this.centerY = (top + bottom) / 2.0d;
    }

    public final boolean contains(double x, double y) {
        return this.left <= x && x <= this.right && this.top <= y && y <= this.bottom;
    }
}

/*
 * Returns a position built from a time reading and an aligned offset. Each call reads timeNanos,
 * keeps the reading only if ab.p_2.B accepts it, stores the result, then sums density.b(), the
 * converted reading and the placement's aligned offset through m4.j_2.c.
 */
package ui.selection;

public final class ScrollMeasurePolicy implements q4.b0_2 {

    public final q2.d_2 placement;
    public final TimeSource timeSource;
    /**
     * Starts at 0, so a rejected first reading gives 0.
     */
    public long previous;

    public ScrollMeasurePolicy(q2.d_2 placement, TimeSource timeSource) {
        this.placement = placement;
        this.timeSource = timeSource;
        this.previous = 0L;
    }

    @Override
    public final long a(m4.k density, long outerSize, m4.m_2 layoutDirection, long innerSize) {
        long position = this.timeSource.timeNanos();
        // Falls back to the last usable value.
        if (!ab.p_2.B(position)) {
            position = this.previous;
        }
        // Stored on every call, so each later rejected reading repeats the last accepted one.
        this.previous = position;
        long alignedOffset = this.placement.a(innerSize, 0L, layoutDirection);
        return m4.j_2.c(m4.j_2.c(density.b(), w9.y_2.E(position)), alignedOffset);
    }
}

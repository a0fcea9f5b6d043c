/*
 * Adapts a c_2 source to TimeSource: every timeNanos call returns source.i with the stored
 * actualClock flag, so the flag is fixed per instance.
 */
package ui.selection;

import ui.selection.c0_2;

public final class DelayedTimeSource implements TimeSource {

    public final c0_2 source;
    public final boolean actualClock;

    public DelayedTimeSource(c0_2 source, boolean actualClock) {
        this.source = source;
        this.actualClock = actualClock;
    }

    @Override // ui.selection.TimeSource
    public final long timeNanos() {
        return this.source.i(this.actualClock);
    }
}

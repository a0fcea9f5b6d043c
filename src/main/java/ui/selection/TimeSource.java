/*
 * Supplies a time reading in nanoseconds; DelayedTimeSource implements it and ScrollMeasurePolicy
 * reads it on every call.
 */
package ui.selection;

public interface TimeSource {
    long timeNanos();
}

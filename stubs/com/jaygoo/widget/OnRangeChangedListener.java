// Stand-in for com.github.Jay-Goo:RangeSeekBar (not served by Maven Central): the range listener.
package com.jaygoo.widget;

/** Told of each change of a RangeSeekBar's two values, and of the start and end of each drag. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}

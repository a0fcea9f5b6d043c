// Stand-in for com.github.Jay-Goo:RangeSeekBar (not served by Maven Central): a two-thumb range bar.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A range between a minimum and a maximum with two values (left &lt;= right), picked with two
 * seek bars (its two children), one per thumb, in steps of the interval given to setRange. The listener hears every
 * change (isFromUser when dragged) and the start and end of each drag; a dragged thumb cannot pass
 * the other one.
 */
public class RangeSeekBar extends LinearLayout {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final SeekBar leftBar;
    private final SeekBar rightBar;
    private float min = 0f;
    private float max = 100f;
    private float interval = 1f;
    private int seekBarMode = SEEKBAR_MODE_RANGE;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two stacked SeekBars stand for the thumbs here; RangeSeekBar draws both thumbs on one
        // track.
        setOrientation(VERTICAL);
        leftBar = new SeekBar(context);
        rightBar = new SeekBar(context);
        addView(leftBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(rightBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        leftBar.setOnSeekBarChangeListener(new Thumb(true));
        rightBar.setOnSeekBarChangeListener(new Thumb(false));
        updateSteps();
    }

    /** SEEKBAR_MODE_SINGLE (one thumb, the right one) or SEEKBAR_MODE_RANGE (two thumbs). */
    public void setSeekBarMode(int mode) {
        seekBarMode = mode;
        leftBar.setVisibility(mode == SEEKBAR_MODE_SINGLE ? GONE : VISIBLE);
    }

    /** The bounds, and the smallest step of a value (1 when not positive). */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = Math.max(min, max);
        // Here minInterval is the step of each value and the thumbs may meet; in RangeSeekBar it
        // is the smallest gap kept between the two thumbs.
        this.interval = minInterval > 0 ? minInterval : 1f;
        updateSteps();
    }

    /** Sets both values (clamped to the range); the listener hears it with isFromUser false. */
    public void setProgress(float leftValue, float rightValue) {
        float left = clamp(Math.min(leftValue, rightValue));
        float right = clamp(Math.max(leftValue, rightValue));
        leftBar.setProgress(steps(left));
        rightBar.setProgress(steps(right));
        if (listener != null) {
            listener.onRangeChanged(this, getLeftValue(), getRightValue(), false);
        }
    }

    private float getLeftValue() {
        return min + leftBar.getProgress() * interval;
    }

    private float getRightValue() {
        return min + rightBar.getProgress() * interval;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void updateSteps() {
        int count = steps(max);
        leftBar.setMax(count);
        rightBar.setMax(count);
    }

    private int steps(float value) {
        return Math.round((value - min) / interval);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private final class Thumb implements SeekBar.OnSeekBarChangeListener {
        private final boolean isLeft;

        Thumb(boolean isLeft) {
            this.isLeft = isLeft;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // A thumb stops where the other one is.
            if (isLeft && progress > rightBar.getProgress()) {
                seekBar.setProgress(rightBar.getProgress());
            } else if (!isLeft && progress < leftBar.getProgress()) {
                seekBar.setProgress(leftBar.getProgress());
            }
            if (listener != null) {
                listener.onRangeChanged(RangeSeekBar.this, getLeftValue(), getRightValue(), true);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (listener != null) {
                listener.onStartTrackingTouch(RangeSeekBar.this, isLeft);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (listener != null) {
                listener.onStopTrackingTouch(RangeSeekBar.this, isLeft);
            }
        }
    }
}

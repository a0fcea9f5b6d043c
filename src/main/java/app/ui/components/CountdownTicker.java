/*
 * Counts down with a one-second tick and mirrors the remaining milliseconds into a
 * MutableLongState, writing 0 on finish.
 */
package app.ui.components;

import android.os.CountDownTimer;

import androidx.compose.runtime.MutableLongState;

public final class CountdownTicker extends CountDownTimer {
    public final MutableLongState callback;

    public CountdownTicker(MutableLongState callback, long millisInFuture) {
        // 1000L is the tick interval in milliseconds; millisInFuture is the total duration.
        super(millisInFuture, 1000L);
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        this.callback.setLongValue(0L);
    }

    @Override
    public final void onTick(long millisRemaining) {
        this.callback.setLongValue(millisRemaining);
    }
}

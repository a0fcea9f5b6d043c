package app.ui.components;

import android.os.CountDownTimer;

/**
 * Ticks every 1000 ms, and onFinish reports 0 so the last value is exactly zero.
 */
public final class CountdownTicker extends CountDownTimer {
    public final d2.k1_2 callback;

    public CountdownTicker(d2.k1_2 callback, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        this.callback.i(0L);
    }

    @Override
    public final void onTick(long millisRemaining) {
        this.callback.i(millisRemaining);
    }
}

package app.viewmodel;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

public final class LiveDataHolder extends ErrorHandler {
    public final g0_2 liveData;

    public LiveDataHolder() {
        // Each holder gets its own g0_2 instance, created here once.
        this.liveData = new g0_2();
    }
}

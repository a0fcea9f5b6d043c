package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.giftcard.errors.ErrorHandler;

public final class LiveDataHolder extends ErrorHandler {
    public final MutableLiveData liveData;

    public LiveDataHolder() {
        // Each holder gets its own MutableLiveData instance, created here once.
        this.liveData = new MutableLiveData();
    }
}

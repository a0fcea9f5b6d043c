package app.viewmodel3;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

public final class StatusViewModel extends ErrorHandler {
    public final g0_2 loadState = new g0_2();
    /**
     * This names the same object as loadState, so both see the same updates.
     */
    public final g0_2 loadStateAlias = this.loadState;
}

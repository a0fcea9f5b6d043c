package app.state;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

/**
 * Holds the current {@link LoadState} of a screen.
 */
public final class StateHolder extends ErrorHandler {

    /**
     * Observers see LoadState.None until some other value is set.
     */
    public final g0_2 stateData = new g0_2(LoadState.None);

    /** The same state holder, exposed for observers. */
    public final g0_2 state = stateData;

}

package app.permission;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

public final class PermissionViewModel extends ErrorHandler {

    /**
     * Must stay declared before stateAlias, which copies this reference during initialization.
     */
    public final g0_2 state = new g0_2();

    // Same instance as state, exposed under a second field.
    public final g0_2 stateAlias = state;
}

package app.permission;

import androidx.lifecycle.MutableLiveData;

import app.giftcard.errors.ErrorHandler;

public final class PermissionViewModel extends ErrorHandler {

    /**
     * Must stay declared before stateAlias, which copies this reference during initialization.
     */
    public final MutableLiveData state = new MutableLiveData();

    // Same instance as state, exposed under a second field.
    public final MutableLiveData stateAlias = state;
}

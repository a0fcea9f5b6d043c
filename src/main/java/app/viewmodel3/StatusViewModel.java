/*
 * An ErrorHandler subclass that exposes one MutableLiveData under two field names.
 */
package app.viewmodel3;

import androidx.lifecycle.MutableLiveData;

import app.giftcard.errors.ErrorHandler;

public final class StatusViewModel extends ErrorHandler {
    public final MutableLiveData loadState = new MutableLiveData();
    /**
     * Initializers run in order, so this is the same object as loadState, and any change made
     * through one field is seen through the other.
     */
    public final MutableLiveData loadStateAlias = this.loadState;
}

/*
 * ErrorHandler subclass whose mutableData and data fields refer to one MutableLiveData, so a value
 * set through either field is seen through the other.
 */
package app.list;

import androidx.lifecycle.MutableLiveData;

import app.giftcard.errors.ErrorHandler;

public final class ListViewModel extends ErrorHandler {
    public final MutableLiveData mutableData;
    public final MutableLiveData data;

    public ListViewModel() {
        this.mutableData = new MutableLiveData();
        this.data = this.mutableData;
    }
}

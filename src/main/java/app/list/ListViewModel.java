package app.list;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

public final class ListViewModel extends ErrorHandler {
    public final g0_2 mutableData;
    public final g0_2 data;

    public ListViewModel() {
        this.mutableData = new g0_2();
        // Both fields name one object, so writes to mutableData appear in data.
        this.data = this.mutableData;
    }
}

/*
 * View model that holds the store screen's observable state: status, error, the store list
 * (starting empty), the sort order (starting at Newest) and a loaded flag.
 */
package app.ui.state;

import androidx.lifecycle.MutableLiveData;

import app.ui.support.EmptyList;

import eo.SortOrder;

import app.giftcard.errors.BaseViewModel;

public final class StoreViewModel extends BaseViewModel {
    public final MutableLiveData mutableStatus = new MutableLiveData();
    /**
     * Each public alias is the same object as its mutable field, so a value set through either is
     * seen by observers of both.
     */
    public final MutableLiveData status = mutableStatus;
    public final MutableLiveData mutableError = new MutableLiveData();
    public final MutableLiveData error = mutableError;
    public final MutableLiveData mutableStores = new MutableLiveData(EmptyList.INSTANCE);
    public final MutableLiveData stores = mutableStores;
    public final MutableLiveData mutableSort = new MutableLiveData(SortOrder.Newest);
    public final MutableLiveData sort = mutableSort;
    public final MutableLiveData mutableLoaded = new MutableLiveData();
}

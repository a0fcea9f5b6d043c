/*
 * Page state held by a view model: two lazy-list scroll states, each starting at item 0 with
 * offset 0, and seven LiveData values. Each value is stored twice, as a mutable field and a second
 * field that points to the very same object, so writers and observers share one instance.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.giftcard.errors.ErrorHandler;

import androidx.compose.foundation.lazy.LazyListState;

public final class PageViewModel extends ErrorHandler {
    public final LazyListState primaryState = new LazyListState(0, 0);
    public final LazyListState secondaryState = new LazyListState(0, 0);
    public final MutableLiveData mutableFirst = new MutableLiveData();
    public final MutableLiveData first;
    public final MutableLiveData mutableSecond = new MutableLiveData();
    public final MutableLiveData second;
    public final MutableLiveData mutableThird = new MutableLiveData();
    public final MutableLiveData third;
    public final MutableLiveData mutableFourth = new MutableLiveData();
    public final MutableLiveData fourth;
    public final MutableLiveData mutableFifth = new MutableLiveData();
    public final MutableLiveData fifth;
    public final MutableLiveData mutableSixth = new MutableLiveData();
    public final MutableLiveData sixth;
    /**
     * Starts as false, so observers get a value at once; the other six start with no value set.
     */
    public final MutableLiveData mutableFlag = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData flag;

    /**
     * The public fields are assigned here, after the field initializers have created the mutable
     * objects, so each pair refers to one object.
     */
    public PageViewModel() {
        this.first = this.mutableFirst;
        this.second = this.mutableSecond;
        this.third = this.mutableThird;
        this.fourth = this.mutableFourth;
        this.fifth = this.mutableFifth;
        this.sixth = this.mutableSixth;
        this.flag = this.mutableFlag;
    }
}

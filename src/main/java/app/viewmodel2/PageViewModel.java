package app.viewmodel2;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

import app.compose.u_2;

/**
 * Each public read-only field points at the same object as its mutable twin.
 */
public final class PageViewModel extends ErrorHandler {
    public final u_2 primaryState = new u_2(0, 0);
    public final u_2 secondaryState = new u_2(0, 0);
    public final g0_2 mutableFirst = new g0_2();
    public final g0_2 first;
    public final g0_2 mutableSecond = new g0_2();
    public final g0_2 second;
    public final g0_2 mutableThird = new g0_2();
    public final g0_2 third;
    public final g0_2 mutableFourth = new g0_2();
    public final g0_2 fourth;
    public final g0_2 mutableFifth = new g0_2();
    public final g0_2 fifth;
    public final g0_2 mutableSixth = new g0_2();
    public final g0_2 sixth;
    /**
     * Only the flag holder is given a starting value, false.
     */
    public final g0_2 mutableFlag = new g0_2(Boolean.FALSE);
    public final g0_2 flag;

    public PageViewModel() {
        // Plain reference copies, so a write through a mutable field shows through its public
        // twin.
        this.first = this.mutableFirst;
        this.second = this.mutableSecond;
        this.third = this.mutableThird;
        this.fourth = this.mutableFourth;
        this.fifth = this.mutableFifth;
        this.sixth = this.mutableSixth;
        this.flag = this.mutableFlag;
    }
}

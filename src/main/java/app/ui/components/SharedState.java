package app.ui.components;

import app.cloud.a0_2;
import app.cloud.m1_2;

public abstract class SharedState {
    /**
     * A single static holder shared by every caller, starting at null. ClearStateSuspend resets it
     * to null.
     */
    public static final m1_2 state = a0_2.x(null);
}

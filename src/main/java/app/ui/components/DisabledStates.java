package app.ui.components;

public abstract class DisabledStates {
    /**
     * Starts false and is one static instance shared by every reader.
     */
    public static final d2.m1_2 disabledState = d2.a0_2.x(Boolean.FALSE);
}

package app.ui.components;

public abstract class PreviewStates {
    public static final d2.m1_2 enabledState;
    public static final d2.m1_2 selectedState;

    static {
        // Both preview states start out true from the same initial value.
        Boolean initial = Boolean.TRUE;
        enabledState = d2.a0_2.x(initial);
        selectedState = d2.a0_2.x(initial);
    }
}

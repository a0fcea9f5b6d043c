package app.ui3;

import app.cloud.MutableState2;
import app.cloud.ComposeRuntime;

public abstract class DefaultStateValues {
    public static final MutableState2 falseFlagState;
    public static final MutableState2 emptyTextState;

    static {
        falseFlagState = ComposeRuntime.createState(Boolean.FALSE);
        emptyTextState = ComposeRuntime.createState("");
    }
}

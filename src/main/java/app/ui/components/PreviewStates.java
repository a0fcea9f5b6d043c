/*
 * Two shared Boolean snapshot states, both starting true and using structural equality so equal
 * writes are ignored.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class PreviewStates {
    public static final MutableState<Boolean> enabledState;
    public static final MutableState<Boolean> selectedState;

    static {
        // One boxed TRUE seeds both states; each still gets its own MutableState.
        Boolean initial = Boolean.TRUE;
        enabledState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        selectedState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }
}

/*
 * Single static snapshot state holding the current ToastContent, null at start. ClearStateSuspend
 * resets it to null.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class SharedState {
    public static final MutableState<ToastContent> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}

/*
 * Shared Boolean snapshot state, starting false; structural equality means writing an equal value
 * is not a change.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DisabledStates {
    public static final MutableState<Boolean> disabledState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}

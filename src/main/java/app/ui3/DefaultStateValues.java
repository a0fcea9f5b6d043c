/*
 * Holds two shared Compose state objects, a flag starting at FALSE and a text value, both created
 * once. Structural equality means writing an equal value counts as no change.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DefaultStateValues {
    public static final MutableState falseFlagState;
    public static final MutableState emptyTextState;

    static {
        falseFlagState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        emptyTextState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}

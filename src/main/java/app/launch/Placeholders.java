/*
 * Shares one Compose mutable state, starting empty, whose writes compare values by structural
 * equality.
 */
package app.launch;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public abstract class Placeholders {
    public static final MutableState emptyText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
}

/*
 * Holds two nullable snapshot states, both starting at null and compared by structural equality,
 * which CheckoutResetAction clears on dispose.
 */
package app.checkout2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class FormStatePair {
    public MutableState primary = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public MutableState secondary = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}

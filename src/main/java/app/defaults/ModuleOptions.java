/*
 * One shared Compose state that starts at null; under structural equality, writing an equal value
 * does not count as a change.
 */
package app.defaults;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public abstract class ModuleOptions {
    public static final MutableState defaultOptions;

    static {
        defaultOptions = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}

/*
 * Keeps the search query as Compose snapshot state, starting empty; writing an equal string counts
 * as no change.
 */
package app.ui.screens2;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public abstract class SearchQueryState {
    public static final MutableState searchQuery = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
}

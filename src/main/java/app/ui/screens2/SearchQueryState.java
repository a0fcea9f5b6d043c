package app.ui.screens2;

import app.cloud.a0_2;
import app.cloud.m1_2;

/**
 * Single process-wide holder for the search query, which starts as an empty string.
 */
public abstract class SearchQueryState {
    public static final m1_2 searchQuery = a0_2.x("");
}

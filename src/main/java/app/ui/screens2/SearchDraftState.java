/*
 * Holds draft search selections: an empty query, null brand and category, and DefaultProviders(4)
 * for filters.
 */
package app.ui.screens2;

import app.cloud.a0_2;
import app.cloud.m1_2;

public abstract class SearchDraftState {
    public static final m1_2 draftQuery = a0_2.x("");
    public static final m1_2 draftBrand = a0_2.x(null);
    public static final m1_2 draftCategory = a0_2.x(null);
    public static final m1_2 draftFilters = a0_2.x(new DefaultProviders(4));
}

/*
 * Holds the shared filter selections as static holders made by a0_2.x: an empty query, null brand,
 * category and sort, and a DefaultProviders(1) each for filters and price range.
 */
package app.ui.screens2;

import app.cloud.a0_2;
import app.cloud.m1_2;

public abstract class FilterState {
    public static final m1_2 query = a0_2.x("");
    public static final m1_2 selectedBrand = a0_2.x(null);
    public static final m1_2 selectedCategory = a0_2.x(null);
    public static final m1_2 filters = a0_2.x(new DefaultProviders(1));
    public static final m1_2 selectedSort = a0_2.x(null);
    public static final m1_2 priceRange = a0_2.x(new DefaultProviders(1));
}

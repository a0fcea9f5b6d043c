/*
 * Composable callback that captures all fourteen data arguments of
 * SearchComposables.SearchResultsHeader and repeats the call each time it is invoked. The Composer
 * comes from invoke's first argument. The changed mask is the captured one with bit 1 set.
 */
package app.search2;

import com.selvovo.android.core.client.models.PriceRange;
import com.selvovo.android.core.client.models.ProminentBrand;
import com.selvovo.android.core.client.models.SearchResult;

import app.cloud.BitUtils;
import app.cloud.Composer;

import functions.Callback2;
import functions.Function0;
import functions.Function2;

import java.util.List;

import lang.Unit;

public final class SearchResultsContent implements Function2 {
    public final SearchResult $searchResult;
    public final List $items;
    public final String $query;
    public final PriceRange $priceRange;
    public final boolean $isExpanded;
    public final Function0 $onSearch;
    public final List $highlights;
    public final List $suggestions;
    public final boolean $showBanner;
    public final List $filters;
    public final Callback2 $onFilterChange;
    public final ProminentBrand $prominentBrand;
    public final Function0 $onBrandClick;
    public final Function0 $onClose;
    /**
     * Changed mask recorded at construction; invoke ORs in 1 before BitUtils.updateChangedFlags,
     * so 0 becomes 1 and 6 becomes 7.
     */
    public final int $$changed;

    /**
     * Parameters follow SearchResultsHeader's order, and each value is stored unchanged in the
     * matching field.
     */
    public SearchResultsContent(SearchResult searchResult, List $items2, String $query2, PriceRange $priceRange2, boolean $isExpanded2, Function0 $onSearch2, List $highlights2, List $suggestions2, boolean $showBanner2, List $filters, Callback2 $onFilterChange, ProminentBrand $prominentBrand2, Function0 $onBrandClick2, Function0 $onClose2, int $changed) {
        this.$searchResult = searchResult;
        this.$items = $items2;
        this.$query = $query2;
        this.$priceRange = $priceRange2;
        this.$isExpanded = $isExpanded2;
        this.$onSearch = $onSearch2;
        this.$highlights = $highlights2;
        this.$suggestions = $suggestions2;
        this.$showBanner = $showBanner2;
        this.$filters = $filters;
        this.$onFilterChange = $onFilterChange;
        this.$prominentBrand = $prominentBrand2;
        this.$onBrandClick = $onBrandClick2;
        this.$onClose = $onClose2;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is not read; only the Composer in p1 differs between invocations.
        SearchComposables.SearchResultsHeader(this.$searchResult, this.$items, this.$query, this.$priceRange, this.$isExpanded, this.$onSearch, this.$highlights, this.$suggestions, this.$showBanner, this.$filters, this.$onFilterChange, this.$prominentBrand, this.$onBrandClick, this.$onClose, (Composer) p1, BitUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

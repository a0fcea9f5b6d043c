/*
 * Compose UI for search: an empty-state block and a results header that shows a brand image or
 * text title, the product count, sort and filter buttons, and a row of filter chips. The header
 * first normalizes the selected filters against the default filters. Those normalized filters feed
 * the chip row and help decide whether the sort and filter buttons appear. SortAndFilterRow gets
 * the raw selection instead, and turns it, the price range and the reset flag into the number on
 * the filter button. User actions go back to the caller only through the open, remove and set
 * callbacks.
 */
package app.search2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.components.AppButton
import app.components.BrandImage
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.theme.Dimens
import app.theme.EmptyStateTitle
import app.theme.PrimaryTextColor
import app.theme.ProductCountLabel
import app.theme.SearchTitle
import app.theme.TitleFontFamily
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Filter
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.Product
import com.selvovo.android.core.client.models.ProminentBrand
import com.selvovo.android.core.client.models.SearchResult

/**
 * Takes no parameters, so it always renders the same centered icon and title, with spacing from
 * Dimens.
 */
@Composable
fun EmptySearchState() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(Dimens.sectionSpacing))
        Image(
            painter = painterResource(R.drawable.empty_search_icon),
            contentDescription = "",
        )
        Spacer(Modifier.height(Dimens.imageTextSpacing))
        Text(
            text = stringResource(R.string.search_empty_last_purchased_items),
            style = titleTextStyle()
                .copy(fontSize = EmptyStateTitle.fontSize)
                .copy(color = PrimaryTextColor),
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
        )
    }
}

/**
 * The caller supplies both the raw selection and the defaults. The header derives its own
 * normalized copy for the chips and does not write it back through setSelectedFilters.
 */
@Composable
fun SearchResultsHeader(
    searchResult: SearchResult?,
    productsList: List<Product>,
    searchKeyword: String?,
    priceRange: PriceRange?,
    resetPage: Boolean,
    removePriceRange: () -> Unit,
    additionalFilters: List<Any>?,
    defaultFilters: List<Filter>,
    hideSortAndFilter: Boolean,
    selectedFilters: List<Filter>,
    setSelectedFilters: (List<Filter>) -> Unit,
    brand: ProminentBrand?,
    openSortView: () -> Unit,
    openFilterView: () -> Unit,
) {
    // Remembered against both lists, so normalization runs again only when the defaults or the
    // selection change.
    val normalizedFilters = remember(defaultFilters, selectedFilters) {
        selectedFilters.mapNotNull {
            val sourceFilter = defaultFilters.firstOrNull { source ->
                source.filterId == it.filterId
            }

            // A selected filter with no matching default is kept unchanged, values and all.
            if (sourceFilter != null) {
                // Some filters may have different selectedValues than the source filters.
                // Those extra values should be cleared out
                val filteredSelected = sourceFilter.filterValues.toSet()
                // intersect keeps the order of the default values. For example, defaults [a, b]
                // with selection [b, c] becomes [b].
                val values = filteredSelected.intersect(it.filterValues)

                // A selection whose values all fall outside the defaults, such as [c] against [a,
                // b], maps to null, and mapNotNull drops it entirely.
                if(values.isNotEmpty()) {
                    it.copy(
                        filterValues = values.toList()
                    )
                } else {
                    null
                }
            } else {
                it
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(Dimens.topSpacing))
        // True only when the brand exists and has both a non-empty keyword and a non-empty image.
        var shouldDisplayBrand = false
        brand?.let {
            if(!it.keyword.isNullOrEmpty() && !it.image.isNullOrEmpty()) {
                shouldDisplayBrand = true
            }
        }
        if(shouldDisplayBrand) {
            // The empty-string fallbacks only satisfy nullability, because this branch is reached
            // only after both fields were checked as non-empty.
            val brandKeyword = brand?.keyword ?: ""
            val brandImage = brand?.image ?: ""

            BrandImage(
                brandKeyword = brandKeyword,
                brandImage = brandImage,
                isInSearch = true,
            )
        } else {
            // The text title uses the brand keyword when it is non-empty (a brand with no image),
            // otherwise the search keyword, otherwise an empty string.
            Text(
                text = (if (!brand?.keyword.isNullOrEmpty()) brand?.keyword else searchKeyword) ?: "",
                style = titleTextStyle()
                    .copy(fontSize = SearchTitle.fontSize, fontFamily = TitleFontFamily)
                    .copy(color = PrimaryTextColor, lineHeight = 28.sp),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }

        Spacer(Modifier.height(Dimens.itemSpacing))

        // With no search result the count argument is an empty string, so the formatted label
        // shows no number.
        val productCount = searchResult?.itemCount ?: ""
        val productCountText = stringResource(R.string.product_count, productCount)

        Text(
            text = productCountText,
            style = bodyTextStyle()
                .copy(fontSize = ProductCountLabel.fontSize)
                .copy(color = PrimaryTextColor),
        )

        Spacer(Modifier.height(Dimens.sectionSpacing))

        // The buttons need products, a normalized filter or a price range, and hideSortAndFilter
        // can still suppress them.
        if (productsList.isNotEmpty() || normalizedFilters.isNotEmpty() || priceRange != null) {
            if (!hideSortAndFilter) {
                SortAndFilterRow(
                    priceRange = priceRange,
                    resetPage = resetPage,
                    selectedFilters = selectedFilters,
                    openSortView = openSortView,
                    openFilterView = openFilterView,
                )
            }
        }

        LazyRow(
            modifier = Modifier
                .align(Alignment.Start)
                .animateContentSize(),
            state = rememberLazyListState(),
        ) {
            // The chips get the normalized filters for display, and the raw selection and its
            // setter for changes.
            filterChipItems(
                priceRange,
                normalizedFilters,
                removePriceRange,
                additionalFilters,
                selectedFilters,
                setSelectedFilters,
            )
        }
    }
}

/**
 * Receives the raw selectedFilters, not the normalized ones, so values stripped from the chips
 * still add to this count.
 */
@Composable
fun SortAndFilterRow(
    priceRange: PriceRange?,
    resetPage: Boolean,
    selectedFilters: List<Filter>,
    openSortView: () -> Unit,
    openFilterView: () -> Unit,
) {
    // The price range and the flag each add one to the shown filter count
    val numberOfFilters = remember(priceRange, resetPage) {
        if (priceRange != null && resetPage) 2 else if (priceRange != null || resetPage) 1 else 0
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing),
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            AppButton(
                size = ButtonSize.Small,
                style = ButtonStyle.Secondary,
                textResId = R.string.sort,
                iconResId = R.drawable.sort_icon,
                testTag = "sortFilterBtn",
                onClickListener = { openSortView() },
            )
        }

        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Counts every selected value, not every filter. Two filters with 2 and 3 values give
            // 5.
            val filterCount = selectedFilters.fold(initial = 0) { sum, element ->
                sum + element.filterValues.size
            }
            // The tag carries only the filter-value count. In the example above it is
            // sortFilterNumberBtn5 even when the price range and the flag add to the label.
            val testTag = "sortFilterNumberBtn$filterCount"
            // The label adds the price range and flag count. Five values with a price range and
            // resetPage true show 7.
            val filterText = stringResource(R.string.filter_with_number, filterCount + numberOfFilters)
            AppButton(
                size = ButtonSize.Small,
                style = ButtonStyle.Secondary,
                textResId = 0,
                text = filterText,
                iconResId = R.drawable.filter_icon,
                testTag = testTag,
                onClickListener = { openFilterView() },
            )
        }
    }
}

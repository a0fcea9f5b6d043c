/*
 * Holds the search screen's state in LiveData holders and turns that state into request bodies.
 * The constructor derives a preset filter from string arguments, in which the literal text "null"
 * marks an absent value. search reads the sort, filters, result count, price and query holders
 * into a Query, wraps it in a SearchBody and launches two SearchRequest coroutines on it.
 * clearResults empties the result-count list, and its size becomes the next request's size.
 */
package search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvovo.android.core.client.models.Filter
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.Query
import com.selvovo.android.core.client.models.SearchBody
import com.selvovo.android.core.client.models.Sort
import app.giftcard.errors.ErrorHandler
import kotlinx.coroutines.launch
import app.sort.SortOption

class SearchViewModel(
    sessionQuery: String?,
    filterValue: String?,
    initialQuery: String?,
    fallbackQuery: String?,
    feature: String?,
    isBrand: Boolean,
    smartSortEnabled: Boolean
) : ErrorHandler() {

    // Preset filter: a feature, brand or category when neither query is given
    val filter: Filter = if (initialQuery == "null" && fallbackQuery == "null") {
        // This branch is reached only when both queries are the string "null"; a Kotlin null is
        // not equal to "null" and leads to Filter(). For example, feature "sale" gives
        // Filter("features", [sale]).
        if (feature != "null") {
            Filter("features", mutableListOf(feature))
        } else {
            // When feature is "null", the value goes under "brand" if isBrand is true, and
            // otherwise under "categories".
            val filterName = if (isBrand) "brand" else "categories"
            Filter(filterName, mutableListOf(filterValue))
        }
    } else {
        Filter()
    }

    val queryLiveData = MutableLiveData<List<Any>>(emptyList())
    /**
     * Each plain-named property is the same object as its LiveData twin, so a write through either
     * one is seen by both.
     */
    val query = queryLiveData
    val initialQueryLiveData = MutableLiveData(initialQuery)
    val fallbackQueryLiveData = MutableLiveData(fallbackQuery)
    val sessionQueryLiveData = MutableLiveData(sessionQuery)
    val smartSortEnabledLiveData = MutableLiveData(smartSortEnabled)

    val resultsLiveData: MutableLiveData<Any> = MutableLiveData()
    val results = resultsLiveData
    val aggregationLiveData: MutableLiveData<Any> = MutableLiveData()
    val aggregation = aggregationLiveData
    val resultCountLiveData = MutableLiveData<List<Any>>(emptyList())
    val resultCount = resultCountLiveData
    var sortedItems = ArrayList<Any>()

    val sortLiveData = MutableLiveData(SortOption.SmartSort)
    val sort = sortLiveData
    /**
     * The preset filter is the only entry at the start, and search sends this list as the query's
     * filters.
     */
    val sortQueryLiveData = MutableLiveData<List<Filter>>(listOf(filter))
    val sortQuery = sortQueryLiveData
    val priceRangeLiveData: MutableLiveData<PriceRange> = MutableLiveData()
    val priceRange = priceRangeLiveData
    val priceFilterLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val priceFilter = priceFilterLiveData
    val brandsLiveData: MutableLiveData<Any> = MutableLiveData()
    val brands = brandsLiveData

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loading = loadingLiveData
    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    val error = errorLiveData
    val emptyStateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val emptyState = emptyStateLiveData
    /**
     * This starts as true, so the first search sends the initial query as scrollId unless that
     * query is "null".
     */
    val hasMoreLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val hasMore = hasMoreLiveData
    val filterActiveLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val filterActive = filterActiveLiveData

    fun clearResults() {
        sortedItems = ArrayList()
        // Publishes a copy of the new empty list, so a search that follows sends size 0.
        resultCountLiveData.value = sortedItems.toList()
    }

    fun search(isRetry: Boolean) {
        filterActiveLiveData.value = true
        // SmartSort sends no sort at all; any other option becomes a one-element list holding
        // Sort(field, order).
        val searchSort = if (sort.value != SortOption.SmartSort) {
            Sort(sort.value!!.field, sort.value!!.order)
        } else {
            null
        }

        val filters = sortQuery.value
        // The size is the number of entries in resultCount, not a fixed page size; the initial
        // empty list gives 0.
        val size = resultCount.value!!.size
        val sortList = if (searchSort != null) listOf(searchSort) else null
        val priceFilterValue = priceFilter.value!!
        val priceRangeValue = priceRange.value

        val initialQueryValue = initialQueryLiveData.value
        // scrollId carries initialQuery only when it is not "null" and hasMore is true; once
        // hasMore is false, null is sent.
        val initialQuery = if (initialQueryValue == "null") {
            null
        } else if (hasMoreLiveData.value == true) {
            initialQueryValue
        } else {
            null
        }

        val fallbackQueryValue = fallbackQueryLiveData.value
        // The fallback query becomes the request's text query, with "null" mapped to a real null.
        val fallbackQuery = if (fallbackQueryValue != "null") fallbackQueryValue else null

        val queryRequest = Query(
            size = size,
            query = fallbackQuery,
            filters = filters,
            priceRange = priceRangeValue,
            priceRangeFilter = priceFilterValue,
            sort = sortList,
            scrollId = initialQuery
        )

        // Both coroutines launched below receive this same body and isRetry flag and differ only
        // in variant, which selects their callback codes and handler constructor.
        val body = SearchBody(queryRequest)

        // Launch first coroutine
        viewModelScope.launch { SearchRequest(body, isRetry, this@SearchViewModel, 0).run() }

        // Launch second coroutine
        viewModelScope.launch { SearchRequest(body, isRetry, this@SearchViewModel, 1).run() }
    }
}

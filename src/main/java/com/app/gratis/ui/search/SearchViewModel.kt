/*
 * Holds the search screen's observable loading, limit, visibility and config fields, plus a query
 * flow that setQuery writes and debouncedQuery exposes.
 */
package com.app.gratis.ui.search

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

class SearchViewModel(
    val rio: Rio,
) : BaseViewModel() {

    val loading = ObservableField(false)

    // limitler
    val categoryLimit = ObservableField(5)
    val brandLimit = ObservableField(5)
    val historyLimit = ObservableField(5)
    val trendLimit = ObservableField(5)
    val suggestionLimit = ObservableField(5)

    private val queryFlow = MutableStateFlow("")

    /**
     * Only a value left unchanged for 100 ms is emitted, and collection starts at the first
     * subscriber and lasts for viewModelScope.
     */
    val debouncedQuery = queryFlow
        .debounce(100)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ""
        )

    val visibleState = ObservableField<Any>()
    /**
     * The query handler reads this as a SearchConfigResponse.
     */
    val configState = ObservableField<Any>()

    fun setQuery(query: String) {
        queryFlow.value = query
    }
}

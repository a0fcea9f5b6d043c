/*
 * Backs the product list screen with bindable texts and a filter pipeline. FilterRepository is an
 * inner class, so it reaches the view model's scope and appDatabase. Its init starts a coroutine
 * in viewModelScope that writes each emitted filter to the link table on the IO dispatcher. That
 * collector stops when the view model is cleared.
 */
package com.app.gratis.ui.productList

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.entities.LinkEntity
import com.app.gratis.utils.BasketManager
import com.selradex.rio.Rio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the product list: the cart (add-to-cart from a row), the favourites that mark rows, the
 * search result texts and the list's own filter.
 */
class ProductListViewModel(
    val rio: Rio,
    val basketManager: BasketManager
) : BaseViewModel() {

    /** Whether the custom HTML header above the list is shown. */
    val headerVisible = ObservableField(false)

    /** "“<query>” araması için N sonuç bulundu." above the results of a search. */
    val searchResultText = ObservableField("")

    /** The text of the empty view when nothing matches. */
    val noResultText = ObservableField("")

    /** The favourites, as stored; rows whose product is among them show a filled heart. */
    val favorites get() = favoritesLiveData

    /** Keeps the list's own filter (see [FilterRepository]). */
    val repository = FilterRepository()

    /**
     * The list's own filter (a category or brand list's single filter) goes through
     * [filterCollector] into the link table, where the filter screen finds it again.
     */
    inner class FilterRepository {
        // Created with no replay and no buffer. Emit therefore suspends until the collector takes
        // the value, and a filter emitted while no collector is running is lost.
        val filterCollector = MutableSharedFlow<LinkEntity>()

        // Runs while the repository property is initialised, that is, during view model
        // construction.
        init {
            viewModelScope.launch {
                // Inserts run one at a time in emission order, because collect finishes each value
                // before taking the next.
                filterCollector.collect { filter ->
                    withContext(Dispatchers.IO) { appDatabase.linkDao.insert(filter) }
                }
            }
        }
    }
}

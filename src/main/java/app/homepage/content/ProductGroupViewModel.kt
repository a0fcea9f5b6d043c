/*
 * Holds the product-listing screen's state as LiveData pairs: a private mutable one written inside
 * and an untyped read-only one exposed. On creation, if categories are already cached, it launches
 * a product-group load in viewModelScope with itself as the target. The companion turns a map of
 * category id to products into named groups and resolves names from the same cached categories.
 */
package app.homepage.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.giftcard.errors.ErrorHandler
import app.loaders.LoadProductGroups
import app.ui.helpers.AppUtils
import com.selvovo.android.core.client.models.HomeSegmentifyProductGroup
import kotlinx.coroutines.launch

class ProductGroupViewModel : ErrorHandler() {
    private val _categories = MutableLiveData<Any?>()
    val categories: LiveData<Any?> = _categories
    private val _productGroups = MutableLiveData<Any?>()
    val productGroups: LiveData<Any?> = _productGroups
    private val _selectedCategory = MutableLiveData<Any?>()
    val selectedCategory: LiveData<Any?> = _selectedCategory
    private val _sortOrder = MutableLiveData<Any?>()
    val sortOrder: LiveData<Any?> = _sortOrder
    /**
     * filter and search start as "all". Categories, groups, selection and sort order start null
     * until something writes them.
     */
    private val _filter = MutableLiveData<Any?>("all")
    val filter: LiveData<Any?> = _filter
    private val _search = MutableLiveData<Any?>("all")
    val search: LiveData<Any?> = _search
    val loading = MutableLiveData<Any?>(false)

    init {
        if (!AppUtils.cachedCategories.isNullOrEmpty()) {
            viewModelScope.launch { LoadProductGroups(this@ProductGroupViewModel, 3).run() }
        }
    }

    companion object {

        @JvmStatic
        fun buildProductGroups(
            catKey: String,
            productGroups: Map<String, List<Any?>>?,
            isAll: Boolean
        ): ArrayList<HomeSegmentifyProductGroup>? {
            // Returns null, not an empty list, when there is no map or when isAll is false; an
            // empty map yields an empty list.
            if (productGroups == null || !isAll) {
                return null
            }
            val result = ArrayList<HomeSegmentifyProductGroup>(productGroups.size)
            for ((key, value) in productGroups) {
                val name = if (key == "all") {
                    "Tüm Ürünler"
                } else {
                    // An id missing from the cache, or a null cache, gives a null name, which is
                    // stored below as an empty string.
                    AppUtils.cachedCategories?.firstOrNull { it.id == key }?.name
                }
                result.add(HomeSegmentifyProductGroup(key, name ?: "", catKey, value))
            }
            return result
        }
    }
}

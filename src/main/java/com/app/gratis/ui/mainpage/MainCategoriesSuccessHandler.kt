/*
 * Handles a successful category response by saving its categories on the IO dispatcher in the
 * fragment's lifecycle scope, so the work ends with that scope.
 */
package com.app.gratis.ui.mainpage

import androidx.lifecycle.lifecycleScope
import com.app.gratis.db.entities.SearchEntity
import com.app.gratis.service.retterResponse.category.CategoryResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MainCategoriesSuccessHandler(
    private val fragment: MainPageFragment
) : (SelraRenSuccessResponse<CategoryResponse>) -> Unit {

    override operator fun invoke(successData: SelraRenSuccessResponse<CategoryResponse>) {
        // Each response gets a new list to collect the search entries built while saving.
        val searchList = ArrayList<SearchEntity>()
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.saveMainCategories(successData, searchList)
        }
    }
}

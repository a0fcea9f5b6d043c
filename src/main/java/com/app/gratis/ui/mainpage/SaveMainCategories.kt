/*
 * Writes a category response's tree into the category table and collects one search entry for each
 * stored node, then saves all collected entries to the search history store at the end. Top-level
 * categories are inserted here, and their children go through the nested recursive helper.
 */
package com.app.gratis.ui.mainpage

import com.app.gratis.db.entities.CategoryEntity
import com.app.gratis.db.entities.SearchEntity
import com.app.gratis.service.retterResponse.category.CategoryResponse
import com.app.gratis.service.retterResponse.category.SubCategoriesItem
import com.selradex.rio.cloud.SelraRenSuccessResponse

suspend fun MainPageFragment.saveMainCategories(
    successData: SelraRenSuccessResponse<CategoryResponse>,
    searchList: MutableList<SearchEntity>
) {
    val categoryDao = (viewModel as MainPageViewModel).appDatabase.categoryDao

    // Saves up to three levels of sub categories; the deepest level is not descended into
    suspend fun saveSubCategories(subCategories: List<SubCategoriesItem?>, depth: Int) {
        subCategories.forEach { subCategory ->
            if (depth < 4) {
                categoryDao.insert(CategoryEntity(subCategory))
                searchList.add(SearchEntity(subCategory))
                subCategory?.subCategories?.takeIf { it.isNotEmpty() }?.let {
                    saveSubCategories(it, depth + 1)
                }
            } else {
                searchList.add(SearchEntity(subCategory))
                categoryDao.insert(CategoryEntity(subCategory))
            }
        }
    }

    successData.body?.categories?.forEach { category ->
        categoryDao.insert(CategoryEntity(category))
        category?.subCategories?.let {
            saveSubCategories(it, depth = 2)
        }
    }
    (viewModel as MainPageViewModel).appDatabase.searchHistoryStore.save(searchList)
}

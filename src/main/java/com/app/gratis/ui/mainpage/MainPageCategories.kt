package com.app.gratis.ui.mainpage

import com.app.gratis.service.retterResponse.getHomePage.BestSeller
import com.app.gratis.service.retterResponse.getHomePage.CategoriesItem

/**
 * Collects the non-null categories of a BestSeller and hands them to the fragment.
 */
fun applyCategories(bestSeller: BestSeller, fragment: MainPageFragment) {
    // A null or empty list leaves the fragment untouched.
    if (!bestSeller.categories.isNullOrEmpty()) {
        val categoriesList = java.util.ArrayList<CategoriesItem>()
        for (item in bestSeller.categories!!) {
            // Null entries are dropped, so an all-null list still sends the fragment an empty
            // list.
            item?.let { categoriesList.add(it) }
        }
        fragment.applyTopSelling(categoriesList)
    }
}

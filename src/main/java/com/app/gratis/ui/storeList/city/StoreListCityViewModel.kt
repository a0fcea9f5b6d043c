/*
 * Pairs a store repository with an observable query string that the search box's binding can
 * update and the screen can read.
 */
package com.app.gratis.ui.storeList.city

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.AppDatabase
import com.app.gratis.ui.storeList.StoreListRepository
import com.selradex.rio.Rio

/** The cities that have stores; queryText is the text typed in the search box. */
class StoreListCityViewModel(rio: Rio, database: AppDatabase) : BaseViewModel() {
    val repository = StoreListRepository(rio, database)
    val queryText = ObservableField<String>()
}

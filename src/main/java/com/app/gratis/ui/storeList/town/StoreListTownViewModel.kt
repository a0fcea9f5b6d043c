/*
 * A view model that owns one StoreListRepository, built from the Rio client and the Room database
 * it is given, and exposes it as it is.
 */
package com.app.gratis.ui.storeList.town

import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.AppDatabase
import com.app.gratis.ui.storeList.StoreListRepository
import com.selradex.rio.Rio

/** The towns of one city that have stores, read from Room through [repository]. */
class StoreListTownViewModel(rio: Rio, database: AppDatabase) : BaseViewModel() {
    val repository = StoreListRepository(rio, database)
}

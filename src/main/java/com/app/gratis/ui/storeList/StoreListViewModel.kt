/*
 * Builds a store repository from the Rio client and database, so the town's store list can query
 * Room.
 */
package com.app.gratis.ui.storeList

import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.AppDatabase
import com.selradex.rio.Rio

/** The stores of one town (or a name search), read from Room through [repository]. */
class StoreListViewModel(rio: Rio, database: AppDatabase) : BaseViewModel() {
    val repository = StoreListRepository(rio, database)
}

/*
 * Gives the store-list tab screen its own repository over the shared Rio client and Room database.
 */
package com.app.gratis.ui.storeList

import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.AppDatabase
import com.selradex.rio.Rio

/** The store-list tab screen: its list tab reloads the stores through [repository]. */
class StoreListTabViewModel(rio: Rio, database: AppDatabase) : BaseViewModel() {
    val repository = StoreListRepository(rio, database)
}

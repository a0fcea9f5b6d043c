/*
 * Gives the map screen a store repository and an observable current store, so the map can load
 * stores from Room and keep the picked one.
 */
package com.app.gratis.ui.storeList.map

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.db.AppDatabase
import com.app.gratis.ui.storeList.StoreListRepository
import com.selradex.rio.Rio

/** The stores shown on the map and the picked one, read from Room through [repository]. */
class MapViewModel(rio: Rio, database: AppDatabase) : BaseViewModel() {
    val repository = StoreListRepository(rio, database)

    /** The picked store the map opened on. */
    val currentStore = ObservableField<StoreListEntity>()
}

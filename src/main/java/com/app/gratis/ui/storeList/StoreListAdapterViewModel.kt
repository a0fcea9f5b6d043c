/*
 * Keeps one store row's entity in an observable field the row's binding reads, refilled on each
 * bind.
 */
package com.app.gratis.ui.storeList

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.entities.StoreListEntity

/** The store shown by one row of a store list; the adapter sets it on each bind. */
class StoreListAdapterViewModel : BaseViewModel() {
    val item = ObservableField<StoreListEntity>()
}

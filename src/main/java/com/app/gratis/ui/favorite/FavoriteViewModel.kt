/*
 * Holds screen state as ObservableField values that bound layouts can observe. It also carries the
 * injected Rio, favorite and basket managers, and defines no methods.
 */
package com.app.gratis.ui.favorite

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.FavoriteManager
import com.selradex.rio.Rio

class FavoriteViewModel(val rio: Rio,
                        val favoriteManager: FavoriteManager,
                        val basketManager: BasketManager
) : BaseViewModel() {

    val isFavorite = ObservableField(false)
    val wishListItem = ObservableField<Any>()
    val listName = ObservableField("")
}

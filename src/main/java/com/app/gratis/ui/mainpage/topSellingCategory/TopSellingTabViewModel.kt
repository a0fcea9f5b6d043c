/*
 * Declares a view model extending BaseViewModel whose only content is three constructor-supplied
 * dependencies, exposed as public read-only properties.
 */
package com.app.gratis.ui.mainpage.topSellingCategory

import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.FavoriteManager
import com.selradex.rio.Rio

class TopSellingTabViewModel(
    val rio: Rio,
    val favoriteManager: FavoriteManager,
    val basketManager: BasketManager
): BaseViewModel()

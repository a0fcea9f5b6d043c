/*
 * Keeps the toolbar and badge state for the dashboard (search text, title, navigation icon,
 * visibility and cart count) next to the basket and favorite managers it receives. isBackIconShown
 * works out from the current icon whether the toolbar shows a back arrow.
 */
package com.app.gratis.ui.dashboard

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.FavoriteManager
import com.app.gratis.utils.SingleLiveEvent
import com.selvovo.android.R
import com.selradex.rio.Rio

class DashboardViewModel(val basketManager: BasketManager, private val favoriteManager: FavoriteManager, val rio: Rio) : BaseViewModel() {
    val searchText = ObservableField<String>("")
    var navigationIcon = ObservableField<Int>()
    val title = ObservableField<String>()
    val toolbarVisible = ObservableField(true)
    val cartCount = ObservableField(0)
    val showBadge = ObservableField(true)
    val navigationEvent = SingleLiveEvent<Boolean>()

    fun isBackIconShown(): Boolean {
        val v = navigationIcon.get()
        // Compares drawable resource ids, so an icon that was never set gives false.
        return v == R.drawable.ic_navigation_back_icon
    }
}

package com.app.gratis.ui.mainpage

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.FavoriteManager
import com.app.gratis.utils.SingleLiveEvent
import com.selradex.rio.Rio

class MainPageViewModel(val rio: Rio, val favoriteManager: FavoriteManager, val basketManager: BasketManager) :
    BaseViewModel() {
    val ratedFlag = ObservableField(false)
    private val loading = ObservableField(false)
    val ratingStars = ObservableField(0)
    val basketCount = ObservableField(0)
    val searchQuery = ObservableField("")
    val selectedItem = ObservableField<Any?>()
    val navigationEvent = SingleLiveEvent<Any?>()
    val subtitle = ObservableField<Any?>()
    val refreshEvent = SingleLiveEvent<Boolean>()

    /**
     * Evaluated on every read, not cached.
     */
    val loadingLiveData
        get() = localDatabase.dao().observe()

    init {
        refreshEvent.k(true)
    }

    /**
     * Both branches store the verdict and the star count. Only a bad rating also records the time,
     * so ratedDate exists only after a bad rating.
     */
    fun saveRating(isGood: Boolean, rating: Int, isLater: Boolean) {
        if (isGood) {
            pref.edit().putString("userRated", "good")
                .apply()
            pref.edit().putInt("userRating", rating)
                .apply()
        } else {
            val rateDate = System.currentTimeMillis()
            pref.edit().putString("userRated", "bad")
                .apply()
            pref.edit().putInt("userRating", rating)
                .apply()
            pref.edit().putLong("ratedDate", rateDate)
                .apply()
            // isLater matters only for a bad rating, and rateLater is only ever set to true here,
            // never cleared.
            if (isLater) {
                pref.edit().putBoolean("rateLater", true)
                    .apply()
            }
        }
    }
}

/*
 * Holds the main page's observable state for data binding and LiveData observers, and saves the
 * user's app rating into the inherited pref store. Most fields are only declared here. dataReady
 * fires true once, at construction. lastVisitedLiveData reads through to the inherited local
 * database's lastVisitedDao on every access.
 */
package com.app.gratis.ui.mainpage

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.getHomePage.GetHomePageResponse
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.FavoriteManager
import com.app.gratis.utils.SingleLiveEvent
import com.selradex.rio.Rio

class MainPageViewModel(val rio: Rio, val favoriteManager: FavoriteManager, val basketManager: BasketManager) :
    BaseViewModel() {
    val ratedFlag = ObservableField(false)
    private val loading = ObservableField(false)
    val hairTabPosition = ObservableField(0)
    val topSellingTabPosition = ObservableField(0)
    val allProductsText = ObservableField("")
    val homePage = ObservableField<Any?>()
    val navigationEvent = SingleLiveEvent<Any?>()
    val subtitle = ObservableField<Any?>()
    val dataReady = SingleLiveEvent<Boolean>()

    /**
     * The getHomePage answer; MainPageFragment posts it and observes it.
     */
    val homePageLiveData = MutableLiveData<GetHomePageResponse>()

    val lastVisitedLiveData
        get() = localDatabase.lastVisitedDao().observe()

    init {
        dataReady.value = true
    }

    /**
     * Both branches store userRated ("good" or "bad") and userRating. Only a bad rating also
     * stores ratedDate in epoch milliseconds, and sets rateLater when isLater is true. A good
     * rating with isLater true writes nothing extra. Each key goes through its own edit and apply.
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
            if (isLater) {
                pref.edit().putBoolean("rateLater", true)
                    .apply()
            }
        }
    }
}

package com.app.gratis.core

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.gratis.db.AppDatabase
import com.app.gratis.db.entities.FavoriteEntity
import com.app.gratis.utils.FavoriteManager
import com.app.gratis.utils.SingleLiveEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launched work runs on the main thread under job. viewModelScope is a separate scope, so
 * removeAllSpace is not tied to job.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {
    private var job: Job
    val eventBus = SingleLiveEvent<Any>()

    /**
     * These lateinit fields must be assigned before any getter or remove call, or access throws
     * UninitializedPropertyAccessException. ViewModelFactory assigns them when it creates the view
     * model.
     */
    lateinit var pref: SharedPreferences
    lateinit var appDatabase: AppDatabase
    lateinit var localDatabase: AppDatabase
    lateinit var baseFavoriteManager: FavoriteManager

    val favoritesLiveData: LiveData<List<FavoriteEntity?>>
        get() = appDatabase.favoriteDao.observeAll()

    fun getFavoriteById(id: String) : FavoriteEntity?{
        return appDatabase.favoriteDao.findById(id)
    }

    val isSettingEnabled: Boolean
        get() = pref.getBoolean(PreferenceKeys.settingKey(), true)
    val hasGratisCard: Boolean
        get() = pref.getBoolean("have_gratis_card", false)
    /**
     * A missing key reads as "", so only a stored non-empty user string counts.
     */
    val hasSavedUser: Boolean
        get() = pref.getString(PreferenceKeys.userKey(), "") != ""

    /**
     * Signed in means a user id is stored: DashboardActivity stores it on sign-in and empties it on
     * sign-out.
     */
    fun isLoggedIn(): Boolean = hasSavedUser
    val isNotificationEnabled: Boolean
        get() = pref.getBoolean(PreferenceKeys.notificationKey(), true)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * SupervisorJob keeps one failed child from cancelling sibling launches.
     */
    init {
        job = SupervisorJob()
    }

    fun removeAllFavorite() {
        launch { appDatabase.favoriteDao.deleteAll() }
    }

    fun removeAllSpace() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.spaceDao.deleteAll()
        }
    }

    fun removeAllUser() {
        launch { appDatabase.userDao.deleteAll() }
    }

    // Runs the action after the given delay without blocking the caller
    fun delayWithAction(delay: Long, action: () -> Unit) {
        launch {
            delay(delay)
            action()
        }
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

}

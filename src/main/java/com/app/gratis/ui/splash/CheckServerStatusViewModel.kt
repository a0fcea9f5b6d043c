/*
 * Keeps a server status response as an observable value for binding, next to a Rio instance and
 * shared preferences that are passed in.
 */
package com.app.gratis.ui.splash

import android.content.SharedPreferences
import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.AppVersionResponse
import com.selradex.rio.Rio

class CheckServerStatusViewModel(
    val rio: Rio,
    val preference: SharedPreferences
):BaseViewModel() {
    /**
     * Starts empty; get() returns null until a response is set.
     */
    val serverStatus: ObservableField<AppVersionResponse> = ObservableField()
}

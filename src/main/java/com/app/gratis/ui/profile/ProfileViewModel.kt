/*
 * Holds a Rio instance and exposes observable fields that data-bound profile views can read.
 */
package com.app.gratis.ui.profile

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class ProfileViewModel(val rio: Rio) : BaseViewModel() {
    private var state: ObservableField<Any> = ObservableField()
    /**
     * Starts as an empty string, so bound views read "" rather than null until it is set.
     */
    val displayName: ObservableField<String> = ObservableField("")
}

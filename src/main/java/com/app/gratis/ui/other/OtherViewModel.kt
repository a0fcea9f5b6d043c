package com.app.gratis.ui.other

import android.view.View
import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.selradex.rio.Rio

class OtherViewModel(val basketManager: BasketManager, val rio: Rio) : BaseViewModel() {
    /**
     * Evaluated on every read, so it follows hasSavedUser at that moment; GONE rather than
     * INVISIBLE frees the space.
     */
    val state = ObservableField<Any>()
    val visibility get() = if (hasSavedUser) View.VISIBLE else View.GONE
}

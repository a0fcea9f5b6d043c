package com.app.gratis.ui.productDetail.review

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class ReviewViewModel(val rio: Rio) : BaseViewModel() {

    /**
     * Starts unset, so get() returns null until text is set.
     */
    val reviewText = ObservableField<String>()

}

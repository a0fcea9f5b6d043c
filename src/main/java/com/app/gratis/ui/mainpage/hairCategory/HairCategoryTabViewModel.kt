package com.app.gratis.ui.mainpage.hairCategory

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.selradex.rio.Rio

class HairCategoryTabViewModel(val rio: Rio, val basketManager: BasketManager) : BaseViewModel() {
    /**
     * Holds null until a value is set, despite the non-null type.
     */
    val selection = ObservableField<Any>()
}

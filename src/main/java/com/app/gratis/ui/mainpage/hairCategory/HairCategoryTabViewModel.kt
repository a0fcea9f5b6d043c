package com.app.gratis.ui.mainpage.hairCategory

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.utils.BasketManager
import com.selradex.rio.Rio

class HairCategoryTabViewModel(val rio: Rio, val basketManager: BasketManager) : BaseViewModel() {
    /**
     * The product the tab shows; null until the search answers.
     */
    val selection = ObservableField<DataItem?>()
}

package com.app.gratis.ui.orderSummary

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class OrderSummaryViewModel (val rio: Rio): BaseViewModel() {
    /**
     * loading starts as false. The other fields stay empty until something sets them.
     */
    var loading = ObservableField(false)
    var orderDetail = ObservableField<Any>()
    val selectedItem = ObservableField<Any>()
    val salesContract = ObservableField<Any>()
}

/*
 * Holds observable state for the order summary screen: a loading flag that starts false, the order
 * detail, the selected item of any type, and the sales contract response.
 */
package com.app.gratis.ui.orderSummary

import com.app.gratis.service.retterResponse.SaleContratResponse
import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse
import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class OrderSummaryViewModel (val rio: Rio): BaseViewModel() {
    var loading = ObservableField(false)
    var orderDetail = ObservableField<GetOrderDetailResponse?>()
    val selectedItem = ObservableField<Any>()
    val salesContract = ObservableField<SaleContratResponse?>()
}

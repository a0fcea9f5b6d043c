/*
 * Holds data-binding state for the cancel-order screen: an optional order detail response, a
 * loading flag that starts false, four text fields that start empty, and the Rio client.
 */
package com.app.gratis.ui.cancelOrderFragment

import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse
import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class CancelOrderViewModel(
    val rio: Rio

) : BaseViewModel() {

    val reason = ObservableField<GetOrderDetailResponse?>()
    val loading = ObservableField<Boolean>(false)
    val comment = ObservableField<String>("")
    val description = ObservableField<String>("")
    val remark = ObservableField<String>("")
    val note = ObservableField<String>("")


}

/*
 * Two observable fields that the orders layout binds to. Both start null, so bindings must cope
 * with null until a response or a message is set.
 */
package com.app.gratis.ui.orders

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.entities.AppMessageEntity
import com.app.gratis.service.retterResponse.GetOrderResponse
import com.selradex.rio.Rio

/**
 * The order history: the last page of orders the backend sent and the order-list message the
 * home page stored from the CMS.
 */
class OrdersViewModel(
    val rio: Rio,
) : BaseViewModel() {

    val orderBody = ObservableField<GetOrderResponse?>()

    val appMessage = ObservableField<AppMessageEntity?>()
}

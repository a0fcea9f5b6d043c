/*
 * Holds the basket manager and the product response that the back product dialog binds to.
 */
package com.app.gratis.ui.shoppingCart

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.btcProduct.BtcProductResponse
import com.app.gratis.utils.BasketManager

class BackProductDialogViewModel(val basket: BasketManager) : BaseViewModel() {
    val selectedProduct =ObservableField<BtcProductResponse>()
}

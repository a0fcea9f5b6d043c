/*
 * Gives the payment activity direct access to the Rio client and basket manager.
 */
package com.app.gratis.ui.checkout.payment

import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.selradex.rio.Rio

class IyzicoPayViewModel(
    val rio: Rio,
    val basketManager: BasketManager
) : BaseViewModel()

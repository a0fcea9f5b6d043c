/*
 * Holds data-binding state for the message screen: an observable messages response and a selected
 * flag starting false, alongside the public rio.
 */
package com.app.gratis.ui.message

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.GetMessagesResponse
import com.selradex.rio.Rio

class MessageViewModel(val rio: Rio) : BaseViewModel() {
    val message = ObservableField<GetMessagesResponse>()
    val selected = ObservableField<Boolean>(false)
}

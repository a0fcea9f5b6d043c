/*
 * Holds bindable state for composing a message: the text, the target name and a sending flag,
 * starting empty or false.
 */
package com.app.gratis.ui.message

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class SendMessageViewModel(val rio: Rio) : BaseViewModel() {
    val messageText = ObservableField<String>("")
    val targetName = ObservableField<String>("")
    val sending = ObservableField<Boolean>(false)
}

/*
 * Holds the shown FAQ item, untyped so any argument fits, and a visibility flag that starts true.
 */
package com.app.gratis.ui.helpAndSupport

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class HelpAndSupportViewModel(val rio: Rio) : BaseViewModel() {
    val item = ObservableField<Any>()
    val visible = ObservableField(true)

}

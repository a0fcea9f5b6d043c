/*
 * Holds the rio instance and three observable screen flags: loading and error start false, and
 * visible starts true.
 */
package com.app.gratis.ui.trademark

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class TradeMarkViewModel(
    val rio: Rio
) : BaseViewModel() {
    val loading = ObservableField(false)
    val error = ObservableField(false)
    val visible = ObservableField(true)
}

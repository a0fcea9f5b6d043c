package com.app.gratis.ui.gratisCard

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

/**
 * Fields are observable for data binding. loading and enabled start false, and otpCode starts
 * empty.
 */
class GratisCardViewModel (val rio: Rio) : BaseViewModel() {

    var input: ObservableField<String> = ObservableField()
    var errorMessage: ObservableField<String> = ObservableField()
    var loading: ObservableField<Boolean> = ObservableField(false)
    var enabled: ObservableField<Boolean> = ObservableField(false)
    private var otpCode: ObservableField<String> = ObservableField("")
}

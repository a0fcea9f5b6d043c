package com.app.gratis.ui.gratisCard

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

/**
 * Fields are observable for data binding. loading and enabled start false, and otpCode starts
 * empty (then holds createCard's SMS message). createCardVisible and cardVisible show either the
 * create button or the user's card; both start hidden until the profile is read.
 */
class GratisCardViewModel (val rio: Rio) : BaseViewModel() {

    var input: ObservableField<String> = ObservableField()
    var errorMessage: ObservableField<String> = ObservableField()
    var loading: ObservableField<Boolean> = ObservableField(false)
    var enabled: ObservableField<Boolean> = ObservableField(false)
    var otpCode: ObservableField<String> = ObservableField("")
    val createCardVisible: ObservableField<Boolean> = ObservableField(false)
    val cardVisible: ObservableField<Boolean> = ObservableField(false)
}

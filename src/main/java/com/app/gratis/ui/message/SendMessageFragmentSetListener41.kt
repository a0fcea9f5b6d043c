package com.app.gratis.ui.message

import org.jetbrains.anko.a_2

/**
 * The title and message texts are fixed, and the button handler takes no action.
 */
internal object SendMessageFragmentSetListener41 : (a_2) -> Unit {
    override fun invoke(alert: a_2) {
        alert.setTitle("Uyarı")
        alert.i("Kayıtlı siparişiniz bulunmamaktadır.")
        alert.g("Tamam", SendMessageFragmentSetListener41A())
    }
}

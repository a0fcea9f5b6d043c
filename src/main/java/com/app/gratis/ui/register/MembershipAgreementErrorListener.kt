/*
 * Shows any error value as text in the register fragment; a null value is shown as the string
 * "null".
 */
package com.app.gratis.ui.register

class MembershipAgreementErrorListener(private val fragment:RegisterFragment):(Any?) -> Unit {
    override fun invoke(p1:Any?):Unit {
        fragment.showError(p1.toString())
    }
}

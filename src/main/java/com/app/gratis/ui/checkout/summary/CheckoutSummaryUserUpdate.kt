/*
 * Pushes a given profile state into the checkout summary fragment's bound view model.
 */
package com.app.gratis.ui.checkout.summary

import databinding.FragmentCheckoutSummaryBinding

import profile.ProfileState

class CheckoutSummaryUserUpdate(private val fragment: CheckoutSummaryFragment
    , private val userEntity: ProfileState){
    /**
     * Does nothing when the binding, its view model or its profileState field is null.
     */
    fun update(){
        (fragment.getBinding() as FragmentCheckoutSummaryBinding?)?.viewModel?.profileState?.set(userEntity)
    }
}

package com.app.gratis.ui.checkout.summary

import databinding.FragmentCheckoutSummaryBinding

import entity.ProfileState

class CheckoutSummaryUserUpdate(private val fragment: CheckoutSummaryFragment
    , private val userEntity: ProfileState){
    fun update(){
        (fragment.getBinding() as FragmentCheckoutSummaryBinding?)?.viewModel?.user?.set(userEntity)
    }
}

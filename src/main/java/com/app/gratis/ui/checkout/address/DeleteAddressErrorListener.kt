package com.app.gratis.ui.checkout.address

import databinding.CheckoutAddressBinding

internal class DeleteAddressErrorListener(private val fragment: CheckoutAddressFragment) :
  Function1<Throwable?, Unit> {
  public override fun invoke(it: Throwable?) {
    val binding: CheckoutAddressBinding? = fragment.binding
    // Loading is cleared even on failure; a null throwable shows as "null".
    binding?.viewModel?.loading?.set(false)
    fragment.showError(it.toString())
  }
}

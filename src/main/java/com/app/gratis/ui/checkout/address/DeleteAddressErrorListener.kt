/*
 * Reports a failed address deletion: clears the view model's loading flag through the fragment
 * binding, then shows the error text.
 */
package com.app.gratis.ui.checkout.address

import databinding.FragmentCheckoutAddressBinding

internal class DeleteAddressErrorListener(private val fragment: CheckoutAddressFragment) :
  Function1<Any, Unit> {
  public override fun invoke(it: Any) {
    val binding: FragmentCheckoutAddressBinding? = fragment.binding
    // Loading is cleared even on failure.
    binding?.viewModel?.loading?.set(false)
    // Any error value works; only its toString() is shown.
    fragment.showError(it.toString())
  }
}

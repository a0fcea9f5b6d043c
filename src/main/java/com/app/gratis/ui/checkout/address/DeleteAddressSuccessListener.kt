package com.app.gratis.ui.checkout.address

import android.widget.Toast
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import databinding.CheckoutAddressBinding

internal class DeleteAddressSuccessListener(
  private val fragment: CheckoutAddressFragment,
  private val item: AddressesItem
) : Function1<SelraRenSuccessResponse<RetterAddressResponse?>, Unit> {
  public override fun invoke(response: SelraRenSuccessResponse<RetterAddressResponse?>) {
    val binding: CheckoutAddressBinding? = fragment.binding
    binding?.viewModel?.loading?.set(false)
    // Drop the deleted address locally before the response body is passed on.
    fragment.billCities.remove(item)
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(fragment.requireActivity(), "Adres silindi", 0).show()
    val body = response.body
    // Cast requires the fragment's view model to be a CheckoutAddressViewModel; unset pickup mode
    // counts as false.
    val pickupMode = (fragment.viewModel as CheckoutAddressViewModel).pickupMode.get()
    fragment.onAddressResponse(body, pickupMode ?: false)
  }
}

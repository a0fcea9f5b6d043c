/*
 * Applies a successful address deletion: clears the loading flag, removes the deleted address from
 * the fragment's list, shows a short toast, then passes the response body and pickup mode to
 * onAddressResponse.
 */
package com.app.gratis.ui.checkout.address

import android.widget.Toast
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import databinding.FragmentCheckoutAddressBinding

internal class DeleteAddressSuccessListener(
  private val fragment: CheckoutAddressFragment,
  private val item: AddressesItem
) : Function1<SelraRenSuccessResponse<RetterAddressResponse?>, Unit> {
  public override fun invoke(response: SelraRenSuccessResponse<RetterAddressResponse?>) {
    val binding: FragmentCheckoutAddressBinding? = fragment.binding
    binding?.viewModel?.loading?.set(false)
    // Matches on id, so every entry with that id is removed; null entries stay.
    fragment.addressItems.removeAll { it?.id == item.id }
    Toast.makeText(fragment.requireActivity(), "Adres silindi", Toast.LENGTH_SHORT).show()
    val body = response.body
    // Unset pickup mode counts as false.
    val pickupMode = fragment.viewModel.pickupMode.get()
    fragment.onAddressResponse(body, pickupMode ?: false)
  }
}

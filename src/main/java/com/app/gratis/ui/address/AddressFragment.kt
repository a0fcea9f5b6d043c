/*
 * Shows the signed-in user's saved addresses and lets them be added, edited or deleted through a
 * cloud object named "User". onInit loads the list and wires the add buttons. getAddress fetches
 * the list, and displayAddresses binds it to a new adapter whose taps open either a delete
 * confirmation or the address form. removeAddress sends the delete request and then reloads the
 * list through getAddress. Every request sets the view model's selectedState to true first, and
 * each success or error callback sets it back to false.
 */
package com.app.gratis.ui.address

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.RemoveAddressRequest
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setSafeClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import databinding.FragmentAdressBinding
import org.jetbrains.anko.alert

class AddressFragment : BaseFragment<FragmentAdressBinding,
        AddressViewModel>(AddressViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_adress

    override fun onInit(savedInstanceState: Bundle?) {
        getAddress()
        setListener()
    }

    /**
     * Here a dashboard search reset only restores this screen's toolbar title.
     */
    override fun resetDashboardSearch() = updateTitle()

    private fun updateTitle() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.my_adresses))
    }

    private fun getAddress() {
        binding?.viewModel?.selectedState?.set(true)
        // This takes two steps: resolve the "User" object for the stored user id, which falls back
        // to an empty string when none is saved, then call getAddresses on it. A failure at either
        // step clears the flag and shows the error text.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            { cloudObject ->
                cloudObject.call<RetterAddressResponse>(
                    RioCallMethodOptions("getAddresses"),
                    { response: SelraRenSuccessResponse<RetterAddressResponse> ->
                        binding?.viewModel?.selectedState?.set(false)
                        // The body may be null; displayAddresses accepts that.
                        displayAddresses(response.body)
                    },
                    { error ->
                        binding?.viewModel?.selectedState?.set(false)
                        showError(error.toString())
                    }
                )
            },
            { error ->
                binding?.viewModel?.selectedState?.set(false)
                showError(error.toString())
            }
        )
    }

    private fun displayAddresses(response: RetterAddressResponse?) {
        // A fresh adapter is built on every load, including the reload after a delete.
        binding?.recyclerView?.adapter = AddressListAdapter { item, type ->
            when (type) {
                // The id goes to the dialog separately, and a null id becomes an empty string
                // there.
                AddressListAdapter.DELETE -> showDeleteDialog(item, item?.id)
                AddressListAdapter.UPDATE -> openAddressForm(item)
            }
        }
        (binding?.recyclerView?.adapter as? AddressListAdapter)?.submitList(response?.addresses)
        // Only an explicitly empty list shows the empty view
        if (response?.addresses?.size == 0) {
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.addAddressButton?.visibility = View.GONE
        } else {
            // A null body or a null list also lands here. For example, with a null body,
            // response?.addresses?.size is null, and null == 0 is false, so the empty view stays
            // hidden.
            binding?.emptyView?.visibility = View.GONE
            binding?.addAddressButton?.visibility = View.VISIBLE
        }
    }

    internal fun removeAddress(addressId: String?) {
        binding?.viewModel?.selectedState?.set(true)

        // A null addressId is passed into the request unchanged.
        val addressRio = RemoveAddressRequest(addressId)
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            { cloudObject ->
                cloudObject.call<Any>(
                    RioCallMethodOptions(method = "removeAddress", body = addressRio),
                    {
                        binding?.viewModel?.selectedState?.set(false)
                        // The list is fetched again from the server rather than edited locally, so
                        // it matches server state after the removal.
                        getAddress()
                    },
                    { error ->
                        binding?.viewModel?.selectedState?.set(false)
                        showError(error.toString())
                    }
                )
            },
            { error ->
                binding?.viewModel?.selectedState?.set(false)
                showError(error.toString())
            })
    }

    private fun setListener() {
        // Both buttons open the form with a null address, meaning a new entry, whereas edits pass
        // the tapped item.
        binding?.addAddressButton?.setSafeClickListener {
            val action =
                AddressFragmentDirections.actionToAddressForm(null, false)
            findNavController().navigate(action)
        }
        binding?.newAddressButton?.setSafeClickListener {
            val action =
                AddressFragmentDirections.actionToAddressForm(null, false)
            findNavController().navigate(action)
        }
    }

    // Ask for confirmation before removing the address
    private fun showDeleteDialog(item: AddressesItem?, id: String?) {
        // The address is removed only on SİL; cancel just closes the dialog.
        requireActivity().alert(DeleteDialogBuilder(item, this, id.orEmpty())).show()
    }

    // Navigate to address form to edit existing address
    private fun openAddressForm(item: AddressesItem?) {
        val action = AddressFragmentDirections.actionToAddressForm(item, false)
        findNavController().navigate(action)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, this hides the keyboard and restores the title. Both
        // casts require the host to be DashboardActivity.
        if (!hidden) {
            (activity as DashboardActivity).hideKeyboard()
            updateTitle()
        }
    }
}

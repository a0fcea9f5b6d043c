package com.app.gratis.ui.checkout.address

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.show
import databinding.CheckoutAddressBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckoutAddressFragment : BaseFragment2<CheckoutAddressBinding, CheckoutAddressViewModel>() {


    private lateinit var storeListAdapter: SelectStoreListAdapter
    private val navArgs: CheckoutAddressFragmentArgs by navArgs()
    private val cities = mutableListOf<Any>()
    private val billingAddresses = mutableListOf<AddressesItem>()
    private val billingAddresses2 = mutableListOf<AddressesItem>()
    private val billingAddresses3 = mutableListOf<AddressesItem?>()
    private val billCityList = mutableListOf<AddressesItem>()
    private val addressCache = mutableListOf<AddressesItem>()
    private val addressOptions = mutableListOf<AddressesItem>()
    private var addressItems = mutableListOf<AddressesItem?>()

    private fun updateAddressState(forceUpdate: Boolean) {
        // A forced update on an empty list leaves the current UI untouched.
        if (addressItems.size == 0 && forceUpdate) {
            return
        }
        // With no addresses, the entry form is shown instead. Whether billing is required decides
        // which sections appear.
        if (addressItems.size == 0) {
            if (binding?.viewModel?.billingRequired?.value == true) {
                binding?.saveBtnGroup?.hide()
                binding?.deliveryOptionSection?.hide()
                binding?.shippingSection?.show()
            } else {
                binding?.saveBtnGroup?.show()
                binding?.deliveryOptionSection?.show()
                binding?.shippingSection?.hide()
            }
            binding?.btnSaveTitle?.show()
            binding?.currentAddLayout?.hide()
            binding?.billingSection?.hide()
            binding?.viewModel?.loading?.set(false)
            // Selections are reset to empty items rather than null.
            binding?.viewModel?.shippingLabel?.set(AddressesItem())
            binding?.viewModel?.storeSelection?.set(AddressesItem())
            return
        }
        var defaultShipping: AddressesItem?
        var defaultStore: AddressesItem?
        // The ids passed in the nav args win unless an address is already saved in the preferences
        if (!getNavArgs().selectedshippingid.isNullOrEmpty() && !getNavArgs().selectedstoreid.isNullOrEmpty()
            && viewModel.pref.getString(PreferenceKeys.savedAddressKey, "").isNullOrEmpty()) {
            defaultShipping =
                addressItems.firstOrNull { a -> a?.addressId == getNavArgs().selectedshippingid }
            defaultStore = addressItems.firstOrNull { a -> a?.addressId == getNavArgs().selectedstoreid }
        } else if (viewModel.pref.getBoolean(PreferenceKeys.addressChangedKey, false)) {
            // Reset the flag shortly after it has been read
            lifecycleScope.launch {
                // For one second the flag stays true, so any call in that window takes this branch
                // again.
                delay(1000)
                viewModel.pref.edit().putBoolean(PreferenceKeys.addressChangedKey, false).apply()
            }
            // A stored value of 1 restores only the store. Any other value, including the default
            // 3 when nothing is stored, restores only the shipping address.
            val selectedOption = viewModel.pref.getInt(PreferenceKeys.deliveryOptionKey, 3)
            if (selectedOption == 1) {
                defaultShipping = null
                defaultStore = addressItems.firstOrNull { a -> a?.addressId == viewModel.storeSelection.get()?.addressId }
            } else {
                defaultShipping = addressItems.firstOrNull { a -> a?.addressId == viewModel.shippingLabel.get()?.addressId }
                defaultStore = null
            }
        } else {
            defaultShipping =
                addressItems.firstOrNull { a -> a?.addressId == viewModel.shippingLabel.get()?.addressId }
            defaultStore =
                addressItems.firstOrNull { a -> a?.addressId == viewModel.storeSelection.get()?.addressId }
        }
        // The matched entry is replaced by a copy flagged as selected, so the chosen address moves
        // to the end of the list.
        defaultShipping?.let { address ->
            addressItems.removeAt(addressItems.indexOf(addressItems.firstOrNull { a -> a?.addressId == address.addressId }))
            addressItems.add(address.copy(isSelected = true))
        }
        // The store gets the same treatment with its own flag. The lookup used firstOrNull on this
        // list, so indexOf never returns -1 here.
        defaultStore?.let { address ->
            addressItems.removeAt(addressItems.indexOf(addressItems.firstOrNull { a -> a?.addressId == address.addressId }))
            addressItems.add(address.copy(isSelectedStore = true))
        }

        var selectedShipping = addressItems.firstOrNull { a -> a?.isSelected == true }
        if (selectedShipping == null) {
            selectedShipping = addressItems.firstOrNull { a -> a?.isDefaultShipping == true }
            selectedShipping?.isSelected = true
        }
        var selectedStore = addressItems.firstOrNull { a -> a?.isSelectedStore == true }
        // The store also falls back to the default shipping address. The match is flagged in place
        // rather than copied.
        if (selectedStore == null) {
            selectedStore = addressItems.firstOrNull { a -> a?.isDefaultShipping == true }
            selectedStore?.isSelectedStore = true
        }
        // If no address carries the flag, null is set.
        binding?.viewModel?.shippingLabel?.set(addressItems.firstOrNull { a -> a?.isSelected == true })
        binding?.viewModel?.storeSelection?.set(addressItems.firstOrNull { a -> a?.isSelectedStore == true })

        binding?.btnSaveTitle?.hide()
        binding?.saveBtnGroup?.hide()
        binding?.newAddBtn?.hide()
        binding?.currentAddLayout?.show()
        // New addresses can't be added while a save is running.
        if (viewModel.saveEvent.value == true) {
            binding?.savingLayout?.show()
            binding?.newAddBtn?.hide()
        } else {
            binding?.savingLayout?.hide()
            binding?.newAddBtn?.show()
        }
    }

}

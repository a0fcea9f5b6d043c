package com.app.gratis.ui.checkout.address

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConstants
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.utils.FieldTextWatcher
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.hideKeyboard
import com.app.gratis.utils.extensions.setOnClickDebounced
import com.app.gratis.utils.extensions.show
import com.app.gratis.utils.extensions.toggleDropdown
import databinding.CheckoutAddressBinding
import kotlinx.coroutines.launch

/**
 * Checkout step for choosing a delivery or store-pickup address and a billing address, driven by
 * cascading city, district and neighborhood dropdowns.
 */
class CheckoutAddressFragment : BaseFragment2<CheckoutAddressBinding, CheckoutAddressViewModel>() {
    // ── State Variables ────────────────────────────────────────────────────────
    private var districts: MutableList<String> = ArrayList()

    private var addressItems: MutableList<AddressesItem> = ArrayList()
    private val addressOptions: MutableList<String> = ArrayList()
    /**
     * Assigned at the end of setListeners; the store-city selection callback uses it, so
     * setListeners must run before any selection can arrive.
     */
    private lateinit var storeListAdapter: SelectStoreListAdapter
    private val billingAddresses: MutableList<String> = ArrayList()
    private val billingAddresses2: MutableList<String> = ArrayList()
    private val billingAddresses3: MutableList<String> = ArrayList()
    private val regionItems: MutableList<String> = ArrayList()
    private val pickupAddresses: MutableList<AddressesItem> = ArrayList()
    private val addressCache: MutableList<AddressesItem> = ArrayList()
    private val billCityList: MutableList<String> = ArrayList()

    /**
     * Wires every click, selection and observer for the address step. Observers are bound to
     * viewLifecycleOwner, so this must run while the fragment view exists, and only once per view,
     * since each call adds observers again.
     */
    private fun setListeners() {
        binding?.viewClose?.setOnClickListener {
            hideView(it)
        }

        binding?.spinnerCity?.setOnClickDebounced {
            binding?.spinnerDistrict?.A()
            binding?.spinnerCity?.toggleDropdown()
            // With an empty or null cart the store list is shown directly; otherwise the cities
            // load in a coroutine.
            if (getCartItems().isNullOrEmpty())
                onStoreList()
            else
                lifecycleScope.launch {
                    loadStoreBillCities()
                }
        }

        binding?.spinnerStoreCity?.setOnClickDebounced {
            activity?.hideKeyboard(binding?.spinnerStoreCity)
            binding?.spinnerStoreTown?.A()
            binding?.spinnerStoreCity?.toggleDropdown()
            if (getStoreList().isEmpty())
                fetchBillCities()
            else
                lifecycleScope.launch {
                    loadRetterProfile()
                }
        }

        binding?.spinnerInvoiceCity?.setOnClickDebounced {
            binding?.spinnerInvoiceCity?.toggleDropdown()
            binding?.spinnerInvoiceDistrict?.A()
            if (getStoreList2().isNullOrEmpty())
                reloadAddresses()
            else
                lifecycleScope.launch {
                    reloadAddresses()
                }
        }

        // Show billing cities dropdown
        binding?.spinnerBillingCity?.setOnClickDebounced {
            binding?.spinnerBillingDistrict?.A()
            binding?.spinnerBillingCity?.toggleDropdown()
            if (getCityList().isNullOrEmpty())
                getStoreDistricts()
            else lifecycleScope.launch {
                getStoreBillDistricts()
            }
        }

        // Show billing districts dropdown
        binding?.spinnerBillingDistrict?.setOnClickDebounced {
            binding?.spinnerBillingDistrict?.toggleDropdown()
            // The district list loads only once a city is shown; empty text or text containing
            // "Seçiniz" counts as no selection and shows a toast instead.
            if (!binding?.spinnerBillingCity?.text.isNullOrEmpty() && binding?.spinnerBillingCity?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.billingProvince?.get()?.let { onCitySelected(it) }
            } else
                Toast.makeText(requireActivity(), "Lütfen önce İl seçiniz", Toast.LENGTH_SHORT)
                    .show()
        }

        binding?.spinnerInvoiceDistrict?.setOnClickDebounced {
            binding?.spinnerInvoiceDistrict?.toggleDropdown()
            if (!binding?.spinnerInvoiceCity?.text.isNullOrEmpty() && binding?.spinnerInvoiceCity?.text?.contains("Seçiniz") != true) {
                binding?.spinnerInvoiceCity?.A()
                binding?.viewModel?.billingProvince?.get()?.let { getStoreListItemsSelect(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İl seçiniz", Toast.LENGTH_SHORT)
                    .show()


        }


        binding?.spinnerDistrict?.setOnClickDebounced {
            binding?.spinnerDistrict?.toggleDropdown()
            if (!binding?.spinnerCity?.text.isNullOrEmpty() && binding?.spinnerCity?.text?.contains("Seçiniz") != true) {
                binding?.spinnerStoreCity?.A()
                binding?.viewModel?.regionSelection?.get()?.let { onDistrictNameChanged(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İl seçiniz", Toast.LENGTH_SHORT)
                .show()

        }

        binding?.spinnerStoreTown?.setOnClickDebounced {
            binding?.spinnerStoreTown?.toggleDropdown()
            if (!binding?.spinnerStoreCity?.text.isNullOrEmpty() && binding?.spinnerStoreCity?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.townSelection?.get()?.let { onCityNameChanged(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İl seçiniz", Toast.LENGTH_SHORT)
                    .show()
        }

        // ── View Model Observers ───────────────────────────────────────────────
        binding?.viewModel?.message?.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            showMessage(message)
        }

        binding?.viewModel?.infoMessage?.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            // A null shipmentTypeStore is treated as store shipment (true).
            onDefaultChanged(viewModel.shipmentTypeStore.get() ?: true)
            showInfoMessage(message)
        }

        // ── Address Item Listeners ─────────────────────────────────────────────
        binding?.spinnerNeighborhood?.setOnClickDebounced {
            binding?.spinnerNeighborhood?.toggleDropdown()
            // Neighborhoods load only after a district is picked, with the same empty or "Seçiniz"
            // rule as the city check.
            if (!binding?.spinnerDistrict?.text.isNullOrEmpty() && binding?.spinnerDistrict?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.districtSelection?.get()?.let { getStoreTownsSelect(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İlçe seçiniz", Toast.LENGTH_SHORT)
                    .show()
        }

        binding?.spinnerBillingNeighborhood?.setOnClickDebounced {
            binding?.spinnerBillingNeighborhood?.toggleDropdown()
            if (!binding?.spinnerBillingDistrict?.text.isNullOrEmpty() && binding?.spinnerBillingDistrict?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.billingDistrict?.get()?.let { onDistrictSelected(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İlçe seçiniz", Toast.LENGTH_SHORT)
                .show()
        }

        binding?.spinnerInvoiceNeighborhood?.setOnClickDebounced {
            binding?.spinnerInvoiceNeighborhood?.toggleDropdown()
            if (!binding?.spinnerInvoiceDistrict?.text.isNullOrEmpty() && binding?.spinnerInvoiceDistrict?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.billingDistrict?.get()?.let { getBillDistrictSelect(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İlçe seçiniz", Toast.LENGTH_SHORT)
                .show()
        }

        // A new city invalidates everything below it: the district and neighborhood lists are
        // cleared and handed back to their spinners, and both lower selections are blanked so no
        // choice from the previous city remains.
        binding?.spinnerCity?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            billingAddresses3.clear()
            billingAddresses.clear()

            binding?.viewModel?.districtSelection?.set("")
            binding?.viewModel?.shippingDistrict?.set("")
            binding?.viewModel?.regionSelection?.set(newItem)
            binding?.spinnerDistrict?.setItems(billingAddresses3)
            binding?.spinnerNeighborhood?.setItems(billingAddresses)
        }
        // Invoice city, billing city and both their district spinners write the same
        // billingProvince, billingDistrict and billingAddressLine fields, so a pick in one group
        // overwrites what the other group holds.
        binding?.spinnerInvoiceCity?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            billCityList.clear()
            billingAddresses2.clear()

            binding?.viewModel?.billingDistrict?.set("")
            binding?.viewModel?.billingAddressLine?.set("")
            binding?.viewModel?.billingProvince?.set(newItem)
            binding?.spinnerInvoiceDistrict?.setItems(billCityList)
            binding?.spinnerInvoiceNeighborhood?.setItems(billingAddresses2)
        }
        // Changing the store city drops the town selection and empties the store list, so a store
        // from the previous city cannot stay selected.
        binding?.spinnerStoreCity?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            addressOptions.clear()

            binding?.viewModel?.storeTown?.set("")
            binding?.viewModel?.townSelection?.set(newItem)

            storeListAdapter.submitList(emptyList())
        }
        binding?.spinnerBillingCity?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            districts.clear()
            regionItems.clear()

            binding?.viewModel?.billingDistrict?.set("")
            binding?.viewModel?.billingAddressLine?.set("")
            binding?.viewModel?.billingProvince?.set(newItem)
            binding?.spinnerBillingDistrict?.setItems(districts)
            binding?.spinnerBillingNeighborhood?.setItems(regionItems)
        }

        // Edit mode is switched off before validation, so the form is judged as a normal entry.
        binding?.btnContinue?.setOnClickDebounced {
            if (getHelper().isEditMode) {
                binding?.viewModel?.editMode?.set(false)
            }
            // Only an explicit true takes the store branch here; null takes the else branch.
            if (viewModel.shipmentTypeStore.get() == true) {
                // validateForm is told whether the new-address form is visible; the address fields
                // are checked, and saved, only in that case.
                if (viewModel.validateForm(binding?.layoutNewAddress?.isVisible == true)) {
                    if (binding?.layoutNewAddress?.isVisible == true) {
                        if (viewModel.validateAddressForm()) {
                            // The loading indicator is shown before saving and is left to the save
                            // result to clear.
                            showLoading()
                            viewModel.saveAddress()
                        }
                    } else {
                        continueWithStore()
                    }
                }
            } else {
                // Without a billing address of its own, the delivery address is used for billing
                if (binding?.viewModel?.selectedStore?.get()?.id.isNullOrEmpty()) {
                    binding?.viewModel?.selectedStore?.set(binding?.viewModel?.storeSelection?.get())
                }
                // With the new billing form open, the address is updated instead of navigating;
                // navigation waits for a later tap.
                if (binding?.layoutNewBillingAddress?.isVisible == true) {
                    binding?.viewModel?.updateAddress()
                } else {
                    // prepareNextStep runs and ADDRESS_CONFIRMED is written before navigate, so
                    // both are done before the next screen starts.
                    prepareNextStep()
                    viewModel.preferences.edit().putBoolean(PreferenceKeys.ADDRESS_CONFIRMED, true).apply()
                    // The next step receives the cart, the delivery address in storeSelection and
                    // the billing address in selectedStore.
                    val directions = CheckoutAddressFragmentDirections.actionToNextStep(
                        binding?.viewModel?.cartResponse?.get(),
                        binding?.viewModel?.storeSelection?.get(),
                        binding?.viewModel?.selectedStore?.get()
                    )
                    findNavController().navigate(directions)
                }
            }
        }

        // When billing is required, every result refreshes the default state; otherwise only a
        // billing result does, after clearing the same-as-shipping choice. The address view is
        // refreshed in every case.
        binding?.viewModel?.addressResult?.observe(viewLifecycleOwner) { item ->
            if (binding?.viewModel?.billingRequired?.value == true) {
                onDefaultChanged(viewModel.shipmentTypeStore.get() ?: true)
            } else if (item.isBilling == true) {
                binding?.viewModel?.sameAsShipping?.k(false)
                onDefaultChanged(viewModel.shipmentTypeStore.get() ?: true)
            }
            refreshAddressView(getHelper().mode)
        }

        // A null value is ignored. The view is refreshed at once and onAddressesLoaded runs
        // afterwards in a coroutine.
        binding?.viewModel?.addressesLoaded?.observe(viewLifecycleOwner) { loaded ->
            if (loaded == null) return@observe
            refreshAddressView(getHelper().mode)
            lifecycleScope.launch {
                onAddressesLoaded(loaded)
            }
        }

        binding?.spinnerDistrict?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.districtSelection?.set(newItem)
            binding?.viewModel?.shippingDistrict?.set("")
        }
        // A town pick also triggers onTownSelected, which the city and district pickers do not do.
        binding?.spinnerStoreTown?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.storeTown?.set(newItem)

            onTownSelected(newItem)


        }

        // Billing district spinner
        binding?.spinnerBillingDistrict?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.billingDistrict?.set(newItem)
            binding?.viewModel?.billingAddressLine?.set("")
        }
        binding?.spinnerInvoiceDistrict?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.billingDistrict?.set(newItem)
            binding?.viewModel?.billingAddressLine?.set("")
        }
        binding?.spinnerNeighborhood?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.shippingDistrict?.set(newItem)
            viewModel.shippingDistrict.set(newItem)
        }

        binding?.spinnerBillingNeighborhood?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.billingAddressLine?.set(newItem)
        }

        binding?.spinnerInvoiceNeighborhood?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.billingAddressLine?.set(newItem)
        }

        binding?.etPhone?.addTextChangedListener(FieldTextWatcher(binding?.etPhone))
        binding?.etStorePhone?.addTextChangedListener(FieldTextWatcher(binding?.etStorePhone))
        binding?.etBillingPhone?.addTextChangedListener(FieldTextWatcher(binding?.etBillingPhone))


        // When billing matches delivery, the delivery address in storeSelection is selected as
        // billing and the separate-billing layouts are left as they are; otherwise the separate
        // layout is shown and the others hidden.
        binding?.viewModel?.sameAsShipping?.observe(viewLifecycleOwner) { sameAsDelivery ->
            if (sameAsDelivery) {
                val selectedAddress = binding?.viewModel?.storeSelection?.get()
                selectAddressItem(selectedAddress)
                binding?.layoutSameAsShipping?.show()
                setLoadingState(true)
            } else {
                binding?.layoutSeparateBilling?.show()
                binding?.layoutBillingAddress?.hide()
                binding?.layoutSameAsShipping?.hide()
            }
        }
        binding?.viewModel?.billingRequired?.observe(viewLifecycleOwner) { required ->
            if (required) {
                binding?.layoutBillingRequired?.show()
            } else {
                binding?.layoutBillingRequired?.hide()
            }
        }

        // The delivery address actions act on storeSelection; the billing actions below act on
        // selectedStore.
        binding?.ivDeleteAddress?.setOnClickDebounced {
            val selectedAddress = binding?.viewModel?.storeSelection?.get()
            requestDeleteAddress(selectedAddress)
        }
        binding?.frameDeleteBillingAddress?.setOnClickDebounced {
            val selectedAddress = binding?.viewModel?.selectedStore?.get()
            requestDeleteAddress(selectedAddress)
        }
        binding?.tvChangeAddress?.setOnClickDebounced {
            val selectedAddress = binding?.viewModel?.storeSelection?.get()
            navigateToAddressSelection(selectedAddress)
        }
        binding?.frameChangeBillingAddress?.setOnClickDebounced {
            val selectedAddress = binding?.viewModel?.selectedStore?.get()
            navigateToAddressSelection(selectedAddress)
        }
        binding?.layoutAddAddress?.setOnClickDebounced {
            // Request code 1 adds a delivery address; the billing buttons below pass 2.
            requestSelectAddressDialog(1);
        }
        binding?.layoutAddBillingAddress?.setOnClickDebounced {
            requestSelectAddressDialog(2);
        }
        binding?.btnAddBillingAddress?.setOnClickDebounced {
            requestSelectAddressDialog(2);
        }

        binding?.layoutHomeDelivery?.setOnClickDebounced {
            // The DELIVERY preference is 1 for home delivery and 2 for store pickup, and it is
            // written before the address load starts.
            binding?.viewModel?.preferences?.edit()?.putInt(PreferenceKeys.DELIVERY, 1)?.apply()
            lifecycleScope.launch {
                getDeliveryAddresses()
            }
        }
        binding?.layoutStorePickup?.setOnClickDebounced {
            binding?.viewModel?.preferences?.edit()?.putInt(PreferenceKeys.DELIVERY, 2)?.apply()
            lifecycleScope.launch {
                getPickupAddresses()
            }
        }
        // Writes the same pickup value as layoutStorePickup but loads saved addresses instead of
        // pickup addresses.
        binding?.btnStorePickup?.setOnClickDebounced {
            binding?.viewModel?.preferences?.edit()?.putInt(PreferenceKeys.DELIVERY, 2)?.apply()
            lifecycleScope.launch {
                getSavedAddresses()
            }
        }
        binding?.rgAddressType?.setOnCheckedChangeListener { group, id ->
            onAddressTypeChecked(group, id);
        }
        binding?.rgDeliveryOption?.setOnCheckedChangeListener { group, id ->
            onDeliveryOptionChecked(group, id);
        }
        // The second callback argument is compared against a request code, not a list index:
        // REQUEST_SELECT stores the choice, any other value asks for working hours.
        storeListAdapter = SelectStoreListAdapter { storeList, position ->
            if (position == AppConstants.REQUEST_SELECT) {
                viewModel.selectedStoreField.set(storeList)
                // This runs in viewModelScope rather than lifecycleScope, so onStoreSelected keeps
                // running if the fragment view is destroyed, until the view model is cleared.
                viewModel.viewModelScope.launch {
                    onStoreSelected(storeList)
                }
            } else {
                requestWorkingHours(storeList)
            }
        }
        // PREVENT_WHEN_EMPTY holds back the restored scroll position until the store list has
        // items, so an empty first pass does not discard it.
        storeListAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding?.rvStores?.adapter = storeListAdapter
    }

}

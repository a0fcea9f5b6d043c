package com.app.gratis.ui.checkout.address

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.navArgs
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.show
import com.selvovo.android.R
import com.skydoves.powerspinner.PowerSpinnerView
import databinding.CheckoutAddressBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Checkout screen for choosing a delivery address or a store pickup.
class CheckoutAddressFragment :
    BaseFragment2<CheckoutAddressViewModel, CheckoutAddressBinding>(CheckoutAddressViewModel::class.java) {
    private val navArgs: CheckoutAddressFragmentArgs by navArgs()

    // Restores the saved shipping or pickup selection once the address list has loaded.
    private fun parseAddressIntent() {
        lifecycleScope.launch {
            // The restore runs once, 500 ms after launch. If the city list is still empty then,
            // nothing is restored and the check is not repeated.
            delay(500)
            if (viewModel.pref.getBoolean(PreferenceKeys.addressParsedKey, false).not() &&
                getBillCities(this@CheckoutAddressFragment).isNotEmpty()
            ) {
                val lastAddressId =
                    viewModel.pref.getString(PreferenceKeys.billingAddressKey, "")
                // The saved billing id only gates the restore. The lookup goes by the default
                // flags, not by this id.
                if (lastAddressId.isNullOrEmpty().not()) {
                    // An unset type reads as 3, which matches neither branch, so nothing is
                    // restored. Type 1 restores the shipping label and type 2 restores the store
                    // selection.
                    val type = viewModel.pref.getInt(PreferenceKeys.addressTypeKey, 3)
                    if (type == 1) {
                        val item = getBillCities(this@CheckoutAddressFragment)
                            .lastOrNull { it?.isDefaultShipping == true }
                        viewModel.shippingLabel.set(item)
                    } else if (viewModel.pref.getInt(PreferenceKeys.addressTypeKey, 3) == 2) {
                        val item = getBillCities(this@CheckoutAddressFragment)
                            .lastOrNull { it?.isDefaultPickup == true }
                        viewModel.storeSelection.set(item)
                    }
                }
            }
        }
    }

    /**
     * These return the fragment's live lists rather than copies, so callers' changes affect the
     * fragment's own state.
     */
    companion object {
        @JvmStatic
        fun getStoreList(fragment: CheckoutAddressFragment): MutableList<AddressesItem> =
            fragment.billingAddresses3

        @JvmStatic
        fun getDeliveryAddresses(fragment: CheckoutAddressFragment): MutableList<AddressesItem> =
            fragment.pickupAddresses

        @JvmStatic
        fun getPickupAddresses(fragment: CheckoutAddressFragment): MutableList<AddressesItem> =
            fragment.billingAddresses

        @JvmStatic
        fun getAddressCache(fragment: CheckoutAddressFragment): MutableList<AddressesItem> =
            fragment.addressCache

        @JvmStatic
        fun relayLoadDistricts(fragment: CheckoutAddressFragment, pos: String) {
            fragment.loadDistricts(pos)
        }

        @JvmStatic
        fun relayLoadStoreBillTowns(fragment: CheckoutAddressFragment, pos: String) {
            fragment.loadStoreBillTowns(pos)
        }

        @JvmStatic
        fun relayLoadStoreBillCities(fragment: CheckoutAddressFragment) {
            fragment.loadStoreBillCities()
        }
    }

    private val cities: MutableList<Any> = ArrayList()
    private val billTownList: MutableList<Any> = ArrayList()
    private val regionItems: MutableList<Any> = ArrayList()
    private var districts: MutableList<Any> = ArrayList()
    private val addressCache: MutableList<AddressesItem> = ArrayList()
    private val billingAddresses: MutableList<AddressesItem> = ArrayList()
    private val billingAddresses3: MutableList<AddressesItem> = ArrayList()
    private val pickupAddresses: MutableList<AddressesItem> = ArrayList()
    private val addressOptions: MutableList<AddressesItem> = ArrayList()
    private val billingAddresses2: MutableList<AddressesItem> = ArrayList()
    private val billCityList: MutableList<Any> = ArrayList()
    private var addressItems: MutableList<AddressesItem?> = ArrayList()
    private var storeListAdapter: SelectStoreListAdapter? = null

    private fun selectDefaultAddress(item: AddressesItem?) {
        viewModel.pref.edit().putString(
            PreferenceKeys.addressIdKey,
            item?.id
        ).apply()

        // Every flag is cleared before the match is set, so this call leaves at most one item
        // marked.
        addressItems.forEach { it?.selectedShipping = false }
        addressItems.find { it?.id == item?.id }?.selectedShipping = true
        binding?.viewModel?.storeSelection?.set(item)
    }
    private fun selectShippingAddress(item: AddressesItem) {
        viewModel.pref.edit().putString(
            PreferenceKeys.pickupAddressIdKey,
            item.id
        ).apply()
        // Every flag is cleared first, so only the first item with a matching id stays marked as
        // pickup.
        addressItems.forEach { it?.selectedPickup = false }
        addressItems.find { it?.id == item.id }?.selectedPickup = true
        binding?.viewModel?.shippingLabel?.set(item)
    }

    private fun selectStoreDelivery() {
        binding?.storeGroup?.check(R.id.storeBtn)
        // Store cities load only on the first entry, while regionItems is still empty.
        if (regionItems.isEmpty()) loadStoreCities()
        // With no saved addresses, the store picker is shown directly.
        if (addressItems.size == 0) {
            binding?.addressLayout?.hide()
            binding?.storeLayout?.show()
        } else {
            binding?.addressLayout?.show()
            binding?.storeLayout?.hide()
        }
        viewModel.title.set("Mağazadan Teslimat")
        // The delete runs in the view model's scope, so it is not cancelled when the fragment view
        // goes away.
        viewModel.viewModelScope.launch {
            viewModel.getAppDatabase().storeDelivery().deleteAll()
        }
        viewModel.pickupMode.set(true)
    }

    private fun sendAddShippingInfo(cart: GetCartResponse) {
        val analyticsItems = ArrayList<AnalyticsModel>()
        // The empty list is filled by the step on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            sendAddShippingInfoStep(cart, this@CheckoutAddressFragment, analyticsItems)
        }
    }

    private fun setDismissListener(spinner: PowerSpinnerView?) {
        // Dismiss the spinner when it is touched outside.
        spinner?.setOnSpinnerOutsideTouchListener { _, _ -> spinner.dismiss() }
    }
}

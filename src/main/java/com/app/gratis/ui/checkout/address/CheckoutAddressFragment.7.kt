package com.app.gratis.ui.checkout.address

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.app.gratis.service.retterResponse.WorkingHoursItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvovo.android.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCheckoutAddressBinding
import kotlinx.coroutines.launch
import logging.AppLog

@AndroidEntryPoint
class CheckoutAddressFragment : BaseFragment2<FragmentCheckoutAddressBinding, CheckoutAddressViewModel, CheckoutAddressFragmentArgs>(){

    private val cities = mutableListOf<Any>()
    private val regionItems = mutableListOf<Any>()
    private var districts = mutableListOf<Any>()
    private val addressOptions = mutableListOf<Any>()
    private val addressCache = mutableListOf<Any>()
    private var addressItems = mutableListOf<AddressesItem?>()
    private var storeListAdapter: SelectStoreListAdapter?=null
    private val billCityList = mutableListOf<Any>()

    val args by navArgs<CheckoutAddressFragmentArgs>()



    override fun getLayoutId(): Int = R.layout.fragment_checkout_address

    private fun formatWorkingHours(hours: List<*>): String {
        var rez = ""
        val jsonFormatted = Gson().toJson(hours)
        val typeToken = object : TypeToken<ArrayList<WorkingHoursItem>>() {}.type
        // Round-trips the untyped list through Gson JSON so whatever element shape it holds is
        // read back as WorkingHoursItem objects.
        val arr = Gson().fromJson<Any>(jsonFormatted, typeToken) as ArrayList<WorkingHoursItem>
        for(i in arr){
            val day = (i as WorkingHoursItem).day
            val hours = i.hours
            // Each entry adds a newline on both sides, so two entries give "\nMon 9-18\n\nTue
            // 9-17\n" with a blank line between days.
            rez = "$rez\n$day $hours\n"
        }
        return rez
    }

    @SuppressLint("RestrictedApi")
    private fun initAddressList(response: RetterAddressResponse?, isFromAddressApi: Boolean) {
        AppLog.log(response.toString())
        viewModel().clearForm()
        clearAddressLists()

        val list = mutableListOf<AddressesItem?>()
        // On the first load the response is taken as is; later loads merge with the cached list.
        if(addressItems.isEmpty()){
            response?.addresses?.forEach { addressItems.add(it) }
        }else{
            val responseSize = response?.addresses?.size?:0
            // Duplicate keys are counted once, so repeated cached entries cannot hide a newly
            // added address.
            val distinctAddressKeys = addressItems.distinctBy { it?.addressKey }
            val addressItemsSize = distinctAddressKeys.size
            // A response with more addresses than cached keys replaces the list outright.
            if(responseSize > addressItemsSize){
                response?.addresses?.forEach { list.add(it) }
            }else{
                // Keep the detail and default flag of addresses that are already listed
                response?.addresses?.forEach {
                    val addressItem = it
                    val distinctKeys = addressItems.distinctBy { aItem ->
                        aItem?.addressKey
                    }
                    // Response addresses with no matching cached key are dropped in this branch.
                    distinctKeys.forEach{ item ->
                        if(item?.addressKey == addressItem?.addressKey) {
                            val newAdrsItem = addressItem?.copy(
                                addressDetail = item?.addressDetail,
                                isDefault = item?.isDefault
                            )
                            list.add(newAdrsItem)
                        }
                    }
                }
            }
            addressItems.clear()
            addressItems.addAll(list)
        }

        if(isFromAddressApi){
            if(addressItems.size == 0){
                binding()?.addressListLayout?.hide()
                binding()?.emptyAddressLayout?.show()
            }else{
                binding()?.addressListLayout?.show()
                binding()?.emptyAddressLayout?.hide()
            }
        }

        // The sameAsShipping check below must run after this, since it overrides the result to
        // false.
        if(addressItems.isEmpty()){
            binding()?.viewModel?.storeBillingSelected?.set(false)
        }else{
            binding()?.viewModel?.storeBillingSelected?.set(true)
        }

        val isSameAsChecked = binding()?.viewModel?.sameAsShipping?.get() == true
        if(isSameAsChecked){
            binding()?.viewModel?.storeBillingSelected?.set(false)
        }

        updateAddressState(false)

        binding()?.multipleAddressView?.visibility = if(addressItems.size > 1){
            View.VISIBLE
        }else{
            View.GONE
        }

        val isSameAddress = viewModel().pref.getBoolean(PreferenceKeys.sameAddressKey(), false)
        // Store delivery is chosen automatically only on a fresh, non-edit load from the address
        // API when the same-address flag is unset.
        if(!args.isEditMode && isFromAddressApi && !isSameAddress){
            selectStoreDelivery()
        }


        if(!viewModel().storeDistrict.get().isNullOrEmpty()){
            val storeDistrict = viewModel().storeDistrict.get()!!
            getStoreList(storeDistrict)
            // prepare() runs before selectStore() inside one coroutine, so the selection is
            // applied to a prepared holder.
            viewModel().viewModelScope.launch {
                val flowHolder = viewModel().appDatabase.flowHolder()
                flowHolder.prepare()
                val selectedStoreId = viewModel().selectedStore.get()?.id
                if(selectedStoreId != null)
                // Reselects the previously chosen store only when one exists.
                viewModel().appDatabase.flowHolder().selectStore(selectedStoreId)
            }
        }

    }



    fun getStoreList(townName: String) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        lifecycleScope.launch {
            viewModel().appDatabase.flowHolder().storesFor(
                townName, viewModel().storeCity.get()
            ).observe(
                viewLifecycleOwner
            ) { stores ->
                storeListAdapter?.submitList(stores)
            }
        }
    }

    private fun navigateToNextStep(){
        var shippingLabel = binding()?.viewModel?.shippingLabel?.get()
        val storeSelection = binding()?.viewModel?.storeSelection?.get()
        val selectedStore = binding()?.viewModel?.selectedStore?.get()

        // In pickup mode the shipping label takes the store's location and pickup contact, and
        // postcode, country and addressKey are emptied.
        if(binding()?.viewModel?.pickupMode?.get() == true){
            shippingLabel = shippingLabel?.copy(
                address = selectedStore?.addressText,
                firstname = viewModel().pickupFirstName.get(),
                lastname = viewModel().pickupLastName.get(),
                telephoneNumber = viewModel().pickupPhone.get(),
                city = selectedStore?.city,
                postcode = "",
                country = "",
                addressKey = "",
                town = selectedStore?.town,
                district = selectedStore?.district
            )
        }

        saveSameAddressPreference()
        // This flag stays true until onStop resets it, which tells onStop to clear the selection
        // and stops the automatic store pick.
        viewModel().pref.edit()
            .putBoolean(PreferenceKeys.sameAddressKey(), true)
            .apply()
        findNavController().navigate(
            CheckoutAddressFragmentDirections.actionToNextStep(
                binding()?.viewModel?.billingLabel?.get(),
                shippingLabel,
                storeSelection,
                selectedStore,
                null,
                binding()?.viewModel?.pickupMode?.get() ?: false
            )
        )
    }

    override fun setupToolbar() {
        (activity as DashboardActivity).setToolbarTitle("Siparişi Tamamla")

    }

    @SuppressLint("StringFormatInvalid")
    override fun initView(savedInstanceState: Bundle?) {
        // pickupMode is overwritten only when the argument is explicitly false; otherwise the
        // current value is kept.
        val clearPickupMode = args.isDeliveryAddress == false
        if(clearPickupMode)viewModel().pickupMode.set(args.isDeliveryAddress)
        // A null pickupMode is treated as true.
        getAddressList(viewModel().pickupMode.get() ?: true )
        loadRetterProfile()
        // City and store lookups are skipped in edit mode.
        if(args.isEditMode == false) {
            loadCities()
            loadStoreCities()
            loadStoreBillCities()
            fetchBillCities()
        }
        binding()?.viewModel?.billingLabel?.set(args.cart)
        setListeners()
        attachSpinnersToLifecycle()

    }

    override fun onDestroy() {
        clearAddressLists()
        viewModel().clearForm()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        //reset shipping Address
        val sharedPref = viewModel().pref

        val isSameAdddrese = sharedPref.getBoolean(PreferenceKeys.sameAddressKey(),false)

        if(isSameAdddrese){

            // The type defaults to 3 when unset, so only a stored 2 clears the store selection
            // instead of the shipping label.
            if(viewModel().pref.getInt(PreferenceKeys.addressTypeKey(),3)==2){
                viewModel().storeSelection.set(AddressesItem())
            }else{
                viewModel().shippingLabel.set(AddressesItem())
            }


        }

        // The store selection and same-address flag are reset on every stop, whether or not the
        // flag was set.
        viewModel().pref.edit()?.putString(PreferenceKeys.storeSelectionKey(), "")?.apply()
        viewModel().pref.edit().putBoolean(PreferenceKeys.sameAddressKey(), false).apply()
        super.onStop()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel().saveEvent.k(viewModel().isNotificationEnabled)
        super.onViewCreated(view, savedInstanceState)
    }
}

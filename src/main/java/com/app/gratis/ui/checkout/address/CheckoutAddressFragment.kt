package com.app.gratis.ui.checkout.address

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterRequest.RemoveAddressRequest
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.app.gratis.service.retterResponse.WorkingHoursItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.DateConverter
import com.app.gratis.utils.PhoneNumberTextWatcher
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.hideView
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.app.gratis.utils.extensions.show
import com.app.gratis.utils.extensions.spinnerPopupHeight
import com.google.gson.Gson
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import com.selvovo.android.R
import com.skydoves.powerspinner.PowerSpinnerView
import databinding.FragmentCheckoutAddressBinding
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog
import org.jetbrains.anko.alert
import profile.ProfileState

/**
 * Checkout step for choosing a delivery or store-pickup address and a billing address, driven by
 * cascading city, district and neighborhood dropdowns.
 *
 * The selections live in the view model: shippingLabel is the delivery address, storeSelection
 * the billing address, selectedStore the pickup store and billingLabel the cart.
 */
class CheckoutAddressFragment :
    BaseFragment<FragmentCheckoutAddressBinding, CheckoutAddressViewModel>(CheckoutAddressViewModel::class.java) {

    val args by navArgs<CheckoutAddressFragmentArgs>()

    // ── State Variables ────────────────────────────────────────────────────────
    /** Provinces, towns and districts of the new delivery address form. */
    private val cities = mutableListOf<String>()
    private val towns = mutableListOf<String>()
    private var districts: MutableList<String> = mutableListOf()

    /** Cities and towns that have a store (Room), for store pickup. */
    private val storeList2 = mutableListOf<String>()
    private val storeTowns = mutableListOf<String>()

    /** Provinces, towns and districts of the new billing address form. */
    private val storeBillCities = mutableListOf<String>()
    internal val storeBillTowns = mutableListOf<String>()
    internal val storeBillDistricts = mutableListOf<String>()

    /** Provinces, towns and districts of the invoice form of store pickup. */
    private val billCityList = mutableListOf<String>()
    internal val billTownList = mutableListOf<String>()
    private val billDistrictList = mutableListOf<String>()

    /** The user's saved addresses, as User.getAddresses returned them. */
    internal var addressItems: MutableList<AddressesItem?> = ArrayList()

    /**
     * Assigned at the end of setListeners; the store-city selection callback uses it, so
     * setListeners must run before any selection can arrive.
     */
    internal var storeListAdapter: SelectStoreListAdapter? = null

    /** The store town and store list sources currently observed. */
    private var storeTownsSource: LiveData<*>? = null
    private var storeListSource: LiveData<*>? = null

    override fun getLayoutId(): Int = R.layout.fragment_checkout_address

    override fun resetDashboardSearch() {
        (activity as? DashboardActivity)?.setToolbarTitle("Siparişi Tamamla")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.saveEvent.value = false
    }

    @SuppressLint("StringFormatInvalid")
    override fun onInit(savedInstanceState: Bundle?) {
        // pickupMode is overwritten only when the argument is explicitly false; otherwise the
        // current value is kept.
        val clearPickupMode = args.isDeliveryAddress == false
        if (clearPickupMode) viewModel.pickupMode.set(args.isDeliveryAddress)
        // A null pickupMode is treated as true.
        getAddressList(viewModel.pickupMode.get() ?: true)
        getRetterProfile()
        // City and store lookups are skipped in edit mode.
        if (args.isEditMode == false) {
            getCity()
            getStoreCity()
            getStoreBillCity()
            fetchBillCities()
        }
        binding?.viewModel?.billingLabel?.set(args.cart)
        setListeners()
        attachSpinnersToLifecycle()
        resetDashboardSearch()
    }

    override fun onDestroy() {
        clearAddressLists()
        viewModel.clearForm()
        super.onDestroy()
    }

    override fun onStop() {
        //reset shipping Address
        val sharedPref = viewModel.pref

        val isSameAdddrese = sharedPref.getBoolean(PreferenceKeys.sameAddressKey(), false)

        if (isSameAdddrese) {
            // The type defaults to 3 when unset, so only a stored 2 (store pickup) clears the
            // billing selection instead of the delivery address.
            if (viewModel.pref.getInt(PreferenceKeys.DELIVERY, 3) == 2) {
                viewModel.storeSelection.set(AddressesItem())
            } else {
                viewModel.shippingLabel.set(AddressesItem())
            }
        }

        // The same-address flag is reset on every stop, whether or not it was set.
        viewModel.pref.edit().putBoolean(PreferenceKeys.sameAddressKey(), false).apply()
        super.onStop()
    }

    /**
     * Wires every click, selection and observer for the address step. Observers are bound to
     * viewLifecycleOwner, so this must run while the fragment view exists, and only once per view,
     * since each call adds observers again.
     */
    private fun setListeners() {
        binding?.viewClose?.setOnClickListener {
            it.hideView()
        }

        // Each dropdown loads its list the first time it is opened.
        binding?.spinnerCity?.setDebouncedClickListener {
            binding?.spinnerDistrict?.dismiss()
            binding?.spinnerCity?.showOrDismiss()
            if (cities.isEmpty()) getCity()
        }

        binding?.spinnerStoreCity?.setDebouncedClickListener {
            (activity as? DashboardActivity)?.hideKeyboard()
            binding?.spinnerStoreTown?.dismiss()
            binding?.spinnerStoreCity?.showOrDismiss()
            if (storeList2.isEmpty()) getStoreCity()
        }

        binding?.spinnerInvoiceCity?.setDebouncedClickListener {
            binding?.spinnerInvoiceCity?.showOrDismiss()
            binding?.spinnerInvoiceDistrict?.dismiss()
            if (billCityList.isEmpty()) fetchBillCities()
        }

        // Show billing cities dropdown
        binding?.spinnerBillingCity?.setDebouncedClickListener {
            binding?.spinnerBillingDistrict?.dismiss()
            binding?.spinnerBillingCity?.showOrDismiss()
            if (storeBillCities.isEmpty()) getStoreBillCity()
        }

        // Show billing districts dropdown
        binding?.spinnerBillingDistrict?.setDebouncedClickListener {
            binding?.spinnerBillingDistrict?.showOrDismiss()
            // The district list loads only once a city is shown; empty text or text containing
            // "Seçiniz" counts as no selection and shows a toast instead.
            if (!binding?.spinnerBillingCity?.text.isNullOrEmpty() && binding?.spinnerBillingCity?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.billingProvince?.get()?.let { getStoreBilTown(it) }
            } else
                Toast.makeText(requireActivity(), "Lütfen önce İl seçiniz", Toast.LENGTH_SHORT)
                    .show()
        }

        binding?.spinnerInvoiceDistrict?.setDebouncedClickListener {
            binding?.spinnerInvoiceDistrict?.showOrDismiss()
            if (!binding?.spinnerInvoiceCity?.text.isNullOrEmpty() && binding?.spinnerInvoiceCity?.text?.contains("Seçiniz") != true) {
                binding?.spinnerInvoiceCity?.dismiss()
                binding?.viewModel?.billingProvince?.get()?.let { fetchBillTowns(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İl seçiniz", Toast.LENGTH_SHORT)
                    .show()


        }


        binding?.spinnerDistrict?.setDebouncedClickListener {
            binding?.spinnerDistrict?.showOrDismiss()
            if (!binding?.spinnerCity?.text.isNullOrEmpty() && binding?.spinnerCity?.text?.contains("Seçiniz") != true) {
                binding?.spinnerStoreCity?.dismiss()
                binding?.viewModel?.shippingProvince?.get()?.let { getTown(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İl seçiniz", Toast.LENGTH_SHORT)
                .show()

        }

        binding?.spinnerStoreTown?.setDebouncedClickListener {
            binding?.spinnerStoreTown?.showOrDismiss()
            if (!binding?.spinnerStoreCity?.text.isNullOrEmpty() && binding?.spinnerStoreCity?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.storeCity?.get()?.let { selectDistrict(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İl seçiniz", Toast.LENGTH_SHORT)
                    .show()
        }

        // ── View Model Observers ───────────────────────────────────────────────
        binding?.viewModel?.validationError?.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            showMessage(message)
        }

        binding?.viewModel?.requestError?.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            hideLoading()
            showError(message)
        }

        // ── Address Item Listeners ─────────────────────────────────────────────
        binding?.spinnerNeighborhood?.setDebouncedClickListener {
            binding?.spinnerNeighborhood?.showOrDismiss()
            // Neighborhoods load only after a district is picked, with the same empty or "Seçiniz"
            // rule as the city check.
            if (!binding?.spinnerDistrict?.text.isNullOrEmpty() && binding?.spinnerDistrict?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.shippingDistrict?.get()?.let { getDistrict(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İlçe seçiniz", Toast.LENGTH_SHORT)
                    .show()
        }

        binding?.spinnerBillingNeighborhood?.setDebouncedClickListener {
            binding?.spinnerBillingNeighborhood?.showOrDismiss()
            if (!binding?.spinnerBillingDistrict?.text.isNullOrEmpty() && binding?.spinnerBillingDistrict?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.billingDistrict?.get()?.let { getStoreBillDistrict(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İlçe seçiniz", Toast.LENGTH_SHORT)
                .show()
        }

        binding?.spinnerInvoiceNeighborhood?.setDebouncedClickListener {
            binding?.spinnerInvoiceNeighborhood?.showOrDismiss()
            if (!binding?.spinnerInvoiceDistrict?.text.isNullOrEmpty() && binding?.spinnerInvoiceDistrict?.text?.contains("Seçiniz") != true) {
                binding?.viewModel?.billingDistrict?.get()?.let { fetchBillDistricts(it) }
            }
            else
                Toast.makeText(requireActivity(), "Lütfen önce İlçe seçiniz", Toast.LENGTH_SHORT)
                .show()
        }

        // A new city invalidates everything below it: the district and neighborhood lists are
        // cleared and handed back to their spinners, and both lower selections are blanked so no
        // choice from the previous city remains. The towns of the city load at once.
        binding?.spinnerCity?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            towns.clear()
            districts.clear()

            binding?.viewModel?.shippingDistrict?.set("")
            binding?.viewModel?.shippingNeighborhood?.set("")
            binding?.viewModel?.shippingProvince?.set(newItem)
            binding?.spinnerDistrict?.setItems(towns)
            binding?.spinnerNeighborhood?.setItems(districts)
            getTown(newItem)
        }
        // Invoice city, billing city and both their district spinners write the same
        // billingProvince, billingDistrict and billingNeighborhood fields, so a pick in one group
        // overwrites what the other group holds.
        binding?.spinnerInvoiceCity?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            billTownList.clear()
            billDistrictList.clear()

            binding?.viewModel?.billingDistrict?.set("")
            binding?.viewModel?.billingNeighborhood?.set("")
            binding?.viewModel?.billingProvince?.set(newItem)
            binding?.spinnerInvoiceDistrict?.setItems(billTownList)
            binding?.spinnerInvoiceNeighborhood?.setItems(billDistrictList)
            fetchBillTowns(newItem)
        }
        // Changing the store city drops the town selection and empties the store list, so a store
        // from the previous city cannot stay selected.
        binding?.spinnerStoreCity?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            storeTowns.clear()

            binding?.viewModel?.storeDistrict?.set("")
            onStoreChanged()
            selectDistrict(newItem)
        }
        binding?.spinnerBillingCity?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            storeBillTowns.clear()
            storeBillDistricts.clear()

            binding?.viewModel?.billingDistrict?.set("")
            binding?.viewModel?.billingNeighborhood?.set("")
            binding?.viewModel?.billingProvince?.set(newItem)
            binding?.spinnerBillingDistrict?.setItems(storeBillTowns)
            binding?.spinnerBillingNeighborhood?.setItems(storeBillDistricts)
            getStoreBilTown(newItem)
        }

        // A new address is saved first; once the list reloads it is selected and Continue goes on.
        binding?.btnContinue?.setDebouncedClickListener {
            if (args.isEditMode) {
                binding?.viewModel?.editMode?.set(false)
            }
            // validateAddressForm checks the new-address form, which is shown while the user has
            // no saved address and home delivery is picked (isShown: its parent, the address
            // layout, is hidden for store pickup); the loading indicator is left to the save
            // result to clear.
            if (binding?.layoutNewAddress?.isShown == true) {
                if (viewModel.validateAddressForm()) {
                    showLoading()
                    viewModel.addShippingAddress()
                }
            } else if (viewModel.pickupMode.get() == true) {
                // Only an explicit true takes the store branch here; null takes the else branch.
                // The billing form is checked only while its section is on screen (with a saved
                // address); without one the next step bills the store.
                if (viewModel.validateStoreForm(binding?.billingSection?.isShown == true && binding?.sameAddressCheckbox?.isChecked != true)) {
                    navigateToNextStep()
                }
            } else if (binding?.viewModel?.shippingLabel?.get()?.id.isNullOrEmpty()) {
                showMessage(getString(R.string.checkout_addr_required))
            } else {
                // Without a billing address of its own, the delivery address is used for billing
                if (binding?.viewModel?.storeSelection?.get()?.id.isNullOrEmpty()) {
                    binding?.viewModel?.storeSelection?.set(binding?.viewModel?.shippingLabel?.get())
                }
                // With the new billing form open, the address is saved instead of navigating;
                // navigation waits for a later tap.
                if (binding?.layoutNewBillingAddress?.isVisible == true) {
                    if (viewModel.validateBillingForm()) viewModel.addStoreBillingAddress()
                } else {
                    // The next step receives the cart, the delivery address in shippingLabel and
                    // the billing address in storeSelection.
                    navigateToNextStep()
                }
            }
        }

        // A saved address reloads the list, so the new address shows as the selection.
        binding?.viewModel?.proceedEvent?.observe(viewLifecycleOwner) { item ->
            if (item == null) return@observe
            hideLoading()
            getAddressList(false)
        }

        binding?.spinnerDistrict?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.shippingDistrict?.set(newItem)
            binding?.viewModel?.shippingNeighborhood?.set("")
            getDistrict(newItem)
        }
        // A town pick also lists the town's stores, which the other town pickers do not do.
        binding?.spinnerStoreTown?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.storeDistrict?.set(newItem)

            getStoreList(newItem)


        }

        // Billing district spinner
        binding?.spinnerBillingDistrict?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.billingDistrict?.set(newItem)
            binding?.viewModel?.billingNeighborhood?.set("")
            getStoreBillDistrict(newItem)
        }
        binding?.spinnerInvoiceDistrict?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.billingDistrict?.set(newItem)
            binding?.viewModel?.billingNeighborhood?.set("")
            fetchBillDistricts(newItem)
        }
        binding?.spinnerNeighborhood?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            viewModel.shippingNeighborhood.set(newItem)
        }

        binding?.spinnerBillingNeighborhood?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.billingNeighborhood?.set(newItem)
        }

        binding?.spinnerInvoiceNeighborhood?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            binding?.viewModel?.billingNeighborhood?.set(newItem)
        }

        binding?.etPhone?.addTextChangedListener(PhoneNumberTextWatcher(binding?.etPhone))
        binding?.etStorePhone?.addTextChangedListener(PhoneNumberTextWatcher(binding?.etStorePhone))
        binding?.etBillingPhone?.addTextChangedListener(PhoneNumberTextWatcher(binding?.etBillingPhone))


        // When billing matches delivery, the delivery address in shippingLabel is selected as
        // billing; otherwise the separate billing address is shown.
        binding?.sameAddressCheckbox?.setOnCheckedChangeListener { _, sameAsDelivery ->
            viewModel.sameAsShipping.set(sameAsDelivery)
            if (sameAsDelivery) {
                val selectedAddress = binding?.viewModel?.shippingLabel?.get()
                selectAddressItem(selectedAddress)
                binding?.layoutSameAsShipping?.show()
                binding?.layoutSeparateBilling?.hide()
            } else {
                binding?.layoutSeparateBilling?.show()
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

        // The delivery address actions act on shippingLabel; the billing actions below act on
        // storeSelection.
        binding?.ivDeleteAddress?.setDebouncedClickListener {
            val selectedAddress = binding?.viewModel?.shippingLabel?.get()
            selectedAddress?.let { showDeleteDialog(it) }
        }
        binding?.frameDeleteBillingAddress?.setDebouncedClickListener {
            val selectedAddress = binding?.viewModel?.storeSelection?.get()
            selectedAddress?.let { showDeleteDialog(it) }
        }
        binding?.tvChangeAddress?.setDebouncedClickListener {
            showSelectAddressDialog(0)
        }
        binding?.frameChangeBillingAddress?.setDebouncedClickListener {
            showSelectAddressDialog(1)
        }
        binding?.layoutAddAddress?.setDebouncedClickListener {
            completeAddressSelection()
        }
        binding?.newAddBtn?.setDebouncedClickListener {
            completeAddressSelection()
        }
        binding?.layoutAddBillingAddress?.setDebouncedClickListener {
            binding?.layoutNewBillingAddress?.show()
        }
        binding?.btnAddBillingAddress?.setDebouncedClickListener {
            navigateToAddress(null)
        }

        binding?.layoutHomeDelivery?.setDebouncedClickListener {
            binding?.rgAddressType?.check(R.id.addressBtn)
        }
        binding?.layoutStorePickup?.setDebouncedClickListener {
            binding?.rgAddressType?.check(R.id.storeBtn)
        }
        binding?.btnStorePickup?.setDebouncedClickListener {
            binding?.rgAddressType?.check(R.id.storeBtn)
        }
        binding?.rgAddressType?.setOnCheckedChangeListener { group, id ->
            onAddressTypeChecked(group, id);
        }
        binding?.rgDeliveryOption?.setOnCheckedChangeListener { group, id ->
            onDeliveryOptionChecked(group, id);
        }
        // The second callback argument tells a pick from a working-hours request: "select" stores
        // the choice, any other value asks for working hours.
        storeListAdapter = SelectStoreListAdapter { storeList, action ->
            if (action == SelectStoreListAdapter.SELECT) {
                viewModel.selectedStore.set(storeList)
                // This runs in viewModelScope rather than lifecycleScope, so the pick is stored
                // even if the fragment view is destroyed.
                viewModel.viewModelScope.launch {
                    onStoreListItemClicked(storeList)
                }
            } else {
                showWorkingHoursDialog(storeList)
            }
        }
        // PREVENT_WHEN_EMPTY holds back the restored scroll position until the store list has
        // items, so an empty first pass does not discard it.
        storeListAdapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding?.rvStores?.adapter = storeListAdapter
    }

    private fun applySpinnerStyles() {
        setDismissListener(binding?.spinnerCity)
        setDismissListener(binding?.spinnerDistrict)
        setDismissListener(binding?.spinnerNeighborhood)
        setDismissListener(binding?.spinnerStoreCity)
        setDismissListener(binding?.spinnerStoreTown)
        setDismissListener(binding?.spinnerBillingCity)
        setDismissListener(binding?.spinnerBillingDistrict)
        setDismissListener(binding?.spinnerBillingNeighborhood)
        setDismissListener(binding?.spinnerInvoiceCity)
        setDismissListener(binding?.spinnerInvoiceDistrict)
        setDismissListener(binding?.spinnerInvoiceNeighborhood)
    }

    /**
     * This must cover the same spinners as applySpinnerStyles. A spinner added to the layout
     * belongs in both lists.
     */
    private fun attachSpinnersToLifecycle() {
        binding?.spinnerCity?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerDistrict?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerNeighborhood?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerStoreCity?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerStoreTown?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerBillingCity?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerBillingDistrict?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerBillingNeighborhood?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerInvoiceCity?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerInvoiceDistrict?.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerInvoiceNeighborhood?.lifecycleOwner = viewLifecycleOwner
        applySpinnerStyles()
    }

    private fun setDismissListener(spinner: PowerSpinnerView?) {
        // Dismiss the spinner when it is touched outside.
        spinner?.setOnSpinnerOutsideTouchListener(SpinnerDismissListener(spinner))
    }

    private fun saveSameAddressPreference() {
        binding?.sameAddressCheckbox?.let {
            // commit() writes synchronously, so the stored flag can be read as soon as this
            // returns. With no binding, nothing is saved.
            viewModel.pref.edit()
                .putBoolean(
                    PreferenceKeys.sameAddressKey(),
                    it.isChecked
                )
                .commit()
        }
    }

    private fun setReceiverInput() {
        // The fields are filled inside a coroutine, so they are set after this method returns. A
        // null profile sets all three receiver fields to null.
        lifecycleScope.launch {
            val profile = viewModel.profileState.get()
            viewModel.pickupFirstName.set(profile?.name)
            viewModel.pickupLastName.set(profile?.surname)
            viewModel.pickupPhone.set(DateConverter.format(profile?.phoneNumber))
        }
    }

    private fun clearAddressFields() {
        viewModel.pickupFirstName.set("")
        viewModel.pickupLastName.set("")
        viewModel.pickupPhone.set("")
    }

    private fun onAddressTypeChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.addressBtn -> {
                // The DELIVERY preference is 1 for home delivery and 2 for store pickup.
                viewModel.pref.edit().putInt(PreferenceKeys.DELIVERY, 1).apply()
                viewModel.title.set("Adrese Teslim")
                viewModel.pickupMode.set(false)
                binding?.addressLayout?.show()
                binding?.storeLayout?.hide()
                // declare1 is shown only when there are no address items. This branch never hides
                // it when items exist.
                if (addressItems.size == 0)
                    binding?.declare1?.show()
            }
            R.id.storeBtn -> {
                viewModel.pref.edit().putInt(PreferenceKeys.DELIVERY, 2).apply()
                // Runs on every switch to store pickup.
                selectStoreDelivery()
            }
        }
    }

    private fun onDeliveryOptionChecked(group: RadioGroup, checkedId: Int) {
        // Ids other than these two buttons leave the receiver fields unchanged.
        when (checkedId) {
            R.id.meRadioBtn -> {
                // "Siz" seçeneği
                setReceiverInput()
            }

            R.id.otherRadioBtn -> {
                // "Diğer" seçeneği - adres alanlarını temizle
                clearAddressFields()
            }
        }
    }

    private fun selectStoreDelivery() {
        binding?.rgAddressType?.check(R.id.storeBtn)
        // Store cities load only on the first entry, while the list is still empty.
        if (storeList2.isEmpty()) getStoreCity()
        binding?.addressLayout?.hide()
        binding?.storeLayout?.show()
        viewModel.title.set("Mağazadan Teslimat")
        // The earlier pick is cleared in the view model's scope, so it is not cancelled when the
        // fragment view goes away.
        viewModel.viewModelScope.launch {
            viewModel.appDatabase.flowHolder().prepare()
        }
        viewModel.pickupMode.set(true)
        // The pickup person is the member unless "other" is chosen.
        if (binding?.rgDeliveryOption?.checkedRadioButtonId == R.id.meRadioBtn) setReceiverInput()
    }

    private fun selectDefaultAddress(item: AddressesItem?) {
        // Every flag is cleared before the match is set, so this call leaves at most one item
        // marked.
        addressItems.forEach { it?.isSelectedStore = false }
        addressItems.find { it?.id == item?.id }?.isSelectedStore = true
        binding?.viewModel?.storeSelection?.set(item)
    }

    private fun selectShippingAddress(item: AddressesItem) {
        // Every flag is cleared first, so only the first item with a matching id stays marked.
        addressItems.forEach { it?.isSelected = false }
        addressItems.find { it?.id == item.id }?.isSelected = true
        binding?.viewModel?.shippingLabel?.set(item)
    }

    /** Makes [item] the billing address. */
    internal fun selectAddressItem(item: AddressesItem?) = selectDefaultAddress(item)

    /** Makes [item] the delivery address. */
    internal fun editAddressItem(item: AddressesItem) = selectShippingAddress(item)

    /** A new store city: the picked store and the listed stores are dropped. */
    internal fun onStoreChanged() {
        binding?.viewModel?.selectedStore?.set(null)
        storeListAdapter?.submitList(emptyList())
    }

    // ================= DIALOG HELPERS =================
    private fun showDeleteDialog(item: AddressesItem) {
        // The address is deleted only on SİL; cancel just closes the dialog.
        requireActivity().alert(DeleteAddressAlert(item, this)).show()
    }

    private fun showSelectAddressDialog(pos: Int) {
        // Nothing to choose from an empty list.
        if (addressItems.isEmpty()) return
        // When the fragment has no activity, the builder and dialog are null, and show and dismiss
        // do nothing.
        val builder = activity?.let { AlertDialog.Builder(it) }
        val dialogView = layoutInflater.inflate(R.layout.dialog_select_address, null)
        builder?.setView(dialogView)
        val dialog = builder?.create()
        val imageView = dialogView.findViewById<View>(R.id.close_img) as ImageView

        val addressRecycler = dialogView.findViewById<RecyclerView>(R.id.addressRecycler)
        // Position 0 picks the delivery address (type 1), any other value the billing address
        // (type 2).
        val type = if (pos == 0) 1 else 2
        val adapter = SelectAddressAdapter(type, SelectAddressListener(type, this, dialog))
        addressRecycler?.adapter = adapter
        // Addresses with the same id are listed once
        adapter.submitList(addressItems.filterNotNull().distinctBy { it.id })
        dialog?.show()
        // Close taps are debounced so repeated taps do not fire dismiss in quick succession.
        imageView.setDebouncedClickListener { dialog?.dismiss() }
    }

    private fun showWorkingHoursDialog(entity: StoreListEntity) {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle("Çalışma Saatleri")
        // Back and outside taps are ignored, so the positive button is the only way to close the
        // dialog.
        alertDialog.setCancelable(false)
        alertDialog.setMessage(formatWorkingHours(entity.workingHours.orEmpty()))
        alertDialog.setPositiveButton("Tamam") { dialogInterface, _ -> dialogInterface.dismiss() }

        val dialog = alertDialog.create()
        dialog.show()
        // getButton only returns the button after show(), so this styling must follow it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            isAllCaps = false
            // A full-width, weight-1 layout centres the single button across the button bar.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                gravity = Gravity.CENTER
            }
        }
    }

    private fun formatWorkingHours(hours: List<*>): String {
        var rez = ""
        val jsonFormatted = Gson().toJson(hours)
        val typeToken = WorkingHoursListTypeToken().type
        // Round-trips the untyped list through Gson JSON so whatever element shape it holds is
        // read back as WorkingHoursItem objects.
        val arr = Gson().fromJson<ArrayList<WorkingHoursItem?>>(jsonFormatted, typeToken)
        for (i in arr.filterNotNull()) {
            val day = i.day
            val hours = i.hours
            // Each entry adds a newline on both sides, so two entries give "\nMon 9-18\n\nTue
            // 9-17\n" with a blank line between days.
            rez = "$rez\n$day $hours\n"
        }
        return rez
    }

    private fun navigateToAddress(item: AddressesItem?) {
        saveSameAddressPreference()
        // The second argument is passed as true on every navigation from this screen.
        val action = CheckoutAddressFragmentDirections.actionAddress(item, true)
        findNavController().navigate(action)
    }

    /**
     * The same-address flag is forced to true before navigating with no address item.
     */
    private fun completeAddressSelection() {
        saveSameAddressPreference()
        viewModel.pref.edit()
            .putBoolean(PreferenceKeys.sameAddressKey(), true)
            .apply()
        val action = CheckoutAddressFragmentDirections.actionAddress(null as AddressesItem?, true)
        findNavController().navigate(action)
    }

    private fun navigateToNextStep() {
        var shippingLabel = binding?.viewModel?.shippingLabel?.get()
        var billing = binding?.viewModel?.storeSelection?.get()
        val selectedStore = binding?.viewModel?.selectedStore?.get()

        // In pickup mode the delivery address takes the store's location and pickup contact, and
        // postcode, country and addressKey are emptied.
        if (binding?.viewModel?.pickupMode?.get() == true) {
            shippingLabel = (shippingLabel ?: AddressesItem()).copy(
                id = selectedStore?.id,
                addressName = selectedStore?.xStoreName,
                addressText = selectedStore?.addressText,
                firstName = viewModel.pickupFirstName.get(),
                lastName = viewModel.pickupLastName.get(),
                phoneNumber = viewModel.pickupPhone.get(),
                city = selectedStore?.xCity,
                postalCode = "",
                country = "",
                addressKey = "",
                district = selectedStore?.xTown,
                neighborhood = selectedStore?.xDistrict
            )
            // Billing falls back to the saved address picked for it, or the store's.
            if (billing?.id.isNullOrEmpty()) billing = addressItems.firstOrNull { it?.isSelectedStore == true } ?: shippingLabel
        }

        saveSameAddressPreference()
        // This flag stays true until onStop resets it, which tells onStop to clear the selection.
        viewModel.pref.edit()
            .putBoolean(PreferenceKeys.sameAddressKey(), true)
            .apply()
        binding?.viewModel?.billingLabel?.get()?.let { sendAddShippingInfo(it) }
        findNavController().navigate(
            CheckoutAddressFragmentDirections.actionToNextStep(
                binding?.viewModel?.billingLabel?.get(),
                shippingLabel,
                billing
            )
        )
    }

    // ================= ADDRESS MANAGEMENT =================
    internal fun deleteAdres(addressesItem: AddressesItem?, id: String?) {
        // A null id is passed on as it is; the backend then answers that no address has it.
        binding?.viewModel?.loading?.set(true)

        val delete = RemoveAddressRequest(id)
        // This addresses the User object by the stored user id, falling back to an empty string
        // when none is saved. getAddressList builds the same options.
        val objectOptions = SelraRenObjectOptions("User",
            viewModel.pref.getString(PreferenceKeys.userIdKey(), ""),
            useLocal = true, culture = AppConfig.CULTURE)
        // The answer is the remaining list, which DeleteAddressSuccessListener shows.
        viewModel.rio.getCloudObject(objectOptions, DeleteAddressCallback(delete, this, addressesItem ?: AddressesItem()), {
            binding?.viewModel?.loading?.set(false)
            showError(it.toString())
        })
    }

    internal fun getAddressList(selectStore: Boolean) {
        binding?.viewModel?.loading?.set(true)
        // The address call is callback-based, so the coroutine returns before the response
        // arrives. onAddressResponse runs later, on success only.
        lifecycleScope.launch {
            viewModel.rio.getCloudObject(SelraRenObjectOptions("User",
                viewModel.pref.getString(PreferenceKeys.userIdKey(), ""),
                useLocal = true, culture = AppConfig.CULTURE),
                { userObject ->
                    val options = RioCallMethodOptions("getAddresses", RioHttpMethod.GET)
                    userObject.call<RetterAddressResponse>(options, GetAddressListSuccessCallback(this@CheckoutAddressFragment, selectStore), {
                        binding?.viewModel?.loading?.set(false)
                        showError(it.toString())
                    })
                }, {
                    binding?.viewModel?.loading?.set(false)
                    showError(it.toString())
                })
        }
    }

    @SuppressLint("RestrictedApi")
    internal fun onAddressResponse(response: RetterAddressResponse?, isFromAddressApi: Boolean) {
        AppLog.log(response.toString())
        binding?.viewModel?.loading?.set(false)

        val list = mutableListOf<AddressesItem?>()
        // On the first load the response is taken as is; later loads merge with the cached list.
        if (addressItems.isEmpty()) {
            response?.addresses?.forEach { addressItems.add(it) }
        } else {
            val responseSize = response?.addresses?.size ?: 0
            // Duplicate ids are counted once, so repeated cached entries cannot hide a newly
            // added address.
            val distinctAddressKeys = addressItems.distinctBy { it?.id }
            val addressItemsSize = distinctAddressKeys.size
            // A response with more addresses than cached ids replaces the list outright.
            if (responseSize > addressItemsSize) {
                response?.addresses?.forEach { list.add(it) }
            } else {
                // Keep the selection flags of addresses that are already listed
                response?.addresses?.forEach {
                    val addressItem = it
                    // Response addresses with no matching cached id are dropped in this branch.
                    distinctAddressKeys.forEach { item ->
                        if (item?.id == addressItem?.id) {
                            val newAdrsItem = addressItem?.copy(
                                isSelected = item?.isSelected,
                                isSelectedStore = item?.isSelectedStore
                            )
                            list.add(newAdrsItem)
                        }
                    }
                }
            }
            addressItems.clear()
            addressItems.addAll(list)
        }

        if (addressItems.size == 0) {
            binding?.addressListLayout?.hide()
            binding?.emptyAddressLayout?.show()
        } else {
            binding?.addressListLayout?.show()
            binding?.emptyAddressLayout?.hide()
        }

        // The sameAsShipping check below must run after this, since it overrides the result to
        // false.
        if (addressItems.isEmpty()) {
            binding?.viewModel?.storeBillingSelected?.set(false)
        } else {
            binding?.viewModel?.storeBillingSelected?.set(true)
        }

        val isSameAsChecked = binding?.viewModel?.sameAsShipping?.get() == true
        if (isSameAsChecked) {
            binding?.viewModel?.storeBillingSelected?.set(false)
        }

        updateAddressState(false)

        binding?.multipleAddressView?.visibility = if (addressItems.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val isSameAddress = viewModel.pref.getBoolean(PreferenceKeys.sameAddressKey(), false)
        // Store delivery is chosen automatically only on a fresh, non-edit load from the address
        // API when the same-address flag is unset.
        if (!args.isEditMode && isFromAddressApi && !isSameAddress) {
            selectStoreDelivery()
        }

        if (!viewModel.storeDistrict.get().isNullOrEmpty()) {
            val storeDistrict = viewModel.storeDistrict.get()!!
            getStoreList(storeDistrict)
        }
    }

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
            binding?.layoutNewAddress?.show()
            binding?.btnSaveTitle?.show()
            binding?.currentAddLayout?.hide()
            binding?.billingSection?.hide()
            binding?.viewModel?.loading?.set(false)
            // Selections are reset to empty items rather than null.
            binding?.viewModel?.shippingLabel?.set(AddressesItem())
            binding?.viewModel?.storeSelection?.set(AddressesItem())
            return
        }
        binding?.layoutNewAddress?.hide()
        var defaultShipping: AddressesItem?
        var defaultStore: AddressesItem?
        // The ids passed in the nav args win unless an address is already selected.
        if (!args.selectedshippingid.isNullOrEmpty() && !args.selectedstoreid.isNullOrEmpty()
            && viewModel.shippingLabel.get()?.id.isNullOrEmpty()) {
            defaultShipping =
                addressItems.firstOrNull { a -> a?.id == args.selectedshippingid }
            defaultStore = addressItems.firstOrNull { a -> a?.id == args.selectedstoreid }
        } else {
            defaultShipping =
                addressItems.firstOrNull { a -> a?.id == viewModel.shippingLabel.get()?.id }
            defaultStore =
                addressItems.firstOrNull { a -> a?.id == viewModel.storeSelection.get()?.id }
        }
        // The matched entry is replaced by a copy flagged as selected, so the chosen address moves
        // to the end of the list.
        defaultShipping?.let { address ->
            addressItems.removeAt(addressItems.indexOf(addressItems.firstOrNull { a -> a?.id == address.id }))
            addressItems.add(address.copy(isSelected = true))
        }
        // The billing address gets the same treatment with its own flag. The lookup used
        // firstOrNull on this list, so indexOf never returns -1 here.
        defaultStore?.let { address ->
            val current = addressItems.firstOrNull { a -> a?.id == address.id }
            addressItems.removeAt(addressItems.indexOf(current))
            addressItems.add((current ?: address).copy(isSelectedStore = true))
        }

        var selectedShipping = addressItems.firstOrNull { a -> a?.isSelected == true }
        if (selectedShipping == null) {
            selectedShipping = addressItems.firstOrNull { a -> a?.jsonMemberDefault == true } ?: addressItems.firstOrNull()
            selectedShipping?.isSelected = true
        }
        var selectedStore = addressItems.firstOrNull { a -> a?.isSelectedStore == true }
        // Billing also falls back to the default address. The match is flagged in place rather
        // than copied.
        if (selectedStore == null) {
            selectedStore = addressItems.firstOrNull { a -> a?.jsonMemberDefault == true } ?: addressItems.firstOrNull()
            selectedStore?.isSelectedStore = true
        }
        // If no address carries the flag, null is set.
        binding?.viewModel?.shippingLabel?.set(addressItems.firstOrNull { a -> a?.isSelected == true })
        binding?.viewModel?.storeSelection?.set(addressItems.firstOrNull { a -> a?.isSelectedStore == true })

        binding?.btnSaveTitle?.hide()
        binding?.saveBtnGroup?.hide()
        binding?.newAddBtn?.hide()
        binding?.currentAddLayout?.show()
        binding?.billingSection?.show()
        // New addresses can't be added while a save is running.
        if (viewModel.saveEvent.value == true) {
            binding?.savingLayout?.show()
            binding?.newAddBtn?.hide()
        } else {
            binding?.savingLayout?.hide()
            binding?.newAddBtn?.show()
        }
    }

    /**
     * Every list is emptied in place rather than replaced.
     */
    private fun clearAddressLists() {
        addressItems.clear()
        billTownList.clear()
        billDistrictList.clear()
        storeBillTowns.clear()
        storeBillDistricts.clear()
        storeTowns.clear()
    }

    // ================= PLACES (Logistic) =================
    /** The Logistic object the place lookups go to. */
    private fun logisticOptions() = SelraRenObjectOptions(
        "Logistic", AppConfig.SERVICE_INSTANCE_ID, null, null, RioHttpMethod.GET,
        null, null, null, true, null, AppConfig.CULTURE
    )

    /** Fills [spinner] with [items] and opens it when the view is on screen. */
    private fun showItems(spinner: PowerSpinnerView?, items: List<String>) {
        spinner?.setItems(items)
        spinner?.spinnerPopupHeight = spinnerPopupHeight(items.size)
    }

    private fun getCity() {
        // The list is emptied before the request, and the reply is appended later in the callback.
        // Until then the list is empty.
        cities.clear()

        viewModel.rio.getCloudObject(
            logisticOptions(),
            { cloudObject ->
                val callMethodOptions = RioCallMethodOptions("getPlaces", RioHttpMethod.GET)
                cloudObject.call<List<String>>(
                    callMethodOptions,
                    { response ->
                        hideLoading()
                        // A null body adds nothing, so the list stays empty after a reply with no
                        // body.
                        cities.addAll(response.body.orEmpty())
                        showItems(binding?.spinnerCity, cities)
                    },
                    { error ->
                        hideLoading()
                        showErrorMessage(error.toString())
                    })
            },
            { error ->
                hideLoading()
                showErrorMessage(error.toString())
            })
    }

    private fun getTown(city: String) {
        // Emptied before the request so the list holds only the towns for this city once the reply
        // arrives.
        towns.clear()
        val params = mapOf("city" to city)
        viewModel.rio.getCloudObject(
            logisticOptions(),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions("getPlaceTowns", RioHttpMethod.GET, body = params),
                    { response ->
                        hideLoading()
                        towns.addAll(response.body.orEmpty())
                        showItems(binding?.spinnerDistrict, towns)
                    },
                    { error ->
                        hideLoading()
                        showErrorMessage(error.toString())
                    })
            },
            { error ->
                hideLoading()
                showErrorMessage(error.toString())
            })
    }

    private fun getDistrict(district: String) {
        // If no province is set, an empty string is sent as the city parameter.
        val city = viewModel.shippingProvince.get() ?: ""
        val params = mapOf("city" to city, "district" to district)
        viewModel.rio.getCloudObject(
            logisticOptions(),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions("getPlaceDistricts", RioHttpMethod.GET, body = params),
                    { response ->
                        hideLoading()
                        districts.clear()
                        districts.addAll(response.body.orEmpty())
                        showItems(binding?.spinnerNeighborhood, districts)
                    },
                    { error ->
                        hideLoading()
                        showErrorMessage(error.toString())
                    })
            },
            { error ->
                hideLoading()
                showErrorMessage(error.toString())
            })
    }

    private fun getStoreBillCity() {
        // The reply is appended after this clear, so repeat calls do not duplicate cities.
        storeBillCities.clear()

        viewModel.rio.getCloudObject(
            logisticOptions(),
            { cloudObject ->
                val callMethodOptions = RioCallMethodOptions("getPlaces", RioHttpMethod.GET)
                cloudObject.call<List<String>>(
                    callMethodOptions,
                    { response ->
                        hideLoading()
                        storeBillCities.addAll(response.body.orEmpty())
                        showItems(binding?.spinnerBillingCity, storeBillCities)
                    },
                    { error ->
                        hideLoading()
                        showErrorMessage(error.toString())
                    })
            },
            { error ->
                hideLoading()
                showErrorMessage(error.toString())
            })
    }

    private fun getStoreBilTown(city: String) {
        // Emptied before the request so the list holds only the towns for this city once the reply
        // arrives.
        storeBillTowns.clear()
        val params = mapOf("city" to city)
        viewModel.rio.getCloudObject(
            logisticOptions(),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions("getPlaceTowns", RioHttpMethod.GET, body = params),
                    { response ->
                        hideLoading()
                        storeBillTowns.addAll(response.body.orEmpty())
                        showItems(binding?.spinnerBillingDistrict, storeBillTowns)
                    },
                    { error ->
                        hideLoading()
                        showErrorMessage(error.toString())
                    })
            },
            { error ->
                hideLoading()
                showErrorMessage(error.toString())
            })
    }

    private fun getStoreBillDistrict(district: String) {
        // If no billing province is set, an empty string is sent as the city parameter.
        val city = viewModel.billingProvince.get() ?: ""
        val params = mapOf("city" to city, "district" to district)
        viewModel.rio.getCloudObject(
            logisticOptions(),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions("getPlaceDistricts", RioHttpMethod.GET, body = params),
                    { response ->
                        hideLoading()
                        storeBillDistricts.clear()
                        storeBillDistricts.addAll(response.body.orEmpty())
                        showItems(binding?.spinnerBillingNeighborhood, storeBillDistricts)
                    },
                    { error ->
                        hideLoading()
                        showErrorMessage(error.toString())
                    })
            },
            { error ->
                hideLoading()
                showErrorMessage(error.toString())
            })
    }

    private fun fetchBillCities() {
        // The list is emptied before the request, so a failed call leaves it empty instead of
        // holding the previous entries.
        billCityList.clear()

        viewModel.rio.getCloudObject(logisticOptions(),
            { cloudObject ->
                cloudObject.call<List<String>>(RioCallMethodOptions("getPlaces", RioHttpMethod.GET), { response ->
                    billCityList.addAll(response.body.orEmpty())
                    showItems(binding?.spinnerInvoiceCity, billCityList)
                    hideLoading()
                }, {
                    hideLoading()
                    showError(it.toString())
                })
            },
            {
                hideLoading()
                showError(it.toString())
            })
    }

    private fun fetchBillTowns(cityName: String) {
        // Towns from a previous city are dropped first, and new ones are appended only when the
        // call succeeds.
        billTownList.clear()

        val params = mapOf("city" to cityName)
        viewModel.rio.getCloudObject(logisticOptions(),
            { cloudObject ->
                cloudObject.call<List<String>>(RioCallMethodOptions("getPlaceTowns", RioHttpMethod.GET, body = params), { response ->
                    billTownList.addAll(response.body.orEmpty())
                    showItems(binding?.spinnerInvoiceDistrict, billTownList)
                    hideLoading()
                }, {
                    hideLoading()
                    showError(it.toString())
                })
            },
            {
                hideLoading()
                showError(it.toString())
            })
    }

    private fun fetchBillDistricts(cityName: String) {
        // The stored billing province is sent as "city" and the argument as "district". A null
        // province is sent as an empty string.
        val params = mapOf(
            "city" to (viewModel.billingProvince.get() ?: ""),
            "district" to cityName
        )

        viewModel.rio.getCloudObject(
            logisticOptions(),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions(
                        "getPlaceDistricts",
                        RioHttpMethod.GET,
                        body = params
                    ),
                    { response ->
                        billDistrictList.clear()
                        billDistrictList.addAll(response.body.orEmpty())
                        showItems(binding?.spinnerInvoiceNeighborhood, billDistrictList)
                        hideLoading()
                    },
                    {
                        hideLoading()
                        showError(it.toString())
                    }
                )
            },
            {
                hideLoading()
                showError(it.toString())
            }
        )
    }

    // ================= STORES (Room) =================
    private fun getStoreCity() {
        storeList2.clear()
        // Observing with viewLifecycleOwner drops this observer when the fragment's view is
        // destroyed.
        viewModel
            .appDatabase
            .flowHolder()
            .cityNames
            .observe(viewLifecycleOwner) {
                // The LiveData observer can fire many times, so the list is cleared on each
                // emission to keep earlier results from piling up.
                storeList2.clear()
                if (!it.isNullOrEmpty()) {
                    // Sort using Turkish collation rules
                    storeList2.addAll(it.sortedWith { a, b ->
                        Collator.getInstance(Locale("tr", "TR")).compare(a, b)
                    })
                }
                // A null or empty emission leaves the spinner untouched, so it keeps showing the
                // previous items.
                if (storeList2.isNotEmpty()) {
                    showItems(binding?.spinnerStoreCity, storeList2)
                }
            }
    }

    /**
     * Records the chosen city on the view model before filling the town spinner with the towns of
     * that city that have a store.
     */
    private fun selectDistrict(city: String) {
        viewModel.storeCity.set(city)

        storeTownsSource?.removeObservers(viewLifecycleOwner)
        val source = viewModel.appDatabase.flowHolder().storesByTown(city)
        storeTownsSource = source
        source.observe(viewLifecycleOwner) { list ->
            storeTowns.clear()
            // Empty strings are dropped. Whitespace-only names are kept.
            list.orEmpty().forEach {
                if (it.isNotEmpty()) {
                    storeTowns.add(it)
                }
            }
            // Only a sorted copy goes to the spinner, so storeTowns itself keeps database order.
            showItems(binding?.spinnerStoreTown, storeTowns.sortedWith { a, b ->
                val collator = Collator.getInstance(Locale("tr", "TR"))
                collator.compare(a, b)
            })
        }
    }

    fun getStoreList(townName: String) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        lifecycleScope.launch {
            storeListSource?.removeObservers(viewLifecycleOwner)
            storeListSource = viewModel.appDatabase.flowHolder().storesFor(
                townName, viewModel.storeCity.get()
            ).also { it.observe(viewLifecycleOwner, StoreListCallback(this@CheckoutAddressFragment)) }
        }
    }

    private fun getRetterProfile() {
        // lifecycleScope cancels this coroutine, including the delay, when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            val profileData = viewModel.localDatabase.profileDao().getProfile()
            viewModel.profileState.set(profileData?.let { ProfileState(it) })
            // The receiver is filled only if the "me" button is still checked after the half-second
            // pause. If the view is gone by then, binding is null and the call is skipped.
            delay(500L)
            if (binding?.rgDeliveryOption?.checkedRadioButtonId == R.id.meRadioBtn) {
                setReceiverInput()
            }
        }
    }

    // ================= ANALYTICS =================
    private fun sendAddShippingInfo(cart: GetCartResponse) {
        val analyticsItems = ArrayList<AnalyticsModel>()
        // The empty list is filled by the step on the main dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            sendShippingInfo(cart, this@CheckoutAddressFragment, analyticsItems)
        }
    }

    /** Sends add_shipping_info with the cart's lines. */
    internal fun trackShippingInfo(items: GetCartResponse, fragment: CheckoutAddressFragment, modelList: List<AnalyticsModel>) {
        fragment.addShippingInfoItems(items, modelList.toMutableList())
    }
}

package com.app.gratis.ui.checkout.address

import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.utils.extensions.show
import com.selvovo.android.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.CheckoutAddressBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckoutAddressFragment : BaseFragment2<CheckoutAddressBinding, CheckoutAddressViewModel>() {
    private var storeListAdapter: SelectStoreListAdapter? = null
    private val cityList = mutableListOf<Any>()
    private val regionItems = mutableListOf<Any>()
    private var billingAddresses3 = mutableListOf<Any>()
    private val district: MutableList<Any> = mutableListOf()
    private val billCityList: MutableList<Any> = mutableListOf()
    private val billDistrictList: MutableList<Any> = mutableListOf()

    private var addressItems = mutableListOf<Any>()

    private fun setReceiverInput() {
        // The fields are filled inside a coroutine, so they are set after this method returns. A
        // null profile sets all three receiver fields to null.
        lifecycleScope.launch {
            val profile = viewModel.profileState.get()
            viewModel.receiverName.set(profile?.name)
            viewModel.receiverSurname.set(profile?.surname)
            viewModel.receiverPhone.set(profile?.phone)
        }
    }

    private fun applySpinnerStyles() {
        setDismissListener(binding?.addressSpinner)
        setDismissListener(binding?.storeCitySpinner)
        setDismissListener(binding?.storeDistrictSpinner)
        setDismissListener(binding?.citySpinner)
        setDismissListener(binding?.districtSpinner)
        setDismissListener(binding?.neighbourhoodSpinner)
        setDismissListener(binding?.townSpinner)
        setDismissListener(binding?.storeSpinner)
        setDismissListener(binding?.billCitySpinner)
        setDismissListener(binding?.billDistrictSpinner)
        setDismissListener(binding?.billTownSpinner)
    }

    /**
     * This must cover the same spinners as applySpinnerStyles. A spinner added to the layout
     * belongs in both lists.
     */
    private fun attachSpinnersToLifecycle() {
        binding?.addressSpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.storeCitySpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.storeDistrictSpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.citySpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.districtSpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.neighbourhoodSpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.townSpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.storeSpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.billCitySpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.billDistrictSpinner?.setLifecycleOwner(viewLifecycleOwner)
        binding?.billTownSpinner?.setLifecycleOwner(viewLifecycleOwner)
        applySpinnerStyles()
    }

    private fun saveSameAddressPreference() {
        if (addressItems.isEmpty()) {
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
        } else {
            binding?.sameAddressCheckbox?.let {
                viewModel.pref.edit()
                    .putBoolean(
                        PreferenceKeys.sameAddressKey(),
                        it.isChecked
                    )
                    .commit()
            }
        }
    }

    private fun onAddressTypeChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.addressBtn -> {
                viewModel.title.set("Adrese Teslim")
                viewModel.pickupMode.set(false)
                // declare1 is shown only when there are no address items. This branch never hides
                // it when items exist.
                if (addressItems.size == 0)
                    binding?.declare1?.let {
                        show(
                            it
                        )
                    }
            }
            R.id.storeBtn -> {
                // Reload the cart only when a shipping method is already set
                if (!viewModel.billingLabel.get()?.cartSummary?.shippingInfo?.shippingMethod.isNullOrEmpty()) {
                    observeCart()
                }
                // Runs on every switch to store pickup, whether or not the cart reload above
                // started.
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

}

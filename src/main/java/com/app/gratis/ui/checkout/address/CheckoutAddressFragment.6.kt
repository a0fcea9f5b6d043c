package com.app.gratis.ui.checkout.address

import androidx.lifecycle.lifecycleScope
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.utils.extensions.calculatePopupHeight
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCheckoutAddressBinding
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckoutAddressFragment :
    BaseFragment<FragmentCheckoutAddressBinding, CheckoutAddressViewModel>() {

    private lateinit var storeListAdapter: SelectStoreListAdapter

    private val cities = mutableListOf<String>()

    private val towns = mutableListOf<String>()

    private val storeList2 = mutableListOf<String>()

    private val storeBillCities = mutableListOf<String>()
    private var districts: MutableList<String> = mutableListOf()

    private val storeBillTowns = mutableListOf<String>()
    private val billingAddresses3 = mutableListOf<String>()
    private val billingAddresses2 = mutableListOf<AddressesItem>()
    private val pickupAddresses = mutableListOf<AddressesItem>()
    private var addressCache: MutableList<AddressesItem> = mutableListOf()

    private fun getCity() {
        row()
        // The list is emptied before the request, and the reply is appended later in the callback.
        // Until then the list is empty.
        cities.clear()

        val rio = viewModel.rio
        val certificateRoot = AppConfig.certificateRoot()
        val merchantPickupId = AppConfig.merchantPickupId()
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Logistic", merchantPickupId, null, null, RioHttpMethod.GET,
                null, null, null, true, null, certificateRoot
            ),
            { cloudObject ->
                val callMethodOptions = RioCallMethodOptions("getPlaces", RioHttpMethod.GET)
                cloudObject.call<List<String>>(
                    callMethodOptions,
                    { response ->
                        hideLoading()
                        // A null body adds nothing, so the list stays empty after a reply with no
                        // body.
                        cities.addAll(response.body.orEmpty())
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
        row()
        // If no province is set, an empty string is sent as the city parameter.
        val city = viewModel.province.get() ?: ""
        val params = mapOf("city" to city, "district" to district)
        val rio = viewModel.rio
        val certificateRoot = AppConfig.certificateRoot()
        val merchantPickupId = AppConfig.merchantPickupId()
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Logistic", merchantPickupId, null, null, RioHttpMethod.GET,
                null, null, null, true, null, certificateRoot
            ),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions("getPlaces", RioHttpMethod.GET, queryString = params),
                    { hideLoading() },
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

    private fun getRetterProfile() {
        // lifecycleScope cancels this coroutine, including the delay, when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            val profileData = viewModel.localDatabase.profileDao().getProfile()
            viewModel.pickupStoreName.set(profileData)
            // onInfoLoaded runs only if the "me" button is still checked after the half-second
            // pause. If the view is gone by then, binding is null and the call is skipped.
            delay(500L)
            if (binding?.billingAddressRadioGroup?.checkedRadioButtonId == R.id.meRadioBtn) {
                onInfoLoaded()
            }
        }
    }

    private fun getStoreBilTown(city: String) {
        row()
        // Emptied before the request so the list holds only the towns for this city once the reply
        // arrives.
        storeBillTowns.clear()
        val params = mapOf("city" to city)
        val rio = viewModel.rio
        val certificateRoot = AppConfig.certificateRoot()
        val merchantPickupId = AppConfig.merchantPickupId()
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Logistic", merchantPickupId, null, null, RioHttpMethod.GET,
                null, null, null, true, null, certificateRoot
            ),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions("getPlaces", RioHttpMethod.GET, queryString = params),
                    { response ->
                        hideLoading()
                        storeBillTowns.addAll(response.body.orEmpty())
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

        val rio = viewModel.rio
        val certificateRoot = AppConfig.certificateRoot()
        val merchantPickupId = AppConfig.merchantPickupId()
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Logistic", merchantPickupId, null, null, RioHttpMethod.GET,
                null, null, null, true, null, certificateRoot
            ),
            { cloudObject ->
                val callMethodOptions = RioCallMethodOptions("getPlaces", RioHttpMethod.GET)
                cloudObject.call<List<String>>(
                    callMethodOptions,
                    { response ->
                        hideLoading()
                        storeBillCities.addAll(response.body.orEmpty())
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
        row()
        // If no billing province is set, an empty string is sent as the city parameter.
        val city = viewModel.billingProvince.get() ?: ""
        val params = mapOf("city" to city, "district" to district)
        val rio = viewModel.rio
        val certificateRoot = AppConfig.certificateRoot()
        val merchantPickupId = AppConfig.merchantPickupId()
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Logistic", merchantPickupId, null, null, RioHttpMethod.GET,
                null, null, null, true, null, certificateRoot
            ),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions("getPlaces", RioHttpMethod.GET, queryString = params),
                    { hideLoading() },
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

    private fun getStoreCity() {
        storeList2.clear()
        // Observing with viewLifecycleOwner drops this observer when the fragment's view is
        // destroyed.
        viewModel
            .appDatabase
            .NeshanDao()
            .getStoreCities()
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
                    binding?.storeList?.setItems(storeList2)
                    binding?.storeList?.setSpinnerPopupHeight(calculatePopupHeight(storeList2.size))
                }
            }
    }

    /**
     * Records the chosen city on the view model before filling the region spinner.
     */
    private fun selectDistrict(city: String) {
        viewModel.storeCity.set(city)

        // Districts are read from the database only while this list is empty. Once it is filled,
        // later calls reuse the same entries whatever city is passed.
        if (districts.isEmpty()) {
            districts.clear()
            // This database read runs on the calling thread.
            val list = viewModel.appDatabase.NeshanDao().getDistricts(city)
            list.forEach {
                // Empty strings are dropped. Whitespace-only names are kept.
                if (it.isNotEmpty()) {
                    districts.add(it)
                }
            }
        }

        // Only a sorted copy goes to the spinner, so districts itself keeps database order.
        binding?.region?.setItems(districts.sortedWith { a, b ->
            val collator = Collator.getInstance(Locale("tr", "TR"))
            collator.compare(a, b)
        })
        // The popup height uses the same count as the items just set.
        binding?.region?.setSpinnerPopupHeight(calculatePopupHeight(districts.size))
        binding?.region?.H()
    }

    private fun getTown(city: String) {
        // Emptied before the request so the list holds only the towns for this city once the reply
        // arrives.
        towns.clear()
        row()
        val params = mapOf("city" to city)
        val rio = viewModel.rio
        val certificateRoot = AppConfig.certificateRoot()
        val merchantPickupId = AppConfig.merchantPickupId()
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Logistic", merchantPickupId, null, null, null,
                null, null, null, true, null, certificateRoot
            ),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions("getPlaces", RioHttpMethod.GET, queryString = params),
                    { response ->
                        hideLoading()
                        towns.addAll(response.body.orEmpty())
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
}

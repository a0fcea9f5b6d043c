package com.app.gratis.ui.addAddress

import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.AppConfig
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.AddAddressRequest
import com.app.gratis.service.retterRequest.EditAddressRequest
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.DateConverter
import com.app.gratis.utils.TextChangeWatcher
import com.app.gratis.utils.extensions.hideKeyboard
import com.app.gratis.utils.extensions.showKeyboard
import com.app.gratis.utils.extensions.showToast
import com.app.gratis.utils.extensions.throttleClick
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import com.skydoves.powerspinner.PowerSpinnerView
import databinding.AddAddressBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddAddressFragment : BaseFragment<AddAddressBinding, AddAddressViewModel>(AddAddressViewModel::class.java) {

    val cities: MutableList<String> = arrayListOf()
    val towns: MutableList<String> = arrayListOf()

    val districts: MutableList<String> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_address
    }

    override fun initFromArguments(bundle: Bundle?) {
        val address = arguments?.getParcelable<AddressesItem>(ArgumentKeys.address())
        // The city list is loaded in both add and edit mode.
        getCity()
        if (address != null) {
            (activity as DashboardActivity).setToolbarTitle("Adres Düzenle")
            // termsAccepted doubles as the edit-mode marker: it is set only here, and the
            // navigation observer reads it to pick the "Güncellendi" toast over "Eklendi".
            getViewModel().termsAccepted.set(true)
            // description is filled from zipCode only when an address was passed in, and
            // addAddress sends an EditAddressRequest only when description is non-empty, so this
            // line decides between editing and adding.
            getViewModel().description.set(address.zipCode)
            getViewModel().name.set(address.name)
            getViewModel().surname.set(address.surname)
            getViewModel().addressDetail.set(address.addressDetail)
            getViewModel().phone.set(address.phone)
            getViewModel().email.set(address.email)
            getViewModel().street.set(address.street)
            getViewModel().zipCode.set(address.zipCode)
            getViewModel().city.set(address.city)
            getViewModel().district.set(address.district)
            getViewModel().addressName.set(address.addressName)
            getViewModel().neighborhood.set(address.neighborhood)
        } else {
            (activity as DashboardActivity).setToolbarTitle("Adres Ekle")
        }
        setListener()
        setLifecycleOwners()

    }

    override fun onFirstResume() {

    }

    /**
     * Hides any loading indicator still shown by a request that has not finished when the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    private fun addAddress() {
        showLoading()
        // An existing address id means the address is edited instead of added
        val request: Parcelable = if (!getViewModel().description.get().isNullOrEmpty()) {
            // In both request types, street takes the addressDetail field and zipCode is always
            // sent empty. Only the edit request carries description as addressDetail.
            EditAddressRequest(
                addressDetail = getViewModel().description.get(),
                addressName = getViewModel().addressName.get(),
                addressType = "Individual",
                name =  getViewModel().name.get(),
                surname =  getViewModel().surname.get(),
                countryCode = "TR",
                city = getViewModel().city.get(),
                district = getViewModel().district.get(),
                neighborhood = getViewModel().neighborhood.get(),
                street = getViewModel().addressDetail.get(),
                email = getViewModel().email.get(),
                phone = DateConverter.formatPhoneNumber(getViewModel().phone.get()),
                zipCode = ""
            )
        } else {
            AddAddressRequest(
                addressName = getViewModel().addressName.get(),
                addressType = "Individual",
                name =  getViewModel().name.get(),
                surname =  getViewModel().surname.get(),
                countryCode = "TR",
                city = getViewModel().city.get(),
                district = getViewModel().district.get(),
                neighborhood = getViewModel().neighborhood.get(),
                street = getViewModel().addressDetail.get(),
                email = getViewModel().email.get(),
                phone = DateConverter.formatPhoneNumber(getViewModel().phone.get()),
                zipCode = ""
            )
        }


        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                cloudClass = "User",
                objectId = getViewModel().pref.getString(PreferenceKeys.userIdKey(), ""),
                useLocal = true,
                accessKey = AppConfig.getPrimaryKey()
            ),
            AddAddressCallback(request,this),
            { ex ->
                hideLoading()
                showError(ex.toString())
            })
    }

    private fun getCity() {
        showLoading()
        // The list is emptied before the fetch, so a repeated load does not append duplicates.
        cities.clear()
        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                cloudClass = "Logistic",
                objectId = AppConfig.getSecondaryKey(),
                httpMethod = RioHttpMethod.GET,
                useLocal = true,
                accessKey = AppConfig.getPrimaryKey()
            ),
            { rObject ->
                rObject.call(
                    RioCallMethodOptions(
                        method = "getPlaces",
                        httpMethod = RioHttpMethod.GET
                    ),
                    getCitySuccess(this),
                    getCityFailure(this)
                )
            },
            { ex ->
                hideLoading()
                showError(ex.toString())
            })
    }

    private fun getDistrict(district:String) {
        showLoading()
        districts.clear()
        // A missing city is sent as an empty string.
        val data = mapOf(
            "city" to (getViewModel().city.get() ?: ""),
            "district" to district
        )
        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                cloudClass = "Logistic",
                objectId = AppConfig.getSecondaryKey(),
                httpMethod = RioHttpMethod.GET,
                useLocal = true,
                accessKey = AppConfig.getPrimaryKey()
            ),
            GetDistrictCallback(data, this),
            { ex ->
                hideLoading()
                showError(ex.toString())
            })
    }

    private fun getTown(city:String) {
        showLoading()
        towns.clear()
        val data = mapOf(
            "city" to city
        )
        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                cloudClass = "Logistic",
                objectId = AppConfig.getSecondaryKey(),
                httpMethod = RioHttpMethod.GET,
                useLocal = true,
                accessKey = AppConfig.getPrimaryKey()
            ),
            GetTownCallback(data, this,city),
            { ex ->
                hideLoading()
                showError(ex.toString())
            })
    }

    private fun setListener() {
        getBinding()?.containerLayout?.throttleClick {
            getBinding()?.containerLayout?.hideKeyboard()
        }
        getBinding()?.submitButton?.throttleClick {
            // The request is built only after the view model's validation passes.
            if (getViewModel().isValid()) {
                addAddress()
            }
        }
        getBinding()?.cityPicker?.throttleClick {
            getBinding()?.cityPicker?.hideKeyboard()
            getBinding()?.cityPicker?.requestFocus()
            getBinding()?.townPicker?.A()
            // An empty list means the city fetch has not filled it yet, for example after a failed
            // load, so the click fetches it again instead of opening the picker.
            if (cities.isEmpty()) {
                getCity()
            } else {
                getBinding()?.cityPicker?.H()
            }
        }
        getBinding()?.viewModel?.errorEvent?.observe(viewLifecycleOwner) { error ->
            error?.let {
                // The error text is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                Toast.makeText(requireContext(), Html.fromHtml("$it"), Toast.LENGTH_SHORT).show()
            }
        }
        getBinding()?.townPicker?.throttleClick {
            getBinding()?.townPicker?.hideKeyboard()
            getBinding()?.townPicker?.requestFocus()
            getBinding()?.cityPicker?.A()
            getBinding()?.districtPicker?.A()
            // Empty picker text, or text containing the "Seçiniz" placeholder, means no city has
            // been chosen yet, so towns are not fetched.
            if (getBinding()?.cityPicker?.text.isNullOrEmpty() || getBinding()?.cityPicker?.text?.contains("Seçiniz") == true) {
                showToast("Lütfen önce İl seçiniz")
            }
            else {
                // If no city is stored, the click returns without fetching.
                getTown(getBinding()?.viewModel?.city?.get() ?: return@throttleClick)
            }
        }
        getBinding()?.districtPicker?.throttleClick {
            getBinding()?.districtPicker?.hideKeyboard()
            getBinding()?.districtPicker?.requestFocus()
            getBinding()?.cityPicker?.A()
            getBinding()?.townPicker?.A()
            if (getBinding()?.townPicker?.text.isNullOrEmpty() || getBinding()?.townPicker?.text?.contains("Seçiniz") == true) {
                showToast("Lütfen önce İlçe seçiniz")
            }
            else {
                // The district field holds the town picker's selection, so the neighborhood list
                // is requested for the selected city and town. If it is null, the click does
                // nothing.
                getDistrict(getBinding()?.viewModel?.district?.get() ?: return@throttleClick)
            }
        }
        // Changing the city empties the town and district lists and resets both dependent fields,
        // so a town or neighborhood from the previous city is never submitted with the new one.
        getBinding()?.cityPicker?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            towns.clear()
            districts.clear()
            getBinding()?.viewModel?.district?.set("")
            getBinding()?.viewModel?.neighborhood?.set("")
            getBinding()?.viewModel?.city?.set(newItem)
            getBinding()?.townPicker?.setItems(towns)
            getBinding()?.districtPicker?.setItems(districts)
        }
        // The town picker writes into district and the district picker writes into neighborhood.
        // Picking a new town clears the neighborhood chosen under the previous town.
        getBinding()?.townPicker?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            getBinding()?.viewModel?.district?.set(newItem)
            getBinding()?.viewModel?.neighborhood?.set("")
        }
        getBinding()?.districtPicker?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            getBinding()?.viewModel?.neighborhood?.set(newItem)
        }
        getBinding()?.infoText?.addTextChangedListener(TextChangeWatcher(getBinding()?.infoText))
        // Only a true value triggers the toast and navigation. False and null are ignored.
        getViewModel().navigation.observe(viewLifecycleOwner) { save ->
            save?.let {
                // When this flag is true, the screen pops back instead of following the
                // address-saved action.
                val fromSettings = arguments?.getBoolean(PreferenceKeys.returnToCheckoutKey(),false)
                if (it) {
                    if ( getViewModel().termsAccepted.get() == true)
                        showToast("Adresiniz Başarıyla Güncellendi")
                    else showToast("Adresiniz Başarıyla Eklendi")
                    if (fromSettings == true) {
                        lifecycleScope.launch {
                            findNavController().popBackStack()
                        }
                    } else findNavController().navigate(AddAddressFragmentDirections.actionAddressSaved())
                }
            }
        }
    }

    private fun setDismissListener(view: PowerSpinnerView?) {
        view?.setOnSpinnerOutsideTouchListener { _, _ ->
            view.A()
        }
    }

    private fun setDismissListeners() {
        setDismissListener(getBinding()?.cityPicker)
        setDismissListener(getBinding()?.townPicker)
        setDismissListener(getBinding()?.districtPicker)
    }

    /**
     * Each picker is bound to the view's lifecycle rather than the fragment's. This also installs
     * the outside-touch listeners.
     */
    private fun setLifecycleOwners() {
        getBinding()?.cityPicker?.setLifecycleOwner(viewLifecycleOwner)
        getBinding()?.townPicker?.setLifecycleOwner(viewLifecycleOwner)
        getBinding()?.districtPicker?.setLifecycleOwner(viewLifecycleOwner)
        setDismissListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(activity, "Add Address", "Add Address")
        // viewModelScope is not cancelled when the view is destroyed, so the binding is
        // null-checked after the 500 ms delay.
        getViewModel().viewModelScope.launch {
            delay(500)
            getBinding()?.initialFocusInput?.showKeyboard()
        }
    }

}

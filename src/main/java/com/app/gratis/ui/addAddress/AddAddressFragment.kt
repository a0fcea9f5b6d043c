/*
 * Runs a form screen that either adds a new address or edits one passed in through the arguments,
 * and chooses between the two by whether description holds an id. onInit starts the province list
 * request, fills the view model fields in the edit case, then wires the listeners and the spinner
 * lifecycle owners. The three pickers form a chain: a province choice sets city and clears the two
 * lower levels, a town choice sets district, and a neighborhood choice sets neighborhood. Each
 * lower picker asks the Logistic cloud object for its list only after its parent has a value.
 * Submitting builds a request for AddAddressCallback, and the navigation LiveData then picks the
 * message and the way back.
 */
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
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.AddAddressRequest
import com.app.gratis.service.retterRequest.EditAddressRequest
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.DateConverter
import com.app.gratis.utils.PhoneNumberTextWatcher
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.app.gratis.utils.extensions.showToast
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import com.skydoves.powerspinner.PowerSpinnerView
import databinding.FragmentAddAddressBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All form state lives in AddAddressViewModel; the three lists below hold the picker contents, and
 * each load clears its list first.
 */
class AddAddressFragment : BaseFragment<FragmentAddAddressBinding, AddAddressViewModel>(AddAddressViewModel::class.java) {

    /**
     * The town list is also emptied whenever a new province is picked, so the town picker starts
     * empty under the new province.
     */
    val cities: MutableList<String> = arrayListOf()
    val towns: MutableList<String> = arrayListOf()

    /**
     * Neighborhood choices; getDistrict clears it before each request, and a new province choice
     * empties it too.
     */
    val districts: MutableList<String> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_address
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Null when the screen opens to add a new address; otherwise the fields below are copied
        // from it.
        val address = arguments?.getParcelable<AddressesItem>(ArgumentKeys.address())
        // The province list is requested in both modes, before the fields are filled.
        getCity()
        if (address != null) {
            (activity as DashboardActivity).setToolbarTitle("Adres Düzenle")
            // termsAccepted is set true here only in the edit case; the navigation observer later
            // reads it to pick the "updated" message rather than the "added" one.
            getViewModel().termsAccepted.set(true)
            // description holds the address id only when an address was passed in, and
            // addAddress sends an EditAddressRequest only when description is non-empty, so this
            // line decides between editing and adding.
            getViewModel().description.set(address.id)
            getViewModel().name.set(address.firstName)
            getViewModel().surname.set(address.lastName)
            getViewModel().addressDetail.set(address.addressText)
            // The service keeps the bare digits; the form checks the masked form.
            getViewModel().phone.set(DateConverter.format(address.phoneNumber))
            getViewModel().zipCode.set(address.postalCode)
            getViewModel().city.set(address.city)
            getViewModel().district.set(address.district)
            getViewModel().addressName.set(address.addressName)
            getViewModel().neighborhood.set(address.neighborhood)
        } else {
            (activity as DashboardActivity).setToolbarTitle("Adres Ekle")
        }
        // setListener observes LiveData with viewLifecycleOwner, so these calls need the view to
        // exist.
        setListener()
        setLifecycleOwners()

    }

    fun onFirstResume() {

    }

    /**
     * Hides the loading indicator in case a request started by this screen has not hidden it yet.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    /**
     * Runs only from the submit button, after isValid passes. The phone is sent through
     * formatPhone rather than in its masked form, and the country and address type are fixed
     * values.
     */
    private fun addAddress() {
        showLoading()
        // An existing address id means the address is edited instead of added
        val request: Parcelable = if (!getViewModel().description.get().isNullOrEmpty()) {
            // In both request types, addressText takes the addressDetail field and postalCode is
            // always sent empty. Only the edit request carries description as addressId.
            EditAddressRequest(
                addressId = getViewModel().description.get(),
                addressName = getViewModel().addressName.get(),
                addressType = "Individual",
                firstName =  getViewModel().name.get(),
                lastName =  getViewModel().surname.get(),
                country = "TR",
                city = getViewModel().city.get(),
                district = getViewModel().district.get(),
                neighborhood = getViewModel().neighborhood.get(),
                addressText = getViewModel().addressDetail.get(),
                phoneNumber = DateConverter.formatPhone(getViewModel().phone.get()),
                postalCode = ""
            )
        } else {
            AddAddressRequest(
                addressName = getViewModel().addressName.get(),
                addressType = "Individual",
                firstName =  getViewModel().name.get(),
                lastName =  getViewModel().surname.get(),
                country = "TR",
                city = getViewModel().city.get(),
                district = getViewModel().district.get(),
                neighborhood = getViewModel().neighborhood.get(),
                addressText = getViewModel().addressDetail.get(),
                phoneNumber = DateConverter.formatPhone(getViewModel().phone.get()),
                postalCode = ""
            )
        }


        // The request goes through the current user's cloud object, whose id is read from
        // preferences. If the lookup fails, the loading indicator is hidden and the exception text
        // is shown.
        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                cloudClass = "User",
                objectId = getViewModel().pref.getString(PreferenceKeys.userIdKey(), ""),
                useLocal = true,
                accessKey = AppConfig.CULTURE
            ),
            AddAddressCallback(request,this),
            { ex ->
                hideLoading()
                showError(ex.toString())
            })
    }

    /** Handlers of the upsertAddress answer (AddAddressCallback). */
    internal fun addAddressSucceeded() = AddressSuccessListener(this)

    internal fun addAddressFailed() = AddressErrorListener(this)

    /**
     * Clears the province list, opens the Logistic service object, then calls its getPlaces method
     * with GET, handing the result and any error to CityLoadedCallback and CityLoadErrorCallback.
     * Runs on every screen start, and again when the province picker is tapped while the list is
     * still empty.
     */
    private fun getCity() {
        showLoading()
        cities.clear()
        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                cloudClass = "Logistic",
                objectId = AppConfig.SERVICE_INSTANCE_ID,
                httpMethod = RioHttpMethod.GET,
                useLocal = true,
                accessKey = AppConfig.CULTURE
            ),
            { rObject ->
                rObject.call<List<String>>(
                    RioCallMethodOptions(
                        method = "getPlaces",
                        httpMethod = RioHttpMethod.GET
                    ),
                    CityLoadedCallback(this),
                    CityLoadErrorCallback(this)
                )
            },
            { ex ->
                hideLoading()
                showError(ex.toString())
            })
    }

    /**
     * The parameter is the town name, which the view model stores in its district field. It is
     * paired with the current city, which falls back to an empty string when null, and the map
     * goes to DistrictRequestHandler.
     */
    private fun getDistrict(district:String) {
        showLoading()
        districts.clear()
        val data = mapOf(
            "city" to (getViewModel().city.get() ?: ""),
            "district" to district
        )
        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                cloudClass = "Logistic",
                objectId = AppConfig.SERVICE_INSTANCE_ID,
                httpMethod = RioHttpMethod.GET,
                useLocal = true,
                accessKey = AppConfig.CULTURE
            ),
            DistrictRequestHandler(data, this),
            { ex ->
                hideLoading()
                showError(ex.toString())
            })
    }

    /**
     * Loads towns for the given province; the one-key map and the province name are passed to
     * GetTownCallback. Only a failed cloud object lookup is handled here.
     */
    private fun getTown(city:String) {
        showLoading()
        towns.clear()
        val data = mapOf(
            "city" to city
        )
        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                cloudClass = "Logistic",
                objectId = AppConfig.SERVICE_INSTANCE_ID,
                httpMethod = RioHttpMethod.GET,
                useLocal = true,
                accessKey = AppConfig.CULTURE
            ),
            GetTownCallback(data, this,city),
            { ex ->
                hideLoading()
                showError(ex.toString())
            })
    }

    private fun setListener() {
        // A tap on the background closes the soft keyboard.
        getBinding()?.containerLayout?.setDebouncedClickListener {
            (activity as? DashboardActivity)?.hideKeyboard()
        }
        getBinding()?.submitButton?.setDebouncedClickListener {
            // Nothing is sent while isValid returns false.
            if (getViewModel().isValid()) {
                addAddress()
            }
        }
        getBinding()?.cityPicker?.setDebouncedClickListener {
            (activity as? DashboardActivity)?.hideKeyboard()
            getBinding()?.cityPicker?.requestFocus()
            // Closes the town dropdown before the province list is shown or reloaded.
            getBinding()?.townPicker?.dismiss()
            // With no provinces loaded, the list is requested again instead of opening an empty
            // dropdown.
            if (cities.isEmpty()) {
                getCity()
            } else {
                getBinding()?.cityPicker?.show()
            }
        }
        getBinding()?.viewModel?.errorEvent?.observe(viewLifecycleOwner) { error ->
            error?.let {
                // The message is rendered as HTML, so any markup in it is interpreted rather than
                // shown as text.
                Toast.makeText(requireContext(), Html.fromHtml("$it"), Toast.LENGTH_SHORT).show()
            }
        }
        getBinding()?.townPicker?.setDebouncedClickListener {
            (activity as? DashboardActivity)?.hideKeyboard()
            getBinding()?.townPicker?.requestFocus()
            getBinding()?.cityPicker?.dismiss()
            getBinding()?.districtPicker?.dismiss()
            // A town list needs a province first. Picker text that is empty, or that still
            // contains the placeholder word "Seçiniz", blocks the request and shows a hint.
            if (getBinding()?.cityPicker?.text.isNullOrEmpty() || getBinding()?.cityPicker?.text?.contains("Seçiniz") == true) {
                showToast("Lütfen önce İl seçiniz")
            }
            else {
                // The province comes from the view model, not the picker text, and a null value
                // makes the tap do nothing. Each tap reloads the towns instead of reusing the
                // list.
                getTown(getBinding()?.viewModel?.city?.get() ?: return@setDebouncedClickListener)
            }
        }
        getBinding()?.districtPicker?.setDebouncedClickListener {
            (activity as? DashboardActivity)?.hideKeyboard()
            getBinding()?.districtPicker?.requestFocus()
            getBinding()?.cityPicker?.dismiss()
            getBinding()?.townPicker?.dismiss()
            if (getBinding()?.townPicker?.text.isNullOrEmpty() || getBinding()?.townPicker?.text?.contains("Seçiniz") == true) {
                showToast("Lütfen önce İlçe seçiniz")
            }
            else {
                // The town name is read from the view model's district field, which the town
                // picker's listener sets; a null value ends the handler without a request.
                getDistrict(getBinding()?.viewModel?.district?.get() ?: return@setDebouncedClickListener)
            }
        }
        // A new province resets the whole chain: both lower lists are emptied, district and
        // neighborhood are set to empty strings, and the lower pickers get the empty lists until
        // the user picks again.
        getBinding()?.cityPicker?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            towns.clear()
            districts.clear()
            getBinding()?.viewModel?.district?.set("")
            getBinding()?.viewModel?.neighborhood?.set("")
            getBinding()?.viewModel?.city?.set(newItem)
            getBinding()?.townPicker?.setItems(towns)
            getBinding()?.districtPicker?.setItems(districts)
        }
        // A town choice is stored as district and clears any neighborhood picked under the
        // previous town.
        getBinding()?.townPicker?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            getBinding()?.viewModel?.district?.set(newItem)
            getBinding()?.viewModel?.neighborhood?.set("")
        }
        getBinding()?.districtPicker?.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            getBinding()?.viewModel?.neighborhood?.set(newItem)
        }
        // Formats the phone field as the user types.
        getBinding()?.infoText?.addTextChangedListener(PhoneNumberTextWatcher(getBinding()?.infoText))
        // Acts only on a true value. The returnToCheckoutKey argument, false when absent, decides
        // the way back: when it is true a save pops the back stack, otherwise the
        // actionAddressSaved navigation runs.
        getViewModel().navigation.observe(viewLifecycleOwner) { save ->
            save?.let {
                val fromSettings = arguments?.getBoolean(PreferenceKeys.returnToCheckoutKey(),false)
                if (it == true) {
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

    /**
     * Closes the given spinner when the user touches outside it; a null view is skipped.
     */
    private fun setDismissListener(view: PowerSpinnerView?) {
        view?.setOnSpinnerOutsideTouchListener { _, _ ->
            view.dismiss()
        }
    }

    private fun setDismissListeners() {
        setDismissListener(getBinding()?.cityPicker)
        setDismissListener(getBinding()?.townPicker)
        setDismissListener(getBinding()?.districtPicker)
    }

    /**
     * Ties each spinner to the view lifecycle, then adds the outside-touch dismiss listeners.
     */
    private fun setLifecycleOwners() {
        getBinding()?.cityPicker?.lifecycleOwner = viewLifecycleOwner
        getBinding()?.townPicker?.lifecycleOwner = viewLifecycleOwner
        getBinding()?.districtPicker?.lifecycleOwner = viewLifecycleOwner
        setDismissListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(activity, "Add Address", "Add Address")
        // This runs in the view model's scope, which can outlive the view. After 500 ms getBinding
        // may return null, and then only the keyboard call is made.
        getViewModel().viewModelScope.launch {
            delay(500)
            getBinding()?.initialFocusInput?.requestFocus()
            (activity as? DashboardActivity)?.showKeyboard()
        }
    }

}

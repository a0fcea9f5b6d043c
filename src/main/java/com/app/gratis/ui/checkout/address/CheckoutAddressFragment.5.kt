package com.app.gratis.ui.checkout.address

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConfig
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterRequest.RemoveAddressRequest
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.app.gratis.utils.extensions.setThrottledClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.CheckoutAddressBinding
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert

// Members used here but declared in other parts of this class:
//   private fun parseAddressIntent()
//   private fun selectDefaultAddress(item: AddressesItem)
//   private fun selectShippingAddress(item: AddressesItem)
//   private fun sendAddShippingInfo(response: GetCartResponse)
//   private fun setReceiverInput()
//   private fun saveSameAddressPreference()
//   private fun updateAddressState(loading: Boolean)
//   private fun formatWorkingHours(list: List<*>): String
//   private fun handleAddressResponse(response: RetterAddressResponse, selectStore: Boolean)
//   private fun reloadAddresses()

class CheckoutAddressFragment : BaseFragment2() {

    // Adapters
    private var billAdapter: SelectStoreListAdapter? = null

    private val addressCache = mutableListOf<AddressesItem>()
    private var billingAddresses: MutableList<AddressesItem> = mutableListOf()
    private val billingAddresses2 = mutableListOf<AddressesItem>()
    private val billingAddresses3 = mutableListOf<AddressesItem>()
    private val addressOptions = mutableListOf<AddressesItem>()
    private val billCityList = mutableListOf<String>()
    private val billTownList = mutableListOf<String>()
    private val pickupList = mutableListOf<AddressesItem>()
    private var addressItems: MutableList<AddressesItem?> = mutableListOf()

    // ================= DIALOG HELPERS =================
    private fun showDeleteDialog(item: AddressesItem) {
        requireActivity().alert {
            // A null id is passed on as an empty string instead of aborting the delete.
            positiveButton(R.string.button_yes) { deleteAddress(item, item.id.orEmpty()) }
            titleResource = R.string.abort_msg
        }.show()
    }

    private fun showSelectAddressDialog(pos: Int) {
        // This guard is required because the first item is written to below without a bounds
        // check, which would throw on an empty list.
        if (addressItems.isEmpty()) return
        // When the fragment has no activity, the builder and dialog are null, and show and dismiss
        // do nothing.
        val builder = activity?.let { AlertDialog.Builder(it) }
        val dialogView = layoutInflater.inflate(R.layout.dialog_select_address, null)
        builder?.setView(dialogView)
        val dialog = builder?.create()
        val imageView = dialogView.findViewById<View>(R.id.close_img) as ImageView

        val addressRecycler = dialogView.findViewById<RecyclerView>(R.id.addressRecycler)
        val adapter = SelectAddressAdapter { item ->
            if (pos == 0) selectShippingAddress(item) else selectDefaultAddress(item)
            dialog?.dismiss()
        }
        // Only the first item carries the position, and the adapter callback uses it to pick
        // between shipping (0) and default (any other value).
        addressItems[0]?.selectedPosition = pos
        addressRecycler.adapter = adapter
        // Addresses with the same id are listed once
        (addressRecycler.adapter as SelectAddressAdapter).submitList(addressItems.distinctBy { it?.id })
        dialog?.show()
        // Close taps are throttled so repeated taps do not fire dismiss in quick succession.
        imageView.setThrottledClickListener { dialog?.dismiss() }
    }

    private fun showWorkingHoursDialog(entity: StoreListEntity) {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle("Çalışma Saatleri")
        // Back and outside taps are ignored, so the positive button is the only way to close the
        // dialog.
        alertDialog.setCancelable(false)
        alertDialog.setMessage(formatWorkingHours(entity.workingHours))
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
        (viewModel as CheckoutAddressViewModel).pref.edit()
            .putBoolean(PreferenceKeys.sameAddressKey(), true)
            .apply()
        val action = CheckoutAddressFragmentDirections.actionAddress(null as AddressesItem?, true)
        findNavController().navigate(action)
    }

    // ================= ADDRESS MANAGEMENT =================
    private fun deleteAddress(addressesItem: AddressesItem, id: String) {
        (binding as CheckoutAddressBinding?)?.viewModel?.loading?.set(true)

        val delete = RemoveAddressRequest(id)
        // This addresses the User object by the stored user id, falling back to an empty string
        // when none is saved. getAddressList builds the same options.
        val objectOptions = SelraRenObjectOptions("User",
            (viewModel as CheckoutAddressViewModel).pref.getString(PreferenceKeys.userIdKey(), ""),
            null, null, null, null, null, null, true, null, AppConfig.getAppId())
        (viewModel as CheckoutAddressViewModel).getRio().getCloudObject(objectOptions, { cloudObject ->
            val options = RioCallMethodOptions("deleteAddress", body = delete)
            // The response body is ignored, and only success or failure matters.
            cloudObject.call<Any>(options, {
                // A successful delete reloads the list with store selection on. Only the failure
                // callbacks clear the loading flag here.
                getAddressList(true)
            }, {
                (binding as CheckoutAddressBinding?)?.viewModel?.loading?.set(false)
                showError(it.toString())
            })
        }, {
            (binding as CheckoutAddressBinding?)?.viewModel?.loading?.set(false)
            showError(it.toString())
        })
    }

    private fun loadAddressList(selectStore: Boolean) {
        parseAddressIntent()
        getAddressList(selectStore)
    }

    private fun getAddressList(selectStore: Boolean) {
        // The address call is callback-based, so the coroutine returns before the response
        // arrives. handleAddressResponse runs later, on success only, and only when the body is
        // non-null.
        lifecycleScope.launch {
            (viewModel as CheckoutAddressViewModel).getRio().getCloudObject(SelraRenObjectOptions("User",
                (viewModel as CheckoutAddressViewModel).pref.getString(PreferenceKeys.userIdKey(), ""),
                null, null, null, null, null, null, true, null, AppConfig.getAppId()),
                { userObject ->
                    val options = RioCallMethodOptions("getAddresses", RioHttpMethod.GET)
                    userObject.call<RetterAddressResponse>(options, { response ->
                        response.body?.let { handleAddressResponse(it, selectStore) }
                    })
                }, { })
        }

        // This runs without waiting for the address response. When reached through
        // loadAddressList, parseAddressIntent runs twice.
        parseAddressIntent()
    }

    /**
     * billCityList and addressItems are left untouched, and billingAddresses is emptied in place
     * rather than replaced.
     */
    private fun clearAddressLists() {
        addressCache.clear()
        billingAddresses.clear()
        billingAddresses2.clear()
        billingAddresses3.clear()
        addressOptions.clear()
        billTownList.clear()
        pickupList.clear()
    }

    private fun clearReceiverInput() {
        (viewModel as CheckoutAddressViewModel).receiverName.set("")
        (viewModel as CheckoutAddressViewModel).receiverSurname.set("")
        (viewModel as CheckoutAddressViewModel).receiverPhone.set("")
    }

    private fun fetchBillCities() {
        // The list is emptied before the request, so a failed call leaves it empty instead of
        // holding the previous entries.
        billCityList.clear()

        (viewModel as CheckoutAddressViewModel).getRio().getCloudObject(SelraRenObjectOptions("Logistic", AppConfig.getAppKey(), null, null, RioHttpMethod.GET, null, null, null, true, null, AppConfig.getAppId()),
            { cloudObject ->
                cloudObject.call<List<String>>(RioCallMethodOptions("getPlaces", RioHttpMethod.GET), { response ->
                    billCityList.addAll(response.body.orEmpty())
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
        showLoading()
        // Towns from a previous city are dropped first, and new ones are appended only when the
        // call succeeds.
        billTownList.clear()

        val params = mapOf("city" to cityName)
        (viewModel as CheckoutAddressViewModel).getRio().getCloudObject(SelraRenObjectOptions("Logistic", AppConfig.getAppKey(), null, null, RioHttpMethod.GET, null, null, null, true, null, AppConfig.getAppId()),
            { cloudObject ->
                cloudObject.call<List<String>>(RioCallMethodOptions("getPlaceTowns", RioHttpMethod.GET, body = params), { response ->
                    billTownList.addAll(response.body.orEmpty())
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
        showLoading()

        // The stored billing province is sent as "city" and the argument as "district". A null
        // province is sent as an empty string.
        val params = mapOf(
            "city" to ((viewModel as CheckoutAddressViewModel).billingProvince.get() ?: ""),
            "district" to cityName
        )

        (viewModel as CheckoutAddressViewModel).getRio().getCloudObject(
            SelraRenObjectOptions(
                "Logistic",
                AppConfig.getAppKey(),
                null,
                null,
                RioHttpMethod.GET,
                null,
                null,
                null,
                true,
                null,
                AppConfig.getAppId()
            ),
            { cloudObject ->
                cloudObject.call<List<String>>(
                    RioCallMethodOptions(
                        "getPlaceDistricts",
                        RioHttpMethod.GET,
                        body = params
                    ),
                    {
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

    // ================= OBSERVERS =================
    private fun observeCart() {
        (viewModel as CheckoutAddressViewModel).getCartLiveData().refresh()
        (viewModel as CheckoutAddressViewModel).getCartLiveData().observeData().observe(viewLifecycleOwner) {
            (viewModel as CheckoutAddressViewModel).getCartSummary().set(it)
        }
    }
}

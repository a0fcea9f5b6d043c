/*
 * Shows the shipping step of checkout. It copies the cart and addresses from the navigation
 * arguments into view-model fields, then asks the remote "Logistic" object which shipping
 * companies serve the chosen address and lists them. Tapping a company makes it the only selected
 * row, stores it in cargoPrice and asks for the cart again priced with that company, putting the
 * result into addressTitle. Continue stays blocked until the selection has a name; it then passes
 * the four stored values on to payment.
 */
package com.app.gratis.ui.checkout.shipping

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.core.freeCargoDialogShown
import com.app.gratis.service.retterRequest.CargoCompanyInfo
import com.app.gratis.service.retterRequest.OrderCartRequest
import com.app.gratis.service.retterRequest.RemoveAddressRequest
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.ResponseDataItem
import com.app.gratis.service.retterResponse.ShippingCompanyResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setSafeClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.FragmentCheckoutShippingBinding

class CheckoutShippingFragment : BaseViewModelFragment<FragmentCheckoutShippingBinding, CheckoutShippingViewModel>(CheckoutShippingViewModel::class.java) {

    private val args: CheckoutShippingFragmentArgs by navArgs()


    override fun getLayoutId() = R.layout.fragment_checkout_shipping

    /**
     * Loading is shown first and hidden by initShippingAdapter or by either error callback of
     * fetchShippingCompany. The result of setDefaultAddress is never awaited, so it does not block
     * the screen.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        showLoading()
        bindCheckoutData()
        setDefaultAddress()
        fetchShippingCompany()
        setupContinueButton()
        // The flag defaults to false, so the dialog appears on the first visit.
        // showFreeCargoDialog sets the flag before showing, so it does not appear again even if it
        // is closed.
        if(!viewModel.pref.getBoolean(PreferenceKeys.freeCargoDialogShown(),false))
        showFreeCargoDialog()

    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Siparişi Tamamla")
    }

    private fun fetchShippingCompany() {
        val address= args.address
        // Missing address parts are sent as empty strings, so the body always carries all three
        // keys.
        val body = mapOf(
            "city" to (address?.city ?: ""),
            "district" to (address?.district ?: ""),
            "town" to (address?.neighborhood ?: "")
        )

        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                type = "Logistic",
                objectId = AppConfig.SERVICE_INSTANCE_ID,
                shouldCollect = true,
                xForceNamespaceId = AppConfig.CULTURE,
            ),
            { cloudObject ->
                cloudObject.call<ShippingCompanyResponse>(
                    RioCallMethodOptions(method = "getShippingCompany", body = body),
                    onSuccess = { initShippingAdapter(it.body) },
                    onError = {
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

    internal fun initShippingAdapter(response: ShippingCompanyResponse?) {
        // For each tap, the list is rebuilt from the adapter's current list. Rows whose name
        // differs from the tapped one get isSelected = false, and a row with the same name is
        // replaced by the object the adapter passed. For example, tapping B in A, B, C gives A
        // unselected, the tapped B, and C unselected.
        val shippingAdapter = ShippingMethodAdapter { selectedItem ->
            binding?.viewModel?.cargoPrice?.set(selectedItem)

            val currentList = binding?.shippingRecyclerView?.adapter.let {
                    (it as ShippingMethodAdapter).currentList }
            val newList = currentList.map { item ->
                if (item.name != selectedItem.name) {
                    item.copy(isSelected = false)
                } else {
                    selectedItem
                }
            }
            (binding?.shippingRecyclerView?.adapter as ShippingMethodAdapter)
                .submitList(newList)
            // Each selection requests a new cart, so the cart sent on to payment reflects the last
            // company picked.
            getOrderCart(selectedItem)
        }

        binding?.shippingRecyclerView?.adapter = shippingAdapter
        // The same stored shippingPrice string, or an empty string if none is stored, is copied
        // into every entry's shippingInfo.
        val shippingPrice=viewModel.pref.getString("shippingPrice","")
       // mapNotNull drops null entries. If the response or its responseData is null, the list is
       // null and an empty list is shown.
       val list = response?.responseData?.mapNotNull {
            it?.copy(shippingInfo = shippingPrice)
        }

        // Only entries with a name are shown
        (binding?.shippingRecyclerView?.adapter as ShippingMethodAdapter)
            .submitList((list ?: emptyList()).filter { !it.name.isNullOrBlank() })
        // Each load replaces the selection with a new ResponseDataItem, which the continue button
        // checks by name.
        viewModel.cargoPrice.set(ResponseDataItem())
        hideLoading()
    }

    internal fun navigateToAddresses() {
        // The cart goes along with fromCheckout = true to the address list.
        findNavController().navigate(CheckoutShippingFragmentDirections.actionCheckoutShippingToAddresses(cart = args.cart,
            fromCheckout = true))
    }


    /**
     * The field names do not match their contents: addressTitle holds the cart, cargoMessage the
     * address, and district the saved address. setupContinueButton reads them back from these same
     * fields.
     */
    private fun bindCheckoutData() {
        binding?.viewModel?.addressTitle?.set(args.cart)
        binding?.viewModel?.cargoMessage?.set(args.address)
        binding?.viewModel?.district?.set(args.savedAddress)
    }

    private fun setDefaultAddress() {
        // The only value sent is the id of the address from the arguments, and it is sent to the
        // "setDefaultAddress" method.
        val request = RemoveAddressRequest(addressId = args.address?.id)

        viewModel.rio.getCloudObject(SelraRenObjectOptions(type = "User",
            objectId = viewModel.pref.getString(PreferenceKeys.userId,""), shouldCollect = true, xForceNamespaceId = AppConfig.CULTURE),
          { cloudObject -> cloudObject.call<Any>(RioCallMethodOptions(method = "setDefaultAddress", body = request)) },
          // Failures are ignored here
          { })
    }

    private fun setupContinueButton() {
        binding?.continueButton?.setSafeClickListener {
            // A selection with a null or empty name blocks navigation and shows a message instead.
            if ((binding?.viewModel?.cargoPrice?.get() as ResponseDataItem?)?.name.isNullOrEmpty()) {
                showMessage("Lütfen teslimat yöntemi seçiniz.")
            } else {
                findNavController().navigate(CheckoutShippingFragmentDirections.actionCheckoutShippingToPayment(
                    getCart = binding?.viewModel?.addressTitle?.get() as GetCartResponse?,
                    address = binding?.viewModel?.cargoMessage?.get() as AddressesItem?,
                    district = binding?.viewModel?.district?.get() as AddressesItem?,
                    selectedCargoPrice = viewModel.cargoPrice.get()as ResponseDataItem?))
            }
        }
    }

    private fun showFreeCargoDialog() {
        // The flag is saved before the dialog is built, so it counts as shown even if inflating or
        // showing the dialog fails.
        viewModel.pref.edit().putBoolean(PreferenceKeys.freeCargoDialogShown(),true).apply()
        val builder = activity?.let { AlertDialog.Builder(it) }
        val dialogView = layoutInflater.inflate(R.layout.dialog_free_cargo, null)
        builder?.setView(dialogView)
        val dialog = builder?.create()
        // Because the dialog cannot be cancelled, only the close image or the button can dismiss
        // it.
        dialog?.setCancelable(false)
        val closeImg = dialogView.findViewById<ImageView>(R.id.close_img)
        val okButton = dialogView.findViewById<Button>(R.id.selectStoreBtn)
        dialog?.show()
        closeImg?.setSafeClickListener {
            dialog?.dismiss()
        }

        okButton?.setSafeClickListener {
            dialog?.dismiss()
            navigateToAddresses()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Prices the cart for the chosen company with delivery type "ONLINE", reusing the coupon from
     * the cart in the arguments or an empty string if there is none. On success, the new cart
     * replaces addressTitle, which the continue button passes to payment as getCart. Loading is
     * hidden in every outcome.
     */
    fun getOrderCart(item: ResponseDataItem) {
        showLoading()

        val cargoItem = CargoCompanyInfo(price = item.price, name = item.name)

        val requestRegisterModel = OrderCartRequest(deliveryType = "ONLINE", cargoCompanyInfo = cargoItem,couponCode = args.cart?.couponCode?:"")
        viewModel.rio.getCloudObject(SelraRenObjectOptions(type = "Cart",
            objectId = viewModel.pref.getString(PreferenceKeys.userId,""), shouldCollect = true,
            xForceNamespaceId = AppConfig.CULTURE),
            { cloudObject ->
                cloudObject.call<GetCartResponse>(
                    RioCallMethodOptions(method = "getOrderCart", body = requestRegisterModel),
                    onSuccess = {
                        hideLoading()
                        viewModel.addressTitle.set(it.body)
                    },
                    onError = {
                        hideLoading()
                        showError(it.toString())
                    }
                )
            }


            ,{
                // This is the error callback for getting the cart object itself, as distinct from
                // the error of the method call.
                hideLoading()
                showError(it.toString())
            })
    }



}

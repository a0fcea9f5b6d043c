/*
 * Shows the checkout summary, makes the user accept the agreement texts, then turns the cart into
 * an order and opens the payment page. When the continue button is pressed, generateOrderCart
 * submits the cart. The resulting cart arrives through viewModel.navigationEvent, whose observer
 * calls generateOrder. That call asks the "Order" cloud object for a payment URL and hands it to
 * IyzicoPayActivity. The agreement texts are fetched from the "CMS" cloud object only on first
 * click and are cached in viewModel.summaryItems. setupViews must copy the navigation args into
 * the view model before listeners and the adapter read them.
 */
package com.app.gratis.ui.checkout.summary

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.paymentUrl
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.AgreementsAddressItem
import com.app.gratis.service.retterRequest.CargoCompanyInfo
import com.app.gratis.service.retterRequest.GetAggreementsRequest
import com.app.gratis.service.retterRequest.OrderCartRequest
import com.app.gratis.service.retterRequest.OrderCartRequestStore
import com.app.gratis.service.retterRequest.Profile
import com.app.gratis.service.retterRequest.order.GenerateOrderRequest
import com.app.gratis.service.retterRequest.order.Recipient
import com.app.gratis.service.retterResponse.GetAggreementsResponse
import com.app.gratis.service.retterResponse.StoreListItem
import profile.ProfileState
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.ui.checkout.payment.IyzicoPayActivity
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.DateConverter
import com.app.gratis.utils.extensions.setSafeClickListener
import com.app.gratis.utils.extensions.showToast
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import span.ClickableText
import span.ColoredText
import databinding.FragmentCheckoutSummaryBinding
import span.SpanBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Summary step of checkout; the view model class is passed to the base so it can create the view
 * model, and both the binding and the view model come from that base.
 */
class CheckoutSummaryFragment : CheckoutBaseFragment<FragmentCheckoutSummaryBinding, CheckoutSummaryViewModel>(
    CheckoutSummaryViewModel::class.java
) {
    /**
     * Navigation arguments read throughout: billing address, shipping choice, store entity, cart,
     * cargo option and whether this is the store (distance sales) flow.
     */
    val args: CheckoutSummaryFragmentArgs by navArgs()

    private fun setupListeners() {
        setupAgreementTexts()
        binding?.editText?.setSafeClickListener {
            // With no store entity, the user is sent forward to the address step carrying the
            // current cart and the selected invoice and shipping ids so they can be changed. With
            // a store entity, this only returns to the previous screen.
            if (args.storeEntity == null) {
                findNavController().navigate(
                    CheckoutSummaryFragmentDirections.actionToAddress(
                        binding?.viewModel?.totalPrice?.get(),
                        true,
                        args.storeEntity,
                        viewModel.address.get()?.id,
                        viewModel.shippingText.get()?.id,
                        false
                    )
                )
            } else {
                findNavController().navigateUp()
            }
        }

        binding?.continueButton?.setSafeClickListener {
            // Nothing is sent until the agreements pass validation. The loading indicator shown
            // here stays up through both network steps and is hidden only by generateOrder's
            // callbacks or by a failure in generateOrderCart.
            if (binding?.viewModel?.validateAgreements() == true) {
                showLoading()
                generateOrderCart()
            }
        }

        binding?.viewModel?.errorEvent?.observe(viewLifecycleOwner, Observer {
            it?.let { message -> showErrorMessage(message) }
        })

        viewModel.toastEvent.observe(
            this,
            Observer {
                it?.let {
                    showToast(it)
                }
            },
        )

        // Each posted cart from the orderCart call starts the order step.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { response ->
            generateOrder(response)
        })
    }

    /**
     * Collects one AnalyticsModel per cart line and sends a begin-checkout event with the total
     * converted from cents, for example a displayPrice of 12990 gives 129.9; a missing cart or
     * price reports 0.0.
     */
    private fun logCheckoutAnalytics(cart: GetCartResponse?) {
        val analyticsItems = mutableListOf<AnalyticsModel>()
        // Each line as AnalyticsModel takes it: its price after promotions, converted from cents.
        cart?.cartSummary?.items?.forEach { item ->
            val analytics = AnalyticsModel(item)
            analyticsItems.add(analytics)
        }

        sendBeginCheckoutEvent(
            analyticsItems,
            cart?.cartSummary?.totalPrice?.displayPrice?.toDouble()?.div(100) ?: 0.0
        )
    }

    /**
     * Builds the order from the cart returned by orderCart. The coupon comes from the original
     * cart arg, the shipment id from the shipping selection, and the invoice id and recipient from
     * the billing address. The store name and code stay null outside the store flow.
     */
    private fun generateOrder(cart: GetCartResponse?) {
        val generateOrderRequest = GenerateOrderRequest(
            cartSummary = cart?.cartSummary,
            couponCode = args.cart?.couponCode,
            shipmentAddressId = viewModel.shippingText.get()?.id,
            invoiceAddressId = viewModel.address.get()?.id,
            storeName = args.storeEntity?.xStoreNameLower,
            storeCode = args.storeEntity?.id,
            recipient = Recipient(
                firstName = viewModel.address.get()?.firstName,
                lastName = viewModel.address.get()?.lastName,
                phoneNumber = viewModel.address.get()?.phoneNumber
            )
        )
        // On success the "paymentPageUrl" entry of the response is passed on as text; if that
        // entry or the response is absent, Kotlin's toString on null yields the string "null".
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                code = "Order",
                rioJsonPayload = generateOrderRequest,
                rioAppKey = AppConfig.CULTURE
            ),
            success = { cloud ->
                hideLoading()
                openPayment(
                    cloud.instance?.response?.get("paymentPageUrl").toString()
                )
            },
            fail = { error ->
                hideLoading()
                showError(error.toString())
            }
        )
    }


    /**
     * The body depends on the flow: the store flow sends delivery type "STORE" with only the
     * coupon, while the online flow sends "ONLINE" plus the chosen cargo company's name and price
     * from args.responseItem.
     */
    private fun generateOrderCart() {
        val cartWrapper: Parcelable = if (args.isDistanceSales) {
            OrderCartRequestStore(
                deliveryType = "STORE",
                couponCode = args.cart?.couponCode
            )
        } else {
            OrderCartRequest(
                deliveryType = "ONLINE",
                couponCode = args.cart?.couponCode,
                cargoCompanyInfo = CargoCompanyInfo(
                    name = args.responseItem?.name,
                    price = args.responseItem?.price
                )
            )
        }

        // The Cart object is the user's own (its id is the stored user id).
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                code = "Cart",
                objectId = viewModel.pref.getString(PreferenceKeys.userId, ""),
                isPrivate = true,
                rioAppKey = AppConfig.CULTURE,
            ),
            success = { cloudObj ->
                // Submits the order cart; the resulting cart is handed to the order step
                cloudObj.call<GetCartResponse>(
                    RioCallMethodOptions(method = "orderCart", body = cartWrapper),
                    { response -> viewModel.navigationEvent.postValue(response.body) },
                    { error -> hideLoading(); showError(error.toString()) }
                )
            },
            fail = { error -> hideLoading(); showError(error.toString()) }
        )
    }


    /**
     * The type argument only decides which dialog opens afterwards; the request's own type field
     * is the "STORE"/"ONLINE" string. The billing address serves as both shipment address and
     * recipient, and the profile is whatever loadUser has set so far, which may still be null.
     */
    private fun fetchAgreements(type: Int) {
        val getAgreementsRequest = GetAggreementsRequest(
            cartSummary = args.cart?.cartSummary,
            shipmentAddress = AgreementsAddressItem(args.billingAddress),
            profile = Profile(viewModel.profileState.get()),
            recipient = Recipient(
                firstName = args.billingAddress?.firstName,
                lastName = args.billingAddress?.lastName,
                phoneNumber = args.billingAddress?.phoneNumber
            ),
            store = args.storeEntity?.let { StoreListItem(it) },
            type = getShippingType()
        )

        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                code = "CMS",
                configCode = AppConfig.SERVICE_INSTANCE_ID,
                isPrivate = true,
                rioAppKey = AppConfig.CULTURE
            ),
            success = { cloudObj ->
                // Loads the agreement texts, then shows the requested one
                cloudObj.call<GetAggreementsResponse>(
                    RioCallMethodOptions(method = "getAgreements", body = getAgreementsRequest),
                    { response ->
                        hideLoading()
                        // Caching the response here lets later clicks open the dialog without
                        // another request.
                        viewModel.summaryItems.set(response.body)
                        // Any type other than PRE_INFO_TYPE opens the distance sales dialog.
                        if (type == PRE_INFO_TYPE) {
                            showPreInfoDialog()
                        } else {
                            showDistanceSalesDialog()
                        }
                    },
                    { hideLoading() }
                )
            },
            fail = {
                hideLoading()
            }
        )
    }


    /**
     * Reads the stored app message off the main thread; when no message is stored, paymentMethod
     * is set to null.
     */
    private fun loadAppMessage() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.paymentMethod.set(viewModel.appDatabase.appMessageDao().getMessage()?.orderSummaryMessage)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_checkout_summary
    }

    /**
     * Order matters: loadUser reads the args, and logCheckoutAnalytics and initAdapter both read
     * the cart that totalPrice receives below.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        loadUser()
        loadAppMessage()
        binding?.viewModel?.address?.set(args.billingAddress)
        binding?.viewModel?.let { vm ->
            vm.shippingText.set(args.shippingText)
            vm.totalPrice.set(args.cart)
            vm.summaryTitle.set(args.storeEntity)
            // In the store flow this starts out true; in the online flow it starts out false.
            vm.isPrivacyAccepted.set(args.isDistanceSales)
        }
        logCheckoutAnalytics(args.cart)
        setupListeners()
        initAdapter()
    }


    /**
     * The profile is read on the IO dispatcher and then set on the main dispatcher. The coupon
     * code field is filled synchronously: with the lowercase store name in the store flow, and
     * with the billing district otherwise.
     */
    private fun loadUser() {
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.localDatabase.getProfileFlow().getUser()?.let { ProfileState(it) }
            launch(Dispatchers.Main) {
                viewModel.profileState.set(profile)
            }
        }
        if (args.isDistanceSales) {
            viewModel.couponCode.set(args.storeEntity?.xStoreNameLower)
        } else {
            viewModel.couponCode.set(args.billingAddress?.district)
        }

    }

    /**
     * Lists only cart lines whose itemType is "product" in any letter case; lines with a null
     * itemType are left out, because a null receiver compares unequal.
     */
    private fun initAdapter() {
        val adapterCart = CheckoutCartAdapter(CheckoutSummaryCartItemListener)
        binding?.cartRecycler?.adapter = adapterCart
        (binding?.cartRecycler?.adapter as CheckoutCartAdapter).submitList(
            binding?.viewModel?.totalPrice?.get()?.cartSummary?.items?.filter {
                it?.itemType.equals("product", ignoreCase = true)
            }
        )
    }

    /**
     * Renders the cached pre-information HTML in the shared agreement layout. If the fragment has
     * no activity, the builder is null and no dialog appears.
     */
    internal fun showPreInfoDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_membership_agreement, null)
        builder?.setView(view)
        view.findViewById<TextView>(R.id.agreement_text)?.text =
            Html.fromHtml(viewModel.summaryItems.get()?.onbilgilendirme, 0)
        builder?.setView(view)
            ?.setTitle("Ön Bilgilendirme Formu")
            ?.setPositiveButton(
                android.R.string.ok,
                null
            )
            ?.show()
    }

    /**
     * Same as showPreInfoDialog, but for the distance sales contract text.
     */
    internal fun showDistanceSalesDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_membership_agreement, null)
        builder?.setView(view)
        view.findViewById<TextView>(R.id.agreement_text)?.text =
            Html.fromHtml(viewModel.summaryItems.get()?.mesafelisatis, 0)
        builder?.setView(view)
            ?.setTitle("Mesafeli satış sözleşmesi")
            ?.setPositiveButton(android.R.string.ok, null)
            ?.show()
    }

    /**
     * Passes the payment page URL to IyzicoPayActivity under BundleKeys.paymentUrl.
     */
    private fun openPayment(data: String) {
        val intent = Intent(requireContext(), IyzicoPayActivity::class.java)
        intent.putExtra(BundleKeys.paymentUrl, data)
        startActivity(intent)
    }

    /**
     * Shared by fetchAgreements, this mirrors the delivery types chosen in generateOrderCart.
     */
    private fun getShippingType(): String = if (args.isDistanceSales) "STORE" else "ONLINE"

    /**
     * Each agreement label gets a tappable colored prefix. A tap shows the cached text if it is
     * non-empty, and otherwise fetches it first and then shows it.
     */
    private fun setupAgreementTexts() {
        fun onPreInfoClick(view: View) {
            if (!viewModel.summaryItems.get()?.onbilgilendirme.isNullOrEmpty()) {
                showPreInfoDialog()
            } else {
                fetchAgreements(PRE_INFO_TYPE)
            }
        }

        fun onDistanceSalesClick(view: View) {
            if (!viewModel.summaryItems.get()?.mesafelisatis.isNullOrEmpty()) {
                showDistanceSalesDialog()
            } else {
                fetchAgreements(DISTANCE_SALES_TYPE)
            }
        }

        // The colored 14-size prefix is the only tappable part; the plain "kabul ediyorum" suffix
        // is not linked.
        val preInfoText = SpanBuilder()
            .append(
                ColoredText(
                    "Ön bilgilendirme formunu ",
                    ContextCompat.getColor(requireContext(), R.color.categoryTextColor),
                    14
                ).withClick(ClickableText(binding?.preInfoText, ::onPreInfoClick))
            )
            .append("kabul\nediyorum")
            .build()
        binding?.preInfoText?.text = preInfoText

        val distanceSalesText = SpanBuilder()
            .append(
                ColoredText(
                    "Mesafeli satış sözleşmesini ",
                    ContextCompat.getColor(requireContext(), R.color.categoryTextColor),
                    14
                ).withClick(ClickableText(binding?.distanceSalesText, ::onDistanceSalesClick))
            )
            .append("kabul\nediyorum")
            .build()
        binding?.distanceSalesText?.text = distanceSalesText
    }

    /**
     * Assumes the host activity is a DashboardActivity; any other host throws a
     * ClassCastException.
     */
    override fun setToolbarTitle() {
        (activity as DashboardActivity).setToolbarTitle("Siparişi Tamamla")
    }

    internal companion object {
        /** Which agreement text fetchAgreements opens once loaded. */
        const val PRE_INFO_TYPE = 1
        const val DISTANCE_SALES_TYPE = 2
    }
}

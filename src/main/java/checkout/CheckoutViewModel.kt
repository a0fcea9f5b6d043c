/*
 * Holds the checkout screen's state as observable fields: delivery type, location, addresses,
 * recipient, cargo, promotions and payment. It also provides the actions that change this state.
 * Most fields are paired with a ...Source property that refers to the same object. updateLocation
 * sends its work to LogisticFetcher and fetchCartSummary to CartRepository, each with a
 * CheckoutCallback bound to this view model. onPaymentResponse stores the instance id and order
 * response from a payment result before notifying the caller.
 */
package checkout

import androidx.lifecycle.g0_2
import app.giftcard.errors.ErrorHandler
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.CargoCompanyInfo
import com.selvovo.android.core.client.models.CartPromotions
import com.selvovo.android.core.client.models.GetCartSummaryBody
import com.selvovo.android.core.client.models.Recipient
import com.selvovo.android.core.client.models.Store
import app.dispatch3.DispatchFunction
import app.checkout.CheckoutEventActions
import app.retry.CartRepository
import app.retry.LogisticFetcher
import rio.RioResult
import app.defaults.UserSession
import app.codec.hex.StringTrimmer
import unnamed.DeliveryType
import unnamed.OrderResponse

class CheckoutViewModel(
    promotions: CartPromotions? = null
) : ErrorHandler() {

    /**
     * Starts at STORE. setDeliveryType replaces it, and fetchCartSummary reads its current value
     * into the request body.
     */
    val deliveryType = g0_2(DeliveryType.STORE)
    /**
     * This property refers to the same object as deliveryType, not a copy. The same holds for
     * every ...Source property below.
     */
    val deliveryTypeSource = deliveryType

    val cityOptions = g0_2<Any>()
    val cityOptionsSource = cityOptions

    val city = g0_2<String?>()
    val citySource = city

    val isLoading = g0_2(false)
    val isLoadingSource = isLoading

    val district = g0_2<String?>()
    val districtSource = district

    val isDistrictVisible = g0_2(false)
    val isDistrictVisibleSource = isDistrictVisible

    val districtOptions = g0_2<Any>()
    val districtOptionsSource = districtOptions

    val isCityVisible = g0_2(false)
    val isCityVisibleSource = isCityVisible

    val addressOptions = g0_2<Any>()
    val addressOptionsSource = addressOptions

    val deliveryAddress = g0_2<Address?>()
    val deliveryAddressSource = deliveryAddress

    /**
     * Unlike most fields, this one has no Source counterpart. setDeliveryType and
     * onDeliveryAddressSelected both set it to false.
     */
    val isDeliveryAddressVisible = g0_2(false)

    val billingAddress = g0_2<Address?>()
    val billingAddressSource = billingAddress

    val isBillingAddressVisible = g0_2(false)
    val isBillingAddressVisibleSource = isBillingAddressVisible

    val invoiceAddress = g0_2<Address?>()
    val invoiceAddressSource = invoiceAddress

    val invoiceOptions = g0_2<Any>()
    val invoiceOptionsSource = invoiceOptions

    val recipientName = g0_2<String?>()
    val recipientNameSource = recipientName

    val recipientSurname = g0_2<String?>()
    val recipientSurnameSource = recipientSurname

    val recipientPhone = g0_2<String?>()
    val recipientPhoneSource = recipientPhone

    val isCustomerInfoVisible = g0_2(false)
    val isCustomerInfoVisibleSource = isCustomerInfoVisible

    val isTaxOfficeVisible = g0_2(false)
    val isTaxOfficeVisibleSource = isTaxOfficeVisible

    val storeOptions = g0_2<Any>()
    val storeOptionsSource = storeOptions

    val isStoreVisible = g0_2(false)
    val isStoreVisibleSource = isStoreVisible

    /**
     * Starts true, while every visibility flag here starts false.
     */
    val isReceiptRequested = g0_2(true)
    val isReceiptRequestedSource = isReceiptRequested

    val deliveryMethod = g0_2<Any>(FloatTensor.DELIVERY)
    val deliveryMethodSource = deliveryMethod

    val cargoOptions = g0_2<Any>()
    val cargoOptionsSource = cargoOptions

    val cargoCompany = g0_2<CargoCompanyInfo?>()
    val cargoCompanySource = cargoCompany

    val paymentResponse = g0_2<OrderResponse?>()
    val paymentResponseSource = paymentResponse

    val shippingInfo = g0_2<Any>()
    val shippingInfoSource = shippingInfo

    val paymentInstanceId = g0_2<String?>()
    val paymentInstanceIdSource = paymentInstanceId

    /**
     * Seeded from the constructor argument, which defaults to null. When it is null,
     * fetchCartSummary sends null for coupon, gift card, points and employee discount.
     */
    val cartPromotions = g0_2(promotions)

    val couponOptions = g0_2<Any>()
    val couponOptionsSource = couponOptions

    val giftCardOptions = g0_2<Any>()
    val giftCardOptionsSource = giftCardOptions

    val paymentState = g0_2<Any>()
    val paymentStateSource = paymentState

    val isPaymentVisible = g0_2(false)
    val isPaymentVisibleSource = isPaymentVisible

    val isBillingSameAsDelivery = g0_2(false)
    val isBillingSameAsDeliverySource = isBillingSameAsDelivery

    val isNewsletterChecked = g0_2(false)
    val isNewsletterCheckedSource = isNewsletterChecked

    val paymentMethodOptions = g0_2<Any>()
    val paymentMethodOptionsSource = paymentMethodOptions

    suspend fun updateLocation(city: String?, district: String?, onSuccess: (Any?) -> Any?) {
        // Only non-empty values become parameters, city before district. For example, a null city
        // with district "X" yields just district=X, and two empty strings yield an empty map.
        val params = LinkedHashMap<String, String>()
        city?.takeIf { it.isNotEmpty() }?.let { params["city"] = it }
        district?.takeIf { it.isNotEmpty() }?.let { params["district"] = it }
        LogisticFetcher.fetchLogistic(params, CheckoutCallback(this, 1), onSuccess)
    }

    suspend fun fetchCartSummary(cargoCompanyInfo: CargoCompanyInfo, onSuccess: (Any?) -> Any?) {
        val selectDeliveryType = deliveryType.d()
        val promo = cartPromotions.d()
        // The caller's onSuccess is wrapped in DispatchFunction together with this view model
        // rather than passed directly. CheckoutCallback(this, 3) goes as the callback.
        CartRepository.requestCartSummary(
            body = GetCartSummaryBody(
                deliveryType = selectDeliveryType,
                cargoCompanyInfo = cargoCompanyInfo,
                couponCode = promo?.couponCode,
                giftCard = promo?.giftCard,
                usedPoints = promo?.usedPoints,
                useEmployeeDiscount = promo?.useEmployeeDiscount
            ),
            callback = CheckoutCallback(this, 3),
            onSuccess = DispatchFunction(29, onSuccess, this)
        )
    }

    // Falls back to the signed-in user's details unless the recipient form is fully filled in.
    fun buildRecipient(): Recipient {
        // The current user is read even when the form values end up being used.
        val user = UserSession.getCurrentUser()
        val name = recipientNameSource.d()
        // The form is used only when name is non-null and both surname and phone are non-empty. An
        // empty name still passes this check.
        if (name != null) {
            val surname = recipientSurnameSource.d()
            val phone = recipientPhoneSource.d()
            if (!surname.isNullOrEmpty() && !phone.isNullOrEmpty()) {
                // Surname and phone are read again from their sources rather than taken from the
                // checked locals. The phone is passed through StringTrimmer.drop(1, ...) before
                // use.
                return Recipient(
                    name = name,
                    surname = recipientSurnameSource.d()!!,
                    phoneNumber = recipientPhoneSource.d()
                        ?.let { StringTrimmer.drop(1, it) }!!,
                )
            }
        }
        // If the form is only partly filled, all three fields still come from the signed-in user.
        return Recipient(
            name = user.name,
            surname = user.surname,
            phoneNumber = user.phoneNumber,
        )
    }

    fun onPaymentResponse(
        result: RioResult,
        onSuccess: CheckoutEventActions,
    ) {
        // If the instance or its response is missing, each lookup is null and toString turns it
        // into the text "null". paymentRequired is true only when the value's text equals "true",
        // ignoring case, so a missing value gives false.
        val instance = result.rioInstance
        val paymentPageUrl = instance?.response?.get("paymentPageUrl")
        val status = instance?.response?.get("status")
        val paymentRequired = instance?.response?.get("paymentRequired").toString().toBoolean()
        val instanceId = instance?.instanceId
        // The instance id is stored before the order response, and both before onSuccess.invoke().
        paymentInstanceId.j(instanceId)
        paymentResponse.k(
            OrderResponse(
                paymentPageUrl = paymentPageUrl.toString(),
                status = status.toString(),
                paymentRequired = paymentRequired,
            )
        )
        onSuccess.invoke()
    }

    /**
     * After the new type, loading and five visibility flags are reset to false. isStoreVisible,
     * isCustomerInfoVisible and isPaymentVisible keep their values.
     */
    fun setDeliveryType(deliveryType: DeliveryType) {
        this.deliveryType.k(deliveryType)
        isLoading.k(false)
        isDistrictVisible.k(false)
        isCityVisible.k(false)
        isBillingAddressVisible.j(false)
        isDeliveryAddressVisible.j(false)
        isTaxOfficeVisible.k(false)
    }

    /**
     * Both address setters below clear their matching visibility flag after storing the address.
     */
    fun onDeliveryAddressSelected(address: Address) {
        deliveryAddress.j(address)
        isDeliveryAddressVisible.j(false)
    }

    /**
     * Unlike the delivery and billing setters, this one changes no visibility flag.
     */
    fun setInvoiceAddress(address: Address) {
        invoiceAddress.j(address)
    }

    fun setBillingAddress(address: Address) {
        billingAddress.j(address)
        isBillingAddressVisible.j(false)
    }

    companion object {
        @JvmField
        val messageKeys: List<String> = listOf(
            "orderListMessage",
            "orderListMessageVisible",
            "orderApprovedMessage",
            "orderApprovedMessageVisible",
            "orderSummaryMessage",
            "orderSummaryMessageVisible",
        )

        @JvmStatic
        fun applyStoreLocation(viewModel: CheckoutViewModel, location: Store) {
            // City comes from the store. District and district options are cleared and three flags
            // reset first, then district is set from the store and the options and two visibility
            // flags are set again. A store with a null district leaves district null.
            viewModel.city.k(location.city)
            viewModel.district.k(null)
            viewModel.districtOptions.k(null)
            viewModel.isCityVisible.k(false)
            viewModel.isDistrictVisible.k(false)
            viewModel.isLoading.k(false)
            viewModel.district.k(location.district)
            viewModel.districtOptions.k(null)
            viewModel.isCityVisible.k(false)
            viewModel.isDistrictVisible.k(false)
        }
    }
}

/*
 * Holds cart screen state as LiveData: the summary, recommended products, six busy flags, the
 * chosen voucher, gift card, points and employee discount, and app messages. Summary requests go
 * through CartRepository with a CartSummaryHandler that stores the response; the cart request goes
 * through TaskDispatcher with CartResponseHandler mode 2. Stored choices fill each
 * fetchCartSummary request unless overridden, while loadCartSummary sends only release entries and
 * clears the choices once its response arrives. Each Alias field is the same object as the field
 * before it.
 */
package app.cart3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.cloud.CloudCallHandler
import app.defaults.UserSession
import app.delivery.NavigationCallbacks
import app.dispatch3.TaskDispatcher
import app.giftcard.errors.ErrorCallback
import app.giftcard.errors.ErrorHandler
import app.retry.CartRepository
import app.selraren.ApiRequest
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.GetCartSummaryBody
import com.selvovo.android.core.client.models.GiftCard
import com.selvovo.android.core.client.models.ProductSummary
import com.selvovo.android.core.client.models.ReleaseUsage
import com.selvovo.android.core.client.models.ReleaseUsageType
import com.selvovo.android.core.client.models.SegmentifyProducts
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CartViewModel : ErrorHandler() {
    val primaryLiveData = MutableLiveData<CartSummaryResponse>()
    val primaryLiveDataAlias = primaryLiveData
    val secondaryLiveData = MutableLiveData<List<ProductSummary>>()
    val secondaryLiveDataAlias = secondaryLiveData

    val isLoading = MutableLiveData(false)
    val isLoadingAlias = isLoading
    val isProcessing = MutableLiveData(false)
    val isProcessingAlias = isProcessing
    val isSaving = MutableLiveData(false)
    val isSavingAlias = isSaving
    val isRefreshing = MutableLiveData(false)
    val isRefreshingAlias = isRefreshing
    val isUpdating = MutableLiveData(false)
    val isUpdatingAlias = isUpdating
    val isApplying = MutableLiveData(false)
    val isApplyingAlias = isApplying

    val voucherCode = MutableLiveData<String>()
    val voucherCodeAlias = voucherCode
    val giftCard = MutableLiveData<GiftCard>()
    val giftCardAlias = giftCard
    val points = MutableLiveData<Long>()
    val pointsAlias = points
    val employeeDiscount = MutableLiveData<Boolean>()
    val employeeDiscountAlias = employeeDiscount

    val cartSummaryLiveData = MutableLiveData<List<String>>()
    val cartSummaryLiveDataAlias = cartSummaryLiveData
    val btcProductsLiveData = MutableLiveData<SegmentifyProducts>()
    val btcProductsLiveDataAlias = btcProductsLiveData
    val isVisible = MutableLiveData(true)
    val isVisibleAlias = isVisible

    // Follows the six flags above.
    val cartLiveDataStore: MediatorLiveData<Boolean>

    /**
     * Each source change recomputes whether any of the six flags is true. MediatorLiveData listens
     * to its sources only while it has an active observer, so without one its value can stay null
     * or out of date.
     */
    init {
        val mediatorLiveData = MediatorLiveData<Boolean>()
        val update: () -> Unit = {
            mediatorLiveData.value = listOf(
                isLoadingAlias,
                isProcessingAlias,
                isSavingAlias,
                isUpdatingAlias,
                isRefreshingAlias,
                isApplyingAlias
            ).any { it.value == true }
        }
        // The adapter ignores the emitted value and re-reads all six flags.
        mediatorLiveData.addSource(isLoadingAlias, ObserverAdapter { update() })
        mediatorLiveData.addSource(isProcessingAlias, ObserverAdapter { update() })
        mediatorLiveData.addSource(isSavingAlias, ObserverAdapter { update() })
        mediatorLiveData.addSource(isUpdatingAlias, ObserverAdapter { update() })
        mediatorLiveData.addSource(isRefreshingAlias, ObserverAdapter { update() })
        mediatorLiveData.addSource(isApplyingAlias, ObserverAdapter { update() })
        cartLiveDataStore = mediatorLiveData
    }

    suspend fun fetchCartSummary(
        voucher: String? = null,
        giftCard: GiftCard? = null,
        points: Long? = null,
        employeeDiscount: Boolean? = null,
        releaseVoucher: String? = null,
        releaseGiftCard: GiftCard? = null,
        onSuccess: ((CartSummaryResponse) -> Unit)?,
        onError: (Any?) -> Unit
    ) : Unit {
        // A null argument falls back to the stored value, so these parameters cannot clear a
        // stored choice; e.g. voucher = null while voucherCode holds a code still sends that code.
        val currentVoucher = voucher ?: this.voucherCode.value
        val currentGiftCard = giftCard ?: this.giftCard.value
        val currentPoints = points ?: this.points.value
        val currentEmployeeDiscount = employeeDiscount ?: this.employeeDiscount.value

        fun toReleaseUsage(value: String?, type: ReleaseUsageType): ReleaseUsage? {
            return value?.let {
                ReleaseUsage(type, it)
            }
        }

        val voucherUsage = toReleaseUsage(releaseVoucher, ReleaseUsageType.VOUCHER)
        val giftCardUsage = toReleaseUsage(releaseGiftCard?.cardNumber, ReleaseUsageType.GIFTCARD)

        // Release entries come only from the release parameters; e.g. releaseVoucher "A" with no
        // releaseGiftCard gives one VOUCHER entry, and neither gives null rather than an empty
        // list.
        val listReleaseUsages = listOf(voucherUsage, giftCardUsage).filterNotNull().ifEmpty { null }

        val body = GetCartSummaryBody(
            voucherCode = currentVoucher,
            giftCard = currentGiftCard,
            points = currentPoints,
            releaseUsages = listReleaseUsages,
            useEmployeeDiscount = currentEmployeeDiscount
        )
        // Mode 1 stores the response and runs onSuccess but shows no cart-updated popup; onError
        // is passed on unchanged.
        CartRepository.requestCartSummary(
            body,
            CartSummaryHandler(this, onSuccess, 1),
            onError
        )
    }

    suspend fun loadCartSummary(
        onSuccess: ((CartSummaryResponse) -> Unit)?,
        onError: (Any?) -> Unit
    ) {
        // The body carries only release entries for the stored voucher and gift card; mode 0 then
        // clears the stored choices and shows the popup if any was set.
        CartRepository.requestCartSummary(
            body = GetCartSummaryBody(releaseUsages = collectReleaseUsages()),
            callback = CartSummaryHandler(this, onSuccess, 0),
            onError = onError
        )
    }

    /**
     * Returns a new list with a VOUCHER entry for the stored code, then a GIFTCARD entry for the
     * stored card number, or null when neither is present.
     */
    fun collectReleaseUsages(): ArrayList<ReleaseUsage>? {
        fun toReleaseUsage(value: String?, type: ReleaseUsageType): ReleaseUsage? {
            return value?.let {
                ReleaseUsage(type, it)
            }
        }

        val voucherUsage = toReleaseUsage(voucherCode.value, ReleaseUsageType.VOUCHER)
        val giftCardUsage = toReleaseUsage(giftCard.value?.cardNumber, ReleaseUsageType.GIFTCARD)

        val listReleaseUsages = arrayOf(voucherUsage, giftCardUsage)
            .filterNotNullTo(ArrayList<ReleaseUsage>())
            .ifEmpty { null }

        return listReleaseUsages
    }

    suspend fun loadCart() {
        // Success goes to CartResponseHandler mode 2, which expects CartSegmentifyProducts; one
        // NavigationCallbacks instance serves as error callback for both the cloud handler and the
        // ErrorCallback.
        val repository = CartRepository
        val onSuccess = CartResponseHandler(this, 2)
        val onError = NavigationCallbacks(21)
        val sessionId = UserSession.sessionId()
        // The continuation resumes once the request is enqueued; the result is delivered through the callbacks.
        suspendCoroutine<Unit> {
            TaskDispatcher.getInstance().enqueue(
                ApiRequest("Cart", sessionId),
                CloudCallHandler(onSuccess, repository, onError),
                ErrorCallback(repository, onError, false, 0)
            )
            it.resume(Unit)
        }
    }

    /**
     * The check reads current values, but clearing uses postValue, so the four fields keep their
     * old values until the main thread runs the posted updates. A false employee discount alone
     * does not count.
     */
    fun showCartUpdatedPopup() {
        val hasAnyCode = voucherCodeAlias.value != null ||
                pointsAlias.value != null ||
                giftCardAlias.value != null ||
                employeeDiscountAlias.value == true

        if (hasAnyCode) {
            voucherCode.postValue(null)
            giftCard.postValue(null)
            points.postValue(null)
            employeeDiscount.postValue(null)

            SharedState.popupContent.value = ToastContent(
                bodyResId = R.string.cart_updated_please_check,
                body = "",
                type = PopupType.Warning,
                testTag = "cartUpdatedPopup"
            )
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, and the combined flag is recomputed after
     * each step.
     */
    fun resetFlags() {
        isLoading.setValue(false)
        isSaving.setValue(false)
        isProcessing.setValue(false)
        isUpdating.setValue(false)
        isRefreshing.setValue(false)
        isApplying.setValue(false)
    }

    companion object {
        /**
         * Requested by CartMessageLoader mode 0; the answer reaches cartSummaryLiveData through
         * CartResponseHandler mode 0.
         */
        val ALL_MESSAGE_KEYS: List<String> = listOf(
            "orderListMessage",
            "orderListMessageVisible",
            "orderApprovedMessage",
            "orderApprovedMessageVisible",
            "orderSummaryMessage",
            "orderSummaryMessageVisible"
        )
    }
}

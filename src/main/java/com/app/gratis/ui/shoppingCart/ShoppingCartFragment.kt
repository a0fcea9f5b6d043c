/*
 * Runs the cart screen over the basket manager: setupViews wires the buttons and requests the
 * cart, and the cart, favourites and error LiveData redraw the rows, totals and coupon error. Each
 * cart change shows the inline spinner, which the next emission hides. Buy-together products and
 * the loyalty card instead open a cloud object through rio, behind the activity's loading dialog.
 */
package com.app.gratis.ui.shoppingCart

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.gratis.core.AppConfig
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.core.deleteAction
import com.app.gratis.core.minusAction
import com.app.gratis.core.plusAction
import com.app.gratis.service.retterRequest.AddPromotionRequest
import com.app.gratis.service.retterRequest.VerifyCardSmsRequest
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.app.gratis.service.retterResponse.btcProduct.BtcProductResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.service.retterResponse.cart.ItemsItem
import com.app.gratis.ui.checkout.address.CheckoutAddressFragmentArgs
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selvovo.android.R
import databinding.FragmentShoppingCartBinding
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

/**
 * The cart: lists the cart's products (with their favourite state), changes quantities, removes a
 * product or the whole cart after a confirmation, applies a coupon and shows the totals. It also
 * offers the SMS-verified loyalty card creation. Opened only for signed-in users (the dashboard
 * sends guests to login).
 */
class ShoppingCartFragment :
    BaseFragment<FragmentShoppingCartBinding, ShoppingCartViewModel>(ShoppingCartViewModel::class.java) {

    /** The products on screen, one per id; GetDataCallback rebuilds it. */
    var cartProducts: MutableList<ItemsItem?> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.fragment_shopping_cart

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // Row callbacks carry the item, an action code and the adapter position, and all go to
        // onItemAction.
        binding?.recyclerView?.adapter = ShoppingCartAdapter { item, action, position ->
            onItemAction(item, action, position)
        }
        binding?.couponApplyButton?.setDebouncedClickListener {
            // Trimmed text of the field; a null text becomes an empty code.
            val code = binding?.couponEdit?.text?.toString()?.trim().orEmpty()
            binding?.loading?.visibility = View.VISIBLE
            viewModel.basketManager.addPromotion(AddPromotionRequest(code))
        }
        binding?.clearCartButton?.setDebouncedClickListener { confirmClear() }
        binding?.createCardButton?.setDebouncedClickListener { invokeCreateGratisCard() }
        binding?.btcButton?.setDebouncedClickListener { showBackProducts() }
        binding?.checkoutButton?.setDebouncedClickListener { openCheckout() }
        binding?.loading?.visibility = View.VISIBLE
        viewModel.basketManager.getCart()
    }

    override fun setupObservers() {
        // Every cart emission redraws the whole screen through showCart.
        viewModel.basketManager.cartData.observe(viewLifecycleOwner) { showCart(it) }
        // Favourites that change later rebuild the rows, but only once the cart holds products.
        viewModel.favoritesLiveData.observe(viewLifecycleOwner) { favorites ->
            if (cartProducts.isNotEmpty()) GetDataCallback(mutableListOf(), this)(favorites?.filterNotNull())
        }
        // Carries both failures and the coupon's error; a successful coupon clears it.
        viewModel.basketManager.error.observe(viewLifecycleOwner) { message ->
            binding?.loading?.visibility = View.GONE
            // A null or empty message both clears and hides the coupon error.
            binding?.couponError?.text = message
            binding?.couponError?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Redraws the screen from a cart answer; a null response, a null summary and no items all
     * count as an empty cart.
     */
    private fun showCart(response: GetCartResponse?) {
        binding?.loading?.visibility = View.GONE
        cartProducts = response?.cartSummary?.items.orEmpty().toMutableList()
        viewModel.checkoutEnabled.set(cartProducts.isNotEmpty())
        if (cartProducts.isEmpty()) {
            (binding?.recyclerView?.adapter as? ShoppingCartAdapter)?.submitList(emptyList())
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
            // With no products left, the badge is hidden in a coroutine tied to this fragment's
            // lifecycle.
            lifecycleScope.launch { hideBadgeAction(this@ShoppingCartFragment) }
            return
        }
        // The favourites known so far, with nulls dropped, are applied to the new list; the
        // favourites observer repeats this whenever they change later.
        GetDataCallback(mutableListOf(), this)(viewModel.favoritesLiveData.value?.filterNotNull())
        response ?: return
        // Price and cents are joined with no separator added here, so price 12 and cents ,90 print
        // as ₺12,90.
        binding?.productTotalTxt?.text = "${response.productCountLabel}: ₺${response.productBasePrice}${response.productBaseCents}"
        binding?.discountTxt?.text = getString(R.string.cart_discount, response.discountAmount, response.discountCents)
        // hasShippingCost picks the priced shipping line; otherwise the free-shipping string is
        // shown and the shipping fields are not read.
        binding?.shippingTxt?.text = if (response.hasShippingCost)
            getString(R.string.cart_shipping, response.shippingPrice, response.shippingPriceCents)
        else getString(R.string.cart_shipping_free)
        binding?.totalTxt?.text = "${response.payableAmountLabel}: ₺${response.totalPrice}${response.totalPriceCents}"
        val coupon = response.couponCode
        binding?.couponApplied?.text = coupon?.let { getString(R.string.cart_coupon_applied, it) }
        binding?.couponApplied?.visibility = if (coupon.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The view model gets an empty code when there is no coupon, and promoApplied is true only
        // for a non-empty code.
        viewModel.couponCode.set(coupon.orEmpty())
        viewModel.promoApplied.set(!coupon.isNullOrEmpty())
    }

    /** "Complete order": the checkout's address step with this cart; a guest signs in first. */
    private fun openCheckout() {
        // A guest goes to login instead of checkout; popping up to and including loginFragment
        // removes any login screen already on the stack, so only one remains.
        if (!viewModel.isLoggedIn()) {
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.loginFragment, true, false).build()
            findNavController().navigate(R.id.loginFragment, null, navOptions)
            return
        }
        // The last cart the basket manager published, passed to the address step as it is.
        val cart = viewModel.basketManager.cartData.value
        findNavController().navigate(R.id.checkoutAddressFragment, CheckoutAddressFragmentArgs(cart).toBundle())
    }

    private fun onItemAction(item: ItemsItem, action: Int?, position: Int) {
        // A missing quantity counts as 0, and a missing id is sent as an empty string.
        val qty = item.qty ?: 0
        // A null or unknown action code matches no branch and is ignored.
        when (action) {
            // Plus always asks for one more: qty 3 is sent as 4 for this line's position.
            AppConstants.plusAction() -> {
                binding?.loading?.visibility = View.VISIBLE
                viewModel.basketManager.updateCartBasket(qty + 1, item.id ?: "", position)
            }
            AppConstants.minusAction() -> {
                // Minus never sends a quantity below 1: qty 3 is sent as 2, while qty 1 or a
                // missing qty asks to remove the line instead.
                if (qty > 1) {
                    binding?.loading?.visibility = View.VISIBLE
                    viewModel.basketManager.updateCartBasket(qty - 1, item.id ?: "", position)
                } else {
                    confirmRemove(item)
                }
            }
            AppConstants.deleteAction() -> confirmRemove(item)
        }
    }

    private fun confirmRemove(item: ItemsItem) {
        // The yes button's listener gets this fragment and the item; no removal call is made from
        // here.
        requireActivity().alert {
            title = getString(R.string.cart_remove_title)
            message = getString(R.string.cart_remove_message)
            positiveButton(getString(R.string.cart_yes), RemoveItemConfirmListener(this@ShoppingCartFragment, item))
            negativeButton(getString(R.string.cart_no), RemoveItemCancelListener())
        }.show()
    }

    private fun confirmClear() {
        requireActivity().alert {
            message = getString(R.string.cart_clear_message)
            // Yes shows the spinner and clears the whole cart; the next cart emission then shows
            // the empty state.
            positiveButton(getString(R.string.cart_yes)) {
                binding?.loading?.visibility = View.VISIBLE
                viewModel.basketManager.clear()
            }
            negativeButton(getString(R.string.cart_no), RemoveItemCancelListener())
        }.show()
    }

    // region Buy-together products (Cart.getBtcProducts), offered in BackProductDialog

    fun showBackProducts() {
        showLoading()
        // Shared error path: hides the dialog and shows the failure's toString().
        val onError: (Any?) -> Unit = { hideLoading(); showError(it.toString()) }
        // Keeps a retry setting already on the options and falls back to RioConfig.retryConfig
        // only when none is set.
        val options = RioCallMethodOptions("getBtcProducts").apply { retry = retry ?: RioConfig.retryConfig }
        // Opens the Cart object whose id is the saved cart id (empty by default), with the current
        // session token.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions("Cart", viewModel.pref.getString(PreferenceKeys.cartIdKey(), ""), sessionToken = AppConfig.sessionToken()),
            { cloudObj ->
                lifecycleScope.backProductCall(options, cloudObj, onError = { e ->
                    lifecycleScope.launch {
                        // Exception is tested before Throwable, so the Throwable branch only gets
                        // non-Exception throwables; null or any other value is reported as a null
                        // body.
                        when (e) {
                            is Response<*> -> ShoppingCartFragmentBackProductFailure(onError, e)(this)
                            is Exception -> ShoppingCartFragmentBackProductException(onError, e)(this)
                            is Throwable -> ShoppingCartFragmentBackProductThrowable(onError, e)(this)
                            else -> reportNullBody(onError)
                        }
                    }
                }) { result ->
                    val (response, type) = result as Pair<*, *>
                    // The result must be a Pair of the Response and its Type, or the destructuring
                    // throws ClassCastException; the handler's value is then read as a success
                    // response with the products as its body.
                    lifecycleScope.launch {
                        ShoppingCartFragmentBackProductSuccess({ openBackProducts((it as SelraRenSuccessResponse<*>).body as BtcProductResponse?) },
                            response as Response<*>, type as Type?)(this)
                    }
                }
            },
            { onError(it) }
        )
    }

    /** Opens the dialog when the cart has buy-together products. */
    private fun openBackProducts(products: BtcProductResponse?) {
        hideLoading()
        // When both tiers are null or empty, or there are no products at all, there is nothing to
        // offer.
        if (products?.btcProducts?.tier1?.products.isNullOrEmpty() && products?.btcProducts?.tier2?.products.isNullOrEmpty()) {
            showMessage(getString(R.string.cart_btc_empty))
            return
        }
        // products is non-null here, because a null products makes both checks above true and
        // returns.
        findNavController().navigate(R.id.cartToBackProduct, BackProductDialogArgs(products!!).toBundle())
    }

    // endregion

    // region Loyalty card, verified by SMS

    private fun userCloudObject(): SelraRenObjectOptions =
        SelraRenObjectOptions(
            type = "User",
            id = viewModel.pref.getString(PreferenceKeys.userKey(), ""),
            createIfNotExists = true
        )

    fun invokeCreateGratisCard() {
        // Opens the user's object (created if missing) and calls createCard; a call failure that
        // is not a Throwable reaches the error handler as null.
        showLoading()
        val onSuccess = CreateGratisCardSuccessHandler(this)
        val onError = CreateGratisCardErrorHandler(this)
        viewModel.rio.getCloudObject(
            userCloudObject(),
            { cloudObj ->
                cloudObj.call<RetterProfileResponse>(
                    RioCallMethodOptions("createCard"),
                    onSuccess = { onSuccess(it) },
                    onError = { onError(it as? Throwable) }
                )
            },
            { onError(it) }
        )
    }

    fun invokeVerifyCardSms(code: String) {
        // Same path as card creation, but sends the typed SMS code to verifyCardSms and expects a
        // register-shaped answer.
        showLoading()
        val onSuccess = VerifyFormSuccessListener(this)
        val onError = VerifyFormErrorListener(this)
        viewModel.rio.getCloudObject(
            userCloudObject(),
            { cloudObj ->
                cloudObj.call<RetterRegisterResponse>(
                    RioCallMethodOptions(method = "verifyCardSms", body = VerifyCardSmsRequest(code)),
                    onSuccess = { onSuccess(it) },
                    onError = { onError(it as? Throwable) }
                )
            },
            { onError(it) }
        )
    }

    fun showSmsVerifyDialog() {
        val textInput = Ref.ObjectRef<EditText>()
        requireActivity().alert(SmsVerifyAlert(this, textInput)).show()
    }

    fun invokeShowSmsVerifyDialog() = showSmsVerifyDialog()

    fun showGratisCardCreatedDialog() {
        AlertDialog.Builder(requireActivity())
            .setView(layoutInflater.inflate(R.layout.dialog_gratiscard_created, null))
            .setPositiveButton("Devam et") { dialog: DialogInterface, _ -> dialog.dismiss() }
            .show()
    }

    fun invokeShowGratisCardCreatedDialog() = showGratisCardCreatedDialog()

    // endregion
}

/*
 * Shows a dialog listing back products in two tiers, taken from the navigation arguments, in which
 * tapping a row opens its product detail and tapping add updates the basket. setupViews wires
 * everything once: it stores the argument in the view model, builds one BackProductsAdapter per
 * tier and fills the lists, styles the dialog window, and subscribes to the basket. The shared
 * BasketManager links the add action to the progress indicator: the add action shows loading, and
 * the basket's cartDetails or error stream hides it again.
 */
package com.app.gratis.ui.shoppingCart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.AppConstants
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.DialogBackproductBinding
import org.jetbrains.anko.toast

class BackProductDialog :
    BaseDialogFragment<BackProductDialogViewModel, DialogBackproductBinding>(BackProductDialogViewModel::class.java) {
    /**
     * Read lazily from the fragment's arguments, so it is only valid once the fragment has them;
     * products feeds both tier lists.
     */
    val args : BackProductDialogArgs by navArgs()

    override fun getLayoutId(): Int {
        return R.layout.dialog_backproduct
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_Transparent
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        bindProductLists()
        setupDialog()
        observeViewModel()
    }

    private fun bindProductLists() {
        val navArguments =  args.products;
        // Puts the whole product response into the view model's observable field so the layout's
        // bindings can read it.
        binding()?.viewModel?.selectedProduct?.set(navArguments)
        binding()?.tier1List?.adapter = BackProductsAdapter(clickListener = { item, type ->
            if (type == AppConstants.PRODUCT_LIST_ITEM_CLICK) {
                // A row tap opens that product's detail screen through ShoppingNavigation, passing
                // a null id as an empty string.
                ShoppingNavigation.navigate(
                    findNavController(),
                    ShoppingNavigation.productNavigator.toProductDetail(
                        item.id ?: "",
                        null,
                        "",
                        "0",
                        true
                    )
                )
                // The dialog is closed after the navigation call, so the user does not come back
                // to it from the detail screen.
                dismiss()
            } else if (type == AppConstants.ADD_PRODUCT_SELECT) {
                showLoading()
                // The result is not returned here: the basket reports it through cartDetails or
                // error, which observeViewModel uses to hide the progress indicator.
                viewModel().basket.updateBackProductBasket(1, item.id ?: "")
            }
        })
        // Same click handling as the first tier, kept in a separate adapter so each list diffs its
        // own items.
        binding()?.tier2List?.adapter = BackProductsAdapter(clickListener = { item, type ->
            if (type == AppConstants.PRODUCT_LIST_ITEM_CLICK) {
                ShoppingNavigation.navigate(
                    findNavController(),
                    ShoppingNavigation.productNavigator.toProductDetail(
                        item.id ?: "",
                        null,
                        "",
                        "0",
                        true
                    )
                )
                dismiss()
            } else if (type == AppConstants.ADD_PRODUCT_SELECT) {
                showLoading()
                viewModel().basket.updateBackProductBasket(1, item.id ?: "")
            }
        })

        (binding()?.tier1List?.adapter as BackProductsAdapter).submitList(
            navArguments.btcProducts?.tier1?.products
        )
        // The second tier is only filled when it has products
        if(navArguments.btcProducts?.tier2?.products?.isNullOrEmpty() == false)
        {
            (binding()?.tier2List?.adapter as BackProductsAdapter).submitList(
                navArguments.btcProducts?.tier2?.products
            )
        }

    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
     * destroyed; without them the progress shown by an add would never be hidden.
     */
    private fun observeViewModel() {
        val basketBack = viewModel().basket
        basketBack.cartDetails.observe(viewLifecycleOwner) {
            hideProgress()
        }
        basketBack.error.observe(viewLifecycleOwner) {
            hideProgress()
            // Only a non-null error message is shown as a toast.
            it?.let { requireActivity().toast(it) }
        }
        (activity as DashboardActivity).hideBadge()
    }

    private fun setupDialog() {
        // Replaces the window background with a drawable in the color parsed from this ARGB
        // string.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#52000000")))
        // The debounced listener keeps quick repeated taps from calling dismiss more than once.
        binding()?.closeButton?.setDebouncedClickListener { dismiss() }
    }
}

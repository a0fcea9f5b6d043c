/*
 * Shows one product from a hair category inside a tab. On init it asks the cloud "Search" object
 * for products in the category named by the fragment arguments. It keeps the first result in the
 * view model's selection and marks it favorite when a saved favorite's title equals its id. The
 * button, layout and heart icon all read that selection: they add one unit to the basket or send
 * the user to login, open the detail screen, or toggle the favorite. Basket observers hide the
 * loading indicator that the button shows.
 */
package com.app.gratis.ui.mainpage.hairCategory

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.AppConfig
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.LoginSource
import com.app.gratis.core.LoginTypes
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.service.retterResponse.search.RetterSearchResponse
import com.app.gratis.ui.mainpage.MainPageFragmentDirections
import com.app.gratis.utils.extensions.createSearchRequest
import com.app.gratis.utils.extensions.setClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentHairCategoryTabBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class HairCategoryTabFragment :
    BaseFragment<FragmentHairCategoryTabBinding, HairCategoryTabViewModel>(HairCategoryTabViewModel::class.java) {

    companion object {
        /**
         * A null sub-category is stored as null. The layout click later reads it back as "0",
         * because Bundle.getString with a default also returns the default for a stored null.
         */
        fun newInstance(categoryId: String, subCategoryId: String?): HairCategoryTabFragment {
            return HairCategoryTabFragment().apply {
                arguments = Bundle().apply {
                    putString(BundleKeys.categoryIdKey, categoryId)
                    putString(BundleKeys.subCategoryIdKey, subCategoryId)
                }
            }
        }
    }

    /**
     * clear() rather than dispose() in onStop, so the same container can still take subscriptions
     * after the fragment restarts.
     */
    private val disposables = CompositeDisposable()


    /**
     * A null product id is looked up as an empty string. When the product is already a favorite,
     * removal uses the stored record's contentId and image, which are null if no record was found.
     * The selection is replaced by a copy rather than changed in place, so bindings see the new
     * state. Products that are not favorites go to the favorite dialog with the listing type
     * instead.
     */
    private fun clickFavButton(product: DataItem?) {
        lifecycleScope.launch {
            val contentId = product?.id ?: ""
            val productResponse = viewModel.getFavoriteById(contentId)
            if (product?.isFavorite == true) {
                removeFromFavorite(productResponse?.contentId, productResponse?.image)
                viewModel.selection.set(product?.copy(isFavorite = false))
            } else {
                openFavoriteDialog(product, ArgumentKeys.listingType, false)
            }
        }
    }

    private fun getCategoryProduct(categoryId: String?) {
        // A null category id becomes an empty string in the request; setProduct uses only the
        // first item of the response.
        val retterRequest = createSearchRequest("", "categories", categoryId ?: "", "", 1, 0, null)
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "Search", AppConfig.rioId, null, null, null, null, null, null, true, null,
                AppConfig.rioKey
            ),
            { cloudObject ->
                val options = RioCallMethodOptions("search", RioHttpMethod.GET, retterRequest)
                cloudObject.call<RetterSearchResponse>(callOptions = options, onSuccess = {
                    hideLoading()
                    setProduct(it.body)
                }, onError = {
                    hideLoading()
                    showError(it.toString())
                })

            },
            {
                // If the cloud object cannot be obtained, loading is hidden but no error is shown.
                hideLoading()
            })
    }

    private fun initObservers() {
        // A cartDetails emission marks the end of the updateBasket call started by the button.
        viewModel.basketManager.cartDetails.observe(viewLifecycleOwner) {
            hideLoading()
        }

        viewModel.basketManager.error.observe(viewLifecycleOwner) {
            hideLoading()
            it?.let { showError(it) }
        }
    }

    private fun setListeners() {
        binding?.button?.setClickListener {
            val product = binding?.viewModel?.selection?.get()
            if (product != null) {
                if (viewModel.hasSavedUser) {
                    showLoading()
                    viewModel.basketManager.updateBasket(1, product.id ?: "")
                } else {
                    // The product id goes under both keys, together with quantity 1 and the
                    // add-to-basket type, so the login screen has what it needs for that action.
                    // setPopUpTo(loginFragment, inclusive) first removes any login entry already
                    // on the back stack, so logins do not pile up.
                    val bundle = Bundle().apply {
                        putString(BundleKeys.productIdKey, product.id)
                        putString(BundleKeys.idKey, product.id)
                        putInt("quantity", 1)
                        putString("type", LoginTypes.addToBasket)
                    }
                    findNavController().navigate(
                        R.id.loginFragment, bundle, NavOptions.Builder()
                            .setPopUpTo(R.id.loginFragment, true, false).build()
                    )
                }
            } else Toast.makeText(requireActivity(), "Ürün bulunamadı", Toast.LENGTH_SHORT)
                .show()
        }

        binding?.layout?.setClickListener {
            val product = binding?.viewModel?.selection?.get()
            if (product != null) {
                // A product without an id is sent as "-1", and a missing sub-category as "0".
                val action = MainPageFragmentDirections.getDetail(
                    product.id ?: "-1",
                    product.id, "",
                    arguments?.getString(BundleKeys.subCategoryIdKey, "0"), true
                )
                findNavController().navigate(action)
            } else Toast.makeText(requireActivity(), "Ürün bulunamadı", Toast.LENGTH_SHORT)
                .show()
        }

        binding?.favIcon?.setClickListener {
            val product = binding?.viewModel?.selection?.get()
            if (product != null) clickFavButton(product) else
                Toast.makeText(requireActivity(), "Ürün bulunamadı", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setProduct(product: RetterSearchResponse?) {
        // An empty or null data list leaves the selection null, so every click handler shows the
        // not-found toast.
        val product = product?.data?.getOrNull(0)
        viewModel.selection.set(product)
        // Mark the shown product as favorite when it is among the saved favorites
        viewModel.favoritesLiveData.observe(this) {
            // Favorites are matched by title against the product id. Only true is ever set, so a
            // match marks the product but no update clears it. notifyChange is needed because
            // changing a field of the held object does not notify observers of the
            // ObservableField.
            val isFavorite = it?.map { x -> x?.title }?.contains(product?.id ?: "") ?: false
            if (isFavorite) {
                viewModel.selection.get()?.isFavorite = true
                viewModel.selection.notifyChange()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_hair_category_tab
    override fun init(savedInstanceState: Bundle?) {
        // A missing or null category id is requested as "0". The request starts before the
        // listeners and observers are attached.
        getCategoryProduct(arguments?.getString(BundleKeys.categoryIdKey, "0"))
        setListeners()
        initObservers()
    }

    override fun clearState() {
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }
}

/*
 * Shows the signed-in user's wish lists in a spinner and the selected list's products in a
 * two-column grid, loading more pages as the user scrolls to the bottom. onInit installs the
 * adapter, requests the lists, then registers listeners and LiveData observers. Data flows in a
 * loop: list results reach updateWishLists, which calls loadProductsPage, whose reply arrives
 * through productFavoriteStatus and is drawn by showProducts. selectedIndex, currentPage,
 * totalPages, wishLists and products are shared by all these callbacks. Removing a product,
 * renaming or deleting a list goes through the view model's managers or a cloud call, and the
 * later result refreshes the screen.
 */
package com.app.gratis.ui.favorite

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConfig
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.RemoveWishListRequest
import com.app.gratis.service.retterResponse.favoriteProduct.ProductsItem
import com.app.gratis.service.retterResponse.wishList.GetWishList
import com.app.gratis.service.retterResponse.wishList.WishListsItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.app.gratis.utils.extensions.show
import com.selvovo.android.R
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.FragmentFavoriteBinding2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView

class FavoriteFragment :
    BaseFragment<FragmentFavoriteBinding2, FavoriteViewModel>(FavoriteViewModel::class.java) {

    /**
     * Position in wishLists and in the spinner; it is kept across list refreshes so
     * updateWishLists can reselect the same list.
     */
    internal var selectedIndex = 0
    /**
     * Read only when the scroll listener is installed; the listener itself sets it to true when it
     * requests a further page.
     */
    private var loadingMore = false
    internal val wishLists = ArrayList<WishListsItem?>()

    /**
     * 1-based page of the selected list; the scroll listener only asks for the next page while it
     * is below totalPages.
     */
    private var currentPage = 1
    private var totalPages = 1
    /**
     * Items from every loaded page of the selected list, in arrival order; cleared on page 1, on a
     * list change and after a removal.
     */
    internal var products = ArrayList<ProductsItem?>()

    private fun toggleFavorite(
        products: ProductsItem?,
    ) {
        // Runs in the fragment's lifecycleScope, so the lookup is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // A null product is looked up with an empty id.
            val isFavorite = viewModel.getFavoriteById(
                products?.id ?: ""
            )

            // With no stored record, imageUrl is null, so updateFavoriteState takes the list id
            // from the selected list.
            updateFavoriteState(
                productId = isFavorite?.contentId ?: products?.id,
                imageUrl = isFavorite?.image,

                )

            // Redraws the whole grid at once; the actual reload comes later through
            // removeFavoriteResult.
            binding?.recyclerView?.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Takes the product out of the shown list. The stored favourite's image field holds its list
     * id (as FavoriteManager stores it); without one, the shown list is used.
     */
    private fun updateFavoriteState(productId: String?, imageUrl: String?) {
        val listId = imageUrl ?: wishLists.getOrNull(selectedIndex)?.listId
        // Missing ids end here before any loading indicator is shown, so nothing is sent.
        if (productId.isNullOrEmpty() || listId.isNullOrEmpty()) return
        showLoading()
        viewModel.favoriteManager.removeFavorite(listId, productId)
    }

    /**
     * Shows loading, then fetches the "User" cloud object keyed by the stored user id (empty when
     * none is saved); the success step is handed the removal request, this fragment and the list
     * id.
     */
    internal fun deleteWishListItem(id: String) {
        showLoading()
        val removeItem = RemoveWishListRequest(id)
        viewModel.rio.getCloudObject(
            options = SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            onSuccess = DeleteSpaceListAction(
                removeItem,
                this,
                id
            ),
            onError = {
                hideLoading()
                showMessage(it?.message ?: it.toString())
            },
        )
    }

    /**
     * Shows loading and asks favoriteManager to rename the list; the screen is refreshed by
     * whichever observer receives the manager's reply or error.
     */
    internal fun renameWishList(newName: String, listId: String) {
        showLoading()
        viewModel.favoriteManager.editWishList(
            listId = listId,
            listName = newName,
            context = requireContext()
        )

    }

    /**
     * Fire-and-forget: the page comes back through productFavoriteStatus and is drawn by
     * showProducts.
     */
    private fun loadProductsPage(id: String?, page: Int) {
        viewModel.favoriteManager.getFavoriteProductList(id, page)
    }

    private fun fetchWishLists() {
        showLoading()
        viewModel.favoriteManager.getFavoriteList()
        // This observer and the favoriteProducts one in observeViewModel both feed
        // updateWishLists.
        viewModel.favoriteManager.wishLists.observe(viewLifecycleOwner) { wishListsResponse  ->
            updateWishLists(wishListsResponse )
        }
    }

    private fun setupRecyclerView() {
        // The adapter reports each tap as a status code; codes not matched below are ignored.
        binding?.recyclerView?.adapter = FavoriteAdapter { products: ProductsItem?, status: Int?, index: Int? ->
            when (status) {
                AppConstants.FAV_ITEM -> {
                    toggleFavorite(products)

                }

                AppConstants.PRODUCT_LIST_ITEM_CLICK -> {
                    // The product id goes in twice, as "-1" in the first slot when the product is
                    // null; the index is passed as text, so a null index becomes "null".
                    val action = FavoriteFragmentDirections.productDetailAction(
                        products?.id ?: "-1",
                        products?.id,
                        "",
                        index.toString(),
                        true
                    )
                    findNavController().navigate(action)


                }

                AppConstants.ADD_PRODUCT_SELECT -> {
                    // Adds one unit of the product; the loading indicator is cleared by the
                    // cartDetails or basket error observer.
                    showLoading()
                    viewModel.basketManager.updateBasket(
                        1,
                        products?.id ?: ""
                    )
                }


            }
        }
        binding?.recyclerView?.layoutManager =
            GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
    }

    private fun observeViewModel() {
        viewModel.favoriteManager.error.observe(viewLifecycleOwner) {
            hideLoading()
            showMessage(it)
        }
        // A missing response or missing fields fall back to 1, which makes the list look like a
        // single page.
        viewModel.favoriteManager.productFavoriteStatus.observe(viewLifecycleOwner) { response ->
            currentPage = response?.currentPage ?: 1
            totalPages = response?.totalPage ?: 1
            showProducts(response?.wishList?.products, response?.totalProduct)
        }
        // Loading is hidden on every emission, but only a non-null error is shown.
        viewModel.basketManager.error.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null) {
                showMessage(it)
            }
        }
        viewModel.basketManager.cartDetails.observe(viewLifecycleOwner) {
            hideLoading()
        }

        viewModel.favoriteManager.favoriteProducts.observe(viewLifecycleOwner) { result ->
            updateWishLists(result)
        }


        // A removal shows a toast, then reloads the page given by the result. If that page is,
        // say, 2, products is emptied first and showProducts does not clear again, so the grid
        // holds only page 2's items.
        viewModel.favoriteManager.removeFavoriteResult.observe(viewLifecycleOwner) { result ->
            val toast = Toast.makeText(
                requireActivity(),
                "Ürün favori listesinden çıkartıldı",
                Toast.LENGTH_SHORT
            )
            toast.show()
            // Gelen yanıttan (result) currentPage bilgisini alıp, varsayılan olarak 1'e ayarlıyoruz.
            currentPage = result?.currentPage ?: 1
            // Şu anki ürünler listesini temizliyoruz (önceki ürünler silinir).
            products.clear()
            // Seçilen indeksteki favori listesini alıp, şu anki sayfadaki ürünleri yeniden yüklüyoruz.
            val selectedList = wishLists[selectedIndex]
            loadProductsPage(selectedList?.listId, currentPage)
        }

    }


    private fun showDeleteDialog() {
        requireActivity().alert {
            title = "Bu listeyi silmek istediğinizden emin misiniz?"
            // The positive button gets this fragment so DeleteConfirmListener can act on the
            // selected list.
            customView(DeleteDialogViewBuilder)
            positiveButton("SİL", DeleteConfirmListener(this@FavoriteFragment))
            negativeButton("İptal", CancelDialogListener())
        }.show()

    }




    private fun showEditNameDialog() {
        // The ObjectRef lets the dialog builder and its callbacks share one EditText instance.
        val editText = Ref.ObjectRef<EditText>().apply { element = EditText(activity) }
        requireActivity().alert(EditNameDialogBuilder(editText, this)).show()
    }

    private fun setupClickListeners() {
        // The second argument is the chosen position; changing lists resets paging and reloads
        // page 1.
        binding?.listSpinner?.setOnItemSelectedListener { _, locationId, _, _ ->
            showLoading()
            selectedIndex = locationId // Seçilen indeksi güncelle
            products.clear()
            currentPage = 1
            val selectedList = wishLists[locationId]
            loadProductsPage(selectedList?.listId, currentPage)
        }
        binding?.editNameView?.setDebouncedClickListener {
            // Editing, deleting and sharing all require at least one list; otherwise a
            // list_not_found toast appears.
            if (wishLists.isNotEmpty()) {
                showEditNameDialog()
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.list_not_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding?.deleteView?.setDebouncedClickListener {
            if (wishLists.isNotEmpty()) {
                showDeleteDialog()
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.list_not_found),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        binding?.shareView?.setDebouncedClickListener {
            if (wishLists.isNotEmpty())
                shareWishList()
            else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.list_not_found),
                    Toast.LENGTH_SHORT
                ).show()
            }


        }

        // Expects the host activity to be DashboardActivity and switches its bottom navigation to
        // the home tab.
        binding?.goHomeButton?.setDebouncedClickListener {
            (activity as DashboardActivity).selectBottomTab(R.id.nav_graph_home)
        }
    }


    /**
     * The listener detects the bottom when scrollY equals content height minus viewport height:
     * content 3000 and viewport 1200 fire at scrollY 1800. currentPage rises as soon as the
     * request is made, so with totalPages 3 two bottom hits ask for pages 2 and 3, and a third
     * asks for nothing.
     */
    private fun setupScrollListener() {
        if (!loadingMore) {
            binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
                // bottom of scroll view
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    if (currentPage < totalPages) {
                        loadingMore = true
                        val selectedList = wishLists[selectedIndex]
                        loadProductsPage(selectedList?.listId, currentPage + 1)
                        currentPage += 1
                    }
                }
            })
        }
        loadingMore = false
    }

    /**
     * Appends the new page, then submits a copy with duplicate ids removed, keeping first
     * occurrences: pages with ids A,B and B,C show A,B,C. Products with a null id share one key,
     * so only the first of them is kept.
     */
    private fun showProducts(productsLst: List<ProductsItem?>?, totalProduct: Int?) {
        if (currentPage == 1) {
            products.clear()
        }
        showLoading()

        productsLst?.forEach { p ->
            products.add(p)
        }

        // The adapter set in setupRecyclerView must already exist before any page arrives.
        val adapter = binding?.recyclerView?.adapter as FavoriteAdapter
        val seenIds = mutableSetOf<String?>()
        val uniqueList = ArrayList<ProductsItem?>()

        products.forEach { product ->
            if (seenIds.add(product?.id)) {
                uniqueList.add(product)
            }
        }

        adapter.submitList(uniqueList)
        adapter.notifyDataSetChanged()

        // Set product count text
        if (totalProduct.toString() != "0") {
            viewModel.listName.set("$totalProduct ürün listeleniyor")
        } else {
            viewModel.listName.set("")
        }
        if (totalProduct != 0) {
            binding?.emptyView?.visibility = View.GONE
            binding?.contentView?.visibility = View.VISIBLE
        } else {
            binding?.contentView?.visibility = View.GONE
            binding?.emptyView?.visibility = View.VISIBLE
        }
        hideLoading()
    }

    /**
     * Stores the response on the view model, rebuilds the local list and spinner, and reloads
     * currentPage of the list at selectedIndex. With no lists it hides loading and the selector
     * and shows the empty view.
     */
    internal fun updateWishLists(wishListsResponse: GetWishList?) {
        // Container ViewModel'ini güncelle
        viewModel.wishListItem.set(wishListsResponse)

        // Yerel listeyi güncelle
        wishLists.clear()
        wishListsResponse?.wishLists?.forEach {
            wishLists.add(it)
        }
        if (wishLists.isNotEmpty()) {
            binding?.listSpinner?.setItems(wishLists.map { it?.listName })
            binding?.listSpinner?.setSelectedIndex(selectedIndex)

            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.listSelectorLayout?.show()
            val selectedList = wishLists[selectedIndex]
            loadProductsPage(selectedList?.listId, currentPage)

        } else {
            hideLoading()
            binding?.listSelectorLayout?.hide()
            binding?.contentView?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE

            binding?.emptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Shares a link built from the selected list's id through the system chooser; a null id
     * appears as "null" in the text.
     */
    private fun shareWishList() {
        val selectedList = wishLists[selectedIndex]
        val listId = selectedList?.listId

        val sendIntent = Intent()
        sendIntent.apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Subject/Title")
            putExtra(Intent.EXTRA_TEXT, "https://www.store.example/wishlist/$listId")
        }
        startActivity(Intent.createChooser(sendIntent, "Paylaş"))
    }

    override fun getLayoutId(): Int = R.layout.fragment_favorite

    /**
     * The adapter must be set before results arrive, and fetchWishLists runs first, so its
     * observer is registered before those in observeViewModel.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setupRecyclerView()
        fetchWishLists()
        setupScrollListener()
        setupClickListeners()
        observeViewModel()

    }

    override fun resetDashboardSearch() = updateToolbarTitle()

    private fun updateToolbarTitle() {
        (activity as DashboardActivity).setToolbarTitle((getString(R.string.my_favorites)))
    }

    /**
     * Restores the toolbar title whenever the fragment is shown again through hide/show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateToolbarTitle()
        }
    }
}

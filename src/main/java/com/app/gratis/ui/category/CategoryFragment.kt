/*
 * Shows a drill-down list of categories read from the local database and sends the user to search
 * results when a category without children is tapped. onInit sets up the list adapter, then loads
 * either the root categories or one category's subtree, depending on the navigation arguments.
 * Tapping a category with children navigates to this same destination again with that category's
 * id. Database reads run on the IO dispatcher, and the results are applied to the list on the main
 * dispatcher. An HTML header from the database is loaded alongside the list.
 */
package com.app.gratis.ui.category

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.db.entities.CategoryEntity
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.buildSearchRequest
import com.selvovo.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import databinding.FragmentCategoryBinding2

class CategoryFragment : BaseFragment<FragmentCategoryBinding2, CategoryViewModel>(CategoryViewModel::class.java) {

    /**
     * Reused buffer that holds the current level. It is cleared on every load, and a non-null copy
     * of it is what the adapter receives.
     */
    private val categories = ArrayList<CategoryEntity?>()
    var selectedCategory = ObservableField<CategoryEntity>()
        private set

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_category

    override fun onInit(savedInstanceState: Bundle?) {
        var haveChild = true
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.categories))

        // Tapping a parent category pushes a new instance of this destination with the category's
        // id. Tapping a leaf, including the "all products" entry added by loadCategories, opens
        // search instead.
        binding?.recyclerView?.adapter = CategoryAdapter { category ->
            haveChild = category.haveChild ?: false
            if (haveChild) {
                val bundle = Bundle()
                bundle.putString(BundleKeys.categoryId, category.id)
                findNavController().navigate(R.id.categoryFragment, bundle)
                (activity as DashboardActivity).setToolbarTitle(category.displayName ?: "Acme")
            } else {
                navigateToSearchResults(category.displayName, category.id)
                (activity as DashboardActivity).setToolbarTitle(category.displayName ?: "Acme")
            }
        }

        // The click callback only runs after the user taps, so haveChild is still true when this
        // check runs.
        if (haveChild) {
            // If arguments is null, this check fails and control goes to the else branch. There
            // getString also yields null, so the root list is loaded. If the id key is absent from
            // a non-empty bundle, "-1" is passed instead.
            if (arguments?.isEmpty == true) {
                showLoading()
                loadCategories(null)
            } else {
                showLoading()
                loadCategories(arguments?.getString(BundleKeys.categoryId, "-1"))
            }
        }

        loadHeader()
    }

    fun onPostInit() {

    }

    /**
     * Loads all categories, or the given category with its children,
     * and updates the RecyclerView adapter.
     */
    private fun loadCategories(categoryId: String?) {
        resetState()

        if (categoryId == null) {
            // populate adapter with root node
            lifecycleScope.launch(Dispatchers.IO) {
                // Only rows whose active flag is not false are kept, so rows with a null flag are
                // shown too.
                val categoryDB = viewModel.appDatabase.categoryDao().getAllCategories()
                launch(Dispatchers.Main) {
                    categories.clear()
                    categoryDB?.forEach {
                        if (!(it.category?.active == false)) {
                            categories.add(it.category)
                        }
                    }
                    (binding?.recyclerView?.adapter as CategoryAdapter).submitList(categories.filterNotNull())
                    binding?.recyclerView?.adapter?.notifyDataSetChanged()
                    hideLoading()
                }
            }
        } else {
            // populate adapter with selected node
            lifecycleScope.launch(Dispatchers.IO) {
                val categoryDB = viewModel.appDatabase.categoryDao().getCategoryTree(categoryId)
                launch(Dispatchers.Main) {
                    categories.clear()
                    // The selected category is renamed in place and marked as childless. This
                    // makes tapping it open search for the whole category instead of loading
                    // another level.
                    if (!(categoryDB.category?.active == false)) {
                        selectedCategory.set(categoryDB.category)
                        selectedCategory.get()?.displayName = "Tüm ${selectedCategory.get()?.displayName} Ürünleri" // cat-name + " Ürünleri"
                        selectedCategory.get()?.haveChild = false
                        selectedCategory.get()?.let {
                            // Index 0 places the renamed parent above its children.
                            categories.add(0, it)
                        }
                    }
                    categoryDB.children?.forEach {
                        if (!(it.active == false))
                            categories.add(it)
                    }
                    (binding?.recyclerView?.adapter as CategoryAdapter).submitList(categories.filterNotNull())
                    binding?.recyclerView?.adapter?.notifyDataSetChanged()
                    hideLoading()
                }
            }
        }
    }

    /** Drops the previously selected category before a level is loaded. */
    private fun resetState() {
        selectedCategory.set(null)
    }

    /**
     * Fetches custom HTML header from database and loads it into the WebView interface.
     * Coroutine-based operation ensures database fetching occurs on a background thread.
     */
    private fun loadHeader() {
        lifecycleScope.launch(Dispatchers.IO) {
            val customHeader = viewModel.appDatabase.customHeaderDao().getHeader()
            launch(Dispatchers.Main) {
                // The WebView is only loaded, and the view model's visible flag only set to true,
                // when the header title is non-empty. Otherwise both stay as they were.
                if (!customHeader?.title.isNullOrEmpty()) {
                    binding?.webView?.loadDataWithBaseURL(
                        null,
                        customHeader?.title ?: "",
                        "text/html",
                        "utf-8",
                        null
                    )
                    viewModel.visible.set(true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun navigateToSearchResults(categoryName: String?, categoryId: String?) {


        // Strips the prefix and suffix that loadCategories adds to a parent's name, so search
        // receives the plain category name.
        val name = categoryName?.removePrefix("Tüm ")?.removeSuffix(" Ürünleri")

        // The request filters by the category id, with an empty string used when the id is null.
        val request = buildSearchRequest("", "categories", categoryId ?: "", "", 20, 0, null)
        findNavController().navigate(
            CategoryFragmentDirections
                .actionCategoryToSearch(
                    searchRequest = request,
                    subPage = false,
                    categoryName = name
                )
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen(activity,"Category Page","Category")



    }
}

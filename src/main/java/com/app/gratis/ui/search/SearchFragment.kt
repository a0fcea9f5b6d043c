/*
 * Builds the search screen: on init it gives each list an adapter, starts loading stored
 * suggestion data, requests the search configuration from the cloud and wires the search field and
 * buttons. Four background reads from `searchHistoryStore` each pass their result to an update
 * function on the main thread. A collector handles every debounced query from the view model.
 * Submitting a query saves it as a search term and navigates to results. The camera button opens
 * the camera screen only after the camera permission is granted, and public setters show or hide
 * groups of lists.
 */
package com.app.gratis.ui.search

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.PermissionCodes
import com.app.gratis.db.entities.SearchEntity
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.NavigationHelper
import com.app.gratis.utils.extensions.createSearchRequest
import com.app.gratis.utils.extensions.onDebouncedClick
import com.selvovo.android.R
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.FragmentSearchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import request.CloudQueryOptions
import request.CloudQueryRequest

class SearchFragment : BaseViewModelFragment<FragmentSearchBinding, SearchViewModel>(SearchViewModel::class.java) {

    /**
     * Elapsed-realtime timestamp of the last accepted submit, used to drop repeated submits within
     * one second.
     */
    private var lastClickTime: Long = 0

    override fun getLayoutId() = R.layout.fragment_search

    override fun onInit(savedInstanceState: Bundle?) {
        initObservers()

        binding?.popularCategoriesList?.adapter = PopularCategoryAdapter { category ->
            NavigationHelper.navigate(findNavController(), category.link, "searchFragment")
        }
        // PREVENT_WHEN_EMPTY holds back restoring a saved scroll position until the adapter has
        // items, so a list filled later still returns to where it was; the keyword list is the
        // only one without this policy.
        binding?.popularCategoriesList?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        binding?.popularBrandsList?.adapter = PopularBrandsAdapter { brand ->
            NavigationHelper.navigate(findNavController(), brand.link, "searchFragment")
        }
        binding?.popularBrandsList?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Tapping a keyword runs a search with its link as the query text instead of navigating to
        // the link.
        binding?.keywordList?.adapter = PopularCategoryAdapter { keyword ->
            performSearch(keyword.link)
        }

        binding?.brandResultsList?.adapter = BrandsAdapter { brand ->
            NavigationHelper.navigate(findNavController(), brand.link, "searchFragment")
        }
        binding?.brandResultsList?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        binding?.categoryResultsList?.adapter = CategoriesAdapter { category ->
            NavigationHelper.navigate(findNavController(), category.link, "searchFragment")
        }
        binding?.categoryResultsList?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        binding?.watermarksList?.adapter = CustomWatermarkAdapter { watermark ->
            NavigationHelper.navigate(findNavController(), watermark.url, "searchFragment")
        }
        binding?.watermarksList?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Called after the adapters are set, so whatever the config callback fills has lists to
        // fill.
        loadSearchConfig()

        setupClickListeners()
        setupSearchView()
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Arama")
    }

    private fun initObservers() {
        // The database read runs on IO and the result goes to the UI on Main; both are children of
        // lifecycleScope, so they are cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            val history = viewModel.appDatabase.searchHistoryStore.history()
            launch(Dispatchers.Main) { updatePopularBrands(history) }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val trends = viewModel.appDatabase.searchHistoryStore.trends()
            launch(Dispatchers.Main) { showCategorySuggestions(this@SearchFragment, trends) }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val categories = viewModel.appDatabase.searchHistoryStore.categories()
            launch(Dispatchers.Main) { updateCategories(categories) }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val brands = viewModel.appDatabase.searchHistoryStore.brands()
            launch(Dispatchers.Main) { updateBrands(brands) }
        }

        // Each settled query updates the lists; a newer query cancels the loads of the older one.
        lifecycleScope.launch {
            // coroutineScope suspends until every coroutine `handleQueryChange` launches in it has
            // finished, which ties those loads to this query so `collectLatest` can cancel them.
            viewModel.debouncedQuery.collectLatest { query ->
                coroutineScope { handleQueryChange(this, this@SearchFragment, query) }
            }
        }
    }
    private fun loadSearchConfig() {
        // Marks loading as the config request starts.
        viewModel.loading.set(true)
        // Requests the single "searchConfig" object with only the listed fields; entries with
        // braces select sub-fields of each list item.
        val query = CloudQueryRequest(
            listOf(
                CloudQueryOptions(
                    "searchConfig", listOf(
                        "popularCategoriesTitle",
                        "popularBrandsTitle",
                        "categoriesTitle",
                        "defaultPlaceholder",
                        "popularCategories{title url}",
                        "popularBrands{title url}",
                        "keywordDisplayNumber",
                        "popularCategoriesCount",
                        "customWatermarks{url text}",
                        "brandsTitle",
                        "customSearchTerms",
                        "categoriesForBestsellerSearch",
                        "numberOfProductsToShow",
                        "popularBrandsCount",
                        "categoriesDisplayNumber",
                        "brandsDisplayNumber",
                        "inputMaxLength",
                        "minCharactersToSearch",
                        "stage"
                    )
                )
            )
        )

        // On success the callback built by `searchConfigSuccess` gets both the query and this
        // fragment; on failure the error text goes to `showError`.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "CMS", "CMS", null, null, null,
                null, null, null,
                true, null, AppConfig.environment, null
            ),
            searchConfigSuccess(query, this),
            { error -> showError(error.toString()) }
        )
    }

    private fun setupSearchView() {

        // `search_src_text` is the appcompat id of the SearchView's own EditText, the only way to
        // restyle its text and background.
        val edtSearch = binding?.searchView?.findViewById<EditText>(R.id.search_src_text)


        // Colors are resolved only while attached to an activity; otherwise the text keeps its
        // default color.
        activity?.applicationContext?.let { context ->
            val white = ContextCompat.getColor(context, R.color.white)
            edtSearch?.setTextColor(white)
        }
        activity?.applicationContext?.let { context ->
            val transparentWhite = ContextCompat.getColor(context, R.color.transparent_white)
            edtSearch?.setHintTextColor(transparentWhite)
        }
        edtSearch?.setBackgroundColor(Color.parseColor("#490E6F"));


        // Keeps the field expanded instead of collapsed to an icon.
        binding?.searchView?.setIconifiedByDefault(false)

        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Ignore submits repeated within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    // Example: an accepted submit at 5000 ms and another at 5600 ms gives 600 <
                    // 1000, so the second is dropped; the timestamp is not updated on a drop, so
                    // the window counts from the last accepted submit.
                    return false
                }
                lastClickTime = SystemClock.elapsedRealtime()
                viewModel.visibleState.set(query)
                performSearch(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Entering text
                viewModel.setQuery(newText ?: "")
                // Every keystroke, including clearing the field, reaches `setQuery`, with null
                // turned into an empty string.
                return true
            }
        })
    }

    private fun performSearch(query: String?) {
        // Saving runs in the background and navigation does not wait for it.
        saveSearch(query)
        // Every search starts on page 0 with 20 items per page and empty ordering, field and type
        // values; a null query becomes an empty string.
        val request = createSearchRequest(
            query = query ?: "",
            orderBy = "",
            fields = "",
            type = "",
            itemsPerPage = 20,
            currentPage = 0,
            null
        )
        findNavController().navigate(SearchDirections.toResults(request, true, query))
    }

    /** Keeps a non-blank query as a search term, so it is suggested again while typing. */
    private fun saveSearch(query: String?) {
        // Null, empty and whitespace-only queries such as "  " are not stored.
        if (query.isNullOrBlank()) return
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.appDatabase.searchHistoryStore.save(listOf(SearchEntity(customType = query)))
        }
    }

    private fun setupClickListeners() {
        binding?.cameraButton?.onDebouncedClick {
            openCamera()
        }

        binding?.backButton?.onDebouncedClick {
            findNavController().navigateUp()
        }
    }

    private fun openCamera() {
        if (hasCameraPermission()) {
            findNavController().navigate(SearchDirections.toCamera())
        } else {
            requestCameraPermission()
        }
    }

    private fun hasCameraPermission(): Boolean {
        // With no activity the `let` yields null, which never equals PERMISSION_GRANTED, so it
        // counts as not granted.
        return activity?.applicationContext?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
        } == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        // The fragment's own `requestPermissions` delivers the answer to this fragment's
        // `onRequestPermissionsResult`.
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            PermissionCodes.CAMERA
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again, the toolbar title is reset and the keyboard
            // is shown.
            resetDashboardSearch()
            (activity as DashboardActivity).showKeyboard()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The permission is checked again instead of reading `grantResults`; a denial and any
        // other request code both fall through to the toast.
        if (requestCode == PermissionCodes.CAMERA && hasCameraPermission()) {
            // Permission granted, open camera
            findNavController().navigate(SearchDirections.toCamera())
        } else {
            Toast.makeText(
                requireActivity(),
                "Bu özelliği kullanabilmeniz için kamera iznine ihtiyacımız var",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    fun setResultsVisible(visible: Boolean) {

        // Shows or hides the brand results list together with its title.
        binding?.brandResultsList?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.brandResultsTitle?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCategoriesVisible(visible: Boolean) {
        // Shows or hides the category results list together with its title.
        binding?.categoryResultsList?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.categoryResultsTitle?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBrandsVisible(visible: Boolean) {
        // Shows or hides the popular brands list together with its title.
        binding?.popularBrandsList?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.popularBrandsTitle?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setWatermarksVisible(visible: Boolean) {
        // Shows or hides the popular categories list and title along with the watermarks list, all
        // three as one group.
        binding?.popularCategoriesList?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.popularCategoriesTitle?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.watermarksList?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/*
 * Shows a list of brands from the cloud "Search" object's getBrands call, caches them in the local
 * database and feeds them to a RecyclerView with a fast-scroll letter index. onInit runs setup
 * only when the model's visible flag is already true; otherwise it only sets that flag. Tapping an
 * item clears the flag, then opens either a brand-filtered product search or the item's link,
 * depending on the source code the adapter passes. The view model's error flag gates the
 * fast-scroller setup: setup and onStop set it true, and onDestroy sets the bound model's flag
 * false.
 */
package com.app.gratis.ui.trademark

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConfig
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.sliderSource
import com.app.gratis.core.trademarkSource
import com.app.gratis.db.entities.TradeMarkEntity
import com.app.gratis.service.retterResponse.brands.BrandsItem
import com.app.gratis.service.retterResponse.brands.BrandsResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.NavigationHelper
import com.app.gratis.utils.extensions.createSearchRequest
import com.selvovo.android.R
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentTrademarkBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.regex.Pattern

class TrademarkFragment :
    BaseFragment<FragmentTrademarkBinding, TradeMarkViewModel>(TradeMarkViewModel::class.java) {

    override fun getLayoutId() = R.layout.fragment_trademark

    override fun onInit(savedInstanceState: Bundle?) {

        // The else branch sets visible to true but loads nothing, so the list, listeners and
        // header are set up only on a later onInit with the flag already true.
        if (binding?.model?.visible?.get() == true) {
            initAdapter()
            setupListeners()
            getHeader()
        } else {
            binding?.model?.visible?.set(true)

        }
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.trademarks))
    }

    override fun onDestroy() {
        binding?.model?.error?.set(false)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // While this stays true, updateBrandList skips the fast-scroller setup.
        getViewModel().error.set(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(activity, "Trademark Page", "Trademark")

    }

    /**
     * Loading is hidden as soon as the cloud object opens, before getBrands answers; a successful
     * answer goes to setList and a failure is shown as error text.
     */
    private fun getData() {
        showLoading()
        getViewModel().rio.getCloudObject(
            SelraRenObjectOptions(
                "Search", AppConfig.searchKey, null, null, null, null, null, null, true, null, AppConfig.environment
            ), { cloudObject ->
                hideLoading()
                cloudObject.call<BrandsResponse>(
                    RioCallMethodOptions("getBrands", RioHttpMethod.GET), { result ->
                    setList(result)
                }, { error -> showError(error.toString()) })
            }
        )
    }

    private fun getHeader() {

        // The header is read from the database off the main thread, and the WebView is touched
        // only after switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val header = getViewModel().appDatabase.customHeaderDao().getHeader()

            launch(Dispatchers.Main) {
                // The header title is loaded as HTML, and loading is set true only when a
                // non-empty title exists.
                if (!header?.title.isNullOrEmpty()) {
                    binding?.webView?.loadDataWithBaseURL(
                        null, header?.title ?: "", "text/html", "UTF-8", null
                    )
                    getViewModel().loading.set(true)
                }
            }
        }
    }

    private fun initAdapter() {
        // The adapter calls back with the tapped brand and a source code that picks the navigation
        // path; codes matching neither constant do nothing beyond clearing visible.
        binding?.recycler?.adapter = TradeMarkAdapter({ brand, i ->

            binding?.model?.visible?.set(false)

            if (i == AppConstants.trademarkSource()) {

                // The brand id is passed as text, or an empty string when it is null.
                val direction = TrademarkFragmentDirections.trademarkToProducts(
                    createSearchRequest("", "brand", brand.id?.toString() ?: "", "", 20, 0, null), false, brand.name
                )

                findNavController().navigate(direction)

                (activity as DashboardActivity).setToolbarTitle(brand.name ?: "Examplemart")
            } else if (i == AppConstants.sliderSource()) {
                NavigationHelper.navigate(findNavController(), brand.link, "tradeMarkFragment")
            }


        }, getViewModel().rio)
        // Data is fetched only after the adapter is attached, because updateBrandList casts the
        // recycler's adapter to TradeMarkAdapter.
        getData()
    }

    private fun updateBrandList(brandsList: List<BrandsItem>?) {
        val list = mutableListOf<BrandsItem>()
        // A default item is always placed first, so the list is never empty, and a size of 1 means
        // the server returned no brands.
        val defaultItem = BrandsItem("1903")
        list += defaultItem
        brandsList?.toList()?.let { list += it }

        (binding?.recycler?.adapter as TradeMarkAdapter).submitList(list)
        binding?.recycler?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Check if error is false; stop here if the list only holds the default item

        if (getViewModel().error.get() == false) {
            if (list.size == 1) return

            // Check if binding.fastScroller is not null
            binding?.fastScroller?.let { fastScrollerView ->

                getViewModel().error.set(true)

                // The callback is asked for an indicator at each adapter position.
                fastScrollerView.setupWithRecyclerView(binding?.recycler!!,
                    { position ->
                        var item = BrandsItem()
                        try {
                            // A position outside the list leaves the empty BrandsItem, which gets
                            // the "#" indicator.
                            item = list[position]!!
                        } catch (e: IndexOutOfBoundsException) {
                        }
                        // Index by the upper-cased first letter of the name, "#" for anything else
                        if (!item.name.isNullOrEmpty() &&
                            item.name?.substring(0, 1)?.uppercase(Locale("tr", "TR"))
                                ?.let { Pattern.matches("[A-Z]", it) } == true
                        ) {
                            // For example, "çay" upper-cases to "Ç", which does not match [A-Z]
                            // and gets "#", while "apple" gets "A".
                            FastScrollItemIndicator.Text(
                                item.name?.substring(0, 1)?.uppercase(Locale("tr", "TR")) ?: ""
                            )
                        } else {
                            FastScrollItemIndicator.Text("#")
                        }
                    })

                fastScrollerView.setTextPadding(5f)
                binding?.thumb?.setupWithFastScroller(fastScrollerView)
            }

        }
        hideLoading()
    }

    /**
     * Null brands are skipped; each remaining one becomes an entity stamped with the current time,
     * with id 0 when the brand has no id.
     */
    private fun setList(data: SelraRenSuccessResponse<BrandsResponse>) {
        val mListSearchSource = mutableListOf<TradeMarkEntity>()
        val mList = mutableListOf<BrandsItem>()
        data.body?.brands?.forEach {

            it ?: return@forEach
            mListSearchSource += TradeMarkEntity(
                id = it.id?.toLong() ?: 0,
                displayName = it.name,
                link = it.link,
                addedTime = System.currentTimeMillis(),
                active = it.active?.toBoolean()
            )
            mList += it
        }

        // The insert runs on IO and is not awaited, so the list is shown without waiting for the
        // cache write.
        lifecycleScope.launch(Dispatchers.IO) {
            getViewModel().appDatabase.tradeMarkDao.insert(mListSearchSource.toList())
        }
        updateBrandList(data.body?.brands?.filterNotNull())
    }

    private fun setupListeners() = Unit
}

/*
 * Lets the user pick a price range on a two-thumb seek bar inside the filter sheet and turns it
 * into a search request. The bounds come from the incoming navigation arguments and are scaled
 * down by 100 for the bar, and the view model holds the chosen values. Releasing a thumb hands the
 * request back to the previous screen, while save and reset open the results screen.
 */
package com.app.gratis.ui.filter.priceFragment

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import com.app.gratis.service.retterRequest.FiltersItem
import com.app.gratis.service.retterRequest.PriceRange
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.core.BaseFragment
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import databinding.FragmentPriceBinding

class PriceFragment : BaseFragment<FragmentPriceBinding, PriceViewModel>(PriceViewModel::class.java) {
    /**
     * Reads the fragment's arguments bundle when first used and throws if it is missing, so
     * navArgs is safe only once arguments are set.
     */
    private val navArgsLazy: NavArgsLazy<PriceFragmentArgs> =
        NavArgsLazy(PriceFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    private val navArgs: PriceFragmentArgs
        get() = navArgsLazy.value

    override fun getLayoutResId(): Int = R.layout.fragment_price

    override fun onInit(savedInstanceState: Bundle?) {
        binding?.btnSaveAndContinue?.setDebouncedClickListener { navigateToResults() }
        binding?.btnReset?.setDebouncedClickListener { onResetClicked() }
        // Seeds the view model with the incoming request, which navigateToResults and
        // applyPriceFilter later copy, so this must run before either can fire.
        viewModel.priceRange.set(navArgs.priceFragmentAtt)

        initRangeBar()
    }

    private fun onResetClicked() {
        binding?.rangeSeekBar?.invalidate()

        // The stored filter is read on the IO dispatcher, and if none exists the coroutine ends
        // without navigating.
        lifecycleScope.launch(Dispatchers.IO) {
            val get =
                viewModel.appDatabase.linkDao.getFilter() ?: return@launch

            val filter = FiltersItem(
                filterId = get.filterId,
                filterValues = listOf(
                    get.filterValue
                )
            )
            // Replaces the price range with a wide span and the filter list with just the stored
            // filter, dropping other filters; a null query leaves request null.
            val request = navArgs.priceFragmentAtt.query?.copy(
                priceRange = PriceRange(1, 9999999),
                filters = listOf(filter)
            )
            // Navigation is switched back to the main dispatcher, since the nav controller is used
            // from the UI thread.
            launch(Dispatchers.Main) {
                val action = FilterSheetNavGraphDirections.actionPriceFragmentDestToSheetResultsDest(
                    SearchRequest(request),
                    navArgs.isSearch,
                    navArgs.categoryId
                )
                findNavController().navigate(action)
            }
        }
    }

    private fun initRangeBar() {
        val maxPrice =
            navArgs.priceFragmentDetail.data?.aggregations?.firstOrNull { it?.filterId == "max_price" }?.values?.firstOrNull()?.value?.toInt()
        val minPrice =
            navArgs.priceFragmentDetail.data?.aggregations?.firstOrNull { it?.filterId == "min_price" }?.values?.firstOrNull()?.value?.toInt()

        // Widens a zero-width range: if both aggregations are 5000, the max becomes 5200 and the
        // bar spans 50 to 52; if both are null, they compare equal and stay null, so the bar spans
        // 0 to 0.
        val adjustedMax = if (minPrice == maxPrice) maxPrice?.plus(200) else maxPrice

        // The seek bar works with the prices divided by 100
        binding?.rangeSeekBar?.setSeekBarMode(2)
        binding?.rangeSeekBar?.setRange(
            minPrice?.div(100f) ?: 0f,
            adjustedMax?.div(100f) ?: 0f,
            1f
        )
        binding?.rangeSeekBar?.setProgress(
            minPrice?.div(100f) ?: 0f,
            adjustedMax?.div(100f) ?: 0f
        )
        binding?.rangeSeekBar?.invalidate()

        // maxValue holds the lower bound and minValue the upper one. Both readers below pass them
        // to PriceRange in that order. The lower bound drops anything under 100 and the upper bound
        // rounds up: 12345 is stored as 123 or 124 and sent back as 12300 or 12400.
        viewModel.maxValue.set(minPrice?.div(100))
        viewModel.minValue.set(adjustedMax?.let { (it + 99) / 100 })

        binding?.rangeSeekBar?.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                newMin: Float,
                newMax: Float,
                isFromUser: Boolean
            ) {
                // Ignores changes not made by the user, such as the setProgress call above, so the
                // rounded seed values are kept.
                if (!isFromUser) return

                viewModel.maxValue.set(newMin.toInt())
                viewModel.minValue.set(newMax.toInt())
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                applyPriceFilter()
            }
        })
    }

    fun onShown() {}

    fun navigateToResults() {
        val query = viewModel.priceRange.get()?.query
        // Scales the stored bar values back up by 100, keeping the view model's swapped naming; a
        // null value gives a null bound in PriceRange.
        val request = viewModel.priceRange.get()?.copy(
            query = query?.copy(
                priceRange = PriceRange(
                    viewModel.maxValue.get()?.times(100),
                    viewModel.minValue.get()?.times(100)
                )
            )
        )
        val action =
            FilterSheetNavGraphDirections.actionPriceFragmentDestToSheetResultsDest(
                request ?: SearchRequest(), navArgs.isSearch, navArgs.categoryId
            )
        findNavController().navigate(action)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onShown()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Runs when a thumb is released, rebuilding the request from the current bar values without
     * leaving this screen.
     */
    private fun applyPriceFilter() {
        val query = viewModel.priceRange.get()?.query
        val request = SearchRequest(
            query?.copy(
                priceRange = PriceRange(
                    viewModel.maxValue.get()?.times(100),
                    viewModel.minValue.get()?.times(100)
                )
            )
        )

        val list = arrayListOf<FiltersItem?>()
        viewModel.priceRange.get()?.query?.filters?.forEach {
            list.add(it)
        }

        val category = list.firstOrNull { it?.filterId == "categories" }
        val selectedCategories = category?.filterValues?.firstOrNull()

        // Null bounds become the text "null", so the saved string can read "null-null".
        val min = request.query?.priceRange?.min.toString()
        val max = request.query?.priceRange?.max.toString()

        val value = "$min-$max"

        // Checks for the literal "null" as well as empty, so a category value that is that text is
        // not saved.
        if (!selectedCategories.isNullOrEmpty() && selectedCategories != "null") {
            viewModel.saveCategoryPriceRange(
                selectedCategories,
                value
            )
        }

        // Hands the request to the previous screen through its saved state under "searchRequest"
        // and does nothing if there is no previous entry.
        findNavController().previousBackStackEntry
            ?.savedStateHandle?.set("searchRequest", request)
    }
}

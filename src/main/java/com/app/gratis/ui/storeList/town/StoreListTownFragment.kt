/*
 * Shows the towns of one city with their stores, and lets the user search for stores and select
 * one. onInit attaches both list adapters first, then observes the city's towns from the DAO, then
 * wires the search box. Search text of three or more characters swaps the town list for the store
 * results, and shorter text swaps it back. Tapping a store result either saves it as the selected
 * store and switches tabs, or opens a dialog of its working hours.
 */
package com.app.gratis.ui.storeList.town

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.CITY_NAME
import com.app.gratis.core.LocationLevels
import com.app.gratis.core.TOWN_NAME
import com.app.gratis.core.districtLevel
import com.app.gratis.core.openLocationDirection
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterResponse.WorkingHoursItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.storeList.StoreListAdapter
import com.app.gratis.ui.storeList.city.StoreListCityAdapter
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.show
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvovo.android.R
import databinding.FragmentTownStorelistBinding
import java.text.Collator
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class StoreListTownFragment : BaseViewModelFragment<FragmentTownStorelistBinding, StoreListTownViewModel>(StoreListTownViewModel::class.java), SearchView.OnQueryTextListener {

    override fun getLayoutId(): Int = R.layout.fragment_town_storelist

    companion object {
        /**
         * Bundle.getString with a default also returns the default when the stored value is null,
         * so a null cityName is read back as "istanbul".
         */
        fun newInstance(cityName: String?) = StoreListTownFragment().apply {
            arguments = bundleOf(BundleKeys.CITY_NAME to cityName)
        }
    }

    // Builds the dialog text: one "day hours" line per working hours entry
    private fun parseWorkingHours(workingHours: List<WorkingHoursItem?>?): String {
        val json = Gson()
        val workingHoursJson = json.toJson(workingHours)
        // The Gson round trip turns the nullable input into an ArrayList; a null list serializes
        // to "null", parses back to null, and orEmpty then yields no lines.
        val workingHoursList: ArrayList<WorkingHoursItem>? = json.fromJson(workingHoursJson, WorkingHoursListToken().type)
        var workingHoursValues = ""
        for (workingHour in workingHoursList.orEmpty().filterNotNull()) {
            // Each entry adds a newline before and after, so entries are split by a blank line:
            // two entries give "\nMon 9-18\n\nTue 9-18\n".
            workingHoursValues += "\n" + workingHour.day + " " + workingHour.hours + "\n"
        }
        return workingHoursValues
    }

    /**
     * A subclass keeps the generic element type at runtime so Gson can build WorkingHoursItem
     * objects instead of maps.
     */
    class WorkingHoursListToken : TypeToken<ArrayList<WorkingHoursItem>>()

    /**
     * Both adapters must be attached before loadStoresForCity, because updateCityList and
     * onQueryTextChange cast the adapters set here. The loading view stays visible until the first
     * town list arrives.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        (activity as DashboardActivity).setToolbarTitle("Yakındaki Mağazalar")
        binding?.loadingView?.visibility = View.VISIBLE

        initCityAdapter()
        initStoreListAdapter()
        loadStoresForCity(arguments?.getString(BundleKeys.CITY_NAME, "istanbul"))
        setupSearchView()
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.storelist))
    }

    /**
     * Submitting only hides the keyboard; the search itself runs in onQueryTextChange on every
     * edit.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        (activity as? DashboardActivity)?.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query counts as length 0. "ist" (3 characters) runs a search, while "is" restores
        // the town list, empty view and title.
        if ((newText?.length ?: 0) > 2) {
            // Results are sorted with QueryMatchComparator, so stores whose city equals the typed
            // text move to the top.
            val list =
                viewModel.repository.storeListDao.searchStores(newText)?.sortedWith(QueryMatchComparator(newText))?.toList()
            (binding?.storeRecycler?.adapter as StoreListAdapter).submitList(list)
            binding?.cityRecycler?.hide()
            binding?.emptyView?.hide()
            binding?.titleText?.hide()
            binding?.storeRecycler?.show()

        } else {
            binding?.storeRecycler?.hide()
            binding?.cityRecycler?.show()
            binding?.emptyView?.show()
            binding?.titleText?.show()
        }


        return true

    }


    private fun initCityAdapter() {
        binding?.cityRecycler?.apply {
            // A town click opens the tab screen at district level, passing this fragment's city
            // (same "istanbul" fallback) and the clicked town.
            adapter = StoreListCityAdapter(onCityClick = { town ->
                val bundle = bundleOf(
                    BundleKeys.LEVEL to LocationLevels.districtLevel(),
                    BundleKeys.CITY_NAME to (arguments?.getString(BundleKeys.CITY_NAME, "istanbul")),
                    BundleKeys.TOWN_NAME to town
                )
                findNavController().navigate(R.id.storeListTabFragment, bundle)

            })
            // PREVENT_WHEN_EMPTY holds back scroll state restoration until the list has items,
            // since the lists are filled later from DAO data.
            adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        }
    }

    private fun setupSearchView() {
        binding?.searchView?.isActivated = true
        // The view is expanded and non-iconified, so the text field always shows, and its focus is
        // then cleared so it does not take input on entry.
        binding?.searchView?.onActionViewExpanded()
        binding?.searchView?.setIconifiedByDefault(false)
        binding?.searchView?.clearFocus()
        binding?.searchView?.setOnQueryTextListener(this)
    }

    private fun initStoreListAdapter() {
        binding?.storeRecycler?.apply {
            adapter = StoreListAdapter { item, position ->
                if (position == AppConstants.openLocationDirection()) {
                    binding?.searchView?.clearFocus()
                    // Only stores with valid coordinates can be selected
                    val hasComa = item.xLatitude?.contains(",")
                    // hasComa is false only when the latitude is non-null and has no comma; a null
                    // latitude gives null, which fails the check, and the longitude is tested the
                    // same way.
                    if (hasComa == false && item.xLongitude?.contains(",") == false) {
                        viewModel.viewModelScope.launch {
                            val dao = viewModel.repository.storeListDao
                            // The saved copy is marked as selected and timestamped with the
                            // current time in milliseconds; every other field is copied unchanged.
                            dao.insert(
                                StoreListEntity(
                                    id = item.id,
                                    xStoreName = item.xStoreName,
                                    xStreetAddress = item.xStreetAddress,
                                    active = item.active,
                                    xCity = item.xCity,
                                    xTelephone = item.xTelephone,
                                    workingHours = item.workingHours,
                                    xDistrict = item.xDistrict,
                                    xTown = item.xTown,
                                    xLatitude = item.xLatitude,
                                    xLongitude = item.xLongitude,
                                    updateTime = Calendar.getInstance().timeInMillis,
                                    isSelected = true,
                                    addressText = item.addressText,
                                    status = item.status
                                )
                            )
                            (activity?.findViewById<TabLayout>(R.id.store_list_tablayout) as TabLayout).getTabAt(1)?.select()
                        }

                    }

                } else {
                    showWorkingHours(item)
                }
            }
            adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        }
    }

    private fun loadStoresForCity(cityName: String?) {
        binding?.titleText?.text = "$cityName Mağazalarımız"
        // Observing with viewLifecycleOwner ends the observation with the view; each emission
        // replaces the whole town list.
        viewModel.repository.storeListDao.storesByTown(cityName).observe(
            viewLifecycleOwner
        ) { cities ->
            updateCityList(cities)
        }
    }

    private fun updateCityList(cities: List<String>?) {
        (binding?.cityRecycler?.adapter as StoreListCityAdapter).run {
            // The Turkish collator orders Turkish letters by Turkish rules: "Cihangir" sorts
            // before "Çankaya". A plain String comparison would place "Çankaya" after
            // "Zeytinburnu", because 'Ç' has a higher code than every ASCII letter.
            submitList(cities?.sortedWith(Comparator { city1, city2 ->
                val comparator = Collator.getInstance(Locale("tr", "TR"))
                comparator.compare(city1, city2)
            }))
            // The loader is hidden on the first emission, including an empty or null list.
            binding?.loadingView?.visibility = View.GONE
        }
    }

    /**
     * compareValues orders null before false before true, and the operands are swapped, so cities
     * equal to the query (ignoring case) come first and entities or cities that are null come
     * last. sortedWith is stable, so the DAO order is kept within each group.
     */
    class QueryMatchComparator(val query: String?) : Comparator<StoreListEntity?> {
        override fun compare(a: StoreListEntity?, b: StoreListEntity?): Int {
            // A null query is compared as an empty string, and the match ignores case.
            val aValue = a?.xCity?.equals(query ?: "", true)
            val bValue = b?.xCity?.equals(query ?: "", true)
            return compareValues(bValue, aValue)
        }

    }

    private fun showWorkingHours(item: StoreListEntity) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Çalışma Saatleri")
        // The dialog cannot be cancelled, so it closes only through its button.
        builder.setCancelable(false)
        builder.setMessage(parseWorkingHours(item.workingHours))
        builder.setPositiveButton("Tamam") { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
        // AlertDialog.getButton returns the button only after show(), so this lookup must come
        // after dialog.show().
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.isAllCaps = false
        val positiveButtonLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // MATCH_PARENT width with weight 1 stretches the button across the button bar, and the
        // gravity centres it.
        positiveButtonLayoutParams.weight = 1f
        positiveButtonLayoutParams.gravity = Gravity.CENTER
        positiveButton.layoutParams = positiveButtonLayoutParams
    }

}

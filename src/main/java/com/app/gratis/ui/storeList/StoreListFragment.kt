/*
 * Shows a list of stores, either those for the town and city given in the arguments, sorted by
 * distance, or those matching a store name or a typed query. newInstance packs the arguments, and
 * loadStores reads them to choose between a location lookup and a name search through the store
 * list DAO on the view model's repository. Typing three or more characters searches by name again,
 * and shorter text falls back to loadStores(false). Tapping a row either saves the store as
 * selected and switches to the second tab, or opens a dialog of its working hours.
 */
package com.app.gratis.ui.storeList

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.CITY_NAME
import com.app.gratis.core.STORE_NAME
import com.app.gratis.core.TOWN_NAME
import com.app.gratis.core.openLocationDirection
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterResponse.WorkingHoursItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.show
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvovo.android.R
import databinding.FragmentStorelistBinding
import java.util.Calendar
import kotlinx.coroutines.launch

class StoreListFragment : BaseViewModelFragment<FragmentStorelistBinding, StoreListViewModel>(StoreListViewModel::class.java),
    SearchView.OnQueryTextListener {
    private var storeEntries = mutableListOf<StoreListEntity>()

    override fun getLayoutId(): Int = R.layout.fragment_storelist

    override fun onInit(bundle: Bundle?) {
        (activity as DashboardActivity).setToolbarTitle("Yakındaki Mağazalar")
        binding?.recyclerView?.apply {
            // The adapter calls back with the tapped entity and an int; only when the int equals
            // AppConstants.openLocationDirection() is the store saved, and any other value opens
            // the hours dialog.
            this.adapter = StoreListAdapter { entity, i ->
                if (i == AppConstants.openLocationDirection()) {
                    binding?.searchView?.clearFocus()
                    val lat = entity.xLatitude
                    val long = entity.xLongitude
                    // Only stores with well-formed coordinates (no comma decimal separator) are saved
                    if (lat?.contains(",") == false && long?.contains(",") == false) {
                        // The insert and the tab switch run one after the other in the same
                        // viewModelScope coroutine, so the second tab of store_list_tablayout is
                        // selected only after the insert call returns.
                        viewModel.viewModelScope.launch {
                            // Copies every field of the tapped entity except updateTime, which is
                            // set to the current time in milliseconds, and isSelected, which is
                            // forced to true.
                            viewModel.repository.storeListDao.insert(
                                StoreListEntity(
                                    id = entity.id,
                                    xStoreName = entity.xStoreName,
                                    xStreetAddress = entity.xStreetAddress,
                                    active = entity.active,
                                    xCity = entity.xCity,
                                    xTelephone = entity.xTelephone,
                                    workingHours = entity.workingHours,
                                    xDistrict = entity.xDistrict,
                                    xTown = entity.xTown,
                                    xLatitude = entity.xLatitude,
                                    xLongitude = entity.xLongitude,
                                    updateTime = Calendar.getInstance().timeInMillis,
                                    isSelected = true,
                                    addressText = entity.addressText,
                                    returnAccepted = entity.returnAccepted
                                )
                            )
                            (activity?.findViewById<TabLayout>(R.id.store_list_tablayout) as TabLayout).getTabAt(1)
                                ?.select()
                        }
                    }
                } else {
                    showWorkingHoursDialog(entity)
                }
            }
        }
        // PREVENT_WHEN_EMPTY makes RecyclerView wait to restore its scroll position until the
        // adapter has items, because the location branch of loadStores fills the list later from a
        // coroutine.
        binding?.recyclerView?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // The adapter must be set before this call, because loadStores casts the RecyclerView
        // adapter to StoreListAdapter.
        loadStores(true)
        setupSearchView()
    }

    /**
     * isFirstTime only decides whether the loading view is shown; both branches hide it again.
     * Calls from onQueryTextChange pass false, so editing a short query does not show the spinner.
     */
    private fun loadStores(isFirstTime: Boolean) {
        if (isFirstTime)
            binding?.loadingView?.visibility = View.VISIBLE
        val selectedTown = arguments?.getString(BundleKeys.TOWN_NAME)
        val selectedCity = arguments?.getString(BundleKeys.CITY_NAME)
        val storeName = arguments?.getString(BundleKeys.STORE_NAME)
        // A null or empty store name selects location mode. Any other value hides the filter
        // layout and lists name matches instead.
        if (storeName.isNullOrEmpty()) {
            // A missing town is interpolated into the title as the text null.
            binding?.titleView?.text = "$selectedTown Mağazalarımız"
            binding?.filterLayout?.show()
            // The location query runs in lifecycleScope, and its results are sorted by
            // EntityTitleComparator, which orders them by ascending distance.
            lifecycleScope.launch {
                val storeEntities =
                    viewModel.repository.storeListDao.getStoresByLocation(selectedTown, selectedCity)
                binding?.loadingView?.visibility = View.GONE
                (binding?.recyclerView?.adapter as StoreListAdapter).submitList(storeEntities?.sortedWith(
                    EntityTitleComparator()
                )
                )
            }
        } else {
            binding?.filterLayout?.hide()
            // searchStores is called directly, with no coroutine. The results are sorted by
            // whether their city starts with the name and then reversed. For the name "ank", with
            // the cities Ankara and Istanbul, the comparator gives true and false. The ascending
            // order is Istanbul then Ankara, and the reversed list puts Ankara first.
            val filterCities =
                viewModel.repository.storeListDao.searchStores(storeName)
            binding?.loadingView?.visibility = View.GONE
            (binding?.recyclerView?.adapter as StoreListAdapter).submitList(
                filterCities?.sortedWith(NameMatchComparator(storeName))?.reversed()
            )
        }
    }

    private class EntityTitleComparator : Comparator<StoreListEntity> {
        override fun compare(p0: StoreListEntity, p1: StoreListEntity): Int {
            // compareValues puts a null distance before any non-null one.
            return compareValues(p0.distance, p1.distance)
        }
    }

    private class NameMatchComparator(private val query: String) : Comparator<StoreListEntity?> {
        override fun compare(o1: StoreListEntity?, o2: StoreListEntity?): Int {
            val o1StartsWith = o1?.xCity?.startsWith(query, ignoreCase = true)
            val o2StartsWith = o2?.xCity?.startsWith(query, ignoreCase = true)
            // Booleans compare as null below false below true, so after the caller reverses the
            // list, prefix matches come first and entries with a null city come last.
            return compareValues(o1StartsWith, o2StartsWith)
        }
    }

    /**
     * The list is round-tripped through Gson to get an ArrayList of WorkingHoursItem. A null list
     * serializes to the JSON null, parses back to null and, through orEmpty, yields an empty
     * message.
     */
    private fun formatWorkingHours(workingHours: List<WorkingHoursItem?>?): String {
        val json = Gson().toJson(workingHours)
        val listItems = Gson().fromJson<ArrayList<WorkingHoursItem>>(
            json,
            object : TypeToken<java.util.ArrayList<WorkingHoursItem>>() {}.type
        )
        var formattedHours = ""
        for (i in listItems.orEmpty().filterNotNull()) {
            // Each entry adds a newline before and after itself, so two entries such as Mon 9-18
            // and Tue 9-18 become the text with a blank line between them.
            formattedHours += "\n" + i.day + " " + i.hours + "\n"
        }
        return formattedHours
    }

    private fun setupSearchView() {
        // Enable the search view
        binding?.searchView?.isActivated = true
        binding?.searchView?.onActionViewExpanded()
        binding?.searchView?.setIconifiedByDefault(false)
        // onActionViewExpanded requests focus, so clearing it afterwards keeps the keyboard from
        // opening as soon as the fragment starts.
        binding?.searchView?.clearFocus()
        binding?.searchView?.setOnQueryTextListener(this)
    }

    private fun showWorkingHoursDialog(item: StoreListEntity) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle("Çalışma Saatleri")
        // The dialog is not cancelable, so it closes only through the positive button, which calls
        // dismissDialog.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(formatWorkingHours(item.workingHours))
        dialogBuilder.setPositiveButton("Tamam") { di, i -> dismissDialog(di, i) }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        // AlertDialog creates its buttons only when it is shown, so the button can be fetched and
        // restyled only after show().
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.isAllCaps = false
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,  // Width
            LinearLayout.LayoutParams.WRAP_CONTENT         // Height
        )
        // A weight of 1 with a MATCH_PARENT width stretches the single button across the button
        // bar, and CENTER gravity centers it there.
        param.weight = 1f
        param.gravity = Gravity.CENTER

        positiveButton.layoutParams = param
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.storelist))
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning true marks the submit as handled. Filtering happens only in onQueryTextChange.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text counts as length 0. For example, "an" reloads the list through
        // loadStores(false), while "ank" runs the name search.
        if ((newText?.length ?: 0) > 2) {
            binding?.filterLayout?.hide()
            val filterCities = viewModel.repository.storeListDao.searchStores(newText)
            (binding?.recyclerView?.adapter as StoreListAdapter).submitList(
                filterCities?.sortedWith(PrefixMatchComparator(newText))?.reversed()
            )
        } else loadStores(false)
        return true
    }

    private class PrefixMatchComparator(private val query: String?) : Comparator<StoreListEntity?> {
        override fun compare(o1: StoreListEntity?, o2: StoreListEntity?): Int {
            // A null query is replaced with the empty string, which every non-null city starts
            // with, so all such entries compare as equal.
            val o1StartsWith = o1?.xCity?.startsWith(query ?: "", ignoreCase = true)
            val o2StartsWith = o2?.xCity?.startsWith(query ?: "", ignoreCase = true)
            return compareValues(o1StartsWith, o2StartsWith)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun dismissDialog(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    companion object {
        /**
         * Any of the three values may be null. A non-empty storeName puts the fragment in
         * name-search mode, and the town and city are then used only if the query is later
         * shortened.
         */
        fun newInstance(town: String?, city: String?, storeName: String?): StoreListFragment {
            val bundle = Bundle()
            bundle.putString(BundleKeys.TOWN_NAME, town)
            bundle.putString(BundleKeys.CITY_NAME, city)
            bundle.putString(BundleKeys.STORE_NAME, storeName)
            val fragment = StoreListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

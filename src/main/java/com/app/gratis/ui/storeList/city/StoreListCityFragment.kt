/*
 * Shows a store-finder screen with two lists in the same place: a city list filled from the DAO's
 * cityNames LiveData, and a store list filled from searchStores once the search text is longer
 * than two characters. onInit installs the city adapter, then observeStoreList loads the last
 * known location, installs the store adapter and observes cities, and setupSearchView toggles
 * which list is visible. Tapping a city navigates to the tab screen at town level. Tapping a store
 * either saves a selected copy of it and switches to tab 1, or opens a working-hours dialog.
 */
package com.app.gratis.ui.storeList.city

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.CITY_NAME
import com.app.gratis.core.LocationLevels
import com.app.gratis.core.openLocationDirection
import com.app.gratis.core.townLevel
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterResponse.Coordinates
import com.app.gratis.service.retterResponse.WorkingHoursItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.storeList.StoreListAdapter
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.show
import com.selvovo.android.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.FragmentCityStorelistBinding
import java.text.Collator
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class StoreListCityFragment : BaseViewModelFragment<FragmentCityStorelistBinding, StoreListCityViewModel>(StoreListCityViewModel::class.java) {


    /**
     * Set only by loadLastKnownLocation, and only when permissions are granted and a fix exists;
     * otherwise it stays null.
     */
    private var currentLocation: Coordinates? = null
    private  var cachedItems: List<StoreListEntity> = mutableListOf()

    private fun observeStoreList() {
        loadLastKnownLocation()
        setupStoreAdapter()
        // Clearing earlier observers on the same owner first means repeated calls leave one
        // observer on cityNames, not several.
        this.viewModel.repository.storeListDao.cityNames.removeObservers(viewLifecycleOwner)
        viewModel.repository.storeListDao.cityNames
            .observe(viewLifecycleOwner) { cityItems ->
                binding?.loadingView?.visibility = View.GONE
                // A null or empty emission still hides the loading view but leaves the city list
                // as it is.
                if(!cityItems.isNullOrEmpty()) {
                    val cityAdapter =  binding?.cityRecycler?.adapter as StoreListCityAdapter
                    // The city list is only filled while it is still empty
                    if(cityAdapter.currentList?.isEmpty() == true){
                        // A Turkish collator places letters such as Ç, Ş and İ in Turkish
                        // alphabetical order rather than raw code-point order.
                        val sortedCities = cityItems.sortedWith { city1, city2 ->
                            Collator.getInstance(Locale("tr", "TR")).compare(city1, city2)
                        }
                        (binding?.cityRecycler?.adapter as StoreListCityAdapter).submitList(sortedCities)
                    }
                }
            }
    }

    private fun loadLastKnownLocation() {
        if (hasLocationPermission()) {
            val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Passing false lets a disabled provider be chosen. If it has no cached fix, the GPS
            // provider's last fix is tried next.
            val provider = locationManager.getBestProvider(Criteria(), false)
            val location = locationManager.getLastKnownLocation(provider ?: "")
                ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            if (location != null) {
                currentLocation = Coordinates(
                    lat = location.latitude,
                    lon = location.longitude
                )
            }
        }
    }


    /**
     * Serialising to JSON and parsing back turns a loosely typed list into WorkingHoursItem
     * objects. For example, one item with day "Pazartesi" and hours "09:00-18:00" gives
     * "\nPazartesi 09:00-18:00\n", and consecutive items are separated by a blank line. A null
     * list becomes the JSON "null", parses to null, and yields "".
     */
    private fun formatWorkingHours(workingHours: List<Any?>?): String {
        // List<Any?> to JSON string conversion using Gson
        val workingHoursJson = Gson().toJson(workingHours)

        // JSON string to the correct ArrayList<WorkingHoursItem>
        val workingHoursList: ArrayList<WorkingHoursItem>? = Gson().fromJson(workingHoursJson, object : TypeToken<ArrayList<WorkingHoursItem>>() {}.type)

        var formattedText = ""
        workingHoursList.orEmpty().filterNotNull().forEach { item ->
            val day = item.day
            val hours = item.hours
            formattedText += "\n$day $hours" + "\n"
        }
        return formattedText
    }

    private fun hasLocationPermission(): Boolean {
        return activity?.let {
            // Returns true only when both fine and coarse location are granted. It is false if the
            // fragment has no activity.
            ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }


    /**
     * Collapsing and then disabling iconified-by-default leaves the field expanded. Clearing focus
     * means it starts unfocused.
     */
    private fun setupSearchView() {
        binding?.searchView?.isActivated = true
        binding?.searchView?.onActionViewCollapsed()
        binding?.searchView?.setIconifiedByDefault(false)
        binding?.searchView?.clearFocus()
        binding?.searchView?.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    (activity as? DashboardActivity)?.hideKeyboard()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // The query is stored before searching because QueryMatchComparator reads
                    // queryText while sorting.
                    viewModel.queryText.set(newText)
                    // At three or more characters the store search replaces the city list. Shorter
                    // text, or null text, shows the cities again, e.g. "an" shows cities and "ank"
                    // shows stores.
                    if((newText?.length ?: 0) > 2){

                        // The search runs directly inside the listener. A null result is submitted
                        // as a null list.
                        val storeList = viewModel.repository.storeListDao.searchStores(
                            viewModel.queryText.get() ?: "")

                        (binding?.storeRecycler?.adapter as StoreListAdapter).submitList(
                            storeList?.sortedWith(QueryMatchComparator(this@StoreListCityFragment))?.toList())

                        binding?.cityRecycler?.hide()
                        binding?.storeRecycler?.show()
                    }
                    else{
                        binding?.storeRecycler?.hide()
                        binding?.cityRecycler?.show()
                    }
                    return true
                }
            }
        )
    }


    private fun setupStoreAdapter() {
        // The callback receives the tapped store and an action id, and the action id picks the
        // branch below.
        binding?.storeRecycler?.adapter = StoreListAdapter {
                it, actionId ->
            if(actionId == AppConstants.openLocationDirection()){
                 binding?.searchView?.clearFocus()

                 // Both coordinates must be present and comma-free. A null coordinate makes
                 // contains return null, not false, so that store is skipped.
                 if(it.xLatitude?.contains(",") == false && it.xLongitude?.contains(",") == false) {
                     viewModel.viewModelScope.launch {
                         // A copy is inserted with isSelected true and updateTime set to now. The
                         // tab switch runs in the same coroutine, after the insert returns.
                         viewModel.repository.storeListDao.insert(
                             StoreListEntity(
                                 id = it.id,
                                 xStoreName = it.xStoreName,
                                 xStreetAddress = it.xStreetAddress,
                                 active = it.active,
                                 xCity = it.xCity,
                                 xTelephone = it.xTelephone,
                                 workingHours = it.workingHours,
                                 xDistrict = it.xDistrict,
                                 xTown = it.xTown,
                                 xLatitude = it.xLatitude,
                                 xLongitude = it.xLongitude,
                                 updateTime = Calendar.getInstance().getTimeInMillis(),
                                 isSelected = true,
                                 addressText = it.addressText,
                                 returnAccepted = it.returnAccepted
                             )
                         )

                         (activity?.findViewById<TabLayout>(R.id.store_list_tablayout) as TabLayout).getTabAt(1)?.select()

                     }
                 }
            }
            else {
                // Any action id other than the direction action opens the hours dialog.
                showWorkingHoursDialog(it)
            }

        }
        // PREVENT_WHEN_EMPTY delays restoring the saved scroll position until the adapter has
        // items.
        binding?.storeRecycler?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * The dialog cannot be cancelled by back press or an outside tap, so only the button closes
     * it.
     */
    private fun showWorkingHoursDialog(it: StoreListEntity) {
        val workingHours = formatWorkingHours(it.workingHours)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle("Çalışma Saatleri")
            .setMessage(workingHours)
            .setCancelable(false)
            .setPositiveButton("Tamam") { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        alertDialog.show()

        // The button is fetched after show() because AlertDialog creates its buttons when shown.
        // The new layout params stretch it to full width and centre it.
        val newsPositiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        newsPositiveButton.isAllCaps = false
        val parentLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        parentLayout.weight = 1f
        parentLayout.gravity = Gravity.CENTER
        newsPositiveButton.layoutParams = parentLayout
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_city_storelist
    }

    override fun onInit(savedInstanceState: Bundle?) {
        (activity as DashboardActivity).setToolbarTitle("Yakındaki Mağazalar")


        // The click lambda receives the tapped city name, which is passed to the tab screen under
        // CITY_NAME.
        binding?.cityRecycler?.adapter =
            StoreListCityAdapter {
                val bundle = Bundle()
                // Tapping a city opens the tab screen at town level, listing that city's towns.
                bundle.putInt(
                    BundleKeys.LEVEL,
                    LocationLevels.townLevel())
                bundle.putString(BundleKeys.CITY_NAME,
                    it)
                findNavController().navigate(R.id.storeListTabFragment,bundle)
            }

        binding?.cityRecycler?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // This must follow the adapter assignment above, because the cityNames observer casts
        // cityRecycler's adapter to StoreListCityAdapter.
        observeStoreList()
        setupSearchView()
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(this.getString(R.string.storelist))
    }

    // Orders stores by whether their city equals the current query text
    class QueryMatchComparator(private val context: StoreListCityFragment) : Comparator<StoreListEntity?> {

        /**
         * compareValues ranks null below false and false below true; the operands are swapped, so
         * stores whose city equals the query come first. sortedWith is stable, so stores with equal
         * keys keep the order returned by searchStores.
         */
        override fun compare(o1: StoreListEntity?, o2: StoreListEntity?): Int {
            // With query "ankara", store A in "Ankara" and store B in "Izmir", compare(A, B) is
            // compareValues(false, true), which is negative, so A sorts first. The match ignores
            // case, and the query is re-read for every comparison.
            return compareValues(o2?.xCity?.equals(context.viewModel.queryText.get() ?:  "" , ignoreCase =  true),
                o1?.xCity?.equals(context.viewModel.queryText.get() ?:  "", ignoreCase =  true))

        }

    }

}

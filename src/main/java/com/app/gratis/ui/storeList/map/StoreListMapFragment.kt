/*
 * Shows stores on a Google map, keeps a chosen target point, and hands that point to the Maps app
 * for turn-by-turn navigation. onStart builds and connects a location client and requests the map;
 * onConnected checks device location settings and permission; onMapReady stores the map. Because
 * those callbacks can arrive in either order, most steps use googleMap?. and do nothing until the
 * map exists. storeList, the reused markerOptions template and selectedCoordinates are shared
 * state. storeList feeds the delayed marker pass, markerOptions carries the selected store's
 * marker, and selectedCoordinates is written by marker taps, the selected store or the last known
 * location and read by startNavigation.
 */
package com.app.gratis.ui.storeList.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterResponse.Coordinates
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.debounceClick
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.selvovo.android.R
import databinding.FragmentMapBinding2
import kotlinx.coroutines.launch
import logging.AppLog
import java.util.Locale

class StoreListMapFragment : BaseViewModelFragment<FragmentMapBinding2, MapViewModel>(MapViewModel::class.java),
    OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleMap.OnMarkerClickListener {
    /**
     * Built once in connectGoogleApi and reused on later onStart calls.
     */
    private var googleApiClient: GoogleApiClient? = null
    private var lastLocation: Location? = null
    private var googleMap: GoogleMap? = null
    private var visibleBounds: LatLngBounds? = null
    private var locationRequest: LocationRequest? = null
    private var locationSettingsBuilder: LocationSettingsRequest.Builder? = null
    private var settingsResult: PendingResult<LocationSettingsResult>? = null

    /**
     * One template for the selected store's marker; showSelectedStore and setUserVisibleHint set
     * its position, icon and title, and addStoreMarkers and setUserVisibleHint add it to the map.
     */
    private val markerOptions = MarkerOptions()
    /**
     * Destination used by startNavigation; the last writer wins among marker taps, the selected
     * store and moveToLastKnownLocation.
     */
    private var selectedCoordinates: Coordinates? = null
    /**
     * Filled asynchronously from the repository; addStoreMarkers draws whatever the list holds
     * when it runs.
     */
    var storeList: List<StoreListEntity> = listOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_map
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The info-window click listener inside setupListeners takes effect only if googleMap is
        // already set at this point.
        setupListeners()
        // If the map is not ready yet, this only prepares markerOptions and selectedCoordinates;
        // onMapReady calls it again so the camera can move.
        showSelectedStore()
        lifecycleScope.launch {
            val resource = getViewModel().repository.getStores()
            storeList = resource.toMutableList()
        }
    }

    fun onInitDone() {
    }

    /**
     * Builds a high-accuracy request and asks the Settings API whether the device settings satisfy
     * it; the outcome arrives asynchronously in the result callback.
     */
    override fun onConnected(bundle: Bundle?) {
        locationRequest = createLocationRequest()
        locationSettingsBuilder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)

        // Stays null when there is no client, so the safe call below registers no callback and
        // nothing happens.
        settingsResult =
            if (googleApiClient != null)
                LocationServices.SettingsApi.checkLocationSettings(
                    googleApiClient!!, locationSettingsBuilder!!.build()
                )
            else
                null

        settingsResult?.setResultCallback {
            val status: Status = it.status
            when (status.statusCode) {
                // Any status code other than SUCCESS and RESOLUTION_REQUIRED is ignored.
                LocationSettingsStatusCodes.SUCCESS -> {
                    // Ask for location permission when neither fine nor coarse access is granted
                    if (activity == null || ContextCompat.checkSelfPermission(
                            requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.let { it1 ->
                            ActivityCompat.requestPermissions(
                                it1,
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ), 1903
                            )
                        }
                        return@setResultCallback
                    }
                    // The fused last location can be null; then no camera move happens, but the
                    // my-location layer is still enabled below.
                    lastLocation =
                        googleApiClient?.let { it1 -> LocationServices.FusedLocationApi.getLastLocation(it1) }
                    googleMap?.let { it2 ->
                        val lng = lastLocation?.let {
                            LatLng(
                                it.latitude,
                                it.longitude
                            )
                        }
                        lng?.let { it1 ->
                            googleMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    it1, 14F
                                )
                            )
                        }
                        // Reached only inside googleMap?.let, so nothing changes if the map is not
                        // ready yet.
                        googleMap?.setMyLocationEnabled(true)
                        googleMap?.getUiSettings()?.setMyLocationButtonEnabled(true)
                    }
                }
                // Shows the system dialog for changing location settings under request code 1881;
                // a SendIntentException is swallowed.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                    try {
                        activity?.let { it1 ->
                            status.startResolutionForResult(
                                it1, 1881
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {

                    }
            }
        }
    }

    override fun onConnectionSuspended(i: Int) {
        AppLog.log("1903->onConnectionSuspended")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registers handleMarkerClick as the marker listener and calls showSelectedStore again now
     * that the camera can animate. Zoom out is limited to level 11. The my-location layer is
     * enabled only after a permission check, because the map throws a SecurityException without
     * one.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.setOnMarkerClickListener { handleMarkerClick(it) }
        showSelectedStore()
        googleMap?.setMinZoomPreference(11F)
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))
            googleMap?.isMyLocationEnabled = true
        googleMap?.getUiSettings()?.setMyLocationButtonEnabled(true)
    }

    /**
     * Repeats the steps of handleMarkerClick. Returning false lets the map also run its default
     * marker-click behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val lat1 = marker.getPosition().latitude
        val lon1 = marker.getPosition().longitude
        val ll = LatLng(lat1, lon1)
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                ll, 14F
            )
        )
        marker.showInfoWindow()
        selectedCoordinates = Coordinates(lat1, lon1)
        return false
    }

    override fun onPause() {
        // Detaches the auto-managed client from the activity; this runs in both onPause and
        // onStop.
        googleApiClient?.stopAutoManage(requireActivity())
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        AppLog.log("onStart1903")
        // Must run before setupMapFragment so the connection and the map load start in the same
        // pass; their callbacks then race.
        connectGoogleApi()
        setupMapFragment()
    }

    override fun onStop() {
        googleApiClient?.stopAutoManage(requireActivity())
        super.onStop()
    }

    /**
     * When the page becomes visible, it loads stores if none are cached yet, which schedules the
     * marker pass. With no selected store it falls back to the device location; otherwise it zooms
     * to 12 on the store and adds the template marker with its info window open.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The cast assumes the host activity is DashboardActivity.
            if (activity != null)
                (activity as DashboardActivity).hideKeyboard()
            lifecycleScope.launch {
                if (storeList.isEmpty()) {
                    storeList = getViewModel().repository.getStores().toMutableList()
                    setupInfoWindowAdapter()
                }

                val store = getViewModel().repository.getSelectedStore() ?: kotlin.run {
                    moveToLastKnownLocation()
                    return@launch
                }
                val ll = store.xLatitude?.let { lat ->
                    store.xLongitude?.let { lng ->
                        LatLng(
                            lat.toDouble(),
                            lng.toDouble()
                        )
                    }
                }
                val update = ll?.let {
                    CameraUpdateFactory.newLatLngZoom(
                        it, 12F
                    )
                }

                // Missing coordinates fall back to 0.0 here, but the camera update above needs
                // both. Example: latitude "41.0" with a null longitude leaves the camera unmoved
                // and places the marker at (41.0, 0.0).
                markerOptions.position(
                    LatLng(
                        store.xLatitude?.toDouble() ?: 0.0, store.xLongitude?.toDouble() ?: 0.0
                    )
                )
                markerOptions.title(buildInfoText(store))

                update?.let { googleMap?.animateCamera(it) }
                val marker = googleMap?.addMarker(markerOptions)
                marker?.showInfoWindow()
                selectedCoordinates = Coordinates(store.xLatitude?.toDouble(), store.xLongitude?.toDouble())
            }
        }
    }

    /**
     * Intervals are in milliseconds: updates every 10 s, and never faster than every 5 s. Here the
     * request is only used as input to the settings check.
     */
    fun createLocationRequest(): LocationRequest {
        val mLocationRequest = LocationRequest()
        mLocationRequest.interval = 10000
        mLocationRequest.fastestInterval = 5000
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        return mLocationRequest
    }

    /**
     * Creates the client only when none exists. enableAutoManage with client id 1 ties connect and
     * disconnect to the activity lifecycle, and the lambda logs connection failures.
     */
    private fun connectGoogleApi() {
        googleApiClient
            ?: kotlin.run {
                googleApiClient = GoogleApiClient.Builder(requireContext())
                    .enableAutoManage(requireActivity(), 1) {
                        AppLog.log("1903->$it")
                    }
                    .addApi(LocationServices.API)
                    .build()
                googleApiClient?.connect()
            }
    }

    /**
     * Converts selectedCoordinates into a google.navigation query and opens it in the Maps app.
     */
    private fun startNavigation() {
        val ll = selectedCoordinates?.lat?.let { lat ->
            selectedCoordinates?.lon?.let { lng ->
                LatLng(
                    lat.toDouble(),
                    lng.toDouble()
                )
            }
        }

        try {
            // Locale.US keeps '.' as the decimal separator on any device locale; %f prints six
            // decimals, for example 41.0082 and 28.9784 give "google.navigation:q=41.008200,
            // 28.978400".
            val uri = String.format(
                Locale.US,
                "google.navigation:q=%f, %f",
                ll?.latitude, ll?.longitude
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Pins the intent to the Maps package; if that app is absent, startActivity throws and
            // the catch shows a toast instead.
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            Toast.makeText(
                activity,
                "Google Map uygulaması olmadan yol tarifi alamazsınız",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Centers the camera at zoom 14 on the last known device location and makes it the navigation
     * target, then schedules the marker pass whether or not a location was found.
     */
    private fun moveToLastKnownLocation() {
        val locationManager =
            activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val granted = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        // An empty Criteria with enabledOnly false lets the manager pick any provider, including
        // disabled ones.
        val bestProvider = locationManager.getBestProvider(Criteria(), false)
        var location = if (granted) locationManager.getLastKnownLocation(bestProvider ?: "") else null
        // Falls back to the GPS provider only when fine permission is held, because coarse
        // permission alone does not cover GPS.
        location ?: kotlin.run {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }
        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            val update = CameraUpdateFactory.newLatLngZoom(
                latLng, 14F
            )
            selectedCoordinates = Coordinates(it.latitude, it.longitude)
            googleMap?.animateCamera(update)
        }
        setupInfoWindowAdapter()
    }

    /**
     * Zooms to 14 on the tapped marker, opens its info window and makes it the navigation target.
     * Returning false leaves the map's default handling in place.
     */
    private fun handleMarkerClick(marker: Marker): Boolean {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                marker.position, 14F
            )
        )
        marker.showInfoWindow()
        selectedCoordinates =
            Coordinates(marker.position.latitude, marker.position.longitude)
        return false
    }

    private fun showSelectedStore() {
        // With no selected store, it falls back to the device location and returns before touching
        // markerOptions.
        val store = getViewModel().repository.getSelectedStore() ?: kotlin.run {
            moveToLastKnownLocation()
            return
        }
        // Publishes the store to the view model.
        getViewModel().currentStore.set(store)
        markerOptions.position(
            LatLng(
                store.xLatitude?.toDouble() ?: 0.0, store.xLongitude?.toDouble() ?: 0.0
            )
        )
        // icon returns the same MarkerOptions instance, so options and markerOptions are one
        // object. A failed bitmap load passes null, which leaves the default marker icon.
        val options = markerOptions.icon(
            loadScaledBitmap(
                "map_store_img", 60, 60
            )?.let {
                BitmapDescriptorFactory.fromBitmap(it)
            })

        val ll = store.xLatitude?.let { lat ->
            store.xLongitude?.let { lng ->
                LatLng(
                    lat.toDouble(),
                    lng.toDouble()
                )
            }
        }
        val update = ll?.let {
            CameraUpdateFactory.newLatLngZoom(
                it, 14F
            )
        }

        options.title(buildInfoText(store))

        selectedCoordinates = Coordinates(store.xLatitude?.toDouble(), store.xLongitude?.toDouble())
        update?.let { googleMap?.animateCamera(it) }
    }

    private fun setupInfoWindowAdapter() {
        // Waits 1000 ms on the main thread before reading the visible region and drawing markers.
        // Every call posts another pass, so markers are added again each time.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                updateVisibleBounds()
            }, 1000
        )
        googleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Returning a view from getInfoWindow replaces the whole info window, so
            // getInfoContents is not consulted.
            override fun getInfoWindow(marker: Marker): View? {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.item_map_info, null)
                view.findViewById<TextView>(R.id.map_city_txt)?.text = marker.title
                return view
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
    }

    private fun updateVisibleBounds() {
        // Stores the bounds of the visible map area. Markers are drawn only while the fragment is
        // attached, because loadScaledBitmap and the arguments need it.
        visibleBounds = googleMap?.projection?.visibleRegion?.latLngBounds
        if (activity != null)
            addStoreMarkers()
    }

    private fun setupListeners() {
        getBinding()?.directionsText?.debounceClick {
            startNavigation()
        }
        googleMap?.setOnInfoWindowClickListener {
            hideMarkerInfo(it)
        }
    }

    private fun hideMarkerInfo(marker: Marker) {
        marker.hideInfoWindow()
    }

    private fun setupMapFragment() {
        // The cast throws if R.id.map does not hold a SupportMapFragment; getMapAsync later
        // delivers onMapReady to this fragment.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Draws one marker for each store with non-empty coordinates, using a 60x60 store icon. If the
     * argument "cameFromStoreList" is true, it also adds the selected-store template with its info
     * window open.
     */
    private fun addStoreMarkers() {
        var icon: BitmapDescriptor? =
            loadScaledBitmap(
                "map_store_img", 60, 60
            )?.let {
                BitmapDescriptorFactory.fromBitmap(it)
            }

        for (st in storeList) {
            // If the first icon load failed, the load is retried for each store until one
            // succeeds.
            icon ?: kotlin.run {
                icon = loadScaledBitmap(
                    "map_store_img", 60, 60
                )?.let {
                    BitmapDescriptorFactory.fromBitmap(it)
                }
            }
            if (st.xLatitude.isNullOrEmpty().not() && st.xLongitude.isNullOrEmpty().not()) {
                try {
                    val marker = MarkerOptions()
                        .position(
                            LatLng(
                                st.xLatitude?.toDouble() ?: 0.0, st.xLongitude?.toDouble() ?: 0.0
                            )
                        )
                    icon?.let { marker.icon(it) }
                    marker.title(buildInfoText(st))
                    googleMap?.addMarker(marker)
                } catch (e: Throwable) {
                    e.message
                }
            }
        }

        val bundle = arguments
        if (bundle != null && bundle.getBoolean("cameFromStoreList", false)) {
            val marker = googleMap?.addMarker(markerOptions)
            marker?.showInfoWindow()
        }
    }

    /**
     * Looks up a drawable by name in the app package. An unknown name gives id 0, decodeResource
     * then returns null, createScaledBitmap throws, and the catch turns that into a null result.
     */
    private fun loadScaledBitmap(name: String?, width: Int, height: Int): Bitmap? {
        try {
            val mDrawableName = name
            val resID = resources.getIdentifier(
                mDrawableName,
                "drawable",
                activity?.getPackageName()
            )
            val image = BitmapFactory.decodeResource(resources, resID)
            // Scales to exact pixel sizes without filtering, ignoring the aspect ratio.
            return Bitmap.createScaledBitmap(image, width, height, false)
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * Puts the city on its own line when present. For example, city "Izmir" and address "Main St
     * 5" give "Izmir\nMain St 5"; a null address is rendered as the text "null".
     */
    private fun buildInfoText(store: StoreListEntity): String {
        return "${store.xCity?.let { "$it\n" } ?: ""}${store.xStreetAddress}"
    }

    /**
     * Returns false when the fragment has no context, such as after it is detached.
     */
    private fun hasPermission(permission: String): Boolean =
        context?.let { ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED } ?: false
}

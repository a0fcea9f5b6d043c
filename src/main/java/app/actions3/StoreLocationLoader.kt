/*
 * Builds one click handler for two screens, selected by mode. Mode 0 decides what the wish-list
 * action means for the current user: sync the list that already holds the product, send a
 * signed-out user to the OTP flow, load wish lists when none are known, or show the list sheet.
 * Mode 1 moves the map camera to a store whose coordinates parse, else to the device's last
 * location when a location permission is granted, else through b_2.v0 with turkeyLatLong; it then
 * sets a marker for the store.
 */
package app.actions3

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.defaults.UserSession
import app.defaults.WishListStore
import app.settings2.AppUtils
import app.ui.util.UiHelpers
import app.ui2.SyncTask
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.selvovo.android.core.client.models.MapItem
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.Store
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.LastLocationHandler
import maps.CameraMoveTask
import q8.z_2
import sheets.SheetControls

/**
 * Mode 0 handles the wish-list action for a [SearchProduct]; mode 1 centres the map on a [Store]
 * (or on the user's location) and marks the store on the map.
 */
class StoreLocationLoader private constructor(
    val mode: Int,
    val subject: Serializable?,
    val target: Any?,
    val scope: CoroutineScope,
    val holder: Any?,
    val context: Context,
    val argument: Any?,
    val state: MutableState<Any?>,
    val extra: Any?,
) : () -> Unit {

    constructor(
        store: Store?,
        fusedLocationClient: FusedLocationProviderClient,
        scope: CoroutineScope,
        cameraPositionState: CameraPositionState,
        context: Context,
        turkeyLatLong: LatLng,
        selectedItem: MutableState<Any?>,
        markerItem: MutableState<Any?>,
    ) : this(1, store, fusedLocationClient, scope, cameraPositionState, context, turkeyLatLong, selectedItem, markerItem)

    /**
     * Backs mode 0; route is handed to AppUtils.navigateToOtp and state either drives the list
     * sheet or receives fetched wish lists.
     */
    constructor(
        isInList: Boolean?,
        product: SearchProduct,
        navController: z_2,
        route: String,
        scope: CoroutineScope,
        onChanged: () -> Unit,
        context: Context,
        state: MutableState<Any?>,
    ) : this(0, isInList, product, scope, navController, context, route, state, onChanged)

    override fun invoke() {
        when (mode) {
            0 -> {
                val isInList = subject as Boolean?
                val product = target as SearchProduct
                val navController = holder as z_2
                val route = argument as String
                val onChanged = extra as () -> Unit
                val wishLists = WishListStore.wishLists
                // Read once before the branches from the current shared value; null and empty both
                // count as no lists.
                val noLists = wishLists.value.isNullOrEmpty()
                // A null isInList is treated like false. When true, the first list containing the
                // product id is synced, and nothing happens if no list contains it.
                if (isInList == true) {
                    val listId = wishLists.value?.firstOrNull { it.products.contains(product.id) }?.listId
                    if (listId != null) {
                        scope.launch(block = SyncTask(listId, product, onChanged, context, null, 4))
                    }
                } else if (!UserSession.isSignedIn()) {
                    // The product id is kept in UiHelpers.traceName before leaving for the OTP
                    // screen.
                    val name = product.id
                    if (!UserSession.isSignedIn()) {
                        UiHelpers.traceName = name
                    }
                    AppUtils.navigateToOtp(navController, route)
                } else if (noLists) {
                    // Mode 0 of SuspendTaskRunner fetches the wish lists into state.
                    scope.launch(block = SuspendTaskRunner(state, context, 0))
                } else {
                    SheetControls.setVisible(state, true)
                }
            }
            else -> {
                val store = subject as Store?
                val fusedLocationClient = target as FusedLocationProviderClient
                val cameraPositionState = holder as CameraPositionState
                val turkeyLatLong = argument as LatLng
                val markerItem = extra as MutableState<Any?>
                // Coordinates may use a comma as the decimal mark, so "41,01" becomes 41.01; if
                // either fails to parse the camera takes the location branches instead.
                if (store != null && store.lat.isNotEmpty() && store.long.isNotEmpty() &&
                    store.lat.replace(",", ".").trim().toDoubleOrNull() != null &&
                    store.long.replace(",", ".").trim().toDoubleOrNull() != null
                ) {
                    val storeLatLng = LatLng(
                        store.lat.replace(",", ".").trim().toDouble(),
                        store.long.replace(",", ".").trim().toDouble(),
                    )
                    scope.launch(block = CameraMoveTask(cameraPositionState, storeLatLng, null, 0))
                } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                ) {
                    // Zero is PackageManager.PERMISSION_GRANTED, so fine or coarse permission is
                    // enough; LastLocationHandler receives the last known location along with
                    // turkeyLatLong.
                    val lastLocation = fusedLocationClient.lastLocation
                    val onLocation = LastLocationHandler(scope, cameraPositionState, turkeyLatLong, 25)
                    lastLocation.addOnSuccessListener(onLocation)
                } else {
                    b_2.v0(scope, cameraPositionState, turkeyLatLong)
                }
                // Runs after whichever camera branch was taken. The marker is set only when both
                // coordinates parse, which implies store is non-null for the !! below, and the
                // same MapItem goes into both states.
                val latitude = store?.lat?.let { it.replace(",", ".").trim().toDoubleOrNull() }
                val longitude = store?.long?.let { it.replace(",", ".").trim().toDoubleOrNull() }
                if (latitude != null && longitude != null) {
                    val item = MapItem(LatLng(latitude, longitude), store!!.name, "", 0.0f)
                    state.value = item
                    markerItem.value = item
                }
            }
        }
    }
}

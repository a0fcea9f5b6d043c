/*
 * A zero-argument function object whose work is chosen by kind. Kind 0 builds a CameraMapNode from
 * a MapNodeState and the map, density and layout direction. Kind 1 updates a filter selection.
 * Kinds 2 and 3 show an address-delete confirmation popup with different view models and tags. Any
 * other kind stores new store filters and navigates to city and district selection. Popups are
 * shown by assigning PopupHost.popupState.
 */
package app.map

import android.content.Context
import app.delivery.DeclineLambda
import app.deliveryaddress.DeliveryAddressViewModel
import app.dialogs.ConfirmLambda
import app.dialogs.DismissLambda
import app.filters.FilterSelection
import app.myaddresses.MyAddressesViewModel
import app.popup.PopupData
import app.popup.PopupHost
import app.popup.PopupType
import app.stores.StoreFilterType
import app.stores.StoreFiltersViewModel
import app.ui.support.Navigator
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.Filter
import com.selvovo.android.core.client.models.StoreFilters

class ScreenActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val nodeState = first as MapNodeState
                // Description and camera state are read when invoke runs, so the node gets the
                // values current at that moment. The CameraMapNode constructor then binds that
                // state to the map.
                val description = nodeState.descriptionState.value as String?
                val cameraPositionState = nodeState.cameraPositionState.value as CameraPositionState
                val map = second as ae.g_2
                val density = third as m4.c_2
                val layoutDirection = fourth as m4.m_2
                CameraMapNode(map, cameraPositionState, description, density, layoutDirection)
            }

            1 -> {
                val list = first as List<*>
                val filterId = (second as Filter).filterId
                // A null filterId is passed on as an empty string.
                FilterSelection.update(list, filterId ?: "", third as String, fourth as (Any?) -> Any?)
                Unit
            }

            2 -> {
                val context = second as Context
                val scope = third as bs.c0_2
                val viewModel = fourth as MyAddressesViewModel
                // An address without an id throws here, before any popup is built.
                val addressId = (first as Address).addressId!!
                Navigator
                val message = context.getString(R.string.delete_address_alert_body)
                // Confirm runs ConfirmLambda over scope, view model, address id and context with
                // selector 11. Cancel runs DismissLambda(21). The message comes from
                // delete_address_alert_body.
                val popup = PopupData(
                    null,
                    null,
                    message,
                    PopupType.NONE,
                    null,
                    R.string.confirm_address_delete,
                    "myAddressesConfirmDeleteBtn",
                    ConfirmLambda(scope, viewModel, addressId, context, 11),
                    R.string.cancel,
                    "myAddressesDeclineDeleteBtn",
                    DismissLambda(21),
                    "myAddressesDeletePopup",
                    null,
                    41063,
                )
                // Assigning the shared state replaces any popup already shown.
                PopupHost.popupState.value = popup
                Unit
            }

            3 -> {
                val context = second as Context
                val scope = third as bs.c0_2
                val viewModel = fourth as DeliveryAddressViewModel
                val addressId = (first as Address).addressId!!
                Navigator
                val message = context.getString(R.string.delete_address_alert_body)
                // Same layout as kind 2, but confirm uses selector 14 with the delivery view
                // model, and cancel uses DeclineLambda(1).
                val popup = PopupData(
                    null,
                    null,
                    message,
                    PopupType.NONE,
                    null,
                    R.string.confirm_address_delete,
                    "deliveryAddressConfirmDeleteBtn",
                    ConfirmLambda(scope, viewModel, addressId, context, 14),
                    R.string.cancel,
                    "deliveryAddressDeclineDeleteBtn",
                    DeclineLambda(1),
                    "deliveryAddressCreateSuccessPopup",
                    null,
                    41063,
                )
                PopupHost.popupState.value = popup
                Unit
            }

            else -> {
                val viewModel = second as StoreFiltersViewModel
                val navController = third as q8.z_2
                val filtersState = fourth as d2.e1_2<*>
                // The filters state is read again for each decision below, rather than once.
                val selected = first as String?
                val value = filtersState.value as StoreFilters?
                val type = value?.type
                // With DISTRICT filters, the city stays and the selection becomes the district.
                // Otherwise, including when the filters are null, the selection becomes the city
                // and the district is null. For example, city A with DISTRICT type and selection B
                // gives (A, B); other types give (B, null).
                val city = when (type) {
                    StoreFilterType.DISTRICT -> (filtersState.value as StoreFilters?)?.city
                    else -> selected
                }
                val value1 = filtersState.value as StoreFilters?
                val type1 = value1?.type
                val district = when (type1) {
                    StoreFilterType.DISTRICT -> selected
                    else -> null
                }
                val filters = StoreFilters(city, district)
                // The new filters are handed to the view model's filters through j before
                // navigation starts.
                viewModel.filters.j(filters)
                Navigator.navigate(navController, "CITY_DISTRICT_SELECTION")
                Unit
            }
        }
    }
}

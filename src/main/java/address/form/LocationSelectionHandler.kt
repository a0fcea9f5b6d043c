/*
 * Acts as the picker callback for a three-level location choice: city, then district, then
 * neighborhood. Each call stores the picked id in the input for the level named by selectedType
 * and clears that level's error. At city or district level it then moves selectedType one level
 * down and starts a fetch for the new level. At neighborhood level it instead launches a coroutine
 * with sheetState whose completion goes to a callback holding isLoading. The flag chooses which
 * type viewModel is cast to and which fetch helper is used; both branches otherwise follow the
 * same steps.
 */
package address.form

import android.content.Context
import androidx.compose.runtime.MutableState
import app.checkout.HandlerHolder
import app.common.StateCallback
import app.compose.ComposeHelpers
import app.giftcard.errors.ErrorHandler
import app.location.ValidationManager
import app.picker.PickerStateCallback
import app.settings2.AppUtils
import app.ui2.Coordinator
import app.ui2.n6_2
import checkout.CheckoutFlow
import com.selvovo.android.core.client.models.LocationSelectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Şehir, ilçe ve mahalle seçimini işler; bir sonraki seviyenin konumlarını yükletir. */
public class LocationSelectionHandler(
    private val updateInputErrors: (Map<String, String>) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val selectedType: MutableState<LocationSelectionType>,
    private val inputErrors: MutableState<Map<String, String>>,
    private val cityInput: MutableState<String>,
    private val districtInput: MutableState<String>,
    private val neighborhoodInput: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val validationManager: ValidationManager,
    private val viewModel: ErrorHandler,
    private val context: Context,
    private val sheetState: n6_2,
    private val flag: Int,
) : (String) -> Unit {
    override fun invoke(locationId: String) {
        val id = locationId
        when (this.flag) {
            0 -> {
                // Flag 0 requires viewModel to be a CheckoutFlow, and any other flag requires a
                // Coordinator. An instance of the wrong type throws ClassCastException at the
                // cast.
                val checkoutFlow = viewModel as CheckoutFlow
                when (selectedType.value) {
                    LocationSelectionType.City -> {
                        AppUtils.clearInputError("cityInput", inputErrors.value, updateInputErrors)
                        cityInput.value = id
                        // Choosing a city empties district and neighborhood, so no lower choice
                        // made under the previous city can remain selected.
                        districtInput.value = ""
                        neighborhoodInput.value = ""
                        isLoading.value = false
                        val type = LocationSelectionType.District
                        // selectedType is moved to District before the fetch starts, and the fetch
                        // receives both the state and the new type. The next pick from the picker
                        // therefore lands in the District branch.
                        selectedType.value = type
                        HandlerHolder.fetchLocations(coroutineScope, validationManager, selectedType, checkoutFlow, context, isLoading, cityInput, inputErrors, districtInput, type)
                    }
                    LocationSelectionType.District -> {
                        AppUtils.clearInputError("districtInput", inputErrors.value, updateInputErrors)
                        districtInput.value = id
                        // A new district resets only the neighborhood; the chosen city stays.
                        neighborhoodInput.value = ""
                        isLoading.value = false
                        val type = LocationSelectionType.Neighborhood
                        selectedType.value = type
                        HandlerHolder.fetchLocations(coroutineScope, validationManager, selectedType, checkoutFlow, context, isLoading, cityInput, inputErrors, districtInput, type)
                    }
                    // Neighborhood is the last level, so selectedType is left unchanged and no
                    // further fetch is started.
                    LocationSelectionType.Neighborhood -> {
                        AppUtils.clearInputError("neighborhoodInput", inputErrors.value, updateInputErrors)
                        neighborhoodInput.value = id
                        coroutineScope.launch(block = b2.e1_2(sheetState, null, 12))
                            .invokeOnCompletion(StateCallback(isLoading, 21))
                    }
                }
            }
            else -> {
                // Same sequence as flag 0, except that fetches go through ComposeHelpers with a
                // Coordinator and completion is reported to a PickerStateCallback.
                val coordinator = viewModel as Coordinator
                when (selectedType.value) {
                    LocationSelectionType.City -> {
                        AppUtils.clearInputError("cityInput", inputErrors.value, updateInputErrors)
                        cityInput.value = id
                        districtInput.value = ""
                        neighborhoodInput.value = ""
                        isLoading.value = false
                        val type = LocationSelectionType.District
                        selectedType.value = type
                        ComposeHelpers.fetchLocations(coroutineScope, validationManager, selectedType, coordinator, context, isLoading, cityInput, inputErrors, districtInput, type)
                    }
                    LocationSelectionType.District -> {
                        AppUtils.clearInputError("districtInput", inputErrors.value, updateInputErrors)
                        districtInput.value = id
                        neighborhoodInput.value = ""
                        isLoading.value = false
                        val type = LocationSelectionType.Neighborhood
                        selectedType.value = type
                        ComposeHelpers.fetchLocations(coroutineScope, validationManager, selectedType, coordinator, context, isLoading, cityInput, inputErrors, districtInput, type)
                    }
                    LocationSelectionType.Neighborhood -> {
                        AppUtils.clearInputError("neighborhoodInput", inputErrors.value, updateInputErrors)
                        neighborhoodInput.value = id
                        coroutineScope.launch(block = b2.e1_2(sheetState, null, 17))
                            .invokeOnCompletion(PickerStateCallback(isLoading, 2))
                    }
                }
            }
        }
    }
}

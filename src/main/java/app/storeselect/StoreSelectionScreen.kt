/*
 * Shows a store list that can be narrowed by city and district, with a map sheet for the tapped
 * store. The city, district and tapped store are remembered locally, and the view model reads and
 * writes those same state objects. It restores them on first composition, clears them from the
 * chips, and receives them when the city/district picker opens. Shown stores are copied from the
 * view model's store list into local state, and the copy is redone whenever the list, city or
 * district changes. The copy decides between the list with its count and an empty-state
 * illustration.
 */
package app.storeselect

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import app.store.map.StoreMapBottomSheet
import app.ui.components.AppButton
import app.ui.components.AppChip
import app.ui.components.AppDivider
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ChipStyle
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import app.ui.theme.BodyTextSize
import app.ui.theme.Dimens
import app.ui.theme.HeadingTextSize
import app.ui.theme.bodyTextStyle
import com.selvovo.android.R
import com.selvovo.android.core.client.models.MapItem

// Trailing content of the selected city chip.
val CityLabelLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
}

// Trailing content of the selected district chip.
val DistrictLabelLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreSelectionScreen(navController: NavHostController, viewModel: StoreSelectionViewModel) {
    // Handed to the view model's restoreSelection and to the map sheet.
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // With partial expansion skipped, the sheet has no half-height stop and opens fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The count, the list and the sheet read only this copy, and only the effect below updates it.
    val stores = remember { mutableStateOf<List<MapItem>>(emptyList()) }
    val selectedCity = remember { mutableStateOf<String?>(null) }
    val selectedDistrict = remember { mutableStateOf<String?>(null) }
    // The sheet call at the end of the screen reads this: it is shown while this is non-null, and
    // its dismiss callback sets it back to null.
    val selectedStore = remember { mutableStateOf<MapItem?>(null) }
    // The current filter is passed when restoring the selection and when clearing the district.
    val filter = viewModel.filterState.collectAsState()
    val allStores = viewModel.storeList.collectAsState()

    // Refresh the shown stores whenever the loaded list or the selection changes.
    LaunchedEffect(allStores.value, selectedCity.value, selectedDistrict.value) {
        // The whole loaded list is assigned unchanged, so a new city or district only reruns the
        // copy and the scroll reset.
        stores.value = allStores.value
        // This suspends, so if a key changes mid-scroll, the effect restarts and the pending
        // scroll is cancelled.
        listState.scrollToItem(0)
    }

    // Keyed on Unit, this runs once per entry into composition and not on recomposition. The view
    // model writes the restored city and district straight into the passed states.
    LaunchedEffect(Unit) {
        viewModel.restoreSelection(filter.value, selectedCity, selectedDistrict, context)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(horizontal = Dimens.screenPadding)) {
            AppButton(
                size = ButtonSize.Small,
                style = ButtonStyle.Secondary,
                textRes = R.string.select_city_district,
                iconRes = R.drawable.filter_icon,
                testTag = "storesSelectCityDistrictBtn",
                onClick = {
                    viewModel.openCityDistrictSelection(navController, selectedCity.value, selectedDistrict.value)
                }
            )
            // The chip row appears if either value is set, so a district chip can show without a
            // city chip.
            if (selectedCity.value != null || selectedDistrict.value != null) {
                Spacer(modifier = Modifier.height(Dimens.spaceMedium))
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spaceSmall)) {
                    selectedCity.value?.let { city ->
                        AppChip(
                            style = ChipStyle.Secondary,
                            text = city,
                            trailingIcon = CityLabelLambda,
                            testTag = "storeSelectionCity_" + city,
                            onClick = { viewModel.clearCity(selectedCity, selectedDistrict) }
                        )
                    }
                    selectedDistrict.value?.let { district ->
                        AppChip(
                            style = ChipStyle.Secondary,
                            text = district,
                            trailingIcon = DistrictLabelLambda,
                            testTag = "storeSelectionDistrict" + district,
                            onClick = { viewModel.clearDistrict(selectedDistrict, filter.value) }
                        )
                    }
                }
            }
            // The header appears only when there is something to count. For example, three stores
            // format listed_store_count with 3.
            if (stores.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(Dimens.spaceLarge))
                Text(
                    text = stringResource(R.string.listed_store_count, stores.value.size),
                    style = bodyTextStyle()
                        .copy(fontSize = HeadingTextSize.fontSize, fontFamily = AppFonts.semiBold)
                        .copy(color = AppColors.secondaryText)
                )
            }
        }
        // This is the same emptiness check as the header, so the count and the list always appear
        // together.
        if (stores.value.isNotEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.spaceSmall))
            AppDivider()
            // This shares listState with the refresh effect, so a new list starts scrolled to the
            // top.
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                items(stores.value) { store ->
                    StoreListItem(
                        store = store,
                        navController = navController,
                        onClick = { selectedStore.value = store }
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(Dimens.spaceXxl))
                Image(painter = painterResource(R.drawable.empty_address_icon), contentDescription = "")
                Spacer(modifier = Modifier.height(Dimens.spaceMedium))
                Text(
                    text = stringResource(R.string.empty_store_description),
                    modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                        .copy(fontSize = BodyTextSize.fontSize)
                        .copy(color = AppColors.hintText)
                )
            }
        }
        // The arguments are positional: visibility comes from whether a store is selected, and the
        // lambda clears that selection. The sheet receives the full shown list as well as the
        // tapped store.
        StoreMapBottomSheet(
            selectedStore.value != null,
            sheetState,
            { selectedStore.value = null },
            selectedStore.value,
            stores.value,
            context
        )
    }
}

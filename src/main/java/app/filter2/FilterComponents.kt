/*
 * Provides the Compose screens of a product filter flow: a sheet that lists filter groups with an
 * in-stock switch and a price row, a checkbox screen for the values of one group, and a price
 * range screen with a slider and two text fields. All filter lists are hoisted, so the screens
 * read the selected, default and temporary lists and report changes only through callbacks. The
 * value screen edits a temporary list and commits it into the selected list on Apply. The price
 * screen keeps its slider and inputs in remembered local state: the inputs mirror the slider
 * divided by 100, and updatePriceRangeState pushes valid typed values back into the slider.
 */
package app.filter2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import app.ui.components.AppDivider
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.AppTextField
import app.ui.modifiers.noRippleClickable
import theme.AppTypography
import theme.ColorPalette
import theme.Dimens
import theme.TextColors
import theme.ThemeColors
import app.ui.topbar.scaffoldScreen
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Aggregation
import com.selvovo.android.core.client.models.Filter
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.Value

/**
 * Shows one checkbox row per value of the filter group `id` and edits `temporarySelectedFilters`,
 * which is copied into `selectedFilters` only when Apply is pressed. Values whose `value` is null
 * get no row.
 */
@Composable
fun filterDetailScreen(
    title: String,
    id: String,
    values: List<Value>,
    setSelectedFilters: (List<Filter>) -> Unit,
    defaultFilters: List<Filter>,
    navController: NavHostController,
    selectedFilters: List<Filter>,
    setSelectedField: () -> Unit,
    temporarySelectedFilters: List<Filter>,
    setTemporarySelectedFilters: (List<Filter>) -> Unit,
    onBackPress: () -> Unit,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(Unit) {}
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        scaffoldScreen(
            navController = navController,
            showBackButton = true,
            subtitle = null,
            title = title,
            startTitleAtEnd = false,
            onBackButtonClick = onBackPress
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState
        ) {
            items(values) { value ->
                val optionValue = value.value ?: return@items
                // A value that appears in a default filter for this id is shown checked and
                // disabled, so the user cannot switch it off on this screen.
                val isDefault = defaultFilters.any { it.filterId == id && optionValue in it.filterValues }
                // Only the temporary list decides the user's own ticks, so leaving without Apply
                // leaves `selectedFilters` untouched.
                val isSelected = temporarySelectedFilters.any { it.filterId == id && optionValue in it.filterValues }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Rebuilds the entry for this id from scratch and appends it after the other
                    // ids. Unchecking the last value drops the entry entirely, so an empty value
                    // list is never stored; for example, unchecking red in [color:[red]] leaves
                    // [].
                    Checkbox(
                        checked = isSelected || isDefault,
                        onCheckedChange = { checked ->
                            val currentValues = temporarySelectedFilters
                                .firstOrNull { it.filterId == id }
                                ?.filterValues
                                .orEmpty()
                            val updatedValues = if (checked) currentValues + optionValue else currentValues - optionValue
                            val otherFilters = temporarySelectedFilters.filterNot { it.filterId == id }
                            setTemporarySelectedFilters(
                                if (updatedValues.isEmpty()) {
                                    // No Filter with an empty value list is created for this id.
                                    otherFilters
                                } else {
                                    otherFilters + Filter(filterId = id, filterValues = updatedValues)
                                }
                            )
                        },
                        enabled = !isDefault
                    )
                    Text(text = optionValue)
                }
            }
        }
        AppDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding, vertical = Dimens.verticalPadding)
        ) {
            // `id` is always added to the replaced ids, so an emptied group is also removed from
            // the committed list. For example, selected [color:[red], size:[M]] with an empty
            // temporary list for color gives [size:[M]]. `setSelectedField` runs after the commit.
            AppButton(
                size = ButtonSize.Small,
                textRes = R.string.apply,
                testTag = "applyButton",
                onClick = {
                    val updatedIds = temporarySelectedFilters.map { it.filterId } + id
                    setSelectedFilters(
                        selectedFilters.filterNot { it.filterId in updatedIds } + temporarySelectedFilters
                    )
                    setSelectedField()
                }
            )
        }
    }
}

/**
 * Lists every aggregation except the two price bounds, with a row for the in-stock switch and an
 * optional price row at the top. Tapping a row passes its aggregation to `onSelect`. Both the back
 * button and the show button call `closeBottomSheet`.
 */
@Composable
fun filterBottomSheetContent(
    filters: List<Aggregation>,
    navController: NavHostController,
    selectedFilters: List<Filter>,
    defaultFilters: List<Filter>,
    isInStock: Boolean,
    range: PriceRange?,
    setFilterInStock: (Boolean) -> Unit,
    removeAllFilters: () -> Unit,
    onSelect: (Aggregation) -> Unit,
    closeBottomSheet: () -> Unit,
) {
    // Filters with no default keep all their values. Filters with a default keep only the values
    // they share with it, and are dropped if none remain. For example, default [a, b] and selected
    // [b, c] give [b].
    val userSelectedFilters = remember(defaultFilters, selectedFilters) {
        selectedFilters.mapNotNull { filter ->
            val defaultFilter = defaultFilters.firstOrNull { it.filterId == filter.filterId }
            if (defaultFilter != null) {
                // Converting to a set removes duplicate values before the intersection.
                val remainingValues = defaultFilter.filterValues.toSet().intersect(filter.filterValues)
                if (remainingValues.isNotEmpty()) {
                    filter.copy(filterValues = remainingValues.toList())
                } else {
                    null
                }
            } else {
                filter
            }
        }
    }
    val listState = rememberLazyListState()
    // The max_price aggregation is only used to decide whether the price row appears and what
    // `onSelect` receives. The min_price entry is never shown here.
    val maxPriceAggregation = filters.firstOrNull { it.filterId == "max_price" }
    // The price bounds are not listed as regular filters
    val visibleFilters = remember(filters) {
        filters.filter { it.filterId != "max_price" && it.filterId != "min_price" }
    }
    LaunchedEffect(Unit) {}
    Column {
        scaffoldScreen(
            navController = navController,
            showBackButton = true,
            subtitle = null,
            title = stringResource(R.string.filter),
            startTitleAtEnd = false,
            onBackButtonClick = { closeBottomSheet() }
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState
        ) {
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.contentPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Switch(
                        checked = isInStock,
                        onCheckedChange = setFilterInStock
                    )
                }
            }
            // The price row appears only when a max_price aggregation exists. The current range is
            // shown as raw `min - max`, without the division by 100 used on the price screen.
            if (maxPriceAggregation != null) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(maxPriceAggregation) }
                            .padding(Dimens.contentPadding),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = stringResource(R.string.price_range))
                        if (range != null) {
                            Text(text = "${range.min} - ${range.max}")
                        }
                    }
                }
            }
            // A group's summary joins the values of every selected entry with the same id, for
            // example "red, blue". It uses the raw selected list, not `userSelectedFilters`.
            items(visibleFilters) { aggregation ->
                val selectedValues = selectedFilters
                    .filter { it.filterId == aggregation.filterId }
                    .flatMap { it.filterValues }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(aggregation) }
                        .padding(Dimens.contentPadding),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = aggregation.filterId.orEmpty())
                    Text(text = selectedValues.joinToString())
                }
            }
        }
        AppDivider()
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            // The remove-all button appears if any non-default selection is left, the in-stock
            // switch is on, or a price range is set. The show button takes all the width
            // otherwise.
            if (userSelectedFilters.isNotEmpty() || isInStock || range != null) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    AppButton(
                        size = ButtonSize.Small,
                        style = ButtonStyle.Secondary,
                        textRes = R.string.remove_all_selections,
                        testTag = "filterRemoveAllBtn",
                        onClick = { removeAllFilters() }
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                AppButton(
                    size = ButtonSize.Small,
                    textRes = R.string.show_filter_bottom_sheet,
                    testTag = "showButton",
                    onClick = { closeBottomSheet() }
                )
            }
        }
    }
}

/**
 * Derives slider bounds from the first value of each price aggregation and lets the user pick a
 * sub-range by slider or by typing. Reset and the Apply handler report the result through
 * `onSelect`, with null meaning no price range.
 */
@Composable
fun priceRangeFilter(
    minPriceAggregation: Aggregation?,
    maxPriceAggregation: Aggregation?,
    range: PriceRange?,
    onBackPress: () -> Unit,
    navController: NavHostController,
    onSelect: (PriceRange?) -> Unit,
) {
    // Lower bound rounded down, upper bound rounded up to the next hundred
    val minBound = (minPriceAggregation?.values?.firstOrNull()?.value?.toIntOrNull()?.let {
        // Integer division floors positive values, so 4999 becomes 4900. A missing or non-numeric
        // value gives 0.
        it / 100 * 100
    } ?: 0).toFloat()
    // 4901 becomes 5000, 4900 stays 4900. A missing or non-numeric value gives 0, and with both
    // bounds at 0 the slider is disabled.
    val maxBound = (maxPriceAggregation?.values?.firstOrNull()?.value?.toIntOrNull()?.let {
        (if (it % 100 > 0) it / 100 + 1 else it / 100) * 100
    } ?: 0).toFloat()
    // Also used as the slider's value range, so slider values always lie between the rounded
    // bounds.
    val defaultRange = minBound..maxBound
    // A range that was passed in is used as it is for the starting slider value. Otherwise the
    // slider starts at the full bounds.
    val initialRange = range?.let { it.min.toFloat()..it.max.toFloat() } ?: defaultRange

    // `remember` has no keys, so later changes to `range` or to the aggregations do not reset the
    // slider while this screen stays in composition.
    val sliderRange = remember { mutableStateOf(initialRange) }
    val minInput = remember { mutableStateOf<Long?>(null) }
    val maxInput = remember { mutableStateOf<Long?>(null) }
    // Holds a string resource id, and the field below is in error exactly when it is non-null.
    // Typing in a field sets its error back to null.
    val minError = remember { mutableStateOf<Int?>(null) }
    val maxError = remember { mutableStateOf<Int?>(null) }

    // Runs on every slider change, including those made by `updatePriceRangeState`. It overwrites
    // both inputs with the slider ends divided by 100 and truncated, for example 4950f becomes 49.
    LaunchedEffect(sliderRange.value) {
        minInput.value = sliderRange.value.start.toLong() / 100
        maxInput.value = sliderRange.value.endInclusive.toLong() / 100
    }
    LaunchedEffect(Unit) {}

    Column {
        scaffoldScreen(
            navController = navController,
            showBackButton = true,
            subtitle = null,
            title = stringResource(R.string.price_range),
            startTitleAtEnd = false,
            onBackButtonClick = onBackPress
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Shows the bounds divided by 100 with two decimals, so a bound of 4900 is shown as
            // "49.00 TL". The result of the integer division is converted to Double, so the
            // decimals are always 00.
            Text(
                text = String.format("%.2f", (minBound.toLong() / 100).toDouble()) + " TL",
                style = AppTypography.bodySmall.copy(color = TextColors.secondary)
            )
            Text(
                text = String.format("%.2f", (maxBound.toLong() / 100).toDouble()) + " TL",
                style = AppTypography.bodySmall.copy(color = TextColors.secondary)
            )
        }
        // Equal bounds, including both being 0, disable the slider, since the range would have no
        // width.
        RangeSlider(
            value = sliderRange.value,
            onValueChange = { sliderRange.value = it },
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            enabled = minBound != maxBound,
            valueRange = defaultRange,
            colors = SliderDefaults.colors(
                thumbColor = ThemeColors.sliderThumb,
                activeTrackColor = ColorPalette.sliderActiveTrack,
                inactiveTrackColor = ColorPalette.sliderInactiveTrack
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(Dimens.contentPadding)
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Text that is not a number turns into null, and `updatePriceRangeState` then
                // ignores it, so the slider keeps its last valid value. The max input is passed
                // from the current state, so the pair is checked together.
                AppTextField(
                    label = R.string.min,
                    errorMessage = minError.value?.let { stringResource(it) },
                    value = minInput.value?.toString() ?: "",
                    isError = minError.value != null,
                    onValueChange = { text ->
                        val newMin = text.toLongOrNull()
                        minInput.value = newMin
                        minError.value = null
                        updatePriceRangeState(defaultRange, sliderRange, newMin, maxInput.value)
                    },
                    testTag = "priceRangeMin",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                AppTextField(
                    label = R.string.max,
                    errorMessage = maxError.value?.let { stringResource(it) },
                    value = maxInput.value?.toString() ?: "",
                    isError = maxError.value != null,
                    onValueChange = { text ->
                        val newMax = text.toLongOrNull()
                        maxInput.value = newMax
                        maxError.value = null
                        updatePriceRangeState(defaultRange, sliderRange, minInput.value, newMax)
                    },
                    testTag = "priceRangeMax",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
            }
        }
        // Reset moves the slider back to the full bounds, which through the effect above also
        // rewrites both inputs, and then reports null to `onSelect` at once, without waiting for
        // Apply.
        Text(
            text = stringResource(R.string.reset),
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable {
                    sliderRange.value = defaultRange
                    onSelect(null)
                },
            textAlign = TextAlign.End,
            style = AppTypography.bodySmall.copy(color = TextColors.secondary)
        )
        Spacer(modifier = Modifier.weight(1f))
        AppDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding, vertical = Dimens.itemSpacing)
        ) {
            // The Apply handler gets the bounds, the callback and all five state holders, so it
            // can read what the user typed and set the error ids that the fields display.
            AppButton(
                textRes = R.string.apply,
                testTag = "applyButton",
                onClick = PriceRangeValidator(defaultRange, minBound, maxBound, onSelect, minInput, minError, maxInput, maxError, sliderRange)
            )
        }
    }
}

/**
 * Moves the slider to a range typed in the text fields, scaling the input values back up by 100.
 * Both values must be present and must lie inside `range` scaled down. The maximum must also be
 * strictly greater than the minimum; otherwise the state is left unchanged.
 */
fun updatePriceRangeState(
    range: ClosedFloatingPointRange<Float>,
    state: MutableState<ClosedFloatingPointRange<Float>>,
    newMin: Long?,
    newMax: Long?
) {
    // Return if any of the new values are null
    if (newMin == null || newMax == null) return

    // The inputs hold the range bounds divided by 100
    val minFloor = range.start.toLong() / 100
    // Integer division floors the maximum, and it is already a multiple of 100 after rounding on
    // the price screen. For example, 10000f gives 100.
    val maxFloor = (range.endInclusive.toLong()) / 100

    // Update the state only if the new values are within the allowed range
    if (newMin >= minFloor && newMax <= maxFloor && newMax > newMin) {
        // For example, with `range` 4900f..10000f the limits are 49 and 100, so inputs 50 and 80
        // set the state to 5000f..8000f. Inputs 50 and 50, or 50 and 101, leave it as it was.
        state.value = newMin * 100f..newMax * 100f
    }
}

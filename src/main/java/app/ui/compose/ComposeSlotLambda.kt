/*
 * Draws one item of a lazy list or grid per call. p1 is the item scope, p2 the index into items,
 * p3 the Composer and p4 the caller's change flags. Each branch first works out from those flags
 * and the composer whether the scope or the index changed. Otherwise it reads items[index] as its
 * own item type and calls a shared component inside a replace group. captured1 and captured2 carry
 * the branch's extra inputs, cast differently per kind. Click actions are cached in the composer's
 * remembered slots and rebuilt only when the inputs they capture change.
 */
package app.ui.compose

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.filters.FilterViewModel
import app.home2.HomeViewModel
import app.delivery.StoreLocationAction
import app.delivery.StoreMapAction
import app.location.StoreTokenAction
import app.promotion.PromotionHolder
import app.ui.state.StoreViewModel
import app.theme.styles.Dimens
import app.ui.codes.CodeButtonContent
import app.ui.components.AppButton
import app.ui.components.ArrowRow
import app.ui.components.ButtonVariant
import app.ui.components.CampaignItem
import app.ui.components.CategoryErrorHandler
import app.ui.components.CategoryList
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Campaign
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.Promotion
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.Store
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import q8.z_2

// Item content for lazy lists and grids; kind picks which item is drawn.
class ComposeSlotLambda(val items: List<*>, val captured1: Any?, val captured2: Any?, val kind: Int) :
    Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    // Every branch skips the item when neither the item scope nor the index changed.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        // kind is fixed per instance, so an instance always takes the same branch. items must hold
        // the type that branch casts to, or the cast of items[index] throws.
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onCategorySelect = captured2 as (Category) -> Unit
                var dirty = changed
                // When the caller left the scope's flag bits (mask 6) at zero, the composer is
                // asked: 4 means changed, 2 means unchanged. Bits the caller already set are used
                // as they are.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                // Same for the index in bits 0x30: 32 means changed, 16 unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 0x93 keeps the bits 1, 2, 16 and 128. Matching 146 (128 + 16 + 2) needs the 1
                // bit clear, scope and index both unchanged, and the 128 bit, which only the
                // caller's changed value can supply. Example: scope 4 (changed), index 16 and
                // caller 128 give 144, so the item is redrawn.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // index must lie within items, otherwise this read throws.
                    val category = items[index] as Category
                    // Every startReplaceGroup here is closed by endReplaceGroup on the same path;
                    // the skip path opens no group.
                    composer.startReplaceGroup(-1383603921)
                    val name = category.name
                    val id = category.id
                    val selected = captured1 as Category?
                    val isSelected = id == selected?.id
                    val testTag = "categorySelect${category.name}"
                    // The non-short-circuit or runs both checks every time, so both stored inputs
                    // are compared and recorded on each pass.
                    val invalid = composer.changed(onCategorySelect) or composer.changedInstance(category)
                    var onClick = composer.rememberedValue()
                    // The cached click action is rebuilt when the callback or the category
                    // changed, or when nothing is cached yet (Composer.Empty). Otherwise
                    // CategoryList gets the same instance as before, not a new lambda each pass.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemClickAction(0, onCategorySelect, category)
                        composer.updateRememberedValue(onClick)
                    }
                    CategoryList(name, isSelected, testTag, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val viewModel = captured1 as FilterViewModel
                val selectedFilter: State<*> = captured2 as MutableState<*>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val filter = items[index] as String
                    composer.startReplaceGroup(1169531086)
                    // Example: the filter "Price" is shown as "• Price".
                    val text = "• $filter"
                    // Only the chip equal to the current selection is Primary; every other chip is
                    // Neutral.
                    val variant =
                        if ((selectedFilter.value as String) == filter) ButtonVariant.Primary else ButtonVariant.Neutral
                    val testTag = "filterChip_${selectedFilter.value as String}"
                    // The click action captures the view model and this filter, so a change to
                    // either rebuilds it.
                    val invalid = composer.changedInstance(viewModel) or composer.changed(filter)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemClickAction(2, viewModel, filter)
                        composer.updateRememberedValue(onClick)
                    }
                    AppButton(null, variant, null, text, null, null, false, testTag, onClick as () -> Unit, composer, 0, 117)
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                val itemScope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val product = items[index] as SearchProduct
                    composer.startReplaceGroup(-877349277)
                    // Uri.encode percent-encodes the query before it is passed on; "red shoes"
                    // becomes "red%20shoes".
                    val encodedQuery = Uri.encode(captured1 as String)
                    // True whenever PromotionHolder holds any current promotion. It is read per
                    // item, so every product drawn in the same pass gets the same flag.
                    val hasPromotion = (PromotionHolder.currentPromotion.value as Promotion?) != null
                    CategoryErrorHandler(
                        captured2 as z_2,
                        product,
                        hasPromotion,
                        encodedQuery,
                        null,
                        null,
                        null,
                        composer,
                        SearchProduct.`$stable` shl 3,
                        112,
                    )
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val campaign = items[index] as Campaign
                    composer.startReplaceGroup(-1413894435)
                    // Here captured1 is the z_2 value and captured2 the HomeViewModel; the
                    // campaign itself comes from items.
                    CampaignItem(campaign, captured1 as z_2, captured2 as HomeViewModel, composer, 512)
                    composer.endReplaceGroup()
                }
            }
            4 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val navController = captured1 as z_2
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val store = items[index] as Store
                    composer.startReplaceGroup(1358326799)
                    val name = store.name
                    val addressText = store.addressText
                    val iconRes: Int? = R.drawable.location_icon
                    val seeLocationText: Int? = R.string.see_location
                    // The see-location action depends on both the z_2 value and the store, while
                    // the working-hours action below is keyed on the store alone.
                    val invalid = composer.changedInstance(navController) or composer.changedInstance(store)
                    var onSeeLocation = composer.rememberedValue()
                    // Read once and compared against both cached actions.
                    val empty = Composer.Empty
                    if (invalid || onSeeLocation === empty) {
                        onSeeLocation = StoreMapAction(store, navController, 1)
                        composer.updateRememberedValue(onSeeLocation)
                    }
                    val seeLocationAction = onSeeLocation as () -> Unit
                    val workingHoursText: Int? = R.string.store_working_hours
                    val storeChanged = composer.changedInstance(store)
                    // This second rememberedValue reads the remembered slot that follows the one
                    // above, so the two reads must keep this order on every pass.
                    var onWorkingHours = composer.rememberedValue()
                    if (storeChanged || onWorkingHours === empty) {
                        // captured2 is the state this action receives together with the store.
                        onWorkingHours = StoreLocationAction(store, captured2 as MutableState<*>, 1)
                        composer.updateRememberedValue(onWorkingHours)
                    }
                    ArrowRow(
                        name, addressText, null, null, null, 0L, iconRes, seeLocationText, "storeSeeLocation",
                        seeLocationAction, workingHoursText, null, onWorkingHours as () -> Unit, "storesWorkingHours",
                        null, null, null, null, false, null, null, null, composer, 100663296, 3072, 0, 4180028,
                    )
                    composer.endReplaceGroup()
                }
            }
            5 -> {
                val itemScope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val product = items[index] as SearchProduct
                    composer.startReplaceGroup(2102669870)
                    // Unlike kind 2, this passes no promotion flag and no query; captured2 is
                    // handed over as a callback instead.
                    CategoryErrorHandler(
                        captured1 as z_2,
                        product,
                        false,
                        null,
                        null,
                        null,
                        captured2 as () -> Unit,
                        composer,
                        0,
                        60,
                    )
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val viewModel = captured2 as StoreViewModel
                // captured1 holds the selection state and captured2 the StoreViewModel, the
                // reverse of the order used by kind 1.
                val selectionState = captured1 as State<*>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val code = items[index] as String
                    composer.startReplaceGroup(1611838174)
                    val variant = ButtonVariant.Secondary
                    // The top padding of Dimens.itemSpacing separates each code button from the
                    // item above it.
                    val topPadding = Dimens.itemSpacing
                    val modifier = Modifier.padding(top = topPadding)
                    // The click action is rebuilt when the selection state object, the code or the
                    // view model changed.
                    val invalid = composer.changed(selectionState) or composer.changed(code) or
                        composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The action captures the view model, the selection state and this code,
                        // so each button acts on its own code.
                        onClick = StoreTokenAction(viewModel, selectionState, code, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    AppButton(
                        modifier,
                        variant,
                        null,
                        code,
                        CodeButtonContent.leading,
                        CodeButtonContent.trailing,
                        false,
                        null,
                        clickAction,
                        composer,
                        221232,
                        196,
                    )
                    composer.endReplaceGroup()
                }
            }
        }
    }
}

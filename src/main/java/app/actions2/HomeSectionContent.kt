/*
 * Renders one row of a lazy list in one of five ways, chosen by classId: category chips,
 * filter-group buttons, product cards, store info cards and help option rows. Each call receives a
 * scope, an item index, a composer and a change bitmask. The index picks the item from
 * receivedItemIds, and the three captured fields are cast to whatever the chosen branch needs.
 * Every branch first computes the same skip mask, then either takes the composer.W path or emits
 * its row. Click handlers are built from the captured values and reused through the composer
 * unless one of their inputs reports a change.
 */
package app.actions2

import app.categories.renderCategoryItem
import checkout.CheckoutViewModel
import app.delivery.ClickAction
import app.delivery.StoreLocationAction
import app.delivery.StoreMapAction
import app.dispatch3.DispatchLambda
import app.home.banner.ActionInvoker
import app.map.ScreenActionLambda
import app.navigation.Navigator
import app.products.ReceiveUtils
import app.storeselect.StoreSelectionViewModel
import app.ui.components.AppButton
import app.ui.components.ArrowRowItem
import app.ui.components.ButtonVariant
import app.ui.components.StoreInfoCard
import app.ui5.CategoryItem
import app.viewmodel2.PageViewModel
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.HomeSegmentifyProductGroup
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.Store
import kotlin.jvm.internal.Lambda
import unnamed.ComposeOutlines

// Item content for lazy lists; classId selects which list this instance renders.
class HomeSectionContent(
    val receivedItemIds: List<*>,
    val `$currentProduct`: Any?,
    val `$childCategories`: Any?,
    val `$onCategorySelected`: Any?,
    val classId: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Moves its arguments into the primary constructor's slots: $currentProduct gets the
     * navigator, $childCategories the group list and $onCategorySelected the selected group id.
     * Branch 2 casts the fields back in exactly that layout, and classId is fixed at 2.
     */
    constructor(list: List<*>, groups: List<*>, navigator: Navigator, selectedGroupId: String) :
            this(list, navigator, groups, selectedGroupId, 2)

    /**
     * Maps the navigator to $currentProduct, the view model to $childCategories and the selected
     * option to $onCategorySelected, with classId 4. That id falls through to the else branch,
     * whose casts expect this layout, so swapping any pair would fail at run time.
     */
    constructor(list: List<*>, viewModel: StoreSelectionViewModel, selectedOption: d2.e1_2<*>, navigator: Navigator) :
            this(list, navigator, viewModel, selectedOption, 4)

    /**
     * Each branch casts the four arguments itself, so a caller passing a non-Number index or
     * changed value gets a ClassCastException. The result is always Unit.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val scope = scopeArg as m1.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as d2.s_2
                val changed = (changedArg as Number).toInt()
                val navigator = `$currentProduct` as Navigator
                val mViewModel = `$childCategories` as PageViewModel
                // The scope check adds 4 or 2 only when bits 1–2 (mask 6) of changed are clear;
                // otherwise changed passes through. The next line does the same for the index,
                // testing bits 4–5 (0x30) and adding 32 or 16. Masking with 0x93 keeps bits 0, 1,
                // 4 and 7, so 146 (0x92) needs 2, 16 and 128 set and bit 0 clear. Example: changed
                // = 128 with both checks false gives 130, then 146, so the skip test can pass.
                // Changed = 0 gives 18, and the row is emitted.
                val dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                // Skip when neither scope nor index changed and the composer allows skipping.
                val skipMask = (if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93
                if (skipMask == 146 && composer.F()) {
                    composer.W()
                } else {
                    // The index must be within receivedItemIds: an out-of-range index throws, and
                    // a non-Category element fails the cast.
                    val category = receivedItemIds[index] as Category
                    // This c0 call is closed by the q(false) at the end of the branch, after
                    // q(true). The selected and unselected paths each open and close their own
                    // c0/q(false) pair in between, so these calls must stay balanced when editing.
                    composer.c0(-723867080)
                    val chipModifier = androidx.compose.animation.b_2.a(q2.m_2.a, null, 3)
                    val measurePolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q2.a_2.c(composer, chipModifier)
                    val factory = p3.j_2.b
                    composer.g0()
                    // composer.S chooses between composer.k(factory) and composer.q0(). After
                    // that, the measure policy, locals and modifier are passed to d2.a0_2.C with
                    // their p3.j_2 members.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    d2.a0_2.C(composer, measurePolicy, p3.j_2.f)
                    d2.a0_2.C(composer, locals, p3.j_2.e)
                    val setKeyHash = p3.j_2.g
                    // applyKeyHash runs only when composer.S is true or the value from
                    // composer.Q() differs from keyHash.
                    if (composer.S || composer.Q() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    d2.a0_2.C(composer, modifier, p3.j_2.d)
                    val selectedSubCategory = `$onCategorySelected` as d2.x2_2<*>
                    // A row is selected when the Category held in the $onCategorySelected state
                    // equals this row's category. A null value selects no row.
                    val selected = (selectedSubCategory.value as Category?) == category
                    val empty = d2.m_2.a
                    // The selected row uses renderCategoryItem with a DispatchLambda over the view
                    // model. Other rows use CategoryItem with a SelectionLambda of classId 0,
                    // which writes the tapped category into the view model's _selectedSubCategory.
                    if (selected) {
                        composer.c0(32898047)
                        val viewModelChanged = composer.h(mViewModel)
                        var onClick = composer.Q()
                        // The handler from composer.Q() is kept unless composer.h(mViewModel)
                        // returns true or the handler is identical to d2.m_2.a. Only then is a new
                        // one built and handed to composer.n0.
                        if (viewModelChanged || onClick === empty) {
                            onClick = DispatchLambda(mViewModel, 1)
                            composer.n0(onClick)
                        }
                        renderCategoryItem(navigator, category, onClick as () -> Unit, composer, Category.`$stable` shl 3)
                        composer.q(false)
                    } else {
                        composer.c0(33118953)
                        val viewModelChanged = composer.h(mViewModel)
                        var onClick = composer.Q()
                        if (viewModelChanged || onClick === empty) {
                            onClick = SelectionLambda(mViewModel, 0)
                            composer.n0(onClick)
                        }
                        CategoryItem(navigator, category, onClick as (Category) -> Unit, composer, Category.`$stable` shl 3)
                        composer.q(false)
                    }
                    composer.q(true)
                    composer.q(false)
                }
            }

            1 -> {
                val scope = scopeArg as m1.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as d2.s_2
                val changed = (changedArg as Number).toInt()
                // Here $onCategorySelected is the chip callback and $childCategories the selected
                // group id, unlike branch 0, where they hold a state and a view model.
                val onChipClick = `$onCategorySelected` as (String?) -> Unit
                val selectedFilterGroupId = `$childCategories` as String
                val dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                val skipMask = (if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93
                if (skipMask != 146 || !composer.F()) {
                    val filterName = receivedItemIds[index] as String
                    composer.c0(812146849)
                    val filterGroups = `$currentProduct` as List<HomeSegmentifyProductGroup>
                    // The chip's group is the first one whose filterTitle equals the chip text.
                    // With duplicate titles, later groups are never matched; with no match, the id
                    // is null.
                    val filterGroup = filterGroups.firstOrNull { it.filterTitle == filterName }
                    val isLast = filterGroup?.id
                    val label = "• $filterName"
                    // Primary only when the selected id equals that group's id. A null id never
                    // equals the non-null selectedFilterGroupId, so an unmatched chip is Neutral.
                    // Example: selected "g2" with a chip whose group id is "g2" gives Primary; a
                    // group id of "g3" gives Neutral.
                    val category = if (selectedFilterGroupId == isLast) ButtonVariant.Primary else ButtonVariant.Neutral
                    // The tag is built from the selected id rather than this chip's id, so every
                    // chip in the row gets the same tag.
                    val logTag = "filterChip_$selectedFilterGroupId"
                    // The handler is rebuilt when composer.f reports true for the callback or the
                    // group id. ActionInvoker receives that id, possibly null, together with the
                    // callback.
                    val inputsChanged = composer.f(onChipClick) or composer.f(isLast)
                    var onClick = composer.Q()
                    if (inputsChanged || onClick === d2.m_2.a) {
                        onClick = ActionInvoker(0, isLast, onChipClick)
                        composer.n0(onClick)
                    }
                    // Unlike branches 0 and 2, this branch has no g0/k/q0 sequence, so only the c0
                    // group opened above is closed, with one q(false).
                    AppButton(null, category, null, label, null, null, false, logTag, onClick as () -> Unit, composer, 0, 117)
                    composer.q(false)
                } else {
                    composer.W()
                }
            }

            2 -> {
                val scope = scopeArg as m1.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as d2.s_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                val skipMask = (if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93
                if (skipMask != 146 || !composer.F()) {
                    val searchProduct = receivedItemIds[index] as SearchProduct
                    composer.c0(-519193262)
                    val cardModifier = androidx.compose.foundation.layout.c_2.j(q2.m_2.a, 173)
                    val measurePolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q2.a_2.c(composer, cardModifier)
                    val factory = p3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    d2.a0_2.C(composer, measurePolicy, p3.j_2.f)
                    d2.a0_2.C(composer, locals, p3.j_2.e)
                    val setKeyHash = p3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    d2.a0_2.C(composer, modifier, p3.j_2.d)
                    // The group whose id equals the selected id string supplies the card header;
                    // with no match, the header is null. The navigator, product, false flag and
                    // literal "HOME" go to ReceiveUtils.ProductCard.
                    val matched = (`$childCategories` as List<HomeSegmentifyProductGroup>)
                        .firstOrNull { it.id == `$onCategorySelected` as String }
                    ReceiveUtils.ProductCard(
                        `$currentProduct` as Navigator,
                        searchProduct,
                        false,
                        "HOME",
                        matched?.header,
                        null,
                        null,
                        composer,
                        0,
                        100
                    )
                    // q(true) then q(false) close the g0 sequence and the c0 group opened above,
                    // in the same order as branch 0.
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.W()
                }
            }

            3 -> {
                val scope = scopeArg as m1.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as d2.s_2
                val changed = (changedArg as Number).toInt()
                // $childCategories is cast to CheckoutViewModel here despite the local's name.
                // classId 3 comes only from the primary constructor, whose caller must pass that
                // type.
                val storeSelectionViewModel = `$childCategories` as CheckoutViewModel
                val navigator = `$currentProduct` as Navigator
                val dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                val skipMask = (if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93
                if (skipMask == 146 && composer.F()) {
                    composer.W()
                } else {
                    // The store's name, address text and status are passed as plain values, with
                    // status filling the card's working-hours slot.
                    val store = receivedItemIds[index] as Store
                    composer.c0(721351289)
                    val storeName = store.name
                    val storeAddress = store.addressText
                    val workingHours = store.status
                    val locationIconRes = R.drawable.location_icon
                    val seeLocationText = R.string.see_location
                    // Each of the three handlers has its own input check. The map action depends
                    // on navigator and store, the location action only on store, and the last
                    // action on the view model, store and navigator.
                    val mapInputsChanged = composer.h(navigator) or composer.h(store)
                    var mapAction = composer.Q()
                    val empty = d2.m_2.a
                    if (mapInputsChanged || mapAction === empty) {
                        mapAction = StoreMapAction(store, navigator, 0)
                        composer.n0(mapAction)
                    }
                    val mapOnClick = mapAction as () -> Unit
                    val openText = R.string.store_working_hours
                    val storeChanged = composer.h(store)
                    var locationAction = composer.Q()
                    if (storeChanged || locationAction === empty) {
                        // The location action also captures $onCategorySelected, which its change
                        // check does not include. A new state object paired with the same store
                        // therefore keeps the old handler.
                        locationAction = StoreLocationAction(store, `$onCategorySelected` as d2.e1_2<*>, 0)
                        composer.n0(locationAction)
                    }
                    val workingHoursOnClick = locationAction as () -> Unit
                    val selectInputsChanged = composer.h(storeSelectionViewModel) or composer.h(store) or composer.h(navigator)
                    var containerTag = composer.Q()
                    if (selectInputsChanged || containerTag === empty) {
                        // ClickAction with mode 1 receives the view model, store and navigator and
                        // is passed as StoreInfoCard's last lambda argument.
                        containerTag = ClickAction(storeSelectionViewModel, store, navigator, 1)
                        composer.n0(containerTag)
                    }
                    StoreInfoCard(
                        storeName, storeAddress, null, null, null, 0L, locationIconRes, seeLocationText,
                        "navigateToMap", mapOnClick, openText, null, workingHoursOnClick, "workingHours",
                        null, null, null, null, workingHours, "storeCard", null,
                        containerTag as () -> Unit, composer, 100663296, 805309440, 0, 1296444
                    )
                    // A single q(false) closes the c0 group opened at the start of this branch.
                    composer.q(false)
                }
            }

            else -> {
                // Every classId other than 0–3 lands here, including the 4 set by the second
                // constructor.
                val scope = scopeArg as m1.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as d2.s_2
                val changed = (changedArg as Number).toInt()
                val navController = `$currentProduct` as Navigator
                val activity = `$onCategorySelected` as d2.e1_2<*>
                val bottomSheetSelectedOption = `$childCategories` as StoreSelectionViewModel
                val dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                val skipMask = (if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93
                if (skipMask == 146 && composer.F()) {
                    composer.W()
                } else {
                    // Each item is a help option string. It is used as the row text and, prefixed
                    // with "storesSelection", as leadingContent.
                    val helpOption = receivedItemIds[index] as String
                    composer.c0(-1110120544)
                    val iconRes = R.drawable.right_arrow_icon
                    val leadingContent = "storesSelection$helpOption"
                    // composer.h checks the view model and navigator, while composer.f checks the
                    // state and option string. Any true result rebuilds the ScreenActionLambda
                    // with mode 4.
                    val inputsChanged = composer.h(bottomSheetSelectedOption) or composer.f(activity) or
                            composer.h(navController) or composer.f(helpOption)
                    var onClick = composer.Q()
                    if (inputsChanged || onClick === d2.m_2.a) {
                        val action = ScreenActionLambda(helpOption, bottomSheetSelectedOption, navController, activity, 4)
                        composer.n0(action)
                        onClick = action
                    }
                    ArrowRowItem(
                        null, 0L, 0.0f, iconRes, 0L, helpOption, 0, null, 0, false, null, null, null,
                        false, false, false, null, leadingContent, false, null, onClick as () -> Unit,
                        composer, 0, 0, 0, 917463
                    )
                    composer.q(false)
                }
            }
        }
        return Unit
    }
}

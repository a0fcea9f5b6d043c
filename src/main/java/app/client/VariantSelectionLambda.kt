/*
 * Routes one two-argument callback to one of eight behaviours chosen by `kind`: six render a
 * composable, one applies a product variant choice, and one handles touches on a letter index. Up
 * to four captured values are held in `receiver`, `first`, `second` and `third`. Each secondary
 * constructor stores its arguments in the slot order that the matching `invoke` branch reads back.
 * For the composable kinds `input` is the `Composer`, and `option` is not read.
 */
package app.client

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.viewModelScope
import app.actions.ContextAction
import app.catalog.CatalogSection
import app.catalog.model.CatalogOptions
import app.delivery.DeliverySheet
import app.delivery.DeliveryTypeOption
import app.index.indexLetters
import app.layout.Section
import app.listing.ItemList
import app.navigator.Navigator
import app.profile.UserProfile
import app.profile.model.ProfileUiState
import app.slot.SlotContent
import app.tasks.LetterSelectedTask
import app.ui2.CoordinatorHome
import app.variant.VariantAttribute
import variant.vm.CartUnselectCoroutine
import variant.vm.SuspendActionLambda
import variant.vm.VariantViewModel
import com.selvovo.android.core.client.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DeliveryType

/** Shared two-argument lambda; [kind] selects which captured behaviour runs. */
@Suppress("UNCHECKED_CAST")
class VariantSelectionLambda(
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    flags: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the variant selection handler (kind 5). That branch expects `input` to be the chosen
     * value as a String and `option` to be a Boolean.
     */
    constructor(
        viewModel: VariantViewModel,
        attribute: VariantAttribute,
        attributes: ArrayList<VariantAttribute>,
        context: Context,
    ) : this(viewModel, attribute, attributes, context, 0, 5)

    /**
     * Builds the index touch handler (kind 7). The callback goes into `first` and the coroutine
     * scope into `second`, which is not the parameter order, and the final branch reads them back
     * in that layout.
     */
    constructor(
        scope: PointerInputScope,
        coroutineScope: CoroutineScope,
        selectedLetter: MutableState<Char>,
        onLetterSelected: Function1<Int, Unit>,
    ) : this(scope, onLetterSelected, coroutineScope, selectedLetter, 0, 7)

    /**
     * Builds the list screen (kind 1). The click callback is stored in `first`, and branch 1 moves
     * it back to the last position when calling `ItemList`.
     */
    constructor(
        items: List<Any?>,
        navigator: Navigator,
        title: String,
        onItemClick: Function1<Any?, Unit>,
        flags: Int,
    ) : this(items, onItemClick, navigator, title, flags, 1)

    /**
     * Builds the profile screen (kind 2). Here `onBack` sits in `second` and `state` in `third`,
     * so branch 2 passes them to `UserProfile` in the reverse order.
     */
    constructor(
        navigator: Navigator,
        user: User,
        state: ProfileUiState,
        onBack: Function0<Unit>,
        flags: Int,
    ) : this(navigator, user, onBack, state, flags, 2)

    override fun invoke(input: Any?, option: Any?): Any? {
        when (kind) {
            // No secondary constructor produces kind 0, so this branch runs only when the primary
            // constructor is given a `CoordinatorHome` receiver and three callbacks.
            0 -> DeliverySheet(
                receiver as CoordinatorHome,
                first as Function1<Any?, Unit>,
                second as Function0<Unit>,
                third as Function0<Unit>,
                input as Composer,
                updateChangedFlags(3457),
            )
            1 -> ItemList(
                receiver as List<Any?>,
                second as Navigator,
                third as String,
                first as Function1<Any?, Unit>,
                input as Composer,
                updateChangedFlags(1),
            )
            2 -> UserProfile(
                receiver as Navigator,
                first as User,
                third as ProfileUiState,
                second as Function0<Unit>,
                input as Composer,
                updateChangedFlags(1),
            )
            3 -> {
                val section = receiver as Section
                val content = second as Function2<Composer, Int, Unit>
                val slot = third as SlotContent
                val composer = input as Composer
                val changed = updateChangedFlags(3457)
                // `first` is passed through untyped, so its type is checked only by
                // `Section.Content`.
                section.Content(first, content, slot, composer, changed)
            }
            4 -> DeliveryTypeOption(
                receiver as String,
                first as String,
                second as DeliveryType,
                third as Navigator,
                input as Composer,
                updateChangedFlags(1),
            )
            5 -> {
                val viewModel = receiver as VariantViewModel
                val attribute = first as VariantAttribute
                val attributes = second as ArrayList<VariantAttribute>
                val context = third as Context
                val value = input as String
                val booleanValue = option as Boolean
                val action = ContextAction(context, 7)
                val productDetail = viewModel.productDetail
                val selectedAttributes = viewModel.selectedAttributes
                // `toMutableMap` builds a new map, so the map held in state is left unchanged
                // until the whole new selection is assigned below.
                val selection = (selectedAttributes.value ?: emptyMap()).toMutableMap()
                // This is -1 when `attribute` is absent from `attributes`, and the
                // dependent-attribute adjustment below is then skipped.
                val index = attributes.indexOf(attribute)
                selection[attribute] = value
                // When the first attribute changes, keep the second one only if a matching variant still offers it
                if (index == 0 && attributes.size > 1) {
                    val nextAttribute = attributes[1]
                    val nextValue = selection[nextAttribute]
                    val matching = productDetail.value?.variants
                        ?.filter { VariantViewModel.attributeValue(it, attribute) == value }
                        ?: emptyList()
                    val stillAvailable = matching.any { VariantViewModel.attributeValue(it, nextAttribute) == nextValue }
                    // Example: with `[COLOR, SIZE]`, choosing colour "red" while size "XL" is
                    // selected, and no red variant offering XL, sets size to the size of the first
                    // red variant. If no variant is red, `fallback` is null and "XL" stays.
                    if (!stillAvailable || nextValue == null) {
                        val fallback = matching.firstOrNull()?.let { VariantViewModel.attributeValue(it, nextAttribute) }
                        if (fallback != null) {
                            selection[nextAttribute] = fallback
                        }
                    }
                }
                selectedAttributes.value = selection
                // This reads back the map just stored, so the variant search uses the adjusted
                // selection.
                val current = selectedAttributes.value
                if (current != null) {
                    val detail = productDetail.value
                    if (detail != null) {
                        // First variant whose attributes match every selected value
                        val variant = detail.variants.firstOrNull { candidate ->
                            current.all { (key, expected) ->
                                when (key) {
                                    VariantAttribute.COLOR -> candidate.color == expected
                                    VariantAttribute.ASSORTMENT -> candidate.assortment == expected
                                    VariantAttribute.SIZE -> candidate.size == expected
                                    VariantAttribute.VOLUME -> candidate.volume == expected
                                }
                            }
                        }
                        if (variant != null) {
                            val id = variant.id
                            val currentId = productDetail.value?.product?.id
                            // Choosing a combination that resolves to the product already shown
                            // does nothing further.
                            if (id != currentId) {
                                val productId = variant.id
                                // `postValue` delivers the id to observers asynchronously on the
                                // main thread.
                                viewModel.selectedProductId.postValue(productId)
                                // The two coroutines are launched independently, so neither is
                                // ordered after the other. Only the first one receives the Boolean
                                // taken from `option`.
                                viewModel.viewModelScope.launch(
                                    block = CartUnselectCoroutine(viewModel, productId, booleanValue, action, null, 0),
                                )
                                viewModel.viewModelScope.launch(
                                    block = SuspendActionLambda(viewModel, productId, action, null, 1),
                                )
                            }
                        }
                    }
                }
                return Unit
            }
            // Kind 6 also has no secondary constructor and must be created through the primary
            // one.
            6 -> CatalogSection(
                receiver as Navigator,
                first as List<Any?>,
                second as CatalogOptions,
                third as List<Any?>,
                input as Composer,
                updateChangedFlags(513),
            )
            else -> {
                val scope = receiver as PointerInputScope
                val coroutineScope = second as CoroutineScope
                val selectedLetter = third as MutableState<Char>
                val onLetterSelected = first as Function1<Int, Unit>
                val change = input as PointerInputChange
                // Consuming the change stops other pointer handlers from acting on the same touch.
                change.consume()
                val y = change.position.y
                val height = scope.size.height
                val letters = indexLetters
                // Map the vertical touch position to the letter under it
                val letterIndex = (y / (height / letters.size)).toInt()
                // Touches outside the column, including drags past either end, leave the selected
                // letter and the callback untouched.
                if (letterIndex >= 0 && letterIndex < letters.size) {
                    selectedLetter.value = letters[letterIndex]
                    // The callback runs inside the given coroutine scope, not directly in the
                    // pointer handler.
                    coroutineScope.launch(block = LetterSelectedTask(onLetterSelected, letterIndex, null, 18))
                }
                return Unit
            }
        }
        return Unit
    }
}

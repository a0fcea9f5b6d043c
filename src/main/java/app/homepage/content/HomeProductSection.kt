/*
 * Draws a product group section from the current products and title states, giving it a remembered
 * selection callback that writes into the view model. Kind 0 sends selections to filterLive and
 * kind 1 to searchLive, both through HomeStateUpdater; otherwise the two branches are the same.
 * The callback is rebuilt only when the view model instance changes or nothing is remembered yet,
 * so recompositions reuse one lambda.
 */
package app.homepage.content

import navigation.Navigator
import productgroup.ProductComposeHelpers
import app.cloud.Composer
import runtime.RememberMarkers
import runtime.State

class HomeProductSection(
    val callbacks: Navigator,
    val viewModel: ProductGroupViewModel,
    val productsState: State<*>,
    val titleState: State<*>,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                // The second argument is false only when bits 0x11 of changed equal 16: changed 16
                // gives false, while 0 or 17 give true. When shouldExecute returns false, the rest
                // of the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The states are read only inside the executing branch, so a skipped pass
                    // never reads them.
                    val products = productsState.value as List<*>?
                    val title = titleState.value as String?
                    val model = viewModel
                    val modelChanged = composer.changedInstance(model)
                    var onSelect = composer.rememberedValue()
                    if (modelChanged || onSelect === RememberMarkers.EMPTY) {
                        onSelect = HomeStateUpdater(model, 0)
                        composer.updateRememberedValue(onSelect)
                    }
                    ProductComposeHelpers.ProductGroupSection(
                        products, callbacks, title, onSelect as (Any?) -> Any?, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val products = productsState.value as List<*>?
                    val title = titleState.value as String?
                    val model = viewModel
                    val modelChanged = composer.changedInstance(model)
                    var onSelect = composer.rememberedValue()
                    if (modelChanged || onSelect === RememberMarkers.EMPTY) {
                        onSelect = HomeStateUpdater(model, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    ProductComposeHelpers.ProductGroupSection(
                        products, callbacks, title, onSelect as (Any?) -> Any?, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}

/*
 * Holds twelve prebuilt KeyedComposable values and the helper that finds the store selection view
 * model. Each field pairs a fixed key with a ScreenRouter built from one of the ids 4 to 15 and a
 * false flag. All twelve are created once, when the object is first initialised. storeViewModel
 * caches the "store_graph" back stack entry in the composer and hands it to
 * UiHelpers2.obtainViewModel as the owner.
 */
package app.navigation2

import composition.KeyedComposable
import navigation.AppNavController
import navigation.NavBackStackEntry
import app.ui.screens2.ScreenRouter
import app.cloud.Composer
import app.cloud.ComposerEmptyKeys
import app.storeselect.StoreSelectionViewModel
import app.ui.util.UiHelpers2
import viewmodel.EmptyCreationExtras

object StoreGraphHolder {

    @JvmField
    val routeComposable0 = KeyedComposable(
        502802999,
        ScreenRouter(4),
        false
    )

    @JvmField
    val routeComposable1 = KeyedComposable(
        424812728,
        ScreenRouter(5),
        false
    )

    @JvmField
    val routeComposable2 = KeyedComposable(
        346822457,
        ScreenRouter(6),
        false
    )

    @JvmField
    val routeComposable3 = KeyedComposable(
        268832186,
        ScreenRouter(7),
        false
    )

    @JvmField
    val routeComposable4 = KeyedComposable(
        -612812488,
        ScreenRouter(8),
        false
    )

    @JvmField
    val routeComposable5 = KeyedComposable(
        -938416961,
        ScreenRouter(9),
        false
    )

    @JvmField
    val routeComposable6 = KeyedComposable(
        -1157898828,
        ScreenRouter(10),
        false
    )

    @JvmField
    val routeComposable7 = KeyedComposable(
        772332021,
        ScreenRouter(11),
        false
    )

    @JvmField
    val routeComposable8 = KeyedComposable(
        -1592404426,
        ScreenRouter(12),
        false
    )

    @JvmField
    val routeComposable9 = KeyedComposable(
        337826423,
        ScreenRouter(13),
        false
    )

    @JvmField
    val routeComposable10 = KeyedComposable(
        7845349,
        ScreenRouter(14),
        false
    )

    @JvmField
    val routeComposable11 = KeyedComposable(
        1938076198,
        ScreenRouter(15),
        false
    )

    // The view model is scoped to the remembered "store_graph" back stack entry.
    @JvmStatic
    fun storeViewModel(entry: NavBackStackEntry?, navController: AppNavController, composer: Composer): StoreSelectionViewModel {
        // changed is true when the entry differs from the last composition, and this forces a
        // fresh lookup of the graph entry.
        val changed = composer.changed(entry)
        var value = composer.rememberedValue()
        // The lookup also runs when the slot is still empty on the first composition; otherwise
        // the cached entry is reused and getBackStackEntry is not called on every recomposition.
        if (changed || value == ComposerEmptyKeys.empty) {
            value = navController.getBackStackEntry("store_graph")
            composer.updateRememberedValue(value)
        }
        // If the remembered entry is null, EmptyCreationExtras is used; the result is cast to
        // StoreSelectionViewModel, so a different type here would throw ClassCastException.
        return UiHelpers2.obtainViewModel(
            StoreSelectionViewModel::class,
            value as NavBackStackEntry?,
            null,
            (value as NavBackStackEntry?)?.defaultViewModelCreationExtras ?: EmptyCreationExtras,
            composer
        ) as StoreSelectionViewModel
    }

}

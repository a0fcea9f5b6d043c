/*
 * Builds the brand landing screen. It obtains a BrandLandingViewModel from the current
 * ViewModelStoreOwner, collects its page state, and remembers and launches a LoadPageEffect. It
 * then hands the page to CommonUi.pageContainer with a case-0 BrandLandingLambda as content. After
 * the body ends, it attaches a ScreenRestartLambda capturing the same arguments to the restart
 * scope.
 */
package app.cart.checkout

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.selvovo.android.core.client.models.BrandLandingPage
import common.CommonUi
import composition.ComposerOps
import composition.Slots
import composition.UiComposer
import creation.EmptyCreationExtras
import flows.FlowStates
import lambdas.ComposableLambdas
import navigation.AppNavigator
import owners.ViewModelOwnerLocal
import platform.AndroidLocals
import restart.ScreenRestartLambda
import uikit.ViewModelLoader

/**
 * Loads the brand landing page for [brandCode] and shows its "all" products.
 */
@Suppress("UNCHECKED_CAST")
fun BrandLandingScreen(
    changed: Int,
    composer: UiComposer,
    brandCode: String?,
    navController: AppNavigator,
) {
    composer.startRestartable(-937392750)
    // brandCode contributes 4 when changed and 2 otherwise, navController contributes 32 or 16,
    // and the caller's flags are merged in.
    val dirty = (if (composer.changedValue(brandCode)) 4 else 2) or changed or
        (if (composer.changedRef(navController)) 32 else 16)
    if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.readLocal(AndroidLocals.CONTEXT) as Context
        // With no owner provided, the screen throws IllegalStateException instead of composing.
        val owner = ViewModelOwnerLocal.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners with a default factory supply their own creation extras; any other owner gets
        // EmptyCreationExtras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            EmptyCreationExtras
        }
        val viewModel = ViewModelLoader.get(
            BrandLandingViewModel::class,
            owner,
            null,
            extras,
            composer
        ) as BrandLandingViewModel
        val pageState = FlowStates.collect(viewModel.pageState, composer)
        val page = pageState.value as BrandLandingPage?
        val products = page?.products?.get("all") ?: emptyList()
        // The test (dirty and 0xe) == 4 holds when the brandCode bits are 4, which the dirty line
        // sets on a changed brand code. A new brand therefore rebuilds the load effect.
        val invalid = composer.changedValue(pageState) or composer.changedRef(viewModel) or
            ((dirty and 0xe) == 4) or composer.changedRef(context)
        var loadEffect = composer.readSlot()
        if (invalid || loadEffect === Slots.EMPTY) {
            loadEffect = LoadPageEffect(pageState, viewModel, brandCode, context, null, 0)
            composer.writeSlot(loadEffect)
        }
        // The effect is launched with Unit as its key.
        ComposerOps.launchEffect(composer, Unit, loadEffect as Function2<Any?, Any?, Any?>)
        CommonUi.pageContainer(
            pageState.value as BrandLandingPage?,
            null,
            ComposableLambdas.wrap(
                -222500185,
                BrandLandingLambda(navController, products, brandCode, 0),
                composer
            ),
            composer,
            3456
        )
    } else {
        composer.skipGroup()
    }
    val restartScope = composer.endRestartable()
    if (restartScope != null) {
        // The restart lambda captures the brand code, the navigator and the original changed
        // flags.
        restartScope.onRestart = ScreenRestartLambda(brandCode, navController, changed, 1)
    }
}

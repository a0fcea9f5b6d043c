/*
 * Composable entry point stored as a two-argument function. invoke receives a Composer and an
 * Integer, and variant then selects which of thirteen screens or sections is composed with the
 * checkout view model and the navigator. Every branch passes ComposeRuntime.changedFlags(1) as its
 * first argument and returns Unit, so the branches differ only in the function they call.
 */
package checkout;

import app.cloud.Composer;
import app.cloud.ComposeRuntime;

import app.helpers.CommonUtils;

import app.shop.widgets.ShopUiUtils;

import app.ui.helpers2.UiHelpers;

import app.ui.helpers3.UiUtils;

import app.ui.screens3.AppScreens;

import app.util3.AppUtilsKt;

import app.util4.StoreUiUtils;

import lang.Unit;

import common.ReceiveUtils;

import navigation.Navigator;

import functions.Function2;

import composeui.CheckoutComposeHelpers;

public final class ActionInvoker implements Function2 {
    public final Navigator actionContext;
    public final CheckoutViewModel viewModel;
    public final int variant;

    /**
     * The two constructors take the same values in swapped order; neither one uses flags.
     */
    public ActionInvoker(CheckoutViewModel viewModel, Navigator actionContext, int flags, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.actionContext = actionContext;
    }

    public ActionInvoker(Navigator actionContext, CheckoutViewModel viewModel, int flags, int variant) {
        this.variant = variant;
        this.actionContext = actionContext;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object object) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        ((Integer) object).getClass();
        // The cast just above throws ClassCastException for a non-Integer second argument and
        // NullPointerException for null; the Integer's value is never read.
        switch (variant) {
            case 0:
                android.support.v4.media.session.b_2.a(ComposeRuntime.changedFlags(1),  composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 1:
                ReceiveUtils.ReceiveOptionsSection(ComposeRuntime.changedFlags(1), composer,  viewModel,  this.actionContext);
                return Unit.INSTANCE;
            case 2:
                ShopUiUtils.deliveryAddressSection(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 3:
                StoreUiUtils.showScaffold(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 4:
                ReceiveUtils.ReceiverInfoSection(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 5:
                UiHelpers.StoreSelectionSection(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 6:
                CheckoutComposeHelpers.AddressScreen(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 7:
                AppScreens.MyAddressesScreen(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 8:
                AppUtilsKt.CheckoutRoute(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 9:
                CommonUtils.showDistrictSelectorScreen(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 10:
                UiUtils.ProductReviewsContent(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            case 11:
                CheckoutComposeHelpers.PaymentRedirect(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
            // Any variant outside 0 to 11, including negative values, composes the order success
            // screen.
            default:
                AppScreens.OrderSuccessScreen(ComposeRuntime.changedFlags(1), composer, viewModel, this.actionContext);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Renders one of three checkout sections for the same view model, picked by the classId given at
 * construction: 0 shows delivery options, 1 the cargo options screen, and any other value the
 * recipient information.
 */
package app.checkout;

import app.ui.helpers.AppUtils;

import app.ui.util.UiHelpers;

import app.util2.ComposeHelpers;

import app.cloud.BitUtils;
import app.cloud.Composer;

import checkout.CheckoutViewModel;

import core.Unit;

import functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final CheckoutViewModel $checkoutViewModel;
    public final int $r8$classId;

    public ScreenActionLambda(CheckoutViewModel checkoutViewModel, int changedFlags, int classId) {
        this.$r8$classId = classId;
        this.$checkoutViewModel = checkoutViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.$r8$classId) {
            case 0:
                // The incoming changed value is only checked to be an Integer; each branch passes
                // fixed flags instead.
                UiHelpers.DeliveryOptions(this.$checkoutViewModel, composer, BitUtils.updateChangedFlags(1));
                break;
            case 1:
                ComposeHelpers.CargoOptionsScreen(this.$checkoutViewModel, composer, BitUtils.updateChangedFlags(1));
                break;
            default:
                AppUtils.RecipientInfo(this.$checkoutViewModel, composer, BitUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}

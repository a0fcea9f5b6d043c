/*
 * Bundles three two-argument composable lambdas into one class. The constructor that is used sets
 * $r8$classId, and invoke switches on it to choose which body runs. The fields $coordinator,
 * $navigateBackCallback, $strings and $onAction are shared slots whose runtime type depends on the
 * variant, so each case casts them back to what its constructor stored. Variant 0 draws the store
 * delivery content, variant 1 draws the delivery screen, and variant 2 draws an optional
 * back-button card.
 */
package app.checkout;

import components.CardKt;
import app.ui2.Coordinator;

import content.StoreDeliveryContentKt;

import delivery.DeliveryScreenKt;

import app.ui.screens2.ActionRunner;

import lambdas.ActionLambda;

import icons.ComposableSingletons;

import app.cloud.BitUtils;
import app.cloud.Composer;
import app.cloud.ComposerEmptyKeys;

import com.selvovo.android.core.client.models.CartSummaryResponse;

import checkout.CheckoutViewModel;

import core.Unit;

import db.AppUiHelpers;

import repository.CheckoutRepository;

import points.BrandState;

import layout.RowScopeInstance;

import navigation.Navigator;

import functions.Callback2;
import functions.Function0;
import functions.Function2;

public final class DeliveryScreenLambda implements Function2 {
    /**
     * Set to 0, 1 or 2 by the three constructors; any value other than 0 or 1 falls to the
     * back-button branch.
     */
    public final int $r8$classId;
    public final boolean $actionInProgress;
    public final Object $strings;
    public final Object $coordinator;
    public final Object $navigateBackCallback;
    public final Object $onAction;

    /**
     * Variant 0 puts the view model in $coordinator, the summary in $navigateBackCallback, the
     * navigator in $strings and the repository in $onAction, and case 0 casts them back in that
     * mapping.
     */
    public DeliveryScreenLambda(CheckoutViewModel checkoutViewModel, CartSummaryResponse cartSummaryResponse, Navigator navigator, boolean actionInProgress, CheckoutRepository checkoutRepository, int changedFlags) {
        this.$r8$classId = 0;
        this.$coordinator = checkoutViewModel;
        this.$navigateBackCallback = cartSummaryResponse;
        this.$strings = navigator;
        this.$actionInProgress = actionInProgress;
        this.$onAction = checkoutRepository;
    }

    public DeliveryScreenLambda(boolean actionInProgress, Coordinator coordinator, Function0 function0, BrandState brandState, Callback2 callback2, int changedFlags) {
        this.$r8$classId = 1;
        this.$actionInProgress = actionInProgress;
        this.$coordinator = coordinator;
        this.$navigateBackCallback = function0;
        this.$strings = brandState;
        this.$onAction = callback2;
    }

    /**
     * Variant 2 keeps the label in $onAction and the navigator in $strings, and the default case
     * reads them back from those slots.
     */
    public DeliveryScreenLambda(boolean actionInProgress, ActionRunner actionRunner, Function0 function0, String label, Navigator navigator) {
        this.$r8$classId = 2;
        this.$actionInProgress = actionInProgress;
        this.$coordinator = actionRunner;
        this.$navigateBackCallback = function0;
        this.$onAction = label;
        this.$strings = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The second argument is only checked to be an Integer; this variant ignores
                    // its value and passes fixed changed flags instead.
                    StoreDeliveryContentKt.StoreDeliveryContent((CheckoutViewModel) this.$coordinator, (CartSummaryResponse) this.$navigateBackCallback, (Navigator) this.$strings, this.$actionInProgress, (CheckoutRepository) this.$onAction, composer, BitUtils.updateChangedFlags(1));
                    break;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    DeliveryScreenKt.DeliveryScreen(this.$actionInProgress, (Coordinator) this.$coordinator, (Function0) this.$navigateBackCallback, (BrandState) this.$strings, (Callback2) this.$onAction, composer, BitUtils.updateChangedFlags(24961));
                    break;
                }
            default:
                {
                    ActionRunner actionRunner = (ActionRunner) this.$coordinator;
                    Function0 navigateBack = (Function0) this.$navigateBackCallback;
                    String label = (String) this.$onAction;
                    Navigator navigator = (Navigator) this.$strings;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Runs the body only when the composer's changed bits call for it; otherwise
                    // the whole group is skipped and the earlier output stays in place.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The back button is only shown when the flag is set
                        if (this.$actionInProgress) {
                            // Each branch opens a replace group under its own key and closes it,
                            // so the group structure stays balanced whether or not the button is
                            // shown.
                            composer.startReplaceGroup(-899058277);
                            // The click handler is rebuilt only when one of its four captured
                            // inputs changed or nothing is remembered yet, so recompositions with
                            // the same inputs reuse one instance.
                            boolean invalid = composer.changedInstance(actionRunner) | composer.changed(navigateBack) | composer.changed(label) | composer.changedInstance(navigator);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == ComposerEmptyKeys.EMPTY) {
                                remembered = new ActionLambda(20, actionRunner, navigateBack, label, navigator);
                                composer.updateRememberedValue(remembered);
                            }
                            // The test tag lets UI tests find this card as navigateBackButton.
                            CardKt.Card((Function0) remembered, AppUiHelpers.testTag(RowScopeInstance.INSTANCE, "navigateBackButton"), false, null, null, ComposableSingletons.navigateBackContent, composer,
                                    196608, 28);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-898061720);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Reached by cases 0 and 1 after their break; the default case returns the same value
        // early.
        return Unit.INSTANCE;
    }
}

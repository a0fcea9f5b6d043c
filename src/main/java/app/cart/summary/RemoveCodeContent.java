/*
 * Draws the cross icon that removes an applied code from the cart, as a composable function taking
 * a Composer and an int of flags. $r8$classId 0 builds the gift card variant, tagged
 * "removeGiftCard", and any other value builds the promotion code variant, tagged
 * "removePromotionCode". Each click handler is a ClearCodeAction kept in the composer's remembered
 * slot. It is rebuilt when $state, $viewModel, $scope or $context changed. Id 0 maps to
 * ClearCodeAction id 0 and other ids to id 1.
 */
package app.cart.summary;

import android.content.Context;

import app.ui2.Icon;

import app.ui.home.CoroutineScope;

import app.cart3.CartViewModel;

import app.cloud.Composer;

import app.cloud.ComposerEmptyKeys;

import app.cloud.MutableState;

import app.ui.support.AppUtils;

import graphics.Painter;

import com.selvovo.android.R;

import core.Unit;

import modifiers.AppUiHelpers;

import app.auth3.Modifier;

import app.auth3.ModifierCompanion;

import functions.Function0;

import functions.Function2;

import theme.IconDefaults;

public final class RemoveCodeContent implements Function2 {
    public final int $r8$classId;
    public final Context $context;
    public final MutableState $dummyCodeState;
    public final MutableState $errorState;
    public final CoroutineScope $scope;
    public final MutableState $state;
    public final CartViewModel $viewModel;

    public RemoveCodeContent(int i, Context context, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CartViewModel cartViewModel) {
        this.$r8$classId = i;
        this.$state = mutableState;
        this.$viewModel = cartViewModel;
        this.$scope = coroutineScope;
        this.$context = context;
        this.$dummyCodeState = mutableState2;
        this.$errorState = mutableState3;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                int intValue = (Integer) obj2;
                // Passes on the low bit and whether the low two bits differ from 2. Flags 2 give
                // (0, false), 3 give (1, true) and 0 gives (0, true). When the call returns false,
                // the body is skipped with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Painter painter = AppUtils.painterResource(R.drawable.filled_cross_icon, 0, composer);
                    Modifier modifier = AppUiHelpers.testTag(ModifierCompanion.INSTANCE, "removeGiftCard");
                    MutableState mutableState = this.$state;
                    // $state is checked with changed and the other three inputs with
                    // changedInstance. Using | rather than || makes every check run on each pass,
                    // even after an earlier one reports a change.
                    boolean changed = composer.changed(mutableState);
                    CartViewModel cartViewModel = this.$viewModel;
                    boolean z = changed | composer.changedInstance(cartViewModel);
                    CoroutineScope coroutineScope = this.$scope;
                    boolean z2 = z | composer.changedInstance(coroutineScope);
                    Context context = this.$context;
                    boolean z3 = z2 | composer.changedInstance(context);
                    // Holds the ClearCodeAction an earlier pass stored here, or
                    // ComposerEmptyKeys.EMPTY on the first pass.
                    Object rememberedValue = composer.rememberedValue();
                    // Recreate the click action only when one of its inputs changed
                    if (z3 || rememberedValue == ComposerEmptyKeys.EMPTY) {
                        // $dummyCodeState and $errorState are not part of the change check. A new
                        // object passed for either of them alone keeps the stored action, which
                        // still holds the earlier ones.
                        ClearCodeAction clearCodeAction = new ClearCodeAction(0, context, coroutineScope, mutableState, this.$dummyCodeState, this.$errorState, cartViewModel);
                        composer.updateRememberedValue(clearCodeAction);
                        rememberedValue = clearCodeAction;
                    }
                    Icon.render(painter, "", AppUiHelpers.clickable(modifier, (Function0) rememberedValue, composer), IconDefaults.tint, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Painter painter2 = AppUtils.painterResource(R.drawable.filled_cross_icon, 0, composer);
                    Modifier modifier2 = AppUiHelpers.testTag(ModifierCompanion.INSTANCE, "removePromotionCode");
                    MutableState mutableState2 = this.$state;
                    boolean changed2 = composer.changed(mutableState2);
                    CartViewModel cartViewModel2 = this.$viewModel;
                    boolean z4 = changed2 | composer.changedInstance(cartViewModel2);
                    CoroutineScope coroutineScope2 = this.$scope;
                    boolean z5 = z4 | composer.changedInstance(coroutineScope2);
                    Context context2 = this.$context;
                    boolean z6 = z5 | composer.changedInstance(context2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (z6 || rememberedValue2 == ComposerEmptyKeys.EMPTY) {
                        // Id 1 sends ClearCodeAction to its non-zero branch, which clears
                        // voucherCode rather than giftCard.
                        ClearCodeAction clearCodeAction2 = new ClearCodeAction(1, context2, coroutineScope2, mutableState2, this.$dummyCodeState, this.$errorState, cartViewModel2);
                        composer.updateRememberedValue(clearCodeAction2);
                        rememberedValue2 = clearCodeAction2;
                    }
                    Icon.render(painter2, "", AppUiHelpers.clickable(modifier2, (Function0) rememberedValue2, composer), IconDefaults.tint, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

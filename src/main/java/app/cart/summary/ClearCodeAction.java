/*
 * Removes an applied gift card or voucher code from the cart when invoked as a click callback.
 * $r8$classId picks the kind: 0 handles a GiftCard held in $state, and any other value handles a
 * String code. In both cases the current value is read, $dummyCodeState is set to "" and the view
 * model's matching field is set to null. A coroutine is then launched on $scope with the captured
 * value, $errorState and $context, and invoke returns Unit without waiting for it.
 */
package app.cart.summary;

import android.content.Context;

import app.ui.home.CoroutineBuilders;

import app.ui.home.CoroutineScope;

import com.selvovo.android.core.client.models.GiftCard;

import app.cloud.ActionSuspendLambda;

import app.cloud.MutableState;

import app.coroutine.CoroutineBody;

import app.cart3.CartViewModel;

import core.Unit;

import functions.Function0;

public final class ClearCodeAction implements Function0 {
    public final int $r8$classId;
    public final Context $context;
    public final MutableState $dummyCodeState;
    public final MutableState $errorState;
    public final CoroutineScope $scope;
    public final MutableState $state;
    public final CartViewModel $viewModel;

    public ClearCodeAction(int i, Context context, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CartViewModel cartViewModel) {
        this.$r8$classId = i;
        this.$viewModel = cartViewModel;
        this.$state = mutableState;
        this.$dummyCodeState = mutableState2;
        this.$scope = coroutineScope;
        this.$errorState = mutableState3;
        this.$context = context;
    }

    @Override // functions.Function0
    public final Object invoke() {
        CartViewModel cartViewModel = this.$viewModel;
        int i = this.$r8$classId;
        MutableState mutableState = this.$dummyCodeState;
        MutableState mutableState2 = this.$state;
        switch (i) {
            case 0:
                // Read before the clearing below, so the launched coroutine still receives the
                // card that was applied.
                GiftCard giftCard = (GiftCard) mutableState2.getValue();
                mutableState.setValue("");
                cartViewModel.giftCard.setValue(null);
                CoroutineBuilders.launch(this.$scope, null, null, new ActionSuspendLambda(this.$viewModel, null, giftCard, this.$errorState, this.$context, null, 14), 3);
                break;
            default:
                // Any id other than 0 lands here, so 1 and every other value take the voucher
                // path.
                String str = (String) mutableState2.getValue();
                mutableState.setValue("");
                cartViewModel.voucherCode.setValue(null);
                CoroutineBuilders.launch(this.$scope, null, null, new CoroutineBody(this.$viewModel, null, str, this.$errorState, this.$dummyCodeState, this.$context, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Submits a gift card code (id 0) or a promotion code (any other id) typed by the user. It first
 * cancels $dialog when one is set, then checks the text in $codeState. Empty text puts a localized
 * message in $codeErrorState and nothing is sent. Otherwise a coroutine is launched on $scope with
 * the code, $codeErrorState and $context.
 */
package app.cart.summary;

import android.content.Context;

import app.ui.home.CoroutineBuilders;

import app.ui.home.CoroutineScope;

import app.cart3.CartViewModel;

import app.cloud.ActionSuspendLambda;

import app.cloud.MutableState;

import app.cloud.State;

import app.coroutine.CoroutineBody;

import com.selvovo.android.R;

import core.Unit;

import input.CancelAction;

import input.Cancellable;

import functions.Function0;

public final class SubmitCodeAction implements Function0 {
    public final int $r8$classId;
    public final MutableState $codeErrorState;
    public final MutableState $codeState;
    public final Context $context;
    public final Cancellable $dialog;
    public final CoroutineScope $scope;
    public final CartViewModel $viewModel;

    public SubmitCodeAction(Cancellable cancellable, Context context, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, CartViewModel cartViewModel, int i) {
        this.$r8$classId = i;
        this.$dialog = cancellable;
        this.$context = context;
        this.$codeState = mutableState;
        this.$codeErrorState = mutableState2;
        this.$scope = coroutineScope;
        this.$viewModel = cartViewModel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                Cancellable cancellable = this.$dialog;
                // The dialog is cancelled before validation, so it is cancelled even when the code
                // turns out empty. A non-null value must be a CancelAction, or the cast throws.
                if (cancellable != null) {
                    ((CancelAction) cancellable).cancel();
                }
                State state = this.$codeState;
                // Only length 0 counts as empty: " " passes and is sent as is. A null value throws
                // NullPointerException here.
                if (((String) state.getValue()).length() == 0) {
                    this.$codeErrorState.setValue(this.$context.getString(R.string.empty_gift_card));
                } else {
                    String str = (String) state.getValue();
                    CartViewModel cartViewModel = this.$viewModel;
                    CoroutineScope coroutineScope = this.$scope;
                    MutableState mutableState = this.$codeErrorState;
                    Context context = this.$context;
                    // The scope is handed to the coroutine as well, alongside the code and error
                    // state.
                    CoroutineBuilders.launch(coroutineScope, null, null, new ActionSuspendLambda(cartViewModel, str, mutableState, coroutineScope, context, null, 13), 3);
                }
                return Unit.INSTANCE;
            default:
                Cancellable cancellable2 = this.$dialog;
                if (cancellable2 != null) {
                    ((CancelAction) cancellable2).cancel();
                }
                MutableState mutableState2 = this.$codeState;
                if (((String) mutableState2.getValue()).length() == 0) {
                    this.$codeErrorState.setValue(this.$context.getString(R.string.empty_promotion_code));
                } else {
                    // Uses the same CoroutineBody type as the voucher removal in ClearCodeAction,
                    // but with the code in the second slot and null in the third, the reverse of
                    // removal. $codeState is passed in as well.
                    CoroutineBuilders.launch(this.$scope, null, null, new CoroutineBody(this.$viewModel, (String) mutableState2.getValue(), null, this.$codeErrorState, this.$codeState, this.$context, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}

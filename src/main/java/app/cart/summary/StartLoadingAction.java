/*
 * Callback that starts a loading coroutine on $scope and returns Unit without waiting for it.
 * $r8$classId 0 launches a ResultFactory with the view model and context. Any other value launches
 * a CartLoadCoroutine, which is also handed $scope itself.
 */
package app.cart.summary;

import android.content.Context;

import app.ui.home.CoroutineBuilders;

import app.ui.home.CoroutineScope;

import app.cart3.CartViewModel;

import app.cart4.CartLoadCoroutine;

import core.Unit;

import functions.Function0;

public final class StartLoadingAction implements Function0 {
    public final int $r8$classId;
    public final Context $context;
    public final CoroutineScope $scope;
    public final CartViewModel $viewModel;

    public StartLoadingAction(CoroutineScope coroutineScope, CartViewModel cartViewModel, Context context, int i) {
        this.$r8$classId = i;
        this.$scope = coroutineScope;
        this.$viewModel = cartViewModel;
        this.$context = context;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Each call launches a new coroutine, so repeated calls start repeated loads, and
                // nothing here cancels an earlier one.
                CoroutineBuilders.launch(this.$scope, null, null, new ResultFactory(this.$viewModel, this.$context, null, 0), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(this.$scope, null, null, new CartLoadCoroutine(this.$viewModel, this.$scope, this.$context, null), 3);
                return Unit.INSTANCE;
        }
    }
}

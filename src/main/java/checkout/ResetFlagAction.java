/*
 * No-argument callback that sets a checkout view model's flagState to FALSE and returns Unit.
 */
package checkout;

import lang.Unit;

import functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int variant;
    public final CheckoutViewModel viewModel;

    public ResetFlagAction(CheckoutViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // variant is stored, but all three branches act the same, including unknown values, so it
        // never changes the outcome.
        switch (this.variant) {
            case 0:
                this.viewModel.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                  viewModel.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                viewModel.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

}

/*
 * Composable callback that forwards three captured values to one sheet or panel function: a
 * visibility flag, a CartViewModel and an action. $r8$classId chooses the function: ids 0 to 3
 * each pick their own, and any other id uses ComposeUtils.AnimatedSheet.
 */
package app.cart.summary;

import app.helpers.CommonUtils;

import app.shared2.AbstractTypedDecoder;

import app.cart3.CartViewModel;

import app.cloud.BitUtils;

import app.cloud.Composer;

import app.ui.support2.ComposeUtils;

import app.util4.StoreUiUtils;

import core.Unit;

import functions.Function0;

import functions.Function2;

import sheets.SheetDisplay;

public final class ScreenSwitch implements Function2 {
    public final int $r8$classId;
    public final int $$dirty;
    public final Function0 $onAction;
    public final boolean $visible;
    public final CartViewModel $viewModel;

    /**
     * The mode comes last and the flags value just before it, so swapping the two picks the wrong
     * function.
     */
    public ScreenSwitch(boolean z, CartViewModel cartViewModel, Function0 function0, int i, int i2) {
        this.$r8$classId = i2;
        this.$visible = z;
        this.$viewModel = cartViewModel;
        this.$onAction = function0;
        this.$$dirty = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // $$dirty has its low bit forced on before conversion: 6 becomes 7 and 7 stays 7. The
        // result goes to whichever function runs.
        int updateChangedFlags = BitUtils.updateChangedFlags(this.$$dirty | 1);
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                CommonUtils.showDismissibleSheet(this.$visible, this.$viewModel, this.$onAction, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                AbstractTypedDecoder.showAnimatedPanel(this.$visible, this.$viewModel, this.$onAction, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                SheetDisplay.show(this.$visible, this.$viewModel, this.$onAction, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                StoreUiUtils.showCloseableSheet(this.$visible, this.$viewModel, this.$onAction, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ComposeUtils.AnimatedSheet(this.$visible, this.$viewModel, this.$onAction, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}

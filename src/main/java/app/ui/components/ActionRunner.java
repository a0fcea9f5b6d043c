/*
 * Runs one of several toast actions chosen by the int given at construction. The callback is read
 * from the wrapped ToastContent each time invoke runs, not when the object is built. Branch 0 runs
 * confirmAction. Branches 1 and 2 first call AppUtils.handleClose and then closeIconAction. Any
 * other id runs declineAction.
 */
package app.ui.components;

import app.settings2.AppUtils;
import cr.c0_2;
import qr.a_2;

public final class ActionRunner implements a_2 {
    public final int $r8$classId;
    public final ToastContent owner;

    public ActionRunner(ToastContent toastContent, int i) {
        this.$r8$classId = i;
        this.owner = toastContent;
    }

    @Override
    public final Object invoke() {
        c0_2 unit = c0_2.a;
        ToastContent toastContent = this.owner;
        // A null callback is skipped without error. Every branch returns the same c0_2.a value
        // whether or not a callback ran.
        switch (this.$r8$classId) {
            case 0:
                a_2 function0 = toastContent.confirmAction;
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return unit;
            // Cases 1 and 2 do the same steps, so for either id handleClose always runs before
            // closeIconAction.
            case 1:
                AppUtils appUtils = AppUtils.INSTANCE;
                AppUtils.handleClose();
                a_2 function02 = toastContent.closeIconAction;
                if (function02 != null) {
                    function02.invoke();
                    return unit;
                }
                return unit;
            case 2:
                AppUtils appUtils2 = AppUtils.INSTANCE;
                AppUtils.handleClose();
                a_2 function03 = toastContent.closeIconAction;
                if (function03 != null) {
                    function03.invoke();
                    return unit;
                }
                return unit;
            default:
                a_2 function04 = toastContent.declineAction;
                if (function04 != null) {
                    function04.invoke();
                    return unit;
                }
                return unit;
        }
    }
}

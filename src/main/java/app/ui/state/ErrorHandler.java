/*
 * Callback that takes a Throwable and passes it, with the held context, to
 * AppUtils.showThrowableError. Both variants make the same call, so the variant number does not
 * change the outcome.
 */
package app.ui.state;

import android.content.Context;

import cr.Unit;

import app.settings2.AppUtils;

import qr.Function1;

public final class ErrorHandler implements Function1 {
    public final int variant;
    public final Context context;

    public ErrorHandler(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable; a value of any other type fails this cast.
        Throwable th = (Throwable) obj;
        switch (this.variant) {
            case 0:
                AppUtils.showThrowableError(th, this.context, null);
                break;
            default:
                AppUtils.showThrowableError(th, this.context, null);
                break;
        }
        return Unit.INSTANCE;
    }
}

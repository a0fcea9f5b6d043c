/*
 * Passes a Throwable on to ErrorHandler.handleError together with the stored callback and the flag
 * true, then returns cr.c0_2.a; every variant value takes this same path.
 */
package app.retry;

import errors.ErrorHandler;

public final class ErrorForwarder implements qr.c_2 {
    public final int variant;
    public final ErrorHandler handler;
    public final qr.c_2 callback;

    public ErrorForwarder(ErrorHandler handler, qr.c_2 callback, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object val) {
        // A non-Throwable argument throws ClassCastException here, before handleError runs; null
        // passes the cast.
        Throwable t = (Throwable) val;
        int varFinal = variant;
        switch (varFinal) {
            case 0:
                ErrorHandler.handleError(callback, t, true);
                return cr.c0_2.a;

            case 1:
                ErrorHandler.handleError(callback, t, true);
                return cr.c0_2.a;

            default:
                ErrorHandler.handleError(callback, t, true);
                return cr.c0_2.a;
        }
    }
}

/*
 * Error callback that passes each Throwable it receives, together with the stored scope, to
 * ErrorHandler.handleError and then returns cr.c0_2.a.
 */
package app.retry;

import app.giftcard.errors.ErrorHandler;
import app.profile.form.LambdaDispatcher;

public final class FailureLogger  implements qr.c_2 {

    public final ErrorHandler owner;
    public final LambdaDispatcher scope;
    public final int kind;

    public FailureLogger(ErrorHandler owner, LambdaDispatcher scope, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;

    }

    @Override
    public Object invoke(Object p1) {
        // kind only chooses the flag: 0 passes true, while 1 and every other value pass false.
        switch(kind){
            case 0: {
                Throwable e = (Throwable)p1;
                ErrorHandler.handleError(scope,e,true );
                return cr.c0_2.a;
            }
            case 1: {
                Throwable e = (Throwable)p1;
                ErrorHandler.handleError(scope,e,false);
                return cr.c0_2.a;
            }
            default: {
                Throwable e = (Throwable)p1;
                ErrorHandler.handleError(scope ,e,false);
                return cr.c0_2.a;
            }

        }
    }

}

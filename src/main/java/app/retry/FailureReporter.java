/*
 * Error callback that passes each Throwable it receives, together with the stored retry callback,
 * to ErrorHandler.handleError and then returns cr.c0_2.a.
 */
package app.retry;

import app.giftcard.errors.ErrorHandler;

public final class FailureReporter  implements qr.c_2 {
        public final qr.c_2 retry;
        public final int kind;

        public FailureReporter(ErrorHandler owner, qr.c_2 retry, int kind){
            this.kind = kind;
            this.retry = retry;
        }

        @Override
        public Object invoke(Object p1) {
            // Both branches are the same, so every kind passes true as the flag.
            switch(kind){
                case 0: {
                    Throwable error = (Throwable)p1;
                    qr.c_2 callback = retry;
                    ErrorHandler.handleError(callback,error,true);
                    return cr.c0_2.a;
                }
                default: {
                    Throwable error = (Throwable)p1;
                    qr.c_2 callback = retry;
                    ErrorHandler.handleError(callback,error,true);
                    return cr.c0_2.a;
                }
            }
        }
}

/*
 * Error callback that takes a Throwable and hands it to ErrorHandler.handleError, together with
 * the stored val$onError callback and val$onSuccess flag, then returns Unit. $r8$classId only
 * chooses the type val$onError is cast to. Id 0 keeps Function1, id 1 uses ContextLambda, and 2 or
 * any other id uses SearchStateUpdater.
 */
package app.giftcard.errors;

import app.ui4.ContextLambda;

import core.Unit;

import functions.Function1;

import search.SearchStateUpdater;

public final class ErrorCallback implements Function1 {
    public final int $r8$classId;
    public final ErrorHandler this$0;
    public final Function1 val$onError;
    public final boolean val$onSuccess;

    public ErrorCallback(ErrorHandler errorHandler, Function1 function1, boolean z, int i) {
        this.$r8$classId = i;
        this.this$0 = errorHandler;
        this.val$onError = function1;
        this.val$onSuccess = z;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Throwable th = (Throwable) obj;
                ErrorHandler.handleError(this.val$onError, th, this.val$onSuccess);
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                // The cast sets the static type Java uses to bind handleError. It throws
                // ClassCastException if the stored callback is of another type, and obj must
                // likewise be a Throwable.
                ErrorHandler.handleError((ContextLambda) this.val$onError, th2, this.val$onSuccess);
                return Unit.INSTANCE;
            case 2:
                Throwable th3 = (Throwable) obj;
                ErrorHandler.handleError((SearchStateUpdater) this.val$onError, th3, this.val$onSuccess);
                return Unit.INSTANCE;
            default:
                Throwable th4 = (Throwable) obj;
                ErrorHandler.handleError((SearchStateUpdater) this.val$onError, th4, this.val$onSuccess);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Continuation step bound to an explicit coroutine context. It passes the resumed result to
 * UiHelpers.throwIfFailure and then returns that same object unchanged.
 */
package app.coroutine2;

import app.coroutines.Continuation2;
import app.coroutines.CoroutineContext;

import app.ui.helpers2.UiHelpers;

import suspension.ContinuationImpl;

public final class SuspendWrapperImpl extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        UiHelpers.throwIfFailure(result);
        return result;
    }

    public SuspendWrapperImpl(Continuation2 completion, CoroutineContext coroutineContext) {
        super(completion, coroutineContext);
    }
}

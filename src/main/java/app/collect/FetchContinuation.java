/*
 * Resumption state for SuccessResult.fetch: invokeSuspend stores the resumed value in result, sets
 * the top bit of label, and calls fetch again with a null first argument and this continuation.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuccessResult owner;

    public FetchContinuation(SuccessResult successResult, ContinuationImpl continuation) {
        super(continuation);
        this.owner = successResult;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.fetch(null, this);
    }
}

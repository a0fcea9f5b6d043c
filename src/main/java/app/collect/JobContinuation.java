/*
 * Resumption state for EvalResult.evaluate, with a slot for a saved EvalResult: invokeSuspend
 * records the resumed value, sets the top bit of label, and re-enters evaluate with this
 * continuation.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
    public Object result;
    public EvalResult saved;
    public int label;
    public final EvalResult owner;

    public JobContinuation(EvalResult evalResult, ContinuationImpl continuation) {
        super(continuation);
        this.owner = evalResult;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.evaluate(this);
    }
}

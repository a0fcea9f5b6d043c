/*
 * Resumption state for DelayProvider.refresh that carries a MutableFlow slot: invokeSuspend stores
 * the resumed value, sets the top bit of label, and re-enters refresh with this continuation as
 * its only argument.
 */
package app.rio;

import app.flow.MutableFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SerializeContinuation extends ContinuationImpl {
    public MutableFlow flow;
    public Object result;
    public int label;
    public final DelayProvider owner;

    public SerializeContinuation(DelayProvider delayProvider, Continuation continuation) {
        super(continuation);
        this.owner = delayProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.refresh(this);
    }
}

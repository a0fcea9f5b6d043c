/*
 * Resumption state for ModelConfig.load, with slots for a savedValue and a MutableFlow:
 * invokeSuspend keeps the resumed value, sets the top bit of label, and calls load again with
 * itself.
 */
package app.collect;

import app.flow.MutableFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public MutableFlow flow;
    public final ModelConfig owner;

    public ResultContinuation(ModelConfig modelConfig, ContinuationImpl continuation) {
        super(continuation);
        this.owner = modelConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}

/*
 * Resumption state for DelayProvider.fetchKey, with slots for a key and an index: invokeSuspend
 * stores the resumed value, sets the top bit of label, and calls fetchKey again with null, 0 and
 * itself.
 */
package app.rio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String key;
    public int index;
    public final DelayProvider owner;

    public KeyContinuation(DelayProvider delayProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = delayProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.fetchKey(null, 0, this);
    }
}

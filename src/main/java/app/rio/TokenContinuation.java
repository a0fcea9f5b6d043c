/*
 * Resumption state for DelayProvider.fetchToken, with a slot for a RioTokenModel: invokeSuspend
 * records the resumed value, sets the top bit of label, and calls fetchToken again with null and
 * itself.
 */
package app.rio;

import com.selradex.rio.service.model.RioTokenModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Object result;
    public RioTokenModel token;
    public int label;
    public final DelayProvider owner;

    public TokenContinuation(DelayProvider delayProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = delayProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.fetchToken(null, this);
    }
}

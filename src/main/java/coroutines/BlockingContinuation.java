/*
 * Continuation that keeps the outcome in result and clears delegate when resumed; its context is
 * always j_2.a.
 */
package coroutines;

import app.coroutines.d_2;
import app.coroutines.i_2;
import app.coroutines.j_2;

import ss.k;

public final class BlockingContinuation implements d_2 {
    public k scope;
    public d_2 delegate;
    public Object result;

    @Override
    public final i_2 getContext() {
        return j_2.a;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.result = obj;
    }
}

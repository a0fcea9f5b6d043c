/*
 * A Function0 that passes a ResumeSuspendLambda, together with the stored c0_2, to f0_2.z and
 * attaches a completion handler to the result. The kind picks one of two variants. Kind 0 calls
 * the callback at once, right after the handler is attached. Kind 1 hands the callback to the
 * completion handler instead of calling it here.
 */
package app.viewmodel;

import app.screens.CompletionHandler;
import app.ui2.Coordinator;
import app.ui2.ResumeSuspendLambda;
import app.ui4.ContextLambda;

import app.ui.home.c0_2;
import app.ui.home.f0_2;

import app.cloud.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final c0_2 onDone;
    public final Coordinator onError;
    public final Function0 callback;
    public final e1_2 state;

    /**
     * Kind 1; here the Coordinator comes before the callback, the reverse of the order in the
     * other constructor.
     */
    public LaunchAction(c0_2 launchedCoroutine, Coordinator coroutineContext, Function0 function0, e1_2 mutableState) {
        this.kind = 1;
        this.onDone = launchedCoroutine;
        this.onError = coroutineContext;
        this.callback = function0;
        this.state = mutableState;
    }

    public LaunchAction(c0_2 launchedCoroutine, Function0 function0, Coordinator coroutineContext, e1_2 mutableState) {
        this.kind = 0;
        this.onDone = launchedCoroutine;
        this.callback = function0;
        this.onError = coroutineContext;
        this.state = mutableState;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                c0_2 coroutineScope = this.onDone;
                ResumeSuspendLambda resumeSuspendLambda = new ResumeSuspendLambda(this.onError, null, 14);
                f0_2.z(coroutineScope, null, null, resumeSuspendLambda, 3).invokeOnCompletion(new CompletionHandler(this.state, 29));
                // The callback runs straight after the handler is attached, without waiting for
                // completion, and is skipped when null.
                Function0 function0 = this.callback;
                if(function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                c0_2 coroutineScope = this.onDone;
                ResumeSuspendLambda resumeSuspendLambda = new ResumeSuspendLambda(this.onError, null, 16);
                // The callback is not called here; ContextLambda receives it along with the state
                // and the code 9.
                f0_2.z(coroutineScope, null, null, resumeSuspendLambda, 3).invokeOnCompletion(new ContextLambda(9, this.callback, this.state));
                return Unit.INSTANCE;
            }
        }
    }
}

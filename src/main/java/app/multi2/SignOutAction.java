/*
 * Runs one of two actions on an ActivityHolder when invoked and always returns Unit. Kind 0 starts
 * a coroutine running MultiSuspendLambda kind 0 in the scope stored as the holder's state, and any
 * other kind sends the event "sdk" with a null payload.
 */
package app.multi2;

import app.ui.home.CoroutineBuilders;

import app.ui.home.DispatcherProvider;

import cr.Unit;

import e4.BodyTextCallback;

import gs.ModelConfigParser;

import hg.ActivityHolder;

import qr.Function0;

public final class SignOutAction implements Function0 {

    public final int kind;
    public final ActivityHolder activity;

    public SignOutAction(ActivityHolder activityHolder, int kind) {
        this.kind = kind;
        this.activity = activityHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ActivityHolder holder = this.activity;
                // The holder's state must be a ModelConfigParser, otherwise the cast throws before
                // anything is launched.
                ModelConfigParser manager = (ModelConfigParser) holder.state;
                DispatcherProvider dispatcher = DispatcherProvider.main;
                BodyTextCallback handler = new BodyTextCallback(dispatcher, 1);
                CoroutineBuilders.launch(manager, handler, null,
                        new MultiSuspendLambda(holder, null, 0), 2);
                break;
            default:
                this.activity.sendEvent("sdk", null);
                break;
        }
        return Unit.INSTANCE;
    }
}

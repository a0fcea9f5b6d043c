/*
 * Terminal suspend step that passes the resumed result to UiHelpers.throwIfFailure and, if that
 * returns, hands the same object back unchanged.
 */
package app.coroutine2;

import app.coroutines.Continuation2;

import app.ui.helpers2.UiHelpers;

import suspension.SuspendTerminal;

public final class SuspendTerminalImpl extends SuspendTerminal {
    @Override
    public final Object invokeSuspend(Object result) {
        UiHelpers.throwIfFailure(result);
        return result;
    }

    public SuspendTerminalImpl(Continuation2 completion) {
        super(completion);
    }
}

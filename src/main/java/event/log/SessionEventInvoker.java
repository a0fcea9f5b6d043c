/*
 * Re-invokes PriceText with a captured name, time and flag value, using the composer passed in as
 * the first argument, and returns Unit.
 */
package event.log;

import cr.Unit;

import app.cloud.BitUtils;
import app.cloud.Composer;

import db.AppUiHelpers;

import qr.Function2;

public final class SessionEventInvoker implements Function2 {

    public final String eventName;
    public final long eventTime;
    public final int eventFlags;

    public SessionEventInvoker(int eventTime, int eventDurationMs, long w, String str) {
        this.eventName = str;
        // The long argument becomes eventTime and the second int argument becomes eventFlags.
        this.eventTime = w;
        this.eventFlags = eventDurationMs;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // updateChangedFlags always gets 1 here. The incoming changed flags are only checked to be
        // a non-null Integer.
        int capturedFlags = BitUtils.updateChangedFlags(1);
        AppUiHelpers.PriceText(eventName, eventTime, composer2, capturedFlags, eventFlags);
        return Unit.INSTANCE;
    }
}

// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook SDK core). Central serves
// facebook-core, but the real logger needs an initialised SDK with an app id and sends events to
// Facebook's servers; this one keeps the events on the device.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Records app events in memory (the last 200, shared by all loggers) and writes them to the log
 * (tag "AppEventsLogger"); flush() does nothing, as there is nothing to send.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";
    private static final int MAX_EVENTS = 200;
    private static final LinkedList<RecordedEvent> EVENTS = new LinkedList<>();

    private AppEventsLogger() {
    }

    /**
     * The context is not read here, so no app id is needed and creating a logger never fails.
     */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        logEvent(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum) {
        logEvent(eventName, valueToSum, null);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        logEvent(eventName, Double.valueOf(valueToSum), parameters);
    }

    private void logEvent(String eventName, Double valueToSum, Bundle parameters) {
        Bundle copy = parameters == null ? new Bundle() : new Bundle(parameters);
        synchronized (EVENTS) {
            EVENTS.add(new RecordedEvent(eventName, valueToSum, copy));
            if (EVENTS.size() > MAX_EVENTS) {
                EVENTS.removeFirst();
            }
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "event " + eventName + " " + copy);
        }
    }

    public void flush() {
    }

    /** Stand-in only (not in the SDK): the recorded events, oldest first. */
    public static List<RecordedEvent> recordedEvents() {
        synchronized (EVENTS) {
            return Collections.unmodifiableList(new ArrayList<>(EVENTS));
        }
    }

    /** One logged event: name, value to sum (or null) and a copy of its parameters. */
    public static final class RecordedEvent {
        public final String name;
        public final Double valueToSum;
        public final Bundle parameters;

        RecordedEvent(String name, Double valueToSum, Bundle parameters) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters;
        }
    }
}

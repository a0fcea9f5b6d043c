// Stand-in for the Insider SDK's entry point (com.pelteno.insider.Insider; the SDK is not served by
// Maven Central). No network: the user profile, events and push messages stay on the device.
package com.pelteno.insider;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK singleton, Insider.Instance. Keeps the current user, the events tagged (the last 200)
 * and the Insider push messages handed to it, in memory.
 */
public class Insider {
    public static final Insider Instance = new Insider();
    private static final int MAX_EVENTS = 200;

    private final InsiderUser currentUser = new InsiderUser();
    private final List<InsiderEvent> events = new ArrayList<>();
    private final List<RemoteMessage> pushMessages = new ArrayList<>();

    private Insider() {
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    /** Starts a custom event; it is recorded when its build() is called. */
    public InsiderEvent tagEvent(String eventName) {
        return new InsiderEvent(eventName);
    }

    /** Records that the cart was emptied. */
    public void cartCleared() {
        record(new InsiderEvent("cart_cleared"));
    }

    /** Takes an Insider push message (data "source" = "Insider"); the SDK would show it itself. */
    public void handleFCMNotification(Context context, RemoteMessage remoteMessage) {
        synchronized (pushMessages) {
            pushMessages.add(remoteMessage);
        }
    }

    /** Stand-in only (not in the SDK): the events recorded, oldest first. */
    public List<InsiderEvent> recordedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** Stand-in only: the push messages handed over, oldest first. */
    public List<RemoteMessage> handledPushMessages() {
        synchronized (pushMessages) {
            return Collections.unmodifiableList(new ArrayList<>(pushMessages));
        }
    }

    void record(InsiderEvent event) {
        synchronized (events) {
            events.add(event);
            if (events.size() > MAX_EVENTS) {
                events.remove(0);
            }
        }
    }
}

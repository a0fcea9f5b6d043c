// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Google Analytics for Firebase, not
// served by Maven Central). No network: events stay on the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Records events, the user id and user properties in memory and writes each event to the log
 * (tag "FirebaseAnalytics"). The last 200 events can be read with recordedEvents().
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final int MAX_EVENTS = 200;
    private static FirebaseAnalytics instance;

    private final LinkedList<RecordedEvent> events = new LinkedList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // The flag lives only in memory here; the library persists it across app restarts.
        if (!collectionEnabled) {
            return;
        }
        // No name or parameter checks here; the library rejects invalid event names, such as ones
        // longer than 40 characters or starting with firebase_, google_ or ga_.
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (events) {
            // Events stay only in this list, capped at 200 with the oldest dropped first; the
            // library queues them for upload to its servers.
            events.add(new RecordedEvent(name, copy));
            if (events.size() > MAX_EVENTS) {
                events.removeFirst();
            }
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "event " + name + " " + copy);
        }
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            // Stored as given; the library limits property names to 24 characters and values to
            // 36.
            userProperties.put(name, value);
        }
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void resetAnalyticsData() {
        // Only the in-memory data is cleared; the library also resets the app instance ID.
        userId = null;
        userProperties.clear();
        synchronized (events) {
            events.clear();
        }
    }

    /** Stand-in only (not in the library): the recorded events, oldest first. */
    public List<RecordedEvent> recordedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** Stand-in only: the user id last set, or null. */
    public synchronized String recordedUserId() {
        return userId;
    }

    /** Stand-in only: the user properties last set. */
    public synchronized Map<String, String> recordedUserProperties() {
        return new HashMap<>(userProperties);
    }

    /** One logged event: its name and a copy of its parameters. */
    public static final class RecordedEvent {
        public final String name;
        public final Bundle params;

        RecordedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** Names of the suggested events (the library's values). */
    public static class Event {
        public static final String ADD_PAYMENT_INFO = "add_payment_info";
        public static final String ADD_SHIPPING_INFO = "add_shipping_info";
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String ADD_TO_WISHLIST = "add_to_wishlist";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String REMOVE_FROM_CART = "remove_from_cart";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SEARCH = "search";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SELECT_ITEM = "select_item";
        public static final String SELECT_PROMOTION = "select_promotion";
        public static final String SIGN_UP = "sign_up";
        public static final String VIEW_CART = "view_cart";
        public static final String VIEW_ITEM = "view_item";
        public static final String VIEW_ITEM_LIST = "view_item_list";
        public static final String VIEW_PROMOTION = "view_promotion";

        protected Event() {
        }
    }

    /** Names of the suggested event parameters (the library's values). */
    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String COUPON = "coupon";
        public static final String CREATIVE_NAME = "creative_name";
        public static final String CREATIVE_SLOT = "creative_slot";
        public static final String CURRENCY = "currency";
        public static final String INDEX = "index";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST_ID = "item_list_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String ITEMS = "items";
        public static final String LOCATION_ID = "location_id";
        public static final String METHOD = "method";
        public static final String PAYMENT_TYPE = "payment_type";
        public static final String PRICE = "price";
        public static final String PROMOTION_ID = "promotion_id";
        public static final String PROMOTION_NAME = "promotion_name";
        public static final String QUANTITY = "quantity";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
        public static final String SEARCH_TERM = "search_term";
        public static final String SHIPPING = "shipping";
        public static final String SHIPPING_TIER = "shipping_tier";
        public static final String TAX = "tax";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";

        protected Param() {
        }
    }
}

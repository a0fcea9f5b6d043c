// Stand-in for Google Play services (com.google.android.gms.common.api.GoogleApiClient; not served by Maven Central).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A client of Play services APIs. Without Play services it connects at once to the APIs added
 * (they are served on the device by the other stand-ins) and tells its connection callbacks.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<Api> apis;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    GoogleApiClient(Context context, List<Api> apis, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.apis = apis;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Here onConnected runs at once, on the calling thread and inside connect(), with a null
     * bundle. Play services connects asynchronously and calls back later.
     */
    public void connect() {
        connected = true;
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void stopAutoManage(FragmentActivity activity) {
        connected = false;
    }

    public List<Api> getApis() {
        return apis;
    }

    public static final class Builder {
        private final List<Api> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * All arguments are ignored, so the client is not tied to the activity's start and stop as
         * Play services does it; the app must call connect() itself.
         */
        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis, callbacks);
        }
    }
}

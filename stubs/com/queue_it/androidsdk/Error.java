// Stand-in for com.queue_it.androidsdk.Error (Queue-it Android SDK, not served by Maven Central).
package com.queue_it.androidsdk;

/** What went wrong when the queue could not be entered. */
public enum Error {
    INVALID_RESPONSE,
    NETWORK_ERROR,
    SSL_ERROR
}

// Stand-in for com.queue_it.androidsdk.QueueITException (Queue-it Android SDK, not served by Maven Central).
package com.queue_it.androidsdk;

/** Thrown when the queue is entered again while an earlier request is still in progress. */
public class QueueITException extends Exception {
    public QueueITException(String message) {
        super(message);
    }
}

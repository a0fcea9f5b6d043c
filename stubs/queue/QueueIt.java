// Stand-in for the Queue-it SDK's queue engine (renamed to package queue as QueueIt; the SDK is not
// served by Maven Central). No network: there is no Queue-it server to wait in.
package queue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.queue_it.androidsdk.QueueITException;

import java.util.UUID;

/**
 * Puts the user through a Queue-it waiting room before entering the app. This stand-in has no
 * waiting room to show, so enqueue decides at once and answers on the main thread:
 * - no customer id or no event id (the server configured no queue): onQueueBypassed();
 * - otherwise the user is let through at once: onQueuePassed with a newly made token
 *   ("&lt;customerId&gt;-&lt;eventId&gt;-&lt;random&gt;").
 * Calling enqueue again before the answer arrived throws QueueITException, as the SDK does for a
 * request in progress.
 */
public class QueueIt {
    private final String customerId;
    private final String eventId;
    private final String layoutName;
    private final String queueDomain;
    private final QueueListener listener;
    private boolean requestInProgress;

    public QueueIt(Activity activity, String customerId, String eventId, String layoutName,
            String queueDomain, QueueListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("queueListener must be set");
        }
        this.customerId = customerId;
        this.eventId = eventId;
        this.layoutName = layoutName;
        this.queueDomain = queueDomain;
        this.listener = listener;
    }

    public void enqueue(Activity activity) throws QueueITException {
        synchronized (this) {
            if (requestInProgress) {
                throw new QueueITException("Request is already in progress");
            }
            requestInProgress = true;
        }
        final boolean bypass = isBlank(customerId) || isBlank(eventId);
        final String token = bypass ? null
                : customerId + "-" + eventId + "-" + UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (QueueIt.this) {
                    requestInProgress = false;
                }
                if (bypass) {
                    listener.onQueueBypassed();
                } else {
                    listener.onQueuePassed(new QueuePassedInfo(token));
                }
            }
        });
    }

    public boolean isRequestInProgress() {
        synchronized (this) {
            return requestInProgress;
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}

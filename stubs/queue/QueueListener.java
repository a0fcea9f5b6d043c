// Stand-in for the Queue-it SDK's QueueListener (renamed to package queue; the SDK is not served by
// Maven Central).
package queue;

import com.queue_it.androidsdk.Error;

/** Callbacks of a queue request; all are called on the main thread. */
public interface QueueListener {
    void onQueueViewLoaded();

    void onQueueStarted();

    void onQueuePassed(QueuePassedInfo queuePassedInfo);

    void onQueueBypassed();

    void onQueueError(Error error, String errorMessage);

    void onQueueExit();
}

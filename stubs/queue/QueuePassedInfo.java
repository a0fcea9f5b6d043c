// Stand-in for the Queue-it SDK's QueuePassedInfo (renamed to package queue; the SDK is not served by
// Maven Central).
package queue;

/** Handed to onQueuePassed: the token that proves the user went through the queue. */
public class QueuePassedInfo {
    private final String queueToken;

    public QueuePassedInfo(String queueToken) {
        this.queueToken = queueToken;
    }

    public String getQueueToken() {
        return queueToken;
    }
}

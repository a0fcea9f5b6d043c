package app.reporting;

import app.netcheck.RetryPolicy;

import android.os.SystemClock;
import android.util.Log;

import sending.ReportSendCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.CrashReportPayload;

import transport.EventPriority;
import transport.TransportEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import delivery.EventTransport;

import reports.CrashReportWithPayload;

import config.RateLimitSettings;

/**
 * Sends reports to Google DataTransport and keeps a rate limit level that
 * rises while the queue is full and falls otherwise.
 */
final public class ReportRateLimiter {
    private static final long MILLIS_PER_SECOND = 1000L;

    private static final long DEFAULT_MAX_DUMP_MS = 2000L;


    public final double maxBurst;
    public final double   stepSize;
    public final long intervalMillis;
    public final long createdAtMillis;
    public final EventTransport transport;
    public final RetryPolicy callback;
    public final ThreadPoolExecutor executor;
    public final ArrayBlockingQueue queue;
    public final int queueCapacity;
    public int level;
    public long lastLevelUpdateMillis;





    /**
     * Initialize the rate limiter.
     *
     * @param transport The google data transport object that the data will get sent to
     * @param rateLimiterSettings The backing settings that store the rate limiter properties
     * @param callback The listener for the data transport sent data state
     */
    public ReportRateLimiter(final EventTransport transport,
            final RateLimitSettings rateLimiterSettings, final RetryPolicy callback) {
        this.maxBurst = rateLimiterSettings.maxBurst;
        this.stepSize = rateLimiterSettings.stepSize;
        this.intervalMillis = MILLIS_PER_SECOND * rateLimiterSettings.intervalSeconds;
        this.transport = transport;
        this.callback = callback;

        createdAtMillis = SystemClock.elapsedRealtime();

        queueCapacity = (int) maxBurst;
        queue = new ArrayBlockingQueue<Runnable>(queueCapacity);

        executor = new ThreadPoolExecutor(
                1,

                1, 0L, TimeUnit.MILLISECONDS,

                queue);

        level = 0;
        lastLevelUpdateMillis = 0L;
    }


    /**
     * Schedules a report on the transport with the highest priority.
     *
     * @param newReport The report to send
     * @param taskSource The task completed by the send callback
     */
    public final void sendReport(final CrashReportWithPayload newReport, TaskCompletionSource taskSource) {
        String message = "Sending report through Google DataTransport: " + newReport.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        final boolean dumpWithinTimeWindow =
                SystemClock.elapsedRealtime() - createdAtMillis < DEFAULT_MAX_DUMP_MS;

        final CrashReportPayload payload = newReport.payload;
        ReportSendCallback eventReportCallback = new ReportSendCallback(dumpWithinTimeWindow, this, taskSource, newReport);

        TransportEvent crashReportPayloadEvent
                = new TransportEvent(payload, EventPriority.HIGHEST, null);
        transport.schedule(crashReportPayloadEvent, eventReportCallback);

    }



    public final int updateLevel() {
        if (lastLevelUpdateMillis == 0) {
            lastLevelUpdateMillis = System.currentTimeMillis();
        }
        final int currentLevel =
                (int) ((System.currentTimeMillis() - lastLevelUpdateMillis) / intervalMillis);
        final int newLevel = queue.size() == queueCapacity
                ? Math.min(100, level + currentLevel)
                : Math.max(0, level - currentLevel);
        if (level != newLevel) {
            level = newLevel;
            lastLevelUpdateMillis = System.currentTimeMillis();
        }
        return level;
    }
}

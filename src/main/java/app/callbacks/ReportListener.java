/*
 * Callback interface whose single method, onReport, receives a Report.
 */
package app.callbacks;

public interface ReportListener {
    void onReport(Report report);
}

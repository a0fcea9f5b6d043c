/*
 * Sends an ANR report with this app's main-thread stack when the system lists the app's own
 * process as not responding. reportAnrStacks scans the processes in error state and matches them
 * by uid. It turns the main thread's stack into a JSON array string and sends it only when that
 * string differs from the last one sent and the thread has a tracked caller. Throwables go to
 * ErrorGuard instead of propagating.
 */
package diag.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.os.Looper
import android.os.Process
import common.StackFilter
import errorguard.ErrorGuard
import instrument.AnrReports
import org.json.JSONArray
import threading.hasTrackedCaller
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object AnrDetector {

    private val appUid = Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var lastReportedStack: String = ""
    private val stackFilter = StackFilter(17)

    fun reportAnrStacks(activityManager: ActivityManager) {
        // Does nothing while ErrorGuard has disabled this class.
        if(ErrorGuard.isDisabled(this::class.java)) return
        try {
            // A null list means that no process is in an error state.
            val processes = activityManager.processesInErrorState ?: return
            for(processInfo in processes) {
                if(processInfo.condition == ProcessErrorStateInfo.NOT_RESPONDING && processInfo.uid == appUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace
                    val stackJson = JSONArray().also { arr ->
                        for(element in stackTrace) {
                            arr.put(element.toString())
                        }
                    }.toString()
                    // Remembering the last stack means that repeated checks during one hang send
                    // only one report.
                    if(stackJson != lastReportedStack && mainThread.hasTrackedCaller()) {
                        lastReportedStack = stackJson
                        AnrReports.buildAnrReport(processInfo.shortMsg, stackJson).send()
                    }
                }
            }
        } catch(t: Throwable) {
            ErrorGuard.handleError(t, this::class.java)
        }
    }
}

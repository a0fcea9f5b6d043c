package app.core3

import app.util3.logErrorFeatures
import crashdata.CrashReportType
import diagnostics.isSdkElement
import reporting.buildCrashReport
import tracking.Tracker

/**
    CrashReportHandler acts as a global exception handler to capture uncaught crashes in our SDK.
    It logs the crash and builds a crash report, but only if a stack trace in the exception's
    cause chain contains elements related to our SDK.

    This ensures that we only capture crashes caused by SDK code, not by unrelated app-level errors.

    In every case the crash is then forwarded to the default handler, if one is set.
 **/
internal class CrashReportHandler(private   val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    companion object {
        var instance: CrashReportHandler? = null

        val sharedLogger=Tracker()
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var cur :Throwable?=throwable
        var rec :Throwable?=null
        // Walks the cause chain. The cur != rec check stops a throwable whose cause is itself from
        // looping forever.
        outer@ while(cur !=null && cur!=rec)
        {
            rec=cur
            for(element in cur.stackTrace)
            {
                if (element.isSdkElement())
                {
                    // The outermost throwable is logged and reported, even when the SDK frame was
                    // found in a nested cause.
                    throwable.logErrorFeatures()

                    throwable.buildCrashReport(
                        CrashReportType.CrashReport
                    )
                        .persist()

                    // Leaves both loops so a crash is reported at most once.
                    break@outer
                }
            }
                cur=cur.cause
        }

        // Forward the crash to the original/default handler
        defaultHandler?.uncaughtException(thread, throwable)
    }
}

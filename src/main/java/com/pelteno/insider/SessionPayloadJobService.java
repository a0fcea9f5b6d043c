/*
 * Schedules a one-off background job, and when the system runs it, ends it at once on a worker
 * thread, then passes t1_2.sessionPayloadServiceIsStopped with 4 to d4_2.B. b builds and submits
 * the job, onStartJob hands the finishing work to a new thread, and a calls jobFinished without
 * asking for a reschedule. Exceptions at each step go to d_2.f.j instead of propagating.
 */
package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import java.util.Random;

public class SessionPayloadJobService extends JobService {
    // Schedules this service under a random job id, on any network.
    public static void b(Context context) {
        JobInfo.Builder jobInfo = null;
        try {
            // Ids fall in 1000000 to 9999999, because nextInt(9000000) returns 0 to 8999999.
            int jobId = new Random().nextInt(9000000) + 1000000;
            ComponentName service = new ComponentName(context, SessionPayloadJobService.class);
            // The job may start no sooner than 2 s and must start within 7 s of scheduling.
            jobInfo = new JobInfo.Builder(jobId, service).setMinimumLatency(2000L).setOverrideDeadline(7000L).setRequiredNetworkType(1);
            jobInfo.setRequiresBatteryNotLow(false);
        } catch (Exception e) {
            try {
                d_2.f.j(e);
                // A null builder makes the scheduling block below skip the schedule call.
                jobInfo = null;
            } catch (Exception e1) {
                d_2.f.j(e1);
                return;
            }
        }
        try {
            if (jobInfo != null) {
                JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");
                scheduler.schedule(jobInfo.build());
            }
        } catch (Exception e2) {
            d_2.f.j(e2);
        }
    }

    @Override // android.app.job.JobService
    public final boolean onStartJob(final JobParameters params) {
        try {
            new Thread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    SessionPayloadJobService.this.a(params);
                }
            }).start();
        } catch (Exception e) {
            // If the thread cannot start, the job is finished on the calling thread instead.
            a(params);
            d_2.f.j(e);
        }
        // True tells the system the work goes on after this returns, so only the jobFinished call
        // in a releases the job.
        return true;
    }

    @Override // android.app.job.JobService
    public final boolean onStopJob(JobParameters params) {
        // False means a job stopped by the system is not rescheduled.
        return false;
    }

    public final void a(JobParameters params) {
        try {
            jobFinished(params, false);
            d4_2.B(t1_2.sessionPayloadServiceIsStopped, 4);
        } catch (Exception e) {
            d_2.f.j(e);
        }
    }
}

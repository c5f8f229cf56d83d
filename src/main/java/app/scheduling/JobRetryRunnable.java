package app.scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class JobRetryRunnable implements Runnable {

    public final p_2 owner;

    public final z1.s_2 jobInfo;

    public final int attemptNumber;

    public final Runnable completion;

    public JobRetryRunnable(p_2 scheduler, z1.j_2 jobInfo, int attemptNumber, Runnable completion) {

        this.owner = scheduler;
        this.jobInfo = jobInfo;
        this.attemptNumber = attemptNumber;
        this.completion = completion;

    }

    @Override
    public final void run() {

        z1.s_2 jobInfo = this.jobInfo;
        int attemptNumber = this.attemptNumber;
        Runnable completion = this.completion;
        final p_2 scheduler = this.owner;

        i2.b_2 singleClientExecutor = scheduler.f;

        try {

            singleClientExecutor.g(scheduler.c::l);

            ConnectivityManager connectivityManager = (ConnectivityManager) scheduler.a.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // Only a connected active network sends the job to scheduler.a; otherwise RetryTask
            // passes it on with the next attempt number.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

                scheduler.a(jobInfo, attemptNumber);

            } else {

                singleClientExecutor.g(new RetryTask(scheduler, jobInfo, attemptNumber));

            }

        } catch (i2.a_2 execException) {

            scheduler.d.a(jobInfo, attemptNumber + 1);

        } finally {

            // Runs on every path: after dispatch, after a retry, or after the exception.
            completion.run();

        }

    }

}

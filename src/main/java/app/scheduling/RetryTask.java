package app.scheduling;

public final class RetryTask implements i2.b_2.a_2 {

    public final p_2 owner;

    public final z1.s_2 jobInfo;

    public final int attemptNumber;

    public RetryTask(p_2 scheduler, z1.s_2 jobInfo, int attemptNumber) {

        this.owner = scheduler;

        this.jobInfo = jobInfo;

        this.attemptNumber = attemptNumber;

    }

    @Override
    public final Object execute() {

        // Passes the job on with the attempt number raised by one; no result is returned.
        this.owner.d.a(this.jobInfo, this.attemptNumber + 1);

        return null;

    }

}

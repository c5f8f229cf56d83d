package app.scheduling;

public final class ScheduleTask implements i2.b_2.a_2 {

    public final p_2 owner;

    public final z1.s_2 jobInfo;

    public final long delayMs;

    public ScheduleTask(p_2 scheduler, z1.s_2 jobInfo, long maxDelayMs) {
        this.owner = scheduler;
        this.jobInfo = jobInfo;
        this.delayMs = maxDelayMs;
    }

    @Override
    public final Object execute() {

        p_2 scheduler = this.owner;

        // Absolute time is the clock reading plus delayMs; unlike ScheduleDelayedTask, no events
        // are stored.
        long timestamp = scheduler.g.a() + this.delayMs;

        scheduler.c.L(timestamp, this.jobInfo);

        return null;

    }

}

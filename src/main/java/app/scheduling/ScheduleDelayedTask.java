package app.scheduling;

public final class ScheduleDelayedTask implements i2.b_2.a_2 {

    public final p_2 owner;

    public final Iterable events;

    public final z1.s_2 jobInfo;

    public final long delayMs;

    public ScheduleDelayedTask(p_2 scheduler, Iterable events, z1.s_2 jobInfo, long eventThresholdMs) {
        this.owner = scheduler;
        this.events = events;
        this.jobInfo = jobInfo;
        this.delayMs = eventThresholdMs;
    }

    @Override
    public final Object execute() {

        p_2 scheduler = this.owner;

        h2.d eventStore = scheduler.c;

        // Events are handed over before the job's time is recorded.
        eventStore.v0(this.events);

        // Absolute time is the clock reading plus delayMs, e.g. now 5000 and delay 200 give 5200.
        long timestamp = scheduler.g.a() + this.delayMs;

        eventStore.L(timestamp, this.jobInfo);

        return null;
    }

}

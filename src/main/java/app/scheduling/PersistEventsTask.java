package app.scheduling;

public final class PersistEventsTask implements i2.b_2.a_2 {

    public final p_2 owner;

    public final Iterable events;

    public PersistEventsTask(p_2 scheduler, Iterable events) {

        this.owner = scheduler;

        this.events = events;

    }

    @Override
    public final Object execute() {

        p_2 scheduler = this.owner;

        h2.d eventStore = scheduler.c;

        // The whole iterable goes to m in one call; null is returned because no result is needed.
        eventStore.m(this.events);

        return null;

    }

}

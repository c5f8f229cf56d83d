package app.scheduling;

import java.util.HashMap;
import java.util.Map;

public final class LogDroppedEventsTask implements i2.b_2.a_2 {

    public final p_2 owner;

    public final Map counts;

    public LogDroppedEventsTask(p_2 scheduler, HashMap counts) {

        this.owner = scheduler;

        this.counts = counts;

    }

    @Override
    public final Object execute() {

        for (Object entry : this.counts.entrySet()) {

            // Values must be Integer and keys String; each count is widened to long and reported
            // with the same reason, INVALID_PAYLOD.
            long droppedCount = ((Integer) ((Map.Entry) entry).getValue()).intValue();
            c2.c_2.a_2 reason = c2.c_2.a_2.INVALID_PAYLOD;
            String key = (String) ((Map.Entry) entry).getKey();

            this.owner.i.c(droppedCount, reason, key);

        }

        return null;

    }

}

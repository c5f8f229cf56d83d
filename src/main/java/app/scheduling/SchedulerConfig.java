package app.scheduling;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

public abstract class SchedulerConfig {

    public enum JobConstraint {

        NETWORK_UNMETERED,

        DEVICE_IDLE,

        DEVICE_CHARGING;

        JobConstraint() {

        }

    }

    @NonNull
    public abstract j2.a_2 getClock();

    @NonNull
    public abstract Map<w1.d, BackoffPolicy> getValues();

    // Exponential backoff, at least the time left until the given timestamp and at most the policy's max delay.
    public final long computeDelay(@NonNull w1.d priority, long attemptNumber, int numAttempts) {

        // The second argument is treated as a clock timestamp; the result is negative once that
        // time has passed.
        long clockDiff = attemptNumber - this.getClock().a();

        // Every priority passed in must have a policy in the map, or config is null and the next
        // line throws.
        BackoffPolicy config = this.getValues().get(priority);

        long delay = config.getInitialDelay();

        long delayForCalc;

        // Delays below 2 are raised to 2 only for the log term; baseDelay still uses the original
        // value.
        if (delay > 1L) {

            delayForCalc = delay;

        } else {

            delayForCalc = 2L;

        }

        int exponent = numAttempts - 1;

        // Example: delay 1000, numAttempts 2 gives factor log(10000)/log(1000) ≈ 1.33 and base
        // 3*1000*1.33 = 4000; numAttempts 1 gives factor 1 and base 1000.
        double logCalculation = Math.log(10000.0) / Math.log((double) (delayForCalc * exponent));

        double jitterFactor = Math.max(1.0, logCalculation);

        long baseDelay = (long) (Math.pow(3.0, exponent) * (double) delay * jitterFactor);

        long delayWithMinimum = Math.max(baseDelay, clockDiff);

        // The cap applies even when the time left until the timestamp is longer.
        return Math.min(delayWithMinimum, config.getMaxDelay());

    }

    public abstract static class BackoffPolicy {

        public abstract long getInitialDelay();

        @NonNull
        public abstract Set<JobConstraint> getConstraints();

        public abstract long getMaxDelay();

        public abstract static class Builder {

        }

    }

}

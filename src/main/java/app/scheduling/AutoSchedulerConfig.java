package app.scheduling;

import java.util.Map;

public final class AutoSchedulerConfig extends SchedulerConfig {

    public final j2.a_2 clock;

    public final Map<w1.d, SchedulerConfig.BackoffPolicy> values;

    public AutoSchedulerConfig(j2.a_2 clock, Map<w1.d, SchedulerConfig.BackoffPolicy> values) {

        // Both fields are null-checked here, so the getters, equals and hashCode can use them
        // without checks.
        if (clock == null) {

            throw new NullPointerException("Null clock");

        }

        this.clock = clock;

        if (values == null) {

            throw new NullPointerException("Null values");

        }

        this.values = values;

    }

    @Override
    public final j2.a_2 getClock() {

        return this.clock;

    }

    @Override
    public final Map<w1.d, SchedulerConfig.BackoffPolicy> getValues() {

        return this.values;

    }

    @Override
    public final boolean equals(Object object) {

        if (object == this) {

            return true;

        }

        // Any SchedulerConfig with equal clock and values is equal, whatever its subclass.
        if (object instanceof SchedulerConfig) {

            SchedulerConfig that = (SchedulerConfig) object;

            return this.clock.equals(that.getClock()) && this.values.equals(that.getValues());

        }

        return false;

    }

    @Override
    public final int hashCode() {

        // Mixes the clock's hash, then the values' hash, with the multiplier 1000003.
        return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();

    }

    @Override
    public final String toString() {

        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";

    }

}

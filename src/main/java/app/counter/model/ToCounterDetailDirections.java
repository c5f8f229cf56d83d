/*
 * Describes the navigation action from the counter screen to a counter's detail screen, carrying a
 * counter id and a date given both as a long timestamp and as separate day, month and year ints.
 * The constructor sets all five values once, and getArguments copies them into a Bundle under keys
 * named after the fields. equals, hashCode and toString cover the same five fields, so two
 * instances built from equal values compare equal.
 */
package app.counter.model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanvevan.counter.R;

public final class ToCounterDetailDirections implements NavDirections {

    public final int counterId;

    public final long dateTimestamp;

    public final int dateDay;

    public final int dateMonth;

    public final int dateYear;

    /**
     * Parameters run counterId, dateDay, dateTimestamp, dateMonth, dateYear, unlike the field
     * order, so swapping dateDay and dateMonth at a call site still compiles.
     */
    public ToCounterDetailDirections(int counterId, int dateDay, long dateTimestamp, int dateMonth, int dateYear) {

        this.counterId = counterId;
        // Nothing ties the timestamp to the day, month and year values; all are stored as given.
        this.dateTimestamp = dateTimestamp;
        this.dateDay = dateDay;
        this.dateMonth = dateMonth;
        this.dateYear = dateYear;

    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {

            return true;

        }

        if (!(object instanceof ToCounterDetailDirections)) {

            return false;

        }

        ToCounterDetailDirections that = (ToCounterDetailDirections) object;

        if (this.counterId != that.counterId) {

            return false;

        }

        if (this.dateTimestamp != that.dateTimestamp) {

            return false;

        }

        if (this.dateDay != that.dateDay) {

            return false;

        }

        if (this.dateMonth != that.dateMonth) {

            return false;

        }

        return this.dateYear == that.dateYear;

    }

    @Override
    public final int getActionId() {

        return R.id.action_counterFragment_to_counterDetailFragment;

    }

    @NonNull
    @Override
    public final Bundle getArguments() {

        Bundle bundle = new Bundle();

        bundle.putInt("counterId", this.counterId);
        // The timestamp goes in with putLong, so a receiver must read this key as a long, not an
        // int.
        bundle.putLong("dateTimestamp", this.dateTimestamp);
        bundle.putInt("dateDay", this.dateDay);
        bundle.putInt("dateMonth", this.dateMonth);
        bundle.putInt("dateYear", this.dateYear);

        return bundle;

    }

    @Override
    public final int hashCode() {

        // Each step multiplies by 31 before adding the next field, and Long.hashCode folds the
        // timestamp's high and low 32 bits with XOR; for example, counterId 1 with every other
        // field 0 yields 31^4 = 923521.
        int result = Integer.hashCode(this.counterId);
        result *= 31;
        result += Long.hashCode(this.dateTimestamp);
        result *= 31;
        result += Integer.hashCode(this.dateDay);
        result *= 31;
        result += Integer.hashCode(this.dateMonth);
        result *= 31;
        result += Integer.hashCode(this.dateYear);

        return result;

    }

    @NonNull
    @Override
    public final String toString() {

        return "ActionCounterFragmentToCounterDetailFragment(counterId=" + this.counterId + ", dateTimestamp=" + this.dateTimestamp + ", dateDay=" + this.dateDay + ", dateMonth=" + this.dateMonth + ", dateYear=" + this.dateYear + ")";

    }

}

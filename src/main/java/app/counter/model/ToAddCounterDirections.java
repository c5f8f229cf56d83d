/*
 * Describes the navigation action from the counter screen to the add-counter screen, carrying two
 * ints as Bundle arguments. Equality, hashing and toString all use the same two fields, and since
 * the only constructor fixes both, any two instances are equal.
 */
package app.counter.model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanvevan.counter.R;

public final class ToAddCounterDirections implements NavDirections {

    public final int counterId;

    public final int from;

    /**
     * Every instance gets from = 1 and counterId = -1; no constructor takes other values.
     */
    public ToAddCounterDirections() {

        this.from = 1;
        this.counterId = -1;

    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {

            return true;

        }

        if (!(object instanceof ToAddCounterDirections)) {

            return false;

        }

        ToAddCounterDirections that = (ToAddCounterDirections) object;

        if (this.from != that.from) {

            return false;

        }

        return this.counterId == that.counterId;

    }

    @Override
    public final int getActionId() {

        return R.id.action_counterFragment_to_addCounterFragment;

    }

    @NonNull
    @Override
    public final Bundle getArguments() {

        Bundle bundle = new Bundle();

        // The key strings are what a receiver looks up in this Bundle, so they must stay in step
        // with it.
        bundle.putInt("from", this.from);
        bundle.putInt("counterId", this.counterId);

        return bundle;

    }

    @Override
    public final int hashCode() {

        // Uses the usual 31-multiplier combination: from 1 and counterId -1 give 1 * 31 + (-1) =
        // 30.
        int result = Integer.hashCode(this.from);
        result *= 31;
        result += Integer.hashCode(this.counterId);

        return result;

    }

    @NonNull
    @Override
    public final String toString() {

        return "ActionCounterFragmentToAddCounterFragment(from=" + this.from + ", counterId=" + this.counterId + ")";

    }

}

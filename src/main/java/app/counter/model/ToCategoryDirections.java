/*
 * Describes the navigation action from the counter screen to the category screen with one int
 * argument, from, which the constructor always sets to 0. Equality and hashing depend only on
 * from, so any two instances compare equal and every instance hashes to 0.
 */
package app.counter.model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanvevan.counter.R;

public final class ToCategoryDirections implements NavDirections {

    public final int from;

    public ToCategoryDirections() {

        this.from = 0;

    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {

            return true;

        }

        if (!(object instanceof ToCategoryDirections)) {

            return false;

        }

        ToCategoryDirections that = (ToCategoryDirections) object;

        if (this.from != that.from) {

            return false;

        }

        return true;

    }

    @Override
    public final int getActionId() {

        return R.id.action_counterFragment_to_categoryFragment;

    }

    @NonNull
    @Override
    public final Bundle getArguments() {

        Bundle bundle = new Bundle();

        // The constant is still written so the receiver finds the key present in the Bundle.
        bundle.putInt("from", this.from);

        return bundle;

    }

    @Override
    public final int hashCode() {

        return Integer.hashCode(this.from);

    }

    @NonNull
    @Override
    public final String toString() {

        return "ActionCounterFragmentToCategoryFragment(from=" + this.from + ")";

    }

}

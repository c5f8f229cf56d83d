/*
 * Describes the navigation action to the company-edit screen, whose single argument, from, is
 * chosen by the caller, with the no-argument constructor passing 0. The action id sits in a field
 * set at construction, and getActionId returns that field.
 */
package app.counter.model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanvevan.counter.R;

public final class ToCompanyEditDirections implements NavDirections {

    public final int actionId;
    public final int from;

    public ToCompanyEditDirections() {

        this(0);

    }

    public ToCompanyEditDirections(int from) {

        this.from = from;
        this.actionId = R.id.action_counterFragment_to_companyEditFragment;

    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ToCompanyEditDirections)) {
            return false;
        } else {
            ToCompanyEditDirections that = (ToCompanyEditDirections)object;
            // actionId is left out because both constructors set it to the same resource id, so
            // from alone decides equality.
            return this.from == that.from;
        }
    }

    public final int getActionId() {
        return this.actionId;
    }

    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("from", this.from);
        return bundle;
    }

    public final int hashCode() {
        // Agrees with equals by hashing only from; for example, from 3 hashes to 3.
        return Integer.hashCode(this.from);
    }

    @NonNull
    public final String toString() {
        return "ActionCounterFragmentToCompanyEditFragment(from=" + this.from + ")";
    }
}

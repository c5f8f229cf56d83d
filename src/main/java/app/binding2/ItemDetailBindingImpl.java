/*
 * Binds one history entry to a card that shows its date, its count on a coloured background and
 * its cycle count. Setting the item (variable id 2), or a change in one of its four observable
 * fields, sets a dirty bit and requests a rebind. executeBindings then reads only the fields whose
 * own bit, or the item or full-rebind bit, is set. It re-registers those fields for change
 * callbacks and writes the matching views. The colours follow the entry's positive flag, and the
 * date is reformatted from a long form to a short one.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanvevan.counter.R;
import com.lanvevan.counter.room.entity.CounterEntry;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import app.history.EntryViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ItemDetailBindingImpl extends ItemDetailBinding {
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    // Bits 0-3 track the observed fields, bit 4 the item, bit 5 a full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final CustomTextView dateView;
    @NonNull
    public final CustomTextView countView;
    @NonNull
    public final CustomTextView cycleCountView;

    static {
        sViewIds.put(R.id.guideline1, 4);
        sViewIds.put(R.id.guideline2, 5);
    }

    public ItemDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The six slots are the card at 0, the date, count and cycle count views at 1 to 3, and the
        // guidelines at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    // The views are mapped once before the base binding is built
    private ItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);
        Guideline guideline = (Guideline)bindings[4];
        Guideline guideline2 = (Guideline)bindings[5];
        // The card root is only untagged; it is not kept as a field.
        MaterialCardView materialCardView = (MaterialCardView)bindings[0];
        materialCardView.setTag(null);
        this.dateView = (CustomTextView)bindings[1];
        this.dateView.setTag(null);
        this.countView = (CustomTextView)bindings[2];
        this.countView.setTag(null);
        this.cycleCountView = (CustomTextView)bindings[3];
        this.cycleCountView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets a fresh bit and triggers another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EntryViewModel entryViewModel = this.item;
        int backgroundColor = 0;
        String countText = null;
        int textColor;
        String cycleCountText;
        String dateText;
        // Mask 63 covers bits 0 to 5. Each block below tests its own field bit together with 16
        // and 32, so setting the item or invalidating everything refreshes all four fields. For
        // example, a count change alone gives flags 8, which passes only the 56 mask.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                ObservableBoolean isPositiveField;
                if (entryViewModel != null) {
                    isPositiveField = entryViewModel.isPositive;
                } else {
                    isPositiveField = null;
                }
                // Registering slot 0 keeps the slot numbers used in onFieldChange in step; with a
                // null item, the null field clears any earlier registration.
                this.updateRegistration(0, isPositiveField);
                // With no item or no field the entry counts as not positive, so it gets the red
                // shades.
                boolean positive = false;
                if (isPositiveField != null) {
                    positive = isPositiveField.get();
                }
                // Marks which colour branch was taken
                if (positive) {
                    dirtyFlags = dirtyFlags | 128L | 512L;
                } else {
                    dirtyFlags = dirtyFlags | 64L | 256L;
                }
                // Both colours are read through the count view. The background takes the light
                // shade of the hue and the text the dark shade.
                backgroundColor = ViewDataBinding.getColorFromResource(this.countView,
                        positive ? R.color.green_50 : R.color.red_50);
                textColor = ViewDataBinding.getColorFromResource(this.countView,
                        positive ? R.color.green_700 : R.color.red_700);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 50L) != 0L) {
                ObservableField<CounterEntry> counterEntryField;
                if (entryViewModel != null) {
                    counterEntryField = entryViewModel.counterEntry;
                } else {
                    counterEntryField = null;
                }
                this.updateRegistration(1, counterEntryField);
                CounterEntry counterEntry;
                if (counterEntryField != null) {
                    counterEntry = counterEntryField.get();
                } else {
                    counterEntry = null;
                }
                String date;
                if (counterEntry != null) {
                    date = counterEntry.getDate();
                } else {
                    date = null;
                }
                // Starts as an empty string, which is what a missing, empty or unparseable date
                // shows.
                dateText = "";
                if (!TextUtils.isEmpty(date)) {
                    Locale locale = Locale.US;
                    // The input pattern expects a two-digit day, the full month name and a
                    // four-digit year in US English; the output keeps the day and uses the
                    // abbreviated month and a two-digit year.
                    DateFormat inputFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
                    DateFormat outputFormat = new SimpleDateFormat("dd MMM yy", locale);
                    try {
                        // parse reads from the start of the string, so text after a matching date
                        // does not cause a failure.
                        dateText = outputFormat.format(inputFormat.parse(date));
                    } catch (ParseException e) {
                        // an unparseable date leaves the text empty
                    }
                }
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 52L) != 0L) {
                ObservableField<Integer> cycleCountField;
                if (entryViewModel != null) {
                    cycleCountField = entryViewModel.cycleCount;
                } else {
                    cycleCountField = null;
                }
                this.updateRegistration(2, cycleCountField);
                // String.valueOf gives the decimal digits of the Integer, so a cycle count of 3
                // shows as "3".
                cycleCountText = "" + String.valueOf(cycleCountField != null ? cycleCountField.get() : null);
            } else {
                cycleCountText = null;
            }
            if ((dirtyFlags & 56L) != 0L) {
                ObservableField<Integer> countField;
                if (entryViewModel != null) {
                    countField = entryViewModel.count;
                } else {
                    countField = null;
                }
                this.updateRegistration(3, countField);
                Integer count = null;
                if (countField != null) {
                    count = countField.get();
                }
                // String concatenation gives the decimal text of the count, so 12 becomes "12".
                countText = "" + count;
            }
        } else {
            textColor = 0;
            dateText = null;
            countText = null;
            cycleCountText = null;
        }
        // Views are written only when their mask matches, so an unrelated field change never
        // overwrites them with the nulls and zeros left in the other locals.
        if ((50L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, dateText);
        }
        if ((49L & dirtyFlags) != 0L) {
            // Background and text colour are set together under the positive flag's mask, so both
            // always come from the same branch.
            ViewBindingAdapter.setBackground(this.countView, Converters.convertColorToDrawable(backgroundColor));
            this.countView.setTextColor(textColor);
        }
        // The count goes to countView and the cycle count to cycleCountView.
        if ((56L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.countView, countText);
        }
        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.cycleCountView, cycleCountText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending means any bit is set, including the -1 start value before the constructor's
        // invalidateAll runs.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 5 alone is enough, because every mask in executeBindings includes 32.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 isPositive, 1 counterEntry, 2
        // cycleCount, 3 count. Each slot sets the bit of the same number, and only on a
        // whole-field change (fieldId == 0).
        switch (localFieldId) {
            case 0: {
                ObservableBoolean isPositive = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableField<?> counterEntry = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                ObservableField<?> cycleCount = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                ObservableField<?> count = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                // Slots above 3 are never registered, so any other id is ignored.
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is recognised; the cast throws ClassCastException when the value is not an
        // EntryViewModel.
        if (2 == variableId) {
            this.item = (EntryViewModel) variable;
            synchronized (this) {
                // Bit 4 is part of every field mask, so a new item rereads and re-registers all
                // four fields.
                this.mDirtyFlags |= 16L;
            }
            this.notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }
}

/*
 * Binds a summary card that shows a total, an average and a cycle label taken from three
 * ObservableFields on a CounterSummaryViewModel. Setting the item, or a change in any of those
 * fields, ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, re-registers the fields whose bits are set, and writes text only into
 * the affected views. The two numbers become text through string concatenation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.counter.R;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import app.history.CounterSummaryViewModel;

public final class HistoryTotalItemBindingImpl extends HistoryTotalItemBinding {

  /**
   * Only the lookup needs these two layouts; neither view is stored as a field.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clickLayout, 4);
    sViewsWithIds.put(R.id.cycleLayout, 5);
  }

  @NonNull
  public final CustomTextView cycleLabelText;

  /**
   * Read and changed only inside synchronized(this); the bit meanings are in the flag mapping
   * below.
   */
  public long dirtyFlags = -1;

  public HistoryTotalItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Six slots: 0 card, 1 title, 2 cycleLabelText, 3 subtitle, 4 and 5 the id-only layouts.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private HistoryTotalItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (CustomTextView) bindings[1], (CustomTextView) bindings[3], (MaterialCardView) bindings[0]);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.card.setTag(null);
    this.cycleLabelText = (CustomTextView) bindings[2];
    this.cycleLabelText.setTag(null);
    setRootTag(root);
    // With no item yet, the first pass writes "null" into title and subtitle and null into
    // cycleLabelText.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Every mask in executeBindings contains 0x10, so a full invalidation rewrites all three
      // texts.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Variable id 2 is the item; bit 0x8 is in each field mask (0x19, 0x1a, 0x1c), so replacing
      // the item re-reads all three fields.
      if (2 == variableId) {
        this.item = (CounterSummaryViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        // Observers of this binding are notified under property id 2, matching the variable id.
        notifyPropertyChanged(2);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls: 0 cycleLabel, 1 average, 2 total; returning true
    // makes the framework schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeItemCycleLabel((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeItemAverage((ObservableField<Integer>) object, fieldId);
      case 2 :
        return onChangeItemTotal((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means that all properties of the observed field changed
  private boolean onChangeItemCycleLabel(ObservableField<String> itemCycleLabel, int fieldId) {
    // Any other property id leaves the flags alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemAverage(ObservableField<Integer> itemAverage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemTotal(ObservableField<Integer> itemTotal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under the lock means changes made during this pass set new bits for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String cycleLabel = null;
    String averageText = null;
    // The item reference is read once, and the whole pass works from this copy.
    CounterSummaryViewModel item = this.item;
    ObservableField<String> itemCycleLabel = null;
    ObservableField<Integer> itemAverage = null;
    ObservableField<Integer> itemTotal = null;
    Integer average = null;
    Integer total = null;
    String totalText = null;

    // 0x1f covers every bit this class sets, so any pending bit leads into this block.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            if (item != null) {
              itemCycleLabel = item.cycleLabel;
            }
            // Registering with a null field when there is no item drops the listener from an
            // earlier item's field.
            updateRegistration(0, itemCycleLabel);

            if (itemCycleLabel != null) {
              cycleLabel = itemCycleLabel.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (item != null) {
              itemAverage = item.average;
            }
            updateRegistration(1, itemAverage);

            if (itemAverage != null) {
              average = itemAverage.get();
            }

          // Concatenation turns the Integer into text: an average of 7 gives "7", and a null
          // average gives "null".
          averageText = ("" + average);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (item != null) {
              itemTotal = item.total;
            }
            updateRegistration(2, itemTotal);

            if (itemTotal != null) {
              total = itemTotal.get();
            }

          // Same conversion for total: 120 becomes "120".
          totalText = ("" + total);
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // The total goes into title and the average into subtitle, each only when its own bit, the
        // item bit or the full-refresh bit is set.
        TextViewBindingAdapter.setText(this.title, totalText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.subtitle, averageText);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.cycleLabelText, cycleLabel);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item.cycleLabel
      flag 1 (0x2L): item.average
      flag 2 (0x4L): item.total
      flag 3 (0x8L): item
      flag 4 (0x10L): null
    flag mapping end*/
}

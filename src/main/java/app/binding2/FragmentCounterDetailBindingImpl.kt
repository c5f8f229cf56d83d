/*
 * Binds a counter detail screen's views to two models: a CounterDetailRepository that supplies the
 * counter, its count, the date text and the action items, and a CounterDetailViewModel used only
 * for navigation. The model setters and the observable-field callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes those bits, clears them and updates only the
 * views whose bits are set. Nested click listeners are created once and re-pointed at the current
 * model on each pass; when they change the count, that change comes back through onFieldChange and
 * causes another rebind.
 */
package app.binding2

import android.app.DatePickerDialog
import android.content.Context
import android.media.AudioManager
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import app.core.SlideNavOptions
import adapters.CounterBindingAdapters
import app.counter.menu.ColorParser
import app.counter.menu.MenuItemListener
import app.counter.menu.PopupDismissAction
import app.counter.model.ActionItemViewTypes
import app.counter.viewmodel.CounterDetailDirections
import app.counter.viewmodel.CounterDetailRepository
import app.counter.viewmodel.CounterDetailViewModel
import app.counter.viewmodel.EmptyPopupMenuHandler
import app.counter.viewmodel.MenuItemSelectedHandler
import app.counter.viewmodel.ValueClickListener
import com.lanvevan.counter.R
import com.lanvevan.counter.room.entity.Counter
import com.lanvevan.sharedcode.widgets.CustomImageButton
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar

/**
 * The binding array is indexed by slot; slots 1–8 and 13 go to the superclass views and the others
 * are read in init, so every index here must match the slot used in the layout mapping.
 */
class FragmentCounterDetailBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ToolbarListBinding(
  bindingComponent,
  root,
  bindings[8] as RecyclerView,
  bindings[6] as CustomTextView,
  bindings[4] as CustomImageView,
  bindings[3] as CustomImageView,
  bindings[1] as CustomTextView,
  bindings[13] as MaterialToolbar,
  bindings[5] as CustomMaterialButton
) {

  /**
   * Maps 16 slots from the view tree, using viewsWithIds for the untagged views in slots 13–15.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewsWithIds)
  )

  /**
   * Listeners are cached so each rebind reuses the same instance and only swaps its model.
   */
  var mMoreMenuListener: MoreMenuClickListener? = null
  var mDatePickerListener: DatePickerClickListener? = null
  var mIncrementListener: IncrementClickListener? = null
  var mDecrementListener: DecrementClickListener? = null
  var mNavigationListener: CounterNavigationListener? = null
  var mResetListener: ResetClickListener? = null
  /**
   * Bits: 0x1 actions, 0x2 counter, 0x4 date text, 0x8 count, 0x10 item model, 0x20 header model,
   * 0x40 full rebind; starting at -1 marks everything dirty until invalidateAll narrows it.
   */
  var mDirtyFlags = -1L

  val leftColorButton: CustomImageButton
  val incrementCard: MaterialCardView
  val rightColorButton: CustomImageButton
  val dateImage: CustomImageView
  val valueText: CustomTextView
  val decrementCard: MaterialCardView

  /**
   * Clears the tag that was used to locate each view so the views carry no leftover binding
   * markers.
   */
  init {
    recyclerView.tag = null
    titleText.tag = null
    (bindings[0] as CoordinatorLayout).tag = null
    leftColorButton = bindings[10] as CustomImageButton
    leftColorButton.tag = null
    incrementCard = bindings[11] as MaterialCardView
    incrementCard.tag = null
    rightColorButton = bindings[12] as CustomImageButton
    rightColorButton.tag = null
    dateImage = bindings[2] as CustomImageView
    dateImage.tag = null
    valueText = bindings[7] as CustomTextView
    valueText.tag = null
    decrementCard = bindings[9] as MaterialCardView
    decrementCard.tag = null
    menuImage.tag = null
    backImage.tag = null
    subtitleText.tag = null
    actionButton.tag = null
    setRootTag(root)
    // Forces the first pass to bind every view.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    // The flags are taken and cleared under the lock, so a change that arrives while views are
    // being updated sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val itemModel = mItemModel
    val uiModel = mHeaderModel
    var navigationListener: CounterNavigationListener? = null
    // 0x50 is item model or full rebind; with a null item model the listener stays null and the
    // action button's click handler is removed.
    if ((dirtyFlags and 0x50L) != 0L && itemModel != null) {
      navigationListener = mNavigationListener
      if (navigationListener == null) {
        navigationListener = CounterNavigationListener()
        mNavigationListener = navigationListener
      }
      navigationListener.viewModel = itemModel
    }

    var moreMenuListener: MoreMenuClickListener? = null
    var datePickerClickListener: DatePickerClickListener? = null
    var incrementListener: IncrementClickListener? = null
    var decrementListener: DecrementClickListener? = null
    var resetListener: ResetClickListener? = null
    var color = 0
    var actions: ActionItemViewTypes? = null
    var countText: String? = null
    var dateText: String? = null
    var counterName: String? = null

    // 0x6f covers the header model, a full rebind and all four field bits; it skips reading models
    // when only the item model changed.
    if ((dirtyFlags and 0x6fL) != 0L) {
      if ((dirtyFlags and 0x61L) != 0L) {
        var uiModelActions: ObservableField<ActionItemViewTypes?>? = null
        if (uiModel != null) {
          uiModelActions = uiModel.actions
        }
        // Registers this field under local id 0, matching the branch in onFieldChange, and drops
        // the observer on any field registered there before.
        updateRegistration(0, uiModelActions)

        if (uiModelActions != null) {
          actions = uiModelActions.get()
        }
      }
      // Listeners depend only on the header model object, not on its fields, so field changes
      // alone never rebuild them; a null header leaves them null and clears the click handlers.
      if ((dirtyFlags and 0x60L) != 0L) {

        if (uiModel != null) {
          moreMenuListener = mMoreMenuListener
          if (moreMenuListener == null) {
            moreMenuListener = MoreMenuClickListener()
            mMoreMenuListener = moreMenuListener
          }
          moreMenuListener.viewModel = uiModel

          datePickerClickListener = mDatePickerListener
          if (datePickerClickListener == null) {
            datePickerClickListener = DatePickerClickListener()
            mDatePickerListener = datePickerClickListener
          }
          datePickerClickListener.viewModel = uiModel

          incrementListener = mIncrementListener
          if (incrementListener == null) {
            incrementListener = IncrementClickListener()
            mIncrementListener = incrementListener
          }
          incrementListener.viewModel = uiModel

          decrementListener = mDecrementListener
          if (decrementListener == null) {
            decrementListener = DecrementClickListener()
            mDecrementListener = decrementListener
          }
          decrementListener.viewModel = uiModel

          resetListener = mResetListener
          if (resetListener == null) {
            resetListener = ResetClickListener()
            mResetListener = resetListener
          }
          resetListener.viewModel = uiModel
        }
      }
      // Example: when the observed counter changes, only 0x2 is set; this block and the title and
      // colour block below run, and the others are skipped.
      if ((dirtyFlags and 0x62L) != 0L) {

        var colorOne: String? = null
        var uiModelCounter: ObservableField<Counter?>? = null
        if (uiModel != null) {
          uiModelCounter = uiModel.counter
        }
        updateRegistration(1, uiModelCounter)

        val counter: Counter? = uiModelCounter?.get()
        if (counter != null) {
          colorOne = counter.colorOne
          counterName = counter.counterName
        }
        // One parsed colour feeds both colour buttons below.
        color = ColorParser.parseColor(colorOne)
      }
      if ((dirtyFlags and 0x64L) != 0L) {
        var uiModelDateText: ObservableField<String>? = null
        if (uiModel != null) {
          uiModelDateText = uiModel.dateText
        }
        updateRegistration(2, uiModelDateText)

        if (uiModelDateText != null) {
          dateText = uiModelDateText.get()
        }
      }
      if ((dirtyFlags and 0x68L) != 0L) {

        var uiModelCount: ObservableField<Int?>? = null
        if (uiModel != null) {
          uiModelCount = uiModel.count
        }
        updateRegistration(3, uiModelCount)
        // 0x68 is count, header or full rebind; the count is turned into the text for valueText.
        countText = uiModelCount?.get().toString()
      }
    }
    if ((dirtyFlags and 0x61L) != 0L) {
      CounterBindingAdapters.setActionItems(this.recyclerView, actions)
    }
    if ((dirtyFlags and 0x62L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, counterName)
      ViewBindingAdapter.setBackground(this.leftColorButton, Converters.convertColorToDrawable(color))
      ViewBindingAdapter.setBackground(this.rightColorButton, Converters.convertColorToDrawable(color))
    }
    // The date picker listener is attached to both the date icon and the subtitle, so either opens
    // the dialog.
    if ((dirtyFlags and 0x60L) != 0L) {
      this.incrementCard.setOnClickListener(incrementListener)
      this.dateImage.setOnClickListener(datePickerClickListener)
      this.decrementCard.setOnClickListener(decrementListener)
      this.menuImage.setOnClickListener(moreMenuListener)
      this.backImage.setOnClickListener(resetListener)
      this.subtitleText.setOnClickListener(datePickerClickListener)
    }
    if ((dirtyFlags and 0x68L) != 0L) {
      TextViewBindingAdapter.setText(this.valueText, countText)
    }
    if ((dirtyFlags and 0x64L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, dateText)
    }


    if ((dirtyFlags and 0x50L) != 0L) {
      this.actionButton.setOnClickListener(navigationListener)
    }
  }

  /**
   * True while any change is still waiting for executeBindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * 0x40 appears in every mask used in executeBindings, so the next pass rebinds every view.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L
    }
    requestRebind()
  }

  @Suppress("UNCHECKED_CAST")
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?, fieldId: Int
  ): Boolean {
    // Each local id matches the updateRegistration slot for one field, and maps to dirty bit 1 shl
    // id (0→0x1, 1→0x2, 2→0x4, 3→0x8).
    when (localFieldId) {
      3 -> {
        return onChangeUiModelCount(`object` as ObservableField<Int>?, fieldId)

      }
      1 -> {
        return onChangeUiModelCounter(`object` as ObservableField<Counter>?, fieldId)

      }
      2 -> {
        return onChangeUiModelDateText(`object` as ObservableField<String>?, fieldId)

      }
      0 -> {
        return onChangeUiModelActions(`object` as ObservableField<ActionItemViewTypes>?, fieldId)

      }
    }
    return false
  }

  private fun onChangeUiModelCount(
    uiModelCount: ObservableField<Int>?,
    fieldId: Int
  ): Boolean {
    // An ObservableField reports a change of its value with field id 0; other ids are ignored and
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false

  }

  private fun onChangeUiModelCounter(
    uiModelCounter: ObservableField<Counter>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false

  }

  private fun onChangeUiModelDateText(
    uiModelDateText: ObservableField<String>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false

  }

  private fun onChangeUiModelActions(
    uiModelActions: ObservableField<ActionItemViewTypes>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false

  }

  /**
   * Id 2 is the item model and id 1 the header model; any other id returns false so the caller
   * knows it was not handled.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      2 -> setItemModel(variable as CounterDetailViewModel?)
      1 -> setHeaderModel(variable as CounterDetailRepository?)
      else -> variableSet = false
    }
    return variableSet
  }

  /**
   * Sets bit 0x10 and asks for a rebind; only the action button's listener depends on it.
   */
  override fun setItemModel(itemModel: CounterDetailViewModel?) {
    this.mItemModel = itemModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(2)
    super.requestRebind()
  }

  /**
   * Sets bit 0x20, which makes the next pass re-read every field of the new model and re-register
   * its observers.
   */
  override fun setHeaderModel(headerModel: CounterDetailRepository?) {
    this.mHeaderModel = headerModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(1)
    super.requestRebind()
  }


  /**
   * Opens the detail destination for the current counter with the slide animations; nothing
   * happens if no counter is loaded.
   */
  class CounterNavigationListener : View.OnClickListener {
    lateinit var viewModel: CounterDetailViewModel

    override fun onClick(view: View) {
      viewModel.repository.counter.let {
        it.get()?.let { counter ->
          val action = CounterDetailDirections(counter.counterId)
          Navigation.findNavController(view).navigate(action, navOptions(SlideNavOptions))
        }
      }
    }
  }

  class MoreMenuClickListener : View.OnClickListener {
    lateinit var viewModel: CounterDetailRepository

    override fun onClick(view: View) {
      viewModel.counter.let {
        it.get()?.let { counter ->
          val menuItemClickHandler = MenuItemSelectedHandler(view, counter, viewModel)
          val menuHandler = EmptyPopupMenuHandler

          PopupMenu(view.context, view).apply {
            menuInflater.inflate(R.menu.counter_detail_menu, menu)
            setOnMenuItemClickListener(MenuItemListener(menuItemClickHandler))
            setOnDismissListener(PopupDismissAction(menuHandler))
          }.show()
        }
      }
    }
  }

  /**
   * Opens a date dialog seeded with the repository's year, month and day, reporting the choice to
   * its dateSetListener.
   */
  class DatePickerClickListener : View.OnClickListener {
    lateinit var viewModel: CounterDetailRepository

    override fun onClick(view: View) {
      viewModel.let {
        DatePickerDialog(it.activity, it.dateSetListener, it.year, it.month, it.day)
            .apply {
              // Stops dates after the current moment from being picked.
              datePicker.maxDate = System.currentTimeMillis()
            }
            .show()
      }
    }
  }

  /**
   * The count must be non-null whenever a counter is loaded, or the !! throws.
   */
  class IncrementClickListener : View.OnClickListener {
    lateinit var viewModel: CounterDetailRepository

    override fun onClick(view: View) {
      viewModel.let {
        val counter = it.counter.get()
        if (counter != null) {
          val currentValue = it.count.get()!!
          // A maxValue of 0.0 means no upper limit; otherwise the check uses the value before the
          // step, e.g. max 10: count 9 is accepted, count 10 is ignored.
          if (counter.maxValue == 0.0 || currentValue < counter.maxValue) {
            (it.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(
                AudioManager.FX_KEY_CLICK,
                1F
            )
            // The step is truncated to an Int before adding; the new count is then stored through
            // insertCountValue.
            it.count.set(currentValue + counter.increaseBy.toInt())
            it.insertCountValue()
          }
        }
      }
    }
  }

  /**
   * Mirror of increment: minValue 0.0 means no lower limit, else the click is accepted only while
   * the current count is above it.
   */
  class DecrementClickListener : View.OnClickListener {
    lateinit var viewModel: CounterDetailRepository

    override fun onClick(view: View) {
      viewModel.let {
        val counter = it.counter.get()
        if (counter != null) {
          val currentValue = it.count.get()!!
          if (counter.minValue == 0.0 || currentValue > counter.minValue) {
            (it.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(
                AudioManager.FX_KEY_CLICK,
                1F
            )
            it.count.set(currentValue - counter.decreaseBy.toInt())
            it.insertCountValue()
          }
        }
      }
    }
  }

  /**
   * Sets the count to the counter's reset value, stores it and offers an UNDO snackbar.
   */
  class ResetClickListener : View.OnClickListener {
    lateinit var viewModel: CounterDetailRepository

    override fun onClick(view: View) {
      viewModel.let {
        val counter = it.counter.get()
        if (counter != null) {
          // The value before the reset is captured so the undo action can be handed it.
          val currentValue = it.count.get()
          it.count.set(counter.resetValue.toInt())
          it.insertCountValue()
          val snackBar = Snackbar.make(view, "Counter was reset", Snackbar.LENGTH_LONG)
          snackBar.setAction("UNDO", ValueClickListener(it, currentValue))
          snackBar.setActionTextColor(ContextCompat.getColor(it.activity, R.color.secondary))
          snackBar.show()
        }
      }
    }
  }

  /**
   * Maps IDs of views without binding tags to their slots 13–15 in the binding array.
   */
  companion object {
    @JvmField
    val viewsWithIds = SparseIntArray()

    init {
      viewsWithIds.put(R.id.toolbar, 13)
      viewsWithIds.put(R.id.verticalGuideline50, 14)
      viewsWithIds.put(R.id.horizontalGuideline75, 15)
    }
  }
}

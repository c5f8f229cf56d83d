package app.ui.category

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import item.SelectionItem

/**
 * One swatch of the colour palette. colorType and position are both the palette index; done
 * picks the white tick (for dark colours) over the dark one.
 */
class ColorItem(
    colorValue: String,
    position: Int,
    selected: Boolean,
    done: Boolean,
    val listener: CategoryListListener?
) : SelectionItem {
    val colorValue = ObservableField<String>(colorValue)
    val colorType = ObservableField<Int>(position)
    val position = ObservableField<Int>(position)
    val selected = ObservableBoolean(selected)
    val done = ObservableBoolean(done)
}

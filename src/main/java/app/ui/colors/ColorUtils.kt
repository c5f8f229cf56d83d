package app.ui.colors

import android.graphics.Color
import app.ui.category.CategoryListListener
import app.ui.category.ColorItem
import item.SelectionItem

/**
 * The fixed colour palette. The index of a colour is its colorType: 6 is "#448aff", 10 is
 * "#43a047" and 51 is "#616161", the colours of the seeded categories and the default company.
 */
object ColorUtils {
    @JvmField
    val PALETTE = arrayOf(
        "#f44336", "#e91e63", "#9c27b0", "#673ab7", "#3f51b5", "#2196f3", "#448aff", "#03a9f4",
        "#00bcd4", "#009688", "#43a047", "#8bc34a", "#cddc39", "#fbc02d", "#ffa000", "#f57c00",
        "#ff5722", "#795548", "#d32f2f", "#c2185b", "#7b1fa2", "#512da8", "#303f9f", "#1976d2",
        "#0288d1", "#0097a7", "#00796b", "#388e3c", "#689f38", "#afb42b", "#f9a825", "#ff8f00",
        "#ef6c00", "#e64a19", "#5d4037", "#455a64", "#ff5252", "#ff4081", "#e040fb", "#7c4dff",
        "#536dfe", "#40c4ff", "#18ffff", "#64ffda", "#69f0ae", "#b2ff59", "#eeff41", "#ffd740",
        "#ffab40", "#ff6e40", "#9e9e9e", "#616161", "#607d8b", "#212121"
    )

    /** Index selected when nothing is chosen yet. */
    const val DEFAULT_POSITION = 0

    @JvmStatic
    fun defaultColors(listener: CategoryListListener?): MutableList<SelectionItem> =
        selectedColors(DEFAULT_POSITION, listener)

    /** The whole palette with the colour at position selected. */
    @JvmStatic
    fun selectedColors(position: Int, listener: CategoryListListener?): MutableList<SelectionItem> {
        val items = ArrayList<SelectionItem>()
        for (i in PALETTE.indices) {
            val dark = androidx.core.graphics.ColorUtils.calculateLuminance(Color.parseColor(PALETTE[i])) < 0.5
            items.add(ColorItem(PALETTE[i], i, i == position, dark, listener))
        }
        return items
    }
}

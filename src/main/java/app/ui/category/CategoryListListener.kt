package app.ui.category

/** Told which palette position was tapped. */
interface CategoryListListener {
    fun onColorSelected(position: Int)
}

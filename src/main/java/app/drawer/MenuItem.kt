package app.drawer

/** One drawer menu entry: icon, label and the id (1 groups, 2 settings, 3 share, 4 rate us). */
class MenuItem {
    var icon: Int = 0
    var label: String? = null
    var menuId: Int = 0
}

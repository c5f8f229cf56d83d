package app.drawer

/** Implemented by the drawer's host; rows call it to open or close the drawer. */
interface DrawerCallback {
    fun toggleDrawer()
}

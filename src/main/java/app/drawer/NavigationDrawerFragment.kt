/*
 * Hosts the drawer list. onCreateView inflates the layout, builds a NavigationDrawerController
 * over its RecyclerView and hands it to the binding. The fragment itself is the DrawerCallback,
 * opening or closing the drawer on the end edge.
 */
package app.drawer

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.binding2.ProfileListBinding
import com.lanvevan.counter.R

class NavigationDrawerFragment() : Fragment(),
    DrawerCallback {

    /**
     * toggleDrawer needs this field, and only the one-argument constructor sets it.
     */
    lateinit var drawerLayout: DrawerLayout

    constructor(drawerLayout: DrawerLayout) : this() {
        this.drawerLayout = drawerLayout
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun toggleDrawer() {

        // isDrawerVisible is also true while the drawer is partly open, so a drawer mid-slide is
        // closed rather than opened.
        if (drawerLayout.isDrawerVisible(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END)
        } else {
            drawerLayout.openDrawer(Gravity.END)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ProfileListBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_navigation_drawer, container, false
        )
        binding.profileItem =
            NavigationDrawerController(requireActivity(), binding.itemsList, this)
        return binding.root
    }

}

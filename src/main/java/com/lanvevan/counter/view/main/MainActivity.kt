/*
 * Sets up the main screen. It inflates the drawer layout, hooks a destination listener onto the
 * navigation host, and binds the repository of a SelectCompanyViewModel into the layout. Tapping
 * the title opens the company picker dialog. The drawer gets its own fragment, and the back and
 * menu icons get their own click listeners. A MainLifecycleObserver is attached to the activity's
 * lifecycle, so an AppDestroyWorker is queued when the activity is finally destroyed, but not when
 * it is only recreated for a configuration change.
 */
package com.lanvevan.counter.view.main

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import backup.MenuOrDrawerClickListener
import backup.NavOrSyncClickListener
import company.list.SelectCompanyDialog
import app.binding2.DrawerBinding
import com.lanvevan.counter.R
import app.drawer.NavigationDrawerFragment
import app.company.select.DrawerLockListener
import app.company.select.SelectCompanyRepository
import app.company.select.SelectCompanyViewModel
import app.company.select.SelectCompanyViewModelFactory
import app.ui.BaseActivity

class MainActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: DrawerBinding

    /**
     * Created along with the activity and registered on the nav controller in onCreate, so it is
     * told about each destination change.
     */
    val destinationListener = DrawerLockListener(this)

    lateinit var navHostFragment: NavHostFragment

    lateinit var viewModel: SelectCompanyViewModel

    override fun prepareResult() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // This lookup works only after setContentView, because the NavHostFragment is declared in
        // the inflated activity_main layout.
        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.addOnDestinationChangedListener(destinationListener)
        // The factory runs only when this activity has no SelectCompanyViewModel yet, so the
        // repository built here lives on with the ViewModel across configuration changes.
        viewModel = ViewModelProvider(
            this,
            SelectCompanyViewModelFactory(
                SelectCompanyRepository(
                    this
                )
            )
        )[SelectCompanyViewModel::class.java]
        binding.setModel(viewModel.repository)
        binding.title.setOnClickListener { SelectCompanyDialog(this).show() }
        lifecycle.addObserver(MainLifecycleObserver(applicationContext,viewModel))
        val navigationDrawerFragment = NavigationDrawerFragment(binding.drawer)
        navigationDrawerFragment.arguments = Bundle()
        // replace leaves this new drawer fragment as the only fragment in drawerContainer.
        supportFragmentManager.beginTransaction()
            .replace(R.id.drawerContainer, navigationDrawerFragment).commit()
        binding.backIcon.setOnClickListener(MenuOrDrawerClickListener(1, this))
        binding.menuIcon.setOnClickListener(NavOrSyncClickListener(1, this))
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }
}

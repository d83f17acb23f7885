/*
 * Fills the menu list from CalculationViewModel and, in parallel, asks AppUpdateManager for update
 * info. Each emission of calculationsData gets a new MenuAdapter over a copy of the list, with a
 * MenuNavigator holding this activity to open the tapped tool. A successful update query goes to
 * MainActivityResultListener and a failure to ExceptionLogger; startUpdateFor is the step that
 * launches the update.
 */
package com.brasanix.view

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datediff.CalculationViewModel
import app.menu.ViewIds
import app.menu.ui.MenuAdapter
import app.model.ScreenName
import app.view.BaseActivity
import app.view.ExceptionLogger
import app.view.MainActivityResultListener
import app.view.MenuNavigator
import com.brasanix.R
import com.brasanix.app.MyApplication
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType

/**
 * The main menu: one row per tool of MenuCatalog; a tap opens the tool through MenuNavigator.
 * At start it asks the store whether an update is available.
 */
class MainActivity : BaseActivity() {

    lateinit var appUpdateManager: AppUpdateManager

    companion object {
        /**
         * The request code the update flow's result comes back under in onActivityResult.
         */
        const val UPDATE_REQUEST_CODE = 100

        fun startUpdateFor(activity: MainActivity, info: AppUpdateInfo) {
            // appUpdateManager is lateinit and set in onCreate, so this may only run after
            // onCreate. IMMEDIATE asks for the blocking full-screen update flow.
            activity.appUpdateManager.startUpdateFlowForResult(
                info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE
            )
        }
    }

    override fun getScreenName(): String {
        return ScreenName.HOME.label
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        showToolbar()
        // The menu is the top screen, so the up arrow is hidden.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        setToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        setActionBarTitle(getString(R.string.app_name))

        val menuList = findViewById<RecyclerView>(ViewIds.rv_menu_list)
        menuList.layoutManager = LinearLayoutManager(this)
        val calculationViewModel = ViewModelProvider(this).get(CalculationViewModel::class.java)
        calculationViewModel.calculationsData.observe(this) {
            menuList.adapter = MenuAdapter(ArrayList(it), MenuNavigator(this))
        }
        // Triggers the emission that the observer above turns into an adapter.
        calculationViewModel.loadCalculations()

        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(MainActivityResultListener(this))
            .addOnFailureListener(ExceptionLogger)
    }

    override fun onStart() {
        super.onStart()
        MyApplication.appComponent?.let {
            analytics = it.router.get()
        }
    }

    override fun getAdUnitId(): String {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}

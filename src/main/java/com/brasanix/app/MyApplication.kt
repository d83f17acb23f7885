/*
 * Keeps the component in a static field, so screens reach it without the application object;
 * appComponent is null until onCreate runs.
 */
package com.brasanix.app

import android.app.Application
import app.core.view.data.AppDatabase
import app.store.contract.AppComponent
import app.store.contract.AppComponentBuilder
import dagger.android.DispatchingAndroidInjector

/**
 * Builds the one AppComponent at start and lets it inject the application.
 */
class MyApplication : Application() {

    /**
     * Both are lateinit, so reading either before it is set throws.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var database: AppDatabase

    companion object {
        var appComponent: AppComponent? = null

        fun buildComponent(): AppComponent? {
            return appComponent
        }
    }

    override fun onCreate() {
        super.onCreate()
        val builder = AppComponent.builder() as AppComponentBuilder
        builder.setApplication(this)
        // also runs inject before the assignment, so appComponent is still null during injection.
        appComponent = builder.build().also { it.inject(this) }
    }
}

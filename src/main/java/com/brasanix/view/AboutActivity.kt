/*
 * Binds the three about rows to AboutClickListener with indexes 0, 1 and 2, and provides intent
 * helpers for rating and feedback. onStart refreshes the analytics tracker from the application
 * component each time the screen becomes visible, and skips it while the component is null.
 */
package com.brasanix.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.menu.ViewIds
import app.model.ScreenName
import app.view.BaseActivity
import com.brasanix.R
import com.brasanix.app.MyApplication
import unnamed.AboutClickListener

/**
 * Rate the app on the store, send feedback by mail or share a link.
 */
class AboutActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun sendFeedbackTo(activity: Activity, addresses: Array<String>) {
            // The addresses are joined with commas into one mailto: URI. The same array also goes
            // into EXTRA_EMAIL for mail apps that read the extra.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + addresses.joinToString(",")))
            intent.putExtra(Intent.EXTRA_EMAIL, addresses)
            activity.startActivity(intent)
        }
    }

    /**
     * Opens the package's page in the store app, or its web page where no store app answers.
     */
    fun openPlayStore(activity: Activity, packageName: String) {
        try {
            // market: resolves only when a store app is installed; otherwise startActivity throws
            // ActivityNotFoundException and the https page is opened instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    override fun getScreenName(): String {
        return ScreenName.ABOUT.label
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showToolbar()
        setToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        setActionBarTitle("About")
        // The index selects the row's action; AboutTest expects rate, feedback and share for c1,
        // c2 and c3.
        findViewById<View>(ViewIds.c1).setOnClickListener(AboutClickListener(0, this))
        findViewById<View>(ViewIds.c2).setOnClickListener(AboutClickListener(1, this))
        findViewById<View>(ViewIds.c3).setOnClickListener(AboutClickListener(2, this))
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

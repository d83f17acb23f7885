/*
 * Base for screens that wrap their own layout in a shared toolbar frame and may show a banner ad.
 * setContentView inflates the frame, nests the subclass layout in its content holder, configures
 * ads and, if getAdUnitId returns a non-empty id, adds a banner. onResume reports getScreenName to
 * the analytics tracker, so a subclass must assign analytics before its first resume, or the
 * lateinit access throws.
 */
package app.view

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.menu.ViewIds
import app.model.AnalyticsTracker
import app.model.Tracker
import com.brasanix.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList
import java.util.Arrays

abstract class BaseActivity : AppCompatActivity()
{

    /**
     * These views stay null until setContentView finds them in the base layout; before that, the
     * safe calls in showToolbar, setActionBarTitle and setToolBarColor skip them.
     */
    var toolbar: Toolbar? = null
    var appBarLayout: AppBarLayout? = null
    var titleView: TextView? = null
    var contentHolder: FrameLayout? = null
    lateinit var analytics : Tracker

    abstract fun getScreenName() : String

    fun showToolbar()
    {
        appBarLayout?.visibility = View.VISIBLE
        toolbar?.visibility = View.VISIBLE
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Title text is shown in titleView through setActionBarTitle rather than by the action
        // bar.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Handle item selection
        return when(item.itemId)
        {
            // The up arrow enabled in showToolbar closes this screen instead of navigating to a
            // parent.
            android.R.id.home ->
            {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every resume, not only the first, logs a screen view; the cast throws ClassCastException if
     * analytics is some other Tracker.
     */
    override fun onResume()
    {
        super.onResume()
        (analytics as AnalyticsTracker).trackScreen(getScreenName(), this)
    }

    open fun setActionBarTitle(title: String)
    {
        titleView?.visibility = View.VISIBLE
        titleView?.text = title
    }

    override fun setContentView(layoutResID: Int)
    {
        // The base layout is inflated without a parent; its CoordinatorLayout root becomes the
        // activity's content view below.
        val baseActivityView =  layoutInflater.inflate(R.layout.base_activity, null)
                                as CoordinatorLayout
        contentHolder = baseActivityView.findViewById(R.id.base_activity_content_holder)
        toolbar = baseActivityView.findViewById(R.id.base_toolbar)
        titleView = baseActivityView.findViewById(R.id.base_toolbar_title)
        appBarLayout = baseActivityView.findViewById(R.id.toolbar_layout)

        // The subclass layout is attached inside contentHolder, so its views live under the base
        // hierarchy.
        layoutInflater.inflate(layoutResID, contentHolder, true)
        toolbar?.title = ""
        super.setContentView(baseActivityView)

        // Add logs for ads
        MobileAds.initialize(this) { result ->
            Log.d("BaseActivity.class", result.toString())
        }

        // Set Test devices
        val testDeviceIds = ArrayList<String>()
        // These ids are copied into testDeviceIds and applied globally through
        // MobileAds.setRequestConfiguration for later ad requests.
        val testDevices: MutableList<String> = Arrays.asList(
            "00B01A7A4D5A0523EDE8CC4B4CA58DDB"
        )
        testDeviceIds.clear()
        testDeviceIds.addAll(testDevices)
        // The RequestConfiguration receives the test device ids.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        // Add Ads container
        val adUnit = getAdUnitId()
        // An empty ad unit id means no banner is created and no ad request is made.
        if (adUnit.isNotEmpty())
        {
            val adView = AdView(this)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(adUnit)
            val builder = AdRequest.Builder()
            val adRequest = builder.build()
            adView.loadAd(adRequest)

            // The container with id ViewIds.addContainer must be in the inflated hierarchy for the
            // banner to be added.
            findViewById<LinearLayout>(ViewIds.addContainer).addView(adView)
        }


    }

    fun setToolBarColor(color: Int)
    {
        toolbar?.setBackgroundColor(color)
    }

    abstract fun getAdUnitId() : String
}

/*
 * Checks how the app starts and the plumbing every screen shares. The launcher intent resolves to
 * the splash, which starts the menu only after about three seconds. The menu rows, in order, open
 * their tools, and a screen logs its analytics name and holds a banner with an ad request. An
 * update check starts the immediate flow only when the test store reports an update.
 */
package com.brasanix

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.ViewIds
import app.menu.ui.MenuAdapter
import app.view.MainActivityResultListener
import com.brasanix.view.AboutActivity
import com.brasanix.view.AddYMDActivity
import com.brasanix.view.AgeCalculatorActivity
import com.brasanix.view.DateDifferenceActivity
import com.brasanix.view.DateTimeDifferenceActivity
import com.brasanix.view.MainActivity
import com.brasanix.view.SplashActivity
import com.brasanix.view.TimeDifferenceActivity
import com.brasanix.view.TimeZoneActivity
import com.brasanix.view.WorkDaysActivity
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class AppStartTest {

    @Test
    fun launcherShowsSplashThenMenuWhoseItemsOpenTheirTools() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Resolving the launcher intent shows that the manifest sends the launcher to the splash
        // screen.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // At 2900 ms no activity has started yet, and after 200 ms more (3100 ms in all) the menu
        // has, so the splash delay lies in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // After starting the menu the splash also finishes itself.
        assertTrue(splash.isFinishing)

        val menu = ScreenTest.start(MainActivity::class.java)
        val list = menu.findViewById<RecyclerView>(ViewIds.rv_menu_list)
        // Titles are read from the laid-out children, which relies on every row being attached at
        // once.
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(ViewIds.taskTimeText).text.toString()
        }
        assertEquals(
            listOf(
                "Date Interval", "Time Interval", "Hour & Minute Calculator", "Find Date & Time",
                "Date & Time Interval", "Week days & Weekends", "How old are you?", "Convert Time Zone", "About"
            ), names
        )
        // Screens are listed in row order, so entry i is the screen that a tap on row i must open.
        val opened = listOf(
            DateDifferenceActivity::class.java, TimeDifferenceActivity::class.java,
            com.brasanix.view.hmscal.CalculatorActivity::class.java, AddYMDActivity::class.java,
            DateTimeDifferenceActivity::class.java, WorkDaysActivity::class.java,
            AgeCalculatorActivity::class.java, TimeZoneActivity::class.java, AboutActivity::class.java
        )
        for (i in opened.indices) {
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the activity its own click started.
            list.getChildAt(i).performClick()
            assertEquals(opened[i].name, shadowOf(menu).nextStartedActivity.component!!.className)
        }

        // a tap on a row that is being removed opens nothing
        val adapter = list.adapter as MenuAdapter
        // No idle runs between the removal and the click, so the tapped child is still the old row
        // on screen while the adapter already counts it as removed.
        adapter.menuList.removeAt(0)
        adapter.notifyItemRemoved(0)
        list.getChildAt(0).performClick()
        assertNull(shadowOf(menu).nextStartedActivity)
    }

    @Test
    fun everyScreenReportsItselfAndCarriesItsBanner() {
        ScreenTest.clearLogs()
        val screen = ScreenTest.start(DateDifferenceActivity::class.java)
        // The log was cleared just before the start, so this line can only come from opening this
        // screen.
        assertTrue(ScreenTest.analytics().contains("screen Date Interval"))
        // The banner is the first child of the container, and a non-null adRequest shows the
        // screen asked it to load.
        val banner = screen.findViewById<android.view.ViewGroup>(ViewIds.addContainer).getChildAt(0) as AdView
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", banner.adUnitId)
        assertTrue(banner.adRequest != null)
    }

    @Test
    fun anUpdateFromTheStoreStartsTheImmediateFlowAndNoneStartsNothing() {
        ScreenTest.clearLogs()
        val menu = ScreenTest.start(MainActivity::class.java)
        // Play Core asks the Play Store, which this host lacks: the failure reaches the crash log
        ScreenTest.waitUntil { ShadowLog.getLogsForTag("FirebaseCrashlytics").any { "Install Error(-9)" in it.msg } }

        // a test store answers as the Play Store would
        val store = FakeAppUpdateManager(menu)
        // Assigning the fake replaces the manager the activity made, so the listener's flow is
        // started through the fake and can be observed.
        menu.appUpdateManager = store
        // With no update set, the listener receives info for no available update and no flow
        // becomes visible.
        store.appUpdateInfo.addOnSuccessListener(MainActivityResultListener(menu))
        ScreenTest.idle()
        assertFalse(store.isImmediateFlowVisible)

        // setUpdateAvailable with available version code 2 makes the next info report an update,
        // and the same listener then starts the immediate flow.
        store.setUpdateAvailable(2)
        store.appUpdateInfo.addOnSuccessListener(MainActivityResultListener(menu))
        ScreenTest.idle()
        assertTrue(store.isImmediateFlowVisible)
    }
}

package com.brasanix

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.menu.ViewIds
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * What the screen tests share: start a screen, pick in its bottom sheets as a user would, read it.
 */
object ScreenTest {

    fun <T : Activity> start(activityClass: Class<T>): T {
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (loaders work on a background thread). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Presses the keys with these labels in the keypad below the view. */
    fun press(activity: Activity, keypadId: Int, vararg labels: String) {
        for (label in labels) {
            findKey(activity.findViewById(keypadId), label)!!.performClick()
            idle()
        }
    }

    private fun findKey(view: View, label: String): Button? {
        if (view is Button && view.text.toString() == label) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findKey(view.getChildAt(i), label)?.let { return it }
        return null
    }

    /** The bottom sheet the last click opened. */
    fun openSheet(activity: FragmentActivity): DialogFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    /** Opens the date sheet from the view, sets the date and presses OK. */
    fun pickDate(activity: FragmentActivity, openerId: Int, date: LocalDate) {
        click(activity, openerId)
        val sheet = openSheet(activity).requireView()
        sheet.findViewById<DatePicker>(ViewIds.datePicker1).updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        sheet.findViewById<View>(ViewIds.id_datetime_ok).performClick()
        idle()
    }

    /** Opens the time sheet from the view, sets the time and presses OK. */
    fun pickTime(activity: FragmentActivity, openerId: Int, time: LocalTime) {
        click(activity, openerId)
        val sheet = openSheet(activity).requireView()
        val picker = sheet.findViewById<TimePicker>(ViewIds.timePicker)
        picker.hour = time.hour
        picker.minute = time.minute
        sheet.findViewById<View>(ViewIds.id_datetime_ok).performClick()
        idle()
    }

    /** The analytics lines the Firebase stand-in wrote ("screen NAME", "event NAME k=v ..."). */
    fun analytics(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    fun clearLogs() = ShadowLog.clear()
}

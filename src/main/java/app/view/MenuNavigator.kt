/*
 * Turns a menu selection into navigation: the menu item's type string picks one activity, which is
 * started from MainActivity with a plain explicit Intent. Matching is exact and case-sensitive,
 * and a type with no branch, such as "SETTINGS", starts nothing because the when has no else.
 * MainActivity is not finished, so it stays beneath the started screen.
 */
package app.view

import android.content.Intent
import app.menu.Menu
import app.menu.ui.MenuListener
import com.brasanix.view.AboutActivity
import com.brasanix.view.AddYMDActivity
import com.brasanix.view.AgeCalculatorActivity
import com.brasanix.view.DateDifferenceActivity
import com.brasanix.view.DateTimeDifferenceActivity
import com.brasanix.view.MainActivity
import com.brasanix.view.TimeDifferenceActivity
import com.brasanix.view.TimeZoneActivity
import com.brasanix.view.WorkDaysActivity
import com.brasanix.view.calc.CalculatorActivity

class MenuNavigator(private val activity: MainActivity) : MenuListener
{
    override fun onMenuItemSelected(menu: Menu)
    {
        when (menu.type)
        {
            "CALCULATOR" ->
            {
                // CALCULATOR opens the CalculatorActivity from the calc package, the one imported
                // above.
                val intent = Intent(activity, CalculatorActivity::class.java)
                activity.startActivity(intent)
            }

            "HHMM" ->
            {
                // HHMM opens a different class with the same simple name, so it is written with
                // its full package to avoid clashing with the import.
                val intent =
                    Intent(activity, com.brasanix.view.hmscal.CalculatorActivity::class.java)
                activity.startActivity(intent)
            }

            "DATE_INTERVAL" ->
            {
                val intent = Intent(activity, DateDifferenceActivity::class.java)
                activity.startActivity(intent)
            }
            "DATE_TIME_INTERVAL" ->
            {
                val intent =
                    Intent(activity, DateTimeDifferenceActivity::class.java)
                activity.startActivity(intent)
            }
            "TIME_INTERVAL" ->
            {
                val intent = Intent(activity, TimeDifferenceActivity::class.java)
                activity.startActivity(intent)
            }
            "WORK_DAYS" ->
            {
                val intent = Intent(activity, WorkDaysActivity::class.java)
                activity.startActivity(intent)
            }
            "GALLERY" ->
            {
                // The GALLERY type leads to AddYMDActivity.
                val intent = Intent(activity, AddYMDActivity::class.java)
                activity.startActivity(intent)
            }
            "AGE" ->
            {
                val intent = Intent(activity, AgeCalculatorActivity::class.java)
                activity.startActivity(intent)
            }
            "TIME_ZONE" ->
            {
                val intent = Intent(activity, TimeZoneActivity::class.java)
                activity.startActivity(intent)
            }
            "ABOUT" ->
            {
                val intent = Intent(activity, AboutActivity::class.java)
                activity.startActivity(intent)
            }


        }
    }
}

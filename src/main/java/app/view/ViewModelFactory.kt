/*
 * Whatever model class is asked for, it builds a TimeZoneViewModel with the system default zone
 * for both arguments, so it serves only TimeZoneViewModel requests.
 */
package app.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.datediff.TimeZoneViewModel
import org.threeten.bp.ZoneId

class ViewModelFactory : ViewModelProvider.Factory
{
    override fun<T : ViewModel> create(modelClass: Class<T>): T
    {
        val defaultZone = ZoneId.systemDefault()
        return TimeZoneViewModel(defaultZone, ZoneId.systemDefault()) as T
    }
}

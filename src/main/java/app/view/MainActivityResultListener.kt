/*
 * Reacts to a successful app update info request by starting an immediate update through
 * MainActivity.startUpdateFor when updateAvailability() returns 2 and the IMMEDIATE type is
 * allowed; otherwise it does nothing.
 */
package app.view

import com.brasanix.view.MainActivity
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

class MainActivityResultListener<ResultT>(private val activity : MainActivity) : OnSuccessListener<ResultT>
{
    override fun onSuccess(result: ResultT?)
    {
        // The cast throws if the result is not an AppUpdateInfo.
        val info = result as AppUpdateInfo
        if(info.updateAvailability() == 2 &&  info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
        {
            MainActivity.startUpdateFor(activity, info)
        }
    }
}

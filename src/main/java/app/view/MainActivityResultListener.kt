package app.view

import com.brasanix.view.MainActivity
import com.google.android.play.core.tasks.OnSuccessListener
import i.c.b.d.a.a.i_2
import i.c.b.d.a.a.j_2

/**
 * Requests an update only when the returned info meets both checks.
 */
class MainActivityResultListener<ResultT>(private val activity : MainActivity) : OnSuccessListener<ResultT>
{
    override fun onSuccess(result: ResultT?)
    {
        // The cast throws if the result is not an i_2.
        val info = result as i_2
        if(info.a() == 2 &&  info.a(j_2.a(1)) != null)
        {
            MainActivity.startUpdateFor(activity, info)
        }
    }
}

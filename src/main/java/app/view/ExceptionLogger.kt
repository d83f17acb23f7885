/*
 * Records each failure in Crashlytics as a new exception whose message embeds the original
 * exception's string form.
 */
package app.view

import com.google.android.play.core.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ExceptionLogger : OnFailureListener
{
    override fun onFailure(exception: Exception)
    {
        FirebaseCrashlytics.getInstance().recordException(Exception("exception in get info $exception"))
    }
}

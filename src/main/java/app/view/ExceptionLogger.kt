package app.view

import com.google.android.play.core.tasks.OnFailureListener
import i.c.c.p.d

object ExceptionLogger : OnFailureListener
{
    override fun onFailure(exception: Exception)
    {
        // The failure is wrapped in a new Exception, so its message appears in the recorded text.
        d.a().a(Exception("exception in get info $exception"))
    }
}

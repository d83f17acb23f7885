/*
 * SplashRunnable codes drive the flow. Code 0 runs in onCreate and code 1 sits in pendingTask.
 * goToMain posts code 2 after starting MainActivity, so that step runs on a later turn of the main
 * loop.
 */
package com.brasanix.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brasanix.R
import unnamed.SplashRunnable

/**
 * Shows the splash, then after 3 s opens the main menu and closes itself.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Bound to the main looper, so posted steps run on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val pendingTask = SplashRunnable(1, this)

    companion object {
        @JvmStatic
        fun goToMain(activity: SplashActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.handler.post(SplashRunnable(2, activity))
        }

        @JvmStatic
        fun finishSplash(activity: SplashActivity) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        SplashRunnable(0, this).run()
    }
}

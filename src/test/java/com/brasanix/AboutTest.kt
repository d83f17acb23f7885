/*
 * Clicks each about row under Robolectric and checks the intent it starts. nextStartedActivity
 * takes the oldest recorded intent not yet read, so each click must start exactly one activity for
 * the checks to line up.
 */
package com.brasanix

import android.content.Intent
import app.menu.ViewIds
import com.brasanix.view.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun rateFeedbackAndShareEachStartTheirIntent() {
        val screen = ScreenTest.start(AboutActivity::class.java)
        val started = shadowOf(screen)

        ScreenTest.click(screen, ViewIds.c1)
        val rate = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Robolectric records the market: intent without looking for a store app, so the web
        // fallback is not reached.
        assertEquals("market://details?id=com.brasanix", rate.dataString)

        ScreenTest.click(screen, ViewIds.c2)
        val mail = started.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        ScreenTest.click(screen, ViewIds.c3)
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("https://share.example/link", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}

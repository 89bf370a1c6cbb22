package com.prinovik.liaotian

import android.os.Looper
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Runs the main looper, with its clock, until the condition holds: Room and Retrofit answer from their own threads. */
fun waitUntil(condition: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        Thread.sleep(50)
    }
    fail("condition not met in time")
}

/** The one fragment that the tab container shows. */
fun MainActivity.shownFragment(): Fragment = supportFragmentManager.fragments.single { !it.isHidden }

/** Taps a bottom-bar button and returns the fragment then shown. */
fun MainActivity.showTab(button: Int): Fragment {
    findViewById<RadioButton>(button).performClick()
    ShadowLooper.idleMainLooper()
    return shownFragment()
}

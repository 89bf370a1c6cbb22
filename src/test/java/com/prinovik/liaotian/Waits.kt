package com.prinovik.liaotian

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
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

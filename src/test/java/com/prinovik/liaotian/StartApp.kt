package com.prinovik.liaotian

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import textserver.TextServer
import java.io.File
import java.nio.file.Paths

/**
 * Starts the app as the launcher does, with the text server from stubs/ running, and saves the first
 * screen to target/screenshot.png. Not part of the test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = TextServer.start(8089, Paths.get("stubs/textserver/texts.tsv"))
        try {
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val launcher = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            Robolectric.buildActivity(launcher, intent).use { controller ->
                val view = controller.setup().get().window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        } finally {
            server.stop(0)
        }
    }
}

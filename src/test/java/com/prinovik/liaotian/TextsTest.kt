/*
 * Robolectric tests of TextActivity against the stub TextServer on port 8089, the port in
 * RetrofitClient's BASE_URL. The page lists only the texts of the type it was started with, in
 * file order, and its copy icon fills the clipboard. With no server running, it toasts a failure.
 */
package com.prinovik.liaotian

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.prinovik.liaotian.function.home.TextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import textserver.TextServer
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class TextsTest {

    private fun <T> withServer(block: () -> T): T {
        val data = Files.createTempFile("texts", ".tsv")
        // The expected lists show each line as type, tab, text: two type-3 lines with one type-4
        // line between, and quotes that must survive the JSON round trip.
        Files.writeString(data, "3\t第一条\n4\t别的类型\n3\t带\"引号\"的第二条\n")
        val server = TextServer.start(8089, data)
        try {
            return block()
        } finally {
            // Stopped even when block throws, so the next test can start its own server on the
            // port.
            server.stop(0)
        }
    }

    private fun rows(activity: TextActivity) = activity.findViewById<LinearLayout>(R.id.layout_text_item)

    @Test
    fun recordOpensTextActivityWithThatTypesTexts() = withServer {
        Robolectric.buildActivity(MainActivity::class.java).use { main ->
            val activity = main.setup().get()
            activity.showTab(R.id.rb_voice_teach)
            activity.findViewById<TextView>(R.id.two_record3).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(TextActivity::class.java.name, intent.component!!.className)
            assertEquals(3, intent.getIntExtra("type", 0))
            Robolectric.buildActivity(TextActivity::class.java, intent).use { text ->
                val list = rows(text.setup().get())
                // Retrofit answers on the main looper through RetrofitClient's callback executor,
                // so waitUntil must run the looper for rows to appear.
                waitUntil { list.childCount > 0 }
                val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_text).text.toString() }
                // Type 4 is left out and file order is kept.
                assertEquals(listOf("第一条", "带\"引号\"的第二条"), shown)
            }
        }
    }

    @Test
    fun copyIconPutsRowTextOnClipboard() = withServer {
        val intent = Intent(RuntimeEnvironment.getApplication(), TextActivity::class.java).putExtra("type", 3)
        Robolectric.buildActivity(TextActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            val list = rows(activity)
            waitUntil { list.childCount == 2 }
            // Row 1 is the quoted text, checking that each icon copies its own row.
            list.getChildAt(1).findViewById<View>(R.id.text_cp).performClick()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("带\"引号\"的第二条", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("文本已复制到剪贴板", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun serverDownToastsFailure() {
        // No withServer here, so nothing listens on 8089 and the call fails.
        Robolectric.buildActivity(TextActivity::class.java).use { controller ->
            controller.setup()
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"))
        }
    }
}

/*
 * Robolectric tests of the mine tab's pages: each entry starts its own activity, and every listed
 * page closes from its layout_return view. The agreement text names the app and company from
 * string resources, and feedback rejects empty input before submitting and clearing.
 */
package com.prinovik.liaotian

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prinovik.liaotian.function.home.TextActivity
import com.prinovik.liaotian.function.mine.AboutActivity
import com.prinovik.liaotian.function.mine.AgreementActivity
import com.prinovik.liaotian.function.mine.WtfkActivity
import com.prinovik.liaotian.function.three.DiaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Test
    fun mineEntriesOpenTheirPages() {
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val main = controller.setup().get()
            // The entry views exist only once the mine tab's fragment has been shown.
            main.showTab(R.id.rb_mine)
            val pages = mapOf(R.id.mine_about to AboutActivity::class, R.id.mine_agreement to AgreementActivity::class, R.id.mine_wtfk to WtfkActivity::class)
            for ((entry, page) in pages) {
                main.findViewById<TextView>(entry).performClick()
                // nextStartedActivity removes the intent it returns, so each click is checked
                // against its own launch.
                assertEquals(page.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun returnClosesEveryPage() {
        // Also covers the text and diary pages, each built with no intent extras.
        for (page in listOf(AboutActivity::class, AgreementActivity::class, WtfkActivity::class, TextActivity::class, DiaryActivity::class)) {
            Robolectric.buildActivity(page.java).use { controller ->
                val activity = controller.setup().get()
                activity.findViewById<View>(R.id.layout_return).performClick()
                // The class name as message tells which page failed to finish.
                assertTrue(page.simpleName, activity.isFinishing)
            }
        }
    }

    @Test
    fun agreementNamesAppAndCompany() {
        Robolectric.buildActivity(AgreementActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            val text = activity.findViewById<TextView>(R.id.agreement_text).text.toString()
            // The text must embed the app_name and company resources with this exact surrounding
            // wording.
            assertTrue(text.contains("欢迎您使用“${activity.getString(R.string.app_name)}”软件"))
            assertTrue(text.contains("（${activity.getString(R.string.company)}，以下简称“App所有者”）"))
        }
    }

    @Test
    fun feedbackChecksEmptyInputThenSubmitsAndClears() {
        Robolectric.buildActivity(WtfkActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            val input = activity.findViewById<EditText>(R.id.wtfk_et)
            val submit = activity.findViewById<TextView>(R.id.wtfk_tj)
            // The first tap, with an empty field, must only toast.
            submit.performClick()
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
            input.setText("希望多一些话术")
            submit.performClick()
            assertEquals("反馈内容已提交！", ShadowToast.getTextOfLatestToast())
            // A successful submit empties the field.
            assertEquals("", input.text.toString())
        }
    }
}

/*
 * Robolectric tests of ad placement against the stubbed SDK. Status keys in the "my_preferences"
 * SharedPreferences decide which ads load, and each placeholder's "广告 " plus code id text shows
 * which slot a view used. Tapping a feed ad fires the stub's dislike callback, after which the app
 * must empty the container. With no keys set, nothing loads.
 */
package com.prinovik.liaotian

import android.app.AlertDialog
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.prinovik.liaotian.function.home.TextActivity
import com.prinovik.liaotian.function.three.DiaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private fun enable(vararg keys: String) {
        val editor = RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
        // Each key gets the string "0", the value these tests use to turn that ad on.
        keys.forEach { editor.putString(it, "0") }
        // commit writes before returning, so the activity built next reads the keys.
        editor.commit()
    }

    /**
     * Reads the first child as the TextView that the stub's render passes to onRenderSuccess.
     */
    private fun adText(container: ViewGroup) = (container.getChildAt(0) as TextView).text.toString()

    private fun fullScreenAd() = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString()

    /**
     * Looks in the tab fragment's own view, since the page and other tabs may hold views with the
     * same ad_layout id.
     */
    private fun tabAdLayout(main: MainActivity, tab: Int): ViewGroup =
        main.showTab(tab).requireView().findViewById(R.id.ad_layout)

    @Test
    fun mainScreenAndTabsShowEnabledAdsAndDislikeRemovesFeedAd() {
        // The main screen's full-screen ad uses chapingStatus, while the pages in the next test
        // use fullscreenStatus.
        enable("flowStatus", "babberStatus", "chapingStatus")
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val main = controller.setup().get()
            val feed = main.findViewById<ViewGroup>(R.id.main_layout)
            assertEquals("广告 YOUR_FLOW_CODE_ID", adText(feed))
            assertEquals("广告 YOUR_BANNER_CODE_ID", adText(main.findViewById(R.id.main_babber)))
            assertEquals("广告 YOUR_FULLSCREEN_CODE_ID", fullScreenAd())
            feed.getChildAt(0).performClick()
            assertEquals(0, feed.childCount)
            // Both tabs use the same feed slot, and each must drop its own ad on dislike.
            for (tab in listOf(R.id.rb_voice_teach, R.id.rb_welfare)) {
                val ad = tabAdLayout(main, tab)
                assertEquals("广告 YOUR_FLOW_AD_ID", adText(ad))
                ad.getChildAt(0).performClick()
                assertEquals(0, ad.childCount)
            }
        }
    }

    @Test
    fun pagesShowEnabledFeedAndFullScreenAds() {
        enable("flowStatus", "fullscreenStatus")
        for (page in listOf(TextActivity::class, DiaryActivity::class)) {
            // Clears the last dialog so the check sees this page's ad, not the previous page's.
            ShadowAlertDialog.reset()
            Robolectric.buildActivity(page.java).use { controller ->
                val activity = controller.setup().get()
                val ad = activity.findViewById<ViewGroup>(R.id.ad_layout)
                assertEquals("广告 964627870", adText(ad))
                assertEquals("广告 964627909", fullScreenAd())
                ad.getChildAt(0).performClick()
                assertEquals(0, ad.childCount)
            }
        }
    }

    @Test
    fun noAdLoadsWithoutStatusKeys() {
        // Robolectric gives each test fresh SharedPreferences, so no status key is set here.
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val main = controller.setup().get()
            assertEquals(0, main.findViewById<ViewGroup>(R.id.main_layout).childCount)
            assertEquals(0, main.findViewById<ViewGroup>(R.id.main_babber).childCount)
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals(0, tabAdLayout(main, R.id.rb_voice_teach).childCount)
        }
    }
}

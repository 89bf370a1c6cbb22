/*
 * Robolectric tests of MainActivity's bottom bar: it starts on home, and each button shows its
 * tab's fragment and recolours the buttons. Switching hides and shows fragments rather than
 * recreating them, and the home fragment's button leads to the texts tab.
 */
package com.prinovik.liaotian

import android.widget.RadioButton
import com.prinovik.liaotian.function.HomeFragment
import com.prinovik.liaotian.function.MineFragment
import com.prinovik.liaotian.function.ThreeFragment
import com.prinovik.liaotian.function.TwoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeTabWithFourButtonBar() {
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            controller.setup().get().let { activity ->
                val group = activity.findViewById<android.widget.RadioGroup>(R.id.main_group)
                assertEquals(4, group.childCount)
                assertTrue(activity.findViewById<RadioButton>(R.id.rb_home).isChecked)
                // shownFragment fails unless exactly one fragment is visible.
                assertTrue(activity.shownFragment() is HomeFragment)
            }
        }
    }

    @Test
    fun tabsShowTheirFragmentRecolourAndKeepState() {
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            controller.setup().get().let { activity ->
                val tabs = listOf(R.id.rb_voice_teach, R.id.rb_welfare, R.id.rb_mine, R.id.rb_home)
                val kinds = listOf(TwoFragment::class, ThreeFragment::class, MineFragment::class, HomeFragment::class)
                val views = mutableMapOf<Int, android.view.View?>()
                for ((tab, kind) in tabs.zip(kinds)) {
                    val fragment = activity.showTab(tab)
                    assertTrue(kind.isInstance(fragment))
                    views[tab] = fragment.view
                    for (id in tabs) {
                        // Every pass checks all four buttons: the chosen one must use tab_sel, the
                        // rest tab_un.
                        val color = activity.getColor(if (id == tab) R.color.tab_sel else R.color.tab_un)
                        assertEquals(color, activity.findViewById<RadioButton>(id).currentTextColor)
                    }
                }
                // The same View instance shows that the first tab's fragment kept its view while
                // hidden.
                assertSame(views[R.id.rb_voice_teach], activity.showTab(R.id.rb_voice_teach).view)
                // One fragment per tab, none added again on revisits.
                assertEquals(4, activity.supportFragmentManager.fragments.size)
            }
        }
    }

    @Test
    fun homeButtonOpensTextsTab() {
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            controller.setup().get().let { activity ->
                activity.findViewById<android.view.View>(R.id.home_texts).performClick()
                // The click works through EventBus; idling runs whatever it posted to the main
                // looper before the check.
                ShadowLooper.idleMainLooper()
                assertTrue(activity.shownFragment() is TwoFragment)
            }
        }
    }
}

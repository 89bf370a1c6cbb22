/*
 * Robolectric tests of the diary feature: the welfare tab lists diaries as time, title and content
 * rows, add and row taps open DiaryActivity, whose submit saves, and a confirmed long press
 * deletes. The tests open the database themselves to seed and read rows. Because the app writes
 * without waiting, awaitStored polls the table and waitUntil runs the main looper until the list
 * catches up.
 */
package com.prinovik.liaotian

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.room.Room
import com.prinovik.liaotian.entity.DiaryEntity
import com.prinovik.liaotian.function.three.DiaryActivity
import com.prinovik.liaotian.viewmodel.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    /**
     * Must match the database name the app opens, or seeded rows and stored writes would not be
     * the ones the pages show.
     */
    private val dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "my_database")
        .build().diaryDao()

    private fun diaries() = runBlocking { dao.getAll() }

    /** Waits in real time, leaving the main looper's clock alone, for a write that the app does not wait for. */
    private fun awaitStored(condition: (List<DiaryEntity>) -> Boolean) {
        // 100 tries 50 ms apart give a write about 5 s before the test fails.
        repeat(100) { if (condition(diaries())) return; Thread.sleep(50) }
        throw AssertionError("diary write not stored")
    }

    /**
     * One entry per list row, holding its time, title and content text in that order.
     */
    private fun rows(main: MainActivity): List<List<String>> {
        val list = main.findViewById<LinearLayout>(R.id.three_layout)
        return (0 until list.childCount).map { i ->
            listOf(R.id.three_time, R.id.three_title, R.id.three_content).map { list.getChildAt(i).findViewById<TextView>(it).text.toString() }
        }
    }

    private fun diaryTab(test: (MainActivity) -> Unit) {
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val main = controller.setup().get()
            main.showTab(R.id.rb_welfare)
            test(main)
        }
    }

    /**
     * The page is torn down when use ends, so test runs its checks while the page is still open.
     */
    private fun save(intent: Intent, title: String, content: String, test: (DiaryActivity) -> Unit) {
        Robolectric.buildActivity(DiaryActivity::class.java, intent).use { controller ->
            val diary = controller.setup().get()
            diary.findViewById<EditText>(R.id.diary_title).setText(title)
            diary.findViewById<EditText>(R.id.diary_content).setText(content)
            diary.findViewById<TextView>(R.id.diary_tj).performClick()
            test(diary)
        }
    }

    @Test
    fun addedDiaryIsListedAfterDialog() {
        runBlocking { dao.insert(DiaryEntity(0, "已有", "内容", 0)) }
        diaryTab { main ->
            waitUntil { rows(main).size == 1 }
            main.findViewById<LinearLayout>(R.id.three_add).performClick()
            // Launches the page with the intent the add button started, as Android would.
            save(shadowOf(main).nextStartedActivity, "周末", "去爬山") { diary ->
                val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
                assertEquals("保存成功！", shadowOf(dialog).message.toString())
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // AlertDialog delivers button clicks as messages on the main looper, so the looper
                // is idled before checking that the page finishes.
                ShadowLooper.idleMainLooper()
                assertTrue(diary.isFinishing)
            }
            awaitStored { it.size == 2 }
            waitUntil { rows(main).size == 2 }
            // The new diary is the second row, after the seeded one, and its time column shows
            // today's date in ISO year-month-day form.
            assertEquals(listOf(LocalDate.now().toString(), "周末", "去爬山"), rows(main)[1])
        }
    }

    @Test
    fun emptyTitleOrContentToastsAndSavesNothing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DiaryActivity::class.java)
        // One empty field at a time; each must toast and open no save dialog.
        for ((title, content) in listOf("" to "内容", "标题" to "")) {
            save(intent, title, content) {
                assertEquals("标题与内容不能为空！", ShadowToast.getTextOfLatestToast())
                assertNull(ShadowAlertDialog.getLatestAlertDialog())
            }
        }
        // Gives any write started in the background time to land before the table is checked for
        // emptiness.
        Thread.sleep(200)
        assertEquals(0, diaries().size)
    }

    @Test
    fun openedRowIsEditedKeepingIdAndTime() {
        // A fixed time makes it possible to see that editing keeps the original value.
        runBlocking { dao.insert(DiaryEntity(0, "旧标题", "旧内容", 1_000_000_000_000)) }
        val before = diaries().single()
        diaryTab { main ->
            waitUntil { rows(main).size == 1 }
            main.findViewById<LinearLayout>(R.id.three_layout).getChildAt(0).performClick()
            val intent = shadowOf(main).nextStartedActivity
            // The tap passes the row's id as "dId"; -1 as the default makes a missing extra fail.
            assertEquals(before.id, intent.getIntExtra("dId", -1))
            Robolectric.buildActivity(DiaryActivity::class.java, intent).use { controller ->
                val diary = controller.setup().get()
                val title = diary.findViewById<EditText>(R.id.diary_title)
                val content = diary.findViewById<EditText>(R.id.diary_content)
                // The page fills its fields from the database asynchronously; once content is in,
                // the title is checked too.
                waitUntil { content.text.toString() == "旧内容" }
                assertEquals("旧标题", title.text.toString())
                title.setText("新标题")
                content.setText("新内容")
                diary.findViewById<TextView>(R.id.diary_tj).performClick()
            }
            awaitStored { it.single().title == "新标题" }
            // Same id and time with new text means the save updated the row rather than adding
            // one.
            assertEquals(before.copy(title = "新标题", content = "新内容"), diaries().single())
            waitUntil { rows(main).map { it[1] } == listOf("新标题") }
        }
    }

    @Test
    fun confirmedLongPressDeletesDiary() {
        runBlocking { dao.insert(DiaryEntity(0, "要删的", "内容", System.currentTimeMillis())) }
        diaryTab { main ->
            waitUntil { rows(main).size == 1 }
            main.findViewById<LinearLayout>(R.id.three_layout).getChildAt(0).performLongClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals("是否删除该日记？", shadowOf(dialog).message.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Runs the click message that starts the delete.
            ShadowLooper.idleMainLooper()
            awaitStored { it.isEmpty() }
            waitUntil { rows(main).isEmpty() }
        }
    }
}

/*
 * Lists diary entries from MyViewModel as inflated rows in three_layout. When the stored settings
 * allow it, it also shows one native express ad in ad_layout. initView must run before initData,
 * because it sets sharedPreferences, myViewModel and the layouts that initData and getDataList
 * use. getDataList clears and refills the list; it runs from initData, after a confirmed delete,
 * and whenever an EventBus MsgEventBus of type 1 arrives on the main thread. The ad path goes from
 * openFlowAD to bindAdListener and render, and onRenderSuccess places the rendered view.
 */
package com.prinovik.liaotian.function

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.Room

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.prinovik.liaotian.R
import com.prinovik.liaotian.base.BaseFragment
import com.prinovik.liaotian.entity.MsgEventBus
import com.prinovik.liaotian.function.three.DiaryActivity
import com.prinovik.liaotian.viewmodel.AppDatabase
import com.prinovik.liaotian.viewmodel.MyViewModel
import com.prinovik.liaotian.viewmodel.MyViewModelFactory

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThreeFragment : BaseFragment() {

    private val layoutResId: Int = R.layout.fragment_three

    /**
     * Ad slot id passed to the ad SDK. initData overwrites it with the stored "flowId", or keeps
     * this same text when nothing is saved.
     */
    private var flowId = "YOUR_FLOW_AD_ID"

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    private lateinit var ad_layout: ConstraintLayout

    override fun initView(view: View) {
        ad_layout = view.findViewById(R.id.ad_layout)

        sharedPreferences =
            requireActivity().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
        // Registration lets onMessageEvent receive posted events; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this)

        val db = Room.databaseBuilder(
            requireActivity(),
            AppDatabase::class.java, "my_database"
        ).build()

        // The ViewModel is scoped to the activity, so fragments of that activity share one
        // instance. Once it exists, the provider returns it and the factory holding this db is not
        // used again.
        myViewModel = ViewModelProvider(
            requireActivity(),
            MyViewModelFactory(db)
        ).get(MyViewModel::class.java)

        three_layout = view.findViewById(R.id.three_layout)
        // Opens DiaryActivity with no "dId" extra, unlike the row clicks in getDataList, which
        // pass an entry id.
        view.findViewById<LinearLayout>(R.id.three_add).setOnClickListener {
            val intent = Intent(requireActivity(), DiaryActivity::class.java)
            startActivity(intent)
        }
    }

    lateinit var three_layout: LinearLayout
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var myViewModel: MyViewModel

    override fun initData() {
        flowId = sharedPreferences.getString("flowId", "YOUR_FLOW_AD_ID").toString()
        // Only a stored value of exactly "0" loads the ad. With nothing stored, the default "1"
        // leaves ad_layout untouched.
        if (sharedPreferences.getString("flowStatus", "1").toString() == "0") {
            openFlowAD()
        }
        getDataList()
    }

    private fun getDataList() {
        lifecycleScope.launch {
            // Rows are rebuilt after a half-second wait. removeAllViews runs first so each call
            // replaces the list instead of appending duplicate rows.
            delay(500)
            three_layout.removeAllViews()
            val list = myViewModel.getDiaryList()
            list.forEach {
                val dataView = View.inflate(requireActivity(), R.layout.layout_three, null)
                val three_time = dataView.findViewById<TextView>(R.id.three_time)
                // Example: a time of 0 ms on a device in a UTC+8 zone becomes 1970-01-01T08:00 and
                // is shown as "1970-01-01".
                val localDateTime = timestampToLocalDateTime(it.time)
                val time = formatLocalDateTime(localDateTime, "yyyy-MM-dd")
                three_time.text = time

                val three_title = dataView.findViewById<TextView>(R.id.three_title)
                three_title.text = it.title

                val three_content = dataView.findViewById<TextView>(R.id.three_content)
                three_content.text = it.content

                // The lambda captures this row's entry, so each row opens DiaryActivity with its
                // own id.
                dataView.setOnClickListener { v ->
                    val intent = Intent(requireActivity(), DiaryActivity::class.java)
                    intent.putExtra("dId", it.id)
                    startActivity(intent)
                }

                dataView.setOnLongClickListener { _ ->
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("提示")
                    builder.setMessage("是否删除该日记？")
                    // After deleteDiary, getDataList rebuilds the whole list after its delay, so
                    // the deleted entry is not redrawn.
                    builder.setPositiveButton("确定") { _, _ ->
                        myViewModel.deleteDiary(it)
                        getDataList()
                    }
                    builder.create().show()
                    // Returning true consumes the long press, so the click listener does not also
                    // open the entry.
                    true
                }
                three_layout.addView(dataView)
            }
        }

    }

    // 将 LocalDateTime 对象转为指定格式的时间字符串
    fun formatLocalDateTime(localDateTime: LocalDateTime, pattern: String): String {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return localDateTime.format(formatter)
    }

    // 将时间戳转为 LocalDateTime 对象
    fun timestampToLocalDateTime(timestamp: Long): LocalDateTime {
        // The timestamp is read as milliseconds since the epoch and converted in the device's
        // current default zone. The same entry can therefore show a different date in another zone
        // near midnight.
        val instant = Instant.ofEpochMilli(timestamp)
        val zoneId = ZoneId.systemDefault()
        return instant.atZone(zoneId).toLocalDateTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MsgEventBus) {
        when (event.type) {
            // Type 1 reloads the list; any other type is ignored.
            1 -> getDataList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun openFlowAD() {
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(requireActivity())
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(flowId) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(375F, 0F) //期望模板广告view的size,单位dp
            .build()
        mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d("MainActivity", "feed load fail, errCode: $code, errMsg: $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                // A null or empty result ends here with nothing shown. Otherwise only the first ad
                // is used, matching setAdCount(1).
                if (ads == null || ads.size == 0) {

                    return
                }
                val ttNativeExpressAd: TTNativeExpressAd = ads.get(0)
                // Listeners are attached before render, so onRenderSuccess and onRenderFail are
                // already in place when render reports its result.
                bindAdListener(ttNativeExpressAd)
                ttNativeExpressAd.render()
            }
        })
    }

    fun bindAdListener(mTTAd: TTNativeExpressAd) {
        mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView", "render fail:" + msg);
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // 返回view的宽高 单位 dp
                ad_layout.removeAllViews()
                // The rendered view replaces whatever ad_layout held, so a repeated render still
                // leaves one ad.
                ad_layout.addView(view)
            }
        })
        //dislike设置
        mTTAd.setDislikeCallback(
            requireActivity(),
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                }

                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    // Choosing a dislike reason hides the ad by emptying ad_layout; the position,
                    // value and enforce arguments are not used.
                    ad_layout.removeAllViews()
                }

                override fun onCancel() {
                    // Cancelling the dislike dialog keeps the ad and only shows a short toast.
                    Toast.makeText(this@ThreeFragment.context, "点击取消", Toast.LENGTH_SHORT).show()
                }
            })
    }
}

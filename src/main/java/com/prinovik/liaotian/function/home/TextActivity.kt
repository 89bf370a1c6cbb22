/*
 * Shows the text records returned for the intent's "type", with a copy button on each row, and can
 * also show a feed ad and a full-screen video ad. initViews binds the views and opens the
 * preferences store. initData then reads the ad IDs and on/off flags from those preferences,
 * starts any enabled ads, and enqueues the list request; its callback inflates one row per record.
 * The feed ad goes from openFlowAD to bindAdListener, which puts the rendered view into ad_layout,
 * and onDestroy destroys it.
 */
package com.prinovik.liaotian.function.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.gson.internal.LinkedTreeMap
import com.prinovik.liaotian.R
import com.prinovik.liaotian.api.RetrofitClient
import com.prinovik.liaotian.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TextActivity:BaseActivity() {
    private lateinit var ad_layout: ConstraintLayout
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Fallback feed ad code ID; initData replaces it with the stored "flowId" value before
     * openFlowAD reads it.
     */
    private var flowId = "964627870"
    lateinit var layout_text_item:LinearLayout
    /**
     * Holds the feed ad loaded by openFlowAD so onDestroy can destroy it; stays null if the ad is
     * disabled or loading returns nothing.
     */
    private var flowAd: TTNativeExpressAd? = null

    override fun initViews() {
        setContentView(R.layout.activity_text)
        val layoutReturn = findViewById<ImageView>(R.id.layout_return)
        val layoutTitle = findViewById<TextView>(R.id.layout_title)
        layoutReturn.setOnClickListener {
            finish()
        }
        ad_layout  = findViewById<ConstraintLayout>(R.id.ad_layout)
        sharedPreferences = getSharedPreferences("my_preferences", MODE_PRIVATE)
        layout_text_item = findViewById<LinearLayout>(R.id.layout_text_item)
    }

    /**
     * Reads sharedPreferences, which initViews assigns, so this must run after initViews or the
     * lateinit access throws.
     */
    override fun initData() {
        flowId =  sharedPreferences.getString("flowId", "964627870").toString()
        // Each ad loads only when its stored flag is exactly "0"; a missing key falls back to "1",
        // so ads stay off until a value is saved.
        if(sharedPreferences.getString("flowStatus", "1").toString() == "0"){
            openFlowAD()
        }
        if(sharedPreferences.getString("fullscreenStatus", "1").toString() == "0"){
              openChaPing()
        }
        // A missing "type" extra becomes 0 and is still sent as the request filter.
        val type = intent.getIntExtra("type", 0)
        RetrofitClient.getInstance().getLoveRecordListByType(type).enqueue(object :
            Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    // The body has no typed model, so Gson yields each record as a map and the row
                    // text is read by the "content" key.
                    val res = response.body() as ArrayList<Any>
                    // Rows are appended in response order; an empty list leaves layout_text_item
                    // unchanged, and a non-success response adds nothing and shows no message.
                    for (item in res){
                        val rowView = View.inflate(this@TextActivity,R.layout.layout_text,null)
                        rowView.findViewById<TextView>(R.id.text_text).text =  (item as LinkedTreeMap<*, *>)["content"].toString()
                        val text_cp = rowView.findViewById<ImageView>(R.id.text_cp)
                        text_cp.setOnClickListener {
                            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            // The listener captures this row's item, so each button copies its own
                            // record's text.
                            val clip = ClipData.newPlainText("label", item["content"].toString())
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(this@TextActivity, "文本已复制到剪贴板", Toast.LENGTH_SHORT).show()
                        }
                        layout_text_item.addView(rowView)
                    }
                }
            }

            // Only failures where no response arrives come here; a throwable without a message
            // shows the text "null".
            override fun onFailure(call: Call<Any>, t: Throwable) {
                Toast.makeText(this@TextActivity, "网络请求失败: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Loading is asynchronous: results arrive in the listener below, and nothing appears until the
     * loaded ad renders.
     */
    private fun openFlowAD() {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)//this是activity对象
        val adSlot = AdSlot.Builder()
            .setCodeId(flowId)//广告阅读的id
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(375f, 0f)//期望模板广告view的size,单位dp
            .build()

        mTTAdNative.loadNativeExpressAd(adSlot,object  :TTAdNative.NativeExpressAdListener{
            override fun onError(code: Int, message: String) {
                Log.d("MainActivity", "feed load fail, errCode: $code, errMsg: $message")
            }

            override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                // A null or empty result is ignored, leaving ad_layout as it was.
                if (list == null || list.size == 0){
                    return
                }
                val ad = list[0]
                // Stored before render, so onDestroy can release it even if rendering has not
                // finished.
                flowAd = ad
                bindAdListener(ad)
                //调用render方法后sdk才会进行网络请求加载广告
                ad.render()
            }

        })
    }

    /**
     * Connects the loaded feed ad to ad_layout: a successful render swaps the container's content
     * for the ad view, and choosing a dislike option clears it. Click and show events are ignored.
     */
    fun bindAdListener(mTTAd: TTNativeExpressAd){
        mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener{
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView", "render fail:$msg")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                //返回view的宽高 单位 dp
                //ad_layout 是信息流布局的容器
                ad_layout.removeAllViews()
                // Preceded by removeAllViews, so the container holds at most one ad view even if
                // render succeeds more than once.
                ad_layout.addView(view)
            }

        })
        // The dislike callback is bound with this activity as context; cancelling only shows a
        // toast and keeps the ad.
        mTTAd.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                ad_layout.removeAllViews()
            }

            override fun onCancel() {
                Toast.makeText(this@TextActivity,"点击取消", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the feed ad's listeners, which hold this activity and its views.
        flowAd?.destroy()
    }

    /**
     * Loads one full-screen video ad using the stored "fullscreenId", or a fallback ID, and shows
     * it as soon as loading reports success; both cached callbacks do nothing.
     */
    fun openChaPing(){
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)//this是activity对象
        val adSlot = AdSlot.Builder()
            .setCodeId(sharedPreferences.getString("fullscreenId", "964627909").toString())//广告阅读的id
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(375f, 0f)//期望模板广告view的size,单位dp
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                Log.d("MainActivity", "feed load fail, errCode: $code, errMsg: $message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                // Shown immediately on load rather than after caching, with this activity as the
                // host.
                ad!!.showFullScreenVideoAd(this@TextActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            }

            override fun onFullScreenVideoCached() {
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            }

        })
    }
}

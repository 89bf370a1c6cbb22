/*
 * Shows twelve text entries, each opening TextActivity with its own numeric type, and may load one
 * native express ad into ad_layout. initView wires all twelve entries to this fragment's onClick
 * and loads sharedPreferences. initData then reads the ad settings and, only when "flowStatus" is
 * "0", runs openFlowAD. A loaded ad goes through bindAdListener and render before onRenderSuccess
 * inserts its view. Dislike callbacks can remove the ad again.
 */
package com.prinovik.liaotian.function

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.prinovik.liaotian.R
import com.prinovik.liaotian.base.BaseFragment
import com.prinovik.liaotian.function.home.TextActivity

class TwoFragment : BaseFragment(), View.OnClickListener {

    private val layoutResId: Int = R.layout.fragment_two

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    private lateinit var ad_layout: ConstraintLayout

    override fun initView(view: View) {
        ad_layout = view.findViewById(R.id.ad_layout)
        sharedPreferences =
            requireActivity().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
        // All twelve entries share this fragment as their listener; onClick tells them apart by
        // view id.
        view.findViewById<TextView>(R.id.two_record1).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record2).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record3).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record4).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record5).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record6).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record7).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record8).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record9).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record10).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record11).setOnClickListener(this)
        view.findViewById<TextView>(R.id.two_record12).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val intent = Intent(requireActivity(), TextActivity::class.java)
        // Each id maps to a type from 1 to 12; for example, two_record7 sends type 7. An id
        // outside the list starts TextActivity with no type extra, and a null view throws here.
        when (v!!.id) {
            R.id.two_record1 -> intent.putExtra("type", 1)
            R.id.two_record2 -> intent.putExtra("type", 2)
            R.id.two_record3 -> intent.putExtra("type", 3)
            R.id.two_record4 -> intent.putExtra("type", 4)
            R.id.two_record5 -> intent.putExtra("type", 5)
            R.id.two_record6 -> intent.putExtra("type", 6)
            R.id.two_record7 -> intent.putExtra("type", 7)
            R.id.two_record8 -> intent.putExtra("type", 8)
            R.id.two_record9 -> intent.putExtra("type", 9)
            R.id.two_record10 -> intent.putExtra("type", 10)
            R.id.two_record11 -> intent.putExtra("type", 11)
            R.id.two_record12 -> intent.putExtra("type", 12)
        }
        startActivity(intent)
    }

    private lateinit var sharedPreferences: SharedPreferences

    override fun initData() {
        // This relies on sharedPreferences being set in initView, so initView must run first. The
        // stored "flowId" replaces the ad slot id, or the same default text is kept.
        flowId = sharedPreferences.getString("flowId", "YOUR_FLOW_AD_ID").toString()
        // Only "0" turns the ad on; a missing value defaults to "1", and then no request is made.
        if (sharedPreferences.getString("flowStatus", "1").toString() == "0") {
            openFlowAD()
        }
    }

    private var flowId = "YOUR_FLOW_AD_ID"

    private fun openFlowAD() {
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(requireActivity())
        // Requests a single ad with an accepted width of 375 dp.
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
                // Null or empty results are dropped silently; only the first ad is bound and
                // rendered.
                if (ads == null || ads.size == 0) {

                    return
                }
                val ttNativeExpressAd: TTNativeExpressAd = ads.get(0)
                // Listeners are attached before render, so the render result reaches
                // onRenderSuccess or onRenderFail.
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
                // Replaces any earlier content of ad_layout, so repeated renders leave a single ad
                // view.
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
                    // Picking a dislike reason hides the ad by emptying ad_layout; the callback's
                    // arguments are unused.
                    ad_layout.removeAllViews()
                }

                override fun onCancel() {
                    // Cancelling the dislike dialog only shows a short toast and keeps the ad in
                    // place.
                    Toast.makeText(this@TwoFragment.context, "点击取消", Toast.LENGTH_SHORT).show()
                }
            })
    }
}

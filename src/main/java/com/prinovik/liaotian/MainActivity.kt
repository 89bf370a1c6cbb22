/*
 * Hosts a four-tab screen that swaps fragments inside one container and, depending on saved flags,
 * loads feed, banner and full-screen video ads. initViews inflates the layout, adds the home
 * fragment, registers with EventBus, reads ad slot ids from the "my_preferences" file and
 * initializes analytics. initData then reads the per-ad status flags, starts the enabled ads and
 * wires up the tab group. Tab clicks and EventBus messages both go through setTabSelection into
 * switchFragment, which uses currentFragment as the shared record of the visible fragment. Each ad
 * loader builds an AdSlot, requests one ad and, once it renders, puts its view into a layout
 * container.
 */
package com.prinovik.liaotian

import android.content.Context
import android.content.SharedPreferences
import android.transition.TransitionInflater
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.prinovik.liaotian.base.BaseActivity
import com.prinovik.liaotian.entity.MsgEventBus
import com.prinovik.liaotian.function.HomeFragment
import com.prinovik.liaotian.function.MineFragment
import com.prinovik.liaotian.function.ThreeFragment
import com.prinovik.liaotian.function.TwoFragment
import com.umeng.commonsdk.UMConfigure
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Used for ad load error logs; render failures log under the "ExpressView" tag instead.
 */
private const val TAG = "MainActivity"

class MainActivity : BaseActivity() {
    //视图
    private lateinit var homeFragment: HomeFragment
    private lateinit var twoFragment: TwoFragment
    private lateinit var threeFragment: ThreeFragment
    private lateinit var mineFragment: MineFragment
    private lateinit var mainLayout: ConstraintLayout
    /**
     * Looked up on first access, so it must not be read before setContentView has run in
     * initViews.
     */
    private val radioGroup:RadioGroup by lazy {
        findViewById(R.id.main_group)
    }

    //容器
    private lateinit var mainBanner: ConstraintLayout
    private lateinit var mainChaping: ConstraintLayout

    /**
     * Starts as homeFragment, the one initViews adds, so the first hide in switchFragment acts on
     * a fragment already in the container.
     */
    private lateinit var currentFragment:Fragment

    //本地数据
    private var flowId = "YOUR_FLOW_CODE_ID"
    /**
     * These defaults are replaced in initViews with the stored ids, which fall back to the same
     * values when a key is missing.
     */
    private var bannerId = "YOUR_BANNER_CODE_ID"
    private var chapingId = "YOUR_FULLSCREEN_CODE_ID"
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Reads sharedPreferences, a lateinit set in initViews, so initViews must run first or this
     * throws UninitializedPropertyAccessException.
     */
    override fun initData() {
        val openflow = sharedPreferences.getString("flowStatus","1").toString()
        val openchaPing = sharedPreferences.getString("chapingStatus","1").toString()
        val openbanner = sharedPreferences.getString("babberStatus","1").toString()
        // A flag turns its ad on only when stored as "0"; a missing key reads as "1", so with
        // empty preferences no ad is requested.
        if(openflow == "0") {openFlowAD() }
        if(openbanner == "0") {openBanner() }
        if(openchaPing == "0") {openChaPing()}
        radioGroup.setOnCheckedChangeListener { _, _ ->
            for (i in 0 until  radioGroup.childCount) {
                val button = radioGroup.getChildAt(i) as RadioButton
                if(button.isChecked){
                    button.setTextColor(resources.getColor(R.color.tab_sel))
                    // Button ids map to tab indices 0 to 3; a checked button with any other id is
                    // only recolored.
                    when(button.id) {
                        R.id.rb_home -> setTabSelection(0)
                        R.id.rb_voice_teach -> setTabSelection(1)
                        R.id.rb_welfare -> setTabSelection(2)
                        R.id.rb_mine -> setTabSelection(3)
                    }
                }else{
                    button.setTextColor(resources.getColor(R.color.tab_un))
                }
            }


        }
    }

    override fun initViews() {
        setContentView(R.layout.activity_main)
        window.enterTransition = TransitionInflater.from(this).inflateTransition(R.transition.fade_transition)
        //初始化fragment
        homeFragment = HomeFragment()
        twoFragment = TwoFragment()
        threeFragment = ThreeFragment()
        mineFragment = MineFragment()
        currentFragment = homeFragment

        //添加首页fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.frame_layout,homeFragment)
            .commit()

        //初始化EventBus
        EventBus.getDefault().register(this)

        mainLayout = findViewById(R.id.main_layout)

        //初始化容器
        mainBanner = findViewById(R.id.main_babber)
        mainChaping = findViewById(R.id.main_chaping)

        //初始化本地配置
        sharedPreferences = getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
        // The ids are loaded here so they are set before initData starts any ad load.
        flowId = sharedPreferences.getString("flowId","YOUR_FLOW_CODE_ID").toString()
        bannerId = sharedPreferences.getString("babberId","YOUR_BANNER_CODE_ID").toString()
        chapingId = sharedPreferences.getString("chapingId","YOUR_FULLSCREEN_CODE_ID").toString()

        // Initializes analytics with the channel name taken from a string resource.
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY",resources.getString(R.string.channel),UMConfigure.DEVICE_TYPE_PHONE,"")
    }

    /**
     * Indices outside 0 to 3 match no branch and leave the screen unchanged.
     */
    fun setTabSelection(index:Int){
        when(index){
            0 -> switchFragment(homeFragment)
            1 -> switchFragment(twoFragment)
            2 -> switchFragment(threeFragment)
            3 -> switchFragment(mineFragment)
        }
    }

    private fun switchFragment(targetFragment: Fragment) {
        // Reference check, so tapping the tab that is already shown commits no transaction.
        if (currentFragment === targetFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        // Tabs other than home are added on their first selection only and are hidden and shown
        // after that, so each keeps its view and state instead of being recreated.
        if (!targetFragment.isAdded) {
            transaction.add(R.id.frame_layout, targetFragment)
        }
        transaction.hide(currentFragment)
        transaction.show(targetFragment)
        transaction.commit()
        // Set right after commit, which runs asynchronously, so currentFragment holds the
        // requested fragment even before the transaction executes.
        currentFragment = targetFragment
    }

    /**
     * Delivered on the main thread, so the fragment transaction it triggers runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MsgEventBus) {
        // Only type 0 is handled; it swaps to tab 1 through setTabSelection without changing the
        // checked radio button or its colors.
        if (event.type == 0){
            setTabSelection(1)
        }
    }

    //销毁EventBus
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 信息流广告
     */
    private fun openFlowAD(){
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // Asks for a single express ad with a width of 375 and a height passed as 0.
        val adSlot = AdSlot.Builder()
            .setCodeId(flowId) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1) //请求广告数量为1条
            .setExpressViewAcceptedSize(375f,0f)
            .build()
        // Results come back through this listener; a null or empty list leaves mainLayout
        // unchanged.
        mTTAdNative.loadNativeExpressAd(adSlot,object : TTAdNative.NativeExpressAdListener {

            override fun onError(code: Int, message: String) {
                Log.d(TAG, "feed load fail, errCode: $code, errMsg: $message")
            }
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (ads == null || ads.size == 0){

                }else{
                    val ad: TTNativeExpressAd = ads.get(0)
                    // The listener is attached before render() so that the render success and
                    // failure callbacks reach it.
                    bindAdListener(ad)
                    ad.render()
                }

            }

        })
    }

    fun bindAdListener(mTTAd: TTNativeExpressAd){

        mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView","render fail:${msg}")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Clears the container first, so only the newest ad view is shown.
                mainLayout.removeAllViews()
                mainLayout.addView(view)

            }



        })
        // Choosing a dislike option removes the ad from mainLayout, while cancelling only shows a
        // toast.
        mTTAd.setDislikeCallback(this,object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                mainLayout.removeAllViews()
            }

            override fun onCancel() {
                Toast.makeText(this@MainActivity, "点击取消", Toast.LENGTH_SHORT).show()
            }

            override fun onShow() {

            }

        })
    }

    /**
     * Banner广告
     */
    private fun openBanner(){
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // Same request as the feed ad, plus the PRELOAD load type, and its result goes to
        // mainBanner.
        val mAdSlot = AdSlot.Builder().setCodeId(bannerId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(375f, 0f)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        mTTAdNative.loadBannerExpressAd(
            mAdSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    Log.d(TAG, "feed load fail, errCode: $code, errMsg: $message")
                }
                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty list ends the load with nothing shown.
                    if(ads.isEmpty()) return
                    val ad: TTNativeExpressAd = ads[0]
                    bannerAdListener(ad)
                    ad.render()
                }
            })
    }

    /**
     * Renders the banner ad into mainBanner and clears it when dismissed.
     */
    fun bannerAdListener(mTTAd: TTNativeExpressAd){

        mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView","render fail:${msg}")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Replaces whatever view the banner container held before.
                mainBanner.removeAllViews()
                mainBanner.addView(view)

            }



        })
        mTTAd.setDislikeCallback(this,object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                mainBanner.removeAllViews()
            }

            override fun onCancel() {
                Toast.makeText(this@MainActivity, "点击取消", Toast.LENGTH_SHORT).show()
            }

            override fun onShow() {

            }

        })
    }

    /**
     * Loads one full-screen video ad for chapingId and shows it over this activity.
     */
    fun openChaPing(){
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val mAdSlot = AdSlot.Builder().setCodeId(chapingId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(375f,0f)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        mTTAdNative.loadFullScreenVideoAd(mAdSlot, object : TTAdNative.FullScreenVideoAdListener{
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "feed load fail, errCode: $code, errMsg: $message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                // Shows the ad as soon as it is loaded, passing GAME_GIFT_BONUS as the scene and
                // null as the scene name.
                ad!!.showFullScreenVideoAd(this@MainActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            }

            // Both cached callbacks are empty because the ad is shown from the load callback.
            override fun onFullScreenVideoCached() {
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

            }
        })
    }

}

/*
 * Lets the user write a new diary entry or edit an existing one, with optional ads around the
 * form. The "dId" extra decides which case applies. initViews builds the views and a Room-backed
 * view model, and for an existing id loads the stored entity asynchronously into the fields.
 * initData reads ad settings from preferences, starts the feed and full-screen ads when their
 * status is "0", and wires the save button: it inserts or updates through the view model, posts a
 * refresh event and closes after a confirmation dialog. initData relies on sharedPreferences and
 * diary_tj set in initViews, so it must run after it.
 */
package com.prinovik.liaotian.function.three

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.Room

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.prinovik.liaotian.R
import com.prinovik.liaotian.base.BaseActivity
import com.prinovik.liaotian.entity.DiaryEntity
import com.prinovik.liaotian.entity.MsgEventBus
import com.prinovik.liaotian.viewmodel.AppDatabase
import com.prinovik.liaotian.viewmodel.MyViewModel
import com.prinovik.liaotian.viewmodel.MyViewModelFactory

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class DiaryActivity:BaseActivity() {
    lateinit var diary_title: EditText
    lateinit var diary_content: EditText
    lateinit var diary_tj: TextView
    private lateinit var myViewModel: MyViewModel
    private lateinit var ad_layout: ConstraintLayout
    /**
     * Default ad id, replaced in initData by the "flowId" preference before the feed ad is
     * requested.
     */
    private var flowId="964627870"
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * -1 means a new entry; any value above -1 is treated as the id of a stored diary to edit.
     */
    var dId:Int=-1
    /**
     * Assigned only in edit mode, and only after the coroutine in initViews has finished loading;
     * the save handler checks isInitialized before using it.
     */
    lateinit var diaryEntity: DiaryEntity
    private var flowAd: TTNativeExpressAd? = null
    override fun initViews() {
        setContentView(R.layout.activity_diary)
        //基本信息初始化
        val back_btn = findViewById<ImageView>(R.id.layout_return)
        val title_tv = findViewById<TextView>(R.id.layout_title)
        title_tv.text="添加日记"
        back_btn.setOnClickListener {
            finish()
        }
        // A missing extra yields -1, so the screen opens in add mode.
        dId=intent.getIntExtra("dId",-1)
        //数据库初始化
        val db = Room.databaseBuilder(
            this,
            AppDatabase::class.java, "my_database"
        )
            .build()
        myViewModel =
            ViewModelProvider(this, MyViewModelFactory(db)).get(MyViewModel::class.java)
        diary_title=findViewById(R.id.diary_title)
        diary_content=findViewById(R.id.diary_content)
        diary_tj=findViewById(R.id.diary_tj)
        ad_layout=findViewById(R.id.ad_layout)
        sharedPreferences = this.getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
        if (dId>-1){
            // The load runs in lifecycleScope, so it is cancelled with the activity, and the
            // fields stay empty until it completes.
            lifecycleScope.launch {
                diaryEntity=myViewModel.getDiaryById(dId)
                diary_title.setText(diaryEntity.title)
                diary_content.setText(diaryEntity.content)
            }
        }
    }

    override fun initData() {
        // When the key is absent, the same id as the field's default is used.
        flowId=sharedPreferences.getString("flowId", "964627870").toString()
        // An ad is enabled only when its status equals "0"; a missing key defaults to "1", which
        // leaves that ad off.
        if (sharedPreferences.getString("flowStatus", "1").toString()=="0"){
            openFlowAD()
        }
        if (sharedPreferences.getString("fullscreenStatus", "1").toString()=="0"){
            openChaPing()
        }
        diary_tj.setOnClickListener {
            // An edited diary can be saved only once its stored entity has loaded.
            if (dId>-1 && !::diaryEntity.isInitialized) return@setOnClickListener
            val diary_title_str=diary_title.text.toString()
            val diary_content_str=diary_content.text.toString()
            // Both fields must be non-empty; text made only of spaces still passes this check.
            if (diary_title_str.length==0 || diary_content_str.length==0){
                Toast.makeText(this,"标题与内容不能为空！",Toast.LENGTH_SHORT).show()
            }else{
                val time=System.currentTimeMillis()
                // An edit changes only the loaded entity's title and content, keeping its id and
                // other fields, so the new timestamp is used only when inserting.
                if (dId>-1){
                    diaryEntity.title=diary_title_str
                    diaryEntity.content=diary_content_str
                    myViewModel.updateDiary(diaryEntity)
                }else{
                    val item=
                        DiaryEntity(0,diary_title_str,diary_content_str,time)
                    myViewModel.insertDiary(item)
                }
                //发送通知刷新页面
                EventBus.getDefault().post(MsgEventBus(1))
                // The activity closes only through the dialog's button, so the user sees the
                // confirmation before returning.
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                builder.setMessage("保存成功！")
                builder.setPositiveButton("确定") { _, _ ->
                    finish()
                }
                builder.create().show()
            }
        }
    }

    private fun openFlowAD(){
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // Requests a single express ad for the configured id; the result arrives asynchronously in
        // the listener below.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(flowId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(375f, 0f)
            .build()
        mTTAdNative.loadNativeExpressAd(adSlot,object :TTAdNative.NativeExpressAdListener{
            override fun onError(code: Int, message: String) {
                Log.d("MainActivity", "feed load fail, errCode: $code, errMsg: $message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty result ends here, leaving ad_layout unchanged.
                if (ads == null || ads.size == 0) {
                    return;
                }
                val mTTAd: TTNativeExpressAd = ads.get(0);
                // Stored before rendering so onDestroy can release the ad even if rendering never
                // completes.
                flowAd = mTTAd
                bindAdListener(mTTAd);
                mTTAd.render();
            }

        })
    }
    fun bindAdListener(mTTAd:TTNativeExpressAd) {
        //设置广告互动监听回调
        mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener{
            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView", "render fail:$msg")
            }

            // Clearing first makes the rendered view the only child of ad_layout, even if
            // rendering succeeds more than once.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                ad_layout.removeAllViews()
                ad_layout.addView(view)
            }

            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }


        })
        // Picking a dislike reason only removes the view; flowAd is kept and is still released in
        // onDestroy.
        mTTAd.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(
                position: Int,
                value: String,
                enforce: Boolean
            ) {
                //用户选择不喜欢原因后，移除广告展示
                ad_layout.removeAllViews()
            }

            override fun onCancel() {
                Toast.makeText(this@DiaryActivity,"点击取消",Toast.LENGTH_SHORT).show()
            }

            override fun onShow() {}
        })

    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the feed ad's listeners, which hold this activity and its views.
        flowAd?.destroy()
    }

    fun openChaPing(){
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // The full-screen ad id comes from the "fullscreenId" preference, with a built-in fallback
        // when the key is absent.
        mTTAdNative.loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId(sharedPreferences.getString("fullscreenId", "964627909").toString())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(375f, 0f)
                .setAdLoadType(TTAdLoadType.PRELOAD)
            .build(),object :TTAdNative.FullScreenVideoAdListener{
                override fun onError(code: Int, message: String) {
                    Log.d("MainActivity", "feed load fail, errCode: $code, errMsg: $message")
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    // The ad is shown as soon as its load callback fires, with this activity as
                    // host; the cache callbacks below do nothing.
                    ad!!.showFullScreenVideoAd(this@DiaryActivity,TTAdConstant.RitScenes.GAME_GIFT_BONUS,null)
                }

                override fun onFullScreenVideoCached() {
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                }

            })
    }
}

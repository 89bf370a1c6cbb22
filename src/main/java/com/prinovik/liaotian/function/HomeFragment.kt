package com.prinovik.liaotian.function

import android.view.View
import com.prinovik.liaotian.R
import com.prinovik.liaotian.base.BaseFragment
import com.prinovik.liaotian.entity.MsgEventBus
import org.greenrobot.eventbus.EventBus

/**
 * Home tab. Its button asks MainActivity, through MsgEventBus(0), to show the texts tab.
 */
class HomeFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun initView(view: View) {
        view.findViewById<View>(R.id.home_texts).setOnClickListener {
            EventBus.getDefault().post(MsgEventBus(0))
        }
    }

    override fun initData() {
    }
}

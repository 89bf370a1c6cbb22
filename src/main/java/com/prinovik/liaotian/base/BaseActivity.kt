package com.prinovik.liaotian.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Pages set their layout and look up views in initViews, then load and bind data in initData.
 */
abstract class BaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    abstract fun initViews()

    abstract fun initData()
}

/*
 * Adds only click wiring to BaseFragment: initView binds each entry in fragment_mine to an
 * explicit Intent for its page, and initData has nothing to load.
 */
package com.prinovik.liaotian.function

import android.content.Intent
import android.view.View
import com.prinovik.liaotian.R
import com.prinovik.liaotian.base.BaseFragment
import com.prinovik.liaotian.function.mine.AboutActivity
import com.prinovik.liaotian.function.mine.AgreementActivity
import com.prinovik.liaotian.function.mine.WtfkActivity

/**
 * Mine tab: entries for the about, user agreement and feedback pages.
 */
class MineFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView(view: View) {
        // Each id must exist in fragment_mine, or the setOnClickListener call fails with a
        // NullPointerException.
        view.findViewById<View>(R.id.mine_about).setOnClickListener {
            // requireActivity throws IllegalStateException if the fragment has no host activity
            // when the click arrives.
            startActivity(Intent(requireActivity(), AboutActivity::class.java))
        }
        view.findViewById<View>(R.id.mine_agreement).setOnClickListener {
            startActivity(Intent(requireActivity(), AgreementActivity::class.java))
        }
        view.findViewById<View>(R.id.mine_wtfk).setOnClickListener {
            startActivity(Intent(requireActivity(), WtfkActivity::class.java))
        }
    }

    override fun initData() {
    }
}

/*
 * Shows a static about page: initViews loads the layout, sets the title and makes the back image
 * finish the activity, while initData has nothing to load.
 */
package com.prinovik.liaotian.function.mine

import android.widget.ImageView
import android.widget.TextView
import com.prinovik.liaotian.R
import com.prinovik.liaotian.base.BaseActivity

class AboutActivity:BaseActivity(){
    override fun initViews() {
        setContentView(R.layout.activity_about)
        val layoutReturn = findViewById<ImageView>(R.id.layout_return)
        val layoutTitle = findViewById<TextView>(R.id.layout_title)
        layoutTitle.text = "关于我们"
        layoutReturn.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }
}

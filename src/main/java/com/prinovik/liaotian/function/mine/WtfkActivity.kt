/*
 * Shows a feedback form whose submit view checks the text field: an empty entry shows a prompt
 * toast, and any other entry shows a confirmation toast and clears the field.
 */
package com.prinovik.liaotian.function.mine

import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.prinovik.liaotian.R
import com.prinovik.liaotian.base.BaseActivity

class WtfkActivity:BaseActivity() {
    override fun initViews() {
        setContentView(R.layout.activity_wtfk)
        val layoutReturn = findViewById<ImageView>(R.id.layout_return)
        val layoutTitle = findViewById<TextView>(R.id.layout_title)
        layoutTitle.text = "问题反馈"
        layoutReturn.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Looked up here, after initViews has set the layout that contains them.
        val wtfkTj: TextView = findViewById(R.id.wtfk_tj)
        val wtfkEt: TextView = findViewById(R.id.wtfk_et)
        wtfkTj.setOnClickListener {
            // Whitespace-only input is not empty, so it passes this check.
            if (wtfkEt.text.toString().isEmpty()){
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this, "反馈内容已提交！", Toast.LENGTH_SHORT).show()
                wtfkEt.text = ""
            }
        }
    }

}

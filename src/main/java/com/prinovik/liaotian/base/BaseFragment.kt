/*
 * Base for the tab fragments: subclasses give a layout id and two hooks, which rerun from
 * onViewCreated each time the fragment's view is recreated.
 */
package com.prinovik.liaotian.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutResId(), then runs initView on the new view and initData after it.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutResId(): Int

    abstract fun initView(view: View)

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }
}

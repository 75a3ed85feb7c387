/*
 * Base for dialog fragments with a ViewBinding: onCreateView creates the binding, runs initView
 * and initEvent, then returns the binding's root. onStart stretches the dialog window to full
 * width.
 */
package com.lorlezo.shared.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseDialogFragment<out VB : ViewBinding> : DialogFragment(), CustomAdapt {

    lateinit var bind : @UnsafeVariance VB
    var mRootView: View? = null

    override fun isBaseOnWidth(): Boolean = false

    override fun getSizeInDp(): Float = 760f

    abstract fun getBinding(): VB

    abstract fun initView()

    abstract fun initEvent()

    /**
     * The inflater and container are not used, so getBinding must inflate the binding itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = getBinding()
        initView()
        initEvent()
        return bind.root
    }

    /**
     * The width is set before super.onStart shows the dialog; the height keeps the window's
     * default.
     */
    override fun onStart() {
        val window = dialog?.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        super.onStart()
    }

}

/*
 * Shows a dialog listing strings for single or multiple choice. newInstance packs the choice mode
 * and the list into the fragment arguments, and onCreate reads them back. initView applies the
 * mode to the list view and picks the row layout that matches it. Rendering goes through the bind
 * object supplied by BaseDialogFragment.
 */
package com.lorlezo.shared.ui.dialog

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseDialogFragment
import com.lorlezo.shared.databinding.FragmentSelectDialogBinding

class SelectDialogFragment: BaseDialogFragment<FragmentSelectDialogBinding>() {

    /**
     * Holds a ListView choice-mode constant; the default 0 is CHOICE_MODE_NONE.
     */
    private var mode = 0
    private var data: ArrayList<String>? = null


    companion object{
        @JvmStatic
        fun newInstance(mode: Int, data: ArrayList<String>): SelectDialogFragment{
            val fragment = SelectDialogFragment()
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            bundle.putStringArrayList("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive fragment recreation; without them, mode stays 0 and data stays null.
        arguments?.let {
            mode = it.getInt("mode")
            data = it.getStringArrayList("data")
        }
    }

    override fun getBinding(): FragmentSelectDialogBinding {
        return FragmentSelectDialogBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

    }

    override fun initView() {
        bind.choicesList.choiceMode = mode

        // A null list becomes empty, so the dialog shows no rows rather than failing.
        val data = data ?: emptyList<String>()
        // With no attached context, no adapter is set.
        context?.let {
            // Any mode other than CHOICE_MODE_MULTIPLE, including CHOICE_MODE_NONE, uses the
            // single-answer row layout.
            val adapter = if (mode == ListView.CHOICE_MODE_MULTIPLE){
                ArrayAdapter(it, R.layout.item_multiple_answer, data)
            }else{
                ArrayAdapter(it, R.layout.item_single_answer, data)
            }

            bind.choicesList.adapter = adapter
        }
    }
}

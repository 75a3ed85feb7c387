/*
 * A bottom popup asking the user to accept an updated policy. Its HTML description hands strings
 * to a callback that opens a route, and the popup reports agree or disagree to a listener before
 * dismissing either way.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.widget.TextView
import com.lorlezo.shared.R
import com.lorlezo.shared.widget.HyperTextView
import com.lxj.xpopup.core.BottomPopupView
import com.lorlezo.shared.router.RouteNavigator

class PolicyUpdatePopup(context: Context) : BottomPopupView(context) {
    private var listener: OnClickActionListener? = null

    override fun getImplLayoutId() = R.layout.popup_policy_update

    override fun onCreate() {
        super.onCreate()
        val tvDescription = findViewById<HyperTextView>(R.id.tv_description)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvDisagree = findViewById<TextView>(R.id.tv_disagree)
        val description = context.getString(R.string.policy_agreement_description)
        tvDescription.setHtml(description, {
            // Each en dash in the string passed to this callback becomes a plain hyphen before
            // RouteNavigator.startUri receives it.
            RouteNavigator.startUri(context, it.replace("\u2013", "-"))
        })
        // With no listener set, both buttons still dismiss the popup and only the notification is
        // skipped.
        tvAgree.setOnClickListener {
            listener?.agreeNewAgreement()
            dismiss()
        }
        tvDisagree.setOnClickListener {
            listener?.disagreeNewAgreement()
            dismiss()
        }
    }

    fun setOnClickActionListener(listener: OnClickActionListener) {
        this.listener = listener
    }

    interface OnClickActionListener {
        fun agreeNewAgreement()
        fun disagreeNewAgreement()
    }
}

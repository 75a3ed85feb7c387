/*
 * Extends the shared password-login page with a country-code prefix for mobile sign-in and with
 * social-login buttons. initView inflates both view stubs, and initEvent opens a popup region
 * picker from the prefix view. The picker's onItemClick, or setDefaultRegion while no code is set
 * yet, stores the area code, the flag and the mobileRegex. While the user types,
 * onInterceptTextHandlerEvent shows or hides the prefix and marks bad formats. The login button
 * goes to mobile or email sign-in, and the mobile path collects the view model's StateFlow into
 * handleResponse.
 */
package com.lorlezo.rentelix.ui.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.data.SNSLoginEvent
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.databinding.FragmentLoginByPasswordBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.fragment.LoginByPasswordFragment
import com.lorlezo.shared.util.isEmail
import com.lorlezo.shared.util.isMobile
import com.lorlezo.shared.util.isNumeric
import com.lorlezo.shared.widget.HyperTextView
import com.lorlezo.shared.widget.MaterialLinearLayout
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Region
import com.lorlezo.rentelix.ui.dialog.RegionPicker
import com.lorlezo.rentelix.util.RegionManager
import com.lorlezo.rentelix.viewmodel.SOLoginViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sankuai.waimai.router.Router
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PNLoginByPasswordFragment : LoginByPasswordFragment() , RegionPicker.OnItemClickListener {

    private val outViewModel: SOLoginViewModel by viewModels()
    /**
     * Set only in initView, so initEvent and onInterceptTextHandlerEvent must run after it or they
     * throw for an uninitialized property.
     */
    private lateinit var regionView: View
    private var ivFlag: ImageView? = null
    /**
     * Empty means no region is chosen yet, and only then does setDefaultRegion apply its region.
     */
    private var areaCode = ""
    /**
     * Built on the first tap and then reused, so its data is loaded only once.
     */
    private var pickPopupView: RegionPicker? = null

    /**
     * Does nothing when no view in the window has focus.
     */
    private fun hideSoftInputFromWindow() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        val focusedView: View? = view?.rootView?.findFocus()
        if (focusedView != null) {
            (imm as InputMethodManager).hideSoftInputFromWindow(
                focusedView.windowToken,
                0
            )
        }
    }

    private fun loginByMobile(
        area_code: String,
        mobile: String,
        password: String,
        client_identifier: String
    ) {
        val loginFlow : StateFlow<ResponseResult<SignInResult>> = outViewModel.loginByMobile(
            area_code,
            mobile,
            password,
            client_identifier
        )
        val owner = viewLifecycleOwner
        // Each call starts a new collector bound to the view lifecycle.
        owner.lifecycleScope.launch {
            // Collecting is cancelled when the view is destroyed. Since it is a StateFlow, every
            // new collection first gets the current value.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                loginFlow.collect { response -> handleResponse(response) }
            }
        }
    }

    private fun showRegionPicker(v : View) {
        hideSoftInputFromWindow()
        if (pickPopupView == null) {
            pickPopupView = RegionPicker(requireContext())
            pickPopupView?.setOnItemClickListener(this)
            // Anchored under the tapped prefix view, drawn in view mode with no shadow or
            // animation.
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(v)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(pickPopupView)
            pickPopupView?.setData()
        }

        // Each time it opens, the list marks the current code, which may be empty before any
        // choice.
        pickPopupView?.setSelectedItem(areaCode)
        pickPopupView?.show()
    }

    override fun initEvent() {
        super.initEvent()
        regionView.setOnClickListener {
            showRegionPicker(regionView)
        }
    }

    override fun initView() {
        super.initView()
        val bind = bind as FragmentLoginByPasswordBinding
        bind.identityText.text = getString(R.string.login_account)
        bind.identityEdit.hint = getString(R.string.login_account)
        bind.forgotPassword.textSize=14f

        // A ViewStub can be inflated only once, so initView must not run twice on the same view.
        bind.viewStub.layoutResource = R.layout.layout_sns_login
        val  layout = bind.viewStub.inflate()
        val tv = layout.findViewById<HyperTextView>(R.id.text_view)
        val text = getString(R.string.signin_agreement)
        tv.setHtml(text)
        {uri ->
            run {
                // Link targets in the agreement text may hold an en dash, and it is turned into a
                // hyphen before the router opens them.
                val url = uri.replace("\u2013", "-")
                Router.startUri(context, url )
            }
        }
        layout.findViewById<ImageView>(R.id.loginfacebook).setOnClickListener {
            // The loginfacebook view posts event code 1 and logingoogle posts 0.
            ChannelScope.post(SNSLoginEvent(1))
        }

        layout.findViewById<ImageView>(R.id.logingoogle).setOnClickListener {
            ChannelScope.post(SNSLoginEvent(0))
        }


        bind.regionStub.layoutResource = R.layout.layout_region_prefix
        regionView = bind.regionStub.inflate()
        ivFlag = regionView.findViewById(R.id.iv_region_flag)
        // The default region may have come before this view: show its flag now.
        RegionManager.serviceRegion.values.firstOrNull { it.area_code == areaCode }?.let { ivFlag?.setImageResource(it.flag) }
    }

    override fun onClick(view: View) {
        // The login button signs in here, with the region's area code, and not on the base page.
        if (view.id != R.id.btn_login) super.onClick(view)
        val bind = bind as FragmentLoginByPasswordBinding
        if(view.id == R.id.btn_login) {
            trackEvent("label_signin")
            val identityKey = bind.identityEdit.text.toString().trim()
            val password = bind.passwordEdit.getText()
            // The mobile check comes first and uses the chosen region's mobileRegex, so input
            // matching both rules signs in by mobile. Input matching neither opens an error
            // dialog.
            if (identityKey.isMobile(mobileRegex)) {
                loginByMobile(areaCode, identityKey, password, androidID)
            } else if (identityKey.isEmail()) {
                loginByEmail(identityKey, password, androidID)
            } else {
                showDialog(R.string.error_identitykey, R.string.label_close, R.string.error_login) {
                }
            }
        }
    }

    override fun onInterceptTextHandlerEvent(content: String) {
        val pass = content.isNumeric()
        val bind = bind as FragmentLoginByPasswordBinding
        // For example, "123" shows the prefix, while "12" or "12a" hides it.
        if(pass && content.length >2) {
            regionView.visibility = View.VISIBLE
        } else {
            regionView.visibility = View.GONE
        }

        // It is rechecked on each change with the current mobileRegex.
        if(!viewmodel.checkAccount(mobileRegex,content)) {
            val error = getString(R.string.error_field_invalid_format)
            bind.identityContainer.setError(error)

        } else {
            bind.identityContainer.setFlag(MaterialLinearLayout.Style.NORMAL,false)
        }
    }

    override fun onItemClick(key: String, value: Region) {
        areaCode = value.area_code
        ivFlag?.setImageResource(value.flag)
        mobileRegex = value.mobileRegex
        val bind = bind as FragmentLoginByPasswordBinding
        val content = bind.identityEdit.text.toString().trim()
        if(content.isNotEmpty()) {
            // Setting the same text again fires the field's text-change listeners, so any format
            // check reruns with the new mobileRegex. Then the cursor goes back to the end.
            bind.identityEdit.setText(content)
            bind.identityEdit.setSelection(content.length)
        }
    }

    fun setDefaultRegion(region : Region) {
        if(areaCode.isEmpty()) {
            areaCode = region.area_code
            // Before initView, ivFlag is still null and no flag is drawn here.
            ivFlag?.setImageResource(region.flag)
            mobileRegex = region.mobileRegex
        }

    }
}

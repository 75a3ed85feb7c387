/*
 * Shows a password sign-in screen with one identity field (email or mobile) and one password
 * field. Typing feeds the view model's account and password checks, and the view model's
 * buttonState flow turns the login button on or off. A click picks email or mobile login by the
 * identity's format and collects the resulting flow into handleResponse. handleResponse maps error
 * codes to dialogs, and maps success codes to storing the token or routing to the next screen. A
 * reset event, registered in initEvent under the runtime class name and unregistered in onDestroy,
 * clears both fields.
 */
package com.lorlezo.shared.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.ResetPasswordEvent
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.databinding.FragmentLoginByPasswordBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.ui.activity.ReactivateActivity
import com.lorlezo.shared.util.DeviceUtils
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.util.isEmail
import com.lorlezo.shared.viewmodel.LoginViewModel
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.lorlezo.shared.widget.MaterialLinearLayout
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

/**
 * Open so a subclass can override onInterceptTextHandlerEvent and onClick, and can replace
 * mobileRegex.
 */
@AndroidEntryPoint
open class LoginByPasswordFragment : Hilt_LoginByPasswordFragment<FragmentLoginByPasswordBinding>(), View.OnClickListener {


    val viewmodel: LoginViewModel by viewModels()
    /**
     * Passed as the pattern to every checkAccount call here; read as a regex, the default ".*"
     * matches any text, the empty string included.
     */
    var mobileRegex = ".*"

    override fun getPageName(): String =
        "sign_in_with_password"

    /**
     * Read again on every access and sent as client_identifier with each login request.
     */
    val androidID: String
        get() = DeviceUtils.getUniqueId()


    /**
     * Loading shows the spinner, and both Error and Success hide it. An error code outside the
     * listed cases, or a Success whose data is null, does nothing beyond hiding it.
     */
    fun handleResponse(result: ResponseResult<SignInResult>) {
        when (result) {
            is ResponseResult.Loading -> {
                showLoading()
            }

            is ResponseResult.Error -> {
                hideLoading()
                // Only the code of the converted error is read; it chooses the dialog below.
                val error = handleApiError(result.exception)
                when (error.code) {
                    // The two 401 cases close the host activity on confirm, while the 403 cases
                    // below only dismiss, leaving the form open for another try.
                    401002 -> {
                        showDialog(
                            R.string.error_field_signin_not_found,
                            R.string.label_close,
                            onActionConfirm = {
                                activity?.finish()
                            }
                        )
                    }

                    401001 -> {
                        showDialog(
                            R.string.denied_des,
                            R.string.label_close,
                            R.string.denied_title,
                            onActionConfirm = {
                                activity?.finish()
                            }
                        )
                    }

                    403008, 403009, 403014 -> {
                        showDialog(
                            R.string.error_field_signin_failure,
                            R.string.label_close,
                            onActionConfirm = {
                            }
                        )
                    }

                    403010 -> {
                        showDialog(
                            R.string.error_field_signin_security,
                            R.string.label_close,
                            onActionConfirm = {
                            }
                        )
                    }
                }
            }

            is ResponseResult.Success -> {
                hideLoading()
                val accessToken = result.data
                if (accessToken != null) {
                    // The meta code, not the HTTP result, chooses the next step; a code other than
                    // these four is ignored.
                    when (result.meta.code) {
                        201000 -> {
                            // Stored before notifyLoginSuccess(false) runs, so the token is
                            // already in Preference when the account service is told.
                            Preference.put("x-authorization", accessToken.authorization_token)
                            ServiceManager.accountService.notifyLoginSuccess(false)
                        }

                        201001 -> {
                            // Here the token goes only into the intent extra and is not stored in
                            // Preference.
                            val intent = Intent(context, ReactivateActivity::class.java)
                            intent.putExtra("accessToken", accessToken.authorization_token)
                            startActivity(intent)
                        }

                        201002 -> {
                            val bundle = Bundle()
                            bundle.putString("accessToken", accessToken.authorization_token)
                            // The bundle is handed to the routed activity as its intent extras
                            RouteNavigator.startUri(
                                UriRequest(requireContext(), "/get-mobile").putField(
                                    "com.sankuai.waimai.router.activity.intent_extra",
                                    bundle
                                )
                            )
                        }

                        201003 -> {
                            // Stores the token under the same key as 201000, but opens
                            // /init-setting instead of notifying the account service; result.data
                            // here is the same non-null accessToken.
                            Preference.put("x-authorization", result.data?.authorization_token)
                            RouteNavigator.startUri(requireContext(), "/init-setting")
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook run with the identity text on every change, before checkAccount; it does nothing by
     * default.
     */
    open fun onInterceptTextHandlerEvent(content: String) {

    }


    /**
     * Each call builds a new flow and launches another collector tied to the view's lifecycle, so
     * collection stops when the view is destroyed; earlier collectors are not cancelled by a new
     * call. onClick never sets encrypt, so it stays false.
     */
    fun loginByEmail(
        email: String,
        password: String,
        client_identifier: String,
        encrypt: Boolean = false,
    ) {
        val flow = viewmodel.loginByEmail(email, password, client_identifier, encrypt)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    handleResponse(it)
                }
            }
        }
    }


    /**
     * Same shape as loginByEmail, and it shares handleResponse, so both paths end in the same
     * dialogs and routes.
     */
    fun loginByMobile(
        mobile: String,
        password: String,
        client_identifier: String,
        encrypt: Boolean = false,
    ) {
        val flow = viewmodel.loginByMobile(mobile, password, client_identifier, encrypt)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    handleResponse(it)
                }
            }
        }
    }


    override fun onLazyInitData() {
    }

    override fun initEvent() {
        // The runtime class name is used, so a subclass registers under its own name; onDestroy
        // unregisters with the same key.
        val name = this::class.java.simpleName
        ChannelScope.register<ResetPasswordEvent>(name) {
            bind.identityEdit.setText("")
            bind.passwordEdit.getView().setText("")
            bind.identityContainer.setFlag(MaterialLinearLayout.Style.NORMAL, false)
            bind.passwordEdit.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
        }
        bind.forgotPassword.setOnClickListener(this)
        bind.loginButton.setOnClickListener(this)
        bind.identityEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                // A null Editable becomes the text "null" through toString.
                onInterceptTextHandlerEvent(text.toString())
                // The Boolean result is dropped here, unlike in the password focus listener below.
                viewmodel.checkAccount(
                    mobileRegex,
                    text.toString()
                )
            }
        })

        bind.passwordEdit.getView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                viewmodel.checkPassword(
                    text.toString(),
                )
            }
        })


        // Gaining focus clears any error style left on the identity container.
        bind.identityEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bind.identityContainer.setFlag(MaterialLinearLayout.Style.NORMAL, false)
            }
        }

        // Moving into the password field checks the identity first. Example: "  " trims to empty
        // and gets the input prompt error; text rejected by checkAccount gets the format error;
        // anything else resets the style.
        bind.passwordEdit.getView().setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val account = bind.identityEdit.text.toString().trim()
                if (account.isEmpty()) {
                    bind.identityContainer.setError(getString(R.string.error_field_input_mobile_email))
                } else {
                    val result = viewmodel.checkAccount(mobileRegex, account)
                    if (!result) {
                        bind.identityContainer.setError(getString(R.string.error_field_invalid_format))
                    } else {
                        bind.identityContainer.setFlag(MaterialLinearLayout.Style.NORMAL, false)
                    }
                }
            }
        }
    }


    override fun initView() {
        // The button's enabled state comes only from this flow; nothing in this file sets it
        // directly.
        val state = viewmodel.buttonState
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                state.collect {
                    bind.loginButton.isEnabled = it
                }
            }
        }
        bind.passwordEdit.getView().setHint(R.string.label_password)
        bind.passwordEdit.getView().imeOptions = EditorInfo.IME_ACTION_DONE
        // Applied to the identity field, so its text shows plainly rather than masked.
        bind.identityEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
    }

    override fun onClick(view: View) {
        // A subclass that signs in its own way handles the login button itself and does not pass
        // it on here.
        when (view.id) {
            R.id.tv_forgot_password -> {
                RouteNavigator.startUri(context, "/forgot-password")
            }

            R.id.btn_login -> {
                // The identity is trimmed but the password is sent as typed, spaces included.
                val identityKey = bind.identityEdit.text.toString().trim()
                val password = bind.passwordEdit.getText()
                // The button is enabled only for an email or a mobile number that mobileRegex takes.
                if (identityKey.isEmail()) {
                    loginByEmail(identityKey, password, androidID)
                } else {
                    loginByMobile(identityKey, password, androidID)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val name = this::class.java.simpleName
        // Unregisters in onDestroy, the fragment's own teardown, so the reset listener stays
        // registered across view rebuilds until then.
        ChannelScope.unregister(name)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoginByPasswordFragment {
            return LoginByPasswordFragment()
        }
    }

    override fun getBinding(): FragmentLoginByPasswordBinding {
        // Inflated with the fragment's layoutInflater and no parent view.
        return FragmentLoginByPasswordBinding.inflate(layoutInflater)
    }
}

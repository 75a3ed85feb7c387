/*
 * Runs the login screen: a password-login fragment plus Google and Facebook sign-in, started by
 * SNSLoginEvent messages sent on ChannelScope. Google goes through Credential Manager. It first
 * tries previously authorized accounts, and if none exist it falls back to the Sign in with Google
 * flow. Facebook goes through LoginManager, with results returned via onActivityResult and the
 * FacebookCallback methods. Both providers end by collecting a view-model flow into handleResult,
 * which routes on the response code. A default-region request runs at startup and pushes its
 * region into the password fragment.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.SNSLoginEvent
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.databinding.ActivityLoginBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.ui.activity.ReactivateActivity
import com.lorlezo.shared.util.Preference
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.ui.fragment.PNLoginByPasswordFragment
import com.lorlezo.rentelix.util.RegionManager
import com.lorlezo.rentelix.viewmodel.SignupViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

/**
 * Implements FacebookCallback itself, so onSuccess, onCancel and onError here receive the
 * LoginManager results.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), FacebookCallback<LoginResult> {
    private val TAG = "SignupActivity"
    private val viewmodel: SignupViewModel by viewModels()
    /**
     * Assigned only in getFragments and read by setDefaultRegion. A region result that arrives
     * before getFragments has run would throw on this lateinit access.
     */
    private lateinit var loginByPasswordFragment: PNLoginByPasswordFragment
    /**
     * Created in initEvent and used by onActivityResult, so initEvent must run before any Facebook
     * login result comes back.
     */
    private lateinit var callbackManager : CallbackManager


    override fun initEvent() {
        super.initEvent()
        // Starts the region request before the sign-in listeners are set up.
        getDefaultRegion()

        // Captured by the event listener below so every Google attempt reuses this manager and
        // request1.
        val credentialManager = CredentialManager.create(this)

        // Instantiate a Google sign-in request
        val googleIdOption = GetGoogleIdOption.Builder()
            // Only show accounts previously used to sign in.
            .setFilterByAuthorizedAccounts(true)
            // Your server's client ID, not your Android client ID.
            .setServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID")
            .build()

        // Create the Credential Manager request
        val request1 = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        callbackManager = CallbackManager.Factory.create()
        // Registered before the listener below can start a Facebook login, so the first result
        // already has a receiver.
        LoginManager.getInstance().registerCallback(callbackManager,  this)

        // Listens for SNSLoginEvent under this class's simple name. Index 0 starts Google and 1
        // starts Facebook; any other index does nothing.
        ChannelScope.register(this.javaClass.simpleName, null, SNSLoginEvent::class.java) {
            when(it.index) {
                0 -> {
                    trackEvent("signin_via_google")
                    lifecycleScope.launch {
                        try {
                            // Suspends inside lifecycleScope, so the request is cancelled if the
                            // activity is destroyed.
                            val result = credentialManager.getCredential(
                                context = this@LoginActivity,
                                request = request1,
                            )

                            handleGoogleSignIn(result)
                        } catch (e: GetCredentialException) {
                            // Only the no-credential case falls back to the wider Google sign-in;
                            // any other GetCredentialException is dropped.
                            if (e is NoCredentialException)
                                signInWithGoogleAccount(credentialManager)
                        }
                    }
                }
                1 -> {
                    trackEvent("signin_via_facebook")
                    // The outcome returns through onActivityResult and then onSuccess, onCancel or
                    // onError.
                    LoginManager.getInstance().logInWithReadPermissions(this,  listOf("public_profile"))
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        bind.run {
            tabLayout.visibility = View.GONE
            rectangle.visibility = View.VISIBLE
            // Gives the pager a single tab title while the tab strip itself stays hidden.
            tabLayout.setViewPager(viewPager, arrayOf(getString(R.string.username_or_mobile_number)))
        }
    }

    /**
     * Fallback used when no authorized Google account was found. It asks with
     * GetSignInWithGoogleOption and hands any credential to the same handleGoogleSignIn.
     */
    private suspend fun signInWithGoogleAccount(credentialManager: CredentialManager) {

        // Instantiate a Google sign-in request
        val signInWithGoogleOption = GetSignInWithGoogleOption.Builder("YOUR_GOOGLE_SERVER_CLIENT_ID")
            .build()

        // Create the Credential Manager request
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(signInWithGoogleOption)
            .build()

        // A failure here ends the attempt silently; no second fallback follows.
        try {
            val result = credentialManager.getCredential(
                context = this,
                request = request,
            )

            handleGoogleSignIn(result)

        } catch (e: GetCredentialException) { }
    }


    override fun getFragments(): List<BaseFragment<*>> {
        // A new fragment is built on each call, and the field always points at the most recent
        // one.
        loginByPasswordFragment = PNLoginByPasswordFragment()
        return listOf(loginByPasswordFragment)
    }

    private fun getDefaultRegion(){
        val flow = viewmodel.getDefaultRegion()

        lifecycleScope?.launch {
            // Collects while the activity is at least CREATED and stops when it is destroyed.
            this@LoginActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when(it) {
                        is ResponseResult.Loading -> {}
                        is ResponseResult.Error -> {
                            handleApiError(it.exception)
                            // On error the region falls back to the "PH" key after handleApiError
                            // has run.
                            setDefaultRegion("PH")
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // If data is null no region is set at all; if data.region is null,
                            // "PH" is used.
                            it.data?.let {
                                setDefaultRegion(it.region?:"PH")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setDefaultRegion(cca: String) {
        val serviceRegion = RegionManager.serviceRegion
        // Looks the code up in RegionManager.serviceRegion; for example, a code missing from the
        // map is retried as "PH", and if that is missing too the fragment is left unchanged.
        var region = serviceRegion[cca]
        if (region == null){
            region = serviceRegion["PH"]
        }
        region?.let { loginByPasswordFragment.setDefaultRegion(it)  }
    }

    private fun handleGoogleSignIn(result: GetCredentialResponse) {
        // Only a CustomCredential of the Google ID token type leads to a server login; every other
        // branch logs or does nothing.
        when (val credential = result.credential) {
            is PublicKeyCredential -> {
                val responseJson = credential.authenticationResponseJson
            }

            is PasswordCredential -> {
                val username = credential.id
                val password = credential.password
            }

            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Extract the ID token and send it to the server to authenticate.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)

                        // Parsing errors from createFrom are caught below, so a malformed
                        // credential is logged and never reaches googleLogin.
                        googleLogin(googleIdTokenCredential.idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        Log.e(TAG, "Received an invalid google id token response", e)
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    Log.e(TAG, "Unexpected type of credential")
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                Log.e(TAG, "Unexpected type of credential")
            }
        }
    }

    private fun googleLogin(idToken: String) {
        val flow = viewmodel.googleLogin(idToken)

        // Each call starts a new collector, so repeated sign-ins each route their own flow into
        // handleResult.
        lifecycleScope?.launch {
            this@LoginActivity.repeatOnLifecycle(Lifecycle.State.CREATED){
                flow.collect { handleResult(it) }
            }
        }
    }

    private fun facebookLogin(access_token : String) {
        val flow = viewmodel.facebookLogin(access_token)

        lifecycleScope?.launch {
            this@LoginActivity.repeatOnLifecycle(Lifecycle.State.CREATED){
                flow.collect { handleResult(it) }
            }
        }
    }

    /**
     * Shared end point for the Google and Facebook flows. Loading shows the spinner, and Error and
     * Success hide it before acting.
     */
    private fun handleResult(result : ResponseResult<SignInResult>) {
        when(result) {
            is ResponseResult.Loading -> {
                showLoading()
            }
            is ResponseResult.Error -> {
                hideLoading()
                var error = handleApiError(result.exception)
                // Codes other than these two only get the handling done inside handleApiError. For
                // 401001 and 401002 the dialog's callback finishes the activity.
                when (error.code) {
                    // user is locked
                    401001 -> showDialog(R.string.account_locked_message_without_message, R.string.got_it, R.string.account_locked_title) {
                        finish()
                    }
                    // account pending deletion
                    401002 -> showDialog(R.string.account_locked_message_without_message, R.string.got_it, R.string.account_pending_deletion_title) {
                        finish()
                    }
                }
            }
            is ResponseResult.Success -> {
                hideLoading()
               requestLoginSuccess(result)
            }
        }
    }

    private fun requestLoginSuccess(result: ResponseResult.Success<SignInResult>) {
        // Any meta code other than the four listed leaves the screen as it is after loading is
        // hidden.
        when(result.meta.code) {
            // 登录/注册成功
            201000 -> {
                // The token is stored under "x-authorization" before the account service is
                // notified.
                Preference.put("x-authorization", result.data?.authorization_token)
                ServiceManager.getAccountService().notifyLoginSuccess(false)
            }
            // 用户账户废弃（需审查）
            201001 -> {
                val intent =  Intent(this, ReactivateActivity::class.java)
                intent.putExtra("accessToken", result.data?.authorization_token)
                startActivity(intent)
            }
            //未绑定手机号
            201002 -> {
                var bundle = Bundle().apply {
                    putString("accessToken",  result.data?.authorization_token)
                }
                // Passes the token to the "/get-mobile" route inside a Bundle set as the router's
                // intent-extra field.
                RouteNavigator.startUri(UriRequest(this, "/get-mobile").putField("com.sankuai.waimai.router.activity.intent_extra", bundle))
            }
            // Sends the sns_bind_token from the response on to the signup form.
            200003 -> {
                toSignupForm(result.data?.sns_bind_token)
            }
            else -> {}
        }
    }

    /**
     * A null argument overrides the empty default, so the extra can be null when the response had
     * no bind token.
     */
    private fun toSignupForm(bindToken: String?="") {
        startActivity(Intent(
            this@LoginActivity,
            ProxyMobileIdentificationActivity::class.java
        ).apply {
            putExtra("sns_bind_token", bindToken)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code for Facebook login is forwarded; other results stop at the
        // superclass.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSuccess(result: LoginResult) {
        // Sends the Facebook access token string to the server through facebookLogin.
        facebookLogin(result.accessToken.token)
    }

    override fun onCancel() {

    }

    override fun onError(error: FacebookException) {

    }
}

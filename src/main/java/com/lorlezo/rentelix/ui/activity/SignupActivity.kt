/*
 * Runs the sign-up screen's social sign-in: a Google or Facebook tap obtains a token from the
 * provider, the token goes to SignupViewModel, and the resulting flow is collected into the
 * inherited handleResult. Google sign-in first asks Credential Manager only for accounts already
 * authorized for the app, then falls back to the full Google account picker when none exist.
 * Facebook results come back through onActivityResult, then the shared CallbackManager, and reach
 * this activity's FacebookCallback methods. A sign-in response with meta code 200003 opens
 * ProxyMobileIdentificationActivity carrying the social bind token.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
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
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.widget.HyperTextView
import com.lorlezo.rentelix.R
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
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

@AndroidEntryPoint
class SignupActivity : Hilt_SignupActivity(), FacebookCallback<LoginResult> {

    private val TAG = "SignupActivity"

    private val viewmodel by viewModels<SignupViewModel>()

    /**
     * Assigned at the end of initView; onActivityResult reads it, so a Facebook result arriving
     * before initView has run would hit an uninitialized property.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * Only meta code 200003 leads anywhere here; any other code falls through with no action, and
     * a null data passes a null bind token on.
     */
    override fun handleSpecificResult(result: ResponseResult.Success<SignInResult>) {
        if (result.meta.code == 200003) {
            toSignupForm(result.data?.sns_bind_token)
        }
    }

    /**
     * The token is put as the "sns_bind_token" extra even when null, so the receiving screen must
     * handle a missing value.
     */
    override fun toSignupForm(
        bindToken: String?
    ) {
        Intent(this, ProxyMobileIdentificationActivity::class.java).apply {
            putExtra("sns_bind_token", bindToken)
        }.run {
            startActivity(this)
        }
    }

    /**
     * Each call builds a new flow from the view model and collects it while the activity is at
     * least CREATED, so collection stops when the activity is destroyed; every emitted result goes
     * to handleResult.
     */
    private fun facebookLogin(accessToken: String) {
        val flow = viewmodel.facebookLogin(accessToken)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect({
                    handleResult(it)
                })
            }
        }
    }

    /**
     * Same collection pattern as facebookLogin, but the input is a Google ID token string.
     */
    private fun googleLogin(accessToken: String) {
        val flow = viewmodel.googleLogin(accessToken)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect({
                    handleResult(it)
                })
            }
        }
    }

    /**
     * Of all the branches, only a CustomCredential of the Google ID token type goes on to a
     * backend login.
     */
    private fun handleGoogleSignIn(result: GetCredentialResponse) {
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
                        // createFrom parses the credential's data bundle and throws
                        // GoogleIdTokenParsingException when it is malformed, which is logged and
                        // ends the attempt.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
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

    /**
     * Suspends, so it can only run inside a coroutine; the Google click handler calls it after a
     * NoCredentialException. GetSignInWithGoogleOption shows the Google account picker instead of
     * filtering to authorized accounts.
     */
    private suspend fun signInWithGoogleAccount(
        credentialManager: CredentialManager,
    ) {
        val filterByAuthorizedAccountsOption = GetSignInWithGoogleOption
            .Builder("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(filterByAuthorizedAccountsOption)
            .build()

        // Any GetCredentialException here, including a user cancel, ends the attempt without
        // feedback.
        try {
            val result = credentialManager.getCredential(
                context = this,
                request = request
            )
            handleGoogleSignIn(result)
        } catch (e: GetCredentialException) {
        }
    }

    override fun initView() {
        super.initView()

        bind.tvLogin.visibility = View.VISIBLE

        FirebaseMessaging.getInstance().getToken()
        // Clears any cached Facebook session, so the next Facebook tap starts a fresh login.
        LoginManager.getInstance().logOut()

        // The layout must be set before inflate, and a ViewStub can be inflated only once, so this
        // block must run a single time per activity.
        bind.viewStub.setLayoutResource(R.layout.sns_signin)
        bind.viewStub.inflate().run {
            // En dashes in the link are replaced with hyphens before routing, so "a–b" becomes
            // "a-b".
            findViewById<HyperTextView>(R.id.aggree).setHtml(getString(R.string.signin_agreement)) { href ->
                RouteNavigator.startUri(this@SignupActivity, href.replace("–", "-"))
            }

            val credentialManager = CredentialManager.create(this@SignupActivity)

            // With authorized-account filtering on, a user who has never signed in here gets
            // NoCredentialException, which triggers the fallback below. The request is built once
            // and reused on every tap.
            val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(true)
                .setServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()

            val request: GetCredentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            findViewById<ImageView>(R.id.google).setOnClickListener {
                trackEvent("signin_via_google")
                // getCredential suspends while the system UI is shown; lifecycleScope cancels it
                // if the activity is destroyed.
                lifecycleScope.launch {
                    try {
                        val result = credentialManager.getCredential(
                            context = this@SignupActivity,
                            request = request
                        )
                        handleGoogleSignIn(result)
                    } catch (e: GetCredentialException) {
                        // No authorized account yet: fall back to the full Google account picker
                        if (e is NoCredentialException) {
                           signInWithGoogleAccount(credentialManager)
                        }
                    }
                }
            }

            findViewById<ImageView>(R.id.facebook).setOnClickListener {
                trackEvent("signin_via_facebook")
                // The login result does not come back here; it comes through onActivityResult and
                // the callback registered below.
                LoginManager.getInstance()
                    .logInWithReadPermissions(this@SignupActivity, listOf("public_profile"))
            }
        }
        callbackManager = CallbackManager.Factory.create()
        // Registration happens during initView, before any click can be handled, so a returning
        // Facebook result always finds this callback registered.
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    override fun initEvent() {
        super.initEvent()
        bind.tvLogin.setOnClickListener {
            trackEvent("label_signin")
            openActivity(SignupActivity@ this, LoginActivity::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Facebook login request code is forwarded; other results stop at the superclass.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSuccess(result: LoginResult) {
        facebookLogin(
            accessToken = result.accessToken.token
        )
    }

    override fun onCancel() {

    }

    override fun onError(error: FacebookException) {

    }
}

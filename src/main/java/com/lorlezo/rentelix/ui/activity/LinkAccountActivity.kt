/*
 * Links a Google or Facebook account to the signed-in user from a list screen of two rows. Tapping
 * an unlinked row starts that provider's sign-in. Google goes through Credential Manager, first
 * with accounts that already authorized the app, then with the Sign in with Google option when
 * none exists. Facebook goes through LoginManager, and its result returns via onActivityResult,
 * then callbackManager, then onSuccess. Both paths hand a token to the view model, and the flow it
 * returns is collected into handleResult, which drives the loading, error and success UI.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.util.Log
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
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.data.LinkAccount
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.R
import com.lorlezo.shared.databinding.ActivityLinkAccountBinding
import com.lorlezo.rentelix.viewmodel.SOLinkAccountViewModel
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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LinkAccountActivity : Hilt_LinkAccountActivity(), FacebookCallback<LoginResult> {

    /**
     * Tag for the Log.e calls in handleGoogleSignIn.
     */
    private val TAG = "LinkAccountActivity"

    /**
     * Assigned in initEvent and read in onActivityResult, so a Facebook login result arriving
     * before initEvent has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val viewmodel by viewModels<SOLinkAccountViewModel>()

    override fun getLinkedAccount() {
        sharedGetLinkedAccount()
    }

    /**
     * Row order matters: the click handler in initView maps position 0 to Google and 1 to
     * Facebook, and the same type strings are passed to refreshUI after a successful bind. Both
     * rows start with linkStatus false.
     */
    override fun prepareData() = mutableListOf(
        LinkAccount(R.drawable.icon_google, "GOOGLE", R.string.account_google_linked,false),
        LinkAccount(R.drawable.icon_facebook, "FACEBOOK", R.string.account_facebook_linked,false)
    )

    override fun initEvent() {
        super.initEvent()
        // LoginManager is a singleton, so this activity is registered as its callback through the
        // new callbackManager.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    override fun initView() {
        super.initView()
        // 初始化 Credential Manager
        val credentialManager = CredentialManager.create(this)
        // Filtering by authorized accounts means a user who never signed in to the app gets
        // NoCredentialException, which the click handler turns into the fallback flow.
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        // Built once here and reused for every Google tap.
        val signInRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // Rows already linked return early, so a linked provider cannot be bound a second time
        // from this screen.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (mAdapter.data[position].linkStatus) {
                return@setOnItemChildClickListener
            }
            when (position) {
                0 -> {
                    // google
                    lifecycleScope.launch {
                        try {
                            val result = credentialManager.getCredential(
                                this@LinkAccountActivity,
                                signInRequest
                            )
                            handleGoogleSignIn(result)
                        } catch (e: GetCredentialException) {
                            // No authorized account yet: fall back to the Sign in with Google flow
                            if (e is NoCredentialException) {
                                // Any other GetCredentialException, such as the user dismissing
                                // the sheet, ends the attempt with no message.
                                signInWithGoogleAccount(credentialManager)
                            }
                        }
                    }
                }

                1 -> {
                    // facebook
                    LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
                }
            }
        }
    }

    /**
     * Retries with GetSignInWithGoogleOption, which lets the user pick any Google account rather
     * than only authorized ones. A failure here also ends quietly.
     */
    private suspend fun signInWithGoogleAccount(credentialManager: CredentialManager) {
        val signInWithGoogleOption = GetSignInWithGoogleOption.Builder("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").build()
        val signInRequestWithBtn = GetCredentialRequest.Builder()
            .addCredentialOption(signInWithGoogleOption)
            .build()
        try {
            val result = credentialManager.getCredential(
                this@LinkAccountActivity,
                signInRequestWithBtn
            )
            handleGoogleSignIn(result)
        } catch (e: GetCredentialException) {
        }
    }

    /**
     * Only a CustomCredential whose type is the Google ID token type leads to a bind. Every other
     * credential is logged or left unused.
     */
    private fun handleGoogleSignIn(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        when (val credential = result.credential) {
            is PublicKeyCredential -> {
                credential.authenticationResponseJson
            }

            is PasswordCredential -> {
                val username = credential.id
                val password = credential.password
            }

            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        // The ID token is what the view model sends for binding.
                        bindGoogle(googleIdTokenCredential.idToken)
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

    private fun bindFacebook(access_token: String) {
        // Each call builds a new flow and starts a new collector, so repeated taps run binds side
        // by side.
        val result = viewmodel.bindFacebook(access_token)
        lifecycleScope.launch {
            // With CREATED, collection keeps running while the activity is stopped and ends only
            // when it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                result.collect {
                    handleResult(it, "FACEBOOK")
                }
            }
        }
    }

    private fun bindGoogle(id_token: String) {
        val result = viewmodel.bindGoogle(id_token)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                result.collect {
                    handleResult(it, "GOOGLE")
                }
            }
        }
    }

    /**
     * Loading shows the spinner. Error hides it, and only code 409001 opens the warning dialog
     * with error_email_linked; other codes show nothing. Success hides it, shows a toast and
     * refreshes the row for the given type.
     */
    private fun handleResult(it: ResponseResult<String>, type: String) {
        if (it is ResponseResult.Loading) {
            showLoading()
        } else if (it is ResponseResult.Error) {
            hideLoading()
            val error = handleApiError(it.exception)
            when (error.code) {
                409001 -> {
                    showDialog(
                        title = R.string.dialog_title_warning,
                        message = R.string.error_email_linked
                    ) {}
                }
            }
        } else if (it is ResponseResult.Success) {
            hideLoading()
            showToast(R.string.success_bind_account)
            refreshUI(type)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying the Facebook login request code reach callbackManager; all others
        // are handled by super alone.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSuccess(result: LoginResult) {
        // 处理登录成功事件
        val accessToken = result.accessToken.token
        // The raw access token string becomes the bind request for Facebook.
        bindFacebook(accessToken)
    }

    /**
     * A cancelled or failed Facebook login leaves the screen unchanged, with no message.
     */
    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
    }
}

/*
 * Drives the sign-up screen from a flow of ResponseResult<Token?>: Loading calls showLoading,
 * Error hides it and picks a dialog by the code handleApiError returns, and Success hides it,
 * stores the token and locale, then opens SignupCompleteActivity. Collection runs on Main while
 * owner is at least CREATED.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.Config
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.util.Preference
import com.lorlezo.rentelix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> SignupFormActivity.observeSignUp(owner: LifecycleOwner?, flow: Flow<T>, activity: SignupFormActivity) {
    CoroutineScope(Dispatchers.Main).launch {
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect {
                // The cast checks only the ResponseResult type, not the Token argument; other
                // emission types throw ClassCastException.
                when (val ret = it as ResponseResult<Token?>) {
                    is ResponseResult.Loading -> activity.showLoading()
                    is ResponseResult.Error -> {
                        activity.hideLoading()
                        // Codes without a branch, such as 403000, fall to else and show no dialog.
                        when(activity.handleApiError(ret.exception).code){
                            403003 ->
                                activity.showDialog(R.string.error_403003, R.string.ok){}
                            403005 ->
                                activity.showDialog(R.string.error_403005, R.string.ok){}
                            // Puts the detail string on a new line under the main message and
                            // passes an exit label as well as ok.
                            403030 ->
                                activity.showDialog(activity.getString(R.string.error_403030)+
                                                    "\n"+ activity.getString(R.string.error_403030_detail),
                                    R.string.ok,
                                    R.string.exit){}
                            403031 -> {
                                val value = activity.getString(R.string.error_403031)
                                activity.showDialog(value, R.string.ok, R.string.exit){}
                            }
                            403035 ->
                                activity.showDialog(R.string.error_403035, R.string.ok){}
                            else -> {}
                        }
                    }
                    is ResponseResult.Success -> {
                        activity.hideLoading()
                        // When data is null, loading is cleared but nothing is saved and no screen
                        // opens.
                        ret.data?.let {
                            Preference.put("x-authorization", it.authorization_token)
                            // Locale is language and region joined by a hyphen, so en and US give
                            // en-US, written to Config and the preference alike.
                            Config.locale = activity.registerLanguage + "-" + activity.registerRegion
                            Preference.put("user_locale", activity.registerLanguage + "-" + activity.registerRegion)
                            activity.openActivity(activity, SignupCompleteActivity::class.java)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Acts as an invisible hop into MainActivity. onCreate shrinks the window, then forwards at once
 * if Config.locale is already set. Otherwise it first loads the account through the shared view
 * model and saves the locale. The launching intent's "link" extra is copied onto the forwarding
 * intent, and the activity finishes on every branch.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.Config
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.viewmodel.MyAccountViewModel
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.data.User
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProxyMainActivity : Hilt_ProxyMainActivity() {

    private val shareViewModel: MyAccountViewModel by viewModels()

    private fun getUserInfo() {

        val userInfo = shareViewModel.getUserInfo()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Loading is ignored, so nothing happens until a Success or Error arrives.
                userInfo.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> { }
                        is ResponseResult.Success -> {
                            result.data?.let { data ->
                                val gson = GsonBuilder().create()
                                // Round-tripping through JSON maps whatever type the view model
                                // returns onto User by matching field names.
                                val user = gson.fromJson(gson.toJson(data), User::class.java)
                                // A language "en" and region "US" give "en-US". The same string is
                                // stored in Config for this process and in Preference.
                                Config.locale = "${user.language}-${user.region}"

                                Preference.put("user_locale", "${user.language}-${user.region}")
                                //goto main activity
                                val intent = Intent(this@ProxyMainActivity, MainActivity::class.java)
                                intent.putExtra("link", this@ProxyMainActivity.intent.extras?.getString("link"))
                                startActivity(intent)
                                finish()
                            } ?: finish()
                        }
                        is ResponseResult.Error -> {
                            finish()
                        }
                    }
                }
            }
        }
    }
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        //shrink the proxy window to a single pixel in the top start corner
        window.apply {
            setGravity(Gravity.TOP or Gravity.START)
            val params = attributes
            // A 1x1 window at 0,0 keeps the proxy essentially invisible while it works.
            params.width = 1
            params.height = 1
            params.x = 0
            params.y = 0
            attributes = params
        }

        // An empty locale triggers the account request.
        if (Config.locale.isEmpty()) {
            getUserInfo()
        } else {

            //goto main activity
            val intent = Intent(this@ProxyMainActivity, MainActivity::class.java)
            intent.putExtra("link", this@ProxyMainActivity.intent.extras?.getString("link"))
            startActivity(intent)
            finish()
        }
    }

}

/*
 * Entry activity for incoming links. It rebuilds the link's path and query, reads the stored
 * "x-authorization" value to decide whether the user is logged in, and routes through the router.
 * It first opens a base page (/index or /home/proxy) and, once that request succeeds, opens the
 * requested path. Signup links from logged-out users open /index and then the signup path.
 * Logged-in users get only /home/proxy for signup links. The activity finishes itself in every
 * case.
 */
package com.lorlezo.shared.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.util.Preference
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import com.lorlezo.shared.router.RouteNavigator

class UriProxyActivity : AppCompatActivity() {

    private fun gotoPage(url: String, isLogin: Boolean, deeplink: Boolean) {
        var router = url
        // A deeplink discards the given path. "/home/proxy" then fails the signup check and equals
        // the skipped route in the else branch, so only the home proxy opens.
        if(deeplink)
            router = "/home/proxy"
        // This is a substring match over path and query, so "/a?ref=signup" also counts as a
        // signup link.
        if(router.contains("signup")) {
            if (!isLogin) {
                val request: UriRequest = UriRequest(this, "/index")
                request.onComplete(object : OnCompleteListener {
                    override fun onSuccess(request: UriRequest) {
                        // The follow-up request uses the context of the completed /index request.
                        RouteNavigator.startUri(UriRequest(request.context, router))
                        finish()
                    }

                    override fun onError(request: UriRequest, errCode: Int) {
                        finish()
                    }
                }).start()
            } else {
                // A logged-in user following a signup link gets only the home proxy, and the
                // signup path is dropped.
                val req: UriRequest = UriRequest(this, "/home/proxy")
                req.onComplete(object : OnCompleteListener {
                    override fun onSuccess(request: UriRequest) {
                        finish()
                    }

                    override fun onError(request: UriRequest, errCode: Int) {
                        finish()
                    }
                }).start()
            }
        } else {
            val request: UriRequest = UriRequest(this, "/home/proxy")
            request.onComplete(object : OnCompleteListener {
                override fun onSuccess(request: UriRequest) {
                    // An empty path, or the home proxy itself, opens only the home proxy.
                    if(router.isNotEmpty() && router != "/home/proxy")
                        RouteNavigator.startUri(UriRequest(request.context, router))
                    finish()
                }

                override fun onError(request: UriRequest, errCode: Int) {
                    finish()
                }
            }).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val uri = intent.data
        if(uri == null) {
            finish()
            return
        }

        var path = uri.path
        val query = uri.query
        // The value is false when the parameter is absent. Android treats any value other than
        // "false" or "0" as true.
        val isDeepLink = uri.getBooleanQueryParameter("af_deeplink", false)
        // A null path becomes "", which routes only to the home proxy. The query is appended only
        // when a path exists, so "/signup" with "a=1" becomes "/signup?a=1".
        if(path == null) {
            path = ""
        }else if(query != null) {
            path += "?$query"
        }

        val authorization = Preference.getString("x-authorization")
        // A missing or empty token means logged out. SignupActivity stores the token under this
        // same key.
        val isLogin = !(authorization == null || authorization.isEmpty())
        if (isLogin) {
            // The account service is notified before any routing starts.
            ServiceManager.accountService.notifyLoginSuccess(true)
        }

        gotoPage(path, isLogin, isDeepLink)
        finish()
    }

}

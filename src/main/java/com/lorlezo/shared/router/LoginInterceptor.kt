/*
 * Lets a route continue only for a signed-in user. If the account service already reports a login,
 * the request passes straight on. Otherwise it adds a one-shot listener and starts the login flow.
 * Each listener removes itself on its first account event, so that event alone settles the waiting
 * request.
 */
package com.lorlezo.shared.router

import com.lorlezo.shared.service.IAccountService
import com.lorlezo.shared.service.ServiceManager
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest

class LoginInterceptor : UriInterceptor {

    override fun intercept(request: UriRequest, callback: UriCallback) {
        val accountService = ServiceManager.getAccountService()
        if (accountService.isLogin()) {
            callback.onNext()
        } else {
            // Continue the route once the user has signed in, otherwise finish it with an error code
            accountService.registerObserver(object : IAccountService.Observer {
                override fun onLoginFailure() {
                    accountService.unregisterObserver(this)
                    callback.onComplete(-101)
                }

                override fun onLoginSuccess() {
                    accountService.unregisterObserver(this)
                    callback.onNext()
                }

                override fun onLoginCancel() {
                    accountService.unregisterObserver(this)
                    callback.onComplete(-100)
                }

                override fun onLogout() {
                    accountService.unregisterObserver(this)
                    callback.onComplete(500)
                }
            })
            // The observer is registered before login starts, so an outcome reported right away
            // still reaches it. The flow is launched from the request's own context.
            ServiceManager.getAccountService().startLogin(request.context)
        }
    }
}

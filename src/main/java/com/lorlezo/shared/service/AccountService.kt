/*
 * Holds the login flag, the user's email and mobile, and an observer list for login and logout
 * events. The notify methods update the in-memory flag, then call the observers newest-first.
 * startLogin opens the INDEX route.
 */
package com.lorlezo.shared.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lorlezo.shared.router.Routers
import com.lorlezo.shared.util.Preference
import com.sankuai.waimai.router.annotation.RouterService
import com.sankuai.waimai.router.core.UriRequest

@RouterService
class AccountService : IAccountService {

    private val mObservers = ArrayList<IAccountService.Observer>()
    private var mIsLogin = false
    private var mobile: String? = null
    private var email: String? = null

    // Snapshot so observers may unregister themselves while being notified
    private fun getObservers() = mObservers.toTypedArray()

    override fun getUserEmail() = email

    override fun getUserMobile() = mobile

    override fun isLogin(): Boolean {
        // Either source is enough: the flag set by notifyLoginSuccess, or a non-empty token stored
        // under this preference key.
        val token = Preference.getString("x-authorization")
        return mIsLogin || !token.isNullOrEmpty()
    }

    override fun notifyLoginCancel() {
        // Reversed order calls the latest registered observer first: with A then B registered, B
        // runs before A.
        getObservers().reversed().forEach { it.onLoginCancel() }
    }

    override fun notifyLoginFailure() {
        getObservers().reversed().forEach { it.onLoginFailure() }
    }

    override fun notifyLoginSuccess(auto: Boolean) {
        mIsLogin = true
        getObservers().reversed().forEach { it.onLoginSuccess() }
    }

    override fun notifyLogout() {
        mIsLogin = false
        getObservers().reversed().forEach { it.onLogout() }
    }

    override fun registerObserver(observer: IAccountService.Observer?) {
        // Null and duplicate observers are ignored, so each observer gets an event once.
        if (observer != null && !mObservers.contains(observer))
            mObservers.add(observer)
    }

    override fun startLogin(context: Context) {
        val request = UriRequest(context, Routers.INDEX)
        // Starting an activity from a non-Activity context needs the new-task flag, which is
        // passed through the router's activity flags field.
        if (context !is Activity)
            request.putField("com.sankuai.waimai.router.activity.flags", Intent.FLAG_ACTIVITY_NEW_TASK)
        request.start()
    }

    override fun unregisterObserver(observer: IAccountService.Observer?) {
        if (observer != null && mObservers.contains(observer))
            mObservers.remove(observer)
    }

    override fun updateEmail(email: String?) {
        this.email = email
    }

    override fun updateMobile(mobile: String?) {
        this.mobile = mobile
    }
}

/*
 * Defines the account contract: callers read state, register observers and start login, while the
 * notify methods send outcomes to every registered Observer.
 */
package com.lorlezo.shared.service

import android.content.Context

interface IAccountService {

    /**
     * Receives one callback per login outcome or logout.
     */
    interface Observer {

        fun onLoginCancel()

        fun onLoginFailure()

        fun onLoginSuccess()

        fun onLogout()
    }

    fun getUserMobile(): String?

    fun getUserEmail(): String?

    fun isLogin(): Boolean

    fun notifyLoginCancel()

    fun notifyLoginFailure()

    fun notifyLoginSuccess(auto: Boolean)

    fun notifyLogout()

    fun registerObserver(observer: Observer?)

    fun startLogin(context: Context)

    fun unregisterObserver(observer: Observer?)

    fun updateMobile(mobile: String?)

    fun updateEmail(email: String?)
}

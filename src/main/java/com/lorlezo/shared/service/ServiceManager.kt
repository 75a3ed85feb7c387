package com.lorlezo.shared.service

import com.lorlezo.shared.router.RouteNavigator

object ServiceManager {

    /**
     * Fetches the account service stored under the "/singleton" key. The cast throws if the lookup
     * returns null.
     */
    fun getAccountService() = RouteNavigator.getService(IAccountService::class.java, "/singleton") as IAccountService

    /** The same service, for callers that read it as a property. */
    @get:JvmName("accountService")
    val accountService: IAccountService
        get() = getAccountService()
}

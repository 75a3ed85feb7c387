package com.lorlezo.shared.service

import router.RouteNavigator

object ServiceManager {

    /**
     * Fetches the account service stored under the "/singleton" key. The cast throws if the lookup
     * returns null.
     */
    fun getAccountService() = RouteNavigator.getService(IAccountService::class.java, "/singleton") as IAccountService
}

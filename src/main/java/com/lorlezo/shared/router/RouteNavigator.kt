package com.lorlezo.shared.router

import android.content.Context
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.RootUriHandler
import com.sankuai.waimai.router.core.UriRequest

/**
 * The app's one way into the router: pages, links and registered services are all reached through
 * these calls, which hand on to WMRouter's Router.
 */
object RouteNavigator {

    fun init(rootHandler: RootUriHandler) {
        Router.init(rootHandler)
    }

    fun startUri(context: Context?, uri: String) {
        Router.startUri(context, uri)
    }

    fun startUri(request: UriRequest) {
        Router.startUri(request)
    }

    fun <T> getService(clazz: Class<T>, key: String): T {
        return Router.getService(clazz, key)
    }
}

package com.lorlezo.rentelix

import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/*
 * Stand-in (a Robolectric shadow, named in robolectric.properties) for AppsFlyer's event
 * reporting: the SDK builds its event request with code that it loads at run time as Android
 * bytecode, which a JVM can't load, so its background thread dies and Crashlytics ends the
 * process. Here an event the app logs (every screen's trackEvent) is only kept in [events].
 */
@Implements(className = "com.appsflyer.internal.AFb1vSDK")
class AppsFlyerStandIn {
    @Implementation
    fun logEvent(context: Context, eventName: String, values: Map<String, Any>?) {
        events += eventName
    }

    companion object {
        val events = mutableListOf<String>()
    }
}

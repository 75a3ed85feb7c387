/*
 * Forwards each named event to the AppsFlyer SDK singleton as an ITrackService, with no event
 * values attached.
 */
package com.lorlezo.rentelix

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.lorlezo.shared.ITrackService

class AppsflyerTrackService : ITrackService {

    override fun trackEvent(context: Context, eventName: String) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, null)
    }
}

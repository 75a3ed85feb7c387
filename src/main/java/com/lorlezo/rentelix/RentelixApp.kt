/*
 * Sets up tracking when the process starts: first Firebase Analytics with Crashlytics collection
 * turned on, then AppsFlyer with a conversion listener, then shared Config values. The listener
 * copies campaign and media_source from the conversion data into Preference. Config is given an
 * AppsflyerTrackService.
 */
package com.lorlezo.rentelix

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.lorlezo.shared.Config
import com.lorlezo.shared.util.Preference
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class RentelixApp : Hilt_RentelixApp() {

    private val TAG = "RentelixApp"
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private fun initAppsflyer() {
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(map: Map<String, Any>) {
                val campaign: String? = map["campaign"] as String?
                val media_source: String? = map["media_source"] as String?
                if (!campaign.isNullOrEmpty()) Preference.put("campaign", campaign)
                if (!media_source.isNullOrEmpty()) Preference.put("media_source", media_source)
                Log.e(TAG, "Appsflyer conversion data: \n campaign = " + campaign + "\nall data:" + map)
            }

            override fun onConversionDataFail(s: String) {
                Log.e(TAG, "Appsflyer conversion data failed:" + s)
            }

            override fun onAppOpenAttribution(map: Map<String, String>) {
                Log.e(TAG, "Appsflyer app open attribution:" + map)
            }

            override fun onAttributionFailure(s: String) {
                Log.e(TAG, "Appsflyer attribution failure:" + s)
            }
        }
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, applicationContext)
        AppsFlyerLib.getInstance().start(this)
        // This is registered after init and start, so events logged through it go to an SDK that
        // is already configured.
        Config.register(AppsflyerTrackService())
    }

    private fun initFirebase(){
        firebaseAnalytics = Firebase.analytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun onCreate() {
        super.onCreate()

        initFirebase()
        initAppsflyer()

        Config.mobileMaxLength = 13
        Preference.getString("user_locale")?.let {
            // An empty or missing user_locale leaves Config.locale at its existing value.
            if (it.isNotEmpty()) Config.locale = it
        }
    }
}

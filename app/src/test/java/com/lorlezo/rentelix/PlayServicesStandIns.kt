package com.lorlezo.rentelix

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/*
 * Stand-ins (Robolectric shadows, named in robolectric.properties) for the Google Play services
 * answers that can't be had on this machine: there is no Play services or Play Store app to give
 * an advertising id, an FCM push token or an in-app review. Each hands the app's code the answer
 * where it asks for it; the review one serves the SDK's own FakeReviewManager.
 */

/** The device's advertising id, with ad tracking allowed. */
@Implements(AdvertisingIdClient::class)
class AdvertisingIdStandIn {
    companion object {
        const val AD_ID = "38400000-8cf0-11bd-b23e-10b96e40000d"

        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.Info(AD_ID, false)
    }
}

/** The FCM registration token; [requests] counts the times the app asked for it. */
@Implements(FirebaseMessaging::class)
class PushTokenStandIn {
    @Implementation
    fun getToken(): Task<String> {
        requests++
        return Tasks.forResult(TOKEN)
    }

    companion object {
        const val TOKEN = "fcm-registration-token"
        var requests = 0
    }
}

/** Play's review manager: the SDK's FakeReviewManager, whose review flow completes at once. */
@Implements(ReviewManagerFactory::class)
class ReviewManagerStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}

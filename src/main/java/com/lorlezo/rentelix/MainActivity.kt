/*
 * Hosts the main screen and overrides callbacks of its Hilt base class to open survey links, show
 * points, refresh the advertising id and request an in-app review. onCreate starts the review
 * request and, if no push token is stored, the FCM token fetch. onStart and onStop bind and unbind
 * the Custom Tabs service, and canUseCustomTabs records whether binding worked. After updateAdid
 * opens the profile page it sets gotCookie, and the next onResume uses that flag to call
 * checkNotificationsEnabled once.
 */
package com.lorlezo.rentelix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorlezo.shared.data.SyncProfileEvent
import com.lorlezo.shared.databinding.ActivityMainBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.ui.activity.WebActivity
import com.lorlezo.shared.util.ActivityCollector
import com.lorlezo.shared.util.Preference
import com.lorlezo.mobile.customtabs.CustomTabActivityHelper
import com.lorlezo.rentelix.data.User
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val TAG = "MainActivity"

    private lateinit var customTabActivityHelper: CustomTabActivityHelper
    /**
     * This is set true only by a successful bind in onStart. It decides whether answerSurvey uses
     * a Custom Tab and whether onStop unbinds.
     */
    private var canUseCustomTabs = false
    /**
     * This is set on the UI thread after updateAdid opens the profile page. The next onResume
     * checks notifications once and then clears it.
     */
    private var gotCookie = false

    private var reviewInfo: ReviewInfo? = null
    private lateinit var reviewManager: ReviewManager

    private fun initAppReview() {
        reviewManager = ReviewManagerFactory.create(this)
        val requestReviewFlow: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        // The listener fills reviewInfo asynchronously. A failed request is ignored, so
        // inAppReview cannot show a review for this activity instance.
        requestReviewFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewInfo = request.result
            }
        }
    }

    // The advertising id is refreshed every 14 days
    private fun isNeedAdIdUpdated(currentTime: Long): Boolean {
        // Example: with adIdUpdatedAt stored at T, a resume at T plus 13 days returns false, and
        // at T plus 1,209,600,000 ms it returns true.
        return currentTime - Preference.getLong("adIdUpdatedAt") >= 1209600000L
    }

    private fun reGenerateFcmPushToken() {
        val mainLooper = lifecycleScope
        // The Task callbacks below are delivered on the main thread by default, not on this IO
        // coroutine.
        mainLooper.launch(Dispatchers.IO) {
            Log.i(TAG, "Start run task: reGenerateFcmPushToken")
            val task: Task<String> = FirebaseMessaging.getInstance().token
            task.addOnCompleteListener { token ->
                var fcmToken: String? = null
                if (token != null && token.isSuccessful) {
                    fcmToken = token.result
                    Log.i(TAG, "get FCM token:$fcmToken")
                }
                // A failed or empty result sends nothing; onCreate calls this again on a later
                // creation as long as push_token stays empty.
                if (!fcmToken.isNullOrEmpty()) {
                    postPushToken("FCM", fcmToken)
                }
            }
                .addOnFailureListener { e -> Log.e(TAG, e.message ?: "") }
        }
    }

    override fun answerSurvey(url: String) {
        // When the Custom Tabs service was not bound, this falls back to WebActivity and passes
        // the address under key_url.
        if (canUseCustomTabs) {
            val intentBuilder = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorLightGreen))
                .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorLightGreen))
                .build()
            val customTabsIntent: CustomTabsSession? = customTabActivityHelper.session
            val builder = CustomTabsIntent.Builder(customTabsIntent)
                .setShowTitle(true)
                .setDefaultColorSchemeParams(intentBuilder)
                .build()
            val uri = Uri.parse(url)
            CustomTabActivityHelper.openCustomTab(this, builder, uri, null)
        } else {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("key_url", url)
            startActivity(intent)
        }
    }

    override fun getAdTargetError() {
        checkNotificationsEnabled()
    }

    override fun inAppReview() {
        val reviewCount = Preference.getInt("app_review_count")
        // The count rises only after a launched flow completes, so at most three flows are started
        // while the stored count persists.
        if (reviewCount >= 3) return
        val lastTime = Preference.getLong("app_review_date")
        // This gives whole days by integer division; for example, 179.9 elapsed days gives 179,
        // which blocks the flow.
        val overdue = (System.currentTimeMillis() - lastTime) / 1000 / 60 / 60 / 24
        if (overdue >= 180) {
            reviewInfo?.let {
                reviewManager.launchReviewFlow(this@MainActivity, it)
                    .addOnCompleteListener {
                        // The date and count are written when the flow completes, whether or not
                        // the user actually left a review.
                        Preference.put("app_review_date", System.currentTimeMillis())
                        Preference.put("app_review_count", reviewCount + 1)
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //只保留当前的mainactivity
        ActivityCollector.finishAllWithoutClass(MainActivity::class.java)

        initAppReview()

        customTabActivityHelper = CustomTabActivityHelper()
        customTabActivityHelper.setConnectionCallback(null)

        val token: String? = Preference.getString("push_token")
        if (token.isNullOrEmpty()) {
            reGenerateFcmPushToken()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the profile event that showPoint posted as sticky, so later subscribers do
        // not get stale profile data after this activity ends.
        ChannelScope.removeStickyEvent(SyncProfileEvent::class.java)
    }

    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        if (isNeedAdIdUpdated(currentTime)) {
            getAdTarget()
        }
        if (gotCookie) {
            checkNotificationsEnabled()
            gotCookie = false
        }
    }

    override fun onStart() {
        super.onStart()
        if (customTabActivityHelper.bindCustomTabsService(this)) {
            canUseCustomTabs = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (canUseCustomTabs) customTabActivityHelper.unbindCustomTabsService(this)
    }

    override fun showPoint(data: Any) {
        val gson = GsonBuilder().create()
        // The untyped data is round-tripped through JSON to map it onto User, because its static
        // type is only Any.
        val user = gson.fromJson<User>("${gson.toJson(data)}", User::class.java)
        (bind as ActivityMainBinding).tvPoint.text = "${addComma(user.points)}"
        ChannelScope.postSticky(SyncProfileEvent(user.user_name, user.avatar))
    }

    override fun updateAdid(useAppId: Boolean, respondentId: String) {
        if (useAppId) {
            val mainLooper = lifecycleScope
            mainLooper.launch(Dispatchers.IO) {
                var advertisingIdInfo: AdvertisingIdClient.Info? = null
                try {
                    // This is a blocking Play Services call, which is why it runs on
                    // Dispatchers.IO. Unavailable services or IO errors leave the info null.
                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@MainActivity)
                } catch (e: GooglePlayServicesNotAvailableException) {
                } catch (e: IOException) {
                }
                var adId: String = ""
                if (advertisingIdInfo != null && !advertisingIdInfo.isLimitAdTrackingEnabled) {
                    val rawId = advertisingIdInfo.id
                    adId = if (rawId != null) rawId else ""
                }
                if (adId.isNotEmpty()) {
                    // Opens the profile page in the browser so that a cookie gets set for this respondent
                    var profileUrl = getString(R.string.profile_url).plus("/mobile/intage?device_type=android&uuid=")
                    profileUrl = profileUrl.plus(respondentId)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(profileUrl))
                    // If no app can handle the URL, the page is skipped and gotCookie stays false,
                    // but the id is still posted below.
                    if (intent.resolveActivity(packageManager) != null) {
                        runOnUiThread {
                            startActivity(intent)
                            gotCookie = true
                        }
                    }
                    postADID(adId, "ADID")
                } else {
                    // With no usable id, for example when ad tracking is limited, the flow goes
                    // straight to the notification check, as it does when useAppId is false.
                    checkNotificationsEnabled()
                }
            }
        } else checkNotificationsEnabled()
    }
}

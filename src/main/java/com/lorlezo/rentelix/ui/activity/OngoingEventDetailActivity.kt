/*
 * Adds sharing and survey handling to a shared event-detail screen. onMenu shows a share popup
 * with three targets, and onItemClick turns the tapped position into a LINE share link, a Facebook
 * share dialog or a copied event link. answerSurvey sends one fixed survey address to
 * MainActivity. Any other address opens in a Custom Tab when the service bound in onStart, and
 * otherwise in WebActivity. initEvent sets up the Facebook callback manager, which
 * onActivityResult must feed so the share dialog's results reach onSuccess, onCancel or onError.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.lorlezo.shared.data.SNS
import com.lorlezo.shared.ui.activity.WebActivity
import com.lorlezo.shared.ui.dialog.SharePopup
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.mobile.customtabs.CustomTabActivityHelper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.lxj.xpopup.XPopup
import java.net.URLEncoder

class OngoingEventDetailActivity : com.lorlezo.shared.ui.activity.OngoingEventDetailActivity(),
    FacebookCallback<Sharer.Result> {
    /**
     * Assigned in initEvent and read in onActivityResult; as a lateinit property, reading it
     * before initEvent has run throws UninitializedPropertyAccessException.
     */
    private lateinit var callbackManager: CallbackManager
    private lateinit var shareDialog: ShareDialog
    private lateinit var customTabActivityHelper: CustomTabActivityHelper
    /**
     * Only ever set to true, in onStart when binding succeeds; it decides between a Custom Tab and
     * WebActivity in answerSurvey and whether onStop unbinds.
     */
    private var canUseCustomTabs = false
    private var isCustomTabOrBrowserOpened = false

    /**
     * Cached popup: built on the first onMenu and reused after that, because the builder is told
     * not to destroy it on dismiss.
     */
    private var sharePopupView: SharePopup? = null

    /**
     * The order is a contract with onItemClick: position 0 is LINE, 1 is Facebook and 2 is copy
     * link, so reordering this list changes what each row does.
     */
    private val sns by lazy {
        listOf(
            SNS(R.drawable.ic_linetalk, getString(R.string.label_line)),
            SNS(R.drawable.ic_facebook_24dp, getString(R.string.label_facebook)),
            SNS(R.drawable.ic_link_24dp, getString(R.string.label_copy_url))
        )
    }

    /**
     * The items are used only when the popup is first built; later calls ignore the argument and
     * return the cached view. Touching outside does not dismiss it, and taps are routed to this
     * activity's onItemClick.
     */
    private fun createSharePopupView(items: List<SNS>): SharePopup? {
        if (sharePopupView == null) {
            sharePopupView = SharePopup(this, items)
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(sharePopupView)

            sharePopupView?.setOnItemClickListener(this)
        }

        return sharePopupView
    }

    override fun answerSurvey(url: String?) {
        // Exact string match, so any variation of the survey address falls through to the browser
        // path below. A match opens MainActivity with primary_fragment set to 2.
        if (url == "https://www.rentelix.com/survey") {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("primary_fragment", 2)
            }
            startActivity(intent)
        } else {
            if (canUseCustomTabs) {
                val toolbarColor: Int = ContextCompat.getColor(this, R.color.colorPrimary)
                val secondaryToolbarColor =
                    ContextCompat.getColor(this, R.color.colorPrimary)

                val colorSchemeParams =
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(toolbarColor)
                        .setSecondaryToolbarColor(secondaryToolbarColor)
                        .build()

                isCustomTabOrBrowserOpened = true

                // The helper's session comes from the service bound in onStart, so the tab can use
                // that connection.
                val intent = CustomTabsIntent.Builder(customTabActivityHelper.session)
                    .setShowTitle(true)
                    .setDefaultColorSchemeParams(colorSchemeParams)
                    .build()

                CustomTabActivityHelper.openCustomTab(this, intent, Uri.parse(url), null)
            } else {
                // Fallback when binding failed: the address goes to the in-app WebActivity under
                // the key_url extra.
                val intent = Intent(this, WebActivity::class.java).apply {
                    putExtra("key_url", url)
                }
                startActivity(intent)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()

        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        // Registration alone is not enough; results only arrive through the forwarding in
        // onActivityResult.
        shareDialog.registerCallback(callbackManager, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancel() {
        // nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here because onStart, which runs after onCreate, binds through it.
        customTabActivityHelper = CustomTabActivityHelper().apply {
            setConnectionCallback(null)
        }
    }

    override fun onError(error: FacebookException) {
        // nothing
    }

    override fun onItemClick(position: Int) {
        // eventId and eventTitle come from the base class; all three share targets use this same
        // link.
        val baseUrl = "https://www.rentelix.com/events/event-detail/$eventId"

        when(position) {
            0 -> {
                // The text is "[app name]title", a newline, the share message, a newline and the
                // link, form-encoded as UTF-8 so it fits in a query parameter. For example, a
                // space becomes "+" and a newline becomes "%0A".
                val encodedHtml = URLEncoder.encode("[" + this.getString(R.string.rentelix) + "]" + eventTitle + "\n" + this.getString(R.string.share_content) + "\n" + baseUrl, "UTF-8")
                val uri = Uri.parse("https://line.me/R/share?text=" + encodedHtml)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            1 -> {
                // If the Facebook dialog cannot show link content, the tap does nothing and gives
                // no feedback.
                if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                    val shareContent = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(baseUrl))
                        .setShareHashtag(
                            ShareHashtag.Builder()
                                .setHashtag("#rentelix #event")
                                .build()
                        )
                        .build()

                    shareDialog.show(shareContent)
                }
            }
            2 -> {
                val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip has a null label and carries only the plain link text.
                val clip = ClipData.newPlainText(null, baseUrl)
                clipboard.setPrimaryClip(clip)
            }
        }
    }

    override fun onMenu() {
        createSharePopupView(sns)?.show()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // bindCustomTabsService returns true when the bind request is accepted.
        if (customTabActivityHelper.bindCustomTabsService(this)) {
            canUseCustomTabs = true
        }
    }

    override fun onStop() {
        super.onStop()

        // Unbinds only when binding was recorded as successful, which keeps the calls paired.
        if (canUseCustomTabs) {
            customTabActivityHelper.unbindCustomTabsService(this)
        }
    }

    override fun onSuccess(result: Sharer.Result) {
        // nothing
    }
}

/*
 * Shows a privacy policy HTML page from the app's assets, chosen by locale. initView first
 * configures the WebView so that links ending in ".pdf" open in PdfActivity instead of loading
 * inline. If Config.locale is set, its page loads straight away. Otherwise the language list is
 * built and a picker is shown, and confirming a row loads the page for that row's locale.
 * options1Items is filled only on the picker path, just before the picker is created.
 */
package com.lorlezo.rentelix.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.lorlezo.shared.Config
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Language
import com.lorlezo.rentelix.databinding.ActivityPolicyBinding
import com.gyf.immersionbar.ImmersionBar

class PolicyActivity : BaseActivity<ActivityPolicyBinding>() {
    /**
     * Empty until initView takes the picker path; the picker's selection callback indexes into it,
     * so it must be set before the picker is shown.
     */
    private var options1Items: List<Language> = arrayListOf()

    /**
     * Eleven entries in the order the picker presents them. Each label joins a country string and
     * a language string with "-", and the picker's selection only uses the chosen entry's locale.
     */
    private fun getLanguages(): List<Language> {
        return listOf(
            Language("zh-HK", "zh", getString(R.string.hong_kong) + "-" + getString(R.string.traditional_chinese)),
            Language("en-HK", "en", getString(R.string.hong_kong) + "-" + getString(R.string.english)),
            Language("id-ID", "id", getString(R.string.indonesia) + "-" + getString(R.string.bahasa_indonesia)),
            Language("ms-MY", "ms", getString(R.string.malaysia) + "-" + getString(R.string.bahasa_melayu)),
            Language("en-MY", "en", getString(R.string.malaysia) + "-" + getString(R.string.english)),
            Language("en-PH", "en", getString(R.string.philippines) + "-" + getString(R.string.english)),
            Language("en-SG", "en", getString(R.string.singapore) + "-" + getString(R.string.english)),
            Language("zh-SG", "zh", getString(R.string.singapore) + "-" + getString(R.string.simplified_chinese)),
            Language("zh-TW", "zh", getString(R.string.taiwan) + "-" + getString(R.string.traditional_chinese)),
            Language("th-TH", "th", getString(R.string.thailand) + "-" + getString(R.string.thai)),
            Language("vi-VN", "vi", getString(R.string.vietnam) + "-" + getString(R.string.vietnamese)))
    }

    private fun loadUrl(locale: String?) {
        // The locale becomes part of an asset file name, so "zh-TW" loads
        // privacy_policy_zh-TW.html. Each locale offered needs a matching file in assets.
        bind.webView.loadUrl("file:///android_asset/privacy_policy_${locale}.html")
    }

    private fun showPickerView() {
        // options1 is the position of the selected row in options1Items, since the picker has a
        // single level.
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
                //返回的分别是三个级别的选中位置
                loadUrl(options1Items[options1].locale)
            }
            .setTitleText(getString(R.string.label_area))
            .setCancelText(getString(R.string.label_cancel))
            .setSubmitText(getString(R.string.label_confirm))
            .setOutSideCancelable(false)
            .setTypeface(Typeface.DEFAULT)
            .build<Language>()

        // Fills the picker with the list built in initView; the selection callback above indexes
        // into this same list.
        pvOptions.setPicker(options1Items)
        pvOptions.show()
    }

    override fun getBinding(): ActivityPolicyBinding {
        return ActivityPolicyBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return ""
    }

    override fun initEvent() {
        bind.toolbar.setOnChildClickListener(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorPrimary)
            .init()
    }

    override fun initView() {
        bind.webView.apply {
            webViewClient = object: WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                @SuppressLint("WebViewClientOnReceivedSslError")
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                }

                // Matching is case-sensitive on the address ending, so ".PDF" still loads in the
                // WebView. Returning true after starting PdfActivity stops the WebView from
                // loading the link itself, and the address is passed under the key_url extra that
                // PdfActivity reads.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return if (url.endsWith(".pdf")) {
                        val intent = Intent(this@PolicyActivity, PdfActivity::class.java).apply {
                            putExtra("key_url", url)
                        }
                        startActivity(intent)

                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
            // Pinch zoom stays enabled without the on-screen zoom buttons, and wide-viewport plus
            // overview mode fit the page to the screen width. DOM storage is turned on.
            settings.run {
                javaScriptCanOpenWindowsAutomatically = true
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
        }

        val locale = Config.locale
        // Both null and empty count as unset, which sends the user to the picker instead of
        // loading a page.
        if (locale.isNullOrEmpty()) {
            options1Items = getLanguages()

            showPickerView()
        } else {
            loadUrl(locale)
        }
    }
}

/*
 * Shows the terms of use in a WebView as a bundled HTML asset chosen by locale. initView
 * configures the WebView, then loads the page for Config.locale directly. When no locale is set,
 * it fills options1Items and shows a picker whose choice feeds the same loadUrl. Links ending in
 * .pdf are handed to PdfActivity instead of loading in the WebView.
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
import com.lorlezo.shared.Config
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Language
import com.lorlezo.rentelix.databinding.ActivityTermsofUseBinding
import com.gyf.immersionbar.ImmersionBar
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class TermsofUseActivity : BaseActivity<ActivityTermsofUseBinding>() {
    /**
     * Holds the picker rows in the order getLanguages builds them. The picker callback indexes
     * this list by the selected row, so it must be filled before showPickerView runs.
     */
    private var options1Items: List<Language> = arrayListOf()
    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.bg_title).init()
    }

    override fun getPageName(): String {
        return ""
    }

    override fun initEvent() {
        bind.toolbar.setOnChildClickListener(this)
    }


    override fun getBinding(): ActivityTermsofUseBinding {
        return ActivityTermsofUseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The page-start, page-finish and SSL-error overrides only call the default behaviour; the
        // PDF check in shouldOverrideUrlLoading is the only custom handling.
        bind.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true stops the WebView from loading the PDF itself; any other URL goes
                // to the default handling.
                if (url.endsWith(".pdf")) {
                    val intent = Intent(this@TermsofUseActivity, PdfActivity::class.java)
                    intent.putExtra("key_url", url)
                    startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        })

        // Wide viewport plus overview mode fit the page to the screen width, with pinch zoom
        // enabled but the on-screen zoom buttons hidden.
        val settings = bind.webView.settings
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true

        val locale = Config.locale
        // A null locale and an empty locale both lead to the picker.
        if (locale.isNullOrEmpty()) {
            options1Items = getLanguages()

            showPickerView()
        } else {
            loadUrl(locale)
        }
    }

    private fun loadUrl(locale: String?) {
        // zh-HK and zh-TW share -zh-tw, while the English locales and any unknown value use no
        // suffix. For example, vi-VN loads terms-of-use-vi.html and en-PH loads terms-of-use.html.
        val suffix = when (locale) {
            "zh-HK" -> "-zh-tw"
            "zh-TW" -> "-zh-tw"
            "zh-SG" -> "-zh"
            "en-HK" -> ""
            "en-SG" -> ""
            "en-MY" -> ""
            "en-PH" -> ""
            "vi-VN" -> "-vi"
            "th-TH" -> "-th"
            "ms-MY" -> "-ms"
            "id-ID" -> "-id"
            else -> ""
        }

        bind.webView.loadUrl("file:///android_asset/terms-of-use$suffix.html")
    }

    /**
     * Builds eleven entries that carry the same locale codes loadUrl maps, each labelled by two
     * string resources joined with a hyphen. The list order is the row order shown in the picker.
     */
    private fun getLanguages(): List<Language> {
        val data = arrayListOf<Language>()
        data.add(
            Language(
                "zh-HK", "zh", getString(R.string.menu_placename) + "-" + getString(R.string.menu_hk)
            )
        )
        data.add(
            Language(
                "en-HK", "en", getString(R.string.menu_placename) + "-" + getString(R.string.menu_english)
            )
        )
        data.add(
            Language(
                "id-ID", "id", getString(R.string.menu_indonesia) + "-" + getString(R.string.menu_indonesian)
            )
        )
        data.add(
            Language(
                "ms-MY", "ms", getString(R.string.menu_malaysia) + "-" + getString(R.string.menu_malay)
            )
        )
        data.add(
            Language(
                "en-MY", "en", getString(R.string.menu_malaysia) + "-" + getString(R.string.menu_english)
            )
        )
        data.add(
            Language(
                "en-PH", "en", getString(R.string.menu_philippines) + "-" + getString(R.string.menu_english)
            )
        )
        data.add(
            Language(
                "en-SG", "en", getString(R.string.menu_singapore) + "-" + getString(R.string.menu_english)
            )
        )
        data.add(
            Language(
                "zh-SG", "zh", getString(R.string.menu_singapore) + "-" + getString(R.string.menu_zh)
            )
        )
        data.add(
            Language(
                "zh-TW", "zh", getString(R.string.menu_taiwan) + "-" + getString(R.string.menu_hk)
            )
        )
        data.add(
            Language(
                "th-TH", "th", getString(R.string.menu_thailand) + "-" + getString(R.string.menu_thai)
            )
        )
        data.add(
            Language(
                "vi-VN", "vi", getString(R.string.menu_vietnam) + "-" + getString(R.string.menu_vietnamese)
            )
        )
        return data
    }

    /**
     * Touching outside the picker does not dismiss it, so it can be closed only through its own
     * buttons.
     */
    private fun showPickerView() {
        // region: 弹出选择器
        val pvOptions: OptionsPickerView<Language?> =
            OptionsPickerBuilder(this) { options1, _, _, _ ->
                val locale = options1Items[options1].locale
                loadUrl(locale)
            }.setTitleText(getString(R.string.app_title))
                .setCancelText(getString(R.string.app_hint)).setSubmitText(getString(R.string.ok)).setOutSideCancelable(false)
                .setTypeface(Typeface.DEFAULT).build()
        pvOptions.setPicker(options1Items)
        pvOptions.show() // endregion
    }
}

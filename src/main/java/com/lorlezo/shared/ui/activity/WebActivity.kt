/*
 * Shows a web page whose address comes from the intent's "key_url" extra and whose toolbar title
 * comes from "title". The WebViewClient checks each navigation against three completion patterns;
 * on a match it opens SurveyEndActivity with a source tag and the URL, then finishes this
 * activity. File inputs on the page are routed to the system document picker. onShowFileChooser
 * stores the WebView's callback in mFilePathCallback and launches the picker with request code
 * 100. onActivityResult then answers that callback once and clears it.
 */
package com.lorlezo.shared.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityWebBinding
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ActivityWebBinding>() {

    override fun getBinding(): ActivityWebBinding =
        ActivityWebBinding.inflate(layoutInflater)

    /**
     * Holds the pending file-chooser callback between onShowFileChooser and onActivityResult.
     * onActivityResult sets it back to null after every result, so each stored callback is
     * answered at most once.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    override fun getPageName(): String = ""

    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
    }


    override fun initView() {
        // A missing extra falls back to an empty string, which is still passed to loadUrl at the
        // end of this method.
        val url: String = intent.getStringExtra("key_url") ?: ""

        val title = intent.getStringExtra("title") ?: ""
        bind.navigationToolbar.setTitle(title)
        bind.webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            // The checks run in order and the first match wins. Returning true stops the WebView
            // from loading the URL itself, and finish() closes this screen after the end page has
            // been started.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                // Completion URLs leave the web view for the end page
                if (url.contains("survey/profile/complete")) {
                    toProfileEndPage("profile", url)
                    finish()
                    return true
                }

                // The regex needs at least one non-whitespace character after "survey/research/"
                // up to the end of the URL. For example, ".../survey/research/abc" matches, but a
                // URL ending exactly in "survey/research/" does not.
                if (url.contains("survey/research/([\\S]+)$".toRegex())) {
                    toSurveyEndPage(url)
                    finish()
                    return true
                }

                // "complete" must be followed by at least one non-whitespace character. For
                // example, ".../user-agreement/complete?id=1" matches, while a URL ending exactly
                // in "complete" falls through to the default handling.
                if (url.contains("survey/user-agreement/complete([\\S]+)$".toRegex())) {
                    toProfileEndPage("agreement", url)
                    finish()
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        bind.webView.webChromeClient = object : WebChromeClient() {

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is kept so onActivityResult can reply. Returning true tells the
                // WebView that this activity will invoke the callback.
                this@WebActivity.mFilePathCallback = filePathCallback;
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                if ((fileChooserParams?.acceptTypes?.joinToString(";") ?: "").isNotEmpty()) {
                    // 设置多种MimeType
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams?.acceptTypes)
                }

                // Optionally, specify a URI for the default directory
                val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:${Environment.DIRECTORY_DCIM}")
                // EXTRA_INITIAL_URI exists only from API 26, so older devices open the picker at
                // its own default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                }

                // This request code must match the check in onActivityResult, or the picked file
                // is never delivered to the page.
                startActivityForResult(intent, 100)
                return true
            }
        }

        // All settings are applied before loadUrl, so the first page load already uses them.
        val settings: WebSettings = bind.webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        bind.webView.loadUrl(url)
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme).init()
    }


    /**
     * A picked file reaches the page as a one-element array. A cancelled picker leaves data null
     * and passes null, and any other request code also passes null. The callback is cleared on
     * every path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            val result = data?.data
            if (null != result) {
                this.mFilePathCallback?.onReceiveValue(arrayOf(result));
            } else {
                this.mFilePathCallback?.onReceiveValue(null);
            }
        } else {
            this.mFilePathCallback?.onReceiveValue(null);
        }
        this.mFilePathCallback = null;
    }


    /**
     * Sends the completion URL under "key_url", the same key this activity reads, together with
     * the caller's source tag ("profile" or "agreement").
     */
    fun toProfileEndPage(source: String, url: String) {
        val intent = Intent(this, SurveyEndActivity::class.java)
        intent.putExtra("source", source)
        intent.putExtra("key_url", url)
        startActivity(intent)
    }

    /**
     * Same hand-off as toProfileEndPage, but with the source tag fixed to "survey".
     */
    fun toSurveyEndPage(url: String) {
        val intent = Intent(this, SurveyEndActivity::class.java)
        intent.putExtra("source", "survey")
        intent.putExtra("key_url", url)
        startActivity(intent)
    }

}

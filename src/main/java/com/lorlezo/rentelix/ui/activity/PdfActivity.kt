/*
 * Shows a PDF fetched from the address passed in the key_url extra. initView reads the extra, and
 * loadOnlinePDF opens a network stream on the IO dispatcher, then switches to the main thread to
 * hand it to the PDF view. If the stream could not be opened, a toast is shown instead. The page,
 * load and error listener callbacks are registered on the view but do nothing.
 */
package com.lorlezo.rentelix.ui.activity

import android.widget.Toast
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.databinding.ActivityPdfBinding
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.gyf.immersionbar.ImmersionBar
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfActivity :
    BaseActivity<ActivityPdfBinding>(),
    OnPageChangeListener,
    OnLoadCompleteListener,
    OnPageErrorListener
{
    // Opening the stream is network work, so it runs off the main thread. Any exception is printed
    // and turned into null, and the main-thread block then chooses between rendering and the
    // failure toast.
    private fun loadOnlinePDF(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val inputStream: InputStream? = try {
                URL(url).openStream()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            withContext(Dispatchers.Main) {
                if (inputStream != null) {
                    // The view opens at the first page, renders annotations, adds a draggable
                    // scroll handle and puts 10 units of spacing between pages. This activity is
                    // passed as the page-change, load and page-error listener.
                    bind.pdfView.fromStream(inputStream)
                        .defaultPage(0)
                        .onPageChange(this@PdfActivity)
                        .enableAnnotationRendering(true)
                        .onLoad(this@PdfActivity)
                        .scrollHandle(DefaultScrollHandle(this@PdfActivity))
                        .spacing(10)
                        .onPageError(this@PdfActivity)
                        .load()
                } else {
                    Toast.makeText(this@PdfActivity, "Failed to load PDF", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun getBinding(): ActivityPdfBinding {
        return ActivityPdfBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return ""
    }

    override fun initEvent() {
        // Toolbar child clicks are delivered to this activity, which the base class is expected to
        // handle.
        bind.toolbar.setOnChildClickListener(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorPrimary)
            .init()
    }

    override fun initView() {
        val url = intent.getStringExtra("key_url")
        // A missing extra becomes an empty string, which URL cannot parse; the catch in
        // loadOnlinePDF then leads to the "Failed to load PDF" toast.
        loadOnlinePDF(url ?: "")
    }

    override fun loadComplete(nbPages: Int) {

    }

    override fun onPageChanged(page: Int, pageCount: Int) {
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }
}

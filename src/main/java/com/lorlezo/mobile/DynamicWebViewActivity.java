/*
 * Hosts a WebView page whose URL, title, layout and close behaviour come from the launching Intent
 * extras key_url, key_title, Quickpoll, is_event and go_back_flag. A SwipeRefreshLayout shows a
 * spinner from creation until the page reports full progress, and pulling it down reloads the
 * page. Links ending in two app paths are intercepted and reopen the main screen on the matching
 * navigation tab. Back steps through the WebView history before leaving the screen.
 */
package com.lorlezo.mobile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlezo.mobile.widget.CustomWebview;

public class DynamicWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "DynamicWebViewActivity";

    private CustomWebview webView;
    /**
     * Set from is_event. It switches to the no-action-bar theme and a dark action bar, and makes
     * clickClose just finish.
     */
    private boolean isEvent;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set from go_back_flag. Like isEvent, it makes clickClose finish instead of returning to the
     * main screen.
     */
    private boolean flag;

    /**
     * Toolbar navigation handler: goes back one page in the WebView history when possible,
     * otherwise leaves the screen with the slide-right transition.
     */
    public void clickBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
        }
    }

    /**
     * With neither flag set, close returns to the main screen. If an instance is already in the
     * task, SINGLE_TOP plus CLEAR_TOP reuses it and finishes the activities above it, this one
     * included.
     */
    public void clickClose(View view) {
        if (isEvent || flag) {
            finish();
            return;
        }

        Intent intent = new Intent(this, RentelixMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
            webView.goBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEvent = getIntent().getBooleanExtra("is_event", false);
        flag = getIntent().getBooleanExtra("go_back_flag", false);
        // The theme is applied before setContentView so that the inflated views pick it up.
        if (isEvent) {
            this.setTheme(R.style.NoActionBarTheme);
        }

        // The Quickpoll extra picks the alternate layout. Both layouts must provide the toolbar,
        // webview_refresh_layout and webView ids looked up below.
        if (getIntent().getBooleanExtra("Quickpoll", false)) {
            setContentView(R.layout.activity_quickpoll_web_view);
        } else {
            setContentView(R.layout.activity_common_web_view);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBack();
                }
            });
            this.getSupportActionBar().setElevation(0);
        }

        refreshLayout = findViewById(R.id.webview_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setVisibility(View.VISIBLE);
        // The spinner starts on before the first load and is turned off only by the
        // WebChromeClient at progress 100.
        refreshLayout.setRefreshing(true);

        webView = findViewById(R.id.webView);

        if (isEvent) {
            getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources()
                    .getColor(R.color.colorDarkBackground)));
        }

        // A missing key_url leaves the WebView blank.
        String url = getIntent().getStringExtra("key_url");
        if(url != null) {
            webView.loadUrl(url);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false hands the URL back to the WebView to load normally, so empty
                // URLs are left alone.
                if (TextUtils.isEmpty(url)) return false;

                // This is a suffix match, so a query string or trailing slash makes it fail and
                // the page loads normally. CLEAR_TOP brings the main screen below back, opened on
                // the tab the link names, instead of stacking a second one.
                if(url.endsWith("webapp.example/point/history")) {
                    Intent intent = new Intent(DynamicWebViewActivity.this,
                            RentelixMainActivity.class);
                    // main_nav_item carries the navigation menu id that the main screen receives.
                    intent.putExtra("main_nav_item", R.id.navigation_history);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return true;
                }

                if(url.endsWith("webapp.example/quickpoll")) {
                    Intent intent = new Intent(DynamicWebViewActivity.this,
                            RentelixMainActivity.class);
                    intent.putExtra("main_nav_item", R.id.navigation_quickpoll);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return true;
                }

                // Any other URL loads inside this WebView.
                return false;
            }
        });

        // key_title may be any Serializable, and its toString becomes the action bar title.
        if (getIntent().getSerializableExtra("key_title") != null) {
            getSupportActionBar().setTitle(getIntent().getSerializableExtra("key_title").toString());
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress 100 marks a finished load, including reloads started by onRefresh, so
                // the spinner clears after each one.
                if (newProgress >= 100) {
                    getRefreshLayout(DynamicWebViewActivity.this).setRefreshing(false);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item finishes directly, skipping the WebView history that clickBack and
        // onBackPressed walk through.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }

    /**
     * Static accessor that the anonymous WebChromeClient uses to reach the refresh layout.
     */
    public static SwipeRefreshLayout getRefreshLayout(DynamicWebViewActivity mContext) {
        return mContext.refreshLayout;
    }

}

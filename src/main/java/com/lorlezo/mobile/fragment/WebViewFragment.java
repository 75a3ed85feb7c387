/*
 * Hosts a JavaScript-enabled web view that shows either the event page or the quick poll page,
 * chosen by the "is_event" argument. lazyLoadData and autoRefresh ask the panel service for the
 * page URL, store it in mUrl and load it, while a swipe only reloads the page already shown. The
 * WebViewClient hides the view and shows the refresh spinner while a page loads, and it intercepts
 * links: history, exchange and quick poll links switch the host's tabs, answer and create links
 * open DynamicWebViewActivity, and survey links open SurveyActivity. initViews and lazyLoadData
 * use the views and isEvent that bindViews sets, so bindViews must run first.
 */
package com.lorlezo.mobile.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlezo.mobile.BaseActivity;
import com.lorlezo.mobile.DynamicWebViewActivity;
import com.lorlezo.mobile.MainActivity;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.SurveyActivity;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixEventListUrl;
import com.lorlezo.mobile.api.res.RentelixQuickpoll;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.widget.CustomWebview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener {


    private static final String TAG = "WebViewFragment";
    public CustomWebview mWebView;
    /**
     * Starts empty and holds the last URL returned by the service; a tap on the quick poll list
     * link outside event mode reloads this URL.
     */
    private String mUrl = "";
    /**
     * Read from the arguments; picks which URL endpoint is called, how quick poll list links are
     * handled and which title child screens get.
     */
    private boolean isEvent;
    private SharedPreferences preferences;
    private PanelsiteService panelsiteService;
    private SwipeRefreshLayout refreshLayout;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initViews() {
        refreshLayout.setOnRefreshListener(this);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The view stays invisible until onPageFinished, so a half-drawn page is not
                // shown; the two callbacks must stay paired.
                refreshLayout.setRefreshing(true);
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                error.toString();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.setRefreshing(false);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView load the URL itself.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                // The tab switches below require the host to be a MainActivity.
                MainActivity mainActivity = (MainActivity) getActivity();

                // match against the url without its query string
                String final_url = url;
                if (url.contains("?")) {
                    int index = url.indexOf("?");
                    final_url = url.substring(0, index);
                }

                if (final_url.contains("panelsite.example/point/history")) {
                    mainActivity.navigateToTab(R.id.navigation_history);
                    return true;
                }

                // endsWith matches only the list page itself; in event mode the app switches to
                // the quick poll tab, otherwise the service-supplied mUrl is reloaded instead of
                // the bare link.
                if (final_url.endsWith("panelsite.example/quickpoll")) {
                    if (WebViewFragment.this.isEvent) {
                        mainActivity.navigateToTab(R.id.navigation_quickpoll);
                        return true;
                    }
                    mWebView.loadUrl(mUrl);
                    return true;
                }

                if (final_url.contains("panelsite.example/point/exchange")) {
                    mainActivity.navigateToTab(R.id.navigation_exchange);
                    return true;
                }

                // String.matches must match the whole string. Example:
                // ".../en/quickpoll/a/42/answer" fits a lowercase segment, "quickpoll", one
                // lowercase letter, digits and "answer". The create check uses the full url, so it
                // matches only when no query string follows.
                if (final_url.matches("^.*/[a-z]+/quickpoll/[a-z]/[0-9]+/answer") || url.endsWith("panelsite.example/quickpoll/create")) {

                    Intent intent = new Intent(getActivity(), DynamicWebViewActivity.class);
                    // The full url, query string included, is passed on, not the trimmed
                    // final_url.
                    intent.putExtra("key_url", url);
                    String title;
                    if (WebViewFragment.this.isEvent) {
                        title = getString(R.string.label_event);
                    } else {
                        title = getString(R.string.label_quickpoll);
                    }
                    intent.putExtra("key_title", title);
                    intent.putExtra("is_event", WebViewFragment.this.isEvent);
                    intent.putExtra("Quickpoll", true);
                    WebViewFragment.this.startActivity(intent);
                    return true;
                }

                if (final_url.contains("/sop_enquete/v")) {
                    Intent intent = new Intent(getActivity(), SurveyActivity.class);
                    intent.putExtra("key_url", url);
                    intent.putExtra("key_title", getString(R.string.label_quickpoll));
                    intent.putExtra("Event", true);
                    // Started from the host activity, so result code 101 is delivered to the
                    // activity's onActivityResult, not to this fragment's.
                    getActivity().startActivityForResult(intent, 101);
                    return true;
                }
                return false;
            }
        });
    }


    private void initForEvent() {
        panelsiteService.getEventListUrl(Preference.getPanelsiteApiToken(preferences)).enqueue(new Callback<RentelixEventListUrl>() {
            @Override
            public void onFailure(Call<RentelixEventListUrl> call, Throwable t) {
                // No page load starts on failure, so onPageFinished will not clear the spinner; it
                // is stopped and the view shown here.
                refreshLayout.setRefreshing(false);
                mWebView.setVisibility(View.VISIBLE);
                if (isAdded()) {
                    Toast.makeText(getContext(), getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(Call<RentelixEventListUrl> call, Response<RentelixEventListUrl> response) {
                if (!response.isSuccessful()) {
                    refreshLayout.setRefreshing(false);
                    mWebView.setVisibility(View.VISIBLE);
                    Base error = ErrorUtils.parseRentelixError(response);
                    if (handleBaseError(error)) {
                        return;
                    }

                    ((BaseActivity) activity).logoutOrShowError(error);
                    return;
                }

                // On success the spinner keeps running until onPageFinished for this URL.
                mUrl = response.body().getData().getEventUrl();
                mWebView.loadUrl(mUrl);
            }
        });
    }


    private void initForQuickPoll() {
        // Same flow as initForEvent, but for the quick poll URL.
        panelsiteService.getQuickpoll(Preference.getPanelsiteApiToken(preferences)).enqueue(new Callback<RentelixQuickpoll>() {
            @Override
            public void onFailure(Call<RentelixQuickpoll> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                mWebView.setVisibility(View.VISIBLE);
                if (isAdded()) {
                    Toast.makeText(getContext(), getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(Call<RentelixQuickpoll> call, Response<RentelixQuickpoll> response) {
                if (!response.isSuccessful()) {
                    refreshLayout.setRefreshing(false);
                    mWebView.setVisibility(View.VISIBLE);
                    Base error = ErrorUtils.parseRentelixError(response);
                    if (handleBaseError(error)) {
                        return;
                    }

                    ((BaseActivity) activity).logoutOrShowError(error);
                    return;
                }

                mUrl = response.body().getData().getQuickpollUrl();
                mWebView.loadUrl(mUrl);
            }
        });
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        refreshLayout = mRootView.findViewById(R.id.fragement_webview_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mWebView = mRootView.findViewById(R.id.fragementwebview);
        // getArguments must not be null; if the "is_event" key is missing, getBoolean returns
        // false and the quick poll page is used.
        isEvent = getArguments().getBoolean("is_event");
    }

    @Override
    public void lazyLoadData() {
        // The preferences and the service are set here, so initForEvent and initForQuickPoll, and
        // therefore autoRefresh, work only after this has run once.
        preferences = getSharedPreferences();
        panelsiteService = ((BaseActivity) activity).getPanelsiteService();
        if (isEvent) {
            initForEvent();
        } else {
            initForQuickPoll();
        }
    }

    @Override
    public void autoRefresh() {
        // The spinner is shown by hand because no page load, and so no onPageStarted, happens
        // until the URL request returns.
        refreshLayout.setRefreshing(true);
        mWebView.setVisibility(View.INVISIBLE);
        if (isEvent) {
            initForEvent();
        } else {
            initForQuickPoll();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the current page without fetching the URL again; the page callbacks drive the
        // spinner.
        mWebView.reload();
    }

    public void showMaintenance(Base error) {
        // getMeta must not be null; its maintenance message is shown as a long toast.
        Toast.makeText(getContext(), error.getMeta().getMaintenanceMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }
}

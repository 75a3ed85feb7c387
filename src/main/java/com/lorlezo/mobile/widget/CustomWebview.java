/*
 * WebView whose every constructor sets the user agent string to StringUtil.getUserAgentName, so
 * instances created in code and instances inflated from layouts send the same agent.
 */
package com.lorlezo.mobile.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.lorlezo.mobile.util.StringUtil;

public class CustomWebview extends WebView {

    public CustomWebview(Context context) {
        super(context);
        this.getSettings().setUserAgentString(StringUtil.getUserAgentName(context));
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getSettings().setUserAgentString(StringUtil.getUserAgentName(context));
    }

    public CustomWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.getSettings().setUserAgentString(StringUtil.getUserAgentName(context));
    }

    /**
     * This constructor needs API level 21 or later; the other three carry the same user agent
     * setup.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.getSettings().setUserAgentString(StringUtil.getUserAgentName(context));
    }
}

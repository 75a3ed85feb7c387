/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves; written from this project's callers.
 * A popup shown over its activity: show() inflates getImplLayoutId() once (then onCreate), adds
 * the popup over the activity's decor view with a shadow behind the content, and calls
 * doAfterShow; dismiss() removes it. Back and taps outside the content dismiss it unless the
 * options say otherwise; with isDestroyOnDismiss the content is dropped (onDestroy) and made anew
 * at the next show.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private View content;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setOnClickListener(v -> {
            if (info().dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void doAfterShow() {
    }

    /** Called when the popup's content is dropped (dismiss with isDestroyOnDismiss). */
    protected void onDestroy() {
    }

    /** Where the content sits in the full-screen popup; each kind of popup places it its own way. */
    protected FrameLayout.LayoutParams getContentLayoutParams(View content, ViewGroup host) {
        int width = getPopupWidth() > 0 ? getPopupWidth() : (int) (host.getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) return this;
        ViewGroup host = (ViewGroup) activity.getWindow().getDecorView();
        boolean create = content == null;
        if (create) {
            content = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false)
                    : new FrameLayout(getContext());
            content.setClickable(true);
            addView(content);
        }
        content.setLayoutParams(getContentLayoutParams(content, host));
        setBackgroundColor(info().hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (info().dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (create) onCreate();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (info().isDestroyOnDismiss) {
            removeAllViews();
            content = null;
            onDestroy();
        }
    }

    public boolean isShow() {
        return showing;
    }

    PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

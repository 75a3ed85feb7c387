/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves; written from this project's callers.
 * A popup whose content sits just below the view given to XPopup.Builder.atView (above it when
 * there is more room there), getPopupWidth wide or as wide as its layout.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams(View content, ViewGroup host) {
        View anchor = info().atView;
        if (anchor == null) return super.getContentLayoutParams(content, host);
        int width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        int hostWidth = host.getWidth() > 0 ? host.getWidth() : host.getResources().getDisplayMetrics().widthPixels;
        int hostHeight = host.getHeight() > 0 ? host.getHeight() : host.getResources().getDisplayMetrics().heightPixels;
        content.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(hostWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(hostHeight, View.MeasureSpec.AT_MOST));
        int[] anchorAt = new int[2];
        int[] hostAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        host.getLocationInWindow(hostAt);
        int left = anchorAt[0] - hostAt[0];
        int top = anchorAt[1] - hostAt[1];
        int below = hostHeight - (top + anchor.getHeight());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        lp.leftMargin = Math.max(0, Math.min(left, hostWidth - content.getMeasuredWidth()));
        lp.topMargin = content.getMeasuredHeight() > below && top > below
                ? Math.max(0, top - content.getMeasuredHeight())
                : top + anchor.getHeight();
        return lp;
    }
}

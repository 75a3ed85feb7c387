/*
 * Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview), which no registry serves;
 * written from this project's callers: a TextView that shows an HTML string with its links
 * clickable.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnClickATagListener onClickATagListener;

    /**
     * While a listener is set, a tapped link goes to it alone; without one the link opens as a
     * plain URLSpan does. The listener is read at tap time, so it may be set after setHtml.
     */
    public void setOnClickATagListener(OnClickATagListener listener) {
        onClickATagListener = listener;
    }

    public void setHtml(String html) {
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            String linkText = text.subSequence(start, end).toString();
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (onClickATagListener != null) {
                        onClickATagListener.onClick(widget, linkText, getURL());
                    } else {
                        super.onClick(widget);
                    }
                }
            }, start, end, flags);
        }
        setText(text, BufferType.SPANNABLE);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

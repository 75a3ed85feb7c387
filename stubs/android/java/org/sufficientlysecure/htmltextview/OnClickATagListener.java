/*
 * Stand-in for HtmlTextView's link-click callback (org.sufficientlysecure.htmltextview), which no
 * registry serves; written from this project's callers.
 */
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    /**
     * Called for a tapped link with the link's text and its href (null when the tag has none).
     * Returns whether the click was handled.
     */
    boolean onClick(View widget, String spannedText, String href);
}

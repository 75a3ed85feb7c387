/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves; written from this project's callers.
 * A popup whose content sits in the middle of the screen (getPopupWidth wide, else 80% of it).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}

/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves; written from this project's callers.
 * The options an XPopup.Builder gives the popup it is applied to.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public View atView;
    public PopupAnimation popupAnimation;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss;
    public boolean isViewMode;
}

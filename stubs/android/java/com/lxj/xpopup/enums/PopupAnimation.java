/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves; written from this project's callers.
 * How a popup enters; the stand-in shows every popup at once, so only the value the callers pass exists.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}

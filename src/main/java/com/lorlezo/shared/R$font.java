/*
 * Holds the one font resource ID, which is resolved to a Typeface through ResourcesCompat.getFont.
 */
package com.lorlezo.shared;

public final class R$font {
    public static final int notosans_medium = 2131230720;

    private R$font() {
    }
}

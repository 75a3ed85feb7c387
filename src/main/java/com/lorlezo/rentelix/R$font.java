/*
 * Holds the one font resource ID: type byte 0x08, entry 0.
 */
package com.lorlezo.rentelix;

public final class R$font {
    public static final int notosans_medium = 0x7f080000;

    private R$font() {
    }
}

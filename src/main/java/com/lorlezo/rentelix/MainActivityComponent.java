/*
 * Declares the one method Hilt_MainActivity calls to inject MainActivity.
 */
package com.lorlezo.rentelix;

public interface MainActivityComponent {
    void inject(MainActivity activity);
}

/*
 * Intro screen variant whose login view setup only initializes the Google client.
 */
package com.lorlezo.mobile;

public class RentelixIntroActivity extends IntroActivity {

    @Override
    public void initLoginViews() {
        initGoogleClient();
    }
}

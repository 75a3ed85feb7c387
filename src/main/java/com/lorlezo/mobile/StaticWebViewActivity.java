package com.lorlezo.mobile;

import android.view.View;

/**
 * A fixed page (terms of use, privacy policy, support) from "key_url" under the title "key_title".
 * It shows like DynamicWebViewActivity, but closing it only returns to the screen that opened it,
 * which may be a signed-out one.
 */
public class StaticWebViewActivity extends DynamicWebViewActivity {

    @Override
    public void clickClose(View view) {
        finish();
        overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
    }
}

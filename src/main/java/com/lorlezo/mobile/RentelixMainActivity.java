/*
 * Main screen variant that regenerates the FCM push token through messageHandler when Google Play
 * services are available, and otherwise only shows a long toast.
 */
package com.lorlezo.mobile;

import android.widget.Toast;

import com.lorlezo.mobile.util.TaskUtils;

public class RentelixMainActivity extends MainActivity {

    private static final String TAG = "RentelixMainActivity";

    @Override
    public void regeneratePushToken() {
        if (TaskUtils.isGmsAvailable(this)) {
            TaskUtils.reGenerateFcmPushToken(this, messageHandler);
        } else {
            Toast.makeText(this, "GMS is not available", Toast.LENGTH_LONG).show();
        }
    }


}

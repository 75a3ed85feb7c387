package com.lorlezo.mobile;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/*
 * Stand-ins (Robolectric shadows, named in robolectric.properties) for the Google Play services
 * answers that can't be had on this machine, where there is no Play services app: that Play
 * services is installed, the device's advertising id, and the FCM registration token (which
 * Firebase gets from Play services). Each hands the app's code the answer where it asks for it.
 */
public final class PlayServicesStandIns {

    public static final String AD_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";
    public static final String PUSH_TOKEN = "fcm-registration-token-1";

    private PlayServicesStandIns() {
    }

    /** Play services is installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The device's advertising id, with ad tracking allowed. */
    @Implements(AdvertisingIdClient.class)
    public static class AdvertisingId {
        @Implementation
        protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info(AD_ID, false);
        }
    }

    /** The app instance's FCM registration token; deleting it lets the next one be handed out. */
    @Implements(FirebaseMessaging.class)
    public static class PushToken {
        @Implementation
        protected Task<String> getToken() {
            return Tasks.forResult(PUSH_TOKEN);
        }

        @Implementation
        protected Task<Void> deleteToken() {
            return Tasks.forResult(null);
        }
    }
}

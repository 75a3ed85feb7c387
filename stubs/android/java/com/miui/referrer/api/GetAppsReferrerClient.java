package com.miui.referrer.api;

import android.content.Context;

/**
 * Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer:homereferrer), an
 * optional part of the AppsFlyer SDK that no registry here serves (without it a JVM refuses to load
 * the SDK's caller). The referrer lives in Xiaomi's GetApps store; this stand-in speaks none of its
 * service protocol, so a connection always reports the service as unavailable, as the library does
 * on devices without the store.
 */
public class GetAppsReferrerClient {

    /** Response codes of onGetAppsReferrerSetupFinished. */
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static final Companion Companion = new Companion();

    private final Context context;

    private GetAppsReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder(context);
        }
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient(context);
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    /** Never connected, so never ready. */
    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected to the GetApps referrer service");
    }

    public void endConnection() {
    }
}

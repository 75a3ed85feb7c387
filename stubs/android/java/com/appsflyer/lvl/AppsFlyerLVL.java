package com.appsflyer.lvl;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AppsFlyer's License Verification Library (com.appsflyer:lvl), an optional part of
 * the AppsFlyer SDK that no registry here serves. The SDK calls checkLicense on start and handles
 * either answer; without the library class a JVM (Robolectric) refuses to load the SDK's caller.
 * The licence is answered by Google Play's licensing service; this stand-in speaks no licensing
 * protocol, so it reports the check as failed: at once when no such service is installed.
 */
public class AppsFlyerLVL {

    /**
     * The answer of a licence check: the signed licence data and its signature, or the failure.
     */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        Intent service = new Intent("com.android.vending.licensing.ILicensingService")
                .setPackage("com.android.vending");
        if (context.getPackageManager().resolveService(service, 0) == null) {
            listener.onLvlFailure(new Exception("Google Play licensing service is not installed"));
        } else {
            listener.onLvlFailure(new Exception("Google Play licensing is not supported by this build"));
        }
    }
}

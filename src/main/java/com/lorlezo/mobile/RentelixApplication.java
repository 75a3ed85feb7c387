/*
 * Keeps the running Application in a static field, so getInstance returns null until onCreate has
 * run, and sets the partners SDK's hosts and HTTPS use from string resources before any screen
 * starts.
 */
package com.lorlezo.mobile;

import android.app.Application;
import android.net.Uri;

import com.rentelix.partners.RentelixPartners;

public class RentelixApplication extends Application {

    private static RentelixApplication rentelixApplication;

    public static RentelixApplication getInstance() {
        return rentelixApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rentelixApplication = this;
        // The partners SDK's hosts are settings of the app: host:port and scheme of domain_sop and
        // domain_sop_console.
        Uri sop = Uri.parse(getString(R.string.domain_sop));
        RentelixPartners.setSopHost(sop.getEncodedAuthority());
        RentelixPartners.setSopConsoleHost(Uri.parse(getString(R.string.domain_sop_console)).getEncodedAuthority());
        // HTTPS is decided from domain_sop's scheme alone; the console host's scheme is never
        // checked.
        RentelixPartners.useHttps("https".equals(sop.getScheme()));
    }
}

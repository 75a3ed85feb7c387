package com.lorlezo.mobile;

import android.app.Application;

public class RentelixApplication extends Application {

    private static RentelixApplication rentelixApplication;

    public static RentelixApplication getInstance() {
        return rentelixApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run.
        rentelixApplication = this;
    }
}

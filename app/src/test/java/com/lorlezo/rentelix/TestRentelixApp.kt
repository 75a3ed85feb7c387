package com.lorlezo.rentelix

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * RentelixApp as Android starts it. Android creates the manifest's content providers (Firebase's and
 * Facebook's start-up providers) before Application.onCreate; Robolectric creates them only when
 * first used, so they are created here first. The stand-in API server is started at the address
 * that the app's api_base_url setting names.
 */
class TestRentelixApp : RentelixApp() {
    override fun onCreate() {
        StandIn.start(this)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        super.onCreate()
    }
}

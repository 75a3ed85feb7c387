package com.lorlezo.rentelix

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * RentelixApp as Android starts it. Android creates the manifest's content providers (Firebase's and
 * Facebook's start-up providers) before Application.onCreate; Robolectric creates them only when
 * first used, so they are created here first. The stand-in API server is started at the address
 * that the app's api_base_url setting names.
 */
class TestRentelixApp : RentelixApp() {
    override fun onCreate() {
        // Robolectric leaves the activities of the test before resumed, and the app's event bus and
        // other singletons keep their receivers: they end here, as with their process on a device.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        activities.toList().forEach { activity ->
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState
            runCatching {
                if (state == Lifecycle.State.RESUMED) instrumentation.callActivityOnPause(activity)
                if (state?.isAtLeast(Lifecycle.State.STARTED) == true) instrumentation.callActivityOnStop(activity)
                instrumentation.callActivityOnDestroy(activity)
            }
        }
        activities.clear()
        // The photo picker's double-tap guard keeps the last tap's time, on a clock that starts again
        // with each test: a new process starts without one.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
            override fun onActivityDestroyed(activity: Activity) { activities -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        StandIn.start(this)
        // Firebase sessions binds a service of its own library's manifest, which is not merged here;
        // under Robolectric the bind would hand back an empty binder and crash a background thread.
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        // Crashlytics hands an uncaught exception on to the default handler, and ends the process
        // when there is none: here it is printed, and the test run goes on.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: ${e.stackTraceToString()}") }
        }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        super.onCreate()
    }

    companion object {
        private val activities = mutableListOf<Activity>()
    }
}

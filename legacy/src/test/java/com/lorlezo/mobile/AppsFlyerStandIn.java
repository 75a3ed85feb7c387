package com.lorlezo.mobile;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * Stand-in (a Robolectric shadow, named in robolectric.properties) for AppsFlyer's event
 * reporting: the SDK builds its event request with code it loads at run time as Android bytecode,
 * which a JVM can't load, so its background thread dies and Crashlytics ends the process. Here an
 * event the app logs is only kept in EVENTS, in order.
 */
@Implements(className = "com.appsflyer.internal.AFb1vSDK")
public class AppsFlyerStandIn {

    public static final List<String> EVENTS = new ArrayList<>();

    @Implementation
    protected void logEvent(Context context, String eventName, Map<String, Object> values) {
        EVENTS.add(eventName);
    }
}

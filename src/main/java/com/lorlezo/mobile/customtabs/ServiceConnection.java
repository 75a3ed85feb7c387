/*
 * Forwards Custom Tabs service connect and disconnect events to a ServiceConnectionCallback. The
 * callback is held only through a weak reference, so this connection does not keep it alive.
 */
package com.lorlezo.mobile.customtabs;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceConnection
extends CustomTabsServiceConnection {

	private WeakReference<ServiceConnectionCallback> mConnectionCallback;

	/**
	 * Constructor
	 * @param connectionCallback Provide the implementation of the ServiceConnectionCallback interface
	 */
	public ServiceConnection(ServiceConnectionCallback connectionCallback) {
		mConnectionCallback = new WeakReference<ServiceConnectionCallback>(connectionCallback);
	}

	@Override
	public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
		// get() returns null once the callback has been collected. In that case the event is
		// dropped instead of throwing a NullPointerException.
		ServiceConnectionCallback serviceConnectionCallback = mConnectionCallback.get();
		if (serviceConnectionCallback != null)
			serviceConnectionCallback.onServiceConnected(client);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		ServiceConnectionCallback serviceConnectionCallback = mConnectionCallback.get();
		if (serviceConnectionCallback != null)
			serviceConnectionCallback.onServiceDisconnected();
	}
}

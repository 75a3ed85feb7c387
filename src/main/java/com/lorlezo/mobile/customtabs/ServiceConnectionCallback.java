package com.lorlezo.mobile.customtabs;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Receives the service events that ServiceConnection forwards while its callback is still
 * reachable.
 */
public interface ServiceConnectionCallback {
	/**
	 * Called when the service is connected
	 * @param client a CustomTabsClient
	 */
	public void onServiceConnected(CustomTabsClient client);

	/**
	 * Called when the service is disconnected
	 */
	public void onServiceDisconnected();
}

/*
 * Login screen variant whose view setup only initializes the Google API client.
 */
package com.lorlezo.mobile;

public class RentelixLoginActivity extends LoginActivity {

	private static final String TAG = "LoginActivity";
	
	@Override
	public void initViews() {
		initGoogleApiClient();
	}

}

/*
 * Holds an access token and its expiry, both strings in a nested Data object with getters only;
 * expiresAt is returned as given, not parsed.
 */
package com.lorlezo.mobile.api.res;

public class RentelixSignup extends Base {

	public static class Data {

		private String accessToken;
		private String expiresAt;

		public String getAccessToken() {
			return accessToken;
		}

		public String getExpiresAt() {
			return expiresAt;
		}

	}

	private Data data;

	public Data getData() {
		return data;
	}
}

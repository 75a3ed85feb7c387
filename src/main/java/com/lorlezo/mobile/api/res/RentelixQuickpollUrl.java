/*
 * Same layout as RentelixQuickpoll: a nested Data object whose url field is read through
 * getQuickpollUrl.
 */
package com.lorlezo.mobile.api.res;

public class RentelixQuickpollUrl extends Base {

	public static class Data {

		private String url;

		public String getQuickpollUrl() {
			return url;
		}
	}

	private Data data;

	public Data getData() {
		return data;
	}
}

/*
 * Carries a notification status record whose fields are all strings, with a no-argument Data
 * constructor that supplies starting values until real ones are stored.
 */
package com.lorlezo.mobile.api.res;

import java.io.Serializable;

public class RentelixNotification extends Base implements Serializable {

	public static class Data implements Serializable {

		private String version;
		private String count;
		private String haveNew;
		private String inTime;
		private String time;

		// Constructor
		public Data() {
			// Until other values are stored, version and count read "0", haveNew reads "false" and
			// time is empty; inTime is not set here and stays null.
			this.version = "0";
			this.haveNew = "false";
			this.count = "0";
			this.time = "";
		}

		public String getCount() {
			return count;
		}

		public String getHaveNew() {
			return haveNew;
		}

		public String getInTime() {
			return inTime;
		}

		public String getTime() {
			return time;
		}

		public String getVersion() {
			return version;
		}
	}

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(final Data data) {
		this.data = data;
	}
}

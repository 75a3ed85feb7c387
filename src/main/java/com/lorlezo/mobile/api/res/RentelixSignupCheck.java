/*
 * Holds two lists of Check results, one for password and one for username. Each Check pairs an
 * integer id with a boolean status and a message string.
 */
package com.lorlezo.mobile.api.res;

import java.util.List;

public class RentelixSignupCheck extends Base {

	public static class Check {

		private int id;
		private boolean status;
		private String message;

		public int getId() {
			return id;
		}

		public String getMessage() {
			return message;
		}

		public boolean getStatus() {
			return status;
		}
	}

	public static class Data {

		private List<Check> password;
		private List<Check> username;

		/**
		 * Returns the list itself rather than an array, despite the name, and returns null if no
		 * password entries were stored.
		 */
		public List<Check> getPasswordArray() {
			return password;
		}

		public List<Check> getUsernameArray() {
			return username;
		}

	}

	private Data data;

	public Data getData() {
		return data;
	}
}

/*
 * Holds a list of Locale entries, each with a locale string, a locale label and a country label,
 * and can flatten that list into an array of locale labels in list order.
 */
package com.lorlezo.mobile.api.res;

import java.util.List;

public class RentelixLocaleAvailable extends Base {

	public static class Locale {

		public String countryLabel;
		public String locale;
		public String localeLabel;

		public String getCountryLabel() {
			return countryLabel;
		}

		public String getLocale() {
			return locale;
		}

		public String getLocaleLabel() {
			return localeLabel;
		}

		public void setCountryLabel(final String countryLabel) {
			this.countryLabel = countryLabel;
		}

		public void setLocale(final String locale) {
			this.locale = locale;
		}

		public void setLocaleLabel(final String localeLabel) {
			this.localeLabel = localeLabel;
		}
	}

	private List<Locale> data;

	public List<Locale> getData() {
		return data;
	}

	/**
	 * Copies each entry's locale label into an array of the list's size, keeping list order. A
	 * two-entry list gives a two-element array and an empty list gives an empty array. A null list
	 * throws NullPointerException, so setData must be called first.
	 */
	public String[] getLangLabels() {
		final String[] arr = new String[data.size()];
		final int size = data.size();
		for (int i = 0; i < size; i++) {
			arr[i] = data.get(i).getLocaleLabel();
		}
		return arr;
	}

	public void setData(final List<Locale> data) {
		this.data = data;
	}
}

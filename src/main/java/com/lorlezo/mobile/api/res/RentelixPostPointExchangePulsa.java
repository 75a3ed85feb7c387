/*
 * Holds a balancePointValue string and an ExchangeLog entry with createdAt and spendPoint strings,
 * all set and read through plain accessors.
 */
package com.lorlezo.mobile.api.res;

public class RentelixPostPointExchangePulsa extends Base {

	public static class Data {

		private String balancePointValue;
		/**
		 * This field is typed by the nested ExchangeLog of this class, so its accessors take and
		 * return that same type.
		 */
		private ExchangeLog exchangeLog;

		public String getBalancePointValue() {
			return balancePointValue;
		}

		public ExchangeLog getExchangeLog() {
			return exchangeLog;
		}

		public void setBalancePointValue(final String balancePointValue) {
			this.balancePointValue = balancePointValue;
		}

		public void setExchangeLog(final ExchangeLog exchangeLog) {
			this.exchangeLog = exchangeLog;
		}
	}

	/**
	 * This type is also the exchange log of RentelixPostPointExchangeTicketMax.Data, so changing
	 * its fields changes that response too.
	 */
	public static class ExchangeLog {

		/**
		 * Both fields are plain strings with no parsing, so spendPoint must be converted before
		 * any arithmetic, and createdAt stays in whatever text form it was given.
		 */
		private String createdAt;
		private String spendPoint;

		public String getCreatedAt() {
			return createdAt;
		}

		public String getSpendPoint() {
			return spendPoint;
		}

		public void setCreatedAt(final String createdAt) {
			this.createdAt = createdAt;
		}

		public void setSpendPoint(final String spendPoint) {
			this.spendPoint = spendPoint;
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

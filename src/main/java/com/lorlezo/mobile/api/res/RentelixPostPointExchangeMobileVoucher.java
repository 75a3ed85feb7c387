/*
 * Holds a balancePointValue string and an ExchangeLog entry with createdAt and spendPoint strings,
 * all set and read through plain accessors with no parsing.
 */
package com.lorlezo.mobile.api.res;

public class RentelixPostPointExchangeMobileVoucher extends Base {

	public static class Data {

		private String balancePointValue;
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
	 * Has the same shape as the ExchangeLog types in the Pulsa and TicketMax classes but is a
	 * separate type, so changes here affect only this class.
	 */
	public static class ExchangeLog {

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

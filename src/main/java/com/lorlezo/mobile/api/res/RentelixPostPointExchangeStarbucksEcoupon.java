/*
 * Holds a balancePointValue string and an ExchangeLog entry. Unlike the other exchange logs, this
 * ExchangeLog offers accessors only for spendPoint.
 */
package com.lorlezo.mobile.api.res;

public class RentelixPostPointExchangeStarbucksEcoupon extends Base {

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
	 * This is a separate type, not shared with the other exchange responses, so adding or changing
	 * accessors here affects only this class.
	 */
	public static class ExchangeLog {

		private String createdAt;
		private String spendPoint;

		public String getSpendPoint() {
			return spendPoint;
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

/*
 * Holds a balancePointValue string and an exchange log whose type is taken from
 * RentelixPostPointExchangePulsa, so that class's ExchangeLog defines what Data carries.
 */
package com.lorlezo.mobile.api.res;

public class RentelixPostPointExchangeTicketMax extends Base {

	public static class Data {

		private String balancePointValue;
		/**
		 * Typed by the Pulsa log rather than the nested ExchangeLog below, so editing the nested
		 * type here changes nothing about what Data stores or returns.
		 */
		private RentelixPostPointExchangePulsa.ExchangeLog exchangeLog;

		public String getBalancePointValue() {
			return balancePointValue;
		}

		public RentelixPostPointExchangePulsa.ExchangeLog getExchangeLog() {
			return exchangeLog;
		}

		public void setBalancePointValue(final String balancePointValue) {
			this.balancePointValue = balancePointValue;
		}

		public void setExchangeLog(final RentelixPostPointExchangePulsa.ExchangeLog exchangeLog) {
			this.exchangeLog = exchangeLog;
		}
	}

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

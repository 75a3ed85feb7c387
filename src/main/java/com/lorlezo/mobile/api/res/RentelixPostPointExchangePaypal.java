/*
 * Holds a balancePointValue string and an ExchangeLog that records payout currency, payout amount
 * and handling fee amount as well as createdAt and spendPoint. Every value is a string, so callers
 * must parse amounts before doing any arithmetic.
 */
package com.lorlezo.mobile.api.res;

public class RentelixPostPointExchangePaypal extends Base {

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
	 * Amounts are stored exactly as given, with no parsing or checks, so a non-numeric payout or
	 * fee amount is only caught by whatever code parses it later. Payout currency and payout
	 * amount are separate fields and must be read together to interpret a payout.
	 */
	public static class ExchangeLog {

		private String createdAt;
		private String spendPoint;
		private String payoutCurrency;
		private String payoutAmount;
		private String handlingFeeAmount;

		public String getCreatedAt() {
			return createdAt;
		}

		public String getHandlingFeeAmount() {
			return handlingFeeAmount;
		}

		public String getPayoutAmount() {
			return payoutAmount;
		}

		public String getPayoutCurrency() {
			return payoutCurrency;
		}

		public String getSpendPoint() {
			return spendPoint;
		}

		public void setCreatedAt(final String createdAt) {
			this.createdAt = createdAt;
		}

		public void setHandlingFeeAmount(final String handlingFeeAmount) {
			this.handlingFeeAmount = handlingFeeAmount;
		}

		public void setPayoutAmount(final String payoutAmount) {
			this.payoutAmount = payoutAmount;
		}

		public void setPayoutCurrency(final String payoutCurrency) {
			this.payoutCurrency = payoutCurrency;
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

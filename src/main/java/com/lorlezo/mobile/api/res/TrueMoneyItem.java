/*
 * Describes one item with an integer id, a name, a payout amount with its currency, and the points
 * it costs. Its snake_case accessors mirror the field names.
 */
package com.lorlezo.mobile.api.res;

public class TrueMoneyItem {
	/**
	 * The numbers are boxed Integers, so unset fields are null, and unboxing one into an int
	 * throws NullPointerException.
	 */
	private Integer item_id;
	private String name;
	private Integer payout_amount;
	private String currency;
	private Integer spend_point;

	public String getCurrency() {
		return currency;
	}

	public Integer getItem_id() {
		return item_id;
	}

	public String getName() {
		return name;
	}

	public Integer getPayout_amount() {
		return payout_amount;
	}

	public Integer getSpend_point() {
		return spend_point;
	}

	public void setCurrency(final String currency) {
		this.currency = currency;
	}

	public void setItem_id(final Integer item_id) {
		this.item_id = item_id;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setPayout_amount(final Integer payout_amount) {
		this.payout_amount = payout_amount;
	}

	public void setSpend_point(final Integer spend_point) {
		this.spend_point = spend_point;
	}

}

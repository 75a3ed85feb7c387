/*
 * Models a response whose data is a list of Item entries, each carrying a name, a type id and a
 * list of Option payouts.
 */
package com.lorlezo.mobile.api.res;

import java.util.List;

public class RentelixGetPointExchangeMobileVoucher extends Base {

    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /**
     * One payout choice: an amount and a currency paired with a spendPoint value, all kept as
     * strings, so callers must do any numeric parsing.
     */
    public static class Option {

        private String payoutAmount;

        private String payoutCurrency;

        private String spendPoint;

        public String getPayoutAmount() {
            return payoutAmount;
        }

        public String getPayoutCurrency() {
            return payoutCurrency;
        }

        public String getSpendPoint() {
            return spendPoint;
        }

        public void setPayoutAmount(String payoutAmount) {
            this.payoutAmount = payoutAmount;
        }

        public void setPayoutCurrency(String payoutCurrency) {
            this.payoutCurrency = payoutCurrency;
        }

        public void setSpendPoint(String spendPoint) {
            this.spendPoint = spendPoint;
        }
    }

    /**
     * Groups options under one name and typeId; nothing initializes options, so it stays null
     * until setOptions is called.
     */
    public static class Item {

        private String name;

        private List<Option> options;

        private String typeId;

        public String getName() {
            return name;
        }

        public List<Option> getOptions() {
            return options;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}

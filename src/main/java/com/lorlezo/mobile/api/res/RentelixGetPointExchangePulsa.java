/*
 * Models a response listing Item entries, each with Option payouts, and builds string arrays of
 * their names and labels that line up with the lists by index.
 */
package com.lorlezo.mobile.api.res;

import java.util.List;

public class RentelixGetPointExchangePulsa extends Base {

    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    /**
     * Position i of the result matches data.get(i), so an index chosen from the array maps back to
     * the list; an empty list gives an empty array and a null list throws NullPointerException.
     */
    public String[] getTypeNames() {
        String[] typeNames = new String[data.size()];
        for (int i = 0, count = data.size(); i < count; i++) {
            typeNames[i] = data.get(i).getName();
        }
        return typeNames;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public static class Option {

        private String payoutAmount;

        private String payoutCurrency;

        private String spendPoint;

        /**
         * Joins currency and amount with one space, e.g. currency "IDR" and amount "5000" give
         * "IDR 5000"; an unset field appears as "null".
         */
        public String getLabel() {
            return getPayoutCurrency() + " " + getPayoutAmount();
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

    public static class Item {

        private String name;

        private List<Option> options;

        private String typeId;

        public String getName() {
            return name;
        }

        /**
         * Same index alignment as getTypeNames: label i belongs to options.get(i), whose other
         * fields hold the matching spendPoint; a null options list throws NullPointerException.
         */
        public String[] getOptionLables() {
            String[] optionLables = new String[options.size()];
            for (int i = 0, count = options.size(); i < count; i++) {
                optionLables[i] = options.get(i).getLabel();
            }
            return optionLables;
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

/*
 * Models a response whose data is a flat list of Item entries; unlike the other exchange responses
 * here, each item carries its own payout amount, currency and spendPoint with no option list.
 */
package com.lorlezo.mobile.api.res;

import java.util.List;

public class RentelixGetPointExchangeTicketMax extends Base {

    /**
     * There is no setter, so within this code data is never assigned and getData returns null
     * until something fills the private field, for example by reflection.
     */
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {

        /**
         * ecouponItemId is the only id field, since Item has no typeId.
         */
        private String ecouponItemId;

        private String name;

        private String payoutAmount;

        private String payoutCurrency;

        private String spendPoint;

        public String getEcouponItemId() {
            return ecouponItemId;
        }

        public String getName() {
            return name;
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

        public void setEcouponItemId(String ecouponItemId) {
            this.ecouponItemId = ecouponItemId;
        }

        public void setName(String name) {
            this.name = name;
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
}

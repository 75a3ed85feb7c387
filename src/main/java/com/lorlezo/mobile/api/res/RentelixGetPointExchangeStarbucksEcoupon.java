/*
 * Models a response carrying a single Data object with one coupon's name, item id, currency
 * amount, maxLimitMonth and spendPoint, all as strings.
 */
package com.lorlezo.mobile.api.res;

public class RentelixGetPointExchangeStarbucksEcoupon extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is an inner class, not a static one, so each instance holds a reference to an enclosing
     * response and outside code must create it as outer.new Data(); the sibling response classes
     * use static nested classes instead.
     */
    public class Data {

        private String currencyAmount;

        private String ecouponItemId;

        private String maxLimitMonth;

        private String name;

        private String spendPoint;

        public String getCurrencyAmount() {
            return currencyAmount;
        }

        public String getEcouponItemId() {
            return ecouponItemId;
        }

        public String getMaxLimitMonth() {
            return maxLimitMonth;
        }

        public String getName() {
            return name;
        }

        public String getSpendPoint() {
            return spendPoint;
        }

        public void setCurrencyAmount(String currencyAmount) {
            this.currencyAmount = currencyAmount;
        }

        public void setEcouponItemId(String ecouponItemId) {
            this.ecouponItemId = ecouponItemId;
        }

        public void setMaxLimitMonth(String maxLimitMonth) {
            this.maxLimitMonth = maxLimitMonth;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpendPoint(String spendPoint) {
            this.spendPoint = spendPoint;
        }
    }
}

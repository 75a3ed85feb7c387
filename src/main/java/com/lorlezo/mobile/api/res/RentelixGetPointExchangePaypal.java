package com.lorlezo.mobile.api.res;

/**
 * Reply of GET point/exchange/paypal: the least points one exchange takes, the payout currency
 * and the money one point is worth (a decimal string, read with BigDecimal).
 */
public class RentelixGetPointExchangePaypal extends Base {

    public static class Data {
        private String minPointAmount;
        private String currency;
        private String exchangeRate;

        public String getMinPointAmount() {
            return minPointAmount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}

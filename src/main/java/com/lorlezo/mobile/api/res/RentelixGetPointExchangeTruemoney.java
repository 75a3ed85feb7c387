package com.lorlezo.mobile.api.res;

import java.util.List;

/**
 * Reply of GET point/exchange/truemoney: the items on offer and the TrueMoney account (mobile
 * number) saved for the user, empty when none is.
 */
public class RentelixGetPointExchangeTruemoney extends Base {

    public static class Data {
        private List<TrueMoneyItem> items;
        private String account;

        public List<TrueMoneyItem> getItems() {
            return items;
        }

        public String getAccount() {
            return account;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}

/*
 * Wraps a list of Voucher entries, held in a field named Data and reached through getData and
 * setData.
 */
package com.lorlezo.mobile.api.res;

import java.util.List;

public class RentelixPointExchange extends Base {

    private List<Voucher> Data;

    public List<Voucher> getData() {
        return Data;
    }

    public void setData(final List<Voucher> data) {
        Data = data;
    }
}

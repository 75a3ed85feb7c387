/*
 * Holds one exchange option with its name, description and type; each of the six checks compares
 * the type with one fixed lower-case string, so a type that is null or matches none of them
 * answers false to all six.
 */
package com.lorlezo.mobile.api.res;

/**
 * One exchange option of point/exchange. The type names the kind, which picks the info screen.
 */
public class Voucher {
    private String name;
    private String description;
    private String type;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The only setter: the description may be replaced after parsing, while the name and type stay
     * as read.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public boolean isPaypal() {
        return "paypal".equals(type);
    }

    public boolean isPulsa() {
        return "pulsa".equals(type);
    }

    public boolean isTicketMax() {
        return "ticket_max".equals(type);
    }

    public boolean isMobileVoucher() {
        return "mobile_voucher".equals(type);
    }

    public boolean isStartBucksECoupon() {
        return "starbucks_ecoupon".equals(type);
    }

    public boolean isTrueMoney() {
        return "truemoney".equals(type);
    }
}

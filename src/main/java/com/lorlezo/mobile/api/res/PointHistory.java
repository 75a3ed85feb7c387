/*
 * Holds one point-history record as raw strings and turns them into display text on demand.
 */
package com.lorlezo.mobile.api.res;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PointHistory {

    private String comment;

    private String createdAt;

    private String totalPointValue;

    private String transPointValue;

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Treats createdAt as epoch seconds, multiplied by 1000 for milliseconds, and prints it as
     * year-month-day in the default time zone; non-numeric text throws NumberFormatException.
     */
    public String getFormattedCreatedAt() {
        Date time = new Date(Long.parseLong(createdAt) * 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);
    }

    public String getFormattedTotalPointValue() {
        // Parsed as an int, so text outside the int range throws; for example "1234567" becomes
        // "1,234,567" where the grouping separator is a comma.
        return new DecimalFormat("#,###").format(Integer.parseInt(totalPointValue));
    }

    public String getFormattedTransPointValue() {
        return new DecimalFormat("#,###").format(Integer.parseInt(transPointValue));
    }

    public String getTotalPointValue() {
        return totalPointValue;
    }

    public String getTransPointValue() {
        return transPointValue;
    }
}

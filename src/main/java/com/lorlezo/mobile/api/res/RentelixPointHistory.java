package com.lorlezo.mobile.api.res;

import java.util.List;

/**
 * Reply of point/history: the user's point movements, newest first.
 */
public class RentelixPointHistory extends Base {

    private List<PointHistory> data;

    public List<PointHistory> getData() {
        return data;
    }
}

/*
 * Single-method callback that receives a RentelixUser through updatePoint.
 */
package com.lorlezo.mobile;

import com.lorlezo.mobile.api.res.RentelixUser;

public interface IHandler {
    public void updatePoint(RentelixUser data);
}

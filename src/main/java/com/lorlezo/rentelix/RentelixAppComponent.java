package com.lorlezo.rentelix;

/**
 * Hilt_RentelixApp casts its generated component to this type to inject RentelixApp.
 */
public interface RentelixAppComponent {
    void inject(RentelixApp app);
}

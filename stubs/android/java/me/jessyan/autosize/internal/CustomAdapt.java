/*
 * Stand-in for AutoSize's CustomAdapt (me.jessyan.autosize.internal), which no registry serves:
 * the interface a screen implements to say how it is scaled. Nothing reads it here, as AutoSize
 * itself is not present; screens are laid out at their plain dp sizes.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

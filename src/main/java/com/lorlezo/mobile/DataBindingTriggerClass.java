/*
 * Empty marker class; its BindingBuildInfo annotation marks the module for data-binding build
 * processing.
 */
package com.lorlezo.mobile;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}

package com.lorlezo.shared.ui.activity;

/**
 * Hilt_InquiryActivity casts its generated component to this type to inject InquiryActivity.
 */
public interface InquiryActivityInjector {
    void inject(InquiryActivity inquiryActivity);
}

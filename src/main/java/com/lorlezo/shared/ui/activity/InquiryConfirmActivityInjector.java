package com.lorlezo.shared.ui.activity;

/**
 * Hilt_InquiryConfirmActivity casts its generated component to this type to inject InquiryConfirmActivity.
 */
public interface InquiryConfirmActivityInjector {
    void inject(InquiryConfirmActivity inquiryConfirmActivity);
}

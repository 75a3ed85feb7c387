package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link InquiryViewModel}: the name under which the view-model map holds its provider.
 */
public final class InquiryViewModelNameResolver {
  private InquiryViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.InquiryViewModel";
  }
}

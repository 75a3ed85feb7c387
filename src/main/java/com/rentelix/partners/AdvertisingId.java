/*
 * Pairs an advertising identifier with its limit-ad-tracking flag, as AdvertisingIdFetcher builds
 * it from Google Play services; both values are fixed at construction.
 */
package com.rentelix.partners;

/**
 * AdvertisingId
 *
 * This class is plain data model and is immutable.
 */
public final class AdvertisingId {

  private final String advertisingId;
  private final boolean isLimitAdTrackingEnabled;

  public AdvertisingId(String advertisingId, boolean isLimitAdTrackingEnabled) {
    this.advertisingId = advertisingId;
    this.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled;
  }

  public String getAdvertisingId() {
    return this.advertisingId;
  }

  public boolean getIsLimitAdTrackingEnabled() {
    return this.isLimitAdTrackingEnabled;
  }
}

package com.rentelix.partners;

/**
 * Callback
 *
 * This is a callback interface for response.
 */
public interface Callback {

  /**
   * onSuccess
   *
   * @param response Response object
   */
  public void onSuccess(Response response);

  /**
   * onFailure
   *
   * @param response Response object
   * @param error error that caused the failure
   */
  public void onFailure(Response response, Throwable error);

}

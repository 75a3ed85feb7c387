/*
 * Reads the Google Play services advertising id on an AsyncTask background thread and reports it
 * to a Callback. fetchAdvertisingId starts a FetchTask with the stored context, doInBackground
 * builds an AdvertisingId, and onPostExecute hands that result, or null, to the callback.
 */
package com.rentelix.partners;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * AdvertisingIdFetcher
 *
 * This class is to fetch advertising id in background process.
 */
public final class AdvertisingIdFetcher {

  private Context context;

  public AdvertisingIdFetcher(Context context) {
    this.context = context;
  }

  public FetchTask fetchAdvertisingId(Callback callback) {
    FetchTask task = new FetchTask(callback);
    // The context given to execute arrives as params[0] in doInBackground, and the running task is
    // returned to the caller.
    task.execute(context);
    return task;
  }

  public interface Callback {
    void onAdidFetched(AdvertisingId adId);
  }

  public class FetchTask extends AsyncTask {

    public Callback callback;

    public FetchTask(Callback callback) {
      this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
      Context context = (Context)params[0];

      // Stays null if Play services is unavailable, needs repair or hits an IO error, so the
      // callback must accept null.
      AdvertisingId result = null;
      try {
        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        result = new AdvertisingId(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
      } catch(IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {}

      return result;
    }

    @Override
    public void onPostExecute(Object obj) {
      AdvertisingId result = (AdvertisingId)obj;
      // AsyncTask runs this on the main thread after the background step has finished.
      callback.onAdidFetched(result);
    }
  }
}

/*
 * Splash entry screen that, when an API token exists and today's quick-poll notice has not yet
 * been fetched, asks PanelsiteService for the notice before moving on. A usable response stores
 * today's key and the notice's in-time flag under "new_quick_poll". Routing then goes through
 * startApplication, which opens the main screen for signed-in users, forwarding any launch extras,
 * or the intro screen otherwise. postAppForSplash adds the splash delays, while a network failure
 * routes at once.
 */
package com.lorlezo.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lorlezo.mobile.api.res.QuickPollNotice;
import com.lorlezo.mobile.util.Preference;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry screen that routes to the main or intro screen. The quick-poll notice is fetched at most
 * once per calendar day.
 */
public class DeepLinkActivity extends BaseActivity {
    private static final String TAG = "DeepLinkActivity";

    /**
     * Static bridge so the anonymous callback can ask whether this screen is finishing or already
     * destroyed.
     */
    public static boolean checkActivityDestroyed(DeepLinkActivity activity) {
        return activity.isActivityDestoryed();
    }

    private boolean isActivityDestoryed() {
        return (isFinishing() || isDestroyed());
    }

    /**
     * Packs the local date into one int as year*10000 + month*100 + day. Calendar.MONTH is
     * zero-based, hence the +1, so month index 11 and day 3 contribute 1203 after the year part.
     * Comparing this with the stored launch date detects a new day.
     */
    static int todayKey() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100
                + c.get(Calendar.DAY_OF_MONTH);
    }

    public static void launchApplication(DeepLinkActivity activity) {
        activity.startApplication();
    }

    /**
     * 已登入時進入主頁，否則進入前導頁
     */
    private void startApplication() {
        // Dumps every launch extra to the log, or notes that there were none.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            for (String key : bundle.keySet()) {
                Log.i(TAG, "startApplication: " + key + ":" + bundle.get(key));
            }
        } else {
            Log.i(TAG, "startApplication: Bundle NULL");
        }
        // Signed-in users go to the main screen carrying the whole launch Bundle under
        // "push_data". NEW_TASK plus CLEAR_TASK removes this splash from the back stack, so Back
        // does not return to it.
        if (Preference.isLogin(getSharedPreferences())) {
            Intent intent = new Intent(this, RentelixMainActivity.class);
            Bundle bundle = getIntent().getExtras();

            if(bundle != null) {
                for(String key : bundle.keySet()) {
                    Log.i(TAG, "receive data from push, key = " +
                        key + ", value = " + bundle.get(key));
                }
            }
            if(bundle != null) {
                intent.putExtra("push_data", bundle);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {
            // The signed-out route hides the splash progress bar before opening the intro screen
            // in a fresh task.
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            Intent intent = new Intent(this, RentelixIntroActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout holds the progress bar that the signed-out route hides.
        setContentView(R.layout.activity_splash);

        final String panelsiteApiToken = Preference.getPanelsiteApiToken(getSharedPreferences());

        // No token, or the notice already ran today, skips the network call. Year, month and day
        // are all compared.
        if(TextUtils.isEmpty(panelsiteApiToken) ||
                todayKey()
                        == Preference.getLaunchDate(getSharedPreferences())) {

            // The splash waits 1400 ms when the notice is skipped, while the network paths wait
            // 1000 ms.
            postAppForSplash(1400);
            return;
        }

        getPanelsiteService().getQuickPollNotice(panelsiteApiToken)
                .enqueue(new Callback<QuickPollNotice>() {
                    @Override
                    public void onFailure(Call<QuickPollNotice> call, Throwable t) {
                        // A network failure launches at once, with no delay and without recording
                        // today's date, so the next launch tries again.
                        t.printStackTrace();
                        launchApplication(DeepLinkActivity.this);
                    }

                    @Override
                    public void onResponse(Call<QuickPollNotice> call,
                               Response<QuickPollNotice> response) {
                        // A failed or empty response also leaves the launch date unsaved, so the
                        // fetch is retried on the next launch.
                        if (!response.isSuccessful() || response.body() == null
                                || response.body().getData() == null) {
                            postAppForSplash(1000);
                            return;
                        }

                        // Once the activity is finishing or destroyed, nothing is saved and no
                        // launch is posted.
                        if (checkActivityDestroyed(DeepLinkActivity.this))
                            return;

                        // The date is written only here, after a usable body, and that is what
                        // limits the fetch to once a day.
                        Preference.setLaunchDate(getSharedPreferences(),
                                todayKey());
                        Preference.saveObj(getSharedPreferences(),
                                "new_quick_poll", response.body().getData().isIn_time());

                        postAppForSplash(1000);
                    }
                });
    }

    /**
     * The Handler attaches to the calling thread's Looper, so this must run on a thread that has
     * one. onCreate and Retrofit's default Android callback delivery both use the main thread.
     */
    public void postAppForSplash(long duration) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                launchApplication(DeepLinkActivity.this);
            }
        }, duration);
    }
}

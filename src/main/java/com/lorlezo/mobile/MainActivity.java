/*
 * Runs the app's main screen: a bottom navigation bar drives a non-swipeable pager of five pages,
 * and a toolbar title shows the user's points. Startup runs from onCreate through initData, which
 * handles a quick poll launched by a push, renews the API access token when due, and only then
 * builds the pager and loads the user and notification state. Background threads and network
 * callbacks hand UI work to messageHandler as messages. The same handler re-posts a notification
 * poll every minute, whose result is cached in shared preferences so the next poll can compare
 * versions. The gotCookie and requested flags decide when to ask for the notification permission.
 */
package com.lorlezo.mobile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.appsflyer.AppsFlyerLib;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixAuthAccessToken;
import com.lorlezo.mobile.api.res.RentelixNotification;
import com.lorlezo.mobile.api.res.RentelixQuickpollUrl;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.api.res.RentelixUserPushNotificationToken;
import com.lorlezo.mobile.fragment.PointHistoryFragment;
import com.lorlezo.mobile.fragment.SurveyListFragment;
import com.lorlezo.mobile.fragment.VoucherListFragment;
import com.lorlezo.mobile.fragment.WebViewFragment;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.lorlezo.mobile.widget.BottomNavigationViewHelper;
import com.lorlezo.mobile.widget.NoScrollViewPager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom-bar selections, the points title's clicks and several screen callbacks all end in
 * navigateToPage, requestUser or requestNotificationPermission below.
 */
public class MainActivity extends BaseActivity
        implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, IHandler {

    private static final String TAG = "MainActivity";

    /**
     * Values of Message.what that messageHandler acts on; for MSG_SHOW_RED_POINT, arg1 carries the
     * bottom navigation item id to mark.
     */
    public static final int MSG_START_PUICK_POLL = 0;
    public static final int MSG_CHECK_PUSH_TOKEN = 1;
    public static final int MSG_SHOW_RED_POINT = 2;


    /**
     * Written by the background thread in requestQuickPollUrl and read when MSG_START_PUICK_POLL
     * opens the web view; it stays null until a request succeeds.
     */
    private String quickPollUrl;

    /**
     * Set after updateAdTrackingSetting opens the ad tracker page in another activity; onResume
     * consumes it once to ask for the notification permission when the user returns.
     */
    private boolean gotCookie = false;

    /**
     * Starts true and is cleared by the first permission result for request code 100, so the
     * permission dialog is requested at most until one answer has come back.
     */
    private boolean requested = true;

    /**
     * The one-minute notification poll created in initData; it is removed both in onDestroy and on
     * an unsuccessful notification response.
     */
    private Runnable runnable;

    private Toolbar toolbar;
    private TextView tvTitle;
    private BottomNavigationView bnvMain;
    private NoScrollViewPager vpMain;

    private SharedPreferences prefs;
    private RentelixUser userData;
    /**
     * Positions matter: 0 event web view, 1 quick poll web view, 2 survey list, 3 point history, 4
     * voucher list. navigateToPage and onTermsAccepted index into it, and it stays empty until
     * checkToken has a valid token.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * A Handler built without a Looper binds to the thread that creates it, the main thread for an
     * activity, so work posted here from other threads runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_PUICK_POLL: {
                    // By the time this message arrives, the background thread in
                    // checkPushNotification has already stored a non-null quickPollUrl.
                    Intent webIntent = new Intent(MainActivity.this, DynamicWebViewActivity.class);
                    webIntent.putExtra("key_title", getString(R.string.label_quickpoll));
                    webIntent.putExtra("Quickpoll", true);
                    webIntent.putExtra("key_url", quickPollUrl);

                    startActivity(webIntent);
                    break;
                }

                case MSG_CHECK_PUSH_TOKEN: {
                    checkPushToken();
                    break;
                }

                case MSG_SHOW_RED_POINT: {
                    showRedDot(msg.arg1);
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * The list is kept as passed, not copied, so the pager's count and positions follow mFragments
     * exactly.
     */
    public class PagerFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mBaseFragmentList;

        public PagerFragmentAdapter(FragmentManager manager, @NonNull List<Fragment> fragments) {
            super(manager);
            mBaseFragmentList = fragments;
        }

        @Override
        public int getCount() {
            return mBaseFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mBaseFragmentList.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be looked up before initViews and initData, which use them right away.
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        vpMain = findViewById(R.id.vp_main);
        bnvMain = findViewById(R.id.bnv_main);
        tvTitle = findViewById(R.id.tv_title);

        initViews();
        initData();
        handleIntent();
    }

    /**
     * Stores a non-empty sign-in type extra under "key_sign_type"; an absent or empty extra leaves
     * any stored value untouched.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String rentelixSignIn = intent.getStringExtra("key_sign_type");
            if (!StringUtil.isEmpty(rentelixSignIn)) {
                Preference.saveObj(getSharedPreferences(),
                        "key_sign_type", rentelixSignIn);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String point = "";
        if (userData != null && userData.getData() != null) {
            point = userData.getData().getFormattedPoint();
        }

        // Only a formatted point of exactly "0" rewrites the title here, giving "0P"; other values
        // keep what showPoint or updatePoint last set.
        if ("0".equals(point)) {
            tvTitle.setText(String.format("%sP", point));
        }

        // Each return to the screen polls notifications at once, in addition to the one-minute
        // timer.
        requestNotification();

        // A true flag means the user is coming back from the ad tracker page, where the permission
        // prompt was held back.
        if (gotCookie) {
            // check notification
            requestNotificationPermission();
            gotCookie = false;
        }
    }

    @Override
    public void onDestroy() {
        messageHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void initViews() {
        // The toolbar's own title is hidden because tvTitle shows the points instead.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        tvTitle.setOnClickListener(this);

        BottomNavigationViewHelper.disableShiftMode(bnvMain);
        // A null tint list lets the bar show each icon in its own colours instead of a uniform
        // tint.
        bnvMain.setItemIconTintList(null);
        bnvMain.setOnNavigationItemSelectedListener(this);

        // Tapping the tab that is already selected does not navigate again, so the red dot is
        // cleared here.
        bnvMain.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                int id = item.getItemId();
                hideRedDot(id);
            }
        });
        bnvMain.setSelectedItemId(R.id.navigation_home);
    }

    private void initData() {
        // prefs must be set first because checkToken reads the field.
        prefs = getSharedPreferences();
        checkPushNotification();
        checkToken();
        checkPushToken();

        // Polls notifications every 60 * 1000 = 60000 ms by re-posting itself. The loop stops when
        // requestNotification removes it after an unsuccessful response, or when the activity is
        // destroyed.
        runnable = new Runnable() {
            @Override
            public void run() {
                requestNotification();
                // reset task
                messageHandler.postDelayed(this, 60 * 1000);
            }
        };

        // set first task
        messageHandler.postDelayed(runnable, 60 * 1000);
    }

    /**
     * When Preference says the token is due for renewal, the current token is exchanged for a new
     * one, which is saved with the current time. The pager, the user and the notifications are
     * loaded only after that succeeds, or at once when no renewal is due. A failed renewal builds
     * none of them.
     */
    private void checkToken() {
        if (Preference.mustRegenerateToken(prefs, System.currentTimeMillis())) {
            getPanelsiteService().postAuthAccessTokenRegenerate(Preference.getPanelsiteApiToken(prefs)).enqueue(new Callback<RentelixAuthAccessToken>() {
                @Override
                public void onResponse(Call<RentelixAuthAccessToken> call, Response<RentelixAuthAccessToken> response) {
                    if (!response.isSuccessful()) {
                        Base error = ErrorUtils.parseRentelixError(response);
                        // If handleApiError reports the error as handled, nothing else runs;
                        // otherwise logoutOrShowError receives it.
                        if (handleApiError(error)) {
                            return;
                        }
                        logoutOrShowError(error);
                    } else {
                        Preference.setPanelsiteApiToken(prefs, response.body().getData().getAccessToken(), System.currentTimeMillis());
                        initContentPager();
                        requestUser();
                        requestNotification();
                    }
                }

                @Override
                public void onFailure(Call<RentelixAuthAccessToken> call, Throwable t) {
                    Toast.makeText(MainActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            initContentPager();
            requestUser();
            requestNotification();
        }
    }

    /**
     * Both web view pages start with an empty "key_url" and differ only in "is_event". With five
     * pages and an offscreen limit of 5 - 1 = 4, every page stays attached from any position, so
     * switching tabs does not rebuild them.
     */
    private void initContentPager() {
        Fragment startFragment = new WebViewFragment();

        Bundle eventBundle = new Bundle();
        eventBundle.putString("key_url", "");
        eventBundle.putBoolean("is_event", true);
        startFragment.setArguments(eventBundle);

        mFragments.add(startFragment);

        Fragment quickPollFragment = new WebViewFragment();
        Bundle quickPollBundle = new Bundle();
        quickPollBundle.putBoolean("is_event", false);
        quickPollBundle.putString("key_url", "");
        quickPollFragment.setArguments(quickPollBundle);
        mFragments.add(quickPollFragment);

        mFragments.add(new SurveyListFragment());
        mFragments.add(new PointHistoryFragment());
        mFragments.add(new VoucherListFragment());

        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), mFragments);
        vpMain.setAdapter(pagerAdapter);
        vpMain.setOffscreenPageLimit(mFragments.size() - 1);

        // The caller may pick the starting tab with "main_nav_item"; without it the home tab
        // opens, and an unknown id leaves the pager where it is.
        int navId = getIntent().getIntExtra("main_nav_item", R.id.navigation_home);
        navigateToTab(navId);
    }

    /**
     * Handles a launch from a push notification: it needs a "push_data" bundle in the extras and a
     * non-null "type" in it, and returns quietly otherwise.
     */
    private void checkPushNotification() {
        Bundle data;
        if (getIntent().getExtras() == null) {
            return;
        }

        data = getIntent().getExtras().getBundle("push_data");
        if (data == null) {
            return;
        }

        for (String key : data.keySet()) {
            String log = "startApplication: " + key + ":" + data.get(key);
        }

        // String.valueOf turns a missing id into the text "null", so the request below still goes
        // out with that value.
        final String id = String.valueOf(data.get("id"));
        final String type = data.getString("type");
        Log.i(TAG, "Push notification id=" + id + ", type=" + type);

        if (type == null) {
            return;
        }

        // requestQuickPollUrl makes a blocking network call, which Android forbids on the main
        // thread, so it runs on its own thread and hands the result to messageHandler.
        new Thread() {
            @Override
            public void run() {
                requestQuickPollUrl(type, id);
                if (quickPollUrl != null) {
                    messageHandler.sendEmptyMessage(MSG_START_PUICK_POLL);
                }
            }
        }.start();
    }

    // Shows the page for the given navigation item and selects it in the bottom bar.
    public void navigateToTab(int id) {
        if (navigateToPage(id)) {
            bnvMain.setSelectedItemId(id);
        }
    }

    /**
     * Maps a bottom navigation id to a pager position: home 2, event 0, quickpoll 1, history 3,
     * exchange 4. Returning false for other ids tells BottomNavigationView not to select the item.
     * Entering event, quickpoll or history clears that tab's red dot, and false in setCurrentItem
     * jumps without animation.
     */
    private boolean navigateToPage(int id) {
        switch (id) {
            case R.id.navigation_home: {
                vpMain.setCurrentItem(2, false);
                return true;
            }
            case R.id.navigation_event: {
                vpMain.setCurrentItem(0, false);
                hideRedDot(R.id.navigation_event);
                return true;
            }
            case R.id.navigation_quickpoll: {
                vpMain.setCurrentItem(1, false);
                hideRedDot(R.id.navigation_quickpoll);
                return true;
            }
            case R.id.navigation_history: {
                vpMain.setCurrentItem(3, false);
                hideRedDot(R.id.navigation_history);
                return true;
            }
            case R.id.navigation_exchange: {
                vpMain.setCurrentItem(4, false);
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Support and settings each open a new activity with the same slide-in transition. Other items
     * return false so default menu handling applies.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_support: {
                Intent staticIntent = new Intent(this, StaticWebViewActivity.class);
                staticIntent.putExtra("key_url", StringUtil.getPanelsiteUrl(this, R.string.path_support));
                staticIntent.putExtra("key_title", getResources().getString(R.string.label_support));

                startActivity(staticIntent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);

                return true;
            }

            case R.id.action_settings: {
               Intent settingsIntent = new Intent(this, SettingActivity.class);
               startActivity(settingsIntent);
               overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);

               return true;
            }

            default:
                return false;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_title: {
                // Selecting the history item already moves the pager through
                // onNavigationItemSelected, so the following setCurrentItem(3) lands on the same
                // page.
                bnvMain.setSelectedItemId(R.id.navigation_history);
                vpMain.setCurrentItem(3);

                break;
            }

            default:
                break;
        }
    }

    /**
     * The red dot is an extra child of the item view, and index 2 is taken to be that dot. An
     * existing one is removed first, so two polls that both report news still leave a single dot.
     */
    private void showRedDot(int viewId) {
        BottomNavigationItemView itemView = findViewById(viewId);
        if (itemView.getChildAt(2) != null) {
            hideRedDot(viewId);
        }

        itemView.addView(LayoutInflater.from(this).inflate(R.layout.view_red_dot, itemView, false));
    }

    /**
     * Removes whatever sits at child index 2, the slot that showRedDot fills.
     */
    private void hideRedDot(int viewId) {
        BottomNavigationItemView itemView = findViewById(viewId);
        itemView.removeView(itemView.getChildAt(2));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return navigateToPage(item.getItemId());
    }

    /**
     * Asks only when notifications are off on Android 13 or later, the system reports no rationale
     * is due, and no result for request code 100 has arrived yet.
     */
    public void requestNotificationPermission() {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();

        // The runtime notification permission exists from Android 13 on
        if (areNotificationsEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS") && requested) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request above; any answer, granted or denied, clears the flag.
        if (requestCode == 100) {
            requested = false;
        }
    }

    /**
     * Sends the stored push token and its type to the server once. An empty token goes to
     * regeneratePushToken instead. A saved "is_send_push_token_to_server" of true skips the call.
     * An unsuccessful response leaves the flag unset, so a later check, such as
     * MSG_CHECK_PUSH_TOKEN, sends it again.
     */
    private void checkPushToken() {
        String token = Preference.getPushToken(getSharedPreferences());
        String tokenType = Preference.getPushTokenType(getSharedPreferences());

        if (StringUtil.isEmpty(token)) {
            regeneratePushToken();
            return;
        }

        Boolean sent = (Boolean) Preference.getObj(getSharedPreferences(), "is_send_push_token_to_server");

        if (sent != null && sent) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("token_type", tokenType);

        getPanelsiteService().postUserPushNotificationToken(Preference.getPanelsiteApiToken(getSharedPreferences()), params).enqueue(new Callback<RentelixUserPushNotificationToken>() {
            @Override
            public void onResponse(Call<RentelixUserPushNotificationToken> call, Response<RentelixUserPushNotificationToken> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "update push token success, type = " + tokenType);
                    // Only a successful upload sets the flag and logs the "update_push_token"
                    // event.
                    Preference.saveObj(getSharedPreferences(), "is_send_push_token_to_server", true);
                    AppsFlyerLib.getInstance().logEvent(MainActivity.this, "update_push_token", null);
                }
            }

            @Override
            public void onFailure(Call<RentelixUserPushNotificationToken> call, Throwable t) {
                Toast.makeText(MainActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void regeneratePushToken() {
    }

    /**
     * Loads the user profile with the stored API token. It runs after checkToken, after terms are
     * accepted and whenever a notification poll reports news, so the points title stays current.
     */
    private void requestUser() {
        getPanelsiteService().getUser(Preference.getPanelsiteApiToken(getSharedPreferences())).enqueue(new Callback<RentelixUser>() {
            @Override
            public void onResponse(Call<RentelixUser> call, Response<RentelixUser> response) {
                if (!response.isSuccessful()) {
                    Base error = ErrorUtils.parseRentelixError(response);
                    if (handleApiError(error)) {
                        return;
                    }
                    logoutOrShowError(error);
                } else {
                    userData = response.body();
                    showPoint();
                    checkBirthdayAndGender(userData);
                }
            }

            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                Toast.makeText(MainActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void updatePoint(RentelixUser userData) {
        String point = "";
        if (userData != null && userData.getData() != null) {
            point = userData.getData().getFormattedPoint();
        }

        tvTitle.setText(String.format("%sP", point));
    }

    /**
     * Shows the points, then picks one of two follow-ups. If the respondent agreed to ad tracking
     * and Preference says an update is due, updateAdTrackingSetting runs, and it asks for the
     * notification permission itself when it opens no page. Otherwise the permission is asked now.
     */
    private void showPoint() {
        String point = "";
        if (userData != null && userData.getData() != null) {
            point = userData.getData().getFormattedPoint();
        }

        tvTitle.setText(String.format("%sP", point));

        if (userData.getData().getIntageRespondent().isAdTrackingAgreed() &&
                Preference.mustUpdateAdTracking(prefs, System.currentTimeMillis())) {
            // During the ad tracking step a zero balance shows the app name rather than "0P".
            if ("0".equals(point)) {
                tvTitle.setText(getString(R.string.app_name));
            }

            updateAdTrackingSetting();
        } else {
            // Check notification
            requestNotificationPermission();
        }
    }

    /**
     * Opens BasicProfileActivity when the user's birthday or sex is empty.
     */
    private void checkBirthdayAndGender(RentelixUser userData) {
        // ask for the basic profile when birthday or sex is missing
        boolean filled = userData != null;

        String birthday = userData.getData().getBirthday();
        String sex = userData.getData().getSex();

        if (StringUtil.isEmpty(birthday) || StringUtil.isEmpty(sex)) {
            filled = false;
        }

        if (!filled) {
            Intent intent = new Intent(this, BasicProfileActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Reads the advertising id off the main thread, since the Play services lookup blocks. A
     * lookup failure or limited ad tracking yields an empty id. On the main thread a non-empty id
     * opens the ad tracker URL, built from the respondent id rather than the advertising id, in a
     * viewer app and sets gotCookie. An empty or null id, or any exception such as no app to open
     * the URL, asks for the notification permission right away.
     */
    private void updateAdTrackingSetting() {
        new AsyncTask<Void, Void, Object>() {

            public String getAdvertisingId() {

                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this);
                } catch (GooglePlayServicesNotAvailableException e) {
                    String advId = "Failed to load adid " + e;
                } catch (GooglePlayServicesRepairableException e) {
                    String advId = "Failed to load adid " + e;
                } catch (IOException e) {
                    String advId = "Failed to load adid " + e;
                }

                if (idInfo != null) {
                    try {
                        return idInfo.isLimitAdTrackingEnabled() ? "" : idInfo.getId();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                return "";
            }

            @Override
            public Object doInBackground(Void... voids) {
                return getAdvertisingId();
            }

            @Override
            public void onPostExecute(Object adId) {

                try {
                    if (!TextUtils.isEmpty((String) adId)) {
                        String url = StringUtil.getAdTrackerUrl(MainActivity.this,
                                userData.getData().getIntageRespondent().getRespondentId());

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                        gotCookie = true;
                    } else {
                        requestNotificationPermission();

                        if (TextUtils.isEmpty((String) adId)) {
                        }
                    }
                } catch (Exception e) {
                    requestNotificationPermission();
                    e.printStackTrace();
                }
            }

        }.execute();
    }

    /**
     * Polls the server for news, sending the time of the last cached reply, or of a fresh Data
     * when nothing is cached yet. A "true" haveNew reloads the user. haveNew or a positive count
     * marks the history tab. A version that differs from the cached one marks the event tab, for
     * example cached "3" against returned "4". The reply then replaces the cache, so the next poll
     * compares against it.
     */
    private void requestNotification() {
        RentelixNotification.Data data =
                (RentelixNotification.Data) Preference.getObj(getSharedPreferences(), "reddot_notice_cache");
        if (data == null) {
            data = new RentelixNotification.Data();
        }
        RentelixNotification.Data cache = data;


        getPanelsiteService().getNotification(Preference.getPanelsiteApiToken(getSharedPreferences()), cache.getTime()).
                enqueue(new Callback<RentelixNotification>() {
                    @Override
                    public void onResponse(Call<RentelixNotification> call, Response<RentelixNotification> response) {
                        if (!response.isSuccessful()) {
                            // An unsuccessful response removes the pending poll, so the one-minute
                            // loop stops until something calls requestNotification again.
                            messageHandler.removeCallbacks(runnable);
                            Base error = ErrorUtils.parseRentelixError(response);
                            if (handleApiError(error)) {
                                return;
                            }
                        }

                        RentelixNotification body = response.body();
                        if (body == null) {
                            return;
                        }
                        // Boolean.parseBoolean counts only a case-insensitive "true"; null or any
                        // other text is false.
                        if (Boolean.parseBoolean(body.getData().getHaveNew())) {
                            requestUser();
                        }
                        if (Boolean.parseBoolean(body.getData().getHaveNew())
                                || Integer.parseInt(body.getData().getCount()) > 0) {
                            Message msg = new Message();
                            msg.what = MSG_SHOW_RED_POINT;
                            msg.arg1 = R.id.navigation_history;
                            messageHandler.sendMessage(msg);
                        }

                        // Count and version must be numeric strings, as Integer.parseInt throws on
                        // anything else.
                        if (Integer.parseInt(cache.getVersion()) != Integer.parseInt(body.getData().getVersion())) {
                            Message msg = new Message();
                            msg.what = MSG_SHOW_RED_POINT;
                            msg.arg1 = R.id.navigation_event;
                            messageHandler.sendMessage(msg);
                        }

                        Preference.saveObj(getSharedPreferences(), "reddot_notice_cache",
                                body.getData());
                    }

                    @Override
                    public void onFailure(Call<RentelixNotification> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onTermsAccepted() {
        // Until checkToken has built the pager, the list is empty and nothing is refreshed; once
        // it is built, position 2 holds the SurveyListFragment.
        if (mFragments != null && mFragments.size() >= 3) {
            ((SurveyListFragment) mFragments.get(2)).requestUser();
            requestUser();
        }
    }

    @Override
    public void onUserDisagree() {
        // Opens the intro screen without finishing this activity.
        Intent intent = new Intent(this, RentelixIntroActivity.class);
        startActivity(intent);
    }

    /**
     * Blocks on Retrofit's execute, so it must only be called off the main thread, as
     * checkPushNotification does. A handled API error or an IOException leaves quickPollUrl null,
     * and the caller then opens nothing.
     */
    private void requestQuickPollUrl(String type, String id) {
        try {
            Response<RentelixQuickpollUrl> response = getPanelsiteService()
                    .getQuickpollUrl(Preference.getPanelsiteApiToken(getSharedPreferences()), type, id)
                    .execute();

            if (!response.isSuccessful()) {
                Base error = ErrorUtils.parseRentelixError(response);
                if (handleApiError(error)) {
                    return;
                }
            }

            if (response.body() != null) {
                quickPollUrl = response.body().getData().getQuickpollUrl();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

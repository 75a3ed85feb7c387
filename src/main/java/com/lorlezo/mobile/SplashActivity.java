/*
 * Entry screen that sets up the analytics and attribution libraries, then sends the user to the
 * main screen when logged in or to the intro screen otherwise. On the first launch of a day with a
 * stored API token, it first fetches the quick poll notice and saves its in-time flag and today's
 * launch key. Other launches just wait 1.4 seconds. Routing goes through startApplication, reached
 * either after postAppForSplash's delay or directly after a failed notice request. As the
 * AppsFlyer conversion listener, the activity also stores owner type and route from conversion
 * data and then registers an empty listener.
 */
package com.lorlezo.mobile;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.splashscreen.SplashScreen;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.QuickPollNotice;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.Preference;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rentelix.partners.RentelixPartners;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements AppsFlyerConversionListener {

    private static final String CONTAINER_ID = "GTM-XXXXXXX";
    private static final long TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS = 5000;

    private FirebaseAnalytics mFirebaseAnalytics;
    private static final String TAG = "SplashActivity";


    /**
     * 현재 로그인 되었는지 여부를 판단해 화면을 전환한다.
     * 타임 아웃은 설정하지 않는다.
     */
    private void startApplication() {
        // Logs every extra of the launching intent, such as data carried when the app is opened
        // from a push.
        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();

            for (String key : bundle.keySet()){
                Log.i(TAG, "startApplication: "+key+":"+bundle.get(key));
            }
        }
        else{
            Log.i(TAG, "startApplication: Bundle NULL");
        }
        // The login flag in preferences alone decides between the main screen and the intro
        // screen.
        if (Preference.isLogin(getSharedPreferences())) {
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            Intent homeActivityIntent = new Intent(SplashActivity.this, RentelixMainActivity.class);
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                for (String key : bundle.keySet()) {
                    Log.i(TAG, "receive data from push, key = "+key + ", value = " + bundle.get(key));
                }
            }
            if (bundle != null) {
                // The whole extras bundle is forwarded as a nested bundle under push_data.
                homeActivityIntent.putExtra("push_data", bundle);
            }
            // NEW_TASK together with CLEAR_TASK starts the target as the root of a fresh task.
            // This removes the splash from the back stack, so Back does not return here.
            homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeActivityIntent);
        }
        else {
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            Intent intentIntro = new Intent(SplashActivity.this, RentelixIntroActivity.class);
            intentIntro.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentIntro);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above, the system splash is installed before super.onCreate and
            // setContentView. Its keep condition always returns true, so it stays on screen until
            // this activity is replaced by the next one.
            SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
            splashScreen.setKeepOnScreenCondition(() -> true); // 스플래시 화면을 계속 유지
        }
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Crash reporting collection is switched on explicitly at every launch.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        RentelixPartners.initialize(getApplication());

        /* Apps flyer */
        AppsFlyerLib.getInstance().init(getString(R.string.apps_flyer_dev_key), this, getApplicationContext());
        // The init call above registers this activity as the conversion listener, so the
        // conversion callbacks below receive the attribution result. start begins the SDK session
        // for the application.
        AppsFlyerLib.getInstance().start(getApplication());

        String token = Preference.getPanelsiteApiToken(getSharedPreferences());
        // Year, month and day are compared, in the form DeepLinkActivity stores.
        if (TextUtils.isEmpty(token)|| DeepLinkActivity.todayKey() == Preference.getLaunchDate(getSharedPreferences())) {  // 토큰이 없거나 현재 날짜와 런치 날짜가 같은 경우 1.4초 뒤 다음 액티비티 실행
            // Worked case: with a token, the first launch of a day takes the notice path below and
            // stores today's key. A second launch on the same day matches that key and only waits
            // 1400 ms.
            postAppForSplash(1400);
            return;
        }
        // 아래는 Token 이 있고 하루가 지나 첫 실행인 경우로 Notice 체크
        getPanelsiteService().getQuickPollNotice(token).enqueue(new Callback<QuickPollNotice>() {
            @Override
            public void onResponse(Call<QuickPollNotice> call, Response<QuickPollNotice> response) {
                // The launch date is saved only when a successful response carries data, so a
                // failed or empty notice check is repeated on the next launch.
                if (response.isSuccessful() && response.body()!= null && response.body().getData()!=null){

                    // 이 시점 전에 Activity 가 소각되었다면, 그 다음 단계는 실행하지 않음
                    if (checkActivityDestroyed(SplashActivity.this))
                        return;
                    Preference.setLaunchDate(getSharedPreferences(), DeepLinkActivity.todayKey());
                    Preference.saveObj(getSharedPreferences(), "new_quick_poll", response.body().getData().isIn_time());
                }
                // Any response that gets this far, HTTP errors included, leads to the next screen
                // after 1000 ms. Only the destroyed-activity check above skips this step.
                postAppForSplash(1000);
            }

            @Override
            public void onFailure(Call<QuickPollNotice> call, Throwable t) {
                // 에러가 발생하더라도 즉시 다음 activity 실행

                t.printStackTrace();
                // A network failure skips the delay and routes immediately.
                launchApplication(SplashActivity.this);
            }
        });

    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {

    }

    @Override
    public void onAttributionFailure(String error) {

    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        String logText = "Succeeded to load conversion data: " + conversionData;
        // The casts expect af_sub1, campaign and media_source to be String values or absent.
        // campaign is stored with both the owner type and the route.
        Preference.setOwnerTypeNumber(getSharedPreferences(), (String) conversionData.get("af_sub1"), (String) conversionData.get("campaign"));
        logText = "save owner flag on sp:" + conversionData.get("af_sub1");

        Preference.setRoute(getSharedPreferences(), (String) conversionData.get("media_source"), (String) conversionData.get("campaign"));
        logText = "save route on sp:" + conversionData.get("media_source") + "-" + conversionData.get("campaign");

        // getPanelsiteService().postDebugLoggingInfo() 으로 conversionData 로깅
        HashMap<String, String> map = new HashMap<>();
        // The whole conversion map is sent as text to the debug logging endpoint. Whether that
        // call succeeds or fails, the empty listener is registered next.
        map.put("text", conversionData.toString());
        getPanelsiteService().postDebugLoggingInfo(map).enqueue(new Callback<Base>() {
            @Override
            public void onResponse(Call<Base> call, Response<Base> response) {
                callOverwriteByEmptyListener(SplashActivity.this);
            }

            @Override
            public void onFailure(Call<Base> call, Throwable t) {
                callOverwriteByEmptyListener(SplashActivity.this);
            }
        });
    }

    public static void callOverwriteByEmptyListener(SplashActivity splashActivity) {
        splashActivity.overwriteByEmptyListener();
    }

    private void overwriteByEmptyListener() {
        // Registers a conversion listener whose four callbacks do nothing, so conversion results
        // delivered to it afterwards store nothing.
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) { }

            @Override
            public void onConversionDataFail(String s) { }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) { }

            @Override
            public void onAttributionFailure(String s) { }
        });
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
        // Shows the CODE_22 error code followed by the generic error message. The failure text
        // passed in is not shown.
        Toast.makeText(this, ErrorCode.getCode(ErrorCode.CODE_22) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
    }

    public void postAppForSplash(long mil) {
        // mil is the delay in milliseconds. The Handler uses the calling thread's looper, which is
        // the main thread both from onCreate and from Retrofit's Android callbacks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.launchApplication(SplashActivity.this);
            }
        }, mil);
    }

    public static boolean checkActivityDestroyed(SplashActivity splashActivity) {
        return splashActivity.isActivityDestoryed();
    }

    private boolean isActivityDestoryed() {
        // True once the activity is finishing or destroyed. Used to skip saving the notice data
        // when the splash is already gone.
        return isFinishing() || isDestroyed();
    }

    public static void launchApplication(SplashActivity act) {
        act.startApplication();
    }

    public static final int defaultValue = 0;
}

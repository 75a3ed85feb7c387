/*
 * Holds the SDK's process-wide state in static fields and turns it into survey requests. setUp
 * must run first: it caches the Application if none is cached, stores the app ID, master ID and
 * secret in a SetupInfo, and builds the user agent; every request method throws
 * IllegalStateException without that SetupInfo. Each request copies the current hosts, flags,
 * credentials and user agent into an HttpClient.Builder and runs the call on an
 * HttpClient.ClientTask that reports to a Callback. setUp and the survey requests also re-post the
 * advertising ID once the timestamp stored in SharedPreferences is older than the update span.
 * showSurveyList opens SurveyListActivity, whose result extras the two Intent getters read back.
 */
package com.rentelix.partners;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcelable;

import com.rentelix.partners.exception.SOPNetworkNotFoundException;
import com.rentelix.partners.model.ProfilingPointRule;
import com.rentelix.partners.model.ResearchPointRule;

/**
 * RentelixPartners provides access to the partner survey API. Call __setUp__ before requesting surveys.
 */
public final class RentelixPartners {

    /**
     * Default host for not console.
     */
    private static final String DEFAULT_SOP_HOST = "api.sdk-host.example";

    /**
     * Default Host for console.
     */
    private static final String DEFAULT_SOP_CONSOLE_HOST = "console.sdk-host.example";

    /**
     * Extra key under which SurveyListActivity puts the failed Response in its result Intent;
     * getResponseFromIntent reads the same key.
     */
    public static final String INTENT_RESPONSE = "surgeyListResponse";

    /**
     * Extra key for the Throwable in that same result Intent, read back by getThrowableFromIntent.
     */
    public static final String INTENT_THROWABLE = "surgeyListThrowable";

    /**
     * Fourteen days in milliseconds: 1000*60*60*24 is 86,400,000 as an int, and multiplying by 14L
     * widens the product to long, giving 1,209,600,000.
     */
    private static final long DEFAULT_ADID_UPDATE_SPAN = 1000 * 60 * 60 * 24 * 14L;

    /**
     * Base of the SharedPreferences key that stores when the advertising ID was last posted;
     * getAdidPreferenceKey may append the setup IDs to it.
     */
    private static final String RES_ID_ADID_UPDATED_AT = "adidUpdatedAt";

    /**
     * Name of the private SharedPreferences file holding the advertising ID timestamps.
     */
    private static final String RENTELIX_PARTNERS = "rentelixPartners";

    /**
     * Request code that showSurveyList passes to startActivityForResult, so the calling Activity
     * can match the result in onActivityResult.
     */
    public static final int REQUEST_CODE_SURVEY_LIST = 3466;

    /**
     * Host for non-console API.
     */
    private static String sopHost = DEFAULT_SOP_HOST;

    /**
     * Host for console.
     */
    private static String sopConsoleHost = DEFAULT_SOP_CONSOLE_HOST;

    /**
     * User agent for this SDK.
     */
    private static String userAgent;

    /**
     * Posix time. This is only for test purpose.
     */
    private static String posixTimeForTest;

    /**
     * Use HTTP for the internal communication or not. TRUE is use HTTPS.
     */
    private static boolean useHttps = true;

    /**
     * Verifies host or not for HTTPS. TRUE is verify host.
     */
    private static boolean verifyHost = true;

    /**
     * Cached application.
     */
    private static Application application;

    /**
     * Minimum time in milliseconds between advertising ID posts, compared in isAdidUpdateDue and
     * replaceable through setAdidUpdateSpan.
     */
    private static long adidUpdateSpan = DEFAULT_ADID_UPDATE_SPAN;

    /**
     * Setup information for this SDK.
     *
     */
    public static class SetupInfo {

        /**
         * Application ID.
         */
        private final String appId;

        /**
         * Application's master ID.
         */
        private final String appMid;

        /**
         * Secret key.
         */
        private final String secretKey;

        /**
         * Values are stored as given; nothing here checks them for null or empty.
         */
        public SetupInfo(String appId, String appMid, String secretKey) {
            this.appId = appId;
            this.appMid = appMid;
            this.secretKey = secretKey;
        }


        /**
         * Static form of getAppMid, used when filling the HttpClient.Builder; a null setupInfo
         * throws NullPointerException.
         */
        public static String extractAppMid(SetupInfo setupInfo) {
            return setupInfo.appMid;
        }

        public static String extractAppId(SetupInfo setupInfo) {
            return setupInfo.appId;
        }

        public String getAppId() {
            return appId;
        }


        public String getAppMid() {
            return appMid;
        }


        public String getSecretKey() {
            return secretKey;
        }
    }

    /**
     * Setup information set by a calling method.
     */
    private static SetupInfo setupInfo;

    /**
     * Stores synchronously with commit under the key for the current setup; updateAdid calls this
     * only after a successful post, which restarts the update span. An Application must already be
     * cached.
     */
    public static void saveAdidUpdateTime(long millis) {

        getApplication().getSharedPreferences(RENTELIX_PARTNERS, Context.MODE_PRIVATE).edit().putLong(getAdidPreferenceKey(), millis).commit();

    }

    /**
     * Scoping by IDs keeps a separate timestamp per app setup: appId "a" and appMid "m" give
     * "adidUpdatedAt-a-m", while before setUp the bare base key is used.
     */
    public static String getAdidPreferenceKey() {
        if (getSetupInfo() != null) {
            return RES_ID_ADID_UPDATED_AT + "-" + getSetupInfo().getAppId() + "-" +getSetupInfo().getAppMid();
        } else {
            return RES_ID_ADID_UPDATED_AT;
        }

    }

    /**
     * Whether the advertising ID was last posted at least the update span before the given time.
     */
    public static boolean isAdidUpdateDue(long nowTime) {
        SharedPreferences sharedPreference = getApplication().getSharedPreferences(RENTELIX_PARTNERS, Context.MODE_PRIVATE);
        // A missing key reads as 0, so with no timestamp saved the elapsed time equals nowTime and
        // the update is due. With the default span, a post saved 13 days before nowTime leaves the
        // elapsed time below 1,209,600,000 and returns false; at 14 days or more it returns true.
        long updatedElapsed = nowTime - sharedPreference.getLong(getAdidPreferenceKey(), 0);
        return adidUpdateSpan <= updatedElapsed;
    }

    private static Application getApplication() {
        return application;
    }

    /**
     * Returns null for a null Intent, and also when the extra is absent, as getParcelableExtra
     * does; a RESULT_OK Intent from SurveyListActivity carries no extras.
     */
    public static Response getResponseFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }

        return intent.getParcelableExtra(RentelixPartners.INTENT_RESPONSE);
    }

    private static SetupInfo getSetupInfo() {
        return setupInfo;
    }

    private static String getSopConsoleHost() {
        return sopConsoleHost;
    }

    private static String getSopHost() {
        return sopHost;
    }

    /**
     * get Survey List.
     *
     * @param application application.
     * @param callback callback for the result.
     */
    public static void getSurveyList(Application application, Callback callback) {
        // The first Application passed in is kept; later ones are ignored while one is cached.
        if (getApplication() == null) {
            RentelixPartners.application = application;
        }

        if (getSetupInfo() == null) {
            throw new IllegalStateException("No setup info");
        }

        // Without a network no request is built; the failure is still reported from EmptyTask's
        // onPostExecute on the main thread, so the callback never runs inside this call.
        if (!Utility.isNetworkAvailable(getApplication())) {
            EmptyTask emptyTask = new EmptyTask(callback) {
                @Override
                protected void onPostExecute(Void aVoid) {
                    callback.onFailure(null, new SOPNetworkNotFoundException());
                }
            };
            emptyTask.execute();
            return;
        }

        HttpClient.Builder httpClientBuilder = new HttpClient.Builder();
        httpClientBuilder.setAppId(SetupInfo.extractAppId(getSetupInfo()));
        httpClientBuilder.setAppMid(SetupInfo.extractAppMid(getSetupInfo()));
        httpClientBuilder.setHost(getSopHost());
        httpClientBuilder.setSecretKey(getSetupInfo().getSecretKey());
        httpClientBuilder.setUserAgent(userAgent);
        httpClientBuilder.setUseHttps(getUseHttps());
        // setVerifyHost is called only to turn verification off; otherwise the builder keeps its
        // own default.
        if (!getVerifyHost()) {
            httpClientBuilder.setVerifyHost(false);
        }
        // The test time applies to one request only: it is handed to this builder and then
        // cleared.
        if (posixTimeForTest != null) {
            httpClientBuilder.setPosixTime(posixTimeForTest);
            setPosixTime(null);
        }
        HttpClient httpClient = new HttpClient(httpClientBuilder);
        HttpClient.ClientTask clientTask = new HttpClient.ClientTask();
        clientTask.setCallback(callback);

        final String queryPath = "/api/v1_1/surveys/json";
        HttpClient.HttpClientWrapper httpClientWrapper = new HttpClient.GetSurveyListWrapper(httpClient, queryPath);
        clientTask.execute(httpClientWrapper);

        // The advertising ID check runs after the survey request has started and does not hold it
        // up; until a post succeeds and saves a timestamp, every call made while due starts
        // another fetch.
        if (isAdidUpdateDue(System.currentTimeMillis())) {
            updateAdid();
        }
    }

    /**
     * Same flow as getSurveyList; only the query path differs, sync-surveys instead of surveys.
     */
    public static void getSyncSurveyList(Application application, Callback callback) {
        if (getApplication() == null) {
            RentelixPartners.application = application;
        }

        if (getSetupInfo() == null) {
            throw new IllegalStateException("No setup info");
        }

        if (!Utility.isNetworkAvailable(getApplication())) {
            EmptyTask emptyTask = new EmptyTask(callback) {
                @Override
                protected void onPostExecute(Void aVoid) {
                    callback.onFailure(null, new SOPNetworkNotFoundException());
                }
            };
            emptyTask.execute();
            return;
        }

        HttpClient.Builder httpClientBuilder = new HttpClient.Builder();
        httpClientBuilder.setAppId(SetupInfo.extractAppId(getSetupInfo()));
        httpClientBuilder.setAppMid(SetupInfo.extractAppMid(getSetupInfo()));
        httpClientBuilder.setHost(getSopHost());
        httpClientBuilder.setSecretKey(getSetupInfo().getSecretKey());
        httpClientBuilder.setUserAgent(userAgent);
        httpClientBuilder.setUseHttps(getUseHttps());
        if (!getVerifyHost()) {
            httpClientBuilder.setVerifyHost(false);
        }
        if (posixTimeForTest != null) {
            httpClientBuilder.setPosixTime(posixTimeForTest);
            setPosixTime(null);
        }
        HttpClient httpClient = new HttpClient(httpClientBuilder);
        HttpClient.ClientTask clientTask = new HttpClient.ClientTask();
        clientTask.setCallback(callback);

        final String queryPath = "/api/v1_1/sync-surveys/json";
        HttpClient.HttpClientWrapper httpClientWrapper = new HttpClient.GetSurveyListWrapper(httpClient, queryPath);
        clientTask.execute(httpClientWrapper);

        if (isAdidUpdateDue(System.currentTimeMillis())) {
            updateAdid();
        }
    }

    /**
     * Same null rules as getResponseFromIntent; the cast assumes the extra was stored as a
     * Throwable, which is how SurveyListActivity stores it.
     */
    public static Throwable getThrowableFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }

        return (Throwable) intent.getSerializableExtra(RentelixPartners.INTENT_THROWABLE);
    }

    private static boolean getUseHttps() {
        return useHttps;
    }

    private static boolean getVerifyHost() {
        return verifyHost;
    }

    /**
     * Initialize an application.
     *
     * @param application application.
     */
    public synchronized static void initialize(Application application) {
        // Unlike setUp and the survey requests, this overwrites any Application already cached.
        RentelixPartners.application = application;
    }

    /**
     * post information about Advertisement ID.
     */
    public static void postAdid(String adid, boolean isLimited, Callback callback) {
        // This method never caches an Application, so initialize, setUp or a survey request must
        // have run first.
        if (getApplication() == null) {
            throw new IllegalStateException("No initialization");
        }

        if (getSetupInfo() == null) {
            throw new IllegalStateException("No setup info");
        }

        if (!Utility.isNetworkAvailable(getApplication())) {
            EmptyTask emptyTask = new EmptyTask(callback) {
                @Override
                protected void onPostExecute(Void aVoid) {
                    callback.onFailure(null, new SOPNetworkNotFoundException());
                }
            };
            emptyTask.execute();
            return;
        }

        HttpClient.Builder httpClientBuilder = new HttpClient.Builder();
        httpClientBuilder.setAppId(SetupInfo.extractAppId(getSetupInfo()));
        httpClientBuilder.setAppMid(SetupInfo.extractAppMid(getSetupInfo()));
        // Advertising ID posts go to the console host, while survey lists use sopHost.
        httpClientBuilder.setHost(getSopConsoleHost());
        httpClientBuilder.setSecretKey(getSetupInfo().getSecretKey());
        httpClientBuilder.setUserAgent(userAgent);
        httpClientBuilder.setUseHttps(getUseHttps());
        if (!getVerifyHost()) {
            httpClientBuilder.setVerifyHost(false);
        }
        if (posixTimeForTest != null) {
            httpClientBuilder.setPosixTime(posixTimeForTest);
            setPosixTime(null);
        }
        HttpClient httpClient = new HttpClient(httpClientBuilder);
        HttpClient.ClientTask clientTask = new HttpClient.ClientTask();
        clientTask.setCallback(callback);

        HttpClient.HttpClientWrapper httpClientWrapper = new HttpClient.PostAdIdWrapper(httpClient,
                adid, isLimited);
        clientTask.execute(httpClientWrapper);
    }

    /**
     * In milliseconds; a span of 0 makes every check due as long as the saved time is not later
     * than now, since the comparison is less-or-equal.
     */
    public synchronized static void setAdidUpdateSpan(long span) {
        adidUpdateSpan =  span;
    }

    /**
     * A non-null value is used by the next request built, which then resets it to null.
     */
    public static void setPosixTime(String posixTimeForTest) {
        RentelixPartners.posixTimeForTest = posixTimeForTest;
    }


    private static void setSetupInfo(SetupInfo setupInfo) {
        RentelixPartners.setupInfo = setupInfo;
    }

    public synchronized static void setSopConsoleHost(String sopConsoleHost) {
        RentelixPartners.sopConsoleHost = sopConsoleHost;
    }

    public synchronized static void setSopHost(String sopHost) {
        RentelixPartners.sopHost = sopHost;
    }

    /**
     * set up for parameters to communicate with the server.
     *
     * @param application application.
     * @param appId  application's ID.
     * @param appMid App's Master ID.
     * @param secret secret key.
     */
    public static void setUp(Application application, String appId, String appMid, String secret){
        if (getApplication() == null) {
            RentelixPartners.application = application;
        }

        // A repeated call replaces the SetupInfo, which also changes the key under which the
        // advertising ID timestamp is read and written.
        setSetupInfo(new SetupInfo(appId, appMid, secret));

        final StringBuilder builder = new StringBuilder();

        // getApplication must be non-null here: either this call cached it or one was cached
        // earlier.
        String sdkName = getApplication().getString(R.string.sdk_name);
        sdkName = sdkName + " " + "0.0.11";
        builder.append(sdkName);
        builder.append(" (");

        // The user agent is the SDK name and its version string followed by the Android release,
        // model, product and manufacturer in parentheses, and it is copied into each request built
        // after this.
        StringBuilder deviceDetails = new StringBuilder();
        deviceDetails.append("Android: ").append(android.os.Build.VERSION.RELEASE);
        deviceDetails.append("; MODEL:").append(android.os.Build.MODEL);
        deviceDetails.append("; PRODUCT:").append(android.os.Build.PRODUCT);
        deviceDetails.append("; MANUFACTURER:").append(android.os.Build.MANUFACTURER);

        builder.append(deviceDetails.toString());
        builder.append(";)");

        userAgent = builder.toString();

        // Checked only after userAgent is set, because updateAdid may post and the post copies
        // userAgent into its builder.
        if (isAdidUpdateDue(System.currentTimeMillis())) {
            updateAdid();
        }
    }


    /**
     * The bounds require each rule to be Parcelable so it can travel as an Intent extra;
     * SurveyListActivity reads both extras back under the same keys.
     */
    public static <T1 extends ProfilingPointRule & Parcelable, T2 extends ResearchPointRule & Parcelable> void showSurveyList(final Activity activity, T1 profilingPointRule, T2 researchPointRule) {

        final Intent intent = new Intent(activity, SurveyListActivity.class);

        intent.putExtra("PROFILING_POINT_RULE", profilingPointRule);
        intent.putExtra("RESEARCH_POINT_RULE", researchPointRule);

        // The activity returns RESULT_OK on close and RESULT_CANCELED with response and throwable
        // extras on failure.
        activity.startActivityForResult(intent, RentelixPartners.REQUEST_CODE_SURVEY_LIST);

    }


    /**
     * A null advertising ID stops here, and a failed post is dropped without saving anything, so
     * the timestamp stays old and the next due check tries again.
     */
    private static void updateAdid() {
        AdvertisingIdFetcher advertisingIdFetcher = new AdvertisingIdFetcher(getApplication());
        advertisingIdFetcher.fetchAdvertisingId(new AdvertisingIdFetcher.Callback() {
            @Override
            public void onAdidFetched(AdvertisingId advertisingId) {

                if (advertisingId == null) {
                    return;
                }

                postAdid(advertisingId.getAdvertisingId(), advertisingId.getIsLimitAdTrackingEnabled(), new Callback() {
                    @Override
                    public void onSuccess(Response response) {
                        saveAdidUpdateTime(System.currentTimeMillis());
                    }

                    @Override
                    public void onFailure(Response response, Throwable throwable) {

                    }
                });
            }
        });
    }

    /**
     * Uses HTTPS for communication with the server in the SDK.
     *
     * @param useHttps Uses HTTPS for API communication with the server.
     */
    public synchronized static void useHttps(boolean useHttps) {
        RentelixPartners.useHttps = useHttps;
    }

    /**
     * Verifies host or not for HTTPS communication.
     *
     * @param verifyHost Verifies host or not for HTTPS communication.
     */
    public synchronized static void verifyHost(boolean verifyHost) {
        RentelixPartners.verifyHost = verifyHost;
    }

    /**
     * Does no background work; it exists so that a subclass's onPostExecute runs after an empty
     * doInBackground and delivers a result outside the current call.
     */
    public static class EmptyTask extends AsyncTask<Void, Void, Void> {

        public final Callback callback;

        public EmptyTask(Callback callback) {
            super();
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            return computeResult();
        }

        /**
         * Value handed to onPostExecute; it is always null here.
         */
        public Void computeResult() {
            return null;
        }
    }

}

/*
 * Builds signed requests to a survey service and runs them on an Android AsyncTask. HttpClient
 * holds fixed settings taken from its Builder: ids, host, protocol, secret key, user agent,
 * timestamp and a host-verification flag. Each HttpClientWrapper reads those settings to produce a
 * method, URL, headers and body. ClientTask turns a wrapper into a Request, sometimes attaching an
 * SSL socket factory, and sends it off the main thread. It wraps the outcome in a TaskResult,
 * which also checks the JSON shape of a 200 reply, and onPostExecute then calls the Callback's
 * onSuccess or onFailure on the main thread.
 */
package com.rentelix.partners;

import android.os.AsyncTask;

import com.rentelix.partners.exception.SOPException;
import com.rentelix.partners.exception.SOPNetworkNotFoundException;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unchangeable once built; the wrappers read its private fields directly, so every request made
 * from one instance shares the same credentials and the same timestamp.
 */
public final class HttpClient {
    private static final String APPLICATION_JSON = "application/json";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_APP_MID = "app_mid";
    private static final String KEY_IDENTIFIER = "identifier";
    private static final String KEY_IS_AD_TRACKING_ENABLED = "is_ad_tracking_enabled";
    private static final String KEY_SIG = "sig";
    private static final String KEY_SOP_AD_TRACKING = "sop_ad_tracking";
    private static final String KEY_TIME = "time";
    private static final String PATH_GET_SURVEY = "/api/v1_1/surveys/json";
    private static final String PATH_GET_SYNC_SYRVEY = "/api/v1_1/sync-surveys/json";
    private static final String PATH_POST_ADID =
            "/api/v1_1/resource/app/member/identifier/google_ad_id";
    private static final String USER_AGENT = "User-Agent";
    private static final String X_SOP_SIG = "X-Sop-Sig";
    private final String appId;
    private final String appMid;
    private final String host;
    /**
     * Seconds since the epoch as a decimal string, fixed when the Builder was created unless
     * overridden; every request signed through this instance carries this same value.
     */
    private final String posixTime;
    private final String protocol;
    private final String secretKey;
    private final String userAgent;
    /**
     * Boxed, but always filled from the Builder's primitive field, so unboxing it in isVerifyHost
     * never meets null.
     */
    private final Boolean verifyHost;

    /**
     * Copies the Builder's current values, so later setter calls on the same Builder do not change
     * this client.
     */
    public HttpClient(Builder builder) {
        this.appId = builder.appId;
        this.appMid = builder.appMid;
        this.host = builder.host;
        this.secretKey = builder.secretKey;
        this.verifyHost = builder.verifyHost;
        this.userAgent = builder.userAgent;
        this.protocol = builder.protocol;
        this.posixTime = builder.posixTime;
    }

    // Checks certificates against the platform's default trust store; only used when host verification is turned off.
    public static class NoCheckTrustManager implements X509TrustManager {
        /**
         * Looks up the platform's default X509 trust manager afresh on each call, by initialising
         * a TrustManagerFactory with a null KeyStore, which selects the system trust store; any
         * setup failure becomes a CertificateException, so the check fails instead of passing.
         */
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new CertificateException(e);
            }
            // Reached only when the factory offers no X509TrustManager at all.
            throw new CertificateException("No default trust manager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // Falls back to an empty issuer list because this method cannot throw a checked
                // exception.
                return new X509Certificate[0];
            }
        }
    }

    /**
     * Runs one wrapper's request on a worker thread and reports back on the main thread; callback
     * must be set before the task finishes, since onPostExecute calls it without a null check.
     */
    public static class ClientTask extends AsyncTask<HttpClientWrapper, Void, TaskResult> {
        public Callback callback;

        /**
         * getHeaders and getUrl may throw SOPException before any network work starts; an
         * IllegalStateException from Request.Builder on a null URL is not caught here or in
         * doInBackground.
         */
        public Response sendRequest(HttpClientWrapper httpClientWrapper) throws SOPException, SOPNetworkNotFoundException {
            Request.Builder builder = new Request.Builder();
            builder.setMethod(httpClientWrapper.getMethod());
            builder.setUrl(httpClientWrapper.getUrl());
            builder.setHeaders(httpClientWrapper.getHeaders());
            builder.setBody(httpClientWrapper.getBody());
            // With verification off, an SSLContext is built around NoCheckTrustManager; Request
            // applies its socket factory only to HTTPS connections, so plain HTTP is untouched.
            if (!httpClientWrapper.isVerifyHost()) {
                TrustManager[] trustManager = new TrustManager[]{new NoCheckTrustManager()};
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, trustManager, new SecureRandom());
                } catch (NoSuchAlgorithmException | KeyManagementException e) {
                    throw new SOPException(e, "Can't craete dummy trust manager");
                }
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                builder.setSslSocketFactory(sslSocketFactory);
            }
            Request request = builder.build();
            return request.send();
        }

        @Override
        public TaskResult doInBackground(HttpClientWrapper... clientWrappers) {
            Throwable error = null;
            Response response = null;
            try {
                // Only the first wrapper is used and any others are ignored; calling execute with
                // no arguments throws ArrayIndexOutOfBoundsException.
                response = sendRequest(clientWrappers[0]);
            } catch (SOPException | SOPNetworkNotFoundException e) {
                error = e;
            }
            // A caught exception leaves response null, so the result is a failure that carries
            // that exception.
            return new TaskResult(response, error);
        }

        @Override
        public void onPostExecute(TaskResult result) {
            if (result.isSuccess()) {
                callback.onSuccess(result.getResponse());
            } else {
                // The throwable can be null here, for example on a 404 reply with no exception, so
                // callbacks must accept a response without an error.
                callback.onFailure(result.getResponse(), result.getThrowable());
            }
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }

    /**
     * Pairs a response with an error and decides success, adding its own error when a 200 body has
     * the wrong shape.
     */
    public static final class TaskResult {
        private final Response response;
        private final Throwable throwable;

        public TaskResult(Response response, Throwable throwable) {
            this.response = response;
            // Only an error-free 200 reply is shape-checked: the body must be a JSON object whose
            // "meta" is an object holding "code", with a top-level "data" key. For
            // {"meta":{"code":0},"data":[]} the error stays null; {"meta":{}} gives SOPException;
            // a missing or non-object "meta" gives JSONException.
            if (response != null && response.getStatusCode() == HttpURLConnection.HTTP_OK && throwable == null) {
                String responseBody = response.getRawBody();
                Throwable thr = null;
                try {
                    JSONObject con = new JSONObject(responseBody);
                    JSONObject meta = con.getJSONObject("meta");
                    if (!(meta.has("code") && con.has("data"))) {
                        thr = new SOPException("Invalid response");
                    }
                } catch (JSONException e) {
                    thr = e;
                }
                this.throwable = thr;
            } else {
                // Non-200 replies and failed sends keep the given throwable unchanged, which may
                // be null.
                this.throwable = throwable;
            }
        }

        public Response getResponse() {
            return response;
        }

        public Throwable getThrowable() {
            return throwable;
        }

        public boolean isSuccess() {
            // Needs all three conditions; other 2xx codes such as 201 count as failure.
            return response != null && throwable == null && response.getStatusCode() == HttpURLConnection.HTTP_OK;
        }
    }

    /**
     * POSTs the advertising identifier as a JSON body, signed in the X-Sop-Sig header.
     */
    public static final class PostAdIdWrapper implements HttpClientWrapper {
        private final String adid;
        private final HttpClient client;
        private final boolean isLimitAdTrackingEnabled;

        public PostAdIdWrapper(HttpClient client, String adid, boolean isLimitAdTrackingEnabled) {
            this.client = client;
            this.adid = adid;
            this.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled;
        }

        @Override
        public String getBody() {
            Map params = new HashMap() {
                {
                    put(HttpClient.KEY_APP_ID, client.appId);
                    put(HttpClient.KEY_APP_MID, client.appMid);
                    put(HttpClient.KEY_TIME, client.posixTime);
                    put(HttpClient.KEY_IDENTIFIER, adid);
                    // The flag is inverted: passing isLimitAdTrackingEnabled true sends
                    // is_ad_tracking_enabled false.
                    put(HttpClient.KEY_IS_AD_TRACKING_ENABLED, !isLimitAdTrackingEnabled);
                }
            };
            // Key order in the JSON follows map iteration, not insertion order; the header
            // signature depends on each call producing identical text, which holds because every
            // input is a final field.
            return new JSONObject(params).toString();
        }

        @Override
        public Map<String, String> getHeaders() throws SOPException {
            return new HashMap<String, String>() {
                {
                    put(HttpClient.CONTENT_TYPE, APPLICATION_JSON);
                    // Signs a freshly built copy of the body with the secret key; ClientTask calls
                    // getBody again on its own to get the body it sends.
                    put(HttpClient.X_SOP_SIG, Authentication.hmacSha256Hex(getBody(), client.secretKey));
                    put(HttpClient.USER_AGENT, client.userAgent);
                }
            };
        }

        @Override
        public Request.Method getMethod() {
            return Request.Method.POST;
        }

        @Override
        public String getUrl() {
            // protocol already ends in "://" and the path starts with "/", so host is appended
            // bare and must carry no scheme or trailing slash.
            return client.protocol + client.host + PATH_POST_ADID;
        }

        @Override
        public boolean isVerifyHost() {
            return client.verifyHost;
        }
    }

    /**
     * GETs a caller-given path with signed query parameters and no body.
     */
    public static final class GetSurveyListWrapper implements HttpClientWrapper {
        private final HttpClient client;
        private final String path;

        public GetSurveyListWrapper(HttpClient client, String path) {
            this.client = client;
            this.path = path;
        }

        @Override
        public String getBody() {
            // No body; Request's GET branch never writes one.
            return null;
        }

        @Override
        public Map<String, String> getHeaders() throws SOPException {
            return new HashMap<String, String>() {
                {
                    put(HttpClient.USER_AGENT, client.userAgent);
                }
            };
        }

        @Override
        public Request.Method getMethod() {
            return Request.Method.GET;
        }

        /**
         * Produces protocol + host + path + "?" + the encoded query, with sig added after signing.
         */
        @Override
        public String getUrl() throws SOPException {
            Map params = new HashMap() {
                {
                    put(HttpClient.KEY_APP_ID, client.appId);
                    put(HttpClient.KEY_APP_MID, client.appMid);
                    put(HttpClient.KEY_TIME, client.posixTime);
                    // sop_ad_tracking goes into the query but is skipped by the signing loop
                    // below.
                    put(HttpClient.KEY_SOP_AD_TRACKING, "1");
                }
            };
            // The signature covers the sorted parameters, leaving out the "sop_" ones.
            TreeMap sortedParams = new TreeMap(params);
            // Sorting by key fixes the signed order as app_id, app_mid, time. With app_id "7",
            // app_mid "m1" and time "100", the signed string is "app_id=7&app_mid=m1&time=100".
            StringBuilder signBuilder = new StringBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) sortedParams.entrySet()) {
                if (((String) entry.getKey()).startsWith("sop_")) {
                    continue;
                }
                signBuilder.append((String) entry.getKey());
                signBuilder.append("=");
                // Values are appended unencoded, and a null value appears as the text "null".
                signBuilder.append((String) entry.getValue());
                signBuilder.append("&");
            }
            // Drops the trailing "&"; the builder is never empty here, because three keys without
            // the "sop_" prefix are always put.
            signBuilder.deleteCharAt(signBuilder.length() - 1);
            // sig is put after the loop, so it is never part of the text it signs.
            params.put(HttpClient.KEY_SIG, Authentication.hmacSha256Hex(signBuilder.toString(), client.secretKey));
            StringBuilder builder = new StringBuilder();
            builder.append(client.protocol);
            builder.append(client.host);
            builder.append(path);
            String query = "";
            if (!params.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("?");
                // Pairs are emitted in HashMap iteration order, not the sorted signing order; keys
                // and values are URL-encoded as UTF-8.
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    try {
                        stringBuilder.append(URLEncoder.encode(key, "UTF-8"));
                        stringBuilder.append("=");
                        // Every value must be non-null, because toString is called on it; a null
                        // appId or appMid throws NullPointerException here.
                        stringBuilder.append(URLEncoder.encode(value.toString(), "UTF-8"));
                        stringBuilder.append("&");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 support is required of every Java platform, so this branch is not
                        // expected to run.
                        throw new SOPException(e, "No encoder");
                    }
                }
                // Removes the trailing "&" left after the last pair.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                query = stringBuilder.toString();
            }
            builder.append(query);
            return builder.toString();
        }

        @Override
        public boolean isVerifyHost() {
            return client.verifyHost;
        }
    }

    /**
     * Collects settings with defaults; appId, appMid, host and secretKey have no default and stay
     * null unless set.
     */
    public static class Builder {
        private String appId;
        private String appMid;
        private String host;
        private String posixTime;
        private String protocol;
        private String secretKey;
        private String userAgent;
        private boolean verifyHost;

        public Builder() {
            this.verifyHost = true;
            this.userAgent = "sop-android-sdk";
            this.protocol = HTTPS;
            // Whole seconds taken when the Builder is created, e.g. 1234567 ms gives "1234"; a
            // Builder created long before build keeps that older time.
            this.posixTime = "" + (System.currentTimeMillis() / 1000);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppMid(String appMid) {
            this.appMid = appMid;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPosixTime(String posixTime) {
            this.posixTime = posixTime;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder setUseHttps(boolean useHttps) {
            // Chooses the scheme prefix; false sends plain HTTP, where the SSL socket factory is
            // never applied.
            this.protocol = useHttps ? HTTPS : HTTP;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * false makes ClientTask install its own SSLContext for HTTPS requests.
         */
        public Builder setVerifyHost(boolean verifyHost) {
            this.verifyHost = verifyHost;
            return this;
        }
    }

    /**
     * Describes one request for ClientTask, which reads each part once when it builds the Request.
     */
    public interface HttpClientWrapper {
        String getBody() throws SOPException;

        Map<String, String> getHeaders() throws SOPException;

        Request.Method getMethod();

        String getUrl() throws SOPException;

        boolean isVerifyHost();
    }
}

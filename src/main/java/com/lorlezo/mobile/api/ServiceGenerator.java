package com.lorlezo.mobile.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the two back ends. Both send the app's User-Agent on every
 * request and read JSON with snake_case keys into camelCase fields, and answer their callbacks on
 * the main thread, where the screens update their views. The Retrofit of each back end
 * is kept while its base URL and User-Agent stay the same, so ErrorUtils reads error bodies with
 * the same converter.
 */
public class ServiceGenerator {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private static Retrofit panelsiteRetrofit;
    private static String panelsiteKey;
    private static Retrofit sopRetrofit;
    private static String sopKey;

    public static synchronized PanelsiteService createPanelsiteService(String baseUrl, String userAgent) {
        String key = baseUrl + "\n" + userAgent;
        if (panelsiteRetrofit == null || !key.equals(panelsiteKey)) {
            panelsiteRetrofit = build(baseUrl, userAgent);
            panelsiteKey = key;
        }
        return panelsiteRetrofit.create(PanelsiteService.class);
    }

    public static synchronized SopService createSopService(String baseUrl, String userAgent) {
        String key = baseUrl + "\n" + userAgent;
        if (sopRetrofit == null || !key.equals(sopKey)) {
            sopRetrofit = build(baseUrl, userAgent);
            sopKey = key;
        }
        return sopRetrofit.create(SopService.class);
    }

    public static synchronized Retrofit getPanelsiteRetrofit() {
        return panelsiteRetrofit;
    }

    public static synchronized Retrofit getSopRetrofit() {
        return sopRetrofit;
    }

    private static Retrofit build(String baseUrl, final String userAgent) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", userAgent)
                        .build()))
                .build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build();
    }
}

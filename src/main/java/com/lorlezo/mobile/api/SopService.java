/*
 * Declares one Retrofit GET whose query map becomes URL parameters, returning the parsed
 * SopSurveysJson.
 */
package com.lorlezo.mobile.api;

import com.lorlezo.mobile.api.res.SopSurveysJson;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SopService {

    @GET("api/v1_1/surveys/json")
    Call<SopSurveysJson> getSurveysJson(@QueryMap Map<String, String> params);
}

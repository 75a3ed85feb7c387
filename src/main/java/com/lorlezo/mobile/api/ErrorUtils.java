/*
 * Turns the error body of a failed Retrofit response into a Base, using the response converter of
 * either the SOP or the panel-site Retrofit instance.
 */
package com.lorlezo.mobile.api;

import com.lorlezo.mobile.api.res.Base;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    private static Base parse(Converter<ResponseBody, Base> converter, Response<?> response) {
        try {
            return converter.convert(response.errorBody());
        } catch (IOException e) {
            // An IOException while reading or converting the body yields an empty default Base
            // instead of reaching the caller.
            return new Base();
        }
    }

    public static Base parseSopError(Response<?> response) {

        Converter<ResponseBody, Base> converter = ServiceGenerator.getSopRetrofit().
                responseBodyConverter(Base.class, new Annotation[0]);

        return parse(converter, response);
    }

    public static Base parseRentelixError(Response<?> response) {

        Converter<ResponseBody, Base> converter = ServiceGenerator.getPanelsiteRetrofit().
                responseBodyConverter(Base.class,new Annotation[0]);

        return parse(converter, response);
    }
}

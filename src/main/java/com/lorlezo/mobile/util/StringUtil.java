package com.lorlezo.mobile.util;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.lorlezo.mobile.BuildConfig;
import com.lorlezo.mobile.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;

/**
 * Text helpers: empty checks, objects kept in preferences as text, the User-Agent, the Panelsite
 * page addresses and small HTML and number formatting.
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Serialises a Serializable object to Base64 text, for storing it in preferences. Returns
     * null when the object cannot be written.
     */
    public static String Object2String(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads back what Object2String wrote. Returns null for text that holds no such object.
     */
    public static Object String2Object(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "App/version (Android release; model)", sent by the API clients and the web views.
     */
    public static String getUserAgentName(Context context) {
        return context.getString(R.string.app_name).replace(" ", "") + "/" + BuildConfig.VERSION_NAME
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }

    /**
     * The Panelsite page at the given path resource, e.g. path_support.
     */
    public static String getPanelsiteUrl(Context context, int pathRes) {
        return context.getString(R.string.domain_panelsite) + context.getString(pathRes);
    }

    /**
     * The ad tracker page that sets the respondent's tracking cookie in the browser.
     */
    public static String getAdTrackerUrl(Context context, String respondentId) {
        return getPanelsiteUrl(context, R.string.path_ad_tracker) + android.net.Uri.encode(respondentId);
    }

    /**
     * Wraps each given part of the text in a font tag of the given colour (e.g. "#238F54"); the
     * result is HTML for Html.fromHtml.
     */
    public static String paintTextWithColor(String text, String[] parts, String color) {
        String result = text;
        for (String part : parts) {
            if (!isEmpty(part)) {
                result = result.replace(part, "<font color=\"" + color + "\">" + part + "</font>");
            }
        }
        return result;
    }

    /**
     * "1234567" becomes "1,234,567"; text that is no whole number comes back unchanged.
     */
    public static String convCommaNumber(String number) {
        try {
            return new DecimalFormat("#,###").format(Long.parseLong(number.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    /**
     * Fills the %1$s-style places of a string resource, e.g. "Minimum %1$s points" with "500".
     */
    public static String format(String text, String... values) {
        return String.format(text, (Object[]) values);
    }

    /**
     * The device and app facts sent with an error report.
     */
    public static String getDebugReportInfo(String appMid) {
        return "app_mid=" + appMid
                + ", app_version=" + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")"
                + ", android=" + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + ", device=" + Build.MANUFACTURER + " " + Build.MODEL;
    }
}

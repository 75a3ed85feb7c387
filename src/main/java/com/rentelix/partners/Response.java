/*
 * Unchangeable HTTP result made of a status code and raw body text, passed between Android
 * components as a Parcelable.
 */
package com.rentelix.partners;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class Response implements Parcelable {
    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor.
     */
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };
    private final String rawBody;
    private final int statusCode;

    public Response(int statusCode, String rawBody) {
        this.statusCode = statusCode;
        this.rawBody = rawBody;
    }

    /**
     * Reads fields in the order writeToParcel writes them: status code, then body.
     */
    public Response(Parcel in) {
        this.statusCode = in.readInt();
        this.rawBody = in.readString();
    }

    /**
     * Parses anew on each call and returns null when the body is not a JSON object, such as the
     * empty body of an error reply.
     */
    public JSONObject getBody() {
        try {
            return new JSONObject(this.rawBody);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getRawBody() {
        return this.rawBody;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return this.statusCode + " " + this.rawBody;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusCode);
        dest.writeString(this.rawBody);
    }
}

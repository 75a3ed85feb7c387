/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * One navigation: the context it starts from, the uri (path, query), named fields that the
 * handlers read (intent extras, request code, flags) and the listener told how it ended.
 */
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import com.sankuai.waimai.router.Router;

import java.util.HashMap;

public class UriRequest {
    private final Context context;
    private final Uri uri;
    private final HashMap<String, Object> fields;
    private OnCompleteListener onCompleteListener;

    public UriRequest(Context context, Uri uri, HashMap<String, Object> fields) {
        this.context = context;
        this.uri = uri == null ? Uri.EMPTY : uri;
        this.fields = fields == null ? new HashMap<>() : fields;
    }

    public UriRequest(Context context, Uri uri) {
        this(context, uri, new HashMap<>());
    }

    public UriRequest(Context context, String uri) {
        this(context, uri == null ? Uri.EMPTY : Uri.parse(uri), new HashMap<>());
    }

    public UriRequest(Context context, String uri, HashMap<String, Object> fields) {
        this(context, uri == null ? Uri.EMPTY : Uri.parse(uri), fields);
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public UriRequest putField(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    /** The field under key if it is of the given type, else null. */
    public <T> T getField(Class<T> type, String key) {
        Object value = fields.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public UriRequest onComplete(OnCompleteListener listener) {
        onCompleteListener = listener;
        return this;
    }

    public OnCompleteListener getOnCompleteListener() {
        return onCompleteListener;
    }

    public void start() {
        Router.startUri(this);
    }

    @Override
    public String toString() {
        return "UriRequest{" + uri + ", fields=" + fields.keySet() + "}";
    }
}

/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * Starts one Activity class: the Intent carries the request's uri as data, its query parameters
 * and its intent-extra Bundle as extras, its flags, and is started for a result when the request
 * has a request code (through the request's Fragment when it has one).
 */
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class ActivityHandler extends UriHandler {
    public static final String FIELD_INTENT_EXTRA = "com.sankuai.waimai.router.activity.intent_extra";
    public static final String FIELD_REQUEST_CODE = "com.sankuai.waimai.router.activity.request_code";
    public static final String FIELD_START_ACTIVITY_FLAGS = "com.sankuai.waimai.router.activity.flags";
    public static final String FIELD_FRAGMENT = "com.sankuai.waimai.router.activity.fragment";

    private final Class<? extends Activity> target;

    public ActivityHandler(Class<? extends Activity> target) {
        this.target = target;
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        callback.onComplete(startActivity(request, createIntent(request)));
    }

    protected Intent createIntent(UriRequest request) {
        Intent intent = new Intent(request.getContext(), target);
        Uri uri = request.getUri();
        intent.setData(uri);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        Bundle extras = request.getField(Bundle.class, FIELD_INTENT_EXTRA);
        if (extras != null) intent.putExtras(extras);
        Integer flags = request.getField(Integer.class, FIELD_START_ACTIVITY_FLAGS);
        if (flags != null) intent.addFlags(flags);
        return intent;
    }

    protected int startActivity(UriRequest request, Intent intent) {
        Context context = request.getContext();
        Activity activity = findActivity(context);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Integer requestCode = request.getField(Integer.class, FIELD_REQUEST_CODE);
        Fragment fragment = request.getField(Fragment.class, FIELD_FRAGMENT);
        try {
            if (requestCode != null && fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (requestCode != null && activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else if (activity != null) {
                activity.startActivity(intent);
            } else {
                context.startActivity(intent);
            }
            return UriResult.CODE_SUCCESS;
        } catch (ActivityNotFoundException e) {
            Debugger.e(e);
            return UriResult.CODE_NOT_FOUND;
        } catch (RuntimeException e) {
            Debugger.e(e);
            return UriResult.CODE_ERROR;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * A UriRequest with the activity options set by name; made from a Fragment, its activity result
 * goes back to that Fragment.
 */
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.sankuai.waimai.router.core.UriRequest;

public class DefaultUriRequest extends UriRequest {

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest(Context context, Uri uri) {
        super(context, uri);
    }

    public DefaultUriRequest(Fragment fragment, String uri) {
        super(fragment.requireContext(), uri);
        putField(ActivityHandler.FIELD_FRAGMENT, fragment);
    }

    public DefaultUriRequest activityRequestCode(int requestCode) {
        putField(ActivityHandler.FIELD_REQUEST_CODE, requestCode);
        return this;
    }
}

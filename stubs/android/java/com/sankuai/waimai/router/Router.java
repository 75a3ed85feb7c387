/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * The entry point: init with the app's RootUriHandler, start requests through it, and fetch
 * services registered with ServiceLoader.
 */
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.service.ServiceLoader;

public final class Router {
    private static RootUriHandler rootHandler;

    private Router() {
    }

    /** Sets the root handler; a later call replaces it. */
    public static void init(RootUriHandler handler) {
        rootHandler = handler;
    }

    public static void startUri(UriRequest request) {
        if (rootHandler == null) {
            Debugger.e("Router.init was not called before %s", request);
            OnCompleteListener listener = request.getOnCompleteListener();
            if (listener != null) listener.onError(request, UriResult.CODE_ERROR);
            return;
        }
        rootHandler.startUri(request);
    }

    public static void startUri(Context context, String uri) {
        startUri(new UriRequest(context, uri));
    }

    public static <I> I getService(Class<I> clazz, String key) {
        return ServiceLoader.load(clazz).get(key);
    }
}

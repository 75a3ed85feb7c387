/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * A root handler with a route table that a subclass fills (for example in its constructor):
 * register(path, ActivityClass, interceptors...) and registerRegex(regex, ...), or any UriHandler
 * in place of the Activity class. A request matches on its uri's path (query and fragment left
 * out; a missing leading '/' and a trailing '/' do not matter); exact paths are tried before the
 * regexes, in the order they were registered. Only uris without a scheme match, or those with the
 * scheme (and host, when given) passed to the constructor. Each route runs its own interceptors
 * in order, after the ones added to this root with addInterceptor.
 */
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DefaultRootUriHandler extends RootUriHandler {
    private final String scheme;
    private final String host;
    private final Map<String, UriHandler> paths = new HashMap<>();
    private final List<Pattern> patterns = new ArrayList<>();
    private final List<UriHandler> patternHandlers = new ArrayList<>();

    public DefaultRootUriHandler(Context context) {
        this(context, null, null);
    }

    public DefaultRootUriHandler(Context context, String scheme, String host) {
        super(context);
        this.scheme = scheme;
        this.host = host;
        addChildHandler(new UriHandler() {
            @Override
            protected boolean shouldHandle(UriRequest request) {
                return accepts(request.getUri());
            }

            @Override
            protected void handleInternal(UriRequest request, UriCallback callback) {
                UriHandler route = find(normalize(request.getUri().getPath()));
                if (route == null) callback.onNext();
                else route.handle(request, callback);
            }
        });
    }

    public void register(String path, Class<? extends Activity> activity, UriInterceptor... interceptors) {
        register(path, new ActivityHandler(activity), interceptors);
    }

    public void register(String path, UriHandler handler, UriInterceptor... interceptors) {
        paths.put(normalize(path), route(handler, interceptors));
    }

    public void registerRegex(String regex, Class<? extends Activity> activity, UriInterceptor... interceptors) {
        registerRegex(regex, new ActivityHandler(activity), interceptors);
    }

    public void registerRegex(String regex, UriHandler handler, UriInterceptor... interceptors) {
        patterns.add(Pattern.compile(regex));
        patternHandlers.add(route(handler, interceptors));
    }

    private UriHandler find(String path) {
        UriHandler handler = paths.get(path);
        if (handler != null) return handler;
        for (int i = 0; i < patterns.size(); i++) {
            if (patterns.get(i).matcher(path).matches()) return patternHandlers.get(i);
        }
        return null;
    }

    private boolean accepts(Uri uri) {
        if (TextUtils.isEmpty(uri.getScheme())) return true;
        return uri.getScheme().equals(scheme) && (host == null || host.equals(uri.getHost()));
    }

    private static UriHandler route(UriHandler target, UriInterceptor... interceptors) {
        UriHandler route = new UriHandler() {
            @Override
            protected boolean shouldHandle(UriRequest request) {
                return true;
            }

            @Override
            protected void handleInternal(UriRequest request, UriCallback callback) {
                target.handle(request, callback);
            }
        };
        return route.addInterceptor(interceptors);
    }

    private static String normalize(String path) {
        if (path == null) path = "";
        if (!path.startsWith("/")) path = "/" + path;
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }
}

/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * Runs before a handler; it calls callback.onNext() to let the request through (now or later) or
 * callback.onComplete(code) to stop it.
 */
package com.sankuai.waimai.router.core;

public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}

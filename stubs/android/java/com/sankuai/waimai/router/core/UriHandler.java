/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * Handles the requests it accepts (shouldHandle) after running its interceptors in order; a
 * handler that does not take a request answers onNext so the next one can.
 */
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class UriHandler {
    private final List<UriInterceptor> interceptors = new ArrayList<>();

    public UriHandler addInterceptor(UriInterceptor... list) {
        Collections.addAll(interceptors, list);
        return this;
    }

    public void handle(UriRequest request, UriCallback callback) {
        if (!shouldHandle(request)) {
            callback.onNext();
            return;
        }
        intercept(request, 0, callback);
    }

    private void intercept(UriRequest request, int index, UriCallback callback) {
        if (index >= interceptors.size()) {
            handleInternal(request, callback);
            return;
        }
        UriInterceptor interceptor = interceptors.get(index);
        Debugger.i("%s: %s", interceptor.getClass().getSimpleName(), request);
        interceptor.intercept(request, new UriCallback() {
            @Override
            public void onNext() {
                intercept(request, index + 1, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }

    protected abstract boolean shouldHandle(UriRequest request);

    protected abstract void handleInternal(UriRequest request, UriCallback callback);
}

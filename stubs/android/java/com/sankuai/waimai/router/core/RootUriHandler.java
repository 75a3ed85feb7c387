/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * The handler that Router.init takes: it runs its own interceptors, then offers the request to its
 * child handlers in order, and tells the request's OnCompleteListener how it ended (404 when no
 * child took it).
 */
package com.sankuai.waimai.router.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RootUriHandler extends UriHandler {
    private final Context context;
    private final List<UriHandler> children = new ArrayList<>();

    public RootUriHandler(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public RootUriHandler addChildHandler(UriHandler handler) {
        children.add(handler);
        return this;
    }

    public void startUri(UriRequest request) {
        Debugger.i("start %s", request);
        handle(request, new UriCallback() {
            private boolean done;

            @Override
            public void onNext() {
                onComplete(UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                if (done) return;
                done = true;
                OnCompleteListener listener = request.getOnCompleteListener();
                if (resultCode == UriResult.CODE_SUCCESS) {
                    Debugger.i("success %s", request);
                    if (listener != null) listener.onSuccess(request);
                } else {
                    Debugger.w("error %d %s", resultCode, request);
                    if (listener != null) listener.onError(request, resultCode);
                }
            }
        });
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        next(request, 0, callback);
    }

    private void next(UriRequest request, int index, UriCallback callback) {
        if (index >= children.size()) {
            callback.onNext();
            return;
        }
        children.get(index).handle(request, new UriCallback() {
            @Override
            public void onNext() {
                next(request, index + 1, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }
}

/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * Told how a started request ended: onSuccess when a handler started its target, onError with the
 * result code otherwise.
 */
package com.sankuai.waimai.router.core;

public interface OnCompleteListener {
    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}

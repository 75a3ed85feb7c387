/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * An interceptor or handler answers through it: onNext lets the request go on, onComplete ends it
 * with a result code (UriResult).
 */
package com.sankuai.waimai.router.core;

public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}

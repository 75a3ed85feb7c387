/*
 * Declares the text, sort key and boolean flags an entry exposes, and extends Serializable so
 * implementing objects such as Profiling can be serialized.
 */
package com.lorlezo.mobile.api.res;

import java.io.Serializable;

public interface HomeItem extends Serializable {

    String getItemNumber();
    String getItemTitle();
    String getItemPoint();
    String getItemLoi();
    String getUrl();
    String getFooter();
    int getSortKey();
    boolean isRealtime();
    boolean isQ000();
    boolean isProfileQuestionnaire();
    boolean isUserAgreement();
    boolean isFacebookQuestionnaire();
    boolean isGoogleQuestionnaire();
    boolean isSOPQuestionnaire();
    boolean isCookieQuestionnaire();
}

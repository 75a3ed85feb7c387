/*
 * Adapts a profiling entry, built from name, title and url, to HomeItem: the name serves as the
 * item number, point, loi and footer are empty strings, and the questionnaire type is derived from
 * prefixes of the name.
 */
package com.lorlezo.mobile.api.res;

public class Profiling implements HomeItem{

    public String name;

    public String title;

    public String url;

    @Override
    public String getItemNumber() {
        return name;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    @Override
    public String getItemPoint() {
        return "";
    }

    @Override
    public String getItemLoi() {
        return "";
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getFooter() {
        return "";
    }

    @Override
    public int getSortKey() {
        // Fixed sort key, so every Profiling entry sorts equally under getSortKey.
        return 1;
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public boolean isQ000() {
        // The prefix tests all go through getItemNumber, so a null name throws
        // NullPointerException; since every specific prefix begins with "q000_", a name like
        // "q000_fb1" makes both isQ000 and isFacebookQuestionnaire true.
        return getItemNumber().startsWith("q000_");
    }

    @Override
    public boolean isProfileQuestionnaire() {
        return true;
    }

    @Override
    public boolean isUserAgreement() {
        return false;
    }

    @Override
    public boolean isFacebookQuestionnaire() {
        return getItemNumber().startsWith("q000_fb");
    }

    @Override
    public boolean isGoogleQuestionnaire() {
        return getItemNumber().startsWith("q000_ggl");
    }

    @Override
    public boolean isSOPQuestionnaire() {
        return false;
    }

    @Override
    public boolean isCookieQuestionnaire() {
        return getItemNumber().startsWith("q000_cookie");
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

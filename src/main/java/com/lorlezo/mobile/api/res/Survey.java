package com.lorlezo.mobile.api.res;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One research entry of the partner server's survey lists (research, cint_research,
 * fulcrum_research), read with snake_case keys. It travels to the cover screen as a HomeItem, so
 * it and its parts are Serializable.
 */
public class Survey implements HomeItem {

    /**
     * The blocked_devices object: 1 marks a device kind the survey cannot be answered on.
     */
    public static class BlockedDevices implements Serializable {
        @SerializedName("MOBILE")
        private int mobile;
        @SerializedName("PC")
        private int pc;
        @SerializedName("TABLET")
        private int tablet;

        public boolean isMobileBlocked() {
            return mobile == 1;
        }

        public boolean isPcBlocked() {
            return pc == 1;
        }

        public boolean isTabletBlocked() {
            return tablet == 1;
        }
    }

    /**
     * The extra_info object: auto_agree marks a survey that also takes the partner-survey
     * agreement, which users who already agreed need not see.
     */
    public static class ExtraInfo implements Serializable {
        private int autoAgree;

        public boolean isAutoAgree() {
            return autoAgree == 1;
        }
    }

    private String surveyId;
    private String quotaId;
    private String title;
    private String url;
    private String loi;
    private String point;
    private String type;
    private String footer;
    private int sortKey;
    private int isRealtime;
    private int isAnswered;
    private int isClosed;
    private BlockedDevices blockedDevices;
    private ExtraInfo extraInfo;

    public String getSurveyId() {
        return surveyId;
    }

    public String getQuotaId() {
        return quotaId;
    }

    /**
     * The research kind in lower case: "cint", "fulcrum", or another provider's name.
     */
    public String getType() {
        return type;
    }

    public BlockedDevices getBlockedDevices() {
        return blockedDevices != null ? blockedDevices : new BlockedDevices();
    }

    public boolean isAnswered() {
        return isAnswered == 1;
    }

    public boolean isClosed() {
        return isClosed == 1;
    }

    public boolean isAutoAgree() {
        return extraInfo != null && extraInfo.isAutoAgree();
    }

    /**
     * Research numbers carry an "r" prefix, as the SDK's own list shows them: survey 42 is "r42".
     */
    @Override
    public String getItemNumber() {
        return "r" + surveyId;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    @Override
    public String getItemPoint() {
        return point;
    }

    @Override
    public String getItemLoi() {
        return loi;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFooter() {
        return footer;
    }

    @Override
    public int getSortKey() {
        return sortKey;
    }

    @Override
    public boolean isRealtime() {
        return isRealtime == 1;
    }

    @Override
    public boolean isQ000() {
        return false;
    }

    @Override
    public boolean isProfileQuestionnaire() {
        return false;
    }

    @Override
    public boolean isUserAgreement() {
        return false;
    }

    @Override
    public boolean isFacebookQuestionnaire() {
        return false;
    }

    @Override
    public boolean isGoogleQuestionnaire() {
        return false;
    }

    @Override
    public boolean isSOPQuestionnaire() {
        return true;
    }

    @Override
    public boolean isCookieQuestionnaire() {
        return false;
    }
}

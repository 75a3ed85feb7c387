/*
 * Wraps one research entry parsed from JSON, copying each field in the constructor so that a
 * missing key, or a blocked_devices or extra_info value that is not an object, raises
 * JSONException before the instance exists. It implements SurveyListItem for display, and
 * isMobileBlocked lets SurveyListItemFactory leave mobile-blocked entries out of its list.
 */
package com.rentelix.partners.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Research implements SurveyListItem {
	
	/**
	 * Key looked up inside the blocked_devices object.
	 */
	private static final String MOBILE_BLOCKED = "MOBILE";
	
	private JSONObject json;
	
	private String surveyId;
	private String quotaId;
	private String cpi;
	private String ir;
	private String loi;
	private String isAnswered;
	private String isClosed;
	private String title;
	private String url;
	private String isFixedLoi;
	private String isNotifiable;
	private String date;
	private JSONObject blockedDevices;
	private JSONObject extraInfo;

	public Research(JSONObject json) throws JSONException {
		this.json = json;

		// Each getString throws JSONException when its key is missing, aborting construction.
		surveyId = json.getString("survey_id");
		quotaId = json.getString("quota_id");
		cpi = json.getString("cpi");
		ir = json.getString("ir");
		loi = json.getString("loi");
		isAnswered = json.getString("is_answered");
		isClosed = json.getString("is_closed");
		title = json.getString("title");
		url = json.getString("url");
		isFixedLoi = json.getString("is_fixed_loi");
		isNotifiable = json.getString("is_notifiable");
		date = json.getString("date");
		blockedDevices = json.getJSONObject("blocked_devices");
		extraInfo = json.getJSONObject("extra_info");
	}

	public JSONObject getBlockedDevices() {
		return blockedDevices;
	}

	public String getCpi() {
		return cpi;
	}

	public String getDate() {
		return date;
	}

	public JSONObject getExtraInfo() {
		return extraInfo;
	}

	public String getIr() {
		return ir;
	}

	public String getIsAnswered() {
		return isAnswered;
	}

	public String getIsClosed() {
		return isClosed;
	}

	public String getIsFixedLoi() {
		return isFixedLoi;
	}

	public String getIsNotifiable() {
		return isNotifiable;
	}

	public String getLoi() {
		return loi;
	}
	
	@Override
	public String getLoiLabel() {
		return loi;
	}

	public String getQuotaId() {
		return quotaId;
	}

	public String getSurveyId() {
		return surveyId;
	}
	
	/**
	 * Prefixes r to the id, so survey_id 123 yields the label r123.
	 */
	@Override
	public String getSurveyIdLabel() {
		return "r" + surveyId;
	}

	public String getTitle() {
		return title;
	}
	
	@Override
	public String getTitleLabel() {
		return title;
	}

	@Override
	public String getURL() {
		return url;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * True only when blocked_devices has MOBILE and getInt reads it as 1. An absent key, another
	 * number such as 0, or a value getInt cannot read all give false, since the JSONException is
	 * swallowed.
	 */
	public boolean isMobileBlocked() {
		if (blockedDevices.has(MOBILE_BLOCKED)) {
			try {
				return 1 == blockedDevices.getInt(MOBILE_BLOCKED);
			} catch (JSONException e) {
			}
		}
		return false;
	}
}

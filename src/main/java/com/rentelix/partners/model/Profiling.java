/*
 * Wraps one profiling entry parsed from JSON, reading name, title and url in the constructor so a
 * missing key fails there.
 */
package com.rentelix.partners.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Profiling implements SurveyListItem {
	private JSONObject json;
	private String name;
	private String title;
	private String url;

	public Profiling(JSONObject json) throws JSONException {
		this.json = json;

		// Each getString throws JSONException when its key is absent.
		name = json.getString("name");
		title = json.getString("title");
		url = json.getString("url");
	}

	public JSONObject getJson() {
		return json;
	}

	public String getName() {
		return name;
	}

	@Override
	public String getSurveyIdLabel() {
		return name;
	}
	
	public String getTitle() {
		return title;
	}

	@Override
	public String getTitleLabel() {
		return title;
	}
	
	public String getUrl() {
		return url;
	}

	@Override
	public String getURL() {
		return url;
	}

	/**
	 * Profiling entries carry no loi value, so this label is empty.
	 */
	@Override
	public String getLoiLabel() {
		return "";
	}
}

/*
 * Builds a display list from a response object by reading the profiling and research arrays under
 * its data key. The list holds every profiling entry in array order, followed by the research
 * entries. A missing key or a malformed element throws JSONException, and no partial list is
 * returned.
 */
package com.rentelix.partners.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyListItemFactory {
	public static List<SurveyListItem> create(JSONObject json) throws JSONException {
		List<SurveyListItem> surveys = new ArrayList<SurveyListItem>();

		JSONObject data = json.getJSONObject("data");

		JSONArray profilingsJSONArray = data.getJSONArray("profiling");
        for (int i = 0, s = profilingsJSONArray.length(); i < s; i++) {
        	JSONObject profilingJSONObject = profilingsJSONArray.getJSONObject(i);
			Profiling profiling = new Profiling(profilingJSONObject);
			surveys.add(profiling);
		}

		JSONArray researchesJSONArray = data.getJSONArray("research");
        for (int i = 0, s = researchesJSONArray.length(); i < s; i++) {
        	JSONObject researchJSONObject = researchesJSONArray.getJSONObject(i);
			Research research = new Research(researchJSONObject);
			// Research entries blocked for mobile are skipped; profiling entries have no such
			// filter.
			if (!research.isMobileBlocked()) surveys.add(research);
		}
		
		return surveys;
	}
}

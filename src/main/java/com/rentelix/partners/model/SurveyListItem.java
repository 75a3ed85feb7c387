/*
 * Display labels and URL shared by Profiling and Research entries.
 */
package com.rentelix.partners.model;

public interface SurveyListItem {
	String getSurveyIdLabel();
	String getTitleLabel();
	String getURL();
	String getLoiLabel();
}

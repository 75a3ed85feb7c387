/*
 * Adapts a survey record to the HomeItem interface. It stores URL, type, title, point, number and
 * survey id, and reports every questionnaire flag as false. isUserAgreement decides whether the
 * entry is an agreement, and getSortKey then picks a key from the type.
 */
package com.lorlezo.mobile.api.res;

public class RentelixSurvey implements HomeItem {

	private String url;
	private String type;
	private String title;
	private Number point;
	private String no;
	private String surveyId;

	public String getSurveyId() {
		return surveyId;
	}

	public String getType() {
		return type;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getFooter() {
		return "";
	}

	@Override
	public String getItemLoi() {
		return "";
	}

	@Override
	public String getItemNumber() {
		return no;
	}

	@Override
	public String getItemPoint() {
		// A null point throws NullPointerException. setPoint accepts an Integer, so the text is
		// its plain decimal form; for example, 150 gives "150".
		return point.toString();
	}

	@Override
	public String getItemTitle() {
		return title;
	}

	// Agreement entries get a key per partner; all other surveys share 32
	@Override
	public int getSortKey() {
		if (isUserAgreement()) {
			// Type matching is exact and case-sensitive: "Cint" gives 23 but "cint" falls to 24,
			// and "partner_survey_agreement" also lands on 24. An entry flagged only by no "--"
			// with a null type throws NullPointerException in the switch.
			switch (type) {
			case "Cint":
				return 23;
			case "Fulcrum":
				return 22;
			case "ssi":
				return 21;
			default:
				return 24;
			}
		}
		return 32;
	}

	@Override
	public boolean isCookieQuestionnaire() {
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
	public boolean isProfileQuestionnaire() {
		return false;
	}

	@Override
	public boolean isQ000() {
		return false;
	}

	@Override
	public boolean isRealtime() {
		return false;
	}

	@Override
	public boolean isSOPQuestionnaire() {
		return false;
	}

	@Override
	public boolean isUserAgreement() {
		// True when the number is exactly "--" or the type is partner_survey_agreement. A null no
		// throws NullPointerException before the type is checked, so setNo must be called first.
		return no.equals("--")
				|| "partner_survey_agreement".equals(type);
	}

	public void setNo(final String no) {
		this.no = no;
	}

	public void setPoint(final Integer point) {
		this.point = point;
	}

	public void setSurveyId(final String surveyId) {
		this.surveyId = surveyId;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setUrl(final String url) {
		this.url = url;
	}
}

/*
 * Holds a user profile: identifiers, email, sex, birthday, country label, a point balance as a
 * string, four consent flags, payout contacts, an IntageRespondent record and a partner survey
 * agreement status. getFormattedPoint and isAdTrackingAgreed are the only methods that compute a
 * result rather than return a field.
 */
package com.lorlezo.mobile.api.res;

import java.text.DecimalFormat;

public class RentelixUser extends Base {

	public static class Data {

		private String appId;
		private String appMid;
		private String email;
		private String sex;
		private String birthday;
		private String countryLabel;
		private String point;
		/**
		 * The four accept flags are primitives, so any flag left unset reads as false.
		 */
		private boolean acceptEmail;
		private boolean acceptPush;
		private boolean acceptSms;
		private boolean acceptNotification;

		private String paypalEmail;
		private String mobileNumber;

		private IntageRespondent intageRespondent;

        private String partnerSurveyAgreementStatus;

		public String getAppId() {
			return appId;
		}

		public String getAppMid() {
			return appMid;
		}

		public String getBirthday() {
			return birthday;
		}

		public String getCountryLabel() {
			return countryLabel;
		}

		public String getEmail() {
			return email;
		}

		/**
		 * Parses point as an int and formats it with a grouping separator every three digits; for
		 * example, "1234567" becomes "1,234,567" in an English locale, and the separator follows
		 * the default locale. A null, non-numeric or out-of-int-range point throws
		 * NumberFormatException.
		 */
		public String getFormattedPoint() {
			return (new DecimalFormat("#,###")).format(Integer.parseInt(point));
		}

		public IntageRespondent getIntageRespondent() {
			return intageRespondent;
		}

		public String getMobileNumber() {
			return mobileNumber;
		}

        public String getPartnerSurveyAgreementStatus() {
            return partnerSurveyAgreementStatus;
        }

		public String getPaypalEmail() {
			return paypalEmail;
		}

		public String getPoint() {
			return point;
		}

		public String getSex() {
			return sex;
		}

		public boolean isAcceptEmail() {
			return acceptEmail;
		}

		public boolean isAcceptNotification() {
			return acceptNotification;
		}

		public boolean isAcceptPush() {
			return acceptPush;
		}

		public boolean isAcceptSms() {
			return acceptSms;
		}
	}

	public static class IntageRespondent {

		private String respondentId;
		private String agreementStatus;

		public String getAgreementStatus() {
			return agreementStatus;
		}

		public String getRespondentId() {
			return respondentId;
		}

        /**
         * Uses an exact, case-sensitive match on "AGREED", so any other status, including
         * "agreed", gives false. A null status throws NullPointerException.
         */
        public boolean isAdTrackingAgreed() {
            return agreementStatus.equals("AGREED");
        }
	}

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(final Data data) {
		this.data = data;
	}
}

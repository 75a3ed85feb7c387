package com.lorlezo.mobile.api.res;

/**
 * Reply of sop_signature/survey_list; nothing reads more than its meta.
 */
public class RentelixSopSignatureSurveyList extends Base {
}

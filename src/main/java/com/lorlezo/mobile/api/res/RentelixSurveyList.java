package com.lorlezo.mobile.api.res;

import java.util.List;

/**
 * Reply of survey_list: the panel's own surveys, shown in the home list beside the partner ones.
 */
public class RentelixSurveyList extends Base {

    public static class Data {
        private List<RentelixSurvey> research;

        public List<RentelixSurvey> getResearch() {
            return research;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}

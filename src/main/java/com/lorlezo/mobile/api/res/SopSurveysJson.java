package com.lorlezo.mobile.api.res;

import java.util.ArrayList;
import java.util.List;

/**
 * The partner server's surveys/json and sync-surveys/json reply, parsed from the SDK's raw body
 * with snake_case keys: profiling questionnaires, research, the partner agreements and the Cint
 * and Fulcrum research.
 */
public class SopSurveysJson extends Base {

    public static class Data {
        private List<Profiling> profiling;
        private List<Survey> research;
        private List<RentelixSurvey> userAgreement;
        private List<Survey> cintResearch;
        private List<Survey> fulcrumResearch;

        public List<RentelixSurvey> getUserAgreement() {
            return userAgreement != null ? userAgreement : new ArrayList<RentelixSurvey>();
        }

        /**
         * Profiling questionnaires other than the q000_ ones (cookie, Facebook, Google).
         */
        public List<Profiling> getProfilingWithoutQ000() {
            List<Profiling> result = new ArrayList<>();
            if (profiling != null) {
                for (Profiling item : profiling) {
                    if (!item.isQ000()) {
                        result.add(item);
                    }
                }
            }
            return result;
        }

        /**
         * Open research not yet answered. With filterAutoAgree, research that only takes the
         * partner agreement is left out (the user has agreed already).
         */
        public List<Survey> getNotAnsweredResearch(boolean filterAutoAgree) {
            List<Survey> result = new ArrayList<>();
            for (Survey survey : notAnswered(research)) {
                if (!(filterAutoAgree && survey.isAutoAgree())) {
                    result.add(survey);
                }
            }
            return result;
        }

        public List<Survey> getNotAnsweredCintResearch() {
            return notAnswered(cintResearch);
        }

        public List<Survey> getNotAnsweredFulcrumResearch() {
            return notAnswered(fulcrumResearch);
        }

        private static List<Survey> notAnswered(List<Survey> surveys) {
            List<Survey> result = new ArrayList<>();
            if (surveys != null) {
                for (Survey survey : surveys) {
                    if (!survey.isAnswered() && !survey.isClosed()) {
                        result.add(survey);
                    }
                }
            }
            return result;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}

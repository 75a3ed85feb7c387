package com.lorlezo.mobile.api.res;

import java.util.List;

/**
 * Envelope shared by every Panelsite reply and by the partner server's survey lists: a meta block
 * beside the reply's own data. Error bodies are read as a bare Base, so the meta carries the status
 * code, the error type and the messages. Gson fills it with snake_case keys
 * (maintenance_message fills maintenanceMessage).
 */
public class Base {

    private Meta meta;

    public Base() {
    }

    /**
     * Null when the body could not be read (ErrorUtils returns an empty Base then).
     */
    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        /**
         * Error types the server sends for the three states every screen handles alike.
         */
        public static final String TYPE_NO_USER_AGREEMENT = "NO_USER_AGREEMENT";
        public static final String TYPE_UNDER_MAINTENANCE = "UNDER_MAINTENANCE";
        public static final String TYPE_UPGRADE_REQUIRED = "UPGRADE_REQUIRED";

        /**
         * HTTP-like status as text, e.g. "200", "400", "401", "403", "404", "422".
         */
        private String code;
        /**
         * Upper-case error type, e.g. SIGNUP_USERNAME_NOT_FOUND or ID_TOKEN_EXPIRED.
         */
        private String type;
        private String message;
        private List<String> errors;
        private String maintenanceMessage;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        /**
         * The first error message, or the general message when the reply lists none.
         */
        public String getErrorMessage() {
            if (errors != null && !errors.isEmpty()) {
                return errors.get(0);
            }
            return message;
        }

        /**
         * Every error message, one a line, or the general message when the reply lists none.
         */
        public String getAllErros() {
            if (errors == null || errors.isEmpty()) {
                return message;
            }
            StringBuilder builder = new StringBuilder();
            for (String error : errors) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(error);
            }
            return builder.toString();
        }

        public String getMaintenanceMessage() {
            return maintenanceMessage != null ? maintenanceMessage : message;
        }

        public boolean is200() {
            return "200".equals(code);
        }

        public boolean is400() {
            return "400".equals(code);
        }

        public boolean is403() {
            return "403".equals(code);
        }

        public boolean is404() {
            return "404".equals(code);
        }

        public boolean isNoUserAgreemnt() {
            return TYPE_NO_USER_AGREEMENT.equals(type);
        }

        public boolean isUnderMaintenance() {
            return TYPE_UNDER_MAINTENANCE.equals(type);
        }

        public boolean isUpgradeRequired() {
            return TYPE_UPGRADE_REQUIRED.equals(type);
        }
    }
}

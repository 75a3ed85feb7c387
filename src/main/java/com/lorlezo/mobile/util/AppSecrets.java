/*
 * Resolves an app id to its secret from a fixed table built once, when the class loads. getSecret
 * is the only way in, and it throws instead of returning null for an id the table lacks.
 */
package com.lorlezo.mobile.util;

import com.lorlezo.mobile.exception.NoAppSecretException;

import java.util.HashMap;

/**
 * Maps an app id (the member's app_id, which the partners SDK sends and signs with) to its secret.
 * Keys are decimal strings in three runs: 45–55, 134–144 and 151–161.
 */
public class AppSecrets {
    /**
     * Filled by an instance initializer of an anonymous HashMap subclass. Nothing here writes to
     * the map afterwards; it is only read.
     */
    private static final HashMap<String, String> secrets = new HashMap<String, String>() {
        {
            put("45", "APP_SECRET_45");
            put("46", "APP_SECRET_46");
            put("47", "APP_SECRET_47");
            put("48", "APP_SECRET_48");
            put("49", "APP_SECRET_49");
            put("50", "APP_SECRET_50");
            put("51", "APP_SECRET_51");
            put("52", "APP_SECRET_52");
            put("53", "APP_SECRET_53");
            put("54", "APP_SECRET_54");
            put("55", "APP_SECRET_55");

            put("134", "APP_SECRET_134");
            put("135", "APP_SECRET_135");
            put("136", "APP_SECRET_136");
            put("137", "APP_SECRET_137");
            put("138", "APP_SECRET_138");
            put("139", "APP_SECRET_139");
            put("140", "APP_SECRET_140");
            put("141", "APP_SECRET_141");
            put("142", "APP_SECRET_142");
            put("143", "APP_SECRET_143");
            put("144", "APP_SECRET_144");

            put("151", "APP_SECRET_151");
            put("152", "APP_SECRET_152");
            put("153", "APP_SECRET_153");
            put("154", "APP_SECRET_154");
            put("155", "APP_SECRET_155");
            put("156", "APP_SECRET_156");
            put("157", "APP_SECRET_157");
            put("158", "APP_SECRET_158");
            put("159", "APP_SECRET_159");
            put("160", "APP_SECRET_160");
            put("161", "APP_SECRET_161");
        }
    };

    /**
     * Lookup matches the exact string, so "045" or " 45" miss and throw. A null id also misses,
     * since no null key is stored, and the message then reads "AppMid: null is not defined".
     */
    public static String getSecret(String appMid) throws NoAppSecretException {
        if (secrets.containsKey(appMid)) {
            return secrets.get(appMid);
        } else {
            throw new NoAppSecretException(String.format("AppMid: %s is not defined", appMid));
        }
    }
}

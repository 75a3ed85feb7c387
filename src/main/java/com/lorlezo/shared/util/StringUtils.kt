package com.lorlezo.shared.util

import android.os.Build

class StringUtils {
    companion object {
        /**
         * Strips characters in the range U+4E00 to U+9FA5 from the build values.
         */
        fun getDeviceInfo(): String {
            return "Android: ${Build.VERSION.RELEASE}; MODEL:${Build.MODEL}; PRODUCT:${Build.PRODUCT}; MANUFACTURER:${Build.MANUFACTURER};".replace(
                "[\\u4e00-\\u9fa5]".toRegex(), ""
            )
        }

        fun getAppNameAndVersion(version: String, appName: String): String {
            return "$appName/$version"
        }

        /**
         * Yields "appName/version (device info)".
         */
        fun getUserAgentName(version: String, appName: String): String {
            return "${getAppNameAndVersion(version, appName)} (${getDeviceInfo()})"
        }
    }
}

/*
 * Wraps a context so its resources use the app's chosen locale instead of the device's. The locale
 * tag is read from Config.locale and looked up in a fixed table; an unknown tag falls back to the
 * system locale. On API 25 and up, a new configuration context is returned. Below that, the
 * existing resources are updated in place and the same context is returned. It is meant to be
 * called from attachBaseContext, before any resources are read.
 */
package com.lorlezo.shared.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import com.lorlezo.shared.Config
import java.util.Locale

object LanguageUtil {
    /**
     * Keys are language-country tags. Indonesian maps to language code "in", the older code Java's
     * Locale uses for Indonesian.
     */
    private val supportLanguage: java.util.HashMap<String, Locale> = object : java.util.HashMap<String, Locale>(11) {
        init {
            put("en-HK", Locale("en", "HK", ""))
            put("zh-HK", Locale("zh", "HK", ""))
            put("id-ID", Locale("in", "ID", ""))
            put("en-MY", Locale("en", "MY", ""))
            put("ms-MY", Locale("ms", "MY", ""))
            put("en-PH", Locale("en", "PH", ""))
            put("en-SG", Locale("en", "SG", ""))
            put("zh-SG", Locale("zh", "SG", ""))
            put("zh-TW", Locale("zh", "TW", ""))
            put("th-TH", Locale("th", "TH", ""))
            put("vi-VN", Locale("vi", "VN", ""))
        }
    }

    fun attachBaseContext(context: Context): Context {
        val language = Config.locale
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) createConfigurationContext(context, language) else updateConfiguration(context, language)
    }

    private fun getLanguageLocale(language: String): Locale? {
        // Any tag not in the table, including an empty one, gives the system locale.
        return if (supportLanguage.containsKey(language)) supportLanguage.get(language) else getSystemLocal()
    }

    private fun getSystemLocal(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem() reflects the device settings and not any override made here,
            // so the fallback is the user's first system language.
            Resources.getSystem().configuration.locales[0]
        } else {
            Locale.getDefault()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private fun createConfigurationContext(context: Context, language: String): Context {
        val resources = context.resources
        val configuration = resources.configuration
        val locale = getLanguageLocale(language)
        // This changes the Configuration object taken from the context's resources before it is
        // used to create the new context.
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    private fun updateConfiguration(context: Context, language: String): Context {
        val resources = context.resources
        val configuration = resources.configuration
        val locale = getLanguageLocale(language)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(LocaleList(locale))
            // Below API 25, the deprecated updateConfiguration is the only way to apply the
            // change, so the change affects the resources of the passed-in context.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            // Before API 24 there is no LocaleList, so the single locale field is set.
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return context
    }
}

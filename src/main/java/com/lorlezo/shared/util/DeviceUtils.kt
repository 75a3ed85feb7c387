package com.lorlezo.shared.util

import android.content.Context
import android.content.res.Configuration
import com.lorlezo.shared.Constants
import java.util.UUID

object DeviceUtils {

    /**
     * The client_identifier sent with sign-in and code requests: a random id made on first use
     * and kept in Preference, so it stays the same for this install.
     */
    @JvmStatic
    fun getUniqueId(): String {
        val saved = Preference.getString(Constants.DEVICE_UNIQUE_ID)
        if (!saved.isNullOrEmpty()) return saved
        val id = UUID.randomUUID().toString()
        Preference.put(Constants.DEVICE_UNIQUE_ID, id)
        return id
    }

    /**
     * A large or extra-large screen, or one at least 600dp wide on its short side.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        val configuration = context?.resources?.configuration ?: return false
        val size = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE || configuration.smallestScreenWidthDp >= 600
    }
}

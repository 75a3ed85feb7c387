/*
 * Contract for reporting a named event, given an Android Context.
 */
package com.lorlezo.shared

import android.content.Context

interface ITrackService {
    fun trackEvent(context: Context, eventName: String)
}

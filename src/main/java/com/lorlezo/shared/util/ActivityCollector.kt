/*
 * Keeps a process-wide list of live activities so callers can finish them all at once, or all
 * except one class; activities must register and unregister themselves for the list to stay
 * accurate.
 */
package com.lorlezo.shared.util

import android.app.Activity

object ActivityCollector {
    var activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAll() {
        for (activity in activities) {
            activity.finish()
        }
    }

    fun finishAllWithoutClass(clazz: Class<*>) {
        for (activity in activities) {
            // The comparison is on the exact runtime class, so subclasses of clazz are still
            // finished.
            if (activity.javaClass == clazz) continue
            activity.finish()
        }
    }
}

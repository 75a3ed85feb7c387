package com.lorlezo.shared.http

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/*
 * The other call forms of helpers in ExtensionsKt.kt that callers use: plain calls of
 * extensions, and an extension of a plain function. Each would have the same JVM signature as its
 * twin, so they live in their own file.
 */

fun addComma(value: Int): String = value.addComma()

fun Context?.dp2px(dpValue: Float): Int = dp2px(this, dpValue)

fun openActivity(activity: Activity, context: Context, cls: Class<*>) = activity.openActivity(context, cls)

fun openActivity(fragment: Fragment, context: Context?, cls: Class<*>) = fragment.openActivity(context, cls)

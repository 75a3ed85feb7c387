package com.lorlezo.shared.util

import java.time.Duration
import java.time.Period

/*
 * The plain-call forms of the String extensions in StringExtension.kt, for the callers that pass
 * the string as the first argument. They live in their own file because each would have the same
 * JVM signature as its extension.
 */

fun compareDate(value: String): Period = value.compareDate()

fun compareHour(value: String): Duration = value.compareHour()

fun hasDigital(value: String): Boolean = value.hasDigital()

fun hasLowercase(value: String): Boolean = value.hasLowercase()

fun hasUppercase(value: String): Boolean = value.hasUppercase()

fun invalidUsername(value: String): Boolean = value.invalidUsername()

fun isMobile(value: String, regex: String): Boolean = value.isMobile(regex)

fun isStandardLength(value: String, length: Int): Boolean = value.isStandardLength(length)

fun limitConsecutiveCharacter(value: String): Boolean = value.limitConsecutiveCharacter()

fun parseUTC(value: String, format: String): String = value.parseUTC(format)

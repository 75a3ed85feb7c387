/*
 * Extension functions on String for date math and formatting of ISO-8601 instant text, read in the
 * device's default time zone, and for checking usernames, emails, phone numbers and passwords.
 * isValidPassword also applies limitConsecutiveCharacter, and invalidUsername relies on
 * countEmoji.
 */
package com.lorlezo.shared.util

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

/**
 * Counts calendar days, months and years from the instant's local date to today. Instant.parse
 * throws on text that is not an ISO-8601 instant.
 */
fun String.compareDate(): Period {
    return Period.between(
        LocalDateTime.ofInstant(Instant.parse(this), ZoneId.systemDefault()).toLocalDate(),
        LocalDateTime.now().toLocalDate()
    )
}


fun String.compareHour(): Duration {
    return Duration.between(
        LocalDateTime.ofInstant(Instant.parse(this), ZoneId.systemDefault()),
        LocalDateTime.now()
    )
}

/**
 * Java regex matches whole code points, so each character above U+FFFF counts once, even though it
 * takes two UTF-16 units of length.
 */
fun String.countEmoji(): Int {
    return Regex("[^\\u0000-\\uFFFF]").findAll(this).count()
}

fun String.hasDigital(): Boolean {
    val pattern = Pattern.compile(".*[0-9]+.*")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.hasLowercase(): Boolean {
    val pattern = Pattern.compile(".*[a-z]+.*")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.hasUppercase(): Boolean {
    val pattern = Pattern.compile(".*[A-Z]+.*")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.invalidUsername(): Boolean {
    // Subtracting the count turns length into characters: "ab😀" has length 4 and one such
    // character, which gives 3, inside the allowed 2 to 16.
    val pureLength = length - countEmoji()
    return pureLength < 2 || pureLength > 16
}

fun String.isEmail(): Boolean {
    if (isEmpty()) {
        return false
    }
    val pattern =
        Pattern.compile("^(([^<>()[\\\\]\\\\.,;:\\s@\\“]+(\\.[^<>()[\\\\]\\\\.,;:\\s@\\“]+)*)|(\\“.+\\“))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.isMobile(regex: String): Boolean {
    if (isEmpty()) {
        return false
    }
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.isNumeric(): Boolean {
    return matches(Regex("^[0-9]+$"))
}

fun String.isStandardLength(length: Int): Boolean {
    return this.length >= length
}

/**
 * Needs 8 to 64 characters from the listed set, with at least one digit, one lowercase and one
 * uppercase letter, and no run of four equal characters. "Abcd1234" passes, and "Aaaaa123" fails
 * on its run of a's.
 */
fun String.isValidPassword(): Boolean {
    val pattern =
        Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])[0-9a-zA-Z!@#$%^&*()\\-_=+{}|?>.<,:;~`’]{8,64}$")
    val matcher = pattern.matcher(this)
    return matcher.matches() && limitConsecutiveCharacter()
}

fun String.limitConsecutiveCharacter(): Boolean {
    return Regex("(.)\\1{3,}").find(this) == null
}

/**
 * If parsing or formatting throws, the receiver comes back unchanged.
 */
fun String.parseUTC(format: String): String {
    return try {
        LocalDateTime.ofInstant(Instant.parse(this), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(format))
    } catch (exception: Exception) {
        this
    }
}

/**
 * The argument is placed inside a character class, so it must be class contents such as "a-z0-9".
 * An empty receiver counts as valid.
 */
fun String.validCharacters(regex: String): Boolean {
    if (isEmpty()) {
        return true
    }
    return matches(Regex("[$regex]+"))
}

/*
 * Strips every match of a regular expression from typed or pasted text, then trims surrounding
 * whitespace, before the text reaches the field.
 */
package com.lorlezo.shared.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class CharacterInputFilter(
    val regEx: String,
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        // The pattern is compiled again on every edit; the whole source is matched, not only
        // start..end.
        val pattern = Pattern.compile(regEx)
        val matcher = pattern.matcher(source)
        // A non-null result always replaces the insertion. For example, with regEx "[0-9]", typing
        // "a1 " inserts "a", and a lone space becomes "".
        return matcher.replaceAll("").trim()
    }
}

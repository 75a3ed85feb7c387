/*
 * Limits an edit field to mMax visible characters, counting a surrogate pair (such as an emoji) as
 * one. Each edit is applied to a copy of the current text to measure the result. If the result is
 * too long, the inserted text is cut from its end so that it fits.
 */
package com.lorlezo.shared.util

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

class ExtendLengthFilter(
    private val mMax: Int,
) : InputFilter {
    /**
     * 计算出emoji字符数量
     *
     * @param s 需验证的字符
     * @param start 开始位置
     * @param end 结束位置
     */
    private fun calculateEmojiCount(
        s: CharSequence,
        start: Int,
        end: Int,
    ): Int {
        var emojiCount = 0
        var index = start
        while (index < end) {
            if (Character.isHighSurrogate(s[index])) {
                emojiCount++
            }
            index++
        }
        return emojiCount
    }

    /**
     * 检测输入后是否超出长度范围（emoji按一个字符计算），超出则从末尾截取输入内容
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // 输入后的字符
        val destString = SpannableStringBuilder(dest)
        // Builds the text as it would look after the edit, so the length check sees the real
        // outcome and not only the insertion.
        destString.replace(dstart, dend, source, start, end)
        // 验证字符长度，减去emoji字符个数
        val length = destString.length - calculateEmojiCount(destString, 0, destString.length)
        if (length <= mMax) {
            // Returning null tells the framework to accept the insertion unchanged.
            return null
        }
        // 超出的字符数量
        val overflow = length - mMax
        var cutEnd = 0
        var count = 0
        // 从末尾开始计数，低位代理不单独计数
        for (i in source.length - 1 downTo 0) {
            if (!Character.isLowSurrogate(source[i])) {
                count++
            }
            if (count == overflow) {
                cutEnd = i
                break
            }
        }
        return source.subSequence(start, cutEnd)
    }
}

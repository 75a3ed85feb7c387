/*
 * Counts down a number of seconds set with setTime and shows the remainder as HH:MM:SS. beginRun
 * cancels any pending tick and runs the first one at once. Each run lowers time by one, redraws
 * the text and posts itself again after 1000 ms. When time reaches zero or stopRun is called,
 * isRun is cleared, and the next run posts nothing more.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 带计时器的[TextView]
 *
 * @property isRun 是否正在运行
 * @property time 起始时间
 */
class TimerTextView : AppCompatTextView, Runnable {

    private var isRun: Boolean = false
    private var time: Long = 0

    // 在代码中实例化此类时使用
    constructor(context: Context) : super(context)

    // 如果要从xml中膨胀视图/布局，则调用了构造函数
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 如果要在style中引用布局，则调用
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * 剩余时间减一秒，归零时停止计时
     */
    private fun ComputeTime() {
        if (time > 0L) time--

        if (time <= 0L) {
            stopRun()
        }
    }

    /**
     * 计算剩余时间
     *
     * @param countdown Long
     * @return String
     */
    private fun calCountDown(countdown: Long): String {
        //时间转换(秒转成时分秒)
        val oneDay = 86400L//24小时
        // For 90061 seconds this gives 1 day, leaving 1 hour, 1 minute and 1 second, so the text
        // is 01:01:01; whole days are left out of the text.
        val countDownDay = countdown / oneDay//天数
        val countDayTime = countDownDay * oneDay//秒数

        val countDownHour = (countdown - countDayTime) / (60 * 60 * 1)//小时数
        val countHourTime = 60 * 60 * 1 * countDownHour//小时占用的秒数

        val countDownMiniute = (countdown - countDayTime - countHourTime) / (60 * 1)//分钟
        val countDownMiniuteTime = 60 * 1 * countDownMiniute//分钟占用的秒数

        val countDownSecond = (countdown - countDayTime - countHourTime - countDownMiniuteTime) / (1 * 1)//秒数

        return "${fillDigit(countDownHour.toString())}:${fillDigit(countDownMiniute.toString())}:${
            fillDigit(countDownSecond.toString())
        }"
    }

    private fun fillDigit(digit: String): String {
        var value = digit
        // A value of 7 becomes "07"; values with two or more digits pass unchanged.
        if (value.length < 2) {
            value = "0$value"
        }

        return value
    }

    /**
     * 开始计时
     */
    fun beginRun() {
        // Removing first keeps a second call from starting a second chain of posted ticks.
        removeCallbacks(this)
        isRun = true
        run()
    }

    fun isRun(): Boolean = isRun

    /**
     * 当退出该界面时只删除任务
     *
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Only the posted tick is dropped; isRun stays as it was.
        removeCallbacks(this)
    }

    override fun run() {
        if (isRun) {
            // The first tick already subtracts one, so setTime(10) then beginRun shows 00:00:09 at
            // once; at zero one more post is made before the cleared flag is seen.
            ComputeTime()
            text = calCountDown(time)
            postDelayed(this, 1 * 1000)
        } else {
            removeCallbacks(this)
        }
    }

    fun setTime(time: Long) {
        this.time = time
    }

    /**
     * 结束计时
     */
    fun stopRun() {
        isRun = false
    }
}

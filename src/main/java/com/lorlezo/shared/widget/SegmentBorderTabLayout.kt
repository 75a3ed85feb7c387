package com.lorlezo.shared.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.SegmentTabLayout

/**
 * The bordered segment tabs of the history headers: Flyco's SegmentTabLayout (setTabData,
 * setOnTabSelectListener, currentTab).
 */
class SegmentBorderTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SegmentTabLayout(context, attrs, defStyleAttr)

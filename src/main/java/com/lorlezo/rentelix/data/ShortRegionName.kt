package com.lorlezo.rentelix.data

/**
 * 地區的名
 */
data class ShortRegionName(
    /** 地區字串 */
    val region: String?
)

package com.lorlezo.rentelix.data

/**
 * 地區
 */
data class Region(
    /** 區碼 */
    val area_code: String,

    /** 旗幟 */
    val flag: Int,

    /** 名稱 */
    val name: Int,

    /** 手機號碼正規表示式 */
    val mobileRegex: String
)

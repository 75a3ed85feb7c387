package com.lorlezo.rentelix.data

/** 協議數據類別 */
data class Agreement(
    /** 公司名 */
    val company: String,

    /** 地區 */
    val region: String,

    /** 目的 */
    val purpose: String,

    /** 項目 */
    val project: String,

    /** 日期 */
    val date: String,

    /** 執行期 */
    val deadline: String
)

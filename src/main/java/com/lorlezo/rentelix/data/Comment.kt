package com.lorlezo.rentelix.data

/** 評論 */
data class Comment(
    /** 內容 */
    var content: String,

    /** 建立於 */
    val created_at: String,

    /** 評論ID */
    var id: String,

    /** 使用者ID */
    var user_id: String?,

    /** 回覆對象的使用者名 */
    var reply_to_user_name: String?,

    /** 最佳評論 */
    var is_best: Boolean,

    /** 自己的評論 */
    val is_my_comment: Boolean,

    /** 是否是自己的打讚 */
    var is_my_like: Boolean,

    /** 打讚次數 */
    var like_count: Int,

    /** 回覆次數 */
    var reply_count: Int,

    /** 更新於 */
    val updated_at: String,

    /** 已刪 */
    var is_deleted: Boolean,

    /** 使用者頭像 */
    val user_avatar: String?,

    /** 使用者名 */
    val user_name: String?
)

/*
 * Holds one quick poll, with a default for each field so a poll can be built from partial data.
 * Only is_answered, average_star and choices are var, so they can change after loading.
 * MultiItemEntity lets a list adapter choose a layout for each item.
 */
package com.lorlezo.shared.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Quickpoll
 * */
data class Quickpoll(
    val age_max: Int = 0,
    val age_min: Int = 0,
    val can_vote: Boolean = false,
    val category_name: String = "",
    val created_at: String = "",
    val description: String? = "",
    val enable_comment: Boolean = false,
    val end_time: String = "",
    val gender: String = "",
    val id: String = "",
    val image: String? = "",
    var is_answered: Boolean = false,
    val is_double: Boolean = false,
    val is_today: Boolean = false,
    val locale: String = "",
    val point: Int = 0,
    val start_time: String = "",
    val suggested_user: String? = "",
    val suggested_user_avatar: String? = "",
    val title: String = "",
    val today_end_second: Int? = 0,
    val type: String = "",
    val updated_at: String = "",
    val vote_count: Int = 0,
    var average_star: Double? = 0.0,
    var choices: List<QuickpollChoice>? = null,
    val is_suggest: Int = 0,
    val is_finished: Boolean = false,
) : MultiItemEntity {
    /**
     * Returns is_suggest unchanged, so each distinct is_suggest value (0 by default) becomes its
     * own view type.
     */
    override val itemType: Int
        get() = is_suggest
    //用作adapter多类型布局分类
}

package com.lorlezo.shared.data

/**
 * QuickpollCategory
 * */
data class QuickpollCategory(
    val id: String,
    val name: String,
    val created_at: String,
    val updated_at: String,
)

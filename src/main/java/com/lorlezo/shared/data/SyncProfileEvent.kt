/*
 * Carries a name and nullable avatar; equality is by reference.
 */
package com.lorlezo.shared.data

class SyncProfileEvent(
    val user_name:String,
    val avatar:String?
)

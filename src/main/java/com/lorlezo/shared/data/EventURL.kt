/*
 * Holds a single participation link as a plain string, with no other fields.
 */
package com.lorlezo.shared.data

data class EventURL(val participate_link : String)

/*
 * Holds an Int index; not a data class, so distinct instances are never equal.
 */
package com.lorlezo.shared.data

class GoHomeEvent(val index: Int)

/*
 * Wraps one Int index; it has no equals override, so comparison is by identity.
 */
package com.lorlezo.shared.data

class GoMyActivityEvent(val index: Int)

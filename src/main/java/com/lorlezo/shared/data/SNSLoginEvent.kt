/*
 * Event carrying a single integer index, with no other data or behaviour.
 */
package com.lorlezo.shared.data

class SNSLoginEvent(val index: Int)

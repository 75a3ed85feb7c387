/*
 * Carries one Int index; as a plain class, equality is by reference.
 */
package com.lorlezo.shared.data

class GoEntertainmentEvent(val index: Int)

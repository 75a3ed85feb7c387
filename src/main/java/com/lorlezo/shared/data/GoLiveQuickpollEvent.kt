/*
 * Carries no data; separate instances are unequal under default identity equality.
 */
package com.lorlezo.shared.data

class GoLiveQuickpollEvent

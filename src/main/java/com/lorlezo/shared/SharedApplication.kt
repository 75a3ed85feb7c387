/*
 * Adds no members, so the application behaves exactly as BaseApplication defines.
 */
package com.lorlezo.shared

import com.lorlezo.shared.base.BaseApplication

class SharedApplication : BaseApplication()

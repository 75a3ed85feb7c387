/*
 * Pairs a drawable resource id, marked by @DrawableRes, with a name.
 */
package com.lorlezo.shared.data

import androidx.annotation.DrawableRes

data class SNS(@DrawableRes val id: Int, val name: String)

/*
 * Groups three string resource ids and one drawable resource id; the annotations let lint flag ids
 * of the wrong resource type.
 */
package com.lorlezo.shared.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Banner(
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @StringRes val button: Int,
    @DrawableRes val background: Int
)

/*
 * Maps focus gain and loss of a MaterialEditText to FOCUS and NORMAL with errorKeep set, so a
 * shown error survives focus changes; other views are ignored.
 */
package com.lorlezo.shared.widget

import android.view.View

class MaterialFocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v is MaterialEditText) {
            if (hasFocus) {
                v.setFlag(MaterialEditText.Style.FOCUS, true)
            } else {
                v.setFlag(MaterialEditText.Style.NORMAL, true)
            }
        }
    }
}

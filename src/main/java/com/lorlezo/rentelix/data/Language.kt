package com.lorlezo.rentelix.data

import com.contrarywind.interfaces.IPickerViewData

/** 語言 */
data class Language(
    val locale: String,
    val language: String,
    val translation: String
) : IPickerViewData {
    /**
     * Picker rows show the translation text, never the locale or language.
     */
    override fun getPickerViewText(): String {
        return translation
    }
}

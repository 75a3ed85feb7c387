// Stand-in for the bigkoo Android-PickerView library's wheel item interface
// (com.contrarywind.interfaces.IPickerViewData), which no registry serves: only what the app uses.
package com.contrarywind.interfaces;

/** An item a picker wheel can show; the wheel draws the text this returns. */
public interface IPickerViewData {
    String getPickerViewText();
}

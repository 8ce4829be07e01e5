/* Stand-in for Android-PickerView (IPickerViewData): an option item that gives its own label. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

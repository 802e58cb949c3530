// Stand-in for Android-PickerView 4.0.1 (com.contrarywind.interfaces.IPickerViewData).
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind, not served by the registry): an item that gives its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

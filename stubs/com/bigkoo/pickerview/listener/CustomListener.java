// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind, not served by the registry): set-up of the picker's own layout (its buttons) once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

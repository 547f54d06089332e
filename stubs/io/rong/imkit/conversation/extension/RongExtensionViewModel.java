// Stand-in for RongCloud IMKit's RongExtensionViewModel: the input bar's state.
package io.rong.imkit.conversation.extension;

import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RongExtensionViewModel extends ViewModel {
    private final MutableLiveData<InputMode> inputMode = new MutableLiveData<>(InputMode.TextInput);
    EditText editText;

    public MutableLiveData<InputMode> getInputModeLiveData() { return inputMode; }

    public EditText getEditTextWidget() { return editText; }
}

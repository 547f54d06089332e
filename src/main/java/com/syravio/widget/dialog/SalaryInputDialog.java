/*
 * Bottom sheet for entering one line of text, with an optional title, hint and prefilled value.
 * onCreate binds the layout, falls back to a default label when the title or hint is empty, and
 * shows the clear button only while the field holds text. Confirm passes non-empty text to the
 * listener and dismisses, while empty text shows a toast and keeps the sheet open. Cancel notifies
 * the listener and dismisses; close dismisses without notifying.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.syravio.R;
import com.syravio.databinding.DialogSalaryInputBinding;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

public class SalaryInputDialog extends BottomPopupView {

    private  String title;
    private  String hint;
    private  String text;
    private  SalaryInputListener listener;
    private DialogSalaryInputBinding binding;

    /**
     * With this constructor every field stays null, so onCreate shows the defaults and the buttons
     * notify no listener.
     */
    public SalaryInputDialog(@NonNull Context context) {
        super(context);
    }
    public SalaryInputDialog(Context context, String title, String hint,String text,SalaryInputListener listener) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.text = text;
        this.listener = listener;
    }

   /**
    * onConfirm receives only non-empty text, and onCancel fires only from the cancel button, not
    * from close.
    */
   public interface SalaryInputListener{
        void onConfirm(String text);
        void onCancel();
   }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_salary_input;
    }
    @Override
    public void onCreate(){
        super.onCreate();
        binding = DialogSalaryInputBinding.bind(getPopupImplView());
        if(TextUtils.isEmpty(this.title)){
            binding.textView4.setText("请输入");
        }else{
            binding.textView4.setText(this.title);
        }
        if(TextUtils.isEmpty(this.hint)){
            binding.editText.setHint("请输入");
        }else{
            binding.editText.setHint(this.hint);
        }
        // Prefilled text places the cursor at its end. The watcher is added afterwards, so the
        // clear button's initial visibility is set here from this text.
        if(!TextUtils.isEmpty(this.text)){
            binding.editText.setText(this.text);
            binding.editText.setSelection(this.text.length());
        }
        binding.imageView.setVisibility(TextUtils.isEmpty(this.text)?GONE:VISIBLE);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.imageView.setVisibility(TextUtils.isEmpty(s)?GONE:VISIBLE);
            }
        });
        binding.textView1.setOnClickListener(this::onCloseClick);
        binding.textView2.setOnClickListener(this::onConfirmClick);
        binding.textView3.setOnClickListener(this::onCancelClick);
        binding.imageView.setOnClickListener(this::onClearClick);

    }

    private void onCloseClick(View v){
        dismiss();
    }

    private void onConfirmClick(View v){
        // The text is read from the field at click time, not from the constructor's prefilled
        // value.
        String text = binding.editText.getText().toString();
        if(TextUtils.isEmpty(text)){
            ToastUtil.show("请输入内容");
            return;
        }
        if(listener!=null){
            listener.onConfirm(text);
        }
        dismiss();
    }
    private void onCancelClick(View v){
        if(listener!=null){
            listener.onCancel();
        }
        dismiss();
    }
    /**
     * Emptying the field fires afterTextChanged, which hides this clear button.
     */
    private void onClearClick(View v){
        binding.editText.setText("");
    }
}

/*
 * Full-screen editor for a free-text introduction. It pre-fills the input from the "default"
 * string extra, shows a live character count and opens the soft keyboard shortly after start.
 * Whenever the screen closes, it returns the trimmed text as the "result" extra.
 */
package com.syravio.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCompanyRegInputIntroductionBinding;

public class CompanyRegInputIntroductionActivity extends BaseActivity {

    public ActivityCompanyRegInputIntroductionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyRegInputIntroductionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.setTitleBar(this, binding.container);

        initView();

        String defaultValue = getIntent().getStringExtra("default");
        if (!TextUtils.isEmpty(defaultValue)) {
            binding.introductionInput.setText(defaultValue);
            // Puts the cursor after the pre-filled text.
            binding.introductionInput.setSelection(defaultValue.length());
        }

        // The 200 ms delay gives the view time to attach before the keyboard is requested;
        // showKeyboard checks isFinish because the screen may close first.
        binding.introductionInput.postDelayed(this::showKeyboard, 200);
    }

    private void showKeyboard() {
        if (isFinish()) {
            return;
        }
        // Making the input focusable first lets requestFocus succeed, so showSoftInput has a
        // focused target.
        binding.introductionInput.setFocusable(true);
        binding.introductionInput.setFocusableInTouchMode(true);
        binding.introductionInput.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) binding.introductionInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.introductionInput, 0);
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, whether the user pressed back or save. Whitespace-only
        // text trims to empty, so no "result" is added; the launching intent comes back with its
        // own extras.
        String result = binding.introductionInput.getText().toString().trim();
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(result)) {
            intent.putExtra("result", result);
        }
        setResult(RESULT_OK, intent);

        super.finish();
    }

    private void initView() {
        binding.iconView.setOnClickListener(this::onBackClick);
        binding.saveText.setOnClickListener(this::onCloseClick);

        binding.introductionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {  }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the raw length, including spaces that finish trims, so "  ab "
                // shows 5 while "ab" is returned.
                String temp = String.valueOf(s.length());
                binding.countText.setText(temp);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }
}

/*
 * Lets the user rename one resume attachment passed in the "data" extra, and sends the new title
 * to the server through JobApi.editAttachment. onCreate runs initData, which reads the attachment
 * and the isReturnResult flag and finishes the activity when no attachment came. It then runs
 * initView, which fills the field and wires the live length counter, and opens the keyboard after
 * 200 ms. Saving checks the name, hides the keyboard and calls renameAttach, which finishes the
 * activity on a successful response. In return mode, both a successful save and back navigation
 * send the attachment to the caller under "atttach" with RESULT_OK.
 */
package com.syravio.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeAttachRenameBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.ResumeAttachTo;

import app.api.ApiClient;
import app.api.JobApi;
import app.punch.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeAttachRenameActivity extends BaseActivity {

    public ActivityResumeAttachRenameBinding binding;

    /**
     * The attachment being renamed, read from the intent in initData; in return mode its title is
     * updated after a successful save and the object is handed back to the caller.
     */
    public ResumeAttachTo attach;
    /**
     * When true, both saving and leaving report RESULT_OK with the attachment instead of just
     * closing.
     */
    public boolean returnResult;

    public JobApi api = ApiClient.createService(JobApi.class);

    private void clearInput(View view) {
        binding.etNodeName.setText("");
    }

    /**
     * Hides the soft keyboard before the back handling, so it is closed before the screen leaves.
     */
    private void onBackClick(View view) {
        KeyboardUtils.hideSoftInput(binding.etNodeName);
        doOnBackPressed();
    }

    /**
     * A name is accepted only when it is non-empty and at most 30 UTF-16 units long, so a
     * 30-character Chinese title passes and a 31-character one only shows a toast; a name made of
     * spaces is not empty and passes.
     */
    private void onSaveClick(View view) {
        String name = binding.etNodeName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入附件名称");
        }
        else if (name.length() > 30) {
            showToast("名字长度超过限制");
        }
        else {
            KeyboardUtils.hideSoftInput(binding.etNodeName);
            renameAttach(name);
        }
    }

    /**
     * The field must be focusable and focused before showSoftInput is called, because the input
     * method attaches to the focused view; onCreate runs this 200 ms late through postDelayed.
     */
    private void showKeyboard() {
        binding.etNodeName.setFocusable(true);
        binding.etNodeName.setFocusableInTouchMode(true);
        binding.etNodeName.requestFocus();
        InputMethodManager imm = (InputMethodManager) binding.etNodeName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etNodeName, 0);
    }

    private void initData() {
        if (getIntent() != null) {
            attach = (ResumeAttachTo) getIntent().getSerializableExtra("data");
            returnResult = getIntent().getBooleanExtra("isReturnResult", false);
        }

        // A missing or non-ResumeAttachTo extra leaves attach null, so the activity closes here
        // and onCreate must stop before initView dereferences it.
        if (attach == null) {
            showToast("参数错误，请重试！");
            finish();
        }
    }

    private void initView() {
        binding.etNodeName.setText(attach.getTitle());
        // Puts the cursor after the existing title, and tvCancel shows its length, which the
        // watcher below updates on every edit.
        binding.etNodeName.setSelection(attach.getTitle().length());
        binding.tvCancel.setText(attach.getTitle().length() + "");
        binding.ivClear.setOnClickListener(this::clearInput);
        binding.etNodeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvCancel.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The ivSave view is wired to the back path, while tvSave triggers the save.
        binding.ivSave.setOnClickListener(this::onBackClick);
        binding.tvSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * Sends the user id, attachment id, optional table id and new name, and acts only on the
     * asynchronous callback; nothing changes locally until the server reports success.
     */
    public final void renameAttach(String name) {
        String tableId = null;

        // tableId is filled only for a personal auth; otherwise null goes to the request.
        if (UserSession.getInstance().getAuth() != null && UserSession.getInstance().getAuth().isPersonal()) {
            tableId = UserSession.getInstance().getAuth().getTables_id();
        }

        api.editAttachment(UserSession.getInstance().getUserId(), attach.getId(), tableId, name).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                // The activity may have closed while the request was in flight, so callbacks
                // return early instead of touching UI.
                if (isFinish()) return;
                showToast("修改失败，请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) return;
                showToastByResponseMsg(response);
                // On a failed or empty response the screen stays open so the user can retry;
                // showToastByResponseMsg has already shown the server message.
                if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                    if (returnResult) {
                        attach.setTitle(name);
                        Intent intent = new Intent();
                        intent.putExtra("atttach", attach);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void doOnBackPressed() {
        // In return mode, back also reports RESULT_OK, carrying the attachment with its current,
        // possibly unchanged, title.
        if (returnResult) {
            Intent intent = new Intent();
            intent.putExtra("atttach", attach);
            setResult(RESULT_OK, intent);
            finish();
        }
        else {
            super.doOnBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResumeAttachRenameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.llNavTitle);
        initData();
        // initData already finished the activity when no attachment was passed
        if (attach == null) {
            return;
        }
        initView();
        binding.etNodeName.postDelayed(this::showKeyboard, 200);
    }
}

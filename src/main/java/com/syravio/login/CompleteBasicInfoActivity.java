package com.syravio.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCompleteBasicInfoBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.ToLoginParam;
import com.syravio.module.user.UserTo;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.SessionHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 完善基本信息：登录后昵称为空时进入，填写昵称和性别并保存，
 * 之后按 loginParam 继续登录后的跳转
 */
public class CompleteBasicInfoActivity extends BaseActivity {
    public ActivityCompleteBasicInfoBinding binding;
    public ApiService userService = ApiClient.createService(ApiService.class);
    /**
     * 性别代码：男 "2"，女 "1"，未选为空
     */
    public String sex = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompleteBasicInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.firstImage.setOnClickListener(v -> finish());
        binding.secondImage.setOnClickListener(v -> binding.editText.setText(""));
        binding.firstText.setOnClickListener(v -> selectSex("2"));
        binding.secondText.setOnClickListener(v -> selectSex("1"));
        binding.secondLabel.setOnClickListener(v -> save());
    }

    public final void selectSex(String sex) {
        this.sex = sex;
        binding.firstText.setSelected(TextUtils.equals("2", sex));
        binding.secondText.setSelected(TextUtils.equals("1", sex));
    }

    public final void save() {
        String nickName = binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称!");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别!");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserHelper.getUserId());
        map.put("nicname", nickName);
        map.put("sex", sex);
        map.put("pyear", "");
        userService.saveInfo(map).enqueue(new Callback<MessageTo<UserTo>>() {
            @Override
            public void onFailure(Call<MessageTo<UserTo>> call, Throwable t) {
                showToast("保存失败");
            }

            @Override
            public void onResponse(Call<MessageTo<UserTo>> call, Response<MessageTo<UserTo>> response) {
                showToastByResponseMsg(response);
                if (isFinish() || response.body() == null || response.body().getCode() != 200) {
                    return;
                }
                // 保存后的资料合并到当前用户，再走登录后的跳转（此时昵称已不为空）
                UserTo to = response.body().getData();
                UserTo local = mUserHelper.getUser();
                local.setNicname(to.getNicname());
                local.setSex(to.getSex());
                local.setFace(to.getFace());
                ToLoginParam loginParam = getIntent().getParcelableExtra("loginParam");
                SessionHelper.finishLogin(CompleteBasicInfoActivity.this, local, loginParam);
            }
        });
    }
}

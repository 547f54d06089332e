/*
 * Shows the outcome of a job post, received as serialized intent extras, and offers follow-up
 * actions. onCreate binds the layout, then initData reads the "result" and "user_info" extras and
 * finishes when the result or its job id is missing. Only if the activity is still alive does
 * initView fill the optional message views. onClick routes each button: close, reopen the posting
 * screen, open a signed web page for this job, or pick an image and pass it to uploadLicense.
 * uploadLicense sends the image as a multipart form, and a successful reply replaces the message
 * text and hides the upload footer.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.MediaPickerHelper;
import app.common.SessionHelper;

import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobSuccessBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.PostJobResultMessageTo;
import com.syravio.utils.link.LinkUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PostJobResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Service created once per activity instance and used only by uploadLicense.
     */
    public JobApiService apiService = ApiClient.createService(JobApiService.class);

    public ActivityPostJobSuccessBinding binding;
    /**
     * Post outcome from the "result" extra. initData ensures it has data with a non-empty job id
     * before initView or any click handler reads it.
     */
    public PostJobResultMessageTo resultInfo;
    /**
     * Company details from the "user_info" extra. They are forwarded to the posting screen and
     * supply the pid, the user id and the upload form fields.
     */
    public CompanyEditResultTo companyInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPostJobSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolBar(binding.toolbar.toolbar);

        binding.toolbar.title.setText("发布职位");
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.lightBackground));

        initData();
        // initData closes the screen when its extras are missing
        if (isFinishing()) {
            return;
        }
        initView();
    }

    @Override
    public void onClick(View v) {
        // Ignores a repeated tap on the same view, so navigation or an upload is not started
        // twice.
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_finish: {
                finish();
                break;
            }
            case R.id.tv_next: {
                // 跳转发布职位界面
                Intent intent = new Intent(this, PostJobActivity.class);
                intent.putExtra("user_info", companyInfo);
                startActivity(intent);
                // Finishing after navigating means back from the opened screen does not return to
                // this result page.
                finish();
                break;
            }
            case R.id.tv_push: {
                // 跳转职位推广页
                String targetUrl = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", companyInfo.getJob7733_id()) +
                        "/apptitle/" + "职位推广" +
                        "/jobs_id/" + resultInfo.getData().getJobs_id() +
                        "/tourl/" + "zwtgadd.html";
                Intent it = new Intent(PostJobResultActivity.this, WebViewActivity.class);
                it.putExtra("URL", targetUrl);
                it.putExtra("isFullScreen", true);
                startActivity(it);
                finish();
                break;
            }
            case R.id.tv_upload_business: {
                // 上传营业执照
                MediaPickerHelper.openGalleryFromActivity(this, new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia media = (LocalMedia) result.get(0);
                            uploadLicense(media.getAvailablePath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            }
            case R.id.tv_send: {
                // 摇人
                String targetUrl = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", companyInfo.getJob7733_id()) +
                        "/apptitle/" + "摇人" +
                        "/jobs_id/" + resultInfo.getData().getJobs_id() +
                        "/user_id/" + companyInfo.getUser_id() +
                        "/tourl/" + "qfzw.html";
                Intent it = new Intent(PostJobResultActivity.this, WebViewActivity.class);
                it.putExtra("URL", targetUrl);
                it.putExtra("isFullScreen", true);
                startActivity(it);
                finish();
                break;
            }
        }
    }

    private void initData() {
        // Without an extras bundle there is nothing to read, so the casts below are skipped by
        // returning early.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("数据错误");
            finish();
            return;
        }

        resultInfo = (PostJobResultMessageTo) getIntent().getSerializableExtra("result");
        companyInfo = (CompanyEditResultTo) getIntent().getSerializableExtra("user_info");

        // The job id is required because both web-page actions embed it. Finishing here makes
        // onCreate see isFinishing and skip initView.
        if (resultInfo == null || resultInfo.getData() == null
                || TextUtils.isEmpty(resultInfo.getData().getJobs_id())) {
            showToast("数据错误");
            finish();
        }
    }

    private void initView() {
        binding.noticeText.setOnClickListener(this);
        binding.detailText.setOnClickListener(this);
        binding.statusText.setOnClickListener(this);
        binding.timeText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);

        // Each optional text is hidden when empty or null; otherwise it is set and shown. The same
        // pattern repeats for msg2 and str_add.
        if (TextUtils.isEmpty(resultInfo.getMsg())) {
            binding.amountText.setVisibility(View.GONE);
        } else {
            binding.amountText.setText(resultInfo.getMsg());
            binding.amountText.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(resultInfo.getMsg2())) {
            binding.codeText.setVisibility(View.GONE);
        } else {
            binding.codeText.setText(resultInfo.getMsg2());
            binding.codeText.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(resultInfo.getStr_add())) {
            binding.messageText.setVisibility(View.GONE);
        } else {
            binding.messageText.setText(resultInfo.getStr_add());
            // Makes phone numbers and email addresses in the added text tappable.
            LinkUtils.linkifyPhoneAndEmail(binding.messageText);
            binding.messageText.setVisibility(View.VISIBLE);
        }


        // An is_yyzz value of 0 shows the footer offering the license upload. Any other value
        // hides it.
        if (resultInfo.getData().getIs_yyzz() == 0) {
            binding.footerText.setVisibility(View.VISIBLE);
        } else {
            binding.footerText.setVisibility(View.GONE);
        }
    }

    private void uploadLicense(String path) {
        showLoading();

        // The request body streams the file at the picked path. It is wrapped as part "image" with
        // a fixed file name.
        RequestBody body = RequestBody.create(
                new File(path),
                MediaType.parse("multipart/form-data"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("image", "yyzz.jpg", body);

        // The job7733_id and user_id fields from companyInfo are sent together with the image part
        // in one form.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("job7733_id", companyInfo.getJob7733_id());
        builder.addFormDataPart("user_id", companyInfo.getUser_id());
        builder.addPart(file);

        apiService.uploadCompanyBusiness(builder.build()).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                // The error is logged even if the screen is gone. UI updates are skipped once the
                // activity is finishing.
                Timber.e(t);

                if (isFinish()) {
                    return;
                }

                closeLoading();
                showToast("提交失败，请重试！");
            }

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }

                closeLoading();

                // A missing body or an unsuccessful flag shows the server's message and keeps the
                // footer visible, so the user can upload again.
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }

                // On success the server message replaces the message text, and the footer is
                // hidden because the license has been submitted.
                binding.messageText.setText(response.body().getMsg());
                binding.footerText.setVisibility(View.GONE);
            }
        });
    }
}

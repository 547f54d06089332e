/*
 * Shows the outcome of a company registration from a result object passed in the launching intent,
 * with a message, a title text and a row of action buttons built from the result's button list.
 * Each button carries a target string as its view tag, and onClick routes on that tag to pick a
 * business licence image, open a web page, post a job or return to the main screen. Uploading a
 * licence may lead to a server-side company check, driven by a confirm dialog that re-runs the
 * check until it succeeds or the user declines. The licenseUploaded flag, set only after that
 * check succeeds, blocks further uploads.
 */
package com.syravio.job;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCompanyRegResultBinding;
import com.syravio.home.MainActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.CompanyRegResultButtonTo;
import com.syravio.module.job.CompanyRegResultMessageTo;
import com.syravio.module.job.CompanyRegUpBusinessResultTo;
import com.syravio.utils.link.JYLinkify;
import com.syravio.utils.link.LinkUtils;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.common.ClickThrottle;
import app.common.LocationQueryUtil;
import app.common.MediaPickerHelper;
import app.common.SessionHelper;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

//注册企业结果
public class CompanyRegResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every other method reads views through it, so none may
     * run before onCreate has set it.
     */
    public ActivityCompanyRegResultBinding binding;
    /**
     * Registration result read from the intent in initData; its data's job id is sent with every
     * request this screen makes.
     */
    public CompanyRegResultMessageTo regResult;
    public JobApiService api = ApiClient.createService(JobApiService.class);

    //营业执照是否已上传并通过审核
    public boolean licenseUploaded;

    /**
     * Builds the toolbar first, then validates the intent data, and adds buttons only if
     * validation did not close the page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyRegResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("\u6ce8\u518c\u4f01\u4e1a");
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.lightBackground));

        initData();
        //数据错误时页面已关闭，不再创建按钮
        if (isFinishing()) {
            return;
        }
        initView();
    }

    /**
     * Closes the page with an error toast when there are no extras, no result, no data, or an
     * empty job id, so later code can rely on all four being present.
     */
    private void initData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("\u6570\u636e\u9519\u8bef");
            finish();
            return;
        }
        // The result must be put into the intent as a Serializable under the key "result"; any
        // other type under that key fails this cast with an exception.
        regResult = (CompanyRegResultMessageTo) getIntent().getSerializableExtra("result");
        //判断结果数据不为空且有jobId
        if (regResult == null || regResult.getData() == null || TextUtils.isEmpty(regResult.getData().getJob7733_id())) {
            showToast("\u6570\u636e\u9519\u8bef");
            finish();
            return;
        }
        // Server-provided message and title replace the layout defaults only when they are
        // non-empty; the title also gets phone numbers and emails turned into links.
        if (!TextUtils.isEmpty(regResult.getMsg())) {
            binding.messageText.setText(regResult.getMsg());
        }
        if (!TextUtils.isEmpty(regResult.getStr_add())) {
            binding.titleText.setText(regResult.getStr_add());
            LinkUtils.linkifyPhoneAndEmail(binding.titleText);
        }
    }

    /**
     * Adds one button per entry in the result's button list, in list order; a null or empty list
     * leaves the button area empty.
     */
    private void initView() {
        if (regResult.getData().getBtn() != null && regResult.getData().getBtn().size() > 0) {
            for (int i = 0; i < regResult.getData().getBtn().size(); i++) {
                addButton(regResult.getData().getBtn().get(i));
            }
        }
    }

    /**
     * Null entries are skipped rather than failing the whole list.
     */
    public final void addButton(CompanyRegResultButtonTo buttonTo) {
        if (buttonTo == null) {
            return;
        }
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A flex basis of 45% of the container width lets two buttons share a row, so four buttons
        // form two rows.
        params.setFlexBasisPercent(0.45f);

        binding.tagLayout.addView(createButton(buttonTo), params);
    }


    /**
     * The target string is stored as the view tag so that onClick and resetUploadButton can find
     * and act on the button later.
     */
    public final View createButton(CompanyRegResultButtonTo buttonTo) {
        TextView textView = new TextView(this);
        textView.setText(buttonTo.getTxt());
        textView.setTextSize(14);
        textView.setBackgroundResource(R.drawable.shape_100_radius);

        // The "uploadyyzz" button keeps the untinted background with white text; every other
        // button gets main-colour text over a light tint.
        if ("uploadyyzz".equals(buttonTo.getTarget())) {
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            ViewCompat.setBackgroundTintList(textView, new ColorStateList(new int[][]{new int[0]}, new int[]{ContextCompat.getColor(this, R.color.main_color_light)}));
        }

        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14));

        textView.setTag(buttonTo.getTarget());
        textView.setOnClickListener(this);
        return textView;
    }

    /**
     * 高亮企业全称
     */
    public final CharSequence highlightRegName(String message) {
        // The name to highlight comes from the intent extra "regName", not from the message
        // itself; when it is absent the message is returned without spans.
        String regName = getIntent().getStringExtra("regName");

        SpannableStringBuilder builder = new SpannableStringBuilder(message);

        if (!TextUtils.isEmpty(regName)) {
            // Pattern.quote makes the company name match literally, so brackets or dots in the
            // name are not read as regex syntax.
            Pattern p = Pattern.compile(Pattern.quote(regName));
            Matcher m = p.matcher(message);
            // Every occurrence gets its own span, so a message naming the company twice shows two
            // highlighted runs.
            while (m.find()) {
                //添加高亮效果
                JYLinkify.addLinkSpan(regName, m.start(), m.end(), builder,
                        ContextCompat.getColorStateList(this, R.color.link_color), null, null);
            }
        }

        return builder;
    }

    /**
     * 注册企业
     */
    public final void confirmRegister(String message, String companyName, String address) {
        // Used as the dialog's confirm action; it simply re-runs the company check with the same
        // three values.
        registerCompany(message, companyName, address);
    }

    /**
     * 显示地址文字信息
     */
    public final void showAddressText(String address) {
        // Used as the dialog's decline action: the address text becomes the title and ends the
        // check loop.
        binding.titleText.setText(address);
        LinkUtils.linkifyPhoneAndEmail(binding.titleText);
    }

    /**
     * Sends the chosen image as a multipart form together with the job id and the session's user
     * id, then updates buttons and text from the reply.
     */
    public final void uploadLicense(String licenseImg) {
        showLoading();

        //上传营业执照图片
        File file = new File(licenseImg);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // The form part is named "image" and always uses a fixed file name, whatever the local
        // file is called.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "yyzz.jpg", requestBody);

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("job7733_id", regResult.getData().getJob7733_id());
        multipartBuilder.addFormDataPart("user_id", UserSession.getInstance().getUserId());
        multipartBuilder.addPart(part);
        MultipartBody body = multipartBuilder.build();

        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // changed directly.
        api.uploadBusinessLicenseReg(body).enqueue(new Callback<CompanyRegUpBusinessResultTo>() {
            @Override
            public void onResponse(@NonNull Call<CompanyRegUpBusinessResultTo> call, @NonNull Response<CompanyRegUpBusinessResultTo> response) {
                // Skips all UI work once the page is closing, because the reply can arrive after
                // the user has left.
                if (isFinish()) return;

                closeLoading();

                // A null body, for example on an HTTP error status, is treated as a failure and
                // only produces a toast.
                if (response.body() != null && response.body().isSuccess()) {
                    //重置上传营业执照按钮样式
                    resetUploadButton();
                    //判断是否有信息提示
                    if (response.body().getShowtips() == 1 && response.body().getIs_ok() == 0 && !TextUtils.isEmpty(response.body().getComname())) {
                        showConfirmDialog(response.body().getMsg(), response.body().getComname(), response.body().getMsg2());
                    } else {
                        // Without the dialog condition, the reply's message simply becomes the
                        // title text.
                        binding.titleText.setText(response.body().getMsg());
                        LinkUtils.linkifyPhoneAndEmail(binding.titleText);
                    }
                } else {
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompanyRegUpBusinessResultTo> call, @NonNull Throwable t) {
                // The error is logged even when the page is closing; the UI feedback is skipped in
                // that case.
                Timber.e(t);
                if (!isFinish()) {
                    closeLoading();
                    showToast("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
                }
            }
        });
    }


    /**
     * Asks the server to confirm the company name for this job id; on success the page is marked
     * as having a verified licence, otherwise the confirm dialog is offered again.
     */
    public final void registerCompany(String message, String companyName, String address) {
        showLoading();
        api.checkCompanyOk(regResult.getData().getJob7733_id(), companyName).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(@NonNull Call<MessageTo<Object>> call, @NonNull Response<MessageTo<Object>> response) {
                if (isFinish()) return;

                closeLoading();
                // The server message is toasted whether the check succeeded or failed.
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().isSuccess()) {
                    // From here on, tapping the upload button only shows a toast instead of
                    // opening the picker.
                    licenseUploaded = true;
                    // 显示结果
                    binding.titleText.setText(response.body().getMsg());
                    LinkUtils.linkifyPhoneAndEmail(binding.titleText);

                    //通知页面更新
                    EventBus.getDefault().post(new Event<>(EventCode.AUTH_CHANGE, true));
                } else {
                    // Re-showing the dialog with the same arguments lets the user retry until the
                    // check passes or they choose the decline action.
                    showConfirmDialog(message, companyName, address);
                }

            }

            @Override
            public void onFailure(@NonNull Call<MessageTo<Object>> call, @NonNull Throwable t) {
                if (isFinish()) return;

                closeLoading();
                showToast("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
                // A network failure also reopens the dialog, so the user can retry without picking
                // the image again.
                showConfirmDialog(message, companyName, address);
            }
        });
    }

    /**
     * Confirm re-runs the company check and decline shows the address; tapping outside dismisses
     * the dialog with neither action.
     */
    public final void showConfirmDialog(String message, String companyName, String address) {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .asCustom(new JYConfirmPopupView(this, null, highlightRegName(message),
                        "\u662f", () -> confirmRegister(message, companyName, address),
                        "\u5426", () -> showAddressText(address)).setCancelColor(Color.BLACK)
                        .setConfirmColor(0xFFF6405C)
                        .setContentColor(0xFF666666))
                .show();
    }

    /**
     * 重置上传营业执照按钮
     */
    public final void resetUploadButton() {
        // After a successful upload, the upload button changes to the light "retry" style and
        // text, and the "addjob" button takes the solid style by clearing its tint.
        for (int i = 0; i < binding.tagLayout.getFlexItemCount(); i++) {
            View view = binding.tagLayout.getChildAt(i);
            if ("uploadyyzz".equals(view.getTag())) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setText("\u91cd\u65b0\u4e0a\u4f20");
                    textView.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                    ViewCompat.setBackgroundTintList(view, new ColorStateList(new int[][]{new int[0]}, new int[]{ContextCompat.getColor(this, R.color.main_color_light)}));
                }
            } else if ("addjob".equals(view.getTag())) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextColor(Color.WHITE);
                    ViewCompat.setBackgroundTintList(view, null);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Repeated taps on the same view within the throttle window are ignored, which avoids
        // opening two pickers or two pages.
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        // Tags are always set from the button's target, so the cast holds for buttons built by
        // createButton.
        String tag = (String) v.getTag();
        if (!TextUtils.isEmpty(tag)) {
            switch (tag) {
                case "uploadyyzz":
                    if (licenseUploaded) {
                        showToast("\u60a8\u5df2\u4e0a\u4f20\u8425\u4e1a\u6267\u7167\u5e76\u901a\u8fc7\u5ba1\u6838\uff0c\u8bf7\u52ff\u91cd\u590d\u4e0a\u4f20\uff01");
                        break;
                    }
                    //选择营业执照
                    MediaPickerHelper.openGalleryFromActivity(this, new OnResultCallbackListener() {
                        @Override
                        public void onResult(ArrayList list) {
                            // An empty or null pick is ignored, and only the first selected item
                            // is uploaded.
                            if (list != null && list.size() > 0) {
                                //上传营业执照
                                LocalMedia media = (LocalMedia) list.get(0);
                                uploadLicense(media.getAvailablePath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                    break;
                case "ucenter":
                    String uri = "https://m.recruit.example/changappred/indexcom";
                    // The job id is added as a signed "pid" path segment before the mobile number,
                    // coordinates and title segments are appended.
                    uri = SessionHelper.buildSignedSinglePathUrl(uri, "pid", regResult.getData().getJob7733_id());
                    uri += "/mobile/" + UserSession.getInstance().getMobile();
                    // Coordinates come from the last cached location, not a fresh fix.
                    BDLocation mLocation = LocationQueryUtil.getLastKnownLocation();
                    uri += "/zbx/" + mLocation.getLongitude() + "/zby/" + mLocation.getLatitude();
                    uri += "/apptitle/" + "\u4f01\u4e1a\u4f1a\u5458\u4e2d\u5fc3";

                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("URL", uri);
                    startActivity(intent);
                    // This page closes after opening the web page, so back does not return here.
                    finish();
                    break;
                case "addjob":
                    // Opens the job posting page and closes this one.
                    startActivity(new Intent(this, PostJobActivity.class));
                    finish();
                    break;
                case "searchtab":
                    // Closes every activity above MainActivity while keeping MainActivity itself,
                    // then posts an event with 0 to switch its pager.
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                    EventBus.getDefault().post(new Event<>(EventCode.SET_CURRENT_PAGER_CHANGE, 0));
                    break;
                default:
                    break;
            }
        }
    }
}

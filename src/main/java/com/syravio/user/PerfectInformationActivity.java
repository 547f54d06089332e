/*
 * Profile settings screen: it first shows the cached user, then replaces it with fresh server data
 * on each resume, and saves nickname, signature, gender, birth year and, for company accounts, the
 * job title. Clicks from the bound views all go through onStartClick, which opens pickers, dialogs
 * or other screens. Avatar changes follow one of two chains: a preset table face is sent directly,
 * or a picked photo goes to object storage, then to the server, then optionally to the resume. The
 * uploading flag is set while an avatar upload runs and stops updateProfileView from overwriting
 * the preview with the old face.
 */
package com.syravio.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPerfectInformationBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.im.RongImManager;
import com.syravio.job.CompanyRegActivity;
import com.syravio.job.MyResumeDetailActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.UploadFaceResultTo;
import com.syravio.module.user.InformationUserTo;
import com.syravio.module.user.UserTo;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.utils.link.LinkTextUtils;
import com.syravio.widget.dialog.EditPostDialog;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.UploadAvatarDialog;
import com.luck.picture.lib.entity.LocalMedia;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.JobApi;
import app.common.DisposableManager;
import app.common.JsonUtils;
import app.common.MediaPickerHelper;
import app.common.OssUploadUtil;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;
import app.punch.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 完善信息、个人设置
 */
public class PerfectInformationActivity extends BaseActivity {
    /**
     * Inflated in onCreate; every view access below assumes it is set.
     */
    public ActivityPerfectInformationBinding binding;

    /**
     * Serves the profile load, the save and the real-name cancel requests.
     */
    public ApiService userService = ApiClient.createService(ApiService.class);
    /**
     * Used for the face updates and saveFace; authService is a separate instance of the same
     * interface, used only for the unlock request.
     */
    public JobApi uploadService = ApiClient.createService(JobApi.class);
    public JobApi authService = ApiClient.createService(JobApi.class);
    /**
     * Last profile loaded from the server, null until the first getInfo succeeds; when it is an
     * InformationUserTo it also carries the table face, the job title options and the
     * confirmed-company flag.
     */
    public UserTo userInfo;

    /**
     * Created once on first use, so its option list comes from the profile that was loaded at that
     * time.
     */
    public EditPostDialog positionDialog;

    /**
     * Backs yearPicker with Integer years and is filled when that picker is first built.
     */
    public List yearList;
    public OptionsPickerView yearPicker;

    /**
     * Backs genderPicker with the two display labels, index 0 male and index 1 female.
     */
    public List genderList;
    public OptionsPickerView genderPicker;

    /**
     * Created lazily by uploadLocalMedia and disposed in onDestroy.
     */
    public DisposableManager faceUploader;
    /**
     * True while an avatar upload runs; updateProfileView then leaves the avatar view alone so a
     * reload does not replace the preview with the old face.
     */
    public boolean uploading = false;

    /**
     * These static accessors let the callback classes in this package reach the binding, the
     * loaded profile and the private share prompt.
     */
    public static ActivityPerfectInformationBinding getBinding(PerfectInformationActivity activity) {
        return activity.binding;
    }

    public static UserTo getUserInfo(PerfectInformationActivity activity) {
        return activity.userInfo;
    }

    public static void promptShareAvatar(PerfectInformationActivity activity, String path, boolean failed) {
        activity.promptShareAvatar(path, failed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPerfectInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .titleBar(R.id.toolbar)
                .init();

        // Every listed view routes to the same click handler, which switches on the view id.
        binding.atvRivAvatar.setOnClickListener(this::onStartClick);
        binding.valueTen.setOnClickListener(this::onStartClick);
        binding.labelOne.setOnClickListener(this::onStartClick);
        binding.labelTwo.setOnClickListener(this::onStartClick);
        binding.thumbnailImage.setOnClickListener(this::onStartClick);
        binding.labelThree.setOnClickListener(this::onStartClick);
        binding.valueSix.setOnClickListener(this::onStartClick);
        binding.valueEight.setOnClickListener(this::onStartClick);
        binding.valueThree.setOnClickListener(this::onStartClick);
        binding.labelSix.setOnClickListener(this::onStartClick);
        binding.labelFive.setOnClickListener(this::onStartClick);
        binding.valueOne.setOnClickListener(this::onStartClick);
        binding.valueSeven.setOnClickListener(this::onStartClick);
        binding.captionTwo.setOnClickListener(this::onStartClick);
        binding.captionOne.setOnClickListener(this::onStartClick);

        //设置初始化
        updateProfileView(mUserHelper.getUser());
    }

    @Override
    public void onDestroy() {
        // The uploader exists only after a photo upload was started, hence the null check.
        if(faceUploader != null) {
            faceUploader.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so edits made in screens opened from here show up;
        // the first run follows the cached view drawn in onCreate.
        super.onResume();
        //获取最新的信息
        loadUserInfo();
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    /**
     * Dispatches by view id; an id with no matching case does nothing.
     */
    public void onStartClick(View view) {
        switch (view.getId()) {
            case R.id.caption_one:
                //更改手机号
                startActivity(new Intent(mContext, ChangeMobileActivity.class));
                break;
            case R.id.iv_back:
                doOnBackPressed();
                break;
            case R.id.thumbnail_image:
                //打开公司编辑页面
                Intent companyEditIntent = new Intent(view.getContext(), CompanyRegActivity.class);
                companyEditIntent.putExtra("isEdit", true);
                startActivity(companyEditIntent);
                break;
            case R.id.label_five:
                startActivity(new Intent(this, MyResumeDetailActivity.class));
                break;
            // The confirmation cannot be dismissed by tapping outside or by back, so only its
            // confirm button calls applyUnbindPublisher; cancel_verification below works the same
            // way.
            case R.id.tv_apply_unlock:
                //申请解除限制
                new com.lxj.xpopup.XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .isDarkTheme(isDarkThemeMode())
                        .asConfirm("申请解除发主题、留言、私信限制？", null, "取消", "申请",
                                () -> applyUnbindPublisher(), null, false)
                        .show();
                break;
            // Opens the avatar source dialog, whose choice leads to handleAvatarChoice.
            case R.id.atv_riv_avatar:
                showSelectorAvatarDialog();
                break;
            case R.id.value_ten:
                //选择生日
                showYearPicker();
                break;
            case R.id.value_eight:
                //选择性别
                showGenderPicker();
                break;
            case R.id.value_one:
                //选择职务
                showPositionDialog();
                break;
            case R.id.value_three:
                //打开公司主页
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getComname())) {
                    if (!TextUtils.isEmpty(userInfo.getCom_url())) {
                        ShareLinkRouter.openUrl(this, userInfo.getCom_url());
                    } else if(UserSession.getInstance().isCompany()) {
                        Intent intent = new Intent(this, CompanyDetailActivity.class);
                        intent.putExtra("job7733_id", UserSession.getInstance().getCompanyJobId());
                        intent.putExtra("txtmem_name", userInfo.getComname());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_save:
                // Saving needs a loaded profile, so taps before the first getInfo reply are
                // ignored.
                if (userInfo != null) {
                    saveProfile();
                }
                break;
            case R.id.comeca:
                // The nickname is URL-encoded and an empty one gives an empty parameter; the
                // mobile is appended as it is.
                String comecaUrl = "https://app.portal.example/index/comeca?mobile=" + mUserHelper.getMobile()
                        + "&nicname=" + (TextUtils.isEmpty(mUserHelper.getNickname()) ? "" : URLEncoder.encode(mUserHelper.getNickname()));
                Intent intent = new Intent(PerfectInformationActivity.this, WebViewActivity.class);
                intent.putExtra("URL", comecaUrl);
                intent.putExtra("isFullScreen", true);
                startActivity(intent);
                break;
            case R.id.linear_resume:
                Intent resumeIntent = new Intent(this, ResumeRegActivity.class);
                startActivity(resumeIntent);
                break;
            case R.id.linear_company:
                Intent companyIntent = new Intent(this, CompanyRegActivity.class);
                startActivity(companyIntent);
                break;
            case R.id.cancel_verification:
                new com.lxj.xpopup.XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .isDarkTheme(isDarkThemeMode())
                        .asConfirm("确定要取消认证吗？", null, "返回", "取消认证",
                                () -> cancelVerification(), null, false)
                        .show();
                break;
        }
    }

    /**
     * Validates the form, then posts it; on a 200 reply it copies the returned fields into the
     * cached user, refreshes the chat user cache, notifies listeners and closes the screen.
     */
    private void saveProfile() {
        if (isFinish()) {
            return;
        }

        String nickName = binding.atvEtNickname.getText().toString();
        String signContent = binding.atvTvWeixin.getText().toString();

        // An empty nickname focuses the field and opens the keyboard instead of sending the form.
        if (TextUtils.isEmpty(nickName)) {
            showToast("昵称不能为空哦!");
            binding.atvEtNickname.requestFocus();
            KeyboardUtils.showSoftInput(binding.atvEtNickname);
            return;
        }

        // A nickname that contains either fixed phrase is cleared and rejected.
        if (nickName.contains("示例招聘网") || nickName.contains("Demo招聘网")) {
            binding.atvEtNickname.setText("");
            showToast("昵称不合规，请重新输入！");
            binding.atvEtNickname.requestFocus();
            KeyboardUtils.showSoftInput(binding.atvEtNickname);
            return;
        }

        // getSelectedGender returns the hint text when no gender was chosen, so both the empty
        // case and the hint case block saving.
        if (TextUtils.isEmpty(getSelectedGender()) || TextUtils.equals("请选择", getSelectedGender())) {
            showToast("请选择性别!");
            return;
        }

        KeyboardUtils.hideSoftInput(this);

        // The form keys follow what the server expects; pyear is empty when no year was picked,
        // because getSelectedBirthYear maps the hint to an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserHelper.getUserId());
        map.put("nicname", nickName);
        map.put("sex", getSelectedGender());
        map.put("pyear", getSelectedBirthYear());
        //个性签名
        map.put("htcontent", signContent);

        //公司职务
        if (UserSession.getInstance().isCompanyType() && binding.valueOne.getVisibility() == View.VISIBLE) {
            // The job title is sent only for company accounts whose title row is visible, and
            // updateProfileView shows that row only for a valid company.
            map.put("zhiwu", getSelectedPosition());
        }
        userService.saveInfo(map).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                 showToast("保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                showToastByResponseMsg(response);
                // Only code 200 updates the cache; any other reply just shows its message and
                // keeps the screen open.
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    UserTo to = (UserTo) ((MessageTo) response.body()).getData();
                    UserTo local = mUserHelper.getUser();
                    // Only these eight fields are copied, so the rest of the cached user is kept.
                    local.setFace(to.getFace());
                    local.setNicname(to.getNicname());
                    local.setSex(to.getSex());
                    local.setPyear(to.getPyear());
                    local.setSigncontent(to.getSigncontent());
                    local.setToken(to.getToken());
                    local.setTabname(to.getTabname());
                    local.setMobile(to.getMobile());
                    mUserHelper.setUser(local);
                    RongImManager.getInstance().refreshCurrentUserCache();
                    EventBus.getDefault().post(new Event<>(EventCode.SET_PERFECT_INFORMATION));
                    finish();
                }
            }
        });
    }

    //取消认证
    private void cancelVerification() {
        // Asks the server to drop the real-name verification for this mobile and user id.
        userService.unsetRealName(mUserHelper.getMobile(), mUserHelper.getUserId()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.i("取消认证失败");
                if (isFinish()) return;
                showToast("取消认证失败,请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    // The type is read before clearJob, so the switch below uses the session type
                    // as it was before clearing.
                    boolean companyType = UserSession.getInstance().isCompanyType();
                    UserSession.getInstance().clearJob();
                    EventBus.getDefault().post(new Event<>(EventCode.AUTH_CHANGE, Boolean.FALSE));
                    // A company account is switched to user type 1, and listeners are told about
                    // the identity change.
                    if (companyType) {
                        UserSession.getInstance().setUserType(1);
                        EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, Boolean.TRUE));
                    }
                    // The session changes and events above happen even if the screen has closed;
                    // only the local view reset is skipped.
                    if (!isFinish()) {
                        // With the company name, URL and verification flags cleared,
                        // updateProfileView hides the company rows and shows the registration
                        // entries again.
                        userInfo.setComname("");
                        userInfo.setCom_url("");
                        userInfo.setRenzheng("0");
                        if (userInfo instanceof InformationUserTo) {
                            ((InformationUserTo) userInfo).setRenzheng_ok("0");
                        }
                        updateProfileView(userInfo);
                        showToast(((MessageTo) response.body()).getMsg());
                    }
                }
            }
        });
    }

    /**
     * Fetches the profile, stores it as userInfo with the session's user id and redraws the form;
     * a non-200 reply only shows its message.
     */
    public final void loadUserInfo() {
        userService.getInfo(mUserHelper.getUserId()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("获取失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) return;
                if(response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    // A reload keeps what the user has typed or picked but not saved yet.
                    boolean reload = userInfo != null;
                    // The unsaved inputs and their colors must be read before updateProfileView
                    // overwrites them, so they can be put back afterwards.
                    String nickName = binding.atvEtNickname.getText().toString();
                    String signContent = binding.atvTvWeixin.getText().toString();
                    CharSequence sexText = binding.valueEight.getText();
                    int sexColor = binding.valueEight.getCurrentTextColor();
                    CharSequence yearText = binding.valueTen.getText();
                    int yearColor = binding.valueTen.getCurrentTextColor();
                    userInfo = (UserTo) ((MessageTo) response.body()).getData();
                    userInfo.setUser_id(mUserHelper.getUserId());
                    updateProfileView(userInfo);
                    // On the first load nothing is restored, so the server values fill the form.
                    // Each color is restored with its text, so a restored hint keeps its hint
                    // color.
                    if (reload) {
                        binding.atvEtNickname.setText(nickName);
                        binding.atvTvWeixin.setText(signContent);
                        binding.valueEight.setText(sexText);
                        binding.valueEight.setTextColor(sexColor);
                        binding.valueTen.setText(yearText);
                        binding.valueTen.setTextColor(yearColor);
                    }
                } else {
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    /**
     * Redraws the whole form from the given profile; a null profile leaves the view unchanged.
     * Which of the company, registration, resume and unlock rows are visible depends on the
     * profile, the session type and the launch intent.
     */
    public final void updateProfileView(UserTo target) {
        if(target == null) return;
        if(!uploading) {
            int icon = SessionHelper.getRoleIconRes(target.getSex());
            Glide.with(mContext)
                    .load(target.getFace())
                    .placeholder(icon)
                    .error(icon)
                    .into(binding.atvRivAvatar);
        }

        if (UserSession.getInstance().isCompanyType()) {
            // The badge shows only for company sessions. One fixed company name gets the service
            // badge, otherwise a verification value of 1 gets the verified badge, and anything
            // else hides it.
            if (TextUtils.equals("示例客服", target.getComname())) {
                //显示认证标识
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.iconImage.setBackgroundDrawable(mContext.getDrawable(R.mipmap.ic_badge_kefu_small));
            } else if (TextUtils.equals("1", target.getRenzheng())) {
                //显示认证标识
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.iconImage.setBackgroundDrawable(mContext.getDrawable(R.mipmap.ic_badge_auth_small));
            } else {
                binding.iconImage.setVisibility(View.GONE);
            }
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
        // The mobile comes from the session helper, masked, not from the profile.
        binding.valueSix.setText(LinkTextUtils.maskPhone(mUserHelper.getMobile()));
        binding.atvEtNickname.setText(target.getNicname());
        binding.atvTvWeixin.setText(target.getSigncontent());
        // A year that is empty or 0 counts as unset and shows the hint in hint color;
        // getSelectedBirthYear later turns that hint back into an empty string.
        if(!TextUtils.isEmpty(target.getPyear())
                && !TextUtils.equals("0", target.getPyear())) {
            binding.valueTen.setTextColor(ContextCompat.getColor(this, R.color.listItemValueTv));
            binding.valueTen.setText(target.getPyear());
        } else {
            binding.valueTen.setTextColor(ContextCompat.getColor(this, R.color.listItemValueHintTv));
            binding.valueTen.setText("请选择");
        }
        // Server sex codes: 1 is female and 2 is male; any other value shows the hint.
        // getSelectedGender maps the labels back to these codes.
        if(TextUtils.equals("1", target.getSex())) {
            binding.valueEight.setTextColor(ContextCompat.getColor(this, R.color.listItemValueTv));
            binding.valueEight.setText("女");
        } else if(TextUtils.equals("2", target.getSex())) {
            binding.valueEight.setTextColor(ContextCompat.getColor(this, R.color.listItemValueTv));
            binding.valueEight.setText("男");
        } else {
            binding.valueEight.setTextColor(ContextCompat.getColor(this, R.color.listItemValueHintTv));
            binding.valueEight.setText("请选择");
        }

        //职务（公司职务）
        String position;
        boolean companyValid;
        // A full profile decides company validity by its confirmed flag and carries the current
        // title; a plain UserTo counts as valid when it has a company name and has no title.
        if(target instanceof InformationUserTo) {
            companyValid = TextUtils.equals("1", ((InformationUserTo)target).getRenzheng_ok());
            position = ((InformationUserTo) target).getZhiwu_cur();
        } else {
            companyValid = !TextUtils.isEmpty(target.getComname());
            position = null;
        }

        // The company rows need both a valid company and a company session.
        if(companyValid && UserSession.getInstance().isCompanyType()) {
            if(TextUtils.equals("1", target.getRenzheng())) {
                binding.valueThree.setText(target.getComname());
            } else {
                // An unverified name gets a red suffix. For a one-character name the span runs
                // from index 1 to 6 and covers exactly the five suffix characters; with no name,
                // only the suffix is shown.
                SpannableStringBuilder sb = new SpannableStringBuilder();
                if(!TextUtils.isEmpty(target.getComname())) {
                    sb.append(target.getComname());
                }
                int start = sb.length();
                sb.append("（未审核）");
                sb.setSpan(new ForegroundColorSpan(Color.RED), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.valueThree.setText(sb);
            }

            // An empty title shows the hint, which getSelectedPosition turns back into an empty
            // string.
            if(!TextUtils.isEmpty(position)) {
                binding.valueOne.setTextColor(ContextCompat.getColor(this, R.color.listItemValueTv));
                binding.valueOne.setText(position);
            } else {
                binding.valueOne.setTextColor(ContextCompat.getColor(this, R.color.listItemValueHintTv));
                binding.valueOne.setText("填写职务");
            }

            binding.valueFour.setVisibility(View.VISIBLE);
            binding.valueThree.setVisibility(View.VISIBLE);
            binding.atvIvLine6.setVisibility(View.VISIBLE);
            binding.valueTwo.setVisibility(View.VISIBLE);
            binding.valueOne.setVisibility(View.VISIBLE);
            binding.atvIvLine5.setVisibility(View.VISIBLE);
            binding.labelSix.setVisibility(View.VISIBLE);
            binding.atvIvLine3.setVisibility(View.VISIBLE);
            binding.captionOne.setVisibility(View.VISIBLE);
        } else {
            binding.valueFour.setVisibility(View.GONE);
            binding.valueThree.setVisibility(View.GONE);
            binding.atvIvLine6.setVisibility(View.GONE);
            binding.valueTwo.setVisibility(View.GONE);
            binding.valueOne.setVisibility(View.GONE);
            binding.atvIvLine5.setVisibility(View.GONE);
            binding.labelSix.setVisibility(View.GONE);
            binding.atvIvLine3.setVisibility(View.GONE);
            binding.captionOne.setVisibility(View.GONE);
        }

        // 已认证时隐藏
        if(companyValid) {
            binding.labelOne.setVisibility(View.GONE);
            binding.atvIvLine2.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
            binding.atvIvLine7.setVisibility(View.GONE);
        } else {
            binding.labelOne.setVisibility(View.VISIBLE);
            binding.atvIvLine2.setVisibility(View.VISIBLE);
            binding.labelTwo.setVisibility(View.VISIBLE);
            binding.atvIvLine7.setVisibility(View.VISIBLE);
        }

        // labelThree shows while tabname is empty, and captionTwo shows when tabname is set and
        // the session is not a company, so for a personal account exactly one of them is visible.
        if(TextUtils.isEmpty(target.getTabname())) {
            binding.labelThree.setVisibility(View.VISIBLE);
            binding.atvIvLine8.setVisibility(View.VISIBLE);
        } else {
            binding.labelThree.setVisibility(View.GONE);
            binding.atvIvLine8.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(target.getTabname()) && !UserSession.getInstance().isCompanyType()) {
            binding.captionTwo.setVisibility(View.VISIBLE);
        } else {
            binding.captionTwo.setVisibility(View.GONE);
        }

        // The unlock row depends only on the launch intent's isShowUnlock extra and is hidden by
        // default.
        if (getIntent() != null
                && getIntent().getBooleanExtra("isShowUnlock", false)) {
            binding.labelFive.setVisibility(View.VISIBLE);
            binding.atvIvLine1.setVisibility(View.VISIBLE);
        } else {
            binding.labelFive.setVisibility(View.GONE);
            binding.atvIvLine1.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the displayed label back to its server code; any other text, including the hint, is
     * returned unchanged for saveProfile to reject.
     */
    public final String getSelectedGender() {
        String result = binding.valueEight.getText().toString();
        if(TextUtils.equals("男", result)) {
            return "2";
        }
        if(TextUtils.equals("女", result)) {
            return "1";
        }

        return result;
    }

    /**
     * The hint text means no title and becomes an empty string.
     */
    public final String getSelectedPosition() {
        String result = binding.valueOne.getText().toString();
        if(TextUtils.equals("填写职务", result)) {
            return "";
        }
        return result;
    }

    /**
     * The hint text means no year and becomes an empty string; a picked year is returned as its
     * digits.
     */
    public final String getSelectedBirthYear() {
        String result = binding.valueTen.getText().toString();
        if(TextUtils.equals("请选择", result)) {
            return "";
        }
        return result;
    }

    /**
     * Offers the avatar sources. The table face of a full profile is passed to the dialog, and
     * null otherwise.
     */
    private void showSelectorAvatarDialog() {
        UserTo target = userInfo;
        String tableFace = null;
        if(target instanceof InformationUserTo) {
            tableFace = ((InformationUserTo)target).getTab_face();
        }

        // tableFace is reassigned above, so this single-assignment copy is what the anonymous
        // listener captures.
        String finalTableFace = tableFace;

        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new UploadAvatarDialog(this, tableFace, new UploadAvatarDialog.SourceListener() {
                    @Override
                    public void onSourceSelected(int which) {
                        handleAvatarChoice(finalTableFace, which);
                    }
                }))
                .show();
    }

    /**
     * Type 3 means the table face: it is previewed at once and sent by uploadTableFace. Type 1
     * opens the camera and any other type opens the gallery, with AvatarPickCallback receiving the
     * photo.
     */
    public final void handleAvatarChoice(String avatarSvg, int type) {
        if(type == 3) {
            UserTo target = userInfo;
            int icon = SessionHelper.getRoleIconRes(target == null ? null : target.getSex());
            Glide.with(binding.atvRivAvatar)
                    .load(avatarSvg)
                    .circleCrop()
                    .placeholder(icon)
                    .error(icon)
                    .into(binding.atvRivAvatar);
            uploadTableFace();
            return;
        }
        boolean isCamera = type == 1;
        MediaPickerHelper.openCameraOrGallery(this, isCamera, new AvatarPickCallback(this));
    }

    public final void showGenderPicker() {
        // Hides the keyboard from both text fields before the wheel dialog opens.
        KeyboardUtils.hideSoftInput(binding.atvEtNickname);
        KeyboardUtils.hideSoftInput(binding.atvTvWeixin);

        // The picker is built only once, so the preselection is read from userInfo on the first
        // open only.
        if(genderPicker == null) {
            genderList = new ArrayList();
            genderList.add("男");
            genderList.add("女");

            genderPicker = (new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, this::onGenderSelected))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, v -> {
                        setupGenderPickerView(v);
                    })
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLineSpacingMultiplier(2.5f)
                    .build();

            genderPicker.setPicker(genderList);
            // Index 1 is the female entry; any other code leaves the default first entry, male.
            if (userInfo != null) {
                if (TextUtils.equals("1", userInfo.getSex())) {
                    // 女
                    genderPicker.setSelectOptions(1);
                }
            }
        }

        genderPicker.show();
    }

    /**
     * Wires the custom layout: cancel dismisses the picker and submit calls returnData, which
     * delivers the wheel's choice to onGenderSelected.
     */
    private void setupGenderPickerView(View v) {
        TextView cancel = v.findViewById(R.id.btnCancel);
        TextView complete = v.findViewById(R.id.btnSubmit);
        TextView title = v.findViewById(R.id.tvTitle);
        title.setText("性别");
        title.setOnClickListener(null);
        cancel.setOnClickListener(this::onGenderPickerDismiss);
        complete.setOnClickListener(this::onGenderPickerConfirm);
    }

    /**
     * Only the label is shown, in value color; the code is derived at save time by
     * getSelectedGender.
     */
    public final void onGenderSelected(int options1, int option2, int options3, View v) {
        genderPicker.dismiss();
        String value = (String) genderList.get(options1);
        binding.valueEight.setText(value);
        binding.valueEight.setTextColor(ContextCompat.getColor(this, R.color.listItemValueTv));
    }

    private void showYearPicker() {
        KeyboardUtils.hideSoftInput(binding.atvEtNickname);
        KeyboardUtils.hideSoftInput(binding.atvTvWeixin);
        if(yearPicker == null) {
            yearList = new ArrayList();
            // The years run from 70 to 16 years before the current one, inclusive, so with current
            // year Y the list holds Y-70 through Y-16, which is 55 entries.
            int begin = Calendar.getInstance().get(Calendar.YEAR) - 70;
            int end = Calendar.getInstance().get(Calendar.YEAR) - 16;
            for(int year = begin; year <= end; year++) {
                yearList.add(year);
            }

            yearPicker = (new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, this::onBirthYearSelected))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, v -> {
                        setupBirthdayPickerView(v);
                    })
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLabels("年", null, null)
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            yearPicker.setPicker(yearList);

            Integer setYear = null;
            UserTo target = userInfo;
            // With no stored year, the wheel starts on the last and most recent entry.
            if(target == null || TextUtils.isEmpty(target.getPyear())) {
                yearPicker.setSelectOptions(yearList.size() - 1);
            } else {
                try{
                    setYear = Integer.parseInt(target.getPyear());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // 设置的年份有效时
                if(setYear != null && setYear >= begin && setYear <= end) {
                    // The index is the offset from the first year, so a stored Y-30 selects index
                    // 40. An unparsable or out-of-range year falls back to the last entry.
                    yearPicker.setSelectOptions(setYear - begin);
                } else {
                    // 设置为最后一个
                    yearPicker.setSelectOptions(yearList.size() - 1);
                }
            }
        }

        yearPicker.show();
    }

    /**
     * Same wiring as setupGenderPickerView, but for the year picker, with submit leading to
     * onBirthYearSelected.
     */
    public final void setupBirthdayPickerView(View v) {
        TextView cancel = v.findViewById(R.id.btnCancel);
        TextView complete = v.findViewById(R.id.btnSubmit);
        TextView title = v.findViewById(R.id.tvTitle);
        title.setText("生日");
        title.setOnClickListener(null);
        cancel.setOnClickListener(this::onBirthPickerDismiss);
        complete.setOnClickListener(this::onBirthPickerConfirm);
    }

    public final void onGenderPickerDismiss(View v) {
        genderPicker.dismiss();
    }

    public final void onGenderPickerConfirm(View v) {
        genderPicker.returnData();
    }

    public final void onBirthPickerDismiss(View v) {
        yearPicker.dismiss();
    }

    public final void onBirthPickerConfirm(View v) {
        yearPicker.returnData();
    }

    /**
     * yearList holds Integer values, so the cast matches how the list was filled.
     */
    public final void onBirthYearSelected(int options1, int option2, int options3, View v) {
        yearPicker.dismiss();
        Integer value = (Integer) yearList.get(options1);
        binding.valueTen.setText(String.valueOf(value));
        binding.valueTen.setTextColor(ContextCompat.getColor(this, R.color.listItemValueTv));
    }

    /**
     * Receives the title chosen in the position dialog and shows it in value color.
     */
    public final void onPositionSelected(String target) {
        binding.valueOne.setTextColor(ContextCompat.getColor(this, R.color.listItemValueTv));
        binding.valueOne.setText(target);
    }

    /**
     * Only a full profile carries the title options, so the dialog does not open before one is
     * loaded. It opens with the current title preselected, or an empty one while the hint is
     * shown.
     */
    public final void showPositionDialog() {
        if(!(userInfo instanceof InformationUserTo)) {
            return;
        }
        if(positionDialog == null) {
            positionDialog = new EditPostDialog(this, ((InformationUserTo)userInfo).getZhiwu());
            positionDialog.setOnItemClickListen(target -> onPositionSelected(target));
        }
        positionDialog.showPopup(getSelectedPosition());
    }

    public final void applyUnbindPublisher() {
        // The screen closes after any response, whatever its code. A failure shows a toast.
        authService.unlockInfo(mUserHelper.getUserId()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) return;
                showToast("申请失败,请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                showToastByResponseMsg(response);
                finish();
            }
        });
    }

    /**
     * Sends the preset table face as the new avatar. The image host prefix is stripped so only the
     * relative path is sent; a missing table face, or a profile that is not a full one, stops with
     * an error toast before any request.
     */
    public final void uploadTableFace() {
        String tab_face = null;
        if(userInfo instanceof InformationUserTo) {
            tab_face = ((InformationUserTo)userInfo).getTab_face();
            if(!TextUtils.isEmpty(tab_face)) {
                tab_face = tab_face.replaceFirst("https://img.portal.example/", "");
            }
        }
        if(TextUtils.isEmpty(tab_face)) {
            showToast("参数错误，头像修改失败，请重试！");
            return;
        }
        // uploading holds the preview steady until a reply arrives. Both callbacks clear it and
        // close the loading view, unless the screen has already finished.
        uploading = true;
        showLoading();

        uploadService.updateFace("table", UserSession.getInstance().getUserId(), tab_face)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (isFinish()) return;
                        uploading = false;
                        closeLoading();
                        showToast("上传失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (isFinish()) return;
                        uploading = false;
                        closeLoading();
                        showToastByResponseMsg(response);
                        // On success the returned relative path gets the image host prefix back,
                        // and that full URL becomes the face in both the cached user and userInfo
                        // before the chat cache and listeners are refreshed.
                        if (response.body() != null && ((UploadFaceResultTo) response.body()).isSuccess()) {
                            // 成功返回path字段
                            String avatar = "https://img.portal.example/" + ((UploadFaceResultTo) response.body()).getPath();
                            int icon = SessionHelper.getRoleIconRes(userInfo == null ? null : userInfo.getSex());
                            Glide.with(binding.atvRivAvatar)
                                    .load(avatar)
                                    .circleCrop()
                                    .placeholder(icon)
                                    .error(icon)
                                    .into(binding.atvRivAvatar);

                            UserTo local = mUserHelper.getUser();
                            local.setFace(avatar);
                            mUserHelper.setUser(local);
                            if (userInfo != null) {
                                userInfo.setFace(avatar);
                            }

                            RongImManager.getInstance().refreshCurrentUserCache();
                            EventBus.getDefault().post(new Event<>(EventCode.SET_PERFECT_INFORMATION));
                        }
                    }
                });
    }

    /**
     * Uploads a picked photo to object storage and passes the storage path on to startFaceUpload.
     * The same DisposableManager is reused across uploads.
     */
    public final void uploadLocalMedia(LocalMedia local) {
        if(faceUploader == null) {
            faceUploader = new DisposableManager();
        }
        OssUploadUtil.uploadFace(faceUploader, local, new OssUploadUtil.ListUploadListener() {
            @Override
            public void onStart() {
                // onStart raises uploading so a reload on resume does not replace the preview.
                uploading = true;
                showLoading();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                uploading = false;
                closeLoading();
                showToast("图片上传失败，请重试！");
                // 恢复原头像
                String preview;
                // The preview is rolled back to the loaded profile's face, or to the session
                // avatar when no profile has loaded yet.
                if(userInfo == null) {
                    preview = UserSession.getInstance().getAvatar();
                } else {
                    preview = userInfo.getFace();
                }
                int icon = SessionHelper.getRoleIconRes(userInfo == null ? null : userInfo.getSex());
                Glide.with(mContext)
                        .load(preview)
                        .placeholder(icon)
                        .error(icon)
                        .into(binding.atvRivAvatar);
            }

            @Override
            public void onSuccess(List paths) {
                // Only the first returned path is used.
                startFaceUpload((String) paths.get(0));
            }
        });
    }

    /**
     * Registers the storage path as the face on the server. Loading is shown again here, and
     * uploading is cleared in both callbacks.
     */
    private void startFaceUpload(String path) {
        showLoading();

        String userId = mUserHelper.getUserId();
        uploadService.saveFace(userId, path).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                uploading = false;
                closeLoading();
                showToast("上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                uploading = false;
                closeLoading();
                showToastByResponseMsg(response);
                MessageTo to = (MessageTo) response.body();
                if(to != null && to.getCode() == 200) {
                    // The data is turned back into JSON and read as a tree because only its face
                    // field is needed. A missing field reads as an empty string, and a null tree
                    // gives a null face.
                    JsonNode node = JsonUtils.parseTree(JsonUtils.toJson(to.getData()));
                    String face = node == null ? null : node.path("face").asText();
                    UserTo local = mUserHelper.getUser();
                    local.setFace(face);
                    mUserHelper.setUser(local);
                    if (userInfo != null) {
                        userInfo.setFace(face);
                    }
                    RongImManager.getInstance().refreshCurrentUserCache();
                    EventBus.getDefault().post(new Event<>(EventCode.SET_PERFECT_INFORMATION));

                    // After a successful save, personal accounts are asked whether to reuse the
                    // storage path for the resume.
                    promptShareAvatar(path, false);
                }
            }
        });
    }

    /**
     * Shown only for personal, non-company sessions; the failed flag changes only the wording.
     * Confirming calls uploadAppAvatar, and a failure of that request reopens this prompt through
     * FaceUploadCallback.
     */
    private void promptShareAvatar(String path, boolean failed) {
        if(!mUserHelper.isCompanyType() && mUserHelper.isPersonal()) {
            // 上传失败时弹窗提示重试
            String title = failed ? "设置失败，是否重试将头像同时用于简历头像？" : "是否将头像同时用于简历头像？";
            new com.lxj.xpopup.XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView3(this, null, title, "确定",() -> {
                        uploadAppAvatar(path);
                    }).setContentColor(0xFF666666))
                    .show();
        }
    }

    /**
     * Sends the same storage path as the app-side face; FaceUploadCallback keeps the path so it
     * can be retried.
     */
    public final void uploadAppAvatar(String path) {
        uploadService.updateFace("app", mUserHelper.getUserId(), path)
                .enqueue(new FaceUploadCallback(this, path));
    }
}

/*
 * Shows the signed-in personal user's resume: a header with name, verification icon, basic info
 * lines, job intention, tags and optimization suggestions, followed by work and education rows
 * supplied by MyResumeDetailAdapter. onCreate turns away non-personal sessions, builds perResult
 * from the session's person and tables ids, and requests the form filter options once. onResume
 * reloads the resume every time the screen returns, and each successful delete, pin or avatar
 * change calls loadDetail again. The fields filter and detail are filled asynchronously, so
 * actions that need them check for null and show a wait toast instead of navigating. Header taps,
 * list taps and optimization items route to editor screens, which receive perResult and, where
 * needed, filter.
 */
package com.syravio.job;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.JobApi;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.FileDownloader;
import app.common.MediaPickerHelper;
import app.common.RecyclerViewUtils;
import app.common.SessionHelper;
import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumeDetailBinding;
import com.syravio.databinding.ItemMyResumeOptimizeBinding;
import com.syravio.databinding.ItemQuickEmptySpaceBinding;
import com.syravio.databinding.ViewMyResumeDetailTopBinding;
import com.syravio.home.MainActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.im.RongImManager;
import com.syravio.job.adapter.MyResumeDetailAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.MyResumeDetailTo;
import com.syravio.module.job.MyResumeOptimizeTo;
import com.syravio.module.job.ResumeRegEduResultTo;
import com.syravio.module.job.ResumeRegInitTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.job.ResumeRegWorkResultTo;
import com.syravio.module.job.UploadFaceResultTo;
import com.syravio.module.search.ResumeEduItemTo;
import com.syravio.module.search.ResumeWorkItemTo;
import com.syravio.module.user.UserTo;
import com.syravio.user.PersonalAuthRealActivity;
import com.syravio.widget.ShareHelper;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.ResumeRegUploadHeadDialog;
import com.syravio.widget.dialog.ShareDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class MyResumeDetailActivity extends BaseActivity {
    private ActivityMyResumeDetailBinding binding;
    private ViewMyResumeDetailTopBinding topBinding;
    private MyResumeDetailAdapter adapter;
    /**
     * Created with the instance and shared by the filter, detail, upload, delete and pin calls;
     * setFaceFromUrl and saveFaceUrl create their own JobApi service instead.
     */
    private JobApiService api = ApiClient.createService(JobApiService.class);
    /**
     * Identifies the resume in every request and is passed as the "result" extra to each editor;
     * it is built in onCreate from the session ids, not from the server response.
     */
    private ResumeRegPerResultTo perResult;
    /**
     * Option lists from getPerInfoInit; null until that request succeeds. The work and education
     * editors and AI analysis refuse to open while it is null and re-request it instead.
     */
    private ResumeRegInitTo filter;
    /**
     * Latest resume from loadDetail, replaced on each successful reload and null before the first
     * one; tags input, sharing, AI analysis and the avatar callbacks check it.
     */
    private MyResumeDetailTo detail;
    /**
     * Only the first loadDetail shows the loading indicator; later reloads from onResume refresh
     * without it. Delete, pin and upload actions show their own indicator before calling
     * loadDetail, and its response closes it.
     */
    private boolean loaded = false;
    /**
     * Read once from the launching intent; picks what the bottom button says and does in initView.
     */
    private boolean isFormReg;
    /**
     * Registered in onCreate and launched only for AI analysis, whose result may carry a
     * "scrollType" extra handled by onScrollResult.
     */
    private ActivityResultLauncher resultLauncher;
    /**
     * Lets scrollToSection act once. Because loadDetail runs on every onResume and re-reads the
     * same "toType" extra, this flag stops the list from jumping on each return; onScrollResult
     * clears it so a later result can scroll again.
     */
    private boolean scrolled;

    @Override
    public int navigationBarColor() {
        // Returns a colour resource id for the base activity's navigation bar handling.
        return R.color.navigationBackground;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyResumeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the title bar for the status bar before the session check, so the layout is in
        // place even when the activity finishes at once.
        ImmersionBar.setTitleBar(this,binding.linearLayout);
        // A non-personal session has no resume here: the screen toasts and finishes before the
        // launcher, perResult or any request is set up, so none of the later steps run.
        if (!UserSession.getInstance().isPersonal()) {
            showToast("未检测到简历，请先注册");
            finish();
            return;
        }
        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // which is why the launcher is registered here rather than inside the AI analysis click
        // handler.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onScrollResult);
        isFormReg = getIntent().getBooleanExtra("isFormReg", false);
        // perResult must exist before initView and the first loadDetail, which runs in onResume
        // after onCreate and reads its ids.
        perResult = new ResumeRegPerResultTo();
        perResult.setPerson_id(UserSession.getInstance().getPersonId());
        perResult.setTables_id(UserSession.getInstance().getTablesId());
        initView();
        // Only the filter is requested here; the resume itself is loaded by onResume.
        requestFilter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return from an editor, so changes made in other
        // screens appear without result callbacks.
        loadDetail();
    }

    private void initView() {
        adapter = new MyResumeDetailAdapter();
        // Child clicks are delivered to onItemChildClick only for these registered view ids.
        adapter.addChildClickViewIds(R.id.tv_top_work, R.id.tv_delete_work, R.id.tv_top_edu, R.id.tv_delete_edu);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);

        // Inflated with the list as parent for layout params but not attached, so the adapter can
        // add it as a header; this single header is what getHeaderLayoutCount counts in
        // scrollToSection.
        topBinding = ViewMyResumeDetailTopBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        adapter.addHeaderView(topBinding.getRoot());

        ItemQuickEmptySpaceBinding spaceBinding = ItemQuickEmptySpaceBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        adapter.addFooterView(spaceBinding.getRoot());
        binding.imageView.setOnClickListener(this::onBackClick);
        binding.imageButton.setOnClickListener(this::onShareClick);
        topBinding.firstText.setOnClickListener(this::onAnalyzeClick);
        topBinding.middleIcon.setOnClickListener(this::onRealAuthClick);
        // Both the divider and the info text open the editor without a section, so they behave the
        // same.
        topBinding.firstDivider.setOnClickListener(this::onEditClick);
        topBinding.secondText.setOnClickListener(this::onEditSectionClick);
        topBinding.secondDivider.setOnClickListener(this::openToJob);
        topBinding.thirdDivider.setOnClickListener(this::onTagsClick);
        topBinding.avatar.setOnClickListener(this::onAvatarClick);
        binding.spacer.setOnClickListener(this::onPrivacyClick);
        // After registration the bottom button returns to MainActivity and posts an event
        // selecting pager index 0; otherwise it opens the resume download page.
        if (isFormReg) {
            binding.textView.setText("开始找工作");
            binding.textView.setOnClickListener(v -> {
                if (ClickThrottle.isRepeatClick(v)) {
                    return;
                }
                // Finishes every activity above MainActivity; the false argument keeps
                // MainActivity itself open.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                EventBus.getDefault().post(new Event<>(EventCode.SET_CURRENT_PAGER_CHANGE, 0));
            });
        } else {
            binding.textView.setText("下载简历");
            binding.textView.setOnClickListener(this::onDownloadClick);
        }
    }
    private void onScrollResult(ActivityResult result) {
        // Only an OK result with data scrolls. scrolled is cleared first because the earlier
        // loadDetail already used up the one-time scroll; a missing "scrollType" matches no
        // section and simply sets the flag again.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String scrollType = result.getData().getStringExtra("scrollType");
            scrolled = false;
            scrollToSection(scrollType);
        }
    }
    private void onPrivacyClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        startActivity(new Intent(this, MyResumePrivacySetActivity.class));
    }

    private void onAvatarClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        showAvatarDialog();
    }

    private void onTagsClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        openTagsInput();
    }

    private void openToJob(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        Intent intent = new Intent(this, MyResumeToJobActivity.class);
        // Passes perResult so the job-intention screen edits the same resume.
        intent.putExtra("result", perResult);
        startActivity(intent);
    }

    private void onDownloadClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        // The tables id is signed into a single-path URL and a fixed page suffix is appended after
        // signing; WebViewActivity shows it full screen.
        String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobportal.example/appperred/index/", "pid", perResult.getTables_id()) +
                "/apptitle/下载简历/tourl/xzjl.html";
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }

    private void onAnalyzeClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        // AI analysis needs both filter and detail. requestFilter only refetches the filter;
        // detail arrives through onResume's loadDetail.
        if (filter == null || detail == null) {
            requestFilter();
            showToast("正在获取数据，请稍后处理！");
            return;
        }
        Intent intent = new Intent(this, AIAnalyzeResumeActivity.class);
        intent.putExtra("result", perResult);
        intent.putExtra("filter", filter);
        // Launched through resultLauncher, so the analysis screen can send back a section to
        // scroll to.
        resultLauncher.launch(intent);
    }

    private void onRealAuthClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        Intent intent = new Intent(this, PersonalAuthRealActivity.class);
        // Before detail loads, state stays 0 and tips null, so the tap goes straight to
        // verification with state 0.
        int state = 0;
        String tips = null;
        if (detail != null) {
            state = detail.getShiming();
            tips = detail.getShiming_txt();
        }
        // A dialog appears only when the state is positive and the server supplied tip text. For
        // example, shiming 2 with non-empty shiming_txt shows the tips, and confirming opens
        // verification with 2; shiming 0 opens it directly.
        if (state > 0 && !TextUtils.isEmpty(tips)) {
            // state is reassigned above, so Java cannot capture it in the lambda; this copy is
            // effectively final.
            int authState = state;
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView3(this, null, tips,
                            "确定", () -> openRealAuth(authState), "取消", null, true))
                    .show();
            return;
        }
        intent.putExtra("isPersonaRealAuth", state);
        startActivity(intent);
    }

    private void openRealAuth(int state) {
        // Uses the base activity's mContext; reached only from the confirm dialog in
        // onRealAuthClick.
        Intent intent = new Intent(mContext, PersonalAuthRealActivity.class);
        intent.putExtra("isPersonaRealAuth", state);
        startActivity(intent);
    }

    private void onEditClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        openEdit(null);
    }

    private void onEditSectionClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        openEdit(null);
    }

    private void onShareClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        shareDetail();
    }

    private void onBackClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        doOnBackPressed();
    }

    private void requestFilter() {
        // A failure is silent and leaves filter null, so the next action that needs it retries the
        // request.
        api.getPerInfoInit().enqueue(new Callback<MessageTo<ResumeRegInitTo>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<ResumeRegInitTo>> call, @NonNull Throwable t) {
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<ResumeRegInitTo>> call, @NonNull Response<MessageTo<ResumeRegInitTo>> response) {
                // Callbacks may arrive after the activity is finishing; isFinish stops them from
                // touching views or fields.
                if (!isFinish()) {
                    closeLoading();
                    if (response.body() != null && response.body().isSuccess()) {
                        filter = response.body().getData();
                    }
                }
            }
        });
    }

    private void loadDetail() {
        // Set before the request, so even a failed first load stops later calls from showing the
        // indicator again.
        if (!loaded) {
            showLoading();
        }
        loaded = true;
        // Fetches the resume by the session user id plus perResult's person and tables ids.
        api.getModifyResume(UserSession.getInstance().getUserId(), perResult.getPerson_id(),perResult.getTables_id())
                .enqueue(new Callback<MessageTo<MyResumeDetailTo>>() {
                    @Override
                    public void onFailure(@NonNull Call<MessageTo<MyResumeDetailTo>> call, @NonNull Throwable t) {
                        // A network failure closes the screen after a toast, so the page is never
                        // left without detail.
                        if (!isFinish()) {
                            closeLoading();
                            showToast("请求错误！");
                            finish();
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call<MessageTo<MyResumeDetailTo>> call, @NonNull Response<MessageTo<MyResumeDetailTo>> response) {
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        if (response.body() != null && response.body().isSuccess()) {
                            // The header is filled before the adapter gets the same object, and
                            // scrolling comes last so positions reflect the new rows.
                            detail = response.body().getData();
                            fillDetailViews();
                            adapter.setResume(detail);
                            // The launching intent's "toType" is read on each successful load, but
                            // scrolled lets only the first one act.
                            String toType = getIntent().getStringExtra("toType");
                            scrollToSection(toType);
                        } else {
                            closeLoading();
                            showToastByResponseMsg(response);
                            // An unsuccessful body shows the server's message and closes the
                            // screen, as the network failure path does.
                            finish();
                        }
                    }
                });
    }
    // Scrolls once to the requested section; -1 means no list position to scroll to.
    private void scrollToSection(String toType) {
        // The flag is set before matching, so an unknown or null type also uses up the single
        // scroll.
        if (!scrolled) {
            scrolled = true;
            int pos = -1;
            if (TextUtils.equals("work", toType)) {
                // "work" targets the first row after the header: with the one header from
                // initView, position 1.
                pos = adapter.getHeaderLayoutCount();
            } else if (TextUtils.equals("edu", toType)) {
                // "edu" skips the work rows. With 3 work items and 1 header it targets position 4;
                // when the work list is null the count falls back to 1, giving position 2.
                int count = 1;
                if (detail != null && detail.getWork() != null) {
                    count = detail.getWork().size();
                }
                pos = count + adapter.getHeaderLayoutCount();
            } else if (TextUtils.equals("tojob", toType)) {
                // Posted to run on a later main-thread message, after the header just filled has
                // had a chance to lay out, so sixthText's Y is current.
                topBinding.sixthText.post(this::scrollToTojob);
            } else if (TextUtils.equals("photo", toType)) {
                // "photo" opens the avatar source dialog instead of scrolling; pos stays -1.
                showAvatarDialog();
            }
            if (pos != -1) {
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, pos);
            }
        }
    }
    private void openTagsInput() {
        // detail is needed for the current tags and salary text, so the editor is not opened
        // before the first load.
        if (detail == null || perResult == null) {
            showToast("正在获取数据，请稍后处理！");
            return;
        }
        Intent intent = new Intent(this, ResumeRegInputJobActivity.class);
        intent.putExtra("default", new ResumeRegInputTo("tabtags",
                "简历标签", detail.getTabtags(),
                "填写简历标签", true));
        // The input screen gets at most 5 tags and saves directly with perResult.
        intent.putExtra("maxLimit", 5);
        intent.putExtra("result", perResult);
        intent.putExtra("isDirectSave", true);
        // readyKey is the job-intention text with the salary part removed. For example, tojobmoney
        // "Sales 5000-8000" and tosalary "5000-8000" give "Sales"; an empty tojobmoney gives null.
        String tojobmoney = null;
        if (!TextUtils.isEmpty(detail.getTojobmoney())) {
            tojobmoney = detail.getTojobmoney();
            if (!TextUtils.isEmpty(detail.getTosalary())) {
                tojobmoney = tojobmoney.replace(detail.getTosalary(), "").trim();
            }
        }
        intent.putExtra("readyKey", tojobmoney);
        startActivity(intent);
    }

    private void openEdit(String toType) {
        Intent intent = new Intent(this, MyResumeEditActivity.class);
        intent.putExtra("result", perResult);
        // The toType extra is added only when non-empty; both current callers pass null.
        if (!TextUtils.isEmpty(toType)) {
            intent.putExtra("toType", toType);
        }
        startActivity(intent);
    }

    private void scrollToTojob() {
        // Y is sixthText's offset within its parent view, used as the distance to scroll the list
        // down.
        float y = topBinding.sixthText.getY();
        binding.recyclerView.smoothScrollBy(0, (int) y);
    }

    private void showAvatarDialog() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new ResumeRegUploadHeadDialog(this, this::onAvatarSourceSelected))
                .show();
    }

    private void onAvatarSourceSelected(int type) {
        // type 3 reuses the account avatar, the others pick a new image
        if (type == 3) {
            saveFaceUrl(UserSession.getInstance().getAvatar());
        } else {
            // Every type other than 3 opens the picker; only 1 selects the camera, the rest the
            // gallery.
            boolean isCamera = type == 1;
            MediaPickerHelper.openImageCameraOrGallery(this, isCamera, new OnResultCallbackListener() {
                @Override
                public void onResult(ArrayList result) {
                    // Only the first selected item is used; a null or empty result does nothing.
                    if (result != null && result.size() > 0) {
                        LocalMedia localMedia = (LocalMedia) result.get(0);
                        // getAvailablePath gives the local file that is uploaded and later shown
                        // by Glide.
                        String path = localMedia.getAvailablePath();
                        uploadFaceFile(path);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void showFaceConfirm(String path, boolean isError) {
        // isError switches to the retry wording. The popup cannot be dismissed by back or an
        // outside tap, so it closes only through its buttons, and confirming passes the
        // server-relative path to setFaceFromUrl.
        String msg = isError ? "设置失败，是否重试将头像同时用于用户头像？" : "是否将头像同时用于用户头像？";
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new JYConfirmPopupView3(this, null, msg,
                        "确定", () -> setFaceFromUrl(path))
                        .setContentColor(-10066330))
                .show();
    }

    private void setFaceFromUrl(String path) {
        JobApi api = ApiClient.createService(JobApi.class);
        // Sends the uploaded path with source "table" to also set the account avatar.
        api.updateFace("table",UserSession.getInstance().getUserId(), path).enqueue(new Callback<UploadFaceResultTo>() {
            @Override
            public void onFailure(@NonNull Call<UploadFaceResultTo> call, @NonNull Throwable t) {
                if (isFinish()) {
                    return;
                }
                // A network failure reopens the confirm dialog in its error form, so the user can
                // retry until it succeeds or cancel.
                showFaceConfirm(path, true);
            }

            @Override
            public void onResponse(@NonNull Call<UploadFaceResultTo> call, @NonNull Response<UploadFaceResultTo> response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() != null && response.body().isSuccess()) {
                    showToast("设置成功！");
                    UserTo user = UserSession.getInstance().getUser();
                    // The server returns a relative path; the image host prefix is added before
                    // storing it in the session user.
                    String fullPath = "https://img.jobportal.example/" + response.body().getPath();
                    user.setFace(fullPath);
                    // The updated user is written back to the session, the IM user cache is
                    // refreshed and SET_PERFECT_INFORMATION is posted, so other screens pick up
                    // the new face.
                    UserSession.getInstance().setUser(user);
                    RongImManager.getInstance().refreshCurrentUserCache();
                    EventBus.getDefault().post(new Event<>(EventCode.SET_PERFECT_INFORMATION));
                } else {
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    private void uploadFaceFile(String path) {
        showLoading();
        // The picked file is sent as form field "image" named face.jpg, together with the tables
        // and person ids from perResult.
        MultipartBody.Part face = MultipartBody.Part.createFormData("image", "face.jpg",
                RequestBody.create(new File(path), MediaType.parse("multipart/form-data")));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("tables_id", perResult.getTables_id());
        builder.addFormDataPart("person_id", perResult.getPerson_id());
        builder.addPart(face);
        api.uploadFaceApp(builder.build()).enqueue(new Callback<UploadFaceResultTo>() {
            @Override
            public void onFailure(@NonNull Call<UploadFaceResultTo> call, @NonNull Throwable t) {
                Timber.e(t);
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }

            @Override
            public void onResponse(@NonNull Call<UploadFaceResultTo> call, @NonNull Response<UploadFaceResultTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && response.body().isSuccess()) {
                    if (detail != null) {
                        // The local path is shown at once, before the server copy is fetched.
                        detail.setP_photo(path);
                    }
                    Glide.with(MyResumeDetailActivity.this).load(path)
                            .placeholder(R.mipmap.ic_role_label_default)
                            .error(R.mipmap.ic_role_label_default)
                            .into(topBinding.avatar);
                    // Reloads without its own indicator, because loaded is already true; the
                    // reload then replaces the local photo with the server's.
                    loadDetail();
                    // Offers to reuse the server's relative path as the account avatar.
                    showFaceConfirm(response.body().getPath(), false);
                } else {
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    private void saveFaceUrl(String url) {
        showLoading();
        // Removes the image host prefix once to get the relative path the server expects; a URL
        // without that prefix is sent unchanged.
        String path = url.replaceFirst("https://img.jobportal.example/", "");
        ApiClient.createService(JobApi.class)
                .updateFace("app",mUserHelper.getUserId(), path).enqueue(new Callback<UploadFaceResultTo>() {
            @Override
            public void onFailure(@NonNull Call<UploadFaceResultTo> call, @NonNull Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }

            @Override
            public void onResponse(@NonNull Call<UploadFaceResultTo> call, @NonNull Response<UploadFaceResultTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && response.body().isSuccess()) {
                    // Rebuilt from the server's returned path rather than the URL passed in.
                    String fullPath = "https://img.jobportal.example/" + response.body().getPath();
                    // Like uploadFaceFile, this path tolerates detail not having loaded yet.
                    if (detail != null) {
                        detail.setP_photo(fullPath);
                    }
                    Glide.with(MyResumeDetailActivity.this).load(fullPath)
                            .placeholder(R.mipmap.ic_role_label_default)
                            .error(R.mipmap.ic_role_label_default)
                            .into(topBinding.avatar);
                    loadDetail();
                } else {
                    showToastByResponseMsg(response);
                }

            }
        });
    }

    private void shareDetail() {
        // Sharing needs the name, share URL and photo from detail.
        if (detail == null) {
            showToast("未获取到详情！");
            return;
        }
        String name = detail.getP_name();
        String shareurl = detail.getShareurl();
        // ShareDialog takes 130 as its second argument.
        ShareDialog dialog = new ShareDialog(this, 130);
        ShareParamTo shareParam = new ShareParamTo();
        shareParam.setJyTitle(name);
        shareParam.setJyUrl(shareurl);
        // JSON payload for the share dialog: page URL, title, photo and subtitle.
        JsonObject json = new JsonObject();
        json.addProperty("currentUrl", shareurl);
        json.addProperty("titleContent", name);
        json.addProperty("photo", detail.getP_photo());
        String tips = buildSubtitle();
        // buildSubtitle returns null only when detail is null, which is ruled out above, so tips
        // is added every time this line is reached.
        if (tips != null) {
            json.addProperty("tips", tips);
        }
        shareParam.setJsonValue(json.toString());
        shareParam.setWeChatUrl(shareurl);
        shareParam.setWeChatTitle(name);
        shareParam.setWeChatDescription(name);
        dialog.showWithCallback(shareParam, new ShareHelper() {
            @Override
            public void onShare(ShareDialog upperDialog, ShareParamTo param, int shareType) {
                // 128 shares the resume as a PDF file
                if (shareType == 128) {
                    // Any other share type falls through to the default ShareHelper handling.
                    sharePdf();
                } else {
                    super.onShare(upperDialog, param, shareType);
                }

            }
        });
    }

    private void sharePdf() {
        if (detail == null) {
            showToast("未获取到详情！");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, SignUtils.getWechatKey());
        // The PDF is shared through WeChat, so the download is skipped when the client is not
        // installed.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端!");
            return;
        }
        // Parameters signed into the PDF download URL, with perResult's person and tables ids.
        Map<String, Object> params = new HashMap<>(16);
        params.put("id","1");
        params.put("cc","1");
        params.put("person_id",perResult.getPerson_id());
        params.put("tables_id", perResult.getTables_id());
        String url = SessionHelper.buildSignedPathUrl("https://www.jobportal.example/resume/perdownpdf", params);
        // Saved under Download with the resume name as file name; slashes and backslashes become
        // underscores, so "A/B" gives "A_B.pdf", and a null name becomes "null.pdf".
        String filePath = PathUtils.getExternalStoragePath() + "/Download/" + String.valueOf(detail.getP_name()).replaceAll("[\\\\/]", "_") + ".pdf";
        FileDownloader.getInstance().downloadToFile(url, filePath, new FileDownloader.ProgressCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onSuccess(String path) {
                closeLoading();
                final String name = detail.getP_name();
                // The downloaded file is shared with the resume name as both title and
                // description.
                ShareHelper.shareFile(MyResumeDetailActivity.this, path, name, name, 0);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                closeLoading();
                showToast("简历分享失败，请重试！");
            }
        });
    }

    /**
     * leftText labels the action button; callback runs only when the user confirms.
     */
    private void showConfirmPopup(String title, String leftText, OnConfirmListener callback) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView(this, null, title,
                        leftText, callback))
                .show();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        // this.adapter is used because the adapter parameter has the same name as the field.
        Object item = this.adapter.getItem(position);
        int id = view.getId();
        // Each icon acts only on its matching item type.
        if (id == R.id.tv_delete_edu) {
            if (item instanceof ResumeEduItemTo) {
                confirmDeleteEdu((ResumeEduItemTo) item);
            }
        } else if (id == R.id.tv_delete_work) {
            if (item instanceof ResumeWorkItemTo) {
                confirmDeleteWork((ResumeWorkItemTo)item);
            }
        } else if (id == R.id.tv_top_edu) {
            if (item instanceof ResumeEduItemTo) {
                confirmTopEdu((ResumeEduItemTo) item);
            }
        } else if (id == R.id.tv_top_work) {
            if (item instanceof ResumeWorkItemTo) {
                confirmTopWork((ResumeWorkItemTo) item);
            }
        }
    }

    /**
     * The four confirm wrappers only build the question and button label; the request runs after
     * the user confirms.
     */
    private void confirmDeleteEdu(ResumeEduItemTo item) {
        showConfirmPopup("是否确定删除该教育经历？", "删除", () -> deleteEdu(item));
    }
    private void confirmDeleteWork(ResumeWorkItemTo item) {
        showConfirmPopup("是否确定删除该工作经历？", "删除", () -> deleteWork(item));
    }
    private void confirmTopEdu(ResumeEduItemTo item) {
        showConfirmPopup("是否确定置顶该教育经历？", "置顶", () -> topEdu(item));
    }
    private void confirmTopWork(ResumeWorkItemTo item) {
        showConfirmPopup("是否确定置顶该工作经历？", "置顶", () -> topWork(item));
    }

    private void deleteEdu(ResumeEduItemTo item) {
        showLoading();
        // The server identifies the entry by user, resume ids and education_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("tables_id", perResult.getTables_id());
        params.put("person_id", perResult.getPerson_id());
        params.put("education_id", item.getEducation_id());
        api.deleteEdu(params).enqueue(new Callback<ResumeRegEduResultTo>() {
            @Override
            public void onFailure(@NonNull Call<ResumeRegEduResultTo> call, @NonNull Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }

            @Override
            public void onResponse(@NonNull Call<ResumeRegEduResultTo> call, @NonNull Response<ResumeRegEduResultTo> response) {
                if (isFinish()) {
                    return;
                }
                // The server message is shown whether or not the call succeeded.
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().isSuccess()) {
                    // On success the indicator stays up; loadDetail's response closes it after the
                    // list is rebuilt. On failure it closes here.
                    loadDetail();
                } else {
                    closeLoading();
                }
            }
        });
    }

    private void deleteWork(ResumeWorkItemTo item) {
        showLoading();
        // Same flow as deleteEdu, with work_id identifying the entry.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("tables_id", perResult.getTables_id());
        params.put("person_id", perResult.getPerson_id());
        params.put("work_id", item.getWork_id());
        api.deleteWork(params).enqueue(new Callback<ResumeRegWorkResultTo>() {
            @Override
            public void onFailure(@NonNull Call<ResumeRegWorkResultTo> call, @NonNull Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }

            @Override
            public void onResponse(@NonNull Call<ResumeRegWorkResultTo> call, @NonNull Response<ResumeRegWorkResultTo> response) {
                if (isFinish()) {
                    return;
                }
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().isSuccess()) {
                    loadDetail();
                } else {
                    closeLoading();
                }
            }
        });
    }

    private void topEdu(ResumeEduItemTo item) {
        showLoading();
        // Pins the education entry; same request, toast and reload flow as deleteEdu.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("tables_id", perResult.getTables_id());
        params.put("person_id", perResult.getPerson_id());
        params.put("education_id", item.getEducation_id());
        api.upTopEdu(params).enqueue(new Callback<ResumeRegEduResultTo>() {
            @Override
            public void onFailure(@NonNull Call<ResumeRegEduResultTo> call, @NonNull Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }

            @Override
            public void onResponse(@NonNull Call<ResumeRegEduResultTo> call, @NonNull Response<ResumeRegEduResultTo> response) {
                if (isFinish()) {
                    return;
                }
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().isSuccess()) {
                    loadDetail();
                } else {
                    closeLoading();
                }
            }
        });
    }

    private void topWork(ResumeWorkItemTo item) {
        showLoading();
        // Pins the work entry with work_id; same flow as deleteEdu.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("tables_id", perResult.getTables_id());
        params.put("person_id", perResult.getPerson_id());
        params.put("work_id", item.getWork_id());
        api.upTopWork(params).enqueue(new Callback<ResumeRegWorkResultTo>() {
            @Override
            public void onFailure(@NonNull Call<ResumeRegWorkResultTo> call, @NonNull Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }

            @Override
            public void onResponse(@NonNull Call<ResumeRegWorkResultTo> call, @NonNull Response<ResumeRegWorkResultTo> response) {
                if (isFinish()) {
                    return;
                }
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().isSuccess()) {
                    loadDetail();
                } else {
                    closeLoading();
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        // Rows are either section heading Strings or entry objects, told apart by type.
        Object item = this.adapter.getItem(position);
        if (item instanceof String) {
            String section = (String) item;
            // Headings are matched by their exact text ("work experience" or "education
            // experience"), so the text must stay in sync with the adapter's heading strings.
            if (TextUtils.equals("工作经历", section)) {
                openWorkEdit();
            } else if (TextUtils.equals("教育经历", section)) {
                openEduEdit();
            }
        } else if (item instanceof ResumeWorkItemTo) {
            openWorkItem((ResumeWorkItemTo) item);
        } else if (item instanceof ResumeEduItemTo) {
            openEduItem((ResumeEduItemTo) item);
        }
    }

    private void openEduItem(ResumeEduItemTo item) {
        // Like every editor opened with filter, this checks it first and re-requests it when
        // missing.
        if (filter == null) {
            requestFilter();
            showToast("正在获取数据，请稍后处理！");
            return;
        }
        Intent intent = new Intent(this, ResumeRegEduActivity.class);
        intent.putExtra("result", perResult);
        intent.putExtra("filter", filter);
        // Passing the item opens the editor on that existing entry.
        intent.putExtra("item", item);
        startActivity(intent);
    }

    private void openWorkItem(ResumeWorkItemTo item) {
        if (filter == null) {
            requestFilter();
            showToast("正在获取数据，请稍后处理！");
            return;
        }
        Intent intent = new Intent(this, ResumeRegWorkActivity.class);
        intent.putExtra("result", perResult);
        intent.putExtra("filter", filter);
        intent.putExtra("item", item);
        startActivity(intent);
    }

    private void openEduEdit() {
        if (filter == null) {
            requestFilter();
            showToast("正在获取数据，请稍后处理！");
            return;
        }
        // No "item" extra is passed, unlike openEduItem.
        Intent intent = new Intent(this, ResumeRegEduActivity.class);
        intent.putExtra("result", perResult);
        intent.putExtra("filter", filter);
        startActivity(intent);
    }

    private void openWorkEdit() {
        if (filter == null) {
            requestFilter();
            showToast("正在获取数据，请稍后处理！");
            return;
        }
        // No "item" extra is passed, unlike openWorkItem.
        Intent intent = new Intent(this, ResumeRegWorkActivity.class);
        intent.putExtra("result", perResult);
        intent.putExtra("filter", filter);
        startActivity(intent);
    }

    private void openEvaluation() {
        // Reached only from the "pingjia" optimization act; it needs no filter and sets isFormReg
        // to false.
        Intent intent = new Intent(this, ResumeRegEvaluationActivity.class);
        intent.putExtra("result", perResult);
        intent.putExtra("isFormReg", false);
        startActivity(intent);
    }
    private void fillDetailViews() {
        // Returns early if the data or header is missing.
        if (detail == null || topBinding == null) {
            return;
        }
        // With suggestions, the old views are removed and one view is built per suggestion, and
        // the title shows the count in bold red, for example "你有3个简历优化项" for 3 items; otherwise
        // the title uses plain styling and the strip is hidden.
        if (detail.getYouhua() != null && detail.getYouhua().size() > 0) {
            topBinding.linearLayout.removeAllViews();
            for (MyResumeOptimizeTo to : detail.getYouhua()) {
                View view = createOptimizeView(to);
                topBinding.linearLayout.addView(view);
            }
            topBinding.eighthText.setTypeface(Typeface.DEFAULT_BOLD);
            topBinding.eighthText.setTextSize(24);
            topBinding.eighthText.setTextColor(ContextCompat.getColor(this, R.color.color_F6405C));
            topBinding.eighthText.setText("你有" + detail.getYouhua().size() + "个简历优化项");
            topBinding.scrollView.setVisibility(View.VISIBLE);
        } else {
            topBinding.eighthText.setTypeface(Typeface.DEFAULT);
            topBinding.eighthText.setTextSize(16);
            topBinding.eighthText.setTextColor(ContextCompat.getColor(this, R.color.listItemTitleTv));
            topBinding.eighthText.setText("继续优化简历，提升求职竞争力");
            topBinding.scrollView.setVisibility(View.GONE);
        }
        topBinding.seventhText.setText(detail.getP_name());
        // Verified when shiming is above 0.
        topBinding.middleIcon.setImageResource(detail.getShiming() > 0 ? R.drawable.ic_personal_auth_real_yes : R.drawable.ic_personal_auth_real_no);
        topBinding.thirdText.setText(detail.getSexyearxueli());
        topBinding.ninthText.setText(detail.getP_mobile());
        // Each non-empty field becomes one line; an empty result hides both the text and its icon.
        String info = buildDetailText();

        if (!TextUtils.isEmpty(info)) {
            topBinding.secondText.setText(info);
            topBinding.secondText.setVisibility(View.VISIBLE);
            topBinding.imageView.setVisibility(View.VISIBLE);
        } else {
            topBinding.secondText.setVisibility(View.GONE);
            topBinding.imageView.setVisibility(View.GONE);
        }
        // Glide falls back to the default role image when the photo is missing or fails to load.
        Glide.with(this).load(detail.getP_photo())
                .placeholder(R.mipmap.ic_role_label_default)
                .error(R.mipmap.ic_role_label_default)
                .into(topBinding.avatar);
        topBinding.fifthText.setText(detail.getTojobmoney());
        // Shows the area alone, or "area-type" when p_leixin is set.
        if (TextUtils.isEmpty(detail.getP_leixin())) {
            topBinding.fourthText.setText(detail.getToarea());
        } else {
            topBinding.fourthText.setText(detail.getToarea() + "-" + detail.getP_leixin());
        }
        // Empty tags hide the flexbox and its icon and return; nothing after this step depends on
        // the tags.
        if (TextUtils.isEmpty(detail.getTabtags())) {
            topBinding.flexboxLayout.setVisibility(View.GONE);
            topBinding.rightIcon.setVisibility(View.GONE);
            return;
        }
        fillTags(detail.getTabtags(), topBinding.flexboxLayout);
        topBinding.flexboxLayout.setVisibility(View.VISIBLE);
        topBinding.rightIcon.setVisibility(View.VISIBLE);
    }

    private String buildSubtitle() {
        if (detail == null) {
            return null;
        }
        // Starts from the sex, age and education text and appends the major after an en-space dot
        // separator. For example, "X" and major "Y" give "X · Y"; an empty first part gives just
        // "Y".
        StringBuilder titleBuilder = new StringBuilder(detail.getSexyearxueli());
        if (!TextUtils.isEmpty(detail.getP_zhuanyue())) {
            if (titleBuilder.length() > 0) {
                titleBuilder.append("\u2002·\u2002");
            }
            titleBuilder.append(detail.getP_zhuanyue());
        }
        return titleBuilder.toString();
    }

    private View createOptimizeView(MyResumeOptimizeTo item) {
        // Inflated against the suggestion container for its layout params but not attached;
        // fillDetailViews adds it.
        ItemMyResumeOptimizeBinding binding = ItemMyResumeOptimizeBinding.inflate(getLayoutInflater(), topBinding.linearLayout, false);
        // A suggestion's title, score, describe and btn fill the four text views, and tapping the
        // row runs its act.
        binding.tipText.setText(item.getTitle());
        binding.contentText.setText(item.getScore());
        binding.countText.setText(item.getDescribe());
        binding.titleText.setText(item.getBtn());
        binding.getRoot().setOnClickListener((v) -> onOptimizeClick(item, v));
        return binding.getRoot();
    }

    private void onOptimizeClick(MyResumeOptimizeTo item, View v) {
        String act = item.getAct();
        handleOptimizeAction(act);
    }

    private void handleOptimizeAction(String act) {
        // Unknown or missing act values do nothing.
        if (act == null) {
            return;
        }
        // Each act opens the matching editor or dialog; the work and education editors still need
        // filter.
        switch (act) {
            case "work":
                openWorkEdit();
                break;
            case "edu":
                openEduEdit();
                break;
            case "photo":
                showAvatarDialog();
                break;
            case "biaoqian":
                openTagsInput();
                break;
            case "pingjia":
                openEvaluation();
                break;
        }
    }

    private String buildDetailText() {
        // Lines are joined with newlines only between entries, so there is no leading or trailing
        // newline.
        StringBuilder textBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(detail.getP_address())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("现所在地：");
            textBuilder.append(detail.getP_address());
        }
        // A stature of "0" counts as unset and is skipped, as is a graduation value of "0" below.
        if (!TextUtils.isEmpty(detail.getP_stature()) && !TextUtils.equals("0", detail.getP_stature())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("身高：");
            textBuilder.append(detail.getP_stature());
        }
        if (!TextUtils.isEmpty(detail.getP_marriage())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("婚姻：");
            textBuilder.append(detail.getP_marriage());
        }
        if (!TextUtils.isEmpty(detail.getP_jiguan())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("籍贯：");
            textBuilder.append(detail.getP_jiguan());
        }
        if (!TextUtils.isEmpty(detail.getP_school())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("学校：");
            textBuilder.append(detail.getP_school());
        }
        if (!TextUtils.isEmpty(detail.getP_day()) && !TextUtils.equals("0", detail.getP_day())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("毕业：");
            textBuilder.append(detail.getP_day());
        }
        if (!TextUtils.isEmpty(detail.getP_zhuanyue())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("专业：");
            textBuilder.append(detail.getP_zhuanyue());
        }
        if (!TextUtils.isEmpty(detail.getP_zhenshu())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("证书：");
            textBuilder.append(detail.getP_zhenshu());
        }
        if (!TextUtils.isEmpty(detail.getP_drive())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append("驾照：");
            textBuilder.append(detail.getP_drive());
        }
        // For example, address "X", stature "0" and school "Y" give "现所在地：X\n学校：Y".
        return textBuilder.toString();
    }

    private void fillTags(String tabTags, FlexboxLayout flexboxLayout) {
        // String.split drops trailing empty strings, so "," or ",," gives an empty array and the
        // layout is hidden, while "a,,b" keeps an empty middle tag.
        String[] tabs = tabTags.split(",");
        if (tabs.length > 0) {
            int childCount = flexboxLayout.getChildCount();
            // Existing children are reused: surplus views are removed from the front. With 4
            // children and tags "a,b", the first 2 are removed and the remaining 2 show a and b.
            if (childCount > tabs.length) {
                flexboxLayout.removeViews(0, childCount - tabs.length);
            }
            for (int i = 0; i < tabs.length; i++) {
                View child = flexboxLayout.getChildAt(i);
                // Missing positions get new views; with 1 child and 3 tags, child 0 is reused and
                // two are created.
                if (child == null) {
                    child = createTagView(flexboxLayout.getContext());
                    flexboxLayout.addView(child);
                }
                setTextIfView(child, tabs[i]);
            }
            flexboxLayout.setVisibility(View.VISIBLE);
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    private View createTagView(Context context) {
        AppCompatTextView view = new AppCompatTextView(context);
        // 7dp horizontal and 5dp vertical padding, converted to pixels.
        int h = ConvertUtils.dp2px(7), v = ConvertUtils.dp2px(5);
        view.setPadding(h, v, h, v);
        view.setBackgroundResource(R.drawable.bg_search_resume_lable);
        view.setTextColor(ContextCompat.getColor(context, R.color.resumeMyDetailTagItem));
        view.setTextSize(12);
        return view;
    }

    private void setTextIfView(View view, String text) {
        // Children that are not AppCompatTextView are left with their current content.
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(text);
        }
    }
}

/*
 * Offers the ways to add a resume attachment: a WeChat mini program, an image from the gallery, a
 * Word or PDF document, and, for personal sessions, an AI generator page. Picked files are checked
 * against a 20 MB limit and uploaded through OssUploadUtil. The returned path is then registered
 * with JobApi.addAttachment, which leads to ResumeAttachRenameActivity for the new attachment.
 * Request code 200 carries the document picker result, and request code 300 carries results from
 * the rename and generator screens, which are forwarded to this activity's caller. When
 * isReturnResult is false, the screen finishes as soon as it hands off instead of waiting for
 * results.
 */
package com.syravio.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeAttachUploadBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.module.user.ResumeAttachUploadTo;
import com.syravio.user.adapter.ResumeAttachUploadAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.api.JobApi;
import app.common.CenteredImageSpan;
import app.common.DisposableManager;
import app.common.MediaPickerHelper;
import app.common.OssUploadUtil;
import app.common.SessionHelper;
import app.punch.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ResumeAttachUploadActivity extends BaseActivity {

    public ActivityResumeAttachUploadBinding binding;
    public ResumeAttachUploadAdapter adapter;
    /**
     * Created lazily by the first upload and disposed in onDestroy, so pending upload work is
     * released with the activity.
     */
    public DisposableManager uploader;
    /**
     * Decides whether follow-up screens are started for a result that is relayed back, or the
     * activity simply finishes.
     */
    public boolean returnResult;

    public JobApi api = ApiClient.createService(JobApi.class);

    /**
     * The fileType codes are the ones assigned in setupOptions: 1 is WeChat, 2 the gallery, 3 a
     * document and -1 the generator; getItemOrNull covers a position with no data item.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResumeAttachUploadTo item = (ResumeAttachUploadTo) adapter.getItemOrNull(position);
        if (item != null) {
            if (item.getFileType() == 1) {
                openWechatMiniProgram();
            }
            else if (item.getFileType() == 2) {
                pickImage();
            }
            else if (item.getFileType() == 3) {
                pickDocument();
            }
            else if (item.getFileType() == -1) {
                openAiGenerate();
            }
        }
    }

    /**
     * The span covers the whole two-character placeholder, so that text is drawn as the icon,
     * followed by an en space and the notice text.
     */
    public final View createFooterView() {
        TextView footer = new TextView(this);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("图标");
        Drawable stateIcon = ContextCompat.getDrawable(footer.getContext(), R.drawable.ic_information_icpx);
        // ImageSpan draws nothing sensible without bounds, so the drawable is sized to its minimum
        // width and height.
        stateIcon.setBounds(0, 0, stateIcon.getMinimumWidth(), stateIcon.getMinimumHeight());
        CenteredImageSpan stateSpan = new CenteredImageSpan(stateIcon);
        builder.setSpan(stateSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("\u2002");
        builder.append("附件简历在星辰招聘向你索取且经你同意，或你主动发送时才会提供给对方。");
        footer.setLineSpacing(0f, 1.3f);
        footer.setText(builder);
        footer.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        footer.setTextSize(13);
        footer.setTextColor(ContextCompat.getColor(this, R.color.color_a4a4a4));
        return footer;
    }

    public final View createHeaderView() {
        TextView header = new TextView(this);
        header.setText("简历建议使用PDF文件，也支持DOC、DOCX、JPG、PNG格式，大小不超过20MB");
        header.setLineSpacing(0f, 1.3f);
        header.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(25), ConvertUtils.dp2px(15), ConvertUtils.dp2px(5));
        header.setTextSize(14);
        header.setTextColor(ContextCompat.getColor(this, R.color.color_9fa5b6));
        return header;
    }

    /**
     * Fills the adapter with three fixed rows, plus the generator row only when the session is
     * personal, then adds the format header and the notice footer around them.
     */
    public final void setupOptions() {
        List<ResumeAttachUploadTo> list = new ArrayList<>();
        list.add(new ResumeAttachUploadTo("微信上传", 1));
        list.add(new ResumeAttachUploadTo("从相册中选择上传", 2));
        list.add(new ResumeAttachUploadTo("手机文件上传", 3));
        if (UserSession.getInstance().isPersonal()) {
            list.add(new ResumeAttachUploadTo("一键生成简历", -1));
        }
        adapter.setList(list);
        adapter.addHeaderView(createHeaderView());
        adapter.addFooterView(createFooterView());
    }

    /**
     * Reached from uploadFile's success path, where the loading indicator is still showing, so
     * every branch here closes it.
     */
    public final void addAttach(FileInfo info, String path) {
        if (info == null || TextUtils.isEmpty(path)) {
            closeLoading();
            showToast("参数错误，上传失败！");
        }
        else {
            String tableId = null;

            if (UserSession.getInstance().getAuth() != null && UserSession.getInstance().getAuth().isPersonal()) {
                tableId = UserSession.getInstance().getAuth().getTables_id();
            }

            // Size is sent in whole kilobytes by integer division: 1,536,000 bytes becomes 1500.
            long size = info.getSize() / 1024;
            // The extension is removed from the display name, so "cv.pdf" with type "pdf" is sent
            // as "cv".
            String name = info.getName().replace("." + info.getType(), "");

            api.addAttachment(UserSession.getInstance().getUserId(), tableId, name, path, info.getType(), size).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (isFinish()) return;
                    closeLoading();
                    showToast("附件添加失败，请重试！");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (isFinish()) return;
                    closeLoading();
                    showToastByResponseMsg(response);
                    // On success the returned attachment is passed to the rename screen; in return
                    // mode this activity waits for its result on code 300, otherwise it closes
                    // right away.
                    if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                        Intent intent = new Intent(ResumeAttachUploadActivity.this, ResumeAttachRenameActivity.class);
                        intent.putExtra("data", (Serializable) ((MessageTo) response.body()).getData());
                        intent.putExtra("isReturnResult", returnResult);
                        startActivityForResult(intent, 300);
                        if (!returnResult) {
                            finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * EXTRA_MIME_TYPES lists the Word and PDF types the picker may offer; images go through
     * pickImage instead.
     */
    public final void pickDocument() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document|application/pdf");

            String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

            startActivityForResult(intent, 200);
        }
        catch (Exception e) {
            Timber.e(e);
            showToast("未发现选择文件的应用");
        }
    }

    /**
     * tableId is null unless the auth is personal; the signed URL and title suffix are opened full
     * screen in WebViewActivity.
     */
    public final void openAiGenerate() {
        String tableId = null;

        if (UserSession.getInstance().getAuth() != null && UserSession.getInstance().getAuth().isPersonal()) {
            tableId = UserSession.getInstance().getAuth().getTables_id();
        }

        String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appperred/index/", "pid", tableId) + "/apptitle/一键生成/tourl/scjl.html";
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("isFullScreen", true);
        // In return mode, the web screen's result comes back on code 300 and is forwarded by
        // onActivityResult.
        if (returnResult) {
            intent.putExtra("isReturnResult", true);
            startActivityForResult(intent, 300);
        }
        else {
            startActivity(intent);
            finish();
        }
    }

    public final void pickImage() {
        MediaPickerHelper.openImageGallery(this, new OnResultCallbackListener() {

            @Override
            public void onResult(ArrayList result) {
                // Only the first selected item is used; it is turned into a file URI from its
                // available path before its size and type are read.
                if (result != null && result.size() > 0) {
                    LocalMedia localMedia = (LocalMedia) result.get(0);
                    Uri uri = Uri.fromFile(new File(localMedia.getAvailablePath()));
                    FileInfo info = FileUtils.getFileInfoByUri(ResumeAttachUploadActivity.this, uri);
                    if (info != null) {
                        uploadFile(uri, info);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public final void openWechatMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, SignUtils.getWechatKey());
        if (!api.isWXAppInstalled()) {
            showToast("您还未安装微信客户端!");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = SignUtils.getWechatMiniProgramOriginalId();

        // Unlike the other requests, the mini program receives "0" rather than null when there is
        // no personal auth.
        String t = "0";
        if (UserSession.getInstance().getAuth() != null && UserSession.getInstance().getAuth().isPersonal()) {
            t = UserSession.getInstance().getAuth().getTables_id();
        }

        Map paramsMap = new HashMap<>(16);
        paramsMap.put("user_id", UserSession.getInstance().getUserId());
        paramsMap.put("tables_id", t);
        paramsMap.put("mobile", UserSession.getInstance().getMobile());
        // The path carries the user id, table id and mobile as a signed query, so the mini program
        // can tie the upload to this account; success arrives later as an event handled in
        // onEventMainThread.
        String querys = SessionHelper.buildSignedQueryUrl("pages/file/uploadWx", paramsMap);
        req.path = querys;

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public final void uploadFile(Uri uri, FileInfo info) {
        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes; anything larger is rejected before any
        // upload starts.
        if (info.getSize() > 20 * 1024 * 1024) {
            showToast("附件大小不能超过20M");
        }
        else {
            if (uploader == null) {
                uploader = new DisposableManager();
            }
            OssUploadUtil.uploadImage(uploader, uri, info.getType(), new OssUploadUtil.ListUploadListener() {
                @Override
                public void onError(Throwable error) {
                    Timber.e(error);
                    closeLoading();
                    showToast("文件上传失败，请重试！");
                }

                @Override
                public void onStart() {
                    // The loading indicator shown here is closed by onError or, after onSuccess,
                    // by addAttach.
                    showLoading();
                }

                @Override
                public void onSuccess(List paths) {
                    // Only the first returned path is used, since a single file is uploaded.
                    addAttach(info, (String) paths.get(0));
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 200) {
                Uri uri = data.getData();
                // Only the read and write grant bits from the result are kept, because
                // takePersistableUriPermission accepts just those flags.
                final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
                FileInfo info = FileUtils.getFileInfoByUri(this, uri);
                if (info != null) {
                    uploadFile(uri, info);
                }
            }
            else if (requestCode == 300) {
                // Results on code 300 come from the rename or generator screen and are relayed
                // unchanged to this activity's caller.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResumeAttachUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolBar(binding.mainToolbar.toolbar);
        binding.mainToolbar.title.setText("请选择上传方式");
        binding.mainToolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        ResumeAttachTo resumeAttach = null;
        if (getIntent() != null) {
            resumeAttach = (ResumeAttachTo) getIntent().getSerializableExtra("data");
            returnResult = getIntent().getBooleanExtra("isReturnResult", false);
        }

        adapter = new ResumeAttachUploadAdapter();
        adapter.setResumeAttach(resumeAttach);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.rvUpload.setAdapter(adapter);
        setupOptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploader != null) {
            uploader.dispose();
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // A WeChat upload finishes outside the app, so this event is the only signal; in return
        // mode it tells the caller to refresh attachments through "isRefreshAttach".
        if (event.getCode() == EventCode.WX_UPLOAD_ATTACH_SUCCESS) {
            if (returnResult) {
                Intent intent = new Intent();
                intent.putExtra("isRefreshAttach", true);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }
}

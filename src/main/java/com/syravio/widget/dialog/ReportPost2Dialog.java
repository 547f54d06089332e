/*
 * Centered report dialog for one post: the user picks a reason from reportItems, may type a
 * comment and attach up to three images, then submits. Submit first checks a local record keyed by
 * postId to refuse repeat reports. With images it uploads them through OssUploadUtil and passes
 * the returned URLs to submitReport; without images it calls submitReport with null. submitReport
 * sends complainJob with session credentials and, on success, records postId and dismisses.
 * selectedMedia is shared by the grid adapter, the picker and removeMedia, and each change is
 * followed by notifyDataSetChanged.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.pager.MediaGridAdapter;
import app.punch.UserSession;
import app.common.DisposableManager;
import app.common.LocalSaveCache;
import app.common.MediaPickerHelper;
import app.common.OssUploadUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexWrap;
import com.syravio.R;
import com.syravio.databinding.DialogReportPost2Binding;
import com.syravio.databinding.DialogReportPostAboutBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.search.PostDetailTo;
import com.syravio.utils.SafeFlexboxLayoutManager;
import com.syravio.widget.LoadingDialogHelper;
import com.syravio.widget.adapter.ReportPostDialogAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 举报弹窗
 */
public class ReportPost2Dialog extends CenterPopupView {

    public String title;
    public String postId;
    public String postType;

    public List reportItems;

    /**
     * 默认选中位置
     */
    public int initialIndex;

    public DialogReportPost2Binding binding;
    public DialogReportPostAboutBinding adviceBinding;


    public ReportPostDialogAdapter adapter;
    /**
     * Changed in place by removeMedia and the picker result, never reassigned, so the list given
     * to mediaAdapter.setItems and to the picker stays the same object.
     */
    public ArrayList selectedMedia = new ArrayList<>();
    public MediaGridAdapter mediaAdapter;
    /**
     * Created on the first upload and reused by later ones in the same dialog; onDestroy disposes
     * it.
     */
    public DisposableManager uploadTask;


    public ReportPost2Dialog(Context context, String title, String postId, String postType, List reportItems, int initialIndex) {
        super(context);
        this.title = title;
        this.postType = postType;
        this.postId = postId;
        this.reportItems = reportItems;
        this.initialIndex = initialIndex;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_report_post2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogReportPost2Binding.bind(getPopupImplView());

        binding.textView.setText(title);

        adapter = new ReportPostDialogAdapter();
        adapter.setList(reportItems);
        // Only an index inside reportItems preselects a reason. -1 or an out-of-range value leaves
        // none selected, and submit then asks for a choice; with 4 items, an initialIndex of 4 is
        // ignored.
        if (initialIndex > -1 && initialIndex < reportItems.size()) {
            adapter.setSelectedPosition(initialIndex);
        }
        // Reason chips flow horizontally and wrap onto new rows.
        SafeFlexboxLayoutManager manager = new SafeFlexboxLayoutManager(getContext(), RecyclerView.HORIZONTAL, FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_1dp_service));
        binding.recyclerView.addItemDecoration(decoration);

        // 底部内容
        adviceBinding = DialogReportPostAboutBinding.inflate(getActivity().getLayoutInflater(), binding.recyclerView, false);
        // The comment box, image grid and submit button are inflated without being attached, then
        // added as the adapter footer so they scroll below the reasons; onSubmitClicked and
        // submitReport read the comment from this binding.
        adapter.addFooterView(adviceBinding.getRoot());

        // 表格adapter
        mediaAdapter = new MediaGridAdapter(getContext());
        mediaAdapter.setListener(media -> removeMedia(media));
        // pickImages passes the same limit of 3 to the gallery picker.
        mediaAdapter.setMaxCount(3);// 最多3张图
        mediaAdapter.setItems(selectedMedia);
        adviceBinding.gridView.setAdapter(mediaAdapter);

        adviceBinding.gridView.setOnItemClickListener((parent, view, position, id) -> onPhotoItemClick(parent, view, position, id));

        binding.imageView.setOnClickListener(this::onCancelClicked);
        adviceBinding.textView.setOnClickListener(this::onSubmitClicked);

    }

    @Override
    public int getMaxWidth() {
        // Truncated 90% of ScreenUtils.getScreenWidth(). For example, 1080 gives 972.
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    public int getMaxHeight() {
        // Truncated 95% of ScreenUtils.getAppScreenHeight(). For example, 2000 gives 1900.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.95);
    }

    /**
     * 移除图片
     */
    public final void removeMedia(LocalMedia media) {
        if (media == null) {
            return;
        }

        // Images are matched by available path rather than by object, and only the first match is
        // removed. A media with no match leaves the list as it was, but the grid is still
        // refreshed.
        Iterator<LocalMedia> it = selectedMedia.iterator();
        while (it.hasNext()) {
            LocalMedia item = it.next();
            if (TextUtils.equals(item.getAvailablePath(), media.getAvailablePath())) {
                it.remove();
                break;
            }
        }

        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * 表格项目的点击事件
     */
    public final void onPhotoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add cell sits just past the images at index selectedMedia.size(). With 2 images,
        // position 2 opens the picker, while 0 and 1 open the preview at that image.
        if (position == selectedMedia.size()) {
            // 点击了最后一个图标
            pickImages();
            return;
        }

        // 打开图片预览
        MediaPickerHelper.openPreview(getActivity(), position, selectedMedia);
    }

    /**
     * 关闭弹窗
     */
    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * 提交举报
     */
    private void onSubmitClicked(View view) {
        // This runs before the reason check, so an already-recorded post is refused whatever the
        // user selected. The record is written only in submitReport's success branch.
        if (LocalSaveCache.getInstance().contains2("tag_post_report", postId)) {
            ToastUtil.show("\u8bf7\u52ff\u91cd\u590d\u6295\u8bc9");
            return;
        }
        if (adapter.getSelectedReport() == null) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u4e3e\u62a5\u9879\uff01");
            return;
        }
        KeyboardUtils.hideSoftInput(adviceBinding.editText);

        // With images, the report is sent from the upload's success callback with the uploaded
        // URLs; otherwise it goes out immediately with null URLs.
        if (selectedMedia.size() > 0) {
            // 需要先上传图片
            uploadThenSubmit(adapter.getSelectedReport());
            return;
        }

        submitReport(adapter.getSelectedReport(), null);
    }

    /**
     * 当前弹窗点击确定项，并上传图片后，提交投诉
     */
    public final void uploadThenSubmit(PostDetailTo.PostDetailReport report) {
        // Loading is shown here and again in onStart. onError clears it only while the dialog is
        // still showing.
        LoadingDialogHelper.showLoading(getContext());
        if (uploadTask == null) {
            uploadTask = new DisposableManager();
        }
        OssUploadUtil.uploadMediaListTousu(uploadTask, selectedMedia, new OssUploadUtil.ListUploadListener() {
            @Override
            public void onStart() {
                LoadingDialogHelper.showLoading(getContext());
            }

            @Override
            public void onSuccess(List urls) {
                // submitReport shows loading again and keeps it until its own request ends.
                submitReport(report, urls);
            }

            @Override
            public void onError(Throwable err) {
                if (isShow()) {
                    LoadingDialogHelper.dismissLoading(getContext());
                    ToastUtil.show("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
                }
            }
        });
    }

    /**
     * 提交举报信息
     *
     * @param imgUrls 图片url
     */
    public final void submitReport(PostDetailTo.PostDetailReport report, List imgUrls) {
        // Loading stays up until onResponse or onFailure. Both return early without touching the
        // UI once the dialog is no longer showing.
        LoadingDialogHelper.showLoading(getContext());
        String token = UserSession.getInstance().getToken();
        String tablesId = UserSession.getInstance().getTablesId();
        String personId = UserSession.getInstance().getPersonId();
        // The comment is trimmed, so an empty or blank box sends an empty string.
        String comments = adviceBinding.editText.getText().toString().trim();

        JobApiService service = ApiClient.createService(JobApiService.class);
        // report.getVal() is the value sent for the chosen reason; imgUrls is null when no images
        // were attached.
        Call call = service.complainJob(token, tablesId, personId, postId, postType, report.getVal(), comments, imgUrls);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) {
                if (!isShow()) {
                    return;
                }
                LoadingDialogHelper.dismissLoading(getContext());
                // Only a non-null body whose isSuccess is true counts as success. That branch
                // records postId under the same key checked in onSubmitClicked, shows the server
                // message and closes the dialog.
                if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                    // 记录已举报，避免重复投诉
                    LocalSaveCache.getInstance().append("tag_post_report", postId);

                    ToastUtil.show(((MessageTo) response.body()).getMsg());
                    dismiss();
                    return;
                }
                // On failure, a non-empty server message is shown if there is one, otherwise a
                // fixed fallback; the dialog stays open so the user can submit again.
                String msg = "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01";
                if (response.body() != null && !TextUtils.isEmpty(((MessageTo) response.body()).getMsg())) {
                    msg = ((MessageTo) response.body()).getMsg();
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(final Call call, final Throwable throwable) {
                if (!isShow()) {
                    return;
                }
                LoadingDialogHelper.dismissLoading(getContext());
                ToastUtil.show("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
            }
        });
    }

    @Override
    public void onDestroy() {
        // uploadTask is non-null only after uploadThenSubmit has run, so a dialog that never
        // uploaded has nothing to dispose.
        if (uploadTask != null) {
            uploadTask.dispose();
        }
        super.onDestroy();
    }

    /**
     * 选择图片
     */
    public final void pickImages() {
        // The current selection and the limit of 3 go to the picker, and its result replaces
        // selectedMedia as a whole.
        MediaPickerHelper.openImageGalleryWithMax(getActivity(), 3, selectedMedia, new OnResultCallbackListener() {
            @Override
            public void onResult(final ArrayList result) {
                // The result is applied only if the dialog was created, the grid adapter exists
                // and the dialog is still showing; otherwise it is dropped.
                if (isCreated && mediaAdapter != null && isShow()) {
                    selectedMedia.clear();
                    selectedMedia.addAll(result);
                    mediaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        // adviceBinding stays null if the dialog is dismissed before onCreate, so the keyboard is
        // hidden only when the comment box exists.
        if (adviceBinding != null) {
            KeyboardUtils.hideSoftInput(adviceBinding.editText);
        }
    }
}

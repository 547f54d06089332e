/*
 * Shows a bottom sheet listing resume choices for a private chat with targetId. Rows are an online
 * resume (item type -1), a professional resume (type -2) and uploaded attachments. onCreate builds
 * the rows from resumeSend and wires four handlers. A row click selects it or opens the
 * professional editor. The preview child opens the online resume or the attachment. The hint view
 * uploads a file or opens the attachment manager. Send either hands the online resume to the
 * listener or sends a RongCloud FileMessage. ResumeSendCallback listeners also learn when an
 * upload was launched or a file was sent. attachPopup lets the dialog reshow itself and insert new
 * attachments.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import app.common.ClickThrottle;
import app.common.ImagePreviewHelper;
import app.common.MediaSaveHelper;
import app.common.SessionHelper;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.databinding.DialogChatSendResuemViewBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.job.MyResumeDetailActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.module.user.OutperTablesTo;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.module.user.ResumeSendTo;
import com.syravio.user.ResumeAttachManagerActivity;
import com.syravio.user.ResumeAttachPreviewActivity;
import com.syravio.user.ResumeAttachUploadActivity;
import com.syravio.widget.adapter.ChatSendResumeAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lxj.xpopup.XPopup;

public class ChatSendResumeDialog extends BottomPopupView {

    /**
     * Conversation target used for the private FileMessage sent from onSendClick.
     */
    public String targetId;
    /**
     * Supplies the rows, the file limit and the upload template; when null the list stays empty
     * and the limit falls back to 5.
     */
    public @Nullable ResumeSendTo resumeSend;

    public @Nullable ChatSendResumeAdapter adapter;
    public @Nullable DialogChatSendResuemViewBinding binding;

    public @Nullable ResumeDialogListener listener;
    /**
     * Stays null with the context constructors, so launchUploadActivity then starts the upload
     * screen from the context and no fragment receives its result.
     */
    public SoftReference<Fragment> fragmentRef;

    public ChatSendResumeDialog(@NonNull Context context) {
        super(context);
    }

    public ChatSendResumeDialog(Fragment fragment, String targetId, @Nullable ResumeSendTo resumeSend, @Nullable ResumeDialogListener listener) {
        super(fragment.getContext());
        this.fragmentRef = new SoftReference<>(fragment);
        this.targetId = targetId;
        this.resumeSend = resumeSend;
        this.listener = listener;
    }

    /**
     * Storing a ResumeSendCallback as the listener enables the extra onUploadLaunched and
     * onFileSent notifications checked with instanceof elsewhere.
     */
    public ChatSendResumeDialog(Context context, String targetId, @Nullable ResumeSendTo resumeSend, @Nullable ResumeSendCallback callback) {
        super(context);
        this.targetId = targetId;
        this.resumeSend = resumeSend;
        this.listener = callback;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_chat_send_resuem_view;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ResumeAttachTo item = this.adapter.getItem(position);
        if (item.getItemType() == -1) {
            //个人简历
            if (resumeSend == null || resumeSend.getData() == null) {
                ToastUtil.show("参数错误！");
                return;
            }
            String tablesId = resumeSend.getData().getTables_id();
            // A personal user whose own tables id matches the resume's opens the native detail
            // screen instead of the web preview.
            if (UserSession.getInstance().isPersonal() && TextUtils.equals(tablesId, UserSession.getInstance().getTablesId())) {
                //是自己的个人简历
                Intent intent = new Intent(getContext(), MyResumeDetailActivity.class);
                getContext().startActivity(intent);
                return;
            }
            String url = "https://m.gz91.com/appperred/index/";
            // SessionHelper turns the base path into a signed URL with a pid segment taken from
            // tablesId, and the title and target page segments are appended after that.
            url = SessionHelper.buildSignedSinglePathUrl(url, "pid", tablesId);
            url = url + "/apptitle/预览简历/tourl/yljl.html";

            //预览简历
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("isFullScreen", true);
            intent.putExtra("customUA", " mypagecenter_withoutnav_gz91com_anzhuo_2.7.6");
            getContext().startActivity(intent);
            return;
        }
        //附件
        openAttachItem(item);
    }

    public final void openAttachItem(ResumeAttachTo item) {
        // Rows without a URL are ignored silently, with no toast.
        if (item == null || TextUtils.isEmpty(item.getUrl()))
            return;
        if (item.isImage()) {
            //打开图片
            openImage(getContext(), item.getUrl());
            return;
        }
        //其他文件, 检查权限后预览
        checkStorageThenOpen(item);
    }

    public final void checkStorageThenOpen(ResumeAttachTo item) {
        // Both file preview and upload need a hosting activity; without one the user only sees a
        // toast.
        if (getActivity() == null) {
            ToastUtil.show("参数异常，请重试");
            return;
        }

        // The preview runs only inside the permission-granted callback, so if permission is
        // refused nothing opens from here.
        MediaSaveHelper.requestStoragePermission(getActivity(), () -> {
            //检查权限通过
            openAttachPreview(item);
        });
    }

    public final void startUpload() {
        if (getActivity() == null) {
            ToastUtil.show("参数异常，请重试");
            return;
        }

        launchUploadActivity();
    }

    private void onAddAttachClick(View view) {
        if (ClickThrottle.isRepeatClick(view))
            return;

        // Defaults to 5 when there is no resumeSend. Only attachment rows are counted: with
        // file_max 5 and 5 attachments, 5 > 5 is false, so the manager page opens.
        int maxFileCount = 5;
        if (resumeSend != null)
            maxFileCount = resumeSend.getFile_max();
        int attachCount = 0;
        // Assumes onCreate has created the adapter; this handler is only attached there.
        for (ResumeAttachTo attach : adapter.getData()) {
            if (attach.getItemType() != -1 && attach.getItemType() != -2)
                attachCount++;
        }
        // With file_max 5 and 4 attachments, 5 > 4 sends the user to upload.
        if (maxFileCount > attachCount) {
            //显示文件上传
            startUpload();
            return;
        }
        //简历附件已满, 打开简历附件管理页面
        Intent intent = new Intent(getContext(), ResumeAttachManagerActivity.class);
        getContext().startActivity(intent);
        // Dismissing first and then calling listener.onDestroy lets the host drop its dialog
        // before the manager screen takes over.
        dismiss();
        if (listener != null)
            listener.onDestroy();
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResumeAttachTo item = this.adapter.getItem(position);
        if (item.getItemType() == -2) {
            //点击了专业简历, 进入专业简历编辑界面
            Intent intent = new Intent(getContext(), ResumeRegActivity.class);
            // The editor is started from getActivity() here, while the other screens start from
            // getContext().
            getActivity().startActivity(intent);

            dismiss();
            if (listener != null)
                listener.onDestroy();
            return;
        }
        //文件单选
        this.adapter.setSelectedResume(this.adapter.getItem(position));
        this.adapter.notifyItemChanged(position, "refresh_payload");
    }

    public final void onSendClick(View view) {
        if (ClickThrottle.isRepeatClick(view))
            return;
        ResumeAttachTo selected = adapter.getSelectedResume();
        if (selected == null) {
            ToastUtil.show("请选择需发送的文件");
            return;
        }
        if (selected.getItemType() == -1) {
            //点击的是【在线简历】
            if (listener != null) {
                // The online resume is not sent from here; the listener receives resumeSend's data
                // and decides what to send.
                listener.onResumeSelected(resumeSend.getData());
            }
        } else {
            //发送文件消息
            FileMessage fileMessage = FileMessage.obtain(getContext(), Uri.parse(selected.getUrl())); // 入参分别为上下文和文件的 Uri
            if (fileMessage != null) {
                fileMessage.setName(selected.buildShowName());
                // filesize is treated as kilobytes and converted to bytes, e.g. 200 becomes
                // 204800.
                fileMessage.setSize(selected.getFilesize() * 1024L);
                fileMessage.setType(selected.getFiletype());

                Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, fileMessage);
                // Expansion is enabled so the extra map with localRed set to "1" can travel with
                // the message.
                message.setCanIncludeExpansion(true);
                HashMap<String, String> extra = new HashMap<>();
                extra.put("localRed", "1");
                message.setExpansion(extra);
                // Push content, push data and the send callback are all null, so the outcome of
                // the send is not observed here.
                IMCenter.getInstance().sendMediaMessage(message, (String) null, (String) null,
                        (IRongCallback.ISendMediaMessageCallback) null);

                // onFileSent is called only after the message was handed to sendMediaMessage.
                if (listener instanceof ResumeSendCallback) {
                    ((ResumeSendCallback) listener).onFileSent(this);
                }
            } else {
                ToastUtil.show("文件发送失败");
                return;
            }
        }
        // Reached after either branch succeeds, closing the sheet once the resume is handed off or
        // the file is queued.
        dismiss();
    }

    public final void launchUploadActivity() {
        Intent uploadIntent = new Intent(getContext(), ResumeAttachUploadActivity.class);
        if (resumeSend != null && resumeSend.getCreate() != null) {
            ResumeAttachTo create = resumeSend.getCreate();
            // This sets the id on the template object held inside resumeSend before passing it as
            // the "data" extra.
            create.setId("-1");
            uploadIntent.putExtra("data", create);
        }
        uploadIntent.putExtra("isReturnResult", true);
        // Request code 120 is used only while the fragment is still attached and not being
        // removed, so its onActivityResult can get the upload result; otherwise the screen starts
        // without a result.
        if (fragmentRef != null && fragmentRef.get() != null && !fragmentRef.get().isDetached() && !fragmentRef.get().isRemoving()) {
            fragmentRef.get().startActivityForResult(uploadIntent, 120);
        } else {
            getContext().startActivity(uploadIntent);
        }

        if (listener instanceof ResumeSendCallback) {
            ((ResumeSendCallback) listener).onUploadLaunched(this);
        }
    }

    public final void openAttachPreview(ResumeAttachTo item) {
        openAttach(item);
    }

    public final void openAttach(ResumeAttachTo item) {
        // Files already downloaded open locally; otherwise the preview screen receives the item
        // and handles the remote file.
        if (item.isDownloaded()) {
            //预览本地文件
            ResumeAttachPreviewActivity.openLocalFile(getContext(), item);
            return;
        }
        //预览远端文件
        Intent intent = new Intent(getContext(), ResumeAttachPreviewActivity.class);
        intent.putExtra("data", item);
        getContext().startActivity(intent);
    }

    public final void openImage(Context context, String data) {
        ImagePreviewHelper.previewSingleImage(context, null, data, 0, true);
    }

    /**
     * Created lazily by showAttachPopup as an XPopup wrapper around this same dialog; addAttach
     * does nothing until it exists.
     */
    public @Nullable BasePopupView attachPopup = null;
    public void addAttach(ResumeAttachTo attachTo) {
        if (attachPopup != null) {
            if (attachPopup.isDismiss())
                attachPopup.show();
            if (adapter != null)
                adapter.addData(Math.min(1, adapter.getData().size()), attachTo);
        }
    }

    public void showAttachPopup() {
        if (attachPopup == null) {
            // asCustom wraps this instance, so later calls reuse the same popup and only reshow it
            // when it has been dismissed.
            attachPopup = new XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.bg_gray2))
                    .asCustom(ChatSendResumeDialog.this);
        }
        if (attachPopup.isDismiss())
            attachPopup.show();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogChatSendResuemViewBinding.bind(getPopupImplView());

        //条目适配器和事件监听
        adapter = new ChatSendResumeAdapter();
        // Only the view_preview child of a row triggers onItemChildClick; other taps go to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.view_preview);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        // Used by setDiffNewData: rows match by id, and a matching row rebinds only when url,
        // title, content or img differ.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<ResumeAttachTo>() {
            @Override
            public boolean areItemsTheSame(@NonNull ResumeAttachTo oldItem, @NonNull ResumeAttachTo newItem) {
                return isItemSame(oldItem, newItem);
            }

            boolean isItemSame(@NonNull ResumeAttachTo oldItem, @NonNull ResumeAttachTo newItem) {
                return TextUtils.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ResumeAttachTo oldItem, @NonNull ResumeAttachTo newItem) {
                return isContentSame(oldItem, newItem);
            }

            boolean isContentSame(@NonNull ResumeAttachTo oldItem, @NonNull ResumeAttachTo newItem) {
                return TextUtils.equals(oldItem.getUrl(), newItem.getUrl())
                        && TextUtils.equals(oldItem.getTitle(), newItem.getTitle())
                        && TextUtils.equals(oldItem.getContent(), newItem.getContent())
                        && TextUtils.equals(oldItem.getImg(), newItem.getImg());
            }
        });
        binding.resumeList.setAdapter(adapter);

        //关闭按钮
        binding.backIcon.setOnClickListener(this::onCloseClick);
        //添加附件位置/提醒
        binding.hintView.setOnClickListener(this::onAddAttachClick);
        //发送
        binding.titleView.setOnClickListener(this::onSendClick);

        // Trace: fujian [a, b] with a tables_id gives [online, a, b] with online selected. fujian
        // null with only a titled regtab gives [regtab] with nothing selected.
        if (resumeSend != null) {
            List<ResumeAttachTo> attachments = resumeSend.getFujian();
            int selectIndex;
            if (attachments == null) {
                attachments = new ArrayList<>();
                selectIndex = -1;
            } else {
                // Index 0 preselects the first row, which becomes the online resume when one is
                // inserted below.
                selectIndex = 0;
            }

            // The online resume row goes first, and the professional resume row is added only when
            // there is no online resume.
            if (resumeSend.getData() != null && !TextUtils.isEmpty(resumeSend.getData().getTables_id())) {
                ResumeAttachTo online = new ResumeAttachTo();
                online.setId("-1");
                online.setImg(resumeSend.getData().getPhoto());
                online.setTitle(resumeSend.getData().getP_name() + "【在线简历】");
                attachments.add(0, online);
            } else if (resumeSend.getRegtab() != null && !TextUtils.isEmpty(resumeSend.getRegtab().getTitle())) {
                resumeSend.getRegtab().setId("-2");
                attachments.add(resumeSend.getRegtab());
                // With no attachments the professional resume row is the only row, so nothing is
                // selected by default.
                if (attachments.size() == 1)
                    selectIndex = -1;
            }
            // The bounds check also covers an empty non-null fujian with no extra rows, where
            // index 0 is out of range and nothing is selected.
            if (selectIndex >= 0 && selectIndex < attachments.size()) {
                adapter.setSelectedResume(attachments.get(selectIndex));
            }
            adapter.setDiffNewData(attachments);
        }
    }

    /**
     * onResumeSelected receives the online resume to send; onDestroy is called when the dialog
     * closes itself to open another screen.
     */
    public interface ResumeDialogListener {
        void onResumeSelected(OutperTablesTo resume);

        void onDestroy();
    }

    /**
     * Adds upload and file-send notifications; only the Context constructor's parameter type
     * guarantees a listener of this kind.
     */
    public interface ResumeSendCallback extends ResumeDialogListener {
        void onUploadLaunched(ChatSendResumeDialog dialog);

        void onFileSent(ChatSendResumeDialog dialog);
    }
}

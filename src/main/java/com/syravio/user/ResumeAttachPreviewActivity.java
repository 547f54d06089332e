/*
 * Shows one attachment's preview card, downloads the file to its local save path and then opens it
 * with the file previewer. An integer in DownloadState drives both what the button does
 * (handleActionClick) and what the labels say (refreshDownloadState). The download listener moves
 * that integer as the Downloader reports events. initDownloadState calls handleActionClick once at
 * start, so a file not yet saved starts downloading on open and a saved one opens at once. On
 * completion the listener calls handleActionClick again, which opens the file and closes the page.
 * The task id is kept so the button and onDestroy can cancel the download.
 */
package com.syravio.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.FilePreviewer;

import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeAttachPreviewBinding;
import com.syravio.module.user.ResumeAttachTo;

import download.DownloadListenerAdapter;
import download.DownloadTask;
import download.Downloader;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imlib.RongIMClient;

public class ResumeAttachPreviewActivity extends BaseActivity {

    /**
     * Read from the "data" extra. When it is null the page finishes and onCreate skips every later
     * step.
     */
    public ResumeAttachTo attach;

    /**
     * Created in initDownloadState. The listener, button and label code all assume it is set.
     */
    public DownloadState downloadState;

    public ActivityResumeAttachPreviewBinding binding;

    /**
     * Each callback stops once the page is finishing. Codes set here: pending 2, progress 2, warn
     * 3, failed 4, completed 6, paused 7.
     */
    public DownloadListenerAdapter downloadListener = new DownloadListenerAdapter() {
        @Override
        public void connected(DownloadTask task) {
        }

        @Override
        public void completed(DownloadTask task) {
            if (isFinish()) return;
            // State 6 followed by handleActionClick opens the saved file and finishes the page if
            // the previewer accepts it.
            downloadState.state = 6;
            refreshDownloadState();
            handleActionClick();
        }

        @Override
        public void failed(DownloadTask task, Throwable e) {
            if (isFinish()) return;
            downloadState.state = 4;
            refreshDownloadState();
        }

        @Override
        public void paused(DownloadTask task, int finishedSize, int available) {
            if (isFinish()) return;
            downloadState.state = 7;
            refreshDownloadState();
        }

        @Override
        public void pending(DownloadTask task, int finishedSize, int totalSize) {
            if (isFinish()) return;
            downloadState.state = 2;
            // Pending and progress both store the sizes so refreshDownloadState can show
            // downloaded/total.
            downloadState.totalSize = totalSize;
            downloadState.downloadedSize = finishedSize;
            refreshDownloadState();
        }

        @Override
        public void progress(DownloadTask task, int finishedSize, int totalSize) {
            if (isFinish()) return;
            downloadState.state = 2;
            downloadState.totalSize = totalSize;
            downloadState.downloadedSize = finishedSize;
            refreshDownloadState();
        }

        @Override
        public void warn(DownloadTask task) {
            if (isFinish()) return;

            downloadState.state = 3;
            refreshDownloadState();
        }
    };

    /**
     * 文件下载状态
     */
    public static class DownloadState {
        /**
         * 下载状态
         */
        public int state;

        /**
         * Stays 0 until the listener reports a size. Then the labels for states 2, 4 and 7 drop
         * the size pair.
         */
        public int totalSize;

        public int downloadedSize;

        /**
         * 下载任务ID
         */
        public int taskId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityResumeAttachPreviewBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initData();
        // initData has already called finish, but onCreate keeps running. Returning here keeps
        // initView and initDownloadState from reading a null attach.
        if (attach == null) {
            return;
        }
        initView();
        initDownloadState();
    }

    private void initData() {
        if (getIntent() != null) {
            attach = (ResumeAttachTo) getIntent().getSerializableExtra("data");
        }

        if (attach == null) {
            showToast("参数错误，请重试！");
            finish();
        }
    }

    private void initView() {
        initToolBar(binding.mainToolbar.toolbar);

        binding.mainToolbar.title.setText("附件预览");

        binding.mainToolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7));

        // Loads the attachment's img thumbnail into the preview, scaled to fit inside the view.
        Glide.with(this).load(attach.getImg()).centerInside().into(binding.ivPreviewImage);

        binding.tvPreviewFileName.setText(attach.buildShowName());
        binding.tvPreviewFileSize.setText(attach.getContent());
        binding.btnPreviewDownload.setOnClickListener(this::onActionClick);
    }

    private void onActionClick(View view) {
        handleActionClick();
    }

    /**
     * States 0, 3, 4 and 5 start a fresh download. States 1 and 6 open the local copy and close
     * the page if it opened. State 2 cancels the running task and marks it 7. State 7 starts the
     * download again unless the IM connection reports the network unavailable.
     */
    public final void handleActionClick() {
        switch (downloadState.state) {
            case 0:
            case 4:
            case 5:
            case 3:
                startToDownload();
                break;
            case 6:
            case 1:
                boolean isOpen = openLocalFile(this, attach);
                if (isOpen) {
                    finish();
                }
                break;
            case 2:
                // These labels are set directly here instead of through refreshDownloadState.
                downloadState.state = 7;
                // A taskId of 0 means no task has been created yet, so there is nothing to cancel.
                if (downloadState.taskId != 0) {
                    Downloader.getInstance().cancel(downloadState.taskId);
                }
                binding.tvPreviewFileSize.setText(getString(R.string.download_attach_canceled));
                binding.btnPreviewDownload.setText(getResources().getString(R.string.download_attach_downloading_click));
                break;
            case 7:
                if (IMCenter.getInstance().getCurrentConnectionStatus()
                        == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
                    showToast(R.string.seal_exception_error_message);
                    return;
                }
                // downloadFile sets state 2 again and stores the new task id. The check after it
                // skips the button text only if the state has already become 4 or 5.
                downloadState.state = 2;
                downloadFile();
                if (downloadState.state == 4
                        || downloadState.state == 5) {
                    return;
                }
                binding.btnPreviewDownload.setText(getResources().getString(R.string.download_attach_canceled_item));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a started task when the page is destroyed. The listener callbacks also stop once
        // the page is finishing.
        if (downloadState != null && downloadState.taskId != 0) {
            Downloader.getInstance().cancel(downloadState.taskId);
        }
        super.onDestroy();
    }

    public final void initDownloadState() {
        // A saved file gets state 1, so the handleActionClick call at the end opens it right away.
        if (attach.isDownloaded()) {
            downloadState = new DownloadState();
            downloadState.state = 1;
            refreshDownloadState();
        } else {
            Downloader.cancelAll(this);
            downloadState = new DownloadState();
            // A file not yet saved starts at state 0 with the button shown and enabled. The
            // handleActionClick call below then starts the download.
            binding.btnPreviewDownload.setVisibility(View.VISIBLE);
            downloadState.state = 0;
            binding.btnPreviewDownload.setBackgroundResource(R.drawable.shape_download_aciton_attach);
            binding.btnPreviewDownload.setEnabled(true);
        }
        handleActionClick();
    }

    /**
     * Maps each state to labels. States 2, 4 and 7 add "(downloaded/total)" through formatFileSize
     * when the total is known. States 4 and 5 also show an error toast, and 6 shows a completion
     * toast.
     */
    public void refreshDownloadState() {
        switch (downloadState.state) {
            case 0:
                binding.btnPreviewDownload.setText(getString(R.string.download_attach_no_download));
                break;
            case 1:
                binding.btnPreviewDownload.setText(getString(R.string.download_attach_downloaded));
                break;
            case 2:
                if (downloadState.totalSize > 0) {
                    binding.tvPreviewFileSize.setText(getString(R.string.download_attach_downloading) + "("
                            + FileTypeUtils.formatFileSize(downloadState.downloadedSize) + "/"
                            + FileTypeUtils.formatFileSize(downloadState.totalSize) + ")");
                } else {
                    binding.tvPreviewFileSize.setText(getString(R.string.download_attach_downloading));
                }
                binding.btnPreviewDownload.setText(getString(R.string.download_attach_canceled_item));
                break;
            case 3:
                binding.btnPreviewDownload.setText(getString(R.string.download_attach_no_download));
                break;
            case 4:
                if (downloadState.totalSize > 0) {
                    binding.tvPreviewFileSize.setText(getString(R.string.download_attach_canceled) + "("
                            + FileTypeUtils.formatFileSize(downloadState.downloadedSize) + "/"
                            + FileTypeUtils.formatFileSize(downloadState.totalSize) + ")");
                } else {
                    binding.tvPreviewFileSize.setText(getString(R.string.download_attach_canceled));
                }
                binding.btnPreviewDownload.setText(getString(R.string.download_attach_downloading_click));
                showToast(R.string.download_attach_error);
                break;
            case 5:
                binding.btnPreviewDownload.setVisibility(View.VISIBLE);
                binding.btnPreviewDownload.setText(getString(R.string.download_attach_no_download));
                binding.tvPreviewFileSize.setText(FileTypeUtils.formatFileSize(downloadState.totalSize));
                showToast(R.string.download_attach_failed);
                break;
            case 6:
                binding.btnPreviewDownload.setVisibility(View.VISIBLE);
                binding.btnPreviewDownload.setText(getString(R.string.download_attach_downloaded));
                binding.tvPreviewFileSize.setText(FileTypeUtils.formatFileSize(downloadState.totalSize));
                showToast(R.string.download_attach_completed);
                break;
            case 7:
                if (downloadState.totalSize > 0) {
                    binding.tvPreviewFileSize.setText(getString(R.string.download_attach_canceled) + "("
                            + FileTypeUtils.formatFileSize(downloadState.downloadedSize) + "/"
                            + FileTypeUtils.formatFileSize(downloadState.totalSize) + ")");
                } else {
                    binding.tvPreviewFileSize.setText(getString(R.string.download_attach_canceled));
                }
                binding.btnPreviewDownload.setText(getString(R.string.download_attach_downloading_click));
                break;
        }
    }

    public final void startToDownload() {
        // A fresh start requires the IM connection to be CONNECTED. This is stricter than the
        // resume branch of handleActionClick, which rejects only NETWORK_UNAVAILABLE.
        if (IMCenter.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            showToast(R.string.seal_exception_error_message);
            return;
        }

        // Without a URL there is nothing to fetch, so the page shows a path error and closes.
        if (attach == null || TextUtils.isEmpty(attach.getUrl())) {
            showToast(R.string.download_attach_path_error);
            finish();
            return;
        }

        // Only idle (0), warned (3) or errored (4, 5) states start a task, so a running or
        // finished download is not started twice.
        if (downloadState.state != 0
                && downloadState.state != 3
                && downloadState.state != 4
                && downloadState.state != 5) {
            return;
        }

        downloadFile();
    }

    public final void downloadFile() {
        downloadState.state = 2;
        binding.btnPreviewDownload.setText(getResources().getString(R.string.download_attach_canceled_item));
        binding.tvPreviewFileSize.setText(getString(R.string.download_attach_downloading));
        // The file is written to buildLocalSavePath, the same path openLocalFile reads. The
        // returned id is kept for cancelling.
        downloadState.taskId = Downloader.getInstance().createTask(attach.getUrl())
                .setPath(attach.buildLocalSavePath())
                .setListener(downloadListener)
                .start();
    }

    /**
     * Static so the manager page can open an already saved file without starting this page.
     * Returns whether the previewer opened it.
     */
    public static boolean openLocalFile(Context context, ResumeAttachTo attach) {
        return FilePreviewer.getInstance().previewLocalFile(context, attach.buildLocalSavePath());
    }
}

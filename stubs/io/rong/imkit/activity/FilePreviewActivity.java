// Stand-in for RongCloud IMKit's FilePreviewActivity: the screen a file message opens. It shows the
// file's name and size and one button for its download state: download it (from the message's
// http(s) address into the app's files), cancel the download, or open the file with another app.
// The message comes as the extra "Message" (or the encoded "FileMessage"), see FileMessageItemProvider.
package io.rong.imkit.activity;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.widget.TitleBar;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

public class FilePreviewActivity extends RongBaseNoActionbarActivity implements View.OnClickListener {
    public static final int NOT_DOWNLOAD = 0, DOWNLOADED = 1, DOWNLOADING = 2, DELETED = 3, DOWNLOAD_ERROR = 4,
            DOWNLOAD_CANCEL = 5, DOWNLOAD_SUCCESS = 6;

    /** Where the file stands: one of the states above, and the percent downloaded. */
    public static class FileDownloadInfo {
        public int state;
        public int progress;
    }

    protected TitleBar mTitleBar;
    protected Message mMessage;
    protected FileMessage mFileMessage;
    protected FileDownloadInfo mFileDownloadInfo = new FileDownloadInfo();
    private TextView sizeView;
    private ProgressBar progressBar;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessage = getIntent().getParcelableExtra("Message");
        mFileMessage = mMessage != null && mMessage.getContent() instanceof FileMessage ? (FileMessage) mMessage.getContent()
                : new FileMessage(getIntent().getByteArrayExtra("FileMessage"));
        int dp = Math.round(getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("文件预览");
        ViewHolder.named(mTitleBar.getMiddleView(), "rc_title");
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(24 * dp, 48 * dp, 24 * dp, 24 * dp);
        ImageView icon = ViewHolder.named(new ImageView(this), "rc_img");
        int res = ViewHolder.resId(this, "drawable", "rc_icon_file");
        if (res != 0) icon.setImageResource(res);
        body.addView(icon, new LinearLayout.LayoutParams(72 * dp, 72 * dp));
        TextView name = new TextView(this);
        name.setText(mFileMessage.getName());
        name.setTextSize(16);
        name.setGravity(Gravity.CENTER);
        body.addView(name);
        sizeView = new TextView(this);
        sizeView.setText(FileTypeUtils.formatFileSize(mFileMessage.getSize()));
        body.addView(sizeView);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        body.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button = new Button(this);
        button.setOnClickListener(this);
        body.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(body);
        setContentView(root);
        Uri local = mFileMessage.getLocalPath();
        mFileDownloadInfo.state = exists(local) ? DOWNLOADED : local != null ? DELETED : NOT_DOWNLOAD;
        refreshDownloadState();
    }

    private static boolean exists(Uri uri) {
        if (uri == null) return false;
        if ("content".equals(uri.getScheme())) return true;
        return (uri.getScheme() == null || "file".equals(uri.getScheme())) && uri.getPath() != null && new File(uri.getPath()).exists();
    }

    /** Shows the state: the progress while downloading and what the button does next. */
    protected void refreshDownloadState() {
        int state = mFileDownloadInfo.state;
        progressBar.setVisibility(state == DOWNLOADING ? View.VISIBLE : View.GONE);
        progressBar.setProgress(mFileDownloadInfo.progress);
        sizeView.setText(state == DOWNLOADING ? "下载中 " + mFileDownloadInfo.progress + "%" : FileTypeUtils.formatFileSize(mFileMessage.getSize()));
        button.setText(state == DOWNLOADING ? "取消下载" : state == DOWNLOADED || state == DOWNLOAD_SUCCESS ? "用其他应用打开"
                : state == DOWNLOAD_ERROR ? "下载失败，重新下载" : "开始下载");
    }

    /** Whatever view was pressed, the step is the one the state calls for. */
    @Override
    public void onClick(View v) {
        int state = mFileDownloadInfo.state;
        if (state == DOWNLOADING) {
            mFileDownloadInfo.state = DOWNLOAD_CANCEL;
        } else if (state == DOWNLOADED || state == DOWNLOAD_SUCCESS) {
            try {
                startActivity(FileTypeUtils.getOpenFileIntent(this, mFileMessage.getName(), mFileMessage.getLocalPath()));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            download();
        }
        refreshDownloadState();
    }

    /** A file:// or content:// address is already on this device; http(s) is fetched on the disk thread. */
    private void download() {
        Uri remote = mFileMessage.getFileUrl();
        String scheme = remote == null ? null : remote.getScheme();
        if (exists(remote)) {
            mFileMessage.setLocalPath(remote);
            mFileDownloadInfo.state = DOWNLOAD_SUCCESS;
            return;
        }
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            mFileDownloadInfo.state = DOWNLOAD_ERROR;
            return;
        }
        mFileDownloadInfo.state = DOWNLOADING;
        mFileDownloadInfo.progress = 0;
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "download");
        File target = new File(dir, mFileMessage.getName() != null ? mFileMessage.getName() : remote.getLastPathSegment());
        ExecutorHelper.getInstance().diskIO().execute(() -> {
            int result;
            HttpURLConnection conn = null;
            try {
                dir.mkdirs();
                conn = (HttpURLConnection) new URL(remote.toString()).openConnection();
                long total = conn.getContentLengthLong() > 0 ? conn.getContentLengthLong() : mFileMessage.getSize();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0 && mFileDownloadInfo.state == DOWNLOADING; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != mFileDownloadInfo.progress) {
                            mFileDownloadInfo.progress = percent;
                            ExecutorHelper.getInstance().mainThread().execute(this::refreshDownloadState);
                        }
                    }
                }
                result = mFileDownloadInfo.state == DOWNLOADING ? DOWNLOAD_SUCCESS : DOWNLOAD_CANCEL;
            } catch (Exception e) {
                result = DOWNLOAD_ERROR;
            } finally {
                if (conn != null) conn.disconnect();
            }
            if (result == DOWNLOAD_SUCCESS) mFileMessage.setLocalPath(Uri.fromFile(target));
            else target.delete();
            int state = result;
            ExecutorHelper.getInstance().mainThread().execute(() -> {
                mFileDownloadInfo.state = state;
                refreshDownloadState();
            });
        });
    }
}

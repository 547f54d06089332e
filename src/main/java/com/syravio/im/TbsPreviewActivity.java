/*
 * Previews a document with the TBS file reader embedded in contentLayout. onCreate reads the
 * fileName and fileUri extras, sets up the title, back and share buttons, and posts openFileReader
 * so it runs after layout has measured the content height. Non-content URIs give the reader their
 * file path directly. Content URIs use stream mode: the reader gets a temp path, and
 * handleReaderAction copies the content stream into it when the reader asks. Rotation resizes the
 * reader and hides the title bar in landscape, and onDestroy closes the reader.
 */
package com.syravio.im;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityTbsPreviewBinding;
import com.syravio.widget.dialog.ShareFileDialog;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.ITbsReaderStream;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import io.rong.common.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.lxj.xpopup.XPopup;

import timber.log.Timber;

public class TbsPreviewActivity extends BaseActivity {

    //region 变量
    //布局
    public ActivityTbsPreviewBinding binding;
    /**
     * Shown as the title, passed to the share dialog, and the source of the file extension.
     */
    public String fileName;
    /**
     * Stays null when the intent data is invalid; openFileReader checks for that.
     */
    public Uri fileUri;
    /**
     * Every reader event is forwarded to handleReaderAction.
     */
    public ITbsReaderCallback readerCallback = (actionType, args, result) -> {
        handleReaderAction(actionType, args, result);
    };
    //endregion

    //region 点击事件
    private void onCloseClick(View v) {
        // Closing the activity leads to onDestroy, which shuts down the reader.
        finish();
    }

    private void showShareDialog(View v) {
        // The dialog is rebuilt on each click and destroyed when dismissed.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .navigationBarColor(getResources().getColor(R.color.dialogBackground))
                .asCustom(new ShareFileDialog(this, fileName, fileUri))
                .show();
    }
    //endregion

    //region 初始化数据到UI
    private void initData() {
        // If the activity finishes early here, fileUri stays null. openFileReader relies on that
        // null to skip opening the reader.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("数据错误");
            finish();
            return;
        }
        fileName = getIntent().getStringExtra("fileName");
        String filePathStr = getIntent().getStringExtra("fileUri");
        // Both extras are required. If either is empty, the activity finishes with fileUri still
        // null.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePathStr)) {
            showToast("数据错误");
            finish();
            return;
        }
        // Parsing does not check that the target exists.
        fileUri = Uri.parse(filePathStr);
        Timber.d("fileName:" + fileName + " filePath:" + fileUri);
    }

    private void initView() {
        binding.titleText.setText(fileName);
        binding.imageBack.setOnClickListener(this::onCloseClick);
        binding.imageShare.setOnClickListener(this::showShareDialog);
    }
    //endregion

    //region 内部逻辑
    public final String createTempFilePath() {
        //创建临时文件
        String filePath = PathUtils.getExternalStoragePath() + "/temp_steam";
        // A fixed file named temp_steam at the external storage root is reused on every
        // content-URI preview.
        File mFile = new File(filePath);
        File tempFile = mFile.getParentFile();
        // Creates the parent directory when it is missing.
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        try {
            // Returns false without error if the file already exists. The path is returned even
            // when creation throws.
            mFile.createNewFile();
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public final boolean isContentUri() {
        // Re-evaluated on each call from the current fileUri.
        return FileUtils.uriStartWithContent(fileUri);
    }

    //文件阅读器的回调
    public final void handleReaderAction(Integer actionType, Object args, Object result) {
        Timber.d("openFileReader" + " actionType:" + actionType + " args:" + args + " result:" + result);
        // For action 7000, only a Bundle whose typeId is 1 closes the activity, as the inline
        // comment says. Other ids are ignored.
        if (7000 == actionType) {
            if (args instanceof Bundle) {
                int id = ((Bundle) args).getInt("typeId");
                if (1 == id) {
                    finish();//点击关闭 activity
                }
            }
        } else if (7004 == actionType) {
            // For action 7004, only content URIs with a stream argument are handled. The file's
            // bytes are copied from the content resolver into the reader's stream.
            if (isContentUri()) {
                if (args instanceof ITbsReaderStream) {
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(fileUri);
                        ((ITbsReaderStream) args).write(inputStream);
                        inputStream.close();// 请务必最后关闭
                    } catch (Exception e) {
                        // Any failure while opening or writing is only printed, and the reader
                        // receives no further data.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void openFileReader() {
        // 数据错误时页面已关闭，不再打开文件
        if (fileUri == null) {
            return;
        }
        Bundle readerBundle = new Bundle();
        String fileExt = null;
        // Takes the text after the last dot. For example, "report.v2.pdf" gives "pdf", while
        // ".bashrc" (dot at 0) and names with no dot leave the extension null.
        int dot = fileName.lastIndexOf(".");
        if (dot > 0) {
            fileExt = fileName.substring(dot + 1);
        }
        // A content URI gets the temp file path and no tempPath, because its data arrives through
        // the stream callback. A plain URI gives the reader its own path and a TBS work folder.
        if (isContentUri()) {
            readerBundle.putString("filePath", createTempFilePath());
            readerBundle.putString("fileExt", fileExt);
        } else {
            readerBundle.putString("filePath", fileUri.getPath());
            readerBundle.putString("fileExt", fileExt);
            readerBundle.putString("tempPath", PathUtils.getExternalStoragePath() + "/TBS/");
        }
        readerBundle.putBoolean("file_reader_enable_long_press_menu", true);// 允许长按文件内容弹出长按菜单
        // Stream mode matches the content-URI branch, so handleReaderAction only receives stream
        // requests in that case.
        readerBundle.putBoolean("file_reader_stream_mode", isContentUri() ? true : false);//是否使用回调方式获取文件流
        readerBundle.putBoolean("file_reader_goto_last_pos", true);//设置是否需要打开上次阅读到的地方的标志为true
        readerBundle.putString("file_reader_content_bg_color", "#FFFFFF");
        // Reads the measured height, which is only valid after layout. That is why this runs
        // through openFileReaderDelayed.
        readerBundle.putInt("set_content_view_height", binding.contentLayout.getHeight());
        TbsFileInterfaceImpl.getInstance().openFileReader(this, readerBundle, readerCallback, binding.contentLayout);
    }

    public final void openFileReaderDelayed() {
        // post defers the call until the view has been laid out, so contentLayout.getHeight() is
        // no longer 0.
        binding.contentLayout.post(() -> openFileReader());
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Uses the current display size to resize the reader after rotation.
        getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        int newOrientation = getResources().getConfiguration().orientation;

        // In portrait the title bar is shown and its height is subtracted. For example, 2340 − 120
        // gives 2220 for the reader. Landscape hides the bar and uses the full height.
        if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.navTitleLayout.setVisibility(View.VISIBLE);
            height = displayMetrics.heightPixels - binding.navTitleLayout.getHeight();
        } else if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.navTitleLayout.setVisibility(View.GONE);
            height = displayMetrics.heightPixels;
        } else {
            height = displayMetrics.heightPixels - binding.navTitleLayout.getHeight();
        }
        // The reader is told the new width and usable height.
        TbsFileInterfaceImpl.getInstance().onSizeChanged(width, height);
    }


    //endregion

    //region 生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData runs before initView and the reader open, so the title and URI are set first,
        // or the activity is already finishing.
        super.onCreate(savedInstanceState);
        //初始化布局
        binding = ActivityTbsPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //修改状态栏
        ImmersionBar.setTitleBar(this, binding.navTitleLayout);

        //初始化数据
        initData();
        //初始化UI
        initView();
        //延迟打开文件读取器
        openFileReaderDelayed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // The reader's views are removed from contentLayout before the reader itself is
            // closed.
            binding.contentLayout.removeAllViews();
        }
        TbsFileInterfaceImpl.getInstance().closeFileReader();
    }
    //endregion
}

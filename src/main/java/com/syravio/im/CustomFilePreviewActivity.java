/*
 * Extends the library's file preview screen: it restyles the status and title bars, starts the
 * download automatically and hands the file to the app's previewer once it is local. Each time the
 * parent refreshes the download state, the override checks the numeric state and performs the
 * start and open steps at most once each, tracked by two flags.
 */
package com.syravio.im;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;

import io.rong.imkit.activity.FilePreviewActivity;

import app.common.FilePreviewer;
import app.common.SessionHelper;

public class CustomFilePreviewActivity extends FilePreviewActivity {
    public TextView titleView;
    public boolean downloadStarted = false;
    public boolean downloadFinished = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean darkMode = SessionHelper.isDarkMode();
        ImmersionBar.with(this)
                .statusBarDarkFont(!darkMode)
                .statusBarColor(R.color.backgroundColor)
                .navigationBarColor(R.color.white)
                .init();
        TextViewCompat.setCompoundDrawableTintList(mTitleBar.getLeftView(),
                ContextCompat.getColorStateList(this, R.color.themeColor));
        mTitleBar.getMiddleView().setTextColor(ContextCompat.getColor(this, R.color.textColor_large));

        ImageView imageView = findViewById(R.id.rc_img);
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    public void refreshDownloadState() {
        super.refreshDownloadState();
        if (titleView == null) {
            // Looked up lazily on the first refresh and reused as the view passed to the inherited
            // click handler.
            titleView = findViewById(R.id.rc_title);
        }
        // Start the download automatically once, when it has not run yet
        if (!downloadStarted) {
            int state = mFileDownloadInfo.state;
            // On states 0, 3, 4 or 5, the inherited onClick is invoked with the title view,
            // exactly as a user tap on it would be.
            if (state == 0 ||
                    state == 3 ||
                    state == 4 ||
                    state == 5) {
                downloadStarted = true;
                onClick(titleView);
            }
        }
        // Open the file once it is available locally
        if (!downloadFinished) {
            int state = mFileDownloadInfo.state;
            if (state == 1 || state == 6) {
                downloadFinished = true;
                // If the previewer accepts the file, this activity closes; otherwise it stays open
                // and shows the parent's view.
                if (FilePreviewer.getInstance().previewFile(this, mFileMessage.getName(), mFileMessage.getLocalPath())) {
                    finish();
                }
            }
        }
    }
}

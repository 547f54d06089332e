/*
 * Extends the chat image pager so a long press on a downloaded image opens a two-option dialog:
 * save the full-size image to public storage, or open it in the photo editor. The save runs on the
 * disk executor. It resolves the large-image URI to a local file, either by fetching it through
 * Glide for http(s) schemes or by building a path for local ones. It then copies the file out and
 * posts a result toast back on the main thread. Choosing edit hands the message's remote URI,
 * target and conversation type to the editor and closes this pager.
 */
package com.syravio.im;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syravio.home.PhotoEditorActivity;

import io.rong.common.RLog;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.utils.KitStorageUtils;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.common.FilePathUtils;

public class CustomPicturePagerActivity extends PicturePagerActivity {

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed when the current message reports
        // isDestruct(), so no dialog appears for it.
        if (mCurrentImageMessage.isDestruct()) {
            return false;
        }
        ImageInfo imageInfo = mImageAdapter.getItem(mViewPager.getCurrentItem());
        if (imageInfo != null && imageInfo.isDownload()) {
            final Uri thumbUri = imageInfo.getThumbUri();
            final Uri largeUri = imageInfo.getLargeImageUri();
            // A true result from this hook means the press was already handled, and the default
            // dialog is skipped.
            if (onPictureLongClick(view, thumbUri, largeUri)) {
                return true;
            }

            OptionsPopupDialog.newInstance(this, 
            new String[] {getString(com.syravio.R.string.rc_conversation_msg_save_to_public), "编辑图片"}).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                @Override
                public void onOptionsItemClicked(final int which) {
                    if (which == 0) {
                        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // On API 33 and above the save proceeds without requesting the storage
                        // permission. Below that it runs only when requestPermissions reports the
                        // permission as granted at call time.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU 
                        || PermissionCheckUtil.requestPermissions(CustomPicturePagerActivity.this, permissions)) {
                            ExecutorHelper.getInstance().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    File file = null;
                                    // Remote images are fetched through Glide's cache as a file,
                                    // waiting at most 10 seconds. On any of the caught failures
                                    // the file stays null and the toast reports not found.
                                    if (largeUri.getScheme().startsWith("http") || largeUri.getScheme().startsWith("https")) {
                                        try {
                                            file = Glide.with(CustomPicturePagerActivity.this).asFile().load(largeUri).submit().get(10L, TimeUnit.SECONDS);
                                        } catch (ExecutionException e) {
                                            RLog.e("PicturePagerActivity", "onOptionsItemClicked", e);
                                        } catch (InterruptedException e) {
                                            RLog.e("PicturePagerActivity", "onOptionsItemClicked", e);
                                            // Restores the interrupt flag that
                                            // InterruptedException cleared, so the disk-IO thread
                                            // still sees it.
                                            Thread.currentThread().interrupt();
                                        } catch (TimeoutException e) {
                                            RLog.e("PicturePagerActivity", "onOptionsItemClicked", e);
                                        }
                                    } else if (largeUri.getScheme().startsWith("file")) {
                                        file = new File(largeUri.toString().substring(7));
                                    } else {
                                        file = new File(largeUri.toString());
                                    }
                                    final String message = file != null && file.exists() ? 
                                    (KitStorageUtils.saveMediaToPublicDir(CustomPicturePagerActivity.this, file, FilePathUtils.generateNameFor(file), "image") 
                                        ? CustomPicturePagerActivity.this.getString(com.syravio.R.string.rc_save_picture_at) 
                                        : CustomPicturePagerActivity.this.getString(com.syravio.R.string.rc_src_file_not_found)) 
                                    : CustomPicturePagerActivity.this.getString(com.syravio.R.string.rc_src_file_not_found);                                    
                                    // Toasts need the UI thread, so the message computed on the IO
                                    // thread is posted back via the main-thread executor.
                                    ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CustomPicturePagerActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }});
                                }});
                        }
                    } else {
                        //编辑图片
                        PhotoEditorActivity.launchForConversation(CustomPicturePagerActivity.this,mTargetId, mConversationType, mCurrentImageMessage.getRemoteUri().toString());
                        // Closes the pager once the editor is launched, so returning does not land
                        // back on this image.
                        finish();               
                    }
                }
            }).show();
        }
        // The press is consumed even when no image info exists or it is not downloaded yet. In
        // that case nothing visible happens.
        return true;
    }
}

/*
 * Extends the picture picker's preview screen with an edit button and a local broadcast receiver.
 * The button passes the current static, non-GIF image to the photo editor, first committing the
 * selection if that image is selected. When an edit-action broadcast arrives, the receiver builds
 * a new media entry from the edited file and inserts it right after the current page. It then
 * moves the pager there, relabels the original-size checkbox with the new file size, and
 * broadcasts an edit-finish action carrying the media and its position. The receiver is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.syravio.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.home.PhotoEditorActivity;

import io.rong.imkit.picture.PicturePreviewActivity;
import io.rong.imkit.picture.broadcast.BroadcastManager;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.picture.tools.PictureFileUtils;
import io.rong.imkit.picture.tools.SdkVersionUtils;

import java.io.File;

import timber.log.Timber;

public class CustomPicturePreviewActivity extends PicturePreviewActivity {
    /**
     * Expects an "editPath" extra holding a local file path. The images list, adapter and pager
     * position must stay in step for the insert below.
     */
    public BroadcastReceiver editReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(
                    intent.getAction(),
                    "com.luck.picture.lib.action.preview.edit")) {
                // 编辑成功后，返回值
                String editPath = intent.getStringExtra("editPath");
                FileUtils.notifySystemToScan(editPath);
                Timber.e("editBroadcastReceiver:" + editPath);
                // On Android Q and later the entry stores a file URI string instead of a raw path,
                // matching how editCurrentImage parses paths back with Uri.parse there.
                String androidQToPath = SdkVersionUtils.checkedAndroid_Q() ? Uri.fromFile(new File(editPath)).toString() : editPath;
                int index = viewPager.getCurrentItem();
                // This is the edited file's byte length. It feeds both the media entry and the
                // size label.
                long duration = new File(editPath).length();
                LocalMedia imageEditBean = images.get(index);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding reads the image's width and height without allocating pixel
                // memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(editPath, options);
                int oWidth = options.outWidth;
                int oHeight = options.outHeight;
                LocalMedia media =
                        new LocalMedia(
                                androidQToPath,
                                0L,
                                imageEditBean.getChooseModel(),
                                PictureMimeType.ofPNG(),
                                oWidth,
                                oHeight,
                                duration);
                images.add(index + 1, media);
                // Inserting at index + 1 shifts every later item, so the range-changed call
                // refreshes their bindings too.
                adapter.notifyItemInserted(index + 1);
                adapter.notifyItemRangeChanged(index + 1, adapter.getItemCount() - (index + 1));
                // Passing false jumps straight to the new page without a scroll animation.
                viewPager.setCurrentItem(index + 1, false);
                
                mCbOriginal.setText(getString(com.syravio.R.string.ps_default_original_img, getSize(duration)));
                Bundle bundle = new Bundle();
                bundle.putParcelable("media", media);
                bundle.putInt("position", index + 1);
                // Sends the inserted media and its position under the finish action for any
                // listener registered on it.
                BroadcastManager.getInstance(CustomPicturePreviewActivity.this)
                        .action("com.luck.picture.lib.action.preview.edit.finish")
                        .extras(bundle)
                        .broadcast();
            }
        }
    };
    
    public TextView editButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).transparentBar().init();
        BroadcastManager.getInstance(this).registerReceiver(
                editReceiver, "com.luck.picture.lib.action.preview.edit");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering means a repeated destroy does not unregister
        // twice.
        if (editReceiver != null) {
            BroadcastManager.getInstance(this)
            .unregisterReceiver(editReceiver, "com.luck.picture.lib.action.preview.edit");
            editReceiver = null;
        }
    }
    
    /**
     * True for image MIME types other than GIF. Only these are offered to the editor.
     */
    public final boolean isStaticImage(String mimeType) {
        return PictureMimeType.eqImage(mimeType) && !PictureMimeType.isGif(mimeType);
    }
    
    public final void editCurrentImage() {
        int currentItem = viewPager.getCurrentItem();
        // Guards against an empty list or a pager index outside the list before reading the item.
        if (currentItem >= 0 && images.size() > 0 && currentItem < images.size()) {
            LocalMedia media = images.get(currentItem);
            if (isStaticImage(media.getMimeType())) {
                // 当前图片已选中时先提交选择
                if (isSelected(media)) {                
                    onCheckedComplete();
                }
                String path = media.getPath();
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    // On Q and later the stored path is a URI string, so it is resolved back to a
                    // filesystem path. Its parent directory is then passed to the editor.
                    path = PictureFileUtils.getPath(this, Uri.parse(path));
                }    
                PhotoEditorActivity.launchWithDirectory(this, path, new File(path).getParent());
            }
        }
    }
    
    /**
     * Uses binary units and switches to megabytes once the length reaches 1,048,576 bytes. For
     * example, 512000 gives grade 500 and "500K", while 3145728 gives grade 3072 and "3.00M".
     */
    public final String getSize(long length) {
        long grade = length / 1024;
        if (grade / 1024 < 1) {
           return String.format("%dK", grade);
        } else {
           return String.format("%.2fM", length / 1024f / 1024f);
        }
    }
    
    @Override
    public void initWidgets() {
        super.initWidgets();
        editButton = findViewById(com.syravio.R.id.picture_right_edit);
        // Routes edit-button taps through this activity's onClick.
        editButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // The base class handles its own buttons first. Only the edit button's id is acted on
        // here.
        super.onClick(v);
        final int id = v.getId();
        if (id == com.syravio.R.id.picture_right_edit) {
            editCurrentImage();
        }
    }
    
}

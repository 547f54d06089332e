package app.common;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.entity.LocalMedia;
import com.syravio.base.MainApp;

/**
 * 从系统相册取最新的一张图片（后台线程查询 MediaStore，主线程回调）。
 */
public class ImagePicker {

    public interface PickCallback {
        void onPicked(LocalMedia media);

        void onPermissionDenied();
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void pickFirstImage(PickCallback callback) {
        Context context = MainApp.getInstance();
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionDenied();
            return;
        }
        new Thread(() -> {
            LocalMedia media = queryLatest(context);
            // Nothing is reported when the album is empty.
            if (media != null) {
                mainHandler.post(() -> callback.onPicked(media));
            }
        }).start();
    }

    public static LocalMedia queryLatest(Context context) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            long id = cursor.getLong(0);
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            LocalMedia media = LocalMedia.create();
            media.setId(id);
            media.setPath(uri.toString());
            media.setRealPath(cursor.getString(1));
            media.setMimeType(cursor.getString(2));
            media.setDateAddedTime(cursor.getLong(3));
            media.setWidth(cursor.getInt(4));
            media.setHeight(cursor.getInt(5));
            media.setSize(cursor.getLong(6));
            return media;
        }
    }
}

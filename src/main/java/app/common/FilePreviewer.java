/*
 * Opens a file for viewing. A path or local URI is turned into a content URI through FileProvider
 * when the app targets API 24 or higher. An intent is then chosen: the in-app TBS preview activity
 * when its engine can read the extension, and otherwise a generic open-file intent. That intent is
 * started with read permission granted. A single shared instance is reached through getInstance.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.ToastUtil;

import com.syravio.R;
import com.syravio.im.TbsPreviewActivity;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import io.rong.common.FileUtils;
import io.rong.imkit.utils.FileTypeUtils;

import java.io.File;

import timber.log.Timber;

public class FilePreviewer {

    public static FilePreviewer getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The nested holder creates the instance when the holder class is first used, with no explicit
     * locking.
     */
    public static abstract class SingletonHolder {
        public static FilePreviewer instance = new FilePreviewer();
    }


    public Intent createOpenIntent(Context ctx, String fileName, Uri uri) {
        Intent intent = null;
        int i = fileName.lastIndexOf(".");
        if (i > 0) {
            String ext = fileName.substring(i + 1);
            if (TbsFileInterfaceImpl.isEngineLoaded() && TbsFileInterfaceImpl.canOpenFileExt(ext)) {
                intent = new Intent(ctx, TbsPreviewActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("fileUri", uri.toString());// eg:file 的 uri --> file:///mnt/sdcard/test.pdf
            }
        }
        if (intent == null) {
            intent = FileTypeUtils.getOpenFileIntent(ctx, fileName, uri);
        }
        return intent;
    }

    /**
     * 预览本地文件
     *
     * @param path 文件路径
     */
    public boolean previewLocalFile(Context ctx, String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        if (ctx.getApplicationInfo().targetSdkVersion >= 24) {
            uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".FileProvider", file);
        }
        return previewFile(ctx, file.getName(), uri);
    }


    /**
     * 预览文件
     *
     * @param fileName 文件名
     * @param uri      fileUri 的 uri --> file:///mnt/sdcard/test.pdf
     */
    public boolean previewFile(Context ctx, String fileName, Uri uri) {
        // A URI that is not a valid local one is ignored, and false is returned with no toast.
        if (FileUtils.isValidateLocalUri(uri)) {
            // 文件相关处理
            if (FileUtils.uriStartWithFile(uri)) {// file:///mnt/sdcard/test.pdf
                if (ctx.getApplicationInfo().targetSdkVersion >= 24) {
                    File mFile = new File(uri.getPath());
                    uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".FileProvider", mFile);
                }
            }
            try {
                Intent intent = createOpenIntent(ctx, fileName, uri);
                if (intent != null) {
                    // Read permission lets the receiving activity open a content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ctx.startActivity(intent);
                    return true;
                } else {
                    ToastUtil.show(ctx.getString(R.string.realware_system_rong_file_open_fail));
                }
            } catch (Exception e) {
                Timber.e("previewFile:%s", e.getMessage());
                ToastUtil.show(ctx.getString(R.string.realware_system_rong_file_open_fail));
            }
        }
        return false;
    }

}

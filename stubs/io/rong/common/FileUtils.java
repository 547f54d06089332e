// Stand-in for RongCloud's FileUtils: file and uri checks on Android's own classes.
package io.rong.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.InputStream;

public class FileUtils {
    public static boolean uriStartWithFile(Uri uri) {
        return uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null;
    }

    public static boolean uriStartWithContent(Uri uri) {
        return uri != null && "content".equals(uri.getScheme());
    }

    public static boolean isValidateLocalUri(Uri uri) {
        return uriStartWithFile(uri) || uriStartWithContent(uri);
    }

    public static boolean isFileExistsWithUri(Context context, Uri uri) {
        if (uriStartWithFile(uri)) return new File(uri.getPath()).exists();
        if (uriStartWithContent(uri)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /** A folder for downloaded media of one kind under the app's external (or internal) files dir. */
    public static String getMediaDownloadDir(Context context, String type) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), type);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static FileInfo getFileInfoByUri(Context context, Uri uri) {
        String name = null;
        long size = 0;
        if (uriStartWithFile(uri)) {
            File f = new File(uri.getPath());
            name = f.getName();
            size = f.length();
        } else if (uriStartWithContent(uri)) {
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                if (c == null || !c.moveToFirst()) return null;
                name = c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                size = c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE));
            } catch (Exception e) {
                return null;
            }
        }
        if (name == null) return null;
        return new FileInfo(name, size, name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
    }
}

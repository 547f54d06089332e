/*
 * Builds save paths and file names for downloads, pictures and videos. The directory getters
 * prefer the public external folder plus a gz91 subfolder and fall back to a folder under external
 * storage, while the name generators prefix JY_ and a yyyyMMddHHmmss timestamp. The type checks
 * compare names against extension arrays from resources, and the picture and video path builders
 * use those checks to keep the extension or fall back to a default one.
 */
package app.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syravio.R;
import com.syravio.base.MainApp;

import java.io.File;
import java.util.Random;

public abstract class FilePathUtils {

    /**
     * 是否以 xxx 结尾
     *
     * @param fileName 文件名
     * @param ends     需要判断的扩展名数组，如 mp4,3gp 用这个方法判断就是
     *                 endsWithAny("xxx.mp4", new String[]{"mp4","3gp"})
     */
    public static boolean endsWithAny(String fileName, String[] ends) {
        // A null or empty name never matches. The name is lowercased before comparing, so FILE.MP4
        // matches an entry mp4.
        if (TextUtils.isEmpty(fileName))
            return false;
        for (int i = 0; i < ends.length; i++) {
            final String ext = ends[i];
            // 转小写判断，URL 里的扩展名可能大小写混杂的情况
            if (fileName != null && fileName.toLowerCase().endsWith(ext))
                return true;
        }
        return false;
    }


    public static String getDownloadDir() {
        String dir = PathUtils.getExternalDownloadsPath();
        // When the downloads path is empty, the fallback is Download directly under external
        // storage, without the gz91 subfolder. Both forms end with a slash so a file name can be
        // appended.
        if (TextUtils.isEmpty(dir)) {
            return PathUtils.getExternalStoragePath() + "/Download/";
        } else {
            return dir + "/gz91/";
        }
    }


    /**
     * 生成下载地址
     *
     * @param fileName 原始文件名
     * @return 按规则重命名的文件名
     */
    public static String getDownloadPath(String fileName) {
        return getDownloadDir() + generateNamedFileName(fileName);
    }

    /**
     * 生成命名式的文件名
     *
     * @param originalName 原始文件名
     * @return 格式式的文件名 JY_20160826174338_原文件名
     */
    public static String generateNamedFileName(String originalName) {
        // The original name follows the 14-digit timestamp after an underscore, for example
        // JY_<timestamp>_abc.pdf.
        return "JY_" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss")
                + "_" + originalName;
    }

    public static String getMoviesDir() {
        String dir = PathUtils.getExternalMoviesPath();
        if (TextUtils.isEmpty(dir)) {
            return PathUtils.getExternalStoragePath() + "/Movies/";
        } else {
            return dir + "/gz91/";
        }
    }

    /**
     * 生成视频的全路径文件的名字
     *
     * @param fromFilename 原始文件名
     */
    public static String generateVideoPath(String fromFilename) {
        String fileExt = null;
        if (isVideoFile(fromFilename)) {
            int i = fromFilename.lastIndexOf(".");
            // Because i must be greater than 0, a name with no dot, or whose only dot is the first
            // character, keeps no extension.
            if (i > 0) {fileExt = fromFilename.substring(i + 1);}

        }
        // For example, movie.mp4, when mp4 is in the video list, yields <movies
        // dir>JY_<timestamp><two digits>.mp4; a non-video name or one without an extension
        // defaults to mp4.
        if (TextUtils.isEmpty(fileExt)) {fileExt = "mp4";}
        String saveFileName = FilePathUtils.generateFileName() + "." + fileExt;
        String path = FilePathUtils.getMoviesDir() + saveFileName;

        return path;

    }

    /**
     * 运行时生成时间戳式的文件名(如 JY_20160901204710)
     */
    public static String generateFileName() {
        // The timestamp is followed directly, with no separator, by a random number from 10 to 99.
        // Names made in the same second therefore usually differ, and there are always 16 digits
        // after JY_.
        return "JY_" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss")
                + (10 + new Random().nextInt(90));
    }


    /**
     * 根据源文件生成命名式的文件名
     *
     * @return 格式式的文件名 JY_20160826174338_原文件名
     */
    public static String generateNameFor(File file) {
        if (file == null)
            return null;
        return generateNamedFileName(file.getName());
    }

    /**
     * 判断是否图片文件
     *
     * @param fileName 含扩展名的文件名
     */
    public static boolean isImageFile(String fileName) {
        String[] imgExts = MainApp.getInstance().getResources()
                .getStringArray(R.array.ext_image);
        return endsWithAny(fileName, imgExts);
    }

    /**
     * 判断是否视频文件
     *
     * @param fileName 含扩展名的文件名
     */
    public static boolean isVideoFile(String fileName) {
        String[] videoExts = MainApp.getInstance().getResources()
                .getStringArray(R.array.ext_video);
        return endsWithAny(fileName, videoExts);
    }

    /**
     * 生成图片的全路径文件的名字
     *
     * @param fromFilename 原始文件名
     */
    public static String generatePicturePath(String fromFilename) {
        String fileExt = null;
        if (isImageFile(fromFilename)) {
            int i = fromFilename.lastIndexOf(".");
            if (i > 0) {fileExt = fromFilename.substring(i + 1);}

        }
        // Same rule as the video path, but defaulting to jpg and saving under the pictures
        // directory.
        if (TextUtils.isEmpty(fileExt)) {fileExt = "jpg";}
        String saveFileName = FilePathUtils.generateFileName() + "." + fileExt;
        String path = FilePathUtils.getPicturesDir() + saveFileName;

        return path;

    }

    public static String getPicturesDir() {
        String dir = PathUtils.getExternalPicturesPath();
        if (TextUtils.isEmpty(dir)) {
            return PathUtils.getExternalStoragePath() + "/Pictures/";
        } else {
            return dir + "/gz91/";
        }
    }

    public static String getTempDir() {
        String tmp = PathUtils.getExternalAppCachePath() + "/Temp/";
        // The Temp folder under the app's external cache is created if missing before its path is
        // returned.
        FileUtils.createOrExistsDir(tmp);
        return tmp;
    }

}

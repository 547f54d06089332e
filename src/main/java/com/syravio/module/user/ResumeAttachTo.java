/*
 * Describes one file entry parsed from JSON and derives from it a display name, a local file name
 * and path, and a list view type. buildLocalSavePath builds on buildFileName, and isDownloaded
 * checks that path on disk, so a change to the naming moves all three together. The derived
 * methods carry JsonIgnore to keep them out of JSON output.
 */
package com.syravio.module.user;

import com.blankj.utilcode.util.PathUtils;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syravio.base.MainApp;

import java.io.File;
import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeAttachTo implements Serializable, MultiItemEntity {

    private String id;
    private String title;
    private String url;
    private String filetype;
    private long filesize;
    private String content;
    private String img;

    /**
     * 构建展示的名称
     */
    @JsonIgnore
    public String buildShowName() {
        // Title "cv" with filetype "pdf" gives "cv.pdf"; with no filetype the title alone is
        // returned.
        String name = "";
        if (TextUtils.isEmpty(filetype)) {
            name = title;
        } else {
            name = title + "." + filetype;
        }
        return name;
    }

    /**
     * 构建保存的文件名
     */
    @JsonIgnore
    public String buildFileName() {
        // Title "cv", id "12", filetype "pdf" gives "cv_12.pdf"; without a filetype the order
        // flips to "12_cv". The id keeps entries with the same title from sharing one local file.
        String name = "";
        if (TextUtils.isEmpty(filetype)) {
            name = id + "_" + title;
        } else {
            name = title + "_" + id + "." + filetype;
        }
        return name;
    }

    @JsonIgnore
    public String buildLocalSavePath() {
        String localPath = "";
        String externalDir = PathUtils.getExternalDownloadsPath();
        // Without a downloads path the file goes straight into Download under the storage root;
        // otherwise it goes into a gz91 subfolder of the downloads directory.
        if (TextUtils.isEmpty(externalDir)) {
            localPath = PathUtils.getExternalStoragePath()+"/Download/" + buildFileName();
        } else {
            localPath = externalDir+"/gz91/"+ buildFileName();
        }

        //是否是Q系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (FileUtils.isFileExists(localPath)) {
                File file=new File(localPath);
                Uri fileContentUri = FileProvider.getUriForFile(MainApp.getInstance(), MainApp.getInstance().getPackageName() + ".FileProvider", file);
                if (!FileUtils.isFileExists(fileContentUri.toString())) {
                    localPath =  PathUtils.getExternalStoragePath()+"/Download/" + buildFileName();
                }
            }
        }
        return localPath;
    }

    /**
     * 是否下载过了
     */
    @JsonIgnore
    public boolean isDownloaded() {
        // The path is rebuilt on each call, so the result follows the current storage state.
        return FileUtils.isFileExists(buildLocalSavePath());
    }

    @JsonIgnore
    public boolean isImage() {
        if (TextUtils.isEmpty(filetype)) {
            return false;
        } else {
            // Matching is by suffix after lower-casing, so "JPG" counts but "gif" does not.
            String s = filetype.toLowerCase();
            return s.endsWith("jpg") || s.endsWith("jpeg") || s.endsWith("png");
        }
    }

    public String getContent() {
        return content;
    }

    public long getFilesize() {
        return filesize;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        // Ids "-1" and "-2" become view types -1 and -2; any other id, null included, gives 0.
        if (TextUtils.equals("-1", id)) {
            return -1;
        } else if (TextUtils.equals("-2", id)) {
            return -2;
        } else {
            return 0;
        }
    }
}

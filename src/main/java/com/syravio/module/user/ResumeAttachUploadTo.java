/*
 * Pairs a name with an int file type for a multi-item list adapter, where type -1 selects view
 * type -1 and every other value selects 0.
 */
package com.syravio.module.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeAttachUploadTo implements Serializable, MultiItemEntity {
    private String name;
    private int fileType;

    /**
     * The int is stored as fileType and is what getItemType reads.
     */
    public ResumeAttachUploadTo(String name, int type) {
        this.name = name;
        this.fileType = type;
    }

    public int getFileType() {
        return fileType;
    }

    @Override
    public int getItemType() {
        if (fileType == -1) {
            return -1;
        } else {
            return 0;
        }
    }

    public String getName() {
        return name;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Extends MessageTo typed with OutperTablesTo and adds a regtab entry, a create entry, a fujian
 * list of ResumeAttachTo and an int file_max, all filled by key name from the same response.
 */
package com.syravio.module.user;

import com.syravio.module.common.MessageTo;

import java.util.List;

public class ResumeSendTo extends MessageTo<OutperTablesTo> {

    /**
     regtab: {
     id: 111,
     title: 简历
     },
     create: {
     id: 222,
     title: 创建简历
     },
     fujian: [{
                id: 16113168958880,
                title: 介绍文件,
                url: 1111111111111,
                content: aaaaaa
                img: http://xxx
            }],
     file_max: 5
     */
    private ResumeAttachTo regtab;
    private ResumeAttachTo create;
    /**
     * Each element is a ResumeAttachTo, so its id decides the view type in a multi-item list; the
     * field is null when the key is absent.
     */
    private List<ResumeAttachTo> fujian;
    private int file_max;

    public ResumeAttachTo getCreate() {
        return create;
    }

    public int getFile_max() {
        return file_max;
    }

    public List<ResumeAttachTo> getFujian() {
        return fujian;
    }

    public ResumeAttachTo getRegtab() {
        return regtab;
    }

    public void setCreate(ResumeAttachTo create) {
        this.create = create;
    }

    public void setFile_max(int file_max) {
        this.file_max = file_max;
    }

    public void setFujian(List<ResumeAttachTo> fujian) {
        this.fujian = fujian;
    }

    public void setRegtab(ResumeAttachTo regtab) {
        this.regtab = regtab;
    }
}

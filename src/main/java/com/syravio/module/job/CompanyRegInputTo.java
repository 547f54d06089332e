/*
 * Describes one registration input row: a type, a title, its current content, a hint and an extra
 * string. Implementing Parcelable lets it travel through Android Bundles and Intents.
 * writeToParcel and the Parcel constructor must read and write the same five strings in the same
 * order.
 */
package com.syravio.module.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业注册输入项实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyRegInputTo implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances, so it must stay public, static
     * and named CREATOR. Here it delegates to the Parcel constructor.
     */
    public static final Creator<CompanyRegInputTo> CREATOR = new Creator<CompanyRegInputTo>() {
        @Override
        public CompanyRegInputTo createFromParcel(Parcel in) {
            return new CompanyRegInputTo(in);
        }

        @Override
        public CompanyRegInputTo[] newArray(int size) {
            return new CompanyRegInputTo[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so changing one side without
     * the other moves every later value into the wrong field.
     */
    public CompanyRegInputTo(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.hint = in.readString();
        this.extra = in.readString();
    }

    /**
     * content and extra stay null with this constructor.
     */
    public CompanyRegInputTo(String type, String title, String hint) {
        this.type = type;
        this.title = title;
        this.hint = hint;
    }

    /**
     * extra stays null with this constructor.
     */
    public CompanyRegInputTo(String type, String title, String content, String hint) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public CompanyRegInputTo(String type, String title, String content, String hint, String extra) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.extra = extra;
    }

    private String type;
    private String title;
    private String content;
    private String hint;

    /**
     * 自定义数据
     */
    private String extra;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back, so unset fields come
        // through the round trip as null.
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(hint);
        dest.writeString(extra);
    }
}

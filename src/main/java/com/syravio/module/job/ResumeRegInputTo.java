/*
 * Holds one input field's data: a type tag, title, current content, hint, an optional extra string
 * and whether an empty value is accepted. Each constructor overload sets a subset of these; unset
 * strings stay null and allowEmpty stays false. The object moves between Android components as a
 * Parcelable through writeToParcel, CREATOR and the Parcel constructor. Its parcel writes extra
 * before allowEmpty, while PostJobInputTo writes allowEmpty first, so a parcel from one class
 * cannot be read as the other.
 */
package com.syravio.module.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeRegInputTo implements Parcelable {
    private String type;
    private String title;
    private String content;
    private String hint;
    private String extra;

    /**
     * False unless a boolean constructor or setAllowEmpty sets it.
     */
    private boolean allowEmpty;

    /**
     * Content and extra stay null and allowEmpty stays false.
     */
    public ResumeRegInputTo(String type, String title, String hint) {
        this.type = type;
        this.title = title;
        this.hint = hint;
    }

    /**
     * Differs from the four-string overload only by the boolean fourth parameter; content stays
     * null here.
     */
    public ResumeRegInputTo(String type, String title, String hint, boolean allowEmpty) {
        this.type = type;
        this.title = title;
        this.hint = hint;
        this.allowEmpty = allowEmpty;
    }

    /**
     * Here the third argument is content and the fourth is hint, unlike the three-argument form,
     * where the third is hint.
     */
    public ResumeRegInputTo(String type, String title, String content, String hint) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public ResumeRegInputTo(String type, String title, String content, String hint, String extra) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.extra = extra;
    }

    public ResumeRegInputTo(String type, String title, String content, String hint, boolean allowEmpty) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.allowEmpty = allowEmpty;
    }

    public ResumeRegInputTo(String type, String title, String content, String hint, String extra, boolean allowEmpty) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.extra = extra;
        this.allowEmpty = allowEmpty;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isAllowEmpty() {
        return allowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is type, title, content, hint, extra, then allowEmpty as a byte, 1 for true and
     * 0 for false; the Parcel constructor must read the same order, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.hint);
        dest.writeString(this.extra);
        dest.writeByte((byte) (this.allowEmpty ? 1 : 0));
    }

    /**
     * Reads fields in the order writeToParcel wrote them; allowEmpty is last because it is written
     * last.
     */
    public ResumeRegInputTo(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.hint = in.readString();
        this.extra = in.readString();
        // Any non-zero byte reads back as true.
        this.allowEmpty = in.readByte() != 0;
    }

    public static final Creator<ResumeRegInputTo> CREATOR = new Creator<ResumeRegInputTo>() {
        // Android calls this to rebuild an instance from a parcel written by writeToParcel.
        @Override
        public ResumeRegInputTo createFromParcel(Parcel source) {
            return new ResumeRegInputTo(source);
        }

        @Override
        public ResumeRegInputTo[] newArray(int size) {
            return new ResumeRegInputTo[size];
        }
    };
}

/*
 * Carries the two strings userid_ts and black between Android components as a Parcelable.
 * writeToParcel writes them in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.syravio.module.post;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncDynamicBlack implements Parcelable {
    private String userid_ts;
    private String black;

    public SyncDynamicBlack(String userid_ts, String black) {
        this.userid_ts = userid_ts;
        this.black = black;
    }

    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public String getUserid_ts() {
        return userid_ts;
    }

    public void setUserid_ts(String userid_ts) {
        this.userid_ts = userid_ts;
    }

    @Override
    public int describeContents() {  // 内容接口描述
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {  // 写入接口函数
        // userid_ts must go first because the Parcel constructor reads it first, and reordering
        // either side swaps the two values.
        dest.writeString(userid_ts);  // 写入String
        dest.writeString(black);
    }

    // 读取接口
    public SyncDynamicBlack(Parcel source) {
        userid_ts = source.readString();  // 读取String
        black = source.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<SyncDynamicBlack> CREATOR = new Creator<SyncDynamicBlack>() {

        @Override
        public SyncDynamicBlack createFromParcel(Parcel source) {  // 读取Parcel中数据进行赋值
            return new SyncDynamicBlack(source);
        }

        @Override
        public SyncDynamicBlack[] newArray(int size) {  // 返回指定大小对象的数组
            return new SyncDynamicBlack[size];
        }
    };
}

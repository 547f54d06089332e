/*
 * Holds one Baidu mass-transit route line with a description, a tag and a list of bus line names,
 * so the bundle can be passed between Android components as a Parcelable. writeToParcel writes the
 * four fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * Adding or reordering a field means changing both together. CREATOR rebuilds instances through
 * that constructor.
 */
package com.syravio.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteResult;

import java.util.List;

public class BusRouteLine implements Parcelable {

  private MassTransitRouteLine transitRouteLine;
  private String describe;
  private String tag;
  private List<String> busLineNameList;

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  public List<String> getBusLineNameList() {
    return busLineNameList;
  }

  public String getDescribe() {
    return describe;
  }

  public String getTag() {
    return tag;
  }

  public MassTransitRouteLine getTransitRouteLine() {
    return transitRouteLine;
  }

  public void setBusLineNameList(List<String> busLineNameList) {
    this.busLineNameList = busLineNameList;
  }

  public void setDescribe(String describe) {
    this.describe = describe;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setTransitRouteLine(MassTransitRouteLine transitRouteLine) {
    this.transitRouteLine = transitRouteLine;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.transitRouteLine, flags);
    dest.writeString(this.describe);
    dest.writeString(this.tag);
    dest.writeStringList(this.busLineNameList);
  }

  public BusRouteLine() {
  }

  public BusRouteLine(Parcel in) {
    // readParcelable needs a class loader that can find MassTransitRouteLine, so it uses the one
    // that loaded MassTransitRouteResult from the same SDK package.
    this.transitRouteLine = in.readParcelable(MassTransitRouteResult.class.getClassLoader());
    this.describe = in.readString();
    this.tag = in.readString();
    // createStringArrayList returns null when writeStringList was given a null list, so a null
    // busLineNameList survives the round trip.
    this.busLineNameList = in.createStringArrayList();
  }

  public static final Parcelable.Creator<BusRouteLine> CREATOR =
      new Parcelable.Creator<BusRouteLine>() {
        @Override
        public BusRouteLine createFromParcel(Parcel source) {
          return new BusRouteLine(source);
        }

        @Override
        public BusRouteLine[] newArray(int size) {
          return new BusRouteLine[size];
        }
      };
}

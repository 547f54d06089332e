/*
 * Stand-in for the Baidu route planning service (com.baidu.mapapi.search), an outside server that can't be had here.
 * A transit route: one step group, walked along the straight line.
 */
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.TransitBaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MassTransitRouteLine extends RouteLine implements Parcelable {
    public static class TransitStep {
        public enum StepVehicleInfoType { ESTEP_TRAIN, ESTEP_PLANE, ESTEP_BUS, ESTEP_WALK, ESTEP_COACH, ESTEP_DRIVING }

        private final int distance;
        private final List<LatLng> wayPoints;

        TransitStep(int distance, LatLng from, LatLng to) {
            this.distance = distance;
            this.wayPoints = java.util.Arrays.asList(from, to);
        }

        public List<LatLng> getWayPoints() { return wayPoints; }

        public StepVehicleInfoType getVehileType() { return StepVehicleInfoType.ESTEP_WALK; }
        public int getDistance() { return distance; }
        public TransitBaseInfo getTrainInfo() { return null; }
        public TransitBaseInfo getPlaneInfo() { return null; }
        public TransitBaseInfo getBusInfo() { return null; }
        public TransitBaseInfo getCoachInfo() { return null; }
    }

    private final LatLng from;
    private final LatLng to;

    MassTransitRouteLine(LatLng from, LatLng to) {
        super(from, to, 1.2);
        this.from = from;
        this.to = to;
    }

    public List<List<TransitStep>> getNewSteps() {
        List<List<TransitStep>> steps = new ArrayList<>();
        steps.add(Collections.singletonList(new TransitStep(getDistance(), from, to)));
        return steps;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
    }

    public static final Creator<MassTransitRouteLine> CREATOR = new Creator<MassTransitRouteLine>() {
        @Override
        public MassTransitRouteLine createFromParcel(Parcel in) {
            return new MassTransitRouteLine(in.readParcelable(LatLng.class.getClassLoader()), in.readParcelable(LatLng.class.getClassLoader()));
        }

        @Override
        public MassTransitRouteLine[] newArray(int size) { return new MassTransitRouteLine[size]; }
    };
}

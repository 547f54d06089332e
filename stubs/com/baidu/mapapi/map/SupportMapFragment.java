/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * A fragment holding one MapView.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getMapView();
    }

    public MapView getMapView() {
        if (mapView == null) mapView = new MapView(requireContext());
        return mapView;
    }

    public BaiduMap getBaiduMap() { return getMapView().getMap(); }
}

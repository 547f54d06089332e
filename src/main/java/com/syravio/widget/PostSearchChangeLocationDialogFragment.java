/*
 * Lets the user pick a location on an embedded Baidu map inside a dialog and shows the chosen
 * place name in the location label. When the view is created, initView takes one of two paths.
 * With location permission it starts a one-shot location request, whose listener centers the map
 * and fills address. Without it, it falls back to a fixed coordinate and address. Dragging the map
 * clears location and address when the gesture starts, then reverse-geocodes the map center to
 * refill them once it ends. All these callbacks share the location and address fields, and
 * confirming only dismisses when both are set.
 */
package com.syravio.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.common.LocationManager2;
import app.common.SessionHelper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.syravio.R;
import com.syravio.databinding.DialogFragmentPostSearchChangeLocationBinding;

import app.util.ToastUtil;

/**
 * 改变搜索职位的定位位置
 */
@Deprecated
public class PostSearchChangeLocationDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; the listeners check it for null before touching any view.
     */
    public DialogFragmentPostSearchChangeLocationBinding binding;
    public BaiduMap baiduMap;
    /**
     * Created only when location permission is granted, so it stays null otherwise; dismiss checks
     * for that.
     */
    public LocationClient locationClient;
    public GeoCoder geoCoder;

    /**
     * Both are null while the user is dragging, and until a location fix or reverse-geocode result
     * arrives; onConfirmClick refuses to close in that state.
     */
    public String address;
    public LatLng location;

    public final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (binding == null) {
                return;
            }
            // 判断定位结果合法
            if (LocationManager2.getInstance().isValidLocation(bdLocation)) {
                // 停止定位
                if (locationClient.isStarted()) {
                    // The client is stopped after the first valid fix; results that fail the
                    // validity check leave it running and change nothing.
                    locationClient.stop();
                }
                location = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // 定位到位置
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(location, 18f));

                // Prefers the POI region name when the SDK reports one with a non-empty name, and
                // otherwise uses the address string, which is requested by setIsNeedAddress(true).
                if (bdLocation.getPoiRegion() != null && !TextUtils.isEmpty(bdLocation.getPoiRegion().getName())) {
                    address = bdLocation.getPoiRegion().getName();
                } else {
                    address = bdLocation.getAddrStr();
                }
                binding.location.setText(address);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PostAttentionDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentPostSearchChangeLocationBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Returns early on a destroyed FragmentManager; any exception thrown by super.show is only
        // printed, and the dialog does not appear.
        if (manager.isDestroyed()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, whether from cancel or confirm; the client is null without
        // permission, and the geocoder is null if the map was never dragged.
        super.dismiss();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    private void initView() {
        if (binding == null) {
            return;
        }
        // init map view
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Assumes the inflated layout holds a SupportMapFragment with id map; the cast and the
        // calls below depend on it.
        baiduMap = mapFragment.getBaiduMap();
        mapFragment.getMapView().showScaleControl(false);
        mapFragment.getMapView().showZoomControls(false);
        mapFragment.getMapView().removeViewAt(1);
        // Registered before any camera move, so that every drag is seen by mapStatusListener.
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);

        // 定位，并激活定位
        if (SessionHelper.isLocationPermissionGranted(getContext())) {
            // Any exception from creating or starting the client is only printed, which leaves
            // location and address null until the user drags the map.
            try {
                locationClient = new LocationClient(getContext());
                locationClient.registerLocationListener(locationListener);
                LocationClientOption locationClientOption = new LocationClientOption();
                locationClientOption.setIsNeedAddress(true);
                locationClientOption.setOpenGnss(true);
                // bd09 coordinates are passed to newLatLngZoom unchanged, so they must be in the
                // coordinate type the map uses.
                locationClientOption.setCoorType("bd09");
                // A scan span of 0 asks for a single location rather than periodic updates.
                locationClientOption.setScanSpan(0);
                locationClient.setLocOption(locationClientOption);
                // 启动定位
                locationClient.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // Without permission the dialog starts from a fixed coordinate and address at zoom 18,
            // so confirm works without any drag.
            location = new LatLng(25.837286, 114.939972);
            address = "江西省赣州市";
            binding.location.setText(address);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(location, 18f));
        }

        bindClickListeners();
    }

    /**
     * 百度地图底层的图标移动事件
     */
    public boolean gestureActive = false;
    /**
     * Tracks whether the current camera move came from a user gesture: gestureActive is set at
     * each move start and read at its finish.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            // Moves started by animateMapStatus in the location callback or the fallback are not
            // reported as REASON_GESTURE, so they neither clear the selection nor trigger
            // geocoding.
            gestureActive = reason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE;
            if (gestureActive) {
                // Clearing both makes confirm show the failure toast until the drag ends and the
                // new address arrives.
                location = null;
                address = null;
            }
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            if (!gestureActive) {
                return;
            }
            // location is taken directly from the map center, while address is filled only when
            // the asynchronous reverse-geocode callback returns.
            location = mapStatus.target;
            reverseGeocode(location);
        }
    };

    public OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (binding == null) {
                return;
            }
            // Uses the first POI region name when the list is present and non-empty and that name
            // is not empty; otherwise falls back to the result's address.
            if (reverseGeoCodeResult.getPoiRegionsInfoList() != null && reverseGeoCodeResult.getPoiRegionsInfoList().size() > 0 && !TextUtils.isEmpty(reverseGeoCodeResult.getPoiRegionsInfoList().get(0).getRegionName())) {
                address = reverseGeoCodeResult.getPoiRegionsInfoList().get(0).getRegionName();
            } else {
                address = reverseGeoCodeResult.getAddress();
            }
            binding.location.setText(address);
        }
    };

    /**
     * The GeoCoder is created lazily on the first drag and then reused; the listener is set again
     * before each request, and results arrive in geoCoderListener.
     */
    private void reverseGeocode(LatLng location) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(location);
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        geoCoder.reverseGeoCode(option);
    }

    private void bindClickListeners() {
        // The title view acts as the cancel control and tvItem as confirm.
        binding.title.setOnClickListener(this::onCancelClick);
        binding.tvItem.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Both values must be present; they are missing after a drag starts, before the geocode
        // result returns, or when no fix was obtained.
        if (location == null || address == null) {
            ToastUtil.show("定位失败！");
            return;
        }
        dismiss();
    }
}

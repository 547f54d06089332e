/*
 * A dialog for signing in at an interview site. initView fills the sign text from KvStore and
 * shows a non-interactive Baidu map. With location permission it also starts a LocationClient,
 * whose listener stores each valid fix in latLng, address and poiName and centres the map on it.
 * Confirm checks the fix and the text, saves the text, and calls submitSign to request a map
 * image; on success the dialog closes and SignCallback gets the text, the location and the
 * returned data. dismiss and onDestroyView both stop the location client.
 */
package com.syravio.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.KvStore;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.SessionHelper;
import app.config.PrefKeys;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.syravio.R;
import com.syravio.databinding.DialogFragmentInterviewSignBinding;
import com.syravio.module.common.MessageTo;

import app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InterviewSignDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView; initView and the location listener return early while it is null.
     */
    public DialogFragmentInterviewSignBinding binding;
    public SignCallback signListener;
    /**
     * poiName, address and latLng are written only by the location listener; confirming needs
     * latLng and address, while poiName may stay null and is passed on as is.
     */
    public String poiName;

    public String address;

    public LatLng latLng;

    /**
     * Set in initView before the client starts, so the listener can animate it.
     */
    public BaiduMap baiduMap;

    public static InterviewSignDialogFragment newInstance() {
        return new InterviewSignDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentInterviewSignBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        if (binding == null) return;


        // The text from the last confirmed sign, or a default string when none was saved.
        String content = KvStore.getStringOr(PrefKeys.chatInterviewSignContent, "\u6211\u5df2\u5230\u9762\u8bd5\u5730\u70b9\uff01");

        binding.content.setText(content);
        // Puts the cursor after the prefilled text.
        binding.content.setSelection(content.length());

        binding.location.setText(content);

        // The layout must hold a SupportMapFragment with id map; the lookup result is used with no
        // null check.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        baiduMap = mapFragment.getBaiduMap();
        // With gestures off, the map moves only when a fix arrives.
        baiduMap.getUiSettings().setAllGesturesEnabled(false);
        mapFragment.getMapView().showScaleControl(false);
        mapFragment.getMapView().showZoomControls(false);
        mapFragment.getMapView().removeViewAt(1);


        if (SessionHelper.isDarkMode()) {
            String styleFile = LocationQueryUtil.copyMapStyleConfig(getContext());
            // The custom style is used only when copying the style file returned a non-empty path.
            if (!TextUtils.isEmpty(styleFile)) {
                mapFragment.getMapView().setMapCustomStylePath(styleFile);
                mapFragment.getMapView().setMapCustomStyleEnable(true);
            }
        }

        boolean locationPermissionGranted = SessionHelper.isLocationPermissionGranted(getContext());
        // Without permission no client starts, latLng stays null, and every confirm shows the
        // failure toast.
        if (locationPermissionGranted) {
            try {
                locationClient = new LocationClient(getContext());
                locationClient.registerLocationListener(locationListener);
                LocationClientOption locationOption = new LocationClientOption();
                locationOption.setIsNeedAddress(true);
                locationOption.setOpenGnss(true);
                locationOption.setCoorType("bd09ll");
                // A fix every 5000 ms until the dialog closes. Each valid fix overwrites
                // latLng and address.
                locationOption.setScanSpan(5000);
                locationClient.setLocOption(locationOption);
                locationClient.start();
            } catch (Exception e) {
                ToastUtil.show("\u542f\u52a8\u5b9a\u4f4d\u5931\u8d25\uff01");
                Timber.e(e);
            }
        } else {
            ToastUtil.show("\u65e0\u6cd5\u5b9a\u4f4d\uff01");
        }

        bindListeners();
    }

    /**
     * Coordinates arrive as decimal strings from onConfirmClick; signInfo is the entered text.
     */
    public final void submitSign(String signInfo, String address, String poiName, String lng, String lat) {
        // Dismissed in both callbacks, also once the dialog is closed.
        LoadingDialogHelper.showLoading(getContext());
        //获取定位缩略图
        JobApiService jobApiService = ApiClient.createService(JobApiService.class);
        // Zoom, width, height and the icon parameter are fixed for every request.
        int zoom = 17;
        int w = 408;
        int h = 240;
        String iconUrl = "-1,https://app.example/index/images/ic_bd_marker2.png";
        Call<MessageTo<String>> call = jobApiService.getMapImage(lng, lat, zoom, w, h, iconUrl);
        call.enqueue(new Callback<MessageTo<String>>() {
            @Override
            public void onResponse(Call<MessageTo<String>> call, Response<MessageTo<String>> response) {
                LoadingDialogHelper.dismissLoading(getContext());
                // Skips all UI work, and the sign callback, once the dialog is closed.
                if (!isVisible()) return;

                MessageTo<String> resultTo = response.body();
                // A null body, which Retrofit returns for a non-2xx response, or an unsuccessful
                // result keeps the dialog open so the user can confirm again.
                if (resultTo == null || !resultTo.isSuccess()) {
                    ToastUtil.show("\u83b7\u53d6\u7f29\u7565\u56fe\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
                    return;
                }
                // Dismissing first also stops the location client before the caller is notified.
                dismiss();

                if (signListener != null) {
                    // The response data is passed as the iconUrl argument.
                    signListener.onSigned(signInfo, address, poiName, lng, lat, resultTo.getData());
                }
            }

            @Override
            public void onFailure(Call<MessageTo<String>> call, Throwable t) {
                LoadingDialogHelper.dismissLoading(getContext());
                if (!isVisible()) return;
                ToastUtil.show("\u83b7\u53d6\u7f29\u7565\u56fe\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
            }
        });
    }

    public final void bindListeners() {
        binding.title.setOnClickListener(v -> onCancelClick(v));
        binding.tvItem.setOnClickListener(v -> onConfirmClick(v));
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the text is copied to the location view.
                binding.location.setText(s);
            }

        });
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // A click that ClickThrottle reports as repeated is ignored.
        if (ClickThrottle.isRepeatClick(view)) return;

        if (latLng == null || address == null) {
            ToastUtil.show("\u5b9a\u4f4d\u5931\u8d25\uff01");
            return;
        }
        String content = binding.content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u9762\u8bd5\u7b7e\u5230\u5185\u5bb9\uff01");
            return;
        }

        // Saved before the request, so the text is prefilled next time even if the map image
        // request fails.
        KvStore.putString(PrefKeys.chatInterviewSignContent, content);
        // String.valueOf gives the plain double text, e.g. 116.39 becomes "116.39".
        String lng = String.valueOf(latLng.longitude);
        String lat = String.valueOf(latLng.latitude);
        submitSign(content, address, poiName, lng, lat);
    }

    public void setSignListener(SignCallback callback) {
        this.signListener = callback;
    }

    /**
     * Created in initView only when location permission is granted.
     */
    public LocationClient locationClient;

    // 通过继承抽象类BDAbstractLocationListener定义监听类
    public final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Timber.e("onReceiveLocation: %s", location.toString());
            Timber.e("onReceiveLocation getLocTypeDescription: %s", location.getLocTypeDescription());


            // Fixes that arrive while there is no binding change nothing.
            if (binding == null) return;
            final LocationManager2 locationManager2 = LocationManager2.getInstance();
            // An invalid fix keeps the previous latLng, address and poiName.
            if (!locationManager2.isValidLocation(location)) {
                return;
            }

            // LatLng takes latitude first, then longitude.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());

            // Centres the map on the fix at zoom level 18.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 18));

            address = location.getAddrStr();


            // A fix without a named POI region leaves the earlier poiName in place.
            if (location.getPoiRegion() != null && !TextUtils.isEmpty(location.getPoiRegion().getName())) {
                poiName = location.getPoiRegion().getName();
            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        // Checking isStarted avoids stopping a client that never started or was already stopped in
        // onDestroyView.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // A back press, an outside tap or the host's end closes the dialog without dismiss()
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        super.onDestroyView();
    }

    /**
     * Receives the sign text, address, POI name, coordinates and the map image data after a
     * successful submit.
     */
    public interface SignCallback {
        void onSigned(String signInfo, String address, String poiName, String lng, String lat, String iconUrl);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // A destroyed manager cannot show the dialog, so the call is silently skipped; any
        // exception from super.show is printed rather than thrown.
        if (manager.isDestroyed()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

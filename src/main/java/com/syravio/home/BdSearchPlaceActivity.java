/*
 * Lets the user pick a location, then returns it to the calling screen as a PoiInfo result. A
 * pull-to-refresh reverse-geocodes the cached device location in pages of 20. The first page lists
 * saved history and the location's nearby POIs ahead of the geocoder's results, and later pages
 * are appended through the adapter's load-more. Whenever no location is cached, checkLocationReady
 * asks for permission or GPS, or requests a single fix that re-triggers the refresh. A separate
 * list of saved areas, fetched from the server, can be chosen through a dialog instead.
 */
package com.syravio.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hjq.permissions.XXPermissions;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivitySearchPlaceBinding;
import com.syravio.home.adapter.BdSearchPlaceAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.post.CheckareaTo;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.SelectLocationDialog;
import com.syravio.widget.LoadMoreAdapterView;

import java.util.ArrayList;
import java.util.List;

import app.common.SessionHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.LocationManager2;
import app.common.PermissionHelper;

import app.config.Callback;
import app.config.PrefKeys;

import app.api.ApiClient;
import app.api.JobApiService;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 百度地图
 */
public class BdSearchPlaceActivity extends BaseActivity implements Callback {

    /**
     * Page sent to the geocoder. Zero means a refresh, which rebuilds the whole list with history
     * and nearby entries first. Each load-more increments it.
     */
    private int pageIndex = 0;
    private ActivitySearchPlaceBinding binding;
    private GeoCoder geoCoder;
    private BdSearchPlaceAdapter adapter;
    /**
     * Cached device fix. It stays null until LocationManager2 has a last location or a one-shot
     * request succeeds, and every geocode request is gated on it.
     */
    private BDLocation location;
    private SelectLocationDialog selectDialog;
    /**
     * Set only by a successful fetchPlaceList response, so it can still be null when the dialog
     * opens.
     */
    List<CheckareaTo> placeList;
    List<PoiInfo> nearbyList = new ArrayList<>();
    List<PoiInfo> historyList = new ArrayList<>();
    private JobApiService apiService = ApiClient.createService(JobApiService.class);

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchPlaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("所在位置");
        initView();
        initData();
    }

    private void initView() {
        adapter = new BdSearchPlaceAdapter();
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // tvTitle2 opens the saved-area dialog. fetchPlaceList shows or hides it depending on the
        // server reply.
        binding.tvTitle2.setOnClickListener(this::showSelectDialog);
    }

    private void initData() {
        // History and nearby POIs are loaded before autoRefresh at the end, because the page-0
        // geocode result merges both lists.
        fetchPlaceList();
        loadHistory();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
        location = LocationManager2.getInstance().getLastLocation();
        loadNearbyPois();
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // The refresh layout's own load-more is off because paging goes through the adapter's
        // module. That module also stays disabled until the first page has been shown.
        binding.refreshLayout.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView(false));
        // Load-more fires when two items remain below the visible end.
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Triggers onRefresh, which passes through checkLocationReady before any geocode request.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 检查定位服务是否就绪；若未就绪，返回 false 并结束刷新动画。
     * 已有 location 缓存时直接返回 true，无需每次重新请求。
     */
    private boolean checkLocationReady() {
        // A cached location short-circuits to true, so all the prompts below run only while no fix
        // is known.
        if (adapter == null || binding.refreshLayout == null) return false;
        if (location != null) return true;

        // Both animations are stopped here because no geocode request follows on this path.
        binding.refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();

        // Missing permission is checked first, then GPS state, and only when both are fine is a
        // single fix requested.
        if (!XXPermissions.isGrantedPermissions(this, LocationQueryUtil.locationPermissions)) {
            new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(new JYConfirmPopupView(this, "温馨提示", "星河需要您进行以下授权：\n获取定位权限，用于获取位置信息", this::openPermissionSettings, null)).show();
        } else if (!SessionHelper.isGpsEnabled(this)) {
            new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(new JYConfirmPopupView(this, "温馨提示", "当前未打开GPS定位，无法获取位置信息，去打开？", this::openGpsSettings, null)).show();
        } else {
            // onLocationReceived stores the fix and calls autoRefresh, so onRefresh runs again and
            // this time passes the check.
            LocationManager2.getInstance().requestLocationOnce(this, this::onLocationReceived);
        }
        return false;
    }

    /** 预加载附近 POI 到 nearbyList */
    private void loadNearbyPois() {
        // Without a location, nearbyList keeps whatever it already held.
        if (location == null) return;
        // The list is cleared before the empty-POI return, so POIs from an earlier fix do not
        // survive a fix that has none.
        nearbyList.clear();
        List<Poi> list = location.getPoiList();
        if (list == null || list.isEmpty()) return;
        for (Poi poi : list) {
            PoiInfo poiInfo = new PoiInfo();
            // Each entry gets city plus district and the device's own coordinates, not coordinates
            // of the POI itself.
            poiInfo.setCity(location.getCity() + location.getDistrict());
            poiInfo.setAddress(poi.getAddr());
            poiInfo.setUid(poi.getId());
            poiInfo.setName(poi.getName());
            poiInfo.setTag(poi.getTags());
            poiInfo.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            nearbyList.add(poiInfo);
        }
    }

    private final OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // Forward-geocode results are not shown. The callback only stops the refresh and
            // load-more animations.
            binding.refreshLayout.finishRefresh();
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Geocoder results can arrive after the view binding is gone, so they are dropped.
            if (binding == null) return;

            List<PoiInfo> mList = new ArrayList<>();
            if (pageIndex == 0) {
                mList.addAll(historyList);
                mList.addAll(nearbyList);
            }
            if (result != null && result.getPoiList() != null) {
                if (location != null) {
                    for (PoiInfo poiInfo : result.getPoiList()) {
                        // The district is appended to each result's city, mirroring the format
                        // loadNearbyPois builds, but only while a location is known.
                        poiInfo.setCity(poiInfo.getCity() + location.getDistrict());
                    }
                }
                mList.addAll(result.getPoiList());
            }

            if (pageIndex == 0) {
                binding.refreshLayout.finishRefresh();
                int historySize = (historyList == null) ? 0 : historyList.size();
                // A fallback entry is added only when nothing beyond history was found. For
                // example, with 3 history items, no nearby POIs and a null result, mList has 3
                // entries, 3 <= 3 holds, and the current street is appended.
                if (location != null && pageIndex == 0 && mList.size() <= historySize) {
                    PoiInfo poiInfo = new PoiInfo();
                    poiInfo.setCity(location.getCity() + location.getDistrict());
                    poiInfo.setName(location.getStreet());
                    poiInfo.setAddress(location.getAddrStr());
                    // The synthesized entry carries uid "-1" and an empty tag in place of SDK
                    // values.
                    poiInfo.setUid("-1");
                    poiInfo.setTag("");
                    poiInfo.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                    mList.add(poiInfo);
                }
                adapter.setList(mList);
                // Load-more is enabled only after the first page has been placed in the adapter.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                // On later pages an empty result ends paging; otherwise the module is marked
                // complete and the results are appended.
                if (mList.size() <= 0) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.addData(mList);
            }
        }
    };

    private void onRefresh(RefreshLayout refreshLayout) {
        if (!checkLocationReady()) return;   // 无权限/GPS → 打开定位页/弹Popup
        pageIndex = 0;
        requestReverseGeoCode(pageIndex, location);
    }

    private void onLoadMore() {
        if (!checkLocationReady()) return;   // 无定位 → 不继续请求
        // The page is advanced before the request is sent, so the next result is treated as an
        // appended page.
        pageIndex++;
        requestReverseGeoCode(pageIndex, location);
    }

    private void requestReverseGeoCode(int pageIndex, BDLocation location) {
        // Queries 20 POIs per page within radius 5000 of the cached fix, with pageNum taken from
        // pageIndex.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(location.getLatitude(), location.getLongitude()))
                .pageSize(20).pageNum(pageIndex).radius(5000));
        Timber.i("定位" + location.getCity() + location.getAddrStr());

    }

    private void onLocationReceived(BDLocation bdLocation) {
        // A fix arriving after the activity finished is ignored.
        if (isFinish()) return;
        if (bdLocation == null) {
            showToast("定位失败，请重试！");
            return;
        }
        location = bdLocation;
        loadNearbyPois();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 地址变更
     */
    private void onPlaceSelected(CheckareaTo checkareaTo) {
        // A null selection is ignored and the activity stays open.
        if (checkareaTo != null) {
            Intent data = new Intent();
            // The saved area is returned as a PoiInfo. "Displaylocation" is "1" here and "2" in
            // returnPoiResult, so the caller can tell which path produced the result.
            data.putExtra("PoiInfo", checkareaTo.toPoiInfo());
            data.putExtra("Displaylocation", "1");
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void showSelectDialog(View view) {
        selectDialog = new SelectLocationDialog(this);
        selectDialog.showLocations(placeList);
        selectDialog.setCallBack(this::onPlaceSelected);

    }

    @Override
    public void onResult(Object object) {
        // The adapter's item click routes here. The cast assumes the clicked object is a PoiInfo,
        // and anything else throws ClassCastException.
        returnPoiResult((PoiInfo) object);
    }

    /**
     * 返回poi点
     */
    public void returnPoiResult(PoiInfo poiInfo) {
        Intent data = new Intent();
        data.putExtra("PoiInfo", poiInfo);
        data.putExtra("Displaylocation", "2");
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        // The geocoder created in initData is released before the base teardown.
        geoCoder.destroy();
        super.onDestroy();
    }

    private static final int REQ_CODE = 3000;

    private void openPermissionSettings() {
        PermissionHelper.requestLocationPermission(this);
    }

    private void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen is opened for a result, and onActivityResult refreshes when it
        // returns.
        startActivityForResult(intent, LocationQueryUtil.gpsRequestCode);
    }


    //查询问人求职地点列表数据
    private void fetchPlaceList() {
        UserSession userSession = UserSession.getInstance();
        // With no session or user id, no request is made and tvTitle2 keeps its layout visibility.
        if (userSession == null || TextUtils.isEmpty(userSession.getUserId())) return;
        apiService.checkArea(userSession.getUserId()).enqueue(new retrofit2.Callback<MessageTo<List<CheckareaTo>>>() {
            @Override
            public void onResponse(Call<MessageTo<List<CheckareaTo>>> call, Response<MessageTo<List<CheckareaTo>>> response) {
                // A reply arriving after the activity finished is dropped before the binding is
                // touched.
                if (isFinish()) return;
                // The saved-area button is shown only when the body reports code 200. Any other
                // body, or no body, hides it.
                if (response.body() != null && response.body().getCode() == 200) {
                    binding.tvTitle2.setVisibility(View.VISIBLE);
                    placeList = new ArrayList<>();
                    placeList = response.body().getData();
                } else {
                    binding.tvTitle2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<List<CheckareaTo>>> call, Throwable t) {
            }
        });
    }

    private void loadHistory() {
        // History is stored per user as a JSON list under the user id plus a fixed key suffix. An
        // absent entry yields an empty string and nothing is loaded.
        String poiInfoStr = KvStore.getStringOr(mUserHelper.getUserId() + PrefKeys.userPostLocationData, "");
        if (!TextUtils.isEmpty(poiInfoStr)) {
            // The list is cleared only when a stored value exists. A parse that returns null or an
            // empty list leaves it empty.
            historyList.clear();
            List<PoiInfo> tempList = JsonUtils.parseList(poiInfoStr, PoiInfo.class);
            if (tempList != null && tempList.size() > 0) historyList.addAll(tempList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh runs whatever the result code is, so the location checks are repeated after
        // the user returns from settings.
        if (requestCode == LocationQueryUtil.gpsRequestCode || requestCode == REQ_CODE) {
            binding.refreshLayout.autoRefresh();
        }
    }
}

/*
 * Shows one target place on a Baidu map and, when the caller turns on route mode, plans commute
 * routes to it from a chosen start point. initFromIntent reads the target and labels from the
 * Intent and wires the listeners, then checkLocationPermission works through the permission and
 * GPS checks before requestLocation. Its callback picks a start point and either plans a route or
 * shows markers. Searches answer asynchronously, through listener fields that draw into the single
 * routeOverlay slot, fill the shared adapter and drop results that no longer fit the current mode.
 */
package com.syravio.home;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;
import overlay.BikingRouteOverlay;
import overlay.DrivingRouteOverlay;
import overlay.MapOverlay;
import overlay.MarkerOverlay;
import overlay.MassTransitRouteOverlay;
import overlay.PoiOverlay;
import overlay.WalkingRouteOverlay;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMapBinding;
import com.syravio.home.adapter.MapRoutePlanOrPoiAdapter;
import com.syravio.im.ChatLocationSelectActivity;
import com.syravio.module.common.BusRouteLine;
import com.syravio.module.common.SaveHomeTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.search.PostDetailTo;
import com.syravio.widget.dialog.NavDialog;
import com.syravio.widget.dialog.ReportPost2Dialog;

import app.common.ImagePreviewHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.SessionHelper;
import app.config.PrefKeys;

import ui.slideback.SlideDirection;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MapActivity extends BaseActivity {

    /**
     * Inflated in onCreate; many methods null-check it because map and search callbacks can arrive
     * after teardown.
     */
    public ActivityMapBinding binding;

    public BaiduMap baiduMap;
    public RoutePlanSearch routePlanSearch;
    public PoiSearch poiSearch;
    public GeoCoder geoCoder;
    /**
     * The single overlay currently on the map. Every drawing path calls releaseOverlay before
     * replacing it, so at most one overlay set is shown at a time. Route-row clicks reuse it only
     * when its type matches the clicked row.
     */
    public MapOverlay routeOverlay;
    /**
     * Shared list for route lines, POI results and the start-point search header. Row view types 0
     * to 3 match the travel-mode codes used by searchRouteByMode, and 4 is a POI row.
     */
    public MapRoutePlanOrPoiAdapter adapter;

    /**
     * Destination parsed from the Intent. It is fixed for the activity's life and is the centre
     * for every POI search and the end of every route.
     */
    public LatLng targetLatLng;
    /**
     * Device position from the last location fix. It stays null until a fix arrives, and stays
     * null for good when location fails or is denied.
     */
    public LatLng currentLatLng;
    /**
     * Route origin. It is set from the saved home, the device fix, a picked POI or the location
     * picker, and it is always changed together with startName and startCity.
     */
    public LatLng startLatLng;

    // 地址标题部分
    public String address;
    /**
     * Short label taken from the Intent address by extractDisplayName, shown as the destination
     * title and passed to navigation.
     */
    public String displayName;
    /**
     * Starts as the first segment of the Intent address. A reverse geocode that returns a city
     * name overwrites it.
     */
    public String city;
    public String currentAddress;
    public String currentCity;
    public String startName;
    public String startCity;

    // 是否显示路线规划模式
    public boolean isRoutePlanMode = false;

    /**
     * Last keyword sent in header-search mode. The POI listener uses it to highlight matches;
     * plain nearby searches do not update it.
     */
    public String poiKeyword;

    public String companyName;
    public String jobsId;
    public String job7733Id;
    /**
     * Parsed from the optional "reportJson" extra. The report button is shown only when its data
     * list is non-empty.
     */
    public PostDetailTo.PostDetailMapReport mapReport;

    public String floorPlanText;
    public String floorPlanUrl;


    /**
     * Created on first use and reused for every navigation request.
     */
    public NavDialog navDialog;
    /**
     * Created once, on the first report click, with the report data held at that moment; later
     * clicks show the same instance.
     */
    public ReportPost2Dialog reportDialog;

    /**
     * Returns from the location picker to onLocationPicked, which saves the picked place as the
     * user's home.
     */
    public ActivityResultLauncher<Intent> locationPickerLauncher;
    /**
     * Returns from the system location settings screen to onGpsSettingsResult, which checks GPS
     * again.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Accepts only the picker's result code 0x78 with data attached. Both coordinates must be
     * non-empty before anything changes. The home is saved as JSON under a key suffixed with the
     * current user id, becomes the route start, and is posted on the EventBus so other screens can
     * update.
     */
    private void onLocationPicked(ActivityResult result) {
        if (result.getResultCode() == 0x78 && result.getData() != null) {
            String long_ = result.getData().getStringExtra("longitude");
            String lati = result.getData().getStringExtra("latitude");
            String address_ = result.getData().getStringExtra("address");
            String name = result.getData().getStringExtra("detail");
            String city = result.getData().getStringExtra("city");
            if (!TextUtils.isEmpty(long_) && !TextUtils.isEmpty(lati)) {
                SaveHomeTo saveHome = new SaveHomeTo(lati, long_, address_, name, city);
                KvStore.putString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId(), JsonUtils.toJson(saveHome));
                startLatLng = saveHome.toLatLng();
                startName = saveHome.getName();
                startCity = saveHome.getCity();
                // The field shows a fixed home label, not the picked name. onHomeClick compares
                // startName with the saved home name to restore this label later.
                binding.dragBinding.routePlanBinding.editText.setText("我的住址");
                // Leaves search-edit mode and replans the route from the new start.
                showSelectedLocation();
                EventBus.getDefault().post(new Event<>(EventCode.UPDATE_MY_HOME_LAT_LNG, saveHome));
            }
        }
    }

    /**
     * Runs a POI search on each non-empty change to the text and clears the list when the text
     * becomes empty.
     */
    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                searchPoi(s.toString());
            } else {
                adapter.clear();
            }
        }
    };


    /**
     * Applies POI results in only two states. With route mode active and the start-point header
     * shown, the results just fill the list as start candidates. With neither, they are also drawn
     * as a PoiOverlay for the quick-search chips. Results that arrive in any other state, for
     * example after the user has switched modes, are ignored.
     */
    public OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            if (isRoutePlanActive() && adapter.isHeaderShown()) {
                adapter.setHighlightKeyword(poiKeyword);
                if (result != null && result.getAllPoi() != null) {
                    List<Object> list = new ArrayList<>(result.getAllPoi());
                    adapter.setNewInstance(list);
                } else {
                    // A null or empty result clears the list, so the empty view shows in place of
                    // stale rows.
                    adapter.setNewInstance(null);
                }
            } else if (!isRoutePlanActive() && !adapter.isHeaderShown()) {
                // The old overlay is removed before the POI markers go in, and the new overlay is
                // stored so it can be removed later.
                releaseOverlay();
                PoiOverlay overlay = new PoiOverlay(baiduMap);
                overlay.setData(result);
                overlay.addToMap();
                overlay.zoomToSpan();
                routeOverlay = overlay;
                if (result != null && result.getAllPoi() != null) {
                    List<Object> list = new ArrayList<>(result.getAllPoi());
                    adapter.setNewInstance(list);
                } else {
                    adapter.setNewInstance(null);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    /**
     * Every route callback first checks that route mode is still selected, so a late answer cannot
     * draw over the marker view. Each one draws only the first returned line, lists all of them,
     * and swaps the loading empty view set by searchRouteByMode for the common empty view.
     */
    public OnGetRoutePlanResultListener routePlanResultListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (!isRoutePlanActive()) return;
            releaseOverlay();
            WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMap);
            // With no route lines the overlay stays empty but is still stored, so the list shows
            // the empty view and the map shows nothing.
            if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
            List<Object> list = new ArrayList<>();
            if (result.getRouteLines() != null) {
                list.addAll(result.getRouteLines());
            }
            adapter.setNewInstance(list);
            adapter.setEmptyView(R.layout.empty_common_view);
            routeOverlay = overlay;
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
            if (!isRoutePlanActive()) return;
            releaseOverlay();
            MassTransitRouteOverlay overlay = new MassTransitRouteOverlay(baiduMap);
            // Origin and destination count as the same city when their city ids match; missing
            // origin or destination data counts as different cities.
            if (result.getOrigin() != null && result.getDestination() != null) {
                overlay.setSameCity(result.getOrigin().getCityId() == result.getDestination().getCityId());
            } else {
                overlay.setSameCity(false);
            }
            if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
            // Transit lines are wrapped in BusRouteLine objects with tags and summaries, not
            // listed raw.
            adapter.setNewInstance(buildBusRouteLines(result.getRouteLines()));
            adapter.setEmptyView(R.layout.empty_common_view);
            routeOverlay = overlay;
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (!isRoutePlanActive()) return;
            releaseOverlay();
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
            if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
            List<Object> list = new ArrayList<>();
            if (result.getRouteLines() != null) {
                list.addAll(result.getRouteLines());
            }
            adapter.setNewInstance(list);
            adapter.setEmptyView(R.layout.empty_common_view);
            routeOverlay = overlay;
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
            if (!isRoutePlanActive()) return;
            releaseOverlay();
            BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
            if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
            List<Object> list = new ArrayList<>();
            if (result.getRouteLines() != null) {
                list.addAll(result.getRouteLines());
            }
            adapter.setNewInstance(list);
            adapter.setEmptyView(R.layout.empty_common_view);
            routeOverlay = overlay;
        }

        @Override
        public void onGetIntegralRouteResult(IntegralRouteResult integralRouteResult) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launchers are registered before anything else, because activity-result registration
        // has to happen during creation, before the activity is started.
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        locationPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onLocationPicked(result)
        );
        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onGpsSettingsResult(result)
        );
        setContentView(binding.getRoot());
        setSwipeBackDirection(SlideDirection.NO);
        // May finish the activity early when the Intent has no coordinates.
        initFromIntent(savedInstanceState);
        ImmersionBar.with(this).navigationBarDarkIcon(!isDarkThemeMode()).init();
        // Starts the permission, GPS and location chain that decides which view is shown.
        checkLocationPermission();
        if (isDarkThemeMode()) {
            // Dark mode applies a custom map style file copied by LocationQueryUtil, and only when
            // the copy produced a path.
            String customStyleFilePath = LocationQueryUtil.copyMapStyleConfig(this);
            if (!TextUtils.isEmpty(customStyleFilePath)) {
                binding.mapView.setMapCustomStylePath(customStyleFilePath);
                binding.mapView.setMapCustomStyleEnable(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The three search objects are created lazily, so each may still be null here.
        super.onDestroy();
        // 释放 Geocoder
        if (geoCoder != null) geoCoder.destroy();
        // 释放 PoiSearch
        if (poiSearch != null) poiSearch.destroy();
        // 释放 RoutePlanSearch
        if (routePlanSearch != null) routePlanSearch.destroy();
        // MapView must get the activity's lifecycle calls forwarded to it; the same holds in
        // onPause and onResume.
        if (binding != null) binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) binding.mapView.onResume();
    }

    /**
     * 截取覆盖物名称
     */
    public final String extractDisplayName(String address) {
        // Keeps the part after the first "·" when there is one. For "Park·Gate 3(1.2公里)" the split
        // gives "Gate 3(1.2公里)", and the 公里) suffix check cuts it to "Gate 3". Without a "·" the
        // whole string goes through the suffix check. Empty or null input is returned unchanged.
        if (TextUtils.isEmpty(address)) return address;

        // 优先按“·”分割
        String[] parts = address.split("·");
        if (parts.length > 1) {
            address = parts[1];
        }

        // 以“公里)”结尾时去掉括号及其后的内容
        if (!TextUtils.isEmpty(address) && address.contains("(") && address.endsWith("公里)")) {
            // 提取括号前的内容
            String[] bracketParts = address.split("\\(");
            // Everything from the first "(" onward is dropped, even when the text holds more than
            // one bracket.
            return bracketParts[0];
        }

        return address;
    }

    /**
     * 截取地址内容
     */
    public final String extractShortAddress(String address) {
        // The counterpart of extractDisplayName that keeps the segment before the first "·". For
        // "Park·Gate 3(1.2公里)" it returns "Park". When the address starts with "·", that first
        // segment is empty and an empty string comes back.
        if (TextUtils.isEmpty(address)) return address;

        // 优先按“·”分割
        String[] parts = address.split("·");
        // split always returns at least one element here, so this takes the first segment, or the
        // whole string when there is no "·".
        if (parts.length > 0) {
            address = parts[0];
        }

        // 以“公里)”结尾时去掉括号及其后的内容
        if (!TextUtils.isEmpty(address) && address.contains("(") && address.endsWith("公里)")) {
            // 提取括号前的内容
            String[] bracketParts = address.split("\\(");
            return bracketParts[0];
        }

        return address;
    }

    /**
     * Fills the address line under the title with the geocoder's address followed directly by its
     * semantic description, with no separator, and updates city when the result names one. It is
     * called only when no company name was given.
     */
    public final void reverseGeocode(LatLng latLng) {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The answer is asynchronous and can arrive after destruction.
                if (binding == null) return;

                if (result != null) {
                    if (result.getAddressDetail() != null &&
                            !TextUtils.isEmpty(result.getAddressDetail().city)) {
                        city = result.getAddressDetail().city;
                    }
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(result.getAddress())) {
                        sb.append(result.getAddress());
                    }
                    if (!TextUtils.isEmpty(result.getSematicDescription())) {
                        sb.append(result.getSematicDescription());
                    }
                    binding.textView1.setVisibility(View.VISIBLE);
                    binding.textView1.setText(sb.toString());
                }
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Reads every Intent extra, lays out the views for the status and navigation bars, centres the
     * map on the target and attaches all listeners. The "lat" and "lng" extras are required.
     * Without them the activity shows an error toast and finishes before any view or listener is
     * set up.
     */
    public final void initFromIntent(Bundle savedInstanceState) {
        binding.mapView.onCreate(this, savedInstanceState);

        // 动态截取地址
        address = getIntent().getStringExtra("address");
        displayName = extractDisplayName(address);
        city = extractShortAddress(address);
        // Coordinates arrive as strings and are parsed below.
        String latString = getIntent().getStringExtra("lat");
        String lngString = getIntent().getStringExtra("lng");
        isRoutePlanMode = getIntent().getBooleanExtra("isShowRoutePlanMode", false);

        companyName = getIntent().getStringExtra("companyName");
        jobsId = getIntent().getStringExtra("jobsId");
        job7733Id = getIntent().getStringExtra("job7733Id");
        floorPlanText = getIntent().getStringExtra("floorPlanTxt");
        floorPlanUrl = getIntent().getStringExtra("floorPlanUrl");

        //获取上报的类型
        String mapTypeStr = getIntent().getStringExtra("reportJson");

        if (!TextUtils.isEmpty(mapTypeStr)) {
            mapReport = JsonUtils.parseObject(mapTypeStr, PostDetailTo.PostDetailMapReport.class);
        }

        // This check happens before parsing. Text that is present but not numeric gets past it and
        // falls back to 0,0.
        if (TextUtils.isEmpty(latString) || TextUtils.isEmpty(lngString)) {
            showToast("位置错误！");
            finish();
            return;
        }
        BarUtils.addMarginTopEqualStatusBarHeight(binding.imageView1);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.imageView2);
        ViewGroup.LayoutParams params = binding.divider.getLayoutParams();
        // The divider grows to the navigation-bar height only when the device has a navigation
        // bar, keeping content clear of it under the translucent full-screen layout.
        if (params != null && ImmersionBar.hasNavigationBar(this)) {
            params.height = ImmersionBar.getNavigationBarHeight(this);
            binding.divider.setLayoutParams(params);
        }
        // The mode toggle is shown only when route mode is enabled. The map option starts bold
        // because the map view is shown first.
        if (isRoutePlanMode) {
            BarUtils.addMarginTopEqualStatusBarHeight(binding.group);
            binding.radioGroup.setVisibility(View.VISIBLE);
            binding.radioButton2.getPaint().setFakeBoldText(true);
        }
        double lat = 0;
        double lng = 0;
        try {
            lat = Double.parseDouble(latString);
            lng = Double.parseDouble(lngString);
        } catch (Exception e) {
            // A parse failure is logged and leaves lat and lng at 0.
            Timber.e(e);
        }
        this.targetLatLng = new LatLng(lat, lng);

        baiduMap = binding.mapView.getMap();
        //去掉地图上面表示比例的东东
        setupMap();
        moveToTarget();
        binding.textView3.setText(displayName);
        // A company name takes the place of the reverse-geocoded address line, so no geocode
        // request is sent when one is given.
        if (TextUtils.isEmpty(companyName)) {
            binding.textView5.setVisibility(View.GONE);
            reverseGeocode(targetLatLng);
        } else {
            binding.textView5.setText(companyName);
            binding.textView5.setVisibility(View.VISIBLE);
            binding.textView1.setVisibility(View.GONE);
        }
        // The floor-plan link needs both its text and its URL.
        if(TextUtils.isEmpty(floorPlanUrl) || TextUtils.isEmpty(floorPlanText)) {
            binding.textView6.setVisibility(View.GONE);
        } else {
            binding.textView6.setText(floorPlanText);
            binding.textView6.setVisibility(View.VISIBLE);
        }

        // 有举报数据时才显示举报按钮
        if(mapReport != null && mapReport.getData() != null && !mapReport.getData().isEmpty()) {
            binding.imageView2.setVisibility(View.VISIBLE);
        } else {
            binding.imageView2.setVisibility(View.GONE);
        }

        // The adapter gets the target so its rows can measure distances from it.
        adapter = new MapRoutePlanOrPoiAdapter(targetLatLng);
        adapter.addChildClickViewIds(R.id.tvNavigation, R.id.tvChooseLocation, R.id.llMyLocation, R.id.llMyHome);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter, view, position));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onRouteItemClick(baseQuickAdapter, view, position));
        binding.dragBinding.recyclerView.setAdapter(adapter);
        binding.radioGroup.setOnCheckedChangeListener((group, checkId) -> onModeChanged(group, checkId));
        binding.dragBinding.poiBinding.radioGroup.setOnCheckedChangeListener((group, checkId) -> onQuickSearchChanged(group, checkId));
        // The saved travel mode is restored before its change listener is attached, so restoring
        // it neither saves the mode again nor starts a route search.
        restoreTravelModeRadio();
        binding.dragBinding.routePlanBinding.radioGroup.setOnCheckedChangeListener((group, checkId) -> onTravelModeChanged(group, checkId));
        binding.dragBinding.routePlanBinding.imageView.setOnClickListener(view -> onSearchClick(view));
        binding.dragBinding.routePlanBinding.editText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        binding.dragBinding.routePlanBinding.textView.setOnClickListener(v -> onHomeClick(v));
        binding.textView2.setOnClickListener(v -> onNavClick(v));
        binding.imageView1.setOnClickListener(v -> onBackClick(v));
        binding.imageView2.setOnClickListener(v -> onReportClick(v));
        binding.textView6.setOnClickListener(v -> onFloorPlanClick(v));
    }

    /**
     * True while the start-point field is being edited. onSearchClick shows the routePlanBinding
     * text view on entering edit mode, and showSelectedLocation hides it on leaving.
     */
    public final boolean isSearchEditing() {
        if (binding == null) return false;
        return isRoutePlanActive() && binding.dragBinding.routePlanBinding.textView.getVisibility() == View.VISIBLE;
    }

    /**
     * Route planning is live only when the Intent enabled route mode and the commute option is
     * checked. Most callbacks test this to decide whether a result still applies.
     */
    public final boolean isRoutePlanActive() {
        if (binding == null) return false;
        return isRoutePlanMode && binding.radioGroup.getCheckedRadioButtonId() == R.id.rb_commute;
    }

    @Override
    public boolean translucentFull() {
        return true;
    }

    /**
     * Steps run in order: request permissions if missing, then ask the user to turn on GPS if it
     * is off, then request a location. Each blocking step returns, and its callback continues the
     * chain.
     */
    public final void checkLocationPermission() {
        if (!XXPermissions.isGrantedPermissions(this, LocationQueryUtil.locationPermissions)) {
            XXPermissions.with(this)
                    .interceptor(new PermissionRationaleInterceptor())
                    .description(new PermissionRationaleHelper())
                    .permissions(LocationQueryUtil.locationPermissions)
                    .request((grantedList, deniedList) -> onPermissionResult(grantedList, deniedList));
            return;
        }
        if (!SessionHelper.isGpsEnabled(this)) {
            // The prompt cannot be dismissed by touching outside it or pressing back, so one of
            // its two buttons always runs the next step.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .isDestroyOnDismiss(true)
                    .isDarkTheme(isDarkThemeMode())
                    .asConfirm("请打开GPS定位", null, "取消", "去设置", () -> openLocationSettings(),
                            () -> onSettingsResult(), false)
                    .show();
            return;
        }
        requestLocation();
    }

    public final void onPermissionResult(List<IPermission> grantedList, List<IPermission> deniedList) {
        // All permissions granted continues to the location request. Any denial falls back to the
        // plain map with markers.
        if (deniedList.isEmpty()) {
            requestLocation();
            return;
        }
        showToast("未授予定位权限，仅显示地图");
        showMapOnly();
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        settingsLauncher.launch(intent);
    }

    /**
     * Called on return from system settings, whatever the result code; GPS state is read again.
     */
    public final void onGpsSettingsResult(ActivityResult result) {
        if (SessionHelper.isGpsEnabled(this)) {
            requestLocation();
        } else {
            showToast("未打开GPS定位,仅显示地图");
            showMapOnly();
        }
    }

    /**
     * Runs when the GPS prompt is cancelled. It still checks GPS again, in case it was turned on
     * by other means, before falling back to the map-only view.
     */
    public final void onSettingsResult() {
        if (SessionHelper.isGpsEnabled(this)) {
            requestLocation();
        } else {
            showToast("未打开GPS定位,仅显示地图");
            showMapOnly();
        }
    }

    public final void moveToTarget() {
        // 设置地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom is set first, then a second update centres on the target, so the view ends at zoom
        // 18 over the target.
        builder.zoom(18f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // 直接定位
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(targetLatLng);
        baiduMap.setMapStatus(update);
    }

    public final void requestLocation() {
        // The location result comes back through the callback into onLocationReceived.
        LocationManager2.getInstance().requestLocation(getApplicationContext(), 3, location -> {
            onLocationReceived(location);
        });
    }

    /**
     * A null fix shows a toast and the marker view, with the map option bold to match. A good fix
     * records the position, shows the straight-line distance, and picks the route start: the saved
     * home when one parses to a point, otherwise the fix itself.
     */
    public final void onLocationReceived(BDLocation location) {
        // The callback can fire after the user has left.
        if (isFinish()) return;
        if (location == null) {
            showToast("定位失败");
            binding.radioButton2.getPaint().setFakeBoldText(true);
            binding.radioButton1.getPaint().setFakeBoldText(false);
            showMarkerWithoutRoute();
            return;
        }
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        currentCity = location.getCity();
        currentAddress = location.getAddrStr();

        binding.textView4.setText("直线距离" + MapRoutePlanOrPoiAdapter.formatDistance(LocationManager2.getInstance().safeDistance(targetLatLng, currentLatLng)));

        SaveHomeTo saveHome = null;
        String homeStr = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
        // A stored literal "null", as can be written when null is serialized, counts as no saved
        // home.
        if (!TextUtils.isEmpty(homeStr) && !"null".equals(homeStr)) {
            saveHome = JsonUtils.parseObject(homeStr, SaveHomeTo.class);
        }
        if (saveHome != null && saveHome.toLatLng() != null) {
            startLatLng = saveHome.toLatLng();
            startName = saveHome.getName();
            startCity = saveHome.getCity();
            binding.dragBinding.routePlanBinding.editText.setText("我的住址");
        } else {
            startLatLng = currentLatLng;
            startName = location.getAddrStr();
            startCity = location.getCity();
            binding.dragBinding.routePlanBinding.editText.setText("当前位置");
        }
        binding.dragBinding.routePlanBinding.textView2.setText(displayName);
        // With route mode active, the first route is planned and the panel is shown collapsed.
        // Otherwise only markers are drawn.
        if (isRoutePlanActive()) {
            planRoute(binding.dragBinding.routePlanBinding.radioGroup.getCheckedRadioButtonId());
            binding.dragLayout.setVisibility(View.VISIBLE);
            binding.dragLayout.collapse();
        } else {
            showMarkerWithoutRoute();
        }
    }

    /**
     * Draws the current-position and target markers, hides the route panel and shows the place
     * details again. The details are the company name or the geocoded address, plus the floor-plan
     * link when both its parts exist. This undoes the hiding done when commute mode is chosen.
     */
    public final void showMarkerWithoutRoute() {
        releaseOverlay();
        MarkerOverlay overlay = new MarkerOverlay(baiduMap);
        overlay.setData(currentLatLng, targetLatLng);
        overlay.addToMap();
        routeOverlay = overlay;
        binding.dragLayout.setVisibility(View.GONE);
        binding.group.setVisibility(View.VISIBLE);

        if(TextUtils.isEmpty(companyName)) {
            binding.textView1.setVisibility(View.VISIBLE);
            binding.textView5.setVisibility(View.GONE);
        } else {
            binding.textView1.setVisibility(View.GONE);
            binding.textView5.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(floorPlanUrl) || TextUtils.isEmpty(floorPlanText)) {
            binding.textView6.setVisibility(View.GONE);
        } else {
            binding.textView6.setVisibility(View.VISIBLE);
        }


        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(targetLatLng);
        baiduMap.setMapStatus(update);
    }

    /**
     * Fallback when location is denied or GPS stays off. It also hides the mode toggle and the
     * distance text, since with no position there is nothing to route from. currentLatLng is
     * usually still null here.
     */
    public final void showMapOnly() {
        binding.radioGroup.setVisibility(View.GONE);
        binding.dragLayout.setVisibility(View.GONE);
        binding.group.setVisibility(View.VISIBLE);
        binding.textView4.setVisibility(View.GONE);
        if(TextUtils.isEmpty(companyName)) {
            binding.textView1.setVisibility(View.VISIBLE);
            binding.textView5.setVisibility(View.GONE);
        } else {
            binding.textView1.setVisibility(View.GONE);
            binding.textView5.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(floorPlanUrl) || TextUtils.isEmpty(floorPlanText)) {
            binding.textView6.setVisibility(View.GONE);
        } else {
            binding.textView6.setVisibility(View.VISIBLE);
        }
        releaseOverlay();
        MarkerOverlay overlay = new MarkerOverlay(baiduMap);
        overlay.setData(currentLatLng, targetLatLng);
        overlay.addToMap();
        routeOverlay = overlay;

        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(targetLatLng);
        baiduMap.setMapStatus(update);
    }


    /**
     * Hides the scale and zoom controls and turns off the blue my-location layer; positions are
     * shown by MarkerOverlay instead.
     */
    public final void setupMap() {
        if (binding == null) return;
        binding.mapView.showScaleControl(false);
        binding.mapView.showZoomControls(false);
        // 移除地图控件的第二个子视图
        binding.mapView.removeViewAt(1);
        baiduMap.setMyLocationEnabled(false);
    }

    /**
     * Removes the current overlay and clears the slot, so a second call does nothing. Before the
     * map exists the slot is left as it is.
     */
    public final void releaseOverlay() {
        if (baiduMap == null) return;
        if (routeOverlay != null) routeOverlay.removeFromMap();
        routeOverlay = null;
    }

    /**
     * Stored codes follow the travel-mode codes written by saveTravelMode. With nothing stored the
     * default is 3, and an unknown code checks the same button as code 0.
     */
    public final void restoreTravelModeRadio() {
        int planType = KvStore.getInt(PrefKeys.routePlanType, 3);
        switch (planType) {
            case 0:
                binding.dragBinding.routePlanBinding.radioButton2.setChecked(true);
                break;
            case 1:
                binding.dragBinding.routePlanBinding.radioButton1.setChecked(true);
                break;
            case 2:
                binding.dragBinding.routePlanBinding.radioButton4.setChecked(true);
                break;
            case 3:
                binding.dragBinding.routePlanBinding.radioButton3.setChecked(true);
                break;
            default:
                binding.dragBinding.routePlanBinding.radioButton2.setChecked(true);
                break;
        }
    }

    /**
     * Saves the same code that planRoute sends for each radio id, so the next screen restores the
     * last mode. Ids of other buttons are ignored.
     */
    public final void saveTravelMode(int id) {
        switch (id) {
            case R.id.rb_bus:
                KvStore.putInt(PrefKeys.routePlanType, 1);
                break;
            case R.id.rb_drive:
                KvStore.putInt(PrefKeys.routePlanType, 0);
                break;
            case R.id.rb_ride:
                KvStore.putInt(PrefKeys.routePlanType, 3);
                break;
            case R.id.rb_walk:
                KvStore.putInt(PrefKeys.routePlanType, 2);
                break;
        }
    }

    /**
     * Leaves edit mode: the travel-mode radios return, the search icon is restored, the field is
     * disabled, the keyboard is hidden, and the wider right padding from onSearchClick goes back
     * to 15dp. The header list closes, then the route is planned again from the newly set start.
     */
    public final void showSelectedLocation() {
        binding.dragBinding.routePlanBinding.textView.setVisibility(View.GONE);
        binding.dragBinding.routePlanBinding.radioGroup.setVisibility(View.VISIBLE);
        binding.dragBinding.routePlanBinding.imageView.setImageResource(R.mipmap.img_route_search);
        binding.dragBinding.routePlanBinding.editText.setEnabled(false);
        KeyboardUtils.hideSoftInput(binding.dragBinding.routePlanBinding.editText);
        binding.dragBinding.routePlanBinding.editText.clearFocus();
        int padding = ConvertUtils.dp2px(15.0F);
        binding.dragBinding.routePlanBinding.editText.setPadding(padding, padding, padding, padding);
        adapter.hideHeader();
        planRoute(binding.dragBinding.routePlanBinding.radioGroup.getCheckedRadioButtonId());
    }

    /**
     * The search object is created on first use. When the header is shown, this is a keyword
     * search within 200 km of the target for start candidates, 30 per page. Otherwise it is a
     * category search within 1 km, 20 per page, for the quick-search chips. Only the first page is
     * ever requested.
     */
    public final void searchPoi(String keyword) {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
        }
        PoiNearbySearchOption option;
        if (adapter.isHeaderShown()) {
            // Kept so poiResultListener can highlight the keyword in the candidate list.
            poiKeyword = keyword;
            option = new PoiNearbySearchOption().location(targetLatLng).scope(1).radius(200000).keyword(keyword).pageCapacity(30).pageNum(0);
        } else {
            option = new PoiNearbySearchOption().location(targetLatLng).scope(1).radius(1000).tag(keyword).keyword(keyword).pageCapacity(20).pageNum(0);
        }
        poiSearch.searchNearby(option);
    }

    /**
     * Maps the travel-mode radio id to its search code: drive 0, bus 1, walk 2, ride 3. Any other
     * id only collapses the panel.
     */
    public final void planRoute(int id) {
        binding.dragLayout.collapse();
        if (id == R.id.rb_bus) {
            searchRouteByMode(1);
        } else if (id == R.id.rb_drive) {
            searchRouteByMode(0);
        } else if (id == R.id.rb_ride) {
            searchRouteByMode(3);
        } else if (id == R.id.rb_walk) {
            searchRouteByMode(2);
        }
    }

    /**
     * Clears the list and shows a loading view, which routePlanResultListener replaces when the
     * answer arrives. The route runs from startLatLng to targetLatLng, so a start must be set
     * first. A search call that throws is logged, and the loading view then stays.
     */
    public final void searchRouteByMode(int mode) {
        if (routePlanSearch == null) {
            routePlanSearch = RoutePlanSearch.newInstance();
            routePlanSearch.setOnGetRoutePlanResultListener(routePlanResultListener);
        }
        PlanNode from = PlanNode.withLocation(startLatLng);
        PlanNode to = PlanNode.withLocation(targetLatLng);
        adapter.setNewInstance(null);
        adapter.setEmptyView(R.layout.empty_loading_view);
        if (mode == 0) { // 驾车
            try {
                DrivingRoutePlanOption option = new DrivingRoutePlanOption()
                        .from(from)
                        .to(to);
                routePlanSearch.drivingSearch(option);
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (mode == 1) { // 公交
            try {
                MassTransitRoutePlanOption option = new MassTransitRoutePlanOption()
                        .from(from)
                        .to(to);
                routePlanSearch.masstransitSearch(option);
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (mode == 2) { // 步行
            try {
                WalkingRoutePlanOption option = new WalkingRoutePlanOption()
                        .from(from)
                        .to(to);
                routePlanSearch.walkingSearch(option);
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (mode == 3) { // 骑车
            try {
                BikingRoutePlanOption option = new BikingRoutePlanOption()
                        .from(from)
                        .to(to);
                routePlanSearch.bikingSearch(option);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Wraps each transit line in a BusRouteLine holding its vehicle line names and a summary of
     * step-group count and walking distance. Three lines are then tagged: fewest step groups,
     * least walking and shortest duration. An empty or null input gives an empty list.
     */
    public final List<Object> buildBusRouteLines(List<MassTransitRouteLine> busRouteLines) {
        if (busRouteLines == null || busRouteLines.size() == 0) {
            return new ArrayList<>();
        }
        List<BusRouteLine> list = new ArrayList<>();
        // MAX_VALUE starting points let the first line set all three minimums. Strict comparisons
        // keep the earliest index on ties.
        int minTime = Integer.MAX_VALUE;
        int minBus = Integer.MAX_VALUE;
        int minWalk = Integer.MAX_VALUE;
        int indexOfMinTime = 0;
        int indexOfMinBus = 0;
        int indexOfMinWalk = 0;
        for (int index = 0; index < busRouteLines.size(); index++) {
            List<String> lineNames = new ArrayList<>();
            MassTransitRouteLine line = busRouteLines.get(index);
            BusRouteLine busRouteLine = new BusRouteLine();
            busRouteLine.setTransitRouteLine(line);
            // Example: durations 1800, 1500, 2000 with step counts 3, 4, 2 and walks 500, 800, 300
            // put fastest at index 1 and both fewest-steps and least-walk at index 2.
            int time = line.getDuration();
            // Counts every step group, walking ones included.
            int busCount = line.getNewSteps().size();
            int walkDistance = 0;
            for (List<MassTransitRouteLine.TransitStep> stepGroup : line.getNewSteps()) {
                // Only the first step of each group decides its vehicle type and name.
                MassTransitRouteLine.TransitStep step = stepGroup.get(0);
                switch (step.getVehileType()) {
                    case ESTEP_TRAIN: // 火车
                        if (step.getTrainInfo() != null) {
                            lineNames.add(step.getTrainInfo().getName());
                        }
                        break;
                    case ESTEP_PLANE: // 飞机
                        if (step.getPlaneInfo() != null) {
                            lineNames.add(step.getPlaneInfo().getName());
                        }
                        break;
                    case ESTEP_BUS: // 公交车
                        if (step.getBusInfo() != null) {
                            lineNames.add(step.getBusInfo().getName());
                        }
                        break;
                    case ESTEP_WALK: // 步行
                        walkDistance += step.getDistance();
                        break;
                    case ESTEP_COACH:// 汽车
                        if (step.getCoachInfo() != null) {
                            lineNames.add(step.getCoachInfo().getName());
                        }
                        break;
                    default:
                        break;
                }
            }
            busRouteLine.setBusLineNameList(lineNames);
            if (minTime > time) {
                indexOfMinTime = index;
                minTime = time;
            }
            if (minBus > busCount) {
                indexOfMinBus = index;
                minBus = busCount;
            }
            if (minWalk > walkDistance) {
                indexOfMinWalk = index;
                minWalk = walkDistance;
            }
            busRouteLine.setDescribe(busCount + "站 步行" + MapRoutePlanOrPoiAdapter.formatDistance(walkDistance));
            list.add(busRouteLine);
        }
        // Tags are set in this order, so where one line is best on several counts, the fastest
        // call comes last and is the last tag written to it.
        list.get(indexOfMinBus).setTag("少换乘");
        list.get(indexOfMinWalk).setTag("少步行");
        list.get(indexOfMinTime).setTag("最快");
        return new ArrayList<>(list);
    }

    /**
     * The start depends on the mode. In route mode it is the chosen route start, with the travel
     * mode taken from the view type of the first list row, which matches the route codes while
     * route rows are shown. Otherwise the device position is used with mode 0.
     */
    public final void openNavDialog() {
        if (targetLatLng == null) {
            showToast("位置错误！");
            return;
        }
        int mode = 0;
        if (isRoutePlanActive()) {
            mode = adapter.getItemViewType(0);
        }
        LatLng startLatLng_ = isRoutePlanActive() ? startLatLng : currentLatLng;
        String startName_ = isRoutePlanActive() ? startName : currentAddress;
        String startCity_ = isRoutePlanActive() ? startCity : currentCity;
        if (navDialog == null) {
            navDialog = new NavDialog(MapActivity.this);
        }
        navDialog.navigateTo(targetLatLng, displayName, city, startLatLng_, startName_, startCity_, mode);
    }

    /**
     * Does nothing without report data. When the dialog is built, the first option whose value is
     * "8" is pre-selected, or none (-1) if none matches. The soft keyboard is not opened
     * automatically when the popup shows.
     */
    public final void showReportDialog() {
        if(mapReport == null || mapReport.getData() == null || mapReport.getData().isEmpty()) return;
        if (reportDialog == null) {
            int selectedIndex = -1;
            for(int i = 0; i< mapReport.getData().size(); i++) {
                if(TextUtils.equals("8", ((PostDetailTo.PostDetailReport) mapReport.getData().get(i)).getVal())) {
                    selectedIndex = i;
                    break;
                }
            }
            reportDialog = new ReportPost2Dialog(MapActivity.this, mapReport.getTitle(), jobsId, job7733Id, mapReport.getData(), selectedIndex);
        }
        new XPopup.Builder(this)
                .autoFocusEditText(false)
                .autoOpenSoftInput(Boolean.FALSE)
                .asCustom(reportDialog)
                .show();
    }

    public final void onNavClick(View view) {
        if (targetLatLng == null) {
            showToast("位置错误！");
            return;
        }
        openNavDialog();
    }

    public final void onBackClick(View view) {
        finish();
    }

    public final void onReportClick(View view) {
        // The report dialog opens only when the login check passes.
        if(SessionHelper.requireLoginActivity(this)) {
            showReportDialog();
        }
    }

    /**
     * Cancels editing without picking a new start. The field label is restored from startName: the
     * current-position label if it equals the device address, else the home label if it equals the
     * saved home name, else the name itself. Then the route is planned again.
     */
    public final void onHomeClick(View view) {
        String originName = startName;
        SaveHomeTo saveHome = null;
        String homeStr = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
        if (!TextUtils.isEmpty(homeStr) && !"null".equals(homeStr)) {
            saveHome = JsonUtils.parseObject(homeStr, SaveHomeTo.class);
        }
        if (TextUtils.equals(originName, currentAddress)) {
            originName = "当前位置";
        } else if (saveHome != null && TextUtils.equals(originName, saveHome.getName())) {
            originName = "我的住址";
        }
        binding.dragBinding.routePlanBinding.editText.setText(originName);
        showSelectedLocation();
    }

    /**
     * The icon toggles behaviour. While editing it clears the field, which clears the list through
     * the text watcher, and keeps focus. Otherwise it enters edit mode with the header showing the
     * current address and the panel expanded.
     */
    public final void onSearchClick(@NonNull View view) {
        if (isSearchEditing()) {
            binding.dragBinding.routePlanBinding.editText.setText("");
            // 让编辑框重新获取焦点
            binding.dragBinding.routePlanBinding.editText.requestFocus();
        } else {
            binding.dragBinding.routePlanBinding.textView.setVisibility(View.VISIBLE);
            binding.dragBinding.routePlanBinding.radioGroup.setVisibility(View.GONE);
            binding.dragBinding.routePlanBinding.imageView.setImageResource(R.mipmap.img_search_close);
            binding.dragBinding.routePlanBinding.editText.setEnabled(true);
            int padding = ConvertUtils.dp2px(15.0F);
            // The right padding becomes 35dp while editing, and showSelectedLocation sets it back
            // to 15dp.
            binding.dragBinding.routePlanBinding.editText.setPadding(padding, padding, ConvertUtils.dp2px(35.0F), padding);
            binding.dragBinding.routePlanBinding.editText.setSelection(binding.dragBinding.routePlanBinding.editText.getText().length());
            KeyboardUtils.showSoftInput(binding.dragBinding.routePlanBinding.editText);
            adapter.showHeader(currentAddress);
            binding.dragLayout.expand();
        }
    }

    /**
     * Handles only the keyboard search action, consuming it and searching with the field's text.
     * Other actions return false so default handling runs.
     */
    public final boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(binding.dragBinding.routePlanBinding.editText);
            binding.dragBinding.routePlanBinding.editText.clearFocus();
            String keyword = binding.dragBinding.routePlanBinding.editText.getText().toString();
            searchPoi(keyword);
            return true;
        }
        return false;
    }

    /**
     * Commute mode hides the marker details and replans with the selected travel mode. Map mode
     * goes back to markers. Bold text follows the checked option.
     */
    public final void onModeChanged(@NonNull RadioGroup group, int checkId) {
        if (checkId == R.id.rb_commute) {
            binding.radioButton2.getPaint().setFakeBoldText(false);
            binding.radioButton1.getPaint().setFakeBoldText(true);
            releaseOverlay();
            binding.dragLayout.setVisibility(View.VISIBLE);
            binding.group.setVisibility(View.GONE);
            binding.textView1.setVisibility(View.GONE);
            binding.textView5.setVisibility(View.GONE);
            binding.textView6.setVisibility(View.GONE);
            planRoute(binding.dragBinding.routePlanBinding.radioGroup.getCheckedRadioButtonId());
        } else if (checkId == R.id.rb_map) {
            binding.radioButton2.getPaint().setFakeBoldText(true);
            binding.radioButton1.getPaint().setFakeBoldText(false);
            showMarkerWithoutRoute();
        }
    }

    /**
     * Each quick-search chip sends a fixed category word, one for bus stops and one for car parks;
     * other ids send nothing. The header is hidden in this view, so searchPoi runs the 1 km nearby
     * search.
     */
    public final void onQuickSearchChanged(@NonNull RadioGroup group, int checkId) {
        String tag = null;
        if (checkId == R.id.rb_bus) {
            tag = "公交车站";
        } else if (checkId == R.id.rb_car_park) {
            tag = "停车场";
        }
        if (tag != null) searchPoi(tag);
    }

    /**
     * Saving comes before planning, so the choice persists even if the route search fails.
     */
    public final void onTravelModeChanged(@NonNull RadioGroup group, int checkId) {
        saveTravelMode(checkId);
        planRoute(checkId);
    }

    /**
     * The clicked row becomes the selected row first. A POI row in header mode becomes the new
     * start and triggers a replan. A route row redraws the shared overlay with that line, but only
     * when the overlay's type matches the row's type, so rows from a different search do nothing.
     */
    public final void onRouteItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int itemType = adapter.getItemViewType(position);
        this.adapter.setSelectPosition(position);
        switch (itemType) {
            case 4:
                if (this.adapter.isHeaderShown()) {
                    // The adapter here is the clicked list, the same list as this.adapter.
                    PoiInfo poiInfo = (PoiInfo) adapter.getItem(position);
                    startLatLng = poiInfo.location;
                    startName = poiInfo.name;
                    startCity = poiInfo.city;
                    binding.dragBinding.routePlanBinding.editText.setText(startName);
                    showSelectedLocation();
                    break;
                }
                break;
            case 3:
                if (routeOverlay instanceof BikingRouteOverlay) {
                    ((BikingRouteOverlay) routeOverlay).setData((BikingRouteLine) adapter.getItem(position));
                    ((BikingRouteOverlay) routeOverlay).addToMap();
                    ((BikingRouteOverlay) routeOverlay).zoomToSpan();
                    binding.dragLayout.collapse();
                }
                break;
            case 2:
                if (routeOverlay instanceof WalkingRouteOverlay) {
                    ((WalkingRouteOverlay) routeOverlay).setData((WalkingRouteLine) adapter.getItem(position));
                    ((WalkingRouteOverlay) routeOverlay).addToMap();
                    ((WalkingRouteOverlay) routeOverlay).zoomToSpan();
                    binding.dragLayout.collapse();
                }
                break;
            case 1:
                if (routeOverlay instanceof MassTransitRouteOverlay) {
                    BusRouteLine item = (BusRouteLine) adapter.getItem(position);
                    ((MassTransitRouteOverlay) routeOverlay).setData(item.getTransitRouteLine());
                    ((MassTransitRouteOverlay) routeOverlay).addToMap();
                    ((MassTransitRouteOverlay) routeOverlay).zoomToSpan();
                    binding.dragLayout.collapse();
                }
                break;
            case 0:
                if (routeOverlay instanceof DrivingRouteOverlay) {
                    ((DrivingRouteOverlay) routeOverlay).setData((DrivingRouteLine) adapter.getItem(position));
                    ((DrivingRouteOverlay) routeOverlay).addToMap();
                    ((DrivingRouteOverlay) routeOverlay).zoomToSpan();
                    binding.dragLayout.collapse();
                }
                break;
        }
    }

    /**
     * Handles buttons inside rows. Navigation opens the dialog. Choose-location opens the picker.
     * My-location makes the device fix the start, and my-home uses the saved home or opens the
     * picker when none is saved.
     */
    public final void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.tvNavigation) {
            openNavDialog();
        } else if (view.getId() == R.id.tvChooseLocation) {
            Intent intent = new Intent(MapActivity.this, ChatLocationSelectActivity.class);
            // The picker is opened with the same form type from both places; its result is read in
            // onLocationPicked.
            intent.putExtra("formType", 1);
            locationPickerLauncher.launch(intent);
        } else if (view.getId() == R.id.llMyLocation) {
            // With no location fix these are null, and the route search then runs with a null
            // start.
            startLatLng = currentLatLng;
            startName = currentAddress;
            startCity = currentCity;
            binding.dragBinding.routePlanBinding.editText.setText("当前位置");
            showSelectedLocation();
        } else if (view.getId() == R.id.llMyHome) {
            SaveHomeTo saveHome = null;
            String homeStr = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
            if (!TextUtils.isEmpty(homeStr) && !"null".equals(homeStr)) {
                saveHome = JsonUtils.parseObject(homeStr, SaveHomeTo.class);
            }
            if (saveHome == null || saveHome.toLatLng() == null) {
                Intent intent = new Intent(MapActivity.this, ChatLocationSelectActivity.class);
                intent.putExtra("formType", 1);
                locationPickerLauncher.launch(intent);
            } else {
                startLatLng = saveHome.toLatLng();
                startName = saveHome.getName();
                startCity = saveHome.getCity();
                binding.dragBinding.routePlanBinding.editText.setText("我的住址");
                showSelectedLocation();
            }
        }
    }

    public final void onFloorPlanClick(View view) {
        // Needs only the URL; the button itself is shown only when both URL and text exist.
        if(TextUtils.isEmpty(floorPlanUrl)) return;
        ImagePreviewHelper.previewSingleImageWithText(this, null, floorPlanUrl,
                0, true, address, companyName);
    }
}

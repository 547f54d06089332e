/*
 * Lets the user pick a place on a map and hands it back to the calling screen as result extras.
 * The start point comes from the "locationVal" extra or from one device location fix. Each time
 * the map settles on a point, whether from that start or from a user drag, a reverse geocode
 * rebuilds the list from optional preset entries, the current-position entry and nearby points of
 * interest. Submitting a keyword swaps the list for suggestion results, and tapping a row only
 * pans the map. Confirming either returns the selected row directly or first requests a static map
 * thumbnail from the app's API and returns that as well.
 */
package com.syravio.im;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityChatLocationSelectBinding;
import com.syravio.databinding.ViewSelectLocationCompanyHeaderBinding;
import com.syravio.im.adapter.ChatLocationSelectItemAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.ChatLocationSelectItemBean;

import ui.slideback.SlideDirection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.JsonUtils;
import app.common.LocationQueryUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * Owns the map, the location client and the search objects, which are created lazily and released
 * in onDestroy, plus the shared lists that the geocode, suggestion and header handlers rebuild.
 */
public class ChatLocationSelectActivity extends BaseActivity {
    public ActivityChatLocationSelectBinding binding;
    public ViewSelectLocationCompanyHeaderBinding companyHeaderBinding;
    public ChatLocationSelectItemAdapter adapter;
    public BaiduMap baiduMap;
    public LocationClient locationClient;
    public SuggestionSearch suggestionSearch;
    public GeoCoder geoCoder;
    public PoiSearch poiSearch;
    /**
     * Preset entries parsed from the "default_location_list" extra; every place that reads them
     * casts the elements to ChatLocationSelectItemBean.
     */
    public List defaultLocationList;
    /**
     * Copy of the list built by the last reverse geocode, put back when a search is submitted with
     * an empty query.
     */
    public ArrayList<ChatLocationSelectItemBean> baseLocations = new ArrayList<>();
    /**
     * Working list that each result handler clears and refills before passing it to the adapter.
     */
    public ArrayList<ChatLocationSelectItemBean> searchResults = new ArrayList<>();
    /**
     * One reused entry for the map centre: its coordinates are overwritten on each fix, extra or
     * drag, and its detail on each reverse geocode; lists hold it by reference.
     */
    public final ChatLocationSelectItemBean currentLocation = new ChatLocationSelectItemBean();
    /**
     * Last centre chosen by a fix, the extra or a drag; used to recentre the map when the search
     * box is submitted empty.
     */
    public LatLng selectedLatLng = null;
    /**
     * Value 1 changes the title and button texts and makes sending skip the thumbnail request.
     */
    public int formType = 0;

    @Override
    public int navigationBarColor() {
        return R.color.white;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatLocationSelectBinding.inflate(getLayoutInflater());
        ImmersionBar.setTitleBar(this, binding.bottomLayout);
        setContentView(binding.getRoot());
        setSwipeBackDirection(SlideDirection.NO);
        // The order matters: initView reads formType and defaultLocationList set by initData, and
        // initLocation animates the map that initView assigns.
        initData();
        initView();
        initLocation();
    }

    private void initData() {
        if (getIntent() != null) {
            // Only this read is guarded; the reads of formType and of the other extras below go
            // straight to getIntent().
            defaultLocationList = JsonUtils.parseList(getIntent().getStringExtra("default_location_list"), ChatLocationSelectItemBean.class);
        }
        formType = getIntent().getIntExtra("formType", 0);
        // sendLocation compares item names against this label to recognise the current-position
        // entry.
        currentLocation.setAddrName("当前位置");
    }

    private void initView() {
        if (formType == 1) {
            binding.firstText.setText("选择位置");
            binding.secondText.setText("确定");
        }
        initListeners();
        binding.backButton.setOnClickListener(this::onBackClick);
        adapter = new ChatLocationSelectItemAdapter();
        // The collapsible company header exists only when the caller asks for it and presets
        // exist; updateResults decides when it is attached to the list.
        if (getIntent().getBooleanExtra("add_company_header", false)) {
            if (defaultLocationList != null && !defaultLocationList.isEmpty()) {
                companyHeaderBinding = ViewSelectLocationCompanyHeaderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
                companyHeaderBinding.getRoot().setOnClickListener(this::onHeaderClick);
            }
        }
        adapter.setOnItemClickListener(this::onItemClick);
        boolean isMarkDetail = getIntent().getBooleanExtra("isMarkDetail", false);
        // The "isMarkDetail" extra only controls how the adapter renders names; selection and
        // sending ignore it.
        adapter.setShowAddrName(isMarkDetail);
        binding.recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.item_divide_1px);
        dividerItemDecoration.setDrawable(dividerDrawable);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.secondText.setOnClickListener(this::onSendClick);
        baiduMap = binding.mapView.getMap();
        binding.mapView.showScaleControl(false);
        binding.mapView.showZoomControls(false);
        binding.mapView.removeViewAt(1);
        if (isDarkThemeMode()) {
            // The custom map style is enabled only when the style path returned here is non-empty;
            // otherwise the default style stays.
            String style = LocationQueryUtil.copyMapStyleConfig(this);
            if (!TextUtils.isEmpty(style)) {
                binding.mapView.setMapCustomStylePath(style);
                binding.mapView.setMapCustomStyleEnable(true);
            }
        }
        // This listener decides whether a finished map move triggers a new reverse geocode.
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // Replaces the back listener set earlier in this method; both end the activity.
        binding.backButton.setOnClickListener(this::onCloseClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    // Toggles the company locations ("byServer" entries) at the top of the list
    private void onHeaderClick(View view) {
        ChatLocationSelectItemBean firstItem = adapter.getItemOrNull(0);
        // Presets count as shown when the first row has uid "byServer"; then every such row is
        // removed, otherwise the whole preset list is inserted at the top. Example: with presets
        // S1 and S2 tagged "byServer", rows [S1,S2,cur,P1] become [cur,P1], and a second tap gives
        // [S1,S2,cur,P1] again.
        boolean keepOnlyServerEntries = firstItem != null && TextUtils.equals("byServer", firstItem.getUid());
        if (keepOnlyServerEntries) {
            List<ChatLocationSelectItemBean> latestData = adapter.getData();
            Iterator<ChatLocationSelectItemBean> iterator = latestData.iterator();
            while (iterator.hasNext()) {
                ChatLocationSelectItemBean itemBean = iterator.next();
                if (TextUtils.equals("byServer", itemBean.getUid())) {
                    iterator.remove();
                }
            }
            adapter.setList(latestData);
        } else {
            List<ChatLocationSelectItemBean> latestData = adapter.getData();
            latestData.addAll(0, defaultLocationList);
            adapter.setList(latestData);
        }
        // companyHeaderBinding is non-null here because only its root view has this click
        // listener; the arrow ends at 0 degrees after removal and 180 after insertion.
        companyHeaderBinding.imageView.setRotation(keepOnlyServerEntries ? 0 : 180);
    }

    /**
     * Marks the row and only pans the map; this pan is not a gesture, so the finish callback does
     * not rebuild the list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        ChatLocationSelectItemBean bean = this.adapter.getItemOrNull(position);
        if (bean != null) {
            animateMapToLatLng(bean.toLatLng());
        }
    }

    public final void onSendClick(View view) {
        sendCurrentLocation();
    }

    public final void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity lifecycle to the map view, which pauses and resumes its rendering
        // with it.
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (binding != null) {
            binding.mapView.onDestroy();
        }
    }

    /**
     * Handles the device fix requested by startLocation and feeds it into the same
     * centre-and-geocode path that the "locationVal" extra uses.
     */
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null && binding != null) {
                // Stops the client on the first callback so that only one fix is handled.
                if (locationClient.isStarted()) {
                    locationClient.stop();
                }
                int locType = bdLocation.getLocType();
                // Any fix other than GPS, network or offline is dropped, leaving the map and list
                // as they were.
                if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                        && locType != BDLocation.TypeOffLineLocation) {
                    return;
                }
                selectedLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                currentLocation.setLatitude(String.valueOf(bdLocation.getLatitude()));
                currentLocation.setLongitude(String.valueOf(bdLocation.getLongitude()));
                // Centres at zoom 18, then the reverse geocode fills the list around the fix.
                animateMapToLatLngZoom(selectedLatLng, 18f);
                reverseGeocode(selectedLatLng);
            }
        }
    };

    /**
     * Set when a map move starts and true only for touch gestures, so moves started by the
     * animateMapStatus calls in this class do not trigger a reverse geocode when they finish.
     */
    public boolean userGesture = false;
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            if (!userGesture) {
                return;
            }
            KeyboardUtils.hideSoftInput(binding.searchInput);
            binding.searchInput.clearFocus();
            selectedLatLng = mapStatus.target;
            currentLocation.setLatitude(String.valueOf(selectedLatLng.latitude));
            currentLocation.setLongitude(String.valueOf(selectedLatLng.longitude));
            reverseGeocode(selectedLatLng);
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            // A later start with a non-gesture reason resets the flag, so a drag followed by a
            // programmatic pan does not geocode twice.
            userGesture = reason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE;
        }
    };

    public OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Failed or missing results are ignored and the previous list stays.
            if (binding == null || result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
                return;
            // Clears any typed query, because the list is about to show nearby places again
            // instead of search hits.
            binding.searchInput.setText("");
            currentLocation.setAddrDetail(result.getAddress());
            // The full address goes on the current-position entry, while the address components
            // are used to fill in missing parts of each point's detail.
            updateResults(true, result.getAddressDetail(), result.getPoiList());
        }
    };

    public OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (binding == null)
                return;
            updateResults(false, null, poiResult.getAllPoi());
            binding.recyclerView.smoothScrollToPosition(0);
            adapter.setSelectedPosition(0);
            ChatLocationSelectItemBean bean = adapter.getItemOrNull(0);
            if (bean != null) {
                animateMapToLatLng(bean.toLatLng());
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
     * Adapts onSuggestionResult to the listener interface so the suggestion search can register it
     * once.
     */
    public final OnGetSuggestionResultListener suggestionListener = this::onSuggestionResult;

    /**
     * Suggestions without coordinates are skipped. Each kept one becomes a row whose detail is
     * built by buildSuggestionAddress. The first row is selected and the map pans to it; an empty
     * result leaves an empty list and no pan.
     */
    public final void onSuggestionResult(SuggestionResult suggestionResult) {
        if (binding == null || suggestionResult == null)
            return;
        searchResults.clear();
        List<SuggestionResult.SuggestionInfo> suggestionList = suggestionResult.getAllSuggestions();
        if (suggestionList != null && suggestionList.size() > 0) {
            for (SuggestionResult.SuggestionInfo info : suggestionList) {
                if (info == null || info.pt == null)
                    continue;
                ChatLocationSelectItemBean bean = new ChatLocationSelectItemBean();
                bean.setAddrName(info.key);
                bean.setAddrDetail(buildSuggestionAddress(info));
                bean.setLatitude(String.valueOf(info.pt.latitude));
                bean.setLongitude(String.valueOf(info.pt.longitude));
                bean.setUid(info.uid);
                bean.setCity(info.city);
                searchResults.add(bean);
            }
        }
        binding.recyclerView.smoothScrollToPosition(0);
        adapter.setList(searchResults);
        adapter.setSelectedPosition(0);
        ChatLocationSelectItemBean bean = adapter.getItemOrNull(0);
        if (bean != null) {
            animateMapToLatLng(bean.toLatLng());
        }
    }

    /**
     * Builds the displayed list. On the geocode path it lists presets, then the current-position
     * entry, then points; the other path lists only points. Only the geocode path is kept in
     * baseLocations.
     */
    public final void updateResults(boolean isGeoCode, ReverseGeoCodeResult.AddressComponent addressComponent, List<PoiInfo> poiList) {
        if (adapter == null)
            return;
        searchResults.clear();
        // Stays -1 on the point-of-interest path, so no row is preselected; on the geocode path it
        // ends on the current-position entry.
        int selectedIndex = -1;
        if (isGeoCode) {
            // Presets are listed only when there are one to three of them. Example: two presets
            // give [S1,S2,cur,P1,...] with index 2 selected; four presets are left out, so cur
            // sits at index 0.
            if (defaultLocationList != null && !defaultLocationList.isEmpty() && defaultLocationList.size() <= 3) {
                ChatLocationSelectItemBean itemBean;
                for (Object o : defaultLocationList) {
                    itemBean = (ChatLocationSelectItemBean) o;
                    searchResults.add(itemBean);
                }
            }
            if (currentLocation != null) {
                searchResults.add(currentLocation);
                selectedIndex = searchResults.size() - 1;
            }
            // The company header is attached only to geocode lists and removed for point searches;
            // the hasHeaderLayout checks keep it from being added or removed twice.
            if (companyHeaderBinding != null && !adapter.hasHeaderLayout()) {
                adapter.addHeaderView(companyHeaderBinding.getRoot());
            }
        } else {
            if (companyHeaderBinding != null && adapter.hasHeaderLayout()) {
                adapter.removeHeaderView(companyHeaderBinding.getRoot());
            }
        }
        if (poiList != null && !poiList.isEmpty()) {
            ChatLocationSelectItemBean bean;
            for (PoiInfo poiInfo : poiList) {
                bean = new ChatLocationSelectItemBean();
                bean.setAddrName(poiInfo.name);
                bean.setAddrDetail(buildReverseAddress(addressComponent, poiInfo));
                bean.setLatitude(String.valueOf(poiInfo.location.latitude));
                bean.setLongitude(String.valueOf(poiInfo.location.longitude));
                bean.setUid(poiInfo.uid);
                bean.setCity(poiInfo.city);
                searchResults.add(bean);
            }
        }
        if (isGeoCode) {
            baseLocations.clear();
            baseLocations.addAll(searchResults);
        }
        binding.recyclerView.smoothScrollToPosition(0);
        adapter.setList(searchResults);
        adapter.setSelectedPosition(selectedIndex);
        // Send is enabled only while the list has at least one row.
        binding.secondText.setEnabled(!searchResults.isEmpty());
    }

    /**
     * Returns province, city and area followed by the rest of the street address. Blank parts of
     * the point are first filled from the geocode components, which changes the PoiInfo itself.
     * Each part is also removed from the raw address so that it appears only once.
     */
    public final String buildReverseAddress(ReverseGeoCodeResult.AddressComponent addressComponent, PoiInfo info) {
        if (info == null) {
            if (addressComponent != null) {
                // With no point, only the component names are joined. The null check is on the
                // point alone, so a null component there makes the method return null.
                return addressComponent.province + addressComponent.city + addressComponent.district;
            }
            return null;
        }
        if (addressComponent != null) {
            if (TextUtils.isEmpty(info.getProvince())) {
                info.setProvince(addressComponent.province);
            }
            if (TextUtils.isEmpty(info.getCity())) {
                info.setCity(addressComponent.city);
            }
            if (TextUtils.isEmpty(info.getArea())) {
                info.setArea(addressComponent.district);
            }
        }
        // Example: province "Prov", city "City", area "Dist" and address "ProvCityDistRoad 1" give
        // "ProvCityDist" followed by "Road 1".
        String detail = info.address == null ? "" : info.address;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(info.province)) {
            builder.append(info.province);
            detail = detail.replace(info.province, "");
        }
        if (!TextUtils.isEmpty(info.city)) {
            builder.append(info.city);
            detail = detail.replace(info.city, "");
        }
        if (!TextUtils.isEmpty(info.area)) {
            builder.append(info.area);
            detail = detail.replace(info.area, "");
        }
        if (!TextUtils.isEmpty(detail)) {
            builder.append(detail);
        }
        return builder.toString();
    }

    /**
     * Same idea as buildReverseAddress with only city and district. Hyphens are stripped first, so
     * "City-Dist-Road 1" with city "City" and district "Dist" becomes "CityDistRoad 1".
     */
    public final String buildSuggestionAddress(SuggestionResult.SuggestionInfo info) {
        if (info == null) {
            return null;
        }
        String detail = info.address == null ? "" : info.address.replaceAll("-", "");
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(info.city)) {
            builder.append(info.city);
            detail = detail.replace(info.city, "");
        }
        if (!TextUtils.isEmpty(info.district)) {
            builder.append(info.district);
            detail = detail.replace(info.district, "");
        }
        if (!TextUtils.isEmpty(detail)) {
            builder.append(detail);
        }
        return builder.toString();
    }

    /**
     * Requests a single fix (scan span 0) with address data in bd09ll coordinates, the coordinate
     * type the map uses. An exception is only logged, so the map stays where it is and the list
     * stays empty.
     */
    public final void startLocation() {
        try {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
            LocationClientOption clientOption = new LocationClientOption();
            clientOption.setIsNeedAddress(true);
            clientOption.setNeedNewVersionRgc(true);
            clientOption.setOpenGnss(true);
            clientOption.setCoorType("bd09ll");
            clientOption.setScanSpan(0);
            locationClient.setLocOption(clientOption);
            locationClient.start();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // "locationVal" is passed as "longitude,latitude"; without a valid value the device location is used
    public final void initLocation() {
        String locationStr = getIntent().getStringExtra("locationVal");
        if (!TextUtils.isEmpty(locationStr)) {
            String[] split = locationStr.split(",");
            // Example: "120.5,30.2" gives longitude 120.5 and latitude 30.2; the raw strings are
            // stored on the current-position entry unchanged.
            if (split.length == 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                double longitude = Double.parseDouble(split[0]);
                double latitude = Double.parseDouble(split[1]);
                // A zero in either coordinate falls through to a device fix.
                if (longitude != 0 && latitude != 0) {
                    selectedLatLng = new LatLng(latitude, longitude);
                    currentLocation.setLatitude(split[1]);
                    currentLocation.setLongitude(split[0]);
                    animateMapToLatLngZoom(selectedLatLng, 18f);
                    reverseGeocode(selectedLatLng);
                    return;
                }
            }
        }
        startLocation();
    }

    /**
     * The geocoder is created on first use and its listener is set again on each call; results
     * arrive in geoCoderListener.onGetReverseGeoCodeResult.
     */
    public final void reverseGeocode(LatLng latLng) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        geoCoder.reverseGeoCode(option);
    }

    /**
     * Uses the adapter's selected row and shows a toast when none is selected. For formType 1 it
     * returns at once; otherwise it waits for the thumbnail request.
     */
    public final void sendCurrentLocation() {
        ChatLocationSelectItemBean bean = adapter.getSelectedItem();
        if (bean == null) {
            showToast("请选择要发送的位置！");
        } else {
            if (formType == 1) {
                sendLocation(bean, null);
            } else {
                fetchThumbnail(bean);
            }
        }
    }

    /**
     * The suggestion search is created once with its listener. The fixed city is only a hint,
     * because citylimit(false) does not restrict results to it.
     */
    public final void requestSuggestion(String keyword) {
        KeyboardUtils.hideSoftInput(binding.searchInput);
        binding.searchInput.clearFocus();
        if (suggestionSearch == null) {
            suggestionSearch = SuggestionSearch.newInstance();
            suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        }
        SuggestionSearchOption option = new SuggestionSearchOption()
                .city("赣州市")
                .citylimit(false)
                .keyword(keyword);
        suggestionSearch.requestSuggestion(option);
    }

    /**
     * Requests a static image centred on the item at zoom 17, sized 408 by 240, with a marker
     * parameter. The loading indicator covers the request. A successful body's data is returned as
     * the thumbnail.
     */
    public final void fetchThumbnail(ChatLocationSelectItemBean item) {
        showLoading();
        ApiClient.createService(JobApiService.class)
                .getMapImage(
                        item.getLongitude(),
                        item.getLatitude(),
                        17,
                        408,
                        240,
                        "-1,https://app.example/index/images/ic_bd_marker2.png"
                )
                .enqueue(new Callback<MessageTo<String>>() {
                    @Override
                    public void onResponse(Call<MessageTo<String>> call, Response<MessageTo<String>> response) {
                        // Returns early once the activity is finishing, so that neither a late
                        // response nor a failure touches the loading indicator or the result.
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        if (response.body() != null && response.body().isSuccess()) {
                            sendLocation(item, response.body().getData());
                        } else {
                            showToast("获取缩略图失败，请重试！");
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<String>> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        showToast("获取缩略图失败，请重试！");
                    }
                });
    }

    public final void initListeners() {
        // The clear icon shows only while the search box has text.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.secondIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.secondIcon.setVisibility(View.GONE);
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
        binding.secondIcon.setOnClickListener(this::onClearClick);
    }

    /**
     * Consumes only the search action. An empty query restores the last geocode list and recentres
     * on the selected point; any other text starts a suggestion request.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = binding.searchInput.getText().toString();
            if (TextUtils.isEmpty(query)) {
                KeyboardUtils.hideSoftInput(binding.searchInput);
                binding.searchInput.clearFocus();
                binding.recyclerView.smoothScrollToPosition(0);
                adapter.setList(baseLocations);
                animateMapToLatLng(selectedLatLng);
            } else {
                requestSuggestion(query);
            }
            return true;
        }
        return false;
    }

    /**
     * Empties the box and reopens the keyboard; the list is left as it is until the next search is
     * submitted.
     */
    public final void onClearClick(View view) {
        binding.searchInput.setText("");
        binding.searchInput.requestFocus();
        KeyboardUtils.showSoftInput(binding.searchInput);
    }

    public final void sendLocation(ChatLocationSelectItemBean item, String thumbnail) {
        Timber.i("startSendLocation:%s", thumbnail);
        if (item == null) {
            showToast("无效位置");
            return;
        }
        // For the current-position entry the name is only the label, so the geocoded address is
        // sent as "address" instead.
        String address = TextUtils.equals("当前位置", item.getAddrName()) ? item.getAddrDetail() : item.getAddrName();
        Intent intent = new Intent();
        intent.putExtra("latitude", item.getLatitude());
        intent.putExtra("longitude", item.getLongitude());
        intent.putExtra("address", address);
        intent.putExtra("detail", item.getAddrDetail());
        intent.putExtra("locuri", thumbnail);
        intent.putExtra("city", item.getCity());
        // Rows from the server presets are flagged by their "byServer" uid.
        intent.putExtra("isCompanyLocation", TextUtils.equals("byServer", item.getUid()));
        // Returns with result code 120 and closes; the thumbnail extra is null when formType is 1.
        setResult(120, intent);
        finish();
    }

    /**
     * Pans at the current zoom; null points and calls made before the map is assigned are ignored.
     */
    public final void animateMapToLatLng(LatLng latLng) {
        if (latLng != null && baiduMap != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Like animateMapToLatLng but also sets the zoom; it is used for the first fix or extra point,
     * at zoom 18.
     */
    public final void animateMapToLatLngZoom(LatLng latLng, float zoom) {
        if (latLng != null && baiduMap != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }
}

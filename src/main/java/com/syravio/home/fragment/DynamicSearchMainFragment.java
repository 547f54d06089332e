/*
 * Shows dynamic search results as swipeable tabs. On the first view creation it asks
 * LocationQueryUtil for a location and sends its longitude and latitude to getAreaSearch. The
 * returned SearchNumberTo feeds both the tab titles (setupNavigator) and the page adapter
 * (showResult). pageChangeCallback forwards ViewPager2 scroll and selection events to the
 * MagicIndicator so the tab strip follows swipes. updateSearch stores keyword, city and sort
 * order; a REFRESH_DYNAMIC_SEARCH event refreshes only the page currently shown.
 */
package com.syravio.home.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.LocationQueryUtil;
import app.pager.PageTitleAdapter;

import com.baidu.location.BDLocation;
import com.syravio.base.BaseFragment;
import com.syravio.databinding.SearchMainFragmentDynamicBinding;
import com.syravio.home.adapter.DynamicSearchTabPagerAdapter;
import com.syravio.module.broadcast.SearchNumberTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.widget.FixCommonNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 动态页搜索结果主页面。
 */
public class DynamicSearchMainFragment extends BaseFragment {
    public SearchMainFragmentDynamicBinding binding;
    public MagicIndicator magicIndicator;
    public View emptyView;


    public ViewPager2 viewPager;
    public String keyword;
    public String cityName;
    public boolean ascending;
    public BDLocation location;

    public DynamicSearchTabPagerAdapter pagerAdapter;
    public PageTitleAdapter navigatorAdapter;

    public List tabList = new ArrayList<>();


    public View rootView;
    /**
     * Created once when the fragment is constructed and reused for every area search.
     */
    public JobApiService searchApi = ApiClient.createService(JobApiService.class);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so inflation, view lookups and the location request
        // happen only the first time. Later calls detach the cached view from its old parent,
        // because ViewGroup.addView throws IllegalStateException for a child that already has one.
        if (rootView == null) {
            binding = SearchMainFragmentDynamicBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            mContext = getActivity();
            viewPager = binding.pager;
            magicIndicator = binding.indicator;
            emptyView = binding.childView;
            requestLocation();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


    /**
     * Only logs the event; returning false means no key is ever consumed here.
     */
    public boolean dispatchKey(int keyCode, KeyEvent event) {
        Timber.d("按键分发：%s", event.toString());
        return false;
    }

    public void updateSearch(String keyword, String cityName, boolean ascending) {
        this.keyword = keyword;
        this.ascending = ascending;
        this.cityName = cityName;
        // Before the first shown result the adapter is null, so the values are only stored and
        // reach the pages when showResult passes them to updateData.
        if (pagerAdapter != null) {
            pagerAdapter.refreshFragments(viewPager.getCurrentItem(), this.keyword, this.cityName, this.ascending);
        }
    }


    private void requestLocation() {
        // The search runs with whatever location the callback delivers; the source argument is not
        // used.
        LocationQueryUtil.queryLocation(getActivity(), (LocationQueryUtil.LocationSource source, BDLocation bdLocation) -> {
            location = bdLocation;

            requestSearchData();

        });
    }

    public final void requestSearchData() {
        // Falls back to the last known location when no callback has set one yet.
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String lng = String.valueOf(location.getLongitude());
        String lat = String.valueOf(location.getLatitude());
        searchApi.getAreaSearch(lng, lat).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // A response arriving after isFinish() reports true is dropped, so views are not
                // touched during teardown.
                if (isFinish()) return;
                // Only a body whose code is 200 is shown; any other code, or an empty onFailure,
                // leaves the current tabs as they are.
                if (response.body() != null && ((SearchNumberTo) response.body()).getCode() == 200) {
                    SearchNumberTo numberTo = (SearchNumberTo) response.body();
                    // Both views take the same visibility, driven by whether the tab list is
                    // empty.
                    if (!numberTo.getData().isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        magicIndicator.setVisibility(View.VISIBLE);
                    } else {
                        magicIndicator.setVisibility(View.GONE);
                        emptyView.setVisibility(View.GONE);
                    }
                    showResult(numberTo);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });

    }

    public final void showResult(SearchNumberTo numberTo) {
        if (!isAdded()) return;
        setupNavigator(numberTo.getData());
        // The adapter is created once; later results reuse it through updateData.
        if (pagerAdapter == null) {
            pagerAdapter = new DynamicSearchTabPagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.updateData(numberTo, keyword, cityName, ascending);
        // ViewPager2 keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        // Every new result jumps back to the first tab with a smooth scroll.
        viewPager.setCurrentItem(0, true);
    }

    public final void setupNavigator(List tabs) {
        if (getContext() == null) return;
        // The navigator and page callback are set up only once, so repeated results never register
        // pageChangeCallback twice.
        if (navigatorAdapter == null) {
            navigatorAdapter = new PageTitleAdapter(viewPager);
            FixCommonNavigator navigator = new FixCommonNavigator(getContext());
            navigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(navigator);
            viewPager.registerOnPageChangeCallback(pageChangeCallback);
        }
        magicIndicator.getNavigator().notifyDataSetChanged();
        navigatorAdapter.setItems(tabs);
        // Forces the indicator to position 0 with zero offset so its highlight matches the
        // setCurrentItem(0) done in showResult.
        magicIndicator.onPageSelected(0);
        magicIndicator.onPageScrolled(0, 0.0F, 0);
    }

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            magicIndicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            magicIndicator.onPageSelected(position);
        }
    };

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        if (event.getCode() == EventCode.REFRESH_DYNAMIC_SEARCH) {
            // Events arriving before the first result created the adapter are ignored.
            if (pagerAdapter == null || viewPager == null) return;
            int currentItem = viewPager.getCurrentItem();
            // Takes the adapter's cached page at the current index; if none is cached, nothing is
            // refreshed.
            DynamicSearchResultItemFragment fragment = (DynamicSearchResultItemFragment) pagerAdapter.getCachedFragment(currentItem);
            if (fragment != null) {
                fragment.refreshIfLoaded();
            }
        }
    }
}

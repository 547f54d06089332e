/*
 * Shows a tabbed feed of posts whose tab menu is fetched from the server for the user's location,
 * with an in-place search box and history popup on top. Creating the view checks location
 * permission, then either waits behind an empty-view button or starts locating; a location from
 * LocationQueryUtil, a cached IP location or IpLocator leads to loadCachedCategory. That method
 * shows any menu cached in KvStore, then requestDynamicMenu fetches a fresh one and re-applies it
 * only if it differs, keeping the selected tab where possible. The locationLoaded flag gates every
 * menu request, and a shared empty view and network listener offer retries after failures.
 * EventBus events and the header buttons reach the current page fragment through its pager tag.
 */
package com.syravio.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.DynamicSearchHistory;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.PermissionHelper2;
import app.common.SessionHelper;
import app.common.TimedFlagStore;
import app.config.PrefKeys;
import app.pager.MenuTabAdapter;
import app.punch.IpLocator;
import app.punch.UserSession;
import app.util.ToastUtil;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseFragment;
import com.syravio.databinding.FragmentDynamicBinding;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.adapter.DynamicTabPagerAdapter;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.DynamicUnreadTo;
import com.syravio.module.post.DynamicTipsTo;
import com.syravio.user.MyDynamicActivity;
import com.syravio.utils.NetworkChangedUtils;
import com.syravio.widget.FixCommonNavigator;
import com.syravio.widget.dialog.DynamicReleaseMenuDialog;
import com.syravio.widget.dialog.DynamicSearchHistoryDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DynamicMainFragment extends BaseFragment {

    public FragmentDynamicBinding binding;
    public DynamicTabPagerAdapter tabAdapter;
    public MenuTabAdapter tabNavigatorAdapter;
    /**
     * Last applied menu; it is compared with each server response and persisted as JSON under
     * PrefKeys.tabInfo.
     */
    public NumberTo categoryData;
    /**
     * Retry action most recently handed to showRefresh; networkListener runs it when the network
     * reconnects.
     */
    public RefreshListener refreshListener;
    public JobApiService menuService = ApiClient.createService(JobApiService.class);

    public DynamicSearchHistoryDialog searchHistoryDialog;
    /**
     * Filled by the location callbacks; requestDynamicMenu falls back to the last known location
     * when it is still null.
     */
    public BDLocation location;
    /**
     * Set once locating starts; requestDynamicMenu does nothing while it is false, and onResume
     * re-runs the permission check until it becomes true.
     */
    public boolean locationLoaded = false;
    /**
     * Kept across view recreation so onCreateView can hand back the same hierarchy instead of
     * inflating again.
     */
    public View rootView;
    /**
     * Inflated lazily from binding.stubView and shared by showViewDynamics and showRefresh.
     */
    public View emptyView;
    /**
     * Flag name consumed through TimedFlagStore in onResume to trigger a menu reload.
     */
    public static String districtChangeRefreshKey = "district_change_refresh_key_dynamic_menu";

    /**
     * Set by the SET_UNREAD_COMMENTS event; drives the titleText badge and is passed on to
     * MyDynamicActivity.
     */
    public DynamicUnreadTo unreadData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the request made with gpsRequestCode retries locating whatever resultCode
        // is.
        if (requestCode == LocationQueryUtil.gpsRequestCode) {
            startLocating();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first call builds the binding before checkLocationPermission, because
        // showViewDynamics inflates binding.stubView.
        if (rootView == null) {
            binding = FragmentDynamicBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            mContext = getActivity();
            checkLocationPermission();
            initView();
            bindClickListeners();
        } else {
            // A View can have only one parent, so the cached root is detached from its old
            // container before it is returned again; adding it otherwise throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void bindClickListeners() {
        // 设置点击事件
        binding.backImage.setOnClickListener(this::onViewClick);
        binding.secondImage.setOnClickListener(this::onViewClick);
        binding.contentText.setOnClickListener(this::onViewClick);
        binding.firstImage.setOnClickListener(this::onViewClick);
        binding.avatarImage.setOnClickListener(this::onViewClick);
    }

    private void initView() {
        // Handles only the IME search action and returns true for it; other actions return false
        // so the default handling still runs. A non-empty keyword is pushed and saved to history
        // before the popup closes and the search runs.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = binding.searchEditText.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.show("请输入搜索关键字");
                } else {
                    DynamicSearchHistory.getInstance(getContext()).push(keyword);
                    DynamicSearchHistory.getInstance(getContext()).save();
                    if (searchHistoryDialog != null) {
                        searchHistoryDialog.dismiss();
                    }
                    performSearch(keyword);
                }
                return true;
            }
            return false;
        });

        // Gaining focus opens the history popup; losing focus does nothing here.
        binding.searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSearchHistory();
            }
        });

        // A logged-in user's avatar uses the role icon for the user's sex as its placeholder;
        // otherwise the default header image is shown.
        if (mUserHelper.isLoggedIn()) {
            Glide.with(this).load(mUserHelper.getAvatar())
                    .placeholder(SessionHelper.getRoleIconRes(mUserHelper.getUser().getSex()))
                    .into(binding.avatarImage);
        } else {
            Glide.with(this).load(R.mipmap.ic_default_header_ques).into(binding.avatarImage);
        }
    }

    private void performSearch(String keyword) {
        // The guard covers searches started before the pager adapter exists, such as a history
        // item tapped while the menu is still loading.
        if (tabAdapter == null || binding.viewPager == null || binding.searchEditText == null) {
            showToast("初始化未完成，请稍后进行搜索！");
            return;
        }
        // Writing the keyword back to the box makes a history-item search show its text; clearing
        // focus and hiding the keyboard ends text entry.
        binding.searchEditText.setText(keyword);
        binding.searchEditText.clearFocus();
        KeyboardUtils.hideSoftInput(binding.searchEditText);
        // Finds the visible page by the tag "f" plus the adapter's item id, the tag ViewPager2's
        // FragmentStateAdapter gives its pages. Only a DynamicFragContentFragment accepts the
        // keyword; other page types ignore the search.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem()));
        if (fragment instanceof DynamicFragContentFragment) {
            DynamicFragContentFragment dynamicFragContentFragment = (DynamicFragContentFragment) fragment;
            dynamicFragContentFragment.setSearchKeyword(keyword);
        }
    }

    /**
     * 需要授权时先展示入口按钮，点击后再申请定位权限
     */
    private void checkLocationPermission() {
        // When a prompt is needed, locating waits until the user taps the empty view's button,
        // which shows the rationale; otherwise it starts at once.
        if (PermissionHelper2.needsPermissionPrompt()) {
            showViewDynamics(this::showLocationRationale);
        } else {
            startLocating();
        }
    }

    /**
     * 开始定位流程
     */
    private void startLocating() {
        // Set before the request, so when the location callback reaches requestDynamicMenu its
        // gate already passes.
        locationLoaded = true;
        requestLocation();
    }

    private void requestLocation() {
        // A non-null location is stored and loads the menu; a null location and a failure both go
        // to the IP-based fallback.
        LocationQueryUtil.queryLocation(this, new LocationQueryUtil.LocationFailCallback() {
            @Override
            public void onLocation(LocationQueryUtil.LocationSource source, BDLocation location) {
                if (location != null) {
                    DynamicMainFragment.this.location = location;
                    loadCachedCategory();
                } else {
                    requestLocationOrFallback();
                }
            }

            @Override
            public void onFail() {
                requestLocationOrFallback();
            }
        });
    }


    public boolean onKeyDispatch(int keyCode, KeyEvent event) {
        Timber.i("按键分发：" + event.toString());
        // An open history popup is closed first and the key is reported as consumed; this is the
        // only path that returns true.
        if (searchHistoryDialog != null && searchHistoryDialog.isShow()) {
            hideSearchHistory();
            return true;
        }
        if (binding != null && tabAdapter != null) {
            // Otherwise the key is forwarded to the current page, but false is still returned, so
            // the caller's own handling also runs.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem()));
            if (fragment instanceof BaseDynamicContentFragment) {
                BaseDynamicContentFragment dynamicFragContentFragment = (BaseDynamicContentFragment) fragment;
                dynamicFragContentFragment.onKeyDown(keyCode, event);
            }
        }
        return false;
    }

    public void onViewClick(View view) {
        // A second click on the same view within 1000 ms is dropped.
        if (ClickThrottle.isRepeatClickWithin(view, 1000L)) {
            Timber.i("是否重复点击了");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_fast_post_dynamic:
                // This branch and the ones that open screens proceed only when
                // requireLoginFragment returns true.
                if (SessionHelper.requireLoginFragment(this)) {
                    DynamicReleaseMenuDialog.openPostDynamics(getContext());
                }
                break;
            case R.id.iv_head:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intentInfo = new Intent(mContext, PersonalDetailActivity.class);
                    intentInfo.putExtra("user_id", mUserHelper.getUserId());
                    // user_show_type is 2 for a company-type session and 3 otherwise.
                    intentInfo.putExtra("user_show_type", UserSession.getInstance().isCompanyType() ? 2 : 3);
                    startActivity(intentInfo);
                }
                break;
            case R.id.iv_me:
                // Search mode opens only on a DynamicFragContentFragment page; it shows the top
                // bar, the keyboard and the history popup.
                if (tabAdapter == null || binding == null) {
                    return;
                }
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem()));
                if (!(fragment instanceof DynamicFragContentFragment)) {
                    showToast("请选择动态内容项后进行搜索！");
                    return;
                }
                binding.layoutTop.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(binding.searchEditText);
                String search_keyword = binding.searchEditText.getText().toString();
                if (!TextUtils.isEmpty(search_keyword)) {
                    // Moves the cursor to the end of existing text, for example to 3 for "abc".
                    binding.searchEditText.setSelection(search_keyword.length());
                }
                showSearchHistory();
                break;
            case R.id.iv_search:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intentInfo = new Intent(mContext, MyDynamicActivity.class);
                    // Unread data is attached only once a SET_UNREAD_COMMENTS event has supplied
                    // it.
                    if (unreadData != null) intentInfo.putExtra("unread_data", unreadData);
                    startActivity(intentInfo);
                }
                break;
            case R.id.tv_search_cancel:
                hideSearchHistory();
                break;
        }
    }

    /**
     * 请求动态目录
     */
    public final void requestDynamicMenu() {
        // Returns until locating has started; coordinates are sent as strings together with the
        // user id and token.
        if (!locationLoaded) return;

        if (location == null) location = LocationQueryUtil.getLastKnownLocation();

        menuService.getMenu(
                mUserHelper.getUserId(),
                String.valueOf(location.getLongitude()),
                String.valueOf(location.getLatitude()),
                mUserHelper.getToken()
        ).enqueue(new Callback<MessageTo<NumberTo>>() {
            @Override
            public void onResponse(@NonNull Call<MessageTo<NumberTo>> call, @NonNull Response<MessageTo<NumberTo>> response) {
                // Responses arriving after the host is finishing are dropped.
                if (isFinish()) {
                    return;
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                // A response means the server was reached, so the reconnect retry is no longer
                // needed.
                if (NetworkChangedUtils.isRegistered(networkListener)) {
                    NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
                }
                if (response.body() != null) {
                    // Only a body with code 200 is applied; any other answer leaves the current
                    // tabs as they are, with the empty view already hidden.
                    if (response.body().getCode() == 200) {
                        Timber.i("requestDynamicMenu success");

                        if (isMenuChanged(categoryData, response.body().getData())) {
                            // The matching index is computed before categoryData is overwritten,
                            // because findMatchingTabIndex needs the old menu to read the selected
                            // tab's id.
                            int matchIndex = findMatchingTabIndex(categoryData, response.body().getData());
                            categoryData = response.body().getData();
                            KvStore.putString(PrefKeys.tabInfo, JsonUtils.toJson(categoryData));
                            applyCategory(categoryData, matchIndex);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageTo<NumberTo>> call, @NonNull Throwable t) {
                Timber.e(t);
                if (isFinish()) {
                    return;
                }
                // Shows a retry button that calls this method again; showRefresh does nothing if
                // tabs are already shown.
                showRefresh(DynamicMainFragment.this::requestDynamicMenu);
            }
        });
    }

    /**
     * 比较新旧目录,找到匹配的tab项
     * @param oldItemData 旧菜单
     * @param newNumberTo 新菜单
     * @return 匹配的页卡索引
     */
    public final int findMatchingTabIndex(NumberTo oldItemData, NumberTo newNumberTo) {
        // 找到相同的tab
        int index = binding.viewPager.getCurrentItem();
        // Tab 0, missing menus or either menu being null all yield 0. Otherwise the old selected
        // id is kept at the same position if it matches there, else it is searched for. Example:
        // current index 2, old ids [a,b,c], new ids [a,c,d]; new[2] is d, not c, so the scan finds
        // c at 1 and returns 1. An id that is not found falls back to 0.
        if (oldItemData != null && newNumberTo != null && index > 0) {
            String oldValueInfoId = oldItemData.getMenu().get(index).getId();
            if (newNumberTo.getMenu().size() > index && TextUtils.equals(oldValueInfoId, newNumberTo.getMenu().get(index).getId())) {
                return index;
            } else {
                for (int i = 0; i < newNumberTo.getMenu().size(); i++) {
                    if (TextUtils.equals(oldValueInfoId, newNumberTo.getMenu().get(i).getId())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * @param categoryData 动态目录
     * @param currentItem  当前页卡项
     */
    public final void applyCategory(NumberTo categoryData, int currentItem) {
        // The backImage button is shown only when getShow_fabu() is above 0.
        binding.backImage.setVisibility(categoryData.getShow_fabu() > 0 ? View.VISIBLE : View.GONE);
        setupTabs(categoryData.getMenu(), currentItem);

        // The pager adapter is created once and then only receives new menus through updateMenus.
        if (tabAdapter == null) {
            tabAdapter = new DynamicTabPagerAdapter(this);
            binding.viewPager.setAdapter(tabAdapter);
        }
        tabAdapter.updateMenus(categoryData);
        if (categoryData.getMenu() != null && categoryData.getMenu().size() > 0) {
            // Posts UPDATE_DYNAMIC_TIPS with the first menu item's hashCode paired with the menu's
            // tip.
            Pair<Integer, DynamicTipsTo> pair = new Pair<>(categoryData.getMenu().get(0).hashCode(), categoryData.getTip());
            EventBus.getDefault().post(new Event<>(EventCode.UPDATE_DYNAMIC_TIPS, pair));
            // The offscreen limit equals the tab count, so with 5 tabs every page is kept alive;
            // an empty menu restores the default limit.
            binding.viewPager.setOffscreenPageLimit(categoryData.getMenu().size());
        } else {
            binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        }

        binding.viewPager.setCurrentItem(currentItem, true);
    }

    /**
     * 加载本地目录
     */
    public final void loadCachedCategory() {
        // A cached menu is shown at tab 0 right away; the network request follows either way.
        // Because categoryData now holds the cache, an identical server menu is not applied again.
        String tabInfo = KvStore.getStringOr(PrefKeys.tabInfo, "");
        if (!TextUtils.isEmpty(tabInfo)) {
            Timber.i("categoryItem history");
            categoryData = JsonUtils.parseObject(tabInfo, NumberTo.class);
            applyCategory(categoryData, 0);
        }
        requestDynamicMenu();
    }

    /**
     * 设置顶部标签栏
     *
     * @param indicators  标签列表
     * @param currentItem 当前选中项
     */
    public final void setupTabs(List<NumberTo.MenuBean> indicators, int currentItem) {

        // Without a context the navigator cannot be built, so the tabs are left unchanged.
        if (getContext() == null) {
            return;
        }
        // Navigator and page callback are set up once; the callback is removed in onDestroy.
        if (tabNavigatorAdapter == null) {
            tabNavigatorAdapter = new MenuTabAdapter(binding.viewPager);
            FixCommonNavigator commonNavigator = new FixCommonNavigator(getContext());
            commonNavigator.setAdapter(tabNavigatorAdapter);
            binding.indicator.setNavigator(commonNavigator);
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        }
        // After the items are replaced, the indicator is pushed to currentItem with zero scroll
        // offset so it matches the pager.
        binding.indicator.getNavigator().notifyDataSetChanged();
        tabNavigatorAdapter.setItems(indicators);
        binding.indicator.onPageSelected(currentItem);
        binding.indicator.onPageScrolled(currentItem, 0, 0);
    }


    /**
     * Relays pager movement to the tab indicator. Positions are converted with
     * tabAdapter.resolveMenuIndex; before an adapter exists they pass through unchanged.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            binding.indicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            position = tabAdapter != null ? tabAdapter.resolveMenuIndex(position) : position;
            binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            position = tabAdapter != null ? tabAdapter.resolveMenuIndex(position) : position;
            binding.indicator.onPageSelected(position);
        }
    };

    /**
     * 检查菜单是否改变
     *
     * @param oldValueInfo 旧菜单
     * @param newValueInfo 新菜单
     * @return true:是，false:否
     */
    public final boolean isMenuChanged(NumberTo oldValueInfo, NumberTo newValueInfo) {
        // A null old menu counts as changed, so the first response is always applied. Otherwise
        // both menus are serialized to JSON and compared as strings, so any field difference
        // counts as a change.
        if (oldValueInfo == null) {
            return true;
        } else {
            String oldValueInfoStr = JsonUtils.toJson(oldValueInfo);
            String newValueInfoStr = JsonUtils.toJson(newValueInfo);
            return !TextUtils.equals(oldValueInfoStr, newValueInfoStr);
        }
    }

    /**
     * Does nothing once tabs exist. The stub is inflated only once and the result cached, since a
     * ViewStub can be inflated a single time. The button here runs the passed listener directly
     * without storing it, so a reconnect does not trigger it.
     */
    public final void showViewDynamics(RefreshListener refreshListener) {
        // 有数据量就不显示了
        if (tabAdapter != null && tabAdapter.getItemCount() > 0) {
            return;
        }
        if (emptyView == null) {
            emptyView = binding.stubView.inflate().findViewById(R.id.layout_empty);
        }
        emptyView.setVisibility(View.VISIBLE);
        AppCompatTextView btn_text = emptyView.findViewById(R.id.btn_text);
        btn_text.setText("查看动态");
        btn_text.setOnClickListener(v -> {
            emptyView.setVisibility(View.GONE);
            if (refreshListener != null)
                refreshListener.onRefresh();
        });
    }

    /**
     * 搜索历史弹窗
     */
    public final void showSearchHistory() {
        // The popup is created once, anchored to layoutTop; a tapped item searches and cancel
        // leaves search mode.
        if (getContext() == null || binding == null) {
            return;
        }

        if (searchHistoryDialog == null) {
            searchHistoryDialog = new DynamicSearchHistoryDialog(getContext(), binding.layoutTop);
            searchHistoryDialog.setOnItemClickListen(new DynamicSearchHistoryDialog.OnSearchActionListener() {
                @Override
                public void onItemClick(String item) {
                    performSearch(item);
                }

                @Override
                public void onCancel() {
                    hideSearchHistory();
                }
            });
        }
        // While the popup is open the header controls are hidden; layoutBottom becomes INVISIBLE
        // and so keeps its space.
        binding.layoutBottom.setVisibility(View.INVISIBLE);
        binding.avatarImage.setVisibility(View.GONE);
        binding.secondImage.setVisibility(View.GONE);
        binding.firstImage.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        searchHistoryDialog.showPopup();
    }

    /**
     * 隐藏搜索历史弹窗
     */
    public final void hideSearchHistory() {
        // Without a pager adapter nothing is done, not even dismissing the popup.
        if (tabAdapter == null || binding == null) {
            return;
        }
        if (searchHistoryDialog != null) {
            searchHistoryDialog.dismiss();
        }
        binding.layoutBottom.setVisibility(View.VISIBLE);
        binding.layoutTop.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.VISIBLE);
        binding.secondImage.setVisibility(View.VISIBLE);
        binding.firstImage.setVisibility(View.VISIBLE);
        // The unread badge comes back only when there is a positive unread count.
        if (unreadData != null && unreadData.getTotle() > 0) {
            binding.titleText.setVisibility(View.VISIBLE);
        }
        KeyboardUtils.hideSoftInput(binding.searchEditText);
        // Leaving search clears the keyword on the current content page.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem()));
        if (fragment instanceof DynamicFragContentFragment) {
            DynamicFragContentFragment dynamicFragContentFragment = (DynamicFragContentFragment) fragment;
            dynamicFragContentFragment.clearSearchKeyword();
        }
    }

    /**
     * 展示内容项刷新按钮
     *
     * @param refreshListener 刷新接口
     */
    public final void showRefresh(RefreshListener refreshListener) {
        // Like showViewDynamics this is skipped once tabs exist; it also stores the retry for
        // networkListener and registers that listener only if it is not already registered.
        if (tabAdapter != null && tabAdapter.getItemCount() > 0) {
            return;
        }

        if (emptyView == null) {
            emptyView = binding.stubView.inflate().findViewById(R.id.layout_empty);
        }
        if (!NetworkChangedUtils.isRegistered(networkListener))
            NetworkChangedUtils.registerNetworkStatusChangedListener(networkListener);
        this.refreshListener = refreshListener;

        emptyView.setVisibility(View.VISIBLE);
        AppCompatTextView btn_text = emptyView.findViewById(R.id.btn_text);
        btn_text.setText("刷新");
        btn_text.setOnClickListener(v -> {
            emptyView.setVisibility(View.GONE);
            if (refreshListener != null)
                refreshListener.onRefresh();
        });
    }

    /**
     * Disconnects are ignored; on reconnect the empty view is hidden and the stored retry runs.
     * The listener is removed after a menu response, at the start of the location fallback, and in
     * onDestroy.
     */
    public NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
            if (refreshListener != null)
                refreshListener.onRefresh();
        }
    };

    /**
     * 使用缓存定位，没有时重新请求定位
     */
    private void requestLocationOrFallback() {
        // The listener is dropped first; a later failure re-registers it through showRefresh.
        if (NetworkChangedUtils.isRegistered(networkListener)) {
            NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
        // A cached IP location is used at once; only without one is a fresh IP lookup made, and
        // its failure offers a retry of this whole method.
        BDLocation cached = LocationQueryUtil.getCachedIpLocation();
        if (cached == null) {
            IpLocator.getInstance().fetchLocation(new IpLocator.LocationCallback() {
                @Override
                public void onLocated(BDLocation location) {
                    DynamicMainFragment.this.location = location;
                    loadCachedCategory();
                }

                @Override
                public void onFail() {
                    showRefresh(() -> requestLocationOrFallback());
                }
            });
        } else {
            location = cached;
            loadCachedCategory();
        }
    }

    /**
     * 显示定位权限使用说明
     */
    public final void showLocationRationale() {
        // The rationale text explains the location use, and startLocating is passed as the action
        // to run once permission is handled.
        PermissionHelper2.checkInitPermissionForFragment(this, "示例应用需要您进行以下授权：\n获取定位权限，用于展示所在地的动态、动态与我距离和导航等功能",
                this::startLocating);
    }


    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Being sticky, this subscriber also receives the last Event posted before it registered,
        // on the main thread. A login re-shows the current page, reloads the menu and reloads the
        // avatar with the default placeholder.
        if (event.getCode() == EventCode.LOGIN_SUCCESSFUL_REFRESH) {
            TimedFlagStore.getInstance().enableDynamicFlags();
            if (tabAdapter != null && binding.viewPager != null) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem()));
                if (fragment instanceof BaseDynamicContentFragment) {
                    BaseDynamicContentFragment dynamicFragContentFragment = (BaseDynamicContentFragment) fragment;
                    dynamicFragContentFragment.onFirstShow();
                }
            }
            requestDynamicMenu();
            Glide.with(this).load(mUserHelper.getAvatar()).placeholder(R.mipmap.ic_default_header_ques).into(binding.avatarImage);
        } else if (event.getCode() == EventCode.CHANGE_SHEN_FEN) {
            // A change of CHANGE_SHEN_FEN leaves search mode before reloading the menu.
            hideSearchHistory();
            requestDynamicMenu();
        } else if (event.getCode() == EventCode.REFRESH_DYNAMIC) {
            // REFRESH_DYNAMIC re-runs onFirstShow on the visible page only.
            if (tabAdapter != null && binding.viewPager != null) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem()));
                if (fragment instanceof BaseDynamicContentFragment) {
                    BaseDynamicContentFragment dynamicFragContentFragment = (BaseDynamicContentFragment) fragment;
                    dynamicFragContentFragment.onFirstShow();
                }
            }
        } else if (event.getCode() == EventCode.SCROLL_TOP_DYNAMIC) {
            // SCROLL_TOP_DYNAMIC calls onRefreshShow on the visible page.
            if (tabAdapter != null && binding.viewPager != null) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem()));
                if (fragment instanceof BaseDynamicContentFragment) {
                    BaseDynamicContentFragment dynamicFragContentFragment = (BaseDynamicContentFragment) fragment;
                    dynamicFragContentFragment.onRefreshShow();
                }
            }
        } else if (event.getCode() == EventCode.SET_PERFECT_INFORMATION) {
            Glide.with(this).load(mUserHelper.getAvatar()).placeholder(R.mipmap.ic_default_header_ques).into(binding.avatarImage);
        } else if (event.getCode() == EventCode.SET_UNREAD_COMMENTS) {
            // A positive total shows it as the badge text, for example 3 shows "3"; null data or a
            // total of 0 hides the badge.
            unreadData = (DynamicUnreadTo) event.getData();
            if (unreadData != null && unreadData.getTotle() > 0) {
                binding.titleText.setText(String.valueOf(unreadData.getTotle()));
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar uses dark text unless dark theme is on, and the top_view title bar is
        // padded below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(!isDarkThemeMode())
                .navigationBarColor(R.color.black)
                .titleBar(R.id.top_view)
                .init();
        // Repeats the permission flow on every resume until locating has started.
        if (!locationLoaded) {
            checkLocationPermission();
        }
        // consume runs first because && evaluates left to right, so the flag is used up even when
        // locating has not started and no reload happens.
        if (TimedFlagStore.getInstance().consume(districtChangeRefreshKey) && locationLoaded) {
            requestDynamicMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the page callback registered in setupTabs and any pending reconnect listener.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        if (NetworkChangedUtils.isRegistered(networkListener))
            NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
    }

    /**
     * A retry or continue action run by the empty-view button and, for showRefresh, by a network
     * reconnect.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}

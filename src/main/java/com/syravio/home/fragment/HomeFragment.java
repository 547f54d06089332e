/*
 * Shows the home screen: a pager of menu tabs fetched from the server for the user's location,
 * under a collapsing header whose banner, colors and height come from BannerRepository. Loading
 * starts in onCreateView, or after the location permission is granted, through startLocation,
 * which sets loaded and asks for a location. It tries the device location first, then a cached IP
 * location, then a fresh IP lookup. Each route ends in requestDynamicMenu, which compares the
 * server menu with categoryData as JSON, saves it in KvStore and hands it to showMenu. Meanwhile
 * loadCachedMenu shows the last saved menu right away. App bar scrolling drives the overlay alpha,
 * the status bar font and the navigator colors, and EventBus events either request the menu again
 * or refresh the current child page.
 */
package com.syravio.home.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.common.BannerRepository;
import app.common.DeviceHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.PermissionHelper2;
import app.common.SessionHelper;
import app.common.ClickThrottle;
import app.common.SubmenuUnreadStore;
import app.common.TimedFlagStore;
import app.api.ApiClient;
import app.api.JobApiService;
import app.config.PrefKeys;
import app.pager.KeywordTabAdapter;
import app.punch.IpLocator;
import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseFragment;
import com.syravio.databinding.FragmentHomeBinding;
import com.syravio.home.SearchKeyActivity;
import com.syravio.home.TopManageActivity;
import com.syravio.home.adapter.DynamicMainBannerAdapter;
import com.syravio.home.adapter.HomeTabPagerAdapter;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.TopImgStyleTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.search.fragment.PostSearchFragment;
import com.syravio.search.fragment.ResumeSearchFragment;
import com.syravio.utils.NetworkChangedUtils;
import com.syravio.widget.FixCommonNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * Inflated once in onCreateView and kept for the fragment's life along with rootView, so later
     * view creations reuse the same views.
     */
    public FragmentHomeBinding binding;
    public long lastClickTime = 0;
    public HomeTabPagerAdapter tabAdapter;
    public KeywordTabAdapter navigatorAdapter;
    /**
     * Menu now on screen; stays null until it is read from the cache or the server. It is compared
     * and saved as JSON.
     */
    public NumberTo categoryData;//分类的目录
    /**
     * How far the app bar has collapsed, from 0 (fully expanded) to 1 (fully collapsed);
     * loadBanner sets it back to 0.
     */
    public float scrollOffset = 0;
    /**
     * Set by applyTopImgStyle; updateStatusBar uses it only while the header is not fully
     * collapsed and a colored style is present.
     */
    public boolean statusBarDarkFont = true;
    /**
     * Stays null until a location source answers; requestDynamicMenu falls back to the last known
     * location if it is still null.
     */
    public BDLocation location;
    public View rootView;
    /**
     * Set only by startLocation; requestDynamicMenu returns at once while it is false, and
     * onResume restarts the permission check while it is false.
     */
    public boolean loaded = false;
    //首页定时任务后台时间到了，就重新刷新菜单接口
    public static long refreshInterval = 10 * 10000L;
    /**
     * Armed in onCreateView with refreshInterval (10 * 10000L, i.e. 100000) and consumed in
     * onResume, where a true result triggers a new menu request.
     */
    public static String backgroundRefreshKey = "background_refresh_key_home_menu";//后台刷新到时间的key
    //切换地区后刷新首页菜单的key
    public static String districtChangeRefreshKey = "district_change_refresh_key_home_menu";
    public JobApiService homeApi = ApiClient.createService(JobApiService.class);
    /**
     * True while the collapse fraction is below 1, and also set when a banner taller than the
     * title bar loads; it controls the navigator's custom color.
     */
    public boolean appBarExpanded = false;//appbar展开
    /**
     * Set by loadBanner to whether the banner height is at most the title bar height; false when
     * there are no banners. It controls navigator highlighting.
     */
    public boolean bannerFitsScreen = false;//轮播图高度不超过标题栏高度

    /**
     * 请求定位
     **/
    private void requestLocation() {
        // A non-null fix is stored and used for the menu request; a null fix or a failure both go
        // to the IP fallback.
        LocationQueryUtil.queryLocation(this, new LocationQueryUtil.LocationFailCallback() {
            @Override
            public void onLocation(LocationQueryUtil.LocationSource source, BDLocation locationTmp) {
                if (locationTmp != null) {
                    location = locationTmp;
                    requestDynamicMenu();
                } else {
                    //定位失败走IP定位
                    fetchLocation();
                }
            }

            @Override
            public void onFail() {
                fetchLocation();
            }
        });
    }

    /**
     * IP定位.
     **/
    private void fetchLocation() {
        // Removes any network listener left by an earlier empty state. If this attempt also fails,
        // showRefreshEmpty registers it again with the new retry callback.
        if (NetworkChangedUtils.isRegistered(networkListener)) {
            NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
        // A saved IP location is used as is, with no network lookup.
        BDLocation tmpLocation = LocationQueryUtil.getCachedIpLocation();//得到历史ip定位信息
        if (tmpLocation == null) {
            IpLocator.getInstance().fetchLocation(new IpLocator.LocationCallback() {
                @Override
                public void onLocated(BDLocation locationTmp) {
                    HomeFragment.this.location = locationTmp;
                    requestDynamicMenu();
                }

                @Override
                public void onFail() {
                    // With no location at all, shows the refresh view; a tap or a reconnect runs
                    // fetchLocation again.
                    showRefreshEmpty(() -> retry());
                }

                private void retry() {
                    fetchLocation();
                }
            });
        } else {
            this.location = tmpLocation;
            requestDynamicMenu();
        }
    }

    private void initView() {
        // The collapsed toolbar keeps the full title bar height (50dp plus the status bar), and
        // the banner starts at that height until loadBanner resizes it.
        int menuHeight = getTitleBarHeight();
        binding.collapsingToolbar.setMinimumHeight(menuHeight);
        setBannerHeight(menuHeight);//动态调整图片的高度
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // First call builds everything. Later calls detach the cached root from its old parent,
        // because a view with a parent cannot be returned again.
        if (rootView == null) {
            binding = FragmentHomeBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            mContext = getActivity();
            checkPermissionAndLoad();
            // 设置后台刷新时间标志为 refreshInterval
            TimedFlagStore.getInstance().setExpiry(backgroundRefreshKey, refreshInterval);
            binding.rightIcon.setOnClickListener(this::onTopButtonClick);
            binding.leftIcon.setOnClickListener(this::onTopButtonClick);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void checkPermissionAndLoad() {
        // When a prompt is needed, loading waits: the empty state shows a title, and its tap opens
        // the permission dialog, which calls loadAfterPermission once access is granted. Company
        // accounts get resume wording instead of job wording.
        if (PermissionHelper2.needsPermissionPrompt()) {
            String title = "查看职位";
            String permissionText = "星禾需要您进行以下授权：\n" +
                    "获取定位权限，用于展示所在地的职位、职位与我距离和导航等功能";
            if (UserSession.getInstance().isCompanyType()) {
                title = "查看简历";
                permissionText = "星禾需要您进行以下授权：\n" +
                        "获取定位权限，用于展示所在地的简历和导航等功能";
            }
            // Copied into a variable that is never reassigned, because permissionText is
            // reassigned above and a lambda can only capture effectively final locals.
            String dialogText = permissionText;
            showEmptyState(title, () -> showPermissionDialog(dialogText));
        } else {
            // The location request runs while the cached menu is shown at once; the server menu
            // replaces it later only if it differs.
            startLocation();
            loadCachedMenu();
        }
    }

    private void startLocation() {
        // Must come before requestLocation, since every location callback ends in
        // requestDynamicMenu, which does nothing while loaded is false.
        loaded = true;
        requestLocation();
    }

    /**
     * 显示菜单
     */
    private void showMenu(NumberTo data, int position) {
        // Updates the navigator before the pager. The pager adapter is created once and then only
        // given new data.
        setupNavigator(data.getMenu(), position);
        if (tabAdapter == null) {
            tabAdapter = new HomeTabPagerAdapter(this);
            binding.viewPager.setAdapter(tabAdapter);
        }
        tabAdapter.updateData(data);
        // The submenu event is posted only when there is at least one top menu item.
        if (data.getMenu() != null && data.getMenu().size() > 0) {
            //发送二级目录数据
            EventBus.getDefault().post(new Event<>(EventCode.UPDATE_HOME_SUBMENU, data.getSubmenu()));
        }
        binding.viewPager.setCurrentItem(position, true);
    }


    /**
     * 设置指示器
     **/
    private void setupNavigator(List<NumberTo.MenuBean> menuBeanList, int position) {
        // The first call builds the navigator and registers pageChangeCallback, so the callback is
        // registered only once; later calls only replace the items.
        if (navigatorAdapter == null) {
            navigatorAdapter = new KeywordTabAdapter(binding.viewPager);
            FixCommonNavigator commonNavigator = new FixCommonNavigator(getContext());
            navigatorAdapter.setUseHighlight(bannerFitsScreen);
            navigatorAdapter.setUseCustomColor(appBarExpanded);
            navigatorAdapter.setStyleInfo(topImgStyle);
            commonNavigator.setAdapter(navigatorAdapter);
            binding.indicator.setNavigator(commonNavigator);
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        }
        binding.indicator.getNavigator().notifyDataSetChanged();
        navigatorAdapter.setItems(menuBeanList);
        //选中当前位置
        binding.indicator.onPageSelected(position);
        // A zero scroll offset snaps the indicator exactly onto the selected tab.
        binding.indicator.onPageScrolled(position, 0, 0);
    }

    /**
     * Forwards each ViewPager2 scroll, state and selection event to the indicator so it follows
     * swipes; it is unregistered in onDestroy.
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
            binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            binding.indicator.onPageSelected(position);
        }
    };

    /**
     * 比较两次的菜单是否不同
     **/
    private boolean isMenuDifferent(NumberTo oldMenu, NumberTo newMenu) {
        // A null old menu always counts as changed. Otherwise the two menus are equal only when
        // their JSON strings match exactly, so the same fields in a different order count as
        // different.
        if (oldMenu == null) {
            return true;
        } else {
            return !TextUtils.equals(JsonUtils.toJson(oldMenu), JsonUtils.toJson(newMenu));
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the header and attaches the offset listener before the banner is applied, so
        // loadBanner resizes an already configured header.
        initView();
        loadBanner();
    }

    /**
     * 处理权限授权结果
     */
    public final void loadAfterPermission() {
        // 权限授予后才调用真正的数据加载逻辑
        startLocation();
        // Same order as the branch in checkPermissionAndLoad that needs no prompt: start locating,
        // then show the cached menu.
        loadCachedMenu();
    }

    /**
     * 显示权限申请弹窗，授权成功后执行数据加载
     */
    public final void showPermissionDialog(String permissionText) {
        // loadAfterPermission is passed as the callback to run once permission is granted.
        PermissionHelper2.checkInitPermissionForFragment(
                this,
                permissionText,
                this::loadAfterPermission
        );
    }

    /**
     * JSON of the last banner list applied. The starting text "null" means no banner has been
     * applied yet, and scroll handling is skipped until then.
     */
    public String lastMenuKey = "null";

    /**
     * AppBar 滚动时调整背景透明度和状态栏
     */
    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        if (scrollRange > 0) {
            // Collapse fraction: for a scroll range of 300, an offset of -150 gives 0.5 and an
            // offset of -300 gives 1 (fully collapsed).
            float alpha = Math.abs(verticalOffset * 1.0f) / scrollRange;
            if (lastMenuKey == null || TextUtils.equals("null", lastMenuKey)) {
                return;//轮播图未加载时不处理
            }
            appBarExpanded = alpha < 1;
            // Acts only on a real change. The navigator is synced first, then the new fraction is
            // stored and applied to the overlay and status bar.
            if (scrollOffset != alpha) {
                syncNavigatorIfScrolled();
                scrollOffset = alpha;
                setHeaderAlpha(scrollOffset);

                // The banner auto-loops only while fully expanded (fraction 0) and is restarted at
                // that point.
                boolean isExpanded = scrollOffset == 0;
                binding.banner.isAutoLoop(isExpanded);
                if (isExpanded) {
                    binding.banner.start();
                }
            }
        }
    }


    /**
     * Sticky subscription on the main thread, so on registration it also receives the last sticky
     * event of this type posted before then.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        if (event.getCode() == EventCode.LOGIN_SUCCESSFUL_REFRESH) {
            // After login, the home flags are re-enabled, the visible page refreshes, and the menu
            // is requested again for the new user.
            TimedFlagStore.getInstance().enableHomeFlags();
            refreshCurrentChild();
            //重新加载菜单
            requestDynamicMenu();
        } else if (event.getCode() == EventCode.CHANGE_SHEN_FEN) {
            requestDynamicMenu();
        } else if (event.getCode() == EventCode.REFRESH_HOME) {
            refreshCurrentChild();
        } else if (event.getCode() == EventCode.SCROLL_TOP_HOME) {
            reloadCurrentChild();
        } else if (event.getCode() == EventCode.SUBMENU_TO_REFRESH) {
            requestDynamicMenu();
        } else if (event.getCode() == EventCode.CHANGE_UNLOGIN_MENU) {
            // Without a menu yet this falls back to a server request. Otherwise the list is
            // rebuilt locally: server (non-local) items are kept in order, and the current local
            // menus are appended.
            if (categoryData == null) {
                requestDynamicMenu();
            } else {
                String oldMenu = JsonUtils.toJson(categoryData.getMenu());
                List<NumberTo.MenuBean> menuBeanList = new ArrayList<>();
                for (NumberTo.MenuBean menuBean : categoryData.getMenu()) {
                    if (!menuBean.isLocal()) {
                        menuBeanList.add(menuBean);
                    }
                }
                menuBeanList.addAll(DeviceHelper.getInstance().getLocalMenus());
                if (!TextUtils.equals(oldMenu, JsonUtils.toJson(menuBeanList))) {
                    // Computed before setMenu, because findMenuIndex reads the selected item's id
                    // from the old list. With old [A, B, L1] and L1 selected at 2, the new list
                    // [A, B, L2] gives position 0, since L1's id is gone.
                    int newPosition = findMenuIndex(categoryData.getMenu(), menuBeanList);
                    //发生变化，刷新界面
                    categoryData.setMenu(menuBeanList);
                    KvStore.putString(PrefKeys.homeTabInfoV2, JsonUtils.toJson(categoryData));
                    showMenu(categoryData, newPosition);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the status bar for the current collapse state each time the fragment returns.
        updateStatusBar(scrollOffset);
        if (!loaded) {
            // A permission flow that has not finished loading is retried on every resume.
            checkPermissionAndLoad();
        }
        //后台定时到期或切换地区后需要重新请求菜单
        boolean isGoBackground = TimedFlagStore.getInstance().consume(backgroundRefreshKey);
        boolean isChangeDistrict = TimedFlagStore.getInstance().consume(districtChangeRefreshKey);
        // Both flags are consumed before the check, but a menu request is made only once loading
        // has started.
        if (loaded && (isGoBackground || isChangeDistrict)) {
            //重新加载菜单
            requestDynamicMenu();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reapplies banner data on pause; loadBanner returns early when the banner JSON has not
        // changed.
        loadBanner();
    }


    public final void updateStatusBar(float offset) {
        // Skipped unless resumed, so a hidden fragment does not change the window's status bar.
        if (!this.isResumed()) {
            return;
        }
        // Fully collapsed, no style yet, or a style without colors: the font follows the theme
        // (dark font unless dark mode). Otherwise the style's font setting is used.
        if (offset == 1 || topImgStyle == null || topImgStyle.checkNullColorUI()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(!isDarkThemeMode())
                    .navigationBarColor(R.color.status_bar_bg_color)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(statusBarDarkFont)
                    .navigationBarColor(R.color.status_bar_bg_color)
                    .init();
        }
    }

    /**
     * Style last read by loadBanner; stays null until then, and setHeaderAlpha does nothing while
     * it is null.
     */
    public TopImgStyleTo topImgStyle = null;

    /**
     * Height is in pixels. The banner takes it exactly, but the overlay strip is never shorter
     * than the title bar: a 120px banner with a 222px title bar gets a 222px overlay.
     */
    public final void setBannerHeight(int height) {
        setTopMargin(height);
        //调整图片的高度
        ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
        params.height = height;
        binding.banner.setLayoutParams(params);
        if (height < getTitleBarHeight()) {
            //设置遮盖上去的条的高度
            ViewGroup.LayoutParams overlayParams = binding.toolbarOverlay.getLayoutParams();
            overlayParams.height = getTitleBarHeight();
            binding.toolbarOverlay.setLayoutParams(overlayParams);
        } else {
            //设置遮盖上去的条的高度
            ViewGroup.LayoutParams overlayParams = binding.toolbarOverlay.getLayoutParams();
            overlayParams.height = height;
            binding.toolbarOverlay.setLayoutParams(overlayParams);
        }
    }

    public final void setTopMargin(int appBarHeight) {
        // The top margin is the larger of the header height and the title bar height, minus the
        // status bar height. With a 222px title bar, a 72px status bar and a 600px banner, the
        // margin is 528.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        // 设置 top margin
        if (appBarHeight < getTitleBarHeight()) {
            layoutParams.topMargin = getTitleBarHeight() - ImmersionBar.getStatusBarHeight(this);
        } else {
            layoutParams.topMargin = appBarHeight - ImmersionBar.getStatusBarHeight(this);
        }
        binding.contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 刷新指示器样式
     **/
    public final void resetNavigator() {
        // Reapplies all three style flags, redraws, and re-snaps the indicator to the current
        // page; it is skipped before setupNavigator has run.
        if (binding.indicator != null && navigatorAdapter != null) {
            navigatorAdapter.setUseHighlight(bannerFitsScreen);
            navigatorAdapter.setUseCustomColor(appBarExpanded);
            navigatorAdapter.setStyleInfo(topImgStyle);
            navigatorAdapter.notifyDataSetChanged();

            binding.indicator.onPageSelected(binding.viewPager.getCurrentItem());
            binding.indicator.onPageScrolled(binding.viewPager.getCurrentItem(), 0, 0);

        }
    }

    /**
     * 加载顶部轮播图，并按图片尺寸调整高度
     **/
    public final void loadBanner() {
        if (binding.banner == null) {
            return;
        }
        List bannerList = BannerRepository.getInstance().getBannerList();
        // The banner list's JSON works as a change key, so repeated calls with unchanged data
        // return before touching any view.
        String currentMenuKey = JsonUtils.toJson(bannerList);
        if (TextUtils.equals(lastMenuKey, currentMenuKey)) {
            return;
        }
        this.lastMenuKey = currentMenuKey;
        this.topImgStyle = BannerRepository.getInstance().getTopImgStyle();
        if (bannerList != null && bannerList.size() > 0) {
            //显示轮播图
            binding.banner.setVisibility(View.VISIBLE);
            binding.topImage.setVisibility(View.GONE);
            // The adapter and lifecycle observer are attached only once; later loads only replace
            // the data.
            if (binding.banner.getAdapter() == null) {
                binding.banner.setAdapter(new DynamicMainBannerAdapter(bannerList))
                        .setIntercept(false)
                        .addBannerLifecycleObserver(this);
            }
            binding.banner.setDatas(bannerList);
            TopImgStyleTo bannerTop = BannerRepository.getInstance().getTopImgStyle();
            //微调图片，背景色和字体颜色
            applyTopImgStyle(bannerTop);

            // The overlay starts fully transparent because the header is reset to expanded below.
            binding.toolbarOverlay.setAlpha(0);
            int mainBannerHeight = 0;
            if (bannerTop.getImgheight() > 0 && bannerTop.getImgwidth() > 0) {
                int imgHeight = bannerTop.getImgheight();
                int imgWidth = bannerTop.getImgwidth();
                // Scales the image to the screen width with integer math, multiplying before
                // dividing to keep precision: a 750x400 image on a 1080px-wide screen gives 1080 *
                // 400 / 750 = 576.
                mainBannerHeight = (ScreenUtils.getAppScreenWidth() * imgHeight / imgWidth);//单位pixel
            } else {
                mainBannerHeight = getTitleBarHeight();
            }
            setBannerHeight(mainBannerHeight);
            // A banner taller than the title bar marks the bar as expanded for the navigator
            // colors.
            if (mainBannerHeight > getTitleBarHeight()) {
                appBarExpanded = true;
            }
            bannerFitsScreen = mainBannerHeight <= getTitleBarHeight();
        } else {
            // With no banners, the header shrinks to the title bar and uses the default style.
            binding.topImage.setVisibility(View.GONE);
            binding.banner.setVisibility(View.GONE);
            applyTopImgStyle(null);
            setBannerHeight(getTitleBarHeight());
            bannerFitsScreen = false;
        }
        // The navigator and collapse state are reset last, after the new height and style are in
        // place.
        resetNavigator();
        scrollOffset = 0;
        //背景透明度重置为0
        setHeaderAlpha(0f);
    }

    public final void applyTopImgStyle(TopImgStyleTo topImgStyle) {
        if (topImgStyle != null && !topImgStyle.checkNullColorUI()) {
            // 应用透明度
            int opt = topImgStyle.getOpt() * 255 / 100;
            int colorSearch = ColorUtils.setAlphaComponent(Color.parseColor(topImgStyle.getSearchcolor()), opt);
            int colorText = Color.parseColor(topImgStyle.getTxtcolor());
            int colorNocheck = Color.parseColor(topImgStyle.getNocheckcolor());
            statusBarDarkFont = TextUtils.equals("1", topImgStyle.getStatecolor());//1深色
            int addcolor = Color.parseColor(this.topImgStyle.getAddcolor());
            ImageViewCompat.setImageTintList(binding.rightIcon, ColorStateList.valueOf(addcolor));
            ImageViewCompat.setImageTintList(binding.leftIcon, ColorStateList.valueOf(addcolor));
        } else {
            int colorSearch = ColorUtils.setAlphaComponent(Color.parseColor("#F4F4F4"), 255);
            int colorText = Color.parseColor("#A9A9A9");
            //跟随系统深色模式
            statusBarDarkFont = !isDarkThemeMode();
        }
        // The status bar is refreshed right away so the new font choice takes effect.
        updateStatusBar(scrollOffset);
    }

    /**
     * Callback from the most recent showRefreshEmpty; the network listener runs it on reconnect.
     */
    public RefreshCallback refreshListener;
    /**
     * Inflated from the ViewStub only once and then shown or hidden, because a ViewStub can be
     * inflated a single time.
     */
    public View emptyView;

    public interface RefreshCallback {
        void onRefresh();
    }

    public final void showRefreshEmpty(RefreshCallback listener) {
        // Shown only when the pager has no pages, so an existing menu is never covered by the
        // refresh view.
        if (tabAdapter != null && tabAdapter.getItemCount() > 0) {
            return;
        }
        if (emptyView == null) {
            // 加载 ViewStub 布局
            emptyView = binding.stubView.inflate().findViewById(R.id.addView);
        }
        // Listens for connectivity so a reconnect retries on its own; the listener is removed
        // again on a menu response, at the start of fetchLocation, and in onDestroy.
        if (!NetworkChangedUtils.isRegistered(networkListener)) {
            NetworkChangedUtils.registerNetworkStatusChangedListener(networkListener);
        }
        this.refreshListener = listener;
        emptyView.setVisibility(View.VISIBLE);
        // 设置一些内容
        AppCompatTextView img = emptyView.findViewById(R.id.refreshView);
        img.setText("刷新");
        img.setOnClickListener((View view) -> {
            onRefreshClick(listener, view);
        });
    }

    /**
     * Hides the view before retrying, so a failed retry can show it again.
     */
    public final void onRefreshClick(RefreshCallback listener, View view) {
        // 点击隐藏 ViewStub
        emptyView.setVisibility(View.GONE);
        // 触发刷新操作
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * Only reconnection matters here: it hides the empty view and runs the stored retry.
     */
    public NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // 网络恢复时隐藏布局
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    };

    /**
     * 为空显示空帮助图片
     **/
    public final void showEmptyState(String title, RefreshCallback listener) {
        // Same empty view as the refresh case, but with a caller-supplied title and no network
        // listener.
        if (tabAdapter != null && tabAdapter.getItemCount() > 0) {
            return;//必须是空的状态下，才需要显示空图片
        }
        if (emptyView == null) {
            // 加载 ViewStub 布局
            emptyView = binding.stubView.inflate().findViewById(R.id.addView);
        }
        emptyView.setVisibility(View.VISIBLE);
        // 设置一些内容
        AppCompatTextView img = emptyView.findViewById(R.id.refreshView);
        img.setText(title);
        img.setOnClickListener((View view) -> {
            onEmptyRetryClick(listener, view);
        });

    }

    /**
     * Hides the view, then runs the action, which for the permission state opens the permission
     * dialog.
     */
    public final void onEmptyRetryClick(RefreshCallback refresh, View view) {
        // 点击隐藏 ViewStub
        emptyView.setVisibility(View.GONE);
        // 触发刷新操作
        if (refresh != null) {
            refresh.onRefresh();
        }
    }


    public final void setHeaderAlpha(float alpha) {
        // The overlay alpha is applied once a style exists; the status bar is adjusted only when
        // the style has colors.
        if (topImgStyle == null) {
            return;//未加载图片不需要设置
        }
        binding.toolbarOverlay.setAlpha(alpha);
        if (topImgStyle == null || topImgStyle.checkNullColorUI()) {
            return;//空配色不需要微调
        }
        updateStatusBar(alpha);
    }

    public final int getTitleBarHeight() {
        // Title bar height in pixels: 50dp converted to pixels plus the status bar height.
        return ConvertUtils.dp2px(50.0F) + ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * 在新菜单中查找当前选中栏目的位置
     **/
    public final int findMenuIndex(List<NumberTo.MenuBean> oldMenu, List<NumberTo.MenuBean> newMenu) {
        // Returns 0 when either list is null or the first tab is selected. Otherwise the selected
        // item's id is looked up at the same index first, then by a scan. With old [A, B, C], C
        // selected at 2 and new [A, C, B], index 2 holds B, so the scan returns 1. The old list
        // must contain the current index.
        int position = 0;
        int currentIndex = binding.viewPager.getCurrentItem();//如果不能找到，选择默认第一位
        if (oldMenu != null && newMenu != null && currentIndex > 0) {
            String currentMenuId = oldMenu.get(currentIndex).getId();
            if (newMenu.size() > currentIndex && TextUtils.equals(currentMenuId, newMenu.get(currentIndex).getId())) {
                position = currentIndex;
            } else {
                for (int i = 0; i < newMenu.size(); i++) {
                    if (TextUtils.equals(currentMenuId, newMenu.get(i).getId())) {
                        position = i;
                        break;
                    }
                }
            }
        }
        return position;
    }

    /**
     * 加载历史数据
     **/
    public final void loadCachedMenu() {
        // This JSON is written by requestDynamicMenu and by the CHANGE_UNLOGIN_MENU handler, and
        // it is always shown from the first tab.
        String historyData = KvStore.getStringOr(PrefKeys.homeTabInfoV2, "");
        if (!TextUtils.isEmpty(historyData)) {
            Timber.i("categoryItem history");
            categoryData = JsonUtils.parseObject(historyData, NumberTo.class);
            showMenu(categoryData, 0);
        }
    }

    /**
     * 请求首页菜单
     **/
    public final void requestDynamicMenu() {
        if (!loaded) {
            return;//权限不足不能请求数据
        }
        if (location == null) {
            // Longitude and latitude are sent as the X and Y strings below.
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String locX = String.valueOf(location.getLongitude());
        String locY = String.valueOf(location.getLatitude());
        homeApi.getIndexMenu(mUserHelper.getUserId(), mUserHelper.getRoleKey(), locX, locY).enqueue(new Callback<MessageTo<NumberTo>>() {

            @Override
            public void onResponse(Call<MessageTo<NumberTo>> call, Response<MessageTo<NumberTo>> response) {
                // The fragment may have finished while the call was running, so nothing is touched
                // in that case.
                if (isFinish()) {
                    return;
                }
                // Any response, even one with an error code, clears the empty view and the network
                // listener.
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (NetworkChangedUtils.isRegistered(networkListener)) {
                    NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
                }
                // Only a body with code 200 is processed; other responses leave the current menu
                // as it is.
                if (response.body() != null && response.body().getCode() == 200) {
                    Timber.i("requestDynamicMenu success");
                    UserSession.getInstance().setPeerId(response.body().getData().getKf_user_id());
                    SubmenuUnreadStore.getInstance().removeExpired();
                    // Local menus are appended before comparing, so a logged-out menu compares
                    // with the list that was saved with those menus appended.
                    addLocalMenusFor(response.body().getData());
                    //如果栏目发变化
                    if (isMenuDifferent(categoryData, response.body().getData())) {
                        List<NumberTo.MenuBean> oldMenu = null;
                        if (categoryData != null) {
                            oldMenu = categoryData.getMenu();
                        }
                        // The selected tab is located by id in the new menu before categoryData is
                        // replaced.
                        int newPosition = findMenuIndex(oldMenu, response.body().getData().getMenu());
                        //发生变化，刷新界面
                        categoryData = response.body().getData();
                        KvStore.putString(PrefKeys.homeTabInfoV2, JsonUtils.toJson(categoryData));
                        showMenu(categoryData, newPosition);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageTo<NumberTo>> call, Throwable throwable) {
                Timber.e(throwable);
                if (isFinish()) {
                    return;
                }
                // On a network failure, shows the refresh view (only when the pager is still
                // empty) with a retry of this same request.
                showRefreshEmpty(() -> retry());
            }

            private void retry() {
                requestDynamicMenu();
            }
        });
    }


    //未登录时添加本地菜单
    public final void addLocalMenusFor(NumberTo data) {
        // Only for logged-out users: local menus are appended to the server's own list object,
        // which must not be null.
        if (!UserSession.getInstance().isLoggedIn()) {
            List<NumberTo.MenuBean> localMenus = DeviceHelper.getInstance().getLocalMenus();
            if (localMenus != null && !localMenus.isEmpty()) {
                data.getMenu().addAll(localMenus);
            }
        }
    }

    public final void syncNavigatorIfScrolled() {
        if (binding.indicator == null || navigatorAdapter == null) {
            return; // 若导航指示器初始化未完成则直接返回
        }
        // 仅当状态实际发生变化时才更新导航
        if (appBarExpanded != navigatorAdapter.isUseCustomColor()) {
            navigatorAdapter.setUseCustomColor(appBarExpanded);
            navigatorAdapter.notifyDataSetChanged();
            binding.indicator.onPageSelected(binding.viewPager.getCurrentItem());
            binding.indicator.onPageScrolled(binding.viewPager.getCurrentItem(), 0, 0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the GPS request restarts locating, whatever the result code.
        if (requestCode == LocationQueryUtil.gpsRequestCode) {
            startLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the pager callback and the network listener that were registered in this
        // fragment.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        if (NetworkChangedUtils.isRegistered(networkListener)) {
            NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
    }

    public boolean dispatchKeyEvent(int keyCode, KeyEvent event) {
        Timber.i("按键分发：" + event.toString());
        // Returns false, leaving the key unhandled, until the view and pager adapter exist.
        if (binding == null || tabAdapter == null) {
            return false;
        }
        // 获取当前选中的Tab Fragment
        return dispatchKeyToChild(keyCode, event);
    }

    /**
     * 将按键事件交给当前选中的子页面处理
     */
    public final boolean dispatchKeyToChild(int keyCode, KeyEvent event) {
        if (tabAdapter == null || binding == null) {
            return false;
        }
        // Finds the visible page by the "f" plus item id tag used by ViewPager2's
        // FragmentStateAdapter; each of the three known page types has its own key handler.
        String fragmentTag = "f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem());
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (currentFragment instanceof BaseHomeContentFragment) {
            return ((BaseHomeContentFragment) currentFragment).onKeyDown(keyCode, event);
        } else if (currentFragment instanceof PostSearchFragment) {
            return ((PostSearchFragment) currentFragment).handleBackKey(keyCode, event);
        } else if (currentFragment instanceof ResumeSearchFragment) {
            return ((ResumeSearchFragment) currentFragment).onBackPressed(keyCode, event);
        }
        return false;
    }

    /**
     * 刷新当前子页面
     **/
    public final void refreshCurrentChild() {
        // Soft refresh: a content page reruns its first-show logic, and a search page scrolls to
        // the top.
        if (tabAdapter == null || binding == null) {
            return;
        }
        String fragmentTag = "f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem());
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (currentFragment instanceof BaseHomeContentFragment) {
            ((BaseHomeContentFragment) currentFragment).onFirstShow();
        } else if (currentFragment instanceof PostSearchFragment) {
            ((PostSearchFragment) currentFragment).scrollToTop();
        } else if (currentFragment instanceof ResumeSearchFragment) {
            ((ResumeSearchFragment) currentFragment).scrollToTop();
        }
    }

    /**
     * Hard refresh: a content page reloads its data, and a search page scrolls smoothly to the
     * top.
     */
    public final void reloadCurrentChild() {
        if (tabAdapter == null || binding == null) {
            return;
        }
        String fragmentTag = "f" + tabAdapter.getItemId(binding.viewPager.getCurrentItem());
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (currentFragment instanceof BaseHomeContentFragment) {
            ((BaseHomeContentFragment) currentFragment).reloadContent();
        } else if (currentFragment instanceof PostSearchFragment) {
            ((PostSearchFragment) currentFragment).smoothScrollTop();
        } else if (currentFragment instanceof ResumeSearchFragment) {
            ((ResumeSearchFragment) currentFragment).smoothScrollToTop();
        }
    }

    public void onTopButtonClick(View view) {
        // Ignores taps on the same view within 1000 ms.
        if (ClickThrottle.isRepeatClickWithin(view, 1000L)) {
            Timber.i("是否重复点击了");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_tab_search:
                startActivity(new Intent(mContext, SearchKeyActivity.class));
                break;
            case R.id.iv_tab_add:
                // Opens the add screen only after the login check passes.
                if (SessionHelper.requireLoginFragment(this)) {
                    startActivity(new Intent(mContext, TopManageActivity.class));
                }
                break;
        }
    }
}

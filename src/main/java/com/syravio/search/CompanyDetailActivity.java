package com.syravio.search;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.DisposableManager;
import app.common.ExpiryStore;
import app.common.ImagePreviewHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.RecyclerViewUtils;
import app.common.ScreenUtil;
import app.common.SessionHelper;
import app.common.SpeechRecognizer;
import app.config.PrefKeys;
import app.jobs.TabPagerAdapter;
import app.punch.NearbyPoiManager;
import app.punch.UserSession;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCompanyDetailBinding;
import com.syravio.databinding.ItemCompanyDetailJobBinding;
import com.syravio.databinding.ItemCompanyDetailJobDividingBinding;
import com.syravio.databinding.ItemCompanyDetailJobTitleBinding;
import com.syravio.databinding.ItemPostDetailUserBinding;
import com.syravio.databinding.ViewCompanyDetailTopBinding;
import com.syravio.home.MapActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.im.ChatLocationSelectActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.module.common.CompanyDetailMoreJobsTo;
import com.syravio.module.common.MessagePage2To;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.SaveHomeTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.JobCommentResultTo;
import com.syravio.module.ronyun.ChatLocationSelectItemBean;
import com.syravio.module.search.CompanyDetailTo;
import com.syravio.module.search.PostCommentItemTo;
import com.syravio.module.search.PostDetailUserItemTo;
import com.syravio.search.adapter.CompanyDetailCommentAdapter;
import com.syravio.search.adapter.CompanyDetailMediaAdapter;
import com.syravio.utils.link.LinkUtils;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.FixCommonNavigator;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.ReportPostDialog;
import com.syravio.widget.dialog.ShareDialog;
import com.syravio.widget.dialog.ViceSpeechDialog;
import com.syravio.widget.dialog.VoiceInputConfirmDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import onlinestatus.OnlineStatusHelper;
import onlinestatus.OnlineStatusTarget;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 企业详情页
 */
public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Root layout binding, inflated first thing in onCreate; every callback below dereferences it,
     * so it must exist before any request is enqueued.
     */
    private ActivityCompanyDetailBinding binding;
    /**
     * Binding of the list header added through commentAdapter.addHeaderView; nearly all company
     * sections live here. It is created in initView, which onCreate runs before loadJobs, so
     * loadJobs can touch it synchronously.
     */
    private ViewCompanyDetailTopBinding headerBinding;
    /**
     * Created once per screen instance at field initialisation; every request on this screen goes
     * through this one service object.
     */
    private JobApiService apiService = ApiClient.createService(JobApiService.class);

    // Adapter
    private CompanyDetailCommentAdapter commentAdapter;
    /**
     * Created lazily on the first renderMedia call and reused on every later bind, so its divider
     * decoration and scroll listener are attached only once.
     */
    private CompanyDetailMediaAdapter mediaAdapter;
    /**
     * Created once by initTabNavigator; its item callback is scrollToSection, so tapping a tab
     * scrolls the main list to that section index.
     */
    private TabPagerAdapter tabAdapter;

    // 数据
    private CompanyDetailTo detail;
    // 各区块顶部位置
    private float[] sectionOffsets = null;
    // 已累计滚动距离
    private int scrollOffset = 0;
    /**
     * One-based page number for getMoreJobs. The "more jobs" click increments it before the
     * request, and a failed request decrements it again when above 1, so after any reply it names
     * the last page that loaded.
     */
    private int page = 1;
    /**
     * Required key for every request on this screen; initData closes the screen when it is empty.
     */
    private String jobId;
    private String jobGroup;
    private String companyName;
    /**
     * Every job from every loaded page, in arrival order. Only its last element is read, to decide
     * whether the next page continues the same group heading.
     */
    private List<CompanyDetailTo.CompanyDetailJob> jobs = new ArrayList<>();
    /**
     * Replaced wholesale by each successful visitor response and rendered by renderVisitors.
     */
    private List<PostDetailUserItemTo> visitors;
    /**
     * Rebuilt by renderMedia on each bind in a fixed order: the video button first when there are
     * videos, then the photo button. syncTabSelection relies on index 0 being video and index 1
     * being photo.
     */
    private List<RadioButton> tabButtons = new ArrayList<>();
    // 播放器
    @Nullable
    private AliPlayer player;
    /**
     * Wraps the TextureView's SurfaceTexture for the player; the old wrapper is released whenever
     * a new texture arrives and when the texture is destroyed.
     */
    private Surface videoSurface;

    // GPS 设置页与选址页回调
    private ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Receives the location picker's result. Both launchers are registered in onCreate because the
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> locationSelectLauncher;

    private boolean loaded = false;
    private boolean commentPosting = false;

    // 语音输入Popup
    public BasePopupView popupView;

    private DisposableManager refreshTask;

    // 头部平移动画用的初始 translationY
    private float headerTranslationY;

    // 记录最近一次微调滚动动画的结束时刻，防止回调误判 tab
    private long scrollIgnoreUntil = 0L;

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: launchers are registered first, then the content view is set, then intent
        // data is read, then views are built, and only then are requests started, because their
        // callbacks write into headerBinding.
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyDetailBinding.inflate(getLayoutInflater());

        // Handles the picker's reply: the chosen point is saved as JSON under
        // PrefKeys.myHomeLatLngV2 plus the user id, the same key bindDetail and the permission
        // flow read back, and an UPDATE_MY_HOME_LAT_LNG event is posted that onEventMainThread
        // below handles.
        locationSelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only result code 120 with a data Intent is handled; any other code, such as a
            // cancelled picker, leaves the saved home untouched.
            if (result.getResultCode() == 120 && result.getData() != null) {
                String longitude = result.getData().getStringExtra("longitude");
                String latitude = result.getData().getStringExtra("latitude");
                String address = result.getData().getStringExtra("address");
                String addrDetail = result.getData().getStringExtra("detail");
                String city = result.getData().getStringExtra("city");
                // Both coordinates must be non-empty; address, detail and city may be empty or
                // null and are stored as they are.
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    SaveHomeTo saveHomeTo = new SaveHomeTo(latitude, longitude, address, addrDetail, city);
                    KvStore.putString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId(), JsonUtils.toJson(saveHomeTo));
                    // 发布事件
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Event<>(EventCode.UPDATE_MY_HOME_LAT_LNG, saveHomeTo));
                }
            }
        });

        // The settings screen's result code is ignored; onLocationSettingsResult checks GPS state
        // again itself.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLocationSettingsResult);

        setContentView(binding.getRoot());
        initToolBar(binding.toolbar, 0);

        // initData may call finish(), but that does not return from onCreate, so initView and the
        // three requests below still run in this pass.
        initData();

        initView();

        // The three requests run in parallel and may reply in any order. Each writes only its own
        // header area, and only the detail reply goes on to request comments.
        loadDetail();
        loadJobs();
        loadVisitors();
    }

    private void initData() {
        // With no launching Intent the screen shows an error toast and closes.
        if (getIntent() == null) {
            showToast("数据错误");
            finish();
            return;
        }
        // Extra keys are used exactly as the launching screens write them. Only the job id is
        // checked here; the group and company name may be absent.
        jobId = getIntent().getStringExtra("job7733_id");
        jobGroup = getIntent().getStringExtra("job_group");
        companyName = getIntent().getStringExtra("txtmem_name");
        // An empty or missing job id closes the screen. A missing company name just leaves the
        // toolbar title unset until the detail arrives.
        if (TextUtils.isEmpty(jobId)) {
            showToast("数据错误");
            finish();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {

        // 初始化标题
        initHeaderState();

        // ========== 创建 Adapter ==========
        commentAdapter = new CompanyDetailCommentAdapter();

        // ========== 设置 RecyclerView ==========
        binding.recyclerView.setAdapter(commentAdapter);

        // ========== 设置下拉刷新 ==========
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        // Pull-to-refresh reloads the detail and visitors but not the job list. Comments reload
        // only through loadDetail, and only when pl_show is "1".
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新：刷新详情、刷新访客信息
            onRefreshRequested(refreshLayout);
        });
        // The refresh layout's own load-more is disabled because comment paging is driven by the
        // adapter's load-more module instead.
        binding.refreshLayout.setEnableLoadMore(false);

        // ========== 设置上拉加载更多 ==========
        commentAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView(false));
        // Load-more fires when two items remain before the end of the list, so the next page is
        // requested slightly before the user reaches the bottom.
        commentAdapter.getLoadMoreModule().setPreLoadNumber(2);
        // Each load-more request pages from the last comment currently in the adapter, through
        // loadComments(false).
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        commentAdapter.getLoadMoreModule().setEnableLoadMore(false); // 初始不开启

        // 创建 Header 视图
        headerBinding = ViewCompanyDetailTopBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        // Focus on the comment box is the entry point for the login and identity check and for
        // saving the header's translation baseline.
        headerBinding.editText.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));

        // 键盘高度变化
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardHeightChanged);

        // 监听滚动并更新 TabLayout
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrollOffset sums every dy since the list was created, and nothing in this
                // screen resets it, so it stays equal to the distance scrolled from the top while
                // the list content keeps its position.
                super.onScrolled(recyclerView, dx, dy);

                // 累计垂直滚动距离
                scrollOffset += dy;

                // 刷新 Tab
                updateTabOnScroll();
            }
        });

        // ========== 添加 Header View ==========
        commentAdapter.addHeaderView(headerBinding.getRoot());

        // 语音输入按钮点击事件
        binding.nameText.setOnClickListener(this::showSpeechInput);
    }

    /**
     * 语音输入
     *
     * @param v 视图
     */
    private void showSpeechInput(View v) {
        // Throttles double taps on the floating voice button.
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        // Stops here whenever the recognizer reports it cannot be used yet, so no dialog opens.
        if (!SpeechRecognizer.getInstance().checkAndPrepare(this)) {
            return;
        }
        // offsetY is negative, which lifts the popup by 20dp plus the navigation bar height; at
        // density 3 with a 126px bar that is −(60 + 126) = −186px.
        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(-ConvertUtils.dp2px(20.0F) - com.blankj.utilcode.util.BarUtils.getNavBarHeight())
                .asCustom(new ViceSpeechDialog(CompanyDetailActivity.this, result -> {
                    // The recognised text goes to a confirm dialog first; an empty result is
                    // dropped there.
                    showVoiceConfirm(result);
                }, false))
                .show();
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        // Gaining focus requires a logged-in personal account; otherwise focus is cleared at once.
        // When allowed, the header's current translationY is saved so that hiding the keyboard can
        // move the header back to exactly that position.
        if (hasFocus) {
            if (!ensureLoggedIn()) {
                headerBinding.editText.clearFocus();
                return;
            }
            // 保存当前平移量
            headerTranslationY = headerBinding.getRoot().getTranslationY();
        }
    }

    /**
     * 初始化标题栏状态
     */
    private void initHeaderState() {
        // Shows the name passed by the caller until renderCompanyInfo overwrites it with the name
        // from the detail.
        if (!TextUtils.isEmpty(companyName)) {
            binding.followText.setText(companyName);
        }

        // The share icon's visibility is decided once, from the login state at creation, and is
        // not updated later in this screen.
        if (UserSession.getInstance().isLoggedIn()) {
            binding.shareImage.setVisibility(View.VISIBLE);
        } else {
            binding.shareImage.setVisibility(View.GONE);
        }

        // The explicit cast picks the AppBarLayout.OnOffsetChangedListener overload for the
        // lambda.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    /**
     * 下拉刷新回调
     */
    private void onRefreshRequested(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // 重新加载详情
        loadDetail();
        // 重新加载访客
        loadVisitors();
    }

    /**
     * 上拉加载更多回调
     */
    private void onLoadMore() {
        // 加载更多评论
        loadComments(false);
    }

    /**
     * 键盘事件高度变化
     *
     * @param height 键盘高度
     */
    private void onKeyboardHeightChanged(int height) {
        // While the voice confirmation popup is on screen, keyboard changes are ignored, so typing
        // inside that popup does not move the header or toggle the voice button.
        boolean isPopupShowing = isPopupShowing();
        if (headerBinding != null && commentAdapter != null && !isPopupShowing) {
            // 定位评论输入框顶部并向上平移header
            int[] location = new int[2];
            headerBinding.detailText24.getLocationOnScreen(location);
            // Screen y of the send button's bottom edge; the header is shifted so that this edge
            // sits at the top of the keyboard.
            int bottomTop = location[1] + headerBinding.detailText24.getHeight();

            // Pixels by which the bottom of the send button lies past ScreenUtils.getAppScreenHeight() minus the keyboard
            // height; a positive value means the header must move up. With bottomTop 1500, ScreenUtils.getAppScreenHeight()
            // 2000 and height 800, i = 1500 − 1200 = 300.
            int i = (int) ((float) bottomTop - (ScreenUtils.getAppScreenHeight() - height));

            // An item count of two or fewer means the header plus at most one more item. In that
            // case the header view itself is translated; with more items the list is scrolled
            // instead.
            if (commentAdapter.getItemCount() <= 2) {
                if (height > 0) {
                    // The animation moves the header from its current translation by −i. A
                    // negative i, when the button is already above the keyboard, moves it down by
                    // that amount.
                    float currentTranslationY = headerBinding.getRoot().getTranslationY();
                    headerBinding.getRoot().animate()
                            .translationY(currentTranslationY - i)
                            .setDuration(200)
                            .start();
                } else {
                    // Keyboard hidden: the header returns to the translation saved when the box
                    // gained focus, undoing every shift made while typing.
                    headerBinding.getRoot().animate()
                            .translationY(headerTranslationY)
                            .setDuration(200)
                            .start();
                }
            } else {
                // Longer lists scroll by i when the keyboard opens; nothing scrolls back when it
                // closes.
                if (height > 0) {
                    binding.recyclerView.smoothScrollBy(0, i);
                }
            }
            // The floating voice button shows only while the keyboard is up and the comment box
            // has focus. Its bottom margin is the keyboard height plus ConvertUtils.dp2px(10).
            if (height > 0 && headerBinding.editText.hasFocus()) {
                // 调整悬浮语音按钮位置
                binding.nameText.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = binding.nameText.getLayoutParams();
                // The margin is changed only when the layout params support margins; otherwise the
                // button is shown without being repositioned.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, height + ConvertUtils.dp2px(10.0F));
                    binding.nameText.setLayoutParams(layoutParams);
                }
            } else {
                binding.nameText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示语音确认输入对话框
     *
     * @param result 结果
     */
    private void showVoiceConfirm(String result) {
        // Empty recognition results open no confirmation dialog.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // popupView is kept in a field and not destroyed on dismiss, so isPopupShowing can still
        // ask it for its state afterwards; confirming appends the text through appendCommentText.
        popupView = new com.lxj.xpopup.XPopup.Builder(CompanyDetailActivity.this)
                .isDestroyOnDismiss(false)
                .setPopupCallback(new CompanyDetailPopupListener(this))
                .asCustom(new VoiceInputConfirmDialog(CompanyDetailActivity.this, result, this::appendCommentText))
                .show();
    }

    /**
     * 将识别出来的语音追加到评论中
     *
     * @param result 识别结果
     */
    private void appendCommentText(String result) {
        // The recognised text is added after what is already typed, not in place of it.
        headerBinding.editText.append(result);
        // Moves the cursor to the new end, so further typing or speech continues after the
        // appended text.
        headerBinding.editText.setSelection(headerBinding.editText.getText().length());
    }

    /**
     * 根据 AppBar 折叠比例更新标题栏透明度、图标与文字颜色
     *
     * @param appBarLayout   AppBarLayout
     * @param verticalOffset 垂直偏移
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapse fraction from 0 (expanded) to 1 (fully collapsed); verticalOffset runs from 0
        // down to −totalScrollRange, so an offset of −300 with a range of 600 gives 0.5.
        float percentage = Math.abs(1f * verticalOffset) / appBarLayout.getTotalScrollRange();
        // The divider under the toolbar fades in linearly with the collapse fraction.
        binding.divider.setAlpha(percentage);

        // Under half collapsed, or in dark theme, the icons use untinted images and the title
        // stays invisible until half. Past half in light theme, the alternate icons are tinted
        // with the color from net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.a for the current percentage.
        if (percentage < 0.5f || isDarkThemeMode()) {
            binding.logOutImage.setImageTintList(null);
            binding.favoriteImage.setImageTintList(null);
            binding.shareImage.setImageTintList(null);
            binding.logOutImage.setImageResource(R.mipmap.ic_arrow_back_white_24dp);
            binding.favoriteImage.setImageResource(R.mipmap.ic_report_white);
            binding.shareImage.setImageResource(R.mipmap.ic_share_white);
            if (percentage < 0.5f) {
                binding.followText.setTextColor(Color.TRANSPARENT);
            } else {
                binding.followText.setTextColor(isDarkThemeMode() ? Color.WHITE : Color.BLACK);
            }
        } else {
            binding.logOutImage.setImageResource(R.mipmap.ic_back_black);
            binding.favoriteImage.setImageResource(R.mipmap.ic_report_black);
            binding.shareImage.setImageResource(R.mipmap.ic_share_black);
            // The tint is interpolated from white to black over the current fraction, so just past
            // half the icons are near mid-grey and at full collapse they are black.
            @ColorInt int color = net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.eval(percentage, Color.WHITE, Color.BLACK);
            binding.logOutImage.setImageTintList(ColorStateList.valueOf(color));
            binding.favoriteImage.setImageTintList(ColorStateList.valueOf(color));
            binding.shareImage.setImageTintList(ColorStateList.valueOf(color));

            binding.followText.setTextColor(color);
        }

        // The status bar switches to dark text only at exactly full collapse in light theme. This
        // runs on every offset callback, so ImmersionBar is re-initialised on each change.
        if (percentage == 1f && !isDarkThemeMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init(); // 完全折叠且非深色模式时使用深色状态栏文字
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init(); // 白色状态栏文字
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Guarded so repeated binds, as on pull-to-refresh, create one player and attach one set
        // of listeners.
        if (player == null) {
            // 点击事件
            binding.backImage.setOnClickListener(this::onPlayClicked);
            // 创建播放器
            player = AliPlayerFactory.createAliPlayer(this);
            PlayerConfig config = player.getConfig();
            config.mUserAgent = "SampleApp-And 2.7.6";
            config.mReferrer = "https://app.example";
            player.setConfig(config);
            // Aspect-fill scaling crops the video to the 4:3 box sized in bindDetail instead of
            // letterboxing it.
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            // Nothing in this screen turns sound on, so playback always stays muted here.
            player.setMute(true);// 先静音
            // On completion the video box hides and the cover shows again.
            player.setOnCompletionListener(this::onVideoCompleted);
            binding.videoLayout.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    if (player != null) {
                        // A texture can become available again after being destroyed; the previous
                        // Surface wrapper is released before a new one is made so wrappers do not
                        // pile up.
                        if (videoSurface != null) videoSurface.release();
                        videoSurface = new Surface(surface);
                        player.setSurface(videoSurface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                    if (player != null) {
                        // Tells the player the output size changed so it can rescale into the
                        // resized texture.
                        player.surfaceChanged();
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    if (player != null) {
                        player.setSurface(null);
                    }
                    if (videoSurface != null) {
                        videoSurface.release();
                        videoSurface = null;
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // the player has been detached from it.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        }
    }

    private void onPlayClicked(View v) {
        // Playback starts only when the video box is hidden, so taps during playback neither
        // restart nor stack playback.
        if (binding.videoLayout.getVisibility() == View.GONE) {
            binding.videoLayout.setVisibility(View.VISIBLE);
            // 播放器开始播放
            startPlayer();
        }
    }

    private void startPlayer() {
        // Each start sets the data source again from vurl and prepares it, so playback always
        // begins from the start of that URL.
        if (player != null && detail != null && detail.getVod_info() != null) {
            UrlSource source = new UrlSource();
            source.setUri(detail.getVod_info().getVurl());
            player.setDataSource(source);
            // prepare and start are called back to back; the player is told to begin as soon as
            // preparation allows.
            player.prepare();
            player.start();
        }
    }

    private void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    private void resumePlayer() {
        if (player != null) {
            player.start();
        }
    }

    /**
     * Stops, detaches the surface, releases and then clears the field; the texture callbacks check
     * for null, so they do nothing once this has run.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.setSurface(null);
            player.release();
            player = null;
        }
    }

    /**
     * Completion hides the video box so the cover is tappable again; the seek to 0 keeps the
     * player at the start even though startPlayer sets the source again anyway.
     */
    private void onVideoCompleted() {
        if (headerBinding != null) {
            binding.videoLayout.setVisibility(View.GONE);
        }
        if (player != null) {
            player.seekTo(0L);
        }
    }

    // 处理 点击事件
    @Override
    public void onClick(View v) {
        // Taps on the same view within 800 ms are dropped, which covers every button routed
        // through this listener.
        if (ClickThrottle.isRepeatClickWithin(v, 800L)) {
            Timber.i("是否重复点击了");
            return;
        }
        // Every case that needs the detail checks it first, because the detail request may still
        // be running or may have failed.
        switch (v.getId()) {
            case R.id.bar_left_image: // 返回按钮
                finish();
                break;
            case R.id.bar_right_image: // 分享按钮
                // Share and report both read fields from the detail, so they show a retry hint
                // until a detail has been bound.
                if (detail == null) {
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                shareCompany();
                break;
            case R.id.bar_right_image2: // 举报按钮
                if (detail == null) {
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                reportCompany();
                break;
            // detailText13 belongs to the branch-office address and detailText6 to the company
            // address; the boolean picks which coordinates the new location is measured against.
            case R.id.detail_text13: // 刷新分部距离
                refreshLocation(true);
                break;
            case R.id.detail_text6: // 刷新公司地址距离
                refreshLocation(false);
                break;
            // Both commute rows, branch and company, start the same permission, GPS and picker
            // flow to set one shared home address.
            case R.id.layout_five: // 设置我的住址
            case R.id.layout_three:   // 设置我的住址
                requestLocationPermission();
                break;
            case R.id.detail_text18: // 客服按钮
                if (detail == null) {
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                // The customer service page opens only when requireLoginActivity returns true; the
                // URL comes from kefu_url.
                if (SessionHelper.requireLoginActivity(this)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("URL", detail.getKefu_url());
                    intent.putExtra("isFullScreen", true);
                    startActivity(intent);
                }
                break;
            case R.id.detail_text7: // 公司平面图
                CompanyDetailTo currentDetail = detail;
                if (currentDetail == null) {
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                // Preview of the company floor plan image, passing the company address and company
                // name as caption text.
                ImagePreviewHelper.previewSingleImageWithText(this, null,
                        currentDetail.getAddress_info().getPinmiantu_url(), 0, true,
                        detail.getAddress_info().getTxtaddress(), detail.getInfo1().getTxtmem_name());
                break;
            case R.id.detail_text14: // 分部平面图
                CompanyDetailTo groupDetail = detail;
                if (groupDetail == null) {
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                ImagePreviewHelper.previewSingleImageWithText(this, null,
                        groupDetail.getGroup_info().getAddress_info().getPinmiantu_url(), 0, true,
                        detail.getGroup_info().getAddress_info().getAddress(), detail.getGroup_info().getGroup_name());
                break;
            case R.id.detail_text24: // 发表评论
                // A send tap with no detail yet also hides the keyboard and clears focus, so the
                // input does not stay open on a screen that cannot post.
                if (detail == null) {
                    showToast("未获取到详情,请下拉刷新重试！");
                    KeyboardUtils.hideSoftInput(headerBinding.editText);
                    headerBinding.editText.clearFocus();
                    return;
                }

                // 检查本地是否有发送留言间隔时间
                if (ExpiryStore.getInstance().isValid("CD" + jobId)) {
                    showToast("请勿频繁评论！");
                    KeyboardUtils.hideSoftInput(headerBinding.editText);
                    headerBinding.editText.clearFocus();
                    return;
                }

                // After the detail check and the local 30-second limit keyed "CD" plus the job id,
                // the user must also pass the login and personal-account check before anything is
                // sent.
                if (ensureLoggedIn()) {
                    String content = headerBinding.editText.getText().toString().trim();
                    // The text is trimmed first, so whitespace-only input counts as empty and
                    // keeps the keyboard open.
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入评论内容");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(headerBinding.editText);
                    headerBinding.editText.clearFocus();
                    sendComment(content);
                }
                break;
            case R.id.text_show_more_one:   // 加载更多职位
                // The page is advanced before the request; loadJobs rolls it back on failure.
                page++;
                loadJobs();
                break;
            default:
                break;
        }
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // Asks for the location permissions with a rationale step; the result lists arrive in
        // onLocationPermissionResult.
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(LocationQueryUtil.LOCATION_PERMISSIONS)
                .request(this::onLocationPermissionResult);
    }

    /**
     * GPS设置页面回调
     */
    private void onLocationSettingsResult(ActivityResult result) {
        // 检查GPS是否已开启
        if (SessionHelper.isGpsEnabled(this)) {
            // Same picker launch as in onLocationPermissionResult. It runs only if GPS was
            // switched on in the settings screen; otherwise returning does nothing.
            Intent intent = new Intent(this, ChatLocationSelectActivity.class);
            // 获取当前会员家数据
            String json = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
            SaveHomeTo saveHome = null;
            // The stored JSON may be missing or be the literal text "null"; both are treated as no
            // saved home.
            if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                saveHome = JsonUtils.parseObject(json, SaveHomeTo.class);
            }
            // A saved home is offered to the picker as its preselected entry only when it converts
            // to coordinates.
            if (saveHome != null && saveHome.toLatLng() != null) {
                ChatLocationSelectItemBean item = new ChatLocationSelectItemBean();
                item.setAddrDetail(saveHome.getAddress());
                item.setAddrName(saveHome.getName());
                item.setLatitude(String.valueOf(saveHome.toLatLng().latitude));
                item.setLongitude(String.valueOf(saveHome.toLatLng().longitude));
                item.setCity(saveHome.getCity());
                item.setUid("byServer");
                List<ChatLocationSelectItemBean> list = new ArrayList<>();
                list.add(item);
                // The picker receives a JSON array holding the single saved home entry.
                intent.putExtra("default_location_list", JsonUtils.toJson(list));
            }
            // The same formType value is sent on both launch paths.
            intent.putExtra("formType", 1);
            locationSelectLauncher.launch(intent);
        }
    }

    /**
     * 定位权限回调
     *
     * @param granted 授权权限列表
     * @param denied  拒绝授权权限列表
     */
    private void onLocationPermissionResult(List<IPermission> granted, List<IPermission> denied) {
        // The picker opens only when no permission was denied; any denial ends the flow here
        // without a message.
        if (denied.isEmpty()) {
            // 判断是否打开了 GPS
            if (SessionHelper.isGpsEnabled(CompanyDetailActivity.this)) {
                // With permission granted and GPS on, the picker opens directly; its reply lands
                // in the locationSelectLauncher callback registered in onCreate.
                Intent intent = new Intent(CompanyDetailActivity.this, ChatLocationSelectActivity.class);
                // 获取当前会员家数据
                String json = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
                SaveHomeTo saveHome = null;
                if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                    saveHome = JsonUtils.parseObject(json, SaveHomeTo.class);
                }
                if (saveHome != null && saveHome.toLatLng() != null) {
                    ChatLocationSelectItemBean item = new ChatLocationSelectItemBean();
                    item.setAddrDetail(saveHome.getAddress());
                    item.setAddrName(saveHome.getName());
                    item.setLatitude(String.valueOf(saveHome.toLatLng().latitude));
                    item.setLongitude(String.valueOf(saveHome.toLatLng().longitude));
                    item.setCity(saveHome.getCity());
                    item.setUid("byServer");
                    List<ChatLocationSelectItemBean> list = new ArrayList<>();
                    list.add(item);
                    intent.putExtra("default_location_list", JsonUtils.toJson(list));
                }
                intent.putExtra("formType", 1);
                locationSelectLauncher.launch(intent);
            } else {
                // With GPS off, a confirm dialog offers the system location settings.
                // onLocationSettingsResult then opens the picker only with GPS on.
                new com.lxj.xpopup.XPopup.Builder(CompanyDetailActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCustom(new JYConfirmPopupView(
                                CompanyDetailActivity.this,
                                "温馨提示",
                                "当前未打开GPS定位，无法获取位置信息，去打开？",
                                CompanyDetailActivity.this::openLocationSettings,
                                null
                        ))
                        .show();
            }
        }
    }

    private void openLocationSettings() {
        // Opens the system location source settings; whatever the user does there, control returns
        // to onLocationSettingsResult.
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        settingsLauncher.launch(settingsIntent);
    }

    // 加载更多职位
    private void loadJobs() {
        // While a page is loading, the row is disabled and the label shows loading with its icon
        // removed. Both callbacks restore them unless the screen is finishing.
        headerBinding.layoutSeven.setEnabled(false);
        headerBinding.detailText21.setText("正在加载...");
        headerBinding.detailText21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Requests the page held in the page field; the group argument is passed as null.
        apiService.getMoreJobs(jobId, null, page)
                .enqueue(new Callback<MessagePage2To<CompanyDetailMoreJobsTo>>() {
                    @Override
                    public void onFailure(Call<MessagePage2To<CompanyDetailMoreJobsTo>> call, Throwable t) {
                        Timber.e(t);
                        // 请求失败
                        if (isFinish() || headerBinding == null) {
                            return;
                        }
                        // 失败时回退页码
                        if (page > 1) {
                            page--;
                        }
                        headerBinding.layoutSeven.setEnabled(true);
                        headerBinding.detailText21.setText("查看更多职位");
                        headerBinding.detailText21.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_see_more, 0);
                        // 错误处理
                        showToast("请求失败，请重试！");
                        // The row stays visible after a failure so the user can tap it to retry
                        // the same page.
                        headerBinding.layoutSeven.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<MessagePage2To<CompanyDetailMoreJobsTo>> call, Response<MessagePage2To<CompanyDetailMoreJobsTo>> response) {
                        // 请求成功
                        if (isFinish() || headerBinding == null) {
                            return;
                        }

                        headerBinding.layoutSeven.setEnabled(true);
                        headerBinding.detailText21.setText("查看更多职位");
                        headerBinding.detailText21.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_see_more, 0);

                        // Success needs a body that reports success; any other reply rolls the
                        // page back and shows the server's message.
                        if (response.body() != null && response.body().isSuccess()) {
                            // 记录已有列表的最后一个职位，用于判断分组是否延续
                            CompanyDetailTo.CompanyDetailJob find = null;
                            // The previous last job is captured before appending, because
                            // renderJobs compares the first new job's group with it.
                            if (jobs.size() > 0) {
                                find = jobs.get(jobs.size() - 1);
                            }
                            // Rows are only added, never cleared, so the job list keeps growing
                            // page after page; a pull-to-refresh does not rebuild it.
                            jobs.addAll(response.body().getData().getData());
                            renderJobs(find, response.body().getData().getData());
                            // 最后一页隐藏  加载更多
                            if (response.body().getData().getCurrent_page() >= response.body().getData().getLast_page()) {
                                // When current_page has reached last_page, for example 3 of 3, the
                                // "more" row is hidden for good.
                                headerBinding.layoutSeven.setVisibility(View.GONE);
                            } else {
                                headerBinding.layoutSeven.setVisibility(View.VISIBLE);
                            }
                            // New job rows push the comment heading down, so its stored offset is
                            // read again for the tab logic; index 1 is not updated here.
                            if (sectionOffsets != null) {
                                sectionOffsets[2] = headerBinding.detailText2.getTop();
                            }
                        } else {
                            // 失败时回退页码
                            if (page > 1) {
                                page--;
                            }
                            showToastByResponseMsg(response);
                            headerBinding.layoutSeven.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 加载访客信息
     */
    private void loadVisitors() {
        // The visitor list is requested with only the job id; the other two arguments are null.
        apiService.getAppliedUsers(jobId, null, null)
                .enqueue(new Callback<MessageTo<List<PostDetailUserItemTo>>>() {
                    @Override
                    public void onFailure(Call<MessageTo<List<PostDetailUserItemTo>>> call, Throwable t) {
                        // A failed visitor request is only logged; the previous list, if any,
                        // stays on screen.
                        Timber.e(t);
                    }

                    @Override
                    public void onResponse(Call<MessageTo<List<PostDetailUserItemTo>>> call, Response<MessageTo<List<PostDetailUserItemTo>>> response) {
                        // Unlike loadJobs, only the finishing check guards this callback before
                        // headerBinding is used.
                        if (isFinish()) {
                            return;
                        }
                        if (response.body() != null && response.body().isSuccess()) {
                            // The new list replaces the old one completely and is then rendered by
                            // reusing existing child views.
                            visitors = response.body().getData();
                            renderVisitors();
                            // Visitor rows change the header height above the comment heading, so
                            // the comment section offset is read again.
                            if (sectionOffsets != null) {
                                sectionOffsets[2] = headerBinding.detailText2.getTop();
                            }
                        } else {
                            showToastByResponseMsg(response);
                        }
                    }
                });
    }

    /**
     * 渲染访客信息
     */
    private void renderVisitors() {
        // 访客信息
        if (visitors != null && visitors.size() > 0) {
            // Existing rows are reused: surplus children are removed from the front and missing
            // ones appended at the end. With 5 rows and 3 visitors, rows 0 and 1 go and the
            // remaining 3 are rebound; with 2 rows and 4 visitors, 2 are rebound and 2 new ones
            // added.
            int childCount = headerBinding.layoutOne.getChildCount();
            int needCount = visitors.size();
            if (childCount > needCount) {
                headerBinding.layoutOne.removeViews(0, childCount - visitors.size());
            }
            for (int i = 0; i < needCount; i++) {
                View child = headerBinding.layoutOne.getChildAt(i);
                // getChildAt returns null past the last child, which is the signal to inflate and
                // append a new row.
                if (child == null) {
                    child = createVisitorView(headerBinding.layoutOne);
                    headerBinding.layoutOne.addView(child);
                }

                PostDetailUserItemTo item = visitors.get(i);
                bindVisitorItem(child, item);
            }
            // A null or empty list hides the section but keeps its child views for the next
            // render.
            headerBinding.layoutOne.setVisibility(View.VISIBLE);
        } else {
            // 隐藏访客信息
            headerBinding.layoutOne.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定访客信息
     *
     * @param child 访客条目视图
     * @param item  item
     */
    private void bindVisitorItem(View child, PostDetailUserItemTo item) {
        // bind attaches to an already inflated row, so reused rows are rebound instead of inflated
        // again.
        ItemPostDetailUserBinding binding = ItemPostDetailUserBinding.bind(child);
        // 显示访客用户头像
        Glide.with(child.getContext())
                .load(item.getFace())
                .placeholder(R.mipmap.ic_role_default)
                .error(R.mipmap.ic_role_default)
                .centerCrop()
                .into(binding.coverImage);

        // 设置名称,可能有职位
        if (TextUtils.isEmpty(item.getZhiwu())) {
            binding.nameText.setText(item.getNicname());
        } else {
            // The position follows the nickname, separated by an en space, a middle dot and
            // another en space.
            binding.nameText.setText(item.getNicname() + "\u2002" + "·" + "\u2002" + item.getZhiwu());
        }

        // 用户状态
        OnlineStatusTarget.applyStatus(binding.descText, null, null, 0, item.getStrtime(), item.getRed_color() > 0, true, false);

        OnlineStatusHelper.getInstance().bindVisibility(item.getUser_id(), binding.divider);

        // 跳转个人详情页
        binding.getRoot().setOnClickListener(v -> openPersonalDetail(item, v));
    }

    /**
     * 跳转到个人详情页
     *
     * @param item item
     * @param v    v
     */
    private void openPersonalDetail(PostDetailUserItemTo item, View v) {
        // Only the visitor's user_id is passed to the personal page.
        Intent intent = new Intent(CompanyDetailActivity.this, PersonalDetailActivity.class);
        intent.putExtra("user_id", item.getUser_id());
        startActivity(intent);
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // Both ids come from the current session and are sent along with the job id and optional
        // group.
        String personId = UserSession.getInstance().getPersonId();
        String tablesId = UserSession.getInstance().getTablesId();
        apiService.getCompanyDetail(jobId, jobGroup, personId, tablesId)
                .enqueue(new Callback<MessageTo<CompanyDetailTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<CompanyDetailTo>> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        Timber.e(t);
                        showToast("详情获取失败,请下拉刷新重试！");
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(Call<MessageTo<CompanyDetailTo>> call, Response<MessageTo<CompanyDetailTo>> response) {
                        if (isFinish()) {
                            return;
                        }
                        // An empty body ends the refresh spinner with an error toast and leaves
                        // the previous detail in place.
                        if (response.body() == null) {
                            showToast("详情获取失败,请下拉刷新重试！");
                            binding.refreshLayout.finishRefresh();
                            return;
                        }
                        // Only code 200 counts as success here; the data is bound even if null,
                        // and bindDetail then stores null and returns.
                        if (response.body().getCode() == 200) {
                            CompanyDetailActivity.this.bindDetail(response.body().getData());
                            // The comment flag is read from the same data; a null data object
                            // counts as comments hidden.
                            String showPl = response.body().getData() == null ? null : response.body().getData().getPl_show();
                            // With comments enabled, the refresh spinner is ended by loadComments'
                            // callback instead, so it stays visible until the comments arrive.
                            if (TextUtils.equals("1", showPl)) {
                                // 加载评论
                                loadComments(true);
                            } else {
                                // Comments disabled: the refresh ends here and the comment list is
                                // left as it was.
                                binding.refreshLayout.finishRefresh();
                            }
                        } else {
                            showToastByResponseMsg(response);
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 加载评论
     *
     * @param refresh true 重新加载，false 加载下一页
     */
    private void loadComments(boolean refresh) {
        // Refresh sends no cursor and gets the first page; paging sends the id of the adapter's
        // last comment. A locally added comment has id "-1", but sendComment inserts it at the
        // front, so it becomes the cursor only when it is the only item.
        String lastId = !refresh && commentAdapter.getLastComment() != null ? commentAdapter.getLastComment().getId() : null;
        // Only the job id and the cursor are sent; the other two arguments are null.
        apiService.getJobComment(jobId, null, lastId, null)
                .enqueue(new Callback<JobCommentResultTo>() {
                    @Override
                    public void onFailure(Call<JobCommentResultTo> call, Throwable t) {
                        Timber.e(t);
                        // Both the pull-to-refresh spinner and the load-more footer are ended,
                        // because either kind of request may be the one that failed.
                        if (binding != null && !isFinish()) {
                            binding.refreshLayout.finishRefresh();
                            commentAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(Call<JobCommentResultTo> call, Response<JobCommentResultTo> response) {
                        if (binding == null || isFinish()) {
                            return;
                        }
                        // The refresh spinner ends on every reply, whether or not the data is
                        // usable.
                        binding.refreshLayout.finishRefresh();
                        if (response.body() != null && response.body().getCode() == 200) {
                            List<PostCommentItemTo> data = response.body().getData();
                            // A null list is treated as empty, so a refresh with no comments
                            // clears the adapter.
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // A refresh replaces all comments; a page is appended after the
                            // existing ones.
                            if (refresh) {
                                commentAdapter.setList(data);
                            } else {
                                commentAdapter.addData(data);
                            }
                            // 不足一页时结束加载更多
                            if (data.size() < response.body().getPsize()) {
                                // A short page ends paging: with psize 10, a reply of 7 items ends
                                // it, while exactly 10 leaves load-more ready for another page.
                                commentAdapter.getLoadMoreModule().loadMoreEnd();
                                return;
                            }
                            commentAdapter.getLoadMoreModule().loadMoreComplete();
                            return;
                        }
                        // A reply without code 200 marks load-more as failed, so its footer offers
                        // a retry, and shows the server's message.
                        commentAdapter.getLoadMoreModule().loadMoreFail();
                        showToastByResponseMsg(response);
                    }
                });
    }

    private void renderCompanyInfo() {
        // Called only from bindDetail after the same guard; a missing info1 leaves the top area as
        // it was.
        if (headerBinding == null || binding == null || detail == null) {
            return;
        }

        CompanyDetailTo.CompanyDetailInfo1 info1 = detail.getInfo1();
        if (info1 != null) {
            // 高度为屏幕宽度的 3/4
            ViewGroup.LayoutParams layoutParams = binding.backImage.getLayoutParams();
            // Cover height is ScreenUtils.getAppScreenWidth() × 0.75, for example 1080 gives 810.
            layoutParams.height = (int) (ScreenUtils.getAppScreenWidth() * 0.75);
            // The 0.75 ratio makes the cover a 4:3 box across the full width.
            binding.backImage.setLayoutParams(layoutParams);

            // 封面
            Glide.with(binding.backImage).load(info1.getJphoto()).centerCrop().into(binding.backImage);

            // logo
            if (TextUtils.isEmpty(info1.getLogo_url())) {
                // Without a logo URL, the logo_txt text stands in for the image.
                binding.avatarImage.setVisibility(View.GONE);
                binding.infoText3.setVisibility(View.VISIBLE);
                binding.infoText3.setText(info1.getLogo_txt());
            } else {
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.infoText3.setVisibility(View.GONE);
                Glide.with(binding.avatarImage).load(info1.getLogo_url()).centerCrop().into(binding.avatarImage);
            }

            // 企业名称
            binding.infoText4.setText(info1.getTxtmem_name());

            // 标题栏名称
            binding.followText.setText(info1.getTxtmem_name());

            // 企业标签
            if (TextUtils.isEmpty(info1.getZhongjie())) {
                binding.headText.setVisibility(View.GONE);
            } else {
                // 设置标签背景色
                if (TextUtils.isEmpty(info1.getZhongjie_bgcolor())) {
                    ViewCompat.setBackgroundTintList(binding.headText, null);
                } else {
                    // zhongjie_bgcolor must be in a form Color.parseColor accepts, such as #RRGGBB
                    // or #AARRGGBB; an empty value removes the tint instead.
                    ViewCompat.setBackgroundTintList(binding.headText, ColorStateList.valueOf(Color.parseColor(info1.getZhongjie_bgcolor())));
                }
                binding.headText.setText(info1.getZhongjie());
                binding.headText.setVisibility(View.VISIBLE);
            }

            // 第二个描述
            if (TextUtils.isEmpty(info1.getYyzz_comname())) {
                // Without a licence company name, infoText5 shows the industry, infoText1 the
                // area, and infoText2 is hidden.
                binding.infoText5.setText(info1.getIndustry());
                binding.infoText1.setText(info1.getArea());
                binding.infoText2.setVisibility(View.GONE);
            } else {
                // 显示地区 | 行业
                StringBuilder builder = new StringBuilder();
                // With a licence name, infoText5 joins area and industry with " | ", for example
                // "A | B"; if one part is empty only the other is shown, with no separator.
                if (!TextUtils.isEmpty(info1.getArea())) {
                    builder.append(info1.getArea());
                }
                if (!TextUtils.isEmpty(info1.getIndustry())) {
                    if (builder.length() > 0) {
                        builder.append(" | ");
                    }
                    builder.append(info1.getIndustry());
                }
                binding.infoText5.setText(builder.toString());
                binding.infoText1.setText(info1.getYyzz_comname());
                binding.infoText2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 将数据绑定到UI上
     *
     * @param detail 企业详情
     */
    private void bindDetail(CompanyDetailTo detail) {
        // Stored before the guard, so a null detail clears the field and every button that needs
        // the detail shows its retry hint afterwards.
        this.detail = detail;

        // The views are touched only when both bindings exist and the detail is non-null.
        if (headerBinding == null || binding == null || detail == null) {
            return;
        }
        // 渲染公司信息
        renderCompanyInfo();
        //信息标题
        initTabNavigator();
        // The navigator is created once, but the job and comment counts are pushed to its adapter
        // on every bind.
        tabAdapter.setUnreadCounts(detail.getJobscount(), detail.getLiuyancount());
        tabAdapter.notifyDataSetChanged();
        // Every bind, including pull-to-refresh, puts the indicator back on the first tab without
        // scrolling the list.
        binding.magicIndicator.onPageSelected(0);
        binding.magicIndicator.onPageScrolled(0, 0.0F, 0);
        // 分部
        CompanyDetailTo.CompanyDetailGroupInfo groupInfo = detail.getGroup_info();
        // The branch section is shown only for a non-null group whose checkNull() is false;
        // otherwise every branch view is hidden in the final else.
        if (groupInfo != null && !groupInfo.checkNull()) {

            headerBinding.lineView.setVisibility(View.VISIBLE);

            // 分部名称
            headerBinding.detailText15.setText("分部名称：" + groupInfo.getGroup_name());

            // 联系人相关
            if (groupInfo.getContact() != null) {
                // Contact name and phone each show only when non-empty, and each hides on its own.
                if (TextUtils.isEmpty(groupInfo.getContact().getLinkman())) {
                    headerBinding.detailText9.setVisibility(View.GONE);
                } else {
                    headerBinding.detailText9.setText("联系人：" + groupInfo.getContact().getLinkman());
                    // Phone numbers and e-mail addresses inside the contact text become tappable
                    // links.
                    LinkUtils.linkifyPhoneAndEmail(headerBinding.detailText9);
                    headerBinding.detailText9.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(groupInfo.getContact().getLinktel())) {
                    headerBinding.detailText17.setVisibility(View.GONE);
                } else {
                    headerBinding.detailText17.setText("联系电话：" + groupInfo.getContact().getLinktel());
                    LinkUtils.linkifyPhone(headerBinding.detailText17);
                    headerBinding.detailText17.setVisibility(View.VISIBLE);
                }
            } else {
                headerBinding.detailText9.setVisibility(View.GONE);
                headerBinding.detailText17.setVisibility(View.GONE);
            }

            // 简述
            if (TextUtils.isEmpty(groupInfo.getIntroduction())) {
                headerBinding.tvDesc.setVisibility(View.GONE);
            } else {
                headerBinding.tvDesc.setText(groupInfo.getIntroduction());
                headerBinding.tvDesc.setVisibility(View.VISIBLE);
            }

            // 地址
            if (groupInfo.getAddress_info() != null) {
                // Coordinates count as missing when either is empty or the string "0". Then only
                // the plain address text is shown in containerTwo, and the map, nearby place,
                // distance and commute rows are hidden.
                if (TextUtils.isEmpty(groupInfo.getAddress_info().getZbx()) || TextUtils.equals("0", groupInfo.getAddress_info().getZbx())
                        || TextUtils.isEmpty(groupInfo.getAddress_info().getZby()) || TextUtils.equals("0", groupInfo.getAddress_info().getZby())) {
                    // 不能点击查看路线
                    headerBinding.detailText13.setOnClickListener(null);
                    // 显示地址
                    if (TextUtils.isEmpty(groupInfo.getAddress_info().getAddress())) {
                        headerBinding.containerTwo.setVisibility(View.GONE);
                    } else {
                        headerBinding.detailText16.setText(groupInfo.getAddress_info().getAddress());
                        headerBinding.containerTwo.setVisibility(View.VISIBLE);
                    }
                    headerBinding.containerOne.setVisibility(View.GONE); // 隐藏地址、地图、商圈
                    headerBinding.detailText10.setVisibility(View.GONE);
                    headerBinding.detailText13.setVisibility(View.GONE);
                    headerBinding.layoutFour.setVisibility(View.GONE);
                    headerBinding.layoutFive.setVisibility(View.GONE); // 隐藏通勤以及定位按钮
                } else {
                    // 可以点击查看路线
                    // 显示地址、地图、商圈
                    headerBinding.detailText8.setText(groupInfo.getAddress_info().getAddress());
                    headerBinding.detailText8.setVisibility(View.VISIBLE);

                    // 加载地图
                    loadStaticMap(groupInfo.getAddress_info().getZbx(), groupInfo.getAddress_info().getZby(), headerBinding.iconFour);

                    // The area from info1 is passed as the city for the nearby place search; it is
                    // null when info1 is missing.
                    String cityName = detail.getInfo1() != null ? detail.getInfo1().getArea() : null;
                    // The branch's nearby place row is hidden by the company address's
                    // hidshangquan flag; a null company address allows the search.
                    if (detail.getAddress_info() != null && detail.getAddress_info().getHidshangquan() == 1) {
                        headerBinding.iconTwo.setVisibility(View.GONE);
                        headerBinding.detailText10.setVisibility(View.GONE);
                    } else {
                        // 查询附近商圈
                        NearbyPoiManager.getInstance().requestNearest(cityName, groupInfo.getAddress_info().getZbx(), groupInfo.getAddress_info().getZby(), new NearbyPoiManager.NearbyPoiCallback() {
                            @Override
                            public void onFound(String name, double distance) {
                                // The search replies later, so it checks that the screen is still
                                // alive before writing text.
                                if (headerBinding == null || isFinish()) {
                                    return;
                                }
                                headerBinding.iconTwo.setVisibility(View.VISIBLE);
                                // The text is "距离", the place name and the formatted distance
                                // joined with no spaces.
                                headerBinding.detailText10.setText("距离" + name + formatDistance(distance));
                                headerBinding.detailText10.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFail() {
                                if (headerBinding == null || isFinish()) {
                                    return;
                                }
                                headerBinding.iconTwo.setVisibility(View.GONE);
                                headerBinding.detailText10.setVisibility(View.GONE);
                            }
                        });
                    }

                    // The last known location is used without requesting a fresh fix; a zero
                    // latitude or longitude makes setDistanceText show only the prefix.
                    BDLocation location = LocationQueryUtil.getLastKnownLocation();
                    // Latitude goes first in LatLng, matching the LatLng(latitude, longitude)
                    // argument order.
                    LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // 距离当前位置
                    showDistance(headerBinding.detailText13, "距离你位置", userLatLng, groupInfo.getAddress_info().getZbx(), groupInfo.getAddress_info().getZby());
                    // Tapping the distance requests a fresh fix and recomputes it for the branch
                    // coordinates.
                    headerBinding.detailText13.setOnClickListener(this);

                    // 显示通勤
                    String json = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
                    SaveHomeTo saveHome = null;
                    if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                        saveHome = JsonUtils.parseObject(json, SaveHomeTo.class);
                    }
                    // A saved home that converts to coordinates turns the row into a commute
                    // distance with a "去修改" action; otherwise it invites the user to add an
                    // address.
                    if (saveHome != null && saveHome.toLatLng() != null) {
                        headerBinding.detailText12.setText("去修改");
                        // The suffix wraps the saved home's name in full-width parentheses after
                        // the distance.
                        setDistanceText(headerBinding.detailText11, "距离你住址", "（" + saveHome.getName() + "）", saveHome.toLatLng(), groupInfo.getAddress_info().getZbx(), groupInfo.getAddress_info().getZby());
                    } else {
                        headerBinding.detailText11.setText("设置你的住址，展示通勤距离");
                        headerBinding.detailText12.setText("添加住址");
                    }
                    // Tapping the commute row starts the permission, GPS and picker flow for
                    // setting the home address.
                    headerBinding.layoutFive.setOnClickListener(this);

                    headerBinding.containerTwo.setVisibility(View.GONE);
                    headerBinding.containerOne.setVisibility(View.VISIBLE); // 显示地址、地图、商圈
                    headerBinding.detailText10.setVisibility(View.VISIBLE);
                    headerBinding.detailText13.setVisibility(View.VISIBLE);
                    headerBinding.layoutFour.setVisibility(View.VISIBLE);
                    headerBinding.layoutFive.setVisibility(View.VISIBLE); // 显示通勤以及定位按钮

                    // The map area opens the map screen in route planning mode for the branch
                    // address.
                    headerBinding.containerOne.setOnClickListener(v -> openCompanyMap(groupInfo, v));
                }

                // 平面图
                if (TextUtils.isEmpty(groupInfo.getAddress_info().getPinmiantu_url())) {
                    // Without a floor plan URL the link is hidden and no preview can be opened.
                    headerBinding.detailText14.setVisibility(View.GONE);
                } else {
                    headerBinding.detailText14.setText(groupInfo.getAddress_info().getPinmiantu_txt());
                    headerBinding.detailText14.setVisibility(View.VISIBLE);
                    headerBinding.detailText14.setOnClickListener(this);
                }
            } else {
                // A group with no address info hides every address-related view of the branch but
                // keeps its name, contacts and introduction.
                headerBinding.containerOne.setVisibility(View.GONE);
                headerBinding.containerTwo.setVisibility(View.GONE);
                headerBinding.detailText10.setVisibility(View.GONE);
                headerBinding.detailText13.setVisibility(View.GONE);
                headerBinding.detailText14.setVisibility(View.GONE);
                headerBinding.layoutFour.setVisibility(View.GONE);
                headerBinding.layoutFive.setVisibility(View.GONE); // 隐藏通勤以及定位按钮
            }
        } else {
            // No usable group: every branch view is hidden, including the line separating it from
            // the company sections.
            headerBinding.detailText15.setVisibility(View.GONE);
            headerBinding.detailText9.setVisibility(View.GONE);
            headerBinding.detailText17.setVisibility(View.GONE);
            headerBinding.tvDesc.setVisibility(View.GONE);
            headerBinding.containerOne.setVisibility(View.GONE);
            headerBinding.containerTwo.setVisibility(View.GONE);
            headerBinding.detailText10.setVisibility(View.GONE);
            headerBinding.detailText13.setVisibility(View.GONE);
            headerBinding.detailText14.setVisibility(View.GONE);
            headerBinding.lineView.setVisibility(View.GONE);
            headerBinding.layoutFour.setVisibility(View.GONE);
            headerBinding.layoutFive.setVisibility(View.GONE); // 隐藏通勤以及定位按钮
        }

        // 公司简介
        headerBinding.tvIntro.setText(detail.getCom_info());
        // Phone numbers and e-mail addresses in the company introduction become tappable links on
        // the inner TextView.
        LinkUtils.linkifyPhoneAndEmail(headerBinding.tvIntro.getTextView());

        // 渲染媒体数据 视频、图片
        renderMedia();

        // 查看更多
        headerBinding.detailText21.setOnClickListener(this);

        // 视频信息
        if (detail.getVod_info() == null || detail.getVod_info().checkNull()) {
            // 不显示播放按钮
            binding.videoLayout.setVisibility(View.GONE);
        } else {
            // Reached when vod_info exists and its checkNull() is false.
            ViewGroup.LayoutParams layoutParams = binding.videoLayout.getLayoutParams();
            // Same height rule as the cover, ScreenUtils.getAppScreenWidth() × 0.75 (1080 gives 810), so the video matches
            // backImage.
            layoutParams.height = (int) (ScreenUtils.getAppScreenWidth() * 0.75);
            binding.videoLayout.setLayoutParams(layoutParams);
            // The video box is sized like the cover but stays hidden; only a tap on the cover,
            // handled by onPlayClicked, shows it and starts playback.
            binding.videoLayout.setVisibility(View.GONE);

            // init player
            initPlayer();
        }

        // 公司详情地址
        CompanyDetailTo.CompanyDetailAddress address = detail.getAddress_info();
        // The company address follows the same rules as the branch address above, but uses
        // txtaddress and the detailText6, layoutThree and containerThree views.
        if (address != null) {
            // Either coordinate empty or "0" falls back to plain address text in containerFour.
            if (TextUtils.isEmpty(address.getZbx()) || TextUtils.equals("0", address.getZbx())
                    || TextUtils.isEmpty(address.getZby()) || TextUtils.equals("0", address.getZby())) {
                // 不能点击查看路线
                headerBinding.detailText6.setOnClickListener(null);
                // 显示地址
                if (TextUtils.isEmpty(address.getTxtaddress())) {
                    // With no coordinates and no address text, the whole company address block is
                    // hidden.
                    headerBinding.containerFour.setVisibility(View.GONE);
                } else {
                    headerBinding.detailText22.setText(address.getTxtaddress());
                    headerBinding.containerFour.setVisibility(View.VISIBLE);
                }
                headerBinding.containerThree.setVisibility(View.GONE); // 隐藏地址、地图、商圈
                headerBinding.layoutTwo.setVisibility(View.GONE);
                headerBinding.detailText3.setVisibility(View.GONE);
                headerBinding.detailText6.setVisibility(View.GONE);
                headerBinding.layoutThree.setVisibility(View.GONE); // 隐藏通勤以及定位按钮
            } else {
                // 可以点击查看路线
                // 显示地址、地图、商圈
                headerBinding.detailText1.setText(address.getTxtaddress());
                // In the coordinate branch, the address text sits above the static map.
                headerBinding.detailText1.setVisibility(View.VISIBLE);

                // 加载地图
                loadStaticMap(address.getZbx(), address.getZby(), headerBinding.iconSix);

                String cityName = detail.getInfo1() != null ? detail.getInfo1().getArea() : null;
                // A hidshangquan value of 1 hides the company's nearby place row and skips the
                // search.
                if (address.getHidshangquan() == 1) {
                    headerBinding.iconOne.setVisibility(View.GONE);
                    headerBinding.detailText3.setVisibility(View.GONE);
                } else {
                    // 查询附近商圈
                    NearbyPoiManager.getInstance().requestNearest(cityName, address.getZbx(), address.getZby(), new NearbyPoiManager.NearbyPoiCallback() {
                        @Override
                        public void onFound(String name, double distance) {
                            if (headerBinding == null || isFinish()) {
                                return;
                            }
                            headerBinding.iconOne.setVisibility(View.VISIBLE);
                            headerBinding.detailText3.setText("距离" + name + formatDistance(distance));
                            headerBinding.detailText3.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFail() {
                            if (headerBinding == null || isFinish()) {
                                return;
                            }
                            headerBinding.iconOne.setVisibility(View.GONE);
                            headerBinding.detailText3.setVisibility(View.GONE);
                        }
                    });
                }

                // The same last known location as in the branch section; a fresh fix is requested
                // only from the refresh tap.
                BDLocation location = LocationQueryUtil.getLastKnownLocation();
                LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // 距离当前位置
                showDistance(headerBinding.detailText6, "距离你位置", userLatLng, address.getZbx(), address.getZby());
                // Tapping recomputes the company distance through refreshLocation(false).
                headerBinding.detailText6.setOnClickListener(this);

                // 显示通勤
                String json = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
                SaveHomeTo saveHome = null;
                if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                    saveHome = JsonUtils.parseObject(json, SaveHomeTo.class);
                }
                // The commute row reads the same saved home as the branch row, so both show the
                // same home name.
                if (saveHome != null && saveHome.toLatLng() != null) {
                    headerBinding.detailText5.setText("去修改");
                    setDistanceText(headerBinding.detailText4, "距离你住址", "（" + saveHome.getName() + "）", saveHome.toLatLng(), address.getZbx(), address.getZby());
                } else {
                    headerBinding.detailText4.setText("设置你的住址，展示通勤距离");
                    headerBinding.detailText5.setText("添加住址");
                }
                // Shares the permission and picker flow with layoutFive.
                headerBinding.layoutThree.setOnClickListener(this);

                headerBinding.containerFour.setVisibility(View.GONE);
                headerBinding.containerThree.setVisibility(View.VISIBLE); // 显示地址、地图、商圈
                headerBinding.layoutTwo.setVisibility(View.VISIBLE);
                headerBinding.detailText3.setVisibility(View.VISIBLE);
                headerBinding.detailText6.setVisibility(View.VISIBLE);
                headerBinding.layoutThree.setVisibility(View.VISIBLE); // 显示通勤以及定位按钮

                // The map area opens the map screen in route planning mode for the company
                // address.
                headerBinding.containerThree.setOnClickListener(v -> openAddressMap(address, v));
            }

            // 平面图
            if (TextUtils.isEmpty(address.getPinmiantu_url())) {
                // The company floor plan link shows only with a URL; its label comes from
                // pinmiantu_txt.
                headerBinding.detailText7.setVisibility(View.GONE);
            } else {
                headerBinding.detailText7.setText(address.getPinmiantu_txt());
                headerBinding.detailText7.setVisibility(View.VISIBLE);
                headerBinding.detailText7.setOnClickListener(this);
            }
        } else {
            // A null company address hides all company address views.
            headerBinding.containerThree.setVisibility(View.GONE);
            headerBinding.containerFour.setVisibility(View.GONE);
            headerBinding.detailText3.setVisibility(View.GONE);
            headerBinding.detailText6.setVisibility(View.GONE);
            headerBinding.detailText7.setVisibility(View.GONE);
        }

        // 登录 注册 等级信息
        CompanyDetailTo.CompanyDetailRegInfo regInfo = detail.getReg_info();
        if (regInfo != null) {
            // Each stat needs its login_date, reg_date and dengji object to be non-null; the
            // number is styled large and bold by buildStatSpan.
            headerBinding.detailText20.setText(buildStatSpan("登录", regInfo.getLogin_date().getNum(), regInfo.getLogin_date().getTxt()));
            headerBinding.detailText23.setText(buildStatSpan("注册", regInfo.getReg_date().getNum(), regInfo.getReg_date().getTxt()));
            headerBinding.detailText19.setText(buildStatSpan("等级", regInfo.getDengji().getNum(), regInfo.getDengji().getTxt()));
        }

        // 是否显示评论功能
        if (TextUtils.equals("1", detail.getPl_show())) {
            // pl_show "1" shows the comment heading, input and send button. This is the same flag
            // loadDetail checks before loading comments, so the list and its input appear
            // together.
            headerBinding.detailText2.setVisibility(View.VISIBLE);
            headerBinding.editText.setVisibility(View.VISIBLE);
            headerBinding.detailText24.setVisibility(View.VISIBLE);
            headerBinding.spaceOne.setVisibility(View.GONE);
            headerBinding.detailText24.setOnClickListener(this);
        } else {
            headerBinding.detailText2.setVisibility(View.GONE);
            headerBinding.editText.setVisibility(View.GONE);
            headerBinding.detailText24.setVisibility(View.GONE);
            headerBinding.spaceOne.setVisibility(View.VISIBLE);
            headerBinding.detailText24.setOnClickListener(null);
        }

        // 是否显示客服
        if (TextUtils.isEmpty(detail.getKefu_url())) {
            // The customer service entry shows only with a non-empty kefu_url, and only then is a
            // click listener attached.
            headerBinding.detailText18.setVisibility(View.GONE);
        } else {
            headerBinding.detailText18.setVisibility(View.VISIBLE);
            headerBinding.detailText18.setOnClickListener(this);
        }
    }

    private void openCompanyMap(CompanyDetailTo.CompanyDetailGroupInfo groupInfo, View view) {
        Intent intent = new Intent(CompanyDetailActivity.this, MapActivity.class);
        intent.putExtra("address", groupInfo.getAddress_info().getAddress());
        intent.putExtra("lng", groupInfo.getAddress_info().getZbx());
        intent.putExtra("lat", groupInfo.getAddress_info().getZby());
        intent.putExtra("isShowRoutePlanMode", true);
        // The map title is the company name, then a newline and the branch name when each is
        // present; with only a branch name it begins with the newline.
        StringBuilder builder = new StringBuilder();
        if (detail.getInfo1() != null && !TextUtils.isEmpty(detail.getInfo1().getTxtmem_name())) {
            builder.append(detail.getInfo1().getTxtmem_name());
        }
        if (detail.getGroup_info() != null && !TextUtils.isEmpty(detail.getGroup_info().getGroup_name())) {
            builder.append("\n");
            builder.append(detail.getGroup_info().getGroup_name());
        }
        intent.putExtra("companyName", builder.toString());
        intent.putExtra("job7733Id", jobId);
        // The report options from tousu_list_map are passed on as JSON.
        intent.putExtra("reportJson", JsonUtils.toJson(detail.getTousu_list_map()));
        // Floor plan extras are sent only when a URL exists, so the map screen can tell whether to
        // offer one.
        if (!TextUtils.isEmpty(groupInfo.getAddress_info().getPinmiantu_url())) {
            intent.putExtra("floorPlanTxt", groupInfo.getAddress_info().getPinmiantu_txt());
            intent.putExtra("floorPlanUrl", groupInfo.getAddress_info().getPinmiantu_url());
        }
        startActivity(intent);
    }

    private void openAddressMap(CompanyDetailTo.CompanyDetailAddress address, View view) {
        Intent intent = new Intent(CompanyDetailActivity.this, MapActivity.class);
        intent.putExtra("address", address.getTxtaddress());
        intent.putExtra("lng", address.getZbx());
        intent.putExtra("lat", address.getZby());
        intent.putExtra("isShowRoutePlanMode", true);
        StringBuilder builder = new StringBuilder();
        if (detail.getInfo1() != null && !TextUtils.isEmpty(detail.getInfo1().getTxtmem_name())) {
            builder.append(detail.getInfo1().getTxtmem_name());
        }
        // Only the company name forms the title here; there is no branch line.
        intent.putExtra("companyName", builder.toString());
        intent.putExtra("job7733Id", jobId);
        intent.putExtra("reportJson", JsonUtils.toJson(detail.getTousu_list_map()));
        // Floor plan extras are sent only when a URL exists, as for the branch.
        if (!TextUtils.isEmpty(address.getPinmiantu_url())) {
            intent.putExtra("floorPlanTxt", address.getPinmiantu_txt());
            intent.putExtra("floorPlanUrl", address.getPinmiantu_url());
        }
        startActivity(intent);
    }

    /**
     * 静态地图
     *
     * @param zbx    经度
     * @param zby    纬度
     * @param mapImg 地图view
     */
    private void loadStaticMap(String zbx, String zby, ImageView mapImg) {
        // The image height is set before the request so the layout does not jump when the bitmap
        // arrives.
        ViewGroup.LayoutParams lp = mapImg.getLayoutParams();
        // Height is (ScreenUtils.getAppScreenWidth() − ConvertUtils.dp2px(40)) × 0.6, the same 0.6 ratio as the requested 640 × 384
        // image; with 1080 and 120 this is 576.
        lp.height = (int) ((ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(40.0F)) * 0.6);
        mapImg.setLayoutParams(lp);

        // The reply data is a Base64 encoded image for the given coordinates at 640 × 384 pixels.
        apiService.getMapImage(zbx, zby, 17, 640, 384, "-1,https://app.example/index/images/ic_bd_marker3s.png")
                .enqueue(new Callback<MessageTo<String>>() {
                    @Override
                    public void onFailure(Call<MessageTo<String>> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        // 显示默认图
                        if (mapImg != null) {
                            // Network failure shows the bundled default image instead of a blank
                            // box.
                            mapImg.setImageResource(R.drawable.rc_ic_location_item_default);
                        }
                    }

                    @Override
                    public void onResponse(Call<MessageTo<String>> call, Response<MessageTo<String>> response) {
                        if (isFinish()) {
                            return;
                        }

                        if (mapImg == null) {
                            return;
                        }

                        // Success needs a body that reports success and non-null data; any other
                        // reply also shows the default image.
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                            // Base64.DEFAULT also accepts line breaks inside the encoded text.
                            byte[] bytes = Base64.decode(response.body().getData(), Base64.DEFAULT);
                            // decodeByteArray returns null for bytes that are not an image, and
                            // setImageBitmap(null) then leaves the view empty.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            mapImg.setImageBitmap(bitmap);
                        } else {
                            mapImg.setImageResource(R.drawable.rc_ic_location_item_default);
                        }

                        // The filter is applied to whichever image ended up in the view, decoded
                        // or default.
                        if (isDarkThemeMode()) {
                            ColorMatrix matrix = new ColorMatrix();
                            // In dark theme red, green and blue are scaled to 70% with alpha
                            // untouched, so a white pixel at 255 becomes 178.
                            matrix.setScale(0.7f, 0.7f, 0.7f, 1);
                            mapImg.setColorFilter(new ColorMatrixColorFilter(matrix));
                        } else {
                            // Light theme clears any earlier filter.
                            mapImg.clearColorFilter();
                        }
                    }
                });
    }

    /**
     * Called only after onClick has checked the detail; info1 must also be non-null.
     */
    private void shareCompany() {
        // The company name serves as title, message title and message description alike.
        String jobName = detail.getInfo1().getTxtmem_name();
        String shareUrl = detail.getV_url();

        // The dialog is created with type 15 and then shown with the share parameters.
        ShareDialog shareDialog = new ShareDialog(CompanyDetailActivity.this, 15);
        ShareParamTo sharePoster = new ShareParamTo();

        sharePoster.setJyTitle(jobName);
        sharePoster.setJyUrl(shareUrl);

        // 设置json参数
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("currentUrl", shareUrl);
        jsonParams.addProperty("titleContent", jobName);
        // The same URL and title also go into a JSON string for the dialog.
        sharePoster.setJsonValue(jsonParams.toString());

        sharePoster.setWeChatUrl(shareUrl);
        sharePoster.setWeChatTitle(jobName);
        sharePoster.setWeChatDescription(jobName);
        shareDialog.show(sharePoster);
    }

    /**
     * 渲染企业下所有职位信息
     *
     * @param last 已有列表的最后一个职位
     * @param data 本次新增的职位
     */
    private void renderJobs(CompanyDetailTo.CompanyDetailJob last, List<CompanyDetailTo.CompanyDetailJob> data) {
        // An empty or null batch adds no rows, but the container's visibility is still recomputed
        // below.
        if (data != null && !data.isEmpty()) {
            // For groups [A, A, B] in a first batch this adds: title A, top job, divider, bottom
            // job, title B, bottom job. A later batch [B, C] after a B job adds: divider, bottom
            // job, title C, bottom job.
            for (int i = 0; i < data.size(); i++) {
                CompanyDetailTo.CompanyDetailJob item = data.get(i);
                // 子标题设置
                if (i == 0) {
                    // 如果第一个元素与上一批最后一个元素分组不同
                    if (last == null || !TextUtils.equals(item.getJob_groupname(), last.getJob_groupname())) {
                        // A new group gets a title, or nothing at all when its name is empty; it
                        // never gets a divider.
                        addJobSection(headerBinding.layoutSix, true, item.getJob_groupname());
                    } else {
                        // A first job that continues the previous batch's group gets a divider
                        // instead of repeating the title.
                        addJobSection(headerBinding.layoutSix, false, item.getJob_groupname());
                    }
                } else {
                    // Inside a batch, each job is compared with the job before it.
                    if (!TextUtils.equals(item.getJob_groupname(), data.get(i - 1).getJob_groupname())) {
                        addJobSection(headerBinding.layoutSix, true, item.getJob_groupname());
                    } else {
                        addJobSection(headerBinding.layoutSix, false, item.getJob_groupname());
                    }
                }

                int bgResId;
                // Only the first batch (last == null) uses the first-job backgrounds: R.drawable.bg_item_dynamic_top
                // when the next job shares the group, R.drawable.bg_item_dynamic when it is alone or the next
                // differs. A batch's last job always takes R.drawable.bg_item_dynamic_bottom. Other jobs take R.drawable.bg_item_dynamic_middle
                // when the next shares the group and R.drawable.bg_item_dynamic_bottom otherwise, which also covers the
                // first job of later batches.
                if (i == 0 && last == null) {
                    // A single job in the first batch gets the fully rounded background.
                    if (data.size() == 1) {
                        bgResId = R.drawable.bg_item_dynamic; // 只有1个职位
                    } else {
                        // 第一条，判断后一条是不是和当前一样
                        if (TextUtils.equals(item.getJob_groupname(), data.get(i + 1).getJob_groupname())) {
                            bgResId = R.drawable.bg_item_dynamic_top;
                        } else {
                            bgResId = R.drawable.bg_item_dynamic;
                        }
                    }
                } else if (i == data.size() - 1) {
                    // The last job of each batch gets the bottom background even if the next page
                    // continues its group.
                    bgResId = R.drawable.bg_item_dynamic_bottom; // 最后一条
                } else {
                    // 在中间位置判断后一个是不是同一个标题
                    if (TextUtils.equals(item.getJob_groupname(), data.get(i + 1).getJob_groupname())) {
                        bgResId = R.drawable.bg_item_dynamic_middle;
                    } else {
                        bgResId = R.drawable.bg_item_dynamic_bottom;
                    }
                }
                // Each job row is inflated new; rows are never recycled, so every page adds views
                // to the container.
                headerBinding.layoutSix.addView(createJobView(headerBinding.layoutSix, item, bgResId));
            }
        }

        // The job container shows only while it holds at least one title, divider or job row.
        headerBinding.layoutSix.setVisibility(headerBinding.layoutSix.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 添加分组标题或分隔线
     *
     * @param container  容器
     * @param newSection 是否为新分组（添加标题），否则添加分隔线
     * @param groupName  标题名称
     */
    private void addJobSection(ViewGroup container, boolean newSection, String groupName) {
        if (newSection) {
            // A new section with an empty group name adds nothing, so the job row follows
            // directly.
            if (!TextUtils.isEmpty(groupName)) {
                ItemCompanyDetailJobTitleBinding jobTitleBinding = ItemCompanyDetailJobTitleBinding.inflate(getLayoutInflater(), container, false);
                jobTitleBinding.title.setText(groupName);
                container.addView(jobTitleBinding.getRoot());
            }
        } else {
            // Same-group jobs are separated by a divider row.
            container.addView(ItemCompanyDetailJobDividingBinding.inflate(getLayoutInflater(), container, false).getRoot());
        }
    }

    /**
     * 显示距离
     *
     * @param text       显示位置
     * @param prefix     前缀
     * @param userLatLng 用户坐标
     * @param zbx        经度
     * @param zby        纬度
     */
    private void showDistance(TextView text, String prefix, LatLng userLatLng, String zbx, String zby) {
        // Distance to the current position has no suffix.
        setDistanceText(text, prefix, "", userLatLng, zbx, zby);
    }

    private void setDistanceText(TextView text, String prefix, String suffix, LatLng userLatLng, String zbx, String zby) {
        // Any null argument leaves the text exactly as it was.
        if (text == null || userLatLng == null || zbx == null || zby == null) {
            return;
        }

        // A zero latitude or longitude means no usable fix, so only the prefix is shown and no
        // suffix.
        if (userLatLng.latitude == 0 || userLatLng.longitude == 0) {
            text.setText(prefix);
            return;
        }

        // zby is passed as the first LatLng argument and zbx as the second; both strings must
        // parse as numbers for Double.valueOf.
        LatLng targetPos = new LatLng(Double.valueOf(zby), Double.valueOf(zbx));

        // 计算距离
        double distance = LocationManager2.getInstance().safeDistance(userLatLng, targetPos);
        // A result of −1 from safeDistance means the distance could not be computed, so the text
        // keeps the prefix and suffix without a number.
        if (distance == -1) {
            text.setText(prefix + suffix);
        } else {
            // A commute of 1530 metres to a home named H reads "距离你住址1.5公里（H）".
            text.setText(prefix + formatDistance(distance) + suffix);
        }
    }

    /**
     * 转换距离
     *
     * @param distance 距离
     * @return 公里、米
     */
    private String formatDistance(double distance) {
        if (distance != -1) {
            // From 1000 up the value is passed in kilometres with 1: 1530 passes 1.53 and 1 to
            // NumberUtils.a, then "公里". Below that, 850 passes 850 and 0, then "米". -1, the unknown
            // marker, returns null.
            if (distance >= 1000) {
                return NumberUtils.format(distance / 1000, 1) + "公里";
            } else {
                return NumberUtils.format(distance, 0) + "米";
            }
        }
        return null;
    }

    /**
     * 创建一个职位
     *
     * @param container 容器
     * @param item      item
     * @return view
     */
    private View createJobView(ViewGroup container, CompanyDetailTo.CompanyDetailJob item, @DrawableRes
    int bg) {
        // apply_post goes into locationText and work_address into titleText, then the background
        // chosen by renderJobs is applied.
        ItemCompanyDetailJobBinding jobBinding = ItemCompanyDetailJobBinding.inflate(getLayoutInflater(), container, false);
        jobBinding.locationText.setText(item.getApply_post());
        jobBinding.titleText.setText(item.getWork_address());
        jobBinding.salaryText.setText(item.getJob_salary());
        jobBinding.getRoot().setBackgroundResource(bg);
        // Tapping a job opens its detail screen with the title and both job ids.
        jobBinding.getRoot().setOnClickListener(v -> openJobDetail(item, v));
        return jobBinding.getRoot();
    }

    /**
     * 创建访客条目视图
     *
     * @param container 容器
     * @return view
     */
    private View createVisitorView(ViewGroup container) {
        // Inflated without attaching; renderVisitors adds it to the container itself.
        ItemPostDetailUserBinding visitorBinding = ItemPostDetailUserBinding.inflate(getLayoutInflater(), container, false);
        return visitorBinding.getRoot();
    }

    private void openJobDetail(CompanyDetailTo.CompanyDetailJob item, View v) {
        // The job opens in PostDetailActivity with its title, jobs_id and job7733_id.
        Intent intent = new Intent(CompanyDetailActivity.this, PostDetailActivity.class);
        intent.putExtra("title", item.getApply_post());
        intent.putExtra("jobs_id", item.getJobs_id());
        intent.putExtra("job7733_id", item.getJob7733_id());
        startActivity(intent);
    }

    // ==================== 视频 Tab、图片 Tab ====================
    private void renderMedia() {
        // Called from bindDetail after the detail null check, so the null case here only hides the
        // tab group.
        CompanyDetailTo currentDetail = detail;
        if (currentDetail == null) {
            headerBinding.radioGroup.setVisibility(View.GONE);
            return;
        }

        // 创建 MediaAdapter（如果还没创建）
        if (mediaAdapter == null) {
            // First call only: the 10dp divider and the idle listener are attached once, so later
            // binds do not stack decorations.
            mediaAdapter = new CompanyDetailMediaAdapter();

            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycleview_divider_horizontal_10dp));
            headerBinding.recyclerView.addItemDecoration(itemDecoration);
            headerBinding.recyclerView.setAdapter(mediaAdapter);
            headerBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Tab highlighting follows the media list only when scrolling stops, not on
                    // every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 停止滚动后同步视频/照片选中状态
                        syncTabSelection();
                    }
                }
            });
        }

        // 填充数据
        mediaAdapter.setList(new ArrayList<>());
        // Tabs are rebuilt from scratch on each bind, so their count always matches the current
        // lists.
        headerBinding.radioGroup.removeAllViews();
        tabButtons.clear();

        // Videos always come first in the adapter, followed by photos, which is what scrollToPhoto
        // and syncTabSelection rely on.
        if (detail.getVod_list() != null && !detail.getVod_list().isEmpty()) {
            // Each non-empty list adds one tab button, so there are zero, one or two buttons.
            mediaAdapter.addData(detail.getVod_list());
            RadioButton videoButton = createTabButton("公司视频");
            videoButton.setOnClickListener(v -> scrollToVideo(v));
            tabButtons.add(videoButton);
            headerBinding.radioGroup.addView(videoButton);
        }
        if (detail.getPhoto_list() != null && !detail.getPhoto_list().isEmpty()) {
            // With 2 videos and 5 photos the start index is 7 − 5 = 2, the position of the first
            // photo.
            mediaAdapter.addData(detail.getPhoto_list());
            // 配置图片列表的开始
            mediaAdapter.setStartIndex(mediaAdapter.getData().size() - detail.getPhoto_list().size());
            RadioButton photoButton = createTabButton("公司照片");
            photoButton.setOnClickListener(v -> scrollToPhoto(v));
            tabButtons.add(photoButton);
            headerBinding.radioGroup.addView(photoButton);
        }

        // 设置 RadioGroup 可见性
        headerBinding.radioGroup.setVisibility(tabButtons.size() > 1 ? View.VISIBLE : View.GONE);

        // An empty media list hides the strip entirely.
        headerBinding.recyclerView.setVisibility(mediaAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        // 设置 RecyclerView 高度为条目宽度的 3/4
        float scale = mediaAdapter.getData().size() == 1 ? 1 : 0.7f;
        // Width is screen width minus 40dp, scaled to 70% so the next item peeks in when there are
        // several; at 1080px and density 3 that is (1080 − 120) × 0.7 = 672.
        int i = (int) ((ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this, 40.0F)) * scale);
        // The 3:4 ratio then gives 672 × 0.75 = 504px; a single item uses the full 960 width and
        // gets 720px.
        int height = (int) (i * 0.75);
        ViewGroup.LayoutParams layoutParams = headerBinding.recyclerView.getLayoutParams();
        // The height is applied only when the RecyclerView already has layout params.
        if (layoutParams != null) {
            layoutParams.height = height;
            headerBinding.recyclerView.setLayoutParams(layoutParams);
        }

        // 同步选中状态
        syncTabSelection();
    }

    private RadioButton createTabButton(String text) {
        // The radio circle is removed; the checked state shows only through the background and
        // text color selectors.
        AppCompatRadioButton radioButton = new AppCompatRadioButton(this);
        // Passing null removes the default button drawable.
        radioButton.setButtonDrawable(null);
        radioButton.setGravity(Gravity.CENTER_VERTICAL);
        radioButton.setBackgroundResource(R.drawable.sel_company_detail_media_menu_bg);
        radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.select_company_detail_media_menu_text));
        radioButton.setPadding(ConvertUtils.dp2px(15.0F), ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(15.0F), ConvertUtils.dp2px(8.0F));
        radioButton.setTextSize(14);
        radioButton.setText(text);

        // The button fills the group's height and keeps a 10dp gap at its end.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMarginEnd(ConvertUtils.dp2px(10.0F));
        radioButton.setLayoutParams(lp);
        return radioButton;
    }

    /**
     * Position 0 is the first video, because videos are added to the adapter first.
     */
    private void scrollToVideo(View view) {
        // 滚动到视频起始位置
        RecyclerViewUtils.smoothScrollToPositionTop(headerBinding.recyclerView, 0);
    }

    private void scrollToPhoto(View view) {
        // The first photo sits at the video count, for example position 2 after two videos.
        int videoCount = detail.getVod_list() != null && !detail.getVod_list().isEmpty() ? detail.getVod_list().size() : 0;
        RecyclerViewUtils.smoothScrollToPositionTop(headerBinding.recyclerView, videoCount);
    }

    /**
     * 同步 RadioGroup 选中状态
     */
    private void syncTabSelection() {
        // Returns early while the tab group is hidden, which is whenever fewer than two tab
        // buttons exist.
        CompanyDetailTo currentDetail = detail;
        // When this check passes, tabButtons holds exactly two buttons, video at index 0 and photo
        // at index 1, so both get calls below are in range.
        if (currentDetail == null || tabButtons == null || headerBinding.radioGroup.getVisibility() == View.GONE) {
            return;
        }

        // Photos start right after the videos in the adapter, so the video count is the boundary
        // position.
        int videoCount = currentDetail.getVod_list() != null && !currentDetail.getVod_list().isEmpty() ? currentDetail.getVod_list().size() : 0;
        int photoCount = currentDetail.getPhoto_list() != null && !currentDetail.getPhoto_list().isEmpty() ? currentDetail.getPhoto_list().size() : 0;

        RecyclerView recyclerView = headerBinding.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a LinearLayoutManager nothing is selected.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            // Returns −1 when no item is fully visible, which selects the video tab.
            int lastCompletelyVisibleItemPosition = llm.findLastCompletelyVisibleItemPosition();
            // With 2 videos, a fully visible position of 2 or more checks the photo tab, and
            // positions 0 or 1 check the video tab.
            if (lastCompletelyVisibleItemPosition >= videoCount) {
                // 照片
                tabButtons.get(1).setChecked(true);
            } else {
                // 视频
                tabButtons.get(0).setChecked(true);
            }
        }
    }

    // ==================== 登录与求职者身份检查 ====================
    private boolean ensureLoggedIn() {
        // Stops when requireLoginActivity returns false.
        if (!SessionHelper.requireLoginActivity(this)) {
            // 提醒登录
            return false;
        }
        // A logged-in account that is not personal is sent to resume registration, and the action
        // is refused.
        if (!UserSession.getInstance().isPersonal()) {
            // 跳转到简历注册界面
            startActivity(new Intent(this, ResumeRegActivity.class));
            return false;
        }
        return true;
    }

    // ==================== 发送留言 ====================

    /**
     * 发送留言
     *
     * @param edit 编辑框内容
     */
    private void sendComment(String edit) {
        // The send button is disabled until either callback runs. The loading dialog appears only
        // if the reply takes longer than 500 ms.
        headerBinding.detailText24.setEnabled(false);
        headerBinding.detailText24.postDelayed(this::showLoadingIfSubmitting, 500);
        // commentPosting belongs to this screen instance. Both callbacks reset it first, so the
        // delayed check does not show a dialog after the reply.
        commentPosting = true;
        // tablesId is sent with the comment and is also the id passed to pushCompanyMessage.
        String tablesId = UserSession.getInstance().getTablesId();
        String userId = UserSession.getInstance().getPersonId();
        // The comment is sent with the session ids and the job id; the fourth argument is null.
        apiService.addJobLiuyan(tablesId, userId, jobId, null, edit).enqueue(new Callback<MessageTo<String>>() {
            @Override
            public void onFailure(Call<MessageTo<String>> call, Throwable t) {
                // The flag is cleared and the loading dialog closed even when the screen is
                // finishing.
                commentPosting = false;
                closeLoading();
                if (isFinish()) {
                    return;
                }
                headerBinding.detailText24.setEnabled(true);
                showToast("提交留言失败，请重新提交！");
            }

            @Override
            public void onResponse(Call<MessageTo<String>> call, Response<MessageTo<String>> response) {
                commentPosting = false;
                closeLoading();
                if (isFinish()) {
                    return;
                }

                // After any reply the send button is usable again, and the server's message is
                // shown whether or not it reports success.
                headerBinding.detailText24.setEnabled(true);
                showToastByResponseMsg(response);

                // On success the company is pushed a message, the input is cleared and the
                // 30-second limit is stored. The comment is then inserted at data position 0 with
                // id "-1" and pname from the response data. Since it goes to the front,
                // getLastComment still gives a server comment for the next cursor unless the list was
                // empty.
                if (response.body() != null && response.body().isSuccess()) {
                    // 推送留言给企业
                    pushCompanyMessage(tablesId, edit);
                    // 清空输入框
                    headerBinding.editText.setText("");
                    // 30 秒内禁止重复评论
                    ExpiryStore.getInstance().putSeconds("CD" + jobId, 30L);
                    PostCommentItemTo item = new PostCommentItemTo();
                    item.setId("-1");
                    item.setPlcontent(edit);
                    item.setPname(response.body().getData());
                    commentAdapter.addData(0, item);
                }
            }
        });
    }

    /**
     * Runs 500 ms after sending; if the reply already arrived, the flag is false and no dialog
     * appears.
     */
    private void showLoadingIfSubmitting() {
        if (commentPosting) {
            showLoading();
        }
    }

    /**
     * 推送企业对应的消息
     *
     * @param userId 用户ID
     * @param edit   留言
     */
    private void pushCompanyMessage(String userId, String edit) {
        // The push is best effort: its result is only logged and never shown to the user or
        // retried.
        apiService.sendJobLyPush(userId, jobId, edit, null).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // Success needs a body that reports success; anything else is logged as a failed
                // push.
                if (response.body() != null && response.body().isSuccess()) {
                    Timber.i("企业留言推送成功！");
                } else {
                    Timber.e("企业留言推送失败！");
                }
            }
        });
    }

    // ==================== 更新 Tab ====================

    /**
     * 记录各区块顶部位置到 sectionOffsets
     */
    private void captureSectionOffsets() {
        // The array is allocated once and then refreshed in place, so the loaders can update index
        // 2 without allocating.
        if (sectionOffsets == null) {
            sectionOffsets = new float[3];
        }

        // 顶部
        sectionOffsets[0] = 0;
        // 职位列表
        sectionOffsets[1] = headerBinding.layoutSix.getTop();
        // 评论区
        sectionOffsets[2] = headerBinding.detailText2.getTop();
    }

    /**
     * 滚动更新Tab选中
     */
    private void updateTabOnScroll() {

        // 如果正在微调滚动（程序触发），暂停自动更新，避免闪烁
        long now = System.currentTimeMillis();
        // A programmatic scroll started by scrollToSection suppresses tab updates until its
        // estimated end, so the indicator does not flicker through the sections it passes.
        if (now < scrollIgnoreUntil) {
            return;
        }

        // Offsets are captured lazily on the first scroll event; after that only scrollToSection
        // recaptures all three, and the loaders update index 2.
        if (sectionOffsets == null) {
            captureSectionOffsets();
        }

        // 判断当前 scrollOffset 对应哪个 tab
        int index;
        // getTop() is measured from each view's parent and scrollOffset from the list top, so this
        // compares them as if the header root's top were the scroll origin. With offsets [0, 800,
        // 2400] and scrollOffset 1000 the index is 1.
        if (scrollOffset >= sectionOffsets[2]) {
            index = 2;
        } else if (scrollOffset >= sectionOffsets[1]) {
            index = 1;
        } else {
            index = 0;
        }

        // 更新 MagicIndicator（不要触发平滑滚动）
        binding.magicIndicator.onPageSelected(index);

    }

    /**
     * Called with the tab index from the navigator.
     */
    private void scrollToSection(int index) {
        if (binding == null || headerBinding == null) {
            return;
        }

        // Only indexes 0 to 2 map to stored offsets; anything else does nothing.
        if (index < 0 || index > 2) {
            return;
        }

        // 捕获三个切换区域的坐标
        captureSectionOffsets();

        // The distance from the current scroll to the section top; it is negative when the section
        // lies above, which scrolls up.
        float offsetPx = sectionOffsets[index] - scrollOffset;

        int dy = (int) offsetPx;
        // With a list height of 1600, a dy of 1900 gives 300 × (1900 / 1600 + 1) = 656 ms, so
        // updates are suppressed for about 706 ms.
        int duration = calcScrollDuration(0, dy);

        // 在这次滚动期间，忽略 updateTabOnScroll 的自动更新
        scrollIgnoreUntil = System.currentTimeMillis() + duration + 50L; // 留一点缓冲时间

        // Scrolls by the difference because scrollOffset tracks the absolute position; the final
        // onScrolled calls bring scrollOffset to the section top.
        binding.recyclerView.smoothScrollBy(0, dy);

        // 立即更新 Tab 选中
        binding.magicIndicator.onPageSelected(index);
        // The indicator jumps to the target at once, while the suppression window keeps scroll
        // events from overriding it.
        binding.magicIndicator.onPageScrolled(index, 0.0F, 0);
    }

    /**
     * 根据 dx、dy 计算滚动时长
     */
    private int calcScrollDuration(int dx, int dy) {
        // The base is 300 ms plus 300 ms per full view length of travel, capped at 2000 ms, which
        // is reached at about 5.67 view lengths.
        final int durationMs = 300;
        final int MAX_DURATION = 2000;

        final int absDx = Math.abs(dx);
        final int absDy = Math.abs(dy);
        final boolean horizontal = absDx > absDy;
        // Only the larger axis counts; scrollToSection always passes dx 0, so the vertical
        // distance and list height are used.
        final int totalDelta = horizontal ? absDx : absDy;
        final int view = horizontal
                ? binding.recyclerView.getWidth()
                : binding.recyclerView.getHeight();

        // If the list has no height yet, a non-zero delta gives Infinity and the cap below returns
        // 2000, while a zero delta gives NaN, which casts to 0.
        final float proportion = (float) totalDelta / view;
        // A delta of half the view height gives 300 × 1.5 = 450 ms.
        int duration = (int) (durationMs * (proportion + 1));
        return Math.min(duration, MAX_DURATION);
    }

    private void initTabNavigator() {
        // Built only once, so refreshes keep the same navigator and adapter and only the counts
        // change.
        if (tabAdapter != null) {
            return;
        }

        // 创建指示器
        FixCommonNavigator navigator = new FixCommonNavigator(this);
        // Tab clicks call scrollToSection with their index.
        tabAdapter = new TabPagerAdapter(this::scrollToSection);
        navigator.setAdapter(tabAdapter);
        binding.magicIndicator.setNavigator(navigator);
        // 设置初始选中
        binding.magicIndicator.onPageSelected(0);
        binding.magicIndicator.onPageScrolled(0, 0.0F, 0);
    }

    /**
     * Builds two lines: the title, then the number in 18dip bold accent color, an en space and the
     * unstyled suffix. Data "12" with suffix "x" under title "注册" gives "注册", newline, then "12
     * x".
     */
    private SpannableStringBuilder buildStatSpan(String title, String data, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        builder.append("\n"); // 第一行：标题
        int start = builder.length();
        builder.append(data);
        // The size is given in dip, so it scales with screen density.
        builder.setSpan(new AbsoluteSizeSpan(18, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.jobDetailCountContentTv)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The en space and suffix are appended after the spans' end index, so they keep the normal
        // style.
        builder.append("\u2002");
        builder.append(suffix);
        return builder;
    }

    /**
     * True only while the voice confirmation popup exists and is on screen.
     */
    private boolean isPopupShowing() {
        return popupView != null && popupView.isShow();
    }

    @Override
    public void doOnBackPressed() {
        // The keyboard is closed before the default back handling runs.
        if (headerBinding != null) {
            KeyboardUtils.hideSoftInput(headerBinding.editText);
        }
        super.doOnBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Playback is paused only while the video box is visible; a finished video has already
        // hidden it.
        if (binding.videoLayout.getVisibility() == View.VISIBLE) {
            pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only a video that is still shown, so returning to the screen after completion
        // does not restart playback.
        if (binding.videoLayout.getVisibility() == View.VISIBLE) {
            resumePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Focus is dropped when the screen stops; the focus listener acts only on gaining focus,
        // so this triggers no check.
        if (headerBinding != null) {
            headerBinding.editText.clearFocus();
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard listener is removed using the window while it is still available, before
        // the base class tears down.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
        // refreshTask is disposed only if it was set.
        if (refreshTask != null) {
            refreshTask.dispose();
        }
        // Releasing the player last also detaches its surface; the texture callbacks then find a
        // null player.
        releasePlayer();
    }

    /**
     * 刷新与当前位置的距离
     *
     * @param isComName true 刷新分部地址距离，false 刷新公司地址距离
     */
    private void refreshLocation(boolean isComName) {
        // 判断权限是否存在
        if (!XXPermissions.isGrantedPermissions(this, LocationQueryUtil.LOCATION_PERMISSIONS)) {
            // Without the permissions, or below without GPS, the current distance text stays and
            // only a toast explains why.
            showToast("无定位权限，无法刷新");
            return;
        }

        // 判断GPS是否已开启
        if (!SessionHelper.isGpsEnabled(this)) {
            showToast("未打开GPS，无法刷新");
            return;
        }

        // The tapped row shows a refreshing label while the one-shot fix is pending.
        if (isComName) {
            headerBinding.detailText13.setText("正在刷新...");
        } else {
            headerBinding.detailText6.setText("正在刷新...");
        }

        // 手动请求定位
        LocationManager2.getInstance().requestLocationOnce(this, location -> {
            // A non-null fix with live bindings recomputes the distance; anything else shows the
            // failure path.
            if (headerBinding != null && location != null) {
                LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (isComName) {
                    // 刷新分部地址距离
                    showDistance(headerBinding.detailText13, "距离你位置", userLatLng, detail.getGroup_info().getAddress_info().getZbx(), detail.getGroup_info().getAddress_info().getZby());
                    return;
                }
                // 刷新公司地址距离
                showDistance(headerBinding.detailText6, "距离你位置", userLatLng, detail.getAddress_info().getZbx(), detail.getAddress_info().getZby());
                return;
            }
            // On failure the row gets a generic label, replacing the refreshing text, instead of
            // the old distance.
            showToast("获取定位失败，无法计算距离");
            if (headerBinding != null) {
                if (isComName) {
                    // The label is reset on the row that was tapped.
                    headerBinding.detailText13.setText("查看与你的距离");
                    return;
                }
                headerBinding.detailText6.setText("查看与你的距离");
            }
        });
    }

    /**
     * 公司举报
     */
    private void reportCompany() {
        // Without a login the report button does nothing.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        // The report dialog gets the job id and the company name from info1.
        ReportPostDialog dialogFragment = new ReportPostDialog(CompanyDetailActivity.this, jobId, detail.getInfo1().getTxtmem_name(), false, null);

        new com.lxj.xpopup.XPopup.Builder(CompanyDetailActivity.this)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .autoOpenSoftInput(Boolean.FALSE)
                .asCustom(dialogFragment)
                .show();
    }

    // ==================== 接收事件处理 ====================

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Only home-address updates matter here; other event codes just go to the base class.
        if (event.getCode() == EventCode.UPDATE_MY_HOME_LAT_LNG) {
            // The payload is the SaveHomeTo saved by the picker callback in onCreate.
            SaveHomeTo saveHomeTo = (SaveHomeTo) event.getData();
            if (saveHomeTo != null && saveHomeTo.toLatLng() != null) {
                // 更新距离数据
                if (headerBinding.layoutThree.getVisibility() == View.VISIBLE) {
                    // In this code only bindDetail sets layoutThree visible, and only in the
                    // company address branch with coordinates, so the detail and its address are
                    // available here.
                    headerBinding.detailText5.setText("去修改");
                    CompanyDetailTo.CompanyDetailAddress address = detail.getAddress_info();
                    setDistanceText(headerBinding.detailText4, "距离你住址", "（" + saveHomeTo.getName() + "）", saveHomeTo.toLatLng(), address.getZbx(), address.getZby());
                }
                // The branch commute row is updated under the same rule, through its own
                // visibility set by bindDetail.
                if (headerBinding.layoutFive.getVisibility() == View.VISIBLE) {
                    // Both rows switch to the "去修改" action and recompute the commute distance
                    // against the new home.
                    headerBinding.detailText12.setText("去修改");
                    CompanyDetailTo.CompanyGroupAddress address = detail.getGroup_info().getAddress_info();
                    setDistanceText(headerBinding.detailText11, "距离你住址", "（" + saveHomeTo.getName() + "）", saveHomeTo.toLatLng(), address.getZbx(), address.getZby());
                }
            }
        }
    }
}

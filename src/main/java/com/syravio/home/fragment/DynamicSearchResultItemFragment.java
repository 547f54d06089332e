/*
 * Shows one tab of post search results and handles every action the list rows and the comment
 * dialog report back. Loading runs from the refresh layout through onRefresh or onLoadMore into
 * loadPage, whose Retrofit callback fills the QuickDynamicAdapter and sets the keyword highlights.
 * Actions run from an adapter or dialog callback through a login check into an API call or a new
 * screen, then edit the affected PostTo in place and rebind only its row. The methods share
 * several pieces of state: the location, the reply target fields read at send time, tiPower from
 * the last comment permission check, and pointCost from the last successful page. Dialogs and
 * popups are created on first use and then reused.
 */
package com.syravio.home.fragment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.ImagePreviewHelper;
import app.common.LikeStateManager;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.PostViewBinder;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;
import app.common.TimedFlagStore;
import app.punch.UserSession;
import app.viewcallback.ViewChangeAdapter;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.google.gson.JsonObject;
import com.syravio.R;
import com.syravio.base.LazyFragment;
import com.syravio.databinding.FragmentDynamicSearchresultContentBinding;
import com.syravio.home.ComplaintActivity;
import com.syravio.home.MapActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.PostDynamicsActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.home.adapter.MoreCommentsAdapter;
import com.syravio.home.adapter.QuickDynamicAdapter;
import com.syravio.module.common.MessageDynamicListTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.ApiAddFriendsTo;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.DynamicUnreadTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.post.FriendsTo;
import com.syravio.module.post.MyDynamicToHotResultTo;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.PostPageTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.post.TiPowerTo;
import com.syravio.user.DynamicDetailsActivity;
import com.syravio.user.MyDynamicManagerActivity;
import com.syravio.user.RelatedToMeTabActivity;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.StickyItemDecoration;
import com.syravio.widget.dialog.DynamicDeleteDialog;
import com.syravio.widget.dialog.DynamicMoreOperateDialog;
import com.syravio.widget.dialog.DynamicMorePostDialog;
import com.syravio.widget.dialog.InputPopup;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.MoreCommentDialog;
import com.syravio.widget.dialog.ShareDialog;
import com.syravio.widget.dialog.WebBottomDialog;
import com.lxj.xpopup.core.BasePopupView;

import anim.LikeAnimator;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

import onlinestatus.OnlineStatusPreloadProvider;

import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The lint suppression covers the switch on R.id values in onHeaderClick. The class serves as the
 * adapter's DynamicActionListener and as the comment listener, so many public methods here are
 * callbacks.
 */
@SuppressLint("NonConstantResourceId")
public class DynamicSearchResultItemFragment extends LazyFragment implements MoreCommentsAdapter.OnCommentActionListener, QuickDynamicAdapter.DynamicActionListener {

    /**
     * Sent with every page and refresh request and used as the first highlight. It is also
     * URL-encoded into the external search link. It is set by setSearchParams or restored from
     * saved state.
     */
    public String keyword;
    public String searchType;
    public FragmentDynamicSearchresultContentBinding binding;
    public QuickDynamicAdapter adapter;
    /**
     * Passed to getHtList and used to build the TimedFlagStore key in getKeyPrefix, so each desc
     * value has its own pending-refresh flag.
     */
    public String desc;
    /**
     * Zero-based page counter. loadPage sends it plus one, so pageIndex 0 requests page 1.
     */
    public int pageIndex = 0;
    /**
     * Holds the last value delivered by a SET_NEARBY event. Only a non-empty value triggers a
     * refresh.
     */
    public String refreshTag = "";
    public View rootView = null;
    /**
     * Stays null until initLocation, the one-shot location callback or a loadPage fallback fills
     * it. loadPage and refreshPost turn its longitude and latitude into strings for the API.
     */
    public BDLocation location;
    public ShareDialog shareDialog;
    /**
     * 地址管理类
     */
    public LocationManager locationManager;
    /**
     * 常规的接口管理
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);

    /**
     * Created on the first onLoadMoreComments call and reused. sendComment and deleteComment
     * mirror their changes into it only while it is showing.
     */
    public MoreCommentDialog commentDialog;
    public DynamicMorePostDialog morePostDialog;
    public InputPopup inputPopup;
    public BasePopupView popupView;
    /**
     * Written only by showReplyInput, together with replyComment. The inline popup's send listener
     * reads both at send time, so they always describe the last reply input that was opened.
     */
    public String replyHtId;// 正在回复哪条动态
    public CommentTo replyComment;// 正在回复哪条评论
    /**
     * Set by the getLiuyanPower response in onCommentClick. sendComment reads its rank and n, so a
     * comment can be sent only after that request has succeeded at least once.
     */
    public TiPowerTo tiPower;

    /**
     * The public no-argument constructor lets the framework recreate the fragment. In that case
     * desc comes back through onViewStateRestored instead.
     */
    public DynamicSearchResultItemFragment() {
    }

    public DynamicSearchResultItemFragment(String desc) {
        this.desc = desc;
    }

    @Override
    public void fetchData() {
        // Starts the refresh animation after a 300 ms delay. The refresh listener installed in
        // initView then calls onRefresh, which loads page 0.
        binding.refreshLayout.autoRefresh(300); //自动刷新
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext must be set before initLocation, because that method calls getSystemService on
        // it.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDynamicSearchresultContentBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        mContext = getActivity();
        initLocation();
        initView();
        binding.textView.setOnClickListener(this::onHeaderClick);
        binding.itemBinding.secondText.setOnClickListener(this::onHeaderClick);
        return rootView;
    }

    /**
     * Only stores the values and starts no request. The next refresh or page load sends them. The
     * force flag is not read here.
     */
    public void setSearchParams(String key, String type, boolean force) {
        keyword = key;
        searchType = type;
    }

    @Override
    public void onDestroy() {
        // morePostDialog exists only if onExpandNextAction has run, so it is destroyed only in
        // that case.
        if (this.morePostDialog != null) {
            this.morePostDialog.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 处理刷新、未读回复与点赞更新的事件
     */
    @Override
    public void onEventMainThread(Event event) {
        switch (event.getCode()) {
            case EventCode.SET_RELSASE_REFRESH:
                Timber.i("接收到了刷新的通知");
                // The list may not exist yet when the event arrives, so the event is dropped
                // instead of refreshing.
                if (binding.recyclerView == null) {
                    return;
                }
                binding.recyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
                break;
            case EventCode.SET_UNREAD_COMMENTS:
                DynamicUnreadTo dynamicUnreadTo = (DynamicUnreadTo) event.getData();
                // The count of unread replies. The same number becomes the adapter's pinned count,
                // even when it is zero.
                int unreadDynamic = dynamicUnreadTo.getHfrs(); //动态未读数量
                String unReadText = "您有" + unreadDynamic + "条未读回复";
                boolean showDynamicUnread = unreadDynamic > 0;
                adapter.setPinnedCount(unreadDynamic);
                // A count of 3 shows the banner with the number 3 in its text. A count of 0 hides
                // the banner.
                if (showDynamicUnread) {
                    binding.textView.setVisibility(View.VISIBLE);
                    binding.textView.setText(unReadText);
                } else {
                    binding.textView.setVisibility(View.GONE);
                }
                break;
            case EventCode.SET_NEARBY:
                if (binding.recyclerView == null) {
                    return;
                }
                refreshTag = (String) event.getData();
                Timber.i("接收到了刷新的通知 ==" + refreshTag);
                // Only a non-empty tag scrolls back to the top and reloads. An empty or null tag
                // is stored but changes nothing.
                if (!TextUtils.isEmpty(refreshTag)) {
                    binding.recyclerView.scrollToPosition(0);
                    binding.refreshLayout.autoRefresh();
                }
                break;
            case EventCode.SYNC_DYNAMIC_ZAN:
                DynamicsTo jobItem = (DynamicsTo) event.getData();
                // Syncs a like made on another screen. Nothing happens when the post is not in
                // this result list.
                PostTo post = this.adapter.findPostById(jobItem.getHt_id());
                if (post != null) {
                    int position = this.adapter.getItemPosition(post);
                    post.setZan(jobItem.getZan());
                    post.setZan_num(jobItem.getZan_num());
                    // getItemPosition gives the position inside the data list. The header count is
                    // added to reach the row position the RecyclerView uses. The "pay_load_zan_ui"
                    // payload asks for a partial rebind of the like area.
                    this.adapter.notifyItemChanged(position + this.adapter.getHeaderLayoutCount(), "pay_load_zan_ui");
                }
                break;
        }
        // The base class gets every event, whether or not one of the cases above handled it.
        super.onEventMainThread(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("暂停");
        // Stops any running like animation so it does not carry on while the screen is paused.
        if (this.tipPopup != null) {
            this.tipPopup.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // consume reports whether a pending-refresh flag was set for this desc. If it was, the
        // list reloads from the top. Otherwise the first resume alone triggers the initial load
        // through fetchData, and isDataInitiated keeps later resumes from repeating it.
        if (TimedFlagStore.getInstance().consume(getKeyPrefix())) {
            refreshList();
        } else if (!this.isDataInitiated) {
            this.isDataInitiated = true;
            this.fetchData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys must match the ones read back in onViewStateRestored.
        outState.putString("des", desc);
        outState.putString("keyword", keyword);
        outState.putString("todongtai", searchType);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // This runs before onResume, so a recreated fragment has its desc, keyword and type back
        // before fetchData starts the first load.
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            desc = savedInstanceState.getString("des");
            keyword = savedInstanceState.getString("keyword");
            searchType = savedInstanceState.getString("todongtai");
        }
    }

    /**
     * Created by onZanAction or onZanChanged on first use. onPause and onZanCancel stop it.
     */
    public LikeAnimator tipPopup;

    private void initView() {
        adapter = new QuickDynamicAdapter();
        // In the preloader below, OnlineStatusPreloadProvider fills the model-provider slot and
        // this fixed 1x1 provider fills the size slot. Glide then preloads up to 5 rows ahead
        // while the list scrolls.
        FixedPreloadSizeProvider itemDecoration = new FixedPreloadSizeProvider(1, 1);
        OnlineStatusPreloadProvider sizeProvider = new OnlineStatusPreloadProvider(getContext(), adapter);
        RecyclerViewPreloader<?> preloader = new RecyclerViewPreloader<>(Glide.with(this), sizeProvider, itemDecoration, 5);
        binding.recyclerView.addOnScrollListener(preloader);
        adapter.setListener(this);

        // When the sticky decoration reports a detached tv_gellay view, the listener opens that
        // row's tip link through onTipAction. position is used as an index into adapter.getData().
        ViewChangeAdapter viewChangeAdapter = new ViewChangeAdapter() {
            @Override
            public void onViewDetached(View view, int id, int position) {
                super.onViewDetached(view, id, position);
                if (id == R.id.tv_gellay) {
                    onTipAction(adapter.getData().get(position));
                }
            }
        };
        // The sticky decoration floats the tv_gellay view of a row, accounts for one header row,
        // and uses the white-to-yellow background. Its view changes go to the listener above.
        StickyItemDecoration decoration = new StickyItemDecoration.Builder(5)
                .setBackgroundRes(R.drawable.bg_rect_white2yellow)
                .setClickWithRoot(false)
                .setFloatViewId(R.id.tv_gellay)
                .setClickInItemOnly(false)
                .setHeaderCount(1)
                .setViewChangeListener(viewChangeAdapter)
                .build();
        binding.recyclerView.addItemDecoration(decoration);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Pull-up loading on the refresh layout is off. Paging goes through the adapter's
        // load-more module, which is set up below with a preload distance of 2 rows and onLoadMore
        // as its listener.
        binding.refreshLayout.setEnableLoadMore(false);
        //设置加载更多组件
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * The point cost sent with the last successful page. promoteHeat shows it in its confirmation
     * text, and it stays 0 until the first page arrives.
     */
    public int pointCost = 0;

    /**
     * Fetches one page of results. Page 0 replaces the list and any other page appends to it. The
     * last item's lasttime serves as a cursor for pages after the first.
     */
    private void loadPage(int page) {
        Timber.i("页面传过去的值2===%s", keyword);

        String lastTime = "";
        // Page 0 sends an empty lasttime. For page 2, the lasttime of the current last item is
        // sent, so the server continues after it.
        if (page != 0 && !adapter.getData().isEmpty()) {
            PostTo lastItem = adapter.getData().get(adapter.getData().size() - 1);
            lastTime = lastItem.getLasttime();
        }

        // Falls back to the last known location when neither initLocation nor the one-shot request
        // has supplied one.
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }

        String jd = String.valueOf(location.getLongitude());
        String wd = String.valueOf(location.getLatitude());

        mUserHelper = UserSession.getInstance();
        // The API counts pages from one, so page 0 goes out as 1. The role key is read fresh from
        // UserSession on each call.
        api.getHtList(lastTime, page + 1, mUserHelper.getUserId(), keyword, jd, wd, "", "", desc,
                        "", searchType, UserSession.getInstance().getRoleKey())
                .enqueue(new Callback<MessageDynamicListTo<PostPageTo>>() {
                    @Override
                    public void onFailure(Call<MessageDynamicListTo<PostPageTo>> call, Throwable t) {
                        // The callback can arrive after the fragment has left its activity. The
                        // binding is not touched in that case.
                        if (isDetached()) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();
                        // Marks the load-more row as failed so the adapter offers it again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResponse(Call<MessageDynamicListTo<PostPageTo>> call, Response<MessageDynamicListTo<PostPageTo>> response) {
                        if (isDetached()) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();
                        // Only a body with code 200 changes the list. Any other body only shows
                        // its message, when it has one.
                        if (response.body() != null && response.body().getCode() == 200) {
                            // Sets the three highlight terms before the rows are bound: the typed
                            // keyword, then the act_keyword and replace_keyword the server
                            // returned.
                            adapter.setFirstHighlight(keyword);
                            adapter.setSecondHighlight(response.body().getData().getAct_keyword());
                            adapter.setThirdHighlight(response.body().getData().getReplace_keyword());
                            List<PostTo> list = new ArrayList<>();
                            PostPageTo pageTo = response.body().getData();
                            if (pageTo != null && pageTo.getData() != null && pageTo.getData().size() > 0) {
                                list.addAll(pageTo.getData());
                            }
                            // On the first page a placeholder PostTo with the id
                            // "view_type_top_flag" goes in front whenever the adapter reports a
                            // top item. setList then replaces all earlier rows.
                            if (page == 0) {
                                if (adapter.hasTopItem()) {
                                    PostTo topFlag = new PostTo();
                                    topFlag.setHt_id("view_type_top_flag");
                                    list.add(0, topFlag);
                                }
                                adapter.setList(list);
                            } else {
                                adapter.addData(list);
                            }

                            pointCost = response.body().getPoint();
                            // Both empty-state views are shown only when the adapter holds no
                            // items after this page. The second view repeats the keyword inside
                            // its prompt.
                            binding.itemBinding.firstText.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                            binding.itemBinding.secondText.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                            binding.itemBinding.secondText.setText("搜索更多“" + keyword + "”相关内容");
                        } else {
                            String msg = null;
                            if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                                msg = response.body().getMsg();
                            }
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                        }
                    }
                });
    }

    private void onRefresh(RefreshLayout listener) {
        // Clears the adapter's like states so they are rebuilt from the new first page. pageIndex
        // is then reset so later pages count from zero again.
        this.adapter.clearZanStates();
        pageIndex = 0;
        loadPage(pageIndex);
    }

    private void onLoadMore() {
        // Pre-increments pageIndex. From 0 it becomes 1, and loadPage sends page 2 with the cursor
        // from the last row.
        loadPage(++pageIndex);
    }

    private void setLocation(BDLocation location) {
        this.location = location;
    }

    /**
     * 页面点击事件处理
     */
    public void onHeaderClick(View view) {
        // A second tap on the same view within 1000 ms is ignored.
        if (ClickThrottle.isRepeatClickWithin(view, 1000L)) {
            Timber.i("是否重复点击了");
            return;
        }
        // Dispatches on the clicked view's id. Any id other than the two cases does nothing.
        switch (view.getId()) {
            case R.id.tv_unread_msg:
                Intent relatedTo = new Intent(mContext, RelatedToMeTabActivity.class);
                startActivity(relatedTo);
                break;
            case R.id.tv_search_for_more:
                // The keyword is URL-encoded before it is put into the URL.
                String typeStr = String.format("https://m.jobsite.example/jobs?j=%s&f=app", URLEncoder.encode(keyword));
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("URL", typeStr);
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onUserAction(PostTo item) {
        // Opens the post detail screen. The post id goes under "rlitem" and the whole PostTo under
        // "item".
        Intent freshIntent = new Intent(mContext, DynamicDetailsActivity.class);
        freshIntent.putExtra("rlitem", item.getHt_id());
        freshIntent.putExtra("item", item);
        this.startActivity(freshIntent);
    }

    @Override
    public void onCardAction(PostTo item) {
        // Passes "1" as the self flag only when the post belongs to the current user.
        // openPersonalDetail decides the display type from the post's types.
        openPersonalDetail(item.getUser_id(), item.isSelf() ? "1" : "", item.getTypes());
    }

    /**
     * 跳转到个人详情页面
     */
    private void openPersonalDetail(String userId, String selfstr, String userType) {
        // selfstr goes into the "siliao" extra unchanged.
        Intent intent = new Intent(mContext, PersonalDetailActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("siliao", selfstr);
        // The "user_show_type" extra of 3 is added only when userType equals "1". A null or any
        // other value leaves the extra out.
        if (TextUtils.equals("1", userType)) {
            intent.putExtra("user_show_type", 3);
        }
        startActivity(intent);
    }

    @Override
    public void onNameAction(PostTo item) {
        // Opens the post's share url in the in-app web view.
        String webUrl = item.getShurl();
        Intent groupImageIntent = new Intent(this.getContext(), WebViewActivity.class);
        groupImageIntent.putExtra("URL", webUrl);
        this.startActivity(groupImageIntent);
    }

    @Override
    public void onExpandRefresh(int position, PostTo item) {
        // Does nothing for a null item. Otherwise refreshPost reloads the group of rows before the
        // tapped one.
        if (item == null) return;
        refreshPost(position, item);
    }

    @Override
    public void onItemAction(int position, DynamicsTo item) {
        // The job url goes through ShareLinkRouter, which decides how it opens.
        ShareLinkRouter.openUrl(mContext, item.getJob_url());
    }

    @Override
    public void onPostAction(PostTo item) {
        // Despite the variable name, this is the post id. The detail screen gets only the id here,
        // without the PostTo.
        String url = item.getHt_id();
        Intent sendIntent = new Intent(this.getContext(), DynamicDetailsActivity.class);
        sendIntent.putExtra("rlitem", url);
        this.startActivity(sendIntent);
    }

    @Override
    public void onCollectAction(PostTo item) {
        // Hands the whole PostTo to the post editor under "name_myitem".
        Intent intent = new Intent(this.getContext(), PostDynamicsActivity.class);
        intent.putExtra("name_myitem", item);
        Timber.i("传过去修改的数据" + item);
        this.startActivity(intent);
    }

    @Override
    public void onTipAction(DynamicsTo item) {
        // Rows without a so_url are ignored. Otherwise the link opens full screen in the web view.
        if (TextUtils.isEmpty(item.getSo_url())) {
            return;
        }
        Intent tipIntent = new Intent(mContext, WebViewActivity.class);
        tipIntent.putExtra("isFullScreen", true);
        tipIntent.putExtra("URL", item.getSo_url());
        mContext.startActivity(tipIntent);
    }

    @Override
    public void onPicturesAction(ImageView itemView, SparseArray<ImageView> imageViews, List<PhotoTo> images, int url) {
        // A null or empty photo list opens no preview. url is passed through as the index of the
        // image to start on.
        if (images == null || images.isEmpty()) {
            return;
        }
        ImagePreviewHelper.previewImages(mContext, imageViews, images, url);
    }

    @Override
    public void onPhotoAction(ImageView itemView, PhotoTo item) {
        ImagePreviewHelper.previewPhoto(mContext, itemView, item);
    }

    @Override
    public void onReplyAction(PostTo item) {
        if (item != null) {
            // Opens the map. The post's zbx and zby strings become the "lng" and "lat" extras,
            // along with its address.
            Intent freshIntent = new Intent(mContext, MapActivity.class);
            String address = item.getAddress();
            String lng = item.getZbx();
            String lat = item.getZby();
            freshIntent.putExtra("address", address);
            freshIntent.putExtra("lng", lng);
            freshIntent.putExtra("lat", lat);
            startActivity(freshIntent);
        }
    }

    @Override
    public void onZanAction(int position, View zanIcon, View zanText, DynamicsTo item) {
        // Sends the toggle first. toggleLike updates LikeStateManager only in its later Retrofit
        // callback, so isLiked here still reports the state before this tap. The animation
        // therefore plays only when this tap likes a post that was not liked before.
        if (SessionHelper.requireLoginActivity(getActivity())) {
            toggleLike(position, zanText, item);
            if (!LikeStateManager.getInstance().isLiked(item.getHt_id())) {
                if (tipPopup == null) {
                    tipPopup = new LikeAnimator(getActivity());
                }
                tipPopup.playLike(item.getHt_id(), zanIcon, 6);
            }
        }
    }

    /**
     * Stops the like animation only if one exists and is running.
     */
    @Override
    public void onZanCancel() {
        if (this.tipPopup != null) {
            if (this.tipPopup.isRunning()) {
                this.tipPopup.stop();
            }
        }
    }

    @Override
    public void onZanChanged(int position, View zanIcon, View zanText, DynamicsTo item) {
        // Starts the repeating like animation for a long press. The request is sent only when the
        // post is not liked yet, so this path can like a post but never unlike it.
        if (SessionHelper.requireLoginActivity(getActivity())) {
            if (tipPopup == null) {
                tipPopup = new LikeAnimator(getActivity());
            }
            tipPopup.startLikeLoop(item.getHt_id(), zanIcon, 6);
            if (!LikeStateManager.getInstance().isLiked(item.getHt_id())) {
                toggleLike(position, zanText, item);
            }
        }
    }

    public void refreshIfLoaded() {
        // Does nothing before the list exists. Otherwise it behaves like refreshList.
        if (binding.recyclerView == null) {
            return;
        }
        refreshList();
    }

    public void refreshList() {
        // Clears any pending-refresh flag first, so the next onResume does not start a second
        // reload for this refresh.
        TimedFlagStore.getInstance().consume(getKeyPrefix());
        if (this.binding.recyclerView != null) {
            this.binding.recyclerView.scrollToPosition(0);
            this.binding.refreshLayout.autoRefresh();
        }
    }

    public String getKeyPrefix() {
        // The key depends on desc, so each tab has its own flag. A null desc turns into the text
        // "null" in the key.
        return "dynamic_search_key_update_" + desc;
    }

    @Override
    public void onExpandNextAction(DynamicsTo item, DynamicsTo nextItem) {
        if (this.morePostDialog == null) {
            this.morePostDialog = new DynamicMorePostDialog(getActivity());
        }
        // The next post's lastdate goes to the panel, or an empty string when there is no next
        // post.
        String nextPostLastDate = nextItem == null ? "" : nextItem.getLastdate();
        morePostDialog.showMorePanel(item, nextPostLastDate);

    }

    @Override
    public void onSeeAllAction(PostTo item) {
        openPersonalDetail(item.getUser_id(), item.isSelf() ? "1" : "", item.getTypes());
    }

    @Override
    public void onOptionAction(PostTo item) {
        // A user who is not logged in never sees the options menu.
        if (!SessionHelper.requireLoginActivity(getActivity())) {
            return;
        }
        ensureMoreOperateDialog();
        this.moreOperateDialog.showMenu(item);
    }

    @Override
    public void onMoreAction(PostTo post) {
        // Opens the post manager only when a user with a non-empty id is loaded.
        if (mUserHelper.getUser() != null && !TextUtils.isEmpty(mUserHelper.getUserId())) {
            Intent intent = new Intent(getContext(), MyDynamicManagerActivity.class);
            startActivity(intent);
        }
    }

    public DynamicMoreOperateDialog moreOperateDialog;
    public WebBottomDialog webBottomDialog;

    /**
     * Creates the options dialog on first use and maps each menu callback to a method of this
     * fragment. onBoost shares the post, onEdit opens a complaint, onTop promotes the post, onHide
     * asks before deleting it, and onFollow follows its author.
     */
    private void ensureMoreOperateDialog() {
        if (moreOperateDialog == null) {
            this.moreOperateDialog = new DynamicMoreOperateDialog(getContext());
            moreOperateDialog.setCallback(new DynamicMoreOperateDialog.Listener() {
                @Override
                public void onBoost(PostTo post) {
                    shareDynamic(post);
                }

                @Override
                public void onEdit(PostTo post) {
                    openComplaint(post);
                }

                @Override
                public void onTop(PostTo post) {
                    openHotUrl(post);
                }

                @Override
                public void onHide(PostTo post) {
                    // The post is deleted only after the user confirms in the dialog.
                    showConfirmDialog("\n确定删除该动态吗？\n", "确定", () -> deletePost(post));
                }

                @Override
                public void onFollow(PostTo post) {
                    followUser(post);
                }
            });
        }


    }

    /**
     * Walks back from index over adjacent promoted posts and returns the first index of that run.
     * For data [A, P1, P2, P3, R] with only the P items promoted and index 4, it steps 3, 2, 1,
     * stops at 0 because A is not promoted, and returns 1. An index of 0 or less returns 0. An
     * index past the end returns the last index.
     */
    private int findPromoteGroupStart(int index) {
        if (index <= 0) {
            return 0;
        }
        if (index >= adapter.getData().size()) {
            return adapter.getData().size() - 1;
        }
        int groupStart = index - 1;
        while (groupStart >= 0 && adapter.getData().get(groupStart).isPromotePost()) {
            groupStart--;
        }
        return groupStart + 1;
    }

    private void openHotUrl(DynamicsTo post) {
        if (!SessionHelper.requireLoginActivity(getActivity())) {
            return;
        }

        // Own posts are promoted inside the app after account checks. Anyone else's post opens the
        // signed promotion page in the web view.
        if (post.isSelf()) {
            promoteHeat(post);
            return;
        }

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("URL", buildTiHotUrl(post));
        startActivity(intent);
    }

    /**
     * 提升热度前按账号状态确认
     */
    private void promoteHeat(DynamicsTo post) {
        // There are three outcomes. A certified company account asks to spend pointCost points. A
        // certified account that is not of company type offers to switch. An uncertified account
        // offers the certification page. For example, with pointCost 10 the dialog names 10
        // points.
        if (UserSession.getInstance().isCompanyCertified()) {
            if (!UserSession.getInstance().isCompanyType()) {
                showConfirmDialog("\n提升热度需要切换成企业账号，是否切换?\n", "去切换", this::switchToEnterprise);
                return;
            }
            showConfirmDialog("\n提升热度将扣除" + pointCost + "个乐聘点数，确定提升吗？\n", "确定",
                    () -> confirmPromote(post));
            return;
        }
        showConfirmDialog("\n提升热度需要认证企业！\n", "去认证", this::openRealNameAuth);
    }

    /**
     * Requires login and opens the complaint screen for the post's author id.
     */
    private void openComplaint(DynamicsTo post) {
        if (!SessionHelper.requireLoginActivity(getActivity())) {
            return;
        }
        Intent intent = new Intent(getContext(), ComplaintActivity.class);
        intent.putExtra("userid_ts", post.getUser_id());
        startActivity(intent);
    }

    private void shareDynamic(PostTo post) {
        // The share dialog is created once, with the mode value 14, and reused. Each call builds a
        // new ShareParamTo for the chosen post.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity(), 14);
        }
        ShareParamTo shareParam = new ShareParamTo();
        JsonObject json = new JsonObject();
        // The JSON payload carries the in-app share link and the share text. The other share
        // fields below carry a web link built from the post id, a fixed title, and the post
        // content as the description.
        json.addProperty("currentUrl", ShareLinkRouter.buildDynamicShareLink(post.getHt_id()));
        json.addProperty("titleContent", post.getShareContent());
        shareParam.setJsonValue(json.toString());
        shareParam.setWeChatUrl(String.format("https://app.jobsite.example/index/share/index/ht_id/%s", post.getHt_id()));
        shareParam.setWeChatTitle("乐聘");
        shareParam.setWeChatDescription(post.getHtcontent());
        shareDialog.show(shareParam);
    }

    /**
     * Replaces the run of promoted posts that ends just before index with list and returns the
     * row's new index. The new items are placed from the back. For [A, P1, P2, P3, R], index 4 and
     * list [N1, N2], it sets position 3 to N2 and position 2 to N1, removes P1, and returns 3,
     * which is where R now sits.
     */
    private int mergePosts(int index, List<PostTo> list) {
        // An index of 0 or less, a missing adapter or a missing list leaves the data as it is and
        // returns the index unchanged.
        if (index <= 0 || adapter == null || binding.recyclerView == null) {
            return index;
        }

        int groupStart = findPromoteGroupStart(index);
        int oldSize = index - groupStart; // 旧组大小
        int newSize = list == null ? 0 : list.size(); // 新数据大小

        //替换数据
        if (newSize > 0) {
            // Pairs the i-th item from the end of the old run with the i-th item from the end of
            // list. When list is longer than the old run, the extra items are inserted at
            // groupStart. For an old run of 3 and a list of 4, the fourth step inserts N1 at
            // position 1.
            for (int i = 0; i < list.size(); i++) {
                int oldIndex = index - 1 - i;
                int newIndex = list.size() - 1 - i;

                if (oldSize > i) {
                    adapter.setData(oldIndex, list.get(newIndex));
                } else {
                    adapter.addData(groupStart, list.get(newIndex));
                }
            }
        }

        // 删除多余的项目
        for (int i = oldSize - newSize; i > 0; i--) {
            adapter.removeAt(groupStart + i - 1);
        }

        // groupStart plus the new run length is the index of the item that followed the run.
        return groupStart + newSize;
    }

    /**
     * 刷新推广接口
     */
    private void refreshPost(int position, PostTo item) {
        // Falls back to the last known location when none has been stored yet. The coordinates are
        // then sent as strings.
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String jd = String.valueOf(location.getLongitude());
        String wd = String.valueOf(location.getLatitude());
        Call<MessageTo<List<PostTo>>> call;
        // The flag on the tapped row decides which endpoint reloads the group. Both take the same
        // location, area and lastdate arguments.
        if (item.isPromotePostResume()) {
            call = api.reloadTabs(mUserHelper.getUserId(), keyword, jd, wd, "",
                            item.getAdd(), item.getDistrict(), item.getCity(), item.getLastdate());
        } else {
            call = api.reloadJobs(mUserHelper.getUserId(), keyword, jd, wd, "",
                            item.getAdd(), item.getDistrict(), item.getCity(), item.getLastdate());
        }
        call.enqueue(new Callback<MessageTo<List<PostTo>>>() {

            @Override
            public void onFailure(Call<MessageTo<List<PostTo>>> call, Throwable t) {
                // The refreshing flag is cleared in both callbacks before any other step. The
                // row's status is then rebound with the "post_refresh_status" payload.
                adapter.getData().get(position).setRefreshing(false);
                if (isDetached()) {
                    return;
                }
                showToast("刷新失败，请检查网络情况！");
                adapter.notifyItemChanged(position, "post_refresh_status");

            }

            @Override
            public void onResponse(Call<MessageTo<List<PostTo>>> call, Response<MessageTo<List<PostTo>>> response) {
                adapter.getData().get(position).setRefreshing(false);

                if (isDetached()) {
                    return;
                }
                if (response.body() == null || response.body().getCode() != 200) {
                    showToast("刷新失败，请检查网络情况！");
                    adapter.notifyItemChanged(position, "post_refresh_status");
                    return;
                }

                // First the returned posts replace the promoted run. The following row is then
                // kept only when the first returned item's psize is no larger than the number of
                // items returned. For psize 5 and 3 items, 5 <= 3 is false, so the row at the
                // returned index is removed.
                List<PostTo> list = response.body().getData();
                int index = mergePosts(position, list);
                if (list != null && list.size() > 0 && list.get(0).getPsize() <= list.size()) {
                    return;
                }

                adapter.removeAt(index);
            }
        });
    }

    /**
     * 删除动态
     */
    private void deletePost(PostTo dynamicsTo) {
        // The request runs on the IO scheduler and its result is handled on the main thread. The
        // loading view opens on subscribe and closes in doFinally after either outcome.
        api.deleteDynamic(UserSession.getInstance().getUserId(), dynamicsTo.getHt_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showPostLoading)
                .doFinally(this::hidePostLoading)
                .subscribe(res -> handleDeleteResult(dynamicsTo, res), this::handleDeleteError);
    }

    public final void showPostLoading(Disposable disposable) {
        showLoading();
    }

    public final void hidePostLoading() {
        closeLoading();
    }

    /**
     * The server message is shown whatever the result. The row leaves the list only when the
     * response reports success.
     */
    public final void handleDeleteResult(PostTo item, MessageTo response) {
        if (isFinish()) return;
        showToast(response.getMsg());
        if (response.isSuccess()) {
            adapter.remove(item);
        }
    }

    /**
     * The error is logged even when the screen is finishing. The toast is skipped in that case.
     */
    public final void handleDeleteError(Throwable error) {
        Timber.e(error);
        if (isFinish()) return;
        showToast("操作失败，请重试");
    }

    public final void showPromoteLoading(Disposable disposable) {
        showLoading();
    }

    public final void hidePromoteLoading() {
        closeLoading();
    }

    public final void confirmPromote(DynamicsTo post) {
        promoteDynamic(post);
    }

    public final void switchToEnterprise() {
        // Sets the user type to 2. It then posts CHANGE_SHEN_FEN with true through EventBus so
        // other screens can react to the switch.
        UserSession.getInstance().setUserType(2);
        EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, true));
        // 显示成功提示
        showToast("切换成功！");
    }

    public final void openRealNameAuth() {
        // The mobile number is appended as it is. The nickname is URL-encoded, or left empty when
        // it is blank.
        String firstCard = "https://app.jobsite.example/index/comeca?mobile=" + mUserHelper.getMobile()
                + "&nicname=" + (TextUtils.isEmpty(mUserHelper.getNickname()) ? "" : URLEncoder.encode(mUserHelper.getNickname()));
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("URL", firstCard);
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }

    /**
     * 推广接口
     */
    private void promoteDynamic(DynamicsTo item) {
        // Uses the same scheduler and loading pattern as deletePost. Results go to
        // handlePromoteResult and errors to handlePromoteError.
        api.setDynamicHot(UserSession.getInstance().getUserId(), item.getHt_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showPromoteLoading)
                .doFinally(this::hidePromoteLoading)
                .subscribe(this::handlePromoteResult, this::handlePromoteError);
    }


    /**
     * 构建推广URL
     */
    private String buildTiHotUrl(DynamicsTo post) {

        // Only user_id and ht_id go into the map. SessionHelper builds the signed promotion URL
        // from them.
        String userId = UserSession.getInstance().getUserId();
        Map<String, Object> params = new HashMap<>(16);

        params.put("user_id", userId);
        params.put("ht_id", post.getHt_id());

        return SessionHelper.buildSignedPathUrl("https://m.jobsite.example/eht/tihot/", params);
    }


    /**
     * Code 200 only shows the message. Otherwise the act value "renzheng" offers the certification
     * page, "buy_point" offers the points dialog, and any other value only shows the message.
     */
    public final void handlePromoteResult(MyDynamicToHotResultTo response) {
        if (isFinish()) return;
        if (response.getCode() == 200) {
            showToast(response.getMsg());
            return;
        }
        if (TextUtils.equals("renzheng", response.getAct())) {
            showConfirmDialog("\n" + response.getMsg() + "\n", "去认证", this::openRealNameWeb);
            return;
        }
        if (TextUtils.equals("buy_point", response.getAct())) {
            showConfirmDialog("\n" + response.getMsg() + "\n", "去购买", this::openBuyPoints);
            return;
        }
        showToast(response.getMsg());
    }

    public final void handlePromoteError(Throwable error) {
        Timber.e(error);
        if (isFinish()) return;
        showToast("操作失败，请重试");
    }

    /**
     * Builds the same URL as openRealNameAuth. This one is the target of the "renzheng" dialog.
     */
    public final void openRealNameWeb() {
        String firstCard = "https://app.jobsite.example/index/comeca?mobile=" + mUserHelper.getMobile()
                + "&nicname=" + (TextUtils.isEmpty(mUserHelper.getNickname()) ? "" : URLEncoder.encode(mUserHelper.getNickname()));
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("URL", firstCard);
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }

    /**
     * 购买点数
     */
    public final void openBuyPoints() {
        // Opens the bottom sheet that handles buying points.
        showPointsWebDialog();
    }


    /**
     * 删除
     */
    private void confirmDeleteComment(CommentTo comment) {
        // The confirmation dialog is destroyed when dismissed. Only confirming starts the delete
        // request.
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                .asCustom(new DynamicDeleteDialog(getContext(), () -> deleteCommentNow(comment)))
                .show();
    }

    public final void deleteCommentNow(CommentTo comment) {
        deleteComment(comment);
    }

    /**
     * 删除评论
     */
    private void deleteComment(CommentTo comment) {
        // Deletes the reply by hf_id. On success the comment is removed from the post's list in
        // the adapter and from the comment dialog if it is open.
        api.deleteReply(mUserHelper.getUserId(), comment.getHf_id()).enqueue(new Callback<MessageTo<Void>>() {
            @Override
            public void onFailure(Call<MessageTo<Void>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<MessageTo<Void>> call, Response<MessageTo<Void>> response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() == null || response.body().getCode() != 200) {
                    showToastByResponseMsg(response);
                    return;

                }
                showToastByResponseMsg(response);
                // The comment's ht_id is compared as text with the post ids in the adapter.
                PostTo _dynamics = adapter.findPostById(String.valueOf(comment.getHt_id()));
                if (_dynamics != null) {
                    int index = adapter.getItemPosition(_dynamics);
                    // Removes only the first comment whose hf_id matches, then stops.
                    for (Iterator<CommentTo> iterator = _dynamics.getPl().iterator(); iterator.hasNext(); ) {
                        CommentTo existing = iterator.next();
                        if (comment.getHf_id() == existing.getHf_id()) {
                            iterator.remove();
                            break;
                        }
                    }
                    // Putting the same PostTo back at its data position makes the adapter rebind
                    // the row without the removed comment.
                    adapter.setData(index, _dynamics);
                }
                if (commentDialog != null && commentDialog.isShow()) {
                    commentDialog.removeComment(comment);
                }
            }
        });
    }

    @Override
    public void onLoadMoreComments(DynamicsTo postTo) {
        // Creates the comment dialog once. A reply tap inside it goes through onCommentClick, and
        // its send button passes the current replyComment to sendComment.
        if (commentDialog == null) {
            commentDialog = new MoreCommentDialog(getContext());
            commentDialog.setListener(new MoreCommentDialog.CommentActionListener() {
                @Override
                public void onReplyClick(String key, CommentTo comment, View view) {
                    onCommentClick(key, comment, view);
                }

                @Override
                public void onInputSend(String htId, String content) {
                    sendComment(htId, replyComment, content);
                }
            });
            commentDialog.setOnItemClickListening(DynamicSearchResultItemFragment.this);
        }
        commentDialog.showReplyDialog(postTo);

    }

    /**
     * A null onConfirm just closes the dialog. The cancel button runs no action either way.
     */
    private void showConfirmDialog(String message, String confirmText, Runnable onConfirm) {
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView3(requireContext(), null, message, confirmText, () -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                }, "取消", null, true)).show();
    }

    private void showPointsWebDialog() {
        if (webBottomDialog == null) {
            // The web sheet is created once. The signed URL is rebuilt on every call from the
            // current company job id.
            webBottomDialog = new WebBottomDialog(requireActivity());
        }
        String currentUrlBase = SessionHelper.buildSignedSinglePathUrl(
                "https://m.jobsite.example/appcomred/index/", "pid", UserSession.getInstance().getCompanyJobId()
        ) + "/tourl/zxcz.html";
        webBottomDialog.showPop(currentUrlBase);
    }

    private boolean isCommentDialogShowing(String hint) {
        // The check is made through showInput on the open comment dialog. When it returns true,
        // the reply input has been handed to the dialog, and showReplyInput stops there.
        return commentDialog != null && commentDialog.showInput(hint);
    }

    private void showReplyInput(String postId, CommentTo replyTo, View view) {
        // Login is checked first. A second tap on the same view within 1000 ms is then ignored.
        if (!SessionHelper.requireLoginFragment(this)) {
            return;
        }
        if (ClickThrottle.isRepeatClickWithin(view, 1000L)) {
            Timber.i("是否重复点击了");
            return;
        }
        // These are stored before either input can appear, so the send listener reads the right
        // post and reply target.
        replyHtId = postId;
        replyComment = replyTo;
        // The hint names the comment's author when replying to a comment, and uses the plain reply
        // hint otherwise.
        String hint = replyTo != null ? "回复:" + replyTo.getNicname() + "（请文明用语）" : "回复（请文明用语）";
        if (isCommentDialogShowing(hint)) {
            return;
        }
        // The inline popup is used only when no comment dialog took the input. onCommentClick
        // creates it through ensureInputPopup before this point is reached.
        inputPopup.attachTo(binding.recyclerView, view);
        inputPopup.setHint(hint);
        inputPopup.showPopup(postId);
    }

    private void ensureInputPopup() {
        // Creates the inline input once. Its listener reads replyHtId and replyComment at send
        // time, not at creation.
        if (inputPopup != null) {
            return;
        }
        inputPopup = new InputPopup(this);
        inputPopup.setListener(value -> sendComment(replyHtId, replyComment, value.toString()));
    }

    private void toggleLike(int position, View view, DynamicsTo item) {
        // Disables the tapped view until the request finishes, so repeated taps cannot stack
        // requests. Both callbacks enable it again unless the screen is finishing.
        view.setEnabled(false);
        boolean state = false;
        // The request asks for the opposite of the stored state. A post not liked sends 1, and a
        // liked post sends 0.
        if (!LikeStateManager.getInstance().isLiked(item.getHt_id())) {
            state = true;
        }
        int likeState = state ? 1 : 0;

        api.addZan(mUserHelper.getUserId(), item.getUser_id(), item.getHt_id(), likeState)
                .enqueue(new Callback<MessageTo<Object>>() {
                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        view.setEnabled(true);
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (isFinish()) {
                            return;
                        }
                        view.setEnabled(true);
                        if (response.body() == null || response.body().getCode() != 200) {
                            return;
                        }
                        LikeStateManager.getInstance().setLikeState(item.getHt_id(), likeState);
                        // Only a code 200 response changes the state. A like moves zan from 5 to 6
                        // and an unlike from 6 to 5, and only the like area of the row is rebound.
                        int likes = item.getZan() + (likeState == 1 ? 1 : -1);
                        item.setZan(likes);
                        adapter.notifyItemChanged(position, "pay_load_zan_ui");
                    }
                });
    }

    private void followUser(PostTo item) {
        // Follows the post's author. On code 200 with data, the returned friend id is stored in
        // the post's isguanzhu field. The response message is shown in every case.
        api.getAddFriends(mUserHelper.getUserId(),
                        item.getUser_id(),
                        UserSession.getInstance().getRoleKey())
                .enqueue(new Callback<ApiAddFriendsTo>() {
                    @Override
                    public void onFailure(Call<ApiAddFriendsTo> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<ApiAddFriendsTo> call, Response<ApiAddFriendsTo> response) {
                        if (isFinish()) {
                            return;
                        }

                        if (response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                            FriendsTo _friend = response.body().getData();
                            item.setIsguanzhu(_friend.getId());
                        }

                        showToastByResponseMsg(response);
                    }
                });
    }

    /**
     * 发表评论
     */
    private void sendComment(String postId, CommentTo replyTo, String messageText) {
        // Without a reply target, 0 is sent for both the replied user id and the replied comment
        // id. The rank and n values come from tiPower.
        api.addReply(
                        mUserHelper.getUserId(),
                        postId,
                        replyTo != null ? replyTo.getUser_id() : 0,
                        messageText,
                        tiPower.getRank(),
                        tiPower.getN(),
                        replyTo != null ? replyTo.getHf_id() : 0)
                .enqueue(new Callback<MessageTo<CommentTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<CommentTo>> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<MessageTo<CommentTo>> call, Response<MessageTo<CommentTo>> response) {
                        if (isFinish()) {
                            return;
                        }
                        if (response.body() == null || response.body().getCode() != 200) {
                            String failureMessage = null;
                            if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                                failureMessage = response.body().getMsg();
                            }
                            if (!TextUtils.isEmpty(failureMessage)) {
                                showToast(failureMessage);
                            }
                            return;
                        }

                        // The input text is cleared only after the server accepts the comment.
                        inputPopup.setText("");
                        CommentTo data = response.body().getData();
                        // The returned comment is completed locally. The post id string is parsed
                        // as an int, and the current user's nickname, the display time "刚刚" and
                        // the reply target's name and id are filled in before the comment is
                        // shown.
                        data.setHt_id(Integer.parseInt(postId));
                        data.setHfcontent(messageText);
                        data.setNicname(mUserHelper.getUser().getNicname());
                        data.setAddtime_end("刚刚");
                        if (replyTo != null) {
                            data.setHfnicname(replyTo.getNicname());
                            data.setHfuser_id(replyTo.getUser_id());
                        }
                        data.setNewAdd(true);

                        // The comment is appended to the post's list, which is created when
                        // missing, and the row is rebound through setData. An open comment dialog
                        // receives it too.
                        PostTo _dynamics = adapter.findPostById(postId);
                        if (_dynamics != null) {
                            int itemIndex = adapter.getItemPosition(_dynamics);
                            if (_dynamics.getPl() == null) {
                                _dynamics.setPl(new ArrayList<>());
                            }
                            _dynamics.getPl().add(data);
                            adapter.setData(itemIndex, _dynamics);
                        }
                        if (commentDialog != null && commentDialog.isShow()) {
                            commentDialog.addComment(data);
                        }
                    }
                });
    }

    @Override
    public void onCommentClick(String htId, CommentTo comment, View editText) {
        // 点击自己的评论时走删除流程
        if (comment != null && TextUtils.equals(mUserHelper.getUserId(), String.valueOf(comment.getUser_id()))) {
            // A tap on one's own comment never opens a reply input. A comment whose zan is "1"
            // only shows a toast, and any other own comment goes to the delete confirmation.
            if (TextUtils.equals(comment.getZan(), "1")) {
                showToast("请点击取消关注");
                return;
            }
            confirmDeleteComment(comment);
            return;
        }
        // Ensures the inline popup exists before the permission response can open it.
        ensureInputPopup();
        api.getLiuyanPower(mUserHelper.getUserId(), htId).enqueue(new Callback<MessageTo<TiPowerTo>>() {
            private void showReplyInputIfAlive(String postId, CommentTo replyTo, View view) {
                if (isFinish()) {
                    return;
                }
                showReplyInput(postId, replyTo, view);
            }

            private void showReplyInputDelayed(String postId, CommentTo replyTo, View view) {
                // Waits 300 ms after the tip popup's callback before opening the input, and checks
                // again that the screen is still alive.
                new Handler().postDelayed(() -> showReplyInputIfAlive(postId, replyTo, view), 300L);
            }

            @Override
            public void onFailure(Call<MessageTo<TiPowerTo>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<MessageTo<TiPowerTo>> call, Response<MessageTo<TiPowerTo>> response) {
                if (!isFinish() && response.body() != null && response.body().getCode() == 200) {
                    tiPower = response.body().getData();
                    // A rank other than 0 first shows the tip popup and opens the input from its
                    // callback. A rank of 0 opens the input at once.
                    if (tiPower.getRank() != 0) {
                        popupView = PostViewBinder.showTipPopup(getActivity(), tiPower,
                                () -> showReplyInputDelayed(htId, comment, editText));
                        popupView.show();
                        return;
                    }
                    showReplyInput(htId, comment, editText);
                }
            }
        });
    }

    @Override
    public void onActionClick(CommentTo comment) {
        // The self flag is "1" only for a logged-in user whose id equals the comment's htuser_id.
        // userType is null here, so openPersonalDetail never adds the display type extra.
        openPersonalDetail("" + comment.getUser_id(),
                UserSession.getInstance().isLoggedIn()
                        && TextUtils.equals(UserSession.getInstance().getUserId(), comment.getHtuser_id()) ? "1" : "",
                null);
    }

    private void initLocation() {
        this.locationManager = (LocationManager) this.mContext.getSystemService(Context.LOCATION_SERVICE);
        // Nothing is requested while the GPS provider is off, so location stays null until
        // loadPage or refreshPost falls back to the last known location.
        if (this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Timber.i("动态数据有权限11");
                this.requestLocation();
            } else {
                Timber.i("动态数据没有权限");
                // Without fine location permission, only the last known location is used.
                this.location = LocationQueryUtil.getLastKnownLocation();
            }
        }
    }

    private void requestLocation() {
        // First takes the last fix held by LocationManager2 so a location is ready at once. The
        // one-shot request then replaces it through setLocation when it answers, and later loads
        // send the newer coordinates.
        this.location = LocationManager2.getInstance().getLastLocation();
        LocationManager2.getInstance().requestLocationOnce(getContext(), this::setLocation);
    }
}

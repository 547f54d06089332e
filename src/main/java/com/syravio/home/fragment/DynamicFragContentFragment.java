/*
 * Shows a paged feed of posts in a RecyclerView backed by QuickDynamicAdapter, and serves as the
 * listener for that adapter and for MoreCommentsAdapter, handling likes, comments, sharing,
 * deletion, following and navigation. onCreateView builds the view once and wires pull-to-refresh
 * and load-more. onResume or fetchData then triggers autoRefresh, whose listener runs
 * onPullRefresh and loadPage(0); later pages come through onLoadMore. loadPage picks one of three
 * requests from searchKeyword, listMode and menu, takes its cursor from the last row, and then
 * replaces or appends the list. Shared fields such as page, location, tiPower and replyTo carry
 * state from one call to the next, so tiPower has to be loaded by onCommentClick before
 * sendComment reads it.
 */
package com.syravio.home.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.XPopup;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.google.gson.JsonObject;
import com.syravio.R;
import com.syravio.databinding.FragmentDynamicFragContentBinding;
import com.syravio.databinding.ItemDynamicDefaultBinding;
import com.syravio.home.ComplaintActivity;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.MapActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.PostDynamicsActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.home.adapter.MoreCommentsAdapter;
import com.syravio.home.adapter.QuickDynamicAdapter;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.common.MessageDynamicListTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.ApiAddFriendsTo;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.DynamicTipsTo;
import com.syravio.module.post.DynamicUnreadTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.post.FriendsTo;
import com.syravio.module.post.MyDynamicToHotResultTo;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.PostDynamicTypeTo;
import com.syravio.module.post.PostPageTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.post.TagDynamicCountTo;
import com.syravio.module.post.TiPowerTo;
import com.syravio.user.DynamicDetailsActivity;
import com.syravio.user.MyDynamicManagerActivity;
import com.syravio.user.RelatedToMeTabActivity;
import com.syravio.utils.NetworkChangedUtils;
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

import app.common.ClickThrottle;
import app.common.DynamicListCache;
import app.common.ImagePreviewHelper;
import app.common.LikeStateManager;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.LocationRefresher;
import app.common.PostViewBinder;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;
import app.common.ShieldManager;
import app.common.TimedFlagStore;
import app.punch.UserSession;
import app.viewcallback.ViewChangeAdapter;
import onlinestatus.OnlineStatusPreloadProvider;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * Uses fields and helpers inherited from BaseDynamicContentFragment, such as menu, mUserHelper,
 * mContext, isDataInitiated, dynamicTips, showToast, isFinish and the loading helpers; the
 * listener methods below receive rows from the current adapter list.
 */
public class DynamicFragContentFragment extends BaseDynamicContentFragment implements QuickDynamicAdapter.DynamicActionListener, MoreCommentsAdapter.OnCommentActionListener {

    /**
     * Service built once per fragment. Some of its methods return a Call that is enqueued with a
     * callback; deleteDynamic, getDynamicTypeCount and setDynamicHot return reactive streams that
     * are subscribed on Schedulers.io and observed on the main thread.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);

    /**
     * Filled by updateCounts from getDynamicTypeCount and written into contentCountView and
     * discussCountView of the tag header.
     */
    public int contentCount;
    public int discussCount;


    /**
     * The single adapter for the list. Besides post rows it holds the synthetic rows that loadPage
     * inserts (a row whose ht_id is view_type_top_flag, or a row with leixin -1 in search mode),
     * the optional tag header and the empty view.
     */
    public QuickDynamicAdapter adapter;
    /**
     * Created on the first successful loadPage response and reused afterwards; its subtitle is
     * visible only in search mode and opens HomeSearchResultActivity.
     */
    public ItemDynamicDefaultBinding emptyBinding;
    /**
     * Created on the first like gesture and shared by the looping animation and the one-shot
     * animation; onPause calls release on it.
     */
    public LikeAnimator mediaHelper;
    /**
     * Set by showEmptyView and run when the network reconnects; loadPage's onFailure passes
     * refreshAgain here, so a reconnect reloads from page 0.
     */
    public RefreshListener refreshListener;
    /**
     * Kept across onCreateView calls, so the same view tree and adapter are returned when the
     * fragment's view is recreated.
     */
    public View rootView = null;
    /**
     * Sent as a getHtList parameter in the non-search branch; SET_NEARBY events replace it and
     * trigger a refresh only when the new value is non-empty.
     */
    public String refreshKeyword = "";
    /**
     * Retry hook handed to showEmptyView and called by the empty view's button or by a network
     * reconnect.
     */
    public interface RefreshListener {
        void onRefresh();
    }


    // -2 表示标签动态列表
    public int listMode = 0;


    /**
     * When non-empty, loadPage switches to the search request, response highlights are applied, a
     * leixin -1 row is placed at the head of page 0, and the empty view shows its subtitle. Null
     * or empty restores the normal feed.
     */
    public String searchKeyword = null;

    public DynamicFragContentFragment() {
    }

    @Override
    public void onItemAction(int position, DynamicsTo item) {
        // Routes the row's job_url through ShareLinkRouter.openUrl with the fragment's context.
        ShareLinkRouter.openUrl(mContext, item.getJob_url());
    }

    @Override
    public void onCollectAction(PostTo item) {
        //编辑
        Intent intent = new Intent(getContext(), PostDynamicsActivity.class);
        // The whole post is handed to PostDynamicsActivity under the key name_myitem, so the edit
        // screen starts from the current row data.
        intent.putExtra("name_myitem", item);
        Timber.i("传过去修改的数据" + item);
        startActivity(intent);
    }

    @Override
    public void onMoreAction(PostTo item) {
        // The manager screen opens only for logged-in users; otherwise the tap does nothing.
        if (mUserHelper.isLoggedIn()) {
            Intent intent = new Intent(getContext(), MyDynamicManagerActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onNameAction(PostTo item) {
        ShareLinkRouter.openUrl(mContext, item.getShurl());
    }

    @Override
    public void onPostAction(PostTo item) {
        // Only the ht_id is passed, under the key rlitem; onUserAction opens the same screen but
        // also passes the full item.
        String rlitem = item.getHt_id();
        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
        intent.putExtra("rlitem", rlitem);
        startActivity(intent);
    }

    @Override
    public void onReplyAction(PostTo item) {
        if (item != null) {
            // zbx is sent as the lng extra and zby as the lat extra, together with the address
            // text; a null item is ignored.
            Intent intent = new Intent(mContext, MapActivity.class);
            String address = item.getAddress();
            String zbx = item.getZbx();
            String zby = item.getZby();
            intent.putExtra("address", address);
            intent.putExtra("lng", zbx);
            intent.putExtra("lat", zby);
            startActivity(intent);
        }
    }

    @Override
    public void onActionClick(CommentTo item) {
        // fromType becomes "1" only when a user is logged in and their id equals the comment's
        // htuser_id, and is empty otherwise; no userShowType is passed, so user_show_type is never
        // added here.
        openPersonalDetail(item.getUser_id() + "", UserSession.getInstance().isLoggedIn() && TextUtils.equals(UserSession.getInstance().getUserId(), item.getHtuser_id()) ? "1" : "", null);

    }

    @Override
    public void onLoadMoreComments(DynamicsTo postTo) {
        // The dialog is built once and reused. Its input sends through sendComment with the
        // current replyTo field, so a reply typed inside the dialog targets whatever
        // showReplyInput last stored.
        if (moreCommentDialog == null) {
            moreCommentDialog = new MoreCommentDialog(getContext());
            moreCommentDialog.setListener(new MoreCommentDialog.CommentActionListener() {
                @Override
                public void onInputSend(String rlItem, String content) {
                    sendComment(rlItem, replyTo, content);
                }

                @Override
                public void onReplyClick(String id, CommentTo to, View view) {
                    DynamicFragContentFragment.this.onCommentClick(id, to, view);
                }
            });
            // The fragment itself receives the dialog's comment-row callbacks through
            // MoreCommentsAdapter.OnCommentActionListener.
            moreCommentDialog.setOnItemClickListening(this);
        }
        moreCommentDialog.showReplyDialog(postTo);
    }

    public MoreCommentDialog moreCommentDialog;

    @Override
    public void onCommentClick(String ht_id, CommentTo item, View v) {
        // A comment counts as the viewer's own when its user_id, turned into a string, equals the
        // logged-in user id. Own comments lead to deletion and all others lead to a reply.
        final boolean isDelete =
                item != null && TextUtils.equals(mUserHelper.getUserId(), String.valueOf(item.getUser_id()));
        if (isDelete) {
            // An own comment whose zan field is the string "1" is not offered for deletion; a
            // toast is shown instead.
            if (TextUtils.equals(item.getZan(), "1")) {
                showToast("请点击取消关注");
                return;
            }
            showDeleteCommentDialog(item);
        } else {
            // The input popup must exist before the power check returns, because showReplyInput
            // may attach it straight from the callback.
            ensureInputPopup();
            // The server's answer for this user and ht_id is stored in tiPower, whose rank and n
            // sendComment sends later. A failed or non-200 response shows nothing and leaves
            // tiPower as it was.
            api.getLiuyanPower(mUserHelper.getUserId(), ht_id).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (!isFinish()) {
                        if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                            tiPower = (TiPowerTo) ((MessageTo) response.body()).getData();
                            // A non-zero rank first shows a tip popup; confirming it opens the
                            // input after 300 ms, with a second isFinish check because the
                            // fragment may have closed in the meantime. Rank 0 opens the input at
                            // once.
                            if (tiPower.getRank() != 0) {
                                tipPopup = PostViewBinder.showTipPopup(getActivity(), tiPower, () -> new Handler().postDelayed(() -> {
                                    if (isFinish()) return;
                                    showReplyInput(ht_id, item, v);
                                }, 300L));
                                tipPopup.show();
                            } else {
                                showReplyInput(ht_id, item, v);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {

                }
            });
        }

    }

    /**
     * Confirmation comes first and deleteComment runs only from the dialog's callback; the popup
     * is destroyed on dismiss, so each call builds a fresh one.
     */
    private void showDeleteCommentDialog(CommentTo to) {
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(new DynamicDeleteDialog(getContext(), () -> deleteComment(to))).show();
    }

    private void deleteComment(CommentTo to ) {
        requestDeleteComment(to);
    }

    private void requestDeleteComment(CommentTo to ) {
        // The response message is toasted whatever the code; only a 200 removes the comment
        // locally, from both the feed row and an open more-comments dialog.
        api.deleteReply(mUserHelper.getUserId(), to.getHf_id()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!isFinish()) {
                    showToastByResponseMsg(response);
                    if (response.body() != null && ((MessageTo) response.body()).getCode() == 200 ) {
                        // The comment's ht_id is stringified to match the adapter's lookup key. If
                        // the post is no longer in the list, only the dialog is updated.
                        PostTo targetPostTo = adapter.findPostById(String.valueOf(to.getHt_id()));
                        if (targetPostTo != null &&targetPostTo.getPl() != null) {
                            int index = adapter.getItemPosition(targetPostTo);
                            // Removes at most the first comment with the same hf_id, then setData
                            // rebinds the post at its current index. Example: a pl of three
                            // comments with hf_id 7 in the middle is left with two, and the row
                            // redraws.
                            for (Iterator<CommentTo> iterator = targetPostTo.getPl().iterator(); iterator.hasNext(); ) {
                                CommentTo pl = iterator.next();
                                if (to.getHf_id() == pl.getHf_id()) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            adapter.setData(index, targetPostTo);
                        }
                        if (moreCommentDialog != null && moreCommentDialog.isShow()) {
                            moreCommentDialog.removeComment(to);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {

            }
        });
    }

    @Override
    public void onSeeAllAction(PostTo item) {
        // onSeeAllAction and onCardAction open the same profile; through openPersonalDetail, the
        // types value decides whether user_show_type 3 is added.
        openPersonalDetail(item.getUser_id(), item.isSelf() ? "1" : "", item.getTypes());
    }

    @Override
    public void onCardAction(PostTo item) {
        openPersonalDetail(item.getUser_id(), item.isSelf() ? "1" : "", item.getTypes());
    }

    @Override
    public void onTipAction(DynamicsTo item) {
        // A non-empty so_url takes priority and opens full screen in WebViewActivity. Otherwise
        // only the synthetic leixin -1 search row, with a keyword set, opens
        // HomeSearchResultActivity; other rows without so_url do nothing.
        if (!TextUtils.isEmpty(item.getSo_url())) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("isFullScreen", true);
            intent.putExtra("URL", item.getSo_url());
            mContext.startActivity(intent);
        } else if (item.getLeixin() == -1 && !TextUtils.isEmpty(searchKeyword)) {
            Intent intent = new Intent(getContext(), HomeSearchResultActivity.class);
            intent.putExtra("KeyWord", searchKeyword);
            startActivity(intent);
        }
    }

    @Override
    public void onZanChanged(int position, View ivStart, View tvCount, DynamicsTo item) {
        // Login is required. The looping animation starts for the gesture, but toggleLike runs
        // only when the post is not yet liked, so this path can like and never unlike.
        if (SessionHelper.requireLoginActivity(getActivity())) {
            if (mediaHelper == null) {
                mediaHelper = new LikeAnimator(getActivity());
            }

            mediaHelper.startLikeLoop(item.getHt_id(), ivStart, 6);
            if (!LikeStateManager.getInstance().isLiked(item.getHt_id())) {
                toggleLike(position, tvCount, item);
            }
        }
    }

    @Override
    public void onZanCancel() {
        // Stops the animation only when it is running; any like request already sent is left to
        // finish.
        if (mediaHelper != null && mediaHelper.isRunning()) {
            mediaHelper.stop();
        }
    }

    @Override
    public void onZanAction(int position, View ivStart, View tvCount, DynamicsTo item) {
        // toggleLike updates LikeStateManager only when its response arrives, so the isLiked check
        // just after it still sees the state from before the tap. The one-shot animation therefore
        // plays when the tap likes and is skipped when it unlikes.
        if (SessionHelper.requireLoginActivity(getActivity())) {
            toggleLike(position, tvCount, item);
            if (!LikeStateManager.getInstance().isLiked(item.getHt_id())) {
                if (mediaHelper == null) {
                    mediaHelper = new LikeAnimator(getActivity());
                }
                mediaHelper.playLike(item.getHt_id(), ivStart, 6);
            }
        }
    }

    @Override
    public void onUserAction(PostTo item) {
        Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
        intent.putExtra("rlitem", item.getHt_id());
        intent.putExtra("item", item);
        startActivity(intent);
    }

    @Override
    public void onExpandNextAction(DynamicsTo item, DynamicsTo nextItem) {
        if (morePostDialog == null) {
            morePostDialog = new DynamicMorePostDialog(getActivity());
        }

        // The next row's lastdate is passed to the panel; with no next row the empty string is
        // passed.
        String lastTime = nextItem == null ? "" : nextItem.getLastdate();
        morePostDialog.showMorePanel(item, lastTime);
    }

    /**
     * Created on first use and destroyed in onDestroy before the base class tears down.
     */
    public DynamicMorePostDialog morePostDialog;

    @Override
    public void onPhotoAction(ImageView iv, PhotoTo item) {
        ImagePreviewHelper.previewPhoto(this.mContext, iv, item);
    }

    @Override
    public void onPicturesAction(ImageView iv, SparseArray rects,
                             List photos, int index) {
        // Null or empty photo lists are ignored, so the preview helper is never asked to show zero
        // images.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        ImagePreviewHelper.previewImages(this.mContext, rects, photos, index);
    }

    @Override
    public void onExpandRefresh(int pos, PostTo item) {
        // A null item has no cursor fields to send, so no request is made.
        if (item == null) {
            return;
        }
        refreshItem(pos, item);
    }

    @Override
    public void onOptionAction(PostTo item) {
        // Login is required; the operation dialog is built on first use and then reused, with the
        // post passed to showMenu.
        if (SessionHelper.requireLoginActivity(getActivity())) {
            initMoreOperateDialog();
            moreOperateDialog.showMenu(item);
        }
    }

    /**
     * Reloads the run of rows above the refresh row at pos. The request sends item's add,
     * district, city and lastdate with the current menu and location, and refreshRange swaps the
     * returned posts into that run. reloadTabs is used when item.isPromotePostResume() is true,
     * and reloadJobs otherwise.
     */
    public final void refreshItem(int pos, PostTo item){
        final Call<MessageTo<List<PostTo>>> call;
        // Without a location yet, because permission is missing or no result has come back, the
        // last known location is used.
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String erpdavLng = String.valueOf(location.getLongitude());
        String erpdavLat = String.valueOf(location.getLatitude());

        if (item.isPromotePostResume()) {
            call = api.reloadTabs(mUserHelper.getUserId(), this.cityCode, erpdavLng, erpdavLat, menu.getId(),
                    item.getAdd(), item.getDistrict(), item.getCity(), item.getLastdate());
        } else {
            call = api.reloadJobs(mUserHelper.getUserId(), this.cityCode, erpdavLng, erpdavLat, menu.getId(),
                    item.getAdd(), item.getDistrict(), item.getCity(), item.getLastdate());
        }

        // The refresh row itself, flagged by the adapter; item is the row above it.
        final PostTo refreshRow = adapter.getData().get(pos);
        // Both failure paths re-notify pos with the post_refresh_status payload, so the row
        // redraws once its refreshing flag has been cleared.
        call.enqueue(new Callback<MessageTo<List<PostTo>>>() {
            @Override
            public void onResponse(Call<MessageTo<List<PostTo>>> call, Response<MessageTo<List<PostTo>>> response) {
                refreshRow.setRefreshing(false);

                // The row's refreshing flag is cleared before the detach check, so it is reset
                // even after the fragment has left. The flag is cleared on the refresh row that
                // started the request.
                if (isDetached()) {
                    return;
                }
                if (response.body() == null || response.body().getCode() != 200) {
                    showToast("刷新失败，请检查网络情况！");
                    adapter.notifyItemChanged(pos, "post_refresh_status");
                    return;
                }
                List<PostTo> list = response.body().getData();
                // refreshRange returns where the refresh row sits after the run was replaced, so
                // the removal below uses newRangeEnd and not pos.
                int newRangeEnd = refreshRange(pos, list);

                // The refresh row is dropped when nothing came back or when the first post's psize
                // is larger than the list size. Example: psize 10 with 4 posts returned removes
                // the row at newRangeEnd.
                if (list == null || list.size() <= 0 || list.get(0).getPsize() > list.size()) {
                    adapter.removeAt(newRangeEnd);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<List<PostTo>>> call, Throwable t) {
                refreshRow.setRefreshing(false);

                if (isDetached()) {
                    return;
                }
                showToast("刷新失败，请检查网络情况！");
                adapter.notifyItemChanged(pos, "post_refresh_status");
            }
        });
    }

    //更新之前列表的刷新位置，并返回新的刷新位置
    public final int refreshRange(int oldRangeEnd, List<PostTo> list) {
        // Returns the old end unchanged when it is at or before the top, or when the list is not
        // ready, so the caller's removal still targets that row.
        if (oldRangeEnd <= 0 || adapter == null || binding.pagerRecyclerView == null) {
            return oldRangeEnd;
        }
        // The old run spans from oldRangeBegin up to but not including oldRangeEnd; partIndex is
        // its length, found by walking back over promote posts.
        int oldRangeBegin = findPromoteBoundary(oldRangeEnd);
        int partIndex = oldRangeEnd - oldRangeBegin;
        if (list == null) {
            list = Collections.emptyList();
        }
        if (list.size() > 0) {
            // Iterates from the last new post backwards. While old slots remain, slot
            // oldRangeEnd-1-i is overwritten; once they run out, the remaining posts are inserted
            // at oldRangeBegin, which pushes earlier inserts down and keeps the list order.
            // Example: begin 4, end 6 and posts A,B,C,D put D at 5 and C at 4, then insert B and A
            // at 4, so rows 4 to 7 read A,B,C,D.
            for (int i = 0; i < list.size(); i++) {
                int pos2 = list.size() - 1 - i;
                int pos1 = oldRangeEnd - 1 - i;
                if (partIndex > i) {
                    //数据替换
                    adapter.setData(pos1, list.get(pos2));
                } else {
                    //数据插入
                    adapter.addData(oldRangeBegin, list.get(pos2));
                }
            }
        }

        // Surplus old rows are removed from the highest index down to oldRangeBegin. Example:
        // begin 3, end 6 and two posts A,B turn rows 5 and 4 into B and A, then remove row 3,
        // leaving A,B at rows 3 and 4 and a result of 5.
        int remainingIndex = partIndex - list.size();
        //部分移除
        for (int i = remainingIndex; i > 0; i--) {
            adapter.removeAt(oldRangeBegin + i - 1);
        }

        // The refresh row now sits right after the new posts.
        return oldRangeBegin + list.size();
    }

    /**
     * Inline reply popup created by ensureInputPopup; its submissions go to onInputSubmitted.
     */
    public InputPopup inputPopup;//录入栏
    /**
     * replyTo and replyHtId record the target chosen by showReplyInput. replyTo is null for a
     * reply to the post itself, and sendComment then sends 0 for both the user id and hf_id.
     */
    public CommentTo replyTo;
    public String replyHtId;

    //获取当前用户定位信息
    private void checkLocationPermission() {

        // With GPS off nothing is fetched and location keeps its value; loadPage and refreshItem
        // fall back to the last known location on their own.
        if (!SessionHelper.isGpsEnabled(mContext)) {
            return;
        }
        // Without fine-location permission only the cached last known location is used. With it, a
        // fresh location is requested asynchronously and may arrive after the first page request.
        int refresh = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if (refresh != PackageManager.PERMISSION_GRANTED) {
            this.location = LocationQueryUtil.getLastKnownLocation();
        } else {
            Timber.i("动态数据有权限");
            requestLocation();
        }
    }

    public final void requestLocation() {
        LocationManager2.getInstance().requestLocation(getContext(), 3, location -> onLocationResult(location));
    }

    public final void onLocationResult(BDLocation result) {
        // An invalid result is replaced by the manager's last location rather than being stored.
        if (LocationManager2.getInstance().isValidLocation(result)) {
            this.location = result;
        } else {
            this.location = LocationManager2.getInstance().getLastLocation();
        }
    }

    private void initView() {


        // Glide's RecyclerViewPreloader preloads up to 5 items ahead, with
        // OnlineStatusPreloadProvider choosing what to load and a fixed 1x1 size.
        adapter = new QuickDynamicAdapter();
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(1, 1);
        OnlineStatusPreloadProvider preloadProvider = new OnlineStatusPreloadProvider(getContext(), adapter);
        RecyclerViewPreloader preloader = new RecyclerViewPreloader(Glide.with(this), preloadProvider, sizeProvider, 5);
        binding.pagerRecyclerView.addOnScrollListener(preloader);
        // Tag lists (mode -2) turn off item animation; setPostType does the same if it is called
        // after the adapter exists.
        if (listMode == -2) {
            adapter.setAnimateEnabled(false);
        }
        adapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // When the sticky view with id tag_dynamics_more reports a detach at a position, that row
        // is handled like a tip tap through onTipAction.
        ViewChangeAdapter viewChangeAdapter = new ViewChangeAdapter() {
            @Override
            public void onViewDetached(View view, int id, int position) {
                super.onViewDetached(view, id, position);

                if (id == R.id.tag_dynamics_more) {
                    DynamicsTo item = adapter.getData().get(position);
                    onTipAction(item);
                }
            }
        };
        StickyItemDecoration decoration = new StickyItemDecoration.Builder(5)
                .setDrawableRes(R.drawable.recyclerview_divider_10dp)
                .setDrawHeader(false)
                .setClickViewId(R.id.tag_dynamics_more)
                .setDrawDivider(false)
                .setCallback(viewChangeAdapter).build();
        binding.pagerRecyclerView.addItemDecoration(decoration);
        binding.pagerRecyclerView.setLayoutManager(manager);
        binding.pagerRecyclerView.setAdapter(adapter);

        // Tips received before the view existed are applied here; later ones arrive through
        // setDynamicTips.
        adapter.setTipsData(dynamicTips);

        //下拉刷新头部样式
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(getContext()));

        // Both pull-to-refresh and autoRefresh lead to onPullRefresh, which reloads page 0.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));

        // Paging is left to the adapter's load-more module instead of the refresh layout. The
        // module is given a preload number of 2 and onLoadMore as its listener, and starts
        // disabled here.
        binding.refreshLayout.setEnableLoadMore(false);

        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());

        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
        adapter.getLoadMoreModule().setEnableLoadMore(false);


        // The tag list fetches at once instead of waiting for onResume; fetchData shows the cached
        // list and schedules a refresh.
        if (listMode == -2) {
            fetchData();
        }
    }

    //发布回复
    private void onInputSubmitted(Editable editable) {
        // Sends with the ht_id and comment that the last showReplyInput stored.
        sendComment(replyHtId, replyTo, editable.toString());
    }

    private void sendComment(String ht_id, CommentTo item, String content) {
        // tiPower from the last getLiuyanPower response supplies rank and n. A null item means a
        // reply to the post, sent with user id 0 and hf_id 0.
        api.addReply(mUserHelper.getUserId(), ht_id, item != null ? item.getUser_id() : 0, content, tiPower.getRank(), tiPower.getN(), item != null ? item.getHf_id() : 0).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!isFinish()) {
                    showToastByResponseMsg(response);
                    if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                        // On success the input is cleared and the returned comment is completed
                        // locally (ht_id, text, own nickname, a fixed time label and the reply
                        // target) and flagged newAdd, so it can be shown without reloading. ht_id
                        // must be numeric text, because it goes through Integer.parseInt.
                        inputPopup.setText("");
                        CommentTo comment = (CommentTo) ((MessageTo) response.body()).getData();
                        comment.setHt_id(Integer.parseInt(ht_id));
                        comment.setHfcontent(content);
                        comment.setNicname(mUserHelper.getUser().getNicname());
                        comment.setAddtime_end("刚刚");
                        if (item != null) {
                            comment.setHfnicname(item.getNicname());
                            comment.setHfuser_id(item.getUser_id());
                        }
                        comment.setNewAdd(true);
                        // The post's pl list is created if missing, the comment is appended at the
                        // end, and setData rebinds the row; an open more-comments dialog receives
                        // the same comment.
                        PostTo targetPostTo = adapter.findPostById(ht_id);
                        if (targetPostTo != null) {
                            int index = adapter.getItemPosition(targetPostTo);
                            List<CommentTo> list = targetPostTo.getPl();
                            if (list == null) {
                                list = new ArrayList<>();
                                targetPostTo.setPl(list);
                            }
                            list.add(comment);
                            adapter.setData(index, targetPostTo);
                        }
                        if (moreCommentDialog != null && moreCommentDialog.isShow()) {
                            moreCommentDialog.addComment(comment);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable throwable) {

            }
        });
    }

    //显示回复输入框
    private void showReplyInput(String ht_id, CommentTo item, View view) {
        // Login is required; taps on the same view within 1000 ms are dropped by ClickThrottle.
        if (SessionHelper.requireLoginFragment(this)) {
            if (view != null && ClickThrottle.isRepeatClickWithin(view, 1000L)) {
                Timber.i("是否重复点击了");
                return;
            }
            this.replyHtId = ht_id;
            this.replyTo = item;
            String hint;
            if (item != null) {
                hint = "回复:" + item.getNicname() + "（请文明用语）";
            } else {
                hint = "回复（请文明用语）";
            }
            // An open more-comments dialog gets the input first; the inline popup is attached to
            // the list near the tapped view only when the dialog is absent or refuses.
            if (!tryShowInCommentDialog(hint)) {
                inputPopup.attachTo(binding.pagerRecyclerView, view);
                inputPopup.setHint(hint);
                inputPopup.showPopup(ht_id);
            }
        }
    }

    public void onRelatedToMeClick(View view) {
        // Repeat taps within 1000 ms are ignored, and only a view with id tv_unread_msg opens
        // RelatedToMeTabActivity.
        if (ClickThrottle.isRepeatClickWithin(view, 1000)) {
            Timber.i("是否重复点击了");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_unread_msg:
                Intent intent = new Intent(mContext, RelatedToMeTabActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //下拉刷新
    private void onPullRefresh(RefreshLayout refreshLayout) {
        // Consumes the same timed flag that onResume checks, clears the adapter's zan states, and
        // restarts from page 0.
        TimedFlagStore.getInstance().consume(getCacheKey());
        adapter.clearZanStates();
        page = 0;
        loadPage(this.page);
    }


    //上拉加载
    private void onLoadMore() {
        // page is advanced before the request, and loadPage's failure paths step it back so the
        // same page is retried. Example: after page 1 has loaded, a scroll asks for page 2; if
        // that fails, page returns to 1.
        loadPage(++this.page);
    }

    /**
     * Zero-based page index; requests send page + 1, and page 0 replaces the whole list.
     */
    public int page = 0;

    /**
     * Built once. The dialog's callbacks map onBoost to sharing, onEdit to the complaint screen,
     * onTop to openDynamicLink, onHide to a delete confirmation and onFollow to followUser.
     */
    public final void initMoreOperateDialog() {
        if (moreOperateDialog == null) {
            moreOperateDialog = new DynamicMoreOperateDialog(getContext());
            moreOperateDialog.setCallback(new DynamicMoreOperateDialog.Listener() {
                @Override
                public void onBoost(PostTo postTo) {
                    showShareDialog(postTo);
                }

                @Override
                public void onEdit(PostTo postTo) {
                    openComplaint(postTo);
                }

                @Override
                public void onTop(PostTo postTo) {
                    openDynamicLink(postTo);

                }

                @Override
                public void onHide(PostTo postTo) {
                    //删除
                    showConfirmPopup("\n确定删除该动态吗？\n", "确定", () -> deleteConfirmed(postTo));
                }

                @Override
                public void onFollow(PostTo postTo) {
                    followUser(postTo);
                }

                public final void deleteConfirmed(PostTo postTo) {
                    collectDynamic(postTo);
                }
            });
        }
    }

    public DynamicMoreOperateDialog moreOperateDialog;

    //删除动态
    public final void collectDynamic(PostTo item) {
        // Deletes the post through a reactive call: loading shows on subscribe and closes in
        // doFinally after success or error. A successful result removes the post from the adapter,
        // and errors are toasted through onOperationError.
        api.deleteDynamic(UserSession.getInstance().getUserId(), item.getHt_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingCallback(disposable))
                .doFinally(() -> hideLoading())
                .subscribe(result -> onCollectResult(item, result), error -> onOperationError(error));
    }

    public final void showLoadingCallback(Disposable disposable) {
        showLoading();
    }

    /**
     * The server message is shown on both success and failure; the row is removed only when
     * isSuccess is true.
     */
    public final void onCollectResult(PostTo item, MessageTo body) {
        if (isFinish()) {
            return;
        }
        showToast(body.getMsg());
        if (body.isSuccess()) {
            adapter.remove(item);
        }
    }

    //关注用户
    public final void followUser(PostTo item) {
        // On a 200 with data, the returned record's id is stored as the post's isguanzhu value;
        // the response message is shown in every case while the fragment is alive.
        api.getAddFriends(mUserHelper.getUserId(), item.getUser_id(), UserSession.getInstance().getRoleKey()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() != null && ((ApiAddFriendsTo) response.body()).getCode() == 200
                        && ((ApiAddFriendsTo) response.body()).getData() != null) {
                    FriendsTo data = ((ApiAddFriendsTo) response.body()).getData();
                    item.setIsguanzhu(data.getId());
                }
                showToastByResponseMsg(response);
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {

            }
        });
    }

    /**
     * Must be set before onCreateView, because initView and initHeaderViews read listMode while
     * building the list.
     */
    public void setListMode(int mode) {
        this.listMode = mode;
    }

    /**
     * Builds one of three list requests: the tag list (mode -2) through getHtListByType, the menu
     * feed through getHtList with city and menu id, or a search through getHtList with
     * searchKeyword. Pages after 0 send a cursor taken from the last row, and the page number is
     * sent as page + 1.
     */
    public final void loadPage(final int page) {
        Call<MessageDynamicListTo<PostPageTo>> call;
        if (page == 0) {
            // Only the first page asks LocationRefresher to refresh; later pages reuse the current
            // location.
            LocationRefresher.getInstance().refreshIfNeeded();
        }

        if (location == null) {
            this.location = LocationQueryUtil.getLastKnownLocation();
        }

        String erpdavLng = String.valueOf(location.getLongitude());
        String erpdavLat = String.valueOf(location.getLatitude());
        if (TextUtils.isEmpty(searchKeyword)) {
            // The tag list's cursor is the last row's lasttime, and page 0 also loads the header
            // counts.
            if (listMode == -2) {
                String lasttime = "";
                if (page != 0 && !adapter.getData().isEmpty()) {
                    lasttime = adapter.getData().get(adapter.getData().size() - 1).getLasttime();
                }
                String pTypeId = postType == null ? null : postType.getId();
                call = api.getHtListByType(
                        lasttime,
                        mUserHelper.getUserId(),
                        pTypeId,
                        dynamicTag,
                        page + 1,
                        erpdavLng,
                        erpdavLat);
                if (page == 0) {
                    loadTopTags();
                }
            } else {
                // Without a menu the feed request cannot be built, so nothing is sent and the
                // refresh layout is not finished here.
                if (menu == null) {
                    return;
                }
                String pagetime = "";
                // 分页参数按排序方式取列表最后一项的对应字段
                if (menu.getId().equals("1000")) {
                    if (page != 0 && !adapter.getData().isEmpty()) {
                        pagetime = adapter.getData().get(adapter.getData().size() - 1).getHf_num();
                    }
                } else if (menu.getId().equals("300")) {
                    if (page != 0 && !adapter.getData().isEmpty()) {
                        pagetime = adapter.getData().get(adapter.getData().size() - 1).getAddtime();
                    }
                } else if (menu.getId().equals("700")) {
                    if (page != 0 && !adapter.getData().isEmpty()) {
                        pagetime = adapter.getData().get(adapter.getData().size() - 1).getSiliao_num();
                    }
                } else if (menu.getId().equals("1100")) {
                    if (page != 0 && !adapter.getData().isEmpty()) {
                        pagetime = String.valueOf(adapter.getData().get(adapter.getData().size() - 1).getZan());
                    }
                } else {
                    if (page != 0 && !adapter.getData().isEmpty()) {
                        pagetime = adapter.getData().get(adapter.getData().size() - 1).getLasttime();
                    }
                }
                Timber.d("选择了哪项:%s", menu.getId());
                // Sends cityCode, the menu id, refreshKeyword, dynamicTag and the role key with
                // the cursor and page.
                call = api.getHtList(pagetime, page + 1, mUserHelper.getUserId(),
                        cityCode, erpdavLng, erpdavLat, menu.getId(), refreshKeyword,
                        "", dynamicTag, null, UserSession.getInstance().getRoleKey());
            }
        } else {
            String lasttime = "";
            if (page != 0 && !adapter.getData().isEmpty()) {
                lasttime = adapter.getData().get(adapter.getData().size() - 1).getLasttime();
            }
            // The search uses the same getHtList method with a different argument layout:
            // searchKeyword takes the position that cityCode has in the feed call.
            call = api.getHtList(lasttime, page + 1, mUserHelper.getUserId(), searchKeyword,
                    erpdavLng, erpdavLat, null, null, null, null, null, UserSession.getInstance().getRoleKey());
        }
        call.enqueue(new Callback<MessageDynamicListTo<PostPageTo>>() {
            @Override
            public void onResponse(Call<MessageDynamicListTo<PostPageTo>> call, Response<MessageDynamicListTo<PostPageTo>> response) {
                // A response arriving after the view is gone is dropped, so binding and the
                // adapter are not touched.
                if (binding == null || !DynamicFragContentFragment.this.isAdded()) {
                    return;
                }
                // 检查网络状态
                if (NetworkChangedUtils.isRegistered(networkListener)) {
                    // The listener is registered only while the failure empty view is shown, so
                    // any server answer hides that view and stops watching the network.
                    if (emptyView != null)
                        emptyView.setVisibility(View.GONE);  // 隐藏自定义emptyView
                    NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);  // 停止监听网络
                }

                binding.refreshLayout.finishRefresh();

                // On error the page counter steps back, never below 0, and the load-more footer
                // shows failure; the server message is toasted when present.
                if (response.body() == null || response.body().getCode() != 200) {
                    if (DynamicFragContentFragment.this.page > 0) {
                        --DynamicFragContentFragment.this.page;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                    return;
                }
                // Highlights come from the response only in search mode; the normal feed clears
                // all three.
                if (TextUtils.isEmpty(searchKeyword)) {
                    adapter.setFirstHighlight(null);
                    adapter.setSecondHighlight(null);
                    adapter.setThirdHighlight(null);
                } else {
                    adapter.setFirstHighlight(response.body().getData().getWd());
                    adapter.setSecondHighlight(response.body().getData().getAct_keyword());
                    adapter.setThirdHighlight(response.body().getData().getReplace_keyword());
                }
                // The point cost quoted in promoteHot's confirmation comes from the latest list
                // response.
                pointCost = response.body().getPoint();
                List<PostTo> list = new ArrayList<>();

                if (response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().size() > 0) {
                    list.addAll(response.body().getData().getData());
                }

                // Blocked posts are filtered out after ShieldManager reloads, before the list is
                // cached or shown.
                ShieldManager.getInstance().reload();

                adapter.removeBlockedPosts(list);
                // Page 0 replaces the list and, outside search mode, caches it for fetchData;
                // later pages append.
                if (page == 0) {
                    if (TextUtils.isEmpty(searchKeyword)) {
                        DynamicListCache.saveCachedList(menu, list);
                    }
                    // Synthetic head rows: the top flag row when the adapter has a top item,
                    // otherwise a leixin -1 row in search mode when results exist. The top flag
                    // row is added even with no posts, so an empty first page can have list.size()
                    // of 1.
                    if (adapter.hasTopItem()) {
                        PostTo postTo = new PostTo();
                        postTo.setHt_id("view_type_top_flag");
                        list.add(0, postTo);
                    } else if (!TextUtils.isEmpty(searchKeyword)) {
                        if (!list.isEmpty()) {
                            PostTo postTo = new PostTo();
                            postTo.setLeixin(-1);
                            list.add(0, postTo);
                        }
                    }

                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                // The footer ends when the page added nothing or the response reports zero pages.
                // Example: the top flag row alone with pages 0 ends it; with pages above 0 it
                // stays open.
                if (list.size() > 0 && response.body().getData().getPages() > 0) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

                // The empty view is inflated once. Its subtitle text depends on whether the
                // account is a company, and the subtitle is visible only while searching.
                if (emptyBinding == null) {
                    emptyBinding = ItemDynamicDefaultBinding.inflate(getLayoutInflater(), binding.pagerRecyclerView, false);
                    emptyBinding.subtitle.setOnClickListener(DynamicFragContentFragment.this::openSearchResult);
                    adapter.setEmptyView(emptyBinding.getRoot());
                }
                emptyBinding.subtitle.setText(UserSession.getInstance().isCompany() ? "搜索简历" : "搜索职位");
                emptyBinding.subtitle.setVisibility(TextUtils.isEmpty(searchKeyword) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<MessageDynamicListTo<PostPageTo>> call, Throwable t) {
                // Network failures step page back, finish the refresh and the footer, and request
                // the retry empty view, which appears only while the adapter has no items.
                Timber.e(t);
                if (binding.pagerRecyclerView == null) {
                    return;
                }
                if (DynamicFragContentFragment.this.page > 0) {
                    --DynamicFragContentFragment.this.page;
                }
                binding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                showEmptyView(() -> refreshAgain());
            }
        });
    }

    /**
     * autoRefresh leads to onPullRefresh, so a retry restarts at page 0.
     */
    private void refreshAgain() {
        binding.refreshLayout.autoRefresh();
    }

    private void openSearchResult(View view) {
        if (!TextUtils.isEmpty(searchKeyword)) {
            Intent intent = new Intent(DynamicFragContentFragment.this.getContext(), HomeSearchResultActivity.class);
            intent.putExtra("KeyWord", searchKeyword);
            startActivity(intent);
        }
    }

    //获取标签的内容数和讨论数
    public final void loadTopTags() {
        // Counts are shown only for a tag list with a post type and an inflated header; errors are
        // only logged.
        if (postType == null || headerView == null) {
            return;
        }
        api.getDynamicTypeCount(postType.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> updateCounts(result), error -> Timber.e(error));
    }

    public final void updateCounts( MessageTo<TagDynamicCountTo> body) {
        // Ignored when the fragment is closing, the result is not a success, or it carries no
        // data.
        if (isFinish() || !body.isSuccess() || body.getData() == null) {
            return;
        }
        contentCount = body.getData().getHt_count();
        discussCount = body.getData().getHf_count();
        if (contentCountView != null) {
            contentCountView.setText(contentCount + " 内容");
        }
        if (discussCountView != null) {
            discussCountView.setText(discussCount + " 讨论");
        }
    }

    public void setPostType(PostDynamicTypeTo postType) {
        // initHeaderViews reads postType for the header title; animation is also disabled here if
        // the adapter already exists.
        this.postType = postType;
        if (adapter != null) {
            adapter.setAnimateEnabled(false);
        }
    }

    //分享
    public final void showShareDialog(PostTo item) {
        // The share dialog is created once and reused. The JSON carries currentUrl from
        // ShareLinkRouter and titleContent, and the setWeChat* fields use a URL formatted with the
        // ht_id, a fixed title and the post text.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity(), 14);
        }
        ShareParamTo shareParamTo = new ShareParamTo();
        JsonObject json = new JsonObject();
        json.addProperty("currentUrl", ShareLinkRouter.buildDynamicShareLink(item.getHt_id()));
        json.addProperty("titleContent", item.getShareContent());
        shareParamTo.setJsonValue(json.toString());
        //微信分享参数
        String wxshare = "https://app.jobsite.example/index/share/index/ht_id/%s";
        String url = String.format(wxshare, item.getHt_id());
        shareParamTo.setWeChatUrl(url);
        shareParamTo.setWeChatTitle("星聘");
        shareParamTo.setWeChatDescription(item.getHtcontent());
        shareDialog.show(shareParamTo);
    }

    @Override
    public String getCacheKey() {
        // Tag lists use their own key, dynamic_tag, so their timed refresh flag is kept apart from
        // the menu feeds.
        if (listMode == -2) {
            return "dynamic_tag";
        }
        return super.getCacheKey();
    }

    /**
     * Shared confirm dialog: onConfirm runs only from the confirm button and may be null, the
     * cancel button has no action, and the popup is destroyed on dismiss.
     */
    public final void showConfirmPopup(String content, String confirmText, Runnable onConfirm) {
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView3(
                        requireContext(),
                        null,
                        content,
                        confirmText,
                        () -> {
                            if (onConfirm != null) onConfirm.run();
                        },
                        "取消",
                        null, true)).show();
    }

    //购买积分的dialog
    public WebBottomDialog webBottomDialog;

    /**
     * Login is required. Own posts go to promoteHot; other posts open a signed trend page in
     * WebViewActivity.
     */
    public final void openDynamicLink(DynamicsTo postTo) {
        if (SessionHelper.requireLoginActivity(getActivity())) {
            if (postTo.isSelf()) {
                promoteHot(postTo);
                return;
            }
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("URL", buildTrendUrl(postTo));
            startActivity(intent);
        }
    }

    //提升热度
    public final void promoteHot(DynamicsTo postTo) {
        // Three outcomes: a certified company account confirms the pointCost charge and calls
        // setDynamicHot, a certified user outside company mode is offered switchToEnterprise, and
        // an uncertified user is sent to the certification page.
        if (UserSession.getInstance().isCompanyCertified()) {
            if (UserSession.getInstance().isCompany()) {
                showConfirmPopup("\n提升热度将扣除" + pointCost + "个星聘点数，确定提升吗？\n", "确定", () -> requestHotPromotionAction(postTo));
            } else {
                showConfirmPopup("\n提升热度需要切换成企业账号，是否切换?\n", "去切换", () -> switchToEnterprise());
            }
        } else {
            showConfirmPopup("\n提升热度需要认证企业！\n", "去认证", () -> openCertification());
        }
    }

    public final void requestHotPromotionAction(DynamicsTo item) {
        requestHotPromotion(item);
    }

    public final void openCertification() {
        // The nickname is URL-encoded before it goes into the query, while mobile is inserted as
        // it is; openCertificationPage builds the same page for handleHotResult.
        String mobile = mUserHelper.getMobile();
        String userName = URLEncoder.encode(mUserHelper.getNickname());
        String url = "https://app.jobsite.example/index/comeca?mobile=" + mobile + "&nicname=" + userName;
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }


    public final String buildTrendUrl(DynamicsTo postTo) {
        String uid = UserSession.getInstance().getUserId();
        // user_id and ht_id are signed into the path by SessionHelper.buildSignedPathUrl.
        Map<String, Object> params = new HashMap<>(16);
        params.put("user_id", uid);
        params.put("ht_id", postTo.getHt_id());
        return SessionHelper.buildSignedPathUrl("https://m.jobsite.example/eht/tihot/", params);
    }

    //提升热度消耗的点数
    public int pointCost = 0;
    /**
     * View binding kept alongside rootView; several callbacks check it or pagerRecyclerView before
     * use.
     */
    public FragmentDynamicFragContentBinding binding;

    /**
     * emptyView is inflated from emptyStub on the first showEmptyView and only toggled afterwards.
     */
    public View emptyView;
    public ViewStub emptyStub;
    /**
     * Registered while the failure empty view is up; on reconnect it hides the view and runs the
     * stored refreshListener. It is unregistered by the next loadPage response that reaches the
     * view, or by onDestroy.
     */
    public NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }

        @Override
        public void onDisconnected() {
        }
    };

    public final void openCertificationPage() {
        String mobile = mUserHelper.getMobile();
        String userName = URLEncoder.encode(mUserHelper.getNickname());
        String url = "https://app.jobsite.example/index/comeca?mobile=" + mobile + "&nicname=" + userName;
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }

    public final void openBuyPoint() {
        showWebBottomDialog();
    }

    //标签列表的头部视图
    public final void initHeaderViews() {
        // Only tag lists get the header, which holds the #title and the two count views that
        // updateCounts fills; it is added only if initView has already created the adapter.
        if (listMode == -2) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dynamic_header_content, (ViewGroup) rootView, false);
            titleView = headerView.findViewById(R.id.title);
            contentCountView = headerView.findViewById(R.id.tv_content);
            discussCountView = headerView.findViewById(R.id.tv_discuss);
            if (postType != null) {
                titleView.setText("#" + postType.getTitle());

            }
            if (adapter != null) {
                adapter.addHeaderView(headerView);
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and wires everything in order: location check, timed flag
        // expiry, list setup, the header (which needs the adapter from initView) and the unread
        // tip click. Later calls detach the kept rootView from its old parent so it can be
        // attached again.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            binding = FragmentDynamicFragContentBinding.inflate(inflater, container, false);
            this.rootView = binding.getRoot();
            mContext = getActivity();
            emptyStub = binding.stubView;
            //初始化需要获取位置权限
            checkLocationPermission();
            // Registers this list's cache key with REFRESH_INTERVAL; onResume, onPullRefresh and
            // onFirstShow consume it.
            TimedFlagStore.getInstance().setExpiry(getCacheKey(), BaseDynamicContentFragment.REFRESH_INTERVAL);
            initView();
            initHeaderViews();
            binding.textView.setOnClickListener(this::onRelatedToMeClick);

        } else {
            ViewGroup viewGroup = (ViewGroup) this.rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }


    @Override
    public void setDynamicTips(DynamicTipsTo dynamicTips) {
        // Stores the tips in the base class and pushes them to the adapter if the list already
        // exists; otherwise initView applies them.
        super.setDynamicTips(dynamicTips);
        if (adapter != null) {
            adapter.setTipsData(dynamicTips);
        }
    }

    @Override
    public void onDestroy() {
        // The more-post dialog is destroyed before super.onDestroy, and the network listener is
        // removed if an empty view left it registered.
        if (morePostDialog != null) {
            morePostDialog.onDestroy();
        }
        super.onDestroy();

        if (NetworkChangedUtils.isRegistered(networkListener)) {
            NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
    }

    public final void showEmptyView( RefreshListener refreshListener) {
        // Does nothing while the adapter has any item, so a failed later page keeps the current
        // list on screen.
        if (adapter != null && adapter.getItemCount() > 0) {
            return;
        }
        if (emptyView == null) {
            emptyView = emptyStub.inflate().findViewById(R.id.r1_layout);
        }
        if (!NetworkChangedUtils.isRegistered(networkListener)) {
            NetworkChangedUtils.registerNetworkStatusChangedListener(networkListener);
        }

        this.refreshListener = refreshListener;
        emptyView.setVisibility(View.VISIBLE);
        // The retry button hides the view and calls the listener passed to this call.
        emptyView.findViewById(R.id.btn_refresh).setOnClickListener(v -> onEmptyViewClick(refreshListener, v));
    }

    public final void onEmptyViewClick( RefreshListener refreshListener, View view) {
        emptyView.setVisibility(View.GONE);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * When consume returns true, the list jumps to the top and refreshLayout.autoRefresh() is called.
     * Otherwise fetchData runs only on the first resume, guarded by isDataInitiated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TimedFlagStore.getInstance().consume(getCacheKey())) {
            if (binding != null) {
                binding.pagerRecyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
            }
        } else if (!isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }


    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // SET_RELSASE_REFRESH replaces dynamicTag with the event's String data and reloads from
        // the top.
        switch (event.getCode()) {
            case EventCode.SET_RELSASE_REFRESH:
                dynamicTag = (String) event.getData();
                Timber.i("接收到了刷新的通知111" + dynamicTag);
                if (binding.pagerRecyclerView == null) {
                    break;
                }
                binding.pagerRecyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
                break;
            case EventCode.SET_UNREAD_COMMENTS:
                // The unread count is pinned in the adapter and shown in textView; a count of 0 or
                // less hides the text.
                DynamicUnreadTo payload = (DynamicUnreadTo) event.getData();
                int num = payload.getHfrs();
                String tipsTitle = "您有" + num + "条未读回复";
                adapter.setPinnedCount(num);
                if (num > 0) {
                    binding.textView.setVisibility(View.VISIBLE);
                    binding.textView.setText(tipsTitle);
                } else {
                    binding.textView.setVisibility(View.GONE);
                }
                break;
            case EventCode.SET_NEARBY: {
                if (binding.pagerRecyclerView == null) {
                    break;
                }
                // Only a non-empty refreshKeyword triggers a reload, but an empty one is still
                // stored and sent with later requests.
                refreshKeyword = (String) event.getData();
                Timber.i("接收到了刷新的通知 ==" + refreshKeyword);
                //重新加载一遍
                if (!TextUtils.isEmpty(refreshKeyword)) {
                    binding.pagerRecyclerView.scrollToPosition(0);
                    binding.refreshLayout.autoRefresh();
                }
                break;
            }
            case EventCode.SYNC_DYNAMIC_ZAN: {
                // Copies zan and zan_num from the event into the matching post. The header count
                // is added to the data index because notifyItemChanged works on adapter positions.
                DynamicsTo data = (DynamicsTo) event.getData();
                PostTo targetPostTo = adapter.findPostById(data.getHt_id());
                if (targetPostTo != null) {
                    int index = adapter.getItemPosition(targetPostTo);
                    targetPostTo.setZan(data.getZan());
                    targetPostTo.setZan_num(data.getZan_num() );
                    adapter.notifyItemChanged(index  + adapter.getHeaderLayoutCount(), "pay_load_zan_ui");
                }
                break;
            }
            default:
                break;
        }
    }

    public ShareDialog shareDialog;

    //点击举报
    public final void openComplaint(DynamicsTo postTo) {
        if (SessionHelper.requireLoginActivity(getActivity())) {
            Intent intent = new Intent(getContext(), ComplaintActivity.class);
            intent.putExtra("userid_ts", postTo.getUser_id());
            startActivity(intent);
        }
    }

    //向前找到连续推广帖的起始位置
    public final int findPromoteBoundary(int rangeEnd) {
        // Walks back from rangeEnd - 1 while rows are promote posts and returns the index after
        // the first non-promote row, or 0 if every row before it is a promote post. Example: rows
        // 0 and 1 normal, rows 2 and 3 promote, rangeEnd 4 gives 2. A rangeEnd at or past the data
        // size returns the last index instead.
        if (rangeEnd <= 0) {
            return 0;
        }
        if (rangeEnd >= adapter.getData().size()) {
            return adapter.getData().size() - 1;
        }

        for (int i = rangeEnd - 1; i >= 0; --i) {
            PostTo item = adapter.getData().get(i);
            if (!item.isPromotePost()) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Null until a location result, the permission fallback or a request-time fallback sets it;
     * longitude and latitude are sent as strings with each list request.
     */
    public BDLocation location;

    /**
     * cityCode goes with feed and refresh requests; dynamicTag goes with feed and tag-list
     * requests and is replaced by SET_RELSASE_REFRESH.
     */
    public String cityCode;
    public String dynamicTag;

    public BasePopupView tipPopup;
    /**
     * Last getLiuyanPower result; sendComment reads its rank and n.
     */
    public TiPowerTo tiPower;

    public PostDynamicTypeTo postType;
    public TextView titleView;
    public TextView contentCountView;
    public TextView discussCountView;
    public View headerView;

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("暂停");
        // Calls release on the like animator whenever the fragment pauses; the field keeps the
        // instance.
        if (mediaHelper != null) {
            mediaHelper.release();
        }
    }

    /**
     * Errors are logged even while closing; the toast appears only while the fragment is alive.
     */
    public final void onOperationError(Throwable t) {
        Timber.e(t);
        if (isFinish()) {
            return;
        }
        showToast("操作失败，请重试");
    }

    @Override
    public void smoothScrollToTop() {
        super.smoothScrollToTop();
        if (binding.pagerRecyclerView == null) {
            return;
        }
        binding.pagerRecyclerView.smoothScrollToPosition(0);
    }


    /**
     * Constructor that hands the menu to the base class; with no menu, loadPage's feed branch
     * returns early.
     */
    public DynamicFragContentFragment(NumberTo.MenuBean menu) {
        super(menu);
    }

    public void clearSearchKeyword() {
        // Only an active search is cleared; clearing then reloads the normal feed from the top.
        if (!TextUtils.isEmpty(searchKeyword)) {
            this.searchKeyword = null;
            binding.pagerRecyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    public void setSearchKeyword(String keyword) {
        // Reloads from the top even when the keyword is unchanged, and uses binding directly, so
        // it needs the view to exist.
        this.searchKeyword = keyword;
        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    //跳转个人主页
    public final void openPersonalDetail(String userId, String fromType, String userShowType) {
        // Skipped when SessionHelper reports the fragment gone. fromType is passed as siliao, and
        // a userShowType of "1" adds user_show_type 3.
        if (SessionHelper.isFragmentGone(this)) {
            return;
        }
        Intent intent = new Intent(mContext, PersonalDetailActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("siliao", fromType);
        if (TextUtils.equals("1", userShowType)) {
            intent.putExtra("user_show_type", 3);
        }
        startActivity(intent);
    }

    //切换账号到企业
    public final void switchToEnterprise() {
        // Sets the session's user type to 2 locally and announces it with a CHANGE_SHEN_FEN event
        // carrying true; no request is sent here.
        UserSession.getInstance().setUserType(2);
        Event<Object> event = new Event<>(EventCode.CHANGE_SHEN_FEN, Boolean.TRUE);
        EventBus.getDefault().post(event);
        showToast("切换成功！");
    }


    private void ensureInputPopup() {
        // Created once, and only while the fragment is not gone; submissions go to
        // onInputSubmitted.
        if (inputPopup == null && !SessionHelper.isFragmentGone(this)) {
            inputPopup = new InputPopup(this);
            inputPopup.setListener(editable -> {
                onInputSubmitted(editable);
            });
        }
    }

    private boolean tryShowInCommentDialog(String hint) {
        // Returns false when no dialog has ever been created, so showReplyInput falls back to the
        // inline popup.
        return moreCommentDialog != null && moreCommentDialog.showInput(hint);
    }

    public final void hideLoading() {
        closeLoading();
    }

    public final void showWebBottomDialog() {
        if (webBottomDialog == null) {
            webBottomDialog = new WebBottomDialog(requireActivity());
        }
        // The pid is signed into the path first, and the fixed tourl suffix is appended after
        // signing.
        String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", UserSession.getInstance().getCompanyJobId());
        url += "/tourl/zxcz.html";

        webBottomDialog.showPop(url);
    }

    public final void requestHotPromotion(DynamicsTo postTo) {
        // Same loading pattern as collectDynamic; handleHotResult then chooses between a toast and
        // a follow-up dialog.
        api.setDynamicHot(UserSession.getInstance().getUserId(), postTo.getHt_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(result -> showHotLoading(result))
                .doFinally(() -> {
                    hideHotLoading();
                }).subscribe(result -> handleHotResult(result), error -> onError(error));
    }

    public final void showHotLoading(Disposable result) {
        showLoading();
    }

    public final void onError(Throwable t) {
        Timber.e(t);
        if (isFinish()) {
            return;
        }
        showToast("操作失败，请重试");
    }

    public final void handleHotResult(MyDynamicToHotResultTo result) {
        if (isFinish()) {
            return;
        }
        // Non-200 results branch on act: renzheng offers the certification page, buy_point offers
        // the purchase sheet, and any other act only toasts.
        if (result.getCode() == 200) {
            showToast(result.getMsg());
        } else if (TextUtils.equals("renzheng", result.getAct())) {
            showConfirmPopup("\n" + result.getMsg() + "\n", "去认证", () -> openCertificationPage());
        } else if (TextUtils.equals("buy_point", result.getAct())) {
            showConfirmPopup("\n" + result.getMsg() + "\n", "去购买", () -> openBuyPoint());
        } else {
            showToast(result.getMsg());
        }
    }

    public final void hideHotLoading() {
        closeLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //点赞/取消点赞
    private void toggleLike(int index, View tvCount, DynamicsTo item) {
        // The count view stays disabled until the response, so a second tap cannot send a second
        // request meanwhile.
        tvCount.setEnabled(false);
        // liked is the target state: true sends 1 and adds one to zan, false sends 0 and subtracts
        // one. Example: zan 5 and not liked sends 1, and zan becomes 6 after a 200.
        boolean liked = !LikeStateManager.getInstance().isLiked(item.getHt_id());
        api.addZan(mUserHelper.getUserId(), item.getUser_id(), item.getHt_id(), liked ? 1 : 0).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                tvCount.setEnabled(true);
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    LikeStateManager.getInstance().setLiked(item.getHt_id(), liked ? 1 : 0);
                    int count = item.getZan();
                    count += liked ? 1 : -1;
                    item.setZan(count);
                    // Uses the index passed by the adapter callback and the pay_load_zan_ui
                    // payload, the same payload SYNC_DYNAMIC_ZAN sends.
                    adapter.notifyItemChanged(index, "pay_load_zan_ui");
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Failures only re-enable the view; the count and the like state stay unchanged.
                if (isFinish()) {
                    return;
                }
                tvCount.setEnabled(true);
            }
        });
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        // Scrolls to the top and refreshes on first show, then consumes the timed flag for this
        // key.
        if (binding.pagerRecyclerView == null) {
            return;
        }
        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
        TimedFlagStore.getInstance().consume(getCacheKey());
    }

    @Override
    public void fetchData() {
        // Schedules an automatic refresh 300 ms later and meanwhile shows the list cached by the
        // last page-0 load for this menu, so the screen is filled before the network answers.
        binding.refreshLayout.autoRefresh(300);

        //立刻显示缓存数据
        List list = DynamicListCache.loadCachedList(menu);
        if (adapter != null && list != null && !list.isEmpty()) {
            adapter.setList(list);
        }
    }
}

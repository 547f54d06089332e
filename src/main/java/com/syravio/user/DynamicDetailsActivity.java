/*
 * Shows one post with its comment thread and lets the user comment, reply, delete their own
 * comments, chat with the author, or report the post. The post passed in the intent is bound into
 * a list header at once, and then a detail request replaces it with the server copy and supplies
 * the comments, paged by the id of the last reply already listed. Replying runs as a chain: a
 * login check, then a power request that stores tiPower, then an optional tip popup, and then the
 * input popup, whose send posts the comment and appends it to the list. replyTo is set when a
 * comment is tapped and cleared after a successful post or delete. pageIndex is advanced by
 * load-more and stepped back when a page fails. Event-bus events can trigger a refresh or update
 * the author's block flag.
 */
package com.syravio.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityDynamicdetailsBinding;
import com.syravio.databinding.LayoutDynamicDetailHeadViewBinding;
import com.syravio.home.ComplaintItemActivity;
import com.syravio.home.MapActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.PostDynamicsActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.post.SyncDynamicBlack;
import com.syravio.module.post.TiPowerTo;
import com.syravio.user.adapter.DynamicDetailsAdapter;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.dialog.DynamicDeleteDialog;
import com.syravio.widget.dialog.InputPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;


import com.lxj.xpopup.XPopup;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import app.common.ImagePreviewHelper;
import app.common.LocationRefresher;
import app.common.PostViewBinder;
import app.common.RecentSearchHistory;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApi;
import app.api.JobApiService;

/**
 * Serves as the comment adapter's listener and as the click handler for the header and bottom bar,
 * so one activity owns every action on the post.
 */
public class DynamicDetailsActivity extends BaseActivity implements DynamicDetailsAdapter.DynamicDetailsListener, View.OnClickListener {

    public ActivityDynamicdetailsBinding binding;
    public LayoutDynamicDetailHeadViewBinding headBinding;
    public DynamicDetailsAdapter adapter;
    /**
     * Post id from the "rlitem" extra. It is sent with the power check and the detail request, and
     * it is forwarded to the complaint screen.
     */
    public String htId;
    /**
     * Comment id from the "hfid" extra. It is sent with every detail request, the adapter
     * highlights it, and the first page scrolls to it.
     */
    public String hfId;
    /**
     * The comment being replied to, or null for a top-level comment. postComment reads it when the
     * input popup sends.
     */
    public CommentTo replyTo;
    public String quId;
    /**
     * Chat peer. onClick fills it and targetName from loadedPost when either one is empty before
     * starting a chat.
     */
    public String targetUserId;
    public String targetName;
    public int position;
    /**
     * Result of the last successful power check. postComment sends its rank and n, so a comment is
     * only sent after a check has stored it.
     */
    public TiPowerTo tiPower;
    public BasePopupView popupView;
    /**
     * Built lazily by ensureInputPopup and then reused for every reply.
     */
    public InputPopup inputPopup;

    // 业务相关
    public JobApi dynamicService = ApiClient.createService(JobApi.class);
    public JobApiService commentService = ApiClient.createService(JobApiService.class);

    /**
     * Whatever showPost last bound. This is first the intent's post, then each server copy.
     */
    public PostTo displayedPost;
    public Call<?> pendingRequest;

    /**
     * Page counter for load-more. A pull refresh resets it to 0, and failed requests step it back.
     */
    public int pageIndex = 0;
    /**
     * Sent as the first argument of every detail request. It stays 0 until "show all" is tapped,
     * then it is 1 for every later request.
     */
    public int fullTextFlag = 0;
    /**
     * Set only from a successful detail response. Chat actions do nothing until it exists, even
     * when displayedPost is already shown from the intent.
     */
    public PostTo loadedPost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDynamicdetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the top container for the status bar that ImmersionBar makes immersive.
        ImmersionBar.setTitleBar(this, binding.container);
        binding.backIcon.setOnClickListener(this::onStartClick);
        binding.shareIcon.setOnClickListener(this::onStartClick);
        binding.linearLayout.setOnClickListener(this);
        // initView must run before initHeader because it creates the adapter the header is added
        // to. Its first request is enqueued here, but the callback runs after onCreate returns,
        // when headBinding already exists.
        initView();
        initHeader();
        // Binds the intent's post straight away so the header has content while the detail request
        // is in flight.
        loadPostFromIntent();
        LocationRefresher.getInstance().refreshIfNeeded();
    }

    @Override
    public void onEventMainThread(Event event) {
        switch (event.getCode()) {
            // Scrolls to the top and starts the refresh animation. The refresh listener then
            // resets pageIndex and reloads page 0.
            case EventCode.LOGIN_SUCCESSFUL_REFRESH:
            case EventCode.DYNAMIC_DELETE:
                if (binding == null) return;
                binding.recyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
                break;
            // Reloads only the first page of post and comments.
            case EventCode.SET_RELSASE_REFRESH:
                loadComments(0);
                break;
            case EventCode.SYNC_DYNAMIC_BLACK:
                SyncDynamicBlack syncBlack = (SyncDynamicBlack) event.getData();
                // Copies the new block flag only when the event is about this post's author. The
                // complaint screen later receives that flag.
                if (displayedPost != null && syncBlack != null && TextUtils.equals(displayedPost.getUser_id(), syncBlack.getUserid_ts()))
                    displayedPost.setBlack(syncBlack.getBlack());
                break;
            default:
                break;
        }
        super.onEventMainThread(event);
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    /**
     * Reads all intent extras, then sets up the list, refresh header and load-more module, and
     * enqueues the first page.
     */
    private void initView() {
        htId = getIntent().getStringExtra("rlitem");
        hfId = getIntent().getStringExtra("hfid");
        quId = getIntent().getStringExtra("quid");
        targetUserId = getIntent().getStringExtra("duifanguserid");
        targetName = getIntent().getStringExtra("name");
        position = getIntent().getIntExtra("position", 0);
        String prices = getIntent().getStringExtra("Prices");
        String isview = getIntent().getStringExtra("Isview");
        // The commission text needs a non-empty "Prices" and an "Isview" of exactly "0". A missing
        // Isview hides it.
        if (!TextUtils.isEmpty(prices) && TextUtils.equals(isview, "0")) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText("已成功领取佣金" + prices + "元");
        } else {
            binding.contentText.setVisibility(View.GONE);
        }
        adapter = new DynamicDetailsAdapter();
        adapter.setListener(this);
        adapter.setHighlightedId(hfId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
        // The refresh layout's own load-more is off, because paging goes through the adapter's
        // load-more module instead.
        binding.refreshLayout.setEnableLoadMore(false);

        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView(false));
        // The module asks for the next page once the list is scrolled within two items of its end.
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadComments(0);
    }

    private void ensureInputPopup() {
        if (inputPopup == null) {
            // The popup does not open the keyboard by itself, is not moved up by it, and ignores
            // the back key. Scrolling to the anchor is left to InputPopup.attach in
            // showReplyInput.
            XPopup.Builder builder = new XPopup.Builder(this).navigationBarColor(ContextCompat.getColor(this, R.color.popInputBg)).hasShadowBg(true).autoOpenSoftInput(false).dismissOnBackPressed(false).moveUpToKeyboard(false);
            inputPopup = new InputPopup(this, builder);
            // Send hands the typed text to sendReply, which posts it against replyTo.
            inputPopup.setListener(this::sendReply);
        }
    }

    @Override
    public void onItemClick(CommentTo reply, View anchor) {
        Timber.i("调用了回复的接口3");
        this.replyTo = reply;
        // The comment author's numeric id is compared as a string with the current user id.
        // Tapping your own comment offers deletion, and any other comment starts a reply.
        if (TextUtils.equals(mUserHelper.getUserId(), String.valueOf(replyTo.getUser_id()))) {
            showDeleteDialog(replyTo);
        } else {
            checkPowerAndReply(reply, anchor);
        }
    }

    @Override
    public void onReply(CommentTo comment) {
        if (comment == null) {
            return;
        }
        // A post owner opening a commenter's profile gets "siliao" set to "1". Everyone else gets
        // an empty value.
        if (displayedPost != null && displayedPost.getUser_id().equals(mUserHelper.getUserId())) {
            Intent intent = new Intent(this, PersonalDetailActivity.class);
            intent.putExtra("user_id", "" + comment.getUser_id());
            intent.putExtra("siliao", "1");
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, PersonalDetailActivity.class);
        intent.putExtra("user_id", "" + comment.getUser_id());
        intent.putExtra("siliao", "");
        startActivity(intent);
    }

    private void sendReply(Editable editable) {
        // Uses the displayed post's ht_id, so displayedPost must be set before the popup can send.
        postComment(displayedPost.getHt_id(), replyTo, editable.toString());
    }

    private void onPullRefresh(RefreshLayout listener) {
        pageIndex = 0;
        loadComments(0);
    }

    public final void loadNextPage() {
        pageIndex++;
        loadComments(pageIndex);
    }

    /**
     * A null replyTo makes a top-level comment, with 0 sent as both the target user and the reply
     * id.
     */
    private void postComment(String postId, CommentTo replyTo, String content) {
        commentService.addReply(this.mUserHelper.getUserId(),
                        postId,
                        replyTo == null ? 0 : replyTo.getUser_id(),
                        content,
                        tiPower.getRank(),
                        tiPower.getN(),
                        replyTo == null ? 0 : replyTo.getHf_id())
                .enqueue(new Callback<MessageTo<CommentTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<CommentTo>> call, Response<MessageTo<CommentTo>> response) {
                        // Drops the result once the activity is finishing, so views of a closed
                        // screen are never touched.
                        if (isFinish()) return;
                        DynamicDetailsActivity.this.showToastByResponseMsg(response);
                        if (response.body() != null && response.body().getCode() == 200) {
                            inputPopup.setText("");
                            CommentTo data = response.body().getData();
                            // Fills the server record with local values so it can be listed
                            // without a reload. Integer.parseInt throws if postId is not numeric.
                            data.setHt_id(Integer.parseInt(postId));
                            data.setFace(mUserHelper.getAvatar());
                            data.setHfcontent(content);
                            data.setNicname(DynamicDetailsActivity.this.mUserHelper.getUser().getNicname());
                            // Shown as the time label until the next reload returns the server's
                            // own value.
                            data.setAddtime_end("刚刚");
                            if (replyTo != null) {
                                data.setHfnicname(replyTo.getNicname());
                                data.setHfuser_id(replyTo.getUser_id());
                            }
                            data.setNewAdd(true);
                            // Appends at the end of the list, whatever the sort order of the
                            // loaded pages.
                            adapter.addData(data);
                            // Clears the target so the next send is not treated as a reply to the
                            // same comment.
                            DynamicDetailsActivity.this.replyTo = null;
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<CommentTo>> call, Throwable t) {
                    }
                });
    }

    private void deleteComment(CommentTo item) {
        commentService.deleteReply(this.mUserHelper.getUserId(), item.getHf_id()).enqueue(
                new Callback<MessageTo<Void>>() {
                    public void onResponse(Call<MessageTo<Void>> call, Response<MessageTo<Void>> response) {
                        if (isFinish()) return;
                        showToastByResponseMsg(response);
                        if (response.body() != null && response.body().getCode() == 200) {
                            // Removes the same object that was tapped, and only after the server
                            // answers with code 200.
                            adapter.remove(item);
                            replyTo = null;
                        }
                    }

                    public void onFailure(Call<MessageTo<Void>> call, Throwable t) {
                    }
                });
    }

    private void showDeleteDialog(CommentTo item) {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(new DynamicDeleteDialog(this, () -> confirmDeleteComment(item)))
                .show();
    }

    private void startChat() {
        if (loadedPost == null || !SessionHelper.requireLoginActivity(this))
            return;
        // "1" marks the chat as opened by the post's own author.
        String siliao = loadedPost.isSelf() ? "1" : "";
        // For a post id already recorded in RecentSearchHistory, only the title is sent. Otherwise the
        // post reference fields go along too.
        if (RecentSearchHistory.getInstance().contains(loadedPost.getHt_id())) {
            Bundle args = new Bundle();
            args.putString("siliao", siliao);
            args.putString("chat_ht_Id", loadedPost.getHt_id());
            args.putString("title", loadedPost.getNicname());
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, String.valueOf(targetUserId), args);
        } else {
            Bundle args = new Bundle();
            args.putString("siliao", siliao);
            args.putString("chat_ht_Id", loadedPost.getHt_id());
            args.putString("dynamic", "原动态");
            args.putString("content", loadedPost.getConversationReferenceContent());
            args.putString("UserID", loadedPost.getUser_id());
            args.putString("ht_id", loadedPost.getHt_id());
            args.putString("title", loadedPost.getNicname());
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, String.valueOf(targetUserId), args);
        }
    }

    /**
     * Inflated against the RecyclerView for correct layout params but not attached to it. It is
     * added as an adapter header so it scrolls with the comments, and the header count shifts
     * comment positions.
     */
    public final void initHeader() {

        headBinding = LayoutDynamicDetailHeadViewBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        headBinding.titleLayout.dynamicItemHead.setOnClickListener(this);
        headBinding.titleLayout.dynamicItemUid.setOnClickListener(this);
        headBinding.tvLeaveMessage.setOnClickListener(this);
        headBinding.titleLayout.dynamicCommentBtn.setOnClickListener(this);
        headBinding.titleLayout.dynamicHeadIcon.setVisibility(View.GONE);
        headBinding.includeContent.dynamicItemName.setOnClickListener(this);
        headBinding.includeContent.seeMoreDynamicContent.setOnClickListener(this);
        headBinding.tvDetailLeaveMessageCount.setOnClickListener(this);
        adapter.addHeaderView(headBinding.getRoot());
    }

    public final void loadPostFromIntent() {
        if (getIntent() != null) {
            // The post arrives as a Serializable "item" extra. When it is absent the header stays
            // empty until the server replies.
            PostTo post = (PostTo) getIntent().getSerializableExtra("item");
            if (post != null)
                showPost(post);
        }
    }

    public final void showPost(PostTo post) {
        // Guards binds that arrive from callbacks after the screen has started closing.
        if (isFinishing()) {
            return;
        }
        this.displayedPost = post;

        PostViewBinder.bindContent(post, headBinding.includeContent, true, null);
        // Playback starts 300 ms later, posted on the image container, so it runs after the
        // freshly bound content is laid out.
        headBinding.includeContent.dynamicImgContainer.postDelayed(this::playHeaderVideo, 300);

        PostViewBinder.bindHeader(this, post, headBinding.titleLayout);
        boolean isSelf = post.isSelf();
        // The "私聊" chat button is shown only to other users, and only when ishide is "0". Nothing
        // here hides it again on a later bind.
        if (!isSelf && TextUtils.equals("0", post.getIshide())) {
            headBinding.titleLayout.dynamicCommentBtn.setVisibility(View.VISIBLE);
            headBinding.titleLayout.dynamicCommentBtn.setText("私聊");
        }

        List<PhotoTo> photos = post.getPiclist();
        // Wires each child of the image list: ImageView children preview the whole photo list
        // starting at their child index, and RelativeLayout children preview the single photo
        // stored in their tag.
        for (int i = 0; i < headBinding.includeContent.dynamicItemTipList.getChildCount(); i++) {
            View child = headBinding.includeContent.dynamicItemTipList.getChildAt(i);
            if (child instanceof ImageView) {
                // The loop variable is copied because a lambda may only capture an effectively
                // final local.
                int index = i;
                child.setOnClickListener((v) -> previewPhotos(photos, index, v));
            } else if (child instanceof RelativeLayout) {
                child.setOnClickListener(this::previewPhoto);
            }
        }
    }

    public final void playHeaderVideo() {
        // isPlaying is a Boolean, and Boolean.TRUE.equals treats null as not playing, so
        // resumePlayback also runs then.
        if (headBinding != null && !Boolean.TRUE.equals(headBinding.includeContent.videoView.isPlaying)) {
            headBinding.includeContent.videoView.resumePlayback();
        }
    }

    public final void checkPowerAndReply(CommentTo replyTo, View anchor) {
        // The popup is created before the request so showReplyInput always finds it. A null body
        // or a code other than 200 ends the chain silently.
        if (SessionHelper.requireLoginActivity(this)) {
            ensureInputPopup();
            commentService.getLiuyanPower(this.mUserHelper.getUserId(), htId).enqueue(new Callback<MessageTo<TiPowerTo>>() {
                public void onResponse(Call<MessageTo<TiPowerTo>> call, Response<MessageTo<TiPowerTo>> response) {
                    if (DynamicDetailsActivity.this.isFinish() || response.body() == null || response.body().getCode() != 200)
                        return;
                    tiPower = response.body().getData();
                    // A non-zero rank first shows a tip popup, and the reply input opens only from
                    // that popup's callback. Rank 0 goes straight to the input.
                    if (tiPower.getRank() != 0) {
                        popupView = PostViewBinder.showTipPopup(DynamicDetailsActivity.this, tiPower, () -> showReplyDelayed(replyTo, anchor));
                        popupView.show();
                        return;
                    }
                    showReplyInput(replyTo, anchor);
                }

                public void onFailure(Call<MessageTo<TiPowerTo>> call, Throwable t) {
                }

                public final void showReplyDelayed(CommentTo replyTo, View anchor) {
                    // Waits 300 ms so the tip popup can close before the input popup opens.
                    new Handler().postDelayed(() -> showReplyNow(replyTo, anchor), 300);
                }

                public final void showReplyNow(CommentTo replyTo, View anchor) {
                    // Checked again because the activity may have finished during the delay.
                    if (DynamicDetailsActivity.this.isFinish()) return;
                    showReplyInput(replyTo, anchor);
                }
            });
        }
    }

    public final void showReplyInput(CommentTo replyTo, View anchor) {
        String hint = replyTo != null && !TextUtils.isEmpty(replyTo.getNicname())
                ? "回复:" + replyTo.getNicname() + "（请文明用语）" : "回复（请文明用语）";
        // Data index, or -1 for a top-level comment. It is compared with the adapter item count,
        // which includes the header.
        int index = adapter.getData().indexOf(replyTo);
        // Items near the end use TranslationY because the list cannot scroll further. With 12
        // items, index 8 is above 7 and gets TranslationY, while index 3 gets SmoothScrollBy. A
        // top-level comment in a 3-item list compares -1 with -2 and also gets TranslationY.
        InputPopup.ScrollMode mode = index > adapter.getItemCount() - 5 ? InputPopup.ScrollMode.TranslationY : InputPopup.ScrollMode.SmoothScrollBy;
        inputPopup.attach(mode, binding.recyclerView, anchor);
        inputPopup.setHint(hint);
        inputPopup.showPopup(htId);
    }

    public final void confirmDeleteComment(CommentTo item) {
        deleteComment(item);
    }

    public final void loadComments(int page) {
        // Page 0 sends 0 as the cursor. Later pages send the id of the last reply listed, so the
        // server continues after it.
        int lastId = page > 0 ? adapter.getLastReplyId() : 0;
        dynamicService.getPostDetail(fullTextFlag, mUserHelper.getUserId(), htId, quId, lastId, hfId)
                .enqueue(new Callback<MessageTo<PostTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<PostTo>> call, Response<MessageTo<PostTo>> response) {
                        if (isFinish())
                            return;
                        if (binding == null) return;
                        // Ends the pull-refresh animation on every response, whatever its code.
                        binding.refreshLayout.finishRefresh();
                        if (response.body() != null && response.body().getCode() == 200) {
                            // Reveals the header and hides the placeholder background that a
                            // failed load may have shown.
                            headBinding.titleLayout.getRoot().setVisibility(View.VISIBLE);
                            headBinding.includeContent.getRoot().setVisibility(View.VISIBLE);
                            headBinding.bg.setVisibility(View.GONE);
                            loadedPost = response.body().getData();
                            // Rebinding also replaces displayedPost with the server copy.
                            showPost(loadedPost);
                            // isall_txt equal to 1 shows the "show all" entry. Tapping it reloads
                            // the post with fullTextFlag set.
                            if (loadedPost.getIsall_txt() == 1) {
                                headBinding.tvDetailLeaveMessageCount.setVisibility(View.VISIBLE);
                            } else {
                                headBinding.tvDetailLeaveMessageCount.setVisibility(View.GONE);
                            }
                            List<CommentTo> comments = loadedPost.getPl();
                            if (comments == null)
                                comments = new ArrayList<>();
                            // The first page replaces the list, and any later page is appended.
                            if (page == 0) {
                                adapter.setList(comments);
                            } else {
                                adapter.addData(comments);
                            }
                            // More pages are assumed only when this page is non-empty and the
                            // server's page size is no larger than the count returned. With
                            // pagesize 10 and 10 comments the module stays ready for more; with 7
                            // comments, or none, it reports the end. An empty list records no end,
                            // so the module is off until the next refresh: else the first comment
                            // sent asks for a next page from lastid 0 and is listed twice.
                            if (comments.size() > 0 && loadedPost.getPagesize() <= comments.size()) {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                                if (adapter.getData().isEmpty()) adapter.getLoadMoreModule().setEnableLoadMore(false);
                            }
                            // Scrolling to the highlighted comment happens only on the first page.
                            // A comment at item position 4 with one header view scrolls to 4 + 1 +
                            // 2 = 7.
                            if (!TextUtils.isEmpty(hfId) && page <= 0) {
                                // 根据 hfId 定位指定评论的位置
                                CommentTo highlightedComment = adapter.findCommentById(hfId);
                                if (highlightedComment != null) {
                                    int scrollPosition = adapter.getItemPosition(highlightedComment) + adapter.getHeaderLayoutCount() + 2;
                                    binding.recyclerView.smoothScrollToPosition(scrollPosition);
                                    return;
                                }
                            }
                        } else {
                            // pageIndex is stepped back so the next load-more asks for the same
                            // page again. The header, bottom bar and comments are then hidden
                            // behind the placeholder background.
                            adapter.getLoadMoreModule().loadMoreFail();
                            if (pageIndex > 0)
                                pageIndex--;
                            headBinding.titleLayout.getRoot().setVisibility(View.GONE);
                            headBinding.includeContent.getRoot().setVisibility(View.GONE);
                            binding.linearLayout.setVisibility(View.GONE);
                            headBinding.bg.setVisibility(View.VISIBLE);
                            adapter.setList(null);
                            DynamicDetailsActivity.this.showToastByResponseMsg(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<PostTo>> call, Throwable t) {
                        if (isFinish())
                            return;
                        // On a network failure the same rollback applies, but the views already
                        // shown are kept.
                        if (pageIndex > 0)
                            pageIndex--;
                        if (binding != null) {
                            binding.refreshLayout.finishRefresh();
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    public final void previewPhotos(List<PhotoTo> photos, int index, View anchor) {
        // Passes every image view of the list so the preview can start from the tapped thumbnail
        // among them.
        ImagePreviewHelper.previewImages(mContext, PostViewBinder.collectImageViews(headBinding.includeContent.dynamicItemTipList), photos, index);
    }

    public final void previewPhoto(View photoContainer) {
        // Expects the photo in the first_id tag and an ImageView as the container's first child.
        // Any other layout makes these casts throw.
        PhotoTo photo = (PhotoTo) photoContainer.getTag(R.id.first_id);
        RelativeLayout container = (RelativeLayout) photoContainer;
        ImageView imageView = (ImageView) container.getChildAt(0);
        ImagePreviewHelper.previewPhoto(mContext, imageView, photo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chat:
                if (!SessionHelper.requireLoginActivity(this)) return;
                if (loadedPost == null) return;
                // Falls back to the loaded post's author when either intent value is missing.
                if (TextUtils.isEmpty(targetUserId) || TextUtils.isEmpty(targetName)) {
                    targetUserId = loadedPost.getUser_id();
                    targetName = loadedPost.getNicname();
                }
                startChat();
                break;
            case R.id.dynamic_item_head:
            case R.id.dynamic_item_uid:
                if (displayedPost == null) return;

                String siliao = displayedPost != null && displayedPost.isSelf() ? "1" : "";
                Intent intent = new Intent(mContext, PersonalDetailActivity.class);
                intent.putExtra("user_id", displayedPost.getUser_id());
                intent.putExtra("siliao", siliao);
                // A post whose types is "1" opens the profile with user_show_type 3.
                if (TextUtils.equals("1", displayedPost.getTypes())) {
                    intent.putExtra("user_show_type", 3);
                }
                startActivity(intent);
                break;
            case R.id.tv_edit_or_follow:
                if (!SessionHelper.requireLoginActivity(this)) return;
                if (displayedPost == null) return;
                // Authors open their own post in the editor as "name_myitem". Others start a chat,
                // as with the chat button.
                if (displayedPost.isSelf()) {
                    Intent editIntent = new Intent(this, PostDynamicsActivity.class);
                    editIntent.putExtra("name_myitem", displayedPost);
                    startActivity(editIntent);
                } else {
                    if (loadedPost == null) return;
                    if (TextUtils.isEmpty(targetUserId) || TextUtils.isEmpty(targetName)) {
                        targetUserId = loadedPost.getUser_id();
                        targetName = loadedPost.getNicname();
                    }
                    startChat();
                }
                break;
            case R.id.ll_share_link:
                if (displayedPost == null) return;
                if (!TextUtils.isEmpty(displayedPost.getShurl())) {
                    ShareLinkRouter.openUrl(mContext, displayedPost.getShurl());
                }
                break;
            case R.id.ll_user_comment:
                // A null target makes the reply a top-level comment on the post.
                checkPowerAndReply(null, null);
                break;
            case R.id.text_address:
                if (displayedPost == null) return;
                Intent mapIntent = new Intent(mContext, MapActivity.class);
                String address = displayedPost.getAddress();
                // zbx is passed as longitude and zby as latitude.
                String lng = displayedPost.getZbx();
                String lat = displayedPost.getZby();
                mapIntent.putExtra("address", address);
                mapIntent.putExtra("lng", lng);
                mapIntent.putExtra("lat", lat);
                startActivity(mapIntent);
                break;

            case R.id.tv_show_all:
                // 展开全文后重新加载
                headBinding.tvDetailLeaveMessageCount.setVisibility(View.GONE);
                // Stays 1 for the rest of the screen's life, so refreshes also ask for the full
                // text.
                fullTextFlag = 1;
                loadComments(0);
                break;

            default:
                break;
        }

    }

    public void onStartClick(View source) {
        switch (source.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                // Opens the complaint screen with the author, the block flag kept current by
                // SYNC_DYNAMIC_BLACK, the post id and its share text. user_isadmin is always "0"
                // from here.
                if (SessionHelper.requireLoginActivity(this)) {
                    if (displayedPost == null) return;
                    Intent intent = new Intent(this, ComplaintItemActivity.class);
                    intent.putExtra("userid_ts", displayedPost.getUser_id());
                    intent.putExtra("user_isblack", displayedPost.getBlack());
                    intent.putExtra("user_isadmin", "0");
                    intent.putExtra("mHtId", htId);
                    intent.putExtra("mHtShareContent", displayedPost.getShareContent());
                    startActivity(intent);
                }
                break;
        }
    }
}

/*
 * Shows one user's profile page: a header with avatar, name, signature, follow and message
 * buttons, and a company or résumé card, above a list of that user's posts ("dynamics") and, for
 * company users, a tab of job listings. The first loadDynamics call returns both the profile,
 * which bindProfile renders, and the first page of posts. resolveUserType then picks one of three
 * card layouts and decides whether jobs are loaded. Both tabs share one RecyclerView, and
 * switchType swaps its adapter. Likes, comments and replies go through JobApiService and patch the
 * adapter's in-memory items, mirrored into MoreCommentDialog while it is showing.
 */
package com.syravio.home;

import com.bumptech.glide.request.target.CustomTarget;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.punch.UserSession;

import app.common.ClickThrottle;
import app.common.PostViewBinder;
import app.common.ImagePreviewHelper;
import app.common.LikeStateManager;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;

import app.api.ApiClient;
import app.api.JobApiService;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.XPopup;

import anim.LikeAnimator;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPersonaldetailBinding;
import com.syravio.home.adapter.MoreCommentsAdapter;
import com.syravio.home.adapter.PersonalDetailDynamicAdapter;
import com.syravio.home.adapter.PersonalDetailJobAdapter;
import com.syravio.job.CompanyRegActivity;
import com.syravio.job.MyResumeDetailActivity;
import com.syravio.module.common.CompanyDetailMoreJobsTo;
import com.syravio.module.common.MessagePage2To;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.ApiAddFriendsTo;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.post.FriendsTo;
import com.syravio.module.post.PersonalDetailsTo;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.SyncDynamicBlack;
import com.syravio.module.post.TiPowerTo;
import com.syravio.module.ronyun.RongUserInfoEx;
import com.syravio.module.search.CompanyDetailTo;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.search.PostDetailActivity;
import com.syravio.search.ResumeDetailActivity;
import com.syravio.user.PerfectInformationActivity;
import com.syravio.widget.KeyboardLayoutHelper;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.dialog.DynamicDeleteDialog;
import com.syravio.widget.dialog.InputPopup;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.MoreCommentDialog;
import com.lxj.xpopup.core.BasePopupView;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import onlinestatus.OnlineStatusHelper;

public class PersonalDetailActivity extends BaseActivity implements PersonalDetailDynamicAdapter.OnDynamicActionListener, MoreCommentsAdapter.OnCommentActionListener {

    /**
     * View binding inflated in onCreate; callbacks that can outlive the screen check it, or
     * isFinish(), before touching views.
     */
    public ActivityPersonaldetailBinding binding;

    /**
     * Last profile response. It is only assigned when its info block is non-null, so code that
     * checks details != null can read details.getInfo() directly.
     */
    public PersonalDetailsTo details;

    /**
     * Raw "siliao" extra from the launching intent; it is passed on unchanged in the bundle when a
     * private conversation is opened.
     */
    public String chatFlag;
    public boolean fromChat;
    /**
     * Forced user type from the "user_show_type" extra. -1 means none was given, so
     * resolveUserType derives the type itself.
     */
    public int showType;

    public String userId;

    /**
     * The two page counters start at different bases, 0 for posts and 1 for jobs, matching the
     * page == 0 and page == 1 first-page checks in loadDynamics and loadJobs.
     */
    public int dynamicPage = 0, jobPage = 1;

    public PersonalDetailDynamicAdapter dynamicAdapter;

    public PersonalDetailJobAdapter jobAdapter;

    /**
     * True while the job tab owns the RecyclerView. Load callbacks only update the empty-list text
     * for the tab that is currently shown.
     */
    public boolean isJobTab = false;

    /**
     * Comment permission returned by getLiuyanPower in onCommentClick. sendComment reads its rank
     * and n, so a comment can only be sent after that request has succeeded at least once.
     */
    public TiPowerTo tiPower;

    public BasePopupView popupView;

    public InputPopup inputPopup;

    /**
     * Target post id and the comment being replied to (null for a top-level comment).
     * showReplyInput sets them, and onInputSubmitted and the more-comments dialog read them when
     * the text is sent.
     */
    public String replyTargetId;

    public CommentTo replyComment;

    public MoreCommentDialog moreCommentDialog;

    public LikeAnimator mediaHelper;

    /**
     * Null until the first online-status result arrives; bindLastOnline leaves the header alone
     * while it is null.
     */
    public Boolean onlineStatus;

    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    /**
     * Cross-fade factory shared by every Glide load of the company card image.
     */
    public DrawableCrossFadeFactory imageOptions = new DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build();

    /**
     * Wires header and tab clicks to onStartClick, reads the launch extras, and builds both
     * adapters with load-more turned off and a pre-load distance of 2 items. Only the layout
     * manager is set here; the adapter is attached later by switchType. It ends by starting the
     * first post request (page 0) and subscribing to online status.
     */
    private void initView() {

        // On the ROM family RomUtils detects here, the header text sizes are set explicitly
        // instead of relying on the layout values.
        if (RomUtils.isXiaomi()) {
            binding.personDetailTop.eleventhText.setTextSize(19);
            binding.personDetailTop.tenthText.setTextSize(16);
            binding.personDetailTop.firstText.setTextSize(16);
            binding.personDetailTop.twelfthText.setTextSize(16);
            binding.personDetailTop.fifthText.setTextSize(15);
            binding.personDetailTop.thirteenthText.setTextSize(16);
        }

        binding.personDetailTop.eighthText.setOnClickListener(this::onStartClick);
        binding.personDetailTop.avatar.setOnClickListener(this::onStartClick);
        binding.personDetailTop.fourthText.setOnClickListener(this::onStartClick);
        binding.personDetailTop.thirdText.setOnClickListener(this::onStartClick);
        binding.personDetailTop.ninthText.setOnClickListener(this::onStartClick);
        binding.personDetailTop.secondLayout.setOnClickListener(this::onStartClick);
        binding.iv1.setOnClickListener(this::onStartClick);
        binding.iv2.setOnClickListener(this::onStartClick);
        binding.tvDetail1.setOnClickListener(this::onStartClick);
        binding.tvDetail3.setOnClickListener(this::onStartClick);

        userId = getIntent().getStringExtra("user_id");

        // A missing user id shows a toast and finishes the activity, because every request on this
        // screen is keyed by it.
        if (TextUtils.isEmpty(userId)) {
            showToast("对方的id为空");
            finish();
        }
        chatFlag = getIntent().getStringExtra("siliao");
        fromChat = getIntent().getBooleanExtra("isFormChat", false);
        showType = getIntent().getIntExtra("user_show_type", -1);

        // The iv2 header icon is hidden, but keeps its space, when viewing one's own profile.
        if (TextUtils.equals(userId, UserSession.getInstance().getUserId())) {
            binding.iv2.setVisibility(View.INVISIBLE);
        } else {
            binding.iv2.setVisibility(View.VISIBLE);
        }

        dynamicAdapter = new PersonalDetailDynamicAdapter();
        dynamicAdapter.setListener(this);

        dynamicAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        dynamicAdapter.getLoadMoreModule().setPreLoadNumber(2);
        dynamicAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreDynamics);
        // Load-more is not armed at construction; the first page's loadMoreComplete or loadMoreEnd
        // result decides whether scrolling near the end fetches more.
        dynamicAdapter.getLoadMoreModule().setEnableLoadMore(false);

        jobAdapter = new PersonalDetailJobAdapter();
        jobAdapter.setOnItemClickListener(this::onJobItemClick);

        jobAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        jobAdapter.getLoadMoreModule().setPreLoadNumber(2);
        jobAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreJobs);
        jobAdapter.getLoadMoreModule().setEnableLoadMore(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.contactRecycler.setLayoutManager(manager);

        loadDynamics(dynamicPage);

        observeOnlineStatus();
    }

    /**
     * Deletes a comment on the server, then removes the first local comment with the same hf_id
     * from the owning post, found by ht_id, and rebinds that row. The open more-comments dialog
     * gets the same removal. Network failures are silently ignored.
     */
    private void deleteComment(CommentTo to) {
        apiService.deleteReply(mUserHelper.getUserId(), to.getHf_id()).enqueue(new Callback<MessageTo<Void>>() {
            @Override
            public void onResponse(Call<MessageTo<Void>> call, Response<MessageTo<Void>> response) {
                // The activity may have finished while the request was in flight; its views must
                // not be touched then.
                if (isFinish()) return;
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().getCode() == 200) {
                    DynamicsTo dynamics = dynamicAdapter.findDynamicById(String.valueOf(to.getHt_id()));
                    if (dynamics != null) {
                        int position = dynamicAdapter.getItemPosition(dynamics);
                        Iterator<CommentTo> iterator = dynamics.getPl().iterator();
                        while (iterator.hasNext()) {
                            CommentTo entity = iterator.next();
                            if (to.getHf_id() == entity.getHf_id()) {
                                iterator.remove();
                                break;
                            }
                        }
                        // setData replaces the item at its own position, so the row redraws with
                        // the shortened comment list.
                        dynamicAdapter.setData(position, dynamics);
                    }
                    if (moreCommentDialog != null && moreCommentDialog.isShow()) {
                        moreCommentDialog.removeComment(to);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Void>> call, Throwable t) {

            }
        });
    }

    /**
     * Creates the reply popup lazily and only once. Its submit listener always reads the shared
     * replyTargetId and replyComment fields, so those must be set before the popup is shown.
     */
    private void ensureInputPopup() {
        if (inputPopup == null) {
            inputPopup = new InputPopup(this);
            inputPopup.setListener(this::onInputSubmitted);
        }
    }

    private void onInputSubmitted(Editable editable) {
        sendComment(replyTargetId, replyComment, editable.toString());
    }

    /**
     * Swaps the shared RecyclerView between posts (false) and jobs (true). It restyles the two tab
     * labels, 18sp bold for the selected tab and 16sp normal for the other, moves the underline,
     * and sets the matching empty-list text. It then scrolls to the top and shows that text only
     * when the newly attached adapter has no items.
     */
    private void switchType(boolean isJob) {
        isJobTab = isJob;
        if (isJobTab) {
            binding.tvDetail3.setTextColor(ContextCompat.getColor(this, R.color.dynamicMyTabSelectTv));
            binding.tvDetail3.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvDetail3.setTextSize(18);
            binding.viewHorizontal2.setVisibility(View.VISIBLE);

            binding.tvDetail1.setTextColor(ContextCompat.getColor(this, R.color.dynamicMyTabNormalTv));
            binding.tvDetail1.setTypeface(Typeface.DEFAULT);
            binding.tvDetail1.setTextSize(16);
            binding.viewHorizontal1.setVisibility(View.INVISIBLE);

            binding.contactRecycler.setAdapter(jobAdapter);
            binding.tvName.setText("暂无职位");
        } else {
            binding.tvDetail3.setTextColor(ContextCompat.getColor(this, R.color.dynamicMyTabNormalTv));
            binding.tvDetail3.setTypeface(Typeface.DEFAULT);
            binding.tvDetail3.setTextSize(16);
            binding.viewHorizontal2.setVisibility(View.INVISIBLE);

            binding.tvDetail1.setTextColor(ContextCompat.getColor(this, R.color.dynamicMyTabSelectTv));
            binding.tvDetail1.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvDetail1.setTextSize(18);
            binding.viewHorizontal1.setVisibility(View.VISIBLE);

            binding.contactRecycler.setAdapter(dynamicAdapter);
            binding.tvName.setText("暂无动态");
        }
        binding.contactRecycler.smoothScrollToPosition(0);
        binding.tvName.setVisibility(binding.contactRecycler.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the job detail screen for the tapped job. The company name comes from the loaded
     * profile and is null if the profile has not arrived yet.
     */
    private void onJobItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompanyDetailTo.CompanyDetailJob to = jobAdapter.getItem(position);
        if (to == null) return;

        Intent intent = new Intent(this, PostDetailActivity.class);
        intent.putExtra("title", to.getApply_post());
        intent.putExtra("jobs_id", to.getJobs_id());
        intent.putExtra("job7733_id", to.getJob7733_id());
        intent.putExtra("job_company", details != null && details.getInfo() != null ? details.getInfo().getComname() : null);
        intent.putExtra("job_money", to.getJob_salary());
        intent.putExtra("job_area", to.getWork_address());

        startActivity(intent);
    }

    /**
     * Posts a comment, or a reply when replyTo is non-null, to post htId. A top-level comment
     * sends 0 as the reply user and reply id. On success it clears the input and completes the
     * returned CommentTo with local values: post id, text, the current user's nickname, a relative
     * time label and the replied-to user. It then appends the comment to the post's list and to
     * the open dialog. htId must be a decimal integer string, because Integer.parseInt throws
     * otherwise.
     */
    public final void sendComment(String htId, CommentTo replyTo, final String content) {
        apiService.addReply(mUserHelper.getUserId(), htId, replyTo != null ? replyTo.getUser_id() : 0, content, tiPower.getRank(), tiPower.getN(), replyTo != null ? replyTo.getHf_id() : 0).enqueue(new Callback<MessageTo<CommentTo>>() {
            @Override
            public void onResponse(Call<MessageTo<CommentTo>> call, Response<MessageTo<CommentTo>> response) {
                if (isFinish()) return;
                showToastByResponseMsg(response);

                if (response.body() != null && response.body().getCode() == 200) {
                    inputPopup.setText("");
                    CommentTo to = response.body().getData();
                    to.setHt_id(Integer.parseInt(htId));
                    to.setHfcontent(content);
                    to.setNicname(mUserHelper.getUser().getNicname());

                    //时间默认给个 刚刚 本地化
                    to.setAddtime_end("刚刚");

                    if (replyTo != null) {
                        to.setHfnicname(replyTo.getNicname());
                        to.setHfuser_id(replyTo.getUser_id());
                    }

                    // Marks the comment as added locally, so adapters can treat it differently
                    // from server-loaded comments.
                    to.setNewAdd(true);

                    int position;
                    DynamicsTo dynamics = dynamicAdapter.findDynamicById(htId);
                    if (dynamics != null) {
                        position = dynamicAdapter.getItemPosition(dynamics);
                        // A post with no comments may have a null list, so one is created before
                        // the append.
                        if (dynamics.getPl() == null) {
                            dynamics.setPl(new ArrayList<>());
                        }
                        dynamics.getPl().add(to);
                        dynamicAdapter.setData(position, dynamics);
                    }
                    if (moreCommentDialog != null && moreCommentDialog.isShow()) {
                        moreCommentDialog.addComment(to);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageTo<CommentTo>> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the header from details: the avatar, with a role placeholder chosen from sex, the
     * follow, unfollow and message buttons, the names and the signature. It then renders the
     * company card and the last-online line. The sex text is mapped to a code before the icon
     * lookup, "男" to "2" and "女" to "1"; any other value is passed through unchanged.
     */
    public final void bindProfile() {
        String sex = details.getInfo().getSex();
        if (TextUtils.equals("男", sex)) {
            sex = "2";
        } else if (TextUtils.equals("女", sex)) {
            sex = "1";
        }
        int hdPlaceholder = SessionHelper.getRoleIconRes(sex);
        Glide.with(this)
                .load(details.getInfo().getFace())
                .placeholder(hdPlaceholder)
                .error(hdPlaceholder)
                .into(binding.personDetailTop.avatar);

        // On one's own profile the follow and message controls (third, fourth and eighth texts)
        // are hidden and the ninth text is shown instead.
        if (TextUtils.equals(userId, mUserHelper.getUserId())) {
            binding.personDetailTop.thirdText.setVisibility(View.GONE);
            binding.personDetailTop.fourthText.setVisibility(View.GONE);
            binding.personDetailTop.eighthText.setVisibility(View.GONE);
            binding.personDetailTop.ninthText.setVisibility(View.VISIBLE);
        } else {
            // isguanzhu == 1 shows thirdText, otherwise fourthText, so exactly one of the two is
            // visible. addFriend applies the same rule to its response.
            if (details.getInfo().getIsguanzhu() == 1) {
                binding.personDetailTop.thirdText.setVisibility(View.VISIBLE);
                binding.personDetailTop.fourthText.setVisibility(View.GONE);
            } else {
                binding.personDetailTop.thirdText.setVisibility(View.GONE);
                binding.personDetailTop.fourthText.setVisibility(View.VISIBLE);
            }

            // eighthText is shown only when ishide is 0.
            if (details.getInfo().getIshide() == 0) {
                binding.personDetailTop.eighthText.setVisibility(View.VISIBLE);
            } else {
                binding.personDetailTop.eighthText.setVisibility(View.GONE);
            }
            binding.personDetailTop.ninthText.setVisibility(View.GONE);

        }

        binding.tvTitle.setText(details.getInfo().getNicname());
        binding.personDetailTop.eleventhText.setText(details.getInfo().getNicname());

        if (!TextUtils.isEmpty(details.getInfo().getSigncontent())) {
            binding.personDetailTop.fifthText.setVisibility(View.VISIBLE);
            binding.personDetailTop.fifthText.setText(details.getInfo().getSigncontent());
        } else {
            binding.personDetailTop.fifthText.setVisibility(View.GONE);
        }
        bindCompanyInfo();
        bindLastOnline();
    }

    /**
     * Applies a status that is already known once the profile exists. This covers the case where
     * the online result came before details, since applyOnlineResult skips view updates while
     * details is null.
     */
    public final void bindLastOnline() {
        if (onlineStatus != null) {
            if (onlineStatus) {
                binding.personDetailTop.twelfthText.setVisibility(View.GONE);
                binding.personDetailTop.secondText.setVisibility(View.VISIBLE);
            } else {
                // When offline, the last-login line is shown only if the server sent a non-empty
                // onlinetime2.
                if (!TextUtils.isEmpty(details.getInfo().getOnlinetime2())) {
                    binding.personDetailTop.twelfthText.setVisibility(View.VISIBLE);
                    binding.personDetailTop.twelfthText.setText("最近登录：" + details.getInfo().getOnlinetime2());
                } else {
                    binding.personDetailTop.twelfthText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives the online-status lookup. A null result, or any status other than the online
     * string, counts as offline. It records the status for bindLastOnline and updates the views
     * now only when the profile has already loaded.
     */
    public final void applyOnlineResult(OnlineResultTo onlineInfo) {
        if (onlineInfo != null && TextUtils.equals("在线", onlineInfo.getStatus())) {
            onlineStatus = true;
            if (details != null) {
                binding.personDetailTop.twelfthText.setVisibility(View.GONE);
                binding.personDetailTop.secondText.setVisibility(View.VISIBLE);
            }
        } else {
            onlineStatus = false;
            if (details != null && !TextUtils.isEmpty(details.getInfo().getOnlinetime2())) {
                binding.personDetailTop.twelfthText.setVisibility(View.VISIBLE);
                binding.personDetailTop.twelfthText.setText("最近登录：" + details.getInfo().getOnlinetime2());
            } else {
                binding.personDetailTop.twelfthText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Renders the card for the type from resolveUserType. Type 1 shows the service badge, a fixed
     * title and the zhiwu line. Type 2 shows the renzheng badge when it equals "1", plus the
     * company name and zhiwu. Type 3 shows a résumé link only when per_url is set, then the age
     * and sex lines. Any other value hides the badge and the card.
     */
    public final void bindCompanyInfo() {
        if (details == null) return;
        int type = resolveUserType();
        switch (type) {
            case 1:
                binding.personDetailTop.icon.setVisibility(View.VISIBLE);
                binding.personDetailTop.icon.setBackgroundDrawable(mContext.getDrawable(R.mipmap.ic_badge_kefu));
                binding.personDetailTop.firstLayout.setVisibility(View.VISIBLE);
                binding.personDetailTop.sixthText.setText("九一官方客服");
                binding.personDetailTop.sixthText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_badge_auth_small, 0, 0, 0);
                Glide.with(mContext).load(R.mipmap.ic_logo_kefu).transition(DrawableTransitionOptions.with(imageOptions)).into(binding.personDetailTop.image);

                binding.personDetailTop.firstText.setVisibility(View.GONE);
                if (TextUtils.isEmpty(details.getInfo().getZhiwu())) {
                    binding.personDetailTop.tenthText.setVisibility(View.GONE);
                } else {
                    binding.personDetailTop.tenthText.setText(details.getInfo().getZhiwu());
                    binding.personDetailTop.tenthText.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if ("1".equals(details.getInfo().getRenzheng())) {
                    binding.personDetailTop.icon.setVisibility(View.VISIBLE);
                    binding.personDetailTop.icon.setBackgroundResource(R.mipmap.ic_badge_auth);
                } else {
                    binding.personDetailTop.icon.setVisibility(View.GONE);
                }
                binding.personDetailTop.firstLayout.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.ic_logo_kefu).transition(DrawableTransitionOptions.with(imageOptions)).into(binding.personDetailTop.image);
                binding.personDetailTop.sixthText.setText("" + details.getInfo().getComname());
                binding.personDetailTop.sixthText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_badge_auth_small, 0, 0, 0);

                binding.personDetailTop.firstText.setVisibility(View.GONE);
                if (TextUtils.isEmpty(details.getInfo().getZhiwu())) {
                    binding.personDetailTop.tenthText.setVisibility(View.GONE);
                } else {
                    binding.personDetailTop.tenthText.setText(details.getInfo().getZhiwu());
                    binding.personDetailTop.tenthText.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // firstLayout is not hidden when per_url is empty, so it keeps whatever visibility
                // the layout gave it.
                if (!TextUtils.isEmpty(details.getInfo().getPer_url())) {
                    binding.personDetailTop.sixthText.setText("查看简历");
                    binding.personDetailTop.firstLayout.setVisibility(View.VISIBLE);
                }
                Glide.with(mContext).load(R.mipmap.ic_logo_company_default).transition(DrawableTransitionOptions.with(imageOptions)).into(binding.personDetailTop.image);
                binding.personDetailTop.sixthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (TextUtils.isEmpty(details.getInfo().getPyear())) {
                    binding.personDetailTop.firstText.setVisibility(View.GONE);
                } else {
                    binding.personDetailTop.firstText.setVisibility(View.VISIBLE);
                    // The age line appends a unit suffix to pyear, so "28" is shown as "28岁".
                    binding.personDetailTop.firstText.setText(details.getInfo().getPyear() + "岁");
                }
                if (TextUtils.isEmpty(details.getInfo().getSex())) {
                    binding.personDetailTop.tenthText.setVisibility(View.GONE);
                } else {
                    binding.personDetailTop.tenthText.setText(details.getInfo().getSex());
                    binding.personDetailTop.tenthText.setVisibility(View.VISIBLE);
                }
                break;
            default:
                binding.personDetailTop.icon.setVisibility(View.GONE);
                binding.personDetailTop.firstLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Likes or unlikes a post depending on its current LikeStateManager state: isLike is 1 to like
     * and 0 to unlike. The tapped view is disabled until the request ends, so repeated taps cannot
     * send overlapping requests. On success it updates the shared like state, moves the count by
     * ±1, rebinds only the like UI through the payload, and broadcasts the change so other screens
     * showing the post can sync.
     */
    public final void toggleLike(int position, View view, DynamicsTo to) {
        view.setEnabled(false);
        int isLike = LikeStateManager.getInstance().isLiked(to.getHt_id()) ? 0 : 1;
        apiService.addZan(mUserHelper.getUserId(), to.getUser_id(), to.getHt_id(), isLike).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) return;
                view.setEnabled(true);
                if (response.body() != null && response.body().getCode() == 200) {
                    LikeStateManager.getInstance().setLikeState(to.getHt_id(), isLike);
                    to.setZan(to.getZan() + (isLike == 1 ? 1 : -1));
                    dynamicAdapter.notifyItemChanged(position, "pay_load_zan_ui");
                    EventBus.getDefault().post(new Event(EventCode.SYNC_DYNAMIC_ZAN, to));
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (isFinish()) return;
                // Failure re-enables the button and leaves the count and like state unchanged.
                view.setEnabled(true);
            }
        });
    }

    /**
     * Loads one page of posts together with the profile. Page 0 sends an empty cursor. Later pages
     * send the ht_id of the last loaded post, so the server continues after it; the counter itself
     * only marks first page versus more.
     */
    public final void loadDynamics(int page) {
        String maxHtId = "";
        if (page != 0 && !dynamicAdapter.getData().isEmpty()) {
            maxHtId = dynamicAdapter.getData().get(dynamicAdapter.getData().size() - 1).getHt_id();
        }
        String userId = mUserHelper.getUserId();
        String roleKey = mUserHelper.getRoleKey();

        apiService.getUserList(maxHtId, this.userId, userId, roleKey).enqueue(new Callback<MessageTo<PersonalDetailsTo>>() {
            @Override
            public void onResponse(Call<MessageTo<PersonalDetailsTo>> call, Response<MessageTo<PersonalDetailsTo>> response) {
                if (isFinish() || binding == null) {
                    return;
                }

                // A 200 response refreshes the profile on every page, not only the first, and
                // bindProfile runs again each time.
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body().getData() != null && response.body().getData().getInfo() != null) {
                        details = response.body().getData();
                        bindProfile();
                    }

                    List<DynamicsTo> list = new ArrayList<>();
                    if (response.body().getData() != null && response.body().getData().getData() != null) {
                        list.addAll(response.body().getData().getData());
                    }
                    // On the first page, company users (type 2) get the job tab and a job request,
                    // and that request's result picks the starting tab. Everyone else is put
                    // straight on the posts tab.
                    if (page == 0) {
                        if (resolveUserType() == 2) {
                            binding.bottomView.setVisibility(View.VISIBLE);
                            loadJobs(jobPage);
                        } else {
                            switchType(false);
                        }

                        if (response.body().getData() != null) {
                            binding.tvDetail2.setText(String.valueOf(response.body().getData().getHt_count()));
                        }
                        dynamicAdapter.setList(list);
                    } else {
                        dynamicAdapter.addData(list);
                    }
                    // More pages stay enabled only when this page returned items and the reported
                    // pages value is at most the number of items returned. For example, 10 items
                    // with pages 10 allows more, while 0 items, or pages 12 with 10 items, ends
                    // loading.
                    if (list.size() > 0 && response.body().getData().getPages() <= list.size()) {
                        dynamicAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        dynamicAdapter.getLoadMoreModule().loadMoreEnd();
                    }

                    if (!isJobTab) {
                        binding.tvName.setText("暂无动态");
                        binding.tvName.setVisibility(dynamicAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    }
                } else {
                    // A failed page rolls the counter back, so the next load-more asks for the
                    // same page again; it never goes below 0.
                    if (dynamicPage > 0) {
                        dynamicPage--;
                    }
                    dynamicAdapter.getLoadMoreModule().loadMoreFail();
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<PersonalDetailsTo>> call, Throwable t) {
                t.printStackTrace();
                if (isFinish() || binding == null) return;

                if (dynamicPage > 0) {
                    dynamicPage--;
                }
                dynamicAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Loads one page of the user's jobs by job7733 id and user id, using the jobPage counter for
     * the page number. Page 1 sets the total count and chooses the starting tab: the job tab,
     * unless there are no jobs and posts exist. More pages stay enabled while current_page <
     * last_page, so page 1 of 3 allows more and page 3 of 3 ends.
     */
    public final void loadJobs(int page) {
        String job7733Id = "";
        if (details != null && details.getInfo() != null) {
            job7733Id = details.getInfo().getJob7733_id();
        }
        String userId = this.userId;

        apiService.getMoreJobs(job7733Id, userId, jobPage).enqueue(new Callback<MessagePage2To<CompanyDetailMoreJobsTo>>() {
            @Override
            public void onResponse(Call<MessagePage2To<CompanyDetailMoreJobsTo>> call, Response<MessagePage2To<CompanyDetailMoreJobsTo>> response) {
                if (isFinish() || binding == null) {
                    return;
                }

                if (response.body() != null && response.body().getCode() == 200) {
                    List<CompanyDetailTo.CompanyDetailJob> list = new ArrayList<>();
                    if (response.body().getData() != null && response.body().getData().getData() != null) {
                        list.addAll(response.body().getData().getData());
                    }
                    if (page == 1) {
                        if (response.body().getData() != null) {
                            binding.tvDetail4.setText(String.valueOf(response.body().getData().getTotal()));
                        }
                        // The tab choice is made here rather than in loadDynamics because only now
                        // is it known whether the job list is empty.
                        switchType(list.isEmpty() && dynamicAdapter.getData().size() > 0 ? false : true);
                        jobAdapter.setList(list);
                    } else {
                        jobAdapter.addData(list);
                    }
                    if (list.size() > 0 && response.body().getData().getCurrent_page() < response.body().getData().getLast_page()) {
                        jobAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        jobAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    if (isJobTab) {
                        binding.tvName.setText("暂无职位");
                        binding.tvName.setVisibility(jobAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    }
                } else {
                    // Like the post counter, the job counter is rolled back on failure but never
                    // below its base of 1.
                    if (jobPage > 1) jobPage--;
                    jobAdapter.getLoadMoreModule().loadMoreFail();
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<MessagePage2To<CompanyDetailMoreJobsTo>> call, Throwable t) {
                Timber.e(t);
                if (isFinish() || binding == null) return;

                if (jobPage > 1) {
                    jobPage--;
                }
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Subscribes to the user's online status through a Glide-style CustomTarget. A ready result is
     * applied as is. A cleared load is treated as offline by passing null.
     */
    public final void observeOnlineStatus() {
        CustomTarget<OnlineResultTo> target = new CustomTarget<OnlineResultTo>() {
            @Override
            public void onResourceReady(OnlineResultTo resource, Transition<? super OnlineResultTo> transition) {
                if (isFinish()) return;
                applyOnlineResult(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                if (isFinish()) return;
                applyOnlineResult(null);
            }
        };
        OnlineStatusHelper.getInstance().loadOnlineStatusInto(this, userId, target);
    }

    /**
     * Asks for confirmation in a popup destroyed on dismiss, then deletes the comment.
     */
    public final void confirmDeleteComment(CommentTo to) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new DynamicDeleteDialog(this, () -> deleteCommentConfirmed(to)))
                .show();
    }

    @Override
    public void onCommentClick(String htId, CommentTo to, View view) {
        // A tap on another user's comment, or a null comment, means a new comment or reply. The
        // permission is fetched first, and a non-zero rank shows a tip popup whose confirm action
        // opens the input after a 300 ms delay. On one's own comment, a zan value of "1" shows a
        // toast instead of the delete dialog.
        if (to == null || !TextUtils.equals(mUserHelper.getUserId(), "" + to.getUser_id())) {  //自己发布的评论删除
            // The popup must exist before showReplyInput runs, because that method uses inputPopup
            // without a null check.
            ensureInputPopup();
            apiService.getLiuyanPower(mUserHelper.getUserId(), htId).enqueue(new Callback<MessageTo<TiPowerTo>>() {
                @Override
                public void onResponse(Call<MessageTo<TiPowerTo>> call, Response<MessageTo<TiPowerTo>> response) {
                    if (isFinish()) return;
                    if (response.body() != null && response.body().getCode() == 200) {
                        tiPower = response.body().getData();
                        if (tiPower.getRank() != 0) {
                            popupView = PostViewBinder.showTipPopup(
                                    PersonalDetailActivity.this, tiPower, () -> new Handler().postDelayed(() -> handleOnlineReply(htId, to, view), 300)
                            );
                            popupView.show();
                        } else {
                            handleOnlineReply(htId, to, view);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MessageTo<TiPowerTo>> call, Throwable t) {

                }
            });
        } else {
            if (TextUtils.equals(to.getZan(), "1")) {
                showToast("请点击取消关注");
            } else {
                confirmDeleteComment(to);
            }
        }

    }

    /**
     * Rechecks isFinish because this can run from a delayed Handler post, after the activity has
     * closed.
     */
    private void handleOnlineReply(String htId, CommentTo to, View view) {
        if (isFinish()) return;

        showReplyInput(htId, to, view);
    }

    /**
     * Opens another instance of this screen for the comment's author. The "siliao" extra is "1"
     * only when the logged-in user is the one in the comment's htuser_id.
     */
    @Override
    public void onActionClick(CommentTo to) {
        String userid = "" + to.getUser_id();
        Intent intent = new Intent(this, PersonalDetailActivity.class);
        String chatflag = "";
        //当前登录用户是该动态的发布者时传 1
        if (UserSession.getInstance().isLoggedIn()) {
            if (TextUtils.equals(UserSession.getInstance().getUserId(), to.getHtuser_id())) {
                chatflag = "1";
            }
        }

        intent.putExtra("user_id", userid);
        intent.putExtra("siliao", chatflag);
        startActivity(intent);
    }

    @Override
    public void onPhotoClick(ImageView v, PhotoTo photo) {
        ImagePreviewHelper.previewPhoto(mContext, v, photo);
    }

    @Override
    public void onPhotosShow(ImageView targetView, SparseArray rects, List photos, int currentPosition) {
        if (photos == null || photos.isEmpty()) return;
        ImagePreviewHelper.previewImages(mContext, rects, photos, currentPosition);
    }

    /**
     * toggleLike only sends the request, so the state check below still sees the value from before
     * the tap. The one-shot animation plays only when the tap is a like, not an unlike.
     */
    @Override
    public void onZanClick(int position, View alphaView, View zanView, DynamicsTo to) {
        if (SessionHelper.requireLoginActivity(this)) {
            toggleLike(position, zanView, to);
            if (!LikeStateManager.getInstance().isLiked(to.getHt_id())) {
                if (mediaHelper == null) {
                    mediaHelper = new LikeAnimator(this);
                }
                mediaHelper.playLike(to.getHt_id(), alphaView, 6);
            }
        }
    }

    /**
     * Starts the repeating like animation and sends a like only if the post is not liked yet, so
     * this path never unlikes.
     */
    @Override
    public void onZanSelected(int position, View alphaView, View zanView, DynamicsTo to) {
        if (SessionHelper.requireLoginActivity(this)) {
            if (mediaHelper == null) {
                mediaHelper = new LikeAnimator(this);
            }
            mediaHelper.startLikeLoop(to.getHt_id(), alphaView, 6);
            if (!LikeStateManager.getInstance().isLiked(to.getHt_id())) {
                toggleLike(position, zanView, to);
            }
        }
    }

    /**
     * Stops the repeating animation when the gesture that started it is cancelled.
     */
    @Override
    public void onZanCancelled() {
        if (mediaHelper != null && mediaHelper.isRunning()) {
            mediaHelper.stop();
        }
    }

    /**
     * Creates the more-comments dialog once and reuses it. Text typed in it is sent with the
     * current replyComment, and taps on its comments go through onCommentClick like list taps.
     */
    @Override
    public void onMoreComments(DynamicsTo to) {
        if (moreCommentDialog == null) {
            moreCommentDialog = new MoreCommentDialog(this);
            moreCommentDialog.setListener(new MoreCommentDialog.CommentActionListener() {
                @Override
                public void onInputSend(String htId, String content) {
                    sendComment(htId, replyComment, content);
                }

                @Override
                public void onReplyClick(String htId, CommentTo to, View view) {
                    onCommentClick(htId, to, view);
                }
            });
            moreCommentDialog.setOnItemClickListening(this);
        }
        moreCommentDialog.showReplyDialog(to);
    }

    @Override
    public void onAddressSelected(DynamicsTo to) {
        Intent intent = new Intent(mContext, MapActivity.class);
        String address = to.getAddress();
        String zbx = to.getZbx();
        String zby = to.getZby();
        intent.putExtra("address", address);
        intent.putExtra("lng", zbx);
        intent.putExtra("lat", zby);
        startActivity(intent);
    }

    @Override
    public void onAvatarSelected(DynamicsTo to) {
        ShareLinkRouter.openUrl(mContext, to.getShurl());
    }

    /**
     * Sends the follow request and redraws the follow buttons from the response: a returned id of
     * 1 shows thirdText, otherwise fourthText. The eighthText button follows the response's ishide
     * flag, but stays hidden when the target is the current user.
     */
    public final void addFriend(String friendID) {
        apiService.getAddFriends(mUserHelper.getUserId(), friendID, UserSession.getInstance().getRoleKey()).enqueue(new Callback<ApiAddFriendsTo>() {
            @Override
            public void onResponse(Call<ApiAddFriendsTo> call, Response<ApiAddFriendsTo> response) {
                if (isFinish()) return;

                if (response.body() != null && response.body().getCode() == 200) {
                    FriendsTo friendsTo = response.body().getData();
                    if (friendsTo.getId() == 1) {
                        binding.personDetailTop.thirdText.setVisibility(View.VISIBLE);
                        binding.personDetailTop.fourthText.setVisibility(View.GONE);
                    } else {
                        binding.personDetailTop.thirdText.setVisibility(View.GONE);
                        binding.personDetailTop.fourthText.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.equals(friendID, mUserHelper.getUserId())) {
                        if (response.body().getIshide() == 0) {
                            binding.personDetailTop.eighthText.setVisibility(View.VISIBLE);
                        } else {
                            binding.personDetailTop.eighthText.setVisibility(View.GONE);
                        }
                    } else {
                        binding.personDetailTop.eighthText.setVisibility(View.GONE);
                    }

                    Timber.i("成功加好友1==%s", friendsTo.getId());
                    showToastByResponseMsg(response);
                } else {
                    showToastByResponseMsg(response);
                }

            }

            @Override
            public void onFailure(Call<ApiAddFriendsTo> call, Throwable t) {

            }
        });
    }

    /**
     * Classifies the viewed user: 1 service account, 2 company, 3 personal. An explicit showType
     * wins. Screens opened from chat use the cached Rong IM user info and fall back to 3 when it
     * is missing. Otherwise a non-empty kf_url gives 1 and a non-empty comname gives 2. Before the
     * profile arrives, the non-chat path returns 3.
     */
    public final int resolveUserType() {
        if (showType != -1) return showType;
        if (fromChat) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
            if (userInfo == null) {
                return 3;
            } else {
                RongUserInfoEx ex = RongUserInfoEx.convert(true, userInfo);
                if (ex == null) {
                    return 3;
                }
                if (ex.isKeFu()) return 1;
                if (ex.isCompany()) return 2;
                return 3;
            }
        } else {
            if (details == null) return 3;

            if (!TextUtils.isEmpty(details.getInfo().getKf_url())) {
                return 1;
            }

            if (!TextUtils.isEmpty(details.getInfo().getComname())) {
                return 2;
            }

            return 3;
        }
    }

    /**
     * The binding must be inflated before initView, which reads its views and starts requests. The
     * status bar is made transparent so the header can draw under it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonaldetailBinding.inflate(getLayoutInflater());

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        setContentView(binding.getRoot());
        KeyboardLayoutHelper.assist(this);
        initToolBar(binding.toolbar, 0);

        initView();

        setupAppBar();
    }

    /**
     * Keeps the cached isblack flag current when another screen changes the block state of this
     * user, so the menu screen receives the up-to-date value.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        if (event.getCode() == EventCode.SYNC_DYNAMIC_BLACK) {
            SyncDynamicBlack toblack = (SyncDynamicBlack) event.getData();
            if (details != null && toblack != null) {
                if (TextUtils.equals(userId, toblack.getUserid_ts())) {
                    details.getInfo().setIsblack(toblack.getBlack());
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Releases the like animator whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaHelper != null) {
            mediaHelper.release();
        }
    }

    /**
     * Single click handler for the header and tab views, dispatched by view id. Actions that need
     * a logged-in user go through SessionHelper.requireLoginActivity first. The message, menu and
     * card actions do nothing until the profile has loaded.
     */
    public void onStartClick(View v) {
        switch (v.getId()) {
            case R.id.ig_back:
                doOnBackPressed();
                break;
            case R.id.text_add_friendon:
            case R.id.text_add_friends:// 添加关注
                if (SessionHelper.requireLoginActivity(this))
                    addFriend(String.valueOf(userId));
                break;
            case R.id.text_send_msg:
                if (SessionHelper.requireLoginActivity(this)) {
                    if (details != null && details.getInfo() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("siliao", chatFlag);
                        bundle.putString("title", details.getInfo().getNicname());
                        RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, String.valueOf(userId), bundle);
                    }
                }
                break;
            case R.id.ig_menu:
                if (SessionHelper.requireLoginActivity(this) && details != null) {
                    Intent intent = new Intent(this, ComplaintItemActivity.class);
                    intent.putExtra("userid_ts", userId);
                    intent.putExtra("user_isblack", details.getInfo().getIsblack());
                    intent.putExtra("user_isadmin", details.getInfo().getIsadmin());
                    startActivity(intent);
                }
                break;
            case R.id.lin_option:
                if (details == null) {
                    return;
                }
                // A non-empty service URL opens the web view before any type check, whatever
                // resolveUserType would return.
                if (details.getInfo() != null && !TextUtils.isEmpty(details.getInfo().getKf_url())) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("isFullScreen", true);
                    intent.putExtra("URL", details.getInfo().getKf_url());
                    mContext.startActivity(intent);
                    return;
                }
                int userType = resolveUserType();
                switch (userType) {
                    case 1:
                        if (details.getInfo() != null && !TextUtils.isEmpty(details.getInfo().getKf_url())) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("isFullScreen", true);
                            intent.putExtra("URL", details.getInfo().getKf_url());
                            mContext.startActivity(intent);
                        } else {
                            showToast("参数错误，请刷新重试！");
                        }
                        break;
                    case 2:
                        if (details.getInfo() != null && !TextUtils.isEmpty(details.getInfo().getJob7733_id())) {
                            Intent companyIntent = new Intent(this, CompanyDetailActivity.class);
                            companyIntent.putExtra("job7733_id", details.getInfo().getJob7733_id());
                            companyIntent.putExtra("txtmem_name", details.getInfo().getComname());
                            mContext.startActivity(companyIntent);
                        } else {
                            showToast("参数错误，请刷新重试！");
                        }
                        break;
                    // For personal users: one's own card opens one's own résumé. A company account
                    // in company mode opens the résumé detail; in any other mode it is offered a
                    // switch to company. A non-company account is sent to company registration.
                    case 3:
                        if (SessionHelper.requireLoginActivity(this)) {
                            if (TextUtils.equals(userId, UserSession.getInstance().getUserId())) {
                                Intent intent = new Intent(this, MyResumeDetailActivity.class);
                                startActivity(intent);
                            } else {
                                if (UserSession.getInstance().isCompany()) {//企业查看详情
                                    // The résumé screen needs person_id, so a profile without it
                                    // shows the parameter-error toast.
                                    if (details.getInfo() != null && !TextUtils.isEmpty(details.getInfo().getPerson_id())) {
                                        if (UserSession.getInstance().isCompanyType()) {
                                            Intent intent = new Intent(this, ResumeDetailActivity.class);
                                            intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, details.getInfo().getPerson_id());
                                            intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, details.getInfo().getTables_id());
                                            mContext.startActivity(intent);
                                        } else {
                                            new XPopup.Builder(this)
                                                    .isDestroyOnDismiss(true)
                                                    .asCustom(new JYConfirmPopupView3(this, null, "\n" + "查看简历需切换成企业账号，是否切换?" + "\n", "确定", () -> switchToCompany()))
                                                    .show();
                                        }
                                    } else {
                                        showToast("参数错误，请刷新重试！");
                                    }
                                } else {
                                    Intent intent = new Intent(this, CompanyRegActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                        break;
                }
                break;
            case R.id.tv_edit: {
                Intent intent = new Intent(this, PerfectInformationActivity.class);
                mContext.startActivity(intent);
                break;
            }
            // Tab taps only call switchType when the tab actually changes, which avoids restyling
            // and scrolling to the top for nothing.
            case R.id.tv_dynamic:
                if (isJobTab) {
                    switchType(false);
                }
                break;
            case R.id.tv_job:
                if (!isJobTab) {
                    switchType(true);
                }
                break;
        }
    }

    /**
     * Grows the bottomLine view by the status-bar height because the status bar is transparent.
     * Since this adds to the current height, it must run only once. It then links the bar's title
     * and line fade to the app-bar collapse offset.
     */
    public final void setupAppBar() {
        ViewGroup.LayoutParams params = binding.bottomLine.getLayoutParams();
        if (params != null) {
            params.height += ImmersionBar.getStatusBarHeight(PersonalDetailActivity.this);
            binding.bottomLine.setLayoutParams(params);
        }

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffset);
    }

    /**
     * Returns false when the dialog has never been created or does not take the hint, which makes
     * the caller fall back to inputPopup.
     */
    public final boolean isReplyHintShown(String hint) {
        boolean handled = false;
        if (moreCommentDialog != null) {
            handled = moreCommentDialog.showInput(hint);
        }
        return handled;
    }

    /**
     * Fades the title and bottom line in as the app bar collapses. alpha is the scrolled distance
     * over the total scroll range: an offset of -150 with a range of 300 gives 0.5, and full
     * collapse gives 1.
     */
    public final void onAppBarOffset(AppBarLayout layout, int verticalOffset) {
        float offsetLength = Math.abs(verticalOffset * 1.0f);
        float alpha = offsetLength / layout.getTotalScrollRange();
        binding.bottomLine.setAlpha(alpha);
        binding.tvTitle.setAlpha(alpha);

    }

    /**
     * Called by the adapter's load-more module; the counter is advanced before the request and
     * rolled back if it fails.
     */
    public final void loadMoreDynamics() {
        dynamicPage++;
        loadDynamics(dynamicPage);
    }

    public final void loadMoreJobs() {
        jobPage++;
        loadJobs(jobPage);
    }

    /**
     * Only changes the local session type to company and broadcasts the change; no request is sent
     * from here.
     */
    public final void switchToCompany() {
        UserSession.getInstance().setUserType(2);
        EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, true));
        showToast("切换成功！");
    }

    public final void deleteCommentConfirmed(CommentTo to) {
        deleteComment(to);
    }

    /**
     * Opens the reply input for post htId, targeting comment `to` or the post itself when `to` is
     * null. Taps on the same view within 1000 ms are ignored. The reply target is stored first so
     * that a later submit from either the dialog or inputPopup uses it. The input opens in the
     * more-comments dialog when it accepts the hint, and otherwise in inputPopup anchored to the
     * list and the tapped view.
     */
    public final void showReplyInput(String htId, CommentTo to, View dynamicView) {
        if (SessionHelper.requireLoginActivity(this)) {
            if (ClickThrottle.isRepeatClickWithin(dynamicView, 1000L)) {
                Timber.i("是否重复点击了");
                return;
            }
            replyTargetId = htId;
            replyComment = to;
            String hint;
            if (to != null) {
                hint = "回复:" + to.getNicname() + "（请文明用语）";
            } else {
                hint = "回复（请文明用语）";
            }
            if (!isReplyHintShown(hint)) {
                inputPopup.attachTo(binding.contactRecycler, dynamicView);
                inputPopup.setHint(hint);
                inputPopup.showPopup(htId);
            }
        }
    }
}

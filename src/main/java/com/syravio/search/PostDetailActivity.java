/*
 * Shows the detail of one job post and lets the viewer act on it: chat with the poster, deliver a
 * resume, comment, favourite, report or share, or, on their own post, stop, reopen, edit or
 * promote it. onCreate reads the ids from the Intent, builds a header view that sits inside the
 * comments RecyclerView, pre-fills it from Intent extras and calls loadDetail. A successful detail
 * response goes through renderDetail and then starts loadComments and loadViewStats, whose user
 * list feeds the publisher, contact and avatar views. Shared state lives in fields, chiefly
 * postDetail, the last detail payload, and userItems, whose first entry every chat and resume path
 * treats as the post's contact. Scrolling the list drives a three-stage sticky title and moves the
 * danmu layer, while swipe or drift-bottle mode replaces the screen with a new instance for the
 * next job.
 */
package com.syravio.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.base.MainApp;
import com.syravio.databinding.ActivityPostDetailBinding;
import com.syravio.databinding.DialogPostStopBinding;
import com.syravio.databinding.ItemPostDetailUserBinding;
import com.syravio.databinding.ItemQuickEmptySpaceBinding;
import com.syravio.databinding.ViewJobErrorBinding;
import com.syravio.databinding.ViewPostDetailTopBinding;
import com.syravio.databinding.ViewPostDetailTopCommonBinding;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.MapActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.im.AIProxyManager;
import com.syravio.im.ChatLocationSelectActivity;
import com.syravio.im.RongImManager;
import com.syravio.im.message.SingleResume;
import com.syravio.im.message.StartChatMessage;
import com.syravio.job.PostJobEditActivity;
import com.syravio.job.PostJobInputDayActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.common.SaveHomeTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.DriftBottleItemTo;
import com.syravio.module.job.JobCommentResultTo;
import com.syravio.module.job.JobDanmuEntity;
import com.syravio.module.job.JobDanmuItemTo;
import com.syravio.module.job.JobSwipeItemTo;
import com.syravio.module.ronyun.ChatLocationSelectItemBean;
import com.syravio.module.ronyun.MessageItemPackage;
import com.syravio.module.ronyun.TextMessageExtraModel;
import com.syravio.module.search.ApiResumeHireResultTo;
import com.syravio.module.search.PostCommentItemTo;
import com.syravio.module.search.PostDetailLookTo;
import com.syravio.module.search.PostDetailTo;
import com.syravio.module.search.PostDetailUserItemTo;
import com.syravio.module.search.SendResumeSuccessTo;
import com.syravio.search.adapter.PostDetailCommentAdapter;
import com.syravio.utils.link.JYLinkify;
import com.syravio.utils.link.LinkUtils;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.PageSwipeLayout;
import com.syravio.widget.ShareHelper;
import com.syravio.widget.dialog.DepartmentMoreJobsDialog;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.LocalWordsDialog;
import com.syravio.widget.dialog.PostDetailPushDialog;
import com.syravio.widget.dialog.ReportPost2Dialog;
import com.syravio.widget.dialog.ReportPostDialog;
import com.syravio.widget.dialog.ResumeDetailConfirmDialog;
import com.syravio.widget.dialog.ShareDialog;
import com.syravio.widget.dialog.SharePostPosterDialog;
import com.syravio.widget.dialog.ViceSpeechDialog;
import com.syravio.widget.dialog.VoiceInputConfirmDialog;
import com.syravio.widget.xdanmuku.DanmuModel;
import com.lxj.xpopup.core.BasePopupView;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.jobs.JobDanmuAdapter;

import app.common.CenteredImageSpan;
import app.common.ClickThrottle;
import app.common.DisposableManager;
import app.common.DriftBottleQueue;
import app.common.ExpiryStore;
import app.common.ImagePreviewHelper;
import app.common.JobBarrageRecentCache;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocalSaveCache;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.LocationRefresher;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.RecyclerViewUtils;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;
import app.common.SpeechRecognizer;
import app.common.SwipeManager;

import app.api.ApiClient;
import app.api.JobApiService;
import app.api.RongYunApi;

import app.config.PrefKeys;

import com.syravio.db.BrowseHistoryStore;
import com.syravio.db.entity.BrowseHistoryEntry;

import onlinestatus.OnlineStatusHelper;
import onlinestatus.OnlineStatusTarget;

import anim.AnimationHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Taps on the screen's buttons and on many header views arrive at the one onClick, which drops
 * repeats within 800 ms and dispatches on the view id. Most public fields are plain instance state
 * shared between callbacks. The int and float fields set to -1 are layout measurements that
 * updateScrollState fills in lazily on first use.
 */
public class PostDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Belongs to this screen instance. It is set while a detail request is running and read by the
     * delayed showDanmuLayer.
     */
    public boolean detailLoading;
    /**
     * It is true while this screen's comment submission is running and read by the delayed
     * showRefreshLoading.
     */
    public boolean submitting;
    /**
     * Built by showPoster on first use from the postDetail of that moment and reused afterwards,
     * so a later refresh does not rebuild it.
     */
    public SharePostPosterDialog posterDialog;
    /**
     * Null until showStopState first inflates the vsQa stub. After that the same views are reused,
     * and only the message text and the company button's visibility change.
     */
    public DialogPostStopBinding stopBinding;
    /**
     * Built once by showReportDialog with the complaint list of the detail loaded at that time.
     * isPopupShowing also checks it, so keyboard changes do not move the header while the dialog
     * is up.
     */
    public ReportPost2Dialog reportDialog;
    /**
     * Holds the latest voice-input confirmation popup. It is built with isDestroyOnDismiss(false),
     * and isPopupShowing reads its isShow to pause keyboard-driven layout changes.
     */
    public BasePopupView voicePopup;
    /**
     * Built on the first showMoreJobs call and shown again only when it is not already showing.
     */
    public BasePopupView moreJobsPopup;
    public ActivityPostDetailBinding binding;
    /**
     * Header view inflated in initView and added as the adapter's header, so it scrolls with the
     * comments; topCommonBinding is bound to the same root view.
     */
    public ViewPostDetailTopBinding topBinding;
    public ViewPostDetailTopCommonBinding topCommonBinding;
    /**
     * jobsId and job7733Id come from the Intent, and both must be non-empty or the screen
     * finishes. When the detail request answers with code 500 and job7733Id is empty, it can later
     * be read from job_url.
     */
    public String jobsId;
    public String job7733Id;
    /**
     * Taken from the user_id extra, falling back to the logged-in user's id when empty. It is sent
     * with the detail, view-count, stop and share requests.
     */
    public String userId;
    /**
     * True when the screen was opened from the drift-bottle flow. switchNextJob and the swipe
     * preview then take the next job from DriftBottleQueue instead of SwipeManager.
     */
    public boolean isBottle;
    /**
     * Last data payload from the detail request, null until the first response. renderDetail
     * stores it before any view check. Local changes to goutong, toudi, shoucang and job_show are
     * written into it, so later clicks see them without a reload.
     */
    public PostDetailTo postDetail;
    public PostDetailCommentAdapter commentAdapter;
    /**
     * Users returned by getAppliedUsers after each successful detail load. Element 0 receives
     * chats, resume delivery, the contact text and look-record queries, so those paths first check
     * that the list is non-empty.
     */
    public List<PostDetailUserItemTo> userItems;
    /**
     * All three are registered in onCreate before setContentView. editLauncher returns to
     * onJobEditResult, locationLauncher stores a chosen home address, and settingsLauncher returns
     * from the system location settings to onLocationResult.
     */
    public ActivityResultLauncher<Intent> editLauncher;
    public ActivityResultLauncher<Intent> locationLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Created lazily by preparePlayer when the post has a video, and released by releasePlayer
     * from onDestroy.
     */
    public AliPlayer player;
    /**
     * Surface wrapped around the TextureView's SurfaceTexture. The previous one is released before
     * a new one is made, and also when the texture is destroyed.
     */
    private Surface videoSurface;
    /**
     * Danmu adapter created once by renderDanmu; a non-null value means the danmu container has
     * already been configured.
     */
    public JobDanmuAdapter danmuView;
    /**
     * Collects the danmu timer subscriptions so onDestroy can dispose of them.
     */
    public DisposableManager subscription;
    /**
     * In swipe mode, searchKeyword sets it to the SwipeManager's listener of that moment. onResume
     * hands it back to SwipeManager and clears it, so it is restored once after returning.
     */
    public SwipeManager.SwipeListener swipeListener;
    /**
     * Header translationY saved when the comment input gains focus; onKeyboardChange animates back
     * to it when the keyboard hides.
     */
    public float originTranslationY;
    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    public boolean swipeTag = false;
    /**
     * Running total of every dy reported by the comment list's scroll listener, so it equals the
     * distance scrolled from the top. updateScrollState compares it with header positions, and the
     * danmu layer is translated by its negative.
     */
    public int scrollOffset = 0;
    /**
     * Header child positions and heights captured on the first updateScrollState call, where -1
     * means not yet measured. companyTop adds clPostUser's top because workInfo4 sits inside that
     * view.
     */
    public int titleTop = -1;
    public int titleHeight = -1;
    public int salaryTop = -1;
    public int salaryHeight = -1;
    public int companyTop = -1;
    public int companyHeight = -1;
    /**
     * Heights of the sticky top-bar texts, each measured the first time its stage runs; zero or
     * below means not measured yet.
     */
    public int stickyTitleHeight = -1;
    public int stickySubtitleHeight = -1;
    public int stickyCompanyHeight = -1;
    public float lineSpacing = -1.0F;
    /**
     * Offset that centres the sticky title vertically in mContentLayout, computed together with
     * stickyTitleHeight.
     */
    public float baseOffset = -1.0F;
    /**
     * Set once the scroll-triggered loadLookRecord has fired, so scrolling fires it at most once
     * per screen.
     */
    public boolean jobViewRecorded = false;
    /**
     * Scroll distance after which loadLookRecord fires, measured once scrolling has begun; -1
     * means not measured.
     */
    public float commentThreshold = -1.0F;
    /**
     * Lets sendGreeting start only one online-status lookup. It is cleared again if that lookup's
     * target is cleared.
     */
    public boolean onlineChecked = false;
    /**
     * When true, recordJobView saves nothing to browse history.
     */
    public boolean skipHistory = false;

    /**
     * Company accounts first see ReportPostDialog, which calls showReportDialog as its callback;
     * everyone else goes straight to showReportDialog. The iv_report click calls this only after
     * checking that postDetail and its info2 are present.
     */
    private void checkLoginAndReport() {
        if (UserSession.getInstance().isCompany()) {
            ReportPostDialog dialog = new ReportPostDialog(this, job7733Id, postDetail.getInfo2().getComname(), this::showReportDialog);
            new com.lxj.xpopup.XPopup.Builder(this).isDestroyOnDismiss(true).autoFocusEditText(false).autoOpenSoftInput(Boolean.FALSE).asCustom(dialog).show();
            return;
        }
        showReportDialog();
    }

    /**
     * Logs a chat start for the post's first user with resendMessage, unless the detail already
     * has goutong "1". Callers must make sure userItems is non-empty, because element 0 is read
     * without a check. The response is only logged.
     */
    private void recordContact(){
        if(postDetail != null && TextUtils.equals("1", postDetail.getGoutong())) return;
        apiService.resendMessage(userId, userItems.get(0).getUser_id(), job7733Id, jobsId).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<Object>> call, @NonNull Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<Object>> call, @NonNull Response<MessageTo<Object>> response) {
                if(response.body() != null && response.body().isSuccess()){
                    Timber.i("立即沟通记录成功！");
                    return;
                }
                Timber.e("立即沟通记录失败！");
            }
        });
    }

    /**
     * isStart in the result reopens the job locally: job_show becomes "1", job_timeout becomes
     * "0", and the bottom bar is redrawn from postDetail without a network call. isEdit instead
     * reloads the whole detail, and both can apply to the same result.
     */
    private void onJobEditResult(ActivityResult result){
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            boolean closeLayout = result.getData().getBooleanExtra("isStart", false);
            boolean isEdit = result.getData().getBooleanExtra("isEdit", false);
            if(closeLayout){
                postDetail.setJob_show("1");
                postDetail.setJob_timeout("0");
                updateBottomBar(postDetail);
            }
            if(isEdit) loadDetail();
        }
    }

    /**
     * The submit button stays disabled until the request ends, which blocks double submission. The
     * loading dialog is only scheduled: showRefreshLoading shows it only if submitting is still
     * true 500 ms later, so a faster answer never shows it.
     */
    private void submitComment(final String comment){
        topBinding.labelTwenty.setEnabled(false);
        topBinding.labelTwenty.postDelayed(this::showRefreshLoading, 500L);
        submitting = true;
        String userResumeId = UserSession.getInstance().getTablesId();
        String contactId = UserSession.getInstance().getPersonId();
        apiService.addJobLiuyan(userResumeId, contactId, job7733Id, jobsId, comment).enqueue(new Callback<MessageTo<String>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<String>> call, @NonNull Throwable t) {
                // submitting is read by the delayed showRefreshLoading. It is cleared before the
                // isFinish check so it cannot stay true after the screen closes.
                submitting = false;
                closeLoading();
                if(isFinish()) return;
                topBinding.labelTwenty.setEnabled(true);
                showToast("提交留言失败，请重新提交！");
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<String>> call, @NonNull Response<MessageTo<String>> response) {
                submitting = false;
                closeLoading();
                if(isFinish()) return;
                topBinding.labelTwenty.setEnabled(true);
                showToastByResponseMsg(response);
                if(response.body() != null && response.body().isSuccess()){
                    // On success the poster gets a push, the input clears, and a 30-second entry
                    // under "PD" plus jobsId goes into ExpiryStore. The submit click checks that
                    // entry and refuses another comment until it expires.
                    sendJobMessage(userResumeId, comment);
                    topBinding.etOption.setText("");
                    ExpiryStore.getInstance().putSeconds("PD" + jobsId, 30L);
                    // The new comment is inserted locally at position 0 instead of reloading the
                    // list. It gets the id "-1" and takes its pname from the response data string.
                    PostCommentItemTo itemEntity = new PostCommentItemTo();
                    itemEntity.setId("-1");
                    itemEntity.setPlcontent(comment);
                    itemEntity.setJobs_id(jobsId);
                    itemEntity.setPname(response.body().getData());
                    commentAdapter.addData(0, itemEntity);
                }
            }
        });
    }

    /**
     * Requests the location permissions. On return, onPermissionResult does nothing if any
     * permission was denied.
     */
    private void requestLocationPermission() {
        XXPermissions.with(this).interceptor(new PermissionRationaleInterceptor()).description(new PermissionRationaleHelper()).permissions(LocationQueryUtil.locationPermissions).request(this::onPermissionResult);
    }

    /**
     * Tag children are expected to be AppCompatTextView; any other view at that position is left
     * untouched.
     */
    private void setTextSafely(View position, String content){
        if(position instanceof AppCompatTextView) ((AppCompatTextView) position).setText(content);
    }

    /**
     * Sends a notice through RongYunApi with the current user's id and role key. Both callbacks
     * ignore the result.
     */
    private void sendOnlineNotice(String userId, String content) {
        ApiClient.createService(RongYunApi.class).sendWeixinMessage(UserSession.getInstance().getUserId(), userId, UserSession.getInstance().getRoleKey(), content).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {}
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {}
        });
    }

    /**
     * iconSecond being GONE shows that showVideoPlayer has started playback, so only a playing
     * video is paused. The same check gates resumePlayer.
     */
    private void pausePlayer() {
        if(topBinding != null && player != null && topBinding.iconSecond.getVisibility() == View.GONE){
            player.pause();
        }
    }

    /**
     * A visible iconSecond means the video has not started yet. After prepare the icon is hidden
     * and the texture shown, so a second call returns at the visibility check. The player must
     * already exist from preparePlayer.
     */
    private void showVideoPlayer(){
        if(topBinding == null || player == null) return;
        if(topBinding.iconSecond.getVisibility() == View.GONE) return;
        player.prepare();
        topBinding.iconSecond.setVisibility(View.GONE);
        topBinding.webVideo.setVisibility(View.VISIBLE);
        player.start();
    }

    /**
     * Sends the comment as a push for this job, with the job name taken from postDetail's info1.
     * The outcome is only logged.
     */
    private void sendJobMessage(String fromUserId, String content){
        apiService.sendJobLyPush(fromUserId, job7733Id, content, postDetail.getInfo1().getJobname()).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<Object>> call, @NonNull Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<Object>> call, @NonNull Response<MessageTo<Object>> response) {
                if(response.body() != null && response.body().isSuccess()){
                    Timber.i("职位留言推送成功！");
                    return;
                }
                Timber.e("职位留言推送失败！");
            }
        });
    }

    /**
     * Called from the danmu timer with the emitted Long index; for example, index 2 reads
     * items.get(2). The entity gets the comment text, the reply and type 0.
     */
    public static JobDanmuEntity toDanmuEntity(List<JobDanmuItemTo> items, Long index) {
        JobDanmuItemTo item = items.get(index.intValue());
        JobDanmuEntity danmuEntity = new JobDanmuEntity();
        danmuEntity.setContent(item.getPlcontent());
        danmuEntity.setReply(item.getHf());
        danmuEntity.setType(0);
        return danmuEntity;
    }

    /**
     * The saved id is ignored; the Single from BrowseHistoryStore.cleanup follows each successful
     * save.
     */
    public static io.reactivex.rxjava3.core.SingleSource afterHistorySaved(Long id) {
        return BrowseHistoryStore.getInstance().cleanup();
    }

    private View createUserView(ViewGroup parent){
        return ItemPostDetailUserBinding.inflate(getLayoutInflater(), parent, false).getRoot();
    }

    /**
     * Builds one tag chip with 7 dp side padding, 5 dp top and bottom padding, and 12 sp text.
     */
    private View createTagView(Context context){
        AppCompatTextView tagView = new AppCompatTextView(context);
        int horizontalPadding = ConvertUtils.dp2px(7f);
        int verticalPadding = ConvertUtils.dp2px(5f);
        tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        tagView.setBackgroundResource(R.drawable.bg_search_resume_lable);
        tagView.setTextColor(ContextCompat.getColor(context, R.color.resumeListItemTagTv));
        tagView.setTextSize(12f);
        return tagView;
    }

    /**
     * Reuses existing chips: surplus children are removed from the front and missing ones are
     * appended. For example, 5 chips and 3 tags remove the first 2 and rewrite the other 3, while
     * 2 chips and 4 tags rewrite 2 and add 2. A null or empty list hides the layout without
     * removing its children.
     */
    private void bindTags(List<String> tags, FlexboxLayout layout){
        if(tags != null && tags.size() > 0){
            int childCount = layout.getChildCount();
            if(childCount > tags.size()) {
                layout.removeViews(0, childCount - tags.size());
            }
            for(int i = 0; i < tags.size(); i++){
                View item = layout.getChildAt(i);
                if(item == null){
                    item = createTagView(layout.getContext());
                    layout.addView(item);
                }
                setTextSafely(item, tags.get(i));
            }
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a two-line stat label: the title, a line break, the value in 18 dp bold, an en space,
     * then the suffix. For title "A", value "12" and suffix "B" the text is "A\n12 B", with only
     * "12" styled, because both spans end where the value ends.
     */
    private SpannableStringBuilder buildStatSpan(String title, String value, String suffix){
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        builder.append("\n");
        int start = builder.length();
        builder.append(value);
        builder.setSpan(new AbsoluteSizeSpan(18, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("\u2002");
        builder.append(suffix);
        return builder;
    }

    /**
     * Uses the same reuse scheme as bindTags for the user rows in llContact. Extra rows are
     * removed from the front, missing rows are inflated, and each row is rebound with
     * bindUserItem; a null or empty userItems hides the container.
     */
    private void bindUserAvatars(){
        if(userItems != null && userItems.size() > 0){
            int childCount = topBinding.llContact.getChildCount();
            int itemCount = userItems.size();
            if(childCount > itemCount) {
                topBinding.llContact.removeViews(0, childCount - userItems.size());
            }
            for(int i = 0; i < itemCount; i++){
                View userView = topBinding.llContact.getChildAt(i);
                if(userView == null){
                    userView = createUserView(topBinding.llContact);
                    topBinding.llContact.addView(userView);
                }
                bindUserItem(userView, userItems.get(i));
            }
            topBinding.llContact.setVisibility(View.VISIBLE);
        }else{
            topBinding.llContact.setVisibility(View.GONE);
        }
    }

    /**
     * The first page sends the barrage recent time stored for this job and only then marks the job
     * as recent, so the time it sends is the one from the previous visit. Later pages send the
     * last loaded comment's id as a cursor and no time. Only the first page replaces the list and
     * starts the danmu.
     */
    private void loadComments(boolean isFirst){
        Long recentTime = null;
        String commentId = !isFirst && commentAdapter.getLastComment() != null ? commentAdapter.getLastComment().getId() : null;
        if(isFirst) recentTime = JobBarrageRecentCache.getInstance().getRecentTime(jobsId);
        if(isFirst) JobBarrageRecentCache.getInstance().markRecent(jobsId);
        apiService.getJobComment(job7733Id, jobsId, commentId, recentTime).enqueue(new Callback<JobCommentResultTo>() {
            @Override
            public void onFailure(@NonNull Call<JobCommentResultTo> call, @NonNull Throwable t) {
                Timber.e(t);
                if(binding != null && !isFinish()) {
                    binding.srlReview.finishRefresh();
                    commentAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onResponse(@NonNull Call<JobCommentResultTo> call, @NonNull Response<JobCommentResultTo> response) {
                if(binding != null && !isFinish()) {
                    binding.srlReview.finishRefresh();
                    if(response.body() != null && response.body().getCode() == 200){
                        List<PostCommentItemTo> items = response.body().getData();
                        if(items == null) items = new ArrayList<>();
                        if(isFirst){
                            commentAdapter.setList(items);
                            renderDanmu(response.body().getDanmu());
                        }else{
                            commentAdapter.addData(items);
                        }
                        // A page shorter than psize ends paging. For example, with psize 20, 7
                        // items call loadMoreEnd, while 20 items call loadMoreComplete so another
                        // page can load.
                        if(items.size() < response.body().getPsize()){
                            commentAdapter.getLoadMoreModule().loadMoreEnd();
                        }else{
                            commentAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // When there are no comments and no footer yet, an empty-space footer is
                        // added, and only once.
                        if(commentAdapter.getData().size() <= 0 && commentAdapter.getFooterLayoutCount() <= 0){
                            commentAdapter.addFooterView(ItemQuickEmptySpaceBinding.inflate(getLayoutInflater(), binding.rvComments, false).getRoot());
                        }
                    }else{
                        commentAdapter.getLoadMoreModule().loadMoreFail();
                        showToastByResponseMsg(response);
                    }
                }
            }
        });
    }

    /**
     * Returns true only for a logged-in personal account. requireLoginActivity handles a
     * logged-out user, and a logged-in non-personal account is sent to ResumeRegActivity.
     */
    private boolean checkResumeLogin(){
        if(!SessionHelper.requireLoginActivity(this)) return false;
        if(UserSession.getInstance().isPersonal()) return true;
        startActivity(new Intent(this, ResumeRegActivity.class));
        return false;
    }

    /**
     * Reads the ids and mode flags from the Intent. A missing Intent, or an empty jobsId or
     * job7733Id, shows a toast and finishes; when both ids exist, recordView reports the view.
     */
    private void initData() {
        if (getIntent() == null) {
            showToast("数据错误");
            finish();
            return;
        }
        jobsId = getIntent().getStringExtra("jobs_id");
        job7733Id = getIntent().getStringExtra("job7733_id");
        userId = getIntent().getStringExtra("user_id");
        isBottle = getIntent().getBooleanExtra("is_bottle", false);
        swipeTag = getIntent().getBooleanExtra("swipe_tag", false);
        if(TextUtils.isEmpty(userId)) userId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(jobsId) || TextUtils.isEmpty(job7733Id)){
            showToast("数据错误");
            finish();
            return;
        }
        recordView(jobsId, job7733Id);
    }

    /**
     * Sets up the comment adapter with paging off, the refresh header, the header view and its
     * listeners. It must run after binding is set and before applyIntentExtras and loadDetail,
     * which both use topBinding.
     */
    private void initView() {
        // Screens with ConvertUtils.px2dp(ScreenUtils.getAppScreenWidth()) of 360 or less get smaller padding on the chat button.
        if(ConvertUtils.px2dp(ScreenUtils.getAppScreenWidth()) <= 360){
            int horizontalPadding = ConvertUtils.dp2px(30f);
            int verticalPadding = ConvertUtils.dp2px(10f);
            binding.viewMenthead.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
        commentAdapter = new PostDetailCommentAdapter();
        commentAdapter.setReplyListener(this::submitCallCount);
        binding.rvComments.setAdapter(commentAdapter);
        binding.srlReview.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.srlReview.setOnRefreshListener(this::onRefresh);
        binding.srlReview.setEnableLoadMore(false);
        commentAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView(false));
        commentAdapter.getLoadMoreModule().setPreLoadNumber(2);
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreComments);
        commentAdapter.getLoadMoreModule().setEnableLoadMore(false);

        // The header is inflated against rvComments for its layout params but is not attached;
        // addHeaderView below puts it into the list.
        topBinding = ViewPostDetailTopBinding.inflate(getLayoutInflater(), binding.rvComments, false);
        topCommonBinding = ViewPostDetailTopCommonBinding.bind(topBinding.getRoot());
        topBinding.etOption.setOnFocusChangeListener(this::onCommentFocusChange);
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardChange);
        binding.rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll adds its dy, so the danmu container, which is not part of the list,
                // is moved up by the same total and stays with the header.
                scrollOffset += dy;
                updateScrollState();
                binding.danmaContainer.setTranslationY(-scrollOffset);
            }
        });
        // The chat button label depends on whether this job id is saved locally under
        // "tag_post_chat". updateBottomBar recomputes it once the detail also reports goutong.
        int flag = LocalSaveCache.getInstance().contains2("tag_post_chat", jobsId) ? 1 : 0;
        if(flag == 1){
            binding.viewMenthead.setText("继续沟通");
        }else {
            binding.viewMenthead.setText("立即沟通");
        }
        // The header text holds a run of line breaks until renderDetail sets the job content.
        topBinding.mExpandableText.setText("\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n");
        commentAdapter.addHeaderView(topBinding.getRoot());
        // The danmu switch defaults to on. renderDanmu reads the same stored value to decide
        // whether danmu appear, and labelTen or labelNine shows which state is set.
        boolean jobBarrageSwitch = KvStore.getBoolean(PrefKeys.jobDanmuSwitch, true);
        if(jobBarrageSwitch){
            topBinding.labelTen.setVisibility(View.VISIBLE);
            topBinding.labelNine.setVisibility(View.GONE);
        }else{
            topBinding.labelTen.setVisibility(View.GONE);
            topBinding.labelNine.setVisibility(View.VISIBLE);
        }
        topBinding.switchAnonymous.setChecked(jobBarrageSwitch);
        topBinding.switchAnonymous.setOnCheckedChangeListener(this::onPhotoSwitch);
        binding.tvTitleLikes.setOnClickListener(this::onBottomSpeechClick);
        // The screen's own buttons (favourite, report, share, chat, edit, apply ...) go to onClick.
        for (View v : new View[]{binding.ivImage2, binding.ivTitleClose, binding.ivTitleMore, binding.viewMenthead, binding.viewTitleContent,
                binding.viewTitleFollow, binding.viewTitleFollow2, binding.viewTitleFrom, binding.viewTitleLikes, binding.viewTitleline1}) v.setOnClickListener(this);
    }

    /**
     * Called after each successful detail load. It fades in mentheadView if hidden, asks for the
     * users with the detail's looktab_time, stores them in userItems and rebinds the views that
     * need a user. Failures are only logged.
     */
    private void loadViewStats(){
        if(binding.mentheadView.getVisibility() == View.GONE) AnimationHelper.fadeIn(binding.mentheadView);
        String recentTime = null;
        if(postDetail != null && postDetail.getInfo1() != null) recentTime = postDetail.getInfo1().getLooktab_time();
        apiService.getAppliedUsers(job7733Id, jobsId, recentTime).enqueue(new Callback<MessageTo<List<PostDetailUserItemTo>>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<List<PostDetailUserItemTo>>> call, @NonNull Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<List<PostDetailUserItemTo>>> call, @NonNull Response<MessageTo<List<PostDetailUserItemTo>>> response) {
                if(isFinish()) return;
                if(response.body() != null && response.body().isSuccess()){
                    userItems = response.body().getData();
                    refreshViews();
                }else{
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    /**
     * Static bridge for the danmu subscription that delivers each built entity to the given
     * activity.
     */
    public static void showDanmuOn(PostDetailActivity activity, JobDanmuEntity entity) {
        activity.showDanmuEntity(entity);
    }

    /**
     * Resumes only a video that a tap had started, using the same iconSecond check as pausePlayer.
     */
    private void resumePlayer() {
        if(topBinding != null && player != null && topBinding.iconSecond.getVisibility() == View.GONE) {
            player.start();
        }
    }

    /**
     * −1 means no distance and yields null. From 1000 up the value is divided by 1000 and shown
     * with "公里"; for example, 2350 becomes 2.35 before NumberUtils.a. Below 1000 it is shown in 米.
     */
    private String formatDistanceText(double start){
        if(start == -1) return null;
        else if(start >= 1000) return NumberUtils.format(start / 1000, 1) + "公里";
        else return NumberUtils.format(start, 0) + "米";
    }

    /**
     * Per-user switch, default true. It decides whether startChat and sendResumeCard send a
     * greeting text after the job card.
     */
    private boolean isTipShown() {
        return KvStore.getBoolean(PrefKeys.personalGreetEnable + UserSession.getInstance().getUserId(), true);
    }

    /**
     * Binds one user row: the avatar, with the default role image as placeholder and error image,
     * and the nickname, joined to zhiwu by a spaced middle dot when zhiwu is present. It also sets
     * the online status text. Tapping the row opens PersonalDetailActivity.
     */
    private void bindUserItem(View root, PostDetailUserItemTo itemTo){
        ItemPostDetailUserBinding userBinding = ItemPostDetailUserBinding.bind(root);
        Glide.with(root.getContext()).load(itemTo.getFace()).placeholder(R.mipmap.ic_role_default).error(R.mipmap.ic_role_default).centerCrop().into(userBinding.coverImage);
        if(TextUtils.isEmpty(itemTo.getZhiwu())){
            userBinding.nameText.setText(itemTo.getNicname());
        }else {
            userBinding.nameText.setText(itemTo.getNicname() + "\u2002\u00b7\u2002" + itemTo.getZhiwu());
        }
        OnlineStatusTarget.applyStatus(userBinding.descText, null, null, 0, itemTo.getStrtime(), itemTo.getRed_color() > 0, true, false);
        OnlineStatusHelper.getInstance().bindVisibility(itemTo.getUser_id(), userBinding.divider);
        userBinding.getRoot().setOnClickListener(v -> openUserDetail(itemTo, v));
    }

    /**
     * Fetches a map image encoded in Base64 for the job's coordinates. The image height is 60% of
     * ScreenUtils.getAppScreenWidth() minus ConvertUtils.dp2px(40f). On failure the default location icon is shown.
     */
    private void loadMapImage(String lng, String lat, ImageView iconView){
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        // For a 1080 px wide screen where 40 dp is 120 px, this gives (1080 − 120) × 0.6 = 576 px,
        // the same 0.6 ratio as the requested 640 by 384 image.
        params.height = (int)((ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(40f)) * 0.6);
        iconView.setLayoutParams(params);
        apiService.getMapImage(lng, lat, 17, 640, 384, "-1,https://app.jobsite.example/index/images/ic_bd_marker3s.png").enqueue(new Callback<MessageTo<String>>() {

            @Override
            public void onFailure(Call<MessageTo<String>> call, Throwable t) {
                if(!isFinish() && iconView != null) iconView.setImageResource(com.syravio.R.drawable.rc_ic_location_item_default);
            }

            @Override
            public void onResponse(Call<MessageTo<String>> call, Response<MessageTo<String>> response) {
                if(!isFinish() && iconView != null){
                    if(response.body() != null && response.body().isSuccess() && response.body().getData() != null){
                        // The response data is a Base64 string, decoded to bytes and then to a
                        // Bitmap.
                        byte[] image = Base64.decode(response.body().getData(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                        iconView.setImageBitmap(bitmap);
                    }else {
                        iconView.setImageResource(com.syravio.R.drawable.rc_ic_location_item_default);
                    }
                    // In dark theme the red, green and blue channels are scaled to 70% with alpha
                    // kept, which dims the map. In light theme any earlier filter is removed.
                    if(isDarkThemeMode()){
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setScale(0.7f, 0.7f, 0.7f, 1);
                        iconView.setColorFilter(new ColorMatrixColorFilter(matrix));
                    }else {
                        iconView.clearColorFilter();
                    }
                }
            }
        });
    }

    /**
     * True while the report dialog or the voice-input popup is visible; onKeyboardChange then
     * leaves the layout alone.
     */
    private boolean isPopupShowing(){
        if(reportDialog != null && reportDialog.isShow()) return true;
        return voicePopup != null && voicePopup.isShow();
    }

    /**
     * Throttled, and runs only when SpeechRecognizer is ready. The dialog's text result goes to
     * showVoiceInput, and the popup is raised by 20 dp plus the navigation bar height.
     */
    private void onBottomSpeechClick(View v){
        if(!ClickThrottle.isRepeatClick(v) && SpeechRecognizer.getInstance().checkAndPrepare(this)){
            ViceSpeechDialog dialog = new ViceSpeechDialog(this, this::showVoiceInput, false);
            new com.lxj.xpopup.XPopup.Builder(this).isDestroyOnDismiss(true).isCenterHorizontal(true).offsetY(-ConvertUtils.dp2px(20f) - com.blankj.utilcode.util.BarUtils.getNavBarHeight()).asCustom(dialog).show();
        }
    }

    /**
     * Pull-to-refresh reloads the detail; comments reload from that response when pl_show is "1".
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout){
        loadDetail();
    }

    private void loadMoreComments(){
        loadComments(false);
    }

    /**
     * The first call inflates the stub and wires its buttons. The primary button reads as next in
     * swipe or bottle mode and as close otherwise, matching onStopPrimary. An empty click listener
     * on the root takes taps so they do not reach the views beneath, and the company button shows
     * only when job7733Id is set.
     */
    private void showStopState(String content){
        boolean hasEnterprise = !TextUtils.isEmpty(job7733Id);
        if(stopBinding == null){
            ViewJobErrorBinding errorBinding = ViewJobErrorBinding.bind(binding.vsQa.inflate());
            stopBinding = errorBinding.dialogBinding;
            if(swipeTag || isBottle) stopBinding.firstText.setText("下一个");
            else stopBinding.firstText.setText("关闭");
            stopBinding.getRoot().setOnClickListener(v -> {});
            stopBinding.firstText.setOnClickListener(this::onStopPrimary);
            stopBinding.secondText.setOnClickListener(this::openCompanyDetail);
        }
        stopBinding.thirdText.setText(content);
        stopBinding.secondText.setVisibility(hasEnterprise ? View.VISIBLE : View.GONE);
    }

    /**
     * When the input gains focus and checkResumeLogin passes, the header's translation is saved
     * for the keyboard logic. Otherwise the focus is dropped at once.
     */
    private void onCommentFocusChange(View v, boolean hasFocus){
        if(hasFocus){
            if(checkResumeLogin()){
                originTranslationY = topBinding.getRoot().getTranslationY();
            }else {
                topBinding.etOption.clearFocus();
            }
        }
    }

    // Keeps the comment submit button above the soft keyboard and shows the speech button while typing.
    private void onKeyboardChange(int keyboardHeight){
        if(topBinding != null && commentAdapter != null && !isPopupShowing()){
            int[] location = new int[2];
            topBinding.labelTwenty.getLocationOnScreen(location);
            // Distance from the submit button's bottom to the keyboard top. For example, button
            // bottom 1500, ScreenUtils.getAppScreenHeight() 2000 and keyboard 800 give 1500 − 1200 = 300. A negative value
            // means the button is already visible.
            int offset = (int) ((float) (location[1] + topBinding.labelTwenty.getHeight()) - (ScreenUtils.getAppScreenHeight() - keyboardHeight));
            // With two or fewer adapter items the header itself is moved through its translation;
            // with more, the list scrolls by the offset. For example, an offset of 300 moves the
            // header 300 px up from its current translation.
            if(commentAdapter.getItemCount() <= 2){
                if(keyboardHeight > 0){
                    float translationY = topBinding.getRoot().getTranslationY();
                    topBinding.getRoot().animate().translationY(translationY - offset).setDuration(200L).start();
                }else {
                    topBinding.getRoot().animate().translationY(originTranslationY).setDuration(200L).start();
                }
            }else if(keyboardHeight > 0){
                binding.rvComments.smoothScrollBy(0, offset);
            }
            // The speech button shows only while the keyboard is up and the comment field has
            // focus.
            if(keyboardHeight > 0 && topBinding.etOption.hasFocus()){
                binding.tvTitleLikes.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = binding.tvTitleLikes.getLayoutParams();
                if(layoutParams instanceof ViewGroup.MarginLayoutParams){
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    // Puts the speech button ConvertUtils.dp2px(10f) above the keyboard top.
                    params.setMargins(0, 0, 0, keyboardHeight + ConvertUtils.dp2px(10f));
                    binding.tvTitleLikes.setLayoutParams(params);
                }
            }else {
                binding.tvTitleLikes.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is built with the complaint list only on the first call; later calls show the
     * same instance.
     */
    private void showReportDialog() {
        if(reportDialog == null) reportDialog = new ReportPost2Dialog(this, "投诉职位", jobsId, job7733Id, postDetail.getTousu_list(), -1);
        new com.lxj.xpopup.XPopup.Builder(this).autoFocusEditText(false).autoOpenSoftInput(Boolean.FALSE).asCustom(reportDialog).show();
    }

    /**
     * Shows which danmu state is set and saves the choice, which renderDanmu reads when the first
     * page of comments next loads.
     */
    public final void onPhotoSwitch(CompoundButton buttonView, boolean isChecked){
        if(isChecked){
            topBinding.labelTen.setVisibility(View.VISIBLE);
            topBinding.labelNine.setVisibility(View.GONE);
        }else {
            topBinding.labelTen.setVisibility(View.GONE);
            topBinding.labelNine.setVisibility(View.VISIBLE);
        }
        KvStore.putBoolean(PrefKeys.jobDanmuSwitch, isChecked);
    }

    /**
     * Adds recognized text at the end of the comment input and moves the cursor after it.
     */
    public final void appendVoiceText(String text){
        topBinding.etOption.append(text);
        topBinding.etOption.setSelection(topBinding.etOption.getText().length());
    }

    public final void confirmStopJob(){
        showConfirm("是否确定停招职位？", "停招", this::stopJob);
    }

    /**
     * Empty recognition results are ignored. The popup is kept after dismiss, and the confirmed
     * text goes to appendVoiceText.
     */
    public final void showVoiceInput(String input){
        if(TextUtils.isEmpty(input)) return;
        voicePopup = new com.lxj.xpopup.XPopup.Builder(this).isDestroyOnDismiss(false).setPopupCallback(new PostDetailPopupListener(this)).asCustom(new VoiceInputConfirmDialog(this, input, this::appendVoiceText)).show();
    }

    /**
     * Runs on return from the location settings screen. If GPS is now on, it opens
     * ChatLocationSelectActivity with formType 1, passing the saved home as a one-item default
     * list when one exists. Nothing happens if GPS is still off.
     */
    public final void onLocationResult(ActivityResult result) {
        if (SessionHelper.isGpsEnabled(this)) {
            Intent i = new Intent(this, ChatLocationSelectActivity.class);
            String json = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
            SaveHomeTo homeEntity = null;
            // Parsing is skipped when the stored value is empty or is the text "null".
            if (!TextUtils.isEmpty(json) && !"null".equals(json)) homeEntity = JsonUtils.parseObject(json, SaveHomeTo.class);
            if (homeEntity != null && homeEntity.toLatLng() != null) {
                ChatLocationSelectItemBean itemEntity = new ChatLocationSelectItemBean();
                itemEntity.setAddrDetail(homeEntity.getAddress());
                itemEntity.setAddrName(homeEntity.getName());
                itemEntity.setLatitude(String.valueOf(homeEntity.toLatLng().latitude));
                itemEntity.setLongitude(String.valueOf(homeEntity.toLatLng().longitude));
                itemEntity.setCity(homeEntity.getCity());
                itemEntity.setUid("byServer");
                List<ChatLocationSelectItemBean> itemEntityList = new ArrayList<>();
                itemEntityList.add(itemEntity);
                i.putExtra("default_location_list", JsonUtils.toJson(itemEntityList));
            }
            i.putExtra("formType", 1);
            locationLauncher.launch(i);
        }
    }

    /**
     * Saves a browse-history entry on the IO scheduler, then runs the store's cleanup. doOnError
     * logs errors and onErrorComplete swallows them, so a failed save never reaches the UI.
     * Nothing is saved when skipHistory is set, when jobs_id is empty, or when info1 or info2 is
     * missing.
     */
    public final void recordJobView(PostDetailTo detailEntity){
        if(!skipHistory && detailEntity != null && detailEntity.getInfo1() != null && !TextUtils.isEmpty(detailEntity.getInfo1().getJobs_id())
                && detailEntity.getInfo2() != null){
            BrowseHistoryEntry entry = new BrowseHistoryEntry(detailEntity.getInfo1().getJobs_id(), detailEntity.getInfo1().getJob7733_id(),
                    detailEntity.getInfo1().getJobname(), detailEntity.getInfo2().getComname());
            BrowseHistoryStore.getInstance().save(entry).doOnError(error -> Timber.e(error)).flatMap(id -> afterHistorySaved(id)).onErrorComplete()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * A null location leaves labelEight with the refreshing text set by refreshLocation and shows
     * a toast. Otherwise the distance to the new position replaces that text.
     */
    public final void onLocationRefreshed(BDLocation location){
        if(topBinding == null) return;
        if(location == null){
            showToast("获取定位失败，无法刷新距离");
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        showDistance(topBinding.labelEight, "距离你位置", latLng);
    }

    /**
     * Reports one view of the job with the id in userId; only failures are logged.
     */
    public final void recordView(String jobsId, String job7733Id) {
        apiService.upJobCc(jobsId, job7733Id, userId).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<Object>> call, @NonNull Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<Object>> call, @NonNull Response<MessageTo<Object>> response) {
            }
        });
    }

    /**
     * In swipe mode, keeps the SwipeManager's current listener so onResume can restore it after
     * the search screen. Opens the search results with showType 2.
     */
    public final void searchKeyword(String keyword){
        if(swipeTag) swipeListener = SwipeManager.getInstance().getListener();
        Intent jobIntent = new Intent(this, HomeSearchResultActivity.class);
        jobIntent.putExtra("showType", 2);
        jobIntent.putExtra("KeyWord", keyword);
        startActivity(jobIntent);
    }

    /**
     * Reports one view of the given video with type 0; both callbacks are empty.
     */
    public final void recordVideoView(String vodId){
        apiService.countVodLook(vodId, 0).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
            }
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
            }
        });
    }

    /**
     * Click handler for the report link in the warning text. It opens the report dialog only after
     * the login check passes, and returns true in every case.
     */
    public final boolean onLinkClick(View view, @NonNull String linkText, @NonNull Rect linkRect) {
        if (SessionHelper.requireLoginActivity(this)) showReportDialog();
        return true;
    }

    /**
     * Scheduled 500 ms after loadDetail starts, so the loading view appears only if the request is
     * still running by then.
     */
    public final void showDanmuLayer() {
        if(detailLoading) binding.mLoadingView.setVisibility(View.VISIBLE);
    }

    public final void openUserDetail(PostDetailUserItemTo userEntity, View v) {
        Intent intent = new Intent(this, PersonalDetailActivity.class);
        intent.putExtra("user_id", userEntity.getUser_id());
        startActivity(intent);
    }

    /**
     * Runs on every scroll event. It fires the scroll-driven look-record query once, then sets the
     * sticky top bar from scrollOffset in one of three stages, chosen by the header positions of
     * the title, salary and company name.
     */
    public final void updateScrollState() {
        // titleTop of -1 means the header has not been measured yet. All six values are read only
        // once, so later layout changes in the header are not picked up.
        if (titleTop == -1) {
            titleTop = topCommonBinding.workInfo7.getTop();
            salaryTop = topCommonBinding.workInfo6.getTop();
            companyTop = topCommonBinding.clPostUser.getTop() + topCommonBinding.workInfo4.getTop();
            titleHeight = topCommonBinding.workInfo7.getHeight();
            salaryHeight = topCommonBinding.workInfo6.getHeight();
            companyHeight = topCommonBinding.workInfo4.getHeight();
        }
        // Scroll distance at which the look-record label comes into view, measured once after
        // scrolling starts. For example, labelSixteen top 2400, ScreenUtils.getAppScreenHeight() 2000 and ConvertUtils.dp2px(50f) 150
        // give 550.
        if (scrollOffset > 0 && commentThreshold == -1.0F) {
            commentThreshold = topBinding.labelSixteen.getTop() - ScreenUtils.getAppScreenHeight() + ConvertUtils.dp2px(50f);
        }
        // Fires only once users are loaded; until then jobViewRecorded stays false and the check
        // repeats on later scrolls.
        if (!jobViewRecorded && scrollOffset > 0 && scrollOffset >= commentThreshold) {
            if (userItems != null && userItems.size() > 0) {
                jobViewRecorded = true;
                loadLookRecord();
            }
        }
        float progress = 0f;
        if (scrollOffset < salaryTop) {// stage 1: fade in the job title in the top bar
            binding.llBottomLikes.setVisibility(View.GONE);
            binding.viewTitleYigong.setVisibility(View.GONE);
            // The first stage-one call measures the sticky title and starts it one title height
            // below the centre line. For example, mContentLayout at 150 px and a 50 px title give
            // baseOffset 50 and a starting translation of 100.
            if(stickyTitleHeight <= 0){
                stickyTitleHeight = binding.viewTitleName.getHeight();
                baseOffset = (binding.mContentLayout.getHeight() - stickyTitleHeight) / 2f;
                binding.viewTitleName.setTranslationY(baseOffset + stickyTitleHeight);
            }
            // Progress is the fraction of the header title scrolled past, clamped to 0..1. For
            // example, titleTop 200, titleHeight 60 and scrollOffset 230 give 0.5: alpha 0.5 and,
            // with the 50 px sticky title, a translation of 50 + 50 − 25 = 75.
            float ratio = (scrollOffset - titleTop) * 1.0f / titleHeight;
            if (!(ratio < 0f)) {
                if (ratio > 1.0f) progress = 1.0f;
                else progress = ratio;
            }
            binding.viewTitleName.setAlpha(progress);
            binding.viewTitleName.setTranslationY(baseOffset + stickyTitleHeight - stickyTitleHeight * progress);
            return;
        }
        if (scrollOffset < companyTop) {// stage 2: fade in the salary below the title
            binding.viewTitleYigong.setVisibility(View.GONE);
            // With no salary text the subtitle stays hidden and the title keeps its stage-one
            // position.
            if (TextUtils.isEmpty(binding.viewTitleZiding.getText().toString())) {
                binding.llBottomLikes.setVisibility(View.GONE);
                return;
            }
            binding.llBottomLikes.setVisibility(View.VISIBLE);
            if(stickySubtitleHeight <= 0){
                stickySubtitleHeight = binding.llBottomLikes.getHeight();
                binding.llBottomLikes.setTranslationY(baseOffset + stickySubtitleHeight);
            }
            float ratio = (scrollOffset - salaryTop) * 1.0f / salaryHeight;
            if (!(ratio < 0f)) {
                if (ratio > 1.0f) progress = 1.0f;
                else progress = ratio;
            }
            binding.llBottomLikes.setAlpha(progress);
            // At full progress the salary and the title both move up by half the salary height.
            // With a 40 px salary line, the title ends at baseOffset − 20 and the salary at
            // baseOffset + 20, stacking the two around the centre.
            float translateY = -stickySubtitleHeight / 2f * progress;
            binding.llBottomLikes.setTranslationY(baseOffset + stickySubtitleHeight + translateY);
            binding.viewTitleName.setTranslationY(baseOffset + translateY);
            return;
        }
        // stage 3: show the company name between title and salary
        if (TextUtils.isEmpty(binding.viewTitleYigong.getText().toString())) {
            binding.viewTitleYigong.setVisibility(View.GONE);
            return;
        }
        binding.viewTitleYigong.setVisibility(View.VISIBLE);
        // On first use the company name is placed on the centre line; each later call sets all
        // three positions directly, without progress.
        if(stickyCompanyHeight <= 0){
            stickyCompanyHeight = binding.viewTitleYigong.getHeight();
            binding.viewTitleYigong.setTranslationY(baseOffset);
        }
        if(lineSpacing <= 0){
            Paint.FontMetrics metrics = binding.viewTitleYigong.getPaint().getFontMetrics();
            // FontMetrics top and ascent are negative, with top at or above ascent, so this is
            // twice the gap between them; top −30 and ascent −26 give 8 px.
            lineSpacing = (metrics.ascent - metrics.top) * 2f;
        }
        // The title sits above the company name and the salary below it, each offset by the
        // company line's height.
        binding.viewTitleName.setTranslationY(baseOffset - stickyCompanyHeight);
        binding.viewTitleYigong.setTranslationY(baseOffset + lineSpacing);
        binding.llBottomLikes.setTranslationY(baseOffset + stickyCompanyHeight);
    }

    /**
     * Places the danmu layer ConvertUtils.dp2px(10f) below the header divider. Does nothing once the views are
     * gone.
     */
    public final void adjustHeaderTopMargin(){
        if(binding != null && topBinding != null && !isFinish()){
            ViewGroup.LayoutParams params = binding.danmaContainer.getLayoutParams();
            if(params instanceof ViewGroup.MarginLayoutParams){
                // Uses the divider's y inside the header so the danmu layer starts 10 dp below it.
                float dividerTop = topCommonBinding.view.getY();
                ((ViewGroup.MarginLayoutParams) params).topMargin = (int) dividerTop + ConvertUtils.dp2px(10f);
                binding.danmaContainer.setLayoutParams(params);
            }
        }
    }

    /**
     * Tapping a danmu scrolls the list so the first comment after the header rows sits at the top.
     */
    public final void onDanmuTap(DanmuModel item){
        RecyclerViewUtils.smoothScrollToPositionTop(binding.rvComments, commentAdapter.getHeaderLayoutCount());
    }

    /**
     * Ignored once the screen is finishing or the binding is gone, so timer emissions after close
     * do nothing.
     */
    public final void showDanmuEntity(JobDanmuEntity entity){
        if(binding != null && !isFinish()){
            binding.danmaContainer.addDanmu(entity);
        }
    }

    /**
     * Outside swipe and bottle modes, the stop overlay's primary button closes the screen;
     * otherwise it loads the next job.
     */
    public final void onStopPrimary(View v){
        if(!swipeTag && !isBottle){
            finish();
            return;
        }
        switchNextJob();
    }

    /**
     * Opens the company page with job7733Id and closes this screen.
     */
    public final void openCompanyDetail(View v){
        Intent i = new Intent(this, CompanyDetailActivity.class);
        i.putExtra("job7733_id", job7733Id);
        startActivity(i);
        finish();
    }

    /**
     * Handles the promote popup choices. Type 1 opens the mass-send page and type 2 the promotion
     * page, both full-screen in WebViewActivity with a signed base path plus jobs_id, and type 1
     * also carries userId. Other types do nothing.
     */
    public final void onShareOption(int type){
        if(type != 1){
            if(type != 2) return;
            String promoteUrl = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", job7733Id) + "/apptitle/职位推广/jobs_id/" + jobsId + "/tourl/zwtgadd.html";
            Intent promoteIntent = new Intent(this, WebViewActivity.class);
            promoteIntent.putExtra("URL", promoteUrl);
            promoteIntent.putExtra("isFullScreen", true);
            startActivity(promoteIntent);
            return;
        }
        String massSendUrl = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", job7733Id) + "/apptitle/摇人/jobs_id/" + jobsId + "/user_id/" + userId + "/tourl/qfzw.html";
        Intent massSendIntent = new Intent(this, WebViewActivity.class);
        massSendIntent.putExtra("URL", massSendUrl);
        massSendIntent.putExtra("isFullScreen", true);
        startActivity(massSendIntent);
    }

    /**
     * Shows loading and sends the stop request; PostDetailSubmitCallback receives the result.
     */
    public final void stopJob(){
        showLoading();
        apiService.stopDeleteJobs(userId, job7733Id, "stop", jobsId).enqueue(new PostDetailSubmitCallback(this));
    }

    /**
     * Runs 500 ms after submitComment starts and shows loading only if the submission is still
     * running.
     */
    public final void showRefreshLoading(){
        if(submitting){
            showLoading();
        }
    }

    /**
     * Opens the system location settings; the return lands in onLocationResult.
     */
    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        settingsLauncher.launch(intent);
    }

    /**
     * Any denied permission ends here silently. With GPS off, a confirmation offers
     * openLocationSettings; with GPS on, the location picker opens the same way onLocationResult
     * opens it.
     */
    public final void onPermissionResult(List<IPermission> granted, List<IPermission> denied) {
        if (!denied.isEmpty()) return;
        if (!SessionHelper.isGpsEnabled(this)) {
            new com.lxj.xpopup.XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(new JYConfirmPopupView(this, "温馨提示", "当前未打开GPS定位，无法获取位置信息，去打开？", this::openLocationSettings, null)).show();
            return;
        }
        Intent i = new Intent(this, ChatLocationSelectActivity.class);
        String json = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
        SaveHomeTo homeEntity = null;
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) homeEntity = JsonUtils.parseObject(json, SaveHomeTo.class);
        if (homeEntity != null && homeEntity.toLatLng() != null) {
            ChatLocationSelectItemBean itemEntity = new ChatLocationSelectItemBean();
            itemEntity.setAddrDetail(homeEntity.getAddress());
            itemEntity.setAddrName(homeEntity.getName());
            itemEntity.setLatitude(String.valueOf(homeEntity.toLatLng().latitude));
            itemEntity.setLongitude(String.valueOf(homeEntity.toLatLng().longitude));
            itemEntity.setCity(homeEntity.getCity());
            itemEntity.setUid("byServer");
            List<ChatLocationSelectItemBean> itemEntityList = new ArrayList<>();
            itemEntityList.add(itemEntity);
            i.putExtra("default_location_list", JsonUtils.toJson(itemEntityList));
        }
        i.putExtra("formType", 1);
        locationLauncher.launch(i);
    }

    /**
     * Pushes the hire notice for a delivered resume to the first user, or with a null recipient
     * when no users are loaded. postDetail's info1 must exist for the job name, and the result is
     * only logged.
     */
    public final void sendResume(String resumeId) {
        String fromUserId = UserSession.getInstance().getTablesId();
        String toUserId = null;
        if(userItems != null && userItems.size() > 0) toUserId = userItems.get(0).getUser_id();
        apiService.sendHireOffer(fromUserId, job7733Id, jobsId, resumeId, postDetail.getInfo1().getJobname(), toUserId, userId).enqueue(new Callback<ApiResumeHireResultTo>() {
            @Override
            public void onFailure(@NonNull Call<ApiResumeHireResultTo> call, @NonNull Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(@NonNull Call<ApiResumeHireResultTo> call, @NonNull Response<ApiResumeHireResultTo> response) {
                if(response.body() != null && response.body().isSuccess()){
                    Timber.i("投递简历推送成功！");
                    return;
                }
                Timber.e("投递简历推送失败！");
            }
        });
    }

    /**
     * Draws one of two layouts. On the poster's own job the collect and more icons hide, and the
     * bar shows deleted, stopped or open; when open, job_timeout "1" hides viewTitleContent2 and
     * ivTitleClose and shows viewTitleFollow2 instead. For other viewers it shows favourite state,
     * the chat label and the apply state. A null entity changes nothing.
     */
    public final void updateBottomBar(PostDetailTo detailEntity){
        if(detailEntity == null) return;
        if(TextUtils.equals("1", detailEntity.getIs_self())){
            binding.ivImage2.setVisibility(View.GONE);
            binding.ivTitleMore.setVisibility(View.GONE);
            if(TextUtils.equals("1", detailEntity.getJob_delete())){
                binding.mentheadView.setVisibility(View.GONE);
                binding.viewTitleContent2.setVisibility(View.GONE);
                binding.ivTitleClose.setVisibility(View.GONE);
                binding.viewTitleFollow2.setVisibility(View.GONE);
                binding.viewTitleLikes.setVisibility(View.VISIBLE);
                binding.viewTitleLikes.setTextColor(ContextCompat.getColor(this, R.color.color_F6405C));
                binding.viewTitleLikes.setText("已删除");
                return;
            }
            if(TextUtils.equals("1", detailEntity.getJob_show())){
                if(TextUtils.equals("1", detailEntity.getJob_timeout())){
                    binding.viewTitleContent2.setVisibility(View.GONE);
                    binding.ivTitleClose.setVisibility(View.GONE);
                    binding.viewTitleFollow2.setVisibility(View.VISIBLE);
                }else{
                    binding.viewTitleContent2.setVisibility(View.VISIBLE);
                    binding.ivTitleClose.setVisibility(View.VISIBLE);
                    binding.viewTitleFollow2.setVisibility(View.GONE);
                }
                binding.viewTitleLikes.setVisibility(View.GONE);
                binding.viewTitleFollow.setText("停招该职位");
            }else{
                binding.viewTitleContent2.setVisibility(View.GONE);
                binding.ivTitleClose.setVisibility(View.GONE);
                binding.viewTitleFollow2.setVisibility(View.GONE);
                binding.viewTitleLikes.setVisibility(View.VISIBLE);
                binding.viewTitleLikes.setTextColor(ContextCompat.getColor(this, R.color.listItemTitleTv));
                binding.viewTitleLikes.setText("已停招");
                binding.viewTitleFollow.setText("开启职位");
            }
            binding.detailGroup.setVisibility(View.GONE);
            binding.viewTitleContent.setVisibility(View.VISIBLE);
            binding.viewTitleFollow.setVisibility(View.VISIBLE);
            return;
        }
        // Reads the field postDetail, which both callers have already pointed at the same object
        // as detailEntity.
        if(postDetail.getShoucang() == 1) binding.ivImage2.setImageResource(R.mipmap.ic_collect_selected);
        else binding.ivImage2.setImageResource(R.mipmap.ic_collect_normal);
        // The chat label switches to continue when either the local mark or the server's goutong
        // shows that a chat exists.
        int flag = LocalSaveCache.getInstance().contains2("tag_post_chat", jobsId) ? 1 : 0;
        flag |= TextUtils.equals("1", detailEntity.getGoutong()) ? 1 : 0;
        if(flag == 1){
            binding.viewMenthead.setText("继续沟通");
        }else {
            binding.viewMenthead.setText("立即沟通");
        }
        // toudi "1" shows the applied label with the success colour and icon tint. Otherwise it
        // shows the apply label, with the icon tinted only in dark theme.
        if(TextUtils.equals("1", detailEntity.getToudi())){
            binding.viewTitleFrom.setText("\u2002已投递\u2002");
            binding.viewTitleFrom.setTextColor(ContextCompat.getColor(this, R.color.jobDetailSendJobSuccessTv));
            TextViewCompat.setCompoundDrawableTintList(binding.viewTitleFrom, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.jobDetailSendJobSuccessTint)));
        }else {
            binding.viewTitleFrom.setText("投递简历");
            binding.viewTitleFrom.setTextColor(ContextCompat.getColor(this, R.color.jobDetailSendJobTv));
            if(isDarkThemeMode()) TextViewCompat.setCompoundDrawableTintList(binding.viewTitleFrom, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.jobDetailIconTint)));
            else TextViewCompat.setCompoundDrawableTintList(binding.viewTitleFrom, null);
        }
        binding.ivImage2.setVisibility(View.VISIBLE);
        binding.ivTitleMore.setVisibility(View.VISIBLE);
        binding.ivTitleClose.setVisibility(View.VISIBLE);
        binding.viewTitleContent2.setVisibility(View.GONE);
        binding.viewTitleFollow2.setVisibility(View.GONE);
        binding.detailGroup.setVisibility(View.VISIBLE);
        binding.viewTitleContent.setVisibility(View.GONE);
        binding.viewTitleFollow.setVisibility(View.GONE);
    }

    /**
     * Shows the cover card only after Glide delivers the image. A missing photo URL, a cleared
     * load or a failure hides the card and removes its click listener. The card height is set
     * before loading starts.
     */
    public final void bindPhoto(PostDetailTo.PostDetailPhotoInfo photoinfo){
        if(topBinding == null) return;
        if(photoinfo == null || TextUtils.isEmpty(photoinfo.getPhoto_url())){
            topBinding.cvCover.setVisibility(View.GONE);
            topBinding.cvCover.setOnClickListener(null);
            return;
        }
        ViewGroup.LayoutParams params = topBinding.cvCover.getLayoutParams();
        // Card height is 75% of ScreenUtils.getAppScreenWidth() minus ConvertUtils.dp2px(40f).
        params.height = (int)((ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(40f)) * 0.75);
        topBinding.cvCover.setLayoutParams(params);
        Glide.with(topBinding.iconFirst).load(photoinfo.getPhoto_url()).centerCrop().into(new com.bumptech.glide.request.target.CustomTarget() {
            public void onImageReady(Drawable resource, com.bumptech.glide.request.transition.Transition transition) {
                if(topBinding != null){
                    topBinding.cvCover.setVisibility(View.VISIBLE);
                    topBinding.iconFirst.setImageDrawable(resource);
                    topBinding.cvCover.setOnClickListener(PostDetailActivity.this);
                    // A vod_url turns on the play icon and the texture view, and prepares the
                    // muted player without starting it; playback waits for the play tap.
                    if(TextUtils.isEmpty(photoinfo.getVod_url())){
                        topBinding.iconSecond.setVisibility(View.GONE);
                    }else{
                        topBinding.iconSecond.setVisibility(View.VISIBLE);
                        topBinding.iconSecond.setOnClickListener(PostDetailActivity.this);
                        topBinding.webVideo.setVisibility(View.VISIBLE);
                        preparePlayer(photoinfo);
                    }
                    if(TextUtils.isEmpty(photoinfo.getGroup_add())){
                        topBinding.labelEighteen.setVisibility(View.GONE);
                        return;
                    }
                    topBinding.labelEighteen.setText(photoinfo.getGroup_add());
                    topBinding.labelEighteen.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if(topBinding != null){
                    topBinding.cvCover.setVisibility(View.GONE);
                    topBinding.cvCover.setOnClickListener(null);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if(topBinding != null){
                    topBinding.cvCover.setVisibility(View.GONE);
                    topBinding.cvCover.setOnClickListener(null);
                }
            }

            @Override
            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                onImageReady((Drawable) resource, transition);
            }
        });
    }

    /**
     * Fills the top-bar publisher from the first user. It is skipped for the viewer's own job or
     * before users load, and the online dot shows only when online is above zero.
     */
    public final void bindPublisher(){
        if(postDetail == null || TextUtils.equals("1", postDetail.getIs_self())) return;
        if(userItems == null || userItems.size() <= 0) return;
        PostDetailUserItemTo userEntity = userItems.get(0);
        Glide.with(this).load(userEntity.getFace()).placeholder(R.mipmap.ic_role_default).error(R.mipmap.ic_role_default).centerCrop().into(binding.ivTitleAvatar);
        binding.viewTitle.setText(userEntity.getNicname());
        OnlineStatusTarget.applyStatus(binding.viewTitleFensi, null, null, 0, userEntity.getStrtime(), userEntity.getRed_color() > 0, true, false);
        if(userEntity.getOnline() > 0) binding.viewTitleline2.setVisibility(View.VISIBLE);
        else binding.viewTitleline2.setVisibility(View.GONE);
    }

    /**
     * Uses the company's contact name and phone when user_id_job is set, is not "0", and differs
     * from the first user's id; otherwise it uses the personal ones. Name and phone are joined by
     * two en spaces, and phone taps are counted through submitCallCount.
     */
    public final void bindContact(){
        if(postDetail == null || postDetail.getContact() == null || userItems == null || userItems.size() <= 0) return;
        PostDetailUserItemTo userEntity = userItems.get(0);
        PostDetailTo.PostDetailContact contactEntity = postDetail.getContact();
        String contactStr;
        if(!TextUtils.equals("0", postDetail.getUser_id_job()) && !TextUtils.equals(postDetail.getUser_id_job(), userEntity.getUser_id())){
            contactStr = contactEntity.getLink_com() + "\u2002\u2002" + contactEntity.getLinktel_com();
        } else {
            contactStr = contactEntity.getLink() + "\u2002\u2002" + contactEntity.getLinktel();
        }
        topBinding.labelFour.setText(contactStr);
        LinkUtils.linkifyPhoneWithCallback(topBinding.labelFour, this::submitCallCount);
    }

    public final void refreshLocation(){
        if(!XXPermissions.isGrantedPermissions(this, LocationQueryUtil.locationPermissions)){
            showToast("无定位权限，无法刷新");
            return;
        }
        if(!SessionHelper.isGpsEnabled(this)){
            showToast("未打开GPS，无法刷新");
            return;
        }
        topBinding.labelEight.setText("正在刷新...");
        LocationManager2.getInstance().requestLocationOnce(this, this::onLocationRefreshed);
    }

    @Override
    public void doOnBackPressed() {
        if(topBinding != null) KeyboardUtils.hideSoftInput(topBinding.etOption);
        super.doOnBackPressed();
    }

    /**
     * Fills every view from one detail payload, storing postDetail first even when views are
     * missing. Sections absent from the payload leave their views as they were, except the contact
     * extras, photo, comment input and warning, which are hidden when absent.
     */
    public final void renderDetail(PostDetailTo detailEntity){
        postDetail = detailEntity;
        if(topBinding == null || binding == null || detailEntity == null) return;
        bindPublisher();
        bindContact();
        updateBottomBar(detailEntity);

        PostDetailTo.PostDetailInfo1 infoEntity1 = detailEntity.getInfo1();
        if(infoEntity1 != null) {
            binding.viewTitleName.setText(infoEntity1.getJobname());
            binding.viewTitleZiding.setText(infoEntity1.getJob_salary());
            topCommonBinding.workInfo7.setText(infoEntity1.getJobname());
            topCommonBinding.workInfo7Content.setText(infoEntity1.getContent());
            topCommonBinding.workInfo6.setText(infoEntity1.getJob_salary());
        }

        PostDetailTo.PostDetailInfo2 infoEntity2 = detailEntity.getInfo2();
        if(infoEntity2 != null){
            if(TextUtils.isEmpty(infoEntity2.getLogo_url())){
                topCommonBinding.ivUserAvatar.setVisibility(View.GONE);
                topCommonBinding.workInfo3.setVisibility(View.VISIBLE);
                topCommonBinding.workInfo3.setText(infoEntity2.getLogo_txt());
            }else {
                topCommonBinding.ivUserAvatar.setVisibility(View.VISIBLE);
                topCommonBinding.workInfo3.setVisibility(View.GONE);
                Glide.with(topCommonBinding.ivUserAvatar).load(infoEntity2.getLogo_url()).centerCrop().into(topCommonBinding.ivUserAvatar);
            }
            binding.viewTitleYigong.setText(infoEntity2.getComname());
            topCommonBinding.workInfo4.setText(infoEntity2.getComname());
            topBinding.labelThree.setText(infoEntity2.getComname());
            topCommonBinding.workInfo5.setText(infoEntity2.getIndustry());
            if(TextUtils.isEmpty(infoEntity2.getLiuyan())){
                topCommonBinding.workInfo2.setVisibility(View.GONE);
            }else {
                topCommonBinding.workInfo2.setText(infoEntity2.getLiuyan());
                topCommonBinding.workInfo2.setVisibility(View.VISIBLE);
            }
            topCommonBinding.clPostUser.setOnClickListener(this);
            if(TextUtils.isEmpty(infoEntity2.getZhongjie())){
                topCommonBinding.workInfo8.setVisibility(View.GONE);
                binding.viewTitleZiti.setVisibility(View.GONE);
            }else {
                if(TextUtils.isEmpty(infoEntity2.getZhongjie_bgcolor())){
                    ViewCompat.setBackgroundTintList(topCommonBinding.workInfo8, null);
                    ViewCompat.setBackgroundTintList(binding.viewTitleZiti, null);
                }else {
                    ViewCompat.setBackgroundTintList(topCommonBinding.workInfo8, ColorStateList.valueOf(Color.parseColor(infoEntity2.getZhongjie_bgcolor())));
                    ViewCompat.setBackgroundTintList(binding.viewTitleZiti, ColorStateList.valueOf(Color.parseColor(infoEntity2.getZhongjie_bgcolor())));
                }
                topCommonBinding.workInfo8.setText(infoEntity2.getZhongjie());
                topCommonBinding.workInfo8.setVisibility(View.VISIBLE);
                binding.viewTitleZiti.setText(infoEntity2.getZhongjie());
                binding.viewTitleZiti.setVisibility(View.VISIBLE);
            }
        }

        PostDetailTo.PostDetailJobInfo jobInfoEntity = detailEntity.getJobinfo();
        if(jobInfoEntity != null){
            bindTags(jobInfoEntity.getFuli(), topBinding.flTopicList);
            topBinding.mExpandableText.setText(jobInfoEntity.getContent());
            LinkUtils.linkifyPhoneAndEmailWithCallback(topBinding.mExpandableText.getTextView(), this::submitCallCount);
            LinkUtils.highlightJobKeywords(topBinding.mExpandableText.getTextView(), this::searchKeyword);
        }

        PostDetailTo.PostDetailContact contactEntity = detailEntity.getContact();
        if(contactEntity != null){
            // Coordinates that are present and not "0" show the map card, the nearby place, the
            // distances and the address. Otherwise clJobNet shows only the address.
            if(!TextUtils.isEmpty(contactEntity.getZbx()) && !TextUtils.equals("0", contactEntity.getZbx()) && !TextUtils.isEmpty(contactEntity.getZby()) && !TextUtils.equals("0", contactEntity.getZby())){
                loadMapImage(contactEntity.getZbx(), contactEntity.getZby(), topBinding.filterImage);
                // hidshangquan 1 hides the nearby place. Any other value asks NearbyPoiManager,
                // whose answer also rewrites the address line.
                if(contactEntity.getHidshangquan() == 1){
                    topBinding.imageFirst.setVisibility(View.GONE);
                    topBinding.labelFive.setVisibility(View.GONE);
                }else {
                    NearbyPoiManager.getInstance().requestNearest(contactEntity.getZb_area(), contactEntity.getZbx(), contactEntity.getZby(), new NearbyPoiManager.NearbyPoiCallback() {
                        @Override
                        public void onFound(String nearestName, double distanceMeters) {
                            if (topBinding != null && !isFinish()) {
                                // The line joins the work address, the nearest place and content2
                                // with spaced middle dots, for example "A · B · C", and drops the
                                // last part when content2 is empty.
                                StringBuilder addressText = new StringBuilder(detailEntity.getInfo1().getWork_address());
                                addressText.append("\u2002\u00b7\u2002");
                                addressText.append(nearestName);
                                if (!TextUtils.isEmpty(detailEntity.getInfo1().getContent2())) {
                                    addressText.append("\u2002\u00b7\u2002");
                                    addressText.append(detailEntity.getInfo1().getContent2());
                                }
                                topCommonBinding.workInfo7Content.setText(addressText);
                                topBinding.imageFirst.setVisibility(View.VISIBLE);
                                topBinding.labelFive.setText("距离" + nearestName + formatDistanceText(distanceMeters));
                                topBinding.labelFive.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFail() {
                            if (topBinding != null && !isFinish()) {
                                topBinding.imageFirst.setVisibility(View.GONE);
                                topBinding.labelFive.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // The distance to the user uses the last known location. The home distance uses
                // the saved home, or prompts the user to set one.
                BDLocation location = LocationQueryUtil.getLastKnownLocation();
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                showDistance(topBinding.labelEight, "距离你位置", latLng);
                String json = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
                SaveHomeTo homeEntity = null;
                if (!TextUtils.isEmpty(json) && !"null".equals(json)) homeEntity = JsonUtils.parseObject(json, SaveHomeTo.class);
                if (homeEntity != null && homeEntity.toLatLng() != null) {
                    topBinding.labelSeven.setText("去修改");
                    setDistanceText(topBinding.labelSix, "距离你住址", "（" + homeEntity.getName() + "）", homeEntity.toLatLng());
                } else {
                    topBinding.labelSix.setText("设置你的住址，展示通勤距离");
                    topBinding.labelSeven.setText("添加住址");
                }
                topBinding.labelOne.setText(contactEntity.getAddress());
                topBinding.labelOne.setVisibility(View.VISIBLE);
                topBinding.clJobNet.setVisibility(View.GONE);
                topBinding.clJobCard.setVisibility(View.VISIBLE);
                topBinding.llContactDes.setVisibility(View.VISIBLE);
                topBinding.llGender.setVisibility(View.VISIBLE);
                topBinding.labelEight.setOnClickListener(this);
                topBinding.clJobCard.setOnClickListener(this);
                topBinding.llGender.setOnClickListener(this);
            } else {
                topBinding.clJobNet.setVisibility(View.VISIBLE);
                topBinding.clJobCard.setVisibility(View.GONE);
                topBinding.llContactDes.setVisibility(View.GONE);
                topBinding.llGender.setVisibility(View.GONE);
                topBinding.labelSeventeen.setText(contactEntity.getAddress());
            }

            if(TextUtils.isEmpty(contactEntity.getPinmiantu_url())){
                topBinding.labelEleven.setVisibility(View.GONE);
            }else{
                topBinding.labelEleven.setText(contactEntity.getPinmiantu_txt());
                topBinding.labelEleven.setVisibility(View.VISIBLE);
                topBinding.labelEleven.setOnClickListener(this);
            }

            if(TextUtils.isEmpty(contactEntity.getGroup_info())){
                topBinding.labelTwelve.setVisibility(View.GONE);
                topBinding.spaceThree.setVisibility(View.VISIBLE);
            }else {
                topBinding.spaceThree.setVisibility(View.GONE);
                // The text appended after the group info is covered by a CenteredImageSpan from
                // iconStart to the end, so the icon draws in its place.
                SpannableStringBuilder moreSB = new SpannableStringBuilder(contactEntity.getGroup_info()).append("\u2002");
                int iconStart = moreSB.length();
                moreSB.append("查看");
                Drawable d = ContextCompat.getDrawable(this, R.mipmap.ic_look_more);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                moreSB.setSpan(new CenteredImageSpan(d), iconStart, moreSB.length(), 1);
                topBinding.labelTwelve.setText(moreSB);
                topBinding.labelTwelve.setVisibility(View.VISIBLE);
                topBinding.labelTwelve.setOnClickListener(this);
            }
        }else {
            topBinding.labelEleven.setVisibility(View.GONE);
            topBinding.labelTwelve.setVisibility(View.GONE);
        }

        PostDetailTo.PostDetailRegInfo regInfoEntity = detailEntity.getReginfo();
        if(regInfoEntity != null){
            // Once reginfo exists, each of the three stats assumes its own entry exists.
            topBinding.labelFifteen.setText(buildStatSpan("查看简历", regInfoEntity.getLook_table().getNum(), regInfoEntity.getLook_table().getTxt()));
            topBinding.labelThirteen.setText(buildStatSpan("登录", regInfoEntity.getLogin_date().getNum(), regInfoEntity.getLogin_date().getTxt()));
            topBinding.labelNineteen.setText(buildStatSpan("注册", regInfoEntity.getReg_date().getNum(), regInfoEntity.getReg_date().getTxt()));
        }

        topBinding.labelSixteen.setOnClickListener(this);
        topBinding.labelThree.setOnClickListener(this);
        topBinding.labelTwentyOne.setVisibility(View.GONE);
        bindPhoto(detailEntity.getPhotoinfo());

        // pl_show "1" shows the comment box and wires the submit button; any other value hides it
        // and removes the listener.
        if(TextUtils.equals("1", detailEntity.getPl_show())){
            topBinding.clOption.setVisibility(View.VISIBLE);
            topBinding.etOption.setVisibility(View.VISIBLE);
            topBinding.labelTwenty.setVisibility(View.VISIBLE);
            topBinding.spaceOne.setVisibility(View.GONE);
            topBinding.labelTwenty.setOnClickListener(this);
        }else {
            topBinding.clOption.setVisibility(View.GONE);
            topBinding.etOption.setVisibility(View.GONE);
            topBinding.labelTwenty.setVisibility(View.GONE);
            topBinding.spaceOne.setVisibility(View.VISIBLE);
            topBinding.labelTwenty.setOnClickListener(null);
        }

        PostDetailTo.PostDetailWarn warnEntity = detailEntity.getTixin();
        if(warnEntity != null && !TextUtils.isEmpty(warnEntity.getTitle()) && !TextUtils.isEmpty(warnEntity.getContent())){
            topBinding.labelTwentyTwo.setText(warnEntity.getTitle());
            SpannableStringBuilder builder = new SpannableStringBuilder(warnEntity.getContent());
            int startPosition = builder.length();
            builder.append(" 立即举报 >");
            ColorStateList colorStateList = ContextCompat.getColorStateList(topBinding.tvEmailRight.getContext(), R.color.select_link_post_contact);
            // The link covers the seven characters of the appended text, so tapping any part of it
            // calls onLinkClick.
            JYLinkify.addLinkSpan(" 立即举报 >", startPosition, startPosition + 7, builder, colorStateList, null, this::onLinkClick);
            topBinding.tvEmailRight.setText(builder);
            LinkUtils.applyLinkMovement(topBinding.tvEmailRight);
            topBinding.labelTwentyTwo.setVisibility(View.VISIBLE);
            topBinding.tvEmailRight.setVisibility(View.VISIBLE);
            return;
        }
        topBinding.labelTwentyTwo.setVisibility(View.GONE);
        topBinding.tvEmailRight.setVisibility(View.GONE);
    }

    /**
     * Rebinds the three views that depend on userItems after the list changes.
     */
    public final void refreshViews(){
        if(topBinding != null && binding != null){
            bindUserAvatars();
            bindPublisher();
            bindContact();
        }
    }

    /**
     * Stops the player, detaches the surface and releases it, then nulls the field so pausePlayer,
     * resumePlayer and showVideoPlayer skip it.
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
     * Fetches the detail with the session's person and resume ids, and the loading view appears
     * only if the request outlives the 500 ms delay. Code 200 renders the detail, loads comments
     * or adds the empty footer, records history and loads users. Code 500 shows the stopped
     * overlay, and other codes show a toast. initSwipe runs after every outcome except an empty
     * body.
     */
    public final void loadDetail(){
        binding.mLoadingView.postDelayed(this::showDanmuLayer, 500L);
        detailLoading = true;
        String contactId = UserSession.getInstance().getPersonId();
        String userResumeId = UserSession.getInstance().getTablesId();
        apiService.getJobDetail(userId, contactId, userResumeId, jobsId, job7733Id).enqueue(new Callback<MessageTo<PostDetailTo>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<PostDetailTo>> call, @NonNull Throwable t) {
                detailLoading = false;
                Timber.e(t);
                if(isFinish()) return;
                binding.mLoadingView.setVisibility(View.GONE);
                showToast("详情获取失败,请下拉刷新重试！");
                binding.srlReview.finishRefresh();
                initSwipe();
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<PostDetailTo>> call, @NonNull Response<MessageTo<PostDetailTo>> response) {
                detailLoading = false;
                if(isFinish()) return;
                binding.mLoadingView.setVisibility(View.GONE);
                if(response.body() == null){
                    showToast("详情获取失败,请下拉刷新重试！");
                    binding.srlReview.finishRefresh();
                    return;
                }
                if (response.body().getCode() == 200) {
                    renderDetail(response.body().getData());
                    // Comments are requested only when the detail allows them. Otherwise the
                    // refresh ends here and the empty footer is added once.
                    String plShow = response.body().getData() == null ? null : response.body().getData().getPl_show();
                    if (TextUtils.equals("1", plShow)) {
                        loadComments(true);
                    } else {
                        if (commentAdapter.getFooterLayoutCount() <= 0)
                            commentAdapter.addFooterView(ItemQuickEmptySpaceBinding.inflate(getLayoutInflater(), binding.rvComments, false).getRoot());
                        binding.srlReview.finishRefresh();
                    }
                    recordJobView(response.body().getData());
                    // The back arrow appears 500 ms later, and only in bottle mode.
                    binding.ivBack.postDelayed(() -> {
                        binding.ivBack.setVisibility(isBottle ? View.VISIBLE : View.GONE);
                        binding.ivBack.setOnClickListener(PostDetailActivity.this);
                    }, 500L);
                    loadViewStats();
                } else if (response.body().getCode() == 500) {
                    String message = !TextUtils.isEmpty(response.body().getMsg()) ? response.body().getMsg() : "当前职位已停招！";
                    // When job7733Id is missing it is read from the job_url query, so the
                    // overlay's company button can show.
                    if(TextUtils.isEmpty(job7733Id) && response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().getJob_url())){
                        job7733Id = ShareLinkRouter.getUrlQueryValue(response.body().getData().getJob_url(), "job7733_id");
                    }
                    showStopState(message);
                    binding.srlReview.finishRefresh();
                    recordJobView(response.body().getData());
                } else {
                    showToast("详情获取失败,请下拉刷新重试！");
                    binding.srlReview.finishRefresh();
                }
                initSwipe();
            }
        });
    }

    /**
     * Needs postDetail, at least one user and a login. On first contact, when neither the local
     * mark nor goutong shows a chat, it opens the conversation and 500 ms later sends the job
     * card, followed by the greeting when isTipShown allows it. Later contacts only open the
     * conversation, passing the card fields as float_job_json.
     */
    public final void startChat(){
        if(postDetail == null){
            showToast("未获取到信息,请下拉刷新重试！");
            return;
        }
        if(userItems == null || userItems.size() <= 0){
            showToast("未获取到联系人,请下拉刷新重试！");
            return;
        }
        if(!SessionHelper.requireLoginActivity(this)) return;
        recordContact();
        PostDetailUserItemTo userEntity = userItems.get(0);
        StartChatMessage chatMessage = new StartChatMessage();
        chatMessage.setUrl(postDetail.getJob_url());
        chatMessage.setTitle(postDetail.getInfo1().getJobname());
        chatMessage.setContent(postDetail.getInfo2().getComname());
        chatMessage.setMoney(postDetail.getInfo1().getJob_salary());
        if(postDetail.getContact() != null) chatMessage.setDetail(postDetail.getContact().getGroup_info());
        if(!LocalSaveCache.getInstance().contains2("tag_post_chat", jobsId) && !TextUtils.equals("1", postDetail.getGoutong())){
            postDetail.setGoutong("1");
            binding.viewMenthead.setText("继续沟通");
            Bundle bundle = new Bundle();
            bundle.putSerializable("person", userEntity.getNicname());
            bundle.putString("title", userEntity.getNicname());
            bundle.putString("siliao", "1");
            bundle.putBoolean("isNotifyWechat", true);
            AIProxyManager.getInstance().setJobsId(userEntity.getUser_id(), jobsId);
            RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, userEntity.getUser_id(), bundle);
            boolean isTipShown = isTipShown();
            MessageItemPackage chatItem = new MessageItemPackage(chatMessage, isTipShown);
            // with the greeting enabled, the saved greeting text follows the job card
            if (isTipShown) {
                // The greeting is the KvStore value for sendResumeComment, with changyong as the
                // fallback argument. An empty result falls back to
                // LocalWordsDialog.DEFAULT_COMMON_WORDS[0].
                String changeYong = KvStore.getStringOr(PrefKeys.sendResumeComment, postDetail.getChangyong());
                if(TextUtils.isEmpty(changeYong)) changeYong = LocalWordsDialog.DEFAULT_COMMON_WORDS[0];
                // The job card goes first, then the greeting with a reply extra; sendGreeting may
                // also send the same text as an offline notice.
                MessageItemPackage[] packages = new MessageItemPackage[2];
                packages[0] = chatItem;
                MessageContent content = TextMessage.obtain(changeYong);
                content.setExtra(TextMessageExtraModel.obtainReply());
                packages[1] = new MessageItemPackage(content);
                sendGreeting(userEntity.getUser_id(), changeYong);
                RongImManager.sendMessagesDelayed(userEntity.getUser_id(), 500L, packages);
                return;
            }
            // Without the greeting, the offline notice carries a fixed marker text and only the
            // card is sent.
            sendGreeting(userEntity.getUser_id(), "[发起沟通]");
            RongImManager.sendMessagesDelayed(userEntity.getUser_id(), 500L, chatItem);
            return;
        }
        postDetail.setGoutong("1");
        binding.viewMenthead.setText("继续沟通");
        Bundle bundle = new Bundle();
        bundle.putSerializable("person", userEntity.getNicname());
        bundle.putString("title", userEntity.getNicname());
        bundle.putString("siliao", "1");
        com.fasterxml.jackson.databind.node.ObjectNode sendJob = JsonUtils.defaultReader();
        sendJob.put("url", chatMessage.getUrl());
        sendJob.put("title", chatMessage.getTitle());
        sendJob.put("content", chatMessage.getContent());
        sendJob.put("money", chatMessage.getMoney());
        sendJob.put("detail", chatMessage.getDetail());
        bundle.putString("float_job_json", sendJob.toString());
        RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, userEntity.getUser_id(), bundle);
    }

    /**
     * contentStr is the greeting sent with the resume. On success it logs the contact, marks the
     * apply button, sends the resume card and the hire push, opens the chat with the first user,
     * then sets goutong and toudi. The response message is shown as a toast in every case unless
     * the screen is finishing.
     */
    public final void deliverResume(final String contentStr) {
        String userResumeId = UserSession.getInstance().getTablesId();
        String contactId = UserSession.getInstance().getPersonId();
        apiService.applyJob(userResumeId, contactId, job7733Id, jobsId, contentStr).enqueue(new Callback<MessageTo<SendResumeSuccessTo>>() {
            @Override
            public void onFailure(Call<MessageTo<SendResumeSuccessTo>> call, Throwable t) {
                if(!isFinish() && binding != null){
                    showToast("投递失败，请重试！");
                }
            }

            @Override
            public void onResponse(Call<MessageTo<SendResumeSuccessTo>> call, Response<MessageTo<SendResumeSuccessTo>> response) {
                if(response.body() != null && response.body().isSuccess()){
                    // recordContact and sendResumeCard run before goutong is set to "1", so they
                    // still see whether this is the first contact and include the job card when it
                    // is.
                    recordContact();
                    binding.viewTitleFrom.setText("\u2002已投递\u2002");
                    binding.viewTitleFrom.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.jobDetailSendJobSuccessTv));
                    TextViewCompat.setCompoundDrawableTintList(binding.viewTitleFrom, ColorStateList.valueOf(ContextCompat.getColor(PostDetailActivity.this, R.color.jobDetailSendJobSuccessTint)));
                    // contentStr goes into sendResumeCard's resumeId parameter, which sends it as
                    // the text message.
                    sendResumeCard(contentStr, response.body().getData());
                    sendResume(response.body().getData().getWantjob_id());
                    Bundle bundle = new Bundle();
                    PostDetailUserItemTo userEntity = userItems.get(0);
                    bundle.putSerializable("person", userEntity.getNicname());
                    bundle.putString("title", userEntity.getNicname());
                    bundle.putString("siliao", "1");
                    AIProxyManager.getInstance().setJobsId(userEntity.getUser_id(), jobsId);
                    RouteUtils.routeToConversationActivity(PostDetailActivity.this, Conversation.ConversationType.PRIVATE, userEntity.getUser_id(), bundle);
                    postDetail.setGoutong("1");
                    postDetail.setToudi("1");
                    binding.viewMenthead.setText("继续沟通");
                }
                if(!isFinish() && binding != null){
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    /**
     * Starts at most one online-status lookup per screen while onlineChecked is set. When the
     * returned status is not "在线", or none comes back, sendOnlineNotice sends the content.
     */
    public final void sendGreeting(String userId, String content) {
        if(userId != null && content != null && !onlineChecked){
            onlineChecked = true;
            OnlineStatusHelper.getInstance().loadOnlineStatusInto(MainApp.getInstance(), userId, new com.bumptech.glide.request.target.CustomTarget() {
                public void onStatusReady(OnlineResultTo resource, com.bumptech.glide.request.transition.Transition transition) {
                    if (resource != null && TextUtils.equals("在线", resource.getStatus())) return;
                    sendOnlineNotice(userId, content);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    onlineChecked = false;
                }

                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    onStatusReady((OnlineResultTo) resource, transition);
                }
            });
        }
    }

    /**
     * Asks for the job's recent contact count using the first user's id. Success hides the button
     * and shows the returned text, failure restores the button text, and without users it only
     * shows a toast.
     */
    public final void loadLookRecord(){
        if(userItems != null && userItems.size() > 0){
            String contactId = userItems.get(0).getUser_id();
            topBinding.labelSixteen.setText("正在查询...");
            apiService.getJobTabCount(jobsId, contactId, job7733Id).enqueue(new Callback<MessageTo<PostDetailLookTo>>() {
                @Override
                public void onFailure(Call<MessageTo<PostDetailLookTo>> call, Throwable t) {
                    Timber.e(t);
                    if(isFinish() || topBinding == null) return;
                    topBinding.labelSixteen.setText("职位最近沟通量");
                    showToast("查看失败，请重试！");
                }

                @Override
                public void onResponse(Call<MessageTo<PostDetailLookTo>> call, Response<MessageTo<PostDetailLookTo>> response) {
                    if(isFinish() || topBinding == null) return;
                    if(response.body() != null && response.body().isSuccess()){
                        topBinding.labelSixteen.setVisibility(View.GONE);
                        topBinding.labelFourteen.setText(response.body().getData().getContent());
                        topBinding.labelFourteen.setVisibility(View.VISIBLE);
                    }else {
                        topBinding.labelSixteen.setText("职位最近沟通量");
                        showToastByResponseMsg(response);
                    }
                }
            });
        }else{
            showToast("未获取到详情,请稍后");
        }
    }

    /**
     * Delivers with the stored resume comment, falling back to the detail's changyong.
     */
    public final void deliverResumeDefault() {
        deliverResume(KvStore.getStringOr(PrefKeys.sendResumeComment, postDetail.getChangyong()));
    }

    /**
     * Opens the next job as a new instance without a transition and finishes this one. Bottle mode
     * polls DriftBottleQueue and swipe mode calls SwipeManager.swipeNext. When nothing is left,
     * reset is called on binding.v and a toast appears; with neither mode set, nothing happens.
     */
    public final void switchNextJob(){
        if(isBottle){
            DriftBottleItemTo todoEntity = DriftBottleQueue.getInstance().pollNext();
            if(todoEntity == null){
                binding.v.reset();
                showToast("更换失败，请重试");
                return;
            }
            binding.v.setSwipeEnable(false);
            Intent jobIntent = new Intent(this, PostDetailActivity.class);
            jobIntent.putExtra("title", todoEntity.getApply_post());
            jobIntent.putExtra("jobs_id", todoEntity.getJobs_id());
            jobIntent.putExtra("job7733_id", todoEntity.getJob7733_id());
            jobIntent.putExtra("job_company", todoEntity.getTxtmem_name());
            jobIntent.putExtra("is_bottle", true);
            startActivity(jobIntent);
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        if(swipeTag){
            JobSwipeItemTo todoEntity = SwipeManager.getInstance().swipeNext();
            if(todoEntity == null){
                binding.v.reset();
                showToast("没有更多职位了");
                return;
            }
            binding.v.setSwipeEnable(false);
            Intent jobIntent = new Intent(this, PostDetailActivity.class);
            jobIntent.putExtra("jobs_id", todoEntity.getJobs_id());
            jobIntent.putExtra("job7733_id", todoEntity.getJob7733_id());
            jobIntent.putExtra("title", todoEntity.getApply_post());
            jobIntent.putExtra("job_company", todoEntity.getTxtmem_name());
            jobIntent.putExtra("job_money", todoEntity.getMoney());
            jobIntent.putExtra("job_area", todoEntity.getJob_area());
            jobIntent.putExtra("swipe_tag", true);
            startActivity(jobIntent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Builds the chat messages after a delivery. The job card goes only on first contact, and the
     * text goes only on first contact with isTipShown and a non-empty value; the resume card
     * always goes. A first contact with the greeting on sends three messages, a later contact one.
     * All are sent 500 ms later to the first user.
     */
    public final void sendResumeCard(String resumeId, SendResumeSuccessTo resumeEntity){
        if(userItems == null || userItems.size() <= 0) return;
        if(postDetail == null || resumeEntity == null) return;
        PostDetailUserItemTo userEntity = userItems.get(0);
        int flag = LocalSaveCache.getInstance().contains2("tag_post_chat", jobsId) ? 1 : 0;
        flag |= TextUtils.equals("1", postDetail.getGoutong()) ? 1 : 0;
        List<MessageItemPackage> messages = new ArrayList<>();
        if(flag == 0){
            StartChatMessage chatMessage = new StartChatMessage();
            chatMessage.setUrl(postDetail.getJob_url());
            chatMessage.setTitle(postDetail.getInfo1().getJobname());
            chatMessage.setContent(postDetail.getInfo2().getComname());
            chatMessage.setMoney(postDetail.getInfo1().getJob_salary());
            if(postDetail.getContact() != null) chatMessage.setDetail(postDetail.getContact().getGroup_info());
            MessageItemPackage chatItem = new MessageItemPackage(chatMessage, true);
            messages.add(chatItem);
        }
        boolean isTipShown = isTipShown();
        //1、发送简历默认文字
        if(!TextUtils.isEmpty(resumeId) && flag == 0 && isTipShown){
            TextMessage textMessage = TextMessage.obtain(resumeId);
            MessageItemPackage textItem = new MessageItemPackage(textMessage, true);
            messages.add(textItem);
        }
        //2、单个简历卡片
        SingleResume singleResume = new SingleResume();
        singleResume.setUrl(resumeEntity.getTab_url());
        singleResume.setTitle(resumeEntity.getP_name());
        singleResume.setTips(resumeEntity.getTips());
        singleResume.setPhoto(resumeEntity.getPhoto());
        singleResume.setJobName(postDetail.getInfo1().getJobname());
        MessageItemPackage cardItem = new MessageItemPackage(singleResume);
        messages.add(cardItem);
        RongImManager.sendMessageListDelayed(userEntity.getUser_id(), 500L, messages);
    }

    @Override
    public int navigationBarColor() {
        return R.color.navigationBackground;
    }

    @Override
    public void onClick(View v) {
        // Any second click on the same view within 800 ms is dropped.
        if(ClickThrottle.isRepeatClickWithin(v, 800L)){
            Timber.i("是否重复点击了");
            return;
        }
        switch (v.getId()) {
            // The company header and name open CompanyDetailActivity with the job's company id,
            // group and name, and this screen stays open.
            case R.id.cl_company:
            case R.id.tv_company: {
                if(postDetail == null){
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                Intent i = new Intent(this, CompanyDetailActivity.class);
                i.putExtra("job7733_id", postDetail.getInfo1().getJob7733_id());
                i.putExtra("job_group", postDetail.getInfo1().getJob_group());
                i.putExtra("txtmem_name", postDetail.getInfo2().getComname());
                startActivity(i);
                return;
            }
            // Opens the map with the work address and coordinates, a title of the company name
            // with group info on a second line, the complaint map as JSON, and the floor plan when
            // it has a URL.
            case R.id.cl_map: {
                if(postDetail == null) {
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                Intent i = new Intent(this, MapActivity.class);
                i.putExtra("address", postDetail.getContact().getAddress());
                i.putExtra("lng", postDetail.getContact().getZbx());
                i.putExtra("lat", postDetail.getContact().getZby());
                StringBuilder companyNameText = new StringBuilder();
                if(postDetail.getInfo2() != null && !TextUtils.isEmpty(postDetail.getInfo2().getComname())) companyNameText.append(postDetail.getInfo2().getComname());
                if(postDetail.getContact() != null && !TextUtils.isEmpty(postDetail.getContact().getGroup_info())){
                    companyNameText.append("\n");
                    companyNameText.append(postDetail.getContact().getGroup_info());
                }
                i.putExtra("companyName", companyNameText.toString());
                i.putExtra("jobsId", jobsId);
                i.putExtra("job7733Id", job7733Id);
                i.putExtra("reportJson", JsonUtils.toJson(postDetail.getTousu_list_map()));
                i.putExtra("isShowRoutePlanMode", true);
                if(!TextUtils.isEmpty(postDetail.getContact().getPinmiantu_url())){
                    i.putExtra("floorPlanTxt", postDetail.getContact().getPinmiantu_txt());
                    i.putExtra("floorPlanUrl", postDetail.getContact().getPinmiantu_url());
                }
                startActivity(i);
                return;
            }
            // Replaces this screen with the next drift-bottle job, like switchNextJob but with the
            // default transition.
            case R.id.ic_drift_bottle_refresh: {
                DriftBottleItemTo todoEntity = DriftBottleQueue.getInstance().pollNext();
                if(todoEntity == null){
                    showToast("更换失败，请重试");
                    return;
                }
                Intent jobIntent = new Intent(this, PostDetailActivity.class);
                jobIntent.putExtra("title", todoEntity.getApply_post());
                jobIntent.putExtra("jobs_id", todoEntity.getJobs_id());
                jobIntent.putExtra("job7733_id", todoEntity.getJob7733_id());
                jobIntent.putExtra("is_bottle", true);
                startActivity(jobIntent);
                finish();
                return;
            }
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_collect:
                if(postDetail == null){
                    showToast("未获取到信息,请下拉刷新重试！");
                    return;
                }
                if(checkResumeLogin()) toggleFavorite();
                break;
            case R.id.iv_play:
                if(postDetail != null && postDetail.getPhotoinfo() != null && !TextUtils.isEmpty(postDetail.getPhotoinfo().getVod_url())){
                    showVideoPlayer();
                    recordVideoView(postDetail.getPhotoinfo().getVod_id());
                    return;
                }
                break;
            // Requires the detail with info2 and a login; requireLoginActivity sends logged-out
            // users to log in.
            case R.id.iv_report:
                if(postDetail != null && postDetail.getInfo2() != null){
                    if (SessionHelper.requireLoginActivity(this)) {
                        checkLoginAndReport();
                        return;
                    }
                    break;
                }
                showToast("未获取到信息,请下拉刷新重试！");
                return;
            case R.id.iv_share:
                if(postDetail == null){
                    showToast("未获取到信息,请下拉刷新重试！");
                    return;
                }
                shareJob();
                return;
            case R.id.ll_distance_home:
                requestLocationPermission();
                return;
            case R.id.tv_chat:
                startChat();
                return;
            case R.id.tv_distance_my:
                refreshLocation();
                return;
            case R.id.tv_edit:
                if(postDetail != null) {
                    Intent i = new Intent(this, PostJobEditActivity.class);
                    i.putExtra("JobsId", jobsId);
                    i.putExtra("user_info", new CompanyEditResultTo(job7733Id, userId));
                    editLauncher.launch(i);
                    return;
                }
                break;
            case R.id.tv_flool: {
                if(postDetail == null){
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                String firstJobName = postDetail.getContact() != null ? postDetail.getContact().getAddress() : null;
                StringBuilder mapTitle = new StringBuilder();
                if(postDetail.getInfo2() != null && !TextUtils.isEmpty(postDetail.getInfo2().getComname())) mapTitle.append(postDetail.getInfo2().getComname());
                if(postDetail.getContact() != null && !TextUtils.isEmpty(postDetail.getContact().getGroup_info())){
                    mapTitle.append("\n");
                    mapTitle.append(postDetail.getContact().getGroup_info());
                }
                ImagePreviewHelper.previewSingleImageWithText(this, null, postDetail.getContact().getPinmiantu_url(), 0, true, firstJobName, mapTitle.toString());
                return;
            }
            case R.id.tv_group:
                showMoreJobs();
                return;
            case R.id.tv_look_resume_number:
                if(postDetail == null){
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                loadLookRecord();
                return;
            // For an open job the owner is asked to confirm stopping it. For a stopped job
            // PostJobInputDayActivity opens to add days, and its result comes back through
            // onJobEditResult.
            case R.id.tv_opt:
                if(postDetail != null){
                    if(TextUtils.equals("1", postDetail.getJob_show())){
                        confirmStopJob();
                        return;
                    }
                    Intent i = new Intent(this, PostJobInputDayActivity.class);
                    i.putExtra("ids", jobsId);
                    i.putExtra("isAddDay", true);
                    i.putExtra("user_info", new CompanyEditResultTo(job7733Id, userId));
                    editLauncher.launch(i);
                    return;
                }
                break;
            case R.id.tv_push:
                if(postDetail != null && TextUtils.equals("1", postDetail.getJob_show())){
                    showPushDialog();
                    return;
                }
                break;
            // Needs the detail and at least one user; checkResumeLogin then decides whether the
            // default delivery runs.
            case R.id.tv_send_resume:
                if(postDetail == null){
                    showToast("未获取到信息,请下拉刷新重试！");
                    return;
                }
                if(userItems != null && userItems.size() > 0){
                    if(checkResumeLogin()){
                        deliverResumeDefault();
                        return;
                    }
                    break;
                }
                showToast("未获取到联系人,请下拉刷新重试！");
                return;
            // Checks, in order, that the detail is loaded, that the job is not the viewer's own,
            // that the 30-second cooldown has expired, that a personal account is logged in, and
            // that the trimmed text is non-empty.
            case R.id.tv_submit_comment: {
                if(postDetail == null){
                    showToast("未获取到详情,请下拉刷新重试！");
                    KeyboardUtils.hideSoftInput(topBinding.etOption);
                    topBinding.etOption.clearFocus();
                    return;
                }
                if(TextUtils.equals("1", postDetail.getIs_self())){
                    showToast("不能评价自己的职位");
                    return;
                }
                if(ExpiryStore.getInstance().isValid("PD" + jobsId)){
                    showToast("请勿频繁评论！");
                    KeyboardUtils.hideSoftInput(topBinding.etOption);
                    topBinding.etOption.clearFocus();
                    return;
                }
                if(checkResumeLogin()){
                    String commentText = topBinding.etOption.getText().toString().trim();
                    if(TextUtils.isEmpty(commentText)){
                        showToast("请输入评论内容");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(topBinding.etOption);
                    topBinding.etOption.clearFocus();
                    submitComment(commentText);
                    return;
                }
                break;
            }
            case R.id.tv_time:
                if(postDetail != null){
                    Intent i = new Intent(this, PostJobInputDayActivity.class);
                    i.putExtra("ids", jobsId);
                    i.putExtra("isAddDay", true);
                    i.putExtra("user_info", new CompanyEditResultTo(job7733Id, userId));
                    editLauncher.launch(i);
                    return;
                }
                break;
            // Opens the full video viewer, which assumes photoinfo exists, and counts the view.
            case R.id.tv_video:
                if(postDetail == null){
                    showToast("未获取到详情,请下拉刷新重试！");
                    return;
                }
                ImagePreviewHelper.showVideoViewer(this, null, postDetail.getPhotoinfo().getVod_url(), postDetail.getPhotoinfo().getPhoto_url(), 0, false);
                recordVideoView(postDetail.getPhotoinfo().getVod_id());
                return;
            // Opens the first user's profile, or shows a toast when no users are loaded.
            case R.id.view_click_head: {
                if(userItems != null && userItems.size() > 0){
                    Intent i = new Intent(this, PersonalDetailActivity.class);
                    i.putExtra("user_id", userItems.get(0).getUser_id());
                    startActivity(i);
                    return;
                }
                showToast("未获取到联系人,请下拉刷新重试！");
                return;
            }
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Asks the danmu container to lay out again after a configuration change.
        if(topBinding != null && binding.danmaContainer != null) binding.danmaContainer.requestLayout();
    }

    /**
     * The launchers are registered before the activity starts, as the Activity Result API
     * requires. initView needs the ids from initData, applyIntentExtras writes into views built by
     * initView, and loadDetail's response later overwrites those pre-filled texts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostDetailBinding.inflate(getLayoutInflater());
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onJobEditResult);
        // Result code 120 with coordinates stores the picked place as the user's home and posts
        // UPDATE_MY_HOME_LAT_LNG, which onEventMainThread here uses to update the home distance.
        locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 120 && result.getData() != null) {
                String longitude = result.getData().getStringExtra("longitude");
                String latitude = result.getData().getStringExtra("latitude");
                String address = result.getData().getStringExtra("address");
                String name = result.getData().getStringExtra("detail");
                String city = result.getData().getStringExtra("city");
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    SaveHomeTo homeEntity = new SaveHomeTo(latitude, longitude, address, name, city);
                    String storageKey = PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId();
                    KvStore.putString(storageKey, JsonUtils.toJson(homeEntity));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Event<>(EventCode.UPDATE_MY_HOME_LAT_LNG, homeEntity));
                }
            }
        });
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLocationResult);
        ImmersionBar.setTitleBar(this, binding.llBottomComments);
        setContentView(binding.getRoot());
        initData();
        initView();
        applyIntentExtras();
        loadDetail();
        LocationRefresher.getInstance().refreshIfNeeded();
    }

    /**
     * The keyboard listener is removed first; the danmu timers and the player are released after
     * super.
     */
    @Override
    public void onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
        if(subscription != null) subscription.dispose();
        releasePlayer();
    }

    /**
     * SYNC_POST_CHAT for this jobsId marks the chat as started. UPDATE_MY_HOME_LAT_LNG rewrites
     * the home distance, or the prompt to add a home. Other codes only reach the superclass.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        int code = event.getCode();
        if (code != EventCode.SYNC_POST_CHAT) {
            if (code == EventCode.UPDATE_MY_HOME_LAT_LNG) {
                SaveHomeTo resultEntity = (SaveHomeTo) event.getData();
                if (resultEntity != null && resultEntity.toLatLng() != null) {
                    topBinding.labelSeven.setText("去修改");
                    setDistanceText(topBinding.labelSix, "距离你住址", "（" + resultEntity.getName() + "）", resultEntity.toLatLng());
                    return;
                }
                topBinding.labelSix.setText("设置你的住址，展示通勤距离");
                topBinding.labelSeven.setText("添加住址");
            }
        } else if (TextUtils.equals((String) event.getData(), jobsId)) {
            if (postDetail != null) {
                postDetail.setGoutong("1");
                binding.viewMenthead.setText("继续沟通");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
        // Restores the listener saved by searchKeyword, once.
        if(swipeListener != null){
            SwipeManager.getInstance().setSwipeListener(swipeListener);
            swipeListener = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(topBinding != null) topBinding.etOption.clearFocus();
    }

    /**
     * The first call creates the player, muted and aspect-fill with a user agent and referrer, and
     * hooks its surface to the texture view; later calls only set a new data source. The player is
     * not prepared here.
     */
    public final void preparePlayer(PostDetailTo.PostDetailPhotoInfo photoinfo) {
        if (player == null) {
            player = AliPlayerFactory.createAliPlayer(this);
            PlayerConfig config = player.getConfig();
            config.mUserAgent = "JobApp-And 2.7.6";
            config.mReferrer = "https://app.jobsite.example";
            player.setConfig(config);
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            player.setMute(true);
            player.setOnCompletionListener(this::onVideoCompletion);
            topBinding.webVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                    // Releases any earlier surface and hands a new one to the player.
                    if (player != null) {
                        if (videoSurface != null) videoSurface.release();
                        videoSurface = new Surface(texture);
                        player.setSurface(videoSurface);
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                    if (player != null) {
                        player.setSurface(null);
                    }
                    if (videoSurface != null) {
                        videoSurface.release();
                        videoSurface = null;
                    }
                    // Returning true lets TextureView release the SurfaceTexture.
                    return true;
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
                    if (player != null) {
                        // Tells the player that the surface size has changed.
                        player.surfaceChanged();
                    }
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {}
            });
        }
        if (photoinfo != null) {
            UrlSource source = new UrlSource();
            source.setUri(photoinfo.getVod_url());
            player.setDataSource(source);
        }
    }

    /**
     * Fills the title, salary, company and area from the Intent so the header shows something
     * before the detail arrives, and renderDetail overwrites them later. Empty extras leave the
     * views as they are.
     */
    public final void applyIntentExtras(){
        String title = getIntent().getStringExtra("title");
        String jobCompany = getIntent().getStringExtra("job_company");
        String jobMoney = getIntent().getStringExtra("job_money");
        String jobArea = getIntent().getStringExtra("job_area");
        if (!TextUtils.isEmpty(title)) {
            topCommonBinding.workInfo7.setText(title);
            binding.viewTitleName.setText(title);
        }
        if (!TextUtils.isEmpty(jobMoney)) {
            topCommonBinding.workInfo6.setText(jobMoney);
            binding.viewTitleZiding.setText(jobMoney);
        }
        if (!TextUtils.isEmpty(jobCompany)) {
            topCommonBinding.workInfo4.setText(jobCompany);
            binding.viewTitleYigong.setText(jobCompany);
        }
        if (!TextUtils.isEmpty(jobArea)) {
            topCommonBinding.workInfo7Content.setText(jobArea);
        }
    }

    /**
     * The title is "job - company", or the job name alone when there is no company, and the photo
     * falls back to a default logo. Share type 32 opens the poster instead of the default share.
     */
    public final void shareJob() {
        String jobname = postDetail.getInfo1().getJobname();
        String comname = postDetail.getInfo2().getComname();
        String shareTitle = !TextUtils.isEmpty(comname) ? jobname + " - " + comname : jobname;
        String currentUrl = postDetail.getJob_url();
        String photo = TextUtils.isEmpty(postDetail.getInfo2().getLogo_url()) ? "https://ht.jobsite.example/public/images/comlogo.jpg" : postDetail.getInfo2().getLogo_url();
        ShareDialog shareDialog = new ShareDialog(this, 47);
        ShareParamTo paramEntity = new ShareParamTo();
        paramEntity.setJyTitle(shareTitle);
        paramEntity.setJyUrl(currentUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentUrl", currentUrl);
        jsonObject.addProperty("titleContent", shareTitle);
        jsonObject.addProperty("photo", photo);
        paramEntity.setJsonValue(jsonObject.toString());
        paramEntity.setWeChatUrl(currentUrl);
        paramEntity.setWeChatTitle(jobname);
        paramEntity.setWeChatDescription(comname);
        shareDialog.showWithCallback(paramEntity, new ShareHelper(){
            @Override
            public void onShare(ShareDialog dialog, ShareParamTo paramTo, int shareType) {
                if(shareType == 32){
                    showPoster();
                    return;
                }
                super.onShare(dialog, paramTo, shareType);
            }
        });
    }

    /**
     * Runs after each detail load. Outside swipe and bottle modes, setSwipeEnable(false) is all
     * that runs. Otherwise each swipe start marks the end when SwipeManager is finished, which
     * never applies in bottle mode, and previews the next job beneath.
     */
    public final void initSwipe(){
        if(!swipeTag && !isBottle){
            binding.v.setSwipeEnable(false);
            return;
        }
        binding.v.setSwipeEnable(true);
        binding.v.setSwipeEndText("没有更多职位");
        binding.v.setSwipeListener(new PageSwipeLayout.SwipeListener() {
            @Override
            public void onSwipeStart() {
                boolean swipeEnd;
                if(!isBottle && SwipeManager.getInstance().isSwipeFinished()){
                    swipeEnd = true;
                }else {
                    swipeEnd = false;
                }
                binding.v.setSwipeEnd(swipeEnd);
                JobSwipeItemTo bottomItem = null;
                if(!swipeEnd){
                    if(isBottle){
                        bottomItem = DriftBottleQueue.getInstance().toSwipeItem();
                    }else if(swipeTag){
                        bottomItem = SwipeManager.getInstance().swipePreview();
                    }
                }
                // Passes the action bar height plus the status bar height along with the preview
                // item.
                int actionBarHeight = ImmersionBar.getActionBarHeight(PostDetailActivity.this)
                        + ImmersionBar.getStatusBarHeight(PostDetailActivity.this);
                binding.v.bindSwipeItem(actionBarHeight, bottomItem);
            }

            @Override
            public void onSwipeNext() {
                switchNextJob();
            }
        });
    }

    /**
     * The poster dialog is built once from the current postDetail.
     */
    public final void showPoster(){
        if(posterDialog == null) posterDialog = new SharePostPosterDialog(this, postDetail);
        posterDialog.showShareDialog();
    }

    public void showConfirm(CharSequence msg, String btnText, ResumeDetailConfirmDialog.OnConfirmListener listener){
        ResumeDetailConfirmDialog dialog = new ResumeDetailConfirmDialog(this, msg, btnText, listener);
        new com.lxj.xpopup.XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show();
    }

    /**
     * Counts a phone or email tap for this job. The type comes from the link callbacks and the
     * comment adapter's reply listener, and the result is only logged.
     */
    public final void submitCallCount(int type) {
        apiService.countCall(jobsId, type).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<Object>> call, @NonNull Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<Object>> call, @NonNull Response<MessageTo<Object>> response) {
                if(response.body() != null && response.body().isSuccess()){
                    Timber.d("号码点击记录成功！");
                    return;
                }
                Timber.d("号码点击记录失败！");
            }
        });
    }

    /**
     * After a successful response, flips the icon and postDetail's shoucang from their current
     * value. The server message is shown as a toast for every response.
     */
    public final void toggleFavorite(){
        String contactId = UserSession.getInstance().getPersonId();
        apiService.collectJob(job7733Id, contactId, jobsId).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<Object>> call, @NonNull Throwable t) {
                if(!isFinish()) showToast("收藏失败，请重试！");
            }
            @Override
            public void onResponse(@NonNull Call<MessageTo<Object>> call, @NonNull Response<MessageTo<Object>> response) {
                showToastByResponseMsg(response);
                if(binding != null && response.body() != null && response.body().isSuccess()){
                    if(postDetail.getShoucang() == 1) {
                        binding.ivImage2.setImageResource(R.mipmap.ic_collect_normal);
                        postDetail.setShoucang(0);
                        return;
                    }
                    binding.ivImage2.setImageResource(R.mipmap.ic_collect_selected);
                    postDetail.setShoucang(1);
                }
            }
        });
    }

    /**
     * Shows danmu only when the switch is on and items exist. The container is configured and the
     * adapter made only once, but each call starts a new timer that emits one index at once and
     * then one every 3 s, so 4 items appear at 0, 3, 6 and 9 s.
     */
    public final void renderDanmu(List<JobDanmuItemTo> items){
        if(KvStore.getBoolean(PrefKeys.jobDanmuSwitch, true) && items != null && !items.isEmpty()){
            if(danmuView == null){
                topCommonBinding.view.post(this::adjustHeaderTopMargin);
                binding.danmaContainer.setSpeed(1);
                binding.danmaContainer.setVerticalSpan(ConvertUtils.dp2px(15f));
                binding.danmaContainer.setHorizontalSpan(ConvertUtils.dp2px(80f));
                danmuView = new JobDanmuAdapter(this);
                binding.danmaContainer.setAdapter(danmuView);
                binding.danmaContainer.setOnItemClickListener(this::onDanmuTap);
            }
            // one danmu every 3 seconds, built off the main thread and shown on it
            io.reactivex.rxjava3.disposables.Disposable danmuDisposable = io.reactivex.rxjava3.core.Observable.intervalRange(0L, items.size(), 0L, 3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(index -> toDanmuEntity(items, index))
                .subscribe(entity -> showDanmuOn(this, entity), error -> Timber.e(error));
            if(subscription == null) subscription = new DisposableManager();
            subscription.subscribe(danmuDisposable);
        }
    }

    /**
     * After playback ends the cover and play icon return and the player rewinds, so the next tap
     * prepares it again and plays from the start.
     */
    public final void onVideoCompletion(){
        if(topBinding != null){
            topBinding.iconSecond.setVisibility(View.VISIBLE);
            topBinding.webVideo.setVisibility(View.GONE);
        }
        if(player != null) player.seekTo(0L);
    }

    /**
     * Needs info1 and non-empty group info. The popup is built once from the first detail and
     * reused.
     */
    public final void showMoreJobs(){
        if(postDetail != null && postDetail.getInfo1() != null && postDetail.getContact() != null
                && !TextUtils.isEmpty(postDetail.getContact().getGroup_info())){
            if(moreJobsPopup == null) moreJobsPopup = new com.lxj.xpopup.XPopup.Builder(this).navigationBarColor(ContextCompat.getColor(this, navigationBarColor())).asCustom(new DepartmentMoreJobsDialog(this, postDetail.getContact().getGroup_info(), postDetail.getInfo1().getJob_group(), postDetail.getInfo1().getJob7733_id()));
            if(!moreJobsPopup.isShow()) moreJobsPopup.show();
        }
    }

    public final void showDistance(TextView textView, String title, LatLng toLatLng){
        setDistanceText(textView, title, "", toLatLng);
    }

    /**
     * Zero in either coordinate shows only the title. Otherwise it measures from toLatLng to the
     * job, parsed from zby as latitude and zbx as longitude, and shows the title, the distance and
     * the suffix; a -1 from safeDistance drops the distance.
     */
    public final void setDistanceText(TextView textView, String title, String suffix, LatLng toLatLng){
        if(textView == null || toLatLng == null || postDetail == null || postDetail.getContact() == null) return;
        if(toLatLng.latitude == 0 || toLatLng.longitude == 0){
            textView.setText(title);
            return;
        }
        LatLng contactLatLng = new LatLng(Double.valueOf(postDetail.getContact().getZby()), Double.valueOf(postDetail.getContact().getZbx()));
        double meters = LocationManager2.getInstance().safeDistance(toLatLng, contactLatLng);
        if(meters != -1){
            textView.setText(title + formatDistanceText(meters) + suffix);
            return;
        }
        textView.setText(title + suffix);
    }

    /**
     * Anchors the promote options below viewTitleContent2 without a shadow, and the chosen option
     * goes to onShareOption.
     */
    public final void showPushDialog(){
        PostDetailPushDialog dialog = new PostDetailPushDialog(this, this::onShareOption);
        new com.lxj.xpopup.XPopup.Builder(this).isDestroyOnDismiss(true).atView(binding.viewTitleContent2).hasShadowBg(Boolean.FALSE).popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom).asCustom(dialog).show();
    }
}

/*
 * Shows one candidate resume and runs the employer's actions on it. The first resume request comes
 * from onResume, through loadDetail, using the person and tables ids that initData read from the
 * Intent. When the response's tabsview code is "1", showDetail fills the list adapter, the header
 * (bindTopView) and the bottom button; any other code inflates the error panel through
 * setupErrorView. After each successful load, fetchUserInfo fetches the peer account, and
 * getPeerUserId then feeds chat, phone requests and the IM messages. Unlock, invite, hire,
 * collect, report and share each go through a Retrofit callback that returns early once isFinish()
 * is true, then edits the shared detail object and rebinds the affected views.
 */
package com.syravio.search;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeDetailBinding;
import com.syravio.databinding.DialogResumeErrorBinding;
import com.syravio.databinding.ViewResumeDetailTopBinding;
import com.syravio.databinding.ViewResumeErrorBinding;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.im.message.SingleResumeYN;
import com.syravio.im.message.StartChatMessage;
import com.syravio.im.RongImManager;
import com.syravio.job.CompanyRegActivity;
import com.syravio.job.DepartmentEditActivity;
import com.syravio.job.HireDetailActivity;
import com.syravio.job.JobManagerActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.HireDetailTo;
import com.syravio.module.job.InterviewComInfoTo;
import com.syravio.module.job.InterviewJobInfoTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.module.job.ResumeSwipeItemTo;
import com.syravio.module.ronyun.InterviewTxtAddressExtraTo;
import com.syravio.module.ronyun.MessageItemPackage;
import com.syravio.module.search.ApiResumeHireResultTo;
import com.syravio.module.search.ResumeInviteResultTo;
import com.syravio.module.search.ResumeDetailTo;
import com.syravio.module.search.ResumeHireOptTo;
import com.syravio.module.search.ResumeInviteOptTo;
import com.syravio.module.search.ResumeInviteResultTo;
import com.syravio.module.search.ResumeKVTo;
import com.syravio.module.search.ResumeUnlockMessageTo;
import com.syravio.module.search.ResumeUserIdTo;
import com.syravio.search.adapter.QuickResumeDetailAdapter;
import com.syravio.search.adapter.ResumeErrorAdapter;
import com.syravio.utils.link.LinkUtils;
import com.syravio.widget.BaseHVItemDecoration;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.PageSwipeLayout;
import com.syravio.widget.dialog.ResumeCollectDialog;
import com.syravio.widget.dialog.ResumeDetailMarkDialog;
import com.syravio.widget.dialog.ResumeErrorDialog;
import com.syravio.widget.dialog.ResumeHireDialog;
import com.syravio.widget.dialog.ResumeInviteDialog;
import com.syravio.widget.dialog.ResumeOptDialog;
import com.syravio.widget.dialog.ResumeReportDialog;
import com.syravio.widget.dialog.ShareDialog;
import com.syravio.widget.dialog.WebBottomDialog;
import com.syravio.widget.ShareHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.FileDownloader;
import app.common.ImagePreviewHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationRefresher;
import app.common.MediaPickerHelper;
import app.common.PromoteCloseStore;
import app.common.SessionHelper;
import app.common.ShareMessageHelper;
import app.common.SwipeListenerHolder;
import app.config.PrefKeys;
import app.punch.UserSession;

import onlinestatus.OnlineStatusHelper;
import onlinestatus.OnlineStatusTarget;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.SimpleCallback;

import timber.log.Timber;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 简历详情
 */
public class ResumeDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This flag belongs to this screen instance. It only decides
     * whether the delayed loading view appears, and the request callbacks clear it.
     */
    private boolean requesting;
    /**
     * Registered in onCreate and launched only from the invite dialog's group-edit callback; its
     * result goes to onEditResult, which hands the edited group back to the open inviteDialog.
     */
    private ActivityResultLauncher<Intent> editLauncher;
    /**
     * Intent keys for this screen. person_id and tables_id are required, and initData finishes the
     * screen when either is empty. jobs_id, name and target_id are optional and may stay null.
     */
    public static String EXTRA_PERSON_ID = "person_id";
    public static String EXTRA_TABLES_ID = "tables_id";
    public static String EXTRA_JOBS_ID = "jobs_id";
    public static String EXTRA_NAME = "name";
    public static String EXTRA_TARGET_ID = "target_id";

    /**
     * When true, setupSwipe lets the user swipe to the next resume. Each next instance is started
     * with this flag set to true again, so swiping keeps working along the chain.
     */
    public static String EXTRA_SWIPE_ENABLE = "swipe_enable";

    /**
     * Root layout binding, inflated first in onCreate; every view method below dereferences it.
     */
    private ActivityResumeDetailBinding binding;
    /**
     * Header inside the recycler list, inflated once in initView and refilled by bindTopView on
     * every data change.
     */
    private ViewResumeDetailTopBinding topBinding;
    /**
     * Stays null until setupErrorView first inflates the stub; that null check is what keeps the
     * stub from being inflated twice.
     */
    private DialogResumeErrorBinding errorBinding;

    private JobApiService api = ApiClient.createService(JobApiService.class);

    private QuickResumeDetailAdapter adapter;

    /**
     * Request ids copied from the Intent in initData; loadDetail and unlockResume send them
     * unchanged, and tablesId also keys the daily complaint limit and the interview link.
     */
    private String personId;
    private String tablesId;
    private String jobsId;
    private String name;
    /**
     * Non-empty only when opened with target_id. loadDetail turns it into the 0/1 flag it sends,
     * and handleErrorUrl compares it with the resume's user id.
     */
    private String targetId;

    private boolean swipeEnable;

    /**
     * inviteDialog is kept so onEditResult can reach it after an edit screen returns; bottomDialog
     * is created once, reused, and released in onDestroy.
     */
    private ResumeHireDialog hireDialog;
    private ResumeInviteDialog inviteDialog;
    private WebBottomDialog bottomDialog;

    /**
     * Null until the first successful load. It is then replaced on every reload, and the action
     * callbacks below edit it in place before rebinding.
     */
    private ResumeDetailTo detail;
    /**
     * Filled only by fetchUserInfo; getPeerUserId reads it, so anything that messages the
     * candidate waits for this response.
     */
    private ResumeUserIdTo userInfo;

    private ResumeErrorAdapter errorAdapter;
    /**
     * The error panel's action list, taken from the tabsview and possibly headed by an inserted
     * upload-license entry; the upload callback removes items from it.
     */
    private List<ResumeDetailTo.ResumeErrorUrls> urls;

    /**
     * Set once requestPhone has sent a phone request; bindTopView then keeps the 索要电话 label hidden
     * for the rest of this screen's life.
     */
    private boolean telRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launcher is registered during onCreate, because registerForActivityResult has to be
        // called while the activity is being created.
        super.onCreate(savedInstanceState);

        binding = ActivityResumeDetailBinding.inflate(getLayoutInflater());

        // 注册编辑公司信息返回回调
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onEditResult);
        ImmersionBar.setTitleBar(this, binding.layoutContainer);
        setContentView(binding.getRoot());

        // initData must run before initView and setupSwipe, because those two read name and
        // swipeEnable from the Intent. The first resume request is not made here; onResume makes
        // it.
        initData();
        initView();
        setupSwipe();

        LocationRefresher.getInstance().refreshIfNeeded();
    }

    @Override
    public void onClick(View v) {
        // A second tap on the same view within 800 ms is dropped before any branch runs.
        if(ClickThrottle.isRepeatClickWithin(v, 800L)){
            Timber.i("是否重复点击了");
            return ;
        }
        // Most branches need a loaded detail and show the retry toast until it exists. Chat and
        // invite go through dispatchAction with the current unlock state, so on a locked resume
        // they unlock first.
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }else if(id == R.id.iv_collect){
            if(detail == null){
                showToast("未获取到数据，请重试！");
                return ;
            }
            fetchCollectList();
        }else if(id == R.id.iv_report){
            if(detail != null && detail.getTab() != null){
                showReportDialog();
                return ;
            }
            showToast("未获取到数据，请重试！");
        }else if(id == R.id.iv_share){
            if(detail == null){
                showToast("未获取到数据，请重试！");
                return ;
            }
            showShareDialog();
        }else if(id == R.id.tv_chat){
            if(detail == null){
                showToast("未获取到数据，请重试！");
                return ;
            }
            // On a locked resume this goes handleUnlock → unlockResume; after a successful unlock,
            // dispatchAction(text_chat, true, true) reaches openChat(true).
            dispatchAction(R.id.text_chat, isUnlocked(), false);
        }else if(id == R.id.tv_send_invite){
            if(detail == null){
                showToast("未获取到数据，请重试！");
                return ;
            }
            dispatchAction(R.id.text_value, isUnlocked(), false);
        }else if(id == R.id.view_click_head){
            if(detail == null){
                showToast("未获取到数据，请重试！");
                return ;
            }
            // The peer id can still be null here when fetchUserInfo has not answered yet; show
            // type 3 is passed through unchanged.
            Intent intent = new Intent(this, PersonalDetailActivity.class);
            intent.putExtra("user_id", getPeerUserId());
            intent.putExtra("user_show_type", 3);
            startActivity(intent);
        }
    }

    /**
     * onSwipeStart asks the shared holder whether the list is exhausted, so the layout can show
     * its end text instead of paging.
     */
    private void setupSwipe(){
        if(swipeEnable){
            binding.swipeLayout.setSwipeEnable(true);
            binding.swipeLayout.setSwipeEndText("没有更多简历");
            binding.swipeLayout.setSwipeListener(new PageSwipeLayout.SwipeListener() {
                @Override
                public void onSwipeStart() {
                    binding.swipeLayout.setSwipeEnd(SwipeListenerHolder.getInstance().isSwipeDone());
                }

                @Override
                public void onSwipeNext() {
                    // The next resume opens as a fresh instance of this activity, and this one
                    // finishes. Setting the transition to 0, 0 makes the swap look like an
                    // in-place page change. When no item is left, the gesture is reset and a toast
                    // is shown instead.
                    ResumeSwipeItemTo item = SwipeListenerHolder.getInstance().takeNextSwipeItem();
                    if(item!=null){
                        Intent intent = new Intent(ResumeDetailActivity.this, ResumeDetailActivity.class);
                        intent.putExtra(EXTRA_PERSON_ID, item.getPerson_id());
                        intent.putExtra(EXTRA_TABLES_ID, item.getTables_id());
                        intent.putExtra(EXTRA_SWIPE_ENABLE, true);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }else{
                        binding.swipeLayout.reset();
                        showToast("没有更多简历了");
                    }
                }
            });
        }else{
            binding.swipeLayout.setSwipeEnable(false);
        }
    }

    /**
     * Only an OK result carrying isEditGroup=true, while an invite dialog exists, is passed on;
     * any other result is ignored.
     */
    private void onEditResult(ActivityResult result){
        if(result.getResultCode()==RESULT_OK){
            if(result.getData() != null){
                if(result.getData().getBooleanExtra("isEditGroup", false) &&
                        inviteDialog!=null){
                    PostJobGroupTo group = (PostJobGroupTo) result.getData().getSerializableExtra("result");
                    inviteDialog.onGroupEdited(group);
                }
            }
        }
    }

    /**
     * Returns false while no detail is loaded. dispatchAction then routes to handleUnlock, which
     * itself does nothing until detail exists.
     */
    private boolean isUnlocked(){
        if(detail==null)
            return false;
        return detail.isUnlock();
    }

    /**
     * A null Intent or an empty person or tables id shows a toast and calls finish(). finish()
     * only schedules the close, so onCreate still goes on to initView and setupSwipe.
     */
    private void initData(){
        if(getIntent() == null){
            showToast("数据错误");
            finish();
            return ;
        }
        personId = getIntent().getStringExtra(EXTRA_PERSON_ID);
        tablesId = getIntent().getStringExtra(EXTRA_TABLES_ID);
        jobsId = getIntent().getStringExtra(EXTRA_JOBS_ID);
        name = getIntent().getStringExtra(EXTRA_NAME);
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        swipeEnable = getIntent().getBooleanExtra(EXTRA_SWIPE_ENABLE,false);
        if(TextUtils.isEmpty(personId)||TextUtils.isEmpty(tablesId)){
            showToast("数据错误");
            finish();
        }
    }

    private void initView(){
        // When ConvertUtils.px2dp(ScreenUtils.getAppScreenWidth()) is 360 or less, the title gets 30 horizontal and 10 vertical
        // padding, both passed through ConvertUtils.a.
        if(ConvertUtils.px2dp(ScreenUtils.getAppScreenWidth()) <= 360){
            int padding = 0;
            padding = ConvertUtils.dp2px(30f);
            binding.textTitle.setPadding(padding, ConvertUtils.dp2px(10f), padding, ConvertUtils.dp2px(10f));
        }

        // Pull-to-refresh starts disabled. loadDetail enables it only after a failed load and
        // disables it again after a successful one, so it acts purely as a retry.
        adapter = new QuickResumeDetailAdapter();
        binding.recyclerList.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefreshTriggered);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        // Inflated with the recycler as parent, so it gets that parent's layout params without
        // being attached; bindTopView relies on those params being MarginLayoutParams.
        topBinding = ViewResumeDetailTopBinding.inflate(getLayoutInflater(), binding.recyclerList, false);
        adapter.addHeaderView(topBinding.getRoot());

        binding.textName.setText(name);
        // All of these toolbar views share onClick, which picks the action by view id.
        for (View v : new View[]{binding.imageBack, binding.imageShare, binding.imageEdit, binding.imageMore,
                binding.textTitle, binding.textValue, binding.dividerTop}) v.setOnClickListener(this);
    }

    /**
     * Opens the job manager with the resume's apply_post as its search keyword.
     */
    public void openJobManager(){
        if(detail==null){
            showToast("未获取到信息，请刷新重试！");
            return ;
        }
        Intent intent = new Intent(ResumeDetailActivity.this, JobManagerActivity.class);
        intent.putExtra("KeyWord", detail.getTabsview().getApply_post());
        startActivity(intent);
    }

    /**
     * openRemarkDialog and openNoteDialog both open the same mark dialog.
     */
    public void openRemarkDialog(){
        showMarkDialog();
    }

    public void openNoteDialog(){
        showMarkDialog();
    }

    // 发起会话
    public void openChat(boolean hasRequest){
        // Chat needs the peer account, which only exists after fetchUserInfo succeeds.
        if(TextUtils.isEmpty(getPeerUserId())){
            showToast("请稍后...");
            return ;
        }
        if(SessionHelper.requireLoginActivity(this)){
            // recordChatStart must run before the title is set to 继续沟通, because it skips itself
            // when the title already reads that. Swapping these two lines would stop the first
            // chat from being recorded.
            recordChatStart();
            binding.textTitle.setText("继续沟通");
            Bundle bundle = new Bundle();
            if(detail != null && detail.getTabsview()!=null){
                // 浮窗消息 json
                JsonObject json = new JsonObject();
                json.addProperty("isopen", TextUtils.isEmpty(detail.getTabsview()
                        .getJobs_id())?0:1);
                json.addProperty("txtmem_name", detail.getTabsview()
                        .getTxtmem_name());
                json.addProperty("apply_post", detail.getTabsview()
                        .getApply_post());
                json.addProperty("comurl", detail.getTabsview()
                        .getComurl());
                json.addProperty("content", detail.getTabsview()
                        .getTxtmem_name());
                json.addProperty("money", detail.getTabsview()
                        .getJob_salary());
                json.addProperty("job_groupname", detail.getTabsview()
                        .getJob_groupname());
                bundle.putString("float_post_json", json.toString());
            }
            // userInfo cannot be null here, because getPeerUserId returned a non-empty id, and it
            // does that only when userInfo is set.
            bundle.putString("title", userInfo.getNicname());
            bundle.putString("siliao", "n");
            // hasRequest is true only when openChat runs right after an unlock. unlockResume skips
            // its tips_ok toast for the chat action, so that text travels into the conversation
            // instead.
            if(hasRequest)
            {
                if(detail != null
                        && detail.getTabsview()!=null
                        && !TextUtils.isEmpty(detail.getTabsview().getTips_ok())){
                    bundle.putString("unlockTips", detail.getTabsview().getTips_ok());
                }
            }
            // Common phrases are offered only when the peer's isgoutong is not 1.
            if(userInfo != null && userInfo.getIsgoutong() != 1){
                bundle.putBoolean("showCommonWords", true);
            }
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                    getPeerUserId(), bundle);
        }
    }

    public void openOptDialog(){
        showOptDialog();
    }


    /**
     * Does nothing for a null view or an empty url; otherwise opens the single-image preview
     * anchored on the tapped view.
     */
    public void loadPhoto(ImageView imageView, String url){
        if(imageView == null)
            return ;
        if(!TextUtils.isEmpty(url)){
            ImagePreviewHelper
                    .previewSingleImage(this, imageView, url, 100, true);
        }
    }

    /**
     * Only button event 1 does anything, and it opens the interview-invite flow; other event
     * values are ignored silently. A missing button chain shows a toast.
     */
    public void onBtnEventClick(){
        if(detail!=null
                && detail.getBtn()!=null
                && detail.getBtn().getBtntxt()!=null){
            if(detail.getBtn().getBtntxt().getEvent() == 1) {
                fetchHireOptions();
            }
        }else{
            showToast("数据错误！");
        }
    }

    private void onBackClick(View v){
        finish();
    }

    /**
     * Builds one tag chip: 15 dp horizontal and 9 dp vertical padding on the label background with
     * 14 sp text.
     */
    private View createTagView(Context context){
        AppCompatTextView textView = new AppCompatTextView(context);
        int w = ConvertUtils.dp2px(15);
        int h = ConvertUtils.dp2px(9);
        textView.setPadding(w, h, w, h);
        textView.setBackgroundResource(R.drawable.bg_search_resume_lable);
        textView.setTextColor(ContextCompat.getColor(context, R.color.resumeMyDetailTagItem));
        textView.setTextSize(14);
        return textView;
    }

    private void setTagText(View view, String text){
        if(view instanceof AppCompatTextView){
            ((AppCompatTextView)view).setText(text);
        }
    }

    /**
     * Reuses existing chips instead of rebuilding them. Surplus children are removed from the
     * front, then child i gets item i, and new chips are made only past the end. Example: 5 chips
     * and "a,b" removes 3 and relabels 2; 3 chips and "a,b,c,d" relabels 3 and adds 1.
     */
    private void fillTags(String input, FlexboxLayout flexboxLayout){
        String[] arr = input.split(",");
        if(arr!= null && arr.length > 0){
            int size = flexboxLayout.getChildCount();
            if(size > arr.length){
                flexboxLayout.removeViews(0, size-arr.length);
            }
            for(int i=0;i<arr.length;i++){
                View view = flexboxLayout.getChildAt(i);
                if(view == null){
                    view = createTagView(flexboxLayout.getContext());
                    flexboxLayout.addView(view);
                }
                setTagText(view, arr[i]);
            }
            flexboxLayout.setVisibility(View.VISIBLE);
        }else{
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    private void setupErrorView(){
        // The urls field points at the list the tabsview returned, and the upload entry below is
        // inserted at its head.
        urls = detail.getTabsview().getUrls();
        // With yyzz_url 0, a synthetic entry with flag -1 is put first (white text on red) so the
        // upload action becomes the leading button. handleErrorUrl treats flag -1 as "pick and
        // upload a license image".
        if(detail.getTabsview().getYyzz_url() == 0){
            // 添加一个项
            if(urls == null){
                urls = new ArrayList<>();
            }
            ResumeDetailTo.ResumeErrorUrls errorUrls = new ResumeDetailTo.ResumeErrorUrls();
            errorUrls.setFlag(-1);
            errorUrls.setName("上传营业执照");
            errorUrls.setColor("#FFFFFF");
            errorUrls.setBackground("#F6405C");
            urls.add(0, errorUrls);
        }
        // The stub can be inflated only once, so later reloads skip straight to refreshErrorView.
        // The empty click listener on the panel root swallows taps so they do not reach the resume
        // underneath.
        if(errorBinding == null){
            ViewResumeErrorBinding errorBinding = ViewResumeErrorBinding.bind(binding.stubPlaceholder.inflate());
            errorBinding.getRoot().setOnClickListener(v->{
                // 拦截点击事件
            });
            // Only the inner dialog binding is kept. Its back icon closes the screen, its main
            // button handles urls[0], and its other button opens the support chat.
            this.errorBinding = errorBinding.dialogView;
            errorBinding.dialogView.imageView.setOnClickListener(this::onBackClick);
            errorBinding.dialogView.textView2.setOnClickListener(this::onFirstErrorClick);
            errorBinding.dialogView.textView1.setOnClickListener(this::onKefuClick);
        }
        refreshErrorView();
    }

    /**
     * Opens a private conversation with the support account titled with its pname; nothing happens
     * when the tabsview or its kefu is absent.
     */
    private void onKefuClick(View v){
        if(detail != null && detail.getTabsview() !=null
                && detail.getTabsview().getKefu()!=null){
            ResumeDetailTo.ResumeKefu kefu = detail.getTabsview().getKefu();
            Bundle bundle = new Bundle();
            bundle.putString("title", kefu.getPname());
            RouteUtils.routeToConversationActivity(this,
                    Conversation.ConversationType.PRIVATE,
                    kefu.getAppuser_id(), bundle);
        }
    }

    /**
     * Matches refreshErrorView's single-button layout, which always shows the list's first entry.
     */
    private void onFirstErrorClick(View v){
        if(urls != null && !urls.isEmpty()){
            handleErrorUrl(urls.get(0));
        }
    }

    /**
     * The support button is hidden when the kefu id is empty or "0". One url gives a single styled
     * button, several give the recycler list, and none hides both. Colors must be strings
     * Color.parseColor accepts, because it throws on anything else.
     */
    private void refreshErrorView(){
        if(errorBinding == null || detail==null || detail.getTabsview()==null)
            return;
        errorBinding.textView3.setText(detail.getTabsview().getMsgtip());
        ResumeDetailTo.ResumeKefu kefu = detail.getTabsview().getKefu();
        if(kefu==null
                ||TextUtils.isEmpty(kefu.getAppuser_id())
                ||"0".equals(kefu.getAppuser_id())){
            errorBinding.textView1.setVisibility(View.GONE);
        }else{
            errorBinding.textView1.setVisibility(View.VISIBLE);
        }

        if(urls!=null && urls.size() > 0){
            if(urls.size() == 1){
                // 他只有一个按钮
                ResumeDetailTo.ResumeErrorUrls error = urls.get(0);
                errorBinding.textView2.setText(error.getName());
                errorBinding.textView2.setTextColor(Color.parseColor(error.getColor()));
                ViewCompat.setBackgroundTintList(errorBinding.textView2, ColorStateList.valueOf(Color.parseColor(error.getBackground())));
                errorBinding.textView2.setVisibility(View.VISIBLE);
                errorBinding.recyclerView.setVisibility(View.GONE);
                return ;
            }
            // The adapter and its item decoration are created only once; later refreshes just
            // replace the items, so the decoration is not added twice.
            if(errorAdapter == null){
                errorAdapter = new ResumeErrorAdapter(this);

                errorAdapter.setUrlClickListener((position, data) -> onErrorItemClick(data));
                errorBinding.recyclerView.addItemDecoration(new BaseHVItemDecoration(2, ConvertUtils.dp2px(12)));

                errorBinding.recyclerView.setAdapter(errorAdapter);
            }

            errorAdapter.setItems(urls);

            errorBinding.textView2.setVisibility(View.GONE);
            errorBinding.recyclerView.setVisibility(View.VISIBLE);
        }else {
            errorBinding.textView2.setVisibility(View.GONE);
            errorBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    private void onErrorItemClick(ResumeDetailTo.ResumeErrorUrls url){
        handleErrorUrl(url);
    }

    /**
     * Flag -1 uploads a license and 0 sends a view request. Flag 4 opens a chat with the resume's
     * user, which needs a user id that is non-empty and not "0". Any other flag opens the entry's
     * url full-screen in the web view.
     */
    private void handleErrorUrl(ResumeDetailTo.ResumeErrorUrls url){
        if(url.getFlag() == -1){
            uploadingLicense = true;
            pickLicenseImage(url);
        }else if(url.getFlag() == 0){
            // 申请查看>
            sendViewRequest();
        }else if(url.getFlag() == 4){
            // 立即沟通>
            if(detail.getTabsview() == null
                    || TextUtils.isEmpty(detail.getTabsview().getUser_id())||TextUtils.equals("0", detail.getTabsview().getUser_id())){
                showToast("参数错误，操作失败！");
                return ;
            }
            // When the resume's user equals the target_id this screen was opened with, an Event is
            // posted through org.greenrobot.eventbus.EventBus.getDefault() and the screen closes instead of opening a second
            // conversation with the same user.
            if(TextUtils.equals(targetId, detail.getTabsview().getUser_id())){
                org.greenrobot.eventbus.EventBus.getDefault().post(new Event<>(EventCode.APPLY_RESUME));
                finish();
                return ;
            }
            Bundle bundle = new Bundle();
            // isRequestResume marks this conversation as one started from the resume request flow.
            bundle.putBoolean("isRequestResume", true);
            bundle.putString("title", detail.getTabsview().getNicname());
            RouteUtils.routeToConversationActivity(
                    ResumeDetailActivity.this, Conversation.ConversationType.PRIVATE,
                    detail.getTabsview().getUser_id(), bundle);
        }else{
            // 其他不知道的消息，采用web加载
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", url.getUrl());
            intent.putExtra("isFullScreen", true);
            startActivity(intent);
        }
    }

    /**
     * Set just before the gallery opens and read by onResume, which skips loadDetail while it is
     * true. Returning from the picker therefore does not rebuild the error panel in the middle of
     * an upload.
     */
    private boolean uploadingLicense = false;
    /**
     * Only the first picked item is used. Cancel and an empty result both clear the upload flag.
     */
    private void pickLicenseImage(final ResumeDetailTo.ResumeErrorUrls url){
        MediaPickerHelper.openGalleryFromActivity(this, new OnResultCallbackListener() {
            @Override
            public void onCancel() {
                // 重置上传状态
                binding.recyclerList.postDelayed(this::resetAfterCancel, 200);
            }

            @Override
            public void onResult(ArrayList result) {
                if(result != null && result.size() > 0){
                    LocalMedia media = (LocalMedia) result.get(0);
                    uploadLicense(media.getAvailablePath(), url);
                }else{
                    // 没获取到文件，一样的处理
                    binding.recyclerList.postDelayed(this::resetAfterEmptyResult, 200);
                }
            }
            private void resetAfterCancel(){
                uploadingLicense = false;
            }
            private void resetAfterEmptyResult(){
                uploadingLicense = false;
            }
        });
    }

    /**
     * Sends a multipart form with job7733_id, user_id and the chosen file as image "yyzz.jpg"; the
     * loading view covers the request.
     */
    private void uploadLicense(String path, ResumeDetailTo.ResumeErrorUrls url){
        showLoading();
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "yyzz.jpg",
                RequestBody.create(new File(path), MediaType.parse("multipart/form-data")));
        MultipartBody.Builder b = new MultipartBody.Builder();
        b.setType(MultipartBody.FORM);
        b.addFormDataPart("job7733_id", UserSession.getInstance().getCompanyJobId());
        b.addFormDataPart("user_id", UserSession.getInstance().getUserId());
        b.addPart(part);
        api.uploadCompanyBusiness(b.build()).enqueue(
                new Callback<MessageTo<Object>>() {
                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        // The flag is cleared before the isFinish check, so it never stays set
                        // even if the screen is closing.
                        uploadingLicense = false;
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        showToast("提交失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        uploadingLicense = false;
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        if (response.body() == null || !response.body().isSuccess()) {
                            showToastByResponseMsg(response);
                            return;
                        }
                        // On success, yyzz_url is set to 1 locally and the synthetic entry is
                        // removed (the same object that was clicked), so the panel drops the
                        // upload button without waiting for a reload.
                        detail.getTabsview().setYyzz_url(1);
                        if(urls!=null){
                            urls.remove(url);
                            refreshErrorView();
                        }
                        // This runs after refreshErrorView, which resets textView3 to msgtip, so
                        // the upload confirmation text is what the user ends up seeing.
                        if(errorBinding!=null){
                            errorBinding.textView3.setText("营业执照上传成功，请等待审核！");
                        }
                    }
                }
        );
    }

    /**
     * Records the start of a conversation only while the title is not yet 继续沟通. bindUserInfo sets
     * that text when isgoutong is 1, and openChat sets it after the first start. The result is
     * only logged.
     */
    private void recordChatStart(){
        if(TextUtils.equals("继续沟通", binding.textTitle.getText().toString()))
            return ;
        String companyJobId = UserSession.getInstance().getCompanyJobId();
        api.sendTabMsg(UserSession.getInstance().getUserId(), getPeerUserId(),
                companyJobId).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if(response.body()==null || !response.body().isSuccess()){
                    Timber.e("立即沟通记录失败！");
                }else{
                    Timber.i("立即沟通记录成功！");
                }
            }
        });
    }

    private void onMarkClick(View v){
        openNoteDialog();
    }

    private void onRealNameClick(View v){
        showToast("已实名认证");
    }

    /**
     * This label is wired only in the iscc branch other than "1". Unlocked, it requests the phone
     * directly; locked, it unlocks, after which dispatchAction(text_call, true, true) calls
     * requestPhone(true).
     */
    private void onCallClick(View v){
        if(detail.isUnlock()){
            requestPhone(false);
        }else{
            handleUnlock(R.id.text_call);
        }
    }

    /**
     * Action id -1 matches no branch in dispatchAction, so a successful unlock here only reloads
     * the detail, which then shows the number.
     */
    private void onUnlockPhoneClick(View view){
        handleUnlock(-1);
    }

    private void onOptClick(View v){
        openOptDialog();
    }

    private void onShareMarkClick(View v){
        openRemarkDialog();
    }

    private void onJobManagerClick(View v){
        openJobManager();
    }

    /**
     * Previews the avatar url from the tab captured when the header was bound.
     */
    private void onPhotoClick(ResumeDetailTo.Tab tab, View v){
        loadPhoto(topBinding.ivAvatar, tab.getP_photo());
    }

    private void onPrimaryClick(View v){
        dispatchAction(R.id.text_primary, isUnlocked(), false);
    }

    private void onSecondaryClick(View v){
        dispatchAction(R.id.text_secondary, isUnlocked(), false);
    }

    private void onHireClick(View v){
        fetchHireList();
    }

    /**
     * unlocking is true only when called from unlockResume's success path. It changes the toast in
     * requestPhone and adds the unlock tips in openChat. Example: tapping invite on a locked
     * resume goes handleUnlock(text_value) → unlockResume → dispatchAction(text_value, true, true)
     * → onBtnEventClick.
     */
    private void dispatchAction(int actionId, boolean isUnlock, boolean unlocking){
        if(isUnlock){
            if(actionId == R.id.text_primary){
                openPictureDetail();
            }else if(actionId == R.id.text_secondary){
                fetchHireList();
            }else if(actionId == R.id.text_call){
                requestPhone(unlocking);
            }else if(actionId == R.id.text_chat){
                openChat(unlocking);
            }else if(actionId == R.id.text_value){
                onBtnEventClick();
            }
            return ;
        }
        handleUnlock(actionId);
    }

    /**
     * Builds a signed picture url from job7733_id, person_id, tables_id and version 2, and shows
     * it in the preview without an anchor view.
     */
    public void openPictureDetail(){
        if(detail == null || detail.getTabsview()==null){
            showToast("未获取到详情,请下拉刷新重试！");
            return;
        }
        Map<String, Object> params = new HashMap<>(16);
        params.put("job7733_id", detail.getTabsview().getJob7733_id());
        params.put("person_id", detail.getTabsview().getPerson_id());
        params.put("tables_id", detail.getTabsview().getTables_id());
        params.put("version", 2);
        ImagePreviewHelper
                .previewSingleImage(this, null,
                        SessionHelper.buildSignedPathUrl("https://app.recruit.example/apis/tabinfo/picture2",
                                params), 0, true);
    }

    /**
     * When to_pay is "1", the payment help page opens instead of an unlock request. Nothing
     * happens until detail and its tabsview exist.
     */
    private void handleUnlock(int actionId){
        if(detail!=null && detail.getTabsview()!=null){
            if(TextUtils.equals("1", detail.getTabsview().getTo_pay())){
                // 需要付费了哦
                showHelpDialog();
            }else{
                unlockResume(actionId);
            }
        }
    }

    private void unlockResume(int actionId){
        showLoading();
        // The stored rank is sent with every unlock, and a failed response overwrites it with the
        // rank that response returns.
        String company_rank = KvStore.getString(PrefKeys.resumeRank);
        String companyJobId = UserSession.getInstance().getCompanyJobId();
        api.getUnlockPoint(companyJobId, personId, tablesId, jobsId, UserSession.getInstance().getUserId(), company_rank).enqueue(
                new Callback<ResumeUnlockMessageTo>() {
                    @Override
                    public void onFailure(Call<ResumeUnlockMessageTo> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();

                        showToast("请求失败，请重试");
                    }

                    @Override
                    public void onResponse(Call<ResumeUnlockMessageTo> call, Response<ResumeUnlockMessageTo> response) {
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();

                        if (response.body() == null || !response.body().isSuccess()) {
                            if (response.body() != null) {
                                KvStore.putString(PrefKeys.resumeRank,response.body().getRank());
                                showErrorDialog(response.body().getMsgtip(), response.body().getKefu());
                            }
                            return;
                        }
                        // The tips_ok toast is skipped for chat, because openChat(true) passes
                        // that text into the conversation instead.
                        if(actionId != R.id.text_chat && detail!=null && detail.getTabsview()!=null
                                &&!TextUtils.isEmpty(detail.getTabsview().getTips_ok())){
                            showToast(detail.getTabsview().getTips_ok());
                        }
                        // loadDetail and dispatchAction both start here without waiting for each
                        // other. The action is dispatched as unlocked even though detail still
                        // holds the data from before the unlock.
                        loadDetail();
                        dispatchAction(actionId, true, true);
                    }
                }
        );
    }

    private void bindTopView(){
        if(detail == null || topBinding == null){
            return;
        }

        // The header gets a 32 bottom margin (through ConvertUtils.a) only while the adapter holds no data,
        // and 0 otherwise.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) topBinding.getRoot().getLayoutParams();
        // The margin is computed from the adapter's current data, so its value depends on
        // showDetail having set the data before this runs.
        int v = adapter.getData().size() <= 0?ConvertUtils.dp2px(32):0;
        lp.bottomMargin = v;
        topBinding.getRoot().setLayoutParams(lp);

        if(TextUtils.isEmpty(detail.getTip())){
            topBinding.viewText10.setVisibility(View.GONE);
        }else{
            topBinding.viewText10.setText(detail.getTip());
            topBinding.viewText10.setVisibility(View.VISIBLE);
        }
        // 备注

        ResumeDetailTo.TabsMark beizhu = detail.getTabsview().getBeizhu();
        if(beizhu == null){
            topBinding.llBaseInfo.setVisibility(View.VISIBLE);
            topBinding.lyHead.setVisibility(View.GONE);
            topBinding.lyHead.setOnClickListener(null);
            topBinding.llBaseInfo.setOnClickListener(this::onMarkClick);
        }else{
            if(!TextUtils.isEmpty(beizhu.getTable_ps())
                    && !TextUtils.equals("0", beizhu.getTable_ps())){
                topBinding.viewPost.setText(beizhu.getTable_ps());
                topBinding.viewPost.setVisibility(View.VISIBLE);
            }else{
                topBinding.viewPost.setVisibility(View.GONE);
            }
            topBinding.viewPost1.setText(beizhu.getF_date());
            topBinding.llBaseInfo.setVisibility(View.GONE);
            topBinding.lyHead.setVisibility(View.VISIBLE);
            topBinding.lyHead.setOnClickListener(this::onShareMarkClick);
            topBinding.llBaseInfo.setOnClickListener(null);
        }

        // 岗位信息

        ResumeDetailTo.TabsView tabsview = detail.getTabsview();
        // Builds 职位：<post>(<group>). Example: post "A" and group "B" give "职位：A(B)". The post span
        // covers [3,4) in bold with the job-name color; the group span covers [4,7) with the group
        // color.
        if(tabsview != null && !TextUtils.isEmpty(tabsview.getJobs_id())){
            SpannableStringBuilder sb = new SpannableStringBuilder("职位：");
            // 标题
            int start = sb.length();
            sb.append(tabsview.getApply_post());
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.resumeDetailJobNameTv)), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            start = sb.length();
            if(!TextUtils.isEmpty(tabsview.getJob_groupname()))
            {
                // 组名
                sb.append("(").append(tabsview.getJob_groupname()).append(")");
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.resumeDetailJobGroupTv)), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            topBinding.viewText6.setText(sb);

            // The status color is applied only when job_color is non-empty; otherwise the view
            // keeps its previous color.
            if(!TextUtils.isEmpty(tabsview.getJob_status())){
                topBinding.viewText7.setText(tabsview.getJob_status());
                if(!TextUtils.isEmpty(tabsview.getJob_color())){
                    topBinding.viewText7.setTextColor(Color.parseColor(tabsview.getJob_color()));
                }
                topBinding.viewText7.setVisibility(View.VISIBLE);
            }else
            {
                topBinding.viewText7.setVisibility(View.GONE);
            }
            topBinding.lyInfo.setVisibility(View.VISIBLE);

            topBinding.viewText6.setOnClickListener(this::onJobManagerClick);
        }else{
            topBinding.lyInfo.setVisibility(View.GONE);
        }

        // 个人信息
        ResumeDetailTo.Tab tab = detail.getTab();
        if(tab != null){
            // The same sex-based resource serves as both placeholder and error image for the
            // avatar.
            int holder = SessionHelper.getRoleLabelRes(tab.getP_sex());
            RequestBuilder options = Glide.with(topBinding.ivAvatar.getContext()).load(tab.getP_photo())
                    .placeholder(holder).error(holder);
            options.into(topBinding.ivAvatar);
            topBinding.ivAvatar.setOnClickListener(view -> onPhotoClick(tab, view));
            topBinding.viewPost2.setText(tab.getP_name());
            // Joins sex, age and marital status with "，", adding a separator only after existing
            // text. Example: sex "" with year "30" and marriage "M" gives "30，M".
            StringBuilder builder = new StringBuilder(tab.getP_sex_str());
            if(!TextUtils.isEmpty(tab.getP_year())){
                if(builder.length() > 0){
                    builder.append("，");
                }
                builder.append(tab.getP_year());
            }
            if(!TextUtils.isEmpty(tab.getP_marriage())){
                if(builder.length() > 0){
                    builder.append("，");
                }
                builder.append(tab.getP_marriage());
            }
            setInfoText(topBinding.viewDetail22, "性别", builder.toString());
            setInfoText(topBinding.viewDetail92, "身高", tab.getP_stature());
            setInfoText(topBinding.viewText5, "籍贯", tab.getP_jiguan());
            setInfoText(topBinding.viewDetail21, "地址", tab.getP_address());
            setInfoText(topBinding.viewDetail9, "学历", tab.getP_xueli());
            setInfoText(topBinding.viewText18, "专业", tab.getP_zhuanyue());
            setInfoText(topBinding.viewDetail23, "证书", tab.getP_zhenshu());
            setInfoText(topBinding.viewDetail91, "毕业", tab.getP_day());
            setInfoText(topBinding.viewText8, "学校", tab.getP_school());
            setInfoText(topBinding.viewDetail3, "驾照", tab.getP_drive());

            // When iscc is "1", the real number shows once unlocked; while locked, an 解锁电话 label
            // with 0 left margin sits beside an empty 手机： line. Otherwise the line shows isccstr
            // with a 索要电话 label at 5 dp margin, hidden once telRequested is set.
            if(TextUtils.equals("1", detail.getIscc())){

                if(detail.isUnlock()){
                    topBinding.viewText16.setVisibility(View.GONE);
                    // 已解锁
                    setInfoText(topBinding.viewPost6, "手机", tab.getP_mobile());
                }else{
                    topBinding.viewPost6.setText("手机：");
                    topBinding.viewText16.setText("解锁电话");
                    ViewGroup.LayoutParams phoneLp = topBinding.viewText16.getLayoutParams();
                    if(phoneLp instanceof ViewGroup.MarginLayoutParams){
                        ((ViewGroup.MarginLayoutParams)phoneLp).leftMargin = 0;
                        topBinding.viewText16.setLayoutParams(phoneLp);
                    }
                    topBinding.viewText16.setVisibility(View.VISIBLE);
                    topBinding.viewText16.setOnClickListener(this::onUnlockPhoneClick);
                }

            }else{
                ViewGroup.LayoutParams phoneLp = topBinding.viewText16.getLayoutParams();
                if(phoneLp instanceof ViewGroup.MarginLayoutParams){
                    ((ViewGroup.MarginLayoutParams)phoneLp).leftMargin = ConvertUtils.dp2px(5);
                    topBinding.viewText16.setLayoutParams(phoneLp);
                }
                topBinding.viewText16.setText("索要电话");
                topBinding.viewText16.setVisibility(telRequested?View.GONE:View.VISIBLE);
                topBinding.viewText16.setOnClickListener(this::onCallClick);
                setInfoText(topBinding.viewPost6, "手机", detail.getIsccstr());
            }
            // Phone linkification runs for every branch, so any number that does appear becomes
            // tappable.
            LinkUtils.linkifyPhone(topBinding.viewPost6);

            // setStyledText colors and bolds only the value part, so here just the intended job
            // text is bold.
            setStyledText(topBinding.viewText12, "意向职位", tab.getTojob(), ContextCompat.getColor(this, R.color.listItemSecTitleTv), true);
            setInfoText(topBinding.viewText11, "工作地点", tab.getToarea());
            setInfoText(topBinding.viewText13, "期望月薪", tab.getTosalary());
            setInfoText(topBinding.viewText15, "求职类型",tab.getP_leixin());

            // With no tags, both the title and the chip row are hidden; otherwise fillTags reuses
            // the chips from the previous bind.
            if(TextUtils.isEmpty(tab.getTabtags())){
                topBinding.viewText9.setVisibility(View.GONE);
                topBinding.flexboxLayout.setVisibility(View.GONE);
            }else{
                topBinding.viewText9.setVisibility(View.VISIBLE);
                fillTags(tab.getTabtags(), topBinding.flexboxLayout);
            }
            // 实名认证
            topBinding.ivVip.setVisibility(tab.getShiming()>0?View.VISIBLE:View.GONE);

            topBinding.ivVip.setOnClickListener(this::onRealNameClick);
        }

        // A missing btn hides both header buttons. A missing arr hides the opt button and its red
        // dot; redpoint 1 shows the dot. An empty luyongtxt hides the hire button.
        ResumeDetailTo.ResumeBtn btn = detail.getBtn();
        if(btn == null){
            topBinding.tvExperience.setVisibility(View.GONE);
            topBinding.tvExperience.setOnClickListener(null);
            topBinding.tvEducation.setVisibility(View.GONE);
            topBinding.tvEducation.setOnClickListener(null);
        }else{
            ResumeDetailTo.ResumeBtnArr arr = btn.getArr();
            if(arr == null){
                topBinding.tvExperience.setVisibility(View.GONE);
                topBinding.tvExperience.setOnClickListener(null);
                topBinding.view.setVisibility(View.GONE);
            }else{
                topBinding.tvExperience.setText(arr.getName());
                ViewCompat.setBackgroundTintList(topBinding.tvExperience, ColorStateList.valueOf(Color.parseColor(arr.getBackground())));
                topBinding.view.setVisibility(arr.getRedpoint() == 1?View.VISIBLE:View.GONE);
                topBinding.tvExperience.setVisibility(View.VISIBLE);
                topBinding.tvExperience.setOnClickListener(this::onOptClick);
            }
            if(TextUtils.isEmpty(btn.getLuyongtxt())){
                topBinding.tvEducation.setVisibility(View.GONE);
                topBinding.tvEducation.setOnClickListener(null);
            }else{
                topBinding.tvEducation.setText(btn.getLuyongtxt());
                topBinding.tvEducation.setVisibility(View.VISIBLE);
                topBinding.tvEducation.setOnClickListener(this::onHireClick);
            }
        }

        topBinding.tvCompany.setOnClickListener(this::onPrimaryClick);
        // This replaces the onHireClick listener set just above, so hire taps go through
        // dispatchAction and unlock a locked resume first. The listener is set even while the view
        // is hidden.
        topBinding.tvEducation.setOnClickListener(this::onSecondaryClick);
    }

    /**
     * Hides the view for an empty value or "0"; otherwise shows "name：value" and spans only the
     * value. Example: "身高" and "170" give "身高：170" with the span over [3,6).
     */
    private void setStyledText(TextView tv, String name, String value, int nameColor, boolean bold){
        if(TextUtils.isEmpty(value) || TextUtils.equals("0", value)){
            tv.setVisibility(View.GONE);
        }else{
            SpannableStringBuilder sb = new SpannableStringBuilder(name);
            sb.append("：");
            int start = sb.length();
            sb.append(value);
            sb.setSpan(new ForegroundColorSpan(nameColor), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(bold){
                sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(sb);
            tv.setVisibility(View.VISIBLE);
        }
    }

    private void setInfoText(TextView tv, String name, String value){
        int nameColor = ContextCompat.getColor(this, R.color.listItemSecTitleTv);
        setStyledText(tv, name, value, nameColor, false);
    }

    @Override
    public int navigationBarColor() {
        return R.color.navigationBackground;
    }

    /**
     * The title here follows isgoutong, and recordChatStart keys off that same title text. The
     * online-status lookup answers asynchronously, so its target checks isFinish and both bindings
     * before touching views.
     */
    private void bindUserInfo(ResumeUserIdTo userInfoTo){
        if(userInfoTo!=null){
            Glide.with(binding.avatarImage).load(userInfoTo.getFace()).placeholder(R.mipmap.ic_role_default).error(R.mipmap.ic_role_default).into(binding.avatarImage);
            binding.textName.setText(userInfoTo.getNicname());
            //设置在线状态
            OnlineStatusTarget.applyStatus(binding.textLabel, null, null, 0, userInfoTo.getStrtime(), userInfoTo.getRed_color()>0, true, false);
            if (userInfoTo.getIsgoutong() == 1) {
                binding.textTitle.setText("继续沟通");
            } else {
                binding.textTitle.setText("立即沟通");
            }

            OnlineStatusHelper.getInstance().
                loadOnlineStatusInto(this,userInfoTo.getUser_id(),
                    new com.bumptech.glide.request.target.CustomTarget<OnlineResultTo>() {

                        @Override
                        public void onResourceReady(OnlineResultTo onlineResult, com.bumptech.glide.request.transition.Transition<? super OnlineResultTo> transition) {
                            if (isFinish()||binding==null||topBinding==null) {
                                return;
                            }
                            // An online value above 0 shows the online marker and the bottom
                            // divider together; a cleared load hides both.
                            topBinding.viewPost4.setVisibility(onlineResult.getOnline()>0?View.VISIBLE:View.GONE);
                            binding.dividerBottom.setVisibility(onlineResult.getOnline()>0?View.VISIBLE:View.GONE);
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {
                            if (isFinish()||binding==null||topBinding==null) {
                                return;
                            }
                            topBinding.viewPost4.setVisibility(View.GONE);
                            binding.dividerBottom.setVisibility(View.GONE);
                        }
                    }
            );
        }
    }

    /**
     * Choosing value 1 in the opt dialog opens the interview-invite flow instead of saving a mark;
     * any other value is saved through submitRemarkOption.
     */
    private void onHireOptionSelected(ResumeKVTo to){
        if(to.getValue()== 1){
            fetchHireOptions();
        }else{
            submitRemarkOption(to);
        }
    }

    private void onFlagSelected(ResumeKVTo to){
        submitFlag(to.getValue());
    }

    /**
     * Fills both the in-app JSON card and the WeChat fields from sharename and shareurl. photo
     * falls back to "" without a tab, and tips is added only when buildSubtitle returns text.
     */
    private void showShareDialog(){
        String shareName = detail.getTabsview().getSharename();
        String shareUrl = detail.getTabsview().getShareurl();

        ShareDialog dialog = new ShareDialog(this, 210);

        ShareParamTo paramTo = new ShareParamTo();
        paramTo.setJyTitle(shareName);
        paramTo.setJyUrl(shareUrl);

        JsonObject json = new JsonObject();
        json.addProperty("currentUrl", shareUrl);
        json.addProperty("titleContent", shareName);
        json.addProperty("photo", detail!=null&&detail.getTab()!=null?detail.getTab().getP_photo():"");
        json.addProperty("jobName", detail.getTabsview().getApply_post());
        String subtitle = buildSubtitle();
        if(subtitle != null){
            json.addProperty("tips", subtitle);
        }

        paramTo.setJsonValue(json.toString());

        paramTo.setWeChatUrl(shareUrl);
        paramTo.setWeChatTitle(shareName);
        paramTo.setWeChatDescription(shareName);

        dialog.showWithCallback(paramTo, new ShareHelper(){
            @Override
            public void onShare(ShareDialog dialog, ShareParamTo paramTo, int type) {
                // Share type 128 is handled here by sending the resume as a PDF; every other type
                // falls through to ShareHelper's default handling.
                if(type == 128){
                    sharePdf();
                    return ;
                }
                super.onShare(dialog, paramTo, type);
            }
        });
    }

    /**
     * Joins sex, age, education and major with an en-space, a middle dot and an en-space, skipping
     * empty parts. Example: "男", "30", "本科" and "" give "男 · 30 · 本科". Returns null without detail
     * or tab.
     */
    private String buildSubtitle(){
        if(detail==null)
            return null;
        ResumeDetailTo.Tab tab = detail.getTab();
        if(tab!=null) {
            StringBuilder b = new StringBuilder(tab.getP_sex_str());
            if (!TextUtils.isEmpty(tab.getP_year())) {
                if (b.length() > 0) {
                    b.append("\u2002·\u2002");
                }
                b.append(tab.getP_year());
            }
            if (!TextUtils.isEmpty(tab.getP_xueli())) {
                if (b.length() > 0) {
                    b.append("\u2002·\u2002");
                }
                b.append(tab.getP_xueli());
            }
            if (!TextUtils.isEmpty(tab.getP_zhuanyue())) {
                if (b.length() > 0) {
                    b.append("\u2002·\u2002");
                }
                b.append(tab.getP_zhuanyue());
            }
            return b.toString();
        }
        return null;
    }

    private void sharePdf(){
        if(detail==null||detail.getTabsview()==null){
            showToast("未获取到详情,请下拉刷新重试！");
            return ;
        }
        // Stops with a toast when WeChat is not installed, before anything is downloaded.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, SignUtils.getWechatKey());
        if(!wxapi.isWXAppInstalled()){
            ToastUtil.showToast("您还未安装微信客户端!");
            return ;
        }
        Map<String, Object> params = new HashMap<>(16);
        params.put("job7733_id", detail.getTabsview().getJob7733_id());
        params.put("person_id", detail.getTabsview().getPerson_id());
        params.put("tables_id", detail.getTabsview().getTables_id());
        params.put("version", 2);
        String url = "";
        // Unlocked resumes use the full PDF endpoint and locked ones the unlock variant; both are
        // signed with the same four parameters.
        if(isUnlocked()){
            url = SessionHelper
                    .buildSignedPathUrl("https://app.recruit.example/apis/tabinfo/picture2pdf",
                            params);
        }else{
            url = SessionHelper
                    .buildSignedPathUrl("https://app.recruit.example/apis/tabinfo/picture2pdfunlock",
                            params);
        }
        // The file name is sharename with every / and \ turned into _. Example: "a/b" saves as
        // Download/a_b.pdf, and a null sharename becomes "null.pdf" through String.valueOf.
        String filePath = com.blankj.utilcode.util.PathUtils.getExternalStoragePath() + "/Download/" + String.valueOf(detail.getTabsview().getSharename()).replaceAll("[\\\\/]", "_") + ".pdf";
        FileDownloader.getInstance()
                .downloadToFile(url, filePath,
                        new FileDownloader.ProgressCallback() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onProgress(double progress) {
                    }

                    // Progress updates are ignored; only start, success and error drive the
                    // loading view and the result.
                    @Override
                    public void onSuccess(String filePath) {
                        closeLoading();
                        String shareName = detail.getTabsview().getSharename();
                        ShareHelper.shareFile(ResumeDetailActivity.this, filePath, shareName, shareName, 0);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        closeLoading();
                        showToast("简历分享失败，请重试！");
                    }
                });
    }

    /**
     * The signed page url gets the /tourl/zxcz.html suffix added afterwards. Every dismissal
     * reloads the detail, so a payment made in the page shows up at once.
     */
    private void showHelpDialog(){
        if(bottomDialog == null){
            bottomDialog = new WebBottomDialog(this);
        }
        String url = SessionHelper.buildSignedSinglePathUrl("https://m.recruit.example/appcomred/index/", "pid", UserSession.getInstance().getCompanyJobId());
        url = url + "/tourl/zxcz.html";
        bottomDialog.showWebPopup(url, new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                loadDetail();
            }
        });
    }

    /**
     * Used by the unlock error dialog. Flag 0 sends a view request, and every other flag,
     * including -1 and 4, opens the url in the web view.
     */
    private ResumeErrorDialog.OnErrorActionListener errorListener = new ResumeErrorDialog.OnErrorActionListener() {
        @Override
        public void onFix(ResumeErrorDialog dialog, ResumeDetailTo.ResumeErrorUrls url) {
            if(url.getFlag() == 0){
                // 申请查看>
                sendViewRequest();
            }else{
                Intent intent = new Intent(ResumeDetailActivity.this, WebViewActivity.class);
                intent.putExtra("URL", url.getUrl());
                intent.putExtra("isFullScreen", true);
                startActivity(intent);
            }
        }

        @Override
        public void onCancel(ResumeErrorDialog dialog) {
            dialog.dismiss();
        }
    };

    /**
     * Creates a mark from the tabsview's ids and apply_post when none exists, stores the new text
     * on it, and rebinds the header. Only the local copy is changed here.
     */
    private void saveMark(String content){
        ResumeDetailTo.TabsMark beizhu = detail.getTabsview().getBeizhu();
        if(beizhu == null){
            beizhu = new ResumeDetailTo.TabsMark();
            beizhu.setJob7733_id(detail.getTabsview().getJob7733_id());
            beizhu.setPerson_id(detail.getTabsview().getPerson_id());
            beizhu.setTables_id(detail.getTabsview().getTables_id());
            beizhu.setApply_post(detail.getTabsview().getApply_post());
        }
        beizhu.setTable_ps(content);
        detail.getTabsview().setBeizhu(beizhu);
        bindTopView();
    }

    private void showInviteDialog(ResumeInviteOptTo option){
        String companyJobId = UserSession.getInstance().getCompanyJobId();
        CompanyEditResultTo resultTo = new CompanyEditResultTo(companyJobId, UserSession.getInstance().getUserId());
        String name = detail!=null&&detail.getTab()!=null?detail.getTab().getP_name():"";
        String field = detail!=null&&detail.getTabsview()!=null?detail.getTabsview().getJobs_id():"";
        // The dialog is kept in inviteDialog so onEditResult can return an edited group to it.
        inviteDialog = new ResumeInviteDialog(this, name, field, option,
                resultTo, new ResumeInviteDialog.ResumeInviteListener() {
            @Override
            public void onInviteConfirmed(ResumeInviteOptTo.ResumeInviteJob job, ResumeInviteOptTo.ResumeInviteDate date, String content, PostJobGroupTo groupTo) {
                submitInvite(job, date, content, groupTo);
            }

            @Override
            public void onGroupUpdated(PostJobGroupTo group) {
                Intent intent;
                // 是否需要跳转编辑公司
                if(group == null || group.getIs_main()!=1){
                    intent = new Intent(ResumeDetailActivity.this, DepartmentEditActivity.class);
                    if(group!=null){
                        intent.putExtra("edit", group);
                    }
                    intent.putExtra("listJson", JsonUtils.toJson(option.getWork_address()));
                    intent.putExtra("isInterview", true);
                }else {
                    intent = new Intent(ResumeDetailActivity.this, CompanyRegActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("companyGroupInfo", group);
                    intent.putExtra("isNeedCompanyGroupInfo", true);
                }
                intent.putExtra("user_info", resultTo);
                editLauncher.launch(intent);
            }
        });
        new com.lxj.xpopup.XPopup.Builder(ResumeDetailActivity.this)
                .isDestroyOnDismiss(true).autoOpenSoftInput(Boolean.FALSE).autoFocusEditText(false)
                .asCustom(inviteDialog).show();
    }

    /**
     * Submitting sends the offer through submitHire. Saving opens a read-only preview in
     * HireDetailActivity built from the session user, yulan_info, the chosen job and today's date,
     * with receive "0".
     */
    private void showHireDialog(ResumeHireOptTo option){
        hireDialog = new ResumeHireDialog(this,
                detail.getTabsview().getJobs_id(), option, new ResumeHireDialog.OnHireListener() {
            @Override
            public void onSubmit(ResumeHireOptTo.ResumeHireJob job, String content) {
                submitHire(job, content);
            }

            @Override
            public void onSave(ResumeHireOptTo.ResumeHireJob job, String content) {
                // The preview needs yulan_info from the options response; without it only the
                // toast is shown.
                if(detail == null || detail.getTabsview() == null || option.getYulan_info() == null){
                    showToast("未获取到详情,请下拉刷新重试！");
                    return ;
                }
                HireDetailTo to = new HireDetailTo();

                InterviewComInfoTo comInfo = new InterviewComInfoTo();
                comInfo.setFace(UserSession.getInstance().getAvatar());
                comInfo.setUser_id(UserSession.getInstance().getUserId());
                comInfo.setNicname(UserSession.getInstance().getNickname());
                comInfo.setJob7733_id(detail.getTabsview().getJob7733_id());
                comInfo.setLogo_url(option.getYulan_info().getLogo_url());
                comInfo.setTxtmem_name(option.getYulan_info().getCom_name());
                to.setCom_info(comInfo);

                InterviewJobInfoTo jobInfo = new InterviewJobInfoTo();
                jobInfo.setJobs_id(job.getJobs_id());
                jobInfo.setJob7733_id(detail.getTabsview().getJob7733_id());
                jobInfo.setApply_post(job.getApply_post());
                to.setJob_info(jobInfo);

                to.setReceive("0");
                to.setTellword(content);
                to.setTitle(option.getYulan_info().getTitle());
                to.setSend_date(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd"));

                Intent intent = new Intent(ResumeDetailActivity.this, HireDetailActivity.class);
                intent.putExtra("preview_data", to);
                intent.putExtra("tablesId", tablesId);
                startActivity(intent);
            }
        });
        new com.lxj.xpopup.XPopup.Builder(ResumeDetailActivity.this)
                .isDestroyOnDismiss(true).autoOpenSoftInput(Boolean.FALSE).autoFocusEditText(false)
                .asCustom(hireDialog).show();
    }

    private void showReportDialog(){
        ResumeReportDialog dialog = new ResumeReportDialog(this, detail.getTab(), detail.getTuosu(), reportListener);

        new com.lxj.xpopup.XPopup.Builder(ResumeDetailActivity.this)
                .isDestroyOnDismiss(true)
                .asCustom(dialog).show();
    }

    private ResumeReportDialog.ResumeKVListener reportListener = (v) -> reportResume(v);

    /**
     * At most one complaint per tablesId per day on this device: submitCollectTag marks the day
     * closed only after the server accepts the complaint.
     */
    private void reportResume(ResumeKVTo resumeKVTo){
        // 投诉
        if(PromoteCloseStore.getInstance().isClosed(tablesId)){
            showToast("你今天已投诉过该简历!");
            return ;
        }
        submitCollectTag(resumeKVTo.getValue());
    }

    /**
     * Preselects the option whose value equals the current fl; fl -1 means nothing is selected.
     * Example: fl 2 with values [1,2,3] gives index 1, and an fl not in the list leaves index -1.
     */
    private void showCollectDialog(List<ResumeKVTo> to){
        int index = -1;
        if(to!=null && !to.isEmpty() && detail.getTabsview().getFl()>-1){
            for(int i=0;i<to.size();i++){
                if(detail.getTabsview().getFl() == to.get(i).getValue()){
                    index = i;
                    break;
                }
            }
        }

        ResumeCollectDialog dialog = new ResumeCollectDialog(this, to, index, this::onFlagSelected);
        new com.lxj.xpopup.XPopup.Builder(ResumeDetailActivity.this)
                .isDestroyOnDismiss(true)
                .asCustom(dialog).show();
    }

    private void onRefreshTriggered(RefreshLayout refreshLayout){
        loadDetail();
    }

    /**
     * The dialog opens with the current opt value preselected and the reword list as its choices.
     */
    private void showOptDialog(){
        ResumeOptDialog dialog = new ResumeOptDialog(this,
                detail.getBtn().getArr().getValue(),
                detail.getReword(), this::onHireOptionSelected);
        new com.lxj.xpopup.XPopup.Builder(ResumeDetailActivity.this)
                .isDestroyOnDismiss(true)
                .asCustom(dialog).show();
    }

    private void showMarkDialog(){
        String name = detail!=null&&detail.getTab()!=null?detail.getTab().getP_name():"";
        ResumeDetailMarkDialog dialog = new ResumeDetailMarkDialog(this,
                name,  detail.getTabsview(),
                detail.getBeizhu(), this::saveMark);
        new com.lxj.xpopup.XPopup.Builder(ResumeDetailActivity.this)
                .isDestroyOnDismiss(true)
                .asCustom(dialog).show();
    }

    private void showErrorDialog(String msg, ResumeDetailTo.ResumeKefu kefu){
        ResumeErrorDialog dialog = new ResumeErrorDialog(this, msg, kefu, null, errorListener);
        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(dialog).show();
    }

    /**
     * Fetches the collect folder options for this company and opens the picker; a failed response
     * shows the server's message.
     */
    private void fetchCollectList(){
        api.getStowTable(detail.getTabsview().getJob7733_id()
        ).enqueue(
                new Callback<MessageTo<List<ResumeKVTo>>>() {
                    @Override
                    public void onFailure(Call<MessageTo<List<ResumeKVTo>>> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("获取数据失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<List<ResumeKVTo>>> call, Response<MessageTo<List<ResumeKVTo>>> response) {
                        if (isFinish()) {
                            return;
                        }
                        if (response.body() == null || !response.body().isSuccess()) {
                            showToastByResponseMsg(response);
                            return ;
                        }
                        showCollectDialog(response.body().getData());
                    }
                }

        );
    }

    /**
     * The server's message is shown on every response, success or not.
     */
    private void sendViewRequest(){
        api.markResumeLook(
                mUserHelper.getUserId(), detail.getTabsview().getJob7733_id(),
                detail.getTabsview().getTables_id()
                ).enqueue(
                new Callback<MessageTo<Object>>() {
                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("请求失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (isFinish()) {
                            return;
                        }
                        showToastByResponseMsg(response);
                    }
                }
        );
    }

    /**
     * Opens the hire dialog only when the options include at least one job; an empty job list ends
     * with a toast.
     */
    public void fetchHireList(){
        if(detail == null || detail.getTabsview()==null){
            showToast("未获取到详情,请下拉刷新重试！");
            return ;
        }
        api.getHireOpt(detail.getTabsview().getJob7733_id(),
                detail.getTabsview().getTables_id(),
                detail.getTabsview().getPerson_id()
                ).enqueue(
                new Callback<MessageTo<ResumeHireOptTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<ResumeHireOptTo>> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("获取数据失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<ResumeHireOptTo>> call, Response<MessageTo<ResumeHireOptTo>> response) {
                        if (isFinish()) {
                            return;
                        }
                        if (response.body() == null || !response.body().isSuccess()) {
                            showToastByResponseMsg(response);
                            return ;
                        }

                        ResumeHireOptTo list = response.body().getData();
                        if(list == null){
                            showToast("数据错误，请重试！");
                            return ;
                        }
                        if(list.getJoblist() == null || list.getJoblist().size() <= 0){
                            showToast("当前没有在招的职位！");
                            return ;
                        }

                        showHireDialog(response.body().getData());
                    }
                }
        );
    }

    /**
     * Same checks as fetchHireList, but for interview-invite options and the invite dialog.
     */
    public void fetchHireOptions(){
        api.getInviteOpt(detail.getTabsview().getJob7733_id(), detail.getTabsview().getPerson_id()).enqueue(
                new Callback<MessageTo<ResumeInviteOptTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<ResumeInviteOptTo>> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("获取操作数据失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<ResumeInviteOptTo>> call, Response<MessageTo<ResumeInviteOptTo>> response) {
                        if (isFinish()) {
                            return;
                        }
                        if (response.body() == null || !response.body().isSuccess()) {
                            showToastByResponseMsg(response);
                            return ;
                        }
                        ResumeInviteOptTo list = response.body().getData();
                        if(list == null){
                            showToast("数据错误，请重试！");
                            return ;
                        }
                        if(list.getJoblist() == null || list.getJoblist().size() <= 0){
                            showToast("当前没有在招的职位！");
                            return ;
                        }
                        showInviteDialog(response.body().getData());
                    }
                }
        );
    }

    /**
     * The response message is shown first. On success the opt button takes the chosen name, value
     * and background with its red dot cleared, and the candidate gets a notification whose extra
     * sendHide is "1", but only when the peer id is known.
     */
    private void submitRemarkOption(ResumeKVTo to){
        api.setWantJobValue(detail.getTabsview().getJob7733_id(),
                detail.getTabsview().getWantjob_id(),
                to.getValue()).enqueue(
                new Callback<MessageTo<Object>>() {
                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("处理失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (isFinish()) {
                            return;
                        }
                        showToastByResponseMsg(response);
                        if (response.body() == null || !response.body().isSuccess()) {
                            return ;
                        }

                        detail.getBtn().getArr().setName(to.getName());
                        detail.getBtn().getArr().setValue(to.getValue());
                        detail.getBtn().getArr().setBackground(to.getBackground());
                        detail.getBtn().getArr().setRedpoint(0);
                        bindTopView();

                        String userId = getPeerUserId();
                        if(!TextUtils.isEmpty(userId)){
                            MessageContent message = InformationNotificationMessage.obtain("已备注简历："+to.getName());
                            message.setExtra(JsonUtils.defaultReader().put("sendHide", "1").toString());
                            // 发送信息
                            RongImManager.sendPrivateMessage(message, userId);
                        }
                    }
                }
        );
    }

    /**
     * On success only the local fl and the collect icon change, so the next collect dialog
     * preselects this folder.
     */
    private void submitFlag(int flag){
        api.saveStow(detail.getTabsview().getJob7733_id(),
                detail.getTabsview().getTables_id(),
                detail.getTabsview().getPerson_id(),
                "save", flag).enqueue(
                new Callback<MessageTo<Object>>() {
                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("提交失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (isFinish()) {
                            return;
                        }
                        showToastByResponseMsg(response);
                        if (response.body() == null || !response.body().isSuccess()) {
                            return ;
                        }
                        detail.getTabsview().setFl(flag);
                        binding.imageShare.setImageResource(R.mipmap.ic_collect_selected);

                    }
                }
        );
    }

    /**
     * On success the resume is marked closed for today, which reportResume checks before any later
     * complaint.
     */
    private void submitCollectTag(int value){
        api.complainResume(detail.getTabsview().getJob7733_id(),
                detail.getTabsview().getPerson_id(), value).enqueue(
                new Callback<MessageTo<Object>>() {
                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("提交失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (isFinish()) {
                            return;
                        }
                        showToastByResponseMsg(response);
                        if (response.body() == null || !response.body().isSuccess()) {
                            return ;
                        }
                        PromoteCloseStore.getInstance().closeToday(tablesId);
                    }
                }
        );
    }

    /**
     * Sends the candidate a yes/no phone request with type "2". The label is then hidden, and
     * telRequested keeps it hidden through later rebinds. The toast wording differs when the
     * request came right after an unlock.
     */
    private void requestPhone(boolean unlockAutoRequest){
        if(TextUtils.isEmpty(getPeerUserId())){
            showToast("参数错误！");
            return ;
        }
        // 发送一条私信
        RongImManager.sendPrivateMessage(SingleResumeYN.obtain("2", "我想要你的电话号码，是否同意？"), getPeerUserId());
        telRequested = true;

        topBinding.viewText16.setVisibility(View.GONE);
        if(unlockAutoRequest){
            showToast("索要电话成功，简历已解锁");
        }else{
            showToast("索要电话成功");
        }
    }

    private void submitHire(ResumeHireOptTo.ResumeHireJob job, String content){
        api.sendHireOffer(detail.getTabsview().getJob7733_id(),
                detail.getTabsview().getTables_id(),
                detail.getTabsview().getPerson_id(),
                "save",
                content,
                job.getJobs_id(),
                UserSession.getInstance().getUserId()
        ).enqueue(
                new Callback<ApiResumeHireResultTo>() {
                    @Override
                    public void onFailure(Call<ApiResumeHireResultTo> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("处理失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<ApiResumeHireResultTo> call, Response<ApiResumeHireResultTo> response) {
                        if (isFinish()) {
                            return;
                        }
                        showToastByResponseMsg(response);
                        if (response.body() == null || !response.body().isSuccess()) {
                            return ;
                        }
                        // After the offer is accepted, the label changes, the candidate gets the
                        // offer link, and a second notification request goes out whose result is
                        // ignored.
                        topBinding.tvEducation.setText("已发录用");
                        sendHireMessage(job, content, response.body());

                        api.sendWxHire(detail.getTabsview().getJob7733_id(),
                                detail.getTabsview().getPerson_id(),
                                content,
                                job.getJobs_id(),
                                getPeerUserId(),
                                UserSession.getInstance().getUserId()).enqueue(new Callback<ApiResumeHireResultTo>() {
                            @Override
                            public void onFailure(Call<ApiResumeHireResultTo> call, Throwable t) {

                            }

                            @Override
                            public void onResponse(Call<ApiResumeHireResultTo> call, Response<ApiResumeHireResultTo> response) {

                            }
                        });
                    }
                }
        );
    }

    /**
     * Sends the interview notification record. person falls back to the Intent's personId, and
     * job7733_id and mobile fall back to null when detail is not loaded; the result is only logged
     * on failure.
     */
    private void recordInterviewInvite(ResumeInviteOptTo.ResumeInviteJob jobTo, ResumeInviteOptTo.ResumeInviteDate date, String content){
        String job7733Id = detail != null && detail.getTabsview() != null ? detail.getTabsview().getJob7733_id() : null;
        String person = detail != null && detail.getTabsview() != null ? detail.getTabsview().getPerson_id() : personId;
        String mobile = detail != null && detail.getTab() != null ? detail.getTab().getP_mobile() : null;
        api.sendWxInterview(job7733Id,
                jobTo.getJobs_id(),
                person,
                date.getVal(),
                content,
                mobile,
                getPeerUserId(),
                UserSession.getInstance().getUserId()
        ).enqueue(
                new Callback<MessageTo<Object>>() {
                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        Timber.e(t);
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                    }
                }
        );
    }

    private void submitInvite(ResumeInviteOptTo.ResumeInviteJob jobTo, ResumeInviteOptTo.ResumeInviteDate date,
                              String content, PostJobGroupTo groupTo){
        // want91, wantjob_id and the job's txt go out together with the chosen job and date in one
        // save request.
        api.sendInterviewInvite(detail.getTabsview().getJob7733_id(),
                jobTo.getJobs_id(),
                detail.getTabsview().getPerson_id(),
                detail.getTabsview().getTables_id(),
                detail.getTabsview().getWant91(),
                "save",
                content,
                date.getVal(),
                detail.getTabsview().getWantjob_id(),
                jobTo.getTxt(),
                UserSession.getInstance().getUserId()
        ).enqueue(
                new Callback<MessageTo<ResumeInviteResultTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<ResumeInviteResultTo>> call, Throwable t) {
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        showToast("邀请失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<ResumeInviteResultTo>> call, Response<MessageTo<ResumeInviteResultTo>> response) {
                        if (isFinish()) {
                            return;
                        }
                        showToastByResponseMsg(response);
                        if (response.body() == null || !response.body().isSuccess()) {
                            return ;
                        }
                        // 面试职位与当前职位相同时，直接使用返回的按钮数据
                        if(TextUtils.equals(jobTo.getJobs_id(), detail.getTabsview().getJobs_id())){
                            detail.setBtn(response.body().getData());
                        }else{
                            ResumeDetailTo.ResumeBtn btn = new ResumeDetailTo.ResumeBtn();
                            btn.setBtntxt(response.body().getData().getBtntxt());
                            detail.setBtn(btn);
                        }
                        // The bottom button and header are rebound before the IM messages go out,
                        // and the notification record is sent last.
                        refreshButton();
                        bindTopView();
                        sendInterviewMessage(jobTo, date, content, groupTo, response.body().getData());
                        recordInterviewInvite(jobTo, date, content);
                    }
                }
        );
    }

    // 获取到详情，需要请求用户具体信息
    private void fetchUserInfo(){
        ResumeDetailTo.Tab tab = detail==null||detail.getTab()==null?null:detail.getTab();

        String udateDate = null;
        if(tab!=null){
            udateDate = tab.getP_udate();
        }

        api.getResumeUserId(
                tablesId,
                mUserHelper.getUserId(), udateDate
        ).enqueue(
                new Callback<MessageTo<ResumeUserIdTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<ResumeUserIdTo>> call, Throwable t) {
                        Timber.e(t);
                    }

                    @Override
                    public void onResponse(Call<MessageTo<ResumeUserIdTo>> call, Response<MessageTo<ResumeUserIdTo>> response) {
                        if (isFinish()) {
                            return;
                        }
                        if (response.body() == null || !response.body().isSuccess()) {
                            return ;
                        }
                        userInfo = response.body().getData();
                        bindTopView();

                        bindUserInfo(userInfo);
                    }
                }
        );
    }

    public void loadDetail(){
        // 延迟显示
        binding.loadingView.postDelayed(this::refreshLoadingVisibility, 500);

        requesting = true;
        String companyJobId = UserSession.getInstance().getCompanyJobId();
        api.getResumeDetail(
                companyJobId,
                personId, tablesId, jobsId,
                        UserSession.getInstance().getUserId(),
                        TextUtils.isEmpty(targetId)?0:1
                ).enqueue(
                new Callback<MessageTo<ResumeDetailTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<ResumeDetailTo>> call, Throwable t) {
                        // requesting is cleared before the isFinish check, so the delayed
                        // visibility check cannot show the loader after a reply.
                        setRequesting(false);
                        Timber.e(t);
                        if (isFinish()) {
                            return;
                        }
                        binding.loadingView.setVisibility(View.GONE);
                        binding.refreshLayout.setEnableRefresh(true);
                        showToast("查看简历失败,请下拉刷新重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<ResumeDetailTo>> call, Response<MessageTo<ResumeDetailTo>> response) {
                        setRequesting(false);
                        if (isFinish()) {
                            return;
                        }
                        binding.loadingView.setVisibility(View.GONE);
                        // A body, data or tabsview that is absent counts as a failure and
                        // re-enables pull-to-refresh, so every branch below can rely on
                        // detail.getTabsview() being non-null.
                        if (response.body() == null || response.body().getData()==null
                                || response.body().getData().getTabsview() == null) {
                            binding.refreshLayout.setEnableRefresh(true);
                            showToast("查看简历失败,请下拉刷新重试！");
                            return ;
                        }
                        // Code 200 with tabsview code "1" shows the resume; code 200 with any
                        // other tabsview code stores detail and shows the error panel. Any other
                        // response code shows the server message or the default text.
                        if(response.body().getCode()==200){
                            binding.refreshLayout.setEnableRefresh(false);
                            if(TextUtils.equals("1",response.body().getData().getTabsview().getCode())){
                                showDetail(response.body().getData());
                            }else{
                                detail = response.body().getData();
                                setupErrorView();
                            }
                            fetchUserInfo();
                        }else{
                            binding.refreshLayout.setEnableRefresh(true);
                            showToastByResponseMsg(response, "查看简历失败,请下拉刷新重试！");
                            return ;
                        }
                    }
                }
        );
    }
    private void refreshLoadingVisibility(){
        if(requesting){
            binding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void setRequesting(boolean _requesting){
        requesting = _requesting;
    }


    /**
     * detail is stored before the binding check, so other handlers can use it even when the views
     * are gone.
     */
    private void showDetail(ResumeDetailTo detailTo){
        detail = detailTo;
        if(binding == null)
            return ;
        adapter.setResumeDetail(detailTo);
        bindTopView();

        // fl above -1 means the resume is already collected and switches the icon; the icon is
        // never switched back here.
        if(detail.getTabsview().getFl()>-1){
            binding.imageShare.setImageResource(R.mipmap.ic_collect_selected);
        }

        refreshButton();
    }

    /**
     * Uses color_dark in dark mode and color2 otherwise, applying each only when non-empty, and
     * tints the button's text and drawables alike. The event value is stored as a tag under the
     * text_call id.
     */
    private void refreshButton(){
        if(detail.getBtn() != null && detail.getBtn().getBtntxt()!=null){
            ResumeDetailTo.ResumeBtnTxt btnTxt = detail.getBtn().getBtntxt();
            binding.textValue.setText(btnTxt.getName());

            if(isDarkThemeMode()){
                if(!TextUtils.isEmpty(btnTxt.getColor_dark())){
                    binding.textValue.setTextColor(Color.parseColor(btnTxt.getColor_dark()));
                    TextViewCompat.setCompoundDrawableTintList(binding.textValue, ColorStateList.valueOf(Color.parseColor(btnTxt.getColor_dark())));
                }
            }else{
                if(!TextUtils.isEmpty(btnTxt.getColor2())){
                    binding.textValue.setTextColor(Color.parseColor(btnTxt.getColor2()));
                    TextViewCompat.setCompoundDrawableTintList(binding.textValue, ColorStateList.valueOf(Color.parseColor(btnTxt.getColor2())));
                }
            }
            binding.textValue.setVisibility(View.VISIBLE);
            binding.textValue.setTag(R.id.text_call, btnTxt.getEvent());
        }else{
            binding.textValue.setVisibility(View.GONE);
        }

    }


    /**
     * Returns null both before fetchUserInfo succeeds and when the server gives "0", so callers
     * need only one empty check.
     */
    public String getPeerUserId() {
        if(userInfo==null)
            return null;
        if(TextUtils.equals("0", userInfo.getUser_id()))
            return null;
        return userInfo.getUser_id();
    }

    /**
     * Sends three messages with no delay, in order: the job card, the invite text, and the
     * interview link card. The text gets the address extra only when that extra's verify() passes.
     */
    private void sendInterviewMessage(ResumeInviteOptTo.ResumeInviteJob jobTo, ResumeInviteOptTo.ResumeInviteDate date,
                                      String content, PostJobGroupTo groupTo, ResumeInviteResultTo data){
        if(data == null || jobTo==null||date==null || TextUtils.isEmpty(getPeerUserId()))
            return ;
        StartChatMessage startChatMessage = new StartChatMessage();
        startChatMessage.setUrl(data.getJob_url());
        startChatMessage.setTitle(jobTo.getApply_post());
        startChatMessage.setContent(UserSession.getInstance().getUser().getComname());
        startChatMessage.setMoney(jobTo.getJob_salary());
        startChatMessage.setDetail(jobTo.getJob_groupname());

        MessageItemPackage startChat = new MessageItemPackage(startChatMessage, true);

        MessageContent contentMessage = TextMessage.obtain(content);
        if(groupTo!=null){
            InterviewTxtAddressExtraTo addressExtraTo = new InterviewTxtAddressExtraTo(groupTo.getGroup_add(),
                    groupTo.getGroup_zbx(), groupTo.getGroup_zby());
            if(addressExtraTo.verify()){
                contentMessage.setExtra(JsonUtils.toJson(addressExtraTo));
            }
        }
        MessageItemPackage invite = new MessageItemPackage(contentMessage, true);

        // Example: interview 12, tablesId 34 and address "X Y" give
        // .../id/12/tables_id/34/address/X%20Y. Coordinates are appended only when group_zbx is
        // non-empty and not "0".
        String url =
                "https://m.recruit.example/toudi/interview/id/"+data.getInterview_id()+"/tables_id/"+tablesId;
        if(groupTo!=null && !TextUtils.isEmpty(groupTo.getGroup_add())){
            url +=("/address/"+Uri.encode(groupTo.getGroup_add()));
            if(!TextUtils.isEmpty(groupTo.getGroup_zbx()) && !TextUtils.equals("0", groupTo.getGroup_zbx())){
                url +=("/longitude/"+groupTo.getGroup_zbx()+"/latitude/"+groupTo.getGroup_zby());
            }
        }

        ObjectNode builder = JsonUtils.defaultReader();
        builder.put("currentUrl", url);
        builder.put("titleContent", "邀请面试 - 立即查看");

        MessageContent textMessage = ShareMessageHelper.buildShareMessage(builder.toString());
        MessageItemPackage shareUrl = new MessageItemPackage(textMessage);

        RongImManager.sendMessagesDelayed(getPeerUserId(),
                0L,
                startChat, invite,
                shareUrl
        );
    }

    /**
     * Sends nothing without a peer id or an msg_url; otherwise sends a single share card titled
     * 录用通知 - 立即查看 that points at the offer page.
     */
    private void sendHireMessage(ResumeHireOptTo.ResumeHireJob jobTo,String content, ApiResumeHireResultTo data){
        if(data == null || jobTo==null || TextUtils.isEmpty(getPeerUserId())||TextUtils.isEmpty(data.getMsg_url()))
            return ;
        ObjectNode builder = JsonUtils.defaultReader();
        builder.put("currentUrl", data.getMsg_url());
        builder.put("titleContent", "录用通知 - 立即查看");

        MessageContent contentMessage = ShareMessageHelper.buildShareMessage(builder.toString());
        RongImManager.sendPrivateMessage(contentMessage, getPeerUserId());
    }



    @Override
    protected void onResume() {
        // The detail is reloaded on every resume, including the first one after onCreate, except
        // while a license image is being picked or uploaded.
        super.onResume();
        if(!uploadingLicense){
            loadDetail();
        }
    }

    @Override
    public void onDestroy() {
        // The reused web dialog is released before super.onDestroy tears down the activity.
        if(bottomDialog != null){
            bottomDialog.onDestroy();
        }
        super.onDestroy();
    }
}

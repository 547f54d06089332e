/*
 * Drives a screen that composes a new post, or edits an existing one passed under "name_myitem",
 * from text, photos or one video, a location, an optional topic tag and an optional shared link.
 * On creation it loads any edited post into the shared fields, then asks the server for publish
 * permission, and that response also supplies the topic list and an initial location. Submitting
 * runs through onStartClick and checkAndSubmit, then an upload step for local media, then
 * submitNewPost or submitEditedPost, which close the screen on a 200 code. mediaList, mediaType,
 * poiInfo, shareUrl and the topic stored as the tag of captionText are the shared state these
 * steps read. mediaType is -1 with no media, 0 for video and 1 for photos.
 */
package com.syravio.home;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.XPopup;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import app.pager.MediaGridAdapter;

import app.api.ApiClient;
import app.api.JobApiService;

import org.greenrobot.eventbus.EventBus;

import app.common.ClickThrottle;
import app.common.DisposableManager;
import app.common.FilePathUtils;
import app.common.ImagePreviewHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.MediaPickerHelper;
import app.common.OssUploadUtil;
import app.common.PermissionHelper;
import app.common.ServerTimeSync;
import app.common.ShareLinkRouter;
import app.common.SpeechRecognizer;
import common.JsDataUtils;

import app.config.PrefKeys;

import app.punch.UserSession;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityReleasedynamicsBinding;
import com.syravio.job.CompanyRegActivity;
import com.syravio.job.PostJobInputDescriptionActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.PostDynamicCheckTo;
import com.syravio.module.common.PostDynamicTo;
import com.syravio.module.common.ShareLinkTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.PostDynamicMapTo;
import com.syravio.module.post.PostDynamicTypeTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.post.TiPowerTo;
import com.syravio.module.user.UserTo;
import com.syravio.webview.JsBridge;
import com.syravio.webview.JsBridge2;
import com.syravio.webview.WebJsListener;
import com.syravio.widget.dialog.DynamicTagSelectDialog;
import com.syravio.widget.dialog.ImageSelectDialog;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.PostDynamicEmojiPopup;
import com.syravio.widget.dialog.ViceSpeechDialog;
import com.syravio.widget.dialog.VoiceInputConfirmDialog;
import com.syravio.widget.dialog.WebBottomDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the grid adapter's action listener, so deleting a thumbnail in the grid reaches
 * onMediaAction.
 */
public class PostDynamicsActivity extends BaseActivity implements MediaGridAdapter.MediaActionListener {

    /**
     * Request code for the place search screen; its result is handled in onActivityResult, which
     * replaces poiInfo.
     */
    private static final int REQ_SEARCH_PLACE = 17;
    /**
     * Checked in onActivityResult together with the GPS request code; returning under either code
     * re-runs the location query.
     */
    private static final int REQ_OPEN_APP_SETTINGS = 3000;
    /**
     * Handled in onActivityResult for returned text; the AI text screen itself is opened through
     * launcher, whose result goes to handleEditResult instead.
     */
    private static final int REQ_EDIT_TEXT = 34;

    public ActivityReleasedynamicsBinding binding;

    public JobApiService apiService;

    /**
     * Publish permission from getThemePower; while it is still null, rank and n are sent as 0 and
     * neither the tip nor the payment prompt appears.
     */
    public TiPowerTo tiPower;
    /**
     * The post being edited, or null when composing a new one; most new-versus-edit branches in
     * this class test this field.
     */
    public PostTo post;
    /**
     * Chosen location; checkAndSubmit refuses to submit unless it has both an address and
     * coordinates.
     */
    public PoiInfo poiInfo;

    // 图片map
    public Map<String, PhotoTo> photoMap;
    /**
     * photo_id values of server-side images removed while editing, sent with editDynamic.
     */
    public List<String> photoIds;
    // 选中的媒体列表
    public ArrayList<LocalMedia> mediaList;
    public MediaGridAdapter adapter;

    // 当前选中媒体类别
    public int mediaType;

    /**
     * Created lazily on the first upload and disposed in onDestroy, so pending uploads end with
     * the screen.
     */
    public DisposableManager uploader;
    // 动态类型
    public @Nullable List<PostDynamicTypeTo> types;
    // 标签选择对话框
    public DynamicTagSelectDialog tagSelectDialog;
    // 选中的标签类型
    public int selectedTypeIndex = -1;
    // 请求ID
    public String requestId;

    // 表情框
    public PostDynamicEmojiPopup emojiPopup;

    // 分享链接
    public String shareUrl;
    public String shareTitle;
    /**
     * Built once and reused; its bridge callbacks overwrite shareUrl and shareTitle.
     */
    public WebBottomDialog jobShareDialog;
    /**
     * Registered in onCreate; its results arrive in handleEditResult.
     */
    public ActivityResultLauncher<Intent> launcher;

    /**
     * These static accessors let MediaResultCallback read and write this activity's media state.
     */
    public static ArrayList<LocalMedia> getMediaList(PostDynamicsActivity activity) {
        return activity.mediaList;
    }

    public static void setMediaType(PostDynamicsActivity activity, int mediaType) {
        activity.mediaType = mediaType;
    }

    public static MediaGridAdapter getAdapter(PostDynamicsActivity activity) {
        return activity.adapter;
    }

    public static int getMediaType(PostDynamicsActivity activity) {
        return activity.mediaType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the activity is started, so it
        // precedes everything else here.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleEditResult
        );
        // Runs before the layout is built, so mediaList and photoMap already exist when initView
        // loads an edited post's media into them.
        initData();

        binding = ActivityReleasedynamicsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.llItemThree);

        // Server time in seconds, zero-padded to ten digits, followed by nextInt(100000) from a
        // Random seeded with 1. For example, 42 seconds and a value of 123 give "0000000042123".
        // It is built before initView, so it is set before any submit.
        requestId = String.format(Locale.US, "%010d", ServerTimeSync.getInstance().getServerTimeSeconds()) + new Random(1L).nextInt(100000);

        initView();
    }

    private void handleEditResult(ActivityResult result) {
        // Cancelled results, or results without data, are ignored.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }

        String text = result.getData().getStringExtra("result");
        String type = result.getData().getStringExtra("type");
        // Only text tagged "dynamic" replaces the content. An empty result keeps the current text,
        // and the cursor moves to the end of the new text.
        if (TextUtils.equals("dynamic", type) && !TextUtils.isEmpty(text)) {
            binding.etContent.setText(text);
            binding.etContent.setSelection(text.length());
        }
    }

    /** 初始化 */
    private void initData() {
        apiService = ApiClient.createService(JobApiService.class);

        mediaList = new ArrayList<>();
        // -1 means no media chosen yet; loadPhotosFromPost sets it to 0 or 1 when editing.
        mediaType = -1;
        photoMap = new HashMap<>();
        photoIds = new ArrayList<>();
        selectedTypeIndex = -1;
    }

    private void initView() {
        // initShareBar runs before loadPostFromIntent, so an edited post's own share link
        // overrides the intent's currentUrl and titleContent.
        bindClickListeners();

        binding.visible.setOnCheckedChangeListener(this::onLocationSwitchChanged);

        initEmojiPopup();

        initShareBar();

        loadPostFromIntent();

        // Editing requests permission with check type "1" and a new post with an empty type. A new
        // post can also be preset with a topic passed as "dynamicType".
        if (post != null) {
            loadCheckStatus(true, "1");
        } else {
            PostDynamicTypeTo typeTo = (PostDynamicTypeTo) getIntent().getSerializableExtra("dynamicType");
            if (typeTo != null) {
                binding.captionText.setVisibility(View.VISIBLE);
                binding.captionText.setText("#" + typeTo.getTitle());
                // The caption's tag holds the selected topic object; submitNewPost reads the topic
                // id from here.
                binding.captionText.setTag(typeTo);
            }
            loadCheckStatus(true, "");
        }

        // The adapter is built after loadPostFromIntent, so an edited post's mediaType is already
        // known when the mode is set.
        adapter = new MediaGridAdapter(mContext);
        if (mediaType != -1) {
            adapter.setMode(mediaType);
        }
        adapter.setListener(this);
        adapter.setItems(mediaList);
        binding.imageGridView.setAdapter(adapter);
        binding.imageGridView.setOnItemClickListener(this::onMediaItemClick);

        // The switch-to-company entry appears only for a new post, and only when isCompany is true
        // and isCompanyType is false.
        if (null == post) {
            if (UserSession.getInstance().isCompanyType() || !UserSession.getInstance().isCompany()) {
                binding.detailText.setVisibility(View.GONE);
            } else {
                binding.detailText.setVisibility(View.VISIBLE);
            }
        } else {
            binding.detailText.setVisibility(View.GONE);
        }
    }

    public final void loadPostFromIntent() {
        // Without an edited post nothing else here runs. With one, view5 is hidden, the text is
        // filled in, and the share link, location and media are loaded from it.
        post = (PostTo) getIntent().getSerializableExtra("name_myitem");
        if (null == post) {
            return;
        }

        binding.view5.setVisibility(View.GONE);
        binding.etContent.setText(post.getHtcontent());

        loadShareLink();
        // 加载地址
        loadLocationFromPost();
        // 加载图片
        loadPhotosFromPost();
    }

    public final void loadPhotosFromPost() {
        if (null == post) {
            return;
        }

        // isvideo 0 means photos. photoMap is keyed by the big image URL, which is also each
        // item's path, so uploadPhotos and collectRemovedPhotoId can find the photo_id again.
        if (post.getIsvideo() == 0) {
            // 图片
            mediaType = 1;
            for (PhotoTo photoTo : post.getPiclist()) {
                LocalMedia media = LocalMedia.generateHttpAsLocalMedia(photoTo.getBig());
                mediaList.add(media);
                photoMap.put(photoTo.getBig(), photoTo);
            }
        } else {
            // 视频
            mediaType = 0;
            // Videos are keyed by thumbnail URL instead; each item points at the video URL with
            // mime type video/mp4 and carries the thumbnail as its cover.
            for (PhotoTo photoTo : post.getPiclist()) {
                LocalMedia media = LocalMedia.generateHttpAsLocalMedia(photoTo.getUrls(), "video/mp4");
                media.setVideoThumbnailPath(photoTo.getThumb());
                mediaList.add(media);
                photoMap.put(photoTo.getThumb(), photoTo);
            }
        }
    }

    public final void loadShareLink() {
        if (null == post) {
            return;
        }

        // When the post has no share URL, the values set by initShareBar stay in place.
        if (TextUtils.isEmpty(post.getShurl())) {
            return;
        }

        shareUrl = post.getShurl();
        shareTitle = post.getShtxt();

        binding.llItemTwo.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(shareTitle);
    }

    /**
     * 加载动态 中的坐标数据
     */
    public final void loadLocationFromPost() {
        if (null == post) {
            return;
        }

        // The location switch is on only when isdizhi is "1"; poiInfo is rebuilt from the post's
        // own place data.
        binding.visible.setChecked("1".equals(post.getIsdizhi()));
        poiInfo = post.toPoiInfo();
        refreshLocationText(binding.visible.isChecked());
    }

    public final void initShareBar() {
        shareUrl = getIntent().getStringExtra("currentUrl");
        shareTitle = getIntent().getStringExtra("titleContent");
        // The edited post arrives in this same extra, so a non-null value means editing; editing
        // hides the share-entry controls.
        boolean isNewOrMove = getIntent().getSerializableExtra("name_myitem") != null;
        // With a share URL, the link card replaces the share entry points. The icon depends on
        // whether the URL contains "JYGroupChat_".
        if (!TextUtils.isEmpty(shareUrl)) {
            binding.llItemTwo.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(shareTitle);
            if (shareUrl.contains("JYGroupChat_")) {
                // 图标为群公告
                binding.ivBack.setImageResource(R.drawable.launcher_logo_groupchatbangdan);
            } else {
                binding.ivBack.setImageResource(R.mipmap.job);
            }
            binding.lineInputCenter.setVisibility(View.GONE);
            binding.helperText.setVisibility(View.GONE);
            binding.lineContentHeader.setVisibility(View.GONE);
        } else {
            // Without a link, the share entry points show only for a new post.
            binding.llItemTwo.setVisibility(View.GONE);
            binding.lineInputCenter.setVisibility(isNewOrMove ? View.GONE : View.VISIBLE);
            binding.helperText.setVisibility(isNewOrMove ? View.GONE : View.VISIBLE);
            binding.lineContentHeader.setVisibility(isNewOrMove ? View.GONE : View.VISIBLE);
        }
    }

    public final void onTagViewClick(View v) {
        showTagDialog();
    }

    public final void onTypeChipClick(PostDynamicTypeTo typeTo, View v) {
        // Toggles this chip. The chip's tag holds its index in types, and any other previously
        // selected chip is cleared by that index. Tapping the selected chip again clears the topic
        // and the dialog's selection. For example, with chip 2 selected, tapping chip 5 unselects
        // 2 and records 5.
        v.setSelected(!v.isSelected());
        if (selectedTypeIndex != -1 && selectedTypeIndex != (int) v.getTag()) {
            binding.fvTags.getChildAt(selectedTypeIndex).setSelected(false);
        }
        if (v.isSelected()) {
            binding.captionText.setVisibility(View.VISIBLE);
            binding.captionText.setText("#" + typeTo.getTitle());
            binding.captionText.setTag(typeTo);
            // 设置对话框的选中 并回显
            if (null != tagSelectDialog) {
                tagSelectDialog.setSelect(typeTo);
            }
        } else {
            binding.captionText.setVisibility(View.GONE);
            binding.captionText.setTag(null);

            if (null != tagSelectDialog) {
                tagSelectDialog.setSelectPosition(-1);
            }
        }

        // Recorded last so the comparison above still sees the old index.
        selectedTypeIndex = v.isSelected() ? (int) v.getTag() : -1;
    }

    // 标签对话框-》选中标签
    public final void onTagSelected(PostDynamicTypeTo typeTo) {
        // A null topic from the dialog clears the caption; in either case the chip row is synced
        // through selectTypeChip.
        if (null == typeTo) {
            binding.captionText.setVisibility(View.GONE);
            binding.captionText.setTag(null);
        } else {
            // 更新标签
            binding.captionText.setVisibility(View.VISIBLE);
            binding.captionText.setText("#" + typeTo.getTitle());
            binding.captionText.setTag(typeTo);
        }
        selectTypeChip(typeTo);
    }

    /**
     * 点击 充值vip
     */
    public final void openPaymentWeb() {
        // Reached from the prompt in checkAndSubmit when a rank-1 user has fewer points than n.
        Intent intent = new Intent(this, PaymentWebViewActivity.class);
        intent.putExtra("URL", "https://mvip.jobsite.example/account/flushpay.html");
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }

    /**
     * 追加语音识别后的文本到输入框
     *
     * @param text 语音识别结果
     */
    public final void appendVoiceText(String text) {
        // 追加文本
        binding.etContent.append(text);
        // 将光标移动到文本末尾
        binding.etContent.setSelection(binding.etContent.getText().length());
    }

    /**
     * 语音识别结果回调，弹出确认框
     *
     * @param content 语音识别的文本
     */
    public final void onVoiceInput(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Nothing is added to the text until the user confirms in this dialog, which then calls
        // appendVoiceText.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(new VoiceInputConfirmDialog(this, content,
                        // 用户确认后的回调，将确认的文本追加到输入框
                        this::appendVoiceText))
                .show();
    }

    /**
     * 启动语音识别对话框
     */
    public final void showVoiceDialog() {
        // 检查语音识别是否可用，不可用则提前返回
        if (!SpeechRecognizer.getInstance().checkAndPrepare(this)) {
            // Stops here when checkAndPrepare reports that recognition cannot start.
            return;
        }
        // The dialog is raised by 20dp plus the navigation bar height. Recognised text goes to
        // onVoiceInput for confirmation before it reaches the editor.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(-ConvertUtils.dp2px(20.0F) - BarUtils.getNavBarHeight())
                .asCustom(new ViceSpeechDialog(this, this::onVoiceInput, false))
                .show();
    }

    /**
     * 输入框获取焦点时，自动弹出表情框
     */
    public final void initEmojiPopup() {
        if (null == emojiPopup) {
            // The popup's action opens voice input. The null check means the popup and the focus
            // listener are set up only once, even if this runs again.
            emojiPopup = new PostDynamicEmojiPopup(this, () -> showVoiceDialog());
            binding.etContent.setOnFocusChangeListener(this::onEditFocusChanged);
        }
    }

    /**
     * @param hasFocus 已获取焦点
     */
    public final void onEditFocusChanged(View v, boolean hasFocus) {
        // Shown only when it is not already showing, so repeated focus changes do not reopen it.
        if (hasFocus && emojiPopup != null && !emojiPopup.isShow()) {
            emojiPopup.showForInput(binding.etContent);
        }
    }

    /**
     * @param isChecked 开关选中状态
     */
    public final void onLocationSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        refreshLocationText(isChecked);
    }

    public final void onMediaItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the list size is the add cell, which opens the picker instead of a
        // preview.
        if (position == mediaList.size()) {
            // 添加按钮
            showImageSelectDialog();
            return;
        }

        // Photos open a pager at the tapped position; a video always previews the first item,
        // using its path and thumbnail.
        if (mediaType == 1) {
            // 查看大图
            MediaPickerHelper.openPreview(this, position, mediaList);
        } else if (mediaType == 0) {
            // 查看视频
            ImagePreviewHelper.showVideoViewer(this, view.findViewById(R.id.image), mediaList.get(0).getPath(), mediaList.get(0).getVideoThumbnailPath(), 0, false);
        }
    }

    public final void onExitConfirmed() {
        finish();
    }

    public final void showImageSelectDialog() {
        // 创建并显示图片/视频选择面板
        ImageSelectDialog helper = new ImageSelectDialog(this, this::pickMedia);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(this, R.color.md_white_1000))
                .asCustom(helper)
                .show();
    }

    /**
     * 分享职位弹框
     */
    public final void showJobShareWeb() {
        if (null == jobShareDialog) {
            // Built once; the anonymous subclass supplies a bridge whose callbacks act on this
            // activity and on this same dialog.
            jobShareDialog = new WebBottomDialog(this, " jobsite_anzhuo_jobsht") {
                @Override
                public JsBridge createJsBridge(WebView webView) {
                    JsBridge2 jsBridge = new JsBridge2(PostDynamicsActivity.this, webView);
                    jsBridge.setDialog(jobShareDialog);
                    jsBridge.setListener(new WebJsListener() {
                        @Override
                        public void onAction() {
                            // Bridge callbacks switch to the UI thread before touching views or
                            // dismissing the dialog.
                            PostDynamicsActivity.this.runOnUiThread(() -> {
                                // 关闭对话框
                                dismissPopup();
                            });
                        }

                        @Override
                        public void onJobsToHt(String data) {
                            // The payload is normalized and parsed before the switch to the UI
                            // thread, and only the parsed node is applied there.
                            JsonNode node = JsonUtils.parseTree(JsDataUtils.normalize(data));
                            PostDynamicsActivity.this.runOnUiThread(() -> {
                                applyJobResult(node);
                            });
                        }

                        @Override
                        public void onChangyongyu(String data) {
                            PostDynamicsActivity.this.showToast("当前页面不支持该功能！");
                        }

                        /** 关闭悬浮窗 */
                        public final void dismissPopup() {
                            if (null != jobShareDialog) {
                                jobShareDialog.dismiss();
                            }
                        }

                        /** 设置分享内容到动态 */
                        public final void applyJobResult(JsonNode node) {
                            // A null node leaves the share fields as they were but still closes
                            // the dialog. Otherwise the link card replaces the share entry points,
                            // as in initShareBar.
                            if (node != null) {
                                shareUrl = node.path("url").asText();
                                shareTitle = node.path("title").asText();

                                binding.llItemTwo.setVisibility(View.VISIBLE);
                                binding.tvTitle.setText(shareTitle);
                                binding.ivBack.setImageResource(R.mipmap.job);
                                binding.lineInputCenter.setVisibility(View.GONE);
                                binding.helperText.setVisibility(View.GONE);
                                binding.lineContentHeader.setVisibility(View.GONE);
                            }

                            if (null != jobShareDialog) {
                                jobShareDialog.dismiss();
                            }
                        }
                    });
                    return jsBridge;
                }
            };
        }
        // The page address ends with the session's mobile number.
        String murl = "https://m.jobsite.example/appmsg/sendjob/mobile/" + UserSession.getInstance().getMobile();
        jobShareDialog.showPop(murl);
    }

    public final void switchToCompany() {
        // Sets user type 2 and broadcasts the identity change. It then re-checks permission with
        // isAuto true, so the hint, rank row, location and tags all refresh.
        binding.detailText.setVisibility(View.GONE);
        UserSession.getInstance().setUserType(2);

        EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, Boolean.TRUE));
        loadCheckStatus(true, post == null ? "" : "1");
    }

    public final void onLocationResult(LocationQueryUtil.LocationSource source, BDLocation location) {
        // An empty poiInfo is created in every case, but only a new post takes the device
        // location; an edited post keeps its stored place.
        if (poiInfo == null) {
            poiInfo = new PoiInfo();
        }

        if (post == null) {
            poiInfo.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            // IP results carry city and place name in one address string split on "·". For
            // example, "A·B" gives city A and name B, while a string without the separator gives
            // only the city.
            if (source == LocationQueryUtil.LocationSource.IP) {
                poiInfo.setAddress(location.getAddrStr());
                if (!TextUtils.isEmpty(location.getAddrStr())) {
                    String[] address = location.getAddrStr().split("·");
                    poiInfo.setCity(address.length == 0 ? "" : address[0]);
                    if (address.length > 1) {
                        poiInfo.setName(address[1]);
                    }
                }
            } else if (source == LocationQueryUtil.LocationSource.BAIDU) {
                // Baidu results join city and district into the city field and take the first
                // nearby POI as the name. The address is set only when a city is known.
                poiInfo.setCity(location.getCity() + location.getDistrict());

                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    poiInfo.setName(location.getPoiList().get(0).getName());
                }

                if (location.getCity() != null) {
                    poiInfo.setAddress(location.getAddrStr());
                }
            }
            refreshLocationText(binding.visible.isChecked());
        }
    }

    public final void pickMedia(boolean isPhoto) {
        // The current list goes to the selector, and the chosen media comes back through
        // MediaResultCallback.
        MediaPickerHelper.openMediaSelector(this, isPhoto, mediaList, new MediaResultCallback(this, isPhoto));
    }

    public final void submitNewPost(String videoPath, String imagePath, List<String> imageList) {
        showLoading();
        // Expects poiInfo to have coordinates, which checkAndSubmit ensures before any path
        // reaches here.
        String contentText = binding.etContent.getText().toString().trim();
        String longitude = String.valueOf(poiInfo.getLocation().longitude);
        String latitude = String.valueOf(poiInfo.getLocation().latitude);

        // For example, city "X" with name "Y" gives "X·Y", and no name gives "X". If the result is
        // empty, the displayed label is used, unless it still shows the "所在位置" placeholder.
        String msg = TextUtils.isEmpty(poiInfo.getName()) ? poiInfo.getCity() : poiInfo.getCity() + "·" + poiInfo.getName();

        if (TextUtils.isEmpty(msg) && !TextUtils.equals("所在位置", binding.labelQuaternary.getText().toString())) {
            msg = binding.labelQuaternary.getText().toString();
        }

        // rank and n are sent as 0 when no permission result has arrived.
        int rank = 0;
        int n = 0;
        if (tiPower != null) {
            rank = tiPower.getRank();
            n = tiPower.getN();
        }

        PostDynamicTypeTo typeTo = (PostDynamicTypeTo) binding.captionText.getTag();
        String uid = null;
        if (typeTo != null) {
            uid = typeTo.getId();
        }

        apiService.publishDynamic(mUserHelper.getUserId(), requestId, contentText, longitude, latitude, msg, videoPath, imagePath,
                imageList,
                binding.visible.isChecked() && !TextUtils.isEmpty(msg) ? "1" : "0", shareTitle, shareUrl, uid, rank, n, mUserHelper.getRoleKey())
                .enqueue(new Callback<PostDynamicTo<Object>>() {
                    @Override
                    public void onResponse(Call<PostDynamicTo<Object>> call, Response<PostDynamicTo<Object>> response) {
                        // A finished activity skips all UI work. Only code 200 closes the screen,
                        // after broadcasting the new post's ht_id for refresh.
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        showToastByResponseMsg(response);
                        if (response.body() != null && response.body().getCode() == 200) {
                            EventBus.getDefault().post(new Event<>(EventCode.SET_RELSASE_REFRESH, response.body().getHt_id()));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<PostDynamicTo<Object>> call, Throwable throwable) {
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        Timber.e(throwable);
                        showToast("发布失败");
                    }
                });
    }

    public final void submitEditedPost(String videoPath, String imagePath, List<Map<String, String>> piclist) {
        // Builds coordinates and place text the same way as submitNewPost. piclist is sent as
        // JSON, and photoIds lists server images removed during editing.
        String contentText = binding.etContent.getText().toString().trim();
        String longitude = String.valueOf(poiInfo.getLocation().longitude);
        String latitude = String.valueOf(poiInfo.getLocation().latitude);

        String msg = TextUtils.isEmpty(poiInfo.getName()) ? poiInfo.getCity() : poiInfo.getCity() + "·" + poiInfo.getName();

        if (TextUtils.isEmpty(msg) && !TextUtils.equals("所在位置", binding.labelQuaternary.getText().toString())) {
            msg = binding.labelQuaternary.getText().toString();
        }

        showLoading();
        // Same rule as for new posts: flag "1" needs both the switch on and a non-empty place
        // text.
        String isOn = binding.visible.isChecked() && !TextUtils.isEmpty(msg) ? "1" : "0";
        apiService.editDynamic(mUserHelper.getUserId(), post.getHt_id(), contentText, longitude, latitude, msg, isOn, videoPath, imagePath, JsonUtils.toJson(piclist), photoIds)
                .enqueue(new Callback<MessageTo<Object>>() {
                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        showToastByResponseMsg(response);
                        // Only code 200 broadcasts a refresh and closes the screen; other codes
                        // leave the editor open with the server's message shown.
                        if (response.body() != null && response.body().getCode() == 200) {
                            EventBus.getDefault().post(new Event<>(EventCode.SET_RELSASE_REFRESH));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable throwable) {
                        closeLoading();
                        showToast("发布失败");
                    }
                });
    }

    public void refreshAuthState() {
        // Called from onResume, so the rows update on return from the registration screens. An
        // authenticated company hides both company-registration rows.
        UserTo user = mUserHelper.getUser();
        if (user != null && user.isAuthCompany()) {
            binding.labelSenary.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);

            binding.labelPrimary.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);

            // In company mode the company name is shown, with a red "（未审核）" suffix unless renzheng
            // is "1".
            if (mUserHelper.isCompanyType()) {
                // 判断是否审核过
                if (TextUtils.equals("1", user.getRenzheng())) {
                    binding.labelSecondary.setText("企业号：" + user.getComname());
                } else {
                    SpannableStringBuilder content = new SpannableStringBuilder("企业号：" + user.getComname());
                    // The span starts at the length before the suffix, so only the suffix turns
                    // red.
                    int begin = content.length();
                    content.append("（未审核）");
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                    content.setSpan(span, begin, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.labelSecondary.setText(content);
                }
                binding.labelSecondary.setVisibility(View.VISIBLE);
                binding.view4.setVisibility(View.VISIBLE);
            } else {
                binding.labelSecondary.setVisibility(View.GONE);
                binding.view4.setVisibility(View.GONE);
            }
        } else {
            // 未认证
            binding.labelSenary.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.VISIBLE);

            binding.labelPrimary.setVisibility(View.VISIBLE);
            binding.view1.setVisibility(View.VISIBLE);
        }

        // Personal authentication is checked separately and controls only the resume-registration
        // row and its divider.
        if (user != null && user.isAuthPerson()) {
            // 个人已认证
            binding.labelSeptenary.setVisibility(View.GONE);
            binding.view3.setVisibility(View.GONE);
        } else {
            // 未认证
            binding.labelSeptenary.setVisibility(View.VISIBLE);
            binding.view3.setVisibility(View.VISIBLE);
        }
    }

    public final void refreshLocationText(boolean checked) {
        // 更新显示文字
        if (poiInfo == null || TextUtils.isEmpty(poiInfo.getAddress()) || poiInfo.getLocation() == null) {
            binding.labelQuaternary.setText("所在位置");
        } else {
            if (TextUtils.isEmpty(poiInfo.getName())) {
                binding.labelQuaternary.setText(poiInfo.getCity());
            } else {
                binding.labelQuaternary.setText(poiInfo.getCity() + "·" + poiInfo.getName());
            }
        }

        // The red style with the fuzzy-location icon appears only when the switch is on and the
        // location is complete; otherwise the grey style and tint are used.
        if (checked && poiInfo != null && !TextUtils.isEmpty(poiInfo.getAddress()) && poiInfo.getLocation() != null) {
            binding.labelQuaternary.setTextColor(ContextCompat.getColor(this, R.color.md_red_900));
            binding.labelQuaternary.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.location_fuzzy, 0, R.mipmap.arrow_right, 0);
            TextViewCompat.setCompoundDrawableTintList(binding.labelQuaternary, null);
        } else {
            binding.labelQuaternary.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
            binding.labelQuaternary.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.location_grey, 0, R.mipmap.arrow_right, 0);
            TextViewCompat.setCompoundDrawableTintList(binding.labelQuaternary, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_grey_700)));
        }
    }

    /**
     * 加载类型
     */
    public final void loadDynamicTypes() {
        // The result feeds only the tag dialog. The response is dropped if the dialog does not
        // exist, and failures are ignored.
        apiService.checkDynamicTypes(mUserHelper.getUserId()).enqueue(new Callback<MessageTo<List<PostDynamicTypeTo>>>() {
            @Override
            public void onResponse(Call<MessageTo<List<PostDynamicTypeTo>>> call, Response<MessageTo<List<PostDynamicTypeTo>>> response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() == null || response.body().getCode() != 200) {
                    return;
                }
                if (null == tagSelectDialog) {
                    return;
                }

                // After new data arrives, the current caption topic is re-selected in the dialog.
                tagSelectDialog.setData(response.body().getData());
                // 回显已选中的
                if (null != binding.captionText.getTag() && binding.captionText.getTag() instanceof PostDynamicTypeTo) {
                    tagSelectDialog.setSelect((PostDynamicTypeTo) binding.captionText.getTag());
                }
            }

            @Override
            public void onFailure(Call<MessageTo<List<PostDynamicTypeTo>>> call, Throwable throwable) {
            }
        });
    }

    // 保存最近使用的地址
    public final void saveRecentLocation(PoiInfo mPoiInfo) {
        // Places with uid "-1" are not remembered; others are stored with uid "0".
        if (mPoiInfo != null && TextUtils.equals("-1", mPoiInfo.getUid())) {
            return;
        }
        mPoiInfo.setUid("0");
        // Stored per user as JSON, with at most three places and the oldest dropped first. A place
        // whose name is already present is not added again. For example, [A,B,C] plus D becomes
        // [B,C,D], and adding B leaves the list unchanged.
        String s = KvStore.getStringOr(mUserHelper.getUserId() + PrefKeys.userPostLocationData, "");
        List<PoiInfo> list = null;
        if (!TextUtils.isEmpty(s)) {
            list = JsonUtils.parseList(s, PoiInfo.class);
            if (list == null) {
                list = new ArrayList<>();
            }
            boolean isHas = false;
            for (PoiInfo poiInfo : list) {
                if (TextUtils.equals(poiInfo.getName(), mPoiInfo.getName())) {
                    isHas = true;
                }
            }
            if (!isHas) {
                if (list.size() == 3) {
                    list.remove(0);
                }
                list.add(mPoiInfo);
            }
        } else {
            list = new ArrayList<>();
            list.add(mPoiInfo);
        }
        KvStore.putString(mUserHelper.getUserId() + PrefKeys.userPostLocationData, JsonUtils.toJson(list));
    }

    /**
     * 给一堆 UI 控件统一绑定点击监听
     * <p>
     * 这些控件的点击事件都转发到 {@link #onStartClick(View)} 处理
     */
    public final void bindClickListeners() {
        binding.summaryText.setOnClickListener(this::onStartClick);
        binding.errorText.setOnClickListener(this::onStartClick);
        binding.labelQuaternary.setOnClickListener(this::onStartClick);
        binding.labelOctonary.setOnClickListener(this::onStartClick);
        binding.llItemTwo.setOnClickListener(this::onStartClick);
        binding.badgeText.setOnClickListener(this::onStartClick);
        binding.detailText.setOnClickListener(this::onStartClick);
        binding.labelSeptenary.setOnClickListener(this::onStartClick);
        binding.labelPrimary.setOnClickListener(this::onStartClick);
        binding.helperText.setOnClickListener(this::onStartClick);
        binding.labelSenary.setOnClickListener(this::onStartClick);
        binding.labelQuinary.setOnClickListener(this::onStartClick);
    }

    public void onStartClick(View v) {
        // Repeat clicks on the same view within 1000 ms are dropped.
        if (ClickThrottle.isRepeatClickWithin(v, 1000L)) {
            Timber.i("是否重复点击了");
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_item_two) {
            // 分享卡片
            ShareLinkTo shareLinkTo = ShareLinkRouter.parseLink(shareUrl);
            if (TextUtils.equals(shareLinkTo.getType(), "JYWeb_Job")) {
                if (null == post) {
                    showJobShareWeb();
                } else {
                    showToast("编辑不能修改分享内容！");
                }
            } else if (TextUtils.equals(shareLinkTo.getType(), "JYWeb")) {
                ShareLinkRouter.open(mContext, shareLinkTo);
            }
        } else if (id == R.id.label_primary) {
            // The nickname is URL-encoded, and sent as an empty string when it is empty.
            String url = "https://app.jobsite.example/index/comeca?mobile=" + mUserHelper.getMobile() + "&nicname=" + (TextUtils.isEmpty(mUserHelper.getNickname()) ? "" : URLEncoder.encode(mUserHelper.getNickname()));
            Intent intent = new Intent(PostDynamicsActivity.this, WebViewActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("isFullScreen", true);
            startActivity(intent);
        } else if (id == R.id.label_quaternary) {
            // 地址选择
            startActivityForResult(new Intent(this, BdSearchPlaceActivity.class), REQ_SEARCH_PLACE);
        } else if (id == R.id.label_quinary) {
            Intent intent = new Intent(this, PaymentWebViewActivity.class);
            intent.putExtra("URL", "https://mvip.jobsite.example/account/flushpay.html");
            intent.putExtra("isFullScreen", true);
            startActivity(intent);
        } else if (id == R.id.label_senary) {
            startActivity(new Intent(this, CompanyRegActivity.class));
        } else if (id == R.id.label_septenary) {
            startActivity(new Intent(this, ResumeRegActivity.class));
        } else if (id == R.id.label_octonary) {
            PermissionHelper.openPermissionSettings(this);
        } else if (id == R.id.summary_text) {
            // 取消
            KeyboardUtils.hideSoftInput(binding.etContent);
            // Leaving needs explicit confirmation; touching outside or pressing back does not
            // close this dialog.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .isDarkTheme(isDarkThemeMode())
                    .asConfirm("确定退出本次编辑吗?", null, "取消", "退出", this::onExitConfirmed, null, false).show();
        } else if (id == R.id.helper_text) {
            if (null == post) {
                showJobShareWeb();
            } else {
                showToast("编辑不能修改分享内容！");
            }
        } else if (id == R.id.error_text) {
            // 发布
            KeyboardUtils.hideSoftInput(binding.etContent);
            // A post needs at least one of media, text or a share link.
            if (mediaList.size() <= 0 && TextUtils.isEmpty(binding.etContent.getText().toString().trim()) && TextUtils.isEmpty(shareUrl)) {
                showToast("内容或图片不能为空！");
                return;
            }
            // 检测当前发布权限
            if (tiPower != null && tiPower.getPoint() >= tiPower.getN() && tiPower.getRank() == 1) {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new JYConfirmPopupView(this, "温馨提示", tiPower.getTips(), this::checkAndSubmit, null)).show();
            } else {
                checkAndSubmit();
            }
        } else if (id == R.id.detail_text) {
            // 切换企业身份 弹出确认对话框
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new JYConfirmPopupView(this, "温馨提示", "是否切换成企业身份？", this::switchToCompany, null)).show();
        } else if (id == R.id.badge_text) {
            // Opened through launcher, so the reworded text comes back in handleEditResult with
            // type "dynamic". The current text is sent both as the default and as the keyword
            // extra.
            launcher.launch(new Intent(this, PostJobInputDescriptionActivity.class).putExtra("title", "AI修饰文案").putExtra("hint", "请输入").putExtra("default", binding.etContent.getText().toString().trim()).putExtra("maxLength", 1000).putExtra("type", "dynamic").putExtra("AIKeyWork", binding.etContent.getText().toString().trim())
            );
        }
    }

    /**
     * 检测 地址和图片
     */
    public final void checkAndSubmit() {
        // 检测当前发布权限
        if (tiPower != null && tiPower.getPoint() < tiPower.getN() && tiPower.getRank() == 1) {
            // For example, point 2 with n 5 at rank 1 lands here. Confirming opens the payment
            // page, and nothing is submitted.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(this, "温馨提示", tiPower.getTips(), this::openPaymentWeb, null)).show();
            return;
        }

        // Location is mandatory; without an address and coordinates nothing is uploaded or sent.
        if (poiInfo == null || TextUtils.isEmpty(poiInfo.getAddress()) || poiInfo.getLocation() == null) {
            showToast("请选择位置");
        } else {
            // Without media the request goes out directly. Otherwise photos or the video are
            // uploaded first, and the upload callbacks perform the submit.
            if (mediaList.isEmpty()) {
                if (post == null) {
                    submitNewPost(null, null, null);
                } else {
                    submitEditedPost(null, null, null);
                }
            } else {
                if (mediaType == 1) {
                    uploadPhotos(post != null);
                } else if (mediaType == 0) {
                    uploadVideo(post != null);
                }
            }
            // The place is remembered as soon as submission starts, before the upload or request
            // has finished.
            saveRecentLocation(poiInfo);
        }
    }

    /**
     * 移除选中的媒体
     */
    public final void removeMedia(LocalMedia media) {
        // Removes only the first item whose available path matches.
        Iterator<LocalMedia> iterator = mediaList.iterator();
        while (iterator.hasNext()) {
            LocalMedia next = iterator.next();
            if (TextUtils.equals(next.getAvailablePath(), media.getAvailablePath())) {
                iterator.remove();
                break;
            }
        }
        // An empty list resets mediaType to -1, so the next pick may choose either kind. A video
        // grid is switched back to photo mode first.
        if (mediaList.size() == 0) {
            if (mediaType == 0) {
                adapter.setMode(1);
            }

            mediaType = -1;
        }
        adapter.notifyDataSetChanged();
    }

    public final void collectRemovedPhotoId(LocalMedia localMedia) {
        if (post != null) {
            // Only server-side items (paths starting with "http") in edit mode add an id, and only
            // if photoMap knows them.
            if (localMedia.getAvailablePath() != null && localMedia.getAvailablePath().startsWith("http")) {
                if (photoMap.get(localMedia.getAvailablePath()) != null) {
                    photoIds.add(photoMap.get(localMedia.getAvailablePath()).getPhoto_id());
                }
            }
        }
    }

    /**
     * 上传图片
     */
    public final void uploadPhotos(boolean isEdit) {
        // When editing, http paths are kept as already-uploaded entries with their photo_id, or
        // "0" if photoMap lacks them, and only local files are uploaded. A new post uploads every
        // item.
        List<LocalMedia> uploadList = new ArrayList<>();
        List<Map<String, String>> piclist = new ArrayList<>();
        if (isEdit) {
            for (LocalMedia media : mediaList) {
                if (media.getPath() != null && media.getPath().startsWith("http")) {
                    PhotoTo photoTo = photoMap.get(media.getPath());
                    Map<String, String> pic = new HashMap<>();
                    if (photoTo != null) {
                        pic.put("photo_id", photoTo.getPhoto_id());
                        // The fixed host prefix is removed, so only the relative path is sent.
                        pic.put("url", photoTo.getBig().replaceFirst("http://img.jobsite.example/", ""));
                    } else {
                        pic.put("photo_id", "0");
                        pic.put("url", media.getPath().replaceFirst("http://img.jobsite.example/", ""));
                    }
                    piclist.add(pic);
                } else {
                    uploadList.add(media);
                }
            }
            if (piclist.size() == mediaList.size()) {
                // 所有图片都不需要重新上传
                showLoading();
                submitEditedPost(null, null, piclist);
                return;
            }
        } else {
            uploadList.addAll(mediaList);
        }
        if (null == uploader) {
            uploader = new DisposableManager();
        }
        // 上传图片
        OssUploadUtil.uploadMediaListDated(uploader, uploadList, new OssUploadUtil.ListUploadListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<String> pathList) {
                // Newly uploaded paths are added after the kept entries with photo_id "0". For
                // example, kept [a,b] and uploaded [c] give [a,b,c], whatever their order in the
                // grid.
                if (isEdit) {
                    for (String path : pathList) {
                        Map<String, String> pic = new HashMap<>();
                        pic.put("photo_id", "0");
                        pic.put("url", path);
                        piclist.add(pic);
                    }
                    submitEditedPost(null, null, piclist);
                } else {
                    // A new photo post passes empty video and cover paths along with the uploaded
                    // list.
                    submitNewPost("", "", pathList);
                }
            }

            @Override
            public void onError(Throwable e) {
                closeLoading();
                showToast("图片上传失败，请重试！");
            }
        });
    }

    /**
     * 上传视频
     */
    public final void uploadVideo(boolean isEdit) {
        // The thumbnail counts as unchanged when it equals the edited post's first thumbnail; only
        // then can an edit skip the upload.
        boolean uploadThumb = true;
        String thumbnailPath = mediaList.get(0).getVideoThumbnailPath();
        // post != null 只修改话题 和内容等， 缩略图没改变则不上传
        if (post != null && post.getPiclist() != null && post.getPiclist().size() > 0 && TextUtils.equals(post.getPiclist().get(0).getThumb(), thumbnailPath)) {
            uploadThumb = false;
        }

        // An edit with an unchanged thumbnail sends no media paths at all.
        if (isEdit && !uploadThumb) {
            // 编辑不需要上传
            showLoading();
            submitEditedPost(null, null, null);
            return;
        }

        if (null == uploader) {
            uploader = new DisposableManager();
        }
        // Only the first list item is uploaded; the listener returns the cover path and then the
        // video path.
        OssUploadUtil.uploadVideoMedia(uploader, mediaList.get(0), new OssUploadUtil.VideoUploadListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(String imagePath, String videoPath) {
                if (isEdit) {
                    submitEditedPost(videoPath, imagePath, null);
                } else {
                    submitNewPost(videoPath, imagePath, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                closeLoading();
                showToast("视频上传失败，请重试！");
            }
        });
    }

    @Override
    public void onMediaAction(LocalMedia media) {
        // Records the server photo_id while the media object is at hand, then removes the item
        // from the grid and deletes its temporary video files.
        if (media == null) {
            return;
        }
        collectRemovedPhotoId(media);
        removeMedia(media);
        deleteCachedFiles(media);
    }

    /**
     * 删除缓存文件
     */
    public final void deleteCachedFiles(LocalMedia localMedia) {
        // Acts only on video items, and deletes watermark and thumbnail files only when they lie
        // under the app's temp directory.
        if (localMedia != null && PictureMimeType.isHasVideo(localMedia.getMimeType())) {
            String watermarkPath = localMedia.getWatermarkPath();
            if (!TextUtils.isEmpty(watermarkPath) && watermarkPath.startsWith(FilePathUtils.getTempDir())) {
                FileUtils.delete(watermarkPath);
            }
            String thumbPath = localMedia.getVideoThumbnailPath();
            if (!TextUtils.isEmpty(thumbPath) && thumbPath.startsWith(FilePathUtils.getTempDir())) {
                FileUtils.delete(thumbPath);
            }
        }
    }

    @Override
    public int navigationBarColor() {
        return R.color.md_theme;
    }

    @Override
    public void onDestroy() {
        if (null != uploader) {
            uploader.dispose();
        }
        // deleteCachedFiles acts only on video, so this cleans up a picked video's temp files when
        // the screen closes.
        if (mediaList != null && !mediaList.isEmpty()) {
            deleteCachedFiles(mediaList.get(0));
        }
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(Event event) {
        // After payment, permission is reloaded with isAuto false, so only tiPower is refreshed
        // and no popup, hint or location request repeats.
        if (event.getCode() == EventCode.PAYMENT_COMPLETD) {
            loadCheckStatus(false, post == null ? "" : "1");
        }
        super.onEventMainThread(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, so changes made in registration or system settings screens
        // appear on return.
        refreshAuthState();
        checkLocationPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from GPS or app settings re-queries the location whatever the result code; all
        // other results need RESULT_OK.
        if (requestCode == LocationQueryUtil.gpsRequestCode || requestCode == REQ_OPEN_APP_SETTINGS) {
            Timber.i("从设置权限界面返回");
            requestLocation();
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_SEARCH_PLACE:
                    // Displaylocation "1" hides the switch and forces it off, so the chosen place
                    // is submitted with location flag "0".
                    if (TextUtils.equals("1", data.getStringExtra("Displaylocation"))) {
                        binding.switchLayout.setVisibility(View.GONE);
                        binding.visible.setChecked(false);
                    } else {
                        binding.switchLayout.setVisibility(View.VISIBLE);
                    }
                    poiInfo = data.getParcelableExtra("PoiInfo");
                    // 更新显示
                    refreshLocationText(binding.visible.isChecked());
                    break;
                case REQ_EDIT_TEXT:
                    // Same handling as handleEditResult, but without the type check.
                    String result = data.getStringExtra("result");

                    if (!TextUtils.isEmpty(result)) {
                        binding.etContent.setText(result);
                        binding.etContent.setSelection(result.length());
                    }
                    break;
            }
        }
    }

    /**
     * 选中标签
     */
    public final void selectTypeChip(PostDynamicTypeTo typeTo) {
        // Clears the previous chip, then selects the chip at the topic's position in types, found
        // with List.indexOf.
        if (selectedTypeIndex != -1) {
            binding.fvTags.getChildAt(selectedTypeIndex).setSelected(false);
        }
        if (types != null && typeTo != null) {
            int index = types.indexOf(typeTo);
            if (index != -1) {
                selectedTypeIndex = index;
                binding.fvTags.getChildAt(index).setSelected(true);
            }
        }
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        // Refreshes the permission rows first, then queries; the result comes back through
        // onLocationResult.
        checkLocationPermission();
        LocationQueryUtil.queryLocation(this, this::onLocationResult);
    }

    public final void addAddTypeButton() {
        // Appended after the topic chips and carries no index tag; tapping it opens the tag
        // dialog.
        View view = View.inflate(this, R.layout.item_tag, null);
        TextView title = view.findViewById(R.id.title_view);
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        title.setText("⌵");
        view.setOnClickListener(this::onTagViewClick);
        binding.fvTags.addView(view);
    }

    public final void addTypeChip(int position, PostDynamicTypeTo typeTo, boolean selected) {
        View view = View.inflate(this, R.layout.item_tag, null);
        TextView title = view.findViewById(R.id.title_view);
        title.setText(typeTo.getTitle());
        if (selected) {
            view.setSelected(true);
            selectedTypeIndex = position;
        }
        // The stored position is read back in onTypeChipClick to clear the previously selected
        // chip.
        view.setTag(position);
        view.setOnClickListener(v -> onTypeChipClick(typeTo, v));
        binding.fvTags.addView(view);
    }

    public final void renderTypes(List<PostDynamicTypeTo> list, boolean showAdd) {
        // Rebuilds the chip row from scratch. The row is shown only for a new post with a
        // non-empty list.
        types = list;
        binding.fvTags.removeAllViews();
        binding.fvTags.setFlexDirection(FlexDirection.ROW);
        binding.fvTags.setFlexWrap(FlexWrap.WRAP);
        binding.fvTags.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        binding.fvTags.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_vertical_medium));
        if (list != null && list.size() > 0 && null == post) {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.fvTags.setVisibility(View.VISIBLE);
            // 编辑和回显
            PostDynamicTypeTo typeTo = null;
            if (null != binding.captionText.getTag() && binding.captionText.getTag() instanceof PostDynamicTypeTo) {
                typeTo = (PostDynamicTypeTo) binding.captionText.getTag();
            }

            // A chip is preselected when its id equals the caption topic's id, which restores a
            // topic passed in the intent.
            for (int i = 0; i < list.size(); i++) {
                addTypeChip(i, list.get(i), typeTo != null && list.get(i).getId().equals(typeTo.getId()));
            }

            // The response's isMore flag decides whether the extra dialog button is added.
            if (showAdd) {
                addAddTypeButton();
            }
        } else {
            binding.footerText.setVisibility(View.GONE);
            binding.fvTags.setVisibility(View.GONE);
        }
    }

    public final void showTagDialog() {
        // The first open creates the dialog and loads its data; later opens reuse it.
        if (null == tagSelectDialog) {
            tagSelectDialog = new DynamicTagSelectDialog(this);
            tagSelectDialog.setCallBack(this::onTagSelected);
            loadDynamicTypes();
        }
        tagSelectDialog.showPopup();
        // Re-selects the caption topic on each open, so the dialog reflects chip taps made in the
        // meantime.
        if (null != binding.captionText.getTag() && binding.captionText.getTag() instanceof PostDynamicTypeTo) {
            tagSelectDialog.setSelect((PostDynamicTypeTo) binding.captionText.getTag());
        }
    }

    /**
     * 请求发布权限和动态类型
     */
    public final void loadCheckStatus(boolean isAuto, String checkType) {
        apiService.getThemePower(mUserHelper.getUserId(), checkType, mUserHelper.getRoleKey()).enqueue(new Callback<PostDynamicCheckTo<TiPowerTo>>() {
            @Override
            public void onResponse(Call<PostDynamicCheckTo<TiPowerTo>> call, Response<PostDynamicCheckTo<TiPowerTo>> response) {
                if (isFinish()) {
                    return;
                }

                // An empty or non-200 response shows a message that cannot be dismissed;
                // confirming it closes the screen.
                if (response.body() == null || response.body().getCode() != 200) {
                    String msg = response.body() == null ? response.message() : response.body().getMsg();
                    new XPopup.Builder(PostDynamicsActivity.this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView(PostDynamicsActivity.this, "温馨提示",
                                    msg,
                                    PostDynamicsActivity.this::finish)).show();
                    return;
                }

                // 回显
                tiPower = (TiPowerTo) response.body().getData();

                // With isAuto false, the update stops after tiPower is stored.
                if (tiPower != null && isAuto) {
                    // window "1" shows txt in a popup. The hint always combines txt and tips,
                    // sized to 14dp.
                    if (tiPower.getWindow().equals("1")) {
                        new XPopup.Builder(PostDynamicsActivity.this)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .isDestroyOnDismiss(true)
                                .asCustom(new JYConfirmPopupView(PostDynamicsActivity.this, "温馨提示", tiPower.getTxt())).show();
                    }
                    SpannableString spannableString = new SpannableString(tiPower.getTxt() + "\n" + tiPower.getTips());
                    spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.etContent.setHint(spannableString);
                    // rank 提示显示  1 显示 其它不显示
                    if (tiPower.getRank() == 1) {
                        binding.labelQuinary.setVisibility(View.VISIBLE);
                        binding.view6.setVisibility(View.VISIBLE);
                    } else {
                        binding.labelQuinary.setVisibility(View.GONE);
                        binding.view6.setVisibility(View.GONE);
                    }

                    // A server-provided place becomes poiInfo for a new post only, and without one
                    // the device location is queried.
                    if (!response.body().isEmptyMap()) {
                        PostDynamicMapTo map = response.body().getMap();
                        if (post == null) {
                            poiInfo = map.toPoiInfo();
                            refreshLocationText(binding.visible.isChecked());
                        }

                        // 检测位置
                        checkLocationPermission();
                    } else {
                        requestLocation();
                    }
                    // Chips are drawn after the location step, using the topic list and isMore
                    // from the same response.
                    renderTypes(response.body().getTypes(), response.body().isMore());
                }
            }

            @Override
            public void onFailure(Call<PostDynamicCheckTo<TiPowerTo>> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 检测定位权限
     */
    public final void checkLocationPermission() {
        // Only fine location is checked; both permission rows stay visible while it is missing.
        boolean isGranted = ContextCompat.checkSelfPermission(PostDynamicsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        binding.labelNonary.setVisibility(isGranted ? View.GONE : View.VISIBLE);
        binding.labelOctonary.setVisibility(isGranted ? View.GONE : View.VISIBLE);
    }

}

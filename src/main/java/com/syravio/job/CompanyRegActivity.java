/*
 * Runs one form screen that either registers a new company or edits an existing one, with each
 * field held as a CompanyRegInputTo row in a CompanyRegAdapter list. onCreate reads the "isEdit"
 * extra, loads either the registration init data or the saved company profile, builds the rows,
 * and snapshots them as JSON in originalJson. Tapping a row opens an editor screen through the one
 * shared launcher, and onEditResult writes the returned content and extra back into the row at the
 * echoed position. Logo, banner and video changes are uploaded or deleted on the server as soon as
 * they are picked or confirmed. Save checks the rows, flattens them into a request map and submits
 * it to the register or edit endpoint depending on whether editInfo was loaded, while back
 * navigation compares the rows with originalJson to warn about unsaved edits.
 */
package com.syravio.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCompanyRegBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.job.adapter.CompanyRegAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.CompanyBannerItemTo;
import com.syravio.module.job.CompanyEditInfoTo;
import com.syravio.module.job.CompanyEditInitTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.CompanyRegInitTo;
import com.syravio.module.job.CompanyRegInputTo;
import com.syravio.module.job.CompanyRegResultMessageTo;
import com.syravio.module.job.CompanyUpBannerResultTo;
import com.syravio.module.job.CompanyUpLogoResultTo;
import com.syravio.module.job.CompanyVideoResultTo;
import com.syravio.module.job.CompanyVideoTo;
import com.syravio.module.job.CompanyWorkTimePickerItemTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.widget.dialog.EditCompanyNameTipDialog;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.view.OptionsPickerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.common.PickerData;
import app.common.OssUploadUtil;
import app.common.JsonUtils;
import app.common.RecyclerViewUtils;
import app.common.RegionResolver;
import app.common.ClickThrottle;
import app.common.DisposableManager;
import app.common.MediaPickerHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

import com.lxj.xpopup.XPopup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

/**
 * 注册企业 / 编辑企业
 */
public class CompanyRegActivity extends BaseActivity {
    public ActivityCompanyRegBinding binding;
    public CompanyRegAdapter adapter;
    /**
     * Built once for each activity instance, and every network call on this screen goes through
     * it.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);
    /**
     * 编辑企业时所需要的公司信息
     */
    public CompanyEditInfoTo editInfo;
    /**
     * 初始化数据
     */
    public CompanyRegInitTo initInfo;
    /**
     * Identifies the company in every edit, upload and delete request. It comes from the
     * "user_info" extra, or is built from the session's company job id and user id when that extra
     * is absent.
     */
    public CompanyEditResultTo userInfo;
    /**
     * 时间选择器
     */
    public OptionsPickerView timePicker;
    /**
     * One launcher serves every row editor, so each editor must return the "position" extra it was
     * given for onEditResult to find the right row.
     */
    public ActivityResultLauncher launcher;
    /**
     * Snapshot of the rows taken right after they are built. It stays null until the init request
     * succeeds, so a back press before then exits with no prompt.
     */
    public String originalJson;

    /**
     * Both chat fields are filled only by a successful loadEditInfo. openChat refuses to open a
     * conversation while userId is empty.
     */
    public String userId = null;  ///聊天的对方id
    public String nickname = null; ///聊天的对方昵称

    /**
     * Logo taken from the edit response and shown as the name row's extra. uploadLogo declares its
     * own local variable with the same name and never updates this field.
     */
    public String logoUrl;

    /**
     * Created on the first video upload and disposed in onDestroy, so upload work does not outlive
     * the screen.
     */
    public DisposableManager videoUploader;


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A repeated tap on the same view is ignored so the same editor cannot open twice.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        openEditItem(position);
    }

    /**
     * Handles results from every row editor. If "position" is missing it falls back to -1, the row
     * lookup finds nothing, and the update is skipped. Only RESULT_OK results that carry data are
     * applied.
     */
    private void onEditResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK && activityResult.getData() != null) {
            String content = activityResult.getData().getStringExtra("result");
            int position = activityResult.getData().getIntExtra("position", -1);
            String extra = activityResult.getData().getStringExtra("extra");
            CompanyRegInputTo task = adapter.getItemOrNull(position);
            if (task != null) {
                task.setContent(content);
                task.setExtra(extra);
                // setData replaces the row in place so its view is rebound with the new content
                // and extra.
                adapter.setData(position, task);

                // The address row also drives the area row: its text and its "x,y" extra are used
                // to work out the region name.
                if (TextUtils.equals("txtaddress", task.getType())) {
                    applyAddressResult(content, extra, position);
                }
            }
        }
    }

    private void onBackClick(View view) {
        doOnBackPressed();
    }

    /**
     * 保存
     */
    private void onSaveClick(View view) {
        // On failure checkInput has already shown hints and scrolled to the first empty row.
        if (!checkInput()) {
            return;
        }
        // Raw map that becomes the save request body. Every value put here is a String taken from
        // a row or from session data.
        Map requestJson = new HashMap();
        for (CompanyRegInputTo datum : adapter.getData()) {
            // The name row sends only its content, because its extra holds the logo that was
            // already uploaded by uploadLogo. Banner and video rows are skipped entirely, since
            // their items are saved through their own upload and delete calls.
            if (TextUtils.equals("txtmem_name", datum.getType())) {
                requestJson.put(datum.getType(), datum.getContent());
            } else if (TextUtils.equals("banner", datum.getType())) {

            } else if (TextUtils.equals("video", datum.getType())) {

            } else if (TextUtils.equals("showtel_config", datum.getType())) {
               /**
                * 在index的数组中没查询到这个类型则返回-1，查询到了就会返回 这个类型所在的数组的索引
                */
                int showTelIndex = adapter.indexOfType("showtel");
                // Hours are sent only when the showtel row's content is "2". The config row's
                // extra has the form "start-end"; for example, "9-18" gives start_hour "9" and
                // end_hour "18". An extra of any other shape sends no hours.
                CompanyRegInputTo showtelTo = adapter.getItemOrNull(showTelIndex);
                String showTel = showtelTo != null ? showtelTo.getContent() : "";
                if (TextUtils.equals(showTel, "2")) {
                    if (!TextUtils.isEmpty(datum.getExtra())) {
                        String[] s = datum.getExtra().split("-");
                        if (s.length == 2) {
                            requestJson.put("start_hour", s[0]);
                            requestJson.put("end_hour", s[1]);
                        }
                    }
                }
            } else if (TextUtils.equals("txtaddress", datum.getType())) {
                //地址选择
                if (!TextUtils.isEmpty(datum.getContent())) {
                    // The address is sent only when its text is non-empty. A two-part extra such
                    // as "30.1,120.2" is split so zb_x gets "30.1" and zb_y gets "120.2".
                    requestJson.put(datum.getType(), datum.getContent());
                    if (!TextUtils.isEmpty(datum.getExtra())) {
                        String[] s = datum.getExtra().split(",");
                        if (s.length == 2) {
                            requestJson.put("zb_x", s[0]);
                            requestJson.put("zb_y", s[1]);
                        }
                    }
                }
            } else {
                // For every other row the extra wins over the displayed content when both are set,
                // so a picker that returns a separate value sends that value. Rows with neither
                // are left out of the request.
                if (!TextUtils.isEmpty(datum.getExtra())) {
                    requestJson.put(datum.getType(), datum.getExtra());
                } else if (!TextUtils.isEmpty(datum.getContent())) {
                    requestJson.put(datum.getType(), datum.getContent());
                }
            }
        }

        // Whether edit info was loaded, not the "isEdit" extra, decides which endpoint receives
        // the map.
        if (editInfo == null) {
            submitRegister(requestJson);
        } else {
            submitEdit(requestJson);
        }
    }

    /**
     * Both the logo image and the add_test_image child view are registered for child clicks, and
     * both open the logo picker.
     */
    private void onLogoClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        pickLogo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyRegBinding.inflate(getLayoutInflater());
        // The result launcher is registered in onCreate, before the activity starts, as the
        // Activity Result API requires.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onEditResult);
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.navTitleLayout);
        initView();
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        userInfo = (CompanyEditResultTo) getIntent().getSerializableExtra("user_info");

        // When no user_info extra is passed, the company identity is built from the session.
        if (userInfo == null) {
            String jobId = UserSession.getInstance().getCompanyJobId();
            userInfo = new CompanyEditResultTo(jobId,
                    UserSession.getInstance().getUserId());
        }
        adapter.setMemberNameEnabled(isEdit);
        // Edit mode relabels the buttons, turns the title text into a preview link, and loads the
        // saved profile. Registration mode shows the login label only when showLoginCompany is
        // true. INVISIBLE is used in that case so the label still keeps its layout space.
        if (isEdit) {
            binding.submitText.setText("修改资料");
            binding.noteText.setText("保存");
            binding.titleText.setText("预览");
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.jy_theme));
            binding.titleText.setVisibility(View.VISIBLE);
            loadEditInfo();
        } else {
            boolean loginComp = getIntent().getBooleanExtra("showLoginCompany", false);
            binding.titleText.setText("登录");
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.jy_text_333));
            binding.titleText.setVisibility(loginComp ? View.VISIBLE : View.INVISIBLE);
            // Registration rows are built only after this init request succeeds, because their
            // editors need the industry and area lists from it.
            requestFilter();
        }
    }

    private void initView() {
        // All adapter callbacks are wired here before the adapter is attached to the list.
        adapter = new CompanyRegAdapter();
        adapter.addChildClickViewIds(R.id.logo_image, R.id.add_test_image);
        adapter.setOnItemChildClickListener(this::onLogoClick);
        adapter.setOnBannerClickListener(new CompanyRegAdapter.BannerClickListener() {
            @Override
            public void onAddClick(boolean isVideo) {
                if (isVideo) {
                    pickVideo();
                } else {
                    pickBannerImage();
                }
            }

            @Override
            public void onPhotoItemClick(List<CompanyBannerItemTo> list, int idx) {
                // Builds the preview list. Null items and the "add_tag" placeholder are skipped,
                // videos are previewed by their video URL, and photos by their photo URL.
                ArrayList<LocalMedia> medias = new ArrayList<>();
                for (CompanyBannerItemTo plItem : list) {
                    if (plItem != null && !TextUtils.equals("add_tag", plItem.getPhoto_url())) {
                        if (plItem.isVideo()) {
                            medias.add(LocalMedia.generateHttpAsLocalMedia(plItem.getVurl()));
                        } else {
                            medias.add(LocalMedia.generateHttpAsLocalMedia(plItem.getPhoto_url()));
                        }
                    }
                }
                MediaPickerHelper.openPreview(CompanyRegActivity.this, idx, medias);
            }

            @Override
            public void onPhotoClick(CompanyBannerItemTo data) {
                // Removal asks for confirmation first. The row is changed only after the server
                // confirms the delete.
                if (data.isVideo()) {
                    new XPopup.Builder(CompanyRegActivity.this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView(CompanyRegActivity.this, null,
                                    "是否确定移除该视频？",
                                    "确定", () -> {
                                deleteVideo(data);
                            })
                                    .setCancelColor(Color.BLACK)
                                    .setConfirmColor(Color.BLACK))
                            .show();
                } else {
                    new XPopup.Builder(CompanyRegActivity.this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView(CompanyRegActivity.this, null,
                                    "是否确定移除该形象图？",
                                    "确定", () -> {
                                deleteBanner(data);
                            })
                                    .setCancelColor(Color.BLACK)
                                    .setConfirmColor(Color.BLACK))
                            .show();
                }
            }
        });
        adapter.setOnWorkTimeUpdateListener(this::onWorkTimeUpdate);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        binding.backImage.setOnClickListener(this::onBackClick);
        binding.noteText.setOnClickListener(this::onSaveClick);
        binding.titleText.setOnClickListener(this::onPreviewClick);
    }
    /**
     * Keeps the showtel_config row directly after the showtel row in line with the chosen mode. A
     * value of "2" inserts it once, because checking the next row's type prevents a duplicate. Any
     * other value removes it. For example, with showtel at index 4 and no config row, the new row
     * goes in at 5.
     */
    public final void onWorkTimeUpdate(String type) {
        if (TextUtils.equals(type, "2")) {
            int index = adapter.indexOfType("showtel");
            // The next row is looked up before the index check. When showtel is missing (index
            // -1), this reads row 0, but the index > -1 guard still blocks the insert.
            CompanyRegInputTo nextItem = adapter.getItemOrNull(index + 1);
            String nextItemType = nextItem != null ? nextItem.getType() : "";
            if (index > -1) {
                if (!TextUtils.equals(nextItemType , "showtel_config")) {
                    adapter.addData(index + 1, buildShowTelItem());
                }
            }
        } else {
            int index = adapter.indexOfType("showtel_config");
            if (index > -1) {
                adapter.removeAt(index);
            }
        }
    }

    /**
     * In edit mode the detail screen gets the company id and the name saved in editInfo, not the
     * name currently in the row. In registration mode a web page opens with the session mobile and
     * a URL-encoded nickname, or an empty nickname when it is blank.
     */
    public final void onPreviewClick(View view) {
        if (editInfo != null) {
            startActivity(new Intent(CompanyRegActivity.this, CompanyDetailActivity.class)
                    .putExtra("job7733_id", userInfo.getJob7733_id())
                    .putExtra("txtmem_name", editInfo.getTxtmem_name())
            );
        } else {
            String url = "https://app.portal.example/index/comeca?mobile=" + mUserHelper.getMobile()
                    + "&nicname=" + (TextUtils.isEmpty(mUserHelper.getNickname()) ? "" : URLEncoder.encode(mUserHelper.getNickname()))
                    + "&froms=reg";
            Intent webIntent = new Intent(this, WebViewActivity.class);
            webIntent.putExtra("URL", url);
            webIntent.putExtra("isFullScreen", true);
            startActivity(webIntent);
        }
    }

    /**
     * Reached from the rename dialog in edit mode. It opens a private conversation with the user
     * id from the edit response, titled with that user's nickname.
     */
    public final void openChat() {
        if (TextUtils.isEmpty(userId)) {
            showToast("数据错误，请重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", nickname);
        RouteUtils.routeToConversationActivity(CompanyRegActivity.this, Conversation.ConversationType.PRIVATE,
                userId, bundle);
    }

    /**
     * Sets up the custom picker layout. The view with id right_text acts as cancel and left_text
     * acts as confirm. The title has its click listener removed so it acts only as a label.
     */
    public final void setupTimePickerView(View view) {
        TextView cancel = view.findViewById(R.id.right_text);
        TextView confirm = view.findViewById(R.id.left_text);
        TextView title = view.findViewById(R.id.title_text);
        TextView line = view.findViewById(R.id.line_text);
        line.setVisibility(View.VISIBLE);
        line.setText("－");
        title.setText("显示电话时间");
        title.setOnClickListener(null);
        cancel.setOnClickListener(this::onTimePickerCancel);
        confirm.setOnClickListener(this::onTimePickerConfirm);
    }

    public final void onTimePickerCancel(View v) {
        timePicker.dismiss();
    }


    public final void onTimePickerConfirm(View v) {
        // returnData makes the picker deliver its current selection to the select listener, which
        // is onTimePicked.
        timePicker.returnData();
    }

    /**
     * The row position comes from the tag that showTimePicker set on the dialog container. o1
     * indexes the start hours, and o2 indexes the end hours listed under that start. The row keeps
     * the display texts as content and the raw values as extra; for example, values 9 and 18 give
     * extra "9-18", which onSaveClick later splits.
     */
    public final void onTimePicked(PickerData pd, int o1, int o2, int o3, View v) {
        timePicker.dismiss();
        int position = (int) timePicker.getDialogContainerLayout().getTag(R.id.tag_id);
        CompanyRegInputTo item = adapter.getItem(position);
        CompanyWorkTimePickerItemTo startItem = pd.getStartHours().get(o1);
        CompanyWorkTimePickerItemTo endItem = pd.getEndHours().get(o1).get(o2);
        String value = startItem.getValue() + "-" + endItem.getValue();
        String content = startItem.getPickerViewText() + "-" + endItem.getPickerViewText();

        item.setContent(content);
        item.setExtra(value);
        adapter.setData(position, item);
    }


    /**
     * Each editor receives the row as "default" (introduction receives its plain content string
     * instead) plus its position, which comes back in onEditResult. Types without a case here,
     * such as showtel, banner and video, do nothing on tap.
     */
    public final void openEditItem(int position) {
        CompanyRegInputTo task = adapter.getItem(position);
        switch (task.getType()) {
            case "txtmem_name":
                // In registration mode the name is typed in an editor. In edit mode a dialog is
                // shown instead, and it can lead to a chat through openChat.
                if (editInfo == null) {
                    Intent intent = new Intent(this, CompanyRegInputNameActivity.class);
                    intent.putExtra("default", task);
                    intent.putExtra("position", position);
                    intent.putExtra("isTypeName", true);
                    launcher.launch(intent);
                } else {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new EditCompanyNameTipDialog(this, () -> {
                                openChat();
                            }))
                            .show();
                }
                break;
            case "industry":
                // In edit mode the industry is locked when the init response's tips equals 1, and
                // its tips_txt is shown instead of the picker.
                if (initInfo instanceof CompanyEditInitTo && ((CompanyEditInitTo) initInfo).getTips() == 1) {
                    showToast(((CompanyEditInitTo) initInfo).getTips_txt());
                } else {
                    Intent intent = new Intent(this, CompanyRegInputAreaActivity.class);
                    intent.putExtra("default", task);
                    intent.putExtra("isShowSearch", true);
                    // The industry list is passed as JSON. Rows exist only after an init request
                    // has succeeded, so initInfo is set whenever this runs.
                    intent.putExtra("listJson", JsonUtils.toJson(initInfo.getIndustry()));
                    intent.putExtra("position", position);
                    launcher.launch(intent);
                }
                break;
            case "linkman": {
                Intent intent = new Intent(this, CompanyRegInputNameActivity.class);
                intent.putExtra("default", task);
                intent.putExtra("position", position);
                launcher.launch(intent);
            }
            break;
            // The phone editor reuses the name editor screen and adds an inputType of 3.
            case "linktel": {
                Intent intent = new Intent(this, CompanyRegInputNameActivity.class);
                intent.putExtra("default", task);
                intent.putExtra("position", position);
                intent.putExtra("inputType", 3);
                launcher.launch(intent);
            }
            break;
            case "showtel_config":
                /**
                 * 编辑企业的时间选择器
                 */
                showTimePicker(position);
                break;
            case "area": {
                Intent intent = new Intent(this, CompanyRegInputAreaActivity.class);
                intent.putExtra("default", task);
                intent.putExtra("listJson", JsonUtils.toJson(initInfo.getArea()));
                intent.putExtra("position", position);
                launcher.launch(intent);
            }
            break;
            // The address editor also receives the area list. Its result comes back through
            // onEditResult, which then runs applyAddressResult.
            case "txtaddress": {
                Intent intent = new Intent(this, CompanyRegInputAddressActivity.class);
                intent.putExtra("default", task);
                intent.putExtra("position", position);
                intent.putExtra("listJson", JsonUtils.toJson(initInfo.getArea()));
                launcher.launch(intent);
            }
            break;
            case "introduction": {
                Intent intent = new Intent(this, CompanyRegInputIntroductionActivity.class);
                intent.putExtra("default", task.getContent());
                intent.putExtra("position", position);
                launcher.launch(intent);
            }
            break;
        }
    }

    /**
     * Loads the registration init data. Responses that arrive after the activity has finished are
     * dropped. Any failure closes the screen, because the rows cannot be built without this data.
     */
    private void requestFilter() {
        showLoading();
        Call<MessageTo<CompanyRegInitTo>> call = api.getCompanyRegInit();
        call.enqueue(new Callback<MessageTo<CompanyRegInitTo>>() {
            @Override
            public void onResponse(Call<MessageTo<CompanyRegInitTo>> call, Response<MessageTo<CompanyRegInitTo>> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && response.body().isSuccess()) {
                    initInfo = response.body().getData();
                    buildDefaultItems();
                } else {
                    closeLoading();
                    showToastByResponseMsg(response);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MessageTo<CompanyRegInitTo>> call, Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("请求错误！");
                    finish();
                }
            }
        });
    }

    /**
     * Loads the saved profile. The same response object serves as both editInfo (through getInfo)
     * and initInfo, and also supplies the chat partner, the logo, the photo list and the video
     * data. Any non-success closes the screen.
     */
    public final void loadEditInfo() {
        showLoading();
        Call<MessageTo<CompanyEditInitTo>> call = api.getEditCompany(userInfo.getJob7733_id(), userInfo.getUser_id());
        call.enqueue(new Callback<MessageTo<CompanyEditInitTo>>() {
            @Override
            public void onResponse(Call<MessageTo<CompanyEditInitTo>> call, Response<MessageTo<CompanyEditInitTo>> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && response.body().isSuccess()) {
                    editInfo = response.body().getData().getInfo();
                    initInfo = response.body().getData();
                    userId = response.body().getData().getUser_id();
                    nickname = response.body().getData().getNicname();
                    logoUrl = response.body().getData().getLogourl();
                    buildEditItems(response.body().getData().getPhotolist(),response.body().getData().getVodlist());
                } else {
                    showToastByResponseMsg(response);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MessageTo<CompanyEditInitTo>> call, Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("请求错误！");
                    finish();
                }
            }
        });
    }

    /**
     * Adds the company identity, plus map_id when the saved profile has one, to the flattened
     * rows. The server message is shown as a toast whatever the outcome. putGroupResult must run
     * before finish so the caller receives the result.
     */
    public final void submitEdit(Map json) {
        showLoading();
        json.put("job7733_id", userInfo.getJob7733_id());
        json.put("user_id", userInfo.getUser_id());

        if (editInfo != null && !TextUtils.isEmpty(editInfo.getMap_id())) {
            json.put("map_id", editInfo.getMap_id());
        }

        Call<MessageTo> call = api.saveEditCompany(json);
        call.enqueue(new Callback<MessageTo>() {
            @Override
            public void onResponse(Call<MessageTo> call, Response<MessageTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().isSuccess()) {
                    putGroupResult(json);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MessageTo> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("保存失败，请重试！");
            }
        });
    }

    /**
     * Adds the session mobile to the map before sending.
     */
    public final void submitRegister(Map json) {
        showLoading();

        json.put("mobile", UserSession.getInstance().getMobile());

        Call<CompanyRegResultMessageTo> call = api.saveCompany(json);
        call.enqueue(new Callback<CompanyRegResultMessageTo>() {
            @Override
            public void onResponse(Call<CompanyRegResultMessageTo> call, Response<CompanyRegResultMessageTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();

                // On success the session gets the new job id and user type 2, and two events are
                // posted so that other screens can react to the change.
                if (response.body() != null && response.body().isSuccess()) {
                    UserSession.getInstance().setJobId(response.body().getData().getJob7733_id());
                    EventBus.getDefault().post(new Event<>(EventCode.AUTH_CHANGE,true));
                    UserSession.getInstance().setUserType(2);
                    EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN,true));


                    Intent resIntent = new Intent(CompanyRegActivity.this, CompanyRegResultActivity.class);
                    // This cast requires the response class to implement Serializable. The
                    // registered name is read back from the submitted map.
                    resIntent.putExtra("result", (Serializable) response.body());
                    resIntent.putExtra("regName", (String) json.get("txtmem_name"));

                    // When fromType is 1, open WebViewActivity screens are finished and this
                    // screen stays open beneath the result screen. Otherwise this screen finishes
                    // after starting the result screen.
                    if (getIntent().getIntExtra("fromType", 0) == 1) {
                        ActivityUtils.finishActivity(WebViewActivity.class,true);
                        startActivity(resIntent);
                    } else {
                        startActivity(resIntent);
                        finish();
                    }
                } else {
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<CompanyRegResultMessageTo> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("保存失败，请重试！");
            }
        });
    }

    /**
     * Puts the cropped local path into the name row's extra right away so the new logo shows at
     * once. The previous extra is kept so uploadLogo can restore it if the upload fails.
     */
    public final void pickLogo() {
        MediaPickerHelper.openCroppedImageGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    int position = adapter.indexOfType("txtmem_name");
                    CompanyRegInputTo item = adapter.getItemOrNull(position);
                    if (item != null) {
                        String oldPath = item.getExtra();
                        item.setExtra(result.get(0).getAvailablePath());
                        adapter.setData(position, item);
                        uploadLogo(result.get(0).getAvailablePath(), oldPath);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Only the first picked image is uploaded.
     */
    public final void pickBannerImage() {
        MediaPickerHelper.openLimitedImageGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    uploadBanner(result.get(0).getAvailablePath());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void pickVideo() {
        MediaPickerHelper.openVideoGallery(CompanyRegActivity.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                //上传商家视频
                LocalMedia media = result.get(0);
                uploadVideoFile(media);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 删除形象图
     */
    public final void deleteBanner(CompanyBannerItemTo photo) {
        // The delete runs on the server first. On success the banner row's JSON content is parsed,
        // every item with a matching photo_id is removed, and the list is written back. When the
        // content parses to null or to an empty list, the row is left unchanged.
        Call<MessageTo<Object>> call = api.deleteCompanyPhoto(userInfo.getJob7733_id(), userInfo.getUser_id(), photo.getPhoto_id());
        call.enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }
                int index = adapter.indexOfType("banner");
                CompanyRegInputTo task = adapter.getItemOrNull(index);
                if (task != null) {
                    List<CompanyBannerItemTo> list = JsonUtils.parseList(task.getContent(),
                            CompanyBannerItemTo.class);
                    if (list != null && list.size() > 0) {
                        Iterator<CompanyBannerItemTo> listIterator = list.iterator();
                        while (listIterator.hasNext()) {
                            CompanyBannerItemTo item = listIterator.next();
                            if (TextUtils.equals(item.getPhoto_id(), photo.getPhoto_id())) {
                                listIterator.remove();
                            }
                        }
                        task.setContent(JsonUtils.toJson(list));
                        adapter.setData(index, task);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
                if (isFinish()) {
                    return;
                }
                // The row is left as it was, so the photo stays visible after a failed delete.
                showToast("提交失败，请重试！");
            }
        });
    }

    /**
     * Sends a multipart form with job7733_id, user_id and the file under "image", named
     * banner.jpg.
     */
    public final void uploadBanner(String path) {
        showLoading("上传中...");
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", "banner.jpg",
                RequestBody.create(new File(path), MediaType.parse("multipart/form-data")));

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("job7733_id", userInfo.getJob7733_id());
        builder.addFormDataPart("user_id", userInfo.getUser_id());
        builder.addPart(body);

        Call<CompanyUpBannerResultTo> call = api.uploadCompanyPhoto(builder.build());
        call.enqueue(new Callback<CompanyUpBannerResultTo>() {
            @Override
            public void onResponse(Call<CompanyUpBannerResultTo> call, Response<CompanyUpBannerResultTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }
                // On success a new item made from the returned path and photo_id is appended to
                // the banner row's JSON. When the content is empty or cannot be parsed into a list
                // (parseList returns null), a new list is started.
                int index = adapter.indexOfType("banner");
                CompanyRegInputTo task = adapter.getItemOrNull(index);
                if (task != null) {
                    List<CompanyBannerItemTo> list = JsonUtils.parseList(task.getContent(), CompanyBannerItemTo.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(new CompanyBannerItemTo(response.body().getPath(),
                            response.body().getPhoto_id()));
                    task.setContent(JsonUtils.toJson(list));
                    adapter.setData(index, task);
                }
            }

            @Override
            public void onFailure(Call<CompanyUpBannerResultTo> call, Throwable t) {
                Timber.e(t);
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("上传失败，请重试！");
            }
        });
    }

    /**
     * Sends the same multipart form shape as uploadBanner but to the logo endpoint. On success the
     * row's extra becomes the server path. On a server error or a network failure the extra is set
     * back to oldPath, replacing the local file path that pickLogo showed.
     */
    public final void uploadLogo(String path, String oldPath) {
        showLoading("上传中...");
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", "logo.jpg",
                RequestBody.create(new File(path), MediaType.parse("multipart/form-data")));

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("job7733_id", userInfo.getJob7733_id());
        builder.addFormDataPart("user_id", userInfo.getUser_id());
        builder.addPart(body);

        Call<CompanyUpLogoResultTo> call = api.uploadCompanyLogo(builder.build());
        call.enqueue(new Callback<CompanyUpLogoResultTo>() {
            @Override
            public void onResponse(Call<CompanyUpLogoResultTo> call, Response<CompanyUpLogoResultTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                String logoUrl;
                if (response.body() != null && response.body().isSuccess()) {
                    logoUrl = response.body().getPath();
                } else {
                    logoUrl = oldPath;
                    showToastByResponseMsg(response);
                }
                int position = adapter.indexOfType("txtmem_name");
                CompanyRegInputTo item = adapter.getItemOrNull(position);
                if (item != null) {
                    item.setExtra(logoUrl);
                    adapter.setData(position, item);
                }
            }

            @Override
            public void onFailure(Call<CompanyUpLogoResultTo> call, Throwable t) {
                Timber.e(t);
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("提交失败，请重试！");
                int position = adapter.indexOfType("txtmem_name");
                CompanyRegInputTo item = adapter.getItemOrNull(position);
                if (item != null) {
                    item.setExtra(oldPath);
                    adapter.setData(position, item);
                }
            }
        });
    }

    /**
     * Works in two stages. OssUploadUtil uploads the file, then uploadVideo registers the returned
     * URL with the backend. Loading is shown in onStart and closed by onError or by uploadVideo's
     * callbacks. The coverUrl from the upload is not passed on.
     */
    public final void uploadVideoFile(LocalMedia media) {
        if (videoUploader == null) {
            videoUploader = new DisposableManager();
        }
        OssUploadUtil.uploadVideoMedia(videoUploader, media, new OssUploadUtil.VideoUploadListener() {
            @Override
            public void onSuccess(String url, String coverUrl) {
                uploadVideo(media, url);
            }

            @Override
            public void onError(Throwable th) {
                Timber.e(th);
                closeLoading();
                showToast("上传视频失败，请重试！");
            }

            @Override
            public void onStart() {
                showLoading("上传中...");
            }
        });
    }

    /**
     * Sends the uploaded URL and the file size. On success an item built from the returned
     * cover_url, vod_id and vurl is appended to the video row's JSON, and a new list is started
     * when the content cannot be parsed into one.
     */
    public final void uploadVideo(LocalMedia pickerVideoItem, String url) {
        Call<CompanyVideoResultTo> call = api.saveCompanyVod(
                userInfo.getJob7733_id(),
                userInfo.getUser_id(),
                url,
                pickerVideoItem.getSize());
        call.enqueue(new Callback<CompanyVideoResultTo>() {
            @Override
            public void onResponse(Call<CompanyVideoResultTo> call, Response<CompanyVideoResultTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }
                int index = adapter.indexOfType("video");
                CompanyRegInputTo task = adapter.getItemOrNull(index);
                if (task != null) {
                    List<CompanyBannerItemTo> list = JsonUtils.parseList(task.getContent(),
                            CompanyBannerItemTo.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    CompanyVideoResultTo aVod = response.body();
                    CompanyBannerItemTo to = new CompanyBannerItemTo(aVod.getCover_url(),
                            aVod.getVod_id(),
                            aVod.getVurl());
                    list.add(to);
                    task.setContent(JsonUtils.toJson(list));
                    adapter.setData(index, task);
                }
            }

            @Override
            public void onFailure(Call<CompanyVideoResultTo> call, Throwable t) {
                Timber.e(t);
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("上传失败，请重试！");
            }
        });

    }

    /**
     * Sends the item's photo_id as the video id. Like deleteBanner, it changes the row only after
     * the server confirms, removing every item whose photo_id matches.
     */
    public final void deleteVideo(CompanyBannerItemTo photo) {
        Call<MessageTo<Object>> call = api.deleteCompanyVod(userInfo.getJob7733_id(),
                userInfo.getUser_id(),
                photo.getPhoto_id());
        call.enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }
                int index = adapter.indexOfType("video");
                CompanyRegInputTo task = adapter.getItemOrNull(index);
                if (task != null) {
                    List<CompanyBannerItemTo> list = JsonUtils.parseList(task.getContent(), CompanyBannerItemTo.class);
                    if (list != null && !list.isEmpty()) {
                        Iterator<CompanyBannerItemTo> listIterator = list.iterator();
                        while (listIterator.hasNext()) {
                            CompanyBannerItemTo item = listIterator.next();
                            if (TextUtils.equals(item.getPhoto_id(), photo.getPhoto_id())) {
                                listIterator.remove();
                            }
                        }
                        task.setContent(JsonUtils.toJson(list));
                        adapter.setData(index, task);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
                if (isFinish()) {
                    return;
                }
                showToast("移除失败，请重试！");
            }
        });
    }

    /**
     * Row order matters here. showtel_config must come directly after showtel because
     * onWorkTimeUpdate checks adjacency. The address extra is joined as "zb_x,zb_y" only when both
     * parts are present, which matches the splits in onSaveClick and applyAddressResult. videoTo
     * must be non-null because its max count is read before the rows are built.
     */
    public final void buildEditItems( List<CompanyBannerItemTo> list, CompanyVideoTo videoTo) {
        List<CompanyRegInputTo> items = new ArrayList<>();
        items.add(new CompanyRegInputTo("txtmem_name", "企业名称",
                editInfo.getTxtmem_name(), "填写企业名称", logoUrl));
        items.add(new CompanyRegInputTo("industry", "所属行业",
                editInfo.getIndustry(), "选择所属行业"));
        items.add(new CompanyRegInputTo("linkman", "联系人",
                editInfo.getLinkman(), "填写联系人"));
        items.add(new CompanyRegInputTo("linktel", "联系电话",
                editInfo.getLinktel(), "填写联系电话"));
        items.add(new CompanyRegInputTo("showtel", "电话隐藏控制",
                editInfo.getShowtel(), "请选择"));

        if (TextUtils.equals(editInfo.getShowtel(), "2")) {
            items.add(buildShowTelItem());
        }

        if (!TextUtils.isEmpty(editInfo.getZb_x()) && !TextUtils.isEmpty(editInfo.getZb_y())) {

            String joinedAddress = editInfo.getZb_x() + "," + editInfo.getZb_y();
            items.add(new CompanyRegInputTo("txtaddress",
                    "企业地址",
                    editInfo.getTxtaddress(),
                    "填写企业地址",
                    joinedAddress));
        }else {
            items.add(new CompanyRegInputTo("txtaddress",
                    "企业地址",
                    editInfo.getTxtaddress(),
                    "填写企业地址"));

        }
        items.add(new CompanyRegInputTo("area",
                "所在地",
                editInfo.getArea(),
                "选择所在地"));

        items.add(new CompanyRegInputTo("introduction",
                "公司简介",
                editInfo.getIntroduction(),
                "填写公司简介"));
        items.add(new CompanyRegInputTo("banner",
                "上传形象图（建议尺寸800*600px，最多8张图片）",
                JsonUtils.toJson(list),
                "上传形象图"));

        // The adapter is given the video limit, and the same number is shown in the row title.
        adapter.setMaxVideoCount(videoTo.getMax_num());
        String videoTitle = "上传视频（最多可传" + videoTo.getMax_num() + "个视频）";
        items.add(new CompanyRegInputTo("video",
                videoTitle,
                JsonUtils.toJson(videoTo.getList()),
                "上传视频"));

        adapter.setList(items);
        // The snapshot is taken from the adapter data after setList, so a later back press
        // compares against exactly what was shown.
        originalJson = JsonUtils.toJson(adapter.getData());
    }

    /**
     * Registration rows have no phone-hiding, banner or video rows. The phone row is filled in
     * advance with the session mobile, so it can pass checkInput without being edited.
     */
    public final void buildDefaultItems() {
        List<CompanyRegInputTo> items = new ArrayList<>();
        items.add(new CompanyRegInputTo("txtmem_name", "企业名称", "填写企业名称"));
        items.add(new CompanyRegInputTo("industry", "所属行业", "选择所属行业"));
        items.add(new CompanyRegInputTo("linkman", "联系人", "填写联系人"));
        items.add(new CompanyRegInputTo("linktel", "联系电话",
                UserSession.getInstance().getMobile(), "填写联系电话"));
        items.add(new CompanyRegInputTo("txtaddress", "企业地址", "填写企业地址"));
        items.add(new CompanyRegInputTo("area", "所在地", "选择所在地"));
        items.add(new CompanyRegInputTo("introduction", "公司简介", "填写公司简介"));

        adapter.setList(items);
        originalJson = JsonUtils.toJson(adapter.getData());
    }

    /**
     * The hour lists come from PickerData. The saved selection is read from the row's extra only
     * when the picker is first built, and later opens keep the picker's own last position. The
     * position tag is set on every call so onTimePicked updates the row that was tapped.
     */
    public final void showTimePicker(int position) {
        if (timePicker == null) {
            PickerData pd = new PickerData();
            timePicker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> onTimePicked(pd, o1, o2, o3, v))
                    .setLayoutRes(R.layout.picker_work_time, this::setupTimePickerView)
                    .isDialog(true)
                    .setDividerColor(ContextCompat.getColor(this, R.color.picker_line_color))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_number_color))
                    .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel_color))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.picker_confirm_color))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            timePicker.setPicker(pd.getStartHours(), pd.getEndHours());
            CompanyRegInputTo item = adapter.getItem(position);
            Pair<Integer, Integer> hours = pd.findSelection(item.getExtra());
            if (hours != null) {
                timePicker.setSelectOptions(hours.first, hours.second);
            }
        }
        timePicker.getDialogContainerLayout().setTag(R.id.tag_id, position);
        timePicker.show();
    }

    /**
     * Exits without doing anything unless there are coordinates and the first area group has a
     * list. The loading indicator shown here is closed in setAreaContent, which RegionResolver
     * calls with the result.
     */
    public final void geocodeArea(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude)
                || TextUtils.isEmpty(longitude)
                || initInfo == null
                || initInfo.getArea() == null
                || initInfo.getArea().size() == 0
                || initInfo.getArea().get(0).getList() == null) {
            return;
        }
        showLoading();
        RegionResolver.getInstance().locateArea(latitude, longitude, initInfo.getArea().get(0).getList(), this::setAreaContent);
    }

    /**
     * Defaults to 9 to 18. Registration always uses the default, with content "09:00-18:00" and
     * extra "9-18". Edit mode uses a saved hour unless it is empty or "0", and pads single digits.
     * For example, start "8" and end "20" give "08:00-20:00" and extra "8-20".
     */
    public final CompanyRegInputTo buildShowTelItem() {
        String start = "9";
        String end = "18";

        if (editInfo == null) {
            return new CompanyRegInputTo("showtel_config", "显示电话时间",
                    "09:00-18:00", "请选择", start + "-" + end);
        } else {
            if (!TextUtils.isEmpty(editInfo.getStart_hour()) && !TextUtils.equals(editInfo.getStart_hour(), "0")) {
                start = editInfo.getStart_hour();
            }
            if (!TextUtils.isEmpty(editInfo.getEnd_hour()) && !TextUtils.equals(editInfo.getEnd_hour(), "0")) {
                end = editInfo.getEnd_hour();
            }

            String timeRange = (start.length() == 1 ? "0" + start : start) + ":00";
            timeRange += "-";
            timeRange += end.length() == 1 ? "0" + end : end;
            timeRange += ":00";
            return new CompanyRegInputTo("showtel_config", "显示电话时间",
                    timeRange, "请选择", start + "-" + end);
        }
    }


    /**
     * Looks up a district name for the address text in the first area group's list. Returns null
     * when the text is empty or no area data is loaded.
     */
    public final String getAreaName(String filterKey) {
        if (TextUtils.isEmpty(filterKey)) {
            return null;
        }
        if (initInfo == null ||
                initInfo.getArea() == null ||
                initInfo.getArea().size() == 0 ||
                initInfo.getArea().get(0).getList() == null) {
            return null;
        } else {
            return RegionResolver.getInstance().resolveDistrict(filterKey, initInfo.getArea().get(0).getList());
        }
    }

    /**
     * 根据输入的具体地址计算出行政区域名称
     */
    public final void applyAddressResult(String content, String extra, int addressPosition) {
        String latitude = null;
        String longitude = null;

        if (!TextUtils.isEmpty(extra)) {
            String[] loc = extra.split(",");
            if (loc.length == 2) {
                latitude = loc[0];
                longitude = loc[1];
            }
        }

        if (TextUtils.isEmpty(latitude)
                || TextUtils.isEmpty(longitude)
                || TextUtils.equals("0", latitude)
                || TextUtils.equals("0", longitude)) {
            String areaName = getAreaName(content);
            if (!TextUtils.isEmpty(areaName)) {
                int areaPosition = adapter.indexOfType("area");
                if (areaPosition != -1) {
                    CompanyRegInputTo task = adapter.getItemOrNull(areaPosition);
                    if (task != null) {
                        task.setContent(areaName);
                        adapter.setData(areaPosition, task);
                    }
                }
            }
            return;
        }
        geocodeArea(latitude, longitude);
    }

    /**
     * 设置所在地的值
     */
    public final void setAreaContent(String area) {
        closeLoading();
        if (!TextUtils.isEmpty(area)) {
            int areaPosition = adapter.indexOfType("area");
            if (areaPosition != -1) {
                CompanyRegInputTo task = adapter.getItemOrNull(areaPosition);
                if (task != null) {
                    task.setContent(area);
                    adapter.setData(areaPosition, task);
                }
            }
        }
    }

    /**
     * 检查输入项
     */
    public final boolean checkInput() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            CompanyRegInputTo task = adapter.getData().get(i);
            if (TextUtils.equals("banner", task.getType())) {

            } else if (TextUtils.equals("video", task.getType())) {

            } else if (TextUtils.isEmpty(task.getContent())) {
                adapter.setShowHint(true);
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView,
                        i + adapter.getHeaderLayoutCount());
                return false;
            }
        }
        return true;
    }

    /**
     * Serializes the current rows and compares them with the snapshot. Any difference triggers the
     * confirm dialog, including banner and video lists changed by uploads. Its exit button
     * finishes the screen.
     */
    @Override
    public void doOnBackPressed() {
        String json = JsonUtils.toJson(adapter.getData());
        if (originalJson != null && !TextUtils.equals(json, originalJson)) {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(CompanyRegActivity.this, null,
                            "退出将不保存已编辑的内容，确认要退出吗？",
                            "退出", this::finish)
                            .setCancelColor(Color.BLACK)
                            .setConfirmColor(Color.BLACK))
                    .show();
        } else {
            super.doOnBackPressed();
        }
    }

    /**
     * Runs only when the caller asked for group info and passed a companyGroupInfo object. The
     * contact, phone, address and coordinates are copied from the submitted map, and keys that
     * were not sent become null.
     */
    public final void putGroupResult(Map requestJson) {
        if (getIntent().getBooleanExtra("isNeedCompanyGroupInfo", false)) {
            PostJobGroupTo groupInfo = (PostJobGroupTo) getIntent().getSerializableExtra("companyGroupInfo");
            if (groupInfo != null) {
                Intent result = new Intent();
                groupInfo.setGroup_linkman((String) requestJson.get("linkman"));
                groupInfo.setGroup_tel((String) requestJson.get("linktel"));
                groupInfo.setGroup_add((String) requestJson.get("txtaddress"));
                groupInfo.setGroup_zbx((String) requestJson.get("zb_x"));
                groupInfo.setGroup_zby((String) requestJson.get("zb_y"));
                result.putExtra("result", groupInfo);
                result.putExtra("isEditGroup", true);
                setResult(RESULT_OK, result);
            }
        }
    }

    /**
     * Disposes any pending video upload work when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (videoUploader != null) {
            videoUploader.dispose();
        }
    }
}

/*
 * Manages pinned search keywords. The current pins, an optional resume-keyword section, system
 * recommendations, search history and hot searches are shown as sections of one wrapping list.
 * onCreate builds the sections, fills history from local storage, and asks the server for the rest
 * through a company or non-company endpoint chosen by user type. A new keyword is entered through
 * AddTopDialog, whose input can also be filled from JobTypeActivity's result. It is checked
 * locally before setTopKeyword sends it to the server. Every change the server accepts with code
 * 200 posts a SUBMENU_TO_REFRESH event on the default EventBus.
 */
package com.syravio.home;

import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.XPopup;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.punch.UserSession;

import com.baidu.location.BDLocation;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityTopManageBinding;
import com.syravio.home.adapter.CurrentTopAdapter;
import com.syravio.home.adapter.DefaultRecommendTopAdapter;
import com.syravio.home.adapter.TopDragHelperCallback;
import com.syravio.module.common.CompanyHotWordTo;
import com.syravio.module.common.DynamicHotWordTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.SetTopKeyResultTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.widget.dialog.AddTopDialog;

import java.util.List;

import app.common.LocationQueryUtil;
import app.common.RecentSearchKeywords;
import app.common.SearchHistory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

public class TopManageActivity extends BaseActivity implements app.config.Callback {

    public ActivityTopManageBinding binding;
    /**
     * The sections appear in this order: current pins, system recommendations, history, hot
     * searches. The resume section is inserted later at index 1.
     */
    public ConcatAdapter concatAdapter;
    public CurrentTopAdapter currentTopAdapter;
    public DefaultRecommendTopAdapter systemRecommendAdapter;
    /**
     * Stays null until a server response carries resume keywords; ensureResumeAdapter creates it.
     */
    public CurrentTopAdapter resumeTopAdapter;
    public DefaultRecommendTopAdapter historySearchAdapter;
    public DefaultRecommendTopAdapter hotSearchAdapter;
    public JobApiService service = ApiClient.createService(JobApiService.class);
    /**
     * Created on first use and reused afterwards, so onAddTopResult and setTopKeyword write into
     * the same dialog's input.
     */
    public AddTopDialog addTopDialog;
    public ActivityResultLauncher addTopLauncher;

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTopManageBinding.inflate(getLayoutInflater());
        // The launcher is registered in onCreate, before the activity starts, as the Activity
        // Result API requires. launchJobTypeActivity uses it later.
        addTopLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddTopResult);
        setContentView(binding.getRoot());
        binding.toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(TopManageActivity.this, R.color.lightBackground));
        initToolBar(binding.toolbarBinding.toolbar);
        // initView must run before the branch below, because that branch writes into
        // historySearchAdapter.
        initView();
        // Company users get SearchHistory and the tab hot-word endpoint. All other users get
        // RecentSearchKeywords and the general hot-word endpoint.
        if (mUserHelper.isCompanyType()) {
            binding.toolbarBinding.title.setText("置顶简历搜索");
            historySearchAdapter.setDatas(SearchHistory.getInstance(TopManageActivity.this));
            loadTopSearchHotWords();
        } else {
            binding.toolbarBinding.title.setText("置顶搜索词");
            historySearchAdapter.setDatas(RecentSearchKeywords.getInstance(TopManageActivity.this));
            loadDynamicHotWords();
        }
    }

    /**
     * Places the "result" extra returned by JobTypeActivity into the add dialog's input. A
     * cancelled launch, missing data or a dialog that was never created leaves nothing changed.
     */
    private void onAddTopResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String value = result.getData().getStringExtra("result");
            if (addTopDialog != null) {
                addTopDialog.setInput(value);
            }
        }
    }

    /**
     * The three recommendation sections use the activity itself as their item listener. The drag
     * helper is attached to the whole list.
     */
    private void initView() {
        currentTopAdapter = new CurrentTopAdapter();
        // In the pinned list, the add button opens the dialog, and tapping a keyword removes the
        // pin on the server. An order change sends the keywords string that the adapter reports
        // through hideSearchKeyword.
        currentTopAdapter.setOnItemClickListener(new CurrentTopAdapter.OnTopItemListener() {
            @Override
            public void onAddClick() {
                showAddTopDialog();
            }

            @Override
            public void onItemClick(String keyword) {
                cancelTopKeyword(keyword);
            }

            @Override
            public void onOrderChanged(String keywords) {
                hideSearchKeyword(keywords);
            }
        });
        systemRecommendAdapter = new DefaultRecommendTopAdapter();
        systemRecommendAdapter.setTitle("系统推荐");
        systemRecommendAdapter.setOnItemClickListener(this);
        historySearchAdapter = new DefaultRecommendTopAdapter();
        historySearchAdapter.setTitle("搜索历史");
        historySearchAdapter.setOnItemClickListener(this);
        hotSearchAdapter = new DefaultRecommendTopAdapter();
        hotSearchAdapter.setTitle("热门搜索");
        hotSearchAdapter.setOnItemClickListener(this);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(TopManageActivity.this, FlexDirection.ROW, FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(layoutManager);
        concatAdapter = new ConcatAdapter(currentTopAdapter, systemRecommendAdapter, historySearchAdapter, hotSearchAdapter);
        binding.recyclerView.setAdapter(concatAdapter);
        TopDragHelperCallback callback = new TopDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * The same dialog instance is shown each time. XPopup opens the soft keyboard and does not
     * move the dialog up above the keyboard.
     */
    public void showAddTopDialog() {
        if (addTopDialog == null) {
            addTopDialog = new AddTopDialog(this, this, this::launchJobTypeActivity);
        }
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .navigationBarColor(ContextCompat.getColor(this, R.color.dialogBackground))
                .moveUpToKeyboard(false)
                .asCustom(addTopDialog)
                .show();
    }

    // The resume section is only inserted once the server reports resume keywords.
    public final void ensureResumeAdapter() {
        // The resume section gets a capacity of 0 and an add button that does nothing. Tapping a
        // keyword removes it through deleteResumeKeyword, and order changes go through
        // deleteSearchKeyword.
        if (resumeTopAdapter == null) {
            resumeTopAdapter = new CurrentTopAdapter();
            resumeTopAdapter.setMaxPinned(0);
            resumeTopAdapter.setOnItemClickListener(new CurrentTopAdapter.OnTopItemListener() {
                @Override
                public void onAddClick() {
                }

                @Override
                public void onItemClick(String keyword) {
                    deleteResumeKeyword(keyword);
                }

                @Override
                public void onOrderChanged(String keywords) {
                    deleteSearchKeyword(keywords);
                }
            });
            // Index 1 places the section right after the current pins and before the system
            // recommendations. The null check above stops a second copy from being added when a
            // later response again carries resume keywords.
            concatAdapter.addAdapter(1, resumeTopAdapter);
        }
    }

    public final void launchJobTypeActivity() {
        Intent intent = new Intent(TopManageActivity.this, JobTypeActivity.class);
        addTopLauncher.launch(intent);
    }

    @Override
    public void onResult(Object data) {
        addTopKeyword((String) data);
    }

    /**
     * The checks run in this order. A duplicate shows one toast, and a full list shows a toast
     * with the limit, e.g. "最多可置顶3项" when getMaxPinned returns 3. Only when both checks pass is
     * the server asked.
     */
    public void addTopKeyword(String keyword) {
        if (currentTopAdapter.containsItem(keyword)) {
            showToast("已添加该置顶项，请勿重复添加！");
        } else if (!currentTopAdapter.hasRoomForMore()) {
            showToast("最多可置顶" + currentTopAdapter.getMaxPinned() + "项");
        } else {
            setTopKeyword(keyword);
        }
    }

    /**
     * Removes a pin on the server, and from the local list only when the code is 200. The isFinish
     * check skips all UI work if the activity is finishing when the reply arrives. A failed call
     * or a non-200 body shows the server's message when there is one, and a fixed retry toast
     * otherwise.
     */
    private void cancelTopKeyword(String keyword) {
        showLoading();
        service.deleteTopKeyword(UserSession.getInstance().getRoleKey(), UserSession.getInstance().getUserId(), keyword).enqueue(new Callback<MessageTo<Object>>() {

            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("取消失败，请重试!");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    currentTopAdapter.removeItem(keyword);
                    EventBus.getDefault().post(new Event<>(EventCode.SUBMENU_TO_REFRESH));
                } else {
                    String msg = response.body() != null && !TextUtils.isEmpty(((MessageTo) response.body()).getMsg()) ? ((MessageTo) response.body()).getMsg() : "取消失败，请重试!";
                    showToast(msg);
                }
            }

        });
    }

    /**
     * Same flow as cancelTopKeyword, but for the resume section: it calls deleteSoList and removes
     * the keyword from resumeTopAdapter on success.
     */
    public final void deleteResumeKeyword(String keyword) {
        showLoading();
        service.deleteSoList(UserSession.getInstance().getRoleKey(), UserSession.getInstance().getUserId(), keyword).enqueue(new Callback<MessageTo<Object>>() {

            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("取消失败，请重试!");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    resumeTopAdapter.removeItem(keyword);
                    EventBus.getDefault().post(new Event<>(EventCode.SUBMENU_TO_REFRESH));
                } else {
                    String msg = response.body() != null && !TextUtils.isEmpty(((MessageTo) response.body()).getMsg()) ? ((MessageTo) response.body()).getMsg() : "取消失败，请重试!";
                    showToast(msg);
                }
            }

        });
    }

    /**
     * Requests the sections' contents with the last known location and the user id. A failed
     * request is ignored and no loading indicator is shown, so the sections keep whatever they
     * held. On code 200 the pins and their limit, the system recommendation title and items, and
     * the hot searches are replaced. Resume keywords appear only when data6 is non-empty. The hot
     * search title keeps the value set in initView.
     */
    public final void loadTopSearchHotWords() {
        BDLocation locationInfo = LocationQueryUtil.getLastKnownLocation();
        String longitude = String.valueOf(locationInfo.getLongitude());
        String latitude = String.valueOf(locationInfo.getLatitude());
        service.getTabHotWords(mUserHelper.getUserId(), longitude, latitude).enqueue(new Callback<CompanyHotWordTo<List<String>>>() {

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() != null && ((CompanyHotWordTo) response.body()).getCode() == 200) {
                    CompanyHotWordTo result = (CompanyHotWordTo) response.body();
                    currentTopAdapter.setDatas(result.getTopkw());
                    currentTopAdapter.setMaxPinned(result.getTop_num());
                    systemRecommendAdapter.setTitle(result.getMsg3());
                    systemRecommendAdapter.setDatas(result.getData3());
                    hotSearchAdapter.setDatas((List) result.getData());
                    if (result.getData6() != null && !result.getData6().isEmpty()) {
                        ensureResumeAdapter();
                        resumeTopAdapter.setTitle(result.getMsg6());
                        resumeTopAdapter.setDatas(result.getData6());
                    }
                }
            }

        });
    }

    /**
     * Non-company counterpart of loadTopSearchHotWords with the same handling, except that the hot
     * search section also takes its title from msg.
     */
    public final void loadDynamicHotWords() {
        BDLocation locationInfo = LocationQueryUtil.getLastKnownLocation();
        String longitude = String.valueOf(locationInfo.getLongitude());
        String latitude = String.valueOf(locationInfo.getLatitude());
        service.getHotWords(mUserHelper.getUserId(), longitude, latitude).enqueue(new Callback<DynamicHotWordTo<List<String>>>() {

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() != null && ((DynamicHotWordTo) response.body()).getCode() == 200) {
                    DynamicHotWordTo result = (DynamicHotWordTo) response.body();
                    currentTopAdapter.setDatas(result.getTopkw());
                    currentTopAdapter.setMaxPinned(result.getTop_num());
                    systemRecommendAdapter.setTitle(result.getMsg3());
                    systemRecommendAdapter.setDatas(result.getData3());
                    hotSearchAdapter.setTitle(result.getMsg());
                    hotSearchAdapter.setDatas((List) result.getData());
                    if (result.getData6() != null && !result.getData6().isEmpty()) {
                        ensureResumeAdapter();
                        resumeTopAdapter.setTitle(result.getMsg6());
                        resumeTopAdapter.setDatas(result.getData6());
                    }
                }
            }

        });
    }

    /**
     * On success the keyword is appended to the pinned list locally, the refresh event is posted
     * and the dialog input is cleared for the next entry. On failure the input is left as it was.
     */
    public final void setTopKeyword(String keyword) {
        showLoading();
        service.setTopKeyword(UserSession.getInstance().getRoleKey(), UserSession.getInstance().getUserId(), keyword).enqueue(new Callback<SetTopKeyResultTo<Object>>() {

            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("置顶失败，请重试!");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && ((SetTopKeyResultTo) response.body()).getCode() == 200) {
                    currentTopAdapter.addPinnedItem(keyword);
                    EventBus.getDefault().post(new Event<>(EventCode.SUBMENU_TO_REFRESH));
                    if (addTopDialog != null) {
                        addTopDialog.setInput("");
                    }
                } else {
                    String msg = response.body() != null && !TextUtils.isEmpty(((SetTopKeyResultTo) response.body()).getMsg()) ? ((SetTopKeyResultTo) response.body()).getMsg() : "置顶失败，请重试!";
                    showToast(msg);
                }
            }

        });
    }

    /**
     * Sends the keywords string through updateKwList after an order change in the resume section.
     * A failure only closes the loading indicator, and nothing local changes. The refresh event is
     * posted only for code 200.
     */
    public final void deleteSearchKeyword(String keywords) {
        showLoading();
        service.updateKwList(UserSession.getInstance().getRoleKey(), UserSession.getInstance().getUserId(), keywords).enqueue(new Callback<SetTopKeyResultTo<Object>>() {

            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && ((SetTopKeyResultTo) response.body()).getCode() == 200) {
                    EventBus.getDefault().post(new Event<>(EventCode.SUBMENU_TO_REFRESH));
                }
            }

        });
    }

    /**
     * Sends the pinned list's keywords string through updateTopKeyword after an order change. The
     * local order stays as dragged even when the server refuses or the call fails.
     */
    public final void hideSearchKeyword(String keywords) {
        showLoading();
        service.updateTopKeyword(UserSession.getInstance().getRoleKey(), UserSession.getInstance().getUserId(), keywords).enqueue(new Callback<SetTopKeyResultTo<Object>>() {

            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && ((SetTopKeyResultTo) response.body()).getCode() == 200) {
                    EventBus.getDefault().post(new Event<>(EventCode.SUBMENU_TO_REFRESH));
                }
            }

        });
    }

}
